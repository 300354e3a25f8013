package cc.block.one.view;

import android.app.Activity;

/**
 * Object a page reaches as window.jsInterface; it holds the screen and the web view the page runs
 * in.
 */
public class Bridge {
    private Activity mActivity;
    private NoScrollWebView mWebView;

    public Bridge(Activity activity, NoScrollWebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }
}
