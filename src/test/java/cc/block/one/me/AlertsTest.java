/*
 * Drives the price-alert screens against the server that call reaches, each test starting from a
 * freshly logged-in account. alertScreen opens a coin's alert screen and returns once it has
 * loaded, while setAlert posts an alert straight to the server in the form the screen sends. Tests
 * then act on a screen and check either the server's subscription lists or what a screen shows.
 */
package cc.block.one.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.R;
import cc.block.one.activity.WarningTwoActivity;
import cc.block.one.activity.me.MineWarningActivity;
import cc.block.one.activity.me.MineWarningHistoryActivity;

/** Price alerts: setting them on a coin, the list with delete, and the history of fired alerts. */
public class AlertsTest extends MeTestBase {

    /**
     * Returns only after the load, so the taps and typing that follow act on filled fields;
     * callers pass "nimbus", which the screen shows as NMB.
     */
    static WarningTwoActivity alertScreen(String coin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningTwoActivity.class);
        intent.putExtra("_id", coin);
        WarningTwoActivity screen = launch(WarningTwoActivity.class, intent);
        // the coin and the caller's alerts on it have loaded
        waitUntil(() -> shows(root(screen), "NMB") && ((SwitchButton) screen.findViewById(R.id.switch_button_close)).isChecked());
        return screen;
    }

    /** An alert of the caller set on the stand-in, as WarningTwoActivity sends it. */
    static void setAlert(String token, String type, String price) throws Exception {
        // Only type and price vary; sub_type ties the alert to the nimbus coin, and parameter_str
        // gives the currency that the history text ends with.
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("sub_type", "nimbus");
        body.addProperty("parameter_number", price);
        body.addProperty("parameter_str", "USD");
        body.addProperty("max_count", "-1");
        body.addProperty("chanel_id", "");
        // The reply is ignored, so a refused post shows only when a later wait never sees the
        // alert.
        call("POST", "/api/new/v1/subscription/subscribe", token, body.toString());
    }

    @Test
    public void riseAlertIsSavedForTheCoin() throws Exception {
        String token = loginNewAccount();
        WarningTwoActivity screen = alertScreen("nimbus");
        // the rise and fall fields are told apart
        EditText high = screen.findViewById(R.id.edit_high);
        EditText low = screen.findViewById(R.id.edit_low);
        // Typing only into the high field below makes a COIN_PRICE_HIGH alert.
        assertEquals(screen.getString(R.string.label_tv_price_max_hint), String.valueOf(high.getHint()));
        assertEquals(screen.getString(R.string.label_tv_price_min_hint), String.valueOf(low.getHint()));
        type(high, "50000");
        click(root(screen), screen.getString(R.string.save));
        waitUntil(screen::isFinishing);
        // The reply is matched as raw text, so the type and the price need only appear somewhere
        // in it.
        String list = call("GET", "/api/new/v1/subscription/list?sub_type=nimbus", token, null).toString();
        assertTrue(list.contains("COIN_PRICE_HIGH"));
        assertTrue(list.contains("50000"));
    }

    // with both prices empty nothing is sent
    @Test
    public void alertWithoutAPriceIsRefused() throws Exception {
        String token = loginNewAccount();
        WarningTwoActivity screen = alertScreen("nimbus");
        tap(screen, R.id.tv_save);
        assertEquals("其中一个值不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Matching the shared prefix COIN_PRICE rules out an alert of either kind.
        assertFalse(call("GET", "/api/new/v1/subscription/list?sub_type=nimbus", token, null).toString().contains("COIN_PRICE"));
    }

    @Test
    public void alertsAreListedAndDeleted() throws Exception {
        String token = loginNewAccount();
        setAlert(token, "COIN_PRICE_LOW", "30000");
        MineWarningActivity list = launch(MineWarningActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineWarningActivity.class));
        waitUntil(() -> shows(root(list), "NMB"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The delete icon is found inside the row that shows NMB.
        tap(MyListsTest.rowOf(rows, "NMB").findViewById(R.id.iv_del));
        waitUntil(() -> {
            try {
                // Deletion is checked on the v2 stare list; a failed call counts as not yet
                // deleted, so the wait polls again.
                return !call("GET", "/api/new/v2/stare/list", token, null).toString().contains("nimbus");
            } catch (Exception e) {
                return false;
            }
        });
    }

    // an alert the price has reached shows in the history
    @Test
    public void firedAlertShowsInTheHistory() throws Exception {
        String token = loginNewAccount();
        setAlert(token, "COIN_PRICE_HIGH", "40000");
        MineWarningActivity list = launch(MineWarningActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineWarningActivity.class));
        waitUntil(() -> list.findViewById(R.id.tv_history).getVisibility() == View.VISIBLE);
        tap(list, R.id.tv_history);
        // Under Robolectric the tap only records the intent; the test checks its target and
        // launches it itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MineWarningHistoryActivity.class.getName(), next.getComponent().getClassName());
        MineWarningHistoryActivity history = launch(MineWarningHistoryActivity.class, next);
        // The text joins the HIGH type, the 40000 price and the USD currency that setAlert sent.
        waitUntil(() -> shows(root(history), "Price rose to 40000 USD"));
    }
}
