package cc.block.one.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.market.ExchangeActivity;
import cc.block.one.adapter.market.ExchangeCoinHistoryAdapter;
import cc.block.one.data.ExchangeCoinHistoryData;
import cc.block.one.dev.Finger;
import cc.block.one.fragment.exchange.ExchangeCoinHistoryFragment;
import cc.block.one.fragment.exchange.ExchangeRankHistoryFragment;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.UIHelper;

import com.androidkun.xtablayout.XTabLayout;

/** An exchange's page and its tabs: market, coins, profile, notices, tweets, rank. */
public class ExchangeDetailTest extends DetailTestBase {
    static final String NORTHGATE = "71fb078dde1d2a80201e95cb";

    /** Northgate's row in the quotes tab's spot exchanges, tapped. */
    ExchangeActivity openNorthgate() {
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        touch(waitText(root, "Spot(6)"));
        tapRow(root, R.id.rvContent, "Northgate", "北门交易所");
        return open(ExchangeActivity.class, started(main, ExchangeActivity.class));
    }

    /** Opens a tab by a touch on its label once the exchange's reply has built them. */
    static View tab(ExchangeActivity exchange, int index) {
        touchTab(exchange.findViewById(R.id.tablayout), exchange.findViewById(R.id.view_pager), index);
        return exchange.getWindow().getDecorView();
    }

    @Test
    public void exchangePageShowsFiguresTabsAndMarkets() {
        ExchangeActivity exchange = openNorthgate();
        View root = exchange.getWindow().getDecorView();
        waitText(root, zh() ? "北门交易所" : "Northgate");
        assertEquals("No.1", ((TextView) exchange.findViewById(R.id.tv_rank)).getText().toString());
        assertFalse("--".equals(((TextView) exchange.findViewById(R.id.tvReportTurnover)).getText().toString()));
        // market, coins, profile, notices, twitter, rank
        assertEquals(6, ((XTabLayout) exchange.findViewById(R.id.tablayout)).getTabCount());
        touch(waitText(root, "QTZ"));   // the base filter above the pairs, as a user narrows the list
        waitText(root, "/QTZ");
        // the heart, touched on its word, keeps the exchange on this phone, and a second touch lets it go
        View heart = (View) exchange.findViewById(R.id.btn_love).getParent();
        touch(findText(heart, exchange.getString(R.string.detail_favourite)));
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(NORTHGATE));
        touch(findText(heart, exchange.getString(R.string.detail_favourite)));
        assertFalse(LocalOptionalDao.getInstance().getIsByAdd(NORTHGATE));
        // the star's bar flips it by a touch on its word
        touch(findText(exchange.findViewById(R.id.ll_optional), exchange.getString(R.string.detail_watchlist)));
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(NORTHGATE));
        // the share icon in the header opens the share board
        touch(exchange.findViewById(R.id.btn_share));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    // a heart kept on an earlier visit shows on the next one, and one touch there lets it go
    @Test
    public void heartKeptEarlierIsLetGoOnTheNextVisit() {
        ExchangeActivity first = openNorthgate();
        waitText(first.getWindow().getDecorView(), zh() ? "北门交易所" : "Northgate");
        touch(findText((View) first.findViewById(R.id.btn_love).getParent(), first.getString(R.string.detail_favourite)));
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(NORTHGATE));
        ExchangeActivity again = open(ExchangeActivity.class, first.getIntent());
        waitText(again.getWindow().getDecorView(), zh() ? "北门交易所" : "Northgate");
        touch(findText((View) again.findViewById(R.id.btn_love).getParent(), again.getString(R.string.detail_favourite)));
        assertFalse(LocalOptionalDao.getInstance().getIsByAdd(NORTHGATE));
    }

    // text measured as on a phone, so a row wider than the screen squeezes or loses its last values
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coinsTabListsTheCoinsTheExchangeListed() {
        ExchangeActivity exchange = openNorthgate();
        View root = tab(exchange, 1);
        row(root, R.id.recycler_view, "Marrow");
        View kestrel = row(root, R.id.recycler_view, "Kestrel");
        View page = fragment(exchange, ExchangeCoinHistoryFragment.class).getView();
        // each value is in sight on one line under its header's word: volume, share, since listing, listing time
        int[][] columns = {{R.id.tv_volume, R.id.tv_price}, {R.id.tv_percent, R.id.tv_change1d},
                {R.id.tv_change, R.id.tv_change}, {R.id.tv_time, R.id.tv_time}};
        for (int[] column : columns) {
            TextView value = kestrel.findViewById(column[0]);
            View head = page.findViewById(column[1]);
            touch(value);
            int[] at = new int[2];
            int[] word = new int[2];
            value.getLocationOnScreen(at);
            head.getLocationOnScreen(word);
            int middle = word[0] + head.getWidth() / 2;
            assertTrue(Finger.name(value), value.getLineCount() == 1 && at[0] < middle && middle < at[0] + value.getWidth());
        }
        // the arrows sort the coins by their rise since listing, then by volume, the largest first
        List<ExchangeCoinHistoryData.ListBean> coins =
                ((ExchangeCoinHistoryAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getDataList();
        for (int arrow : new int[]{R.id.ivSortTime, R.id.ivSortChange, R.id.ivSortChange1d}) {
            assertNotNull(((ImageView) page.findViewById(arrow)).getDrawable());
        }
        touch(page.findViewById(R.id.ivSortChange));
        waitUntil(() -> coins.size() > 1 && coins.get(0).getRise() >= coins.get(1).getRise()
                && coins.get(0).getRise() >= coins.get(coins.size() - 1).getRise());
        touch(page.findViewById(R.id.ivSortChange1d));
        waitUntil(() -> coins.size() > 1 && volume(coins.get(0)) >= volume(coins.get(coins.size() - 1))
                && volume(coins.get(0)) >= volume(coins.get(1)));
    }

    static double volume(ExchangeCoinHistoryData.ListBean coin) {
        return Double.parseDouble(coin.getVolume());
    }

    @Test
    public void profileTabDescribesTheExchange() {
        View root = tab(openNorthgate(), 2);
        waitUntil(() -> shows(root, zh() ? "北门交易所是一家现货交易所。" : "Northgate is a spot exchange."));
        // the stats rows under the description
        waitText(root, "交易对数量");
    }

    @Test
    public void noticesTabListsTheExchangesAnnouncements() {
        ExchangeActivity exchange = openNorthgate();
        View root = tab(exchange, 3);
        tapRow(root, R.id.recy_news, "Northgate will list Ember (EMB)");
        Intent article = started(exchange, WebNoHeadActivity.class);
        // the app links each notice to its article page on the news site
        assertEquals(domain + "/news/8d27b378c510ee2116924d75?isApp=true", article.getStringExtra("url"));
        assertTrue(findText(root, "Nimbus futures are now live on Bluefin") == null);
    }

    @Test
    public void twitterTabShowsTheExchangesTweetsWithTranslation() {
        SharedPreferences.getInstance().putString("Language_setting", "zh");
        View root = tab(openNorthgate(), 4);
        View row = row(root, R.id.recycler_view, "Kestrel (KST) spot trading opens on Northgate today.");
        // only the exchange's own tweets
        assertNull(findText(root, "Long term I still like Nimbus. Short term nobody knows."));
        touch(row.findViewById(R.id.tv_translate));
        waitText(root, "Kestrel (KST) 现货交易今日在 Northgate 开放。");
    }

    @Test
    public void rankTabLoadsTheRankChart() throws Exception {
        ExchangeActivity exchange = openNorthgate();
        tab(exchange, 5);
        View page = fragment(exchange, ExchangeRankHistoryFragment.class).getView();
        assertEquals("file:///android_asset/exchangeChart.html", loadedUrl(page.findViewById(R.id.x5WebView)));
        // the loaded page is handed the data host, which has the exchange's 30 days of volume and rank it draws
        JsonObject chart = createArgument(shadowOf(pageFinished(page.findViewById(R.id.x5WebView))).getLastEvaluatedJavascript());
        assertEquals(30, asked(chart, "exchange_trend?range=30&exchange=" + chart.get("exchange").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void websiteRowOpensTheExchangesSiteInTheApp() {
        ExchangeActivity exchange = openNorthgate();
        waitUntil(() -> "No.1".contentEquals(((TextView) exchange.findViewById(R.id.tv_rank)).getText()));
        touch(exchange.findViewById(R.id.tv_number_webite));
        Intent intent = started(exchange, WebActivity.class);
        assertEquals("https://www.northgate.exchange.example", intent.getStringExtra("url"));
        assertEquals("Northgate", intent.getStringExtra("title"));
        assertEquals("1", intent.getStringExtra("type"));
        WebActivity web = open(WebActivity.class, intent);
        X5WebView page = web.findViewById(R.id.webView);
        // the page is asked for in the app's theme
        assertEquals("https://www.northgate.exchange.example?theme=light",
                shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void anUnknownExchangeGetsNoTabsAndItsWebsiteRowDoesNothing() {
        MainActivity main = openMain();
        UIHelper.showExchangegActivity(main, "no-such-exchange", "no-such-exchange", "000000000000000000000000");
        ExchangeActivity exchange = open(ExchangeActivity.class, started(main, ExchangeActivity.class));
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(0, ((XTabLayout) exchange.findViewById(R.id.tablayout)).getTabCount());
        touch(exchange.findViewById(R.id.tv_number_webite));
        assertTrue(org.robolectric.Shadows.shadowOf(exchange).getNextStartedActivity() == null);
    }
}
