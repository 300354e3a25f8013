package cc.block.one.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.ItemSelectActivity;
import cc.block.one.activity.market.ConceptualPlateDetailsActivity;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

/** The quotes tab: groups, server-driven columns and the lists behind them. */
public class QuotesTabTest extends QuotesTestBase {

    // the group headers count the active coins, exchanges and contracts; each group shows its server columns
    @Test
    public void groupsShowTotalsAndServerColumns() {
        openQuotes();
        see("Coins(16)");
        see("Market cap");
        tap("Spot(6)");
        see("Fund flows");
        see("Northgate");
        tap("Futures(21)");
        see("All contracts");
        assertNull(findText(root(), "Market cap"));
    }

    // the market-cap column (the page the tab opens on) lists coins from the stand-in
    @Test
    public void marketCapListsCoins() {
        openQuotes();
        see("01");
        settleUntil(() -> rowWith(root(), "NMB", R.id.tv_price) != null);
        TextView price = rowWith(root(), "NMB", R.id.tv_price).findViewById(R.id.tv_price);
        String before = price.getText().toString();
        // the price socket pushes the coin's price every two seconds
        settleUntil(() -> !price.getText().toString().equals(before));
    }

    // the pushed prices come in on a phone set to a language that writes decimals with a comma
    @Test
    @Config(qualifiers = "de-rDE")
    public void pricesComeInOnAPhoneSetToGerman() {
        marketCapListsCoins();
    }

    // a touch on the price header sorts the coins by price, highest first, then lowest first, then highest again
    @Test
    public void priceHeaderSortsByTouch() throws Exception {
        openQuotes();
        see("01");
        View page = null;
        for (android.support.v4.app.Fragment f : quotes.getChildFragmentManager().getFragments()) {
            if (f instanceof cc.block.one.fragment.coin.MarketCapFragment && f.getView() != null) {
                page = f.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.recycleview);
        TextView priceHeader = page.findViewById(R.id.tv_price);
        for (String order : new String[] {"-1", "1", "-1"}) {
            String first = call("GET", "/api/new/v1/coin/listWithStaticES?sortType=price&size=1&orderby=" + order, null, null)
                    .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("symbol").getAsString();
            touch(priceHeader);
            settleUntil(() -> list.getChildCount() > 0
                    && first.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_symbol)).getText()));
        }
    }

    // the capital-flow column lists coins with their flows
    @Test
    public void capitalFlowListsCoins() {
        openQuotes();
        tap("Capital flow");
        see("TDL");
    }

    // every other ranking column fills from its own list
    @Test
    public void rankingColumnsFill() {
        openQuotes();
        String[][] columns = {{"Token platforms", "QTZ"}, {"IEO", "SLT"}, {"Turnover rate", "SFN"},
                {"All-time high", "NMB"}, {"Hot search", "HBR"}, {"24h gainers", "NMB"}, {"24h losers", "NMB"},
                {"24h volume", "NMB"}};
        for (String[] c : columns) {
            tap(c[0]);
            see(c[1]);
        }
        // 24h-volume rows take a line or two, so several show at once
        settleUntil(() -> rowWith(root(), "NMB", R.id.tv_volumeSize) != null);
        View volumeRow = rowWith(root(), "NMB", R.id.tv_volumeSize);
        assertTrue(volumeRow.getHeight() * 2 <= ((View) volumeRow.getParent()).getHeight());
        // the all-time-high column shows each coin's fall from its high (a fraction in the answer) as a percent
        tap("All-time high");
        settleUntil(() -> texts(root(), new ArrayList<>()).stream().anyMatch(t -> t.matches("-3\\d\\.\\d\\d%")));
    }

    // a column page whose view is taken down and made again (the page kept, as a pager may) lists its rows again;
    // a currency picked while its view is down reaches no view of it
    @Test
    public void columnPagesListAgainWhenTheirViewIsMadeAgain() {
        openQuotes();
        tap("Token platforms");
        tap("IEO");
        remakeView(cc.block.one.fragment.coin.MarketIEOFragment.class, "SLT");
        tap("24h volume");
        remakeView(cc.block.one.fragment.homepage.HomePageDealChartsFragment.class, "NMB");
        tap("Futures(21)");
        remakeView(cc.block.one.fragment.coin.MarketContractFragment.class, "/USD");
    }

    /** Takes the shown page's view down, picks the current currency in the rate popup, makes the view again and waits for the text in it. */
    void remakeView(Class<? extends android.support.v4.app.Fragment> type, String text) {
        android.support.v4.app.Fragment page = null;
        for (android.support.v4.app.Fragment f : quotes.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().getGlobalVisibleRect(new android.graphics.Rect())) {
                page = f;
            }
        }
        android.support.v4.app.Fragment shown = page;
        settleUntil(() -> shownText(shown.getView(), text) != null);
        quotes.getChildFragmentManager().beginTransaction().detach(shown).commitNow();
        TextView rate = activity.findViewById(R.id.tv_setting);
        touch(rate);
        touch(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), rate.getText().toString()));
        quotes.getChildFragmentManager().beginTransaction().attach(shown).commitNow();
        settleUntil(() -> shownText(shown.getView(), text) != null);
        for (org.robolectric.shadows.ShadowLog.LogItem log : org.robolectric.shadows.ShadowLog.getLogsForTag("EventBus")) {
            assertTrue(log.msg, !log.msg.contains(type.getName()));
        }
    }

    // the concept column lists sectors; a sector opens its coins
    @Test
    public void conceptSectorOpensItsCoins() {
        openQuotes();
        tap("Concepts");
        tap("存储(3)");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ConceptualPlateDetailsActivity.class.getName(), intent.getComponent().getClassName());
        open(ConceptualPlateDetailsActivity.class, intent);
        see("HBR");
    }

    // a coin column lists that coin's pairs across exchanges
    @Test
    public void coinColumnListsItsPairs() {
        openQuotes();
        tap("NMB");
        settleUntil(() -> findText(root(), "NMB/QTZ") != null || findText(root(), "/QTZ") != null);
    }

    // the exchange group opens on all exchanges ranked by volume
    @Test
    public void allExchangesRanked() {
        openQuotes();
        tap("Spot(6)");
        see("01");
        see("子午线交易所");
    }

    // exchange fund flows, and one exchange's pairs as a column
    @Test
    public void exchangeFlowsAndExchangeColumn() {
        openQuotes();
        tap("Spot(6)");
        tap("Fund flows");
        see("樱花交易所");
        tap("Northgate");
        // Northgate's page, not the bluefin page beside it, which lists GLC too
        settleUntil(() -> inSight(root(), "GLC") != null);
        View glc = inSight(root(), "GLC");
        while (!(glc.getParent() instanceof RecyclerView)) {
            glc = (View) glc.getParent();
        }
        RecyclerView pairs = (RecyclerView) glc.getParent();
        // the Price and 24h change headers sort the pairs, down then up; the changes follow the prices,
        // which move with the time, so the first by change is the stand-in's at the touch or after it
        String[][] firsts = {{"Price", "price", "-1"}, {"Price", "price", "1"}, {"24h change", "change1d", "-1"}, {"24h change", "change1d", "1"}};
        for (String[] header : firsts) {
            String before = firstNorthgatePair(header[1], header[2]);
            tap(header[0]);
            settleUntil(() -> pairs.getChildCount() > 0 && java.util.Arrays.asList(before, firstNorthgatePair(header[1], header[2]))
                    .contains(((TextView) pairs.getChildAt(0).findViewById(R.id.tv_exchange_coin)).getText().toString()));
        }
    }

    /** The coin of Northgate's first pair by the field, as the stand-in sorts them now (order "1" rising). */
    static String firstNorthgatePair(String field, String order) {
        try {
            return call("GET", "/api/new/v1/exchange/tickers?name=northgate&size=1&orderby=" + field + "&sortType=" + order, null, null)
                    .getAsJsonObject("data").getAsJsonArray("tickers").get(0).getAsJsonObject().get("coin_symbol").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // the contracts group lists contract tickers
    @Test
    public void contractsListed() throws Exception {
        openQuotes();
        tap("Futures(21)");
        settleUntil(() -> findText(root(), "NMB/USD Perpetual") != null);
        // contract rows take a line or two, so several show at once
        View contractRow = rowWith(root(), "NMB/USD Perpetual", R.id.tv_platform_price);
        assertTrue(contractRow.getHeight() * 2 <= ((View) contractRow.getParent()).getHeight());
        // an "All contracts" row shows its coin and quote currency, once that list has taken its answer
        settleUntil(() -> rowWith(root(), "NMB", R.id.tv_volume) != null);
        assertEquals("/USD", ((TextView) rowWith(root(), "NMB", R.id.tv_volume).findViewById(R.id.tv_currency)).getText().toString());
        // a contract row opens its pair page, priced
        settleUntil(() -> contractRow("NMB/USD Perpetual") != null);
        touch(contractRow("NMB/USD Perpetual"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionPairsActivity.class.getName(), intent.getComponent().getClassName());
        TransactionPairsActivity pair = open(TransactionPairsActivity.class, intent);
        settleUntil(() -> "NMB/USD Perpetual".contentEquals(((TextView) pair.findViewById(R.id.tv_title)).getText())
                && ((TextView) pair.findViewById(R.id.tv_price)).getText().length() > 0);
        // the quarterly contract of that coin on an exchange shows its own price, once its ticker socket has answered too
        activity = quotes.getActivity();
        RecyclerView list = (RecyclerView) contractRow("NMB/USD Perpetual").getParent();
        for (int i = 0; contractRow("NMB/USD Quarterly") == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        touch(contractRow("NMB/USD Quarterly"));
        Intent quarterly = shadowOf(activity).getNextStartedActivity();
        TextView price = open(TransactionPairsActivity.class, quarterly).findViewById(R.id.tv_price);
        settleUntil(() -> price.getText().length() > 0);
        String before = price.getText().toString();
        settleUntil(() -> !price.getText().toString().equals(before));
        String own = call("GET", "/api/new/v1/ticker/detail?_id=" + quarterly.getStringExtra("_id"), null, null)
                .getAsJsonObject("data").get("price").getAsString();
        double expected = Double.parseDouble(Utils.formatDoubleAutoForTarget(own, "USD", MainApplication.getGlobalRate()));
        assertEquals(expected, Double.parseDouble(price.getText().toString()), expected * 0.0005);
    }

    /** The All-contracts row on screen whose volume line names the contract, or null. */
    View contractRow(String contract) {
        List<TextView> volumes = new ArrayList<>();
        collect(root(), R.id.tv_volume, volumes);
        for (TextView v : volumes) {
            if (v.getText().toString().startsWith(contract + " ") && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                View row = v;
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        return null;
    }

    static void collect(View v, int id, List<TextView> out) {
        if (v.getId() == id && v instanceof TextView && v.isShown()) {
            out.add((TextView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    // the turnover header of a pair list switches every list between estimated and reported volume
    @Test
    public void switchReportedTurnover() {
        MainApplication.globalVolumeTpye = 0;
        openQuotes();
        tap("NMB");
        settleUntil(() -> inSight(root(), activity.getString(R.string.Estimated_turnover_24)) != null);
        touch(inSight(root(), activity.getString(R.string.Estimated_turnover_24)));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(popup.getContentView().findViewById(R.id.tv_volume_24));
        assertEquals(1, MainApplication.globalVolumeTpye);
        assertEquals(1, SharedPreferences.getInstance().getInt("globalVolumeTpye", 0));
        see(activity.getString(R.string.Report_turnover_24));
        MainApplication.globalVolumeTpye = 0;
    }

    // the settings icon opens the column editor with this group's columns; what the user changes there rebuilds the tabs
    @Test
    public void customiseColumns() {
        openQuotes();
        see("Market cap");
        FragmentActivity main = activity;
        touch(activity.findViewById(R.id.iv_setting));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ItemSelectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("coin", intent.getStringExtra("group"));
        ItemSelectActivity editor = open(ItemSelectActivity.class, intent);
        // the user drops "Capital flow" in edit mode, drags "IEO" before "Token platforms" and brings back the hidden QTZ column
        touch(editor.findViewById(R.id.tv_setting));
        settleUntil(() -> rowWith(root(), "Capital flow", R.id.iv_close) != null);
        touch(rowWith(root(), "Capital flow", R.id.iv_close).findViewById(R.id.iv_close));
        TextView ieo = see("IEO");
        drag(ieo, -((View) ieo.getParent()).getWidth() * 1.2f, 0);
        tap("QTZ");
        touch(editor.findViewById(R.id.iv_back));
        assertTrue(editor.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        activity = main;
        idle();
        see("Market cap");
        see("QTZ");
        assertNull(findText(root(), "Capital flow"));
        List<String> tabs = texts(main.findViewById(R.id.rv_tab), new ArrayList<>());
        assertEquals(tabs.indexOf("IEO") + 1, tabs.indexOf("Token platforms"));
    }

    // the contracts list refreshed (the market tab touched again) while its request fails takes a later refresh again
    @Test
    public void contractsRefreshAgainAfterAFailedRefresh() throws Exception {
        openQuotes();
        tap("Futures(21)");
        View page = quotes.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cc.block.one.fragment.coin.MarketContractFragment && f.getView() != null).findFirst().get().getView();
        settleUntil(() -> shownText(page, "/USD") != null);
        java.lang.reflect.Field store = stubserver.StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        com.google.gson.JsonObject futures = ((stubserver.Store) store.get(null)).file("quotes-futures").getAsJsonObject();
        com.google.gson.JsonElement tickers = futures.remove("tickers");
        try {
            touch(activity.findViewById(R.id.foot_bar_market));
            answersArrive();
            futures.add("tickers", new com.google.gson.JsonArray());
            frames(60);
            touch(activity.findViewById(R.id.foot_bar_market));
            settleUntil(() -> shownText(page, "/USD") == null);
        } finally {
            futures.add("tickers", tickers);
        }
    }

    // the new-coins list's online-time header opens the time-range sheet; the time picked there shows in the header
    @Test
    public void onlineTimeHeaderOpensTheTimeSheet() {
        FragmentActivity host = open(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new cc.block.one.fragment.coin.OnlineFragment()).commitNow();
        tap(activity.getString(R.string.uptime));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        touch(findText(sheet.getWindow().getDecorView(), activity.getString(R.string.SevenDaysAgo)));
        assertEquals(activity.getString(R.string.SevenDaysAgo), ((TextView) host.findViewById(R.id.tv_online_time)).getText().toString());
    }
}
