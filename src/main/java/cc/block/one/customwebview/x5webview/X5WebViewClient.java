package cc.block.one.customwebview.x5webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Client of an X5WebView: links open in the same view, and a progress dialog shows while a page
 * loads. Screens that load a local page override showProgressDialog to show none.
 */
public abstract class X5WebViewClient extends WebViewClient {
    protected Context mContext;
    protected X5WebView mWebView;
    private X5WebViewProgressDialog progressDialog;

    public X5WebViewClient(Context context, X5WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showProgressDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        dismissProgressDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        dismissProgressDialog();
    }

    public void showProgressDialog() {
        // Only an activity that is still running can show a dialog.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new X5WebViewProgressDialog(mContext);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
