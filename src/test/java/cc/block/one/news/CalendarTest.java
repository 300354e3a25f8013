package cc.block.one.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.R;
import cc.block.one.activity.homepage.HomePageCalendarActivity;
import cc.block.one.adapter.coinproject.CoinProjectNewCurrencyCalendarAdapter;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;
import cc.block.one.activity.youxun.CalendarShareActivity;
import cc.block.one.fragment.youxun.CalendarListFragment;
import cc.block.one.tool.SharedPreferences;

/** The calendar sub-tab: events by category, reminders in the phone's calendar, sharing an event. */
public class CalendarTest extends NewsTestBase {

    /** The phone's calendar for the test: events kept in memory. */
    public static class PhoneCalendar extends ContentProvider {
        static final List<ContentValues> EVENTS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            for (int i = 0; i < EVENTS.size(); i++) {
                if (args != null && args[0].equals(EVENTS.get(i).getAsString(CalendarContract.Events.DESCRIPTION))) {
                    c.addRow(new Object[]{i + 1});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().contains("events")) {
                EVENTS.add(values);
            }
            return Uri.withAppendedPath(uri, String.valueOf(EVENTS.size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = EVENTS.size();
            EVENTS.removeIf(e -> args[0].equals(e.getAsString(CalendarContract.Events.DESCRIPTION)));
            return before - EVENTS.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The event titles the list holds (rows out of sight included). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (CoinProjectNewCurrencyCalendarAdapterData row
                : ((CoinProjectNewCurrencyCalendarAdapter) list.getAdapter()).getListData()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    // J59, J60: a category page; the clock on an event adds it to the phone's calendar with a reminder; a second tap removes it.
    @Test
    public void j60_reminderGoesIntoThePhoneCalendar() {
        PhoneCalendar.EVENTS.clear();
        Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        openNewsTab("日历");
        View newCoins = fragmentView(CalendarListFragment.class, "1");
        View row = waitText(newCoins, "Kestrel listing on Sakura EX");
        // J59: the category's page holds only that category's events
        assertFalse(titles((RecyclerView) newCoins.findViewById(R.id.recycler_view)).contains("Quartz 2.0 upgrade"));
        while (row.findViewById(R.id.iv_add) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals(1, PhoneCalendar.EVENTS.size());
        assertEquals("Kestrel listing on Sakura EX", PhoneCalendar.EVENTS.get(0).getAsString(CalendarContract.Events.TITLE));
        row.findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals(0, PhoneCalendar.EVENTS.size());
    }

    // J59: the home calendar's month icon opens the month panel; 'This month' narrows the list to it
    @Test
    public void j59_monthPanelOpensAndPicksThisMonth() {
        HomePageCalendarActivity calendar = launch(HomePageCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageCalendarActivity.class));
        // the list starts from today on, as its title says; the panel's controls are the panel's only
        assertEquals(calendar.getString(R.string.From_now_on),
                ((TextView) calendar.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(calendar.findViewById(R.id.tv_close) == null);
        calendar.findViewById(R.id.iv_calendar).performClick();
        idle();
        android.widget.PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        panel.getContentView().findViewById(R.id.tv_this_month).performClick();
        idle();
        assertFalse(panel.isShowing());
        assertEquals(calendar.getString(R.string.All_records_of_the_month),
                ((TextView) calendar.findViewById(R.id.tv_title)).getText().toString());
    }

    // J61: an event's share control opens its card, which renders the event and saves its snapshot.
    @Test
    public void j61_shareCardShowsTheEventLines() {
        openNewsTab("日历");
        View row = waitText(fragmentView(CalendarListFragment.class, "1"), "Kestrel listing on Sakura EX");
        while (row.findViewById(R.id.iv_share) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_share).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalendarShareActivity.class.getName(), intent.getComponent().getClassName());
        View card = launch(CalendarShareActivity.class, intent).getWindow().getDecorView();
        waitText(card, "KST/USDA trading opens on Sakura EX.");
        waitUntil(() -> !SharedPreferences.getInstance().getString("share_iamge_path", "").isEmpty());
    }
}
