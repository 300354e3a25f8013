package cc.block.one.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cc.block.one.AppTestBase;
import cc.block.one.Dao.BlockCCAllColumnSelectedColumnsBeanDao;
import cc.block.one.Dao.NewsFlashColumnDao;
import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.tool.Utils;

/**
 * Opens the main screen's news tab as a user does and finds what it shows. A tall screen, so that a
 * list lays out the rows the tests look for.
 */
@Config(qualifiers = "h1600dp")
abstract class NewsTestBase extends AppTestBase {
    protected MainActivity main;

    /**
     * Logs out before and after each test: a login left by an earlier test class does not carry into
     * it, nor its own login into the next one.
     */
    @Before
    @After
    public void logOut() {
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
    }

    /** Main screen → news tab (bottom bar) → the sub-tab with this title. */
    protected View openNewsTab(String subTab) {
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the news and flash columns, which the main screen fetches at start, are stored before the tab builds from them
        waitUntil(() -> !Utils.isNull(BlockCCAllColumnSelectedColumnsBeanDao.getInstance().getBlockCCAllColumnSelectedColumnsBeanData())
                && NewsFlashColumnDao.getInstance().getNewFrashColumn().getCount() != 0);
        touch(main.findViewById(R.id.foot_bar_information));
        View root = main.getWindow().getDecorView();
        clickText(root, subTab);
        return root;
    }

    /** The view of the first fragment of this class that the main screen holds (at any depth), once it has one. */
    protected View fragmentView(Class<? extends Fragment> cls) {
        return fragmentView(cls, null);
    }

    /** As above, for the fragment with an argument equal to columnId (when not null). */
    protected View fragmentView(Class<? extends Fragment> cls, String columnId) {
        return fragmentView(main, cls, columnId);
    }

    protected static View fragmentView(FragmentActivity host, Class<? extends Fragment> cls, String columnId) {
        waitUntil(() -> find(host.getSupportFragmentManager(), cls, columnId) != null
                && find(host.getSupportFragmentManager(), cls, columnId).getView() != null);
        return find(host.getSupportFragmentManager(), cls, columnId).getView();
    }

    protected static Fragment find(FragmentManager fm, Class<? extends Fragment> cls, String columnId) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls && (columnId == null || hasArgument(f, columnId))) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls, columnId) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static boolean hasArgument(Fragment f, String value) {
        if (f.getArguments() == null) {
            return false;
        }
        for (String key : f.getArguments().keySet()) {
            if (value.equals(String.valueOf(f.getArguments().get(key)))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text as a finger would: the touch reaches whatever the screen shows there (the row that holds it). */
    protected static void clickText(View root, String text) {
        touch(waitText(root, text));
    }

    /** Waits for the text in the fragment's view, finding the fragment again each time (a pager may replace it). */
    protected TextView waitText(Class<? extends Fragment> cls, String text) {
        waitUntil(() -> {
            Fragment f = find(main.getSupportFragmentManager(), cls, null);
            return f != null && f.getView() != null && findText(f.getView(), text) != null;
        });
        return findText(find(main.getSupportFragmentManager(), cls, null).getView(), text);
    }

    protected static TextView waitText(View root, String text) {
        waitUntil(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** The activity of this class that the app started (other starts before it are passed over). */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(expected.getSimpleName() + " not started");
    }
}
