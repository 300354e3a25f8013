package cc.block.one.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.R;
import cc.block.one.activity.WebActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.market.ExchangeActivity;
import cc.block.one.fragment.exchange.ExchangeRankHistoryFragment;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.UIHelper;

import com.androidkun.xtablayout.XTabLayout;

/** An exchange's page and its tabs: market, coins, profile, notices, tweets, rank (J43–J49). */
public class ExchangeDetailTest extends DetailTestBase {
    static final String NORTHGATE = "71fb078dde1d2a80201e95cb";

    static ExchangeActivity openExchange(String name) {
        UIHelper.showExchangegActivity(RuntimeEnvironment.getApplication(), name, name, NORTHGATE);
        return launch(ExchangeActivity.class, started(ExchangeActivity.class));
    }

    static View tab(ExchangeActivity exchange, int index) {
        ((ViewPager) exchange.findViewById(R.id.view_pager)).setCurrentItem(index);
        idle();
        return exchange.getWindow().getDecorView();
    }

    // J43
    @Test
    public void exchangePageShowsFiguresTabsAndMarkets() {
        ExchangeActivity exchange = openExchange("northgate");
        View root = exchange.getWindow().getDecorView();
        waitText(root, zh() ? "北门交易所" : "Northgate");
        assertEquals("No.1", ((TextView) exchange.findViewById(R.id.tv_rank)).getText().toString());
        assertFalse("--".equals(((TextView) exchange.findViewById(R.id.tvReportTurnover)).getText().toString()));
        // market, coins, profile, notices, twitter, rank
        assertEquals(6, ((XTabLayout) exchange.findViewById(R.id.tablayout)).getTabCount());
        waitText(root, "/QTZ");
        exchange.findViewById(R.id.ll_optional).performClick();
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(NORTHGATE));
    }

    // J44
    @Test
    public void coinsTabListsTheCoinsTheExchangeListed() {
        View root = tab(openExchange("northgate"), 1);
        waitText(root, "Marrow");
        waitText(root, "Kestrel");
    }

    // J45
    @Test
    public void profileTabDescribesTheExchange() {
        View root = tab(openExchange("northgate"), 2);
        waitUntil(() -> showsPart(root, zh() ? "北门交易所是一家现货交易所。" : "Northgate is a spot exchange."));
    }

    // J46
    @Test
    public void noticesTabListsTheExchangesAnnouncements() {
        ExchangeActivity exchange = openExchange("northgate");
        View root = tab(exchange, 3);
        View row = waitText(root, "Northgate will list Ember (EMB)");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent article = started(exchange, WebNoHeadActivity.class);
        assertEquals("https://notice.app.example/northgate/8d27b378c510ee2116924d75?isApp=true", article.getStringExtra("url"));
        assertTrue(findText(root, "Nimbus futures are now live on Bluefin") == null);
    }

    // J47
    @Test
    public void twitterTabShowsTheExchangesTweetsWithTranslation() {
        SharedPreferences.getInstance().putString("Language_setting", "zh");
        View root = tab(openExchange("northgate"), 4);
        View row = waitText(root, "Northgate lists two new pairs this week.");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_translate).performClick();
        waitText(root, "北门交易所本周上线两个新交易对。");
    }

    // J48
    @Test
    public void rankTabLoadsTheRankChart() {
        ExchangeActivity exchange = openExchange("northgate");
        tab(exchange, 5);
        View page = fragment(exchange, ExchangeRankHistoryFragment.class).getView();
        assertEquals("file:///android_asset/exchangeChart.html", loadedUrl(page.findViewById(R.id.x5WebView)));
    }

    // J49
    @Test
    public void websiteRowOpensTheExchangesSiteInTheApp() {
        ExchangeActivity exchange = openExchange("northgate");
        waitUntil(() -> "No.1".contentEquals(((TextView) exchange.findViewById(R.id.tv_rank)).getText()));
        exchange.findViewById(R.id.tv_number_webite).performClick();
        Intent intent = started(exchange, WebActivity.class);
        assertEquals("https://www.northgate.exchange.example", intent.getStringExtra("url"));
        assertEquals("Northgate", intent.getStringExtra("title"));
        assertEquals("1", intent.getStringExtra("type"));
    }

    @Test
    public void anUnknownExchangeGetsNoTabsAndItsWebsiteRowDoesNothing() {
        ExchangeActivity exchange = openExchange("no-such-exchange");
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(0, ((XTabLayout) exchange.findViewById(R.id.tablayout)).getTabCount());
        exchange.findViewById(R.id.tv_number_webite).performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(exchange).getNextStartedActivity() == null);
    }
}
