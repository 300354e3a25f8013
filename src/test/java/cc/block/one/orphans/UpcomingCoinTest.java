package cc.block.one.orphans;

import org.junit.Test;

import cc.block.one.R;
import cc.block.one.activity.market.UpcomingNewsCoinActivity;
import cc.block.one.tool.TimeUtils;

/** X08: an upcoming coin's page, opened with the extras UIHelper.showUpcomingNewsCoinActivity puts. */
public class UpcomingCoinTest extends OrphanTestBase {

    @Test
    public void x08_showsTheCoinsHeader() {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(coin, "( Nimbus )");
        // the listing date, from the coin's listing time in milliseconds
        waitFor(coin, coin.getString(R.string.coin_listing) + ": " + TimeUtils.timestampYMDDate("1547078400000"));
    }
}
