/*
 * Shows a live market screen for one exchange trading pair: a ticker header with price, high, low,
 * bid, ask and volume, above a candlestick chart drawn by KView. onCreate binds the views, reads
 * the pair and its _id from the Intent, builds three spinner pop-ups (indicator, interval, colour
 * theme) and then fires one ticker request and one chart request. While the screen is resumed, two
 * java.util.Timer instances post messages to MyHandler every 10 s, which re-run those same two
 * requests on the main thread. Responses flow through listener fields created in initView into
 * setTextView and createChartDataSet. The star button saves or removes the pair both locally
 * through OptionalDataDao and on the server through HttpMethodsBlockCC.
 */
package cc.block.one.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.block.one.Dao.OptionalDataDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.NormalSpinerAdapter;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.OptionalData;
import cc.block.one.entity.SymbolPair;
import cc.block.one.entity.Ticker;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpMethodsBlockCCData;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.view.SpinerPopWindow;

import com.gyf.immersionbar.ImmersionBar;

import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

import fenlenex.view.android.klibrary.entity.MarketChartData;
import fenlenex.view.android.klibrary.view.KView;

/**
 * One onClick handles every registered tap, dispatching on view id, so any new clickable view must
 * be both registered with setOnClickListener(this) and given a case below.
 */
public class KLineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and survives after this screen closes; it is read
     * once at class load, replaced by "USD" when Utils.checkRate rejects it, and re-read in
     * onResume so a currency change made elsewhere takes effect on return.
     */
    private static String numberRate = MainApplication.getGlobalRate();

    private TextView spinersed, spinercolor, spinerday, spinerweek;

    private LinearLayout head_llayout;
    private KView mMyChartsView;
    private TextView tv_volum;

    private LinearLayout llayout_set;
    public ImageView btn_head_back;
    public ImageView btn_head_front;

    //涨跌箭头
    private ImageView image_up, image_decrease;
    private LinearLayout llayout_state; //k线价格模块

    private TextView tv_price;
    private TextView base_price;
    private TextView tv_number_height;
    private TextView tv_number_low;
    private TextView buyone;
    private TextView sellone;
    private TextView marketvolum;
    private TextView time;


    private LinearLayout ll_view;
    private TextView tv_number_rate;  //涨跌幅度

    /**
     * The interval label sent to getKline, such as "5m", "1d" or "7d"; interval branches briefly
     * put a seconds string here to compute range_hour and then overwrite it with the label, so
     * after each branch it always holds a label.
     */
    private String kChartTimeInterval = "5m";
    /**
     * Only used as the second factor of the range_hour formula, where 1800 / 60 = 30.
     */
    private final String kChartDataSize = "1800";
    /**
     * Sent as the last argument of getKline; the first load uses 300, and later choices use
     * (interval seconds / 60) * 30, e.g. 15m gives 900 / 60 * 30 = 450.
     */
    private int range_hour = 300;
    /**
     * timer1 and timer2 drive the ticker and chart refreshes; they are null whenever stopped so
     * startTimer knows to recreate them, and timer is the on-screen countdown restarted after each
     * ticker request.
     */
    Timer timer1 = null;
    Timer timer2 = null;
    CountDownTimer timer = null;
    private Resources res;
    private Context mContext;
    /**
     * Period in milliseconds for timer1 (ticker) and, below, timer2 (chart); both refresh every 10
     * s.
     */
    private final int dataRefreshTime1 = 10000;//更新时间
    private final int dataRefreshTime2 = 10000;//更新时间
    private int Countdown = 10;


    private List<Map<String, Object>> titleList = new ArrayList<Map<String, Object>>();

    private TextView tv_cost;
    RelativeLayout bg_kview;
    public ImageView tv_unit;
    private List<MarketChartData> marketChartDataLists = new ArrayList<>();

    public ImageView add_optional;

    /**
     * True while the star is white, meaning a tap should add the pair; it is only flipped by
     * server success in the subscribers or by initIsOptipnal reading the local DAO.
     */
    private boolean isaddoptional = true;
    RelativeLayout layout_header;
    /**
     * Set by setTextView from the ticker's increase, where zero counts as not up; showLight and
     * showDark read it so that a theme switch keeps the green or red colouring until the next
     * ticker arrives.
     */
    private boolean isUp = false;
    /**
     * Tracks the current theme so setTextView picks the white or black currency icons and the
     * matching colouring for each ticker.
     */
    private boolean isLight = true;

    private SubscriberOnNextListener getKlineOnNext;
    private SubscriberOnNextListener getKlinePriceOnNext;

    private Subscriber getaddLoginOptionalOnNext;
    private Subscriber getdeteleLoginOptionalOnNext;

    public ImageView image_base;
    public ImageView image_buyone;
    public ImageView image_sellone;
    public ImageView image_height;
    public ImageView image_volum;
    public ImageView image_low;


    /**
     * Holds Configuration.orientation, which Android defines as 1 for portrait and 2 for
     * landscape; it is assigned in initView.
     */
    private int ConfigurationType = 1;//1为纵向，2为横向

    public TextView tv_head_title_left;
    public TextView tv_head_title_right;

    private RealmList<SymbolPair> customSymbolList = new RealmList<>();
    /**
     * Holds the previous and current last price for the up/down arrow; setTextView trims it back
     * to one entry after each comparison, so it never holds more than two.
     */
    private List<Double> lastPricelist = new ArrayList<>();


    public TextView btn_show_symbol_select;
    private SymbolPair symbolPair = new SymbolPair();
    public TextView tv_trans_exchange;
    /**
     * Server id of the pair from the Intent; it keys both the local favourite lookup and the
     * save/delete requests.
     */
    private String _id = "";


    public ImageView top_image_down;
    public ImageView image_down1;
    public ImageView image_down2;
    public ImageView image_down3;

    private TextView spinerButton;//macd kdj spinner

    public TextView mChangeScreen;//全屏button

    private SpinerPopWindow mSpinerPopWindow;
    private SpinerPopWindow colorSpinerPopWindow;
    private SpinerPopWindow MINSpinWindow;
    private ArrayList data_list;
    private ArrayList min_list;
    private ArrayList color_list;

    public View lineone, linesix, linebottom, linefive, linethree, linetwo, linetop;

    public ImageView image_right;
    public ImageView image_left;
    public TextView string_height;
    public TextView string_low;
    public TextView string_buy;
    public TextView string_sell;
    public TextView tv_tv_volum;
    public TextView tv_Countdown;

    //消息传入
    MyHandler handlerOfTrans = new MyHandler(this);

    /**
     * Receives TransTimerTask messages; because the handler is built in a field initializer on the
     * main thread, these network calls and view updates run there instead of on the Timer threads.
     */
    private class MyHandler extends Handler {
        private final WeakReference<KLineActivity> mActivity;

        public MyHandler(KLineActivity activity) {
            mActivity = new WeakReference<KLineActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {                // 消息接收位置
            // what 1 comes from timer1: refresh the ticker and restart the countdown label.
            if (msg.what == 1) {
                getMarketDataByWebservice(symbolPair.getExchangeName(), symbolPair.getCurrencySymbol() + "_" + symbolPair.getExchangeSymbol());
                // The old countdown is cancelled first so only one CountDownTimer writes to
                // tv_Countdown at a time.
                if (timer != null) {
                    timer.cancel();
                }
                // It runs 11 s with 1 s ticks; integer division shows the whole seconds left, e.g.
                // 10999 ms displays "(10)" and 1500 ms displays "(1)", so the label counts down
                // roughly from 10 to 1 within each 10 s refresh.
                timer = new CountDownTimer(11000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_Countdown.setEnabled(false);
                        tv_Countdown.setText("(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        // The label is reset to "(10)" in case the next refresh arrives late.
                        tv_Countdown.setText("(10)");
                    }
                }.start();
            } else if (msg.what == 2) {
                // what 2 comes from timer2 and reloads the chart with the current
                // kChartTimeInterval and range_hour.
                indexMarketChart();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_kdiagram);
        mContext = KLineActivity.this;
        res = this.getResources();
        // initView must run first: it binds every view, reads _id and symbolPair from the Intent
        // and creates the response listeners that the two requests below pass to their
        // subscribers.
        initView();
        // This needs _id, which initView has just set.
        initIsOptipnal();

        initGroup();

        initDialogView();

        // The first requests run here, before onResume starts the timers; timer1 and timer2 then
        // fire immediately and every 10 s.
        getMarketDataByWebservice(symbolPair.getExchangeName(), symbolPair.getCurrencySymbol() + "_" + symbolPair.getExchangeSymbol());
        indexMarketChart();  //得到数据

    }

    /**
     * The header titles come from the pair's two symbols, which symbolPair must already hold from
     * initView; it wires back and share clicks.
     */
    private void initDialogView() {
        tv_head_title_left.setText(symbolPair.getCurrencySymbol());
        tv_head_title_right.setText(symbolPair.getExchangeSymbol());
        btn_head_back.setVisibility(View.VISIBLE);
        btn_head_back.setOnClickListener(this);
        btn_head_front.setOnClickListener(this);
    }

    //初始化是否收藏状态
    private void initIsOptipnal() {
        // Syncs the star icon and isaddoptional with the local favourites store; setTextView calls
        // it after every ticker, so the icon follows the DAO even when a server request fails.
        if (!OptionalDataDao.getInstance().getIsOptional(_id)) {
            add_optional.setImageResource(R.mipmap.coin_white_star);
            isaddoptional = true;
        } else {
            add_optional.setImageResource(R.mipmap.coin_yellow_star);
            isaddoptional = false;
        }
    }

    //初始化化view
    private void initView() {
        // Falls back to "USD" whenever checkRate rejects the stored currency, so the icon lookups
        // in RateUtils always get a value that passed checkRate or "USD".
        if (!Utils.checkRate(numberRate)) {
            numberRate = "USD";
        }
        image_up = (ImageView) findViewById(R.id.image_up);
        image_decrease = (ImageView) findViewById(R.id.image_decrease);
        image_up.setImageResource(R.mipmap.green_up);
        image_decrease.setImageResource(R.mipmap.red_down);
        llayout_state = (LinearLayout) findViewById(R.id.llayout_state);
        llayout_set = (LinearLayout) findViewById(R.id.llayout_set);
        head_llayout = (LinearLayout) findViewById(R.id.head_llayout);

        tv_unit = (ImageView) findViewById(R.id.tv_unit);
        tv_price = (TextView) findViewById(R.id.tv_vol);
        base_price = (TextView) findViewById(R.id.base_price);
        tv_number_rate = (TextView) findViewById(R.id.tv_number_rate);
        time = (TextView) findViewById(R.id.time);
        tv_cost = (TextView) findViewById(R.id.tv_cost);
        tv_volum = (TextView) findViewById(R.id.tv_volume);
        tv_number_height = (TextView) findViewById(R.id.tv_number_height);
        tv_number_low = (TextView) findViewById(R.id.tv_number_low);
        buyone = (TextView) findViewById(R.id.buyone);
        sellone = (TextView) findViewById(R.id.sellone);
        marketvolum = (TextView) findViewById(R.id.marketvolum);

        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        btn_head_front = (ImageView) findViewById(R.id.btn_head_front);
        bg_kview = (RelativeLayout) findViewById(R.id.bg_kview);

        // The chart is set up before any data arrives: latitude lines off, title on, cross-hair
        // touch on, animation on.
        mMyChartsView = (KView) findViewById(R.id.my_charts_view);
        mMyChartsView.setShowLatitude(false);
        mMyChartsView.setShowTitle(true);
        mMyChartsView.setCrossCLick(true);//设置是否支持滑动
        mMyChartsView.setOpenAnimator(true);

        mChangeScreen = (TextView) findViewById(R.id.changeScreen);
        mChangeScreen.setOnClickListener(this);

        image_base = (ImageView) findViewById(R.id.image_base);
        image_low = (ImageView) findViewById(R.id.image_low);
        image_height = (ImageView) findViewById(R.id.image_height);

        image_sellone = (ImageView) findViewById(R.id.image_sellone);
        image_buyone = (ImageView) findViewById(R.id.image_buyone);
        image_volum = (ImageView) findViewById(R.id.image_volum);

        tv_head_title_right = (TextView) findViewById(R.id.tv_head_title_right);
        tv_head_title_left = (TextView) findViewById(R.id.tv_head_title_left);

        btn_show_symbol_select = (TextView) findViewById(R.id.btn_show_symbol_select);
        tv_trans_exchange = (TextView) findViewById(R.id.tv_trans_exchange);
        btn_head_back = (ImageView) findViewById(R.id.btn_head_back);

        add_optional = (ImageView) findViewById(R.id.add_optional);

        spinersed = (TextView) findViewById(R.id.spinersed);
        spinercolor = (TextView) findViewById(R.id.spinercolor);
        spinerday = (TextView) findViewById(R.id.spinerday);
        spinerweek = (TextView) findViewById(R.id.spinerweek);
        tv_Countdown = (TextView) findViewById(R.id.tv_Countdown);

        linebottom = findViewById(R.id.linebottom);
        linesix = findViewById(R.id.linesix);
        linefive = findViewById(R.id.linefive);
        linethree = findViewById(R.id.linethree);
        linetwo = findViewById(R.id.linetwo);
        lineone = findViewById(R.id.lineone);
        linetop = findViewById(R.id.linetop);

        image_down1 = findViewById(R.id.image_down1);
        image_down2 = findViewById(R.id.image_down2);
        image_down3 = findViewById(R.id.image_down3);
        top_image_down = findViewById(R.id.image_down);


        image_right = findViewById(R.id.image_right);
        image_left = findViewById(R.id.image_left);

        layout_header = (RelativeLayout) findViewById(R.id.layout_header);
        spinersed.setOnClickListener(this);
        add_optional.setOnClickListener(this);
        spinercolor.setOnClickListener(this);
        spinerday.setOnClickListener(this);
        spinerweek.setOnClickListener(this);
        image_right.setOnClickListener(this);
        image_left.setOnClickListener(this);

        // This records the orientation at creation; onConfigurationChanged below only calls super
        // and does not update it.
        ConfigurationType = getResources().getConfiguration().orientation;

        string_height = (TextView) findViewById(R.id.string_height);
        string_low = (TextView) findViewById(R.id.string_low);
        string_buy = (TextView) findViewById(R.id.string_buy);
        string_sell = (TextView) findViewById(R.id.string_sell);
        tv_tv_volum = (TextView) findViewById(R.id.tv_tv_volum);

        spinerButton = (TextView) findViewById(R.id.spinerButton);
        spinerButton.setOnClickListener(this);

        // The pop-ups must exist before the theme is applied further down, because showLight and
        // showDark call changeColor on all three.
        initSpinner();
        Intent intent = getIntent();
        String exchangeName = intent.getStringExtra("exchangeName");
        String symbolPairName = intent.getStringExtra("symbolPairName");
        Log.e("exchangeName", exchangeName);
        Log.e("symbolPairName", symbolPairName);
        _id = intent.getStringExtra("_id");
        // symbolPair is filled from the Intent extras before the theme code, which reads
        // getExchangeSymbol for the base price icon.
        symbolPair.initSymbolPair(exchangeName, symbolPairName);

        //k线列表的监听
        getKlineOnNext = new SubscriberOnNextListener<HttpResponse<List<List<String>>>>() {
            @Override
            public void onNext(HttpResponse<List<List<String>>> klineBeanList) {
                Log.e("", "");

                // An empty data list hides both the chart and its control bar instead of drawing
                // an empty chart.
                if (klineBeanList.getData().size() > 0) {
                    mMyChartsView.setVisibility(View.VISIBLE);
                    llayout_set.setVisibility(View.VISIBLE);
                    // Each row is copied into a fixed six-column array in server order: time,
                    // open, close, low, high and volume, which is the column order
                    // createChartDataSet reads; a shorter row leaves nulls that make the parse
                    // there fail and be caught.
                    String string[][] = new String[klineBeanList.getData().size()][6];
                    List<String> kl = new ArrayList<>();
                    for (int i = 0; i < klineBeanList.getData().size(); i++) {
                        kl = klineBeanList.getData().get(i);
                        for (int j = 0; j < kl.size(); j++) {
                            string[i][j] = kl.get(j);
                        }
                    }
                    // Building the chart data is left to createChartDataSet, which catches any
                    // parse error.
                    createChartDataSet(string);
                } else {
                    mMyChartsView.setVisibility(View.GONE);
                    llayout_set.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        //k线价格的监听
        getKlinePriceOnNext = new SubscriberOnNextListener<HttpResponse<Ticker>>() {
            @Override
            public void onNext(HttpResponse<Ticker> tickerHttpResponse) {
                // A response without data leaves the header showing its previous values.
                if (tickerHttpResponse.getData() != null) {
                    setTextView(tickerHttpResponse.getData());
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // The saved theme defaults to dark when nothing is stored under "klinecolor_setting".
        if (SharedPreferences.getInstance().getString("klinecolor_setting", "dark").equals("dark")) {
            //深色
            showDark();
        } else {
            //浅色
            showLight();
        }

//沉浸式
        ImmersionBar.setTitleBarMarginTop(this, layout_header);


        //收藏
        getaddLoginOptionalOnNext = new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                // Only code 0 flips the star to yellow and isaddoptional to false; any other code
                // leaves the icon alone, although onClick has already written "yes" to the local
                // DAO.
                if (httpResponse.getCode() == 0) {
                    add_optional.setImageResource(R.mipmap.coin_yellow_star);
                    isaddoptional = false;
                    Toast.makeText(KLineActivity.this, getResources().getString(R.string.optional_kline_add), Toast.LENGTH_SHORT).show();

                    // Presumably signals other screens that the favourites changed; it is called
                    // only after a successful save here or delete below.
                    MainApplication.getInstance().updateUpdateCount();
                }
            }
        };

        //删除收藏
        getdeteleLoginOptionalOnNext = new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                // Mirror of the save subscriber: code 0 turns the star white and sets
                // isaddoptional back to true so the next tap adds again.
                if (httpResponse.getCode() == 0) {
                    add_optional.setImageResource(R.mipmap.coin_white_star);
                    isaddoptional = true;
                    Toast.makeText(KLineActivity.this, getResources().getString(R.string.optional_kline_delete), Toast.LENGTH_SHORT).show();
                    MainApplication.getInstance().updateUpdateCount();
                }
            }
        };


    }

    /**
     * Turns the string rows into MarketChartData and hands them to the chart; null or empty input
     * changes nothing.
     */
    private void createChartDataSet(String[][] data) {
        try {
            if (data != null && data.length > 0) {
                // The shared list is cleared and refilled in place, so it is never extended across
                // refreshes.
                marketChartDataLists.clear();
                for (int i = 0; i < data.length; i++) {
                    // Rows are read from last to first, reversing the server order before the
                    // chart sees them; with three rows the chart receives rows 2, 1 and 0.
                    String[] temp = data[data.length - i - 1];
                    MarketChartData marketChartData = new MarketChartData();
                    // Timestamps longer than ten characters keep only their first ten, so a
                    // 13-digit millisecond value becomes its 10-digit seconds prefix; shorter
                    // values are parsed as they are.
                    marketChartData.setTime(Long.parseLong(temp[0].toString().length() > 10 ? temp[0].substring(0, 10) : temp[0]));
                    marketChartData.setOpenPrice(Double.valueOf(temp[1]));
                    marketChartData.setClosePrice(Double.valueOf(temp[2]));
                    marketChartData.setLowPrice(Double.valueOf(temp[3]));
                    marketChartData.setHighPrice(Double.valueOf(temp[4]));
                    marketChartData.setVol(Double.valueOf(temp[5]));
                    marketChartDataLists.add(marketChartData);
                }

                // Visibility is restored here as well because an earlier empty response may have
                // hidden the chart.
                mMyChartsView.setVisibility(View.VISIBLE);
                mMyChartsView.setOHLCData(marketChartDataLists);
                mMyChartsView.postInvalidate();
            }
        } catch (Exception e) {
            // Any bad number or missing column aborts the whole set: setOHLCData is skipped and
            // only the pair names are logged.
            Log.e("kview", "error_" + symbolPair.getExchangeName() + symbolPair.getExchangeSymbol() + symbolPair.getCurrencySymbol());
        }
    }

    //颜色
    private void showcolorSpinWindow(View view) {
        // All three pop-ups take their width from spinercolor, not from the view that opened them,
        // and drop 10 px up from that view's bottom edge.
        colorSpinerPopWindow.setWidth(spinercolor.getWidth());
        colorSpinerPopWindow.showAsDropDown(view, 0, -10);
    }

    //指标
    private void showSpinWindow(View view) {
        mSpinerPopWindow.setWidth(spinercolor.getWidth());
        mSpinerPopWindow.showAsDropDown(view, 0, -10);
    }

    //分时
    private void showMINSpinWindow(View view) {
        MINSpinWindow.setWidth(spinercolor.getWidth());
        MINSpinWindow.showAsDropDown(view, 0, -10);
    }

    /**
     * Builds the indicator, interval and colour pop-ups; each one's item index is tied to the case
     * numbers in its listener, so reordering a list means renumbering its switch.
     */
    private void initSpinner() {
        //指标
        initMainSpinner();
        //分时
        initMINSpinner();
        //颜色
        initcolorSpinner();
    }

    //指标initSpinerMain
    private void initMainSpinner() {
        // Index 0 is MACD, 1 is KDJ and 2 is the localized "close" entry that hides the indicator.
        data_list = new ArrayList<String>();
        data_list.add("MACD");
        data_list.add("KDJ");
        data_list.add(res.getString(R.string.close_quota));
        NormalSpinerAdapter spinerAdapter = new NormalSpinerAdapter(this);
        spinerAdapter.refreshData(data_list, 0);
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setAdatper(spinerAdapter);
        mSpinerPopWindow.setItemListener(new SpinerPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos >= 0 && pos <= data_list.size()) {
                    Object value = data_list.get(pos);
                    switch (pos) {
                        //macd设置
                        case 0:
                            mMyChartsView.setMACDShow();
                            spinerButton.setText(value.toString());
                            break;
                        case 1:
                            mMyChartsView.setKDJShow();
                            spinerButton.setText(value.toString());
                            break;
                        case 2:
                            // Closing the indicator labels the button with R.string.specifications
                            // rather than the chosen item's text.
                            mMyChartsView.setClose();
                            spinerButton.setText(R.string.specifications);
                            break;
                    }
                }
            }
        });
    }

    //分时
    private void initMINSpinner() {

        // Index 0 is the time-share entry; indices 1 to 5 are candle intervals whose labels are
        // sent to the server as they are.
        min_list = new ArrayList<String>();
        min_list.add(res.getString(R.string.five_mh));
        min_list.add("5m");
        min_list.add("15m");
        min_list.add("30m");
        min_list.add("1h");
        min_list.add("6h");
        NormalSpinerAdapter spinerAdapter = new NormalSpinerAdapter(this);
        spinerAdapter.refreshData(min_list, 0);
        MINSpinWindow = new SpinerPopWindow(this);
        MINSpinWindow.setAdatper(spinerAdapter);
        MINSpinWindow.setItemListener(new SpinerPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos >= 0 && pos <= min_list.size()) {
                    Object value = min_list.get(pos);
                    switch (pos) {
                        // Time-share only switches KView's drawing mode and redraws; it makes no
                        // new request, so it reuses the candles already loaded.
                        case 0:
                            //5分时间轴
                            mMyChartsView.setTimeType(true);
                            mMyChartsView.invalidate();
                            spinersed.setText(value.toString());
                            break;
                        case 1:
                            mMyChartsView.setTimeType(false);
                            mMyChartsView.invalidate();
                            spinersed.setText(value.toString());
                            // Worked case: 300 / 60 * (1800 / 60) = 5 * 30 = 150 for range_hour,
                            // after which kChartTimeInterval becomes the label "5m".
                            kChartTimeInterval = "300";
                            range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                            // The label must be restored before indexMarketChart, since getKline
                            // is sent kChartTimeInterval and not the seconds string.
                            kChartTimeInterval = value.toString();
                            indexMarketChart();  //得到数据
                            break;
                        case 2:
                            mMyChartsView.setTimeType(false);
                            mMyChartsView.invalidate();
                            kChartTimeInterval = "900";
                            // 900 / 60 * 30 = 450.
                            range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                            kChartTimeInterval = value.toString();
                            indexMarketChart();  //得到数据
                            spinersed.setText(value.toString());
                            break;
                        case 3:
                            mMyChartsView.setTimeType(false);
                            mMyChartsView.invalidate();
                            kChartTimeInterval = "1800";
                            // 1800 / 60 * 30 = 900.
                            range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                            kChartTimeInterval = value.toString();
                            indexMarketChart();  //得到数据
                            spinersed.setText(value.toString());
                            break;
                        case 4:
                            mMyChartsView.setTimeType(false);
                            mMyChartsView.invalidate();
                            kChartTimeInterval = "3600";
                            // 3600 / 60 * 30 = 1800.
                            range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                            kChartTimeInterval = value.toString();
                            indexMarketChart();  //得到数据
                            spinersed.setText(value.toString());
                            break;
                        case 5:
                            mMyChartsView.setTimeType(false);
                            mMyChartsView.invalidate();
                            kChartTimeInterval = "21600";
                            // 21600 / 60 * 30 = 10800.
                            range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                            kChartTimeInterval = value.toString();
                            indexMarketChart();  //得到数据
                            spinersed.setText(value.toString());
                            break;

                    }
                }
            }
        });
    }

    //颜色
    private void initcolorSpinner() {

        // Index 0 is light and 1 is dark; the choice is saved before or alongside being applied so
        // the next onCreate restores it.
        color_list = new ArrayList<String>();
        color_list.add(res.getString(R.string.light));
        color_list.add(res.getString(R.string.dark));

        NormalSpinerAdapter spinerAdapter = new NormalSpinerAdapter(this);
        spinerAdapter.refreshData(color_list, 0);
        colorSpinerPopWindow = new SpinerPopWindow(this);
        colorSpinerPopWindow.setAdatper(spinerAdapter);
        colorSpinerPopWindow.setItemListener(new SpinerPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos >= 0 && pos <= color_list.size()) {
                    Object value = color_list.get(pos);
                    switch (pos) {
                        case 0:
                            // The stored value "light" is matched by the check in initView, where
                            // any value other than "dark" means light.
                            SharedPreferences.getInstance().putString("klinecolor_setting", "light");
                            spinercolor.setText(value.toString());
                            showLight();


                            break;
                        case 1:
                            spinercolor.setText(value.toString());
                            SharedPreferences.getInstance().putString("klinecolor_setting", "dark");
                            showDark();
                            break;
                    }
                }
            }
        });
    }

//浅色
    public void showLight() {
        // Applies the light palette to the controls, divider lines, header text and currency icons
        // and sets isLight; the header background colour depends on isUp.
        spinersed.setTextColor(Color.parseColor("#545c64"));
        spinerButton.setTextColor(Color.parseColor("#545c64"));
        spinerday.setTextColor(Color.parseColor("#545c64"));
        spinerweek.setTextColor(Color.parseColor("#545c64"));
        spinercolor.setTextColor(Color.parseColor("#545c64"));
        mChangeScreen.setTextColor(Color.parseColor("#b5b7bc"));
        mMyChartsView.setBackGround(Color.WHITE);
        mMyChartsView.setLight(true);  //通知k线点击时的dialog为浅色系

        linebottom.setBackgroundColor(Color.parseColor("#e0e0e0"));
        linefive.setBackgroundColor(Color.parseColor("#e0e0e0"));
        lineone.setBackgroundColor(Color.parseColor("#e0e0e0"));
        linesix.setBackgroundColor(Color.parseColor("#e0e0e0"));
        linethree.setBackgroundColor(Color.parseColor("#e0e0e0"));
        linetop.setBackgroundColor(Color.parseColor("#e0e0e0"));
        linetwo.setBackgroundColor(Color.parseColor("#e0e0e0"));
        bg_kview.setBackgroundColor(Color.parseColor("#ffffff"));


        image_down1.setImageResource(R.mipmap.whitetrangle1);
        image_down2.setImageResource(R.mipmap.whitetrangle1);
        image_down3.setImageResource(R.mipmap.whitetrangle1);
        top_image_down.setImageResource(R.mipmap.whitetrangle);

        base_price.setTextColor(Color.parseColor("#ffffff"));
        tv_cost.setTextColor(Color.parseColor("#ffffff"));
        tv_volum.setTextColor(Color.parseColor("#ffffff"));
        tv_number_height.setTextColor(Color.parseColor("#ffffff"));
        tv_number_low.setTextColor(Color.parseColor("#ffffff"));
        buyone.setTextColor(Color.parseColor("#ffffff"));
        sellone.setTextColor(Color.parseColor("#ffffff"));
        marketvolum.setTextColor(Color.parseColor("#ffffff"));
        tv_number_rate.setTextColor(Color.parseColor("#ffffff"));

        tv_trans_exchange.setTextColor(Color.parseColor("#7fffffff"));
        tv_Countdown.setTextColor(Color.parseColor("#7fffffff"));
        string_height.setTextColor(Color.parseColor("#7fffffff"));
        string_buy.setTextColor(Color.parseColor("#7fffffff"));
        string_sell.setTextColor(Color.parseColor("#7fffffff"));
        string_low.setTextColor(Color.parseColor("#7fffffff"));
        tv_tv_volum.setTextColor(Color.parseColor("#7fffffff"));

        //shape 文字背景
        spinerButton.setBackground(getResources().getDrawable(R.drawable.bg_light_spinner));
        spinersed.setBackground(getResources().getDrawable(R.drawable.bg_light_spinner));
        spinerday.setBackground(getResources().getDrawable(R.drawable.bg_light_spinner));
        spinerweek.setBackground(getResources().getDrawable(R.drawable.bg_light_spinner));
        spinercolor.setBackground(getResources().getDrawable(R.drawable.bg_light_spinner));
        //虚拟币代码 为白色 图片

        //虚拟币 转法币 为白色  图片

        image_base.setImageResource(RateUtils.whiteRate(symbolPair.getExchangeSymbol()));
        image_buyone.setImageResource(RateUtils.whiteRate(numberRate));
        image_sellone.setImageResource(RateUtils.whiteRate(numberRate));
        image_height.setImageResource(RateUtils.whiteRate(numberRate));
        image_volum.setImageResource(RateUtils.whiteRate(numberRate));
        image_low.setImageResource(RateUtils.whiteRate(numberRate));
        isLight = true;


        // In light mode the header itself carries the trend colour, green when up and red
        // otherwise.
        if (isUp) {
            head_llayout.setBackgroundColor(Color.parseColor("#0eb767"));
        } else {
            head_llayout.setBackgroundColor(Color.parseColor("#f05c51"));
        }
        llayout_set.setBackgroundColor(Color.parseColor("#FFFFFF"));

        tv_price.setTextColor(Color.parseColor("#ffffff"));

        //浅色和深色分别改变spinner颜色
        colorSpinerPopWindow.changeColor(true);
        // The pop-ups and the chart's fill style follow the theme too; the final invalidate
        // redraws the chart with the new settings.
        mSpinerPopWindow.changeColor(true);
        MINSpinWindow.changeColor(true);
        //浅色和深色分别改变k线颜色
        mMyChartsView.setDownFill(true);
        mMyChartsView.invalidate();


    }

//深色
    public void showDark() {
        // isLight is cleared first; in dark mode the header background is fixed and the trend
        // shows through tv_price's colour and the tv_unit icon instead.
        isLight = false;
        spinerButton.setTextColor(Color.parseColor("#7283a9"));
        spinersed.setTextColor(Color.parseColor("#7283a9"));
        spinerday.setTextColor(Color.parseColor("#7283a9"));
        spinerweek.setTextColor(Color.parseColor("#7283a9"));
        spinercolor.setTextColor(Color.parseColor("#7283a9"));
        mChangeScreen.setTextColor(Color.parseColor("#61677a"));

        linebottom.setBackgroundColor(Color.parseColor("#10141a"));
        linefive.setBackgroundColor(Color.parseColor("#10141a"));
        lineone.setBackgroundColor(Color.parseColor("#10141a"));
        linesix.setBackgroundColor(Color.parseColor("#10141a"));
        linethree.setBackgroundColor(Color.parseColor("#10141a"));
        linetop.setBackgroundColor(Color.parseColor("#10141a"));
        linetwo.setBackgroundColor(Color.parseColor("#10141a"));

        bg_kview.setBackgroundColor(Color.parseColor("#171b21"));
        image_down1.setImageResource(R.mipmap.trangleblack);
        image_down2.setImageResource(R.mipmap.trangleblack);
        image_down3.setImageResource(R.mipmap.trangleblack);

        tv_Countdown.setTextColor(Color.parseColor("#4a5161"));
        tv_trans_exchange.setTextColor(Color.parseColor("#4a5161"));

        base_price.setTextColor(Color.parseColor("#7283a9"));
        tv_cost.setTextColor(Color.parseColor("#7283a9"));
        tv_volum.setTextColor(Color.parseColor("#7283a9"));
        tv_number_height.setTextColor(Color.parseColor("#7283a9"));
        tv_number_low.setTextColor(Color.parseColor("#7283a9"));
        buyone.setTextColor(Color.parseColor("#7283a9"));
        sellone.setTextColor(Color.parseColor("#7283a9"));
        marketvolum.setTextColor(Color.parseColor("#7283a9"));
        tv_number_rate.setTextColor(Color.parseColor("#7283a9"));
        top_image_down.setImageResource(R.mipmap.klinedown);

        // Dark mode turns off the fill flag that showLight turns on.
        mMyChartsView.setDownFill(false);

        image_base.setImageResource(RateUtils.blackRate(symbolPair.getExchangeSymbol()));
        image_buyone.setImageResource(RateUtils.blackRate(numberRate));
        image_sellone.setImageResource(RateUtils.blackRate(numberRate));
        image_height.setImageResource(RateUtils.blackRate(numberRate));
        image_volum.setImageResource(RateUtils.blackRate(numberRate));
        image_low.setImageResource(RateUtils.blackRate(numberRate));

        //shape 文字背景
        spinerButton.setBackground(getResources().getDrawable(R.drawable.bg_spinner));
        spinersed.setBackground(getResources().getDrawable(R.drawable.bg_spinner));
        spinerday.setBackground(getResources().getDrawable(R.drawable.bg_spinner));
        spinerweek.setBackground(getResources().getDrawable(R.drawable.bg_spinner));
        spinercolor.setBackground(getResources().getDrawable(R.drawable.bg_spinner));


        // Uses the last known trend so a theme switch between tickers keeps a matching price
        // colour and unit icon.
        if (isUp) {
            tv_price.setTextColor(Color.parseColor("#749F83"));
            tv_unit.setImageResource(RateUtils.greenRate(numberRate));
        } else {
            tv_price.setTextColor(Color.parseColor("#C23531"));
            tv_unit.setImageResource(RateUtils.redRate(numberRate));
        }
        llayout_set.setBackgroundColor(Color.parseColor("#262e43"));
        head_llayout.setBackgroundColor(Color.parseColor("#1b2228"));
        string_height.setTextColor(Color.parseColor("#4a5161"));
        string_buy.setTextColor(Color.parseColor("#4a5161"));
        string_sell.setTextColor(Color.parseColor("#4a5161"));
        string_low.setTextColor(Color.parseColor("#4a5161"));
        tv_tv_volum.setTextColor(Color.parseColor("#4a5161"));

        //浅色和深色分别改变spinner颜色
        //浅色和深色分别改变k线颜色
        colorSpinerPopWindow.changeColor(false);
        mSpinerPopWindow.changeColor(false);
        MINSpinWindow.changeColor(false);
        mMyChartsView.setLight(false);  //通知k线点击时的dialog为深色系
        mMyChartsView.setBackGround(Color.parseColor("#171b21"));//设置k线背景
        mMyChartsView.invalidate();

    }

    //初始化几个按钮下的集合
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initGroup() {

        Map<String, Object> bulletMap = new HashMap<String, Object>();

        // titleList receives seven interval entries, each with an id, a localized title and its
        // length in seconds, from 300 for five minutes to 604800 for one week.
        Map<String, Object> fiveMin = new HashMap<String, Object>();
        fiveMin.put("id", "1");
        fiveMin.put("title", res.getString(R.string.five_min));
        fiveMin.put("time", "300");
        titleList.add(fiveMin);

        Map<String, Object> fifteenMin = new HashMap<String, Object>();
        fifteenMin.put("id", "2");
        fifteenMin.put("title", res.getString(R.string.fifteen_min));
        fifteenMin.put("time", "900");
        titleList.add(fifteenMin);

        Map<String, Object> thirtyMin = new HashMap<String, Object>();
        thirtyMin.put("id", "3");
        thirtyMin.put("title", res.getString(R.string.thirty_min));
        thirtyMin.put("time", "1800");
        titleList.add(thirtyMin);

        Map<String, Object> oneHour = new HashMap<String, Object>();
        oneHour.put("id", "4");
        oneHour.put("title", res.getString(R.string.one_hour));
        oneHour.put("time", "3600");
        titleList.add(oneHour);

        Map<String, Object> sixHour = new HashMap<String, Object>();
        sixHour.put("id", "5");
        sixHour.put("title", res.getString(R.string.six_hour));
        sixHour.put("time", "21600");
        titleList.add(sixHour);

        Map<String, Object> oneDay = new HashMap<String, Object>();
        oneDay.put("id", "6");
        oneDay.put("title", res.getString(R.string.one_day));
        oneDay.put("time", "86400");
        titleList.add(oneDay);

        Map<String, Object> oneWeek = new HashMap<String, Object>();
        oneWeek.put("id", "7");
        oneWeek.put("title", res.getString(R.string.one_week));
        oneWeek.put("time", "604800");
        titleList.add(oneWeek);

    }

    @Override
    public void onClick(View view) {
        // Back finishes the screen, front shares a capture of ll_view, the star toggles the
        // favourite, the three spinner buttons open their pop-ups, and day/week reload the chart.
        switch (view.getId()) {
            //返回
            case R.id.btn_head_back:
                finish();
                break;

            case R.id.btn_head_front:
                //截屏 分享
                ShotShareUtil.LocalView(this, ll_view);
                break;
            case R.id.add_optional:
                //收藏
                if (!UserLoginData.getInstance().isLogin()) {
                    // Logged-out users are sent to the login screen and nothing is saved.
                    Intent intent = new Intent(this, MineLoginActivity.class);
                    startActivity(intent);

                } else {
                    // The server request and the local DAO update both go out together; the DAO
                    // gets "yes" or "no" at once, while the icon waits for the server reply.
                    if (isaddoptional) {
                        initAddLoginOptional();
                        OptionalData optionalData = new OptionalData();
                        optionalData.setName(symbolPair.getExchangeName());
                        optionalData.setType("TICKER");
                        optionalData.setSymbol(symbolPair.getCurrencySymbol() + "_" + symbolPair.getExchangeSymbol());
                        optionalData.set_id(_id);
                        OptionalDataDao.getInstance().update(optionalData, "yes");
                    } else {
                        initDeteleLoginOptional();
                        OptionalData optionalData = new OptionalData();
                        optionalData.setName(symbolPair.getExchangeName());
                        optionalData.setType("TICKER");
                        optionalData.setSymbol(symbolPair.getCurrencySymbol() + "_" + symbolPair.getExchangeSymbol());
                        optionalData.set_id(_id);
                        OptionalDataDao.getInstance().update(optionalData, "no");
                    }

                }

                break;
            case R.id.spinerButton: {
                showSpinWindow(view);
                break;
            }
            case R.id.spinersed: {
                showMINSpinWindow(view);
                break;
            }
            case R.id.spinercolor: {
                showcolorSpinWindow(view);
                break;
            }
            case R.id.spinerday:
                // Day and week bypass the interval pop-up, so its label keeps showing the last
                // pop-up choice.
                mMyChartsView.setTimeType(false);
                mMyChartsView.invalidate();
                kChartTimeInterval = "86400";
                // 86400 / 60 * (1800 / 60) = 1440 * 30 = 43200, after which the label "1d" is
                // stored for the request.
                range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                kChartTimeInterval = "1d";
                indexMarketChart();  //得到数据

                break;
            case R.id.spinerweek:
                mMyChartsView.setTimeType(false);
                mMyChartsView.invalidate();
                kChartTimeInterval = "604800";
                // 604800 / 60 * 30 = 10080 * 30 = 302400, followed by the label "7d".
                range_hour = Integer.parseInt(kChartTimeInterval) / 60 * ((Integer.parseInt(kChartDataSize)) / 60);
                kChartTimeInterval = "7d";
                indexMarketChart();  //得到数据
                break;

            default:
                break;
        }
    }

//加载K线图
    private void indexMarketChart() {
        // Each call builds a new ProgressSubscriber around the shared getKlineOnNext listener,
        // with the progress indicator turned off so the 10 s refreshes don't flash a dialog.
        ProgressSubscriber<HttpResponse<List<List<String>>>> klinesubscriber = new ProgressSubscriber<HttpResponse<List<List<String>>>>(getKlineOnNext, getApplicationContext());
        klinesubscriber.setIs_progress_show(false);
        // The pair is sent as "currency_exchange" symbols joined by an underscore, the same form
        // used for the ticker and favourites.
        HttpMethodsBlockCCData.getInstance().getKline(klinesubscriber, symbolPair.getExchangeName(), symbolPair.getCurrencySymbol() + "_" + symbolPair.getExchangeSymbol(), kChartTimeInterval, range_hour + "");
    }

    //得到市场数据
    private void getMarketDataByWebservice(String exchangeName, String symbolPairName) {
        // Same pattern as indexMarketChart but for the ticker; responses reach setTextView through
        // getKlinePriceOnNext.
        ProgressSubscriber<HttpResponse<Ticker>> subscriber = new ProgressSubscriber<HttpResponse<Ticker>>(getKlinePriceOnNext, getApplicationContext());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCCData.getInstance().getKlinePrice(subscriber, exchangeName, symbolPairName);
    }

    //Ticker 设置textview的值
    public void setTextView(Ticker ticker) {
        // Fills the header from one ticker: the converted last price, the trend arrow compared
        // with the previous ticker, high, low, bid, ask and volume, the percentage change with
        // theme-dependent colours, and finally a re-sync of the star from the DAO.
        double last = Double.valueOf(Utils.formatDoubleAutoForTarget(ticker.getLast(), symbolPair.getExchangeSymbol(), numberRate));
        lastPricelist.add(last);
        // The arrow needs two prices, so the first ticker after the screen opens only stores its
        // price; e.g. 100.5 then 101 shows the up arrow, 101 then 101 hides the whole arrow block.
        if (lastPricelist.size() == 2) {
            if (lastPricelist.get(1) > lastPricelist.get(0)) {
                image_up.setVisibility(View.VISIBLE);
                image_decrease.setVisibility(View.GONE);
                llayout_state.setVisibility(View.VISIBLE);
            } else if (lastPricelist.get(1) < lastPricelist.get(0)) {
                image_up.setVisibility(View.GONE);
                image_decrease.setVisibility(View.VISIBLE);
                llayout_state.setVisibility(View.VISIBLE);
            } else {
                llayout_state.setVisibility(View.GONE);
            }

            // Dropping the older price keeps one entry for the next comparison.
            lastPricelist.remove(0);
        }
        //动态箭头 end
        tv_price.setText(last + "");
        // base_price passes the pair's exchange symbol as both of the last two arguments, whereas
        // tv_price and the other fields pass numberRate as the last.
        base_price.setText(Utils.formatDoubleAutoForTarget(ticker.getLast(), symbolPair.getExchangeSymbol(), symbolPair.getExchangeSymbol()));
        // The displayed volume joins element 0 and element 1 of the array returned by
        // marketUintAutoForTarget; the call is made twice, once for each element.
        tv_volum.setText(Utils.marketUintAutoForTarget("1", selectNumberRate, ticker.getBase_volume())[0]
                + Utils.marketUintAutoForTarget("1", selectNumberRate, ticker.getBase_volume())[1]);
        tv_number_height.setText(Utils.formatDoubleAutoForTarget(ticker.getHigh(), symbolPair.getExchangeSymbol(), numberRate));
        tv_number_low.setText(Utils.formatDoubleAutoForTarget(ticker.getLow(), symbolPair.getExchangeSymbol(), numberRate));
        buyone.setText(Utils.formatDoubleAutoForTarget(ticker.getAsk(), symbolPair.getExchangeSymbol(), numberRate));
        sellone.setText(Utils.formatDoubleAutoForTarget(ticker.getBid(), symbolPair.getExchangeSymbol(), numberRate));
        marketvolum.setText(Utils.formatDoubleAuto(ticker.getVol()));

        //判断深浅色
        if (isLight) {
            //浅色
            //虚拟币代码 为白色 图片
            //虚拟币 转法币 为白色  图片
            image_base.setImageResource(RateUtils.whiteRate(symbolPair.getExchangeSymbol()));
            image_buyone.setImageResource(RateUtils.whiteRate(numberRate));
            image_sellone.setImageResource(RateUtils.whiteRate(numberRate));
            image_height.setImageResource(RateUtils.whiteRate(numberRate));
            image_volum.setImageResource(RateUtils.whiteRate(numberRate));
            image_low.setImageResource(RateUtils.whiteRate(numberRate));


            // The increase is treated as a fraction, e.g. 0.0123 becomes 1.23 and is shown with a
            // leading "+"; zero and negative values get no sign and count as not up.
            double up_rate = Double.valueOf(ticker.getIncrease()) * 100;
            if (up_rate < 0 || up_rate == 0) {
                tv_number_rate.setText(Utils.formatDouble2(up_rate) + "%");
                // In light mode the trend colour goes on the header background.
                head_llayout.setBackgroundColor(Color.parseColor("#f05c51"));
                isUp = false;
            } else {
                isUp = true;
                head_llayout.setBackgroundColor(Color.parseColor("#0eb767"));
                tv_number_rate.setText("+" + Utils.formatDouble2(up_rate) + "%");
            }
            //RMB图片、涨多少
            tv_unit.setImageResource(RateUtils.whiteRate(numberRate));
        } else {
            //深色

            image_base.setImageResource(RateUtils.blackRate(symbolPair.getExchangeSymbol()));
            image_buyone.setImageResource(RateUtils.blackRate(numberRate));
            image_sellone.setImageResource(RateUtils.blackRate(numberRate));
            image_volum.setImageResource(RateUtils.blackRate(numberRate));
            image_height.setImageResource(RateUtils.blackRate(numberRate));
            image_low.setImageResource(RateUtils.blackRate(numberRate));


            // Same percentage rule as the light branch, but the header stays dark and the trend
            // colour moves to tv_price and the tv_unit icon.
            double up_rate = Double.valueOf(ticker.getIncrease()) * 100;
            if (up_rate < 0 || up_rate == 0) {
                tv_number_rate.setText(Utils.formatDouble2(up_rate) + "%");
                head_llayout.setBackgroundColor(Color.parseColor("#1b2228"));
                tv_price.setTextColor(Color.parseColor("#C23531"));
                tv_unit.setImageResource(RateUtils.redRate(numberRate));
                isUp = false;
            } else {
                isUp = true;
                head_llayout.setBackgroundColor(Color.parseColor("#1b2228"));
                tv_number_rate.setText("+" + Utils.formatDouble2(up_rate) + "%");
                tv_price.setTextColor(Color.parseColor("#749F83"));
                tv_unit.setImageResource(RateUtils.greenRate(numberRate));
            }

        }

        //设置是否收藏
        initIsOptipnal();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping all timers here means no refresh requests run while the screen is paused.
        stopTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Timers restart on every resume; because stopTimer nulls them on pause, startTimer
        // creates fresh ones each time.
        startTimer();
        // 如果切换了设置，刷新内存中数据
        numberRate = MainApplication.getGlobalRate();
        // Same "USD" fallback as initView, applied to the freshly read global currency before it
        // is passed to getTargetRate.
        if (!Utils.checkRate(numberRate)) {
            numberRate = "USD";
        }
        getTargetRate(numberRate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any message still queued from a timer tick that ran just before the timers were
        // cancelled, so no request starts after destruction.
        handlerOfTrans.removeCallbacksAndMessages(null);
    }

    /**
     * transaction timer
     */
    public void startTimer() {
        // The null check prevents a second Timer for the same job; a delay of 0 makes the first
        // tick immediate, then one tick every dataRefreshTime1 ms.
        if (timer1 == null) {
            Log.i("KD_startTimer", "KD_startTimer+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            timer1 = new Timer();
            TransTimerTask timerTask = new TransTimerTask(handlerOfTrans, 1);
            // Each Timer runs its task on its own background thread; the task only posts a
            // message, so all UI work stays on the handler's thread.
            timer1.schedule(timerTask, 0, dataRefreshTime1);
        }
        if (timer2 == null) {
            Log.i("KD_startTimer", "KD_startTimer+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            timer2 = new Timer();
            TransTimerTask timerTask = new TransTimerTask(handlerOfTrans, 2);
            timer2.schedule(timerTask, 0, dataRefreshTime2);
        }
    }

    /**
     * Forwards a fixed message code to the handler on each run: 1 for the ticker refresh, 2 for
     * the chart refresh.
     */
    class TransTimerTask extends TimerTask {
        private Handler mHandler;
        private int code;

        public TransTimerTask() {
        }

        public TransTimerTask(Handler handler, int code) {
            this.mHandler = handler;
            this.code = code;
        }

        @Override
        public void run() {
            // A new Message is built each run; only what is set, which is all MyHandler reads.
            Message msg = new Message();
            msg.what = code;
            mHandler.sendMessage(msg);
        }
    }

    public void stopTimer() {
        // Cancelled timers are set to null so a later startTimer recreates them, since a cancelled
        // java.util.Timer cannot schedule again.
        if (timer1 != null) {
            Log.i("KD_stoptimer", "KD_stoptimer+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            Log.i("KD_stoptimer", "KD_stoptimer+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            timer2.cancel();
            timer2 = null;
        }
        // The countdown stops too, so the label freezes at its last value until the next ticker
        // message starts a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the framework handling runs here; ConfigurationType keeps the orientation read in
        // initView.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back runs the framework handling and then finish.
        super.onBackPressed();
        finish();

    }

    //添加登录收藏状态
    public void initAddLoginOptional() {

        // Sends the save with the login token and the pair's _id; the reply goes to
        // getaddLoginOptionalOnNext, which updates the star.
        HttpMethodsBlockCC.getInstance().getLoginTickersSaveOne(getaddLoginOptionalOnNext, UserLoginData.getInstance().getToken(), _id);

    }

    //删除登录收藏状态
    public void initDeteleLoginOptional() {
        // Sends the delete for the same _id; getdeteleLoginOptionalOnNext turns the star white on
        // code 0.
        HttpMethodsBlockCC.getInstance().getLoginTickersDelete(getdeteleLoginOptionalOnNext, UserLoginData.getInstance().getToken(), _id);

    }


}
