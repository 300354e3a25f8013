/*
 * Shows the logged-in user's watched assets with their inflow, outflow and net flow. The data
 * comes from the server one page at a time, sorted by the column and time window the user picks.
 * Pull-to-refresh, the EventBus update event, refresh() and each column or window tap set page to
 * 0 and call initInternet. initInternet's response goes to getMarketTickerOnNext, which runs each
 * item through format and then either replaces or appends the adapter's list. The raw server items
 * are also kept in exchangeFlowdataList, so onResume can re-format them for a new display currency
 * without sending a request.
 */
package cc.block.one.fragment.optional;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.optional.OptionalFlowAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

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
 * Acts as the click listener for the three column headers, which initData sets up. The four
 * time-window tabs reach onViewClicked through the view binder instead.
 */
public class OptionalAssetFlowFragment extends BaseFragment implements View.OnClickListener , ViewRefreshInterface{

    /**
     * Multiplier that format passes to Utils.marketUintForTarget. It is static, so all instances
     * of this fragment share it. It starts at 1.00 until getTargetRate sets it.
     */
    private static Double selectNumberRate = 1.00;
    /**
     * Display currency code. It is read when the class loads and again on every onResume, and
     * format replaces it with "USD" when Utils.checkRate rejects it. It is also static and shared.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    @Bind(R.id.tv_in_flow)
    TextView tvInFlow;
    @Bind(R.id.iv_in_rate)
    ImageView ivInRate;
    @Bind(R.id.iv_in_flow)
    ImageView ivInFlow;
    @Bind(R.id.ll_in_flow)
    LinearLayout llInFlow;
    @Bind(R.id.tv_out_flow)
    TextView tvOutFlow;
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.iv_out_flow)
    ImageView ivOutFlow;
    @Bind(R.id.ll_out_flow)
    LinearLayout llOutFlow;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Created in onCreateView over rlContent. It shows or hides the need-login view and the
     * no-data view.
     */
    StatusViewManager statusViewManager;
    @Bind(R.id.tv_netflow)
    TextView tvNetflow;
    @Bind(R.id.iv_net_rate)
    ImageView ivNetRate;
    @Bind(R.id.iv_netflow)
    ImageView ivNetflow;
    @Bind(R.id.ll_netflow)
    LinearLayout llNetflow;
    /**
     * Raw items from each page received since the last refresh, kept unformatted so onResume can
     * run format on them again. A refresh clears it and each successful page adds to it.
     */
    private List<ExchangeFlow.ListBean> exchangeFlowdataList = new ArrayList<>();
    /**
     * Page size sent with every request. page is zero-based; each full reload resets it to 0, and
     * only the load-more listener increments it.
     */
    private int size = 20;
    private int page = 0;
    /**
     * Sort direction sent to the server: onClick pairs -1 with the down arrow and 1 with the up
     * arrow.
     */
    private int orderBy = -1;
    @Bind(R.id.tv_minute30)
    TextView tvMinute30;
    @Bind(R.id.tv_onehour)
    TextView tvOnehour;
    @Bind(R.id.tv_oneday)
    TextView tvOneday;
    @Bind(R.id.tv_sevendays)
    TextView tvSevendays;
    /**
     * Server sort key currently in use. Tapping a column header sets it to one of the three
     * per-column keys below.
     */
    String sortType = "netflow_1d";
    /**
     * Sort keys for the net, in and out columns under the selected window. onViewClicked rewrites
     * all three; for example, the 30-minute tab sets them to netflow_30m, inflow_30m and
     * outflow_30m.
     */
    String netFlowsortType = "netflow_1d";
    String inFlowsortType = "inflow_1d";
    String outFlowsortType = "outflow_1d";
    /**
     * format reads this value to decide which window's figures to show. The default of 2 matches
     * the default *_1d keys and the tab highlighted first.
     */
    int netFlowTimeType = 2;   //0 表示 30分   1 表示 一小时   2 表示 24小时   3 表示7天
    /**
     * When true, the next response replaces the list; when false, it is appended.
     */
    private boolean isRefresh = true;
    UpDownColor upDownColor = new UpDownColor();
    private String topNum = "";
    /**
     * The tab currently drawn as selected, kept so the next tab tap can restore its normal style.
     */
    TextView tvLastSelectTimeSetting;

    /**
     * Response handlers built in initData. They must exist before initInternet or the add/remove
     * calls hand them to a subscriber.
     */
    private SubscriberOnNextListener getMarketTickerOnNext;
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;

    /**
     * Header toggle state: 1 and 2 mean in-flow down and up, 3 and 4 out-flow down and up, 5 and 6
     * net flow down and up. A window change sets it to 0 so the next net-flow tap always sorts
     * down.
     */
    int sortCode = 6;

    /**
     * Binds views first, because every later step uses them, and registers for EventBus, which
     * onDestroyView undoes. initData must run before initInternet, because initInternet passes
     * getMarketTickerOnNext, built in initData, to its subscriber.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optionalfuns, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Needs rlContent, so it can only be built after ButterKnife.bind.
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initData();
        initInternet();
        return view;
    }


    /**
     * Sets up the header clicks, the list and its adapter, the pull-to-refresh behaviour and the
     * three response handlers. onCreateView calls it once per view.
     */
    public void initData() {
        // Matches the default one-day window (netFlowTimeType 2), so the first tab change
        // un-highlights the correct tab.
        tvLastSelectTimeSetting = tvOneday;
        llInFlow.setOnClickListener(this);
        llOutFlow.setOnClickListener(this);
        llNetflow.setOnClickListener(this);
        // The adapter owns the displayed list. The response handler and onResume reach that list
        // by casting recycleview.getAdapter() back to OptionalFlowAdapter.
        OptionalFlowAdapter adapter = new OptionalFlowAdapter(getActivity());
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(adapter);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）dp
        refreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）dp
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more is switched off here, so pulling up does not page. The load-more listener
        // below handles paging when load-more is on.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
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
        refreshLayout.setDisableContentWhenLoading(false); //是否在加载的时候禁止内容的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the header animation after 800 ms whatever the response. The handler also
                // calls finishRefresh when data arrives.
                refreshlayout.finishRefresh(800);
                isRefresh = true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page to be appended; page goes 0, 1, 2 over successive loads
                // and is sent as a string.
                refreshlayout.finishLoadMore(800);
                isRefresh = false;
                page++;
                initInternet();
            }
        });

        // A response with code 0 and at least one item is formatted, then either replaces the
        // adapter list (refresh) or is appended to it (load more), and its raw items are recorded.
        // Any other response clears the list and shows the no-data view only on a refresh. A
        // failed or empty extra page leaves the list unchanged.
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> httpGlobalEntity) {
                List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
                if (httpGlobalEntity.getCode() == 0 && httpGlobalEntity.getData().getList().size() > 0) {
                    for (ExchangeFlow.ListBean ticker : httpGlobalEntity.getData().getList()) {
                        // An item that throws while being formatted is left out, and the rest of
                        // the page is still processed.
                        try {
                            ExchangeFlow.ListBean marketTickerListBean = format(ticker);
                            dataList.add(marketTickerListBean);
                        } catch (Exception e) {

                        }
                    }

                    // Clearing both the adapter list and the cache keeps onResume from showing
                    // items from before the refresh again.
                    if (isRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(dataList);
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(dataList);
                        // Notifies inserts at the old end. For example, with 20 rows shown and 20
                        // new ones the size becomes 40, so 20 rows are announced starting at 40 -
                        // 20 = 20.
                        recycleview.getAdapter().notifyItemRangeInserted(((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().size() - dataList.size(), dataList.size());
                        refreshLayout.finishLoadMore();
                    }
                    // Stores the server's own objects rather than the formatted copies, so
                    // onResume can format them again. format has already written the chosen
                    // window's values into their *_1d fields.
                    exchangeFlowdataList.addAll(httpGlobalEntity.getData().getList());
                    statusViewManager.hideView();
                } else {
                    if (isRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("", "");
            }
        };


        // Handler for adding a watched symbol; a code of 0 only writes a log line.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // Handler for removing a watched symbol, built the same way as the add handler.
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    /**
     * Requests one page using the current page, size, sortType and orderBy. When the user is not
     * logged in, it shows the login prompt and sends nothing. The response handler reads
     * isRefresh, so callers set isRefresh and page before calling this.
     */
    public void initInternet() {
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
            return;
        }
        statusViewManager.hideNeedLoginView();
        // Records an analytics event tagged FUNS with every request that is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "FUNS");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        // Routes the response to getMarketTickerOnNext, which initData must have built before this
        // runs.
        BlockccSubscriber subscriber = new BlockccSubscriber(getMarketTickerOnNext);
        HttpMethodsBlockCC.getInstance().getOptionalAssetFlow(subscriber, "" + page, "" + size, sortType, "" + orderBy, UserLoginData.getInstance().getToken());

    }


    /**
     * Builds a new display bean from a server item. It picks the time window's figures, converts
     * each flow with the current rate, chooses the symbol and name, and copies the ids and images.
     * On any exception it returns the input item itself, unformatted.
     */
    public ExchangeFlow.ListBean format(ExchangeFlow.ListBean item) {
        try {
            // Falls back to USD when the stored code fails the check, and keeps that fallback in
            // the shared static.
            if (!Utils.checkRate(NUMBER_RATE)) {
                NUMBER_RATE = "USD";
            }

            ExchangeFlow.ListBean detailsReult = new ExchangeFlow.ListBean();
            detailsReult.setRateImage(RateUtils.blueRate(NUMBER_RATE));
            detailsReult.setImgUrl(item.getImgUrl());

//    0 表示 s30m   1 表示 1h   2 表示 1d   3 表示7d
            switch (netFlowTimeType) {
                // Copies the selected window's values into the item's *_1d fields, so the code
                // below reads only one set of fields. This changes the input item. Case 2 copies
                // the fields onto themselves, and any other value leaves them untouched.
                case 0:
                    item.setNetflow_1d(item.getNetflow_30m());
                    item.setInflow_1d(item.getInflow_30m());
                    item.setOutflow_1d(item.getOutflow_30m());
                    break;
                case 1:
                    item.setNetflow_1d(item.getNetflow_1h());
                    item.setInflow_1d(item.getInflow_1h());
                    item.setOutflow_1d(item.getOutflow_1h());
                    break;
                case 2:
                    item.setNetflow_1d(item.getNetflow_1d());
                    item.setInflow_1d(item.getInflow_1d());
                    item.setOutflow_1d(item.getOutflow_1d());
                    break;
                case 3:
                    item.setNetflow_1d(item.getNetflow_1w());
                    item.setInflow_1d(item.getInflow_1w());
                    item.setOutflow_1d(item.getOutflow_1w());
                    break;
            }


            // A null or empty figure leaves the field unset on the new bean. Otherwise the value
            // is converted with selectNumberRate to 4 places and the two returned parts are
            // joined; a result of exactly "0" is shown as "--". Outflow and net flow below follow
            // the same rule.
            if (!(item.getInflow_1d() == null || item.getInflow_1d().equals(""))) {
                String infs[] = Utils.marketUintForTarget("1.0", selectNumberRate, item.getInflow_1d(), 4);
                detailsReult.setInflow_1d(infs[0] + infs[1]);
                if (detailsReult.getInflow_1d().equals("0")) {
                    detailsReult.setInflow_1d("--");
                }

            }
            if (!(item.getOutflow_1d() == null || item.getOutflow_1d().equals(""))) {
                String outs[] = Utils.marketUintForTarget("1.0", selectNumberRate, item.getOutflow_1d(), 4);
                detailsReult.setOutflow_1d(outs[0] + outs[1]);
                if (detailsReult.getOutflow_1d().equals("0")) {
                    detailsReult.setOutflow_1d("--");
                }
            }

            if (!(item.getNetflow_1d() == null || item.getNetflow_1d().equals(""))) {
                String netflows[] = Utils.marketUintForTarget("1.0", selectNumberRate, item.getNetflow_1d(), 4);
                detailsReult.setNetflow_1d(netflows[0] + netflows[1]);
                if (detailsReult.getNetflow_1d().equals("0")) {
                    detailsReult.setNetflow_1d("--");
                }
            }

            // Items whose type is set and not "coin" show their display pair name and get no name.
            // Coin items, or items without a type, show the symbol and a name.
            if (!Utils.isNull(item.getType()) && !item.getType().equals("coin")) {
                detailsReult.setSymbol(item.getDisplay_pair_name());
            } else {
                detailsReult.setSymbol(item.getSymbol());
                // 处理成中文
                if (MainApplication.getLanguage().equals("zh")) {
                    // In Chinese, zhName is preferred, with name used when zhName is null or
                    // empty.
                    if (item.getZhName() == null || item.getZhName().equals("")) {
                        detailsReult.setName(item.getName());
                    } else {
                        detailsReult.setName(item.getZhName());
                    }
                } else {
                    detailsReult.setName(item.getName());
                }
            }


            detailsReult.setExchange_display_name(item.getExchange_display_name());
            detailsReult.setId(item.getId());
            detailsReult.set_id(item.get_id());
            detailsReult.setType(item.getType());
            detailsReult.setCoin_img(item.getCoin_img());

            return detailsReult;

        } catch (Exception e) {
            return item;
        }

    }


    /**
     * Each header tap first resets all three arrows to the neutral icon, then toggles its own
     * column. A first tap, or a tap after another column, sorts descending (orderBy -1, down
     * arrow); a second tap on the same column sorts ascending (orderBy 1, up arrow). Every tap
     * reloads page 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_in_flow:   //in flow 处理
                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // For example, sortCode 1 means in-flow was descending, so this tap moves it to 2
                // and ascending. From any other value, such as 5 after a net-flow sort, it becomes
                // 1.
                if (sortCode == 1) {
                    sortCode = 2;
                    orderBy = 1;
                    sortType = inFlowsortType;
                    ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));

                } else {
                    sortCode = 1;
                    orderBy = -1;
                    sortType = inFlowsortType;
                    ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                initInternet();
                break;

            // Same toggle for the out-flow column using codes 3 and 4.
            case R.id.ll_out_flow:    //out flow 处理
                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 3) {
                    sortCode = 4;
                    orderBy = 1;
                    sortType = outFlowsortType;
                    ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 3;
                    orderBy = -1;
                    sortType = outFlowsortType;
                    ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                initInternet();
                break;
            // Also reached through performClick after a window change, where sortCode 0 forces the
            // descending branch.
            case R.id.ll_netflow: //netflow 处理
                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // The starting state is 6 with orderBy -1, so the first net-flow tap takes the
                // else branch: code 5, descending.
                if (sortCode == 5) {
                    sortCode = 6;
                    orderBy = 1;
                    sortType = netFlowsortType;
                    ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));

                } else {
                    sortCode = 5;
                    orderBy = -1;
                    sortType = netFlowsortType;
                    ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                initInternet();
                break;

        }
    }

    /**
     * Picks up a changed display currency. It reloads the currency code and its rate, re-formats
     * the cached raw items into a new adapter list, updates the header currency icons and
     * re-checks login. No request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        // Must run before format so the converted amounts use the new rate.
        getTargetRate(NUMBER_RATE);
        List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
        for (ExchangeFlow.ListBean item : exchangeFlowdataList) {
            ExchangeFlow.ListBean market_itemNew = format(item);
            dataList.add(market_itemNew);
        }
        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(dataList);
        recycleview.getAdapter().notifyDataSetChanged();
        ivRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivInRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivNetRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        recycleview.getAdapter().notifyDataSetChanged();
        // Login may have changed while the fragment was paused. This only toggles the prompt; it
        // does not fetch data.
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
        } else {
            statusViewManager.hideNeedLoginView();
        }
    }

    /**
     * Looks the rate up in the local currency table. If the lookup returns null, the getRate call
     * throws and the catch falls back to the application's rate map. If that map is null or empty,
     * selectNumberRate keeps its previous value.
     */
    @Override
    public void getTargetRate(String rate) {
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(rate);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(rate);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Adds a symbol to the user's server-side watch list, showing progress over the activity; the
     * result goes to getaddLoginOptionalOnNext.
     */
    public void initAddLoginOptional(String symbol) {
        ProgressSubscriber subscriber = new ProgressSubscriber(getaddLoginOptionalOnNext, getActivity());
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(subscriber, UserLoginData.getInstance().getToken(), symbol);
    }

    /**
     * Removes a symbol from the server-side watch list; the result goes to
     * getdeteleLoginOptionalOnNext.
     */
    public void initDeteleLoginOptional(String symbol) {
        ProgressSubscriber subscriber = new ProgressSubscriber(getdeteleLoginOptionalOnNext, getActivity());
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(subscriber, UserLoginData.getInstance().getToken(), symbol);
    }

    /**
     * Undoes onCreateView by unbinding the views and leaving EventBus, so the update event no
     * longer reaches this destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the time-window tabs. It restores the previous tab to the normal style (12 dip),
     * highlights the tapped tab (bold, 13 dip), switches the three sort keys and netFlowTimeType
     * to that window, sets sortCode to 0 and clicks the net-flow header. That click runs onClick,
     * which sorts net flow descending and reloads page 0.
     */
    @OnClick({R.id.tv_minute30, R.id.tv_onehour, R.id.tv_oneday, R.id.tv_sevendays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute30:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvMinute30.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvMinute30.setTypeface(Typeface.DEFAULT_BOLD);
                tvMinute30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Remembered so the next tab tap can restore this tab. Tapping the already
                // selected tab restores it and then highlights it again.
                tvLastSelectTimeSetting = tvMinute30;
                inFlowsortType = "inflow_30m";
                outFlowsortType = "outflow_30m";
                netFlowsortType = "netflow_30m";
                netFlowTimeType = 0;
                sortCode = 0;
                // Goes through onClick rather than calling initInternet directly, so the arrows,
                // sortType and orderBy are updated as well.
                llNetflow.performClick();
                break;
            // Same steps for the one-hour window: *_1h keys and netFlowTimeType 1.
            case R.id.tv_onehour:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvOnehour.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOnehour.setTypeface(Typeface.DEFAULT_BOLD);
                tvOnehour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvLastSelectTimeSetting = tvOnehour;
                inFlowsortType = "inflow_1h";
                outFlowsortType = "outflow_1h";
                netFlowsortType = "netflow_1h";
                netFlowTimeType = 1;
                sortCode = 0;
                llNetflow.performClick();
                break;
            // Same steps for the one-day window: *_1d keys and netFlowTimeType 2.
            case R.id.tv_oneday:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvOneday.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOneday.setTypeface(Typeface.DEFAULT_BOLD);
                tvOneday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvLastSelectTimeSetting = tvOneday;
                inFlowsortType = "inflow_1d";
                outFlowsortType = "outflow_1d";
                netFlowsortType = "netflow_1d";
                netFlowTimeType = 2;
                sortCode = 0;
                llNetflow.performClick();
                break;
            // Same steps for the seven-day window: *_1w keys and netFlowTimeType 3.
            case R.id.tv_sevendays:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvSevendays.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvSevendays.setTypeface(Typeface.DEFAULT_BOLD);
                tvSevendays.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvLastSelectTimeSetting = tvSevendays;
                inFlowsortType = "inflow_1w";
                outFlowsortType = "outflow_1w";
                netFlowsortType = "netflow_1w";
                netFlowTimeType = 3;
                sortCode = 0;
                llNetflow.performClick();
                break;
        }
    }

    /**
     * Marks the next response as a full reload of page 0 without sending a request.
     */
    public void resetRefreshData() {
        isRefresh = true;
        page = 0;
    }

    /**
     * Runs on the main thread while the fragment is registered, between onCreateView and
     * onDestroyView. Every OptionalAssetMessageEvent reloads the first page with the current sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalAsset(OptionalAssetMessageEvent messageEvent) {
        page = 0;
        isRefresh = true;
        initInternet();
    }

    /**
     * Scrolls to the top, then starts the pull-to-refresh animation; the refresh listener resets
     * to page 0 and fetches.
     */
    @Override
    public void refresh() {
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
}
