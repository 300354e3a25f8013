/*
 * Drives the app's share and in-app web screens under Robolectric. Each test builds an intent,
 * launches one screen through the base class, waits with waitUntil or idle, then checks what the
 * screen left behind: a path or URL saved in SharedPreferences, the dialog ShadowDialog reports as
 * latest, the URL the shadow web view last loaded, or whether the activity is finishing. picture
 * writes small PNG files into the app cache for screens that need image paths. clickOnBoard taps a
 * labelled target on the newest dialog, so it only works after a step has opened the share board.
 */
package cc.block.one.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cc.block.one.R;
import cc.block.one.activity.ShareActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.bookkeeping.SelectWalletActivity;
import cc.block.one.activity.market.ExchangeActivity;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.activity.optional.ShareTwitterActivity;
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity;
import cc.block.one.activity.youxun.YouXunShareActivity;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.dev.AppDriver;
import cc.block.one.tool.SharedPreferences;

/** Share a screenshot, a flash card, a tweet card; read a page in the app; pictures full screen. */
public class ShareAndWebTest extends ShareTestBase {

    @Test
    public void screenshotOpensTheShareScreenWhichEndsInTheShareAnswer() throws Exception {
        // The path is set before the provider is built and before the change notification below,
        // so it is already in place when the screen reacts to that notification.
        AppDriver.PhoneImages.latest = picture("Screenshot_20261215.png").getAbsolutePath();
        Robolectric.buildContentProvider(AppDriver.PhoneImages.class).create(MediaStore.AUTHORITY);
        SelectWalletActivity screen = launch(SelectWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectWalletActivity.class));
        // The test expects this notification alone, once idle lets the main looper run, to make
        // the wallet screen save the screenshot path and start ShareActivity.
        screen.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppDriver.PhoneImages.latest, SharedPreferences.getInstance().getString("share_iamge_path", ""));
        ShareActivity share = launch(ShareActivity.class, next);
        // Window focus is given to the share screen here; the board must be showing before
        // clickOnBoard, which asserts that it is.
        share.onWindowFocusChanged(true);
        clickOnBoard("QQ");
        // Polls until choosing a target ends the share screen.
        waitUntil(share::isFinishing);
    }

    @Test
    public void coinPageIsSharedAsALinkCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsCoinActivity.class);
        intent.putExtra("id", "nimbus");
        intent.putExtra("symbol", "NMB");
        NewsCoinActivity coin = launch(NewsCoinActivity.class, intent);
        // The pending responses are released first, so the coin page holds its data when the share
        // bar is touched.
        answersArrive();   // the coin's page has loaded before the user shares it
        idle();
        // the share bar, by its word
        waitUntil(() -> {
            // The touch is repeated on every poll: if the first tap opens no board, the next pass
            // taps again until the latest dialog is showing.
            touch(findText(coin.findViewById(R.id.ll_share), coin.getString(R.string.mshare)));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The link card's address is read back from SharedPreferences under share_coin_url, built
        // from the coin id "nimbus" passed above.
        assertEquals("https://m.coinsite.example/coin/nimbus", SharedPreferences.getInstance().getString("share_coin_url", ""));
        Dialog board = ShadowDialog.getLatestDialog();
        clickOnBoard("Moments");
        // Choosing a target closes the board but leaves the coin page open, unlike the card and
        // share screens, which finish.
        assertTrue(!board.isShowing() && !coin.isFinishing());
        // the pair page shares a picture of the page: header, prices and tabs
        Intent pairIntent = new Intent(RuntimeEnvironment.getApplication(), TransactionPairsActivity.class);
        pairIntent.putExtra("_id", "4cc9df19b555034465fda797");
        TransactionPairsActivity pair = launch(TransactionPairsActivity.class, pairIntent);
        waitUntil(() -> "PBL/USDA".equals(((TextView) pair.findViewById(R.id.tv_title)).getText().toString()));
        // the share bar, by its word where the page shows it
        TextView share = findText(pair.getWindow().getDecorView(), pair.getString(R.string.mshare));
        assertTrue("the pair page shows no share bar", share != null);
        touch(share);
        // Touching the pair page's share bar saves its screenshot path under share_iamge_path; the
        // file must carry that name and hold bytes.
        String shot = SharedPreferences.getInstance().getString("share_iamge_path", "");
        assertTrue(shot.endsWith("ScreenshotUtilLoCal.jpg") && new File(shot).length() > 0);
        // Compared by identity with the coin page's board, so a board left over from before cannot
        // pass.
        assertTrue(ShadowDialog.getLatestDialog() != board && ShadowDialog.getLatestDialog().isShowing());
        // Closed here so the exchange step below starts with no board showing.
        ShadowDialog.getLatestDialog().dismiss();
        // the exchange page shares a link card from its share bar, by its word
        Intent exchangeIntent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class);
        exchangeIntent.putExtra("name", "northgate");
        ExchangeActivity exchange = launch(ExchangeActivity.class, exchangeIntent);
        waitUntil(() -> "No.1".contentEquals(((TextView) exchange.findViewById(R.id.tv_rank)).getText()));
        // Held before the tap so the next assertion proves the exchange page opened a dialog of
        // its own.
        Dialog pairBoard = ShadowDialog.getLatestDialog();
        touch(findText(exchange.findViewById(R.id.ll_share), exchange.getString(R.string.mshare)));
        assertTrue(ShadowDialog.getLatestDialog() != pairBoard);
        clickOnBoard("Moments");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !exchange.isFinishing());
    }

    @Test
    public void flashIsSharedAsAnImageCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouXunShareActivity.class);
        intent.putExtra("time", "1765800000000");
        intent.putExtra("title", "Northgate lists TDL");
        intent.putExtra("content", "Trading opens at noon.");
        ArrayList<String> tags = new ArrayList<>();
        tags.add("TDL");
        intent.putStringArrayListExtra("tagslist", tags);
        YouXunShareActivity card = launch(YouXunShareActivity.class, intent);
        // The flash card is shown and its image saved by the time launch returns, so both are
        // checked without waiting.
        assertTrue(shows(card.getWindow().getDecorView(), "Northgate lists TDL"));
        String path = SharedPreferences.getInstance().getString("share_iamge_path", "");
        assertTrue(path.endsWith("ScreenshotUtilLoCal.jpg") && new File(path).length() > 0);
        clickOnBoard("WeChat");
        waitUntil(card::isFinishing);
    }

    @Test
    public void tweetIsSharedAsAnImageCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTwitterActivity.class);
        // the snapshot follows the avatar's load
        intent.putExtra("avatar", picture("avatar.png").getAbsolutePath());
        intent.putExtra("exchanges", "Northgate");
        intent.putExtra("datetime", "2026-12-15T08:00:00.000Z");
        intent.putExtra("rawText", "Maintenance finished, deposits are open again.");
        // An empty translation is passed, so the card is built from rawText alone.
        intent.putExtra("translateContent", "");
        ShareTwitterActivity card = launch(ShareTwitterActivity.class, intent);
        assertTrue(shows(card.getWindow().getDecorView(), "Maintenance finished"));
        // No share tap is made: the board opens by itself once the card is ready, and the test
        // waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String path = SharedPreferences.getInstance().getString("share_iamge_path", "");
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void articleOpensInTheAppWebView() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebNoHeadActivity.class);
        String url = domain + "/news/d3eb827f3e0355d764229fc2?isApp=true";
        intent.putExtra("url", url);
        intent.putExtra("title", "Market wrap");
        WebNoHeadActivity web = launch(WebNoHeadActivity.class, intent);
        X5WebView page = web.findViewById(R.id.webView);
        // The X5WebView's inner view is cast to the platform WebView so its shadow can report the
        // last loaded URL.
        assertEquals(url, shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
        // The same URL is fetched directly from the server at domain to check the page the web
        // view would get.
        try (InputStream html = new URL(url).openStream()) {   // the article's page as the web view gets it
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Market wrap: altcoins lag as Nimbus dominance grows</h1>"));
        }
        // With no earlier page to return to, going back finishes the activity.
        web.goBack();
        idle();
        assertTrue(web.isFinishing());
    }

    // a site whose address holds the word 'theme' is still asked for in the app's theme
    @Test
    public void aPageWhoseAddressNamesThemesGetsTheAppsTheme() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "https://www.themeguide.example/start?lang=en");
        WebActivity web = launch(WebActivity.class, intent);
        X5WebView page = web.findViewById(R.id.webView);
        // The given URL already has a query, so the theme parameter is added with an ampersand
        // after lang=en.
        assertEquals("https://www.themeguide.example/start?lang=en&theme=light",
                shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void picturesOpenFullScreenAtTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeYouXunPhotoActivity.class);
        intent.putExtra("path", new String[]{picture("a.png").getAbsolutePath(), picture("b.png").getAbsolutePath()});
        // Index 1 picks the second of the two paths.
        intent.putExtra("index", 1);
        NativeYouXunPhotoActivity photos = launch(NativeYouXunPhotoActivity.class, intent);
        ViewPager pager = photos.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // the photo on screen: the pager's page at its scroll position
        View page = null;
        // The pager also keeps neighbouring pages as children; the one on screen is the child
        // whose left edge equals the pager's scroll offset, so with index 1 current the match is
        // the second page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i).findViewById(R.id.photoview);
            }
        }
        // A tap on the shown photo closes the viewer.
        touch(page);
        assertTrue(photos.isFinishing());
    }

    /**
     * Writes a 16x16 PNG into the app cache under the given name; calling again with the same name
     * overwrites the file.
     */
    static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps a target on the share board that is showing. */
    static void clickOnBoard(String label) {
        // The newest dialog is taken to be the share board; the assertion fails the test if it is
        // not showing.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        TextView target = findText(board.getWindow().getDecorView(), label);
        touch(target);
    }
}
