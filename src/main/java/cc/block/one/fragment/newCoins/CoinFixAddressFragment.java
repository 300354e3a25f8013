/*
 * Hosts a web view that loads the bundled address.html page and, once loading finishes, calls the
 * page's create function with a fixed JSON literal rather than with argument data. The fragment is
 * registered as the JsToAndroid bridge, so page script can call wechatShare, qqShare and
 * momentShare. Each of these null-guards and shortens the title, tags the URL with a by parameter
 * for its channel and hands both to JShareInterface with the main activity's listener. It also
 * holds a share-board listener, an image-chooser intent and a handler that delivers picked image
 * URIs to a pending upload callback.
 */
package cc.block.one.fragment.newCoins;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.tool.AttrUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import java.util.Calendar;

import org.json.JSONObject;

public class CoinFixAddressFragment extends Fragment {
    @Bind(R.id.webView)
    X5WebView webView;
    @Bind(R.id.tv_head_title)
    TextView tv_head_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.btn_head_front)
    ImageView btn_head_front;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Number of characters kept when a share title is cut; titles are cut only when longer than 30
     * characters.
     */
    int TITLEMAXLENGTH = 20;
    public ShareBoard mShareBoard;
    ////////文件上传
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending file-chooser callback that takes an array of URIs; it is cleared after each
     * delivery.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that marks a chooser result as belonging to this fragment.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private String TAG = "WebNoHeadActivityTojs";

    public CoinFixAddressFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires this call before any WebView is created, hence its place before
        // inflating the layout. It makes web views draw the whole document instead of only the
        // visible part.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        View view = inflater.inflate(R.layout.activity_web, container, false);
        ButterKnife.bind(this, view);
        webView.setNestedScrollingEnabled(true);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbind, which would null the field.
        if (webView != null) {
            webView.destroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Adds by=channel as a query parameter, using ? when the URL has none yet and & otherwise.
     * With qq, "a.html" gives "a.html?by=qq" and "a.html?x=1" gives "a.html?x=1&by=qq"; a null URL
     * stays null.
     */
    private static String appendChannel(String url, String channel) {
        if (url == null) {
            return null;
        }
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + "by=" + channel;
    }

    private void initView() {
        // The bridge is added before loadUrl, so page script can reach JsToAndroid from the first
        // load.
        webView.addJavascriptInterface(this, "JsToAndroid");
        try {
            // Video and playback settings apply only when the X5 extension is available. Any
            // exception is printed and setup continues without them.
            if (webView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();

                data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，

                data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
                data.putInt("DefaultVideoScreen", 1);
                // 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView.setDrawingCacheEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setBackgroundColor(AttrUtils.getValue(getContext(), R.attr.activityBackgroundColor));
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        X5WebViewClient x5WebViewClient = new X5WebViewClient(getContext(), webView) {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                JSONObject jsonObject = new JSONObject();
                String s1 = jsonObject.toString();
                // Sends a fixed literal payload to the page's create function and ignores the
                // returned value.
                webView.evaluateJavascript("javascript:create({\"coin_id\":\"bitcoin\",\"symbol\":\"BTC\",\"rate_value\":\"7.1157\",\"rate_type\":\"CNY\",\"coin_price\":\"10441.847\",\"available_supply\":\"17920475\",\"locale\":\"zh\",\"theme\":\"light\"})", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        };
        webView.setWebViewClient(x5WebViewClient);

        // Loading starts only after the client is set, so the onPageFinished above runs for this
        // page.
        webView.loadUrl("file:///android_asset/address.html");
    }

    private String title;
    private String url;
    private String imageURL = "";
    private int mAction = 9;
    /**
     * Share-board callback. With mAction at its default of 9, it shares a link to the chosen
     * platform, with title as both title and text, a fixed image URL and url; other mAction values
     * do nothing.
     */
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String share_media) {
            switch (mAction) {
                case 9:
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(3);
                    shareParams.setTitle(title);
                    shareParams.setText(title);
                    shareParams.setImageUrl("http://blockchains.oss-cn-shanghai.aliyuncs.com/static/app/app.png");
                    shareParams.setUrl(url);
                    JShareInterface.share(share_media, shareParams, MainActivity.getInstance().mPlatActionListener);
                    break;

            }
        }
    };

    private Calendar calendarOpen;

    /**
     * Opens a chooser for openable image content, and the result comes back tagged with
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Returns for other request codes or when no upload callback is pending. Results stay null
     * unless resultCode is RESULT_OK and an intent arrives. Otherwise every clip item URI is
     * collected, but a non-null data string replaces them with that single URI; three images in
     * clipData with no data string give three URIs. The callback then receives the result, even
     * null, and is cleared so it fires once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @JavascriptInterface
    public void wechatShare(String url, String title) {
        Log.e(TAG, "wechatShare: ");
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        // A null title becomes empty. One longer than 30 characters keeps its first 20 plus "...",
        // so a 35-character title becomes 23 characters, while a 25-character title is kept whole.
        title = title == null ? "" : title;
        title = title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title;
        shareParams.setTitle(title);
        shareParams.setText("");
        // Tags the link with its channel as a query parameter.
        url = appendChannel(url, "wechat");
        shareParams.setUrl(url);
        // Shares to WeChat through the main activity's listener, so MainActivity.getInstance must
        // return an instance when page script calls this.
        JShareInterface.share(Wechat.Name, shareParams, MainActivity.getInstance().mPlatActionListener);
    }

    /**
     * Same steps as wechatShare, with the qq channel tag and the QQ platform.
     */
    @JavascriptInterface
    public void qqShare(String url, String title) {
        Log.e(TAG, "qqShare: ");
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        title = title == null ? "" : title;
        title = title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title;
        shareParams.setTitle(title);
        shareParams.setText("");
        url = appendChannel(url, "qq");
        shareParams.setUrl(url);
        JShareInterface.share(QQ.Name, shareParams, MainActivity.getInstance().mPlatActionListener);
    }

    /**
     * Same steps as wechatShare, with the moment channel tag and the WeChat Moments platform.
     */
    @JavascriptInterface
    public void momentShare(String url, String title) {
        Log.e(TAG, "momentShare: ");
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        title = title == null ? "" : title;
        title = title.length() > 30 ? title.substring(0, TITLEMAXLENGTH) + "..." : title;
        shareParams.setTitle(title);
        shareParams.setText("");
        url = appendChannel(url, "moment");
        shareParams.setUrl(url);
        JShareInterface.share(WechatMoments.Name, shareParams, MainActivity.getInstance().mPlatActionListener);
    }

}
