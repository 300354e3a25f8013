package cc.block.one.me;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cc.block.one.AppTestBase;
import cc.block.one.MainApplication;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.WeixinUserInfo;
import io.realm.Realm;

/**
 * Me-tab tests: accounts of the stand-in, logging in as the app stores it, and reading back what the
 * stand-in keeps. The screen is tall enough for every row of the Me page and of the short lists, so
 * no row a test clicks is recycled out of sight when the window lays itself out.
 */
@Config(qualifiers = "h2000dp")
public abstract class MeTestBase extends AppTestBase {
    static final String DEMO_ID = "2bf40fccab75113485198c29";
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Each test starts logged out, on a device that has met no WeChat account yet. */
    @Before
    public void loggedOut() {
        clicksEnabled();
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
        // the portfolios an earlier test's account loaded (kept in a static of the app)
        MainApplication.setGlobalPortifolio(null);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(WeixinUserInfo.class).findAll().deleteAllFromRealm());
    }

    /** Ends every screen the test started, so none of them reacts to a later test's events, and logs out. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : STARTED) {
            if (!c.get().isDestroyed()) {
                try {
                    c.pause();
                } catch (RuntimeException e) {
                    // not resumed
                }
                try {
                    c.stop().destroy();
                } catch (RuntimeException e) {
                    // already stopped
                }
            }
        }
        STARTED.clear();
        idle();
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
        idle();
        clicksEnabled();
    }

    /**
     * ButterKnife's click listeners share one static switch that a click turns off until the main
     * looper runs a message posted to the clicked view; a click on a view outside any window (in any
     * earlier test) leaves it off for good.
     */
    static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity as the app does, and keeps it to be closed after the test. */
    static <T extends Activity> ActivityController<T> start(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        idle();
        return c;
    }

    protected static <T extends Activity> T launch(Class<T> cls, android.content.Intent intent) {
        return start(cls, intent).get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A phone number no account of the stand-in has yet. */
    static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    /** Logs the demo account (password demo1234) in and stores it as the login screen does. */
    static String loginDemo() throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userName", "demo");
        body.addProperty("password", "demo1234");
        return storeLogin(call("POST", "/api/new/v1/login", null, body.toString()).getAsJsonObject("data"));
    }

    /** A fresh account made by an SMS login on the stand-in, stored as logged in. */
    static String loginNewAccount() throws IOException {
        return storeLogin(smsLogin(newPhone()));
    }

    /** The caller's profile as the stand-in keeps it. */
    static JsonObject me(String token) throws IOException {
        return call("GET", "/api/new/v1/getUser", token, null).getAsJsonObject("data");
    }

    /** A finger's touch on the text the screen shows; it reaches the row or button that holds it. */
    static void click(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        tap(v);
    }

    /**
     * A finger's touch on the view (AppTestBase.touch): ButterKnife's click listener ignores a second
     * click until the main looper has run, so the looper runs before and after.
     */
    static void tap(View v) {
        idle();
        clicksEnabled();
        touch(v);
        // a list row's click follows the finger's lift after the pressed state's short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }
}
