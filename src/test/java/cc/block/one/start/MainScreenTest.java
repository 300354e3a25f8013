/*
 * Robolectric tests of the main screen, each opening MainActivity with the Intent from
 * mainIntent() and checking what start-up leaves behind. Reference data goes into the DAOs and the
 * static rate table. A popup banner is gated by a preference flag. The update dialog leads to
 * DownloadApkService and an install request. Bottom tabs show and hide fragments and store
 * currIndex. The network receiver's registration follows the activity's lifetime, and a double
 * back press exits. The tests share state through the SharedPreferences singleton, the DAO
 * singletons, MainApplication's rate map and Robolectric's shadow queues of started activities,
 * services and toasts.
 */
package cc.block.one.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.Dao.BlockCurrencyDao;
import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.CountryCodeDao;
import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.InformationColumnDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.service.DownloadApkService;
import cc.block.one.tool.SharedPreferences;

/** The main screen as SplashActivity opens it on a later start. */
public class MainScreenTest extends StartTestBase {

    /**
     * mainIntent() carries the stored currIndex, defaulting to 1. With fresh preferences the
     * screen therefore opens on index 1, the market tab.
     */
    private MainActivity main() {
        return launch(MainActivity.class, mainIntent());
    }

    // opening the main screen fetches the reference data into the local store.
    @Test
    public void referenceDataIsStoredWhenMainOpens() {
        main();
        // The checks below read entries only after every store has been filled, so none of them
        // races the fetch.
        waitUntil(() -> BlockCurrencyDao.getInstance().getSize() > 0 && BlockccExchangeDao.getInstance().getSize() > 0
                && CountryCodeDao.getInstance().getSize() > 0 && InformationColumnDao.getInstance().getInformationColumn() != null
                && MainApplication.getMapRateList().containsKey("CNY")
                && CurrencyRateDao.getInstance().getCurrencyRate("CNY") != null);
        assertEquals("NMB", BlockCurrencyDao.getInstance().getIfon("nimbus").getSymbol());
        assertNotNull(BlockccExchangeDao.getInstance().getIfonByName("northgate"));
        assertEquals(7.12, MainApplication.getMapRateList().get("CNY"), 1e-9);
        assertEquals(7.12, CurrencyRateDao.getInstance().getCurrencyRate("CNY").getRate(), 1e-9);
        // USD maps to 1.0, so the table holds units per US dollar: 10 USD at the CNY rate of 7.12
        // stands for 71.2 CNY.
        assertEquals(1.0, MainApplication.getMapRateList().get("USD"), 1e-9);
    }

    // the running banner pops up once; tapping it opens its page.
    @Test
    public void popupBannerShowsOnceAndOpensItsPage() {
        MainActivity main = main();
        View screen = main.getWindow().getDecorView();
        // The banner is a window above the activity's decor view, found by the id
        // R.id.mainactivity.
        waitUntil(() -> above(screen, R.id.mainactivity) != null);
        // The flag is already false while the banner is still up, so the banner counts as seen
        // once it appears, not once it is closed.
        assertFalse(SharedPreferences.getInstance().getBoolean("firstShowMainActivityPopupBanner7efa21e6ccc5f0b3d70ce2ab", true));
        // its close control, by its word, closes it
        touch(findText(above(screen, R.id.closeImageView), main.getString(R.string.Close)));
        // After the close control is touched, no window above the screen holds the banner view.
        assertNull(above(screen, R.id.mainactivity));

        // not yet seen, it pops up at the next start; the picture opens the page
        SharedPreferences.getInstance().putBoolean("firstShowMainActivityPopupBanner7efa21e6ccc5f0b3d70ce2ab", true);
        // A new launch reads the flag again, so putting it back to true brings the banner back.
        View shown = launch(MainActivity.class, mainIntent()).getWindow().getDecorView();
        waitUntil(() -> above(shown, R.id.mainactivity) != null);
        touch(above(shown, R.id.mainactivity));
        // getNextStartedActivity removes the Intent from the shadow's queue, so each call sees the
        // next start.
        Intent page = nextStarted();
        assertEquals(WebNoHeadActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.app.example/activity/quiz", page.getStringExtra("url"));

        // the next start shows no banner
        MainActivity again = launch(MainActivity.class, mainIntent());
        View second = again.getWindow().getDecorView();
        // Waiting for the update dialog gives start-up time to show anything it would, before the
        // check that no banner came.
        waitUntil(() -> updateOffer() != null);
        assertNull(above(second, R.id.mainactivity));
    }

    // the offered update (server version above the app's) downloads in the background.
    @Test
    public void updateOfferDownloadsThePackage() {
        MainActivity main = main();
        // updateOffer() returns null until the dialog is shown, which is what the wait condition
        // tests.
        waitUntil(() -> updateOffer() != null);
        Dialog offer = updateOffer();
        assertTrue(((TextView) offer.findViewById(R.id.content)).getText().toString().contains("优化行情页面"));
        touch(offer.findViewById(R.id.submit));

        // Robolectric only records startService, so the Intent is taken from the shadow
        // application and checked here.
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
        assertEquals(domain + "/download/app-1.1.0.apk", download.getStringExtra("versionUrl"));
        assertEquals("mifengcha_2.apk", download.getStringExtra("versionName"));
        assertEquals("后台下载中", ShadowToast.getTextOfLatestToast());

        // The recorded service is created and started by hand (flags 0, start id 1), because
        // nothing runs it otherwise.
        Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        // The file name is the versionName extra, placed in the app's external Downloads folder.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mifengcha_2.apk");
        waitUntil(apk::exists);
        // peekNextStartedActivity leaves the Intent in the queue, so repeated polling does not
        // consume it before its MIME type matches the APK type.
        waitUntil(() -> {
            Intent install = shadowOf(app()).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
    }

    // each bottom tab shows its page and is remembered; tapping the shown tab refreshes it.
    @Test
    public void bottomTabsSwitchPagesAndAreRemembered() {
        MainActivity main = main();
        // tags[i] and buttons[i] belong to the same tab, and i is also the value stored under
        // currIndex.
        String[] tags = {"HomePageFragment", "MarketFragment", "questionsAndAnswersFragment", "YouXunAllFragment", "MeFragment"};
        int[] buttons = {R.id.foot_bar_homepage, R.id.foot_bar_market, R.id.foot_bar_questionandanswer,
                R.id.foot_bar_information, R.id.foot_bar_me};
        // index 1 is shown because mainIntent() fell back to currIndex 1.
        assertTrue(shown(main, tags[1]));
        // The order visits all five tabs and ends on a second tap of the market tab, which is the
        // already-shown case; the page must stay shown and stay the only one.
        for (int i : new int[]{0, 3, 2, 4, 1, 1}) {
            touch(main.findViewById(buttons[i]));
            assertTrue(((RadioButton) main.findViewById(buttons[i])).isChecked());
            assertTrue(tags[i], shown(main, tags[i]));
            assertEquals(i, SharedPreferences.getInstance().getInt("currIndex", -1));
            // Exactly one of the five fragments may be visible after each tap.
            for (int j = 0; j < tags.length; j++) {
                assertTrue(j == i || !shown(main, tags[j]));
            }
        }
    }

    // recreated with its pages restored by tag, a tap on the shown tab refreshes the page the pager shows.
    @Test
    public void shownTabRefreshesAfterRecreate() {
        // Stored before the build so that mainIntent() and the pager start on the market tab.
        SharedPreferences.getInstance().putInt("currIndex", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        idle();
        // recreate() destroys and rebuilds the activity, and the fragment manager brings the tab
        // fragments back under their tags before the tap on the checked market button.
        MainActivity main = controller.recreate().get();
        idle();
        touch(main.findViewById(R.id.foot_bar_market));
        assertTrue(shown(main, "MarketFragment"));
    }

    // each time the window gains focus the network receiver stays one; it goes when the screen does.
    @Test
    public void networkReceiverRegisteredOnceAndReleased() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        for (int i = 0; i < 3; i++) {
            // Three losses and gains of focus must still leave a single receiver, so gaining focus
            // must not register a duplicate.
            controller.windowFocusChanged(false).windowFocusChanged(true);
        }
        // This Intent is only a query key for the receivers registered for CONNECTIVITY_ACTION.
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(1, shadowOf(app()).getReceiversForIntent(lost).size());
        // Going through pause, stop and destroy must unregister the receiver, dropping the count
        // to 0.
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(app()).getReceiversForIntent(lost).size());
    }

    // back once warns, back again within two seconds leaves the app and ends its process.
    @Test
    public void backTwiceExits() {
        MainActivity main = main();
        // The same event serves both presses, and they follow each other at once, well inside the
        // two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.main_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // wasKilled reports whether Process.killProcess was called for this pid.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** The shown dialog offering the update (others, such as progress, may be above it). */
    private static Dialog updateOffer() {
        // Any showing dialog with a submit view counts as the offer; null means none is up yet.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.submit) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Tabs are switched by hiding fragments, so an added but hidden fragment counts as not shown.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }
}
