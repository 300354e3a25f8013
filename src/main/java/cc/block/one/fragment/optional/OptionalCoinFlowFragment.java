/*
 * Shows the logged-in user's list of fund flows (net, in and out) from a paged server request,
 * with four time windows and three sortable columns. onCreateView binds the views and calls
 * initData, which sets up the list, the pull-to-refresh layout and the response listeners; it then
 * calls initInternet, which sends a request built from the shared page, size, sortType and orderBy
 * fields. The response listener either replaces or appends rows, depending on isCoinRefresh.
 * format turns each raw row into a display row, using the window in netFlowTimeType and the
 * currency multiplier in selectNumberRate. onResume formats the kept raw rows again, so a currency
 * change shows without a new request.
 */
package cc.block.one.fragment.optional;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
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

public class OptionalCoinFlowFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    /**
     * The period label currently shown as selected. initData sets it to tvOneday, and
     * onViewClicked sets it back to normal style before highlighting the new label.
     */
    TextView tvLastSelectTimeSetting;
    @Bind(R.id.tv_minute30)
    TextView tvMinute30;
    @Bind(R.id.tv_onehour)
    TextView tvOnehour;
    @Bind(R.id.tv_oneday)
    TextView tvOneday;
    @Bind(R.id.tv_sevendays)
    TextView tvSevendays;
    @Bind(R.id.tv_netflow)
    TextView tvNetflow;
    @Bind(R.id.iv_net_rate)
    ImageView ivNetRate;
    @Bind(R.id.iv_netflow)
    ImageView ivNetflow;
    @Bind(R.id.ll_netflow)
    LinearLayout llNetflow;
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
     * All three are created in initData. initInternet and the add/delete methods wrap them in
     * subscribers, so they must not run before initData.
     */
    private SubscriberOnNextListener getMarketTickerOnNext, getaddLoginOptionalOnNext, getdeteleLoginOptionalOnNext;
    /**
     * Raw, unformatted beans from the server. They are kept so that onResume can format them again
     * with a new currency. A first-page response clears the list, and a later page appends to it.
     */
    private List<ExchangeFlow.ListBean> exchangeFlowdataList = new ArrayList<ExchangeFlow.ListBean>();
    /**
     * page size and page index are sent as strings. The first request and every reset send page 0.
     */
    private int size = 20;
    private int page = 0;
    /**
     * -1 goes with the down sort icon and 1 with the up icon in onClick. The first load uses -1.
     */
    private int orderBy = -1;
    /**
     * Static, so every instance shares it. It holds the currency code, which format replaces with
     * "USD" when Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Multiplier passed to Utils.marketUintForTarget in format. It stays 1.0 until getTargetRate
     * sets it in onResume.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * sortType is the key sent to the server. The three per-column fields hold the current
     * window's key for each column. They all start on the 1d keys, which match netFlowTimeType 2.
     */
    String sortType = "netflow_1d";
    String netFlowsortType = "netflow_1d";
    String inFlowsortType = "inflow_1d";
    String outFlowsortType = "outflow_1d";
    /**
     * Selects the window in format: 0 is 30m, 1 is 1h, 2 is 1d and 3 is 1w.
     */
    int netFlowTimeType = 2;
    /**
     * true means the next response replaces the list, false means it is appended.
     */
    private boolean isCoinRefresh = true;
    UpDownColor upDownColor = new UpDownColor();
    private String topNum = "";
    /**
     * Overlay for the no-data and need-login views on rlContent. It is null until onCreateView,
     * and initInternet checks for that.
     */
    StatusViewManager statusViewManager;

    /**
     * Order matters here. bind must come before StatusViewManager because that needs rlContent.
     * initData must come before initInternet because initInternet wraps getMarketTickerOnNext,
     * which initData creates.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.app_fragment_optionalfuns, container, false);
        ButterKnife.bind(this, v);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initData();
        initInternet();
        return v;
    }

    public void initData() {
        // The 1-day label starts selected, which matches netFlowTimeType 2 and the 1d sort keys.
        tvLastSelectTimeSetting = tvOneday;
        // The three header rows use this fragment's onClick to switch the sort column and
        // direction.
        llInFlow.setOnClickListener(this);
        llOutFlow.setOnClickListener(this);
        llNetflow.setOnClickListener(this);
        // The adapter starts empty. The response listener fills its list directly through
        // getDataList().
        OptionalFlowAdapter exchangeCoinAdapter = new OptionalFlowAdapter(getActivity());
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(exchangeCoinAdapter);

        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        refreshLayout.setEnableRefresh(true);
        // Load-more starts disabled, so the onLoadMore listener below only fires if it is turned
        // on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Closes the header after 800 ms whatever the response does. The listener also
                // calls finishRefresh when data arrives.
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                // A pull always reloads page 0 in replace mode.
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Asks for the next page in append mode. page is not rolled back if the request
                // fails.
                refreshlayout.finishLoadMore(800);
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });

        // Handles one page of flow data. The path through it depends on the response code, on
        // whether the list is empty, and on isCoinRefresh.
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> tickerWrapper) {
                List<ExchangeFlow.ListBean> list = new ArrayList<>();
                // Only a zero code with a non-empty list shows rows. Anything else falls to the
                // else branch.
                if (tickerWrapper.getCode() == 0 && tickerWrapper.getData().getList().size() > 0) {
                    for (ExchangeFlow.ListBean coin : tickerWrapper.getData().getList()) {
                        try {
                            // A row that fails to format is dropped quietly. The shown page can
                            // therefore have fewer rows than the server sent.
                            list.add(format(coin));
                        } catch (Exception e) {
                        }
                    }
                    if (isCoinRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(list);
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(list);
                        // Notifies only the new tail. Example: 20 rows shown and 20 appended gives
                        // size 40, so the insert starts at 40 − 20 = 20 with count 20.
                        recycleview.getAdapter().notifyItemRangeInserted(((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().size() - list.size(), list.size());
                        refreshLayout.finishLoadMore();
                    }
                    // Keeps every raw bean, including ones that failed to format, so onResume
                    // tries them again.
                    exchangeFlowdataList.addAll(tickerWrapper.getData().getList());
                    statusViewManager.hideView();
                } else {
                    // An empty or failed page in append mode changes nothing and keeps the rows
                    // already shown. In replace mode the list is emptied and the no-data view
                    // appears.
                    if (isCoinRefresh) {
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
                if (isCoinRefresh) {
                    ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                    exchangeFlowdataList.clear();
                    recycleview.getAdapter().notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    statusViewManager.showNoDataWithoutButtonView(getContext());
                }
            }
        };

        // Only logs on a zero code. Errors are ignored and the list is not changed.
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
     * Sends the request for the current page. It does nothing when the user is logged out or
     * before onCreateView has created statusViewManager.
     */
    public void initInternet() {
        if (!UserLoginData.getInstance().isLogin()) {
            return;
        }
        if (Utils.isNull(statusViewManager)) {
            return;
        }
        // Hides any no-data view before the request, so a stale message does not stay while
        // loading.
        statusViewManager.hideView();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "FUNS");
        // Reports an analytics event with type "FUNS" on every request.
        MobclickAgent.onEvent(getActivity(), "concept_type", maps);
        BlockccSubscriber loginMarketquotes = new BlockccSubscriber<>(getMarketTickerOnNext);
        // Numbers go as decimal strings. Example: page 1, size 20, orderBy -1 sends "1", "20",
        // "-1", together with the current sortType and the user's token.
        HttpMethodsBlockCC.getInstance().getOptionalFlow(loginMarketquotes, page + "", size + "", sortType, orderBy + "", UserLoginData.getInstance().getToken());
    }

    /**
     * Builds a new bean and leaves the input unchanged, which lets onResume format the same raw
     * beans again. A failure here, such as a null type, propagates to the caller's try block and
     * drops that row.
     */
    public ExchangeFlow.ListBean format(ExchangeFlow.ListBean exchangeFlow) {
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        ExchangeFlow.ListBean exchangeFlow1 = new ExchangeFlow.ListBean();
        exchangeFlow1.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        exchangeFlow1.setImgUrl(exchangeFlow.getImgUrl());
        // This reads the selected window's values into locals. The code after the switch then
        // reads the chosen window, and the source bean keeps all of its figures.
        String netFlow = exchangeFlow.getNetflow_1d();
        String inFlow = exchangeFlow.getInflow_1d();
        String outFlow = exchangeFlow.getOutflow_1d();
        // A value outside 0–3 keeps the 1d figures read above.
        switch (netFlowTimeType) {
            case 0:
                netFlow = exchangeFlow.getNetflow_30m();
                inFlow = exchangeFlow.getInflow_30m();
                outFlow = exchangeFlow.getOutflow_30m();
                break;
            case 1:
                netFlow = exchangeFlow.getNetflow_1h();
                inFlow = exchangeFlow.getInflow_1h();
                outFlow = exchangeFlow.getOutflow_1h();
                break;
            case 2:
                netFlow = exchangeFlow.getNetflow_1d();
                inFlow = exchangeFlow.getInflow_1d();
                outFlow = exchangeFlow.getOutflow_1d();
                break;
            case 3:
                netFlow = exchangeFlow.getNetflow_1w();
                inFlow = exchangeFlow.getInflow_1w();
                outFlow = exchangeFlow.getOutflow_1w();
                break;
        }
        // Whatever the window, the result is written to the new bean's _1d fields. Example: with
        // window 0, the 30m inflow ends up in setInflow_1d. A null or empty figure leaves that
        // field unset.
        if (inFlow != null && (!inFlow.equals(""))) {
            // The first two elements of the returned array are joined into the display text, and a
            // joined result of exactly "0" is shown as "--". The same rule applies to outflow and
            // net flow below.
            String[] inFlow1 = Utils.marketUintForTarget("1.0", selectNumberRate, inFlow, 4);
            exchangeFlow1.setInflow_1d(inFlow1[0] + inFlow1[1]);
            if (exchangeFlow1.getInflow_1d().equals("0")) {
                exchangeFlow1.setInflow_1d("--");
            }
        }

        if (outFlow != null && (!outFlow.equals(""))) {
            String[] outFlow1 = Utils.marketUintForTarget("1.0", selectNumberRate, outFlow, 4);
            exchangeFlow1.setOutflow_1d(outFlow1[0] + outFlow1[1]);
            if (exchangeFlow1.getOutflow_1d().equals("0")) {
                exchangeFlow1.setOutflow_1d("--");
            }
        }

        if (netFlow != null && (!netFlow.equals(""))) {
            String[] netFlow1 = Utils.marketUintForTarget("1.0", selectNumberRate, netFlow, 4);
            exchangeFlow1.setNetflow_1d(netFlow1[0] + netFlow1[1]);
            if (exchangeFlow1.getNetflow_1d().equals("0")) {
                exchangeFlow1.setNetflow_1d("--");
            }
        }
        // Coin rows use the symbol and a name, and prefer a non-empty Chinese name when the app
        // language is "zh". Other types use the display pair name as the symbol and set no name.
        if (exchangeFlow.getType().equals("coin")) {
            exchangeFlow1.setSymbol(exchangeFlow.getSymbol());
            if (MainApplication.getLanguage().equals("zh")) {
                if (exchangeFlow.getZhName() != null && (!exchangeFlow.getZhName().equals(""))) {
                    exchangeFlow1.setName(exchangeFlow.getZhName());
                } else {
                    exchangeFlow1.setName(exchangeFlow.getName());
                }
            } else {
                exchangeFlow1.setName(exchangeFlow.getName());
            }
        } else {
            exchangeFlow1.setSymbol(exchangeFlow.getDisplay_pair_name());
        }
        // Identity fields are copied for every type, so each display row still carries the
        // server's ids, type and image.
        exchangeFlow1.setExchange_display_name(exchangeFlow.getExchange_display_name());
        exchangeFlow1.setId(exchangeFlow.getId());
        exchangeFlow1.set_id(exchangeFlow.get_id());
        exchangeFlow1.setType(exchangeFlow.getType());
        exchangeFlow1.setCoin_img(exchangeFlow.getCoin_img());
        return exchangeFlow1;
    }

    /**
     * Each header toggles between two sortCode values: net flow 5 (descending) and 6 (ascending),
     * inflow 1 and 2, outflow 3 and 4. Clicking a column that is not current always starts at its
     * descending state, because sortCode matches none of its values. Example: sortCode starts at
     * 6, so the first net flow click takes the else branch and gives 5, orderBy -1. All three
     * icons are reset first, so only the chosen column shows a direction. Every click then reloads
     * page 0 in replace mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_netflow:
                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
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
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.ll_in_flow:
                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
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
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.ll_out_flow:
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
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
        }
    }

    /**
     * Encodes the sort column and direction as 1–6. onViewClicked sets it to 0 so that the
     * following net flow click always chooses descending.
     */
    int sortCode = 6;

    @Override
    public void onResume() {
        // Runs on every return to the screen, not only the first.
        super.onResume();
        {
            // Reads the global currency again and updates selectNumberRate. The raw rows are then
            // formatted again without a new request.
            NUMBER_RATE = MainApplication.getGlobalRate();
            getTargetRate(NUMBER_RATE);
            List<ExchangeFlow.ListBean> list = new ArrayList<>();
            for (ExchangeFlow.ListBean coin : exchangeFlowdataList) {
                try {
                    list.add(format(coin));
                } catch (Exception e) {
                }
            }
            ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
            ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(list);
            recycleview.getAdapter().notifyDataSetChanged();
            ivRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
            ivInRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
            ivNetRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
            recycleview.getAdapter().notifyDataSetChanged();
            // The need-login overlay follows the current login state. initInternet sends nothing
            // while the user is logged out.
            if (!UserLoginData.getInstance().isLogin()) {
                statusViewManager.showNeedLoginView(getContext());
            } else {
                statusViewManager.hideNeedLoginView();
            }
        }
    }

    /**
     * Looks the rate up in the local DAO first. If that throws, for example when no record comes
     * back, it uses the application's rate map, but only when the map is non-empty; otherwise the
     * previous selectNumberRate stays.
     */
    @Override
    public void getTargetRate(String targetRate) {
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(targetRate);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(targetRate);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends the add request with a progress subscriber tied to the activity. The listener only
     * logs success, so the list here is not reloaded.
     */
    public void initAddLoginOptional(String symbol) {
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(new ProgressSubscriber<HttpResponse>(getaddLoginOptionalOnNext, getActivity()),
                UserLoginData.getInstance().getToken(), symbol);
    }

    /**
     * Same flow as initAddLoginOptional, but it calls the delete endpoint for the given symbol.
     */
    public void initDeteleLoginOptional(String symbol) {
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(new ProgressSubscriber<HttpResponse>(getdeteleLoginOptionalOnNext, getActivity()),
                UserLoginData.getInstance().getToken(), symbol);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the parent call sets all bound views to null. Code that touches views
        // after this point has nothing to work on.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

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
                tvLastSelectTimeSetting = tvMinute30;
                inFlowsortType = "inflow_30m";
                outFlowsortType = "outflow_30m";
                netFlowsortType = "netflow_30m";
                netFlowTimeType = 0;
                sortCode = 0;
                llNetflow.performClick();
                break;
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
     * Only sets replace mode and page 0 without sending a request. The next initInternet call then
     * loads the first page again.
     */
    public void resetRefreshData() {
        isCoinRefresh = true;
        page = 0;
    }

    /**
     * Scrolls to the top and starts the refresh animation, which runs the onRefresh listener set
     * up in initData and so reloads page 0.
     */
    @Override
    public void refresh() {
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }


}
