/*
 * Shows a paged list of coins' net, in and out capital flow for a chosen time window, sorted by a
 * column the user toggles. onCreateView binds the views, resets state in initData, applies
 * arguments, then issues the first request. Every reload (pull, load-more, sort header, time
 * label, rate event) sets page, sortType, orderBy and isCoinRefresh, then calls initInternet.
 * Answers pass a generation check, then go to getMarketTickerOnNext, which formats each bean with
 * netFlowTimeType and selectNumberRate and replaces or appends the adapter rows. The server's
 * beans are also kept so onResume can reformat them for a new rate without a request.
 */
package cc.block.one.fragment.coin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.optional.OptionalFlowAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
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

public class MarketFlowFragment extends BaseFragment implements View.OnClickListener , ViewRefreshInterface {

    /**
     * NUMBER_RATE is static, so every instance shares it; selectNumberRate belongs to each
     * instance. initData resets them so a new fragment does not inherit another one's rate.
     */
    private Double selectNumberRate = 1.0;
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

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
     * Shared response handler built in initData; initInternet wraps it once per request. It must
     * exist before the first initInternet call, which is why onCreateView runs initData first.
     */
    private SubscriberOnNextListener getMarketTickerOnNext;
    /**
     * Holds the server's beans, not the formatted copies, so onResume can format them again for a
     * new rate. It is cleared on each refresh answer and appended on each load-more answer.
     */
    private List<ExchangeFlow.ListBean> exchangeFlowdataList = new ArrayList<>();//已加载的原始数据

    /**
     * Sent as the request's size. An argument "size" other than -1 replaces the default of 20.
     */
    private int size = 20;//显示的条数
    /**
     * Page sent with each request. Any refresh sets it to 0 and each load-more adds one. A failed
     * load-more steps it back by one, so the next pull asks for the same page again.
     */
    private int page = 0;
    /**
     * 1 means ascending; the value is sent to the server as text.
     */
    private int orderBy = -1;//排序规则默认降序

    /**
     * Server sort key. It is always one of the three keys below for the current window, chosen by
     * the last sort header or time-label tap.
     */
    String sortType = "netflow_1d";
    String netFlowsortType = "netflow_1d";
    String inFlowsortType = "inflow_1d";
    String outFlowsortType = "outflow_1d";

    /**
     * 0 = 30 minutes, 1 = 1 hour, 2 = 24 hours, 3 = 7 days; format uses it to pick which of the
     * bean's flow fields to show.
     */
    int netFlowTimeType = 2;//默认24小时
    /**
     * Read by the shared response handler. Because another action can change it while a request is
     * in flight, initInternet restores the value captured for each request before passing that
     * request's answer on.
     */
    private boolean isCoinRefresh = true;//是否是刷新
    /**
     * Raised on every refresh-type request; answers tagged with an older value are ignored.
     * Load-more requests reuse the current value, so a refresh started while a page is loading
     * discards that page's answer.
     */
    private int listGeneration = 0;

    /**
     * Label currently styled as selected. onViewClicked restyles it back to normal before styling
     * the new one, so it must never be null; initData points it at tvOneday to match
     * netFlowTimeType 2.
     */
    TextView tvLastSelectTimeSetting;


    UpDownColor upDownColor = new UpDownColor();

    /**
     * Passed as the last argument of getCoinFlow. Only initData assigns it, and only to empty.
     */
    private String topNum = "";


    /**
     * Order matters. Views must be bound before initData reads them. initData must set defaults
     * and build the response handler before analysisIntent overrides size and listeners. The first
     * initInternet then uses the final size.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optionalfuns, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initData();
        analysisIntent();
        initInternet();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Applies optional arguments. "size" replaces the page size unless it is -1, the default when
     * the key is missing. A true "EnablePureScrollMode" turns that mode on. A false "ll_netflow",
     * "ll_in_flow" or "ll_out_flow" hides that column's sort icon and removes its click handler,
     * so the column can no longer be sorted.
     */
    private void analysisIntent() {
        Bundle bundle = getArguments();
        if (!Utils.isNull(bundle)) {
            if (!Utils.isNull(bundle.getInt("size", -1)) && bundle.getInt("size", -1) != -1) {
                size = bundle.getInt("size");
            }
            if (bundle.getBoolean("EnablePureScrollMode", false)) {
                refreshLayout.setEnablePureScrollMode(bundle.getBoolean("EnablePureScrollMode", false));
            }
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

        }
    }

    /**
     * Resets this instance's state and the shared rate to defaults, then wires the sort headers,
     * the list and pull-to-refresh. It must run after ButterKnife.bind because it reads the bound
     * views.
     */
    public void initData() {

        selectNumberRate = 1.0;
        size = 20;
        page = 0;
        orderBy = -1;//默认-1降序
        sortType = "netflow_1d";
        netFlowsortType = "netflow_1d";
        inFlowsortType = "inflow_1d";
        outFlowsortType = "outflow_1d";

        netFlowTimeType = 2;//默认24小时
        NUMBER_RATE = MainApplication.getGlobalRate();
        isCoinRefresh = true;

        topNum = "";
        // 6 marks net flow ascending. The first tap on the net header therefore moves to 5, net
        // flow descending.
        sortCode = 6;
        tvLastSelectTimeSetting = tvOneday;
        llInFlow.setOnClickListener(this);
        llOutFlow.setOnClickListener(this);
        llNetflow.setOnClickListener(this);

        OptionalFlowAdapter adapter = new OptionalFlowAdapter(getActivity());
        // Logs an analytics event with the tapped row's symbol. It reads the symbol from the
        // adapter's own list, so the position matches the displayed row.
        adapter.setOnClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                MobclickAgentUtils.onEvent(getContext(), "quotes_coin_capitalFlowsList", "coinName",
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().get(position).getSymbol());
            }
        });
        LinearLayoutManagerWrapper wrapper = new LinearLayoutManagerWrapper(getActivity());
        wrapper.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(wrapper);
        recycleview.setAdapter(adapter);


        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60f);//Header标准高度（显示下拉高度>=标准高度 触发刷新）

        refreshLayout.setFooterHeight(60f);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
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
        refreshLayout.setDisableContentWhenLoading(false);//是否在上拉加载的时候禁止列表的操作


        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        // Pull-down resets to page 0 and marks the request as replacing. finishRefresh(800) closes
        // the header after a delay whatever the answer is, and onNext closes it again when data
        // arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();

            }
        });
        // Pull-up asks for the next page and marks the request as appending. finishLoadMore(800)
        // closes the footer even if no answer comes.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                isCoinRefresh = false;
                page++;
                initInternet();

            }
        });

        // One handler serves refresh, load-more, sort and tab requests. isCoinRefresh, as set by
        // the request being answered, decides whether the rows replace the list or are appended.
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {

            @Override
            public void onNext(HttpResponse<ExchangeFlow> tickerHttpResponse) {
                // Each server bean becomes a new display bean. A bean whose formatting throws is
                // skipped, so the adapter can hold fewer rows than the server sent.
                List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
                if (tickerHttpResponse.getCode() == 0 && tickerHttpResponse.getData().getList().size() > 0) {
                    for (ExchangeFlow.ListBean listbean : tickerHttpResponse.getData().getList()) {
                        try {
                            dataList.add(format(listbean));
                        } catch (Exception e) {
                        }
                    }

                    // A refresh answer replaces all rows and the kept beans; a load-more answer
                    // appends to both.
                    if (isCoinRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(dataList);
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishRefresh();

                    } else {

                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(dataList);
                        // Insert start is the new size minus the added count. Example: 20 rows on
                        // screen and 20 new ones gives size 40, so rows 20 to 39 are announced.
                        recycleview.getAdapter().notifyItemRangeInserted(((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().size() - dataList.size(), dataList.size());

                        refreshLayout.finishLoadMore();

                    }


                    // Runs after the branch above, so on a refresh the kept list is first cleared
                    // and then holds exactly this page.
                    exchangeFlowdataList.addAll(tickerHttpResponse.getData().getList());
                } else {
                    // Error code or empty page. A refresh empties the list; an empty load-more
                    // changes nothing and leaves page advanced.
                    if (isCoinRefresh) {
                        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
                        exchangeFlowdataList.clear();
                        recycleview.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("", "");
                // Only load-more steps the page back. Example: a failed request for page 3 leaves
                // page at 2, so the next pull asks for 3 again. A failed refresh keeps the rows
                // already shown.
                if (!isCoinRefresh) page--;
            }
        };

    }


    /**
     * Logs an analytics event, then sends one getCoinFlow request built from the current page,
     * size, sortType, orderBy and topNum.
     */
    public void initInternet() {

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "FUNS");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        if (isCoinRefresh) {
            listGeneration++;
        }
        // Both values are captured per request because other actions overwrite the fields while
        // the request is in flight. Example: a refresh takes generation 1, a load-more stays at 1,
        // then a sort tap takes 2; answers to the first two are then dropped.
        final int generation = listGeneration;
        final boolean refresh = isCoinRefresh;
        BlockccSubscriber subscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> response) {
                if (generation != listGeneration) {
                    return;
                }
                isCoinRefresh = refresh;
                getMarketTickerOnNext.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                if (generation != listGeneration) {
                    return;
                }
                isCoinRefresh = refresh;
                getMarketTickerOnNext.onError(e);
            }
        });
        // Numbers are sent as strings; the empty argument is constant here.
        HttpMethodsBlockCC.getInstance().getCoinFlow(subscriber, "" + page, "" + size, sortType, "" + orderBy, "", topNum);

    }

    /**
     * Builds a new display bean from a server bean. It copies the chosen window's flows into the
     * bean's _1d fields, converts each flow with selectNumberRate through
     * Utils.marketUintForTarget and shows the two returned parts joined. A joined result of
     * exactly "0" shows as "--", and a null or empty flow leaves that field unset.
     */
    public ExchangeFlow.ListBean format(ExchangeFlow.ListBean listbean) {

        // Falls back to USD when checkRate rejects the shared rate. Since the field is static, the
        // fallback applies to every instance.
        if (!Utils.checkRate(NUMBER_RATE))
            NUMBER_RATE = "USD";

        ExchangeFlow.ListBean resultListbean = new ExchangeFlow.ListBean();

        resultListbean.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        resultListbean.setImgUrl(listbean.getImgUrl());

        //赋值流入流出
        switch (netFlowTimeType) {
            // The chosen window's values are written into the input bean's _1d fields in place, so
            // the code below always reads _1d; case 2 already holds 24-hour data. The input bean
            // is the same object held in exchangeFlowdataList.
            case 0:
                listbean.setNetflow_1d(listbean.getNetflow_30m());
                listbean.setInflow_1d(listbean.getInflow_30m());
                listbean.setOutflow_1d(listbean.getOutflow_30m());
                break;
            case 1:
                listbean.setNetflow_1d(listbean.getNetflow_1h());
                listbean.setInflow_1d(listbean.getInflow_1h());
                listbean.setOutflow_1d(listbean.getOutflow_1h());

                break;
            case 2:
                listbean.setNetflow_1d(listbean.getNetflow_1d());
                listbean.setInflow_1d(listbean.getInflow_1d());
                listbean.setOutflow_1d(listbean.getOutflow_1d());

                break;
            case 3:
                listbean.setNetflow_1d(listbean.getNetflow_1w());
                listbean.setInflow_1d(listbean.getInflow_1w());
                listbean.setOutflow_1d(listbean.getOutflow_1w());

                break;
        }
        //计算流入流出
        if (listbean.getInflow_1d() != null && !listbean.getInflow_1d().equals("")) {
            // The first argument is a fixed "1.0" and the second is the selected currency's rate.
            // Only the first two entries of the returned array are shown, joined together.
            String[] marketUnit = Utils.marketUintForTarget("1.0", selectNumberRate, listbean.getInflow_1d(), 4);
            resultListbean.setInflow_1d(marketUnit[0] + marketUnit[1]);
            if (resultListbean.getInflow_1d().equals("0"))
                resultListbean.setInflow_1d("--");

        }
        if (listbean.getOutflow_1d() != null && !listbean.getOutflow_1d().equals("")) {
            String[] marketUnit = Utils.marketUintForTarget("1.0", selectNumberRate, listbean.getOutflow_1d(), 4);
            resultListbean.setOutflow_1d(marketUnit[0] + marketUnit[1]);
            if (resultListbean.getOutflow_1d().equals("0"))
                resultListbean.setOutflow_1d("--");

        }
        if (listbean.getNetflow_1d() != null && !listbean.getNetflow_1d().equals("")) {
            String[] marketUnit = Utils.marketUintForTarget("1.0", selectNumberRate, listbean.getNetflow_1d(), 4);
            resultListbean.setNetflow_1d(marketUnit[0] + marketUnit[1]);
            if (resultListbean.getNetflow_1d().equals("0"))
                resultListbean.setNetflow_1d("--");
        }

        resultListbean.setSymbol(listbean.getSymbol());

        // Under Chinese the localized name is used when present; every other language, or a
        // missing localized name, uses the plain name.
        if (MainApplication.getLanguage().equals("zh")) {
            if (listbean.getZhName() != null && !listbean.getZhName().equals("")) {
                resultListbean.setName(listbean.getZhName());
            } else {
                resultListbean.setName(listbean.getName());
            }
        } else {
            resultListbean.setName(listbean.getName());
        }
        resultListbean.setExchange_display_name(listbean.getExchange_display_name());
        resultListbean.setId(listbean.getId());
        resultListbean.set_id(listbean.get_id());
        resultListbean.setType(listbean.getType());
        resultListbean.setCoin_img(listbean.getCoin_img());
        return resultListbean;
    }


    /**
     * Which header sort is active: 5/6 are net flow descending/ascending, 1/2 are inflow and 3/4
     * are outflow. Time labels set 0 just before getDataByTime replaces it with 5.
     */
    int sortCode = 6;

    /**
     * A second tap on the same header flips descending (orderBy -1, odd code) to ascending
     * (orderBy 1, even code); a tap on any other header starts descending. Example: with inflow
     * descending (1), tapping net gives 5, and tapping net again gives 6. All three icons are
     * reset first, so only the active column shows an arrow, and every tap reloads page 0,
     * replacing the list.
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
     * Picks up a rate change made while the fragment was paused. It reads the global rate and its
     * number, reformats the kept server beans without a network call and repaints the rate icons.
     */
    @Override
    public void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);

        List<ExchangeFlow.ListBean> dataList = new ArrayList<>();

        for (ExchangeFlow.ListBean listbean : exchangeFlowdataList) {
            try {
                dataList.add(format(listbean));
            } catch (Exception e) {
            }
        }
        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().clear();
        ((OptionalFlowAdapter) recycleview.getAdapter()).getDataList().addAll(dataList);
        recycleview.getAdapter().notifyDataSetChanged();

        ivRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivInRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivNetRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));


        recycleview.getAdapter().notifyDataSetChanged();

    }

    /**
     * 根据币种查询本地汇率
     *
     * @param changeRate
     */
    @Override
    public void getTargetRate(String changeRate) {
        CurrencyRate currency = CurrencyRateDao.getInstance().getCurrencyRate(changeRate);
        try {
            selectNumberRate = currency.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(changeRate);
            }
        }
    }

    /**
     * Scrolls to the top, then starts the header refresh, which runs the onRefresh listener set in
     * initData.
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
     * Undoes onCreateView. It unregisters from EventBus so onRateChange stops firing, then clears
     * the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Time-label tap. It styles the previous label as normal (12dp, regular) and this one as
     * selected (13dp, bold), points the three sort keys at the chosen window and sets
     * netFlowTimeType for format. getDataByTime then reloads the list sorted by net flow,
     * descending.
     */
    @OnClick({R.id.tv_minute30, R.id.tv_onehour, R.id.tv_oneday, R.id.tv_sevendays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute30:

                //设置上一个的时间样式
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                //这次该控件的样式
                tvMinute30.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvMinute30.setTypeface(Typeface.DEFAULT_BOLD);
                tvMinute30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                //记录这次的控件
                tvLastSelectTimeSetting = tvMinute30;

                //根据时间请求数据
                inFlowsortType = "inflow_30m";
                outFlowsortType = "outflow_30m";
                netFlowsortType = "netflow_30m";

                netFlowTimeType = 0;//30m
                sortCode = 0;
                getDataByTime();

                break;
            case R.id.tv_onehour:
                //设置上一个的时间样式
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                //这次该控件的样式
                tvOnehour.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOnehour.setTypeface(Typeface.DEFAULT_BOLD);
                tvOnehour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                //记录这次的控件
                tvLastSelectTimeSetting = tvOnehour;
                //根据时间请求数据
                inFlowsortType = "inflow_1h";
                outFlowsortType = "outflow_1h";
                netFlowsortType = "netflow_1h";

                netFlowTimeType = 1;//1h
                sortCode = 0;
                getDataByTime();

                break;
            case R.id.tv_oneday:
                //设置上一个的时间样式
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                //这次该控件的样式
                tvOneday.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOneday.setTypeface(Typeface.DEFAULT_BOLD);
                tvOneday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                //记录这次的控件
                tvLastSelectTimeSetting = tvOneday;
                //根据时间请求数据
                inFlowsortType = "inflow_1d";
                outFlowsortType = "outflow_1d";
                netFlowsortType = "netflow_1d";

                netFlowTimeType = 2;//24h
                sortCode = 0;
                getDataByTime();
                break;
            case R.id.tv_sevendays:
                //设置上一个的时间样式
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                //这次该控件的样式
                tvSevendays.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvSevendays.setTypeface(Typeface.DEFAULT_BOLD);
                tvSevendays.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                //记录这次的控件
                tvLastSelectTimeSetting = tvSevendays;
                //根据时间请求数据
                inFlowsortType = "inflow_1w";
                outFlowsortType = "outflow_1w";
                netFlowsortType = "netflow_1w";
                netFlowTimeType = 3;//一周内
                sortCode = 0;
                getDataByTime();

                break;
            default:
                break;
        }

    }

    //根据时间请求数据
    private void getDataByTime() {

        // Resets all sort arrows, then selects net flow descending (code 5) for the new window, so
        // the next tap on the net header turns it ascending. The request starts from page 0 and
        // replaces the list.
        ivInFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivOutFlow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));

        sortCode = 5;
        orderBy = -1;
        sortType = netFlowsortType;
        ivNetflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));

        isCoinRefresh = true;
        page = 0;
        initInternet();
    }

    /**
     * EventBus delivers this event on the main thread, so views can be changed directly. Unlike
     * onResume, it fetches page 0 again instead of reformatting the kept beans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent changeEvent) {
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);

        ivRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivInRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivNetRate.setImageResource(RateUtils.greyRate(NUMBER_RATE));

        isCoinRefresh = true;
        page = 0;
        initInternet();
    }

}
