/*
 * Shows a paged list of exchanges ranked by net fund flow. Tabs choose a 30-minute, 1-hour, 1-day
 * or 7-day window, and a popup switches between estimated and reported volume. onCreateView binds
 * the views and registers with EventBus; initData then sets defaults, the list, pull-to-refresh
 * and the response listener before initInternet sends the first request. ATHPrice turns each
 * response item into a display-ready row, while the raw items are kept so onResume can rebuild the
 * rows for a new currency without a request. Paging, sort direction and window are shared fields
 * that every reload path resets before it calls initInternet.
 */
package cc.block.one.fragment.exchange;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.MessageEvent.GlobalVolumeTypeMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.ExchangeFundsAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.HelpHintDialogView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易所-资金面
 */
public class ExchangeFunsFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    @Bind(R.id.tv_minute30)
    TextView tvMinute30;
    @Bind(R.id.tv_onehour)
    TextView tvOnehour;
    @Bind(R.id.tv_oneday)
    TextView tvOneday;
    @Bind(R.id.tv_sevendays)
    TextView tvSevendays;
    @Bind(R.id.iv_turnover_currency)
    ImageView ivTurnoverCurrency;
    @Bind(R.id.iv_netinflow)
    ImageView ivNetinflow;
    @Bind(R.id.ll_netflow)
    LinearLayout llNetflow;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_turnover)
    LinearLayout llTurnover;
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.tvVolume)
    TextView tvVolume;

    /**
     * Holds the rows on screen. Load-more ranking and row taps both read its current data list.
     */
    ExchangeFundsAdapter athAdapter;
    private  List<ExchangeFlow.ListBean> dataList = new ArrayList<>();  //显示的数据列表
    /**
     * A refresh response clears this list before adding its items, and a load-more response
     * appends, so it matches the pages loaded since the last refresh.
     */
    private  List<ExchangeFlow.ListBean> exchangeFlowDataList = new ArrayList<>();  //储存接口返回的原始数据内容

    /**
     * size is the page length sent with each request. page is the zero-based page index, and desc
     * is -1 for descending or 1 for ascending.
     */
    private int size = 20;
    private int page = 0;
    private int desc = -1;
    String orderBy = "netflow_1d";

    String netFlowTimeLimit = "netflow_1d";
    /**
     * 2 means descending and 1 means ascending. The time tabs set it to 0 so that the next header
     * toggle lands on descending.
     */
    int sortCode = 2;   //netflow sortcode
    /**
     * 0 = 30 minutes, 1 = 1 hour, 2 = 1 day, 3 = 7 days. initInternet uses it to pick the sort
     * field, and ATHPrice uses it to pick which fields to show.
     */
    int netFlowTimeType = 2;
    /**
     * The tab currently styled as selected. It starts at tvOneday to match the default window 2.
     */
    TextView lastSelectTime;

    /**
     * When true, the next successful response replaces the list and restarts ranks at 1. When
     * false, it is appended after the rows already shown.
     */
    private boolean isCoinRefresh = true;

    /**
     * Static, so every instance shares it. It is the multiplier that getTargetRate fetches for the
     * display currency and that every amount conversion in ATHPrice uses. It starts at 1.
     */
    private static Double selectNumberRate = 1D;
    /**
     * The display currency code. It is static and set on class load, and ATHPrice replaces it with
     * "USD" when Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    UpDownColor upDownColor = new UpDownColor();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funds_exchange, container, false);
        // Binding must come first because initData reads tvVolume, recycleview and refreshLayout
        // straight away.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView. The volume-type and rate subscribers
        // below need it.
        EventBus.getDefault().register(this);
        // Order matters. initData assigns getMarketTickerOnNext, which initInternet hands to the
        // subscriber; called the other way round, the first request would get a null listener.
        initData();
        initInternet();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Resets to the first page, descending order and the 1-day window, then builds the list and
     * refresh layout and creates the response and row-tap handlers. Each call creates a new
     * adapter and adds another item touch listener to the list.
     */
    public void initData() {
        size = 20;
        page = 0;
        desc = -1;
        orderBy = "netflow_1d";
        netFlowTimeLimit = "netflow_1d";
        sortCode = 2;
        netFlowTimeType = 2;
        NUMBER_RATE = MainApplication.getGlobalRate();
        isCoinRefresh = true;
        // 0 selects the estimated label; any other value selects the reported label.
        if (MainApplication.globalVolumeTpye == 0) {
            tvVolume.setText(getResources().getString(R.string.Estimated_turnover));
        } else {
            tvVolume.setText(getResources().getString(R.string.Report_turnover));
        }

        lastSelectTime = tvOneday;
        athAdapter = new ExchangeFundsAdapter(getActivity());
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManagerWrapper.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManagerWrapper);
        recycleview.setAdapter(athAdapter);

        //下拉刷新配置
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        refreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());//多功能监听，可以同时监听刷新、加载、状态改变、动画结束

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the header animation after 800 ms whether or not the request has returned,
                // since the request below runs on its own.
                refreshLayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                isCoinRefresh = false;
                // The page moves forward before the request; onError steps it back if the request
                // fails.
                page++;
                initInternet();

            }
        });
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> tickerData) {
                // dataList is scratch space for the new batch. It is cleared even when the
                // response is rejected, and in that case the adapter keeps its rows.
                dataList.clear();
                // A non-zero code or an empty list changes neither the adapter nor the stored raw
                // items. After an empty load-more, page stays incremented.
                if (tickerData.getCode() == 0 && tickerData.getData().getList().size() > 0) {
                    int value = 1;
                    if (!isCoinRefresh) {
                        // Ranks continue from the rows already shown. With 20 rows on screen, the
                        // first new row gets rank 21.
                        value = athAdapter.getDataList().size() + 1;
                    } else {
                        value = 1;
                    }

                    for (ExchangeFlow.ListBean listBean : tickerData.getData().getList()) {
                        ExchangeFlow.ListBean bean = ATHPrice(listBean, value);
                        dataList.add(bean);
                        value++;
                    }

                    if (isCoinRefresh) {
                        athAdapter.clearData();
                        athAdapter.addAllData(dataList);
                        exchangeFlowDataList.clear();
                    } else {
                        athAdapter.addAllData(dataList);
                    }
                    // Keeps the raw items for onResume. By this point ATHPrice has already written
                    // window-specific values into these same objects.
                    exchangeFlowDataList.addAll(tickerData.getData().getList());


                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps page back so the next pull asks for the same page, and
                // the page > 0 guard keeps it from going below 0. A failed refresh leaves page at
                // 0.
                if (!isCoinRefresh && page > 0) {
                    page--;
                }
            }
        };

        athAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onItemSpecialClick(View v, int position, int flag) {

            }
        });
        // Row taps are handled by this touch listener on the RecyclerView; the adapter's own click
        // callbacks above are empty.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check skips taps whose position lies outside the adapter's current
                // data.
                if (position >= 0 && position < athAdapter.getDataList().size()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", athAdapter.getDataList().get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "EXCHAGE_ID", hashMap);
                    // Opens the exchange detail screen with the tapped row's name, data-center
                    // name and _id.
                    UIHelper.showExchangegActivity(getActivity(),athAdapter.getDataList().get(position).getName(), athAdapter.getDataList().get(position).getDataCenter_name(), athAdapter.getDataList().get(position).get_id());
                    MobclickAgentUtils.onEvent(getContext(), "quotes_exchange_capitalFlowsList", "exchangeName", athAdapter.getDataList().get(position).getName());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private SubscriberOnNextListener getMarketTickerOnNext;

    /**
     * Logs an analytics event, maps the volume type and time window to a sort field, then requests
     * page, size, orderBy and desc as strings, with the reply going to getMarketTickerOnNext. For
     * example, type 0 with window 2 gives "netflow_1d_expected", and type 1 with window 3 gives
     * "netflow_1w". A window outside 0–3 leaves orderBy as it was.
     */
    public void initInternet() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "ex_funs");
        MobclickAgent.onEvent(getActivity(), "concept_type", hashMap);

        if (MainApplication.globalVolumeTpye == 0) {
            switch (netFlowTimeType) {
                case 0:
                    orderBy = "netflow_30m_expected";
                    break;
                case 1:
                    orderBy = "netflow_1h_expected";
                    break;
                case 2:
                    orderBy = "netflow_1d_expected";
                    break;
                case 3:
                    orderBy = "netflow_1w_expected";
                    break;
            }
        } else {
            switch (netFlowTimeType) {
                case 0:
                    orderBy = "netflow_30m";
                    break;
                case 1:
                    orderBy = "netflow_1h";
                    break;
                case 2:
                    orderBy = "netflow_1d";
                    break;
                case 3:
                    orderBy = "netflow_1w";
                    break;
            }
        }
        ProgressSubscriber getMarketTickerSubscriber = new ProgressSubscriber(getMarketTickerOnNext, getActivity());
        // These requests show no progress indicator.
        getMarketTickerSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getExchangeFlow(getMarketTickerSubscriber, page + "", size + "", orderBy, desc + "");
    }


    //把接口返回的数据转换成列表显示用的数据
    public ExchangeFlow.ListBean ATHPrice(ExchangeFlow.ListBean listBean, int currencyRank) {

        // ATHPrice builds a new display bean from one response item and formats every amount with
        // selectNumberRate into a number at 4 digits of precision plus a unit. First, an invalid
        // currency code is replaced with "USD".
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        String[] numberAndUnit;

        ExchangeFlow.ListBean bean = new ExchangeFlow.ListBean();

        try {
            // The incoming volume is formatted first, and a failure yields "--". Below, the
            // window-specific volume overwrites this when it is not empty.
            numberAndUnit = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getVolume_USD());
            bean.setVolume_USD(Utils.toPrecision(Double.valueOf(numberAndUnit[0]), 4) + numberAndUnit[1]);
        } catch (Exception e) {
            bean.setVolume_USD("--");
        }
        bean.setVolumDoll(RateUtils.rate(NUMBER_RATE));
        // Copies the chosen window's values into the passed listBean's *_1d and Volume_USD fields,
        // so the formatting below reads one field set for every window. This changes the caller's
        // object.
        if (MainApplication.globalVolumeTpye == 0) { //预估
            switch (netFlowTimeType) {
                case 0:
                    listBean.setInflow_1d(listBean.getInflow_30m_expected());
                    listBean.setOutflow_1d(listBean.getOutflow_30m_expected());
                    listBean.setNetflow_1d(listBean.getNetflow_30m_expected());
                    listBean.setVolume_USD(listBean.getVolume_30m_expected());
                    break;
                case 1:
                    listBean.setInflow_1d(listBean.getInflow_1h_expected());
                    listBean.setOutflow_1d(listBean.getOutflow_1h_expected());
                    listBean.setNetflow_1d(listBean.getNetflow_1h_expected());
                    listBean.setVolume_USD(listBean.getVolume_1h_expected());
                    break;
                case 2:
                    listBean.setInflow_1d(listBean.getInflow_1d_expected());
                    listBean.setOutflow_1d(listBean.getOutflow_1d_expected());
                    listBean.setNetflow_1d(listBean.getNetflow_1d_expected());
                    listBean.setVolume_USD(listBean.getVolume_1d_expected());
                    break;
                case 3:
                    listBean.setInflow_1d(listBean.getInflow_1w_expected());
                    listBean.setOutflow_1d(listBean.getOutflow_1w_expected());
                    listBean.setNetflow_1d(listBean.getNetflow_1w_expected());
                    listBean.setVolume_USD(listBean.getVolume_1w_expected());
                    break;
            }
        } else {//报告
            switch (netFlowTimeType) {
                case 0:
                    listBean.setInflow_1d(listBean.getInflow_30m());
                    listBean.setOutflow_1d(listBean.getOutflow_30m());
                    listBean.setNetflow_1d(listBean.getNetflow_30m());
                    listBean.setVolume_USD(listBean.getVolume_30m());
                    break;
                case 1:
                    listBean.setInflow_1d(listBean.getInflow_1h());
                    listBean.setOutflow_1d(listBean.getOutflow_1h());
                    listBean.setNetflow_1d(listBean.getNetflow_1h());
                    listBean.setVolume_USD(listBean.getVolume_1h());
                    break;
                case 2:
                    // For reported 1-day, the *_1d fields are left unchanged and only the volume
                    // is copied.
                    listBean.setVolume_USD(listBean.getVolume_1d());
                    break;
                case 3:
                    listBean.setInflow_1d(listBean.getInflow_1w());
                    listBean.setOutflow_1d(listBean.getOutflow_1w());
                    listBean.setNetflow_1d(listBean.getNetflow_1w());
                    listBean.setVolume_USD(listBean.getVolume_1w());
                    break;
            }
        }
        if (!Utils.isNull(listBean.getVolume_USD())) {
            numberAndUnit = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getVolume_USD());
            bean.setVolume_USD(Utils.toPrecision(Double.valueOf(numberAndUnit[0]), 4) + numberAndUnit[1]);

        }
        // Unlike the first volume step, these conversions are not inside try, so a value
        // Double.valueOf cannot parse throws out of ATHPrice. An empty or null value leaves the
        // bean field unset.
        if (!(listBean.getInflow_1d() == null || listBean.getInflow_1d().equals(""))) {
            numberAndUnit = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getInflow_1d());
            bean.setInflow_1d(Utils.toPrecision(Double.valueOf(numberAndUnit[0]), 4) + numberAndUnit[1]);
        }
        if (!(listBean.getOutflow_1d() == null || listBean.getOutflow_1d().equals(""))) {
            numberAndUnit = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getOutflow_1d());
            bean.setOutflow_1d(Utils.toPrecision(Double.valueOf(numberAndUnit[0]), 4) + numberAndUnit[1]);
        }

        // Inflow and outflow are joined with a slash. If either was left unset, Java string
        // joining shows it as "null".
        bean.setTvFlowInOut(bean.getInflow_1d() + "/" + bean.getOutflow_1d());

        if (!(listBean.getNetflow_1d() == null || listBean.getNetflow_1d().equals(""))) {
            numberAndUnit = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getNetflow_1d());
            bean.setNetflow_1d(Utils.toPrecision(Double.valueOf(numberAndUnit[0]), 4) + numberAndUnit[1]);
            // Color follows the sign of the scaled net flow: positive gets the up color, zero or
            // negative the down color, and a missing value the secondary text color.
            if (Double.valueOf(numberAndUnit[0]) > 0) {
                bean.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
            } else {
                bean.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
            }
        } else {
            bean.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));
        }
        bean.setTvNetflow(bean.getNetflow_1d());
        // Pads the rank to two digits: 7 becomes "07", 12 stays "12", and 100 stays "100".
        bean.setTvRank(currencyRank > 9 ? currencyRank + "" : "0" + currencyRank);
        // Only the "zh" language prefers zhName, and it falls back to display_name when zhName is
        // empty.
        if (MainApplication.getLanguage().equals("zh")) {
            if (listBean.getZhName() == null || listBean.getZhName().equals("")) {
                bean.setDisplay_name(listBean.getDisplay_name());
            } else {
                bean.setDisplay_name(listBean.getZhName());
            }
        } else {
            bean.setDisplay_name(listBean.getDisplay_name());
        }
        bean.setName(listBean.getName());
        bean.setSymbol(listBean.getSymbol());
        bean.setDataCenter_name(listBean.getDataCenter_name());
        // id takes the name, while _id keeps the item's own id that the row tap passes on.
        bean.setId(listBean.getName());
        bean.set_id(listBean.get_id());
        bean.setImgUrl(listBean.getImgUrl());
        return bean;
    }


    /**
     * Looks up the currency in the DAO. If the result is null or getRate throws, it falls back to
     * the in-memory rate map, which may yield null for an unknown code. If the map is empty, the
     * old multiplier stays. The parameter shadows the static field of the same name.
     */
    @Override
    public void getTargetRate(String NUMBER_RATE) {
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(NUMBER_RATE);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(NUMBER_RATE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rate is looked up before checkRate runs, so the lookup uses the raw global code even
        // when the display falls back to "USD".
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        // Rebuilds every row from the stored raw items with ranks 1..n, so a currency change shows
        // without a network request.
        dataList.clear();
        int index = 1;
        for (ExchangeFlow.ListBean listBean : exchangeFlowDataList) {
            ExchangeFlow.ListBean bean = ATHPrice(listBean, index);
            dataList.add(bean);
            index++;
        }
        athAdapter.clearData();
        athAdapter.addAllData(dataList);
        athAdapter.notifyDataSetChanged();

        // The currency icon next to the turnover header follows the global currency.
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        athAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Scrolls to the top, then autoRefresh runs the onRefresh listener, which reloads page 0.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding means no event handler can run after the view fields have
        // been cleared.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * A time tab restores the previous tab to unselected style (12 dp, regular), marks itself
     * selected (13 dp, bold), sets the window, sets sortCode to 0 and calls the netflow case. That
     * case turns 0 into descending and reloads, so switching windows always shows the highest net
     * flow first.
     */
    @OnClick({R.id.tv_minute30, R.id.tv_onehour, R.id.tv_oneday, R.id.tv_sevendays, R.id.ll_turnover, R.id.ll_netflow, R.id.iv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute30:
                lastSelectTime.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                lastSelectTime.setTypeface(Typeface.DEFAULT);
                lastSelectTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

                tvMinute30.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvMinute30.setTypeface(Typeface.DEFAULT_BOLD);
                tvMinute30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);

                lastSelectTime = tvMinute30;

                netFlowTimeLimit = "netflow_30m";
                netFlowTimeType = 0;
                sortCode = 0; //重置排序模式
                // The reload happens inside this nested call, so the tab case itself sends no
                // request.
                onViewClicked(llNetflow);
                break;
            case R.id.tv_onehour:
                lastSelectTime.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                lastSelectTime.setTypeface(Typeface.DEFAULT);
                lastSelectTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);


                tvOnehour.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOnehour.setTypeface(Typeface.DEFAULT_BOLD);
                tvOnehour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                lastSelectTime = tvOnehour;

                netFlowTimeLimit = "netflow_1h";
                netFlowTimeType = 1;
                sortCode = 0; //重置排序模式
                onViewClicked(llNetflow);
                break;
            case R.id.tv_oneday:
                lastSelectTime.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                lastSelectTime.setTypeface(Typeface.DEFAULT);
                lastSelectTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

                tvOneday.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOneday.setTypeface(Typeface.DEFAULT_BOLD);
                tvOneday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                lastSelectTime = tvOneday;
                netFlowTimeLimit = "netflow_1d";
                netFlowTimeType = 2;
                sortCode = 0; //重置排序模式
                onViewClicked(llNetflow);
                break;
            case R.id.tv_sevendays:
                lastSelectTime.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                lastSelectTime.setTypeface(Typeface.DEFAULT);
                lastSelectTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

                tvSevendays.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvSevendays.setTypeface(Typeface.DEFAULT_BOLD);
                tvSevendays.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                lastSelectTime = tvSevendays;
                netFlowTimeLimit = "netflow_1w";
                netFlowTimeType = 3;
                sortCode = 0; //重置排序模式
                onViewClicked(llNetflow);
                break;
            case R.id.ll_turnover:
                showSelectVolumePopupWindow();
                break;
            case R.id.ll_netflow:
                ivNetinflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));

                // Toggles the sort: 2 becomes ascending (desc 1), and 1 or 0 becomes descending
                // (desc -1). Since the default is 2, the first header tap gives ascending.
                if (sortCode == 2) {
                    sortCode = 1;//代表净流入是升序状态
                    desc = 1;
                    ivNetinflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));

                } else {
                    sortCode = 2;//代表净流入是降序状态
                    desc = -1;
                    ivNetinflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));

                }
                // Any sort change starts again from the first page and replaces the list.
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.iv_hint:
                new HelpHintDialogView(getContext(), getResources().getString(R.string.Estimated_turnover), HelpHintDialogView.Estimated_turnover_24_Hint_Content).show();
                break;
        }
    }

    /**
     * Opens a popup anchored to the turnover header. Its height runs from that header down to the
     * window bottom, and tapping the backdrop closes it.
     */
    private void showSelectVolumePopupWindow() {
        CommonPopupWindow popupWindow;
        int height = ViewUtils.getHeightToWindowBotton(llTurnover, getActivity());
        popupWindow = new CommonPopupWindow(getContext(), R.layout.app_popupwindow_quotesexchangeall_volume, LinearLayout.LayoutParams.MATCH_PARENT, height, 1.0f) {
            @Override
            protected void initView() {
                View view = getContentView();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                TextView tv_estimated = (TextView) view.findViewById(R.id.tv_estimated);
                tv_estimated.setText(ExchangeFunsFragment.this.getResources().getString(R.string.Estimated_turnover));
                TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
                tv_report.setText(ExchangeFunsFragment.this.getResources().getString(R.string.Report_turnover));

                //根据全局设置初始化用户的选择
                if (MainApplication.globalVolumeTpye == 0) {
                    tv_estimated.setTextColor(AttrUtils.getValue(ExchangeFunsFragment.this.getContext(), R.attr.activityThirdColor));
                    tv_report.setTextColor(AttrUtils.getValue(ExchangeFunsFragment.this.getContext(), R.attr.activitySecondaryColor));
                } else {
                    tv_estimated.setTextColor(AttrUtils.getValue(ExchangeFunsFragment.this.getContext(), R.attr.activitySecondaryColor));
                    tv_report.setTextColor(AttrUtils.getValue(ExchangeFunsFragment.this.getContext(), R.attr.activityThirdColor));
                }
                tv_estimated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the global type, persists it under "globalVolumeTpye" and posts a
                        // change event. This fragment is registered, so the event also reaches
                        // onVolumeTypeChange here, which reloads as well.
                        MainApplication.globalVolumeTpye = 0;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(ExchangeFunsFragment.this.getResources().getString(R.string.Estimated_turnover));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }
                });
                tv_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.globalVolumeTpye = 1;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(ExchangeFunsFragment.this.getResources().getString(R.string.Report_turnover));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }
                });

            }

            @Override
            protected void initEvent() {

            }
        };
        // The gravity flags are passed to the popup as given.
        final CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(384);

        popupWindow.showBashOfAnchor(llTurnover, layoutGravity, 0, 0);
    }

    /**
     * Runs on the main thread. Both branches reset to the first page and reload; only the volume
     * label differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeTypeChange(GlobalVolumeTypeMessageEvent event) {
        if (MainApplication.globalVolumeTpye == 0) {
            tvVolume.setText(getResources().getString(R.string.Estimated_turnover));
            isCoinRefresh = true;
            page = 0;
            initInternet();
        } else {
            tvVolume.setText(getResources().getString(R.string.Report_turnover));
            isCoinRefresh = true;
            page = 0;
            initInternet();
        }
    }

    /**
     * Updates the currency code, multiplier and icon, then reloads from page 0 instead of
     * reformatting the stored rows the way onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));

        isCoinRefresh = true;
        page = 0;
        initInternet();
    }
}
