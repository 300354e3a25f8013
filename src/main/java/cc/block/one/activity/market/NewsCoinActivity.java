/*
 * Shows the detail screen for one coin. The screen has a header with price, daily change, high,
 * low, turnover, market cap and volumes, a chart in an X5 web view, and four tabbed fragments in a
 * ViewPager inside a sticky-header scroll view. onCreate binds the views, reads symbol and id from
 * the Intent, builds the response callbacks in initData and the tabs in initModules, then calls
 * indexMarketChart. The success callback stores detailCoin, fills the header through initShowData,
 * starts the chart page and hands figures to the analysis fragment. The chart page calls loaded()
 * over the JavaScript bridge and receives its settings through a create(...) call. onResume
 * re-reads the global rate code in static fields shared by every instance and opens a websocket
 * that pushes live prices into tvPrice; onPause and onDestroy close that websocket.
 */
package cc.block.one.activity.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.FeedbackActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WarningTwoActivity;
import cc.block.one.activity.bookkeeping.AddCoinAssertActvity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.adapter.market.MarketBottomAdapter;
import cc.block.one.adapter.market.NewsAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.common.APKVersionCodeUtils;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.common.SystemConfig;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.DetailCoin;
import cc.block.one.entity.LineChartPrice;
import cc.block.one.entity.PortifolioList;
import cc.block.one.fragment.coin.CoinInformationFragment;
import cc.block.one.fragment.coin.CoinSynopsisFragment;
import cc.block.one.fragment.newCoins.CoinAnalysFragment;
import cc.block.one.fragment.newCoins.CoinMarketFragment;
import cc.block.one.fragment.newCoins.MedieFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.StickHeadScrollView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import com.androidkun.xtablayout.XTabLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 新币
 */
public class NewsCoinActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_head_back)
    ImageView btnHeadBack;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    /**
     * Though prefixed tv, this field is typed ImageView, so the layout view under tv_feedback must
     * be an ImageView for the cast in the binder to succeed. A click opens FeedbackActivity.
     */
    @Bind(R.id.tv_feedback)
    ImageView tvFeedback;
    /**
     * Shows the current rate code. onResume sets it, and so does a pick in the rate popup.
     * Clicking it opens that popup unless clickShare is true.
     */
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.line)
    View line;
    /**
     * Hosts the chart page. onDestroy clears its cache, destroys it and sets the field to null, so
     * nothing may touch it after that.
     */
    @Bind(R.id.webview)
    X5WebView webview;
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Holds the four tab fragments built in initModules. scrollView.resetHeight is given both this
     * pager and tablayout in initData.
     */
    @Bind(R.id.hd_vp)
    ViewPager hdVp;
    @Bind(R.id.scroll_view)
    StickHeadScrollView scrollView;
    /**
     * The star icon and its label, tvAddoptinonal, show whether the coin is in the optional list.
     * Every code path that changes isAdd also sets this icon and that label.
     */
    @Bind(R.id.image_optional)
    ImageView imageOptional;
    @Bind(R.id.tv_addoptinonal)
    TextView tvAddoptinonal;
    @Bind(R.id.ll_optional)
    LinearLayout llOptional;
    @Bind(R.id.image_waring)
    ImageView imageWaring;
    @Bind(R.id.ll_waring)
    LinearLayout llWaring;
    @Bind(R.id.image_share)
    ImageView imageShare;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_rate_price)
    TextView tvRatePrice;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_high)
    TextView tvHigh;
    @Bind(R.id.tv_low)
    TextView tvLow;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_market_cap)
    TextView tvMarketCap;
    @Bind(R.id.tv_volume_coin)
    TextView tvVolumeCoin;
    @Bind(R.id.tv_volume_ex)
    TextView tvVolumeEx;
    /**
     * Currency icon beside the price. initShowData picks the green or red variant for NUMBER_RATE
     * and tints it with the up or down colour.
     */
    @Bind(R.id.iv_leftprice)
    ImageView ivLeftprice;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.ll_add_assets)
    LinearLayout llAddAssets;
    /**
     * Pull-to-refresh around the page. Its listener reruns initData, initModules and
     * indexMarketChart.
     */
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Recreated on every initModules call. coinAnalysFragment also gets a second, fuller set of
     * arguments each time a coin response arrives.
     */
    CoinMarketFragment coinMarketFragment;
    CoinAnalysFragment coinAnalysFragment;
    CoinInformationFragment informationFragment;
    CoinSynopsisFragment coinBasicFragment;
    MedieFragment medieFragment;
    /**
     * Tab titles, kept in step with listFragment by index. Title i labels fragment i through
     * NewsAdapter; both lists are cleared and refilled together in initModules.
     */
    List<String> modules = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>();
    private MarketBottomAdapter marketBottomAdapter;
    /**
     * Filled by initBottom with the rate codes from SystemConfig.getSupportRate().
     */
    private List<String> bottomListData = new ArrayList<>();
    /**
     * Both come from the Intent extras "symbol" and "id" and can be null. indexMarketChart
     * replaces an empty id with the symbol, but initModules reads the extras again and undoes that
     * until the next indexMarketChart call.
     */
    private String getSymbol = "";
    private String getId = "";
    /**
     * Set from the coin's ICO block in initShowData. They keep their previous values when a
     * response has no ICO.
     */
    private String icoId = "";
    private String type = "";
    /**
     * Starts as a new DetailCoin, not null, and is replaced by each successful getCoin response.
     * onClick, showMorePrice, loaded, initTiming and the share listener all read whichever object
     * is current.
     */
    DetailCoin detailCoin = new DetailCoin();
    /**
     * Whether the coin is in the optional list. Logged out, onClick flips it at once. Logged in,
     * only the server callbacks change it, after a code 0 response.
     */
    boolean isAdd = false;
    /**
     * While true, clicks on tvSetting do nothing. onResume resets it to false.
     */
    boolean clickShare = false;
    Drawable volumLeft, priceLeft;
    /**
     * Read once when the activity is created. It is passed to the analysis fragment, the chart URL
     * and the chart settings in loaded().
     */
    String lan = MainApplication.getLanguage();
    /**
     * Tab to select after building the pager. It is 3 when the screen was opened with
     * isCoinComingOnlineSoon. onPageSelected updates it, so a rebuild in initModules returns to
     * the tab the user was on.
     */
    int tabIndex = 0;
    /**
     * Runs the bridge callback loaded() on the main thread.
     */
    Handler mainHandler;
    /**
     * Created in each onResume by initWebsocket, then stopped and set to null in onPause and
     * onDestroy. onOpen checks it for null because a pause may have cleared it.
     */
    WsManager wsManager;
    private boolean isLogin = false;
    /**
     * Request code for openImageChooserActivity; the result comes back to onActivityResult under
     * this code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    int selectPistion = 0;
    /**
     * Time spent on the screen, computed in onStop as endTime minus startTime and sent by
     * initTiming.
     */
    long TimeDifference = 0;
    /**
     * Base of the chart address. initWebview appends id, rate, symbol and locale to it.
     */
    String url = "https://m.chartsite.example/chart/lineChart?Client=app";
    /**
     * All built in initData and reused for every request of their kind. Requests made before
     * initData runs would get null listeners.
     */
    private SubscriberOnNextListener getCoinOnNext;
    private SubscriberOnNextListener getFeedbackOnNext;
    private Subscriber getTimingOnNext;
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;
    private SubscriberOnNextListener getPortifolioListOnNext;
    /**
     * Static, so every instance of this activity shares these fields. NUMBER_RATE is the current
     * rate code, selectNumberRate is its numeric rate from getTargetRate, and OLD_NUMBER_RATE is
     * the code seen at the last onResume, compared there to detect a change.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    private static Double selectNumberRate = 1.0;
    private static String OLD_NUMBER_RATE = MainApplication.getGlobalRate();
    private NewsAdapter newsAdapter;
    /**
     * The share listener only builds a share when this is 9. It is never reassigned in this class,
     * so every platform click takes that branch.
     */
    private int mAction = 9;
    /**
     * 分享面板
     */
    public ShareBoard mShareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcoin);
        // Must come right after setContentView, because every later step reads bound fields.
        ButterKnife.bind(this);
        // Gives llTop a top margin sized for the status bar, so the header sits below it.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        // The handler is bound to the main looper so loaded(), which the web page calls through
        // the bridge, can post web view work back to the UI thread.
        mainHandler = new Handler(getMainLooper());
        // Must run before initModules: it sets tabIndex to 3, which initModules then passes to
        // setCurrentItem.
        analysIntent();
        // Builds getCoinOnNext, which indexMarketChart hands to the request below. Without this
        // call the request would carry a null listener.
        initData();
        initModules();
        webview.setBackgroundColor(AttrUtils.getValue(this, R.attr.activityBackgroundColor));
        // Starts the coin request. The header, the chart page and the analysis fragment's figures
        // all wait for its response.
        indexMarketChart();
        initBottom();
        llAddAssets.setVisibility(View.VISIBLE);
    }

    /**
     * 如果从即将上线点击进来，则滚动到对应位置
     */
    private void analysIntent() {
        // Set by the list of coins coming online soon. In that case the fourth tab is selected and
        // the page scrolls so the tab bar is at the top.
        boolean isComing = getIntent().getBooleanExtra("isCoinComingOnlineSoon", false);
        if (isComing) {
            tabIndex = 3;
            // Waits for a layout pass, because tablayout.getTop() is still 0 before the views are
            // laid out.
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Posting with a 30 ms delay runs the scroll after the current layout pass has
                    // finished, using the tab bar's final position.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, tablayout.getTop());
                        }
                    }, 30);
                    // Removes itself after the first call, so the scroll happens once and not on
                    // every later layout.
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Also called on each pull-to-refresh. It reads the extras again, sets the click listeners
     * again and replaces every response callback with a new one.
     */
    public void initData() {
        Intent intent = getIntent();
        getSymbol = intent.getStringExtra("symbol");
        getId = intent.getStringExtra("id");

//        添加资产
        llAddAssets.setOnClickListener(this);

        tvSetting.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        btnHeadBack.setOnClickListener(this);
        llOptional.setOnClickListener(this);
        llWaring.setOnClickListener(this);
        llShare.setOnClickListener(this);
        // rela_more has no bound field, so it is looked up directly; it opens the dialog from
        // showMorePrice.
        findViewById(R.id.rela_more).setOnClickListener(this);
        tablayout.setFocusable(true);
        tablayout.setFocusableInTouchMode(true);
        tablayout.requestFocus();
        scrollView.resetHeight(tablayout, hdVp);
        getCoinOnNext = new SubscriberOnNextListener<HttpResponse<DetailCoin>>() {
            @Override
            public void onNext(HttpResponse<DetailCoin> httpResponse) {
                // Only code 0 updates the screen. Any other code leaves the previous detailCoin
                // and header in place.
                if (httpResponse.getCode() == 0) {
                    detailCoin = httpResponse.getData();

                    // Header and chart setup share one try block. A parse failure in the coin
                    // figures skips the rest of both, but the analysis fragment below still
                    // receives its arguments.
                    try {
                        initShowData(detailCoin);
                        initWebview();
                    } catch (Exception e) {
                        LogUtils.e("NewsCoinActivity:getCoinOnNext");
                    }
                    Bundle bundle = new Bundle();
                    String rate = NUMBER_RATE;
                    // 6.3 is passed as rate_value unchanged when checkRate rejects the code.
                    // Otherwise the value comes from the global rate map for NUMBER_RATE.
                    Double value = 6.3;
                    if (Utils.checkRate(rate)) {
                        value = MainApplication.getMapRateList().get(rate);
                    }
                    bundle.putString("coinPrice", detailCoin.getPrice());
                    bundle.putString("available_supply",detailCoin.getAvailable_supply());
                    bundle.putString("CoinId", getId);
                    bundle.putString("COIN_Name", getSymbol);
                    bundle.putString("CoinSymbol", getSymbol);
                    bundle.putString("coin_id", getId);
                    bundle.putString("rate_symbol", NUMBER_RATE);
                    bundle.putString("coin_symbol", detailCoin.getSymbol());
                    bundle.putString("rate_value", value + "");
                    bundle.putString("locale", lan);
                    bundle.putParcelableArrayList("exData", detailCoin.getExData());
                    bundle.putParcelableArrayList("pairData", detailCoin.getPairData());
                    bundle.putString("change1h", detailCoin.getChange1h());
                    bundle.putString("change7d", detailCoin.getChange7d());
                    bundle.putString("change30d", detailCoin.getChange30d());
                    bundle.putString("change1d", detailCoin.getChange1d());
                    // Replaces the arguments given in initModules and makes the fragment parse
                    // them and reload its own web view. This relies on initModules having created
                    // coinAnalysFragment before the response arrives.
                    coinAnalysFragment.setArguments(bundle);
                    coinAnalysFragment.analyseArguments();
                    coinAnalysFragment.initWebView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // errorTime is never reset, so at most three retries, each after 10 s, happen over
                // the activity's life. The first three failures raise it to 1, 2 and 3 and each
                // schedules indexMarketChart again; the fourth raises it to 4 and stops.
                errorTime++;
                if (errorTime < 4) {
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            indexMarketChart();
                        }
                    }, 10 * 1000);
                }
            }
        };
        getFeedbackOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // Code 0 shows the submitted toast and 429 shows user_feedback_hint. Any other
                // code and any error pass silently.
                if (httpResponse.getCode() == 0) {
                    UIHelper.ToastMessage(NewsCoinActivity.this, R.string.firstpage_submit_hint);
                } else if (httpResponse.getCode() == 429) {
                    UIHelper.ToastMessage(NewsCoinActivity.this, R.string.user_feedback_hint);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        // A plain rx Subscriber rather than a listener wrapper, because
        // HttpMethodsBlockCC.TimeDifference takes it directly. Its results are only logged.
        getTimingOnNext = new Subscriber<HttpResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("", "");
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }
        };
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // Only the icon, label and isAdd change here. onClick already wrote the login
                // optional store before the request was sent.
                if (httpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                    isAdd = true;
                    imageOptional.setImageResource(R.mipmap.star_select);
                    tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // Mirrors the add callback: on code 0 the star and label go back to the not-added
                // state and isAdd becomes false.
                if (httpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                    imageOptional.setImageResource(R.mipmap.star_unselect);
                    isAdd = false;
                    tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getPortifolioListOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioList>>() {
            @Override
            public void onNext(HttpResponse<PortifolioList> httpResponse) {
                // Copies the response list into a new list and stores it globally. The add-assets
                // click reads the first entry of that list as the wallet.
                if (httpResponse.getCode() == 0) {
                    List<PortifolioList.ListBean> mData = new ArrayList<PortifolioList.ListBean>();
                    mData.addAll(httpResponse.getData().getList());
                    MainApplication.setGlobalPortifolio(mData);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

    }

    public void indexMarketChart() {
        // Falls back to the symbol when the id is null or empty. The new getId also feeds the
        // chart settings and the websocket channel.
        if (getId == null || getId.equals("")) {
            getId = getSymbol;
        }
        // Sends the user's token, which may be empty when logged out. The response goes to
        // getCoinOnNext through BlockccSubscriber.
        HttpMethodsBlockCC.getInstance().getCoin(new BlockccSubscriber<HttpResponse<DetailCoin>>(getCoinOnNext), getId, UserLoginData.getInstance().getToken());
    }

    public void initWebview() {
        // Appends to the url field itself, not to a fresh copy of the base address.
        url = url + "&id=" + getId + "&rate_symbol=" + NUMBER_RATE + "&symbol=" + getSymbol + "&locale=" + lan;
        webview.setBackgroundColor(AttrUtils.getValue(this, R.attr.activityBackgroundColor));
        // The same activity is exposed under two names. Either name lets the page call loaded(),
        // the only method here marked @JavascriptInterface.
        webview.addJavascriptInterface(this, "jsInterface");
        webview.addJavascriptInterface(this, "JsToAndroid");
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        // showProgressDialog is overridden as empty, so no progress dialog appears while the chart
        // page loads.
        webview.setWebViewClient(new X5WebViewClient(this, webview) {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The bundled coinChart.html page gets its coin and rate settings later, through loaded().
        webview.loadUrl("file:///android_asset/coinChart.html");

    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    public void initShowData(DetailCoin coin) {

        // Stores both exchange counts from the coin in shared preferences.
        SharedPreferences.getInstance().putString("exchange_number", coin.getEx_num());
        SharedPreferences.getInstance().putString("exchange_20_number", coin.getEx_num_20());

        // Re-reads the global rate code on every response. An unsupported code falls back to USD,
        // so every conversion below targets a valid code.
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {//没有的话 就默认美元
            NUMBER_RATE = "USD";
        }

        // Optional status comes from the local store when logged out and from the login store
        // otherwise, both keyed by the coin's _id. Both branches set the star, the label and isAdd
        // together.
        if (!UserLoginData.getInstance().isLogin()) {
            if (LocalOptionalDao.getInstance().getIsByAdd(coin.get_id())) {
                imageOptional.setImageResource(R.mipmap.star_select);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                isAdd = true;
            } else {
                imageOptional.setImageResource(R.mipmap.star_unselect);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));

                isAdd = false;
            }
        } else {
            if (LoginOptionalDao.getInstance().getIsByAdd(coin.get_id())) {
                imageOptional.setImageResource(R.mipmap.star_select);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));

                isAdd = true;
            } else {
                imageOptional.setImageResource(R.mipmap.star_unselect);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));

                isAdd = false;
            }
        }
        // Always built from the grey USD icon, whatever NUMBER_RATE is.
        volumLeft = getResources().getDrawable(RateUtils.greyRate("USD"));
        volumLeft.setBounds(1, 1, 35, 35);

        int color = 0;
        //刷新数据  详情右侧
        if (!Utils.isNull(coin.getChange1d()) && Double.valueOf(coin.getChange1d()) > 0) {
            ivLeftprice.setImageResource(RateUtils.greenRate(NUMBER_RATE));
            ivLeftprice.setColorFilter(AttrUtils.getValue(this, R.attr.ItemRateUpColor));//这里要处理颜色状态才行
            priceLeft = getResources().getDrawable(RateUtils.greenRate(NUMBER_RATE));
            color = AttrUtils.getValue(this, R.attr.ItemRateUpColor);
        } else {
            ivLeftprice.setImageResource(RateUtils.redRate(NUMBER_RATE));
            priceLeft = getResources().getDrawable(RateUtils.redRate(NUMBER_RATE));
            ivLeftprice.setColorFilter(AttrUtils.getValue(this, R.attr.ItemRateDownColor));//处理颜色状态
            color = AttrUtils.getValue(this, R.attr.ItemRateDownColor);
        }
        priceLeft.setBounds(1, 1, 55, 55);


        // A coin without an ICO block keeps the previous icoId and type.
        if (coin.getIco() != null) {
            icoId = coin.getIco().getId();
        }
        if (coin.getIco() != null && coin.getIco().getStatus() != null) {
            type = coin.getIco().getStatus();
        }

        // Title preference: symbol with the Chinese name in brackets, then symbol with the plain
        // name, then the symbol alone.
        if (!Utils.isNull(coin.getZhName())) {

            String name = coin.getZhName();
            tvHeadTitle.setText(coin.getSymbol() + "(" + name + ")");
        } else if (!Utils.isNull(coin.getName())) {
            tvHeadTitle.setText(coin.getSymbol() + "(" + coin.getName() + ")");
        } else {
            tvHeadTitle.setText(coin.getSymbol() );
        }
        String tempValue = "";
        //刷新数据  详情右侧
        tempValue = Utils.formatDoubleAutoForTarget(coin.getPrice(), "USD", NUMBER_RATE);
        if (coin.getPrice() != null && !coin.getPrice().equals("")) {
            tvPrice.setText(tempValue);
        } else {
            tvPrice.setText("--");
        }
        tvPrice.setTextColor(color);

        if ((coin.getChange1d() == null || coin.getChange1d().equals(""))) {
            tvRate.setText("--");
            tvRatePrice.setText("--");
            tvRatePrice.setTextColor(this.getResources().getColor(R.color.gray_2));
            tvRate.setTextColor(this.getResources().getColor(R.color.gray_2));
        } else {
            String precent = "";
            // Positive changes get an explicit "+". Negative ones keep the minus sign from the
            // number itself.
            if (Double.valueOf(coin.getChange1d()) > 0) {
                precent = "+" + Utils.formatDouble2(Double.valueOf(coin.getChange1d()));
                tvRate.setText(precent + "%");
            } else {
                precent = Utils.formatDouble2(Double.valueOf(coin.getChange1d()));
                tvRate.setText(precent + "%");
            }
            // Absolute daily change in the target currency: converted price × change1d / 100. For
            // example, a price of 200 with change1d 5 gives 10. tempValue is parsed back to a
            // double here, so this relies on formatDoubleAutoForTarget returning a plain numeric
            // string; if it does not, the exception ends initShowData and is caught in
            // getCoinOnNext.
            double rateprice = Double.valueOf(Double.valueOf(tempValue) * Double.valueOf(coin.getChange1d()) / 100);

            tempValue = Utils.toPrecision(rateprice, 6);
            tvRatePrice.setText(tempValue);
            tvRatePrice.setTextColor(color);
            tvRate.setTextColor(color);
        }

        // Reads the detailCoin field instead of the coin parameter. When getCoinOnNext calls this
        // method they are the same object.
        if (detailCoin.getHigh1d() != null && !detailCoin.getHigh1d().equals("")) {
            tvHigh.setText(Utils.toPrecision(Utils.formatDoubleAutoForTarget(detailCoin.getHigh1d(), "USD", NUMBER_RATE), 6));
        } else {
            tvHigh.setText("--");
        }
        if (detailCoin.getLow1d() != null && !detailCoin.getLow1d().equals("")) {
            tvLow.setText(Utils.toPrecision(Utils.formatDoubleAutoForTarget(detailCoin.getLow1d(), "USD", NUMBER_RATE), 6));
        } else {
            tvLow.setText("--");
        }

        // Turnover is volume_ex / marketCap × 100. For example, 5,000,000 over 100,000,000 gives
        // 5.00%. A market cap written exactly as "0" shows "--".
        if (!Utils.isNull(detailCoin.getVolume_ex()) && !Utils.isNull(detailCoin.getMarketCap()) && !detailCoin.getMarketCap().equals("0")) {
            Double turnoverRate = Double.valueOf(detailCoin.getVolume_ex()) / Double.valueOf(detailCoin.getMarketCap());
            tvChange.setText(Utils.formatDouble2(turnoverRate * 100) + "%");
        } else {
            tvChange.setText("--");
        }

        if (detailCoin.getMarketCap() != null && !detailCoin.getMarketCap().equals("") && !detailCoin.getMarketCap().equals("0")) {
            // formatUintAutoForTarget returns a two-part array. Part 0 is the number, passed
            // through toPrecision with 4, and part 1 is the unit suffix appended after it.
            String[] cap = Utils.formatUintAutoForTarget(detailCoin.getMarketCap().trim(), "USD", NUMBER_RATE);
            tvMarketCap.setText(Utils.toPrecision(Double.valueOf(cap[0]), 4) + cap[1]);
        } else {
            tvMarketCap.setText("--");
        }
        if (detailCoin.getAvailable_supply() != null && !detailCoin.getAvailable_supply().equals("")) {
            String[] volume = Utils.formatUintAutoForTarget(detailCoin.getVolume_coin(), "USD", NUMBER_RATE);
            tvVolumeCoin.setText(Utils.toPrecision(Double.valueOf(volume[0]), 4) + volume[1]);
        } else {
            tvVolumeCoin.setText("--");
        }
        if (detailCoin.getVolume_ex() != null && !detailCoin.getVolume_ex().equals("")) {
            String[] volume1 = Utils.formatUintAutoForTarget(detailCoin.getVolume_ex(), "USD", NUMBER_RATE);
            tvVolumeEx.setText(Utils.toPrecision(Double.valueOf(volume1[0]), 4) + volume1[1]);

        } else {
            tvVolumeEx.setText("--");
        }

    }

    /**
     * Rebuilds all tabs from scratch. It runs at start, on pull-to-refresh, on a rate pick and in
     * onResume when the rate code changed.
     */
    public void initModules() {
        modules.clear();
        modules.add(MainApplication.context.getResources().getString(R.string.coin_coinmarket));
        modules.add(MainApplication.context.getResources().getString(R.string.coin_analysis));
        modules.add(MainApplication.context.getResources().getString(R.string.coin_Dynamic));
        modules.add(MainApplication.context.getResources().getString(R.string.ico_basic));
        listFragment.clear();

        // Reading the extras again undoes any id-to-symbol fallback that indexMarketChart made;
        // the next indexMarketChart call applies it again.
        Intent intent = this.getIntent();
        getSymbol = intent.getStringExtra("symbol");
        getId = intent.getStringExtra("id");
        // One bundle carries id and symbol to all four fragments. coinAnalysFragment's bundle is
        // later replaced in getCoinOnNext.
        Bundle bundle = new Bundle();
        bundle.putString("CoinId", getId);
        bundle.putString("COIN_Name", getSymbol);
        bundle.putString("CoinSymbol", getSymbol);

        coinMarketFragment = new CoinMarketFragment();

        coinMarketFragment.setArguments(bundle);
        coinAnalysFragment = new CoinAnalysFragment();
        coinAnalysFragment.setArguments(bundle);
        coinBasicFragment = new CoinSynopsisFragment();
        coinBasicFragment.setArguments(bundle);
        informationFragment = new CoinInformationFragment();
        informationFragment.setArguments(bundle);
        // The order here must match the order of the titles in modules: index 0 is market, 1
        // analysis, 2 information, 3 basic.
        listFragment.add(coinMarketFragment);
        listFragment.add(coinAnalysFragment);

        listFragment.add(informationFragment);
        listFragment.add(coinBasicFragment);

        newsAdapter = new NewsAdapter(getSupportFragmentManager(), listFragment, modules);
        newsAdapter.notifyDataSetChanged();
        // Drops the pager's old child views before the new adapter is set.
        hdVp.removeAllViews();
        hdVp.removeAllViewsInLayout();
        hdVp.setAdapter(newsAdapter);
        // Rebuilds the tabs from the new adapter's titles.
        tablayout.setupWithViewPager(hdVp);
        // Restores the tab from tabIndex, so a rebuild keeps the current tab and a start from the
        // coming-soon list opens tab 3.
        hdVp.setCurrentItem(tabIndex);
        // Keeps one page on each side of the current one alive.
        hdVp.setOffscreenPageLimit(1);
        hdVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page, so the next initModules rebuild returns to it. Each position
                // then sends its own analytics event.
                tabIndex = position;

                switch (position) {
                    case 0:
                        MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_market");
                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_funds");
                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_analysis");
                        break;
                    case 3:
                        MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_news");
                        break;
                    case 4:
                        MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_Introduction");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pull-to-refresh is enabled and load-more is disabled. The remaining options only tune
        // how the header drags and rebounds.
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
                initModules();
                indexMarketChart();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Filled only by the share and warning branches as the payload of their tracking event.
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
//            添加资产
            case R.id.ll_add_assets:
                MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_addAssets");

                Intent addAssertsIntent = null;
                // Logged in, the screen to add an asset gets the first wallet's _id and the coin's
                // _id and symbol. If the global wallet list is null or empty the exception is
                // swallowed and the screen starts without those extras. Logged out, the login
                // screen opens instead.
                if (UserLoginData.getInstance().isLogin()) {
                    addAssertsIntent = new Intent(NewsCoinActivity.this, AddCoinAssertActvity.class);
                    try {
                        PortifolioList.ListBean listBean = MainApplication.getGlobalPortifolio().get(0);
                        addAssertsIntent.putExtra("_id", listBean.get_id());//_id为钱包id
                        addAssertsIntent.putExtra("id", detailCoin.get_id());
                        addAssertsIntent.putExtra("name", detailCoin.getSymbol());
                    } catch (Exception e) {
                    }
                } else {
                    addAssertsIntent = new Intent(NewsCoinActivity.this, MineLoginActivity.class);
                }
                startActivity(addAssertsIntent);
                break;
            case R.id.rela_more:
                showMorePrice();
                break;
            case R.id.tv_setting:
                // Ignored while clickShare is true; otherwise it opens the rate picker anchored on
                // this view.
                if (!clickShare) {
                    showPopupWindow(v);
                    MobclickAgentUtils.onEvent(NewsCoinActivity.this, "coinDetail_exchangeRate");
                }
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(NewsCoinActivity.this, FeedbackActivity.class));
                UserDataUtils.track(UserDataUtils.Event.CLICKIWANTFEEDBACK, new HashMap<String, String>());
                break;
            case R.id.ll_optional:
                MobclickAgentUtils.onEvent(this, "coinDetail_addCollection");
                if (Utils.isNull(detailCoin)) {
                    return;
                } else if (!UserLoginData.getInstance().isLogin()) {//未登录


                    if (isAdd) {
                        imageOptional.setImageResource(R.mipmap.star_unselect);

                        CoinOptionalData coinOptionalData = new CoinOptionalData();
                        coinOptionalData.setId(detailCoin.getId());
                        coinOptionalData.setName(detailCoin.getName());
                        coinOptionalData.setType("COIN");
                        coinOptionalData.setSymbol(detailCoin.getSymbol());
                        coinOptionalData.set_id(detailCoin.get_id());

                        // The second argument is "no" to remove the coin and "yes" to add it.
                        LocalOptionalDao.getInstance().update(coinOptionalData,"no");

                        isAdd = false;
                        tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
                    } else {
                        imageOptional.setImageResource(R.mipmap.star_select);

                        CoinOptionalData coinOptionalData = new CoinOptionalData();
                        coinOptionalData.setId(detailCoin.getId());
                        coinOptionalData.setName(detailCoin.getName());
                        coinOptionalData.setType("COIN");
                        coinOptionalData.setSymbol(detailCoin.getSymbol());
                        coinOptionalData.set_id(detailCoin.get_id());

                        LocalOptionalDao.getInstance().update(coinOptionalData,"yes");

                        isAdd = true;
                        tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                    }

                } else {//已登录
                    if (isAdd) {
                        initDeteleLoginOptional();

                        CoinOptionalData coinOptionalData = new CoinOptionalData();
                        coinOptionalData.setId(detailCoin.getId());
                        coinOptionalData.setName(detailCoin.getName());
                        coinOptionalData.setType("COIN");
                        coinOptionalData.setSymbol(detailCoin.getSymbol());
                        coinOptionalData.set_id(detailCoin.get_id());

                        LoginOptionalDao.getInstance().update(coinOptionalData,"no");

                    } else {
                        initAddLoginOptional();

                        CoinOptionalData coinOptionalData = new CoinOptionalData();
                        coinOptionalData.setId(detailCoin.getId());
                        coinOptionalData.setName(detailCoin.getName());
                        coinOptionalData.setType("COIN");
                        coinOptionalData.setSymbol(detailCoin.getSymbol());
                        coinOptionalData.set_id(detailCoin.get_id());
                        LoginOptionalDao.getInstance().update(coinOptionalData,"yes");
                    }
                }
                //通知观察者发生删除/添加自选的变化
                ViewDataUtils.getInstance().onOptionalCoinChanges();
                break;
            case R.id.ll_share:
                MobclickAgentUtils.onEvent(this, "coinDetail_share");

                if (detailCoin == null) {
                    return;
                }
                // Writes the share flag and the coin page address to preferences before the share
                // board opens.
                SharedPreferences.getInstance().putString("is_share_url", "yes");
                SharedPreferences.getInstance().putString("share_coin_url", "https://m.coinsite.example/coin/" + detailCoin.getId());

                showBroadView(NewsCoinActivity.this);
                map.put("全称", detailCoin.getName());
                map.put("简称", detailCoin.getSymbol());
                map.put("ID", detailCoin.getId());
                map.put("中文名称", detailCoin.getZhName());
                // Price for tracking comes from marketAutoForTarget with selectNumberRate and is
                // labelled with the global rate code.
                map.put("价格", Utils.marketAutoForTarget("1", selectNumberRate, detailCoin.getPrice()) + "" + MainApplication.getGlobalRate());
                map.put("涨跌幅", detailCoin.getChange1d());
                map.put("24H成交额", detailCoin.getVolume_ex());

                UserDataUtils.track(UserDataUtils.Event.CURRENCYSHARING, map);
                break;
            case R.id.ll_waring:
                MobclickAgentUtils.onEvent(this, "coinDetail_setWarning");
                // With no price the warning screen is refused. Otherwise a non-empty token opens
                // WarningTwoActivity with the coin id; an empty token opens login.
                if (Utils.isNull(detailCoin.getPrice())) {
                    Toast.makeText(this, "当前币种无价格，不能设置预警", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isNull(UserLoginData.getInstance().getToken())) {
                    Intent it = new Intent(this, WarningTwoActivity.class);
                    it.putExtra("_id", detailCoin.getId());
                    startActivity(it);
                    map.put("全称", detailCoin.getName());
                    map.put("简称", detailCoin.getSymbol());
                    map.put("ID", detailCoin.getId());
                    map.put("中文名称", detailCoin.getZhName());
                    if (!Utils.isNull(detailCoin.getPrice())) {
                        map.put("价格", Utils.marketAutoForTarget("1", selectNumberRate, detailCoin.getPrice()) + "" + MainApplication.getGlobalRate());
                    }
                    map.put("涨跌幅", detailCoin.getChange1d());
                    map.put("24H成交额", detailCoin.getVolume_ex());
                    UserDataUtils.track(UserDataUtils.Event.CLICKTOFOCUS, map);
                } else {
                    startActivity(new Intent(this, MineLoginActivity.class));
                }
                break;
            case R.id.btn_head_back:
                finish();
                break;
        }
    }

    public void initWebsocket() {
        // Sends a ping every 15 s and retries on connection failure.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .pingInterval(15, TimeUnit.SECONDS) // 设置 PING 帧发送间隔
                .retryOnConnectionFailure(true)
                .build();

        // Connects to the data domain plus "/ws". needReconnect makes the manager reconnect by
        // itself, and onOpen resubscribes after each reconnect.
        wsManager = new WsManager.Builder(this)
                .wsUrl(MainApplication.getInstance().getDataDomainName() + "/ws")
                .needReconnect(true)
                .client(client)
                .build();
        wsManager.setWsStatusListener(new WsStatusListener() {
            @Override
            public void onOpen(Response response) {
                super.onOpen(response);
                // A message sent before the socket is open is dropped, so the price channel is
                // subscribed here, on each (re)connect. A pause may have dropped the manager first.
                if (wsManager == null) return;
                JsonObject object = new JsonObject();
                object.addProperty("event", "subscribe");
                // The channel name is the coin id, or the symbol after the fallback in
                // indexMarketChart, followed by "_price".
                object.addProperty("channel", getId + "_price");
                wsManager.sendMessage(object.toString());
            }

            @Override
            public void onMessage(String text) {
                super.onMessage(text);
                Gson gson = new Gson();
                // Each text frame is parsed as a LineChartPrice. A null result is ignored, and the
                // price is converted from USD to NUMBER_RATE just like the header.
                LineChartPrice marketNewsData = gson.fromJson(text, LineChartPrice.class);
                if (Utils.isNull(marketNewsData)) return;
                tvPrice.setText(Utils.formatDoubleAutoForTarget(marketNewsData.getPrice(), "USD", NUMBER_RATE));

            }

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

    @Override
    protected void onPause() {
        super.onPause();
        // Closing and dropping the manager here means every onResume starts a fresh connection
        // instead of adding a second one.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy, while the web view is still usable. Clearing the cache must
        // come before destroy.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (webview != null) {
            webview.clearCache(true);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        // OLD_NUMBER_RATE is static and is written only below. A pick in the rate popup changes
        // NUMBER_RATE and the global rate but not OLD_NUMBER_RATE, so the next onResume also sees
        // a change and rebuilds the tabs, the chart page and the header.
        if (!NUMBER_RATE.equals(OLD_NUMBER_RATE)) {
            // 刷新fragment
            initModules();
            //webview需要重新加载
            webview.reload();
            // Loads the bundled lineChart.html page after the reload.
            webview.loadUrl("file:///android_asset/lineChart.html");
            //刷新顶部的数据
            indexMarketChart();
        }
        // Stored so the next onResume compares against the code shown now.
        OLD_NUMBER_RATE = NUMBER_RATE;

        tvSetting.setText(NUMBER_RATE);
        // Updates selectNumberRate for the share and warning tracking prices.
        getTargetRate(NUMBER_RATE);
        clickShare = false;
        //登录状态改变
        if (UserLoginData.getInstance().isLogin()) {
            // The wallet list is fetched only when logged in, because the add-assets click needs
            // its first entry.
            getPortifolioList();
        }
        initWebsocket();
    }

    @Override
    public void getTargetRate(String target) {
        // First tries the rate store. If that lookup returns null, getRate throws and the catch
        // uses the global rate map. If the map is null or empty, selectNumberRate keeps its
        // previous value.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(target);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() == null || MainApplication.getMapRateList().size() <= 0)
                return;
            selectNumberRate = MainApplication.getMapRateList().get(target);
        }
    }

    public void showTop() {
        View views = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        // dialog and edit_input are captured by the two click handlers below, so both must stay
        // effectively final.
        Dialog dialog = DialogUIUtils.showCustomAlert(NewsCoinActivity.this, views, Gravity.CENTER).show();
        TextView tv_cancel = (TextView) views.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) views.findViewById(R.id.tv_confirm);
        EditText edit_input = (EditText) views.findViewById(R.id.edit_input);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and leaves the dialog open. Any other text is sent and
                // the dialog closes.
                if (edit_input.getText().toString().equals("")) {
                    UIHelper.ToastMessage(NewsCoinActivity.this, R.string.firstpage_submit_nodata);
                } else {
                    initFeedback(edit_input.getText().toString());
                    DialogUIUtils.dismiss(dialog);
                }
            }
        });
    }


    public void initFeedback(String content) {
        // The app version name is sent as the client field and also appended to the feedback
        // title.
        String client = APKVersionCodeUtils.getVerName(MainApplication.context);
        ProgressSubscriber getFeedbackSubscriber = new ProgressSubscriber(getFeedbackOnNext, NewsCoinActivity.this);
        // Unlike the optional add and delete requests, this one turns the progress display off.
        getFeedbackSubscriber.setIs_progress_show(false);//不用显示ProgressDialog了
        HttpMethodsBlockCC.getInstance().getFeedback(getFeedbackSubscriber, UserLoginData.getInstance().getToken(), client, content, getResources().getString(R.string.firstpage_Feedback_title) + client);
    }


    public void initBottom() {
        // Copies each supported rate code in order. An empty array leaves the list empty.
        if (bottomListData != null) {
            bottomListData.clear();
        }
        if (SystemConfig.getSupportRate().length > 0) {
            for (int i = 0, len = SystemConfig.getSupportRate().length; i < len; i++) {
                bottomListData.add(SystemConfig.getSupportRate()[i]);
            }
        }
        marketBottomAdapter = new MarketBottomAdapter(NewsCoinActivity.this);
    }

    private void showPopupWindow(View v) {
        CommonPopupWindow window = new CommonPopupWindow(NewsCoinActivity.this,
                R.layout.pop_window_exchange_rate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f) {
            @Override
            protected void initView() {
                View view = getContentView();
                // Tapping anywhere on the popup content dismisses it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });

                RecyclerView bottom_RecycleListView = (RecyclerView) view.findViewById(R.id.bottom_RecycleListView);
                // Rate codes from Utils.getRateArray, in a grid of four columns.
                bottom_RecycleListView.setLayoutManager(new GridLayoutManager(NewsCoinActivity.this, 4));

                final RateAdapter rateAdapter = new RateAdapter(NewsCoinActivity.this);
                List<String> mRateData = new ArrayList<>();
                String[] nationCodeArray = Utils.getRateArray();
                for (String nationCode : nationCodeArray) {
                    mRateData.add(nationCode);
                }
                rateAdapter.setLayoutType(1);
                rateAdapter.setDataList(mRateData);
                rateAdapter.notifyDataSetChanged();
                rateAdapter.setmItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Toast.makeText(NewsCoinActivity.this, NewsCoinActivity.this.getResources().getString(R.string.main_rate_open), Toast.LENGTH_SHORT).show();
                        RateAdapter adapter = (RateAdapter) bottom_RecycleListView.getAdapter();
                        NUMBER_RATE = adapter.getDataList().get(position);
                        MainApplication.setGlobalRate(adapter.getDataList().get(position));
                        getTargetRate(NUMBER_RATE);
                        tvSetting.setText(NUMBER_RATE);
                        indexMarketChart();
                        initModules();
                        indexMarketChart();
                        ViewDataUtils.getInstance().onRateChange();
                        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
                        getPopupWindow().dismiss();
                    }

                    @Override
                    public void onItemSpecialClick(View view, int position, int type) {

                    }
                });
                bottom_RecycleListView.setAdapter(rateAdapter);
            }

            @Override
            protected void initEvent() {

            }


        };
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(129);
        layoutGravity.setHoriGravity(256);
        layoutGravity.setVertGravity(128);
        window.showBashOfAnchor(v, layoutGravity, 0, 0);

    }

    /**
     * Builds a dialog of extended figures from the current detailCoin each time it is opened, so
     * it shows the data of the last successful response.
     */
    public void showMorePrice() {
        View viewList = LayoutInflater.from(this).inflate(R.layout.more_price_dialog, null);
        TextView tv_number_high = viewList.findViewById(R.id.tv_number_high);
        TextView tv_number_low = viewList.findViewById(R.id.tv_number_low);
        TextView tv_number_inflow = viewList.findViewById(R.id.tv_number_inflow);
        TextView tv_number_outflow = viewList.findViewById(R.id.tv_number_outflow);
        TextView tv_number_main_netflow = viewList.findViewById(R.id.tv_number_main_netflow);
        TextView tv_usd_price = viewList.findViewById(R.id.tv_usd_price);
        TextView tv_usd_benefit = viewList.findViewById(R.id.tv_usd_benefit);
        TextView tv_btc_price = viewList.findViewById(R.id.tv_btc_price);
        TextView tv_btc_benefit = viewList.findViewById(R.id.tv_btc_benefit);
        TextView tv_eth_price = viewList.findViewById(R.id.tv_eth_price);
        TextView tv_eth_benefit = viewList.findViewById(R.id.tv_eth_benefit);
        TextView tv_lever_volum = viewList.findViewById(R.id.tv_lever_volum);
        TextView tv_number_volum = viewList.findViewById(R.id.tv_number_volum);
        TextView tv_trunover = viewList.findViewById(R.id.tv_trunover);
        TextView tv_supple = viewList.findViewById(R.id.tv_supple);
        TextView tv_total_supple = viewList.findViewById(R.id.tv_total_supple);
        TextView tv_Circulationrate = viewList.findViewById(R.id.tv_Circulationrate);
        TextView tv_lever_marketcap = viewList.findViewById(R.id.tv_lever_marketcap);
        TextView tv_number_markrtcap = viewList.findViewById(R.id.tv_number_markrtcap);
        TextView tv_percent_map = viewList.findViewById(R.id.tv_percent_map);

        LinearLayout ll_ico = viewList.findViewById(R.id.ll_ico);
        LinearLayout ll_usd = viewList.findViewById(R.id.ll_usd);
        LinearLayout ll_eth = viewList.findViewById(R.id.ll_eth);
        LinearLayout ll_btc = viewList.findViewById(R.id.ll_btc);
        LinearLayout ll_main_netflow = viewList.findViewById(R.id.ll_main_netflow);
        ImageView image_main_netflow = viewList.findViewById(R.id.image_main_netflow);
        ImageView image_eth_up = viewList.findViewById(R.id.image_eth_up);
        ImageView image_btc_up = viewList.findViewById(R.id.image_btc_up);
        ImageView image_usd_up = viewList.findViewById(R.id.image_usd_up);

        LinearLayout ll_usd_price = viewList.findViewById(R.id.ll_usd_price);
        LinearLayout ll_btc_price = viewList.findViewById(R.id.ll_btc_price);
        LinearLayout ll_eth_price = viewList.findViewById(R.id.ll_eth_price);

        // Same USD fallback as initShowData, applied before the icons for the code are chosen.
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {//没有的话 就默认美元
            NUMBER_RATE = "USD";
        }

        image_main_netflow.setImageResource(RateUtils.whiteRate(NUMBER_RATE));
        // Icons sized 40 px square for the amounts, and 30 px for the white one.
        Drawable corner = getResources().getDrawable(RateUtils.blueRate(NUMBER_RATE));
        corner.setBounds(1, 1, 40, 40);

        Drawable priceCorner = getResources().getDrawable(RateUtils.greenRate(NUMBER_RATE));
        priceCorner.setBounds(1, 1, 40, 40);

        Drawable Downcorner = getResources().getDrawable(RateUtils.redRate(NUMBER_RATE));
        Downcorner.setBounds(1, 1, 40, 40);

        Drawable zhoucorner = getResources().getDrawable(RateUtils.whiteRate(NUMBER_RATE));
        zhoucorner.setBounds(1, 1, 30, 30);

        //日内最高 出现在
        if (detailCoin.getHigh1d() != null && !detailCoin.getHigh1d().equals("")) {
            tv_number_high.setText(Utils.formatDoubleAutoForTarget(detailCoin.getHigh1d(), "USD", NUMBER_RATE));
            tv_number_high.setCompoundDrawables(priceCorner, null, null, null);
        } else {
            tv_number_high.setText("--");
        }
        if (detailCoin.getLow1d() != null && !detailCoin.getLow1d().equals("")) {
            tv_number_low.setText(Utils.formatDoubleAutoForTarget(detailCoin.getLow1d(), "USD", NUMBER_RATE));
            tv_number_low.setCompoundDrawables(Downcorner, null, null, null);
        } else {
            tv_number_low.setText("--");
        }

        if (detailCoin.getInflow_1d() != null && !detailCoin.getInflow_1d().equals("")) {
            String[] cap = Utils.formatUintAutoForTarget(detailCoin.getInflow_1d(), "USD", NUMBER_RATE);
            tv_number_inflow.setText(cap[0] + cap[1]);
            tv_number_inflow.setCompoundDrawables(corner, null, null, null);
        } else {
            tv_number_inflow.setText("--");
        }

        if (detailCoin.getOutflow_1d() != null && !detailCoin.getOutflow_1d().equals("")) {
            String[] cap = Utils.formatUintAutoForTarget(detailCoin.getOutflow_1d(), "USD", NUMBER_RATE);
            tv_number_outflow.setText(cap[0] + cap[1]);
            tv_number_outflow.setCompoundDrawables(corner, null, null, null);
        } else {
            tv_number_outflow.setText("--");
        }

        if (!Utils.isNull(detailCoin.getOutflow_1d()) && !Utils.isNull(detailCoin.getInflow_1d())) {
            // Net flow is inflow minus outflow. For example, 300 − 120 = 180 gets the up label,
            // while zero or a negative result gets the down label.
            Double cap = Double.valueOf(detailCoin.getInflow_1d()) - Double.valueOf(detailCoin.getOutflow_1d());
            String[] Main_netflow = Utils.formatUintAutoForTarget(cap + "", "USD", NUMBER_RATE);
            tv_number_main_netflow.setText(Main_netflow[0] + Main_netflow[1]);
            if (cap > 0) {
                ll_main_netflow.setBackgroundResource(R.drawable.optional_coin_up_label);
            } else {
                ll_main_netflow.setBackgroundResource(R.drawable.optional_coin_down_label);
            }
        } else {
            tv_number_main_netflow.setText("--");
        }

        if (detailCoin.getVolume_level() != null) {
            tv_lever_volum.setText(getResources().getString(R.string.firstpage_lever) + detailCoin.getVolume_level());
        }
        if (detailCoin.getLevel() != null) {
            tv_lever_marketcap.setText(getResources().getString(R.string.firstpage_lever) + detailCoin.getLevel());
        }
        //市值占比
        if (detailCoin.getMarketCapRate() != null && !detailCoin.getMarketCapRate().equals("")) {
            // marketCapRate is a fraction: 0.0123 shows as 1.23%.
            tv_percent_map.setText(Utils.formatDouble2(Double.valueOf(detailCoin.getMarketCapRate()) * 100) + "%");
        } else {
            tv_percent_map.setText("--");
        }

        //换手率
        if (!Utils.isNull(detailCoin.getVolume_ex()) && !Utils.isNull(detailCoin.getMarketCap()) && !detailCoin.getMarketCap().equals("0")) {
            tv_trunover.setText(Utils.formatDouble2(Double.valueOf(Double.valueOf(detailCoin.getVolume_ex()) / Double.valueOf(detailCoin.getMarketCap())) * 100) + "%");
        } else {
            tv_trunover.setText("--");
        }

        //市值补充 右侧
        if (detailCoin.getMarketCap() != null && !detailCoin.getMarketCap().equals("") && !detailCoin.getMarketCap().equals("0")) {
            String[] cap = Utils.formatUintAutoForTarget(detailCoin.getMarketCap().trim(), "USD", NUMBER_RATE);
            tv_number_markrtcap.setText(cap[0] + cap[1]);
            tv_number_markrtcap.setCompoundDrawables(corner, null, null, null);
        } else {
            tv_number_markrtcap.setText("--");
        }
        //成交额   右侧
        if (detailCoin.getVolume_ex() != null && !detailCoin.getVolume_ex().equals("")) {
            String[] volume = Utils.formatUintAutoForTarget(detailCoin.getVolume_ex(), "USD", NUMBER_RATE);
            tv_number_volum.setText(volume[0] + volume[1]);
            tv_number_volum.setCompoundDrawables(corner, null, null, null);
        } else {
            tv_number_volum.setText("--");
        }
        //流通量
        if (detailCoin.getAvailable_supply() != null && !detailCoin.getAvailable_supply().equals("")) {
            String[] cap = Utils.formatNum(detailCoin.getAvailable_supply().trim());
            tv_supple.setText(cap[0] + cap[1]);
        } else {
            tv_supple.setText("--");
        }
        //总量   右侧
        if (detailCoin.getSupple() != null && !detailCoin.getSupple().equals("")) {
            String[] total = Utils.formatNum(detailCoin.getSupple().trim());
            tv_total_supple.setText(total[0] + total[1]);
        } else {
            tv_total_supple.setText("--");
        }
        //流通率  右侧
        if (!Utils.isNull(detailCoin.getSupple()) && !Utils.isNull(detailCoin.getAvailable_supply())) {
            // Circulation rate is available_supply / supple × 100. For example, 50 over 200 shows
            // 25.00%.
            tv_Circulationrate.setText(Utils.formatDouble2(Double.valueOf(Double.valueOf(detailCoin.getAvailable_supply()) / Double.valueOf(detailCoin.getSupple())) * 100) + "%");
        } else {
            tv_Circulationrate.setText("--");
        }
        //ico  数据显示
        if (detailCoin.getIco() == null) {
            ll_ico.setVisibility(View.GONE);
        } else {
            try {
                if (detailCoin.getIco().getIcoPrice() != null && detailCoin.getIco().getIcoPrice().size() > 0) {
                    ll_ico.setVisibility(View.VISIBLE);
                    int icoPrice_SIZE = detailCoin.getIco().getIcoPrice().size();
                    for (int i = 0; i < icoPrice_SIZE; i++) {
                        // Each entry is matched by symbol: USD, then ETH, and any other symbol
                        // fills the BTC row. An entry with price "0" hides its row.
                        if (detailCoin.getIco().getIcoPrice().get(i).getSymbol().equals("USD")) {
                            if (!detailCoin.getIco().getIcoPrice().get(i).getPrice().equals("0")) {
                                tv_usd_price.setText(Utils.formatDoubleAutoForTarget(detailCoin.getIco().getIcoPrice().get(i).getPrice(), "USD", NUMBER_RATE));
                                // USD ratio is current price over ICO price. For example, 2 over
                                // 0.5 gives 4, which is above 1, so the row gets the up label and
                                // "+4.00".
                                Double usdbenefit = (Double.valueOf(detailCoin.getPrice()) / Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice()));
                                tv_usd_price.setCompoundDrawables(corner, null, null, null);
                                if (usdbenefit > 1) {
                                    ll_usd_price.setBackgroundResource(R.drawable.optional_coin_up_label);
                                    image_usd_up.setImageResource(R.mipmap.benifit_up);
                                    tv_usd_benefit.setText("+" + Utils.formatDouble2(usdbenefit));
                                } else {
                                    ll_usd_price.setBackgroundResource(R.drawable.optional_coin_down_label);
                                    image_usd_up.setImageResource(R.mipmap.benefit_down);
                                    tv_usd_benefit.setText("-" + Utils.formatDouble2(usdbenefit));
                                }
                                ll_usd.setVisibility(View.VISIBLE);
                            } else {
                                ll_usd.setVisibility(View.GONE);
                            }
                        } else if (detailCoin.getIco().getIcoPrice().get(i).getSymbol().equals("ETH")) {
                            if (!detailCoin.getIco().getIcoPrice().get(i).getPrice().equals("0")) {
                                tv_eth_price.setText("ETH" + "  " + Utils.toPrecision(Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice()), 8));
                                // The ETH and BTC ratios first multiply the price by the coin's
                                // ETH_RATE or BTC_RATE before dividing by the ICO price in that
                                // currency.
                                Double ethbenefit = (Double.valueOf(detailCoin.getPrice()) * Double.valueOf(detailCoin.getETH_RATE())) / Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice());
                                if (ethbenefit > 1) {
                                    ll_eth_price.setBackgroundResource(R.drawable.optional_coin_up_label);
                                    image_eth_up.setImageResource(R.mipmap.benifit_up);
                                    tv_eth_benefit.setText("+" + Utils.formatDouble2(ethbenefit));
                                } else {
                                    ll_eth_price.setBackgroundResource(R.drawable.optional_coin_down_label);
                                    image_eth_up.setImageResource(R.mipmap.benefit_down);
                                    tv_eth_benefit.setText("-" + Utils.formatDouble2(ethbenefit));
                                }
                                ll_eth.setVisibility(View.VISIBLE);
                            } else {
                                ll_eth.setVisibility(View.GONE);
                            }
                        } else {
                            if (!detailCoin.getIco().getIcoPrice().get(i).getPrice().equals("0")) {
                                tv_btc_price.setText("BTC" + "  " + Utils.toPrecision(Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice()), 8));
                                Double btcbenefit = (Double.valueOf(detailCoin.getPrice()) * Double.valueOf(detailCoin.getBTC_RATE())) / Double.valueOf(detailCoin.getIco().getIcoPrice().get(i).getPrice());
                                if (btcbenefit > 1) {
                                    ll_btc_price.setBackgroundResource(R.drawable.optional_coin_up_label);
                                    image_btc_up.setImageResource(R.mipmap.benifit_up);
                                    tv_btc_benefit.setText("+" + Utils.formatDouble2(btcbenefit));
                                } else {
                                    ll_btc_price.setBackgroundResource(R.drawable.optional_coin_down_label);
                                    image_btc_up.setImageResource(R.mipmap.benefit_down);
                                    tv_btc_benefit.setText("-" + Utils.formatDouble2(btcbenefit));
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

        DialogUIUtils.showCustomAlert(this, viewList, Gravity.CENTER).show();
    }

    /**
     * 反射查值
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        //拿到tabLayout的mTabStrip属性
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getDeclaredField looks only at the runtime class itself. If that class does
                    // not declare mTabStrip or mTextView, NoSuchFieldException is printed and no
                    // tab is changed.
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");

                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStripLinearLayout = (LinearLayout) mTabStrip.get(tabLayout);

                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStripLinearLayout.getChildCount(); i++) {
                        View tabView = mTabStripLinearLayout.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);

                        TextView mTextView1 = (TextView) mTextView.get(tabView);

                        // With the padding set to zero, the text view's width equals the tab's
                        // text width.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为上面已经设置padding为0 所以控件的长度代表就是文字的长度
                        int width = mTextView1.getWidth();
                        if (width == 0) {
                            // Before layout the width is 0, so the text view is measured with
                            // unspecified bounds to get its natural width.
                            mTextView1.measure(0, 0);
                            width = mTextView1.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with 10 dp on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);


                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据手机分辨率从dp转为px
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Counts failed coin requests for the retry limit in getCoinOnNext.onError.
     */
    int errorTime = 0;

    /**
     * Called by coinChart.html once it is ready. It sends the chart setup to the page's create()
     * function as JSON: the data host it asks, coin id, rate code and value, theme, locale and price. org.json drops a
     * key whose value is put as null, so coin_price is left out while the price is still unknown.
     */
    @JavascriptInterface
    public void loaded() {
        // Web view calls must run on the UI thread, so the work is posted to mainHandler instead
        // of running in the bridge call.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("domain", MainApplication.getInstance().getDataDomainName());
                    object.put("coin_id", getId);
                    object.put("rate_type", NUMBER_RATE);
                    // Same 6.3 default and rate map lookup as getCoinOnNext, so the chart and the
                    // analysis fragment get the same rate_value.
                    Double value = 6.3;
                    if (Utils.checkRate(NUMBER_RATE)) {
                        value = MainApplication.getMapRateList().get(NUMBER_RATE);
                    }
                    object.put("rate_value", value + "");
                    object.put("theme", ThemeUtils.isThemeLight() ? "light" : "dark");
                    object.put("locale", lan);//"zh-CN"   en-US
                    if (!Utils.isNull(detailCoin))
                        object.put("coin_price", detailCoin.getPrice());
                    // The JSON object text is also a valid JavaScript object literal, so it can be
                    // passed straight as create's argument.
                    String call = "javascript:create(" + object.toString() + ")";
                    webview.loadUrl(call);
                    Log.e("NewsCoinActivityWebview", call);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("NewsCoinActivityWebview", "onerror" + e.toString());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // endTime, startTime and uuid are not declared here and come from the superclass. The
        // difference is sent on every stop, not only when the screen finishes.
        TimeDifference = endTime - startTime;
        initTiming();
    }

    public void initTiming() {
        // Sends the _id of whichever detailCoin is current when the activity stops.
        HttpMethodsBlockCC.getInstance().TimeDifference(getTimingOnNext, UserLoginData.getInstance().getToken(), uuid, "COIN", TimeDifference + "", startTime + "", detailCoin.get_id());
    }

    public void initAddLoginOptional() {
        // The progress display stays at its default here. Results go to getaddLoginOptionalOnNext,
        // which updates the star only on code 0.
        ProgressSubscriber getaddLoginOptional = new ProgressSubscriber(getaddLoginOptionalOnNext, NewsCoinActivity.this);
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(getaddLoginOptional, UserLoginData.getInstance().getToken(), detailCoin.get_id());
    }

    public void initDeteleLoginOptional() {
        // Results go to getdeteleLoginOptionalOnNext. The login store was already set to "no" in
        // onClick before this request.
        ProgressSubscriber getdeteleLoginOptional = new ProgressSubscriber(getdeteleLoginOptionalOnNext, this);
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(getdeteleLoginOptional, UserLoginData.getInstance().getToken(), detailCoin.get_id());
    }
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {
            if (mAction == 9) {
                // The title and text are the symbol plus coin_share_hint1, and the link points to
                // the coin's page by id. The result goes to MainActivity's listener, so
                // MainActivity.getInstance() must return an instance when a platform is clicked.
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                shareParams.setTitle(detailCoin.getSymbol() + getResources().getString(R.string.coin_share_hint1));
                shareParams.setText(detailCoin.getSymbol() + getResources().getString(R.string.coin_share_hint1));
                shareParams.setImageUrl("http://static.coinsite.example/static/app/app.png");
                shareParams.setUrl("https://m.coinsite.example/coin/" + detailCoin.getId());
                JShareInterface.share(platform_name, shareParams, MainActivity.getInstance().mPlatActionListener);
            }
        }
    };

    /**
     * 显示分享面板
     *
     * @param activity
     */
    public void showBroadView(Activity activity) {
        // The platforms are read from JShareInterface once, on first use. Later calls reuse the
        // same board and listener.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);

            List<String> jPlatformList = JShareInterface.getPlatformList();
            if (jPlatformList != null) {
                for (String platform : jPlatformList) {
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }

        mShareBoard.show();
    }

    /**
     * 获取用户钱包列表
     */
    public void getPortifolioList() {
        SubscriberOnNextListener getPortifolioListOnNext = this.getPortifolioListOnNext;
        // Results go to getPortifolioListOnNext, which replaces the global wallet list on code 0.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getPortifolioListOnNext);
        HttpMethodsBlockCC.getInstance().getPortifolioList(blockccSubscriber, UserLoginData.getInstance().getToken());
    }
}
