/*
 * Shows a paged list of coin capital flows (inflow, outflow and net flow) fetched through
 * HttpMethodsBlockCC.getCoinFlow, and its three header columns switch the server-side sort.
 * onCreateView binds the views, then initData wires the adapter, the click listeners and the
 * response callback, analysisIntent applies the arguments, and initInternet sends the first
 * request. The callback formats each raw row through format into display strings scaled by
 * selectNumberRate, and it either replaces or appends the adapter's list. It also keeps the raw
 * rows in exchangeFlowdataList so that onResume can reformat them after the global currency
 * changes. When the isAutoFreshData argument is set, onResume starts a Timer that requests again
 * every 10 seconds, and onPause cancels it.
 */
package cc.block.one.fragment.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.optional.OptionalFlowAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageFlowFragment extends BaseFragment implements View.OnClickListener {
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

    TextView tvLastSelectTimeSetting;

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.view_getmore)
    View viewGetmore;
    /**
     * Read only once, in initData, so it must be set through setMoreOnClickListener before
     * onCreateView runs for the "get more" view to respond.
     */
    View.OnClickListener getMoreOnClickListener;//获取更多

    /**
     * Holds the unformatted rows from responses, in the same order as the adapter's formatted
     * rows, so onResume can rebuild the display strings without a network call.
     */
    private List<ExchangeFlow.ListBean> exchangeFlowdataList = new ArrayList<>();
    private SubscriberOnNextListener getMarketTickerOnNext;

    /**
     * Page size sent with each request; the "size" argument can replace it.
     */
    private int size = 20;
    /**
     * Page index sent with each request; every sort click resets it to 0.
     */
    private int page = 0;
    /**
     * Sort direction sent to the server, paired with the arrows: -1 shows SortIconDown and 1 shows
     * SortIconUp.
     */
    private int orderBy = -1;
    /**
     * Static, so every instance shares it. It is the multiplier format passes to
     * Utils.marketUintForTarget, and getTargetRate replaces it.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Static currency code, reread from MainApplication in onResume. format falls back to "USD"
     * when Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Sort key sent to the server; each column click sets it to one of the three keys below.
     */
    String sortType = "netflow_1d";
    String netFlowsortType = "netflow_1d";
    String inFlowsortType = "inflow_1d";
    String outFlowsortType = "outflow_1d";
    /**
     * Chooses which time window format copies into the *_1d fields: 0 is 30 minutes, 1 is one
     * hour, 2 is one day and 3 is one week.
     */
    int netFlowTimeType = 2;

    /**
     * When true, the next response replaces the list; when false, it is appended.
     */
    private boolean isCoinRefresh = true;
    private boolean isAutoFreshData = false;
    Timer autoRefreshTimer;
    UpDownColor upDownColor = new UpDownColor();

    /**
     * Sent as the last request parameter.
     */
    private String topNum = "";

    /**
     * Each column toggles between its own pair of codes. Starting from 6, a net-flow click sets 5
     * (orderBy -1, down arrow), and a second click sets 6 (orderBy 1, up arrow). Clicking inflow
     * while at 5 sets 1, because 1 is not the current code.
     */
    int sortCode = 6;//1/2 流入降序/升序，3/4 流出降序/升序，5/6 净流降序/升序

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run before analysisIntent, because analysisIntent removes click listeners
        // that initData attached. initInternet runs last because it needs the callback built in
        // initData and any size read from the arguments.
        View view = inflater.inflate(R.layout.app_fragment_homepage_flow, container, false);
        ButterKnife.bind(this, view);

        initData();
        analysisIntent();
        initInternet();

        return view;
    }


    private void analysisIntent() {
        if (!Utils.isNull(getArguments())) {
            Bundle bundle = getArguments();
            // getInt returns -1 when "size" is absent, which keeps the default of 20.
            if (!Utils.isNull(bundle.getInt("size", -1))) {
                if (bundle.getInt("size", -1) != -1) {
                    size = bundle.getInt("size");
                }
            }
            // Each flag defaults to true. Passing false hides that column's arrow and detaches its
            // click listener, so the column can no longer change the sort.
            if (!bundle.getBoolean("ll_netflow", true)) {
                ivNetflow.setVisibility(View.GONE);
                llNetflow.setOnClickListener(null);
            }
            if (!bundle.getBoolean("ll_in_flow", true)) {
                ivInFlow.setVisibility(View.GONE);
                llInFlow.setOnClickListener(null);
            }
            if (!bundle.getBoolean("ll_out_flow", true)) {
                ivOutFlow.setVisibility(View.GONE);
                llOutFlow.setOnClickListener(null);
            }
            // Stored here so that onResume, which runs after onCreateView, knows whether to start
            // the timer.
            isAutoFreshData = bundle.getBoolean("isAutoFreshData", false);
        }

    }

    public void initData() {
        // Attaches the listener only if setMoreOnClickListener was called earlier; otherwise the
        // view has no listener.
        if (!Utils.isNull(getMoreOnClickListener)) {
            viewGetmore.setOnClickListener(getMoreOnClickListener);
        }

        llInFlow.setOnClickListener(this);
        llOutFlow.setOnClickListener(this);
        llNetflow.setOnClickListener(this);
        // A new adapter is created for each view. The callback and onResume reach it through
        // recycleview.getAdapter() and cast it back to OptionalFlowAdapter.
        OptionalFlowAdapter adapter = new OptionalFlowAdapter(getActivity());
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(adapter);
        // Item clicks only record an analytics event.
        adapter.setOnClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                //埋点
                MobclickAgentUtils.onEvent(getContext(), "home_capitalFlowsList_coinCilck");

            }
        });
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> exchangeFlowHttpResponse) {
                // A response can arrive after onDestroyView has unbound the views, and this check
                // returns before any adapter access.
                if (recycleview == null) {
                    return;
                }
                List<ExchangeFlow.ListBean> formatList = new ArrayList<>();
                // Rows are used only when the code is 0 and the list is non-empty; anything else
                // goes to the else branch.
                if (exchangeFlowHttpResponse.getCode() == 0 && exchangeFlowHttpResponse.getData().getList().size() > 0) {
                    for (ExchangeFlow.ListBean tickerDao : exchangeFlowHttpResponse.getData().getList()) {
                        // A row that throws while formatting is dropped silently, so the rest of
                        // the page still shows.
                        try {
                            ExchangeFlow.ListBean listBean = format(tickerDao);
                            formatList.add(listBean);
                        } catch (Exception e) {
                        }
                    }
                    // On a refresh, both the adapter list and the raw list are cleared before the
                    // new rows go in, so a sort change leaves only rows from the new order.
                    if (isCoinRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(formatList);
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                    } else {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(formatList);
                        // The insert starts at the new size minus the added count. For example, 20
                        // shown rows plus 20 new ones gives start 20 and count 20.
                        recycleview.getAdapter().notifyItemRangeInserted(((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().size() - formatList.size(), formatList.size());
                    }
                    // The raw response rows are stored rather than formatList, because onResume
                    // needs the numbers before scaling.
                    exchangeFlowdataList.addAll(exchangeFlowHttpResponse.getData().getList());

                } else {
                    // A failed or empty response on a refresh empties the list. When appending, it
                    // leaves the shown rows unchanged.
                    if (isCoinRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("", "");
            }
        };
    }

    /**
     * 网络访问
     */
    public void initInternet() {
        // Every sort click also passes through here, so the "concept_type" event is recorded with
        // each request, not only the first.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "FUNS");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        getCoinFlow();
    }

    private void getCoinFlow() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getMarketTickerOnNext);
        // Every value is sent as a string, using the current page, size, sortType and orderBy,
        // with an empty fifth argument. The auto-refresh timer also calls this, from its own
        // thread.
        HttpMethodsBlockCC.getInstance().getCoinFlow(subscriber, page + "", size + "", sortType, orderBy + "", "", topNum);
    }

    /**
     * Builds a new display bean from a raw row. The amounts become strings scaled by
     * selectNumberRate, and the name depends on the app language.
     */
    public ExchangeFlow.ListBean format(ExchangeFlow.ListBean tickerDao) {

        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        ExchangeFlow.ListBean listBean = new ExchangeFlow.ListBean();
        listBean.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        listBean.setImgUrl(tickerDao.getImgUrl());


        // 0: 30min, 1: 1h, 2: 1d, 3: 1w
        switch (netFlowTimeType) {
            case 0: {
                tickerDao.setNetflow_1d(tickerDao.getNetflow_30m());
                tickerDao.setInflow_1d(tickerDao.getInflow_30m());
                tickerDao.setOutflow_1d(tickerDao.getOutflow_30m());
            }
            break;

            case 1: {
                tickerDao.setNetflow_1d(tickerDao.getNetflow_1h());
                tickerDao.setInflow_1d(tickerDao.getInflow_1h());
                tickerDao.setOutflow_1d(tickerDao.getOutflow_1h());
            }
            break;
            case 2: {
                tickerDao.setNetflow_1d(tickerDao.getNetflow_1d());
                tickerDao.setInflow_1d(tickerDao.getInflow_1d());
                tickerDao.setOutflow_1d(tickerDao.getOutflow_1d());
            }
            break;

            case 3: {
                tickerDao.setNetflow_1d(tickerDao.getNetflow_1w());
                tickerDao.setInflow_1d(tickerDao.getInflow_1w());
                tickerDao.setOutflow_1d(tickerDao.getOutflow_1w());
            }
            break;
        }


        // Each non-empty amount goes through Utils.marketUintForTarget, and the two returned
        // strings are joined. A result of exactly "0" is shown as "--", and a null or empty amount
        // leaves the field unset.
        if (tickerDao.getInflow_1d() != null && !tickerDao.getInflow_1d().equals("")) {
            String[] strings = Utils.marketUintForTarget("1.0", selectNumberRate, tickerDao.getInflow_1d(), 4);
            listBean.setInflow_1d(strings[0] + strings[1]);
            if (listBean.getInflow_1d().equals("0")) {
                listBean.setInflow_1d("--");
            }
        }
        if (tickerDao.getOutflow_1d() != null && !tickerDao.getOutflow_1d().equals("")) {
            String[] strings = Utils.marketUintForTarget("1.0", selectNumberRate, tickerDao.getOutflow_1d(), 4);
            listBean.setOutflow_1d(strings[0] + strings[1]);
            if (listBean.getOutflow_1d().equals("0")) {
                listBean.setOutflow_1d("--");
            }
        }
        if (tickerDao.getNetflow_1d() != null && !tickerDao.getNetflow_1d().equals("")) {
            String[] strings = Utils.marketUintForTarget("1.0", selectNumberRate, tickerDao.getNetflow_1d(), 4);
            listBean.setNetflow_1d(strings[0] + strings[1]);
            if (listBean.getNetflow_1d().equals("0")) {
                listBean.setNetflow_1d("--");
            }
        }
        listBean.setSymbol(tickerDao.getSymbol());
        // With the language set to "zh", the Chinese name is used when present, and the plain name
        // otherwise.
        if (MainApplication.getLanguage().equals("zh")) {
            if (tickerDao.getZhName() == null || tickerDao.getZhName().equals("")) {
                listBean.setName(tickerDao.getName());
            } else {
                listBean.setName(tickerDao.getZhName());
            }
        } else {
            listBean.setName(tickerDao.getName());
        }
        listBean.setExchange_display_name(tickerDao.getExchange_display_name());
        listBean.setId(tickerDao.getId());
        listBean.set_id(tickerDao.get_id());
        listBean.setType(tickerDao.getType());
        listBean.setCoin_img(tickerDao.getCoin_img());
        return listBean;

    }


    @Override
    public void onClick(View view) {
        // Each column resets all three arrows to the neutral icon, then toggles its own pair of
        // sortCode values, sets orderBy, sortType and its arrow, and finally reloads from page 0
        // in replace mode.
        switch (view.getId()) {
            case R.id.ll_netflow: {

                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));

                if (sortCode == 5) {
                    {
                        sortCode = 6;
                        orderBy = 1;
                        sortType = netFlowsortType;
                        ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                    }
                } else {
                    {
                        sortCode = 5;
                        orderBy = -1;
                        sortType = netFlowsortType;
                        ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
                    }
                }
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
            break;
            case R.id.ll_in_flow: {

                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                if (sortCode == 1) {
                    {
                        sortCode = 2;
                        orderBy = 1;
                        sortType = inFlowsortType;
                        ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                    }
                } else {
                    {
                        sortCode = 1;
                        orderBy = -1;
                        sortType = inFlowsortType;
                        ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
                    }
                }

                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
            break;
            case R.id.ll_out_flow: {
                ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));


                if (sortCode == 3) {
                    {
                        sortCode = 4;
                        orderBy = 1;
                        sortType = outFlowsortType;
                        ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));

                    }
                } else {
                    {
                        sortCode = 3;
                        orderBy = -1;
                        sortType = outFlowsortType;
                        ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));

                    }

                }

                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置数字单位
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);

        List<ExchangeFlow.ListBean> formatList = new ArrayList<>();
        for (ExchangeFlow.ListBean tickerDao : exchangeFlowdataList) {
            ExchangeFlow.ListBean listBean = format(tickerDao);
            formatList.add(listBean);
        }
        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(formatList);

        recycleview.getAdapter().notifyDataSetChanged();

        // These header currency icons use the grey variant, while each row uses the blue one set
        // in format.
        ivRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivInRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivNetRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));

        recycleview.getAdapter().notifyDataSetChanged();
        // A new Timer is made on each resume, with its first run after 1 second and then every 10
        // seconds. onPause cancels it under the same flag, so timers do not pile up across
        // resumes.
        if (isAutoFreshData) {
            autoRefreshTimer = new Timer();
            TimerTask refreshTask = new TimerTask() {
                @Override
                public void run() {
                    getCoinFlow();
                }
            };
            autoRefreshTimer.schedule(refreshTask, 1000, 10 * 1000);
        }
    }

    @Override
    public void getTargetRate(String currencyName) {
        // The rate stored through CurrencyRateDao is preferred. If that lookup yields null,
        // getRate throws and the MainApplication map is tried instead. If neither has the
        // currency, selectNumberRate keeps its previous value.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(currencyName);
        try {

            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null) {
                if (MainApplication.getMapRateList().size() > 0 && MainApplication.getMapRateList().get(currencyName) != null) {
                    selectNumberRate = MainApplication.getMapRateList().get(currencyName);
                }
            }
        }
    }

    /**
     * A null argument is ignored, so a listener that is already set cannot be cleared through this
     * method.
     */
    public void setMoreOnClickListener(View.OnClickListener onClickListener) {
        if (!Utils.isNull(onClickListener)) {
            getMoreOnClickListener = onClickListener;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the Timer that onResume created under the same flag.
        if (isAutoFreshData) {
            autoRefreshTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the ViewBinder; the callback's recycleview check relies on
        // this.
        ButterKnife.unbind(this);
    }
}
