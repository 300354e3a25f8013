/*
 * Shows one exchange's trading pairs as a paged, sortable list, with a horizontal row of
 * base-currency tabs that filter it. onCreateView binds the views and registers for EventBus
 * events. It then runs initData, which resets the query fields and builds the list adapter,
 * refresh listeners and both response callbacks; initView, which sets up the tabs;
 * analyseArguments, which sets the exchange name; and finally initInternet, which sends the first
 * requests. Every list query goes through getExchangeMarket and reads the shared fields base,
 * currentPage, sortType and orderby at call time. isRefresh tells the ticker callback whether to
 * replace the list or append to it.
 */
package cc.block.one.fragment.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.MessageEvent.GlobalVolumeTypeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.TabConditionAdapter;
import cc.block.one.adapter.market.ExchangeMarketAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.ExchangeMartetLimit;
import cc.block.one.entity.ExchangeTicker;
import cc.block.one.entity.SymbolPair;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.HelpHintDialogView;
import cc.block.one.view.StatusViewManager;
import cc.block.one.view.VerticalNestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeMarketFragment extends Fragment implements View.OnClickListener, ViewRefreshInterface {


    /**
     * Static, so every instance shares it. It is read once when the class loads and re-read in
     * onResume and onRateChange. It is the target currency passed to format and the key for the
     * price column's currency icon.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

    @Bind(R.id.tvrate)
    TextView tvrate;
    @Bind(R.id.im_change_1d_triangle)
    ImageView im_change_1d_triangle;
    @Bind(R.id.ll_rate)
    LinearLayout llRate;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.im_price_currency)
    ImageView imPriceCurrency;
    @Bind(R.id.im_price_triangle)
    ImageView im_price_triangle;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv_tab)
    RecyclerView rvTab;
    @Bind(R.id.nestedScrollView)
    VerticalNestedScrollView nestedScrollView;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tvVolume)
    TextView tvVolume;
    @Bind(R.id.iv_turnover_currency)
    ImageView ivTurnoverCurrency;
    @Bind(R.id.ll_turnover)
    LinearLayout llTurnover;
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Created in initData; holds the converted ticker rows that the list shows and that item
     * clicks read by position.
     */
    private ExchangeMarketAdapter coinAdapter;

    private String language = MainApplication.getLanguage();
    private int PAGE_SIZE = 20;
    /**
     * Zero-based page index, sent as a string. Load-more increments it, a failed load-more
     * decrements it again, and every filter or sort change resets it to 0.
     */
    private int currentPage = 0;
    /**
     * Also takes the values "change1d" or "price" while one of the column sorts is active.
     */
    private String sortType = "expected_volume";//"expected_volume"--按预估成交额排序；"volume"--按报告成交额排序
    private String orderby = "-1";//1--正序；-1--倒序
    private int sortCode = 0;//0--默认成交额降序；1--24h涨跌升序；2--24h涨跌降序；3--价格升序；4--价格降序
    /**
     * Id of the selected base-currency tab. The leading tab added by the limit callback carries
     * the empty id set here.
     */
    private String base = "";
    /**
     * True means the next ticker response replaces the list; false means it is appended as a
     * further page.
     */
    private boolean isRefresh = true;

    /**
     * Set only from the "name" argument; it is sent with both the ticker and the tab-list
     * requests.
     */
    private String exchange_name = "";

    private String token = "";

    /**
     * Cleared and refilled, in response order, each time the tab list arrives.
     */
    private List<ExchangeMartetLimit.ListBean> base_list = new ArrayList<>();
    /**
     * Both are created in initData, so initData must run before any request is sent.
     */
    private SubscriberOnNextListener getMarketTickerOnNext,getExchangMarketLimitOnNext;
    /**
     * Shows or hides the no-data view over rlContent, depending on whether a refreshed page is
     * empty.
     */
    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_exchangemarket, container, false);
        // Must come first. Every later step touches bound fields such as rlContent and
        // recycleview.
        ButterKnife.bind(this, view);
        // Registers onRateChange and onVolumeTypeChange; onDestroyView unregisters them.
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // Runs before analyseArguments because it resets exchange_name to empty. Swapping the two
        // would lose the argument.
        initData();
        initView();
        analyseArguments();
        // Runs last, so the first requests use the exchange name from the arguments and callbacks
        // that already exist.
        initInternet();
        return view;
    }

    private void initView() {

        // 0 selects estimated turnover, anything else reported turnover. The header label and the
        // default sort key follow the same choice, overriding the "expected_volume" that initData
        // set.
        if (MainApplication.globalVolumeTpye == 0) {

            tvVolume.setText(getResources().getString(R.string.Estimated_turnover_24));
            sortType = "expected_volume";
        } else {
            tvVolume.setText(getResources().getString(R.string.Report_turnover_24));
            sortType = "volume";
        }
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        imPriceCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));



        nestedScrollView.resetHeight(rlTop, refreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(linearLayoutManager);
        TabConditionAdapter tabConditionAdapter = new TabConditionAdapter(getContext());
        // Tapping a tab re-filters the list by that tab's base id and restarts from page 0.
        tabConditionAdapter.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                // Returns early when Utils.listCanGetPosition rejects the position for the current
                // tab list, so a tap that arrives while the tab data is being replaced is ignored.
                if(!Utils.listCanGetPosition(((TabConditionAdapter) rvTab.getAdapter()).getDataList(),position)){return;}
                base = ((TabConditionAdapter) rvTab.getAdapter()).getDataList().get(position).get_id();
                // A new filter means a new result set, so the next response replaces the rows,
                // starting from page 0.
                isRefresh = true;
                currentPage = 0;
                getExchangeMarket();

                // Keeps the tapped tab on screen and marks it as selected in the adapter.
                rvTab.scrollToPosition(position);
                ((TabConditionAdapter) rvTab.getAdapter()).selectPosition(position);
            }
        });
        rvTab.setAdapter(tabConditionAdapter);
    }

    /**
     * Reads the exchange name and the pull-to-refresh switch from the arguments. Without arguments
     * or a name, exchange_name stays empty and refresh stays disabled, as initData left it.
     */
    private void analyseArguments() {
        Bundle data = getArguments();
        if (Utils.isNull(data)) {
            return;
        }
        if (Utils.isNull(data.getString("name"))) {
            return;
        }

        exchange_name = data.getString("name");
        // The "enableRefresh" argument defaults to false, matching the disabled state set in
        // initData.
        refreshLayout.setEnableRefresh(data.getBoolean("enableRefresh", false));

    }

    /**
     * Sends two independent requests, for the first ticker page and for the base-currency tab
     * list. Their responses can arrive in either order, and each updates only its own view.
     */
    public void initInternet() {
        //获取行情列表信息
        BlockccSubscriber blockccSubscriber1 = new BlockccSubscriber(getMarketTickerOnNext);
        HttpMethodsBlockCC.getInstance().getExchangeMarket(blockccSubscriber1, token, exchange_name, base, currentPage + "",
                PAGE_SIZE + "", sortType, orderby);

        //获取虚拟货币
        BlockccSubscriber blockccSubscriber2 = new BlockccSubscriber(getExchangMarketLimitOnNext);
        HttpMethodsBlockCC.getInstance().getExchangeMarketLimit(blockccSubscriber2, exchange_name);
    }

    /**
     * Sends a ticker query built from the current field values. For example, after one tap on the
     * price header it sends page "0", size "20", sortType "price" and orderby "-1". Callers set
     * the fields first and then call this.
     */
    public void getExchangeMarket(){
        BlockccSubscriber blockccSubscriber1 = new BlockccSubscriber(getMarketTickerOnNext);
        HttpMethodsBlockCC.getInstance().getExchangeMarket(blockccSubscriber1, token, exchange_name, base, currentPage + "",
                PAGE_SIZE + "", sortType, orderby);
    }
    /**
     * Resets every query field to its default, so a recreated view starts from page 0 with the
     * default volume sort. It then builds the list, the refresh settings and both response
     * callbacks.
     */
    public void initData() {
        PAGE_SIZE = 20;
        currentPage = 0;
        sortType = "expected_volume";
        orderby = "-1";
        sortCode = 0;
        base = "";
        isRefresh = true;
        exchange_name = "";
        token = "";
        coinAdapter = new ExchangeMarketAdapter(getActivity());
        coinAdapter.setExchange(true);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(coinAdapter);
        coinAdapter.setmItemClickListener(new ExchangeMarketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows whose enableKline flag is set open the pair detail screen; taps on
                // other rows do nothing.
                if (coinAdapter.getDataList().get(position).isEnableKline()) {
                    SymbolPair symbolPair = new SymbolPair();
                    symbolPair.initSymbolPair(coinAdapter.getDataList().get(position).getExchange_name(),
                            coinAdapter.getDataList().get(position).getDisplay_pair_name());
                    Intent intent = new Intent(getContext(), TransactionPairsActivity.class);
                    // The detail activity receives only the row's _id.
                    intent.putExtra("_id", coinAdapter.getDataList().get(position).get_id());
                    startActivity(intent);
                    // Logs an analytics event carrying the tapped pair's display name.
                    MobclickAgentUtils.onEvent(getContext(), "exchangeDetail_market_listlick", "transactionPairName",
                            coinAdapter.getDataList().get(position).getDisplay_pair_name());
                }
            }
        });

        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        // Pull-to-refresh starts disabled; analyseArguments may enable it. Load-more stays on.
        refreshLayout.setEnableRefresh(false);//是否启用刷新
        refreshLayout.setEnableLoadMore(true);//是否启用加载
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(800) closes the header after a fixed 800 ms, whether or not the
                // response has arrived.
                refreshLayout.finishRefresh(800);
                // Pull-to-refresh reloads page 0 and replaces the rows.
                currentPage = 0;
                isRefresh = true;
                getExchangeMarket();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                // The page number is advanced before the request is sent. The ticker onError
                // undoes this if the request fails.
                currentPage++;
                isRefresh = false;
                getExchangeMarket();
            }
        });
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeTicker>>() {
            @Override
            public void onNext(HttpResponse<ExchangeTicker> httpResponse) {
                // Only code 0 is handled. Any other code leaves the list as it was, and on a
                // load-more currentPage stays advanced.
                if (httpResponse.getCode() == 0) {
                    List<BlockccTicker.TickersBean> tempList = new ArrayList<>();
                    for (BlockccTicker.TickersBean tickersBean : httpResponse.getData().getTickers()) {
                        // Every ticker is rebuilt through format, so prices and turnover appear in
                        // the current NUMBER_RATE currency.
                        tempList.add(format(tickersBean, NUMBER_RATE));
                    }
                    if (isRefresh) {
                        coinAdapter.clearData();
                        coinAdapter.addAllData(tempList);
                        coinAdapter.notifyDataSetChanged();
                        // On a replace, the no-data view shows when Utils.isNull flags the new
                        // page; otherwise the status view is hidden.
                        if(Utils.isNull(tempList)){
                            statusViewManager.showNoDataView(getContext());
                        }else {
                            statusViewManager.hideView();
                        }
                    } else {
                        coinAdapter.addAllData(tempList);
                        // Start index of the appended rows. For example, with 20 rows already
                        // shown and 20 more added, getItemCount is 40, so the insert starts at 20
                        // with a count of 20.
                        int insertSize = coinAdapter.getItemCount() - tempList.size();
                        coinAdapter.notifyItemRangeInserted(insertSize, tempList.size());
                    }
                    coinAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back only a failed load-more. If the request for page 2 fails, currentPage
                // returns to 1, so the next load-more asks for page 2 again. A failed refresh
                // leaves it at 0.
                if (!isRefresh && currentPage > 0) {
                    currentPage--;
                }
            }
        };

        getExchangMarketLimitOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeMartetLimit>>() {
            @Override
            public void onNext(HttpResponse<ExchangeMartetLimit> httpResponse) {
                // rvTab is null after ButterKnife.unbind, so a tab list that arrives after the
                // view is destroyed is dropped.
                if (rvTab == null) {
                    return;
                }
                if (httpResponse.getCode() == 0) {
                    List<QuotationColumnData> tempList = new ArrayList<>();
                    // The first tab is the unfiltered "全部" entry. It has an empty id and shows the
                    // exchange's image.
                    QuotationColumnData token = new QuotationColumnData();
                    token.setColumnName("全部");
                    token.set_id("");
                    token.setImg(ImageUtils.exchangeImage(exchange_name));
                    tempList.add(token);
                    base_list.clear();
                    // Each base currency becomes one tab, using its id as both label and filter id
                    // and its imgUrl as its icon.
                    for (ExchangeMartetLimit.ListBean listBean : httpResponse.getData().getList()) {
                        base_list.add(listBean);
                        QuotationColumnData quotationColumnData = new QuotationColumnData();
                        quotationColumnData.setColumnName(listBean.get_id());
                        quotationColumnData.set_id(listBean.get_id());
                        quotationColumnData.setImg(listBean.getImgUrl());
                        tempList.add(quotationColumnData);
                    }
                    ((TabConditionAdapter) rvTab.getAdapter()).getDataList().clear();
                    ((TabConditionAdapter) rvTab.getAdapter()).getDataList().addAll(tempList);
                    rvTab.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }


    /**
     * Builds a new display bean rather than changing the server bean. Price and turnover are
     * converted from USD to localCurrency, and every other field is copied across as-is.
     */
    private BlockccTicker.TickersBean format(BlockccTicker.TickersBean tickersBean, String localCurrency) {
        BlockccTicker.TickersBean blockccTickerBean = new BlockccTicker.TickersBean();

        // A missing price is left unset rather than converted.
        if(!Utils.isNull(tickersBean.getPrice())){
            blockccTickerBean.setPrice(Utils.formatDoubleAutoForTarget(tickersBean.getPrice(), "USD", localCurrency));
        }
        // "--" remains when the chosen turnover value is missing. Otherwise the first two parts
        // returned by formatUintAutoForTarget are joined into one string.
        blockccTickerBean.setVolume("--");
        // Chooses the same turnover source as the header label: expected_volume when
        // globalVolumeTpye is 0, otherwise volume.
        if (MainApplication.globalVolumeTpye==0) {
            if(!Utils.isNull(tickersBean.getExpected_volume())){
                String[] volumeArray = Utils.formatUintAutoForTarget(tickersBean.getExpected_volume(), "USD", localCurrency);
                blockccTickerBean.setVolume(volumeArray[0] + volumeArray[1]);
            }
        } else {
            if(!Utils.isNull(tickersBean.getVolume())){
                String[] volumeArray = Utils.formatUintAutoForTarget(tickersBean.getVolume(), "USD", localCurrency);
                blockccTickerBean.setVolume(volumeArray[0] + volumeArray[1]);
            }
        }
        // The display name is the Chinese exchange name when the app language is "zh", checked on
        // every call.
        if (MainApplication.getLanguage().equals("zh")) {
            blockccTickerBean.setExchange_display_name(tickersBean.getExchange_zh_name());
        } else {
            blockccTickerBean.setExchange_display_name(tickersBean.getExchange_display_name());
        }
        blockccTickerBean.set_id(tickersBean.get_id());
        blockccTickerBean.setEnableKline(tickersBean.isEnableKline());
        blockccTickerBean.setExchange_name(tickersBean.getExchange_name());
        blockccTickerBean.setExchange_zh_name(tickersBean.getExchange_zh_name());
        blockccTickerBean.setCoin_symbol(tickersBean.getCoin_symbol());
        blockccTickerBean.setBase_symbol(tickersBean.getBase_symbol());
        blockccTickerBean.setDisplay_pair_name(tickersBean.getDisplay_pair_name());
        blockccTickerBean.setBase_symbol(tickersBean.getBase_symbol());
        blockccTickerBean.setNative_price(tickersBean.getNative_price());
        blockccTickerBean.setChange1d(tickersBean.getChange1d());
        blockccTickerBean.setPercent(tickersBean.getPercent());

        return blockccTickerBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a rate changed while the fragment was paused, but sends no request. Rows
        // already shown keep the old currency until the next load.
        NUMBER_RATE = MainApplication.getGlobalRate();
        isRefresh = true;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; the limit callback checks rvTab for this case.
        ButterKnife.unbind(this);
        // Matches the register call in onCreateView, so no event reaches a fragment whose view has
        // been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Handles the four bound header views. Both sort headers cycle through three states and share
     * sortCode, so tapping one column drops any sort on the other.
     */
    @OnClick({R.id.ll_rate, R.id.ll_price,R.id.ll_turnover,R.id.iv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_turnover:
                showSelectVolumePopupWindow();
                break;
            case R.id.iv_hint:
                // Opens a help dialog explaining estimated 24h turnover.
                HelpHintDialogView helpHintDialogView = new HelpHintDialogView(getContext(),
                        getResources().getString(R.string.Estimated_turnover), HelpHintDialogView.Estimated_turnover_24_Hint_Content);
                helpHintDialogView.show();
                break;
            case R.id.ll_rate:
                // Both sort icons are reset first, so at most one column shows a direction arrow
                // afterwards.
                im_price_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                im_change_1d_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // The change column cycles as 2 (descending), then 1 (ascending), then 0 (default
                // turnover descending). Any other state, including a price sort, goes to 2. For
                // example, starting from 0, three taps give 2, 1, 0.
                switch (sortCode) {
                    case 1:
                        sortCode = 0;
                        if (MainApplication.globalVolumeTpye==0) {
                            sortType = "expected_volume";
                        } else {
                            sortType = "volume";
                        }
                        orderby = "-1";
                        break;
                    case 2:
                        sortCode = 1;
                        sortType = "change1d";
                        orderby = "1";
                        im_change_1d_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        break;
                    default:
                        sortCode = 2;
                        sortType = "change1d";
                        orderby = "-1";
                        im_change_1d_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        break;
                }
                // Every sort change restarts the list at page 0 and replaces it.
                isRefresh = true;
                currentPage = 0;
                getExchangeMarket();
                break;
            case R.id.ll_price:
                im_change_1d_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                im_price_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // The price column cycles the same way: 4 (descending), then 3 (ascending), then
                // 0. Any other state, such as 1 or 2, goes to 4.
                switch (sortCode) {
                    case 3:
                        sortCode = 0;
                        if (MainApplication.globalVolumeTpye==0) {
                            sortType = "expected_volume";
                        } else {
                            sortType = "volume";
                        }
                        orderby = "-1";
                        break;
                    case 4:
                        sortCode = 3;
                        sortType = "price";
                        orderby = "1";
                        im_price_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        break;
                    default:
                        sortCode = 4;
                        sortType = "price";
                        orderby = "-1";
                        im_price_triangle.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        break;
                }
                isRefresh = true;
                currentPage = 0;
                getExchangeMarket();
                break;

            default:
                break;
        }

    }

    @Override
    public void refresh() {
        // Scrolls to the top, then lets the refresh layout start a refresh itself, which runs the
        // onRefresh listener set in initData.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * Opens a popup under the turnover header for choosing between estimated and reported
     * turnover. Choosing one stores it globally, persists it and broadcasts the change.
     */
    private void showSelectVolumePopupWindow() {
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext(), R.layout.app_popupwindow_quotesexchangeall_volume,
                ViewGroup.LayoutParams.MATCH_PARENT,  ViewUtils.getHeightToWindowBotton(llTurnover,getActivity()),1.0f) {
            @Override
            protected void initView() {
                View view = getContentView();
                // Tapping the popup's background closes it without changing anything.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                TextView tvOne = (TextView) view.findViewById(R.id.tvOne);
                TextView tvTwo = (TextView) view.findViewById(R.id.tvTwo);
                // The option currently in effect is drawn in activityThirdColor, and the other in
                // activitySecondaryColor.
                if (MainApplication.globalVolumeTpye==0) {
                    tvOne.setTextColor(AttrUtils.getValue(getContext(), R.attr.activityThirdColor));
                    tvTwo.setTextColor(AttrUtils.getValue(getContext(), R.attr.activitySecondaryColor));
                } else {
                    tvOne.setTextColor(AttrUtils.getValue(getContext(), R.attr.activitySecondaryColor));
                    tvTwo.setTextColor(AttrUtils.getValue(getContext(), R.attr.activityThirdColor));
                }
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the choice in the app-wide field, persists it under
                        // "globalVolumeTpye" and posts a GlobalVolumeTypeMessageEvent. Other
                        // screens that subscribe to that event can follow the change.
                        MainApplication.globalVolumeTpye = 0;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(getResources().getString(R.string.Estimated_turnover_24));

                        // Only the default turnover sort follows the volume type. An active price
                        // or change sort is kept.
                        if (sortCode == 0) {
                            if (MainApplication.globalVolumeTpye==0) {
                                sortType = "expected_volume";
                            } else {
                                sortType = "volume";
                            }
                            orderby = "-1";
                        }

                        isRefresh = true;
                        currentPage = 0;
                        getExchangeMarket();
                    }
                });
                tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same steps as the first option, but selects reported turnover (type 1).
                        MainApplication.globalVolumeTpye = 1;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(getResources().getString(R.string.Report_turnover_24));

                        if (sortCode == 0) {
                            if (MainApplication.globalVolumeTpye==0) {
                                sortType = "expected_volume";
                            } else {
                                sortType = "volume";
                            }
                            orderby = "-1";
                        }

                        isRefresh = true;
                        currentPage = 0;
                        getExchangeMarket();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(384);
        popupWindow.showBashOfAnchor(llTurnover, layoutGravity, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        // Re-reads the global rate, updates both currency icons, and reloads page 0 so every row
        // is formatted again in the new currency.
        NUMBER_RATE = MainApplication.getGlobalRate();
        imPriceCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        isRefresh = true;
        currentPage = 0;
        getExchangeMarket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeTypeChange(GlobalVolumeTypeMessageEvent event) {
        // Both branches differ only in the label. Each branch updates the default sort key when
        // sortCode is 0, then reloads page 0 so the turnover column uses the new source.
        if (MainApplication.globalVolumeTpye == 0) {
            tvVolume.setText(getResources().getString(R.string.Estimated_turnover_24));
            if (sortCode == 0) {
                if (MainApplication.globalVolumeTpye==0) {
                    sortType = "expected_volume";
                } else {
                    sortType = "volume";
                }
                orderby = "-1";
            }

            isRefresh = true;
            currentPage = 0;
            getExchangeMarket();
        } else {
            tvVolume.setText(getResources().getString(R.string.Report_turnover_24));
            if (sortCode == 0) {
                if (MainApplication.globalVolumeTpye==0) {
                    sortType = "expected_volume";
                } else {
                    sortType = "volume";
                }
                orderby = "-1";
            }

            isRefresh = true;
            currentPage = 0;
            getExchangeMarket();
        }
    }

}
