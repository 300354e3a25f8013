package cc.block.one.orphans;

import android.view.View;

import org.junit.Test;

import cc.block.one.R;
import cc.block.one.activity.youxun.SearchYouXunActivity;

/** The news search, opened by a SEARCH recent-chip with its keyword under "data". */
public class NewsSearchTest extends OrphanTestBase {

    @Test
    public void searchesTheChipsKeywordAndShowsHotWords() {
        SearchYouXunActivity search = open(SearchYouXunActivity.class, "data", "custody");
        waitFor(search, "Regulators open consultation on exchange custody rules");
        waitFor(search, "Nimbus");
        // the keyword is a history row when the search opens again
        View history = open(SearchYouXunActivity.class).findViewById(R.id.recy_history);
        waitUntil(() -> shows(history, "custody"));
    }
}
