package cc.block.one.orphans;

import android.support.v4.view.ViewPager;

import org.junit.Test;

import cc.block.one.R;
import cc.block.one.activity.market.UpcomingNewsCoinActivity;
import cc.block.one.fragment.newCoins.DynamicFragment;
import cc.block.one.tool.TimeUtils;

/** X08: an upcoming coin's page, opened with the extras UIHelper.showUpcomingNewsCoinActivity puts. */
public class UpcomingCoinTest extends OrphanTestBase {

    @Test
    public void x08_showsTheCoinsHeader() {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(coin, "( Nimbus )");
        // the listing date, from the coin's listing time in milliseconds
        waitFor(coin, coin.getString(R.string.coin_listing) + ": " + TimeUtils.timestampYMDDate("1547078400000"));
        // the updates tab lists the coin's news
        ((ViewPager) coin.findViewById(R.id.hd_vp)).setCurrentItem(3);
        waitUntil(() -> coin.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DynamicFragment
                && f.getView() != null && shows(f.getView(), "Nimbus climbs back above 41,000")));
    }
}
