/*
 * Exercises the home tab and the screens its cards and shortcuts open. Each test launches a
 * screen, waits until the stub server's answers show up as text, then acts with a finger's touch
 * or drag and checks what the screen shows or which activity it starts next. Rows are found by
 * climbing parents from a text's view to the list that holds it, and pages by searching an
 * activity's fragments. Some tests reach a screen's private listener field by reflection to feed
 * it a failure or a hand-built answer. One test swaps a stub server handler and restores it in a
 * finally block.
 */
package cc.block.one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.AppTestBase;
import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.homepage.HomePageAudioActivity;
import cc.block.one.activity.homepage.HomePageChanceActicity;
import cc.block.one.activity.homepage.HomePageChangeActivity;
import cc.block.one.activity.homepage.HomePageChartsActivity;
import cc.block.one.activity.homepage.HomePageNewCoinOnlineActivity;
import cc.block.one.activity.homepage.HomePageNoviceCourseActivity;
import cc.block.one.activity.homepage.HomePageNoviceCourseDetailsListActivity;
import cc.block.one.data.OptionalChangesData;
import cc.block.one.dev.Finger;
import cc.block.one.fragment.homepage.HomePageChangesFragment;
import cc.block.one.fragment.homepage.HomePageCoinOnlineRevenueFragment;
import cc.block.one.fragment.homepage.HomePageDealChartsFragment;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.SubscriberOnNextListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import stubserver.StubServer;

/** The home tab and the screens its cards and shortcuts open. */
public class HomeTabTest extends AppTestBase {

    /**
     * The decor view is the window's top view, so text searches from it cover everything the
     * activity's window shows.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A finger's touch on the text where the screen shows it (it reaches the row or button that holds it). */
    static void click(View root, String text) {
        // The search starts from the given view, so passing a popup's content view, as the
        // movement filter test does, limits the match to that popup.
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        touch(v);
    }

    @Test
    public void dashboardShowsTopCoinsAudioChancesAndGainers() {
        // the home tab, as the launcher opens it on the remembered tab 0
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("currIndex", 0);
        MainActivity host = launch(MainActivity.class, intent);
        View root = root(host);
        // top coins by market cap, the latest briefing, the soonest chance and the top gainer
        waitUntil(() -> findText(root, "NMB") != null
                && findText(root, "Morning post: Nimbus holds above 40k") != null
                && findText(root, "Nimbus upgrades its mainnet; deposits pause for two hours.") != null
                && findText(root, "GLC") != null);
        // the second top coin is on screen beside the first
        RecyclerView coins = root.findViewById(R.id.rv_coin);
        // The adapter only gets items once the answer arrives, so waiting for more than one item
        // makes sure position 1 exists before it is looked up.
        waitUntil(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() > 1);
        View coinsSecond = coins.getLayoutManager().findViewByPosition(1);
        // findViewByPosition gives null for a position that is not laid out. getRight is measured
        // from the list's left edge, so a right edge within the list's width means the second card
        // lies wholly inside the list.
        assertTrue(coinsSecond != null && coinsSecond.getRight() <= coins.getWidth());
        // a shortcut of the grid opens its screen
        click(root, host.getString(R.string.Novice_course));
        assertEquals(HomePageNoviceCourseActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void audioListPlaysAndPausesTheTappedBriefing() {
        // the home tab's audio card plays the latest briefing and pauses it
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        home.putExtra("currIndex", 0);
        MainActivity host = launch(MainActivity.class, home);
        waitUntil(() -> findText(root(host), "Morning post: Nimbus holds above 40k") != null);
        // The manager is fetched with the host activity. The two touches on the same card must
        // turn playing on, then off again.
        XmPlayerManager card = XmPlayerManager.getInstance(host);
        touch(host.findViewById(R.id.cv_fm));
        assertTrue(card.isPlaying());
        touch(host.findViewById(R.id.cv_fm));
        assertFalse(card.isPlaying());
        HomePageAudioActivity activity = launch(HomePageAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageAudioActivity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "Morning post: exchanges list three new coins") != null);
        XmPlayerManager player = XmPlayerManager.getInstance(activity);
        // Touching the same row twice checks that the second tap pauses the briefing rather than
        // starting it again.
        click(root, "Morning post: exchanges list three new coins");
        assertTrue(player.isPlaying());
        click(root, "Morning post: exchanges list three new coins");
        assertFalse(player.isPlaying());
    }

    // a failed briefing list is asked for again 10 s later while its screen is open, not once it is closed
    @Test
    public void audioListRetriesOnlyWhileItsScreenIsOpen() throws Exception {
        // The activity is built through a controller rather than launched, so the test can later
        // take this same screen through pause, stop and destroy.
        ActivityController<HomePageAudioActivity> screen = Robolectric.buildActivity(HomePageAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageAudioActivity.class)).setup();
        answersArrive();
        idle();
        // The screen's own listener is kept to raise errors on it, and the field is then replaced
        // with a counter. A retry's answer, success or failure, then lands in answers instead of
        // in the screen.
        Field field = HomePageAudioActivity.class.getDeclaredField("getHomePageFmOnNext");
        field.setAccessible(true);
        SubscriberOnNextListener listener = (SubscriberOnNextListener) field.get(screen.get());
        int[] answers = {0};
        field.set(screen.get(), new SubscriberOnNextListener<Object>() {
            public void onNext(Object o) { answers[0]++; }
            public void onError(Throwable e) { answers[0]++; }
        });
        // An error schedules the retry. Idling the main looper for the full 10 s lets the delayed
        // request go out, and answersArrive delivers its answer to the counter, so a count of 1
        // means exactly one retry.
        listener.onError(new IOException("network down"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        answersArrive();
        idle();
        assertEquals(1, answers[0]);
        // A second error schedules another retry, but the screen is destroyed before its 10 s
        // pass. The count staying at 1 shows that no request was made after the screen closed.
        listener.onError(new IOException("network down"));
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        answersArrive();
        idle();
        assertEquals(1, answers[0]);
    }

    @Test
    public void chanceListShowsEveryUpcomingChance() {
        HomePageChanceActicity activity = launch(HomePageChanceActicity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageChanceActicity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "Quartz and Tidal open a token swap at a fixed rate.") != null);
        assertNotNull(findText(root, "QTZ  -7.96%"));
        // five chances ahead; the one already past is not offered
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Adapter items are counted, not laid-out children, so rows below the visible part of the
        // list still count.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void newListingsShowComingCoinsAndListingReturns() {
        HomePageNewCoinOnlineActivity activity = launch(HomePageNewCoinOnlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageNewCoinOnlineActivity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "Aurora Grid") != null && findText(root, "Northgate ") != null);
        // coming soon lists only coins not yet trading
        assertNull(findText(root, "Vireo"));
        // The returns tab is found by its literal label as the screen shows it, not through a
        // string resource.
        click(root, "上线收益");
        waitUntil(() -> findText(root, "VIR") != null);
        assertNotNull(findText(root, "+22.34%"));
        // the four returns are in sight under their sort header; since listing sorts them, the largest first
        View page = fragment(activity, HomePageCoinOnlineRevenueFragment.class).getView();
        RecyclerView returns = page.findViewById(R.id.recycler_view);
        // getChildCount counts only laid-out rows, so 4 means all four returns fit in the list at
        // once.
        assertEquals(4, returns.getChildCount());
        // tv_change is the sort header. After the tap, the first laid-out row must show MRW, the
        // largest return.
        touch(page.findViewById(R.id.tv_change));
        waitUntil(() -> returns.getChildCount() > 0 && shows(returns.getChildAt(0), "MRW"));
        // the returns rows carry no "First" label
        View vir = findText(root, "VIR");
        // Climbs until the parent is the list, so vir ends as the row itself, which holds the
        // label being checked.
        while (!(vir.getParent() instanceof RecyclerView)) {
            vir = (View) vir.getParent();
        }
        assertFalse(vir.findViewById(R.id.tv_first_lable).isShown());
    }

    @Test
    public void rankingsOpenOnTheRequestedTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageChartsActivity.class);
        // index picks the tab the rankings open on: 1 here, and 3 below for the volume ranking.
        intent.putExtra("index", 1);
        HomePageChartsActivity activity = launch(HomePageChartsActivity.class, intent);
        View root = root(activity);
        // the losers tab: the largest fall first
        waitUntil(() -> findText(root, "KST") != null);
        View row = findText(root, "KST");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Index 0 among the list's children means the KST row is laid out first, before any other
        // loser.
        assertEquals(0, ((RecyclerView) row.getParent()).indexOfChild(row));
        assertEquals("-8.29%", ((TextView) row.findViewById(R.id.tv_change_1d)).getText().toString());
        // the full volume ranking has no 'more' strip
        intent.putExtra("index", 3);
        HomePageChartsActivity volume = launch(HomePageChartsActivity.class, intent);
        // dealCharts gives null until the volume fragment has a view, so the wait also covers the
        // fragment being created.
        waitUntil(() -> dealCharts(volume) != null);
        assertFalse(dealCharts(volume).findViewById(R.id.view_getmore).isShown());
    }

    // a load-more of the gainers fails on the network; loading more again asks for that page once more
    @Test
    public void gainersLoadMoreAsksAgainForAFailedPage() throws Exception {
        HomePageChartsActivity activity = launch(HomePageChartsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageChartsActivity.class));
        // The list is found by climbing from a gainer's symbol, and the initial answers are
        // drained first, so the first recorded request comes from a drag.
        waitUntil(() -> findText(root(activity), "GLC") != null);
        View list = findText(root(activity), "GLC");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        answersArrive();
        Map<String, StubServer.Handler> paths = stubPaths();
        String path = "GET " + StubServer.N1 + "coin/listWithStaticES";
        // The original handler is kept both to restore it and to answer every call after the
        // failing first one.
        StubServer.Handler answer = paths.get(path);
        List<String> pages = new CopyOnWriteArrayList<>();
        // Each call records its page parameter before deciding. Only the first call throws, so the
        // list reads ["1"] after the failure and ["1", "1"] after the retry.
        paths.put(path, r -> {
            pages.add(r.query.get("page"));
            if (pages.size() == 1) {
                throw new IOException("network down");
            }
            return answer.handle(r);
        });
        try {
            // Each pass drags the list up by 600 px, at most five times, until one more request
            // has been recorded. The first pass triggers the failing request, and the second pass
            // triggers the load-more that asks again.
            for (int more = 1; more <= 2; more++) {
                for (int drag = 0; drag < 5 && pages.size() < more; drag++) {
                    assertNull(Finger.drag(list, 0, -600, false));
                    answersArrive();
                    idle();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the footer's delayed close
            }
        } finally {
            // Restoring in finally keeps the usual gainers answer for later tests even when an
            // assertion or drag fails.
            paths.put(path, answer);
        }
        // Both requests asked for page 1, so the load-more after a failure repeats the failed page
        // rather than moving on to page 2.
        assertEquals(Arrays.asList("1", "1"), pages);
    }

    static View dealCharts(HomePageChartsActivity activity) {
        // Only the activity's top-level fragments are searched. The first deal-charts fragment
        // that has a view is returned, else null.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageDealChartsFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void movementFeedShowsEventsOfTheChosenTypes() {
        HomePageChangeActivity activity = launch(HomePageChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageChangeActivity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "Sharp rise") != null && findText(root, "NMB") != null);
        assertNotNull(findText(root, "+3.2%"));
        // the type filter: only price drops
        // the filter opens once the event types have arrived
        waitUntil(() -> {
            // The touch sits inside the condition, so the tap is repeated on each poll until a
            // popup has been shown.
            touch(activity.findViewById(R.id.tv_condition));
            return shadowOf(activity.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), "Price drop");
        popup.dismiss();
        waitUntil(() -> findText(root, "QTZ") != null);
        // NMB is a price rise in the feed, so its absence shows the list was replaced by the
        // filtered events rather than added to.
        assertNull(findText(root, "NMB"));
    }

    // an address alert that came without its price is left out of the feed; the rows around it stay
    @Test
    public void addressAlertWithoutAPriceIsLeftOut() throws Exception {
        HomePageChangeActivity activity = launch(HomePageChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageChangeActivity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "NMB") != null);
        // Both events use the current time, so they fall on today. The alert carries an amount but
        // no price, while the rise carries both its percent and its unit.
        long now = System.currentTimeMillis();
        HttpResponse<OptionalChangesData> answer = new Gson().fromJson("{\"code\":0,\"data\":{\"list\":["
                + "{\"type\":\"ADDRESS_ALERT\",\"name\":\"Large transfer\",\"timestamp\":" + now
                + ",\"coin_id\":{\"id\":\"tidal\",\"symbol\":\"TDL\"},\"amount\":500},"
                + "{\"type\":\"DRASTIC_CHANGE_RISE\",\"name\":\"Sharp rise\",\"timestamp\":" + now
                + ",\"coin_id\":{\"id\":\"ember\",\"symbol\":\"EMB\"},\"change_percent\":\"2.5\",\"change_unit\":\"5 min\"}]}}",
                new TypeToken<HttpResponse<OptionalChangesData>>() {}.getType());
        // Feeding the parsed answer straight to the fragment's private listener bypasses the stub
        // server, so the list holds only these two events.
        HomePageChangesFragment page = fragment(activity, HomePageChangesFragment.class);
        Field listener = HomePageChangesFragment.class.getDeclaredField("getOptionalChangesOnNext");
        listener.setAccessible(true);
        ((SubscriberOnNextListener) listener.get(page)).onNext(answer);
        idle();
        waitUntil(() -> findText(root, "EMB") != null);
        assertNull(findText(root, "Large transfer"));
        // One item, EMB's row: the left-out alert adds no row.
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    // a day whose only event is left out (a price move without its unit) gets no day row of its own
    @Test
    public void aDayWithOnlyALeftOutEventHasNoDayRow() throws Exception {
        HomePageChangeActivity activity = launch(HomePageChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageChangeActivity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "NMB") != null);
        // 86,400,000 ms, computed in long arithmetic so that the multiples below stay in long.
        long day = 24 * 60 * 60 * 1000L;
        long now = System.currentTimeMillis();
        // Three events: today's rise (EMB), a price rise two days back with a price but no change
        // unit, and a rise four days back (QTZ).
        HttpResponse<OptionalChangesData> answer = new Gson().fromJson("{\"code\":0,\"data\":{\"list\":["
                + "{\"type\":\"DRASTIC_CHANGE_RISE\",\"name\":\"Sharp rise\",\"timestamp\":" + now
                + ",\"coin_id\":{\"id\":\"ember\",\"symbol\":\"EMB\"},\"change_percent\":\"2.5\",\"change_unit\":\"5 min\"},"
                + "{\"type\":\"COIN_PRICE_RISE\",\"name\":\"Price rise\",\"timestamp\":" + (now - 2 * day)
                + ",\"coin_id\":{\"id\":\"harbor\",\"symbol\":\"DLH\"},\"price\":12.4},"
                + "{\"type\":\"DRASTIC_CHANGE_RISE\",\"name\":\"Sharp rise\",\"timestamp\":" + (now - 4 * day)
                + ",\"coin_id\":{\"id\":\"quartz\",\"symbol\":\"QTZ\"},\"change_percent\":\"1.5\",\"change_unit\":\"5 min\"}]}}",
                new TypeToken<HttpResponse<OptionalChangesData>>() {}.getType());
        // Like the test above, the answer goes straight to the fragment's private listener, so
        // only these three events reach the list.
        HomePageChangesFragment page = fragment(activity, HomePageChangesFragment.class);
        Field listener = HomePageChangesFragment.class.getDeclaredField("getOptionalChangesOnNext");
        listener.setAccessible(true);
        ((SubscriberOnNextListener) listener.get(page)).onNext(answer);
        idle();
        // the first event, a day row for the fourth day back, its event
        assertEquals(3, ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void courseOpensItsArticleList() {
        HomePageNoviceCourseActivity activity = launch(HomePageNoviceCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageNoviceCourseActivity.class));
        View root = root(activity);
        waitUntil(() -> findText(root, "Wallets and keys") != null);
        assertNotNull(findText(root, "Getting started"));
        // The course row must start the article list. The started intent is then launched itself,
        // so the list screen gets whatever extras the row put on it.
        click(root, "Wallets and keys");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageNoviceCourseDetailsListActivity.class.getName(), next.getComponent().getClassName());
        // the course's articles, newest first
        HomePageNoviceCourseDetailsListActivity list = launch(HomePageNoviceCourseDetailsListActivity.class, next);
        View listRoot = root(list);
        // The wait covers the list's answer arriving. The two checks after it are then made on the
        // loaded list.
        waitUntil(() -> findText(listRoot, "Hot and cold wallets") != null);
        assertNotNull(findText(listRoot, "Writing down a seed phrase"));
        assertNull(findText(listRoot, "Hashes in five minutes"));
    }
}
