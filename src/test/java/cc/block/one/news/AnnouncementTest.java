package cc.block.one.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import cc.block.one.R;
import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.activity.youxun.AnnouncementExchangeDetailActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CustomerHabbit;
import cc.block.one.fragment.youxun.AnnouncementListFragment;
import cc.block.one.fragment.youxun.AnnouncementSubscribeFragment;
import cc.block.one.fragment.youxun.AnnouncementTwitterFragment;
import cc.block.one.tool.ViewDataUtils;

/** The announcements sub-tab: all exchanges, subscriptions, exchange pages, tweets and recent chips. */
public class AnnouncementTest extends NewsTestBase {

    // 'All markets' lists every exchange's announcements; a source opens that exchange's own list;
    // a guest's subscription tab offers the exchanges to subscribe.
    @Test
    public void allMarketsListAndExchangePage() {
        openNewsTab("公告");
        waitText(AnnouncementListFragment.class, "Bluefin launches Nimbus futures");
        waitText(AnnouncementListFragment.class, "Northgate will list Ember (EMB)");
        // the exchange chips above the list: the second one is on screen beside 'all'
        RecyclerView sources = fragmentView(AnnouncementListFragment.class).findViewById(R.id.rv_condition);
        waitUntil(() -> sources.getAdapter() != null && sources.getAdapter().getItemCount() > 1);
        View sourcesSecond = sources.getLayoutManager().findViewByPosition(1);
        assertTrue(sourcesSecond != null && sourcesSecond.getRight() <= sources.getWidth());
        waitText(fragmentView(AnnouncementSubscribeFragment.class), "子午线交易所");
        // no subscription yet: the bar with the subscribed count and its refresh offer stays hidden
        assertFalse(fragmentView(AnnouncementSubscribeFragment.class).findViewById(R.id.tv_subscribe_count).isShown());

        Intent intent = new Intent(main, AnnouncementExchangeDetailActivity.class);
        intent.putExtra("title", "Northgate");
        intent.putExtra("source", "northgate");
        View page = launch(AnnouncementExchangeDetailActivity.class, intent).getWindow().getDecorView();
        waitText(page, "Wallet maintenance on Sunday");
        assertNull(findText(page, "Bluefin launches Nimbus futures"));
    }

    // the subscription page's view made again (its host detaches and attaches it) lists the exchanges again.
    @Test
    public void subscriptionPageShowsTheExchangesAfterItsViewIsMadeAgain() {
        openNewsTab("公告");
        waitText(fragmentView(AnnouncementSubscribeFragment.class), "子午线交易所");
        Fragment page = find(main.getSupportFragmentManager(), AnnouncementSubscribeFragment.class, null);
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        waitText(fragmentView(AnnouncementSubscribeFragment.class), "子午线交易所");
    }

    // a user who logs out and in again finds the subscription page's category chips again.
    @Test
    public void subscriptionChipsAfterLoggingOutAndIn() throws Exception {
        storeLogin(smsLogin("13800000001"));
        openNewsTab("公告");
        View page = fragmentView(AnnouncementSubscribeFragment.class);
        waitUntil(() -> shows(page.findViewById(R.id.rv_condition), "New listings"));
        UserLoginData.getInstance().userExit();
        ViewDataUtils.getInstance().getDataWhenLogin(storeLogin(smsLogin("13800000001")));
        waitUntil(() -> shows(page.findViewById(R.id.rv_condition), "New listings"));
    }

    // the exchanges' Twitter tab shows their official posts only, not the newer famous accounts' ones.
    @Test
    public void exchangeTwitterTab() {
        View root = openNewsTab("公告");
        clickText(root, "平台推特 ");
        View tweets = fragmentView(AnnouncementTwitterFragment.class);
        View tweet = waitText(tweets, "Scheduled maintenance on Sunday 02:00-04:00 UTC. Trading will pause.");
        // the translation lines stay hidden until a translation is asked for
        while (tweet.findViewById(R.id.tv_translate_hint) == null) {
            tweet = (View) tweet.getParent();
        }
        assertFalse(tweet.findViewById(R.id.tv_translate_hint).isShown());
        assertNull(findText(tweets, "Long term I still like Nimbus. Short term nobody knows."));
    }

    // recently used items are kept as chips in the recent-attention section, which stays hidden
    // (with its clear icon) as the first commit has it.
    @Test
    public void recentChipsStayHidden() {
        CustomerHabbit habit = new CustomerHabbit();
        habit.set_id("SEARCH_quartz");
        habit.setType("SEARCH");
        habit.setShowType("Search");
        habit.setName("Quartz");
        habit.setTime("1");
        CustomerHabbitDao.getInstance().add(habit);

        View root = openNewsTab("公告");
        assertFalse(waitText(root, "Search Quartz").isShown());
        assertFalse(root.findViewById(R.id.image_clear_recent).isShown());
    }
}
