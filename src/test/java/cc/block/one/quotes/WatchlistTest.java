package cc.block.one.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import android.support.v4.app.FragmentActivity;
import cc.block.one.R;
import cc.block.one.activity.market.MarketEditActivity;
import cc.block.one.entity.CoinOptionalData;

/** The watchlist pages of the quotes tab, for a guest (local store) and a logged-in user (server). */
public class WatchlistTest extends QuotesTestBase {
    static final String NMB = "dd3a1b1312b9d32050bf4bfe";
    static final String TDL = "a4a03546dbcf5f4650029141";
    static final String QTZ = "44bd4e6f1c5851bc6a438ee8";
    static final String PBL_USDA = "4cc9df19b555034465fda797";

    static void starLocally(String id, String type, String symbol) {
        CoinOptionalData c = new CoinOptionalData();
        c.set_id(id);
        c.setId(id);
        c.setType(type);
        c.setSymbol(symbol);
        LocalOptionalDao.getInstance().update(c, "yes");
    }

    static List<String> localIds() {
        List<String> ids = new ArrayList<>();
        for (CoinOptionalData c : LocalOptionalDao.getInstance().getByPostion("yes")) {
            ids.add(c.get_id());
        }
        return ids;
    }

    // a guest's watched coins and pairs come from the local store, priced by the stand-in
    @Test
    public void guestWatchlistShowsStoredCoinsAndPairs() {
        starLocally(NMB, "COIN", "NMB");
        starLocally(PBL_USDA, "TICKER", "Northgate");
        openQuotes();
        tap("自选");
        seeInWatchlist("NMB");
        seeInWatchlist("PBL/USDA");
        // the pair's price is drawn in a colour that is seen (no price push has set one)
        TextView price = rowWith(watchlist(), "PBL/USDA", R.id.tv_price).findViewById(R.id.tv_price);
        assertTrue(price.getText().length() > 0 && Color.alpha(price.getCurrentTextColor()) > 0);
    }

    // a pair with a long exchange name keeps its 24h change in sight, on one line (text measured as on a phone)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pairRowShowsTheWholeChange() {
        starLocally("2b1b8d6545f5f8849f17bf84", "TICKER", "GLC");
        openQuotes();
        tap("自选");
        seeInWatchlist("GLC/USDA");
        TextView change = rowWith(watchlist(), "GLC/USDA", R.id.tv_change_1d).findViewById(R.id.tv_change_1d);
        touch(change);
        assertEquals(1, change.getLineCount());
    }

    // a logged-in user's watchlist comes from the server
    @Test
    public void loggedInWatchlistComesFromServer() throws IOException {
        login("coin:" + NMB, "coin:" + TDL);
        openQuotes();
        tap("自选");
        seeInWatchlist("NMB");
        seeInWatchlist("TDL");
    }

    // an empty watchlist offers recommendations; adding them stores them and lists them
    @Test
    public void emptyWatchlistFilledFromRecommendations() {
        openQuotes();
        tap("自选");
        seeInWatchlist("NMB");
        tap(activity.getString(R.string.quotes_recommend_add));
        assertTrue(localIds().contains(NMB));
        settleUntil(() -> !watchlist().findViewById(R.id.cl_recommend).isShown());
        seeInWatchlist("NMB");
    }

    // the user drags the first row below the next and removes another; the new order is what is stored
    @Test
    public void editorReordersAndRemoves() {
        starLocally(NMB, "COIN", "NMB");
        starLocally(TDL, "COIN", "TDL");
        starLocally(QTZ, "COIN", "QTZ");
        open(MarketEditActivity.class, new Intent());
        ActivityController<? extends FragmentActivity> c = controllerOf(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        settleUntil(() -> list.getChildCount() == 3);
        drag(rowWith(list, "NMB", R.id.llmove).findViewById(R.id.llmove), 0, list.getChildAt(0).getHeight() * 1.2f);
        touch(rowWith(list, "QTZ", R.id.icon_red).findViewById(R.id.icon_red));
        c.pause();
        assertEquals(java.util.Arrays.asList(TDL, NMB), localIds());
    }

    // a logged-in user's removal reaches the server
    @Test
    public void loggedInRemovalReachesServer() throws IOException {
        String token = login("coin:" + QTZ);
        CoinOptionalData qtz = new CoinOptionalData();
        qtz.set_id(QTZ);
        qtz.setId("quartz");
        qtz.setType("COIN");
        qtz.setSymbol("QTZ");
        LoginOptionalDao.getInstance().update(qtz, "yes");
        assertTrue(serverWatchlistHas(token, QTZ));
        open(MarketEditActivity.class, new Intent());
        ActivityController<? extends FragmentActivity> c = controllerOf(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        settleUntil(() -> list.getChildCount() == 1);
        touch(list.getChildAt(0).findViewById(R.id.icon_red));
        settleUntil(() -> !serverWatchlistHas(token, QTZ));
        c.pause();
    }

    // the exchange watchlist page shows a logged-in user's exchanges, a guest recommendations
    @Test
    public void favouriteExchanges() throws IOException {
        openQuotes();
        tap("Spot(6)");
        tap("自选");
        seeInWatchlist("Meridian");
        login("exchange:northgate");
        settleUntil(() -> !watchlist().findViewById(R.id.cl_recommend).isShown());
        seeInWatchlist("Northgate");
    }

    // a logged-in user removes the last favourite exchange; its row leaves the exchange watchlist
    @Test
    public void lastExchangeRemovedLeavesTheList() throws IOException {
        String token = login("exchange:northgate");
        openQuotes();
        tap("Spot(6)");
        tap("自选");
        seeInWatchlist("Northgate");
        assertEquals(0, call("GET", "/api/new/v1/favorite/exchange/delete?_id=northgate", token, null).get("code").getAsInt());
        org.greenrobot.eventbus.EventBus.getDefault().post(new cc.block.one.MessageEvent.OptionalExchangeMessageEvent(""));
        settleUntil(() -> shownText(watchlist().findViewById(R.id.recycleview), "Northgate") == null);
    }

    // a guest unstars the only stored exchange; its row leaves the exchange watchlist
    @Test
    public void guestLastExchangeRemovedLeavesTheList() {
        starLocally("northgate", "EXCHANGE", "Northgate");
        openQuotes();
        tap("Spot(6)");
        tap("自选");
        seeInWatchlist("Northgate");
        CoinOptionalData northgate = new CoinOptionalData();
        northgate.set_id("northgate");
        northgate.setId("northgate");
        northgate.setType("EXCHANGE");
        northgate.setSymbol("Northgate");
        LocalOptionalDao.getInstance().update(northgate, "no");
        org.greenrobot.eventbus.EventBus.getDefault().post(new cc.block.one.MessageEvent.OptionalExchangeMessageEvent(""));
        settleUntil(() -> shownText(watchlist().findViewById(R.id.recycleview), "Northgate") == null);
    }

    // The watchlist survives leaving the quotes tab and coming back, and a new quotes tab
    @Test
    public void watchlistChangeSurvivesLeavingTheTab() {
        openQuotes();
        tap("自选");
        seeInWatchlist("NMB");
        tap(activity.getString(R.string.quotes_recommend_add));
        settleUntil(() -> !watchlist().findViewById(R.id.cl_recommend).isShown());
        // the user switches to the home tab and back to quotes
        tap("Home");
        tap("Markets");
        seeInWatchlist("NMB");
        settleUntil(() -> !watchlist().findViewById(R.id.cl_recommend).isShown());
        // and on the next start of the main screen
        openQuotes();
        tap("自选");
        seeInWatchlist("NMB");
        settleUntil(() -> !watchlist().findViewById(R.id.cl_recommend).isShown());
    }

    // --- the stand-in ---

    private static int accounts;

    /**
     * Logs a fresh account of the stand-in in (SMS login) and stores it as the login screen does.
     * Each "path:id" (path coin, tickers or exchange) is put on its server watchlist first.
     */
    static String login(String... watched) throws IOException {
        String phone = "136" + String.format("%08d", (System.currentTimeMillis() / 10 + accounts++) % 100000000L);
        JsonObject data = smsLogin(phone);
        for (String w : watched) {
            String path = w.substring(0, w.indexOf(':'));
            String id = w.substring(w.indexOf(':') + 1);
            JsonObject saved = call("GET", "/api/new/v1/favorite/" + path + "/saveOne?_id=" + id, data.get("token").getAsString(), null);
            assertEquals(0, saved.get("code").getAsInt());
        }
        String token = storeLogin(data);
        idle();
        return token;
    }

    static JsonArray serverWatchlist(String token) throws IOException {
        return call("GET", "/api/new/v1/favorite/tickers", token, null).getAsJsonObject("data").getAsJsonArray("list");
    }

    static boolean serverWatchlistHas(String token, String id) {
        try {
            for (JsonElement e : serverWatchlist(token)) {
                if (id.equals(e.getAsJsonObject().get("_id").getAsString())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

}
