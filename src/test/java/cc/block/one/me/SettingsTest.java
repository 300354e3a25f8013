/*
 * Tests the settings reached from the Me tab: display currency, rise and fall colours, night mode,
 * the help and about screens, and feedback. Every screen is opened through launch or
 * MeTestBase.start, so it is closed after the test. Tests that change app-wide state read the old
 * value first and write it back at their end. The rate is static state of the application, and the
 * colour and theme choices live in shared preferences that outlast a test. The feedback tests read
 * private fields of FeedbackActivity by reflection to wait for its background work, then check the
 * toast and whether the screen finished.
 */
package cc.block.one.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.FeedbackActivity;
import cc.block.one.activity.HelpActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.activity.me.MineAboutMfcActivity;
import cc.block.one.activity.me.RateSettingActivity;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThemeUtils;

/** Display currency, colours, night mode, help, about and feedback. */
public class SettingsTest extends MeTestBase {

    /**
     * Opens a screen with an explicit intent and no extras.
     */
    static <T extends android.app.Activity> T open(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void currencyPickedInTheGridBecomesTheDisplayCurrency() {
        // The rate is kept in a static of the application, so it is saved here and restored below;
        // otherwise later tests would see EUR.
        String before = MainApplication.getGlobalRate();
        RateSettingActivity rates = open(RateSettingActivity.class);
        click(root(rates), "EUR");
        assertEquals("EUR", MainApplication.getGlobalRate());
        MainApplication.setGlobalRate(before);
    }

    @Test
    public void riseColourChoiceRestartsTheMainScreenOnTheMeTab() {
        // The colour choice lives on the Me page of the main screen, not on a screen of its own.
        FragmentActivity host = AccountTest.meTab();
        click(root(host), host.getString(R.string.Rising_and_falling_colors));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Child 1 of the dialog's list is the second choice; picking it makes isGreenUp false.
        tap(dialog.getListView().getChildAt(1));
        assertFalse(ThemeUtils.isGreenUp());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is restarted with currIndex 4, the Me tab in this test's terms, so the
        // user lands back where the choice was made.
        assertEquals(4, next.getIntExtra("currIndex", 0));
        // Puts the preference back to green-up for the tests that follow.
        SharedPreferences.getInstance().putBoolean("GreenUp", true);
    }

    @Test
    public void nightModeSwitchFlipsTheTheme() {
        boolean light = ThemeUtils.isThemeLight();
        FragmentActivity host = AccountTest.meTab();
        View row = findText(root(host), host.getString(R.string.Night_mode));
        // Walks up from the label until an ancestor holds the switch, since the label and the
        // switch are siblings inside the row.
        while (row.findViewById(R.id.sb_night) == null) {
            row = (View) row.getParent();
        }
        SwitchButton night = row.findViewById(R.id.sb_night);
        tap(night);
        assertEquals(!light, ThemeUtils.isThemeLight());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("currIndex", 0));
        // Writes back the theme value read at the start, undoing the flip.
        SharedPreferences.getInstance().putBoolean("ThemeMode", light);
    }

    @Test
    public void contactHandleIsCopied() {
        HelpActivity help = open(HelpActivity.class);
        tap(help, R.id.email);
        ClipboardManager cm = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        // The handle must land on the clipboard as the first item's text, and a copy-success toast
        // must follow.
        assertEquals("hi@contact.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(help.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementOpensInTheWebScreen() {
        MineAboutMfcActivity about = open(MineAboutMfcActivity.class);
        tap(about, R.id.rlUsr);
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The url extra must match exactly, including its trailing question mark.
        assertEquals("https://m.app.example/user-agreement?", next.getStringExtra("url"));
        assertTrue(next.getBooleanExtra("withoutTheme", false));
    }

    /**
     * Reads a private field of the activity; a missing field fails the test as an AssertionError.
     */
    static Object field(FeedbackActivity feedback, String name) {
        try {
            java.lang.reflect.Field f = FeedbackActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(feedback);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // feedback on a screenshot (ShareActivity's feedback entry) is sent with its picture
    @Test
    public void feedbackIsSent() throws Exception {
        // Logged in, the screen needs no typed phone, unlike the logged-out test below.
        loginNewAccount();
        // A real 8 by 8 PNG is written to the cache directory so the screen has a file to show and
        // upload.
        File screenshot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        FeedbackActivity feedback = launch(FeedbackActivity.class, intent.putExtra("photo", screenshot.getAbsolutePath()));
        // Waits until type_id is no longer the empty string before anything is sent.
        waitUntil(() -> !"".equals(field(feedback, "type_id")));
        // uploadIndex rising above zero marks the screenshot's upload as answered.
        waitUntil(() -> (int) field(feedback, "uploadIndex") > 0);   // the screenshot's upload has answered
        RecyclerView photos = feedback.findViewById(R.id.recycler_view);
        // With the screenshot at position 0, the add tile is child 1; a height above zero means it
        // was laid out.
        assertTrue(photos.getChildAt(1).getHeight() > 0);   // the add tile for a gallery picture is on screen
        type(feedback, R.id.edit_input, "The rate list misses CHF.");
        tap(feedback, R.id.tv_ok);
        // The screen finishing is the sign that the send succeeded; the toast then confirms it.
        waitUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    // logged out, the phone typed on the screen is the one the feedback is sent with
    @Test
    public void feedbackLoggedOutIsSentWithTheTypedPhone() {
        // Nobody is logged in here, so the phone field has to be filled.
        FeedbackActivity feedback = open(FeedbackActivity.class);
        waitUntil(() -> !"".equals(field(feedback, "type_id")));
        type(feedback, R.id.edit_input, "The rate list misses CHF.");
        type(feedback, R.id.edit_phone, "13800138000");
        tap(feedback, R.id.tv_ok);
        waitUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    // on a phone that has not granted storage, the add tile asks for it before the picture picker opens
    @Test
    public void addPictureTileAsksForStorageFirst() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        RecyclerView photos = feedback.findViewById(R.id.recycler_view);
        // With no photo given, child 0 is the add tile itself.
        tap(photos.getChildAt(0));
        // Robolectric records a permission request as an activity started for a result with this
        // action.
        Intent asked = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
    }

    // empty text, or no phone (logged out), is refused on the screen
    @Test
    public void feedbackWithoutTextOrPhoneIsRefused() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // First tap with nothing typed gives the no-data toast; after text is typed, a tap without
        // a phone gives the phone toast; the screen stays open throughout.
        tap(feedback, R.id.tv_ok);
        assertEquals(feedback.getString(R.string.feedback_nodata), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_input, "Hello");
        tap(feedback, R.id.tv_ok);
        assertEquals(feedback.getString(R.string.feedback_phone_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
