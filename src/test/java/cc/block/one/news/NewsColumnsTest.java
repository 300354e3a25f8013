package cc.block.one.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.Dao.BlockCCAllColumnSelectedColumnsBeanDao;
import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.R;
import cc.block.one.activity.ItemSelectActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.activity.youxun.SpecialColumnActivity;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.fragment.youxun.InformationChildCommonFragment;
import cc.block.one.fragment.youxun.InformationChildFollowFragment;
import cc.block.one.fragment.youxun.InformationChildFragment;
import cc.block.one.fragment.youxun.YouXunRecommendFragment;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

/** The news sub-tab: recommended feed, columns, followed authors and the column chooser. */
public class NewsColumnsTest extends NewsTestBase {

    // the recommendation service's recall fills the 'Recommend' column; an article of 12:xx (on a
    // phone whose zone puts the newest one at noon) shows its true age: in minutes under an hour, else in
    // whole hours (the stand-in dates its feed from its start, which an earlier test class may have made long ago).
    @Test
    public void recommendTabShowsTheRecalledArticles() throws Exception {
        long at = Long.parseLong(call("GET", "/api/new/v2/content/news?size=1", null, null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("datetime").getAsString());
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L - at % 86400000L), "noon"));
        try {
            long opened = System.currentTimeMillis();
            View root = openNewsTab("News");
            clickText(root, "Recommend ");
            TextView title = waitText(fragmentView(YouXunRecommendFragment.class), "Nimbus climbs back above 41,000 as volumes return");
            String time = ((TextView) ((View) title.getParent()).findViewById(R.id.tv_time)).getText().toString();
            long unit = time.endsWith(" minutes ago") ? 60000 : time.endsWith(" hours ago") ? 3600000 : 0;
            assertTrue(time, unit > 0);
            long age = Long.parseLong(time.substring(0, time.indexOf(' ')));
            // (the recall gives the time in whole seconds, up to one before the true one)
            assertTrue(time, (opened - at) / unit <= age && age <= (System.currentTimeMillis() + 1000 - at) / unit);
            // the author strip shows its second author beside the first
            RecyclerView authors = fragmentView(YouXunRecommendFragment.class).findViewById(R.id.recycler_view_column);
            waitUntil(() -> authors.getAdapter() != null && authors.getAdapter().getItemCount() > 1);
            View authorsSecond = authors.getLayoutManager().findViewByPosition(1);
            assertTrue(authorsSecond != null && authorsSecond.getRight() <= authors.getWidth());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // a column tab lists that column's articles only; an article opens its page.
    @Test
    public void columnTabListsItsOwnArticles() {
        View root = openNewsTab("News");
        clickText(root, "行情分析 ");
        View column = fragmentView(InformationChildCommonFragment.class, "analysis");
        waitText(column, "Weekly on-chain review: Nimbus addresses hit a new high");
        assertNull(findText(column, "Orchard wallet adds hardware key support"));
        clickText(column, "Weekly on-chain review: Nimbus addresses hit a new high");
        Intent article = started(main, WebNoHeadActivity.class);
        assertEquals("Weekly on-chain review: Nimbus addresses hit a new high", article.getStringExtra("title"));
    }

    // a guest sees the authors on 'follow'; an author opens the column page, whose follow button asks
    // to log in; the account logged in meanwhile then follows the author beside the one it followed before.
    @Test
    public void authorOpensItsColumnAndFollowNeedsLogin() throws Exception {
        View root = openNewsTab("News");
        clickText(root, "关注 ");
        waitText(fragmentView(InformationChildFollowFragment.class), "Lin Qiao");
        // a guest has no top refresh: the bar is hidden with its button
        assertFalse(fragmentView(InformationChildFollowFragment.class).findViewById(R.id.tv_top_refresh).isShown());
        clickText(fragmentView(InformationChildFollowFragment.class), "Lin Qiao");
        Intent intent = started(main, SpecialColumnActivity.class);
        assertEquals("a5b04c61b70976da3da7950b", intent.getStringExtra("_id"));

        ActivityController<SpecialColumnActivity> column = Robolectric.buildActivity(SpecialColumnActivity.class, intent).setup();
        View page = column.get().getWindow().getDecorView();
        waitText(page, "Tidal staking rewards: what changes after the halving");
        clickText(page, "Follow");
        started(column.get(), MineLoginActivity.class);

        JsonObject account = smsLogin("13700052052");
        String token = account.get("token").getAsString();
        call("GET", "/api/new/v1/favorite/page/save?pages=ba4f779043f6682826afb564", token, null);
        ViewDataUtils.getInstance().getDataWhenLogin(storeLogin(account));
        column.pause().resume(); // the login screen, logged in, closes over the page
        waitUntil(() -> BlockccAuthorDao.getInstance().haveAuthor("ba4f779043f6682826afb564"));
        clickText(page, "Follow");
        answersArrive();
        String followed = call("GET", "/api/new/v1/favorite/page", token, null).toString();
        assertTrue(followed.contains("Chart Harbor") && followed.contains("Lin Qiao"));
    }

    // a pull up past the last author loads an empty page; a column page opened from the recommended
    // feed's author strip then closes, and the tab, back in sight, lists its authors again.
    @Test
    public void authorsListedAgainAfterAColumnPageCloses() throws Exception {
        View root = openNewsTab("News");
        clickText(root, "关注 ");
        View follow = fragmentView(InformationChildFollowFragment.class);
        waitText(follow, "Lin Qiao");
        drag(follow.findViewById(R.id.recy_news), 0, -300);
        answersArrive();
        clickText(root, "Recommend ");
        clickText(fragmentView(YouXunRecommendFragment.class).findViewById(R.id.recycler_view_column), "Lin Qiao");
        Robolectric.buildActivity(SpecialColumnActivity.class, started(main, SpecialColumnActivity.class)).setup().pause().stop().destroy();
        clickText(root, "关注 ");
        waitText(follow, "Lin Qiao");
    }

    // the settings icon opens the column editor with Recommend and Latest after the first column
    // (the editor reads the lists as its own QuotationColumnData); a column taken out there goes back
    // among the unselected ones, and the tab, the editor closed, shows the columns chosen there in order.
    @Test
    public void settingsOpensTheColumnEditor() {
        View root = openNewsTab("News");
        waitText(root, "Recommend ");
        touch(fragmentView(InformationChildFragment.class).findViewById(R.id.iv_setting));
        Intent intent = started(main, ItemSelectActivity.class);
        ArrayList<QuotationColumnData> selected = intent.getParcelableArrayListExtra("selectedColumnsList");
        assertNotNull(selected);
        assertEquals("Recommend", selected.get(1).getName());
        assertEquals("Latest", selected.get(2).getName());
        assertEquals(2, intent.getIntExtra("position", -1));

        ItemSelectActivity activity = launch(ItemSelectActivity.class, intent);
        View editor = activity.getWindow().getDecorView();
        touch(editor.findViewById(R.id.tv_setting));
        touch(((View) findText(editor.findViewById(R.id.recycler_view_select), "头条").getParent()).findViewById(R.id.iv_close));
        waitText(editor.findViewById(R.id.recycler_view_unselect), "头条");
        clickText(editor.findViewById(R.id.recycler_view_unselect), "技术");
        touch(editor.findViewById(R.id.iv_back));
        shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("[关注 , Latest , Recommend , 行情分析 , 技术 ]", tabTitles());
    }

    // no column stored as chosen (the start's column answer not arrived): the tab shows Recommend
    // only, and the settings icon opens the column editor with Recommend and Latest.
    @Test
    public void settingsOpensTheEditorWithNoChosenColumn() {
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> !Utils.isNull(BlockCCAllColumnSelectedColumnsBeanDao.getInstance().getBlockCCAllColumnSelectedColumnsBeanData()));
        BlockCCAllColumnSelectedColumnsBeanDao.getInstance().deleteAll();
        touch(main.findViewById(R.id.foot_bar_information));
        View root = main.getWindow().getDecorView();
        clickText(root, "News");
        waitText(root, "Recommend ");
        touch(fragmentView(InformationChildFragment.class).findViewById(R.id.iv_setting));
        ArrayList<QuotationColumnData> selected = started(main, ItemSelectActivity.class).getParcelableArrayListExtra("selectedColumnsList");
        assertEquals("Recommend", selected.get(0).getName());
        assertEquals("Latest", selected.get(1).getName());
    }

    // logged in, the columns chosen in the editor (one removed, two added, one moved, Done) are
    // the news tab's, in that order, when the app starts again.
    @Test
    public void loggedInChoiceKeptAtNextStart() throws Exception {
        storeLogin(smsLogin("13700053053"));
        View root = openNewsTab("News");
        waitText(root, "Recommend ");
        touch(fragmentView(InformationChildFragment.class).findViewById(R.id.iv_setting));
        Intent intent = started(main, ItemSelectActivity.class);
        ItemSelectActivity activity = launch(ItemSelectActivity.class, intent);
        View editor = activity.getWindow().getDecorView();
        touch(editor.findViewById(R.id.tv_setting));
        touch(((View) findText(editor.findViewById(R.id.recycler_view_select), "头条").getParent()).findViewById(R.id.iv_close));
        clickText(editor.findViewById(R.id.recycler_view_unselect), "技术");
        clickText(editor.findViewById(R.id.recycler_view_unselect), "监管");
        answersArrive();
        TextView moved = findText(editor.findViewById(R.id.recycler_view_select), "监管");
        drag(moved, -((View) moved.getParent()).getWidth() * 1.2f, 0);
        touch(editor.findViewById(R.id.tv_setting));
        answersArrive();
        touch(editor.findViewById(R.id.iv_back));
        shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        answersArrive();
        touch(main.findViewById(R.id.foot_bar_information));
        assertEquals("[关注 , Latest , Recommend , 行情分析 , 监管 , 技术 ]", tabTitles());
    }

    /** The news tab's column titles, in order. */
    private String tabTitles() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragmentView(InformationChildFragment.class).findViewById(R.id.tab_layout)).getChildAt(0);
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText());
        }
        return titles.toString();
    }
}
