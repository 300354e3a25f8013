/*
 * Shows a paged, server-sorted list of the signed-in user's watchlist exchanges, with inflow,
 * outflow, net flow and volume for a chosen period, converted into the user's currency.
 * initInternet builds the sort field from the period (netFlowTimeType) and the estimated or
 * reported volume mode, then sends the request. getMarketTickerOnNext turns each raw row into a
 * display row through ATHPrice, and isCoinRefresh decides whether those rows replace or extend the
 * adapter's list. The raw rows are kept in exchangeFlowDataList so that onResume can re-render
 * them in a new currency without a request. Pull-to-refresh, the period and sort controls, the
 * volume-mode popup and two EventBus events each set page and isCoinRefresh before calling
 * initInternet.
 */
package cc.block.one.fragment.optional;

import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalVolumeTypeMessageEvent;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.ExchangeFundsAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.data.UserLoginData;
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

public class OptionalExchangeFlowFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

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
    @Bind(R.id.ivHint)
    ImageView ivHint;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.tvVolume)
    TextView tvVolume;
    /**
     * Points at the period TextView currently styled as selected, so the next period click can
     * restyle it back. It starts as tvOneday to match the default netFlowTimeType of 2.
     */
    TextView tvLastSelectTimeSetting;
    /**
     * Scratch list reused by each conversion pass: cleared, filled with display rows, then handed
     * to the adapter.
     */
    private List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
    /**
     * Raw server rows of every page loaded since the last page-0 load, in order; onResume
     * reconverts these. ATHPrice writes the chosen period's values into each row's *_1d and volume
     * fields, so these rows keep that copy.
     */
    private List<ExchangeFlow.ListBean> exchangeFlowDataList = new ArrayList<>();
    /**
     * Rows requested per page; page is zero-based and only load-more advances it.
     */
    private int size = 20;
    private int page = 0;
    /**
     * Sort direction sent to the server: -1 pairs with sortCode 2 and the down icon, 1 pairs with
     * sortCode 1 and the up icon.
     */
    private int desc = -1;
    /**
     * Static, so every instance shares it. It is the multiplier applied to every amount and is set
     * by getTargetRate; it starts at 1.0, so amounts show unconverted until a rate is found.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Static currency code, read when the class loads and again on each onResume; ATHPrice
     * replaces it with "USD" whenever Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

    ExchangeFundsAdapter athAdapter;
    private SubscriberOnNextListener getMarketTickerOnNext;
    /**
     * Sort field sent with each request; initInternet overwrites it from netFlowTimeType and the
     * volume mode before every call.
     */
    String orderBy = "netflow_1d";
    String netFlowTimeLimit = "netflow_1d";

    //1升序  2降序
    int sortCode = 2;
    /**
     * Selected period: 0 is 30 minutes, 1 is one hour, 2 is one day (the default) and 3 is one
     * week. initInternet reads it to pick the sort field, and ATHPrice reads it to pick which
     * values to show.
     */
    int netFlowTimeType = 2;
    UpDownColor upDownColor = new UpDownColor();
    private String isCoinName = "default";

    private String isCoinIn = "default";

    private String isCoinOut = "default";

    private String isCoinNet = "default";
    /**
     * True when the next response should replace the list (page 0), false when it should be
     * appended (load more). It also decides whether onError rolls page back.
     */
    private boolean isCoinRefresh = true;
    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funds_exchange, container, false);
        // Views must be bound before StatusViewManager wraps rlContent. initData must run before
        // initInternet because it creates getMarketTickerOnNext, the listener the request's
        // subscriber delivers results to.
        ButterKnife.bind(this, view);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers run only
        // while the views exist.
        EventBus.getDefault().register(this);
        initData();
        initInternet();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets up the list, pull-to-refresh, the response listener and the tap handling; onCreateView
     * calls it once, after binding.
     */
    public void initData() {
        // globalVolumeTpye 0 means estimated volume and any other value means reported volume; the
        // same split drives initInternet and ATHPrice.
        if (MainApplication.globalVolumeTpye == 0) {
            tvVolume.setText(getResources().getString(R.string.Estimated_turnover));
        } else {
            tvVolume.setText(getResources().getString(R.string.Report_turnover));
        }
        tvLastSelectTimeSetting = tvOneday;
        athAdapter = new ExchangeFundsAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(athAdapter);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(800) closes the header after a fixed delay, whenever the response
                // arrives; the list itself is replaced later in onNext.
                refreshLayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the first load-more after a fresh load
                // asks for page 1. onError steps it back if that request fails.
                refreshLayout.finishLoadMore(800);
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> item) {
                // Cleared on every response, including one that is then ignored, so dataList only
                // ever holds the current response's display rows.
                dataList.clear();
                // A failed code, or an empty list when loading more, leaves the adapter and the
                // cached raw rows untouched.
                if (item.getCode() == 0 && (isCoinRefresh || item.getData().getList().size() > 0)) {
                    // Ranks start at 1 on a fresh load; a load-more continues after the rows
                    // already shown, so with 20 rows in the adapter the next full page is ranked
                    // 21 to 40.
                    int i;
                    if (isCoinRefresh) {
                        i = 1;
                    } else {
                        i = 1 + athAdapter.getDataList().size();
                    }
                    for (ExchangeFlow.ListBean tib : item.getData().getList()) {
                        ExchangeFlow.ListBean tb = ATHPrice(tib, i);
                        dataList.add(tb);
                        i++;
                    }
                    // On a fresh load the raw cache is emptied here and refilled just below,
                    // keeping it in step with the adapter's rows.
                    if (isCoinRefresh) {
                        athAdapter.clearData();
                        athAdapter.addAllData(dataList);
                        exchangeFlowDataList.clear();
                    } else
                        athAdapter.addAllData(dataList);
                    exchangeFlowDataList.addAll(item.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the page++ from onLoadMore so the next load-more asks for the same page
                // again; a fresh load leaves page at 0.
                if (!isCoinRefresh) page--;
            }
        };
        // The adapter's own callbacks do nothing; taps are handled by the
        // RecyclerItemClickListener added below.
        athAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int position, int positionWhat) {

            }
        });
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the adapter's current rows.
                if (position >= 0 && position < athAdapter.getDataList().size()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", athAdapter.getDataList().get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "EXCHAGE_ID", map);
                    // Opens the exchange's detail screen with its name, data-center name and _id,
                    // then logs a second analytics event keyed by the exchange name.
                    UIHelper.showExchangegActivity(getActivity(), athAdapter.getDataList().get(position).getName(), athAdapter.getDataList().get(position).getDataCenter_name(), athAdapter.getDataList().get(position).get_id());
                    MobclickAgentUtils.onEvent(OptionalExchangeFlowFragment.this.getContext(), "quotes_exchange_capitalFlowsList", "exchangeName", athAdapter.getDataList().get(position).getName());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Requests one page for the current page, orderBy and desc; callers set page and isCoinRefresh
     * first. Without a login it shows the need-login view, sends nothing, and the list keeps
     * whatever it already had.
     */
    public void initInternet() {
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
            return;
        } else {
            statusViewManager.hideNeedLoginView();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "ex_funs");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        // For example, estimated mode (0) with netFlowTimeType 3 sorts by "netflow_1w_expected",
        // and reported mode with type 0 sorts by "netflow_30m". A type outside 0 to 3 leaves
        // orderBy as it was.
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
        // The subscriber forwards results to getMarketTickerOnNext, with its progress indicator
        // turned off. page, size and desc are sent as strings, for example "0", "20" and "-1" on a
        // fresh descending load.
        ProgressSubscriber getMarketTickerSubscriber = new ProgressSubscriber<>(getMarketTickerOnNext, getActivity());
        getMarketTickerSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getOptionalExchangeFlow(getMarketTickerSubscriber, UserLoginData.getInstance().getToken(), page + "", size + "", orderBy, desc + "");
    }

    /**
     * 按当前货币换算列表项数据，生成用于显示的对象
     *
     * @param listBean 原始数据
     * @param i        排名
     * @return 显示用数据
     */
    public ExchangeFlow.ListBean ATHPrice(ExchangeFlow.ListBean listBean, int i) {
        // Checked for each row, so a rejected code falls back to USD before RateUtils picks the
        // currency for that code below.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        ExchangeFlow.ListBean listBeanNew = new ExchangeFlow.ListBean();
        // First pass converts the volume as the row arrived and shows "--" if that conversion
        // throws. The value may be replaced once the period's volume is copied in below.
        try {
            String valueS = "1.0";
            // marketUintAutoForTarget returns a number and a unit suffix; the number is rounded
            // with toPrecision to 4 and the suffix appended. Every amount below is converted the
            // same way.
            String[] marketPriceStr = Utils.marketUintAutoForTarget(valueS, selectNumberRate, listBean.getVolume_USD());
            listBeanNew.setVolume_USD(Utils.toPrecision(Double.valueOf(marketPriceStr[0]), 4) + marketPriceStr[1]);
        } catch (Exception e) {
            listBeanNew.setVolume_USD("--");
        }
        listBeanNew.setVolumDoll(RateUtils.rate(NUMBER_RATE));
        // Copies the chosen period's values into the raw row's *_1d and volume fields, so the code
        // below reads the same fields for every period. This changes listBean itself, not only the
        // returned copy.
        if (MainApplication.globalVolumeTpye == 0) {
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
        } else {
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
                // Reported daily values already sit in the *_1d fields, so only the volume is
                // switched here.
                case 2:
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
        // Reconverts the volume from the period's value when Utils.isNull says one is present,
        // overwriting the first pass.
        if (!Utils.isNull(listBean.getVolume_USD())) {
            String valueS = "1.0";
            String[] marketPriceStr = Utils.marketUintAutoForTarget(valueS, selectNumberRate, listBean.getVolume_USD());
            listBeanNew.setVolume_USD(Utils.toPrecision(Double.valueOf(marketPriceStr[0]), 4) + marketPriceStr[1]);
        }
        //流入
        if (listBean.getInflow_1d() != null && !listBean.getInflow_1d().equals("")) {
            String valueS = "1.0";
            String[] marketPriceStr = Utils.marketUintAutoForTarget(valueS, selectNumberRate, listBean.getInflow_1d());
            listBeanNew.setInflow_1d(Utils.toPrecision(Double.valueOf(marketPriceStr[0]), 4) + marketPriceStr[1]);
        }
        //流出
        if (listBean.getOutflow_1d() != null && !listBean.getOutflow_1d().equals("")) {
            String valueS = "1.0";
            String[] marketPriceStr = Utils.marketUintAutoForTarget(valueS, selectNumberRate, listBean.getOutflow_1d());
            listBeanNew.setOutflow_1d(Utils.toPrecision(Double.valueOf(marketPriceStr[0]), 4) + marketPriceStr[1]);
        }
        // Joins the converted inflow and outflow with "/" for a single column.
        listBeanNew.setTvFlowInOut(listBeanNew.getInflow_1d() + "/" + listBeanNew.getOutflow_1d());
        //净流入
        if (listBean.getNetflow_1d() != null && !listBean.getNetflow_1d().equals("")) {
            String valueS = "1.0";
            String[] marketPriceStr = Utils.marketUintAutoForTarget(valueS, selectNumberRate, listBean.getNetflow_1d());
            listBeanNew.setNetflow_1d(Utils.toPrecision(Double.valueOf(marketPriceStr[0]), 4) + marketPriceStr[1]);
            // Colour follows the sign of the converted net flow: above 0 uses the up colour, and 0
            // or below uses the down colour. A missing or empty net flow gets the secondary text
            // colour instead.
            if (Double.valueOf(marketPriceStr[0]) > 0) {
                listBeanNew.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
            } else {
                listBeanNew.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
            }
        } else
            listBeanNew.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));
        listBeanNew.setTvNetflow(listBeanNew.getNetflow_1d());
        // Pads ranks 1 to 9 to two digits: 7 becomes "07", while 12 stays "12".
        listBeanNew.setTvRank(i > 9 ? (i + "") : ("0" + i));
        // The Chinese name is used only under the zh language and only when it is non-empty; every
        // other case uses display_name.
        if (MainApplication.getLanguage().equals("zh")) {
            if (listBean.getZhName() != null && !listBean.getZhName().equals("")) {
                listBeanNew.setDisplay_name(listBean.getZhName());
            } else
                listBeanNew.setDisplay_name(listBean.getDisplay_name());
        } else
            listBeanNew.setDisplay_name(listBean.getDisplay_name());
        listBeanNew.setName(listBean.getName());
        listBeanNew.setSymbol(listBean.getSymbol());
        listBeanNew.setDataCenter_name(listBean.getDataCenter_name());
        // id is set from the name, not from _id; _id is copied separately, and it is what the tap
        // handler passes to the detail screen.
        listBeanNew.setId(listBean.getName());
        listBeanNew.set_id(listBean.get_id());
        listBeanNew.setImgUrl(listBean.getImgUrl());
        return listBeanNew;
    }

    /**
     * Sets selectNumberRate for a currency code from CurrencyRateDao. If reading it throws, for
     * instance on a null record, the MainApplication rate map is used when it has entries;
     * otherwise the previous rate stays.
     */
    @Override
    public void getTargetRate(String rate) {
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(rate);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0)
                selectNumberRate = MainApplication.getMapRateList().get(rate);
        }
    }


    /**
     * Re-renders every cached raw row in the current currency, ranked again from 1, without a
     * network request. This picks up a currency chosen while the fragment was not showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        int i = 1;
        dataList.clear();
        for (ExchangeFlow.ListBean tib : exchangeFlowDataList) {
            ExchangeFlow.ListBean tb = ATHPrice(tib, i);
            dataList.add(tb);
            i++;
        }
        athAdapter.clearData();
        athAdapter.addAllData(dataList);
        athAdapter.notifyDataSetChanged();
        // Shows the grey icon for the current global currency beside the volume header.
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        athAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the top and starts the refresh header, which runs the onRefresh listener set in
     * initData and reloads page 0.
     */
    @Override
    public void refresh() {
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Undoes the EventBus registration and the view binding made in onCreateView, so event
     * handlers stop running before the fields are nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Handles every bound click by view id. Period buttons restyle the selection, set
     * netFlowTimeType, then reuse the net-flow branch to reload; the net-flow header toggles the
     * sort direction.
     */
    @OnClick({R.id.tv_minute30,R.id.tv_onehour,R.id.tv_oneday,R.id.tv_sevendays,R.id.ll_netflow,R.id.ll_turnover,R.id.ivHint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute30:
                // The old selection gets the unselected style (secondary colour, normal weight,
                // 12dp) before the new one gets the selected style (main colour, bold, 13dp).
                // Clicking the same button again restyles one view twice and it ends up selected.
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(),R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tvMinute30.setTextColor(AttrUtils.getValue(getContext(),R.attr.mainSelectConditionTextColor));
                tvMinute30.setTypeface(Typeface.DEFAULT_BOLD);
                tvMinute30.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvLastSelectTimeSetting=tvMinute30;
                netFlowTimeLimit = "netflow_30m";
                netFlowTimeType = 0;
                // sortCode 0 sends the ll_netflow branch to its else case, so a period change
                // reloads sorted descending: sortCode 2, desc -1, down icon.
                sortCode = 0;
                onViewClicked(llNetflow);
                break;
            case R.id.tv_onehour:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(),R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tvOnehour.setTextColor(AttrUtils.getValue(getContext(),R.attr.mainSelectConditionTextColor));
                tvOnehour.setTypeface(Typeface.DEFAULT_BOLD);
                tvOnehour.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvLastSelectTimeSetting=tvOnehour;
                netFlowTimeLimit = "netflow_1h";
                netFlowTimeType = 1;
                sortCode = 0;
                onViewClicked(llNetflow);
                break;
            case R.id.tv_oneday:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(),R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tvOneday.setTextColor(AttrUtils.getValue(getContext(),R.attr.mainSelectConditionTextColor));
                tvOneday.setTypeface(Typeface.DEFAULT_BOLD);
                tvOneday.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvLastSelectTimeSetting=tvOneday;
                netFlowTimeLimit = "netflow_1d";
                netFlowTimeType = 2;
                sortCode = 0;
                onViewClicked(llNetflow);
                break;
            case R.id.tv_sevendays:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(),R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tvSevendays.setTextColor(AttrUtils.getValue(getContext(),R.attr.mainSelectConditionTextColor));
                tvSevendays.setTypeface(Typeface.DEFAULT_BOLD);
                tvSevendays.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvLastSelectTimeSetting=tvSevendays;
                netFlowTimeLimit = "netflow_1w";
                netFlowTimeType = 3;
                sortCode = 0;
                onViewClicked(llNetflow);
                break;
            case R.id.ll_netflow:
                // Resets to the neutral sort icon; the branch below then replaces it with the up
                // or down icon.
                ivNetinflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // Toggle rule: from 2 (descending) to 1 (ascending, desc 1); from 1 or 0 to 2
                // (descending, desc -1). In both cases the list reloads from page 0.
                if (sortCode == 2) {
                    sortCode = 1;
                    desc = 1;
                    ivNetinflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    desc = -1;
                    ivNetinflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.ll_turnover:
                showSelectVolumePopupWindow();
                break;
            case R.id.ivHint:
                // The help dialog explains estimated volume whichever mode is selected.
                HelpHintDialogView helpHintDialogView = new HelpHintDialogView(getContext(), getResources().getString(R.string.Estimated_turnover), HelpHintDialogView.Estimated_turnover_24_Hint_Content);
                helpHintDialogView.show();
                break;
        }
    }




    //弹出交易额选择
    private void showSelectVolumePopupWindow() {
        // Shows the estimated or reported volume chooser anchored at llTurnover, sized in height
        // from that view to the bottom of the window.
        CommonPopupWindow confirmPop = new CommonPopupWindow(getContext(), R.layout.app_popupwindow_quotesexchangeall_volume, TableLayout.LayoutParams.MATCH_PARENT, ViewUtils.getHeightToWindowBotton(llTurnover, getActivity()), 1.0f) {
            @Override
            protected void initView() {
                View view = getContentView();
                // A tap on the popup content outside the two options dismisses it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                TextView tvEstimated = (TextView) view.findViewById(R.id.tv_Estimated);
                tvEstimated.setText(getResources().getString(R.string.Estimated_turnover));
                TextView tvReport = (TextView) view.findViewById(R.id.tv_Report);
                tvReport.setText(getResources().getString(R.string.Report_turnover));
                // The current mode is drawn in the third colour and the other option in the
                // secondary colour.
                if (MainApplication.globalVolumeTpye == 0) {
                    tvEstimated.setTextColor(AttrUtils.getValue(getContext(), R.attr.activityThirdColor));
                    tvReport.setTextColor(AttrUtils.getValue(getContext(), R.attr.activitySecondaryColor));
                } else {
                    tvEstimated.setTextColor(AttrUtils.getValue(getContext(), R.attr.activitySecondaryColor));
                    tvReport.setTextColor(AttrUtils.getValue(getContext(), R.attr.activityThirdColor));
                }
                //预估
                tvEstimated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a mode sets the global and saves it under "globalVolumeTpye".
                        // It then posts GlobalVolumeTypeMessageEvent to every registered
                        // subscriber, this fragment included, closes the popup and reloads page 0.
                        MainApplication.globalVolumeTpye = 0;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(getResources().getString(R.string.Estimated_turnover));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }
                });
                //上报
                tvReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.globalVolumeTpye = 1;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(getResources().getString(R.string.Report_turnover));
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
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(384);
        confirmPop.showBashOfAnchor(llTurnover, layoutGravity, 0, 0);
    }

    //交易额类型更换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeTypeChange(GlobalVolumeTypeMessageEvent globalVolumeTypeMessageEvent) {
        // Runs on the main thread for each volume-mode event, whatever posted it; it relabels the
        // header for the current mode and reloads page 0 in that mode.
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

    //自选发生改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalExchange(OptionalExchangeMessageEvent optionalExchangeMessageEvent) {
        // A watchlist change reloads from page 0, so the rows and ranks match the new set.
        isCoinRefresh = true;
        page = 0;
        initInternet();
    }

}
