/*
 * Start-up tests that launch SplashActivity from the launcher Intent, in instrumentation looper
 * mode. The main looper runs on its own thread there, so the test thread hands every UI step to
 * onMain(), which posts it and blocks on a latch. eventually() repeats such a step until it yields
 * a value other than null or false, within 20 s. The tests check the privacy-terms dialog: its two
 * links open WebActivity, accepting leads to GuideActivity, and cancelling finishes the splash. A
 * later start, prepared by secondRun(), goes to MainActivity on the stored tab, and a share link
 * travels through MainActivity to the article page. The default uncaught-exception handler is
 * saved before each test and put back after it.
 */
package cc.block.one.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import android.os.Handler;
import android.os.Looper;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.GuideActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.SplashActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.dev.Finger;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.tool.SharedPreferences;

/**
 * Starts from the launcher. SplashActivity runs Looper.loop() inside a message of
 * the main looper (its crash catcher) and never returns from it, so here the main looper runs on a
 * thread of its own, as on a phone, and each step is posted to it.
 */
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text laid out as on a phone, so a finger finds a link's words
public class SplashTest extends StartTestBase {
    /**
     * May be null when no default handler was set; setting null back afterwards is valid.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void keepUncaughtHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** SplashActivity installs its own handler for the whole process. */
    @After
    public void restoreUncaughtHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Runs the step on the main looper and waits up to 20 s. Slot 0 takes the result and slot 1
     * any Throwable, which is rethrown on the test thread as an AssertionError so that a failure
     * on the main thread fails the test.
     */
    private static <T> T onMain(Callable<T> step) throws Exception {
        Object[] result = new Object[2];
        // countDown() happens-before the return of await(), so the writes to the array are visible
        // to the test thread without further locking.
        CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                result[0] = step.call();
            } catch (Throwable t) {
                result[1] = t;
            } finally {
                done.countDown();
            }
        });
        // A step that does not run within 20 s fails the test with "main thread busy" instead of
        // hanging.
        assertTrue("main thread busy", done.await(20, TimeUnit.SECONDS));
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /**
     * Each probe runs on the main thread through onMain(), and polling pauses 50 ms between tries.
     * A probe returning Boolean.TRUE or any non-null object ends the wait; null or Boolean.FALSE
     * keeps it going.
     */
    private static <T> T eventually(Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            T value = onMain(probe);
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The deadline is checked only after a failed probe, so at least one probe runs even
            // if the clock has already passed the deadline.
            assertTrue("not reached in 20 s", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume on the main thread, as a
        // launch would.
        return onMain(() -> Robolectric.buildActivity(cls, intent).setup().get());
    }

    private static Intent launcher(Uri data) {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (data != null) {
            // With a URI given, the launcher Intent becomes an ACTION_VIEW carrying that URI, as
            // when a link opens the app.
            intent.setAction(Intent.ACTION_VIEW).setData(data);
        }
        return intent;
    }

    private static Dialog privacyDialog() throws Exception {
        return eventually(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the most recent dialog is checked, and it counts as the terms dialog when it is
            // showing and has the tv_know button.
            return d != null && d.isShowing() && d.findViewById(R.id.tv_know) != null ? d : null;
        });
    }

    /** As after a first run: terms accepted, guide seen, the Me tab last used. */
    private static void secondRun() {
        SharedPreferences.getInstance().putBoolean("FirstTimeShowPrivacyPolicy", false);
        SharedPreferences.getInstance().putBoolean("FirstGuide", false);
        // 4 is the Me tab (foot_bar_me, "MeFragment"), asserted below to be restored.
        SharedPreferences.getInstance().putInt("currIndex", 4);
    }

    // the terms dialog comes first; its links open the terms pages; "I know" goes on to the guide.
    @Test
    public void acceptingThePrivacyTermsOpensTheGuide() throws Exception {
        SplashActivity splash = start(SplashActivity.class, launcher(null));
        Dialog terms = privacyDialog();

        // The text is read on the main thread; its links are ClickableSpans inside a Spanned.
        Spanned text = (Spanned) onMain(() -> ((TextView) terms.findViewById(R.id.tv_content)).getText());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (String page : new String[]{"https://m.app.example/user-agreement?", "https://m.app.example/privacy?"}) {
            // The first span is taken as the user agreement's and the second as the privacy
            // page's.
            ClickableSpan link = links[page.contains("privacy") ? 1 : 0];
            Intent web = onMain(() -> {
                // a finger on the link's words: a spot of its line that the text's layout maps into the link
                TextView content = terms.findViewById(R.id.tv_content);
                android.text.Layout lines = content.getLayout();
                // Layout coordinates exclude the padding, so the touch point adds the total
                // padding. x moves right one pixel at a time until the offset under it reaches the
                // span's start, stopping at the line's right end. The touch lands 1 px further in,
                // at the line's vertical middle. For example, if the offset first reaches the span
                // at x = 80, the touch lands at padding + 81.
                int line = lines.getLineForOffset(text.getSpanStart(link));
                float x = 0;
                while (x < lines.getLineRight(line) && lines.getOffsetForHorizontal(line, x) < text.getSpanStart(link)) {
                    x++;
                }
                assertNull(Finger.touchAt(content, content.getTotalPaddingLeft() + x + 1,
                        content.getTotalPaddingTop() + (lines.getLineTop(line) + lines.getLineBottom(line)) / 2f));
                // The Intent is read in the same main-thread step as the touch, so it is the one
                // the link click started.
                return nextStarted();
            });
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page, web.getStringExtra("url"));
            assertTrue(web.getBooleanExtra("withoutTheme", false));
        }

        assertNull(onMain(() -> Finger.touch(terms.findViewById(R.id.tv_know))));
        // The guide is started later on the main looper, so it is polled for.
        Intent guide = eventually(StartTestBase::nextStarted);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Accepting clears both first-run flags, so the next launch skips the dialog and the
        // guide.
        assertFalse(SharedPreferences.getInstance().getBoolean("FirstTimeShowPrivacyPolicy", true));
        assertFalse(SharedPreferences.getInstance().getBoolean("FirstGuide", true));
        assertTrue(onMain(splash::isFinishing));
    }

    // declining (back on the dialog) closes the splash screen and asks again next time.
    @Test
    public void decliningClosesTheApp() throws Exception {
        SplashActivity splash = start(SplashActivity.class, launcher(null));
        Dialog terms = privacyDialog();
        onMain(() -> {
            // cancel() stands for the back key on the dialog, running its cancel handling.
            terms.cancel();
            return null;
        });
        assertTrue(eventually(splash::isFinishing));
        // Declining starts no activity and leaves the terms flag true, so the dialog comes again
        // next time.
        assertNull(onMain(StartTestBase::nextStarted));
        assertTrue(SharedPreferences.getInstance().getBoolean("FirstTimeShowPrivacyPolicy", true));
    }

    // a later start goes straight to the main screen on the tab used last.
    @Test
    public void laterStartLandsOnTheLastTab() throws Exception {
        secondRun();
        start(SplashActivity.class, launcher(null));
        Intent next = eventually(StartTestBase::nextStarted);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The tab index from the preferences travels as the currIndex extra.
        assertEquals(4, next.getIntExtra("currIndex", -1));
        // No dialog at all is showing on a later start: the latest one is either absent or hidden.
        assertNull(onMain(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }));

        // The recorded Intent is started by hand, since Robolectric only records startActivity.
        MainActivity main = start(MainActivity.class, next);
        assertTrue(onMain(() -> ((RadioButton) main.findViewById(R.id.foot_bar_me)).isChecked()));
        assertTrue(onMain(() -> {
            android.support.v4.app.Fragment me = main.getSupportFragmentManager().findFragmentByTag("MeFragment");
            return me != null && me.isAdded() && !me.isHidden();
        }));
    }

    // a shared article link opens the article over the main screen.
    @Test
    public void sharedArticleLinkOpensTheArticle() throws Exception {
        secondRun();
        Uri link = Uri.parse("cc.block://blockcc/share?type=NEWS&_id=46e617aa0b29a5250be6796b");
        start(SplashActivity.class, launcher(link));
        Intent main = eventually(StartTestBase::nextStarted);
        // The link is passed on unchanged as the Intent data, first to MainActivity and then to
        // the article page.
        assertEquals(link, main.getData());

        start(MainActivity.class, main);
        Intent article = eventually(StartTestBase::nextStarted);
        assertEquals(WebNoHeadActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(link, article.getData());

        WebNoHeadActivity web = start(WebNoHeadActivity.class, article);
        String url = onMain(() -> ((X5WebView) web.findViewById(R.id.webView)).getUrl());
        // Taken together, the two checks fix MainApplication.webUrl to domain + "/news/", followed
        // by the article id and "?isApp=true".
        assertEquals(MainApplication.webUrl + "46e617aa0b29a5250be6796b?isApp=true", url);
        assertEquals(domain + "/news/46e617aa0b29a5250be6796b?isApp=true", url);
        // the page the web view loads: the article's title and text
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Nimbus climbs back above 41,000 as volumes return</h1>"));
        }
    }
}
