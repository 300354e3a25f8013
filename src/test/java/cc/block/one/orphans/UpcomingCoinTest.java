package cc.block.one.orphans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.R;
import cc.block.one.activity.market.UpcomingNewsCoinActivity;
import cc.block.one.fragment.newCoins.DynamicFragment;
import cc.block.one.tool.TimeUtils;

/** An upcoming coin's page, opened with the extras UIHelper.showUpcomingNewsCoinActivity puts. */
public class UpcomingCoinTest extends OrphanTestBase {

    @Test
    public void showsTheCoinsHeader() {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(coin, "( Nimbus )");
        // the listing date, from the coin's listing time in milliseconds
        waitFor(coin, coin.getString(R.string.coin_listing) + ": " + TimeUtils.timestampYMDDate("1547078400000"));
        // the basic tab's type: the coin's first concept (支付, Payments)
        waitUntil(() -> ((TextView) coin.findViewById(R.id.tv_type)).getText().toString().matches("支付|Payments"));
        // the updates tab lists the coin's news
        ViewPager pager = coin.findViewById(R.id.hd_vp);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3);
        touch(findText(coin.findViewById(R.id.tablayout), String.valueOf(pager.getAdapter().getPageTitle(3))));
        waitUntil(() -> pager.getCurrentItem() == 3);
        waitUntil(() -> coin.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DynamicFragment
                && f.getView() != null && shows(f.getView(), "Nimbus climbs back above 41,000")));
    }

    // a coin starred on an earlier visit shows its star on the next one, and one touch there unstars it
    @Test
    public void starKeptEarlierIsTakenOffOnTheNextVisit() {
        UpcomingNewsCoinActivity first = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(first, "( Nimbus )");
        touch(first.findViewById(R.id.ll_optional));
        UpcomingNewsCoinActivity again = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(again, "( Nimbus )");
        ImageView star = again.findViewById(R.id.image_optional);
        assertEquals(R.mipmap.yellowstar, shadowOf(star.getDrawable()).getCreatedFromResId());
        touch(again.findViewById(R.id.ll_optional));
        assertEquals(R.mipmap.coin_starline, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    // the exchange score, the asset card, the token distribution and an upcoming coin's chart: each local page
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
