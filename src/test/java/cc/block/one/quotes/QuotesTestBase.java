package cc.block.one.quotes;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.AppTestBase;
import cc.block.one.activity.MainActivity;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LocalQuotationColumnDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.Dao.LoginQuotationColumnDao;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.QuotesFragment;
import cc.block.one.fragment.optional.OptionalCoinFragment;
import cc.block.one.fragment.optional.OptionalExchangeFragment;

/**
 * Opens the quotes tab and clicks through it the way a user does. The Umeng and Baidu SDK classes
 * come without stack-map frames: Robolectric instruments them, which writes the frames the JVM's
 * verifier wants.
 */
@Config(instrumentedPackages = {"com.umeng", "com.baidu"})
public abstract class QuotesTestBase extends AppTestBase {
    protected FragmentActivity activity;
    protected QuotesFragment quotes;

    /** Each test starts as a guest, from the columns the stand-in offers and empty watchlists, as on a fresh install. */
    @Before
    public void freshColumns() throws Exception {
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
        enableButterKnifeClicks();
        LocalQuotationColumnDao.getInstance().deleteAll();
        LoginQuotationColumnDao.getInstance().deleteAll("coin", "exchange", "future");
        LocalOptionalDao.getInstance().deleteAll();
        LoginOptionalDao.getInstance().deleteAll();
    }

    /** The main screen on its default tab, the quotes tab. */
    protected QuotesFragment openQuotes() {
        open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuotesFragment) {
                quotes = (QuotesFragment) f;
            }
        }
        assertNotNull(quotes);
        return quotes;
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Logs out and ends every activity the test started, so no screen of it reacts to a later test's events. */
    @After
    public void closeScreens() {
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        started.clear();
        idle();
        enableButterKnifeClicks();
    }

    /**
     * ButterKnife's click listeners share one static switch: a click turns it off until a message
     * posted through the clicked view runs. A click whose message never ran (the view was never
     * attached, or a test ended first) would leave every later ButterKnife click of the JVM dead.
     */
    static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity with the intent the app builds, and keeps it to be closed after the test. */
    protected <T extends FragmentActivity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        activity = c.get();
        return c.get();
    }

    protected ActivityController<? extends FragmentActivity> controllerOf(FragmentActivity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                return (ActivityController<? extends FragmentActivity>) c;
            }
        }
        return null;
    }

    protected static Bundle args(Object... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Boolean) {
                b.putBoolean((String) keyValues[i], (Boolean) v);
            } else if (v instanceof Integer) {
                b.putInt((String) keyValues[i], (Integer) v);
            } else {
                b.putString((String) keyValues[i], (String) v);
            }
        }
        return b;
    }

    /** The watchlist page (page 0) of the quotes tab's current group, or null before it is made. */
    protected View watchlist() {
        for (Fragment f : quotes.getChildFragmentManager().getFragments()) {
            if ((f instanceof OptionalCoinFragment || f instanceof OptionalExchangeFragment)
                    && f.getView() != null && f.getView().getParent() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The first TextView under root that the user can see with the text, or null. */
    static TextView shownText(View root, String text) {
        return shownText(root, text, v -> true);
    }

    /** The first shown TextView under root with the text that also passes the test, or null. */
    static TextView shownText(View root, String text, java.util.function.Predicate<View> also) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()) && also.test(root)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((android.view.ViewGroup) root).getChildAt(i), text, also);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the watchlist page shows the text where the user can see it. */
    protected TextView seeInWatchlist(String text) {
        try {
            settleUntil(() -> watchlist() != null && shownText(watchlist(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not in the watchlist; it shows "
                    + (watchlist() == null ? "nothing" : texts(watchlist(), new ArrayList<>())));
        }
        return shownText(watchlist(), text);
    }

    protected View root() {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the text shows on screen and returns its view. */
    protected TextView see(String text) {
        try {
            settleUntil(() -> findText(root(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(root(), new ArrayList<>()));
        }
        return findText(root(), text);
    }

    /** The first list row under v that shows the text and has a view with the id, or null. */
    static View rowWith(View v, String text, int id) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (findText(row, text) != null && row.findViewById(id) != null) {
                    return row;
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = rowWith(((android.view.ViewGroup) v).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Touches the text where the screen shows it, as a finger does: the touch reaches its row or header. */
    protected void tap(String text) {
        see(text);
        try {
            // found and touched in one step: a list that rebuilds its rows between frames can't swap the view in between
            settleUntil(() -> {
                TextView v = reachable(root(), text);
                return v != null && cc.block.one.dev.Finger.touch(v) == null;
            });
        } catch (AssertionError e) {
            touch(see(text)); // fails and says why no finger can reach it
        }
        frames(40);
    }

    /** The first TextView under root with the text that a finger can reach (scrolled into sight), or null. */
    static TextView reachable(View root, String text) {
        return shownText(root, text, v -> cc.block.one.dev.Finger.cannotReach(v) == null);
    }

    /** The first TextView under root with the text that shows some part of itself on screen (not a pager's page beside), or null. */
    static TextView inSight(View root, String text) {
        return shownText(root, text, v -> v.getGlobalVisibleRect(new android.graphics.Rect()));
    }
}
