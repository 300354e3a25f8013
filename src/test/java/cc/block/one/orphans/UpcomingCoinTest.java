package cc.block.one.orphans;

import org.junit.Test;

import cc.block.one.activity.market.UpcomingNewsCoinActivity;

/** X08: an upcoming coin's page, opened with the extras UIHelper.showUpcomingNewsCoinActivity puts. */
public class UpcomingCoinTest extends OrphanTestBase {

    @Test
    public void x08_showsTheCoinsHeader() {
        UpcomingNewsCoinActivity coin = open(UpcomingNewsCoinActivity.class, "id", "nimbus", "symbol", "NMB");
        waitFor(coin, "( Nimbus )");
    }
}
