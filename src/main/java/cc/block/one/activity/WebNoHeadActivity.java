/*
 * Shows a web page in an X5WebView and reports viewing activity through HttpMethodsBlockCC.
 * onCreate binds the views and calls initView, which takes the page URL from intent extras or from
 * a deep-link query, logs a detailPageShow action, registers this object as the JsToAndroid bridge
 * and loads the page. For live-history pages, onResume and onPause each post a click record, and
 * the response listener carries startId between them. onDestroy tears the web view down and logs a
 * duration action. Page script can share to four platforms or close the activity through the
 * bridge methods.
 */
package cc.block.one.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.UrlUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class WebNoHeadActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.webView)
    X5WebView webView;
    @Bind(R.id.tv_head_title)
    TextView tv_head_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    /**
     * Length a shared title is cut to, but the cut only happens above 30 characters: a
     * 35-character title becomes its first 20 characters plus "...", and a 25-character title is
     * kept whole.
     */
    int TITLEMAXLENGTH = 20;
    @Bind(R.id.btn_head_front)
    ImageView btn_head_front;
    /**
     * Set from the LIVEHISTORY extra; only when it is true do onResume and onPause post
     * live-broadcast click records.
     */
    private boolean isLIVEHISTORY = false;
    private String startId;
    private String TAG = "WebNoHeadActivityTojs";
    private String title;
    private String imageURL = "";
    private String url;
    /**
     * Millisecond timestamps sent with each click record; each is set just before its post and
     * zeroed right after, so each record carries only one of the two as nonzero.
     */
    private long startTime, endTime;
    private Calendar calendarOpen;
    public ShareBoard mShareBoard;
    private SubscriberOnNextListener postLiveBroadcastClickSubscriberdListener;
    /**
     * Pending file-chooser callbacks in single-Uri and Uri-array form; whichever is set is
     * answered once in onActivityResult and then cleared, so it is not called twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Opens the system chooser for any openable image; the pick comes back through
     * onActivityResult under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_head_front:
                showBroadView(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the whole activity instead of stepping back through the web view's
        // history.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is waiting for a file, so the result is dropped.
            if (null == this.uploadMessage && null == uploadMessageAboveL)
                return;
            // A cancelled pick or a missing intent yields null, which the callback receives as no
            // file chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array callback takes priority and gets the fuller parsing in
            // onActivityResultAboveL.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null unless the pick succeeded, so the callback is told that nothing was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result fills one entry per clip item; for example, three picked
                // images give a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a single data URI, that one-element array replaces
                // the clip list.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        // The view is detached from its parent first so the layout no longer holds it, then
        // loading and script are stopped before destroy.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            uploadMessageAboveL = null;
            uploadMessage = null;
        }

        // This uses the same itemId check as initView, so a duration action is only logged for
        // pages opened with an itemId extra; it is queued and then the pending list is posted.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (bundle.getString("itemId") != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemId", bundle.getString("itemId"));
            map.put("actionTime", Calendar.getInstance().getTimeInMillis());
            map.put("action", "duration");
            map.put("itemSetId", MainApplication.itemSetId);
            map.put("sceneId", MainApplication.sceneId);
            map.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
            map.put("lib", "android");
            HttpMethodsBlockCC.getInstance().addAction(map);
            HttpMethodsBlockCC.getInstance().postRecommendActionList();
        }
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView inflates the web view, because it must come before
        // any WebView is created; it makes the view draw the whole document rather than only the
        // visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Pushes the top bar down by the status bar height so it is not drawn underneath it.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
        // Stores the id returned for a click record in startId so that a later record can send it;
        // errors are only logged.
        postLiveBroadcastClickSubscriberdListener = new SubscriberOnNextListener<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> httpResponse) {
                startId = httpResponse.getData();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("LiveBroadcastActivity: postLiveBroadcastClickSubscriberdListener");
            }
        };
    }

    private void initView() {
        // Extras may be absent, so an empty Bundle is used and every lookup falls back to its
        // default.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        isLIVEHISTORY = bundle.getBoolean("LIVEHISTORY", false);
        Uri intentUrl = getIntent().getData();
        // Without a data URI, the page comes from the url and title extras; with one, a NEWS deep
        // link that has an _id builds the page address from MainApplication.webUrl.
        if (intentUrl == null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            // Pages on that domain get isApp=true and a theme parameter that matches the app's
            // light or dark theme.
            if (url.indexOf("mifengcha.com") != -1) {
                url = UrlUtils.addkey(url, "isApp", "true");
                if (ThemeUtils.isThemeLight()) {
                    url = UrlUtils.addkey(url, "theme", "light");
                } else {
                    url = UrlUtils.addkey(url, "theme", "dark");
                }
            }
            if (bundle.getString("imageURL") != null) {
                imageURL = bundle.getString("imageURL");
            }
        } else {
            String scheme = intentUrl.getScheme();
            if (intentUrl.getQueryParameter("type") != null && intentUrl.getQueryParameter("type").equals("NEWS")) {
                if (intentUrl.getQueryParameter("_id") != null) {
                    url = MainApplication.webUrl + intentUrl.getQueryParameter("_id") + "?isApp=true";
                }
            }
            Log.e("webview", "initView: ");
        }

        // Logs that the detail page was shown; calendarOpen keeps that moment.
        if (bundle.getString("itemId") != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemId", bundle.getString("itemId"));
            calendarOpen = Calendar.getInstance();
            map.put("actionTime", calendarOpen.getTimeInMillis());
            map.put("action", "detailPageShow");
            map.put("itemSetId", MainApplication.itemSetId);
            map.put("sceneId", MainApplication.sceneId);
            map.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
            map.put("lib", "android");
            HttpMethodsBlockCC.getInstance().addAction(map);
            HttpMethodsBlockCC.getInstance().postRecommendActionList();
        }

        // Exposes this activity to page script as JsToAndroid, which gives the page the share,
        // detailInfo and goBack methods.
        webView.addJavascriptInterface(this, "JsToAndroid");
        // The extension may be null, in which case the video settings are skipped; any exception
        // here is printed and the page still loads.
        try {
            if (webView.getX5WebViewExtension() != null) {
                //开启特殊功能配置
                Bundle data = new Bundle();
                //false表示X5全屏
                data.putBoolean("standardFullScreen", false);
                //开启小窗
                data.putBoolean("supportLiteWnd", true);
                //1：以页面内开始播放
                data.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView.setDrawingCacheEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setBackgroundColor(AttrUtils.getValue(this, R.attr.activityBackgroundColor));
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView.loadUrl(url);

        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a new record: startId is cleared so this post carries no earlier id, and
        // startTime is zeroed after posting so the pause record sends only its end time.
        if (isLIVEHISTORY) {
            startTime = Calendar.getInstance().getTimeInMillis();
            startId = "";
            postLiveBroadcastClick();
            startTime = 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void postLiveBroadcastClick() {
        // Each post uses a fresh subscriber around the shared listener and sends whatever startId,
        // startTime and endTime hold at the moment of the call.
        BlockccSubscriber postLiveBroadcastClickSubscriber = new BlockccSubscriber<>(postLiveBroadcastClickSubscriberdListener);
        HttpMethodsBlockCC.getInstance().postLiveBroadcastClick(postLiveBroadcastClickSubscriber, "LIVEHISTORY", "", startId, startTime, endTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isLIVEHISTORY) {
            // Posts the closing record with the current time as endTime and startId as last set by
            // the listener, then zeroes endTime for the next resume.
            endTime = Calendar.getInstance().getTimeInMillis();
            TimeDifference = (endTime - startTime);
            postLiveBroadcastClick();
            endTime = 0;
        }
    }


    /**
     * --------------------分享功能--------------------------
     **/
    public void showBroadView(Activity context) {
        // The board is built only once, with one entry per platform that JShareInterface reports;
        // later calls just show it again.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(context);
            List<String> list = JShareInterface.getPlatformList();
            if (list != null) {
                for (String platform : list) {
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * Only assigned here, so the board listener always builds its share content.
     */
    private int mAction = 9;

    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            // Shares this page's title and url with a fixed app icon image, through the action
            // listener held by MainActivity's instance.
            if (mAction == 9) { // 设置分享的内容
                ShareParams sp = new ShareParams();
                sp.setShareType(3);
                sp.setTitle(title);
                sp.setText(title);
                sp.setImageUrl("http://blockchains.oss-cn-shanghai.aliyuncs.com/static/app/app.png");
                sp.setUrl(url);
                JShareInterface.share(platform, sp, MainActivity.getInstance().mPlatActionListener);
            }
        }
    };

    @JavascriptInterface
    public void wechatShare(String url, String title) {
        Log.e(TAG, "wechatShare: ");
        ShareParams sp = new ShareParams();
        sp.setShareType(3);
        if (title == null)
            title = "";
        // Titles over 30 characters are cut to TITLEMAXLENGTH plus an ellipsis, and the link gets
        // ?by=wechat appended to name the channel.
        sp.setTitle(title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title);
        sp.setText("");
        sp.setUrl(url + "?by=wechat");
        JShareInterface.share(Wechat.Name, sp, MainActivity.getInstance().mPlatActionListener);
    }

    @JavascriptInterface
    public void qqShare(String url, String title) {
        Log.e(TAG, "qqShare: ");
        ShareParams sp = new ShareParams();
        sp.setShareType(3);
        if (title == null)
            title = "";
        sp.setTitle(title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title);
        sp.setText("");
        sp.setUrl(url + "?by=qq");
        JShareInterface.share(QQ.Name, sp, MainActivity.getInstance().mPlatActionListener);
    }

    @JavascriptInterface
    public void momentShare(String url, String title) {
        Log.e(TAG, "momentShare: ");
        ShareParams sp = new ShareParams();
        sp.setShareType(3);
        if (title == null)
            title = "";
        sp.setTitle(title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title);
        sp.setText("");
        sp.setUrl(url + "?by=moment");
        JShareInterface.share(WechatMoments.Name, sp, MainActivity.getInstance().mPlatActionListener);
    }

    @JavascriptInterface
    public void weiboShare(String url, String title) {
        Log.e(TAG, "momentShare: ");
        ShareParams sp = new ShareParams();
        sp.setShareType(3);
        if (title == null)
            title = "";
        // Weibo receives the shortened title as the text, with an empty title field.
        title = (title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title);
        sp.setTitle("");
        sp.setText(title);
        sp.setUrl(url + "?by=weibo");
        JShareInterface.share(SinaWeibo.Name, sp, MainActivity.getInstance().mPlatActionListener);
    }


    @JavascriptInterface
    public void detailInfo(String address, String Balance) {
        Log.e(TAG, "detailInfo: " + address + " " + Balance);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    /**
     * Lets page script close the activity.
     */
    @JavascriptInterface
    public void goBack() {
        Log.e(TAG, "goBack: ");
        finish();
    }

}
