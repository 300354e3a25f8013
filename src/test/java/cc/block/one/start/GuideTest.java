package cc.block.one.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.GuideActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.UserInfo;
import cc.block.one.tool.SharedPreferences;

/** The first-run guide, started as SplashActivity starts it. */
public class GuideTest extends StartTestBase {

    private GuideActivity guide() {
        return launch(GuideActivity.class, new Intent(app(), GuideActivity.class));
    }

    private static void click(View root, int id) {
        touch(root.findViewById(id));
    }

    /** Next shows the follow page; its grid fills from the stand-in's recommended coins. */
    private static RecyclerView followPage(View root) {
        click(root, R.id.tv_next);
        RecyclerView grid = root.findViewById(R.id.rv_coin);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        frames(2); // laid out in its window
        return grid;
    }

    // each choice applies at the tap; Next goes on to the coins page.
    @Test
    public void habitsApplyAtTapThenNextShowsRecommendedCoins() {
        View root = guide().getWindow().getDecorView();
        click(root, R.id.tv_coin_three);
        click(root, R.id.iv_red_up);
        click(root, R.id.tv_night);
        assertEquals("USD", MainApplication.getGlobalRate());
        assertFalse(SharedPreferences.getInstance().getBoolean("GreenUp", true));
        assertFalse(SharedPreferences.getInstance().getBoolean("ThemeMode", true));

        followPage(root);
        assertNotNull(findText(root, "NMB"));
        assertNotNull(findText(root, "QTZ"));
    }

    // skipping sets CNY, green up and the light theme, and opens the Quotes tab.
    @Test
    public void skipSetsDefaultsAndOpensQuotes() {
        View root = guide().getWindow().getDecorView();
        click(root, R.id.tv_coin_two);
        click(root, R.id.tv_skip);
        assertEquals("CNY", MainApplication.getGlobalRate());
        assertTrue(SharedPreferences.getInstance().getBoolean("GreenUp", false));
        assertTrue(SharedPreferences.getInstance().getBoolean("ThemeMode", false));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("currIndex", -1));
    }

    // a guest's chosen coins (the first six preselected, one taken off) become local watchlist rows.
    @Test
    public void guestFollowsChosenCoinsAndOpensMain() {
        LocalOptionalDao.getInstance().deleteAll();
        View root = guide().getWindow().getDecorView();
        RecyclerView grid = followPage(root);
        click(grid.getChildAt(0), R.id.iv_add);
        click(root, R.id.tv_confirm);

        List<String> followed = new ArrayList<>();
        for (CoinOptionalData coin : LocalOptionalDao.getInstance().getAllByAdd("yes")) {
            followed.add(coin.getSymbol());
        }
        assertEquals(List.of("QTZ", "TDL", "EMB", "LMC", "CPL"), followed);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("currIndex", -1));
    }

    // for a logged-in user the chosen coins are saved on the server, under that user.
    @Test
    public void loggedInUserFollowsOnTheServer() throws IOException {
        String token = loginNewAccount();
        View root = guide().getWindow().getDecorView();
        followPage(root);
        click(root, R.id.tv_confirm);

        waitUntil(() -> watchlist(token).size() == 6);
        List<String> symbols = watchlist(token);
        assertTrue(symbols.containsAll(List.of("NMB", "QTZ", "TDL", "EMB", "LMC", "CPL")));
    }

    /** A fresh account of the stand-in (SMS login), stored as the login screen stores it. */
    private static String loginNewAccount() throws IOException {
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        call("GET", "/api/new/v1/sendSMS4Login?phone=" + phone + "&phone_code=%2B86", null, null);
        String code = call("GET", "/stub/sms?phone=" + phone, null, null).get("code").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("phone_code", "+86");
        body.addProperty("code", code);
        JsonObject data = call("POST", "/api/new/v1/loginByPhone", null, body.toString()).getAsJsonObject("data");
        UserInfo info = new UserInfo();
        info.setToken(data.get("token").getAsString());
        info.setIs_online("1");
        info.setUserId(data.getAsJsonObject("user").get("_id").getAsString());
        UserLoginData.getInstance().userLogin(info);
        return info.getToken();
    }

    /** The coin symbols of the user's watchlist as the stand-in keeps it. */
    private static List<String> watchlist(String token) {
        List<String> symbols = new ArrayList<>();
        try {
            for (JsonElement row : call("GET", "/api/new/v1/favorite?size=0", token, null)
                    .getAsJsonObject("data").getAsJsonArray("list")) {
                if (row.getAsJsonObject().has("coin")) {
                    symbols.add(row.getAsJsonObject().getAsJsonObject("coin").get("symbol").getAsString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return symbols;
    }

}
