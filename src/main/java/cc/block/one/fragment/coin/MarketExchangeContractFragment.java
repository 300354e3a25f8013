/*
 * Shows one exchange's contract tickers as a paged list, with a row of contract-type tabs above
 * it. On view creation it reads the exchange id from its arguments, builds response listeners,
 * sets up the tab list, ticker list and refresh layout, then requests the contract types and the
 * first page. Choosing a tab, loading more, a rate-change event or refresh() updates currentPage,
 * isRefresh and type and calls getMarketContract. Its responses pass through bindRequest, so only
 * those of the latest refresh generation reach the adapter. Ticker prices and volumes are
 * reformatted with the shared global rate before display.
 */
package cc.block.one.fragment.coin;

import android.content.Intent;
import android.net.Uri;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.TabConditionAdapter;
import cc.block.one.adapter.market.CoinAdapter;
import cc.block.one.adapter.market.MarketContractAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.data.ContractTypeData;
import cc.block.one.data.MarketContractData;
import cc.block.one.data.MarketExchangeContractData;
import cc.block.one.data.MarketExchangeContractWithTypeData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.entity.DetailCoin;
import cc.block.one.entity.SymbolPair;
import cc.block.one.entity.UpDownColor;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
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

public class MarketExchangeContractFragment extends Fragment implements ViewRefreshInterface {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    @Bind(R.id.rela_ticker)
    RelativeLayout rela_ticker;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_volum)
    LinearLayout ll_volum;
    @Bind(R.id.llayout_rate)
    LinearLayout llayout_rate;
    @Bind(R.id.llayout_price)
    LinearLayout llayout_price;

    @Bind(R.id.iam_volum)
    ImageView ima_volum;
    @Bind(R.id.image_name)
    ImageView image_name;

    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;
    @Bind(R.id.im_volume_currency)
    ImageView im_volume_currency;
    @Bind(R.id.iv_turnover_currency)
    ImageView ivTurnoverCurrency;

    /**
     * Static, so one value is shared by every instance; it is re-read from MainApplication in
     * onResume and onRateChange and passed to format for every ticker row.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    private static Double selectNumberRate = 1.0;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    @Bind(R.id.rvTab)
    RecyclerView rvTab;
    private SubscriberOnNextListener getMarketContractOnNext;
    private SubscriberOnNextListener getMarketContractWithTypeOnNext;
    private SubscriberOnNextListener getContractTypeOnNext;

    /**
     * Parallel lists filled together, one entry per contract type in response order; updateTab
     * reads index i of all three, so they must stay the same length.
     */
    private List<String> contractTypeKey;
    private List<String> contractTypeImgUrl;
    private List<String> contractTypeName;

    String lan = MainApplication.getLanguage();
    StatusViewManager statusViewManager;

    MarketContractAdapter coinAdapter;
    DetailCoin detailCoin = new DetailCoin();
    String sortType = "volume";
    String orderby = "-1";
    UpDownColor upDownColor = new UpDownColor();
    private String _id;
    private String getId = "";


    private int PAGE_SIZE = 10;
    private int currentPage = 0;
    private int sortCode = 2;
    private String type = "";

    /**
     * isRefresh selects replace versus append handling for the next response; requestGeneration is
     * bumped by each refresh-style request so that bindRequest drops responses from earlier
     * requests.
     */
    private boolean isRefresh = true;
    private int requestGeneration = 0;

    private String url = "https://m.charts.example/chart/pieChart?Client=client";

    @Bind(R.id.rlContent)
    RelativeLayout rlContent;
    @Bind(R.id.stickHead_scrollview)
    VerticalNestedScrollView stickHeadScrollview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_marketexchangecontract, container, false);
        ButterKnife.bind(this, view);
        // Registration happens per created view and is undone in onDestroyView.
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // Order matters: views are bound before StatusViewManager and initView use them, _id is
        // read before the requests that send it, and the listeners from initOnNext exist before
        // getContractType and getMarketContract hand them to subscribers.
        analyseArgument();
        initData();
        initOnNext();
        initView();
        getContractType();
        getMarketContract();
        return view;
    }

    private void initOnNext() {
        // Rebuilds the three parallel type lists from scratch on each response, then appends
        // matching tabs through updateTab. A null data payload leaves the lists and tabs
        // unchanged, and errors are ignored, so the tab row keeps what it already had.
        getContractTypeOnNext = new SubscriberOnNextListener<HttpResponse<List<ContractTypeData>>>() {
            @Override
            public void onNext(HttpResponse<List<ContractTypeData>> contractTypeData) {
                if (Utils.isNull(contractTypeData.getData())) {
                    return;
                }
                contractTypeImgUrl = new ArrayList<>();
                contractTypeKey = new ArrayList<>();
                contractTypeName = new ArrayList<>();
                for (ContractTypeData contractTypeData1 : contractTypeData.getData()) {
                    contractTypeImgUrl.add(contractTypeData1.getImgUrl());
                    contractTypeKey.add(contractTypeData1.getKey());
                    contractTypeName.add(contractTypeData1.getName());
                }
                updateTab();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // Handles the untyped endpoint, whose data groups tickers by coin. Each group is flattened
        // into one header row of item type 2 holding the symbol, followed by its tickers formatted
        // as item type 1; for example, two coins with three and two tickers give seven rows.
        getMarketContractOnNext = new SubscriberOnNextListener<HttpResponse<MarketExchangeContractData>>() {
            @Override
            public void onNext(HttpResponse<MarketExchangeContractData> marketContractDataHttpResponse) {
                // refreshLayout is null after ButterKnife.unbind, so a response arriving after the
                // view is destroyed is ignored.
                if (Utils.isNull(refreshLayout)) {
                    return;
                }
                // A non-zero code leaves both the list and the refresh or load-more indicator
                // untouched.
                if (marketContractDataHttpResponse.getCode() == 0) {
                    List<MarketContractData.ListBean> formatData = new ArrayList<>();
                    for (MarketExchangeContractData.ListBean listBean : marketContractDataHttpResponse.getData().getList()) {
                        // header row carrying the coin symbol, followed by its tickers
                        MarketContractData.ListBean coinName = new MarketContractData.ListBean();
                        coinName.setCoinSymbol(listBean.getSymbol());
                        coinName.setItemType(2);
                        formatData.add(coinName);
                        for (MarketContractData.ListBean listBean1 : listBean.getTickers()) {
                            formatData.add(format(listBean1, NUMBER_RATE));
                        }
                    }
                    // A refresh replaces the whole list and shows the empty view when
                    // Utils.isNull(formatData) holds; the return skips hideView so that the empty
                    // view stays up.
                    if (isRefresh) {
                        coinAdapter.clearData();
                        coinAdapter.addAllData(formatData);
                        refreshLayout.finishRefresh();
                        recycleview.getAdapter().notifyDataSetChanged();
                        if (Utils.isNull(formatData)) {
                            statusViewManager.showNoDataView(getContext());
                            return;
                        }
                        statusViewManager.hideView();
                    } else {
                        // Load-more appends and notifies only the new range: with 12 rows already
                        // shown and 5 added, the list size is 17, so the inserted range starts at
                        // 17 - 5 = 12 with a count of 5.
                        coinAdapter.addAllData(formatData);
                        refreshLayout.finishLoadMore();
                        recycleview.getAdapter().notifyItemRangeInserted(coinAdapter.getDataList().size() - formatData.size(), formatData.size());
                        statusViewManager.hideView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                onMarketContractError();
            }
        };
        // Same handling for the typed endpoint, whose list is already flat, so no header rows are
        // added and every row is a formatted ticker.
        getMarketContractWithTypeOnNext = new SubscriberOnNextListener<HttpResponse<MarketExchangeContractWithTypeData>>() {
            @Override
            public void onNext(HttpResponse<MarketExchangeContractWithTypeData> marketContractDataHttpResponse) {
                if (Utils.isNull(refreshLayout)) {
                    return;
                }
                if (marketContractDataHttpResponse.getCode() == 0) {
                    List<MarketContractData.ListBean> formatData = new ArrayList<>();
                    for (MarketContractData.ListBean listBean : marketContractDataHttpResponse.getData().getList()) {
                        formatData.add(format(listBean, NUMBER_RATE));
                    }
                    if (isRefresh) {
                        coinAdapter.clearData();
                        coinAdapter.addAllData(formatData);
                        refreshLayout.finishRefresh();
                        recycleview.getAdapter().notifyDataSetChanged();
                        if (Utils.isNull(formatData)) {
                            statusViewManager.showNoDataView(getContext());
                            return;
                        }
                        statusViewManager.hideView();
                    } else {
                        coinAdapter.addAllData(formatData);
                        refreshLayout.finishLoadMore();
                        recycleview.getAdapter().notifyItemRangeInserted(coinAdapter.getDataList().size() - formatData.size(), formatData.size());
                        statusViewManager.hideView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                onMarketContractError();
            }
        };
    }

    /**
     * Shared failure path for both list requests. A failed load-more rolls currentPage back so the
     * next load-more asks for the same page again; for example, a failure while loading page 3
     * leaves currentPage at 2. The rollback runs before the view check so paging stays consistent
     * even when the view is gone. Finishing with false marks the refresh or load as failed.
     */
    private void onMarketContractError() {
        if (!isRefresh && currentPage > 0) {
            currentPage = currentPage - 1;
        }
        if (Utils.isNull(refreshLayout)) {
            return;
        }
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Wraps a listener so that its callbacks carry the state from the moment the request was sent.
     * The generation check drops callbacks from any request made before the latest refresh-style
     * request. isRefresh is restored from the captured value because another request may have
     * changed it meanwhile: if a load-more is sent before a refresh returns, isRefresh is false,
     * yet the refresh response must still clear and replace the list.
     */
    private SubscriberOnNextListener bindRequest(final SubscriberOnNextListener target) {
        final int generation = requestGeneration;
        final boolean refresh = isRefresh;
        return new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                if (generation != requestGeneration) {
                    return;
                }
                isRefresh = refresh;
                target.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                if (generation != requestGeneration) {
                    return;
                }
                isRefresh = refresh;
                target.onError(e);
            }
        };
    }

    private void initView() {
        // The currency icons follow the current global rate, shown in their grey variant.
        stickHeadScrollview.resetHeight(rela_ticker, refreshLayout);
        im_volume_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getContext());
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(mLinearLayoutManager1);
        // A tab click switches the contract-type filter to that tab's id and restarts from page 0
        // as a refresh, which bumps the generation so pages still in flight for the old filter are
        // dropped.
        TabConditionAdapter adapter = new TabConditionAdapter(getContext());
        adapter.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                // Ignores a position outside the tab adapter's list.
                if (!Utils.listCanGetPosition(((TabConditionAdapter) rvTab.getAdapter()).getDataList(), position)) {
                    return;
                }
                type = ((TabConditionAdapter) rvTab.getAdapter()).getDataList().get(position).get_id();
                isRefresh = true;
                currentPage = 0;
                getMarketContract();
                rvTab.scrollToPosition(position);
                ((TabConditionAdapter) rvTab.getAdapter()).selectPosition(position);
            }
        });
        rvTab.setAdapter(adapter);
        coinAdapter = new MarketContractAdapter(getActivity());
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(coinAdapter);
        coinAdapter.setmItemClickListener(new CoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows with enableKline open the pair screen. initSymbolPair runs with the
                // row's exchange and pair name before startActivity, the row's _id travels as an
                // intent extra, and the pair name is recorded in an analytics event.
                if (coinAdapter.getDataList().get(position).getEnableKline()) {
                    new SymbolPair().initSymbolPair(coinAdapter.getDataList().get(position).getExchange_name(), coinAdapter.getDataList().get(position).getPairName());
                    Intent intent = new Intent(getContext(), TransactionPairsActivity.class);
                    intent.putExtra("_id", coinAdapter.getDataList().get(position).get_id());
                    startActivity(intent);
                    MobclickAgentUtils.onEvent(getActivity(), "quotes_coin_contractList", "coinName", coinAdapter.getDataList().get(position).getPairName());
                }
            }
        });
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60f);
        refreshLayout.setFooterHeight(60f);
        // With pull-to-refresh disabled, the user cannot start onRefresh by dragging; list reloads
        // come from load-more, tab clicks, rate changes and refresh().
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时，将内容弹回
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否下拉Footer的时候向上平移内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在内容不满一页的时候启用加载更多
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//加载完成时是否跟随Footer滚动
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时，将内容弹回
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止内容的一切手势操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the footer after 800 ms no matter what the request does. onError also
                // ends the refresh or load on failure.
                refreshLayout.finishLoadMore(800);
                currentPage = 0;
                isRefresh = true;
                getMarketContract();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances to the next page without bumping requestGeneration, so its
                // response is appended to the current list; onMarketContractError rolls the page
                // back if the request fails.
                refreshLayout.finishLoadMore(800);
                currentPage = currentPage + 1;
                isRefresh = false;
                getMarketContract();
            }
        });
    }

    public void initInternet() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * _id identifies the exchange and is sent with every request; it stays null when the fragment
     * has no arguments.
     */
    private void analyseArgument() {
        Bundle bundle = getArguments();
        if (!Utils.isNull(bundle)) {
            _id = bundle.getString("_id");
        }
    }

    /**
     * Resets sorting and paging to their starting values before the first request; PAGE_SIZE is
     * sent as the size of each requested page.
     */
    public void initData() {
        sortType = "volume";
        orderby = "-1";
        PAGE_SIZE = 10;
        currentPage = 0;
        sortCode = 2;
        isRefresh = true;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Each refresh-style call (isRefresh true) starts a new generation before sending, so earlier
     * requests' callbacks are dropped; load-more keeps the generation. Page and size are sent as
     * strings. A type that Utils.isNull judges null selects the grouped, untyped endpoint;
     * otherwise the typed endpoint is called with type as the filter.
     */
    public void getMarketContract() {
        if (isRefresh) {
            requestGeneration++;
        }
        if (Utils.isNull(type)) {
            BlockccSubscriber blockccSubscriber = new BlockccSubscriber<>(bindRequest(getMarketContractOnNext));
            HttpMethodsBlockCC.getInstance().getMarketExchangeContract(blockccSubscriber, currentPage + "", PAGE_SIZE + "", _id);
        } else {
            BlockccSubscriber blockccSubscriber = new BlockccSubscriber<>(bindRequest(getMarketContractWithTypeOnNext));
            HttpMethodsBlockCC.getInstance().getMarketExchangeContractWithType(blockccSubscriber, currentPage + "", PAGE_SIZE + "", _id, type);
        }
    }

    /**
     * The contract-type request is not wrapped by bindRequest, so its response is applied whenever
     * it arrives.
     */
    public void getContractType() {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber<>(getContractTypeOnNext);
        HttpMethodsBlockCC.getInstance().getContractType(blockccSubscriber, _id);
    }

    /**
     * Reformats a ticker in place and returns the same object. The price and volume are formatted
     * with the USD code and globalRate, and empty strings are left as they are. The volume helper
     * returns two parts, which are joined with no separator. The row is marked item type 1, the
     * ticker type, as opposed to header rows of type 2.
     */
    private MarketContractData.ListBean format(MarketContractData.ListBean listBean, String globalRate) {
        if (!listBean.getPrice().equals("")) {
            listBean.setPrice(Utils.formatDoubleAutoForTarget(listBean.getPrice(), "USD", globalRate));
        }
        if (!listBean.getVolume().equals("")) {
            String[] baseVolume = Utils.formatUintAutoForTarget(listBean.getVolume(), "USD", globalRate);
            listBean.setVolume(baseVolume[0] + baseVolume[1]);
        }
        listBean.setItemType(1);
        return listBean;
    }


    @Override
    public void refresh() {
        // Scrolls to the top and reloads from page 0.
        recycleview.scrollToPosition(0);
        currentPage = 0;
        isRefresh = true;
        // As a refresh, it starts a new generation, which discards any load-more still in flight.
        getMarketContract();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Picks up a rate changed while the fragment was paused. It does not reformat rows already
        // shown or update the currency icons; onRateChange does that.
        NUMBER_RATE = MainApplication.getGlobalRate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns early once the views are unbound. Builds a leading 'all' tab with an empty id and a
     * local icon resource, then one tab per contract type from the parallel lists, and appends
     * them to the tab adapter's existing list. Choosing the 'all' tab sets type to its empty id.
     */
    public void updateTab() {
        if (Utils.isNull(rvTab)) {
            return;
        }
        if (!Utils.isNull(contractTypeKey)) {
            List<QuotationColumnData> list = new ArrayList<>();
            QuotationColumnData quotationColumnData = new QuotationColumnData();
            quotationColumnData.setColumnName("全部");
            quotationColumnData.set_id("");
            quotationColumnData.setImg(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.mipmap.ic_market_all).toString());
            list.add(quotationColumnData);
            for (int i = 0; i < contractTypeKey.size(); i++) {
                quotationColumnData = new QuotationColumnData();
                quotationColumnData.setColumnName(contractTypeName.get(i));
                quotationColumnData.set_id(contractTypeKey.get(i));
                quotationColumnData.setImg(contractTypeImgUrl.get(i));
                list.add(quotationColumnData);
            }
            ((TabConditionAdapter) rvTab.getAdapter()).getDataList().addAll(list);
            rvTab.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind nulls the view fields that the response handlers check, so responses arriving
        // after this point are ignored.
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread because it updates views. On a global-rate change it reloads the
     * shared rate and the currency icons, then reloads from page 0 as a refresh so that every row
     * is reformatted with the new rate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        im_volume_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        currentPage = 0;
        isRefresh = true;
        getMarketContract();
    }
}
