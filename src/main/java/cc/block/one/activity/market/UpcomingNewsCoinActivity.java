/*
 * Shows one coin's detail screen: header figures, a chart page in a WebView, four tabbed
 * fragments, a live price from a websocket, and dialogs for more figures, feedback and currency
 * choice. onCreate runs initData first because it reads the symbol and id extras and creates the
 * response listeners that the coin request and the click handlers rely on. A successful coin
 * response goes to initShowData, which stores detailCoin; the watchlist toggle, the alert and the
 * more-price dialog read that object. Amounts arrive in USD and are converted to the code in the
 * static NUMBER_RATE, which all instances share and which is re-read from the app-wide setting at
 * several points.
 */
package cc.block.one.activity.market;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.WarningTwoActivity;
import cc.block.one.adapter.market.MarketBottomAdapter;
import cc.block.one.adapter.market.NewsAdapter;
import cc.block.one.common.APKVersionCodeUtils;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.common.SystemConfig;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.DetailCoin;
import cc.block.one.entity.LineChartPrice;
import cc.block.one.fragment.newCoins.AnalysisFragment;
import cc.block.one.fragment.newCoins.CoinBasicFragment;
import cc.block.one.fragment.newCoins.DynamicFragment;
import cc.block.one.fragment.newCoins.MedieFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.view.BlockccWebViewClient;
import cc.block.one.view.Bridge;
import cc.block.one.view.NoScrollWebView;
import cc.block.one.view.StickHeadScrollView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener. initData registers it on the back button, the feedback
 * icon, the currency label, the watchlist and share rows and the more-prices area, and onClick
 * dispatches on the view id.
 */
public class UpcomingNewsCoinActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by UpcomingNewsCoinActivity$$ViewBinder when ButterKnife.bind runs in onCreate. These
     * fields stay package-private because the binder assigns them directly, and they are null
     * before binding and after unbind.
     */
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_feedback)
    ImageView tv_feedback;
    @Bind(R.id.scroll_view)
    StickHeadScrollView scroll_view;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.hd_vp)
    ViewPager hd_vp;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_native_price)
    TextView tv_native_price;
    /**
     * Bound to id tv_change_1d; initShowData writes the one-day change here and picks the up or
     * down label background from its sign.
     */
    @Bind(R.id.tv_change_1d)
    TextView tv_rate;
    @Bind(R.id.tv_high)
    TextView tv_high;
    @Bind(R.id.tv_volume)
    TextView tv_volum;
    @Bind(R.id.tv_market_cap)
    TextView tv_marketcap;
    @Bind(R.id.tv_ico_price)
    TextView tv_ico_price;
    @Bind(R.id.tv_inflow)
    TextView tv_inflow;
    @Bind(R.id.tv_low_price)
    TextView tv_low_price;
    @Bind(R.id.tv_turn)
    TextView tv_turn;
    @Bind(R.id.tv_percent)
    TextView tv_percent;
    @Bind(R.id.tv_main_inflow)
    TextView tv_main_inflow;
    @Bind(R.id.tv_outflow)
    TextView tv_outflow;
    @Bind(R.id.tv_head_title)
    TextView tv_head_title;
    @Bind(R.id.tv_head_title_other)
    TextView tv_head_title_other;
    @Bind(R.id.image_head)
    ImageView image_head;
    @Bind(R.id.tv_symbol)
    TextView tv_symbol;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.ll_optional)
    LinearLayout ll_optional;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.image_share)
    ImageView image_share;
    @Bind(R.id.image_optional)
    ImageView image_optional;
    @Bind(R.id.tv_setting)
    TextView tv_setting;
    @Bind(R.id.rela_more)
    RelativeLayout rela_more;
    /**
     * The chart WebView: initWebview configures it, and onDestroy destroys it and sets the field
     * to null.
     */
    @Bind(R.id.webview)
    NoScrollWebView webView;
    @Bind(R.id.rela_no_internet)
    RelativeLayout rela_no_internet;
    @Bind(R.id.tv_head_title_price)
    TextView tv_head_title_price;
    @Bind(R.id.image_high)
    ImageView image_high;
    @Bind(R.id.imgae_volum)
    ImageView imgae_volum;
    @Bind(R.id.image_marketcap)
    ImageView image_marketcap;
    @Bind(R.id.image_ico)
    ImageView image_ico;
    @Bind(R.id.image_outflow)
    ImageView image_outflow;
    @Bind(R.id.image_inflow)
    ImageView image_inflow;
    @Bind(R.id.image_low)
    ImageView image_low;
    @Bind(R.id.image_netflow)
    ImageView image_netflow;
    @Bind(R.id.tv_addoptinonal)
    TextView tv_addoptinonal;

    /**
     * Kept as fields, not only inside listFragment, so the share action can call scrollTop on
     * whichever tab selectPistion names.
     */
    AnalysisFragment analysisFragment;
    CoinBasicFragment coinBasicFragment;
    MedieFragment medieFragment;
    DynamicFragment dynamicFragment;
    /**
     * Tab titles, built in initModules in the same order as listFragment; both lists go to
     * NewsAdapter together.
     */
    List<String> modules = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>(); //Fragment集合
    private NewsAdapter newsAdapter;
    /**
     * Response listeners created in initData. They act only on code 0, and the feedback listener
     * also on 429. Each onError is empty, so a failed request changes nothing on screen.
     */
    private SubscriberOnNextListener getCoinOnNext, getFeedbackOnNext, getaddLoginOptionalOnNext, getdeteleLoginOptionalOnNext;
    private MarketBottomAdapter marketBottomAdapter;
    private List<String> bottomListData = new ArrayList<>();
    /**
     * Initialised to empty strings but overwritten in initData with the intent extras, which are
     * null when an extra is missing. indexMarketChart replaces a null or empty id with the symbol.
     */
    private String getSymbol = "";
    private String getId = "";
    /**
     * icoId and type are set from the coin's ICO record in initShowData and keep their empty
     * defaults when the coin has none.
     */
    private String icoId = "";
    private String type = "";
    /**
     * Starts as an empty DetailCoin, so handlers that run before the coin response arrives read
     * empty values instead of a null object. It is replaced by the response data on code 0.
     */
    DetailCoin detailCoin = new DetailCoin();
    /**
     * isAdd mirrors whether the coin is on the watchlist and decides what the toggle does.
     * clickShare is set by the share click and cleared only in onResume. loadFailed is set when
     * the WebView reports a load error.
     */
    boolean isAdd = false, clickShare = false, loadFailed = false;

    /**
     * Set to null in onPause and onDestroy; onResume rebuilds the socket when it finds null, and
     * onOpen checks it before sending.
     */
    WsManager wsManager;

    /**
     * Setup order matters. ButterKnife.bind needs the content view inflated. initData must set
     * getId and create getCoinOnNext before indexMarketChart sends the request. indexMarketChart
     * replaces an empty id with the symbol before initModules puts it in the fragments' arguments
     * and initWebsocket builds the channel from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_newcoin);
        // On API 21 and above, WebView is told to render the whole document rather than only the
        // visible part, at some cost in memory and speed.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        ButterKnife.bind(this);
        initData();
        initWebview();
        indexMarketChart();
        initModules();
        initWebsocket();
        initBottom();
    }

    /**
     * Configures the chart WebView, exposes Bridge to the page, loads the bundled lineChart.html
     * and installs both clients. Once that page finishes loading, onPageFinished calls its create
     * function with the coin id, currency, locale and domain.
     */
    public void initWebview() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: cached resources are used even when
        // stale, and the network is used only on a cache miss.
        webView.getSettings().setCacheMode(1);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB limit for the application cache enabled two
        // lines below.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        Bridge bridge = new Bridge(this, webView);
        // Script in the page reaches the Bridge object under the global name jsInterface; the
        // Bridge is given this activity and the WebView.
        webView.addJavascriptInterface(bridge, "jsInterface");
        webView.loadUrl("file:///android_asset/JS/lineChart.html");
        webView.setWebViewClient(new BlockccWebViewClient(this) {
            // Loading the URL in the same view and returning true keeps every navigation inside
            // this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // On a load error the page is replaced with empty HTML and the no-internet overlay is
            // shown. loadFailed makes the onPageFinished that follows return before it hides the
            // overlay again.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                rela_no_internet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadFailed) {
                    return;
                }
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                rela_no_internet.setVisibility(View.GONE);
                // Builds the argument for the page's create function. For example, id "btc" with
                // rate_symbol "EUR" gives javascript:create({"id":"btc","rate_symbol":"EUR",...}).
                // The values come from fields, so getId and getSymbol must already hold the
                // extras.
                String domain = MainApplication.getInstance().getDataDomainName();
                JSONObject json = new JSONObject();
                try {
                    json.put("id", getId);
                    json.put("rate_symbol", NUMBER_RATE);
                    // The rate string comes from MainApplication's rate map when checkRate accepts
                    // NUMBER_RATE, so a map value of 0.92 becomes "0.92". Otherwise the literal
                    // "6.3" is sent.
                    json.put("rate", Utils.checkRate(NUMBER_RATE) ? "" + MainApplication.getMapRateList().get(NUMBER_RATE) + "" : "6.3");
                    json.put("symbol", getSymbol);
                    json.put("locale", lan);
                    json.put("domain", domain);
                    // A JSONException from put is caught and only printed, and in that case create
                    // is not called.
                    webView.loadUrl("javascript:create(" + json.toString() + ")");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

        // All four file-chooser hooks open the same system image picker through
        // openImageChooserActivity.
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openImageChooserActivity();
            }

            // Returning true tells WebView the app has taken over this file-chooser request.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                openImageChooserActivity();
                return true;
            }
        });
    }

    /**
     * Asks the system for any openable image via ACTION_GET_CONTENT, wrapped in a chooser titled
     * "Image Chooser". The result returns to onActivityResult with request code
     * FILE_CHOOSER_RESULT_CODE (10000).
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Read once when the activity instance is created. initShowData compares it to "zh" to choose
     * between the Chinese and default coin name, and onPageFinished passes it to the page as
     * locale.
     */
    String lan = MainApplication.getLanguage();
    /**
     * Currency icons drawn to the left of the two price texts. setCompoundDrawables uses each
     * drawable's existing bounds, so initShowData sets the bounds before attaching them.
     */
    Drawable volumLeft, priceLeft;

    /**
     * Reads the symbol and id extras, registers click handling, hands the tab strip and pager to
     * the custom scroll view, and creates the listeners used later. It must run before
     * indexMarketChart and before any click can arrive.
     */
    public void initData() {
        Intent intent = getIntent();
        getSymbol = intent.getStringExtra("symbol");
        getId = intent.getStringExtra("id");
        tv_setting.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        ll_optional.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        rela_more.setOnClickListener(this);
        tablayout.setFocusable(true);
        tablayout.setFocusableInTouchMode(true);
        tablayout.requestFocus();
        scroll_view.resetHeight(tablayout, hd_vp);
        // On code 0 the response replaces detailCoin and initShowData redraws the header; any
        // other code leaves the old data and the screen as they were. This listener also serves
        // the refetch after a currency change.
        getCoinOnNext = new SubscriberOnNextListener<HttpResponse<DetailCoin>>() {
            @Override
            public void onNext(HttpResponse<DetailCoin> result) {
                if (result.getCode() == 0) {
                    detailCoin = result.getData();
                    initShowData(detailCoin);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Code 0 shows the submitted message and 429 the user_feedback_hint text; other codes show
        // nothing.
        getFeedbackOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                if (result.getCode() == 0) {
                    UIHelper.ToastMessage(UpcomingNewsCoinActivity.this, R.string.firstpage_submit_hint);
                } else if (result.getCode() == 429) {
                    UIHelper.ToastMessage(UpcomingNewsCoinActivity.this, R.string.user_feedback_hint);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the three header title texts when the view moved down by more than 10 px
                // in one event, or by exactly 1 px, and hides them when it moved up by more than
                // 10 px. Smaller moves change nothing. For example, 200 to 215 shows them, 215 to
                // 200 hides them, and 200 to 205 leaves them as they are.
                if ((oldScrollY < scrollY && scrollY - oldScrollY > 10) || scrollY - oldScrollY == 1) {
                    tv_head_title.setVisibility(View.VISIBLE);
                    tv_head_title_other.setVisibility(View.VISIBLE);
                    tv_head_title_price.setVisibility(View.VISIBLE);
                } else if (oldScrollY > scrollY && oldScrollY - scrollY > 10) {
                    tv_head_title.setVisibility(View.GONE);
                    tv_head_title_other.setVisibility(View.GONE);
                    tv_head_title_price.setVisibility(View.GONE);
                }
            }

        });

        // A logged-in add waits for the server: only a code 0 response fills the star, sets isAdd
        // and switches the label to the remove text.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                if (result.getCode() == 0) {
                    Log.e("sussec", "sussec");
                    isAdd = true;
                    image_optional.setImageResource(R.mipmap.yellowstar);
                    tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // A logged-in remove mirrors the add: on code 0 the outline star, isAdd false and the add
        // label are restored.
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                if (result.getCode() == 0) {
                    Log.e("sussec", "sussec");
                    image_optional.setImageResource(R.mipmap.coin_starline);
                    isAdd = false;
                    tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }


    /**
     * Requests the coin details. When no id was passed, the symbol is used as the id and kept in
     * getId, so the fragments, the socket channel and the page get the symbol as well. This runs
     * again after each currency pick, and the response goes through getCoinOnNext to initShowData.
     */
    public void indexMarketChart() {
        if (getId == null || getId.equals("")) {
            getId = getSymbol;
        }
        HttpMethodsBlockCC.getInstance().getCoin(new BlockccSubscriber(getCoinOnNext), getId, UserLoginData.getInstance().getToken());
    }

    private static String NUMBER_RATE;
    private static Double selectNumberRate;

    static {
        // Static, so the currency code is shared by all instances of this activity. It starts from
        // the global setting when the class loads and is reloaded from it in onResume,
        // initShowData and showMorePrice. selectNumberRate holds the numeric rate looked up by
        // getTargetRate and starts at 1.00.
        NUMBER_RATE = MainApplication.getGlobalRate();
        selectNumberRate = 1.00;
    }


    /**
     * Renders one coin response. It stores the exchange counts, settles the currency code, sets
     * the watchlist star, loads the currency icons and the logo, then fills each figure, writing
     * "--" where a value is null or empty. Amounts are converted from USD to NUMBER_RATE by the
     * Utils format helpers.
     */
    public void initShowData(DetailCoin data) {
        // The two exchange counts go into the app's preferences wrapper under the keys
        // exchange_number and exchange_20_number.
        SharedPreferences.getInstance().putString("exchange_number", data.getEx_num());
        SharedPreferences.getInstance().putString("exchange_20_number", data.getEx_num_20());
        //获取汇率
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        // The watchlist star comes from the local store when logged out and from LoginOptionalDao
        // when logged in. isAdd is set to match the star.
        if (!UserLoginData.getInstance().isLogin()) {
            // Both stores are looked up by the record's _id, not by the id or symbol taken from
            // the intent.
            if (LocalOptionalDao.getInstance().getIsByAdd(data.get_id())) {
                isAdd = true;
                image_optional.setImageResource(R.mipmap.yellowstar);
                tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
            } else {
                isAdd = false;
                image_optional.setImageResource(R.mipmap.coin_starline);
                tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
            }
        } else {
            if (LoginOptionalDao.getInstance().getIsByAdd(data.get_id())) {
                isAdd = true;
                image_optional.setImageResource(R.mipmap.yellowstar);
                tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
            } else {
                isAdd = false;
                image_optional.setImageResource(R.mipmap.coin_starline);
                tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
            }
        }
        // The eight grey icons beside the figures all show the current currency.
        image_high.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        imgae_volum.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_marketcap.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_ico.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_outflow.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_inflow.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_netflow.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_low.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        // volumLeft uses the USD icon because tv_native_price shows the raw USD price; priceLeft
        // uses the selected currency for the converted price. Bounds (1,1)-(35,35) give a 34 by 34
        // px icon, and (1,1)-(55,55) give 54 by 54 px.
        volumLeft = getResources().getDrawable(RateUtils.greyRate("USD"));
        volumLeft.setBounds(1, 1, 35, 35);
        priceLeft = getResources().getDrawable(RateUtils.blueRate(NUMBER_RATE));
        priceLeft.setBounds(1, 1, 55, 55);
        // icoId is taken whenever an ICO record exists, and type only when that record also has a
        // status.
        if (data.getIco() != null) {
            icoId = data.getIco().getId();
        }
        if (data.getIco() != null && data.getIco().getStatus() != null) {
            type = data.getIco().getStatus();
        }
        // Header title: in the zh locale it is the Chinese name and the symbol joined by "-", for
        // example "Name-SYM", and otherwise the default name. With no name in either case, it is
        // just the symbol.
        if (lan.equals("zh")) {
            if (data.getZhName() != null && !data.getZhName().equals("")) {
                tv_head_title.setText(data.getZhName() + "-" + data.getSymbol());
            } else {
                tv_head_title.setText(data.getSymbol());
            }
        } else {
            if (data.getName() != null && !data.getName().equals("")) {
                tv_head_title.setText(data.getName() + "-" + data.getSymbol());
            } else {
                tv_head_title.setText(data.getSymbol());
            }
        }
        // Picasso shows default_coin while the logo loads; if building the request throws, the
        // same default image is set directly.
        String url = ImageUtils.coinImage(data.getId());
        try {
            Picasso.with(this).load(url).placeholder(R.mipmap.default_coin).into(image_head);
        } catch (Exception e) {
            image_head.setImageResource(R.mipmap.default_coin);
        }
        // tv_name wraps the default name in parentheses, for example "( Name )". tv_time shows the
        // Chinese name in the zh locale and is blank otherwise.
        tv_name.setText("( " + data.getName() + " )");
        if (lan.equals("zh")) {
            if (data.getZhName() != null && !data.getZhName().equals("")) {
                tv_time.setText(data.getZhName());
            } else {
                tv_time.setText("");
            }
        } else {
            tv_time.setText("");
        }
        tv_symbol.setText(data.getSymbol());
        // The converted price and the raw USD price are shown side by side. The icons are attached
        // only when a price exists, so a "--" row has none.
        if (data.getPrice() != null && !data.getPrice().equals("")) {
            tv_price.setText(Utils.formatDoubleAutoForTarget(data.getPrice(), "USD", NUMBER_RATE));
            tv_native_price.setText(data.getPrice());
            tv_native_price.setCompoundDrawables(volumLeft, null, null, null);
            tv_price.setCompoundDrawables(priceLeft, null, null, null);
        } else {
            tv_price.setText("--");
            tv_native_price.setText("--");
        }

        // A positive change gets "+" and the up label, so "2.5" becomes "+" plus
        // formatDouble2(2.5) plus "%". Zero or negative uses the down label and keeps the number's
        // own minus sign. The value must parse as a double.
        if (data.getChange1d() != null && !data.getChange1d().equals("")) {
            if (Double.valueOf(data.getChange1d()) > 0) {
                tv_rate.setBackgroundResource(R.drawable.optional_coin_up_label);
                tv_rate.setText("+" + Utils.formatDouble2(Double.valueOf(data.getChange1d())) + "%");
            } else {
                tv_rate.setBackgroundResource(R.drawable.optional_coin_down_label);
                tv_rate.setText(Utils.formatDouble2(Double.valueOf(data.getChange1d())) + "%");
            }
        } else {
            tv_rate.setText("--");
        }
        if (data.getHigh1d() != null && !data.getHigh1d().equals("")) {
            tv_high.setText(Utils.formatDoubleAutoForTarget(data.getHigh1d(), "USD", NUMBER_RATE));
        } else {
            tv_high.setText("--");
        }
        if (data.getLow1d() != null && !data.getLow1d().equals("")) {
            tv_low_price.setText(Utils.formatDoubleAutoForTarget(data.getLow1d(), "USD", NUMBER_RATE));
        } else {
            tv_low_price.setText("--");
        }

        // formatUintAutoForTarget returns a two-element array, a number and a unit, which are
        // joined for display.
        if (data.getVolume_ex() != null && !data.getVolume_ex().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget(data.getVolume_ex(), "USD", NUMBER_RATE);
            tv_volum.setText(volum[0] + volum[1]);
        } else {
            tv_volum.setText("--");
        }
        // A market cap of "0" counts as missing, here and in the turnover check below, where it
        // also keeps zero out of the division.
        if (data.getMarketCap() != null && !data.getMarketCap().equals("") && !data.getMarketCap().equals("0")) {
            String[] volum = Utils.formatUintAutoForTarget(data.getMarketCap(), "USD", NUMBER_RATE);
            tv_marketcap.setText(volum[0] + volum[1]);
        } else {
            tv_marketcap.setText("--");
        }

        if (data.getInflow_1d() != null && !data.getInflow_1d().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget(data.getInflow_1d(), "USD", NUMBER_RATE);
            tv_inflow.setText(volum[0] + volum[1]);
        } else {
            tv_inflow.setText("--");
        }
        if (data.getOutflow_1d() != null && !data.getOutflow_1d().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget(data.getOutflow_1d(), "USD", NUMBER_RATE);
            tv_outflow.setText(volum[0] + volum[1]);
        } else {
            tv_outflow.setText("--");
        }
        // Net inflow needs both figures: inflow minus outflow, for example 500 - 200 = 300, is
        // turned back into a string and formatted like the other amounts.
        if (data.getOutflow_1d() != null && !data.getOutflow_1d().equals("") && data.getInflow_1d() != null && !data.getInflow_1d().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget("" + (Double.valueOf(data.getInflow_1d()) - Double.valueOf(data.getOutflow_1d())), "USD", NUMBER_RATE);
            tv_main_inflow.setText(volum[0] + volum[1]);
        } else {
            tv_main_inflow.setText("--");
        }

        //ico价格
        if (data.getIco() != null && data.getIco().getIcoPrice() != null && data.getIco().getIcoPrice().size() > 0) {
            if (data.getIco().getIcoPrice() != null && data.getIco().getIcoPrice().size() > 0) {
                if (data.getIco().getIcoPrice().get(0).getSymbol().equals("USD")) {
                    tv_ico_price.setText(Utils.formatDoubleAutoForTarget(data.getIco().getIcoPrice().get(0).getPrice(), "USD", NUMBER_RATE));
                } else if (data.getIco().getIcoPrice().get(0).getSymbol().equals("ETH")) {
                    tv_ico_price.setText(Utils.formatDoubleAutoForTarget(data.getIco().getIcoPrice().get(0).getPrice(), "ETH", NUMBER_RATE));
                } else {
                    tv_ico_price.setText(Utils.formatDoubleAutoForTarget(data.getIco().getIcoPrice().get(0).getPrice(), "BTC", NUMBER_RATE));
                }
            }
        }

        // The market-cap share is a fraction scaled to percent, for example 0.0123 * 100 = 1.23
        // before formatting.
        if (data.getMarketCapRate() != null && !data.getMarketCapRate().equals("")) {
            tv_percent.setText(Utils.formatDouble2(Double.valueOf(Double.valueOf(data.getMarketCapRate()) * 100)) + "%");
        } else {
            tv_percent.setText("--");
        }
        // Turnover is volume divided by market cap as a percent: 2,000,000 / 50,000,000 = 0.04 is
        // shown as 4 with "%".
        if (data.getVolume_ex() != null && !data.getVolume_ex().equals("") && data.getMarketCap() != null && !data.getMarketCap().equals("") && !data.getMarketCap().equals("0")) {
            Double turn = Double.valueOf(data.getVolume_ex()) / Double.valueOf(data.getMarketCap());
            tv_turn.setText(Utils.formatDouble2(Double.valueOf(turn * 100)) + "%");
        } else {
            tv_turn.setText("--");
        }
        // The listing date goes into the second header line after the coin_listing string; with no
        // listing time that text is left unchanged.
        if (data.getListingTime() != null) {
            tv_head_title_other.setText(MainApplication.context.getString(R.string.coin_listing) + ": " + TimeUtils.timestampYMDDate(data.getListingTime()));
        }
    }


    /**
     * Builds the four tabs, with titles and fragments in one order, and wires them to the pager
     * and tab strip. Both lists are cleared first, so a repeat call does not add duplicates.
     */
    public void initModules() {
        modules.clear();
        modules.add(MainApplication.context.getResources().getString(R.string.ico_basic));
        modules.add(MainApplication.context.getResources().getString(R.string.coin_analysis));
        modules.add(MainApplication.context.getResources().getString(R.string.coin_medie));
        modules.add(MainApplication.context.getResources().getString(R.string.coin_Dynamic));
        listFragment.clear();
        coinBasicFragment = new CoinBasicFragment();
        analysisFragment = new AnalysisFragment();
        medieFragment = new MedieFragment();
        dynamicFragment = new DynamicFragment();
        // One Bundle with the coin id and symbol is shared by three fragments; analysisFragment is
        // given no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("CoinId", getId);
        bundle.putString("COIN_Name", getSymbol);
        coinBasicFragment.setArguments(bundle);
        medieFragment.setArguments(bundle);
        dynamicFragment.setArguments(bundle);
        listFragment.add(coinBasicFragment);
        listFragment.add(analysisFragment);
        listFragment.add(medieFragment);
        listFragment.add(dynamicFragment);
        newsAdapter = new NewsAdapter(getSupportFragmentManager(), listFragment, modules);
        newsAdapter.notifyDataSetChanged();
        hd_vp.removeAllViews();
        hd_vp.removeAllViewsInLayout();
        hd_vp.setAdapter(newsAdapter);
        tablayout.setupWithViewPager(hd_vp);
        hd_vp.setCurrentItem(0);
        // An offscreen limit of 1 keeps one page on each side of the current one alive.
        hd_vp.setOffscreenPageLimit(1);
        // The page listener keeps selectPistion up to date for the share action. During a swipe,
        // onPageScrolled reports the index of the leftmost visible page, so while dragging toward
        // the previous tab the position already points at that tab.
        hd_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                selectPistion = i;
            }

            @Override
            public void onPageSelected(int i) {
                selectPistion = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Index of the visible tab, 0 to 3 in listFragment order: 0 basic, 1 analysis, 2 medie, 3
     * dynamic.
     */
    int selectPistion = 0;

    /**
     * Dispatches on the view id. Watchlist changes depend on login state: logged out they apply at
     * once to the local store, and logged in they wait for the server response.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.ll_optional:
                // When logged out, the star, isAdd and the label change immediately, and the coin
                // is written to LocalOptionalDao as a COIN record flagged "yes" or "no".
                if (!UserLoginData.getInstance().isLogin()) {
                    if (isAdd) {
                        image_optional.setImageResource(R.mipmap.coin_starline);
                        CoinOptionalData data = new CoinOptionalData();
                        data.setId(detailCoin.getId());
                        data.setName(detailCoin.getName());
                        data.setType("COIN");
                        data.setSymbol(detailCoin.getSymbol());
                        data.set_id(detailCoin.get_id());
                        LocalOptionalDao.getInstance().update(data, "no");
                        isAdd = false;
                        tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
                    } else {
                        image_optional.setImageResource(R.mipmap.yellowstar);
                        CoinOptionalData data = new CoinOptionalData();
                        data.setId(detailCoin.getId());
                        data.setName(detailCoin.getName());
                        data.setType("COIN");
                        data.setSymbol(detailCoin.getSymbol());
                        data.set_id(detailCoin.get_id());
                        LocalOptionalDao.getInstance().update(data, "yes");
                        isAdd = true;
                        tv_addoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                    }
                } else {
                    // When logged in, isAdd only selects which request to send; the listeners
                    // created in initData update the view when the server answers.
                    if (isAdd) {
                        initDeteleLoginOptional();
                    } else {
                        initAddLoginOptional();
                    }
                }
                break;
            case R.id.ll_share:
                // Share draws two images: the current tab's bitmap from its scrollTop, and the
                // ll_all container drawn into an ARGB_8888 bitmap of its current size. ll_all must
                // be laid out, because a zero width or height makes createBitmap throw.
                clickShare = true;
                Bitmap scrollBitmap = null;
                if (selectPistion == 0) {
                    scrollBitmap = coinBasicFragment.scrollTop();
                } else if (selectPistion == 1) {
                    scrollBitmap = analysisFragment.scrollTop();
                } else if (selectPistion == 2) {
                    scrollBitmap = medieFragment.scrollTop();
                } else if (selectPistion == 3) {
                    scrollBitmap = dynamicFragment.scrollTop();
                }
                Bitmap bitmap = Bitmap.createBitmap(ll_all.getWidth(), ll_all.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ll_all.draw(canvas);
                // Both bitmaps are recycled right after CoinBitmap returns, so CoinBitmap has to
                // be finished with them by then.
                ShotShareUtil.CoinBitmap(this, bitmap, scrollBitmap);
                scrollBitmap.recycle();
                bitmap.recycle();
                // falls through; clickShare keeps the rate popup closed
            case R.id.tv_setting:
                // The currency popup opens only while clickShare is false; after a share it stays
                // closed until onResume clears the flag.
                if (!clickShare) {
                    showPopupWindow(view);
                }
                break;
            // Price alert: logged-in users go to WarningTwoActivity with the coin id as the _id
            // extra, and others get the login screen.
            case R.id.ll_waring:
                if (UserLoginData.getInstance().isLogin()) {
                    Intent intent = new Intent(this, WarningTwoActivity.class);
                    intent.putExtra("_id", detailCoin.getId());
                    startActivity(intent);
                } else {
                    UIHelper.showLogin(this);
                }
                break;
            case R.id.rela_more:
                showMorePrice();
                break;
            case R.id.tv_feedback:
                showTop();
                break;
        }
    }

    /**
     * Adds the coin to the server watchlist by its _id. ProgressSubscriber is given this activity
     * and routes the result to getaddLoginOptionalOnNext.
     */
    public void initAddLoginOptional() {
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(new ProgressSubscriber(getaddLoginOptionalOnNext, UpcomingNewsCoinActivity.this), UserLoginData.getInstance().getToken(), detailCoin.get_id());
    }

    /**
     * Removes the coin from the server watchlist by its _id; the answer goes to
     * getdeteleLoginOptionalOnNext.
     */
    public void initDeteleLoginOptional() {
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(new ProgressSubscriber(getdeteleLoginOptionalOnNext, UpcomingNewsCoinActivity.this), UserLoginData.getInstance().getToken(), detailCoin.get_id());
    }


    /**
     * Opens a socket at the data domain plus "/ws" with automatic reconnect. OkHttp pings every 15
     * seconds and retries failed connections. The subscribe message is sent from onOpen, and each
     * price message updates tv_price.
     */
    public void initWebsocket() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .pingInterval(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        wsManager = new WsManager.Builder(this)
                .wsUrl(MainApplication.getInstance().getDataDomainName() + "/ws")
                .needReconnect(true)
                .client(client)
                .build();
        wsManager.setWsStatusListener(new WsStatusListener() {
            @Override
            public void onOpen(Response response) {
                super.onOpen(response);
                // A message sent before the socket is open is dropped, so the channel "<id>_price",
                // for example "btc_price" when getId is "btc", is subscribed here, on each
                // (re)connect. A pause may have dropped the manager first.
                if (wsManager == null) return;
                JsonObject json = new JsonObject();
                json.addProperty("event", "subscribe");
                json.addProperty("channel", getId + "_price");
                wsManager.sendMessage(json.toString());
            }

            // Each text frame is parsed as a LineChartPrice. A non-empty price is converted from
            // USD into the current currency and replaces the header price; other frames are
            // ignored.
            @Override
            public void onMessage(String text) {
                super.onMessage(text);

                LineChartPrice entity = new Gson().fromJson(text, LineChartPrice.class);
                if (entity.getPrice() != null && !entity.getPrice().equals("")) {
                    tv_price.setText(Utils.formatDoubleAutoForTarget(entity.getPrice(), "USD", NUMBER_RATE));
                }
            }

            // The remaining callbacks only defer to the base listener.
            @Override
            public void onMessage(ByteString bytes) {
                super.onMessage(bytes);
            }

            @Override
            public void onReconnect() {
                super.onReconnect();
            }

            @Override
            public void onClosing(int code, String reason) {
                super.onClosing(code, reason);
            }

            @Override
            public void onClosed(int code, String reason) {
                super.onClosed(code, reason);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                super.onFailure(t, response);
            }
        });
        wsManager.startConnect();
    }

    /**
     * Closes the socket each time the screen leaves the foreground and drops the manager, so no
     * price updates arrive while paused. onResume builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    /**
     * Stops any remaining socket, then clears the WebView cache, including disk files since the
     * argument is true, and destroys the WebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Runs after onCreate and on every return to the screen. The currency code is reloaded from
     * the global setting, since the popup or another screen may have changed it, and its numeric
     * rate is looked up. The share flag is cleared and the socket is rebuilt if onPause dropped
     * it. On first start wsManager already exists, so no second socket is opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        tv_setting.setText(NUMBER_RATE);
        getTargetRate(NUMBER_RATE);
        clickShare = false;
        if (wsManager == null) {
            initWebsocket();
        }
    }

    /**
     * Looks up the numeric rate for a currency code in CurrencyRateDao first. If that throws, for
     * example when the lookup returns null, it falls back to MainApplication's rate map. With a
     * null or empty map, selectNumberRate keeps its previous value.
     */
    @Override
    public void getTargetRate(String selectRate) {
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(selectRate);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(selectRate);
            }
        }
    }

    /**
     * Opens a centred dialog with a text box. Confirm with empty text shows a hint and keeps the
     * dialog open; otherwise it sends the text as feedback and closes. Cancel just closes the
     * dialog.
     */
    public void showTop() {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER).show();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        EditText edit_text = (EditText) view.findViewById(R.id.edit_input);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.dismiss(dialog);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_text.getText().toString().equals("")) {
                    UIHelper.ToastMessage(UpcomingNewsCoinActivity.this, R.string.firstpage_submit_nodata);
                } else {
                    initFeedback(edit_text.getText().toString());
                    DialogUIUtils.dismiss(dialog);
                }
            }
        });
    }


    /**
     * Sends the feedback with the app version name as title, and a subject made of the
     * firstpage_Feedback_title string followed by that version. The progress display is turned
     * off, and the result goes to getFeedbackOnNext.
     */
    public void initFeedback(String e) {
        String title = APKVersionCodeUtils.getVerName(MainApplication.context);
        ProgressSubscriber subscriber = new ProgressSubscriber(getFeedbackOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getFeedback(subscriber, UserLoginData.getInstance().getToken(), title, e, getResources().getString(R.string.firstpage_Feedback_title) + title);
    }

    /**
     * Fills the currency list from SystemConfig's supported codes, but only when the currency
     * table holds at least one rate; otherwise the list stays empty and the popup grid shows
     * nothing. The adapter is created here and receives the list in showPopupWindow.
     */
    public void initBottom() {
        if (bottomListData != null) {
            bottomListData.clear();
        }
        if (CurrencyRateDao.getInstance().getCurrencyRateAll() != null
                && CurrencyRateDao.getInstance().getCurrencyRateAll().getRates() != null && CurrencyRateDao.getInstance().getCurrencyRateAll().getRates().size() > 0) {
            if (SystemConfig.getSupportRate().length > 0) {
                for (int i = 0; i < SystemConfig.getSupportRate().length; i++) {
                    bottomListData.add(SystemConfig.getSupportRate()[i]);
                }
            }
        }
        marketBottomAdapter = new MarketBottomAdapter(UpcomingNewsCoinActivity.this);
    }


    /**
     * Shows a full-screen, focusable popup anchored at the bottom, with the currency codes in a
     * four-column grid; the candle text and touches outside close it.
     */
    private void showPopupWindow(View mParent) {
        View mPopView = null;
        mPopView = LayoutInflater.from(UpcomingNewsCoinActivity.this).inflate(R.layout.pop_window_exchange_rate, null);
        TextView textView = (TextView) mPopView.findViewById(R.id.candle);
        RecyclerView bottom_RecycleListView = (RecyclerView) mPopView.findViewById(R.id.bottom_RecycleListView);
        bottom_RecycleListView.setLayoutManager(new GridLayoutManager(UpcomingNewsCoinActivity.this, 4, GridLayoutManager.VERTICAL, false));
        marketBottomAdapter.setmList(bottomListData);
        bottom_RecycleListView.setAdapter(marketBottomAdapter);

        final PopupWindow mPopupWindow = new PopupWindow(mPopView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        marketBottomAdapter.setmItemClickListener(new MarketBottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // NUMBER_RATE takes the picked code before checkRate compares old and new, so the
                // label and the refetch below use the new code in both branches. In this handler
                // only an accepted pick updates selectNumberRate and the global setting.
                String currentRate = NUMBER_RATE;
                NUMBER_RATE = bottomListData.get(i);
                if (Utils.checkRate(currentRate, NUMBER_RATE)) {
                    getTargetRate(NUMBER_RATE);
                    MainApplication.setGlobalRate(NUMBER_RATE);
                } else {
                    Toast.makeText(UpcomingNewsCoinActivity.this, MainApplication.context.getResources().getString(R.string.rate_hint), Toast.LENGTH_SHORT).show();
                }
                tv_setting.setText(NUMBER_RATE);
                // Refetching the coin redraws every header figure through getCoinOnNext and
                // initShowData.
                indexMarketChart();
                mPopupWindow.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // A background drawable, here transparent, together with outside-touchable lets a touch
        // outside the content close the popup.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens a dialog of extra figures taken from the stored detailCoin rather than from a new
     * request. Amounts are converted to the current currency, and coloured icons mark high, low,
     * flows, volume and market cap.
     */
    public void showMorePrice() {
        View view = LayoutInflater.from(this).inflate(R.layout.more_price_dialog, null);
        TextView tv_number_high = (TextView) view.findViewById(R.id.tv_number_high);
        TextView tv_number_low = (TextView) view.findViewById(R.id.tv_number_low);
        TextView tv_number_inflow = (TextView) view.findViewById(R.id.tv_number_inflow);
        TextView tv_number_outflow = (TextView) view.findViewById(R.id.tv_number_outflow);
        TextView tv_number_main_netflow = (TextView) view.findViewById(R.id.tv_number_main_netflow);
        TextView tv_usd_price = (TextView) view.findViewById(R.id.tv_usd_price);
        TextView tv_usd_benefit = (TextView) view.findViewById(R.id.tv_usd_benefit);
        TextView tv_btc_price = (TextView) view.findViewById(R.id.tv_btc_price);
        TextView tv_btc_benefit = (TextView) view.findViewById(R.id.tv_btc_benefit);
        TextView tv_eth_price = (TextView) view.findViewById(R.id.tv_eth_price);
        TextView tv_eth_benefit = (TextView) view.findViewById(R.id.tv_eth_benefit);
        TextView tv_lever_volum = (TextView) view.findViewById(R.id.tv_lever_volum);
        TextView tv_number_volum = (TextView) view.findViewById(R.id.tv_number_volum);
        TextView tv_trunover = (TextView) view.findViewById(R.id.tv_trunover);
        TextView tv_supple = (TextView) view.findViewById(R.id.tv_supple);
        TextView tv_total_supple = (TextView) view.findViewById(R.id.tv_total_supple);
        TextView tv_Circulationrate = (TextView) view.findViewById(R.id.tv_Circulationrate);
        TextView tv_lever_marketcap = (TextView) view.findViewById(R.id.tv_lever_marketcap);

        TextView tv_number_markrtcap = (TextView) view.findViewById(R.id.tv_number_markrtcap);
        TextView tv_percent_map = (TextView) view.findViewById(R.id.tv_percent_map);

        LinearLayout ll_ico = (LinearLayout) view.findViewById(R.id.ll_ico);
        LinearLayout ll_usd = (LinearLayout) view.findViewById(R.id.ll_usd);
        LinearLayout ll_eth = (LinearLayout) view.findViewById(R.id.ll_eth);
        LinearLayout ll_btc = (LinearLayout) view.findViewById(R.id.ll_btc);
        LinearLayout ll_main_netflow = (LinearLayout) view.findViewById(R.id.ll_main_netflow);

        ImageView image_main_netflow = (ImageView) view.findViewById(R.id.image_main_netflow);
        ImageView image_eth_up = (ImageView) view.findViewById(R.id.image_eth_up);
        ImageView image_btc_up = (ImageView) view.findViewById(R.id.image_btc_up);
        ImageView image_usd_up = (ImageView) view.findViewById(R.id.image_usd_up);

        LinearLayout ll_usd_price = (LinearLayout) view.findViewById(R.id.ll_usd_price);
        LinearLayout ll_btc_price = (LinearLayout) view.findViewById(R.id.ll_btc_price);
        LinearLayout ll_eth_price = (LinearLayout) view.findViewById(R.id.ll_eth_price);

        // The currency is reloaded here too, so the dialog follows a change made elsewhere since
        // the header was drawn.
        NUMBER_RATE = MainApplication.getGlobalRate();
        //防止获取汇率出错
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        image_main_netflow.setImageResource(RateUtils.whiteRate(NUMBER_RATE));
        // Coloured currency icons: blue, green and red are 39 by 39 px from bounds (1,1)-(40,40),
        // and white is 29 by 29 px.
        Drawable blue_rate = getResources().getDrawable(RateUtils.blueRate(NUMBER_RATE));
        blue_rate.setBounds(1, 1, 40, 40);
        Drawable green_rate = getResources().getDrawable(RateUtils.greenRate(NUMBER_RATE));
        green_rate.setBounds(1, 1, 40, 40);
        Drawable red_rate = getResources().getDrawable(RateUtils.redRate(NUMBER_RATE));
        red_rate.setBounds(1, 1, 40, 40);
        Drawable white_rate = getResources().getDrawable(RateUtils.whiteRate(NUMBER_RATE));
        white_rate.setBounds(1, 1, 30, 30);
        if (detailCoin.getHigh1d() != null && !detailCoin.getHigh1d().equals("")) {
            tv_number_high.setText(Utils.formatDoubleAutoForTarget(detailCoin.getHigh1d(), "USD", NUMBER_RATE));
            tv_number_high.setCompoundDrawables(green_rate, null, null, null);
        } else {
            tv_number_high.setText("--");
        }
        if (detailCoin.getLow1d() != null && !detailCoin.getLow1d().equals("")) {
            tv_number_low.setText(Utils.formatDoubleAutoForTarget(detailCoin.getLow1d(), "USD", NUMBER_RATE));
            tv_number_low.setCompoundDrawables(red_rate, null, null, null);
        } else {
            tv_number_low.setText("--");
        }

        if (detailCoin.getInflow_1d() != null && !detailCoin.getInflow_1d().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget(detailCoin.getInflow_1d(), "USD", NUMBER_RATE);
            tv_number_inflow.setText(volum[0] + volum[1]);
            tv_number_inflow.setCompoundDrawables(blue_rate, null, null, null);
        } else {
            tv_number_inflow.setText("--");
        }
        if (detailCoin.getOutflow_1d() != null && !detailCoin.getOutflow_1d().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget(detailCoin.getOutflow_1d(), "USD", NUMBER_RATE);
            tv_number_outflow.setText(volum[0] + volum[1]);
            tv_number_outflow.setCompoundDrawables(blue_rate, null, null, null);
        } else {
            tv_number_outflow.setText("--");
        }
        // The net flow box uses the up label only when inflow exceeds outflow; 300 - 500 = -200
        // gives the down label.
        if (detailCoin.getOutflow_1d() != null && !detailCoin.getOutflow_1d().equals("") && detailCoin.getInflow_1d() != null && !detailCoin.getInflow_1d().equals("")) {
            Double aDouble = Double.valueOf(detailCoin.getInflow_1d()) - Double.valueOf(detailCoin.getOutflow_1d());
            String[] volum = Utils.formatUintAutoForTarget(aDouble + "", "USD", NUMBER_RATE);
            tv_number_main_netflow.setText(volum[0] + volum[1]);
            if (aDouble > 0) {
                ll_main_netflow.setBackgroundResource(R.drawable.optional_coin_up_label);
            } else {
                ll_main_netflow.setBackgroundResource(R.drawable.optional_coin_down_label);
            }
        } else {
            tv_number_main_netflow.setText("--");
        }
        // Levels are shown after the firstpage_lever string and keep their layout text when null.
        if (detailCoin.getVolume_level() != null) {
            tv_lever_volum.setText(getResources().getString(R.string.firstpage_lever) + detailCoin.getVolume_level());
        }

        if (detailCoin.getLevel() != null) {
            tv_lever_marketcap.setText(getResources().getString(R.string.firstpage_lever) + detailCoin.getLevel());
        }

        if (detailCoin.getMarketCapRate() != null && !detailCoin.getMarketCapRate().equals("")) {
            tv_percent_map.setText(Utils.formatDouble2(Double.valueOf(Double.valueOf(detailCoin.getMarketCapRate()) * 100)) + "%");
        } else {
            tv_percent_map.setText("--");
        }
        // Same turnover rule as in initShowData: volume over a market cap that is neither empty
        // nor "0", times 100.
        if (detailCoin.getVolume_ex() != null && !detailCoin.getVolume_ex().equals("") && detailCoin.getMarketCap() != null && !detailCoin.getMarketCap().equals("") && !detailCoin.getMarketCap().equals("0")) {
            Double aDouble = Double.valueOf(detailCoin.getVolume_ex()) / Double.valueOf(detailCoin.getMarketCap());
            tv_trunover.setText(Utils.formatDouble2(Double.valueOf(aDouble * 100)) + "%");
        } else {
            tv_trunover.setText("--");
        }
        if (detailCoin.getMarketCap() != null && !detailCoin.getMarketCap().equals("") && !detailCoin.getMarketCap().equals("0")) {
            String[] volum = Utils.formatUintAutoForTarget(detailCoin.getMarketCap(), "USD", NUMBER_RATE);
            tv_number_markrtcap.setText(volum[0] + volum[1]);
            tv_number_markrtcap.setCompoundDrawables(blue_rate, null, null, null);
        } else {
            tv_number_markrtcap.setText("--");
        }
        if (detailCoin.getVolume_ex() != null && !detailCoin.getVolume_ex().equals("")) {
            String[] volum = Utils.formatUintAutoForTarget(detailCoin.getVolume_ex(), "USD", NUMBER_RATE);
            tv_number_volum.setText(volum[0] + volum[1]);
            tv_number_volum.setCompoundDrawables(blue_rate, null, null, null);
        } else {
            tv_number_volum.setText("--");
        }
        // Circulating and total supply are trimmed before formatNum, which returns number and unit
        // parts like the amount formatter.
        if (detailCoin.getAvailable_supply() != null && !detailCoin.getAvailable_supply().equals("")) {
            String[] supple = Utils.formatNum(detailCoin.getAvailable_supply().trim());
            tv_supple.setText(supple[0] + supple[1]);
        } else {
            tv_supple.setText("--");
        }
        if (detailCoin.getSupple() != null && !detailCoin.getSupple().equals("")) {
            String[] supple = Utils.formatNum(detailCoin.getSupple().trim());
            tv_total_supple.setText(supple[0] + supple[1]);
        } else {
            tv_total_supple.setText("--");
        }
        // Circulation rate is available supply over total supply as a percent: 19,000,000 /
        // 21,000,000 is about 0.905, shown as about 90.48 with "%".
        if (detailCoin.getSupple() != null && !detailCoin.getSupple().equals("") && detailCoin.getAvailable_supply() != null && !detailCoin.getAvailable_supply().equals("")) {
            tv_Circulationrate.setText(Utils.formatDouble2(Double.valueOf((Double.valueOf(detailCoin.getAvailable_supply()) / Double.valueOf(detailCoin.getSupple())) * 100)) + "%");
        } else {
            tv_Circulationrate.setText("--");
        }
        // The ICO section is hidden when there is no ICO or no price list. Every price entry is
        // visited: USD and ETH entries fill their own rows, any other symbol fills the BTC row,
        // and a row is hidden when its price is the string "0".
        if (detailCoin.getIco() == null) {
            ll_ico.setVisibility(View.GONE);
        } else {
            try {
                if (detailCoin.getIco().getIcoPrice() != null && detailCoin.getIco().getIcoPrice().size() > 0) {
                    ll_ico.setVisibility(View.VISIBLE);
                    for (int i = 0; i < detailCoin.getIco().getIcoPrice().size(); i++) {
                        if (detailCoin.getIco().getIcoPrice().get(i).getSymbol().equals("USD")) {
                            if (!detailCoin.getIco().getIcoPrice().get(i).getPrice().equals("0")) {
                                tv_usd_price.setText(Utils.formatDoubleAutoForTarget(detailCoin.getIco().getIcoPrice().get(i).getPrice(), "USD", NUMBER_RATE));
                                // The USD ratio is current price over ICO price: 3.0 / 0.5 = 6 is
                                // shown as "+" with formatDouble2(6). A ratio of 1 or less gets
                                // the down styling, and the ratio itself is shown with a "-"
                                // prefix, so 0.4 becomes "-" plus formatDouble2(0.4).
                                double price = Double.valueOf(detailCoin.getPrice()) / Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice());
                                tv_usd_price.setCompoundDrawables(blue_rate, null, null, null);
                                if (price > 1) {
                                    ll_usd_price.setBackgroundResource(R.drawable.optional_coin_up_label);
                                    image_usd_up.setImageResource(R.mipmap.benifit_up);
                                    tv_usd_benefit.setText(("+" + Utils.formatDouble2(Double.valueOf(price))));
                                } else {
                                    ll_usd_price.setBackgroundResource(R.drawable.optional_coin_down_label);
                                    image_usd_up.setImageResource(R.mipmap.benefit_down);
                                    tv_usd_benefit.setText(("-" + Utils.formatDouble2(Double.valueOf(price))));
                                }
                                ll_usd.setVisibility(View.VISIBLE);
                            } else {
                                ll_usd.setVisibility(View.GONE);
                            }
                        } else if (detailCoin.getIco().getIcoPrice().get(i).getSymbol().equals("ETH")) {
                            if (!detailCoin.getIco().getIcoPrice().get(i).getPrice().equals("0")) {
                                tv_eth_price.setText("ETH  " + Utils.toPrecision(Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice()), 8));
                                // ETH entries first turn the current price into ETH with the
                                // coin's ETH_RATE, for example 3.0 * 0.002 / 0.004 = 1.5. The ICO
                                // price is printed through toPrecision with 8.
                                double price = Double.valueOf(detailCoin.getPrice()) * Double.valueOf(detailCoin.getETH_RATE()) / Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice());
                                if (price > 1) {
                                    ll_eth_price.setBackgroundResource(R.drawable.optional_coin_up_label);
                                    image_eth_up.setImageResource(R.mipmap.benifit_up);
                                    tv_eth_benefit.setText(("+" + Utils.formatDouble2(Double.valueOf(price))));
                                } else {
                                    ll_eth_price.setBackgroundResource(R.drawable.optional_coin_down_label);
                                    image_eth_up.setImageResource(R.mipmap.benefit_down);
                                    tv_eth_benefit.setText(("-" + Utils.formatDouble2(Double.valueOf(price))));
                                }
                                ll_eth.setVisibility(View.VISIBLE);
                            } else {
                                ll_eth.setVisibility(View.GONE);
                            }
                        } else {
                            if (!detailCoin.getIco().getIcoPrice().get(i).getPrice().equals("0")) {
                                tv_btc_price.setText("BTC  " + Utils.toPrecision(Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice()), 8));
                                // Entries that are neither USD nor ETH are treated as BTC and use
                                // BTC_RATE in the same way.
                                double price = Double.valueOf(detailCoin.getPrice()) * Double.valueOf(detailCoin.getBTC_RATE()) / Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice());
                                if (price > 1) {
                                    ll_btc_price.setBackgroundResource(R.drawable.optional_coin_up_label);
                                    image_btc_up.setImageResource(R.mipmap.benifit_up);
                                    tv_btc_benefit.setText(("+" + Utils.formatDouble2(Double.valueOf(price))));
                                } else {
                                    ll_btc_price.setBackgroundResource(R.drawable.optional_coin_down_label);
                                    image_btc_up.setImageResource(R.mipmap.benefit_down);
                                    tv_btc_benefit.setText(("-" + Utils.formatDouble2(Double.valueOf(price))));
                                }
                                ll_btc.setVisibility(View.VISIBLE);
                            } else {
                                ll_btc.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    ll_ico.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
        // Shown after all fields are set. An exception in the ICO block is caught and ignored
        // above, so the dialog still opens with whatever rows were filled before it.
        DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER).show();
    }
}
