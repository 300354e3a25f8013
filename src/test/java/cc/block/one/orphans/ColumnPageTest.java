package cc.block.one.orphans;

import org.junit.Test;

import cc.block.one.activity.youxun.DAppDetailActivity;

/** X03: a column's page, opened by a READ_COLUMN chip with the column's _id. */
public class ColumnPageTest extends OrphanTestBase {

    @Test
    public void x03_showsTheColumnAndItsArticles() {
        DAppDetailActivity page = open(DAppDetailActivity.class, "_id", "a5b04c61b70976da3da7950b");
        waitFor(page, "Lin Qiao");
        waitFor(page, "Weekly on-chain review: Nimbus addresses hit a new high");
    }
}
