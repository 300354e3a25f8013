package cc.block.one.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import cc.block.one.Dao.SearchAllHistoryDao;
import cc.block.one.R;
import cc.block.one.activity.SearchActivity;
import cc.block.one.activity.market.ExchangeActivity;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.data.SearchAllHistoryData;
import cc.block.one.dev.Finger;
import cc.block.one.fragment.search.SearchAllExchangeFragment;
import cc.block.one.fragment.search.SearchAllInformationFragment;
import cc.block.one.fragment.search.SearchAllNewsFlashFragment;
import cc.block.one.fragment.search.SearchAllProjectFragment;
import cc.block.one.fragment.search.SearchQuotationFragment;
import stubserver.StubServer;

/** Search, opened from the news tab's search button. */
public class SearchTest extends NewsTestBase {

    /** The news tab's search button on the given sub-tab, then the search screen it starts. */
    private SearchActivity openSearch(String subTab) {
        openNewsTab(subTab);
        touch(main.findViewById(R.id.iv_search));
        Intent intent = started(main, SearchActivity.class);
        assertEquals(3, intent.getIntExtra("tabIndex", -1));
        return launch(SearchActivity.class, intent);
    }

    private static void type(SearchActivity search, String text) {
        type(search.findViewById(R.id.etInput), text);
    }

    // hot words from the stand-in, and a search kept in the history; once the query is emptied, the
    // hot words come back over the results and a touched one is searched.
    @Test
    public void hotWordsAndHistory() {
        SearchActivity search = openSearch("快讯");
        View panel = search.findViewById(R.id.nsvHistoryAndHotsearch);
        waitText(panel, "NMB");
        type(search, "Quartz");
        ((EditText) search.findViewById(R.id.etInput)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        boolean kept = false;
        for (SearchAllHistoryData item : SearchAllHistoryDao.getInstance().getHistroty()) {
            kept |= "Quartz".equals(item.getText());
        }
        assertTrue(kept);
        type(search, "");
        touch(waitText(panel, "NMB"));
        assertEquals("NMB", ((EditText) search.findViewById(R.id.etInput)).getText().toString());
        assertEquals(View.GONE, panel.getVisibility());
    }

    // coins matching the keyword (a row shows the symbol).
    @Test
    public void coinsMatchingTheKeyword() {
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvQuotes));
        type(search, "nim");
        View quotes = fragmentView(search, SearchQuotationFragment.class, null);
        waitText(quotes, "NMB");
        assertNull(findText(quotes, "QTZ"));
        // the filter chips: the second one is on screen beside the first
        RecyclerView chips = quotes.findViewById(R.id.rvCondition);
        waitUntil(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 1);
        View chipsSecond = chips.getLayoutManager().findViewByPosition(1);
        assertTrue(chipsSecond != null && chipsSecond.getRight() <= chips.getWidth());

        // a keyword with no result: "Nothing found" covers the last rows, opaque, and takes their touches
        View oldRow = findText(quotes, "NMB");
        type(search, "zzqx");
        View nothing = (View) waitText(quotes, search.getString(R.string.search_hint_nodata)).getParent();
        View list = quotes.findViewById(R.id.rlContent);
        assertEquals(list.getWidth(), nothing.getWidth());
        assertEquals(list.getHeight(), nothing.getHeight());
        assertNotNull(nothing.getBackground());
        assertEquals(PixelFormat.OPAQUE, nothing.getBackground().getOpacity());
        touch(oldRow);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertTrue(opened == null || !NewsCoinActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    // the coin chip touched while coins are shown, then the pair chip: the pairs are searched.
    @Test
    public void coinChipAgainThenPairChip() {
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvQuotes));
        type(search, "nim");
        View quotes = fragmentView(search, SearchQuotationFragment.class, null);
        waitText(quotes, "NMB");
        RecyclerView chips = quotes.findViewById(R.id.rvCondition);
        waitUntil(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 1);
        touch(chips.getLayoutManager().findViewByPosition(0));
        waitText(quotes, "NMB");
        touch(chips.getLayoutManager().findViewByPosition(1));
        waitText(quotes, "NMB/USDA");
    }

    // a coin row tapped just as a new answer for the keyword comes in, before the rows are laid out again: nothing opens.
    @Test
    public void coinRowTappedAsANewAnswerComesIn() throws Exception {
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvQuotes));
        type(search, "nim");
        View row = waitText(fragmentView(search, SearchQuotationFragment.class, null), "NMB");
        answersArrive();
        idle();
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(null)) { // the new answers wait until the keyword is typed
            type(search, "nimb");
        }
        answersArrive();
        assertNull(Finger.touch(row));
        idle();
        for (Intent opened; (opened = shadowOf(search).getNextStartedActivity()) != null; ) {
            assertTrue(opened.getComponent() == null || !NewsCoinActivity.class.getName().equals(opened.getComponent().getClassName()));
        }
    }

    // exchanges matching the keyword, then those trading the coin it names; a row opens its exchange.
    @Test
    public void exchangesMatchingTheKeyword() throws Exception {
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvExchange));
        type(search, "north");
        View exchanges = fragmentView(search, SearchAllExchangeFragment.class, null);
        waitText(exchanges, "Northgate");
        assertNull(findText(exchanges, "Bluefin"));
        answersArrive(); // the keyword's list of exchanges trading it has answered too, so it comes before the next one's
        type(search, "Nimbus");
        waitText(exchanges, "Altamira");
        answersArrive(); // both lists answered, so the row is touched as it stays
        touch(waitText(exchanges, "Altamira"));
        assertEquals("601de2b0671a5e4b2ea78695", started(search, ExchangeActivity.class).getStringExtra("_id"));
    }

    // coin projects matching the keyword; a logged-in user tracks one by its Track button.
    @Test
    public void projectsMatchingTheKeyword() throws Exception {
        storeLogin(smsLogin("13612340065"));
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvProject));
        type(search, "aurora");
        View projects = fragmentView(search, SearchAllProjectFragment.class, null);
        waitText(projects, "Aurora Grid");
        touch(waitText(projects, search.getString(R.string.Track)));
        waitText(projects, search.getString(R.string.Tracked));
    }

    // the network fails as the user pulls the projects down; pulled again, the list asks once more.
    @Test
    public void projectsPulledAgainAfterAFailedRefresh() throws Exception {
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvProject));
        type(search, "aurora");
        View row = waitText(fragmentView(search, SearchAllProjectFragment.class, null), "Aurora Grid");
        assertEquals(2, pullTwiceFirstFailing(row, "3"));
    }

    // the same for the exchanges, whose pull asks for both of its lists.
    @Test
    public void exchangesPulledAgainAfterAFailedRefresh() throws Exception {
        SearchActivity search = openSearch("News");
        touch(search.findViewById(R.id.tvExchange));
        type(search, "north");
        View row = waitText(fragmentView(search, SearchAllExchangeFragment.class, null), "Northgate");
        assertEquals(4, pullTwiceFirstFailing(row, "2", "10"));
    }

    /** Pulls the list down twice, the stand-in's search of those types failing the first time (the network down); how often it was asked. */
    private static int pullTwiceFirstFailing(View row, String... types) throws Exception {
        answersArrive();
        Map<String, StubServer.Handler> paths = stubPaths();
        String path = "GET " + StubServer.N2 + "query/search";
        StubServer.Handler answer = paths.get(path);
        AtomicInteger asked = new AtomicInteger();
        AtomicBoolean down = new AtomicBoolean(true);
        paths.put(path, r -> {
            if (Arrays.asList(types).contains(r.query.get("type"))) {
                asked.incrementAndGet();
                if (down.get()) {
                    throw new IOException("network down");
                }
            }
            return answer.handle(r);
        });
        try {
            for (int pull = 0; pull < 2; pull++) {
                assertNull(Finger.drag(row, 0, 300, false));
                answersArrive();
                idle();
                down.set(false);
            }
        } finally {
            paths.put(path, answer);
        }
        return asked.get();
    }

    // articles and flashes matching the keyword; emptying the query shows the hot words again and
    // leaves the results as they were.
    @Test
    public void articlesAndFlashesMatchingTheKeyword() {
        SearchActivity search = openSearch("News");
        type(search, "Kestrel");
        View articles = fragmentView(search, SearchAllInformationFragment.class, null);
        waitText(articles, "Kestrel audit finds no critical issues");
        assertNull(findText(articles, "Solstice mainnet launch moves to next quarter"));
        waitText(fragmentView(search, SearchAllNewsFlashFragment.class, null), "Sakura EX lists Kestrel");

        type(search, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.nsvHistoryAndHotsearch).getVisibility());
        waitText(articles, "Kestrel audit finds no critical issues");
    }
}
