/*
 * Shows a paged, sortable list of contract market rows for one contract id taken from the fragment
 * arguments, loaded through HttpMethodsBlockCC.getMarketCoinContract. onCreateView binds views and
 * reads the id. It then calls initData, which sets up the adapter, pull-to-refresh and the shared
 * response listener, and fetches page 0. Refresh, load-more, header sort taps and global-rate
 * events all change currentPage, isRefrush, sortType or orderby and then call getMarketContract.
 * Its per-request wrapper forwards only the newest response to the shared listener. That listener
 * converts price and volume to the current rate with format and either replaces the list or
 * appends to it.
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
 * Implements ViewRefreshInterface through refresh(), which lets a caller send the list back to the
 * top and reload it.
 */
public class MarketCoinContractFragment extends Fragment implements View.OnClickListener, ViewRefreshInterface {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    MarketContractAdapter coinAdapter;
    String lan = MainApplication.getLanguage();

    DetailCoin detailCoin = new DetailCoin();

    /**
     * sortType and orderby are sent to the server as they are; the defaults "volume" and "-1"
     * match sortCode 2, the state that onClick treats as the default.
     */
    String sortType = "volume";
    @Bind(R.id.rela_ticker)
    RelativeLayout rela_ticker;
    String orderby = "-1";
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
    private String getId = "";
    private int PAGE_SIZE = 20;
    /**
     * Zero-based page index: refresh and sort changes reset it to 0, load-more increments it, and
     * a failed load-more decrements it again.
     */
    private int currentPage = 0;
    UpDownColor upDownColor = new UpDownColor();

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private int sortCode = 2;//1 volume up, 2 volume down, 3/4 change up/down, 5/6 price up/down
    /**
     * True makes the next accepted response replace the list; false makes it append. The flag is
     * read when the response arrives, not when the request is sent.
     */
    private boolean isRefrush = true;

    private String url = "https://charts.example/chart/pieChart?Client=mobile";

    private SubscriberOnNextListener getMarketContractOnNext;

    /**
     * Incremented on each getMarketContract call and compared with the number each request
     * captured.
     */
    private int requestSeq = 0;

    /**
     * Static, so it is shared by every instance of this fragment. It is read once when the class
     * loads, then refreshed in onResume and onRateChange, and format uses it as the target rate
     * for prices and volumes.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    private static Double selectNumberRate = 1.0;
    private String _id; //合约id

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_marketcontract, container, false);
        // Views must be bound before initData, which sets listeners and adapters on them.
        ButterKnife.bind(this, view);
        // The fragment unregisters only in onDestroy, so the view can be created again while it is
        // still registered; the check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        analyseArgument();
        // initData has to run before getMarketContract because it creates getMarketContractOnNext.
        // Fetching first would capture a null listener in the request wrapper, and its callback
        // would fail when the response arrived.
        initData();
        getMarketContract();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void analyseArgument() {
        Bundle bundle = getArguments();
        if (!Utils.isNull(bundle)) {
            // With no arguments _id stays null and is passed to the request unchanged.
            _id = bundle.getString("_id");
        }

    }

    /**
     * Resets paging and sorting to the default (volume, descending, page 0, replace mode), wires
     * the header taps, the adapter and the refresh callbacks, and builds the shared response
     * listener. The sort icons are not reset here.
     */
    public void initData() {
        sortType = "volume";
        orderby = "-1";
        PAGE_SIZE = 20;
        currentPage = 0;
        sortCode = 2;
        isRefrush = true;
        ll_volum.setOnClickListener(this);
        llayout_rate.setOnClickListener(this);
        llayout_price.setOnClickListener(this);
        // ll_name gets this listener too, but onClick has no case for its id, so tapping it
        // changes nothing.
        ll_name.setOnClickListener(this);
        coinAdapter = new MarketContractAdapter(getActivity());
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(coinAdapter);
        coinAdapter.setmItemClickListener(new CoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Open the pair's detail screen only when it has K-line data
                if (coinAdapter.getDataList().get(position).getEnableKline()) {
                    new SymbolPair().initSymbolPair(coinAdapter.getDataList().get(position).getExchange_name(),
                            coinAdapter.getDataList().get(position).getPairName());
                    Intent selectCoinType = new Intent(getContext(), TransactionPairsActivity.class);
                    selectCoinType.putExtra("_id", coinAdapter.getDataList().get(position).get_id());
                    startActivity(selectCoinType);
                    MobclickAgentUtils.onEvent(getActivity(), "quotes_coin_contractList", "coinName", coinAdapter.getDataList().get(position).getPairName());

                }
            }
        });

        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        refreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）

        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//刷新完成的时候是否平滑的移动到新的位置
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always reloads from page 0 in replace mode; any older request still in
                // flight is superseded because getMarketContract bumps requestSeq.
                refreshLayout.finishLoadMore(800);
                currentPage = 0;
                isRefrush = true;
                getMarketContract();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // Load-more asks for the next page in append mode; e.g. with currentPage 1 it
                // requests page 2.
                ++currentPage;
                isRefrush = false;
                getMarketContract();
            }
        });

        getMarketContractOnNext = new SubscriberOnNextListener<HttpResponse<MarketContractData>>() {
            @Override
            public void onNext(HttpResponse<MarketContractData> httpResponse) {
                // A response with a nonzero code is ignored: the list stays unchanged, and neither
                // finishRefresh nor finishLoadMore is called here.
                if (httpResponse.getCode() == 0) {
                    List<MarketContractData.ListBean> addList = new ArrayList<MarketContractData.ListBean>();
                    for (MarketContractData.ListBean temp : httpResponse.getData().getList()) {
                        // Each row is rewritten in place by format with the rate current when the
                        // response arrives, not the rate when the request was sent.
                        addList.add(format(temp, NUMBER_RATE));
                    }
                    if (isRefrush) {
                        coinAdapter.clearData();
                        coinAdapter.addAllData(addList);
                        refreshLayout.finishRefresh();
                        recycleview.getAdapter().notifyDataSetChanged();
                    } else {

                        coinAdapter.addAllData(addList);
                        refreshLayout.finishLoadMore();
                        // Insertion starts at the old size: e.g. 20 rows plus 20 new ones gives
                        // size 40, so positions 20 to 39 are announced as inserted.
                        recycleview.getAdapter().notifyItemRangeInserted(coinAdapter.getDataList().size() - addList.size(), addList.size());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefrush) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoing the increment from onLoadMore makes the next pull-up request the
                    // same page again; e.g. a failed page 2 leaves currentPage at 1, and the retry
                    // asks for page 2.
                    --currentPage;
                }
            }
        };

    }


    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    public void initInternet() {

    }

    @Override
    public void onClick(View v) {

        // sortCode tracks which column and direction is active. Every branch resets to page 0 in
        // replace mode, fetches, and sets the other columns' icons to the neutral one.
        switch (v.getId()) {

            case R.id.ll_volum:
                // Volume toggles between 2 (descending, orderby -1) and 1 (ascending, orderby 1);
                // from any other column's state the first tap gives ascending.
                if (sortCode == 2) {
                    orderby = "1";
                    sortCode = 1;
                    sortType = "volume";
                    ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    orderby = "-1";
                    sortCode = 2;
                    sortType = "volume";
                    ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefrush = true;
                currentPage = 0;
                getMarketContract();
                ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                break;
            case R.id.llayout_rate:
                // Change cycles over three taps: from any other state it sorts change1d descending
                // (4), then ascending (3), then falls back to the default volume descending (2);
                // e.g. starting from 2 the states go 4, 3, 2.
                if (sortCode == 3) {
                    orderby = "-1";
                    sortCode = 2;
                    sortType = "volume";
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                } else if (sortCode == 4) {
                    orderby = "1";
                    sortCode = 3;
                    sortType = "change1d";
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortType = "change1d";
                    orderby = "-1";
                    sortCode = 4;
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefrush = true;
                currentPage = 0;
                getMarketContract();
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                break;
            case R.id.llayout_price:
                // Price follows the same cycle as change: descending (6), then ascending (5), then
                // back to volume descending (2).
                if (sortCode == 5) {
                    orderby = "-1";
                    sortCode = 2;
                    sortType = "volume";
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                } else if (sortCode == 6) {
                    sortType = "price";
                    orderby = "1";
                    sortCode = 5;
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortType = "price";
                    orderby = "-1";
                    sortCode = 6;
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefrush = true;
                currentPage = 0;
                getMarketContract();
                ima_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                break;
        }
    }

    public void getMarketContract() {
        // Each call gets a new subscriber, but all of them share the single onNext listener. That
        // listener uses the fragment's current flags, so only the latest request is passed on.
        final int seq = ++requestSeq;
        final SubscriberOnNextListener listener = getMarketContractOnNext;
        BlockccSubscriber httpSubscriber = new BlockccSubscriber<HttpResponse<MarketContractData>>(new SubscriberOnNextListener<HttpResponse<MarketContractData>>() {
            @Override
            public void onNext(HttpResponse<MarketContractData> httpResponse) {
                // Example: a pull-to-refresh sends request 3, and a sort tap sends request 4
                // before 3 answers; when 3 arrives requestSeq is 4, so its rows are dropped. A
                // dropped error also skips the currentPage rollback in onError.
                if (seq == requestSeq) {
                    listener.onNext(httpResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (seq == requestSeq) {
                    listener.onError(e);
                }
            }
        });
        // Page and size are sent as decimal strings, e.g. "0" and "20", together with the sort
        // field, the "1" or "-1" direction and the contract id.
        HttpMethodsBlockCC.getInstance().getMarketCoinContract(httpSubscriber, currentPage + "", PAGE_SIZE + "", sortType, orderby, _id);
    }

    private MarketContractData.ListBean format(MarketContractData.ListBean data, String numberRate) {
        // Empty price or volume strings are left as they are; non-empty ones are converted from
        // USD to the target rate by the Utils helpers.
        if (!data.getPrice().equals("")) {
            String tempstr = Utils.formatDoubleAutoForTarget(data.getPrice(), "USD", numberRate);
            data.setPrice(tempstr);
        }

        if (!data.getVolume().equals("")) {
            String temSta[] = Utils.formatUintAutoForTarget(data.getVolume(), "USD", numberRate);
            // The volume helper returns an array whose first two strings are joined with nothing
            // between them.
            data.setVolume(temSta[0] + temSta[1]);
        }
        // Every row is marked as item type 1 before it reaches the adapter.
        data.setItemType(1);
        return data;
    }


    @Override
    public void refresh() {
        // Scrolls to the top first. autoRefresh then plays the header animation and fires the
        // OnRefreshListener set in initData, which reloads page 0.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the currency icons change on resume; rows already shown keep the values formatted
        // with the old rate until the next fetch.
        NUMBER_RATE = MainApplication.getGlobalRate();
        im_volume_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent messageEvent) {
        // Unlike onResume, a rate change also reloads page 0 in replace mode, so the list is
        // refilled with rows formatted at the new rate. It runs on the main thread because it
        // touches views.
        NUMBER_RATE = MainApplication.getGlobalRate();
        im_volume_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        currentPage = 0;
        isRefrush = true;
        getMarketContract();
    }


}
