package cc.block.one.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.R;
import cc.block.one.data.QuotationColumnData;

/** The rules the quotes tab and the watchlist rest on: per-user columns, refused calls, unknown entries. */
public class QuotesRulesTest extends QuotesTestBase {

    static JsonObject coinColumn(JsonObject columns, String id) {
        for (JsonElement e : columns.getAsJsonArray("coin")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // a logged-in user's column choice is saved on the server and comes back on the next start
    @Test
    public void loggedInColumnChoiceIsKeptOnTheServer() throws IOException {
        String token = WatchlistTest.login();
        openQuotes();
        see("Capital flow");
        ArrayList<QuotationColumnData> shown = new ArrayList<>();
        ArrayList<QuotationColumnData> hidden = new ArrayList<>();
        for (QuotationColumnData c : cc.block.one.Dao.LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true)) {
            (c.getColumnId().equals("|coin:memory-flow") ? hidden : shown).add(c);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("selectedColumnsList", shown);
        result.putParcelableArrayListExtra("unSelectedColumnsList", hidden);
        quotes.onActivityResult(1, 1, result);
        settleUntil(() -> {
            try {
                JsonObject flow = coinColumn(WatchlistTest.call("GET", "/api/new/v1/dynamic_tab/list", token, null).getAsJsonObject("data"), "|coin:memory-flow");
                return !flow.get("isDisplay").getAsBoolean();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // a guest still gets the default columns
        JsonObject guest = WatchlistTest.call("GET", "/api/new/v1/dynamic_tab/list", null, null).getAsJsonObject("data");
        assertTrue(coinColumn(guest, "|coin:memory-flow").get("isDisplay").getAsBoolean());
        // the server's order comes back on a new start
        openQuotes();
        see("Market cap");
        settleUntil(() -> findText(root(), "Capital flow") == null);
    }

    // The watchlist calls that need an account are refused without one; a guest's entry the stand-in does not know is left out
    @Test
    public void guestCallsRefusedAndUnknownEntriesLeftOut() throws IOException {
        JsonObject refused = WatchlistTest.call("GET", "/api/new/v1/favorite/tickers", null, null);
        assertEquals(401, refused.get("code").getAsInt());
        LocalOptionalDao.getInstance().deleteAll();
        WatchlistTest.starLocally("000000000000000000000000", "COIN", "XXX");
        openQuotes();
        tap("自选");
        settleUntil(() -> activity.findViewById(R.id.cl_recommend).isShown());
        assertFalse(findText(root(), "XXX") != null);
        LocalOptionalDao.getInstance().deleteAll();
    }
}
