package cc.block.one.share;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cc.block.one.AppTestBase;
import cc.block.one.MainApplication;
import cc.block.one.activity.MainActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.UserInfo;

/**
 * Portfolios, Q&A and share tests: the demo account of the stand-in, and reading back what it stored.
 * The Umeng and Baidu SDK classes come without stack-map frames; instrumenting them writes the frames.
 */
@Config(instrumentedPackages = {"com.umeng", "com.baidu"})
public abstract class ShareTestBase extends AppTestBase {
    static final String DEMO_ID = "2bf40fccab75113485198c29";
    static final String MAIN_PORTFOLIO = "3cf7ae025772afb58b61d19b";

    /** Logs the demo account in on the stand-in and keeps its token as the app does after a login. */
    static String login() throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userName", "demo");
        body.addProperty("password", "demo1234");
        String token = call("POST", "/api/new/v1/login", null, body.toString())
                .getAsJsonObject("data").get("token").getAsString();
        UserInfo info = new UserInfo();
        info.setToken(token);
        info.setUserId(DEMO_ID);
        info.setIs_online("1");
        info.setNickname("Demo Trader");
        UserLoginData.getInstance().userLogin(info);
        return token;
    }

    /** Starts the app at its main screen, as every path into these screens does; waits for the rate table it loads. */
    static MainActivity startApp() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0);
        return main;
    }
}
