package cc.block.one.orphans;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cc.block.one.R;
import cc.block.one.activity.youxun.DAppDetailActivity;

/** A column's page, opened by a READ_COLUMN chip with the column's _id. */
public class ColumnPageTest extends OrphanTestBase {

    // text measured as on a phone, so the header sits under the title bar as it does there; the like is counted
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheColumnAndItsArticles() throws Exception {
        loginNewAccount();
        DAppDetailActivity page = open(DAppDetailActivity.class, "_id", "a5b04c61b70976da3da7950b");
        waitFor(page, "subscribers");
        waitFor(page, "Weekly on-chain review: Nimbus addresses hit a new high");
        TextView counts = page.findViewById(R.id.tv_popularity);
        String before = counts.getText().toString();
        touch(page.findViewById(R.id.rela_love));
        waitUntil(() -> !before.equals(counts.getText().toString()));
    }
}
