package cc.block.one.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.R;
import cc.block.one.activity.youxun.SocialMediaDetailActivity;
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.data.TwitterData;
import cc.block.one.fragment.youxun.NewsFlashListFragment;
import cc.block.one.fragment.youxun.SocialMediaFragment;
import stubserver.StubServer;
import stubserver.Store;

/** The flash sub-tab: 7×24 flashes, Weibo and famous Twitter accounts. */
public class NewsFlashTest extends NewsTestBase {

    // the 7*24H list shows the newest flashes, the day's header above them.
    @Test
    public void flashListShowsNewestFlashes() {
        openNewsTab("快讯");
        View list = fragmentView(NewsFlashListFragment.class);
        waitText(list, "Nimbus crosses 41,000");
        waitText(list, "Northgate resumes withdrawals");
    }

    // the server has no flashes any more: tapping News again refreshes the 7*24H list, which empties.
    @Test
    public void refreshWithNoFlashesEmptiesTheList() throws Exception {
        openNewsTab("快讯");
        View list = fragmentView(NewsFlashListFragment.class);
        waitText(list, "Nimbus crosses 41,000");
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        JsonArray flashes = ((Store) store.get(null)).list("news-flashes");
        JsonArray kept = flashes.deepCopy();
        try {
            while (flashes.size() > 0) {
                flashes.remove(0);
            }
            touch(main.findViewById(R.id.foot_bar_information));
            settleUntil(() -> findText(list, "Nimbus crosses 41,000") == null);
        } finally {
            flashes.addAll(kept);
        }
    }

    // the pager takes the 7*24H page down, makes it again and takes it down before its answer comes:
    // the late answer crashes nothing.
    @Test
    public void flashListLeftBeforeItsAnswerComes() throws Exception {
        openNewsTab("快讯");
        waitText(fragmentView(NewsFlashListFragment.class), "Nimbus crosses 41,000");
        Fragment list = find(main.getSupportFragmentManager(), NewsFlashListFragment.class, null);
        list.getFragmentManager().beginTransaction().detach(list).commitNow();
        list.getFragmentManager().beginTransaction().attach(list).commitNow();
        list.getFragmentManager().beginTransaction().detach(list).commitNow();
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            answersArrive();
            idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    // the Weibo tab lists Weibo posts only; an account opens its own posts.
    @Test
    public void weiboTabAndAccountDetail() {
        View root = openNewsTab("快讯");
        clickText(root, "微博 ");
        View weibo = fragmentView(SocialMediaFragment.class);
        View post = waitText(weibo, "Nimbus 社区本周举办线上开发者大会。");
        assertNull(findText(weibo, "Long term I still like Nimbus. Short term nobody knows."));
        // the translation lines stay hidden until a translation is asked for
        while (post.findViewById(R.id.tv_translate_hint) == null) {
            post = (View) post.getParent();
        }
        assertFalse(post.findViewById(R.id.tv_translate_hint).isShown());

        Bundle detail = new Bundle();
        detail.putString("type", "twitter");
        detail.putString("format", "true");
        detail.putString("famous", "");
        detail.putString("screen_name", "quartzdev");
        detail.putBoolean("canShowDetail", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialMediaDetailActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("title", "quartzdev");
        View page = launch(SocialMediaDetailActivity.class, intent).getWindow().getDecorView();
        waitText(page, "Quartz 2.0 release candidate is out. Please test it on testnet.");
        assertNull(findText(page, "Watching 40k on Nimbus as support."));
    }

    // a post whose link is not written out in its text (the link list comes apart from it) still shows.
    @Test
    public void postWithALinkNotInItsText() {
        View root = openNewsTab("快讯");
        clickText(root, "微博 ");
        View list = waitText(fragmentView(SocialMediaFragment.class), "Nimbus 社区本周举办线上开发者大会。");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        TwitterAdapter adapter = (TwitterAdapter) ((RecyclerView) list).getAdapter();
        for (TwitterData.ListBean post : adapter.getDataList()) {
            post.getUrls().add("https://t.co/nimbus");
        }
        adapter.notifyDataSetChanged();
        waitText(list, "Nimbus 社区本周举办线上开发者大会。");
    }
}
