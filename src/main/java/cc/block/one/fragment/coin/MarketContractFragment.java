/*
 * Shows a sortable, pageable list of market contract pairs, with prices and volumes converted into
 * the user's chosen currency. onCreateView binds the views, registers for events and runs
 * initData, which wires the adapter, the pull-to-refresh callbacks and the shared response
 * listener, and then sends the first request. Every request goes through getMarketContract with
 * the current page, page size, sort column and order, and the single listener either replaces the
 * list or appends to it depending on isRefrush. Header clicks, pull-down, refresh() and
 * rate-change events reset to page 0 and refetch, while pull-up advances one page.
 */
package cc.block.one.fragment.coin;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.market.CoinAdapter;
import cc.block.one.adapter.market.MarketContractAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.data.MarketContractData;
import cc.block.one.entity.DetailCoin;
import cc.block.one.entity.SymbolPair;
import cc.block.one.entity.UpDownColor;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onClick handles the sort headers. refresh is the ViewRefreshInterface entry point that returns
 * to the top and starts a pull-down refresh.
 */
public class MarketContractFragment extends Fragment implements View.OnClickListener, ViewRefreshInterface {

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
    @Bind(R.id.iam_rate)
    ImageView ima_rate;
    @Bind(R.id.iam_price)
    ImageView ima_price;
    @Bind(R.id.image_name)
    ImageView image_name;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;
    @Bind(R.id.im_volume_currency)
    ImageView im_volume_currency;
    @Bind(R.id.iv_turnover_currency)
    ImageView ivTurnoverCurrency;


    //******************************************************************************************************************
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private String getId = "";
    String lan = MainApplication.getLanguage();
    DetailCoin detailCoin = new DetailCoin();
    /**
     * Sent as the page-size string of every request. initData restores the default of 20.
     */
    private int PAGE_SIZE = 20;
    /**
     * Zero-based page to request next. Pull-up raises it before the request, and onError lowers it
     * again after a failed load-more so the same page is asked for next time.
     */
    private int currentPage = 0;
    /**
     * sortType, orderby and sortCode change together. sortCode 2 and 1 mean volume, 6 and 5 mean
     * price, and 4 and 3 mean change1d. When its own header is clicked, the first code of each
     * pair uses orderby -1 with the down arrow and the second uses 1 with the up arrow.
     */
    String sortType = "volume";
    String orderby = "-1";
    private int sortCode = 2;
    MarketContractAdapter coinAdapter;
    UpDownColor upDownColor = new UpDownColor();
    /**
     * Read when a response arrives, not when it is sent. true replaces the list and false appends
     * to it, so whichever action set it last decides how the response is shown.
     */
    private boolean isRefrush = true;
    private String url = "https://m.charts.example/chart/pieChart?Client=app";

    public void initInternet() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_marketcontract, container, false);
        // Binding must come before initData, which reads the bound views. initData must come
        // before getMarketContract, which wraps getMarketContractOnNext, because that listener is
        // assigned only inside initData.
        ButterKnife.bind(this, view);
        // Needed for onRateChange to receive GlobalRateMessageEvent.
        EventBus.getDefault().register(this);
        initData();
        getMarketContract();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Restores the default paging and sort state (page 0, 20 per page, volume descending, replace
     * mode), because the fragment object and its fields outlive its view. It then installs the
     * adapter, the item click handler, the refresh settings and the response listener.
     */
    public void initData() {

        PAGE_SIZE = 20;
        currentPage = 0;
        sortType = "volume";
        orderby = "-1";
        sortCode = 2;
        isRefrush = true;

        ll_volum.setOnClickListener(this);
        llayout_rate.setOnClickListener(this);
        llayout_price.setOnClickListener(this);
        ll_name.setOnClickListener(this);
        coinAdapter = new MarketContractAdapter(getActivity());
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(coinAdapter);
        coinAdapter.setmItemClickListener(new CoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 只有支持K线的交易对才可进入详情
                if (coinAdapter.getDataList().get(position).getEnableKline()) {
                    // 1 设置选中状态
                    SymbolPair symbolPair = new SymbolPair();
                    symbolPair.initSymbolPair(coinAdapter.getDataList().get(position).getExchange_name(), coinAdapter.getDataList().get(position).getPairName());
                    // 2 启动activity
                    Intent mIntent = new Intent(getContext(), TransactionPairsActivity.class);
                    // The detail screen receives only the tapped row's _id, under the key "_id".
                    mIntent.putExtra("_id", coinAdapter.getDataList().get(position).get_id());
                    startActivity(mIntent);
                    //埋点
                    MobclickAgentUtils.onEvent(getActivity(), "quotes_coin_contractList", "coinName", coinAdapter.getDataList().get(position).getPairName());
                }
            }
        });


        // 2 RefreshLayout相关设置
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        // 设置头部高度
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);

        //开始设置属性
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);

        // 4 设置RefreshLayout回调
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Closes the header after 800 ms whether or not the request has finished. onNext
                // also calls finishRefresh when a successful response replaces the list.
                refreshlayout.finishRefresh(800);
                // 重置参数
                currentPage = 0;
                isRefrush = true;
                getMarketContract();


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                // Advances the page before requesting it. If the request errors, onError steps it
                // back, so page 2 becomes 3 and then returns to 2.
                currentPage += 1;
                isRefrush = false;
                getMarketContract();
            }
        });

        // One listener serves every request. It maps each item through format with the rate
        // current at arrival, then uses isRefrush to choose between replacing and appending. A
        // response whose code is not 0 leaves the list and currentPage untouched.
        getMarketContractOnNext = new SubscriberOnNextListener<HttpResponse<MarketContractData>>() {
            @Override
            public void onNext(HttpResponse<MarketContractData> response) {

                if (response.getCode() == 0) {
                    List<MarketContractData.ListBean> listBeans = new ArrayList<>();
                    for (MarketContractData.ListBean item : response.getData().getList()) {
                        // format edits each item in place, so listBeans holds the same objects as
                        // the response.
                        listBeans.add(format(item, NUMBER_RATE));
                    }

                    if (isRefrush) {//刷新
                        coinAdapter.clearData();
                        coinAdapter.addAllData(listBeans);
                        refreshLayout.finishRefresh();
                        recycleview.getAdapter().notifyDataSetChanged();

                    } else {//加载更多
                        coinAdapter.addAllData(listBeans);
                        refreshLayout.finishLoadMore();
                        // Only the newly appended range is announced. With 20 rows already shown
                        // and 20 added, the size is 40 and the call is notifyItemRangeInserted(20,
                        // 20).
                        recycleview.getAdapter().notifyItemRangeInserted((coinAdapter.getDataList().size() - listBeans.size()), listBeans.size());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Steps back only for a load-more, since a refresh already asks for page 0. For
                // example, a failed request for page 3 leaves currentPage at 2, so the next
                // pull-up asks for 3 again.
                if (!isRefrush) currentPage -= 1;
            }
        };

    }

    /**
     * Raw-typed holder for the shared response listener. It is null until initData assigns it.
     */
    private SubscriberOnNextListener getMarketContractOnNext;



    /**
     * Opens the system chooser for openable image content. The result returns with
     * FILE_CHOOSER_RESULT_CODE as its request code.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    /**
     * Each case updates the three sort fields, sets its own arrow, refetches, and sets the other
     * headers' arrows to the neutral icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_volum:
                // Volume toggles between two states. From any sort other than volume descending
                // (2) it switches to descending, and from 2 it switches to ascending (1). Clicking
                // it while price is sorted therefore gives volume descending.
                if (sortCode != 2) {
                    orderby = "-1";
                    sortCode = 2;
                    sortType = "volume";
                    ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                } else {
                    orderby = "1";
                    sortCode = 1;
                    sortType = "volume";
                    ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                }
                // Any sort change restarts from page 0 and replaces the list, so pages fetched
                // under the old order are not mixed with the new one.
                isRefrush = true;
                currentPage = 0;
                getMarketContract();

                ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));

                break;
            case R.id.llayout_price:
                // Price cycles through three states: from any other sort to price descending (6),
                // then price ascending (5), then back to the default volume descending (2).
                // Starting from 2, successive clicks give 6, 5, 2.
                if (sortCode == 5) {
                    orderby = "-1";
                    sortCode = 2;
                    sortType = "volume";
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));

                } else if (sortCode != 6) {
                    sortType = "price";
                    orderby = "-1";
                    sortCode = 6;
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));

                } else {
                    sortType = "price";
                    orderby = "1";
                    sortCode = 5;
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                }
                isRefrush = true;
                currentPage = 0;
                getMarketContract();

                ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                break;
            case R.id.llayout_rate:
                // Rate follows the same three-step cycle on change1d: descending (4), ascending
                // (3), then back to volume descending (2).
                if (sortCode == 3) {
                    orderby = "-1";
                    sortCode = 2;
                    sortType = "volume";
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                } else if (sortCode != 4) {
                    sortType = "change1d";
                    orderby = "-1";
                    sortCode = 4;
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                } else {
                    orderby = "1";
                    sortCode = 3;
                    sortType = "change1d";
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                }
                isRefrush = true;
                currentPage = 0;
                getMarketContract();

                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                break;

        }

    }


    public void getMarketContract() {

        // Each call builds a fresh BlockccSubscriber around the shared listener. Page and size are
        // passed as decimal strings, so page 1 and size 20 become "1" and "20".
        BlockccSubscriber mBlockccSubscriber = new BlockccSubscriber(getMarketContractOnNext);
        HttpMethodsBlockCC.getInstance().getMarketContract(mBlockccSubscriber, currentPage + "", PAGE_SIZE + "", sortType, orderby);

    }


    //利率统一数据格式

    /**
     * @param data       行情数据
     * @param targetRate 目标利率
     * @return 返回转换后的行情的数据 方便adepter中数据转换
     */
    private MarketContractData.ListBean format(MarketContractData.ListBean data, String targetRate) {

        // Price and volume are converted from USD into targetRate only when non-empty; empty
        // strings stay as they are. The item is changed in place and the same object is returned.
        if (!data.getPrice().equals(""))
            data.setPrice(Utils.formatDoubleAutoForTarget(data.getPrice(), "USD", targetRate));

        if (!data.getVolume().equals("")) {
            String[] volume = Utils.formatUintAutoForTarget(data.getVolume(), "USD", targetRate);

            // The volume helper returns two strings, which are joined with no separator into the
            // displayed volume.
            data.setVolume(volume[0] + volume[1]);
        }
        return data;
    }


    private static Double selectNumberRate = 1.0d;
    /**
     * Static, so every instance of this fragment shares it. It is read at class load and re-read
     * in onResume and onRateChange before format uses it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

    @Override
    public void refresh() {

        // Returns the list to the top, then autoRefresh runs the onRefresh listener above, which
        // resets to page 0 and fetches.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up a rate chosen elsewhere and updates the three currency icons, but does not
        // refetch. Rows already shown keep amounts formatted with the previous rate until the next
        // request.
        NUMBER_RATE = MainApplication.getGlobalRate();

        im_volume_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onCreateView, so no event reaches the unbound views.
        EventBus.getDefault().unregister(this);
        // Runs the bound view binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        NUMBER_RATE = MainApplication.getGlobalRate();

        im_volume_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));

        currentPage = 0;
        isRefrush = true;
        getMarketContract();
    }
}
