package cc.block.one.orphans;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cc.block.one.AppTestBase;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.UserInfo;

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
        String phone = "137" + String.format("%08d", PHONES.incrementAndGet());
        JsonObject data = smsLogin(phone);
        JsonObject user = data.getAsJsonObject("user");
        UserInfo info = new UserInfo();
        info.setToken(data.get("token").getAsString());
        info.setIs_online("1");
        info.setUserId(user.get("_id").getAsString());
        info.setUserName(user.get("userName").getAsString());
        info.setNickname(user.get("nickName").getAsString());
        info.setWechatNickname("");
        info.setIsSetPwd("no");
        info.setPnumber(phone);
        info.setShowPnumber(phone);
        UserLoginData.getInstance().userLogin(info);
        return info.getToken();
    }

}
