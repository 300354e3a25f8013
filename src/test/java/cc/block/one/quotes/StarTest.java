package cc.block.one.quotes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.activity.optional.CoinQuickAddActivity;
import cc.block.one.activity.optional.ExchangeQuickAddActivity;
import cc.block.one.adapter.search.SearchAllQuotationAdapter;
import cc.block.one.data.SearchAllQuotationAdapterData;

/** Quick-add screens and the star on detail screens, for a guest and for a logged-in user. */
public class StarTest extends QuotesTestBase {
    static final String NMB = WatchlistTest.NMB;
    static final String GLC = "3987737e5b2f7d900aec0178";
    static final String GLC_USDA_NORTHGATE = "180310b71bee1febb5d9108e";

    static String exchangesOf(String token) {
        try {
            return WatchlistTest.call("GET", "/api/new/v1/favorite/exchange/names", token, null).toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The add star in the first row of a result list that shows the text. */
    View starOfRowWith(String text) {
        settleUntil(() -> rowWith(root(), text, R.id.iv_add) != null);
        return rowWith(root(), text, R.id.iv_add).findViewById(R.id.iv_add);
    }

    /** Whether the search result row of the symbol is marked as in the watchlist (its tick). */
    boolean rowShowsAdded(String symbol) {
        starOfRowWith(symbol);
        RecyclerView list = (RecyclerView) rowWith(root(), symbol, R.id.iv_add).getParent();
        for (SearchAllQuotationAdapterData row : ((SearchAllQuotationAdapter) list.getAdapter()).getDataList()) {
            if (symbol.equals(row.getSymbol())) {
                return row.isAdd();
            }
        }
        return false;
    }

    // quick-add finds a coin by a part of its name and stars it; the drawer's exchange narrows
    // its pairs to one, which is starred too; the guest watchlist shows both
    @Test
    public void quickAddCoinByKeyword() {
        open(CoinQuickAddActivity.class, new Intent());
        idle();
        // the filter chips: the second one is on screen beside the first
        RecyclerView chips = root().findViewById(R.id.rvCondition);
        settleUntil(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 1);
        View chipsSecond = chips.getLayoutManager().findViewByPosition(1);
        assertTrue(chipsSecond != null && chipsSecond.getRight() <= chips.getWidth());
        type(activity.findViewById(R.id.etInput), "glac");
        touch(starOfRowWith("GLC"));
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(GLC));
        touch(activity.findViewById(R.id.ivSetting));
        tap("Northgate");
        touch(activity.findViewById(R.id.tvConfirm));
        RecyclerView results = activity.findViewById(R.id.rvContent);
        settleUntil(() -> results.getAdapter().getItemCount() == 1);
        touch(starOfRowWith("GLC/USDA"));
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(GLC_USDA_NORTHGATE));
        openQuotes();
        tap("自选");
        seeInWatchlist("GLC");
        seeInWatchlist("GLC/USDA");
    }

    // quick-add finds an exchange and stars it; a logged-in user's star reaches the server
    @Test
    public void quickAddExchange() throws IOException {
        String token = WatchlistTest.login();
        open(ExchangeQuickAddActivity.class, new Intent().putExtra("isSetExchange", true));
        idle();
        type(activity.findViewById(R.id.et_input), "kiwi");
        touch(findText(activity.findViewById(R.id.tv_search), activity.getString(R.string.label_tvsearch)));
        touch(starOfRowWith("Kiwi Markets"));
        settleUntil(() -> exchangesOf(token).contains("kiwi-markets"));
    }

    // a logged-in user's star on a search result goes to the server, and unstarring takes it off again
    @Test
    public void loggedInStarReachesServer() throws IOException {
        String token = WatchlistTest.login();
        open(CoinQuickAddActivity.class, new Intent());
        type(activity.findViewById(R.id.etInput), "glacier");
        touch(starOfRowWith("GLC"));
        // the row shows the coin as added once the server has taken it
        settleUntil(() -> WatchlistTest.serverWatchlistHas(token, GLC) && rowShowsAdded("GLC"));
        assertTrue(LoginOptionalDao.getInstance().getIsByAdd(GLC));
        touch(starOfRowWith("GLC"));
        settleUntil(() -> !WatchlistTest.serverWatchlistHas(token, GLC) && !rowShowsAdded("GLC"));
        assertFalse(LoginOptionalDao.getInstance().getIsByAdd(GLC));
    }

    // a logged-in user's star on a pair page reaches the server, and the bar's label follows each reply
    @Test
    public void loggedInPairStarLabelFollowsServer() throws IOException {
        String token = WatchlistTest.login();
        open(TransactionPairsActivity.class, new Intent().putExtra("_id", WatchlistTest.PBL_USDA));
        TextView label = activity.findViewById(R.id.tv_addoptinonal);
        String add = activity.getString(R.string.market_optional_hint);
        String remove = activity.getString(R.string.market_optional_delect_hint);
        settleUntil(() -> add.contentEquals(label.getText()));
        touch(activity.findViewById(R.id.ll_addOption));
        settleUntil(() -> WatchlistTest.serverWatchlistHas(token, WatchlistTest.PBL_USDA) && remove.contentEquals(label.getText()));
        touch(activity.findViewById(R.id.ll_addOption));
        settleUntil(() -> !WatchlistTest.serverWatchlistHas(token, WatchlistTest.PBL_USDA) && add.contentEquals(label.getText()));
    }
}
