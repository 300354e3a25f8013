/*
 * Shows one web page in an X5WebView under a title bar that sits below the status bar. onCreate
 * binds the views, then initView reads the extras, adds the theme parameter unless told not to,
 * sets the title and loads the page. The bar's back icon and the hardware back key both go through
 * goBackOrFinish, which steps back through page history before closing. onDestroy takes the web
 * view down before the activity itself.
 */
package cc.block.one.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.UrlUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Web page with a title bar. Extras: "url" the page, "title" the bar text (the page's own title
 * when empty), "withoutTheme" true to load the url as given; otherwise the app theme goes to the
 * page as theme=light|dark. Back goes back in the page history before closing.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    X5WebView webView;
    TextView tv_head_title;
    ImageView iv_back;
    ImageView btn_head_front;
    LinearLayout llTop;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (X5WebView) findViewById(R.id.webView);
        tv_head_title = (TextView) findViewById(R.id.tv_head_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        btn_head_front = (ImageView) findViewById(R.id.btn_head_front);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        // Adds a top margin to the title bar equal to the status bar height, so the bar is not
        // drawn behind it.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
    }

    private void initView() {
        // getExtras() returns null when the intent has no extras, so this screen has to be started
        // with at least "url" set.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        url = bundle.getString("url");
        if (!bundle.getBoolean("withoutTheme", false)) {
            // Runs before loadUrl, so the first request for the page already carries the theme
            // value.
            url = UrlUtils.addkey(url, "theme", ThemeUtils.isThemeLight() ? "light" : "dark");
        }
        tv_head_title.setText(title == null ? "" : title);
        btn_head_front.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The page title fills the bar only when no title extra was given; in that case
                // each title the page reports while navigating replaces the previous one.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    tv_head_title.setText(pageTitle);
                }
            }
        });
        // Uses the theme's activity background colour, so the view's empty areas match the screen
        // until the page paints.
        webView.setBackgroundColor(AttrUtils.getValue(this, R.attr.activityBackgroundColor));
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBackOrFinish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            // Returning true consumes the key, so the default back handling never closes the
            // activity; goBackOrFinish decides instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from its parent, stops loading and clears its children before destroy,
        // so it is out of the window hierarchy when its resources are released.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
