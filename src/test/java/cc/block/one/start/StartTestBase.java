package cc.block.one.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cc.block.one.AppTestBase;
import cc.block.one.activity.MainActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.tool.SharedPreferences;

/**
 * Start-area tests. The Umeng and Baidu SDK classes come without stack-map frames: Robolectric
 * instruments them, which writes the frames the JVM's verifier wants.
 */
@Config(instrumentedPackages = {"com.umeng", "com.baidu"})
public abstract class StartTestBase extends AppTestBase {

    /** As on most phones, no Huawei id service answers the bind of Baidu's analytics. */
    @Before
    public void phoneWithoutIdService() {
        shadowOf(app()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    }

    /** Each test starts as a guest. */
    @Before
    public void guest() {
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The Intent SplashActivity starts the main screen with on a later start. */
    static Intent mainIntent() {
        Intent intent = new Intent(app(), MainActivity.class);
        intent.putExtra("currIndex", SharedPreferences.getInstance().getInt("currIndex", 1));
        return intent;
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The app's windows above its screens (dialogs, popups), topmost first. */
    static List<View> windowsAbove(View screen) {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root != screen && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                roots.add(0, root);
            }
        }
        return roots;
    }

    /** The shown view with this id in the topmost window above the screen that has one, or null. */
    static View above(View screen, int id) {
        for (View root : windowsAbove(screen)) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }
}
