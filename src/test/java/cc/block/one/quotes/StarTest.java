package cc.block.one.quotes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.R;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.activity.optional.CoinQuickAddActivity;
import cc.block.one.activity.optional.ExchangeQuickAddActivity;
import cc.block.one.data.UserLoginData;

/** Quick-add screens and the star on detail screens, for a guest and for a logged-in user: J31, J34, J35. */
public class StarTest extends QuotesTestBase {
    static final String NMB = WatchlistTest.NMB;
    static final String GLC = "3987737e5b2f7d900aec0178";

    @Before
    public void emptyWatchlists() {
        LocalOptionalDao.getInstance().deleteAll();
        LoginOptionalDao.getInstance().deleteAll();
    }

    @After
    public void logOut() {
        if (UserLoginData.getInstance().isLogin()) {
            UserLoginData.getInstance().userExit();
        }
    }

    static String exchangesOf(String token) {
        try {
            return WatchlistTest.call("GET", "/api/new/v1/favorite/exchange/names", token, null).toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The add star in the first row of a result list that shows the text. */
    View starOfRowWith(String text) {
        waitUntil(() -> rowWith(root(), text) != null);
        return rowWith(root(), text).findViewById(R.id.iv_add);
    }

    static View rowWith(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (findText(row, text) != null && row.findViewById(R.id.iv_add) != null) {
                    return row;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // J31: quick-add finds a coin by keyword and stars it into the guest watchlist
    @Test
    public void j31_quickAddCoinByKeyword() {
        activity = Robolectric.buildActivity(CoinQuickAddActivity.class, new Intent()).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.etInput)).setText("glacier");
        idle();
        starOfRowWith("GLC").performClick();
        idle();
        assertTrue(LocalOptionalDao.getInstance().getIsByAdd(GLC));
    }

    // J34: quick-add finds an exchange and stars it; a logged-in user's star reaches the server
    @Test
    public void j34_quickAddExchange() throws IOException {
        String token = WatchlistTest.login();
        activity = Robolectric.buildActivity(ExchangeQuickAddActivity.class, new Intent().putExtra("isSetExchange", true)).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.et_input)).setText("kiwi");
        idle();
        starOfRowWith("Kiwi Markets").performClick();
        waitUntil(() -> exchangesOf(token).contains("kiwi-markets"));
        // unstar again so the demo account keeps its own list
        starOfRowWith("Kiwi Markets").performClick();
        waitUntil(() -> !exchangesOf(token).contains("kiwi-markets"));
    }

    // J35: the star of a coin page adds and removes the coin, locally for a guest and on the server when logged in
    @Test
    public void j35_starOnCoinPage() throws IOException {
        Intent intent = new Intent().putExtra("id", "glacier").putExtra("symbol", "GLC");
        activity = Robolectric.buildActivity(NewsCoinActivity.class, intent).setup().get();
        View star = activity.findViewById(R.id.ll_optional);
        // the star acts once the coin has loaded
        waitUntil(() -> {
            star.performClick();
            idle();
            return LocalOptionalDao.getInstance().getIsByAdd(GLC);
        });
        star.performClick();
        idle();
        assertFalse(LocalOptionalDao.getInstance().getIsByAdd(GLC));

        String token = WatchlistTest.login();
        activity = Robolectric.buildActivity(NewsCoinActivity.class, intent).setup().get();
        View loggedInStar = activity.findViewById(R.id.ll_optional);
        waitUntil(() -> {
            loggedInStar.performClick();
            idle();
            return LoginOptionalDao.getInstance().getIsByAdd(GLC);
        });
        waitUntil(() -> WatchlistTest.serverWatchlistHas(token, GLC));
        loggedInStar.performClick();
        waitUntil(() -> !WatchlistTest.serverWatchlistHas(token, GLC));
    }
}
