/*
 * Shows a pageable, sortable list of market quotes inside a pull-to-refresh RecyclerView.
 * onCreateView binds the views, resets the paging and sort state, wires the listeners and then
 * requests page 0. initInternet sends page, size, sort field and order to HttpMethodsBlockCC and
 * tags each call with a generation number so that superseded responses are dropped. Responses that
 * pass this check go to getMarketPlatformOnNext, which converts every item through CoinPrice using
 * the selected currency rate, then either replaces the adapter data (refresh) or appends to it
 * (load-more). The raw items are cached so that onResume can convert them again for a new currency
 * without a request, while a GlobalRateMessageEvent fetches page 0 again.
 */
package cc.block.one.fragment.coin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.MarketPlatformAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.Quotechange;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.UIHelper;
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

public class MarketPlatformFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.im_change_1d_triangle)
    ImageView image_rate;//涨跌幅图标
    @Bind(R.id.im_price_triangle)
    ImageView image_price;//价格图标
    @Bind(R.id.ll_rate)
    LinearLayout ll_rate;//点击涨跌幅事件
    @Bind(R.id.ll_price)
    LinearLayout ll_price; //点击价格事件
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tvrate)
    TextView tvrate;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency; //当前货币图标
    @Bind(R.id.im_volume_currency)
    ImageView imVolumeCurrency;  //当前货币图标
    @Bind(R.id.iam_volum)
    ImageView iamVolum;//市值排序升降图标
    @Bind(R.id.ll_volum)
    LinearLayout llVolum;//点击市值排序事件
    /**
     * Raw, unconverted items from each successful response since the last refresh. onResume
     * converts them again whenever it runs.
     */
    private List<Quotechange.ListBean> quoteChangeDataList = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance of this fragment and survives re-creation.
     * It is passed to Utils as the conversion multiplier. initData resets it to 1.0 and
     * getTargetRate overwrites it.
     */
    private static Double selectNumberRate = 1.0;//选择货币的汇率
    /**
     * Static currency code. CoinPrice replaces it with "USD" whenever Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();//货币种类
    MarketPlatformAdapter marketPlatformAdapter;
    /**
     * Items per page and the zero-based page index, both sent as strings.
     */
    private int size = 20;
    private int page = 0;
    /**
     * Sort order and sort field sent with each request. orderby "-1" goes with the down icon and
     * "1" with the up icon. select is one of "marketCap", "change1d" or "price".
     */
    String orderby = "-1";
    String select = "marketCap";
    String limitMarket = "0";
    /**
     * When true, the next accepted response replaces the list; when false, it is appended.
     */
    private boolean isCoinRefresh = true;
    /**
     * Per-column sort toggle state, one of "down", "up" or "default". The volume column starts as
     * "down", so its first click switches to ascending.
     */
    private String isCoinName = "down";
    private String isCoinRate = "default";
    private String isCoinPrice = "default";
    private SubscriberOnNextListener getMarketPlatformOnNext;
    private int recycleViewOldState = 0;
    /**
     * Incremented only when a refresh request is sent. A response is applied only while its
     * captured generation still equals this value.
     */
    private int refreshGeneration = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_marketplatform, container, false);
        // Binding must come before initView, which uses the bound fields right away.
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // initData must run before the request so that statics left by an earlier instance are
        // reset. initView must run before initInternet because it creates getMarketPlatformOnNext,
        // which the request callbacks call.
        initData();
        initView();
        initInternet();
        return view;
    }

    /**
     * Returns every paging, sort and currency field to its starting value, including the static
     * ones.
     */
    private void initData() {
        selectNumberRate = 1.0;//选择货币的汇率
        size = 20;
        page = 0;
        orderby = "-1";
        select = "marketCap";
        limitMarket = "0";
        NUMBER_RATE = MainApplication.getGlobalRate();//货币种类
        isCoinRefresh = true;
        isCoinName = "down";
        isCoinRate = "default";
        isCoinPrice = "default";
        recycleViewOldState = RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initInternet() {
        // An analytics event is logged on each request, whether it is a refresh or a load-more.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "MarketCap");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        // Load-more does not bump the generation. A refresh sent after a load-more therefore
        // invalidates that load-more's pending response as well.
        if (isCoinRefresh) {
            refreshGeneration++;
        }
        // These values are captured at send time because clicks, refreshes and load-mores can
        // change the fields before the response arrives.
        final int requestGeneration = refreshGeneration;
        final boolean refreshRequest = isCoinRefresh;
        final int requestPage = page;
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> marketPlatformHttpResponse) {
                // The response is dropped if the views are already unbound (refreshLayout becomes
                // null on unbind) or if a newer refresh has been sent since.
                if (refreshLayout == null || requestGeneration != refreshGeneration) {
                    return;
                }
                // The refresh flag is restored to this request's own kind before handling.
                // Example: a refresh is sent, then a load-more sets the flag to false; when the
                // refresh response arrives, its generation still matches and the flag is set back
                // to true, so the list is replaced rather than appended.
                isCoinRefresh = refreshRequest;
                getMarketPlatformOnNext.onNext(marketPlatformHttpResponse);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps the page back so that the next load-more asks for the
                // same page again. Example: page 2 fails, so page = min(page, 1) = 1, and the next
                // load-more requests 2 again. Math.min leaves a page that is already lower
                // untouched.
                if (!refreshRequest && requestGeneration == refreshGeneration) {
                    page = Math.min(page, requestPage - 1);
                }
                getMarketPlatformOnNext.onError(e);
            }
        });
        HttpMethodsBlockCC.getInstance().getMarketPlatform(blockccSubscriber, page + "", size + "", select, orderby);
    }

    public void initView() {

        // All three sort header rows are routed to onClick.
        ll_rate.setOnClickListener(this);//点击涨跌幅事件
        ll_price.setOnClickListener(this); //价格
        llVolum.setOnClickListener(this);
        marketPlatformAdapter = new MarketPlatformAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(marketPlatformAdapter);


        // Turns on both pull-down refresh and pull-up load-more, and keeps the list usable while
        // either is running.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false); //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false); //是否在加载的时候禁止列表的操作

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The header is closed after 800 ms whether or not the response has arrived. The
                // success path also closes it.
                refreshlayout.finishRefresh(800);

                isCoinRefresh = true;
                // A refresh always starts again at page 0.
                page = 0;
                initInternet();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The page is advanced before the request is sent; initInternet's error handler
                // steps it back if the request fails.
                refreshlayout.finishLoadMore(800);
                isCoinRefresh = false;
                page = page + 1;

                initInternet();

            }
        });

        // Handles the responses that initInternet has already accepted, reading isCoinRefresh to
        // choose between replacing and appending.
        getMarketPlatformOnNext = new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> marketPlatformHttpResponse) {
                // Only code 0 changes the list. Other codes, and errors (onError only steps a
                // load-more's page back), leave the list and cache as they were.
                if (marketPlatformHttpResponse.getCode() == 0) {
                    List<Quotechange.ListBean> quotechangeRefreshList = new ArrayList<>();
                    quotechangeRefreshList.clear();
                    List<Quotechange.ListBean> quotechangeList = marketPlatformHttpResponse.getData().getList();
                    // Each item is converted into a new display bean for the current currency.
                    for (Quotechange.ListBean listBean : quotechangeList) {
                        Quotechange.ListBean quotechange = CoinPrice(listBean);
                        quotechangeRefreshList.add(quotechange);
                    }

                    // A refresh replaces the adapter data and empties the raw cache before it is
                    // refilled below.
                    if (isCoinRefresh) {
                        marketPlatformAdapter.clearData();
                        marketPlatformAdapter.addAllData(quotechangeRefreshList);
                        marketPlatformAdapter.notifyDataSetChanged();
                        quoteChangeDataList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        marketPlatformAdapter.addAllData(quotechangeRefreshList);
                        // The inserted range starts at the new total minus the batch size.
                        // Example: 20 rows plus a batch of 20 gives 40, so 20 rows are inserted at
                        // position 20.
                        marketPlatformAdapter.notifyItemRangeInserted(marketPlatformAdapter.getDataList().size() - quotechangeRefreshList.size(), quotechangeRefreshList.size());
                    }
                    // The raw items, not the converted ones, are cached so that they can be
                    // converted again later with a different rate.
                    quoteChangeDataList.addAll(marketPlatformHttpResponse.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };


        marketPlatformAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemSpecialClick(View view, int position, int state) {

            }
        });
        // Taps are detected through RecyclerItemClickListener. Positions outside the adapter's
        // list are ignored.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < marketPlatformAdapter.getDataList().size()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Logs the coin id and symbol, then opens the detail screen for that coin.
                    map.put("type", marketPlatformAdapter.getDataList().get(position).getId());
                    MobclickAgent.onEvent(getActivity(), "COIN_ID", map);
                    UIHelper.showNewsCoinActivity(getActivity(), marketPlatformAdapter.getDataList().get(position).getId(), marketPlatformAdapter.getDataList().get(position).getSymbol());
                    MobclickAgentUtils.onEvent(getActivity(), "quotes_coin_exchangeCoinList", "coinName", marketPlatformAdapter.getDataList().get(position).getSymbol());
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

    }


    /**
     * 将接口返回的行情数据转换为按当前货币汇率显示的列表项
     *
     * @param listBean 原始行情数据
     * @return 用于显示的行情数据
     */
    public Quotechange.ListBean CoinPrice(Quotechange.ListBean listBean) {
        // A new bean is built instead of changing the input, so the cached raw items stay
        // unconverted and can be converted again later.
        Quotechange.ListBean quotechange = new Quotechange.ListBean();
        // The fallback writes to the static field, so later calls and the currency icons also use
        // "USD".
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }

        // The Chinese name is used only when the language is "zh" and the item has a non-empty
        // zhName; otherwise the default name is used.
        if (MainApplication.getLanguage().equals("zh")) {
            if (listBean.getZhName() != null && !listBean.getZhName().equals("")) {
                quotechange.setName(listBean.getZhName());
            } else {
                quotechange.setName(listBean.getName());
            }
        } else {
            quotechange.setName(listBean.getName());
        }
        quotechange.setSymbol(listBean.getSymbol());
        // The displayed price is converted with selectNumberRate, while ratePrice keeps the raw
        // value. A null or empty price shows "--" in both.
        if (listBean.getPrice() != null && !listBean.getPrice().equals("")) {
            quotechange.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, listBean.getPrice()));
            quotechange.setRatePrice(listBean.getPrice());
        } else {
            quotechange.setPrice("--");
            quotechange.setRatePrice("--");
        }
        quotechange.setChange1d(listBean.getChange1d());
        // A positive change gets a "+" prefix and the up label; zero or a negative value gets the
        // down label. Examples: "2.5" gives "+2.5%", "0" gives "0%" shown with the down label, and
        // null gives "--%".
        if (listBean.getChange1d() != null) {
            if (Double.valueOf(listBean.getChange1d()) > 0) {
                quotechange.setChange1dDisplay("+" + listBean.getChange1d() + "%");
                quotechange.setChangeRateImage(R.drawable.optional_coin_up_label);
            } else {
                quotechange.setChange1dDisplay(listBean.getChange1d() + "%");
                quotechange.setChangeRateImage(R.drawable.optional_coin_down_label);
            }
        } else {
            quotechange.setChange1dDisplay("--%");
            quotechange.setChangeRateImage(R.drawable.optional_coin_down_label);
        }
        if (listBean.getVolume_ex() == null) {
            quotechange.setVolume_ex("--");
        } else {
            // Converted with the selected rate; the first two elements of the returned array are
            // joined into the displayed text. A null value shows "--".
            String[] marketUint = Utils.marketUintAutoForTarget("1", selectNumberRate, listBean.getVolume_ex());
            quotechange.setVolume_ex(marketUint[0] + marketUint[1]);
        }
        if (listBean.getMarketCap() == null) {
            quotechange.setMarketCap("--");
        } else {
            String[] marketCapUint = Utils.marketUintAutoForTarget("1", selectNumberRate, listBean.getMarketCap());
            quotechange.setMarketCap(marketCapUint[0] + marketCapUint[1]);
        }
        // Both currency icons are chosen from the current currency code.
        quotechange.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        quotechange.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        quotechange.setId(listBean.getId());
        quotechange.set_id(listBean.get_id());
        quotechange.setImgUrl(listBean.getImgUrl());

        return quotechange;

    }

    @Override
    public void onClick(View v) {
        // For each column, a state of "down" switches to ascending ("1", up icon). Any other state
        // switches to descending ("-1", down icon) and resets the other two columns' states to
        // "default". Example for price: the first click gives "down" with "-1", the second gives
        // "up" with "1", the third gives "down" again. The icons of the other two columns return
        // to the neutral one, and each click fetches again from page 0.
        switch (v.getId()) {
            case R.id.ll_volum:
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinName.equals("down")) {
                    isCoinName = "up";
                    select = "marketCap";
                    orderby = "1";
                    isCoinRefresh = true;
                    page = 0;
                    iamVolum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));

                } else {
                    isCoinRate = "default";
                    isCoinPrice = "default";
                    isCoinName = "down";
                    select = "marketCap";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    iamVolum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                initInternet();
                break;
            case R.id.ll_rate:
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                iamVolum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinRate.equals("down")) {
                    isCoinRate = "up";
                    select = "change1d";
                    orderby = "1";
                    isCoinRefresh = true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    isCoinName = "default";
                    isCoinPrice = "default";
                    isCoinRate = "down";
                    select = "change1d";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                initInternet();
                break;
            case R.id.ll_price:
                iamVolum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinPrice.equals("down")) {
                    isCoinPrice = "up";
                    select = "price";
                    orderby = "1";
                    isCoinRefresh = true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    isCoinName = "default";
                    isCoinRate = "default";
                    isCoinPrice = "down";
                    select = "price";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                initInternet();
                break;
        }


    }

    /**
     * 选取货币汇率
     *
     * @param rateName 汇率名称
     */
    @Override
    public void getTargetRate(String rateName) {
        // The rate comes from the DAO. If reading it throws, the application's rate map is used
        // instead. When that map is null or empty, the previous rate is kept.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(rateName);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(rateName);
            }
        }
    }

    /**
     * 重新刷新接口
     */
    @Override
    public void refresh() {
        // Scrolls to the top, then autoRefresh fires the OnRefreshListener, which reloads from
        // page 0.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the global currency again and updates the header icons, then converts the cached
        // raw items without a network request. If the cache is empty, the adapter is simply
        // cleared.
        NUMBER_RATE = MainApplication.getGlobalRate();//货币种类
        getTargetRate(NUMBER_RATE);
        imVolumeCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        List<Quotechange.ListBean> quotechangeRefreshList = new ArrayList<>();
        quotechangeRefreshList.clear();
        for (Quotechange.ListBean listBean : quoteChangeDataList) {
            Quotechange.ListBean quotechange = CoinPrice(listBean);
            quotechangeRefreshList.add(quotechange);
        }
        marketPlatformAdapter.clearData();
        marketPlatformAdapter.addAllData(quotechangeRefreshList);
        marketPlatformAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Unbinding nulls the view fields, which
        // makes any late response be dropped.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

    }

    /***
     *更改汇率后刷新相关的内容，并改变相关货币符号
     * @param event 汇率变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        // Runs on the main thread, so views can be touched here. Unlike onResume, it fetches the
        // list again from page 0 after switching the rate.
        NUMBER_RATE = MainApplication.getGlobalRate();//货币种类
        getTargetRate(NUMBER_RATE);
        imVolumeCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        isCoinRefresh = true;
        page = 0;
        initInternet();
    }

}
