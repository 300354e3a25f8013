package cc.block.one.orphans;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.AppTestBase;
import cc.block.one.data.UserLoginData;

/** Screens no path from the start reaches: started by the Intent their own openers build. */
public abstract class OrphanTestBase extends AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Closes the screens the test started (their timers, sockets and polls stop on pause) and logs out. */
    @After
    public void closeAndLogOut() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        idle();
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
    }

    /** Starts an activity with the given intent through its whole start-up; it is closed after the test. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(cc.block.one.MainApplication.context, cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(cls, intent);
    }

    /** Waits until some visible TextView of the activity contains the text. */
    static void waitFor(Activity activity, String text) {
        waitUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /** A fresh account made by an SMS login on the stand-in, stored as the login screen stores it. */
    static String loginNewAccount() throws IOException {
        return storeLogin(smsLogin("137" + String.format("%08d", PHONES.incrementAndGet())));
    }

}
