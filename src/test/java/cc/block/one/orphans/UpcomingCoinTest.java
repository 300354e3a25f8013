package cc.block.one.orphans;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.activity.market.UpcomingNewsCoinActivity;

/** X08: an upcoming coin's page, opened with the extras UIHelper.showUpcomingNewsCoinActivity puts. */
public class UpcomingCoinTest extends OrphanTestBase {

    @Test
    public void x08_showsTheCoinsHeader() {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(coin, "( Nimbus )");
    }

    // J45 exchange score, J84 asset card, J103 token distribution, X08 upcoming coin's chart: each local page
    // holds the create() its caller runs once it has loaded (a web view here runs no script).
    @Test
    public void localPagesHoldTheFunctionTheirCallersRun() throws Exception {
        for (String page : new String[]{"score.html", "assetDistribution.html", "projectPie.html", "JS/lineChart.html"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(page)) {
                assertTrue(page, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("function create("));
            }
        }
    }
}
