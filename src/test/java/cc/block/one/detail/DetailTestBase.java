package cc.block.one.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cc.block.one.AppTestBase;
import cc.block.one.MainApplication;
import cc.block.one.activity.MainActivity;
import cc.block.one.data.UserLoginData;

/**
 * Detail screens: reached from the main screen's quotes tab as a user does, or opened with the intent
 * the app's own openers build, and what they show. The Umeng and Baidu SDK classes of the main screen
 * are instrumented by Robolectric, which writes the stack-map frames the JVM's verifier wants.
 */
@Config(instrumentedPackages = {"com.umeng", "com.baidu"})
abstract class DetailTestBase extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** These screens are used as a guest here: a login left by another test is ended the app's way. */
    @Before
    public void asGuest() {
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
    }

    /** Ends every screen the test opened, so none of them reacts to a later test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        opened.clear();
        idle();
    }

    /** Starts an activity with the given intent through its whole start-up; it is closed after the test. */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** The main screen, on the tab it opens on: the quotes (Markets). */
    MainActivity openMain() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A finger's touch on the first row of a shown list with the id that shows one of the texts, scrolling down to it. */
    static void tapRow(View root, int listId, String... texts) {
        // a late answer may lay the list out anew between the look and the touch (the quotes tab reloads its
        // coins when the exchange rates come in), and the row found leaves the screen: the finger looks again
        waitUntil(() -> {
            View row = row(root, listId, texts);
            frames(2);
            return cc.block.one.dev.Finger.touch(row) == null;
        });
        frames(40);
    }

    /** A finger's touch on an icon: it reaches the bar or row that holds it, as on the screen. */
    static void tapIcon(View icon) {
        touch(icon);
    }

    /** The first row of a shown list with the id that shows one of the texts, scrolling down to it. */
    static View row(View root, int listId, String... texts) {
        View[] row = new View[1];
        try {
            waitUntil(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                List<RecyclerView> lists = shownLists(root, listId, new ArrayList<>());
                for (RecyclerView list : lists) {
                    if ((row[0] = rowShowing(list, texts)) != null) {
                        return true;
                    }
                }
                for (RecyclerView list : lists) {
                    list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + java.util.Arrays.toString(texts) + "; shown: " + shown(root, new StringBuilder()));
        }
        return row[0];
    }

    private static StringBuilder shown(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                shown(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The shown lists with the id on the page in sight: not on a pager's page beside it, left or right of the screen. */
    private static List<RecyclerView> shownLists(View v, int id, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.getId() == id && v.isShown()) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (at[0] < v.getRootView().getWidth() && at[0] + v.getWidth() > 0) {
                out.add((RecyclerView) v);
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                shownLists(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    private static View rowShowing(RecyclerView list, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : texts) {
                if (findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A finger's touch on the label of the pager's page at index in its tab strip; the pager turns to that page. */
    static void touchTab(View strip, android.support.v4.view.ViewPager pager, int index) {
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        String title = String.valueOf(pager.getAdapter().getPageTitle(index));
        touch(waitText(strip, title));
        waitUntil(() -> pager.getCurrentItem() == index);
        idle();
    }

    /** The intent an activity started last. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static TextView waitText(View root, String text) {
        settleUntil(() -> findText(root, text) != null);
        return findText(root, text);
    }

    static boolean zh() {
        return MainApplication.getLanguage().equals("zh");
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The last page a web view of the app was told to load. */
    static String loadedUrl(View web) {
        View inner = web instanceof android.webkit.WebView ? web : ((com.tencent.smtt.sdk.WebView) web).getView();
        return shadowOf((android.webkit.WebView) inner).getLastLoadedUrl();
    }

    /** A chart page's web view tells the app the page has loaded, as it does once the page is in. */
    static android.webkit.WebView pageFinished(View web) {
        android.webkit.WebView inner = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web).getView();
        shadowOf(inner).getWebViewClient().onPageFinished(inner, shadowOf(inner).getLastLoadedUrl());
        idle();
        return inner;
    }

    /** The argument of the "javascript:create({...})" the app ran in a chart page. */
    static JsonObject createArgument(String js) {
        assertTrue(js, js != null && js.startsWith("javascript:create(") && js.endsWith(")"));
        return new JsonParser().parse(js.substring("javascript:create(".length(), js.length() - 1)).getAsJsonObject();
    }

    /** The data of the answer to what a chart page asks the data host its create(...) argument names. */
    static JsonElement asked(JsonObject chart, String path) throws IOException {
        assertEquals(domain, chart.get("domain").getAsString());
        return call("GET", "/api/v1/" + path, null, null).get("data");
    }

    /** The first view under root of the given type that is shown, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
