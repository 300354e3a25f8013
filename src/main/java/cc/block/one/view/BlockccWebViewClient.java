package cc.block.one.view;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * WebViewClient for the app's plain web views; subclasses add the page handling.
 */
public abstract class BlockccWebViewClient extends WebViewClient {
    protected Activity mActivity;

    public BlockccWebViewClient(Activity activity) {
        this.mActivity = activity;
    }
}
