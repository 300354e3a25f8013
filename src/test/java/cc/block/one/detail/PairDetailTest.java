package cc.block.one.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.WebLandscapeActivity;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.fragment.newCoins.TransactionDepthFragment;

/** A trading pair: header, k-line page, order book, latest trades, book and handicap tabs. */
public class PairDetailTest extends DetailTestBase {
    static final String PBL_USDA = "4cc9df19b555034465fda797";
    static final String SFN_QTZ = "f5c3bb2d87f73950fd3f61c5";

    /** The pair page as a market row opens it (CoinMarketFragment, ExchangeMarketFragment). */
    TransactionPairsActivity openPair(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionPairsActivity.class);
        intent.putExtra("_id", id);
        return open(TransactionPairsActivity.class, intent);
    }

    // on a pair quoted in another coin than the dollar
    @Test
    public void pairPageShowsPricesKLineOrderBookAndTrades() throws Exception {
        openMain();   // the exchange rates the header converts with come in at start, as a user reaches the pair
        waitUntil(() -> MainApplication.getMapRateList() != null && !MainApplication.getMapRateList().isEmpty());
        TransactionPairsActivity pair = openPair(SFN_QTZ);
        View root = pair.getWindow().getDecorView();
        waitText(root, "SFN/QTZ");
        assertEquals("Northgate", ((TextView) pair.findViewById(R.id.tv_subhead)).getText().toString());
        assertEquals("file:///android_asset/klineApp.html", loadedUrl(pair.findViewById(R.id.web_klineView)));
        // the loaded k-line page is handed the data host, which has the pair's hourly candles it draws
        JsonObject chart = createArgument(loadedUrl(pageFinished(pair.findViewById(R.id.web_klineView))));
        assertEquals(48, asked(chart, "kline?type=1h&range=48&market=" + chart.get("market").getAsString()
                + "&symbol_pair=" + chart.get("symbol_pair").getAsString()).getAsJsonArray().size());
        RecyclerView book = pair.findViewById(R.id.recycler_view_order);
        // the share row, then ten bid/ask levels
        waitUntil(() -> rows(book) == 11);
        ViewPager tabs = pair.findViewById(R.id.view_pager);
        waitUntil(() -> shows(tabs, ":"));   // latest trades carry their time
        // the header's prices (the live ones by now too) are dollars, within the day's high and low; the high and
        // low are those of the page's opening, which a live price seconds later may pass by a little
        for (int id : new int[]{R.id.tv_price, R.id.tv_buyprice, R.id.tv_sellprice}) {
            assertTrue(number(pair, R.id.tv_lowprice) * 0.99 <= number(pair, id) && number(pair, id) <= number(pair, R.id.tv_highprice) * 1.01);
        }
        touchTab(pair.findViewById(R.id.tab_layout), tabs, 1);
        waitUntil(() -> shows(tabs, "%"));   // book: buy and sell shares
        // and the depth chart's page the pair's order book
        JsonObject depth = createArgument(loadedUrl(pageFinished(fragment(pair, TransactionDepthFragment.class).getView().findViewById(R.id.x5_web_view))));
        assertEquals(50, asked(depth, "depth?limit=50&market=" + depth.get("market").getAsString()
                + "&symbol_pair=" + depth.get("symbol_pair").getAsString()).getAsJsonObject().getAsJsonArray("bids").size());
        touchTab(pair.findViewById(R.id.tab_layout), tabs, 3);
        waitUntil(() -> ((TextView) pair.findViewById(R.id.tv_Commission)).length() > 0);
        // the order book's values the page has none of stay blank beside their labels
        for (int id : new int[]{R.id.tv_VolumeRatio, R.id.tv_SpeedUp, R.id.tv_turnoverrate}) {
            assertEquals("", ((TextView) pair.findViewById(id)).getText().toString());
        }
        // the star flips by a touch on its icon
        tapIcon(pair.findViewById(R.id.iv_addoptinonal));
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(SFN_QTZ));
        idle();   // a second click in the same moment is dropped as a double tap
        tapIcon(pair.findViewById(R.id.iv_addoptinonal));
        assertFalse(LocalOptionalDao.getInstance().getIsByAdd(SFN_QTZ));
        // the add-asset bar asks a guest to log in first
        touch(pair.findViewById(R.id.ll_add_assets));
        started(pair, MineLoginActivity.class);
    }

    static double number(TransactionPairsActivity pair, int id) {
        return Double.parseDouble(((TextView) pair.findViewById(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void chartFullScreenOpensTheLandscapeChart() throws Exception {
        TransactionPairsActivity pair = openPair(PBL_USDA);
        waitText(pair.getWindow().getDecorView(), "PBL/USDA");
        try (InputStream page = pair.getAssets().open("klineApp.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function create(") && html.contains("JsToAndroid.fullscreen()"));
        }
        pair.fullscreen();   // what the page's full-screen button calls
        Intent intent = started(pair, WebLandscapeActivity.class);
        String url = "https://m.kline-charts.example/kline?symbol=northgate_PBL_USDA&locale=" + MainApplication.getLanguage();
        assertEquals(url, intent.getStringExtra("url"));
        WebLandscapeActivity chart = open(WebLandscapeActivity.class, intent);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, chart.getRequestedOrientation());
        assertEquals(url, loadedUrl(chart.findViewById(R.id.webView)));
    }

    @Test
    public void anUnknownPairShowsNothingAndCannotBeStarred() {
        TransactionPairsActivity pair = openPair("000000000000000000000000");
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals("", ((TextView) pair.findViewById(R.id.tv_title)).getText().toString());
        assertNull(((RecyclerView) pair.findViewById(R.id.recycler_view_order)).getAdapter());
        touch(pair.findViewById(R.id.ll_addOption));
        assertFalse(LocalOptionalDao.getInstance().getIsByAdd("000000000000000000000000"));
    }
}
