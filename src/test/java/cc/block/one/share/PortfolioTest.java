/*
 * Drives the portfolio screens the way a user would and checks the outcome both on screen and on
 * the server through `call`, which is handed the token that `login` returns. Screens are started
 * with `launch`, or with a Robolectric controller where a test must pause and resume the screen.
 * Asynchronous work is awaited with `waitUntil` polling a condition, never with fixed sleeps.
 * Result-based screens (wallet scanner, coin picker) are tested by reading the started intent from
 * the Robolectric shadow and feeding back a hand-built result. `record` is the one shared helper;
 * it looks up a single record on the server so tests can compare stored fields after an edit.
 */
package cc.block.one.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.R;
import cc.block.one.activity.bookkeeping.AddCoinAssertActvity;
import cc.block.one.activity.bookkeeping.AddRecordActivity;
import cc.block.one.activity.bookkeeping.AssertRecordActivity;
import cc.block.one.activity.bookkeeping.CustomScanActivity;
import cc.block.one.activity.bookkeeping.DetailsAssertActivity;
import cc.block.one.activity.bookkeeping.SelectWalletActivity;
import cc.block.one.activity.me.AssetManagementActivity;
import cc.block.one.dev.Finger;

/** Portfolios: holdings and totals, managing portfolios, recording trades, wallet scan, one coin's trades, records. */
public class PortfolioTest extends ShareTestBase {
    static final String QTZ = "44bd4e6f1c5851bc6a438ee8";
    static final String TDL = "a4a03546dbcf5f4650029141";
    /** The demo portfolio's TDL holding (stand-in id of portfolio + coin). */
    static final String TDL_HOLDING = "174634a27a415eee20c1af9f";

    /**
     * Needs both "0.5 NMB" and "Main" on screen before it scrolls, since the holdings list fills
     * only after the server answers.
     */
    @Test
    public void portfolioShowsHoldingsFromTheRecordedTrades() throws Exception {
        login();
        startApp();
        AssetManagementActivity assets = launch(AssetManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetManagementActivity.class));
        View root = assets.getWindow().getDecorView();
        waitUntil(() -> shows(root, "0.5 NMB") && shows(root, "Main"));
        // the page scrolls up to the sort bar, then the holdings list under it up to its last holding
        RecyclerView holdings = assets.findViewById(R.id.recy_asset);
        // At least two rows are needed so that `last` names a row below the first; with 4 rows
        // `last` is 3.
        waitUntil(() -> holdings.getAdapter().getItemCount() > 1);
        int last = holdings.getAdapter().getItemCount() - 1;
        // 10000 px is just more than the page can scroll, so the outer scroll view ends at its
        // bottom and the sort bar is pinned before the inner list scrolls.
        assets.findViewById(R.id.fixhead_scrollview).scrollBy(0, 10000);
        ((android.support.v7.widget.LinearLayoutManager) holdings.getLayoutManager()).scrollToPositionWithOffset(last, 0);
        // `getGlobalVisibleRect` returns true only if some part of the count label is actually on
        // screen, so a row hidden under the outer scroll view fails the wait.
        waitUntil(() -> holdings.getLayoutManager().findViewByPosition(last) != null && holdings.getLayoutManager()
                .findViewByPosition(last).findViewById(R.id.tv_count).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    // a portfolio made from the sheet, then deleted there in edit mode
    @Test
    public void portfolioIsCreatedFromTheSheet() throws Exception {
        String token = login();
        startApp();
        AssetManagementActivity assets = launch(AssetManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetManagementActivity.class));
        View root = assets.getWindow().getDecorView();
        waitUntil(() -> shows(root, "0.5 NMB"));
        // Tapping the current portfolio's name opens the portfolio sheet as the latest dialog; its
        // list's last row is the one that asks for a new portfolio's name.
        touch(assets.findViewById(R.id.ll_default_currency));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recy_combin);
        waitUntil(() -> rows.getChildCount() > 0);
        touch(rows.getChildAt(rows.getChildCount() - 1));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        type(nameDialog.findViewById(R.id.edit_name), "Long term");
        touch(nameDialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> "Long term".contentEquals(((TextView) assets.findViewById(R.id.tv_select_combin)).getText()));
        // The new name is checked on the server as well as in the title, so a change made only on
        // screen would not pass.
        assertTrue(call("GET", "/api/new/v1/portifolios/list", token, null).toString().contains("Long term"));

        touch(assets.findViewById(R.id.ll_default_currency));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Edit mode is what shows the delete icon on each row, so it must be switched on before
        // `image_delete` is looked up.
        touch(sheet.findViewById(R.id.tv_edit));
        RecyclerView edited = sheet.findViewById(R.id.recy_combin);
        // The delete icon is found through the parent of the row's "Long term" label, so the other
        // portfolios' rows are left alone.
        touch(((View) findText(edited, "Long term").getParent()).findViewById(R.id.image_delete));
        // The delete goes through only after the confirmation dialog's positive button is pressed.
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // deleted, the screen goes back to the first portfolio
        waitUntil(() -> "Main".contentEquals(((TextView) assets.findViewById(R.id.tv_select_combin)).getText()));
        assertFalse(call("GET", "/api/new/v1/portifolios/list", token, null).toString().contains("Long term"));
    }

    @Test
    public void buyIsRecordedFromTheCoinPage() throws Exception {
        String token = login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCoinAssertActvity.class);
        // `_id` picks the portfolio and `id` the coin; `name` is the symbol the page shows.
        intent.putExtra("_id", MAIN_PORTFOLIO);
        intent.putExtra("id", TDL);
        intent.putExtra("name", "TDL");
        AddCoinAssertActvity add = launch(AddCoinAssertActvity.class, intent);
        // the user looks at the wallet choice, then keeps the exchange one
        touch(add.findViewById(R.id.ll_wallet));
        // Choosing the exchange after opening the wallet choice checks that the later choice is
        // the one saved.
        touch(add.findViewById(R.id.ll_exchange));
        type(add.findViewById(R.id.edit_count), "5");
        type(add.findViewById(R.id.edit_price), "300");
        // the trade's time is confirmed in its dialog as it is offered (now)
        touch(add.findViewById(R.id.tv_time));
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        touch(add.findViewById(R.id.tv_save));
        waitUntil(add::isFinishing);
        JsonObject holding = call("GET", "/api/new/v1/portifolios/ticker/get?_id=" + TDL_HOLDING, token, null)
                .getAsJsonObject("data");
        // The expected 25 is the holding's count before the test plus the 5 bought here, so it
        // assumes the demo holding starts at 20.
        assertEquals("25", holding.get("count").getAsString());
        JsonObject trade = holding.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(300, trade.get("price").getAsDouble(), 0);
        // The trade time must be within one hour (3,600,000 ms) of now, which absorbs clock and
        // time-zone rounding in the date dialog.
        assertTrue(Math.abs(System.currentTimeMillis() - trade.get("createTime").getAsLong()) < 3_600_000);
    }

    // a second tap on save while the first is on its way records no second buy
    @Test
    public void doubleTapOnSaveRecordsOneBuy() throws Exception {
        String token = login();
        String holding = "/api/new/v1/portifolios/ticker/get?_id=d1bb11289d646bd3bb2c65d7";   // the demo portfolio's QTZ
        // The count is read before the buy so the check below does not depend on the demo data.
        double before = call("GET", holding, token, null).getAsJsonObject("data").get("count").getAsDouble();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCoinAssertActvity.class);
        intent.putExtra("_id", MAIN_PORTFOLIO);
        intent.putExtra("id", QTZ);
        intent.putExtra("name", "QTZ");
        AddCoinAssertActvity add = launch(AddCoinAssertActvity.class, intent);
        type(add.findViewById(R.id.edit_count), "5");
        type(add.findViewById(R.id.edit_price), "300");
        // Two frames let the typed amounts settle into the fields before save is pressed.
        frames(2);
        // `Finger.touch` is called twice with nothing between, so the second tap arrives while the
        // first save is still on its way.
        Finger.touch(add.findViewById(R.id.tv_save));
        Finger.touch(add.findViewById(R.id.tv_save));
        waitUntil(add::isFinishing);
        // Waiting for outstanding answers lets any second request land before the count is read;
        // two saves would give before + 10, not before + 5.
        answersArrive();
        assertEquals(before + 5, call("GET", holding, token, null).getAsJsonObject("data").get("count").getAsDouble(), 0);
    }

    @Test
    public void tradeWithoutPriceIsRefusedAndSellingMoreThanHeldToo() throws Exception {
        String token = login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCoinAssertActvity.class);
        intent.putExtra("_id", MAIN_PORTFOLIO);
        intent.putExtra("id", QTZ);
        intent.putExtra("name", "QTZ");
        AddCoinAssertActvity add = launch(AddCoinAssertActvity.class, intent);
        type(add.findViewById(R.id.edit_count), "1");
        touch(add.findViewById(R.id.tv_save));
        idle();
        // With only a count typed, save must stop at the price check, show this toast and leave
        // the screen open.
        assertEquals("Please enter the purchase price", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        JsonObject sell = new JsonObject();
        sell.addProperty("portfolio", MAIN_PORTFOLIO);
        sell.addProperty("coin", QTZ);
        sell.addProperty("price", "2300");
        // A count of 1000 is above the QTZ held, and the server must answer code 400; the request
        // goes straight to the server, not through the screen.
        sell.addProperty("count", "1000");
        sell.addProperty("type", "0");
        sell.addProperty("baseSymbol", "USDT");
        assertEquals(400, call("POST", "/api/new/v1/portifolios/trade/save", token, sell.toString()).get("code").getAsInt());
    }

    @Test
    public void scannedAddressComesBackFromTheScanner() {
        SelectWalletActivity wallet = launch(SelectWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectWalletActivity.class));
        touch(wallet.findViewById(R.id.tv_scan));
        ShadowActivity shadow = shadowOf(wallet);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CustomScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        Intent result = new Intent();
        // The spaces around the address check that the screen trims the scanned text before
        // passing it back.
        result.putExtra("SCAN_RESULT", " 0x5e1f7c2a9b40d3e68a1c0f7b2d4e9a3c8b6f1d20 ");
        result.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, result);
        idle();
        assertTrue(wallet.isFinishing());
        // 888 is the result code the wallet screen sets when it returns an address; the test
        // expects the same value on both paths below.
        assertEquals(888, shadow.getResultCode());
        assertEquals("0x5e1f7c2a9b40d3e68a1c0f7b2d4e9a3c8b6f1d20", shadow.getResultIntent().getStringExtra("address"));
        // the scanner's gallery control asks the phone for a picture
        CustomScanActivity scanner = launch(CustomScanActivity.class, scan.intent);
        touch(scanner.findViewById(R.id.zxing_file));
        // Only the request code is checked, because no real picture is picked here.
        assertEquals(CustomScanActivity.REQUEST_CODE_PICK_IMAGE, shadowOf(scanner).getNextStartedActivityForResult().requestCode);
        // an address read from a picked image comes back in the scanner's own result
        SelectWalletActivity again = launch(SelectWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectWalletActivity.class));
        touch(again.findViewById(R.id.tv_scan));
        Intent fromFile = new Intent();
        fromFile.putExtra("result", "0x9c2b4d6f8a1e3c5b7d9f0a2c4e6b8d1f3a5c7e90");
        // A gallery result arrives with `RESULT_CODE_PICK_IMAGE` and the address under `result`
        // rather than `SCAN_RESULT`, and it must still come back as `address`.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent,
                CustomScanActivity.RESULT_CODE_PICK_IMAGE, fromFile);
        idle();
        assertEquals(888, shadowOf(again).getResultCode());
        assertEquals("0x9c2b4d6f8a1e3c5b7d9f0a2c4e6b8d1f3a5c7e90", shadowOf(again).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void coinTradesAreListedAndDeleted() throws Exception {
        String token = login();
        startApp();
        JsonObject buy = new JsonObject();
        buy.addProperty("portfolio", MAIN_PORTFOLIO);
        buy.addProperty("coin", "0e5c1134f087f85fdbbd2157");
        buy.addProperty("price", "18");
        buy.addProperty("count", "40");
        buy.addProperty("type", "1");
        buy.addProperty("baseSymbol", "USD");
        buy.addProperty("remark", "dip buy");
        // The buy is stored directly on the server so the details page has a known trade to show
        // and delete.
        call("POST", "/api/new/v1/portifolios/trade/save", token, buy.toString());
        String holding = null;
        // The holding id is found by symbol in the portfolio's allocations; if several match, the
        // last one wins, and if none matches, `holding` stays null.
        for (JsonElement e : call("GET", "/api/new/v1/portifolios/get?_id=" + MAIN_PORTFOLIO, token, null)
                .getAsJsonObject("data").getAsJsonArray("allocate")) {
            if ("LMC".equals(e.getAsJsonObject().get("symbol").getAsString())) {
                holding = e.getAsJsonObject().get("_id").getAsString();
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsAssertActivity.class);
        intent.putExtra("name", "LMC");
        intent.putExtra("id", holding);
        DetailsAssertActivity details = launch(DetailsAssertActivity.class, intent);
        View root = details.getWindow().getDecorView();
        // "40LMC" is the count and symbol of the trade saved above, shown together on the page.
        waitUntil(() -> shows(root, "40LMC"));
        touch(details.findViewById(R.id.image_detele));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        touch(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(details::isFinishing);
        // After deletion the server is expected to answer 404 for the holding, so deleting the
        // only trade removes the holding itself.
        assertEquals(404, call("GET", "/api/new/v1/portifolios/ticker/get?_id=" + holding, token, null)
                .get("code").getAsInt());
    }

    /** The stand-in's record with that id, from the main portfolio's first page of records. */
    static JsonObject record(String token, String id) throws Exception {
        // Only page 0 with 15 records is read, so a record beyond the first 15 is reported as
        // null.
        for (JsonElement e : call("GET", "/api/new/v1/portifolios/record/list?portfolio=" + MAIN_PORTFOLIO + "&page=0&size=15",
                token, null).getAsJsonObject("data").getAsJsonArray("list")) {
            if (id.equals(e.getAsJsonObject().get("_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // a record edited without picking a new time keeps the time it was made at
    @Test
    public void editedRecordKeepsItsTime() throws Exception {
        String token = login();
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssertRecordActivity.class);
        intent.putExtra("_id", MAIN_PORTFOLIO);
        AssertRecordActivity records = launch(AssertRecordActivity.class, intent);
        View root = records.getWindow().getDecorView();
        waitUntil(() -> shows(root, "rent"));
        touch(findText(root, "Note: rent"));
        // The first entry in the record's action list opens the edit screen; that started intent
        // is then launched by hand.
        touch(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(0));
        AddRecordActivity edit = launch(AddRecordActivity.class, shadowOf(records).getNextStartedActivity());
        type(edit.findViewById(R.id.edit_count), "1300");
        touch(edit.findViewById(R.id.tv_save));
        waitUntil(edit::isFinishing);
        JsonObject edited = record(token, "c344666c8e0b85de1add65cc");
        assertEquals("1300", edited.get("count").getAsString());
        // The time is compared as the exact millisecond string the record already had, so any
        // change made while saving the edit fails the test.
        assertEquals("1764763200000", edited.get("createTime").getAsString());
    }

    @Test
    public void depositRecordIsAddedAndListed() throws Exception {
        login();
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssertRecordActivity.class);
        intent.putExtra("_id", MAIN_PORTFOLIO);
        // Built with a controller rather than `launch` so the list screen can be paused and
        // resumed below, which makes it reload its records.
        ActivityController<AssertRecordActivity> controller = Robolectric.buildActivity(AssertRecordActivity.class, intent).setup();
        AssertRecordActivity records = controller.get();
        View root = records.getWindow().getDecorView();
        waitUntil(() -> shows(root, "rent"));
        // each total beside the word that names it
        View deposits = records.findViewById(R.id.tv_input);
        // The first child of the deposit total's parent is its caption, which must match the
        // deposit label string.
        assertEquals(records.getString(R.string.currency_assert_charge), ((TextView) ((ViewGroup) deposits.getParent()).getChildAt(0)).getText().toString());
        touch(records.findViewById(R.id.add_record));
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), next.getComponent().getClassName());
        AddRecordActivity add = launch(AddRecordActivity.class, next);
        touch(add.findViewById(R.id.rela_coin));
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        Intent coin = new Intent();
        coin.putExtra("id", TDL);
        coin.putExtra("name", "TDL");
        // 666 is the result code the coin picker is expected to return, with the coin under `id`
        // and its symbol under `name`.
        shadowOf(add).receiveResult(picker.intent, 666, coin);
        type(add.findViewById(R.id.edit_count), "3");
        type(add.findViewById(R.id.edit_remarks), "gift from a friend");
        // the time is confirmed in its dialog as it is offered (now)
        touch(add.findViewById(R.id.tv_time));
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        touch(add.findViewById(R.id.tv_save));
        waitUntil(add::isFinishing);
        // Pausing and resuming the record list after the add screen finishes is what lets the new
        // record appear in it.
        controller.pause().resume();
        waitUntil(() -> shows(root, "gift from a friend"));
        View added = (View) findText(root, "Note: gift from a friend").getParent();
        // The "MM/dd" pattern gives 5 characters, so only the first 5 of the shown time are
        // compared, and anything after the day is ignored.
        assertEquals(new SimpleDateFormat("MM/dd").format(new Date()),
                ((TextView) added.findViewById(R.id.tv_time)).getText().toString().substring(0, 5));
    }
}
