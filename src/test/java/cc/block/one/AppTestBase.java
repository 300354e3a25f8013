package cc.block.one;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.Dao.DomainUrlDao;
import cc.block.one.MainApplication;
import cc.block.one.data.UserLoginData;
import cc.block.one.dev.Finger;
import cc.block.one.entity.DomainUrl;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBase;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Base of the tests that drive the app: starts the API stand-in once per JVM and points the app's
 * domain setting (its DomainUrl row of type "api") at it, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static String domain;

    @Before
    public void pointAppAtStandIn() throws Exception {
        domain = "http://127.0.0.1:" + StubServer.start(0);
        DomainUrl row = new DomainUrl();
        row.setUrl(domain);
        row.setType("api");
        DomainUrlDao.getInstance().add(row);
        // the application read its setting at start, before the row was there: read it again, as at a start with it
        MainApplication.getInstance().getDomainName();
    }

    /**
     * ButterKnife's click debouncer stays off until a runnable it posts runs; a test that ended before
     * its looper ran that would leave every later click of a bound view ignored. Turns it on again.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Empties the app's local store after each test. The store lives in static state of the Realm
     * stand-in, which the test sandbox keeps from one test to the next, as do the DAO singletons.
     */
    @After
    public void emptyLocalStore() throws Exception {
        Class<?> store = Class.forName("io.realm.ObjectStore");
        Field byPath = store.getDeclaredField("BY_PATH");
        Field tables = store.getDeclaredField("tables");
        byPath.setAccessible(true);
        tables.setAccessible(true);
        synchronized (store) {
            for (Object each : ((Map<?, ?>) byPath.get(null)).values()) {
                ((Map<?, ?>) tables.get(each)).clear();
            }
        }
    }

    /**
     * Closes the windows a test left open (its screens and the popups anchored on them): a late answer
     * of the stand-in would otherwise lay them out while the next test sets up, with no application.
     */
    @After
    public void closeWindows() throws Exception {
        // The answers still on their way belong to this test: let them arrive now, not in the next one.
        answersArrive();
        Runnable close = () -> {
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                windows.removeView(windows.getRootView(name), true);
            }
        };
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            idle();
            close.run();
        } else {
            // the main looper runs on its own thread in some tests (INSTRUMENTATION_TEST)
            FutureTask<Void> task = new FutureTask<>(close, null);
            new Handler(Looper.getMainLooper()).post(task);
            task.get(10, TimeUnit.SECONDS);
        }
    }

    /** Waits (5 s at most) until the app's requests to the stand-in have been answered. */
    protected static void answersArrive() throws Exception {
        Field client = HttpMethodsBase.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(null);
        long end = System.currentTimeMillis() + 5000;
        while (http != null && http.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200); // the answer read, its listener is posted to the main looper
    }

    /** The stand-in's table of exact paths ("GET /api/..."), for a test to swap one answer. */
    @SuppressWarnings("unchecked")
    protected static Map<String, StubServer.Handler> stubPaths() throws Exception {
        Field routes = StubServer.class.getDeclaredField("routes");
        Field exact = StubServer.Routes.class.getDeclaredField("exact");
        routes.setAccessible(true);
        exact.setAccessible(true);
        return (Map<String, StubServer.Handler>) exact.get(routes.get(null));
    }

    /** One call to the stand-in, as a client outside the app makes it; the JSON answer. */
    protected static JsonObject call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(domain + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts an activity as the app does, with the given intent, through its whole start-up. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network threads run until the condition holds (20 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The code the stand-in "sent" to a phone by SMS. */
    protected static String smsCode(String phone) throws IOException {
        return call("GET", "/stub/sms?phone=" + phone, null, null).get("code").getAsString();
    }

    /** An SMS login of the phone on the stand-in (its account is made at the first one); the answer's data. */
    protected static JsonObject smsLogin(String phone) throws IOException {
        call("GET", "/api/new/v1/sendSMS4Login?phone=" + phone + "&phone_code=%2B86", null, null);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("phone_code", "+86");
        body.addProperty("code", smsCode(phone));
        return call("POST", "/api/new/v1/loginByPhone", null, body.toString()).getAsJsonObject("data");
    }

    /** Stores a login answer's account as the login screen does; its token. */
    protected static String storeLogin(JsonObject data) {
        JsonObject user = data.getAsJsonObject("user");
        UserInfo info = new UserInfo();
        info.setToken(data.get("token").getAsString());
        info.setIs_online("1");
        info.setUserId(user.get("_id").getAsString());
        info.setUserName(user.get("userName").getAsString());
        info.setNickname(user.get("nickName").getAsString());
        info.setWechatNickname(user.has("wechat") ? user.getAsJsonObject("wechat").get("nickname").getAsString() : "");
        info.setIsSetPwd(user.get("hasPassword").getAsBoolean() ? "yes" : "no");
        if (user.getAsJsonObject("phone").has("value")) {
            info.setPnumber(user.getAsJsonObject("phone").get("value").getAsString());
            info.setShowPnumber(info.getPnumber());
        }
        UserLoginData.getInstance().userLogin(info);
        return info.getToken();
    }

    /**
     * A finger's touch on the view (dev/Finger, as the start driver touches): it is scrolled into sight
     * and touched where the screen shows it; then the click that follows runs and the screen draws its
     * frames (a pager turns to a touched tab's page). Fails when no finger can reach it.
     */
    protected static void touch(View v) {
        frames(2); // the screen as it stands now, laid out
        String why = Finger.touch(v);
        if (why != null) {
            throw new AssertionError("cannot touch " + Finger.name(v) + ": " + why);
        }
        frames(40);
    }

    /** A finger's drag (dev/Finger): pressed on the view, held for a long press, moved by (dx, dy) and lifted; fails when no finger can reach it. */
    protected static void drag(View v, float dx, float dy) {
        frames(2);
        String why = Finger.drag(v, dx, dy, true);
        if (why != null) {
            throw new AssertionError("cannot drag " + Finger.name(v) + ": " + why);
        }
        frames(40);
    }

    /**
     * The phone's clock runs for that many frames of 16 ms, and its screen draws each window at each
     * (Finger.frame): a pager turns, a tab strip scrolls, as before a finger meets them.
     */
    protected static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            Finger.frame();
        }
    }

    /** The shown fragment of the given class the activity holds (in a pager, say). */
    protected static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Types the text into the field as a user does; fails when no finger can reach it. */
    protected static void type(View field, String text) {
        String why = Finger.type((EditText) field, text);
        if (why != null) {
            throw new AssertionError("cannot type into " + Finger.name(field) + ": " + why);
        }
        idle();
    }

    /** Like waitUntil, and lets the app's delayed main-thread work (frames drawn, animations, posted runnables) run too. */
    protected static void settleUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            frames(12);
            return condition.getAsBoolean();
        });
    }

    /** True when some visible TextView under root contains the text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first visible TextView under root whose text is the given one, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
