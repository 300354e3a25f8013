package cc.block.one.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.activity.market.UpcomingNewsCoinActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.market.CoinAdapter;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.DetailCoin;
import cc.block.one.fragment.newCoins.CoinAnalysFragment;
import cc.block.one.fragment.newCoins.CoinBasicFragment;
import cc.block.one.fragment.newCoins.CoinMarketFragment;
import cc.block.one.tool.UIHelper;
import stubserver.Store;
import stubserver.StubServer;

/** A coin's page: header with live price, chart, and its four tabs. */
public class CoinDetailTest extends DetailTestBase {

    /** The coin's row on the quotes tab (market cap), tapped. */
    NewsCoinActivity openCoin(String symbol) {
        MainActivity main = openMain();
        // the quotes tab shows prices once the exchange rates are in
        waitUntil(() -> MainApplication.getMapRateList() != null && !MainApplication.getMapRateList().isEmpty());
        tapRow(main.getWindow().getDecorView(), R.id.recycleview, symbol);
        return open(NewsCoinActivity.class, started(main, NewsCoinActivity.class));
    }

    static View tab(NewsCoinActivity coin, int index) {
        touchTab(coin.findViewById(R.id.tablayout), coin.findViewById(R.id.hd_vp), index);
        return coin.getWindow().getDecorView();
    }

    @Test
    public void coinPageShowsTheCoinWithItsChartAndFollowsTheLivePrice() throws Exception {
        NewsCoinActivity coin = openCoin("NMB");
        TextView title = coin.findViewById(R.id.tv_head_title);
        waitUntil(() -> title.getText().toString().startsWith("NMB("));
        assertEquals("NMB(雨云币)", title.getText().toString());
        assertEquals("file:///android_asset/coinChart.html", loadedUrl(coin.findViewById(R.id.webview)));
        // the chart page, ready, is handed the data host, which has the coin's price over the week it draws
        coin.loaded();
        idle();
        JsonObject chart = createArgument(loadedUrl(coin.findViewById(R.id.webview)));
        assertEquals(169, asked(chart, "price_history?range=168&coin_id=" + chart.get("coin_id").getAsString()).getAsJsonArray().size());
        TextView price = coin.findViewById(R.id.tv_price);
        String first = price.getText().toString();
        assertNotEquals("--", first);
        // the price socket pushes a new price every two seconds
        waitUntil(() -> !price.getText().toString().equals(first));
        // the star flips by a touch on its icon
        tapIcon(coin.findViewById(R.id.image_optional));
        assertEquals(coin.getString(R.string.market_optional_delect_hint),
                ((TextView) coin.findViewById(R.id.tv_addoptinonal)).getText().toString());
        // the more-prices row opens the dialog of the coin's figures
        touch(coin.findViewById(R.id.rela_more));
        android.app.Dialog more = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(more != null && more.isShowing() && more.findViewById(R.id.tv_number_high) != null);
        // each figure stands in its row after its label, on the dialog's own opaque ground
        int[] figures = {R.id.tv_number_high, R.id.tv_number_low, R.id.tv_number_inflow, R.id.tv_number_outflow,
                R.id.ll_main_netflow, R.id.tv_number_volum, R.id.tv_trunover, R.id.tv_supple, R.id.tv_total_supple,
                R.id.tv_Circulationrate, R.id.tv_number_markrtcap, R.id.tv_percent_map};
        for (int id : figures) {
            View label = ((ViewGroup) more.findViewById(id).getParent()).getChildAt(0);
            assertTrue(label.isShown() && label instanceof TextView && label.getId() == View.NO_ID
                    && ((TextView) label).getText().length() > 0);
        }
        View ground = more.findViewById(R.id.tv_number_high);
        while (ground.getBackground() == null) {
            ground = (View) ground.getParent();
        }
        assertEquals(PixelFormat.OPAQUE, ground.getBackground().getOpacity());
        // the coin's day flows, and its market cap level under its word
        for (int id : new int[]{R.id.tv_number_inflow, R.id.tv_number_outflow, R.id.tv_number_main_netflow}) {
            assertNotEquals("--", ((TextView) more.findViewById(id)).getText().toString());
        }
        assertEquals("Level: 1", ((TextView) more.findViewById(R.id.tv_lever_marketcap)).getText().toString());
        more.dismiss();
        // the alert and add-asset bars ask a guest to log in first
        touch(coin.findViewById(R.id.ll_waring));
        started(coin, MineLoginActivity.class);
        touch(coin.findViewById(R.id.ll_add_assets));
        started(coin, MineLoginActivity.class);
    }

    @Test
    public void morePricesOpenWithAnEmptyTotalSupplyAndVolume() throws Exception {
        // the server knows the coin's circulating supply but answers an empty total supply and volume
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        JsonObject nimbus = ((Store) store.get(null)).find("coins", "id", "nimbus");
        JsonElement kept = nimbus.get("supple"), keptVolume = nimbus.get("volume_ex");
        nimbus.addProperty("supple", "");
        nimbus.addProperty("volume_ex", "");
        try {
            NewsCoinActivity coin = openCoin("NMB");
            TextView title = coin.findViewById(R.id.tv_head_title);
            waitUntil(() -> title.getText().toString().startsWith("NMB("));
            // the header shows no turnover but still the market cap after it
            assertEquals("--", ((TextView) coin.findViewById(R.id.tv_change)).getText().toString());
            String cap = ((TextView) coin.findViewById(R.id.tv_market_cap)).getText().toString();
            assertTrue(!cap.isEmpty() && !cap.equals("--"));
            touch(coin.findViewById(R.id.rela_more));
            android.app.Dialog more = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(more != null && more.isShowing());
            assertEquals("--", ((TextView) more.findViewById(R.id.tv_Circulationrate)).getText().toString());
            assertEquals("--", ((TextView) more.findViewById(R.id.tv_trunover)).getText().toString());
        } finally {
            nimbus.add("supple", kept);
            nimbus.add("volume_ex", keptVolume);
        }
    }

    @Test
    public void marketsTabListsWhereTheCoinTradesAndOpensAPair() {
        NewsCoinActivity coin = openCoin("NMB");
        View root = tab(coin, 0);
        waitText(root, "/QTZ");
        RecyclerView list = fragment(coin, CoinMarketFragment.class).getView().findViewById(R.id.recycleview);
        waitUntil(() -> rows(list) == 3 && list.findViewHolderForAdapterPosition(0) != null);
        // a touch on the row once the page is scrolled up to the tab, as the user's finger gives
        coin.findViewById(R.id.scroll_view).scrollBy(0, 10000);
        tapIcon(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_volume));
        assertEquals("f20ec2a96eaac92d040b68b8", started(coin, TransactionPairsActivity.class).getStringExtra("_id"));
        // the change header sorts the markets by their change, falling, then rising
        List<BlockccTicker.TickersBean> rows = ((CoinAdapter) list.getAdapter()).getDataList();
        for (int sign : new int[]{-1, 1}) {
            BlockccTicker.TickersBean before = rows.get(0);
            touch(fragment(coin, CoinMarketFragment.class).getView().findViewById(R.id.llayout_rate));
            waitUntil(() -> rows.size() == 3 && rows.get(0) != before   // the answer to this click
                    && sign * Double.parseDouble(rows.get(0).getChange1d()) <= sign * Double.parseDouble(rows.get(1).getChange1d())
                    && sign * Double.parseDouble(rows.get(1).getChange1d()) <= sign * Double.parseDouble(rows.get(2).getChange1d()));
        }
    }

    @Test
    public void analysisTabLoadsTheAnalysisPageWithTheCoinsFigures() throws Exception {
        NewsCoinActivity coin = openCoin("NMB");
        tab(coin, 1);
        View page = fragment(coin, CoinAnalysFragment.class).getView();
        // the coin's reply rebuilds the page; the first analysis tab shows the price changes
        waitUntil(() -> first(page, com.tencent.smtt.sdk.WebView.class) != null
                && "file:///android_asset/fund.html".equals(loadedUrl(first(page, com.tencent.smtt.sdk.WebView.class))));
        // the six analysis sub-tabs stay on screen above the page
        RecyclerView tabs = page.findViewById(R.id.rv_tab);
        waitUntil(() -> tabs.isShown() && tabs.getHeight() > 0 && tabs.getChildCount() > 0);
        assertEquals(6, rows(tabs));
        // the page's script asks for the address menu through the web view's bridge, on the bridge's own thread
        Object bridge = shadowOf((android.webkit.WebView) first(page, com.tencent.smtt.sdk.WebView.class).getView())
                .getJavascriptInterface("JsToAndroid");
        Thread script = new Thread(() -> ((CoinAnalysFragment) bridge).showAddress("0x5f1c"));
        script.start();
        script.join();
        idle();
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu != null && menu.isShowing());
        assertEquals("地址", shadowOf(menu).getTitle().toString());
    }

    @Test
    public void upcomingCoinsBasicsShowNoIcoReturnWithoutAnIcoPrice() throws Exception {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingNewsCoinActivity.class).putExtra("id", "nimbus").putExtra("symbol", "NMB"));
        CoinBasicFragment basics = fragment(coin, CoinBasicFragment.class);
        waitUntil(() -> shows(basics.getView(), "支付") || shows(basics.getView(), "Payments"));
        // the coin as the server answers it, with a public sale whose USD price is not known, then is 0
        JsonObject answer = call("GET", "/api/new/v1/coin/get?coin=nimbus", null, null).getAsJsonObject("data");
        TextView icoReturn = basics.getView().findViewById(R.id.tv_ICO_NetRate_Of_Return);
        for (String usd : new String[]{null, "0"}) {
            JsonObject ico = new JsonObject();
            ico.addProperty("usd_price", usd);
            answer.add("ico", ico);
            basics.showData(new Gson().fromJson(answer, DetailCoin.class));
            assertEquals("--", icoReturn.getText().toString());
        }
    }

    @Test
    public void upcomingCoinsBasicsShowTheRestWithoutCirculatingSupplyOrVolume() throws Exception {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingNewsCoinActivity.class).putExtra("id", "nimbus").putExtra("symbol", "NMB"));
        CoinBasicFragment basics = fragment(coin, CoinBasicFragment.class);
        waitUntil(() -> shows(basics.getView(), "支付") || shows(basics.getView(), "Payments"));
        // the coin as the server answers it, without its circulating supply, then without its volume, on 5 or 6 exchanges:
        // the rate that needs it shows "- -" and the figures after it are shown
        String[] fields = {"available_supply", "volume_ex"};
        int[] rates = {R.id.tv_circulation_rate, R.id.tv_turnover_rate};
        for (int i = 0; i < fields.length; i++) {
            JsonObject answer = call("GET", "/api/new/v1/coin/get?coin=nimbus", null, null).getAsJsonObject("data");
            answer.remove(fields[i]);
            answer.addProperty("ex_num", "" + (5 + i));
            basics.showData(new Gson().fromJson(answer, DetailCoin.class));
            assertEquals("- -", ((TextView) basics.getView().findViewById(rates[i])).getText().toString());
            assertEquals("" + (5 + i), ((TextView) basics.getView().findViewById(R.id.tv_number_of_boarding_exchanges)).getText().toString());
        }
    }

    @Test
    public void newsTabListsArticlesAboutTheCoin() {
        NewsCoinActivity coin = openCoin("NMB");
        View root = tab(coin, 2);
        waitText(root, "Nimbus climbs back above 41,000 as volumes return");
        assertTrue(findText(root, "Quartz core developers publish the 2.0 upgrade schedule") == null);
    }

    @Test
    public void profileTabShowsTheCoinsOverviewAndLinks() {
        NewsCoinActivity coin = openCoin("NMB");
        View root = tab(coin, 3);
        waitUntil(() -> shows(root, zh() ? "雨云币（NMB）是一种在 2 家交易所交易的数字货币"
                : "Nimbus (NMB) is a digital currency traded on 2 exchanges."));
        waitText(root, "https://nimbus.coin.example");
        // the overview grid lays out every row: none waits behind a swipe inside it
        RecyclerView overview = root.findViewById(R.id.rvAbstract);
        assertEquals(overview.getAdapter().getItemCount(), overview.getChildCount());
    }

    @Test
    public void aCoinTheServerDoesNotKnowLeavesTheHeaderEmpty() {
        MainActivity main = openMain();
        UIHelper.showNewsCoinActivity(main, "no-such-coin", "NSC");
        NewsCoinActivity coin = open(NewsCoinActivity.class, started(main, NewsCoinActivity.class));
        View root = tab(coin, 3);
        idle();
        TextView title = coin.findViewById(R.id.tv_head_title);
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals("", title.getText().toString());
        assertTrue(findText(root, "https://nimbus.coin.example") == null);
    }
}
