package cc.block.one.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cc.block.one.R;
import cc.block.one.activity.homepage.HomePageCalendarActivity;
import cc.block.one.adapter.coinproject.CoinProjectNewCurrencyCalendarAdapter;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;
import cc.block.one.dev.PhoneCalendar;
import cc.block.one.activity.youxun.CalendarShareActivity;
import cc.block.one.fragment.youxun.CalendarAllFragment;
import cc.block.one.fragment.youxun.CalendarListFragment;
import cc.block.one.tool.SharedPreferences;

/** The calendar sub-tab: events by category, reminders in the phone's calendar, sharing an event. */
public class CalendarTest extends NewsTestBase {

    /** The event titles the list holds (rows out of sight included). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (CoinProjectNewCurrencyCalendarAdapterData row
                : ((CoinProjectNewCurrencyCalendarAdapter) list.getAdapter()).getListData()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    /** The phone's calendar, empty; the calendar permissions are not granted yet, as on a fresh install. */
    @Before
    public void phoneCalendar() {
        PhoneCalendar.EVENTS.clear();
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
    }

    /** The calendar permissions allowed (as the user does at the first load's request). */
    private static void calendarAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** The user taps Allow on the permission dialog the screen opened: granted, and the screen told. */
    private static void allow(Activity asking) {
        waitUntil(() -> shadowOf(asking).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult dialog = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", dialog.intent.getAction());
        String[] names = dialog.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(asking).internalCallDispatchActivityResult("@android:requestPermissions:", dialog.requestCode,
                Activity.RESULT_OK, data);
        idle();
    }

    /** True when every calendar page the screen holds has its view and lists rows. */
    private static boolean everyPageListsRows(FragmentActivity screen) {
        int pages = 0;
        for (Fragment all : screen.getSupportFragmentManager().getFragments()) {
            if (!(all instanceof CalendarAllFragment)) {
                continue;
            }
            for (Fragment page : all.getChildFragmentManager().getFragments()) {
                if (!(page instanceof CalendarListFragment)) {
                    continue;
                }
                if (page.getView() == null) {
                    return false;
                }
                RecyclerView list = page.getView().findViewById(R.id.recycler_view);
                if (list.getAdapter() == null || titles(list).isEmpty()) {
                    return false;
                }
                pages++;
            }
        }
        return pages > 1;
    }

    /** The clock of the row with this title, on the category page of the news tab's calendar once it lists the row. */
    private View clock(String category, String title) {
        View row = waitText(fragmentView(CalendarListFragment.class, category), title);
        while (row.findViewById(R.id.iv_add) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.iv_add);
    }

    // a category page; the clock on an event adds it to the phone's calendar with a reminder;
    // the page opened again shows it added; a second tap removes it; the last category's page, its text measured
    // as on a phone, so that its tab lies past the strip's edge. The event is one three days on: the stand-in dates
    // its events from the day it started, which may be the day before the list's today (a run across midnight).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reminderGoesIntoThePhoneCalendar() {
        calendarAllowed();
        clickText(openNewsTab("日历"), "New coins ");
        View newCoins = fragmentView(CalendarListFragment.class, "1");
        touch(clock("1", "Ember listing on Northgate"));
        // the category's page holds only that category's events
        assertFalse(titles((RecyclerView) newCoins.findViewById(R.id.recycler_view)).contains("Quartz 2.0 upgrade"));
        idle();
        assertEquals(1, PhoneCalendar.EVENTS.size());
        assertEquals("Ember listing on Northgate", PhoneCalendar.EVENTS.get(0).getAsString(CalendarContract.Events.TITLE));
        clickText(openNewsTab("日历"), "New coins ");
        ImageView again = (ImageView) clock("1", "Ember listing on Northgate");
        assertEquals(R.mipmap.icon_clock_clicked, shadowOf(again.getDrawable()).getCreatedFromResId());
        touch(again);
        assertEquals(0, PhoneCalendar.EVENTS.size());
        // the last category, whose tab the strip scrolls to, lists its own events
        View other = openNewsTab("日历");
        clickText(other, "Other ");
        waitText(fragmentView(CalendarListFragment.class, "6"), "Harbor grant round closes");
    }

    // a new user opens the home calendar before the calendar permission is granted: each page asks
    // for it as it builds its rows, and after Allow every page lists its rows. The month icon opens the
    // month panel; 'This month' narrows the list to it
    @Test
    public void monthPanelOpensAndPicksThisMonth() {
        HomePageCalendarActivity calendar = launch(HomePageCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageCalendarActivity.class));
        allow(calendar);
        waitUntil(() -> everyPageListsRows(calendar));
        // the list starts from today on, as its title says; the panel's controls are the panel's only
        assertEquals(calendar.getString(R.string.From_now_on),
                ((TextView) calendar.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(calendar.findViewById(R.id.tv_close) == null);
        touch(calendar.findViewById(R.id.iv_calendar));
        android.widget.PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        touch(panel.getContentView().findViewById(R.id.tv_this_month));
        assertFalse(panel.isShowing());
        assertEquals(calendar.getString(R.string.All_records_of_the_month),
                ((TextView) calendar.findViewById(R.id.tv_title)).getText().toString());
    }

    // an event's share control opens its card, which renders the event and saves its snapshot (an event
    // three days on, listed whether or not midnight has passed since the stand-in started).
    @Test
    public void shareCardShowsTheEventLines() {
        calendarAllowed();
        clickText(openNewsTab("日历"), "New coins ");
        View row = waitText(fragmentView(CalendarListFragment.class, "1"), "Ember listing on Northgate");
        while (row.findViewById(R.id.iv_share) == null) {
            row = (View) row.getParent();
        }
        touch(row.findViewById(R.id.iv_share));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalendarShareActivity.class.getName(), intent.getComponent().getClassName());
        View card = launch(CalendarShareActivity.class, intent).getWindow().getDecorView();
        waitText(card, "EMB/USDA and EMB/NMB open on Northgate.");
        waitUntil(() -> !SharedPreferences.getInstance().getString("share_iamge_path", "").isEmpty());
    }

    // an event's lines without a colon are shared whole, before or after a "title:text" line
    @Test
    public void shareCardShowsLinesWithoutAColon() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarShareActivity.class);
        intent.putExtra("shareType", 1);
        intent.putExtra("title", "Mainnet");
        intent.putExtra("content", "Deposits open a day later.\nMainnet:block 1 is mined.\nWithdrawals follow.");
        View card = launch(CalendarShareActivity.class, intent).getWindow().getDecorView();
        waitText(card, "Deposits open a day later.");
        waitText(card, "block 1 is mined.");
        waitText(card, "Withdrawals follow.");
    }
}
