/*
 * Shows one trading pair's market screen: it loads the ticker named by the id passed in the
 * intent, fills the price header, builds four tab fragments and a chart page in a web view, then
 * loads order-book depth and subscribes to a live ticker channel. Control goes from onCreate
 * through initInternet to the detail callback, which calls initView, getTickerDepth and
 * initWebsocket in that order, and the depth callback uses the adapter and fragments that initView
 * made. The tickersData field stays null until the first detail reply, and most handlers check it
 * first. Clicks cover a row-count popup, a favourite toggle kept locally or on the server, a
 * currency picker that redraws the screen, an asset shortcut and a screenshot share.
 */
package cc.block.one.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebLandscapeActivity;
import cc.block.one.activity.bookkeeping.AddCoinAssertActvity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.adapter.market.MarketBottomAdapter;
import cc.block.one.adapter.market.TransactionPairsOrderAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.common.SnsPlatform;
import cc.block.one.common.SystemConfig;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.data.TickerDepthData;
import cc.block.one.data.TransactionPairsAdapterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.data.WebSocketData;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.PortifolioList;
import cc.block.one.fragment.newCoins.TransactionBillFragment;
import cc.block.one.fragment.newCoins.TransactionDepthFragment;
import cc.block.one.fragment.newCoins.TransactionFragment;
import cc.block.one.fragment.newCoins.TransactionHandicapFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.tool.WebSocketUtils;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.StickHeadScrollView;

import cn.jiguang.share.android.api.JShareInterface;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rabtman.wsmanager.WsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionPairsActivity extends BaseActivity {
    /**
     * Created lazily by showBroadView on the first share and reused for later shares.
     */
    public ShareBoard mShareBoard;
    @Bind(R.id.cl_all)
    ConstraintLayout clAll;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * The four listeners are created in initOnNext and wrapped in a new subscriber for each
     * request, so initOnNext must run before any request is made.
     */
    private SubscriberOnNextListener getTickerDepthOnNext;
    private SubscriberOnNextListener getTickerDetailOnNext;
    private MarketBottomAdapter marketBottomAdapter;
    /**
     * Static, so it is read once when the class loads and then shared by every instance; the
     * currency picker overwrites it together with the global rate.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

    /**
     * Ticker detail from the last successful reply; null until then, so the websocket, share and
     * favourite handlers all check it.
     */
    BlockccTicker.TickersBean tickersData;
    /**
     * Rows per side requested from the depth endpoint. The number actually shown is capped later
     * by the adapter's max show count.
     */
    int tickerDepthCount = 100;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.iv_leftprice)
    ImageView ivLeftprice;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_rightprice)
    ImageView ivRightprice;
    @Bind(R.id.tv_inflow_price)
    TextView tvInflowPrice;
    @Bind(R.id.tv_change1d_price)
    TextView tvChange1dPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.tv_highprice)
    TextView tvHighprice;
    @Bind(R.id.tv_lowprice)
    TextView tvLowprice;
    @Bind(R.id.tv_volume)
    TextView tvVolume;
    @Bind(R.id.tv_buyprice)
    TextView tvBuyprice;
    @Bind(R.id.tv_sellprice)
    TextView tvSellprice;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.web_klineView)
    X5WebView x5WebView;
    @Bind(R.id.tv_buy_order)
    TextView tvBuyOrder;
    @Bind(R.id.tv_sell_order)
    TextView tvSellOrder;
    @Bind(R.id.iv_select_order)
    ImageView ivSelectOrder;
    @Bind(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.stickHead_scrollview)
    StickHeadScrollView stickHeadScrollview;

    TransactionBillFragment transactionBillFragment;
    TransactionDepthFragment transactionDepthFragment;
    TransactionFragment transactionFragment;
    TransactionHandicapFragment transactionHandicapFragment;
    /**
     * Ticker id from the intent. It is used for the detail request and for the server-side
     * favourite add and delete calls.
     */
    String _id;

    WsManager wsManager;
    @Bind(R.id.ll_addOption)
    LinearLayout llAddOption;
    @Bind(R.id.ll_add_assets)
    LinearLayout llAddAssets;
    @Bind(R.id.ll_share)
    LinearLayout llShare;

    @Bind(R.id.iv_addoptinonal)
    ImageView ivAddoptinonal;
    @Bind(R.id.tv_addoptinonal)
    TextView tvAddoptinonal;
    /**
     * Whether this pair is in the favourite list. It is set from the stored lists in initView,
     * flipped by the click handler, and set again by the server callbacks.
     */
    Boolean isAdd = false;
    /**
     * Filled with the supported currencies by initBottom.
     */
    private List<String> bottomListData = new ArrayList<>();
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to come before every later step, because each of them touches bound
        // views. initData must also run before initInternet, since the request sends _id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_transactionpairs);
        ButterKnife.bind(this);
        // Adds a top margin to rlTop so the title bar sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this,rlTop);
        stickHeadScrollview.resetHeight(tabLayout,viewPager);
        initData();
        initOnNext();
        initBottom();
        initViewBackground();
        initSmartRefreshLayout();
        initInternet();
        llAddAssets.setVisibility(View.VISIBLE);

    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）（dp）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）（dp）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否开纯滚动模式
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
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());//实现多功能监听器
        // Pull to refresh only re-requests ticker detail; the depth request and the websocket
        // rebind follow from its callback. finishRefresh runs right away, without waiting for the
        // reply.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    initInternet();
                    smartRefreshLayout.finishRefresh();

            }
        });
    }

    /**
     * If the extra is absent, _id stays null and is still passed to the detail request.
     */
    private void initData() {
        Intent intent = getIntent();
        _id = intent.getStringExtra("_id");
    }

    private void initOnNext() {
        // Builds the order-book rows and pushes depth to the bill and handicap fragments. It casts
        // the list adapter, so it depends on initView having run first, which the detail callback
        // guarantees by calling initView before getTickerDepth.
        getTickerDepthOnNext = new SubscriberOnNextListener<HttpResponse<TickerDepthData>>() {
            @Override
            public void onNext(HttpResponse<TickerDepthData> tickerDepthDataHttpResponse) {
                // Anything other than code 0, or a reply missing either side, leaves the list and
                // fragments as they were.
                if (tickerDepthDataHttpResponse.getCode() == 0) {
                    if(!Utils.isNull(tickerDepthDataHttpResponse.getData().getAsks()) &&
                            !Utils.isNull(tickerDepthDataHttpResponse.getData().getBids())){
                        List<List<Double>> asks = tickerDepthDataHttpResponse.getData().getAsks();
                        List<List<Double>> bids = tickerDepthDataHttpResponse.getData().getBids();

                        // Rows pair the bid and ask at the same index, so the count is the shorter
                        // side, then capped. For example, 100 asks, 80 bids and a cap of 10 give
                        // 10 rows.
                        int size = asks.size() < bids.size() ? asks.size() : bids.size();
                        if(size>((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).getMaxShowCount()){
                            size = ((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).getMaxShowCount();
                        }
                        // These totals sum only the volumes of the rows shown, not the whole book.
                        double asksTotal = 0;
                        double bidsTotal = 0;
                        List<TransactionPairsAdapterData> transactionPairsAdapterDataList = new ArrayList<>();
                        List<TransactionPairsAdapterData> transacionDetailDataList = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            TransactionPairsAdapterData tempData = new TransactionPairsAdapterData();
                            // Prices are converted from USD into the global currency. Counts are
                            // rounded to 5 places, and index 0 is the price and index 1 the
                            // amount.
                            tempData.setBuyPrice(Utils.formatDoubleAutoForTarget(bids.get(i).get(0),"USD", MainApplication.getGlobalRate()));
                            tempData.setBuyCount(Utils.toPrecision(bids.get(i).get(1), 5));
                            bidsTotal+=bids.get(i).get(1);

                            tempData.setSellPrice(Utils.formatDoubleAutoForTarget(asks.get(i).get(0),"USD", MainApplication.getGlobalRate()));
                            tempData.setSellCount(Utils.toPrecision(asks.get(i).get(1), 5));
                            asksTotal+=asks.get(i).get(1);
                            transacionDetailDataList.add(tempData);
                        }
                        // The list starts with a summary row that holds only the buy and sell
                        // percentages, followed by the detail rows.
                        TransactionPairsAdapterData other = new TransactionPairsAdapterData();
                        // The buy share is scaled by 10000 and truncated. With bidsTotal 3 and
                        // asksTotal 1 it is 7500, giving buy 75 and sell 25 before formatting. If
                        // both totals are 0, the division gives NaN and the int cast makes it 0,
                        // so buy shows 0 and sell 100.
                        int percentFormat = (int)((bidsTotal/(bidsTotal+asksTotal))*10000);
                        other.setBuyPercent(Utils.formatDouble2((double)percentFormat/100)+"%");
                        other.setSellPercent(Utils.formatDouble2((double)(10000-percentFormat)/100)+"%");
                        transactionPairsAdapterDataList.add(other);
                        transactionPairsAdapterDataList.addAll(transacionDetailDataList);
                        ((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).getListData().clear();
                        ((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).getListData().addAll(transactionPairsAdapterDataList);
                        // The adapter keeps its list object; it is cleared and refilled in place
                        // before notifying.
                        recyclerViewOrder.getAdapter().notifyDataSetChanged();

                        // The bill fragment gets the full depth reply as JSON in a fresh arguments
                        // bundle and then redraws from it.
                        Gson gson = new Gson();
                        String json = gson.toJson(tickerDepthDataHttpResponse.getData());
                        Bundle bundle = new Bundle();
                        bundle.putString("tickerDepthData", json);
                        transactionBillFragment.setArguments(bundle);
                        transactionBillFragment.updateView();
                        // The handicap fragment's bundle was created in initView. The totals are
                        // written into that same bundle before updateView reads it.
                        if(!Utils.isNull(transactionHandicapFragment)){
                            Bundle bundle1 = transactionHandicapFragment.getArguments();
                            bundle1.putDouble("buyTotal",bidsTotal);
                            bundle1.putDouble("sellTotal",asksTotal);
                            transactionHandicapFragment.updateView();
                        }
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
            }

        };

        // On a code 0 reply with data, stores the ticker and then runs the rest of the setup.
        // initView must come before getTickerDepth because the depth callback uses the adapter and
        // fragments it creates.
        getTickerDetailOnNext = new SubscriberOnNextListener<HttpResponse<BlockccTicker.TickersBean>>() {

            @Override
            public void onNext(HttpResponse<BlockccTicker.TickersBean> tickerDetailHttpResponse) {
                if (tickerDetailHttpResponse.getCode() == 0) {
                    if (!Utils.isNull(tickerDetailHttpResponse.getData())) {
                        tickersData = tickerDetailHttpResponse.getData();
                        initView();
                        getTickerDepth();
                        initWebsocket();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };


        // The star icon, its label and the toast change only on a code 0 reply. By then the click
        // handler has already flipped isAdd and the stored list; a failed reply sets them back.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onError(Throwable e) {
                Log.e("","");
                restoreLoginOptional(false);
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    ivAddoptinonal.setImageResource(R.mipmap.star_select);
                    isAdd = true;
                    tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                    Toast.makeText(TransactionPairsActivity.this,getResources().getString(R.string.optional_kline_add),Toast.LENGTH_SHORT).show();
                } else {
                    restoreLoginOptional(false);
                }
            }
        };

        // Mirrors the add callback. Success shows the empty star and the add hint, while an error
        // or a non-zero code writes the record back as "yes" and sets isAdd back to true.
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onError(Throwable e) {
                Log.e("","");
                restoreLoginOptional(true);
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    ivAddoptinonal.setImageResource(R.mipmap.star_unselect);
                    isAdd = false;
                    tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
                    Toast.makeText(TransactionPairsActivity.this,getResources().getString(R.string.optional_kline_delete),Toast.LENGTH_SHORT).show();
                } else {
                    restoreLoginOptional(true);
                }

            }
        };
    }

    /**
     * Rebuilds the same favourite record the click handler writes, stores it as "yes" or "no",
     * resets isAdd and notifies listeners. The star icon is not touched, because the logged-in
     * click path never changed it.
     */
    private void restoreLoginOptional(boolean added) {
        CoinOptionalData coinOptionalData = new CoinOptionalData();
        coinOptionalData.setId(tickersData.get_id());
        coinOptionalData.setName(tickersData.getDisplay_pair_name());
        coinOptionalData.setType("TICKER");
        coinOptionalData.setSymbol(tickersData.getExchange_display_name());
        coinOptionalData.set_id(tickersData.get_id());
        LoginOptionalDao.getInstance().update(coinOptionalData, added ? "yes" : "no");
        isAdd = added;
        ViewDataUtils.getInstance().onOptionalCoinChanges();
    }

    private void initViewBackground() {
        // Gives the chart area the theme's background colour, so it matches the screen before the
        // page draws.
        x5WebView.setBackgroundColor(AttrUtils.getValue(this,R.attr.activityBackgroundColor));
        if(!ThemeUtils.isThemeLight()){
            // In the dark theme, the row-count icon is swapped and multiplied with gray so it
            // reads on a dark background.
            ivSelectOrder.setImageResource(R.mipmap.line10);
            ivSelectOrder.setColorFilter(getResources().getColor(R.color.gray_2), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Runs after every successful detail reply and again after a currency change. Each run
     * rebuilds the list adapter, the fragments and the pager, reloads the chart page and resets
     * the row labels to 10.
     */
    private void initView() {
        if(Utils.isNull(tickersData)){
            return;
        }
        LinearLayoutManager linearLayoutManagerOrder = new LinearLayoutManager(this);
        recyclerViewOrder.setLayoutManager(linearLayoutManagerOrder);
        // A fresh adapter replaces any earlier one, together with whatever row cap was picked from
        // the popup.
        TransactionPairsOrderAdapter transactionPairsOrderAdapterOrder = new TransactionPairsOrderAdapter(this);
        recyclerViewOrder.setAdapter(transactionPairsOrderAdapterOrder);


        // Titles are matched to fragments by position, so this order must match the order of
        // fragmentList below.
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.Transaction));
        titleList.add(getResources().getString(R.string.Bill));
        titleList.add(getResources().getString(R.string.Depth));
        titleList.add(getResources().getString(R.string.Handicap));
        transactionFragment = new TransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("market",tickersData.getExchange_name());
        // The data-center pair name uses "_" instead of "/", so "BTC/USDT" becomes "BTC_USDT". The
        // chart script and the depth request build the name the same way.
        bundle.putString("symbol_pair",tickersData.getDataCenter_pair_name().replace('/','_'));
        transactionFragment.setArguments(bundle);

        transactionBillFragment = new TransactionBillFragment();
        transactionDepthFragment = new TransactionDepthFragment();
        // The depth fragment gets the same bundle object as the transaction fragment.
        transactionDepthFragment.setArguments(bundle);
        transactionHandicapFragment = new TransactionHandicapFragment();
        Bundle bundle1 = new Bundle();
        // The handicap fragment starts with the ticker as JSON; the depth callback adds the buy
        // and sell totals to this bundle later.
        bundle1.putString("tickersData",new Gson().toJson(tickersData));
        transactionHandicapFragment.setArguments(bundle1);


        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(transactionFragment);
        fragmentList.add(transactionBillFragment);
        fragmentList.add(transactionDepthFragment);
        fragmentList.add(transactionHandicapFragment);

        NewsAdapter newsTitleAdapter = new NewsAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(newsTitleAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tvTitle.setText(tickersData.getDisplay_pair_name());
        tvSubhead.setText(tickersData.getExchange_display_name());
        if(!Utils.isNull(tickersData.getPrice())) {
            tvPrice.setText(Utils.formatDoubleAutoForTarget(tickersData.getPrice(), "USD", MainApplication.getGlobalRate()));
        }
        if(!Utils.isNull(tickersData.getPrice())&&!Utils.isNull(tickersData.getChange1d())){
            // change1d is a percent here, hence the 0.01 factor. A price of 200 with change1d 5
            // gives 10.
            Double price = Double.valueOf(tickersData.getPrice())*Double.valueOf(tickersData.getChange1d())*0.01;
            tvChange1dPrice.setText(Utils.formatDoubleAutoForTarget(price, "USD", MainApplication.getGlobalRate()));
        }
        if (!Utils.isNull(tickersData.getChange1d())) {
            // Only a strictly positive change is drawn green with a "+" sign; zero and negative
            // changes are red.
            if(Double.valueOf(tickersData.getChange1d())>0){
                ivLeftprice.setImageResource(RateUtils.greenRate(MainApplication.getGlobalRate()));
                ivLeftprice.setColorFilter(getResources().getColor(R.color.green_2));
                ivRightprice.setImageResource(R.mipmap.ic_up);
                tvPrice.setTextColor(getResources().getColor(R.color.green_2));
                tvChange1dPrice.setTextColor(getResources().getColor(R.color.green_2));
                if (!Utils.isNull(tickersData.getChange1d())) {
                    tvChange1d.setText("+"+tickersData.getChange1d() + "%");
                }
                tvChange1d.setTextColor(getResources().getColor(R.color.green_2));
            }else {
                ivLeftprice.setImageResource(RateUtils.redRate(MainApplication.getGlobalRate()));
                ivLeftprice.setColorFilter(getResources().getColor(R.color.red_1));
                ivRightprice.setImageResource(R.mipmap.ic_down);
                tvPrice.setTextColor(getResources().getColor(R.color.red_1));
                tvChange1dPrice.setTextColor(getResources().getColor(R.color.red_1));
                if (!Utils.isNull(tickersData.getChange1d())) {
                    tvChange1d.setText(tickersData.getChange1d() + "%");
                }
                tvChange1d.setTextColor(getResources().getColor(R.color.red_1));
            }
        }
        String[] list;

        // If either flow is missing, both parts stay blank. Otherwise the net of inflow minus
        // outflow is formatted into a number and a unit, which are joined below.
        if (Utils.isNull(tickersData.getInflow_1d()) || Utils.isNull(tickersData.getOutflow_1d())) {
            list = new String[]{"", ""};
        } else {
            list = Utils.formatUintAutoForTarget(String.valueOf(Double.valueOf(tickersData.getInflow_1d()) - Double.valueOf(tickersData.getOutflow_1d())), "USD", MainApplication.getGlobalRate());
        }

        tvInflowPrice.setText(list[0] + list[1]);
        if(!Utils.isNull(tickersData.getHigh1d())) {
            tvHighprice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getHigh1d()), "USD", MainApplication.getGlobalRate()));
        }
        if(!Utils.isNull(tickersData.getLow1d())) {
            tvLowprice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getLow1d()), "USD", MainApplication.getGlobalRate()));
        }
        String[] volume1dArray;
        if (Utils.isNull(tickersData.getVolume())) {
            volume1dArray = new String[]{"", ""};
        } else volume1dArray = Utils.formatUintAutoForTarget(tickersData.getVolume(), "USD", MainApplication.getGlobalRate());
        // 无数据时显示为空，避免解析空字符串
        tvVolume.setText(volume1dArray[0].isEmpty() ? "" : Utils.toPrecision(Double.valueOf(volume1dArray[0]), 4) + volume1dArray[1]);

        if(!Utils.isNull(tickersData.getBid())) {
            tvBuyprice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getBid()), "USD", MainApplication.getGlobalRate()));
        }
        if(!Utils.isNull(tickersData.getAsk())) {
            tvSellprice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getAsk()), "USD", MainApplication.getGlobalRate()));
        }
        String[] volume1dArrayReal;
        if (Utils.isNull(tickersData.getAmount())) {
            volume1dArrayReal = new String[]{"", ""};
        } else {
            // Amount passes "USD" as the target as well, so it is not converted to the global
            // currency the way the other figures are.
            volume1dArrayReal = Utils.formatUintAutoForTarget(tickersData.getAmount(), "USD", "USD");
        }
        tvAmount.setText(volume1dArrayReal[0].isEmpty() ? "" : Utils.toPrecision(Double.valueOf(volume1dArrayReal[0]), 4) + volume1dArrayReal[1]);
        // The header labels assume the default of 10 rows; the row-count popup rewrites them.
        tvBuyOrder.setText(getResources().getString(R.string.buy)+"10");
        tvSellOrder.setText(getResources().getString(R.string.sell)+"10");

        // Once the chart page has loaded, create() is called with market, pair, locale, theme and data host,
        // passing the JSON as a script literal. A JSONException leaves the object only partly
        // filled.
        X5WebViewClient webViewClient = new X5WebViewClient(TransactionPairsActivity.this, x5WebView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                JSONObject json = new JSONObject();
                try {
                    json.put("market",tickersData.getExchange_name());
                    json.put("symbol_pair",tickersData.getDataCenter_pair_name().replace('/','_'));
                    json.put("locale", MainApplication.getLanguage());
                    json.put("theme",ThemeUtils.isThemeLight()?"light":"dark");
                    json.put("domain", MainApplication.getInstance().getDataDomainName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String params = json.toString();
                x5WebView.loadUrl("javascript:create(" + params + ")");
            }
        };

        // The activity is exposed to the page as "JsToAndroid"; only methods marked
        // @JavascriptInterface, here fullscreen, can be called from script.
        x5WebView.addJavascriptInterface(this, "JsToAndroid");
        x5WebView.setWebViewClient(webViewClient);
        // Loads the bundled chart page. When it finishes, the client above calls create with the
        // pair settings.
        x5WebView.loadUrl("file:///android_asset/klineApp.html");
        tvSetting.setText(MainApplication.getGlobalRate());


        // A logged-out user is detected by a missing token, and the star state then comes from the
        // local list; otherwise it comes from the list kept for the logged-in user.
        if(Utils.isNull(UserLoginData.getInstance().getToken()) ){
            if ( LocalOptionalDao.getInstance().getIsByAdd(tickersData.get_id())) {
                isAdd = true;
                ivAddoptinonal.setImageResource(R.mipmap.star_select);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
            }else{
                isAdd = false;
                ivAddoptinonal.setImageResource(R.mipmap.star_unselect);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
            }
        }else{
            if(LoginOptionalDao.getInstance().getIsByAdd(tickersData.get_id())){
                isAdd = true;
                ivAddoptinonal.setImageResource(R.mipmap.star_select);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
            }else {
                isAdd = false;
                ivAddoptinonal.setImageResource(R.mipmap.star_unselect);
                tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
            }
        }
    }
    /**
     * Channel key is exchange, coin and base joined by "_" plus "_ticker", for example
     * "ex_BTC_USDT_ticker"; the class name identifies this subscriber. onPause builds the same key
     * to unbind, so both must change together.
     */
    public void initWebsocket(){
        WebSocketUtils.getInstance().bindChannel("ticker", tickersData.getExchange_name()+"_"+tickersData.getCoin_symbol() + "_" + tickersData.getBase_symbol()+"_ticker", getClass().getName(), new WebSocketUtils.CallBack() {
            @Override
            public void onSucceed(String result) {
                // Each message is parsed as a WebSocketData. A message that parses to null is
                // ignored, and missing fields leave their views as they are.
                WebSocketData webSocketData = new Gson().fromJson(result, WebSocketData.class);
                if (!Utils.isNull(webSocketData)) {
                    if(!Utils.isNull(webSocketData.getLast())) {
                        tvPrice.setText(Utils.formatDoubleAutoForTarget(webSocketData.getLast(), "USD", MainApplication.getGlobalRate()));
                    }
                    if(!Utils.isNull(webSocketData.getLast())&&!Utils.isNull(webSocketData.getChange_daily())) {
                        // Here change_daily is a fraction, not a percent: last 200 and change 0.05
                        // give 10. The label below multiplies the same value by 100, so 0.05 shows
                        // as 5 percent.
                        Double price = Double.valueOf(webSocketData.getLast()) * Double.valueOf(webSocketData.getChange_daily());
                        tvChange1dPrice.setText(Utils.formatDoubleAutoForTarget(price, "USD", MainApplication.getGlobalRate()));
                    }
                    if (!Utils.isNull(webSocketData.getChange_daily())) {
                        if(Double.valueOf(webSocketData.getChange_daily())>0){
                            ivLeftprice.setImageResource(RateUtils.greenRate(MainApplication.getGlobalRate()));
                            ivLeftprice.setColorFilter(getResources().getColor(R.color.green_2));
                            ivRightprice.setImageResource(R.mipmap.ic_up);
                            tvPrice.setTextColor(getResources().getColor(R.color.green_2));
                            tvChange1dPrice.setTextColor(getResources().getColor(R.color.green_2));
                            tvChange1d.setText("+"+Utils.formatDouble2(Double.valueOf(webSocketData.getChange_daily())*100) + "%");
                            tvChange1d.setTextColor(getResources().getColor(R.color.green_2));
                        }else {
                            ivLeftprice.setImageResource(RateUtils.redRate(MainApplication.getGlobalRate()));
                            ivLeftprice.setColorFilter(getResources().getColor(R.color.red_1));
                            ivRightprice.setImageResource(R.mipmap.ic_down);
                            tvPrice.setTextColor(getResources().getColor(R.color.red_1));
                            tvChange1dPrice.setTextColor(getResources().getColor(R.color.red_1));
                            tvChange1d.setText(Utils.formatDouble2(Double.valueOf(webSocketData.getChange_daily())*100) + "%");
                            tvChange1d.setTextColor(getResources().getColor(R.color.red_1));
                        }
                    }
                }
            }
        });
    }
    @JavascriptInterface
    public void fullscreen (){
        // Called from the chart page's script. It opens a landscape web screen for this exchange
        // and pair, with the pair written with "_" and the app language added as locale.
        Intent intent = new Intent(this, WebLandscapeActivity.class);
        String lendscapeUrl = "https://m.kline-charts.example/kline?symbol="+tickersData.getExchange_name()+'_'+tickersData.getDataCenter_pair_name().replace('/','_')+"&locale=" + MainApplication.getLanguage();
        intent.putExtra("url",lendscapeUrl);
        startActivity(intent);
    }

    /**
     * Only the detail request starts here; depth and the websocket follow from its callback.
     */
    public void initInternet() {
        getTicker();

    }

    public void getTicker() {
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getTickerDetailOnNext);
        HttpMethodsBlockCC.getInstance().getTickerDetail(subscriber, _id);
    }


    /**
     * Needs tickersData and the list adapter from initView. It always requests tickerDepthCount
     * rows, and the display cap is applied when the reply arrives.
     */
    public void getTickerDepth() {
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getTickerDepthOnNext);
        String symbol = tickersData.getDataCenter_pair_name();
        symbol = symbol.replace('/','_');
        HttpMethodsBlockCC.getInstance().getTickerDepth(subscriber, tickersData.getExchange_name(), symbol,tickerDepthCount+"");
    }

    /**
     * Sends the saved token and the intent id; the reply is handled by getaddLoginOptionalOnNext.
     */
    public void initAddLoginOptional(){
        HttpMethodsBlockCC.getInstance().getLoginTickersSaveOne(new BlockccSubscriber<>(getaddLoginOptionalOnNext), UserLoginData.getInstance().getToken(), _id);
    }
    public void initDeteleLoginOptional(){
        HttpMethodsBlockCC.getInstance().getLoginTickersDelete(new BlockccSubscriber<>(getdeteleLoginOptionalOnNext), UserLoginData.getInstance().getToken(), _id);
    }

    /**
     * The ViewBinder also routes these same six ids here through debouncing listeners.
     */
    @OnClick({R.id.iv_back,R.id.ll_add_assets, R.id.tv_setting, R.id.ll_addOption, R.id.iv_select_order, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_order:
                // Small popup for choosing how many order-book rows to show. Each choice sets the
                // adapter cap, refetches depth, closes the popup and updates the buy and sell
                // labels to the same number.
                CommonPopupWindow popupWindowRate = new CommonPopupWindow(this, R.layout.app_popupwindow_tickerorder, 80, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f) {
                    @Override
                    protected void initView() {
                        View view = getContentView();
                        ImageView iv_line_1 = (ImageView)view.findViewById(R.id.iv_line1);
                        ImageView iv_line_5 = (ImageView)view.findViewById(R.id.iv_line5);
                        ImageView iv_line_10 = (ImageView)view.findViewById(R.id.iv_line10);
                        ImageView iv_background=(ImageView)view.findViewById(R.id.iv_background);
                        if(!ThemeUtils.isThemeLight()){
                            iv_line_1.setColorFilter(getResources().getColor(R.color.gray_2), PorterDuff.Mode.MULTIPLY);
                            iv_line_5.setColorFilter(getResources().getColor(R.color.gray_2), PorterDuff.Mode.MULTIPLY);
                            iv_line_10.setColorFilter(getResources().getColor(R.color.gray_2), PorterDuff.Mode.MULTIPLY);
                            iv_background.setColorFilter(getResources().getColor(R.color.gray_2), PorterDuff.Mode.MULTIPLY);
                        }
                        iv_line_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivSelectOrder.setImageResource(R.mipmap.line_1);
                                ((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).setMaxShowCount(1);
                                // The fetch is repeated because the cap is only applied inside the
                                // depth callback.
                                getTickerDepth();
                                mInstance.dismiss();
                                tvBuyOrder.setText(getResources().getString(R.string.buy)+"1");
                                tvSellOrder.setText(getResources().getString(R.string.sell)+"1");
                            }
                        });
                        iv_line_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivSelectOrder.setImageResource(R.mipmap.line_5);
                                ((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).setMaxShowCount(5);
                                getTickerDepth();
                                mInstance.dismiss();
                                tvBuyOrder.setText(getResources().getString(R.string.buy)+"5");
                                tvSellOrder.setText(getResources().getString(R.string.sell)+"5");
                            }
                        });
                        iv_line_10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivSelectOrder.setImageResource(R.mipmap.line_10);
                                ((TransactionPairsOrderAdapter)recyclerViewOrder.getAdapter()).setMaxShowCount(10);
                                getTickerDepth();
                                mInstance.dismiss();
                                tvBuyOrder.setText(getResources().getString(R.string.buy)+"10");
                                tvSellOrder.setText(getResources().getString(R.string.sell)+"10");
                            }
                        });
                    }

                    @Override
                    protected void initEvent() {

                    }
                };

                CommonPopupWindow.LayoutGravity layoutGravityRate = new CommonPopupWindow.LayoutGravity(129);
                layoutGravityRate.setHoriGravity(256);
                layoutGravityRate.setVertGravity(128);
                popupWindowRate.showBashOfAnchor(ivSelectOrder, layoutGravityRate, 0, 0);
                break;
            case R.id.ll_addOption:
                // Before ticker detail arrives, the favourite click does nothing.
                if(Utils.isNull(tickersData)){

                }else {
                    // Login here is checked with isLogin, while initView checks the token.
                    if (!UserLoginData.getInstance().isLogin()) {
                        // When logged out, the toggle only touches the local list, and the icon
                        // and label change at once.
                        if (isAdd) {
                            ivAddoptinonal.setImageResource(R.mipmap.star_unselect);
                            CoinOptionalData coinOptionalData = new CoinOptionalData();
                            coinOptionalData.setId(tickersData.get_id());
                            coinOptionalData.setName(tickersData.getDisplay_pair_name());
                            coinOptionalData.setType("TICKER");
                            coinOptionalData.setSymbol(tickersData.getExchange_display_name());
                            coinOptionalData.set_id(tickersData.get_id());
                            LocalOptionalDao.getInstance().update(coinOptionalData, "no");
                            isAdd = false;
                            tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_hint));
                        } else {
                            ivAddoptinonal.setImageResource(R.mipmap.star_select);
                            CoinOptionalData coinOptionalData = new CoinOptionalData();
                            coinOptionalData.setId(tickersData.get_id());
                            coinOptionalData.setName(tickersData.getDisplay_pair_name());
                            coinOptionalData.setType("TICKER");
                            coinOptionalData.setSymbol(tickersData.getExchange_display_name());
                            coinOptionalData.set_id(tickersData.get_id());
                            LocalOptionalDao.getInstance().update(coinOptionalData, "yes");
                            isAdd = true;
                            tvAddoptinonal.setText(MainApplication.context.getResources().getString(R.string.market_optional_delect_hint));
                        }
                    }else {
                        // When logged in, the request goes out first and the stored record and
                        // isAdd flip at once. The star and label change only when the callback
                        // sees code 0, and a failure rolls the record back.
                        if(isAdd) {
                            initDeteleLoginOptional();
                            CoinOptionalData coinOptionalData = new CoinOptionalData();
                            coinOptionalData.setId(tickersData.get_id());
                            coinOptionalData.setName(tickersData.getDisplay_pair_name());
                            coinOptionalData.setType("TICKER");
                            coinOptionalData.setSymbol(tickersData.getExchange_display_name());
                            coinOptionalData.set_id(tickersData.get_id());
                            LoginOptionalDao.getInstance().update(coinOptionalData, "no");
                            isAdd = false;
                        }else {
                            initAddLoginOptional();
                            CoinOptionalData coinOptionalData = new CoinOptionalData();
                            coinOptionalData.setId(tickersData.get_id());
                            coinOptionalData.setName(tickersData.getDisplay_pair_name());
                            coinOptionalData.setType("TICKER");
                            coinOptionalData.setSymbol(tickersData.getExchange_display_name());
                            coinOptionalData.set_id(tickersData.get_id());
                            LoginOptionalDao.getInstance().update(coinOptionalData, "yes");
                            isAdd = true;
                        }
                    }
                    // Runs after either branch so other screens can refresh their favourite lists.
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
                break;
            case R.id.tv_setting:
                showPopupWindow(tvSetting);
                break;
            case R.id.ll_add_assets:
                Intent intent = null ;
                // With a token, the asset screen gets the first portfolio's id. Any exception
                // while reading it, such as an empty list, is swallowed and the screen opens
                // without the extra. Without a token, the login screen opens instead.
                if(!Utils.isNull(UserLoginData.getInstance().getToken())){
                    intent = new Intent(TransactionPairsActivity.this,AddCoinAssertActvity.class);
                    try {
                        intent.putExtra("_id", ((PortifolioList.ListBean) MainApplication.getGlobalPortifolio().get(0)).get_id());
                    }catch (Exception ignored){}
                }else{
                    intent = new Intent(TransactionPairsActivity.this, MineLoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_share:
                shareView();
                break;
        }
    }
    /**
     * Captures the whole content layout, scales it to the screen size, saves it as a JPEG under a
     * fixed file name that each share overwrites, records the path and shows the share board.
     */
    public void shareView() {
        String savePath;
        String storeDirectory = ShotShareUtil.getSystemFilePath(this);
        savePath = storeDirectory + "/ScreenshotUtilLoCal.jpg";
        int view_with = clAll.getWidth();
        int view_heigh = clAll.getHeight();
        int with = DeviceUtil.getWidth(this);
        int heigh = DeviceUtil.getHeight(this);
        Log.e("view_with",""+view_with);
        Log.e("view_heigh",""+view_heigh);
        Log.e("view_with1",""+with);
        Log.e("view_heigh1",""+heigh);
        // clAll must already be laid out; createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(view_with, view_heigh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill sits behind the layout, so transparent areas come out white in the JPEG.
        canvas.drawColor(Color.WHITE);
        clAll.draw(canvas);
        Bitmap bmp = zoomImg(bitmap, with, heigh);
        if (!Utils.isNull(bmp)) {
            FileOutputStream fos = null;
            File file = new File(storeDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                fos = new FileOutputStream(savePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i("保存失败", e.toString());
                return;
            }

            try {
                if (fos != null) {
                    if (bmp != null) {
                        // Quality 70 out of 100.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    }
                    fos.flush();
                    fos.close();
                }
                Log.i("保存成功", "保存成功");
            } catch (IOException e) {
                Log.i("保存失败1", e.toString());
            }
            // The path is stored and the board shown even if writing the file failed.
            SharedPreferences.getInstance().putString("share_iamge_path", savePath);
            showBroadView(this);
        }

    }
    /**
     * Scales each axis on its own, so the aspect ratio is not kept. A 1080x3000 bitmap aimed at
     * 1080x1920 scales by 1.0 and 0.64; the filter flag smooths the result.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    public void showBroadView(final Activity context) {
        // The board and its platform list are built once; later calls only show it again. Its
        // click callback is taken from MainActivity's instance, which must exist.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(context);
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String platform : platformList) {
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(MainActivity.getInstance().mShareBoardlistener);
        }
        mShareBoard.show();
    }




    /**
     * Copies the supported currencies into bottomListData, clearing it first so repeated calls do
     * not duplicate entries.
     */
    public void initBottom() {
        if (bottomListData != null) bottomListData.clear();
        if (SystemConfig.getSupportRate().length > 0) {
            int length = SystemConfig.getSupportRate().length;
            for (int i = 0; i < length; i++) {
                bottomListData.add(SystemConfig.getSupportRate()[i]);
            }
        }
        marketBottomAdapter = new MarketBottomAdapter(this);
    }

    /**
     * 弹出汇率选择布局
     */
    private void showPopupWindow(View view) {
        // Full-screen popup listing the currencies from Utils.getRateArray in a 4-column grid. A
        // tap on the content background closes it.
        CommonPopupWindow popupWindowRate = new CommonPopupWindow(this, R.layout.pop_window_exchange_rate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f) {
            @Override
            protected void initView() {
                View view = getContentView();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bottom_RecycleListView);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(TransactionPairsActivity.this, 4);
                recyclerView.setLayoutManager(gridLayoutManager);
                final RateAdapter rateAdapter = new RateAdapter(TransactionPairsActivity.this);
                List<String> raterList = new ArrayList<String>();
                String[] supportRate = Utils.getRateArray();
                for (String rate : supportRate) {
                    raterList.add(rate);
                }

                rateAdapter.setLayoutType(1);
                rateAdapter.setDataList(raterList);
                rateAdapter.notifyDataSetChanged();
                rateAdapter.setmItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Toast.makeText(TransactionPairsActivity.this,
                                getResources().getString(R.string.main_rate_open),
                                Toast.LENGTH_SHORT).show();
                        // The static field and the global rate are both set before initView and
                        // getTickerDepth, because those format prices with
                        // MainApplication.getGlobalRate. The two notifications then let other
                        // screens reformat too.
                        NUMBER_RATE = ((RateAdapter) recyclerView.getAdapter()).getDataList().get(position);
                        MainApplication.setGlobalRate(((RateAdapter) recyclerView.getAdapter()).getDataList().get(position));
                        getTargetRate(NUMBER_RATE);
                        tvSetting.setText(NUMBER_RATE);
                        initView();
                        getTickerDepth();
                        ViewDataUtils.getInstance().onRateChange();
                        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
                        getPopupWindow().dismiss();
                    }

                    @Override
                    public void onItemSpecialClick(View view, int positon, int number) {

                    }
                });
                recyclerView.setAdapter(rateAdapter);
            }

            @Override
            protected void initEvent() {

            }
        };
        CommonPopupWindow.LayoutGravity layoutGravityRate = new CommonPopupWindow.LayoutGravity(129);
        layoutGravityRate.setHoriGravity(256);
        layoutGravityRate.setVertGravity(128);
        popupWindowRate.showBashOfAnchor(view, layoutGravityRate, 0, 0);
    }

    @Override
    protected void onPause() {
        // Unbinds the same channel key that initWebsocket built. Before any ticker loads there is
        // nothing to unbind.
        super.onPause();
        if(!Utils.isNull(tickersData)) {
            WebSocketUtils.getInstance().unBindChannel(tickersData.getExchange_name() + "_" + tickersData.getCoin_symbol() + "_" + tickersData.getBase_symbol() + "_ticker", getClass().getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume tickersData is still null, so the first bind comes from the detail
        // callback instead; later resumes rebind here.
        if(!Utils.isNull(tickersData)) {
            initWebsocket();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
