/*
 * Tests the Me tab's list screens: followed columns, tracked projects, the questions-and-answers
 * pager and exchange subscriptions. Tests that only read use the demo account, whose data supplies
 * the expected text. Tests that change data use a fresh SMS account, so nothing they wait for can
 * have existed before. Screens are started through the local start helper, which goes through
 * MeTestBase so every controller is closed after the test. Saving happens when a screen is left,
 * so the writing tests pause the controller and then poll the backend's list endpoint with the
 * account's token until the change shows there.
 */
package cc.block.one.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.R;
import cc.block.one.activity.SortExchangeActivity;
import cc.block.one.activity.me.FavoriteAuthorActivity;
import cc.block.one.activity.me.FavoriteProjectActivity;
import cc.block.one.activity.me.FollowAuthorActivity;
import cc.block.one.activity.me.MineQuestionActivity;
import cc.block.one.entity.BlockccExchange;

/** Followed columns, tracked projects, my questions and answers, exchange subscriptions. */
public class MyListsTest extends MeTestBase {

    /**
     * Builds an explicit intent for the class and delegates to MeTestBase.start, which sets the
     * activity up, records it for closeScreens and runs the looper.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The row of a list that shows the text. */
    static View rowOf(RecyclerView list, String text) {
        // Only rows currently attached as children of the list are searched, so the list must be
        // laid out before the loop looks at them.
        frames(2); // laid out in its window
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // Fails instead of returning null, so callers can chain findViewById on the result without
        // a null check.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void followedColumnsAreListed() throws Exception {
        loginDemo();
        FavoriteAuthorActivity followed = start(FavoriteAuthorActivity.class).get();
        waitUntil(() -> shows(root(followed), "Chart Harbor"));
    }

    // the empty Following page offers the full list, where following a column is saved when the screen is left
    @Test
    public void followingAColumnIsSavedOnLeaving() throws Exception {
        // A new account follows nothing, which is what makes the empty Following page with its add
        // button appear.
        String token = loginNewAccount();
        FavoriteAuthorActivity followed = start(FavoriteAuthorActivity.class).get();
        View page = root(followed);
        // ll_add being shown is the signal that the empty state has been decided; checking the
        // title before this could race the list's load.
        waitUntil(() -> followed.findViewById(R.id.ll_add).isShown());
        assertTrue(shows(page, followed.getString(R.string.MyConcern)));
        click(page, followed.getString(R.string.me_follow_add));
        // The started intent is only recorded, not run, so the follow screen is started by hand
        // with that same intent and its extras.
        Intent next = shadowOf(followed).getNextStartedActivity();
        assertEquals(FollowAuthorActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FollowAuthorActivity> c = start(FollowAuthorActivity.class, next);
        View root = root(c.get());
        waitUntil(() -> shows(root, "Lin Qiao"));
        // The tap goes to the row's tv_follow button, not the row itself.
        tap(rowOf(c.get().findViewById(R.id.recycler_view), "Lin Qiao").findViewById(R.id.tv_follow));
        // Pausing is what triggers the save; the follow is not sent while the screen is in front.
        c.pause();
        waitUntil(() -> {
            try {
                return call("GET", "/api/new/v1/favorite/page", token, null).toString().contains("Lin Qiao");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void trackedProjectsAreListed() throws Exception {
        loginDemo();
        FavoriteProjectActivity tracked = start(FavoriteProjectActivity.class).get();
        waitUntil(() -> shows(root(tracked), "AUG"));
        // with projects tracked, the empty state is hidden
        assertFalse(tracked.findViewById(R.id.iv_no_track).isShown());
    }

    @Test
    public void myQuestionsAndAnswersHaveTwoTabs() throws Exception {
        loginDemo();
        MineQuestionActivity mine = start(MineQuestionActivity.class).get();
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // The pager must offer exactly two pages.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        waitUntil(() -> shows(root(mine), "Can I move QTZ between two exchanges without losing it?"));
    }

    @Test
    public void exchangeSubscriptionsAreSavedOnLeaving() throws Exception {
        String token = loginNewAccount();
        List<BlockccExchange> rows = new ArrayList<>();
        rows.add(exchange("71fb078dde1d2a80201e95cb", "northgate", "Northgate"));
        rows.add(exchange("3cecf051bd89bba65bd925d7", "bluefin", "Bluefin"));
        // The exchanges are put into the local store first, because the sort screen lists what the
        // store holds.
        BlockccExchangeDao.getInstance().add(rows);
        ActivityController<SortExchangeActivity> c = start(SortExchangeActivity.class);
        SwitchButton sw = rowOf(c.get().findViewById(R.id.recyclerview), "Northgate").findViewById(R.id.switch_optional);
        tap(sw);
        // The switch takes effect locally at once: the tapped exchange is now among the store's
        // rows of type "subscription", before anything is sent.
        assertTrue(BlockccExchangeDao.getInstance().getInfoBySubscription("subscription").stream()
                .anyMatch(e -> "71fb078dde1d2a80201e95cb".equals(e.get_id())));
        c.pause();
        waitUntil(() -> {
            try {
                return call("GET", "/api/new/v2/stare/exchange/list", token, null)
                        .toString().contains("71fb078dde1d2a80201e95cb");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Rows start with type "unsubscription", so each switch starts off and one tap turns it on.
     */
    static BlockccExchange exchange(String id, String name, String display) {
        BlockccExchange e = new BlockccExchange();
        e.set_id(id);
        e.setName(name);
        e.setDisplay_name(display);
        e.setZhname("");
        e.setImgUrl("");
        e.setType("unsubscription");
        return e;
    }
}
