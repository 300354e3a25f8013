/*
 * Shows the user's watch list of coins and trading pairs, keeps the visible prices live over a
 * socket, and offers recommended items when the list is empty. initInternet rebuilds the request
 * from the locally stored entries marked "yes" and fetches either by that map or by the login
 * token. The reply is sorted by sortType, converted row by row in ATHPrice, and handed to the
 * adapter. Each row is then subscribed to a price channel, and callBack updates that row's price
 * and daily change in place. The scroll listener moves these subscriptions to the visible rows.
 * onPause writes the current row order back to local storage, and rate or watch-list events
 * trigger a refetch.
 */
package cc.block.one.fragment.optional;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.MessageEvent.OptionalCoinMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.MarketEditActivity;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.activity.optional.CoinQuickAddActivity;
import cc.block.one.adapter.market.CoinOptionalAdapter;
import cc.block.one.adapter.optional.OptionalRecommendAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.data.OptionalRecommendAdapterData;
import cc.block.one.data.OptionalRecommendData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.MarketOptional;
import cc.block.one.entity.SymbolPair;
import cc.block.one.entity.UpDownColor;
import cc.block.one.entity.UserInfo;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.tool.WebSocketUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalCoinFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {
    /**
     * Multiplier from USD to the selected display currency, filled by getTargetRate. It is static,
     * so every instance shares the last value set, and it starts at 1.0, which leaves prices in
     * USD.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Code of the selected display currency, read once when the class loads. onResume and both
     * event handlers read it again so it follows later changes.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Socket listener shared by every channel this fragment binds. It is created in initView,
     * which runs before any bindChannel call.
     */
    private WebSocketUtils.CallBack callBack;
    private SubscriberOnNextListener getOptionalRecommendOnNext;
    private SubscriberOnNextListener getOptionalOnNext;
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    SwipeMenuRecyclerView recycleview;
    @Bind(R.id.image_volume24)
    ImageView imageVolume24;
    @Bind(R.id.ll_tradingvolume24)
    LinearLayout llTradingvolume24;
    @Bind(R.id.im_price_triangle)
    ImageView imagePrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.image_up_down_24)
    ImageView imageUpDown24;
    @Bind(R.id.ll_updown24)
    LinearLayout llUpdown24;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;
    @Bind(R.id.im_volume_currency)
    ImageView im_volume_currency;
    @Bind(R.id.tv_popular_recommendations)
    TextView tvPopularRecommendations;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.recycler_view_recommendations)
    RecyclerView recyclerViewRecommendations;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    /**
     * Rows of the latest reply after ATHPrice conversion, in sorted order. It is cleared at the
     * start of each reply, and index i here matches adapter row i after a full refresh.
     */
    private List<MarketOptional.ListBean> dataList = new ArrayList<>();
    private int size = 18;
    private int page = 0;
    /**
     * Chooses between replacing all adapter rows and appending them in the reply handler.
     * Pull-to-refresh sets it to true.
     */
    private boolean isCoinRefresh = true;
    CoinOptionalAdapter coinOptionalAdapter;
    UpDownColor upDownColor = new UpDownColor();
    /**
     * Locally saved entries whose position flag is "yes". getOptionalParam turns them into the
     * request parameters for logged-out users.
     */
    private List<CoinOptionalData> customSymbolList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optional, container, false);
        ButterKnife.bind(this, view);
        // Registered so rate and optional-list events refetch the list; it is unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // Listeners must exist before initView and getOptionalRecommend create subscribers around
        // them.
        initOnNext();
        initView();
        getOptionalRecommend();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the reply handlers for the server save calls and for the recommendation request.
     * These must exist before getOptionalRecommend runs.
     */
    private void initOnNext() {
        // Handles replies to the single-item saves sent from the add button. The reply code is
        // read but leads to no change here, and the local DAO write happens independently of it.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse resule) {
                if (resule.getCode() == 0) {
                } else {
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Fills the recommendation grid with coins first and then trading pairs, both wrapped as
        // OptionalRecommendAdapterData. If the reply has no data the grid keeps its old items, and
        // a null coin or ticker list just adds none of that kind.
        getOptionalRecommendOnNext = new SubscriberOnNextListener<HttpResponse<OptionalRecommendData>>() {
            @Override
            public void onNext(HttpResponse<OptionalRecommendData> result) {
                if (!Utils.isNull(result.getData())) {
                    List<OptionalRecommendAdapterData> items = new ArrayList<>();
                    if (!Utils.isNull((result.getData().getCoins()))) {
                        for (OptionalRecommendData.CoinsBean bean :
                                result.getData().getCoins()) {
                            items.add(new OptionalRecommendAdapterData(bean));
                        }
                    }
                    if (!Utils.isNull((result.getData().getTickers()))) {
                        for (OptionalRecommendData.TickersBean bean :
                                result.getData().getTickers()) {
                            items.add(new OptionalRecommendAdapterData(bean));
                        }
                    }
                    ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList().clear();
                    ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList().addAll(items);
                    recyclerViewRecommendations.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };

    }

    /**
     * Asks for one page of recommendations. page is shared with the pull-to-refresh and event
     * handlers, which reset it to 0, so the next request starts from the first page again.
     */
    public void getOptionalRecommend() {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getOptionalRecommendOnNext);
        HttpMethodsBlockCC.getInstance().getOptionalRecommend(blockccSubscriber, page + "");
    }

    /**
     * init
     */
    public void initView() {
        // Sets the price column's currency icon for the current global rate. onResume and
        // onRateChange set it again later.
        im_price_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        coinOptionalAdapter = new CoinOptionalAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setLongPressDragEnabled(false);
        recycleview.setItemViewSwipeEnabled(false);
        // The manager set above stays the list's layout manager.
        recycleview.setLayoutManager(linearLayoutManager);
        // Row taps go through mItemClickListener, which is a field initialised before this method
        // runs.
        recycleview.setSwipeItemClickListener(mItemClickListener);
        coinOptionalAdapter.setItemSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改
                Intent intent = new Intent(getContext(), MarketEditActivity.class);
                startActivity(intent);
            }
        });
        coinOptionalAdapter.setItemAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加
                Intent intent = new Intent(getContext(), CoinQuickAddActivity.class);
                startActivity(intent);
            }
        });
        coinOptionalAdapter.setItemAddText(getResources().getString(R.string.quickadd));
        recycleview.setAdapter(coinOptionalAdapter);
        // A drag rate of 0.5 means that pulling the finger 100 px moves the header only 50 px.
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止操作内容视图
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止操作内容视图
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header animation ends after 800 ms whatever happens to the request started
                // below.
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                //刷新回到首页
                page = 0;
                initInternet();
            }
        });
        // Load-more only closes the footer after 800 ms; nothing in this handler requests another
        // page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
            }
        });

        // The recommendations are shown as a three-column grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        OptionalRecommendAdapter adapter = new OptionalRecommendAdapter(getContext());
        recyclerViewRecommendations.setLayoutManager(manager);

        recyclerViewRecommendations.setAdapter(adapter);
        //接口数据回调
        getOptionalOnNext = new SubscriberOnNextListener<HttpResponse<MarketOptional>>() {
            @Override
            public void onNext(HttpResponse<MarketOptional> resule) {
                dataList.clear();
                if (resule.getCode() == 0&&resule.getData().getList().size()>0) {
                    // Sorting runs on the raw reply rows, before conversion, so comparisons use
                    // the server's volume, price and change strings rather than the formatted
                    // display values.
                    sortListData(resule.getData().getList(), sortType);
                    for (MarketOptional.ListBean item : resule.getData().getList()) {
                        // ATHPrice returns a new display row; the reply's own objects are not put
                        // into the adapter.
                        MarketOptional.ListBean listBean = ATHPrice(item);
                        dataList.add(listBean);
                    }
                    if (isCoinRefresh) {
                        coinOptionalAdapter.clearData();
                        coinOptionalAdapter.setData(dataList);
                        coinOptionalAdapter.notifyDataSetChanged();
                        if (linearLayoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearlayout = linearLayoutManager;
                            //获取可视的最后一个view
                            int lastItemPosition = linearlayout.findLastVisibleItemPosition();
                            //获取可视的第一个view
                            int firstItemPosition = linearlayout.findFirstVisibleItemPosition();
                            // Every channel bound so far is released before rebinding, because row
                            // positions may have changed with the new data and sort order.
                            for (String channel : coinOptionalAdapter.getBindChannelList()){
                                //一对一解绑
                                WebSocketUtils.getInstance().unBindChannel(channel, OptionalCoinFragment.class.getName());
                            }
                            coinOptionalAdapter.getBindChannelList().clear();
                            coinOptionalAdapter.getChannelPositionMap().clear();
                            // After a full refresh every row is subscribed, not only the visible
                            // ones. Each channel name is recorded in the bind list (used to unbind
                            // later) and in the position map (used by callBack to find the row).
                            // Type-1 rows listen on "<id>_price". Other rows listen on exchange
                            // name, pair name with "/" turned into "_", then "ticker"; for example
                            // exchange "ex" and pair "A/B" give "ex_A_B_ticker".
                            for (int i = 0; i < dataList.size(); i++) {
                                if (coinOptionalAdapter.getItemViewType(i)==1){
                                    WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getId() + "_price", OptionalCoinFragment.class.getName(), callBack);
                                    coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getId() + "_price");
                                    coinOptionalAdapter.getChannelPositionMap().put(dataList.get(i).getId() + "_price", i);
                                }else {
                                    WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_" + "ticker", OptionalCoinFragment.class.getName(), callBack);
                                    coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_" + "ticker");
                                    coinOptionalAdapter.getChannelPositionMap().put(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_" + "ticker", i);
                                }
                            }
                        }
                    } else {
                        // Append path: the inserted range starts at the adapter's list size minus
                        // this batch's size. For example, a list of 23 after a batch of 5 notifies
                        // positions 18 to 22.
                        coinOptionalAdapter.setData(dataList);
                        coinOptionalAdapter.notifyItemRangeInserted(coinOptionalAdapter.getmList().size() - dataList.size(), dataList.size());
                    }
                    hideRecommend();
                } else {
                    showRecommend();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        customSymbolList.clear();
        // Applies one socket push to one row. It finds the row through the channel position map,
        // ignores pushes without price_usd, and ignores moves smaller than MainApplication.esp
        // when an old price exists. Any exception, such as a channel missing from the map or a
        // price that does not parse, is caught, and that row stays unchanged.
        callBack = new WebSocketUtils.CallBack() {
            @Override
            public void onSucceed(String text) {
                try {
                    JsonObject jsonObject = new Gson().fromJson(text, JsonObject.class);
                    int position = coinOptionalAdapter.getChannelPositionMap().get(jsonObject.get("channel").getAsString());
                    MarketOptional.ListBean mMarketOptional = coinOptionalAdapter.getmList().get(position);
                    if (Utils.isNull(jsonObject.get("price_usd"))) {
                        return;
                    }
                    if (!"--".equals(mMarketOptional.getUsd_price()) && Math.abs(Double.valueOf(jsonObject.get("price_usd").getAsString()) - Double.valueOf(mMarketOptional.getUsd_price())) < MainApplication.esp) {
                        return;
                    }
                    // The row is coloured up only when a previous price exists and the new one is
                    // higher. An unknown old price ("--") or a fall colours it down.
                    if (!"--".equals(mMarketOptional.getUsd_price()) && Double.valueOf(jsonObject.get("price_usd").getAsString()) > Double.valueOf(mMarketOptional.getUsd_price())) {
                        mMarketOptional.setPriceColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
                    } else {
                        mMarketOptional.setPriceColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
                    }
                    if (!Utils.isNull(mMarketOptional.getPrice()) && !Utils.isNull(mMarketOptional.getChange1d()) && !mMarketOptional.getPrice().equals("--")) {
                        // The daily change is rebuilt from yesterday's price implied by the old
                        // values. For example, old USD price 110 with change 10 gives 110 / 110 *
                        // 100 = 100. A new price of 121 then gives (121 - 100) / 100 * 100 = 21.
                        // Yesterday's price must be computed before setUsd_price overwrites the
                        // old price.
                        Double price_yesterday = Double.valueOf(mMarketOptional.getUsd_price()) / (Double.valueOf(mMarketOptional.getChange1d()) + 100) * 100;
                        mMarketOptional.setUsd_price(jsonObject.get("price_usd").getAsString());
                        mMarketOptional.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, jsonObject.get("price_usd").getAsString()));
                        mMarketOptional.setChange1d(Utils.formatDouble2((Double.valueOf(mMarketOptional.getUsd_price()) - price_yesterday) / price_yesterday * 100) + "");
                        if (Double.valueOf(mMarketOptional.getChange1d()) > 0) {
                            mMarketOptional.setChange1dDisplay("+" + mMarketOptional.getChange1d() + "%");
                            mMarketOptional.setChangeRateImage(R.drawable.optional_coin_up_label);
                        } else {
                            mMarketOptional.setChange1dDisplay(mMarketOptional.getChange1d() + "%");
                            mMarketOptional.setChangeRateImage(R.drawable.optional_coin_down_label);

                        }
                    } else {
                        mMarketOptional.setUsd_price(jsonObject.get("price_usd").getAsString());
                        mMarketOptional.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, jsonObject.get("price_usd").getAsString()));
                        mMarketOptional.setChange1dDisplay("--" + "%");
                        mMarketOptional.setChangeRateImage(R.drawable.optional_coin_down_label);

                    }

                    // Only the changed row is redrawn.
                    recycleview.getAdapter().notifyItemChanged(position);

                } catch (Exception e) {

                }
            }

        };
        // Subscriptions follow the viewport. When a scroll starts from idle, every bound channel
        // is released. When scrolling stops, only the rows from the first to the last visible
        // position are bound again. recycleViewOldState holds the previous state so the release
        // happens once per gesture, not on every state change.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recycleViewOldState == RecyclerView.SCROLL_STATE_IDLE && newState > RecyclerView.SCROLL_STATE_IDLE) {
                    for (String channel : coinOptionalAdapter.getBindChannelList()){
                        //一对一解绑
                        WebSocketUtils.getInstance().unBindChannel(channel, OptionalCoinFragment.class.getName());
                    }
                    coinOptionalAdapter.getBindChannelList().clear();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (linearLayoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearlayout = linearLayoutManager;
                        //获取可视的最后一个view
                        int lastItemPosition = linearlayout.findLastVisibleItemPosition();
                        //获取可视的第一个view
                        int firstItemPosition = linearlayout.findFirstVisibleItemPosition();
                        // Positions are negative when no row is visible, for example while the
                        // list is empty, so nothing is bound then.
                        if (firstItemPosition < 0 || lastItemPosition < 0) {
                            return;
                        }
                        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                            if (coinOptionalAdapter.getItemViewType(i)==1){
                                WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getId() + "_price", OptionalCoinFragment.class.getName(), callBack);
                                coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getId() + "_price");
                                // For type-1 rows the position map key is built from dataList
                                // rather than the adapter list, so both lists are expected to be
                                // in the same order.
                                coinOptionalAdapter.getChannelPositionMap().put(dataList.get(i).getId() + "_price", i);
                            }else {
                                WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_" + "ticker", OptionalCoinFragment.class.getName(), callBack);
                                coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_" + "ticker");
                                coinOptionalAdapter.getChannelPositionMap().put(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_" + "ticker", i);
                            }
                        }
                    }
                }
                recycleViewOldState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Current sort: 0 keeps server order, 1 and 2 sort by volume up or down, 3 and 4 by price up
     * or down, 5 and 6 by daily change up or down. It is applied on the next reply.
     */
    private int sortType = 0;
    /**
     * Scroll state seen on the previous callback, starting as idle (0).
     */
    private int recycleViewOldState = 0;
    //条目点击监听
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            if (position < coinOptionalAdapter.getmList().size()) {
                if (coinOptionalAdapter.getmList().get(position).getIsCoin().equals("1")) {
                    if (coinOptionalAdapter.getmList().get(position).isBeforeToday()) {
                        if (position >= 0 && position < coinOptionalAdapter.getmList().size()) {
                            UIHelper.showNewsCoinActivity(getActivity(), coinOptionalAdapter.getmList().get(position).getId(), coinOptionalAdapter.getmList().get(position).getSymbol());
                        }
                    } else {
                        //判断下标是否越界
                        if (position >= 0 && position < coinOptionalAdapter.getmList().size()) {
                        }
                    }
                } else {//币对
                    SymbolPair symbolPair = new SymbolPair();
                    symbolPair.initSymbolPair(coinOptionalAdapter.getmList().get(position).getExchange_name(), coinOptionalAdapter.getmList().get(position).getDataCenter_pair_name());
                    Intent i = new Intent(getContext(), TransactionPairsActivity.class);
                    i.putExtra("_id", coinOptionalAdapter.getmList().get(position).get_id());
                    startActivity(i);
                }
            }

        }
    };

    /**
     * check Optional
     *
     * @return
     */
    public boolean optionalList() {
        boolean result = false;
        if (LocalOptionalDao.getInstance().getByPostion("yes").size() > 0) {
            int size = 0;
            customSymbolList.clear();
            if (LocalOptionalDao.getInstance().getByPostion("yes").size() > 0) {
                size = LocalOptionalDao.getInstance().getByPostion("yes").size();
                for (int i = 0; i < size; i++) {
                    customSymbolList.add(LocalOptionalDao.getInstance().getByPostion("yes").get(i));
                }
                result = true;

            }
        }
        return result;
    }

    /**
     * initInternet
     */
    public void initInternet() {
        updateOptional();
        Map<String, String> map = getOptionalParam();
        if (!UserLoginData.getInstance().isLogin()) {
            ProgressSubscriber<HttpResponse<MarketOptional>> marketsubscriber = new ProgressSubscriber<HttpResponse<MarketOptional>>(getOptionalOnNext, getActivity());
            marketsubscriber.setIs_progress_show(false);
            HttpMethodsBlockCC.getInstance().getMarketOptional(marketsubscriber, map);

        } else {
            ProgressSubscriber<HttpResponse<MarketOptional>> marketsubscriber = new ProgressSubscriber<HttpResponse<MarketOptional>>(getOptionalOnNext, getActivity());
            marketsubscriber.setIs_progress_show(false);
            HttpMethodsBlockCC.getInstance().getLoginTickers(marketsubscriber, UserLoginData.getInstance().getToken());

        }
    }

    /**
     * Maps each saved entry's _id to its type, in saved order, because LinkedHashMap keeps
     * insertion order. A repeated _id keeps its first position but takes the later type.
     */
    private Map<String, String> getOptionalParam() {
        Map<String, String> stringStringMap = new LinkedHashMap<>();
        for (int i = 0; i < customSymbolList.size(); i++) {
            stringStringMap.put(customSymbolList.get(i).get_id(), customSymbolList.get(i).getType());
        }
        return stringStringMap;
    }


    /**
     * DataChange
     *
     * @param listBean
     * @return
     */
    public MarketOptional.ListBean ATHPrice(MarketOptional.ListBean listBean) {
        // An unrecognised currency code falls back to "USD"; this value only picks the currency
        // icons set below.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        MarketOptional.ListBean market = new MarketOptional.ListBean();
        try {
            // The volume helper returns a number and a unit suffix that are joined together. Any
            // failure shows "0" instead.
            String[] volumes = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getVolume());
            market.setVolume(volumes[0] + volumes[1]);
        } catch (Exception e) {
            market.setVolume("0");
        }
        market.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        market.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        if (listBean.getPrice() != null && !listBean.getPrice().equals("")) {
            //1.价格保留处理

            market.setPrice(Utils.marketAutoForTarget("1.0", selectNumberRate, listBean.getPrice()));
            // usd_price keeps the unconverted price, and callBack compares socket pushes against
            // it.
            market.setUsd_price(Utils.formatDepthDoubleAuto(listBean.getPrice()));

        } else {
            market.setPrice("--");
            market.setUsd_price("--");
        }
        if (listBean.getChange1d() != null && !listBean.getChange1d().equals("")) {
            double change = Double.valueOf(listBean.getChange1d());
            // A change of zero or more gets a "+" and the up colour; for example "3.456" becomes
            // "+" plus the two-decimal format of 3.456 plus "%". Negative values already carry
            // their minus sign. The icon is a K-line image when the row enables it, otherwise an
            // up or down label.
            if (change >= 0) {
                market.setChange1dDisplay("+" + Utils.formatDouble2(Double.valueOf(listBean.getChange1d())) + "%");
                market.setColor(upDownColor.getUpcolor());
                if (listBean.isEnableKline()) {
                    market.setChangeRateImage(R.mipmap.greenkline);
                } else {
                    market.setChangeRateImage(R.drawable.optional_coin_up_label);
                }

            } else if (change < 0) {
                market.setChange1dDisplay(Utils.formatDouble2(Double.valueOf(listBean.getChange1d())) + "%");
                market.setColor(upDownColor.getDowncolor());

                if (listBean.isEnableKline()) {
                    market.setChangeRateImage(R.mipmap.redkline);
                } else {
                    market.setChangeRateImage(R.drawable.optional_coin_down_label);
                }
            }
        } else {
            // A missing change shows "~" in grey, with the grey label icon.
            market.setChange1dDisplay("~");
            market.setColor("#545c64");
            market.setChangeRateImage(R.drawable.optional_coin_label_graytwo);
        }
        market.setChange1d(listBean.getChange1d());
        market.setSymbol(listBean.getSymbol());
        // Under Chinese ("zh") the Chinese name is preferred and falls back to the default name
        // when it is empty.
        if (MainApplication.getLanguage().equals("zh")) {
            if (listBean.getZhName() != null && !listBean.getZhName().equals("")) {
                market.setName(listBean.getZhName());
            } else {
                market.setName(listBean.getName());
            }

        } else {
            market.setName(listBean.getName());
        }
        if (listBean.getListingTime() != null && !listBean.getListingTime().equals("")) {
            try {
                market.setListingTime(TimeUtils.dateFormatIFO(listBean.getListingTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A row counts as not yet listed only when its listing time compares as -1 to today
            // and it has no price. Rows without a listing time count as listed. A listing time
            // that fails to format leaves that field unset, but the comparison still runs.
            int compare = TimeUtils.compareToday(listBean.getListingTime());
            if (compare == -1 && listBean.getPrice() == null) {
                market.setBeforeToday(false);
            } else {
                market.setBeforeToday(true);
            }
        } else {
            market.setListingTime("");
            market.setBeforeToday(true);
        }
        market.setImgUrl(listBean.getImgUrl());
        market.setIsCoin(listBean.getIsCoin());
        market.setDataCenter_pair_name(listBean.getDataCenter_pair_name());
        //币对交易所
        market.setExchange_display_name(listBean.getExchange_display_name());
        market.setId(listBean.getId());
        market.setCoin_id(listBean.getCoin_id());
        market.set_id(listBean.get_id());
        market.setExchange_name(listBean.getExchange_name());
        market.setNative_price(listBean.getNative_price());
        market.setImgUrl(listBean.getImgUrl());
        return market;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    /**
     * Reads the global currency again, refreshes the rate and both currency icons, then refetches.
     * Currency changes made on other screens therefore apply each time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        im_price_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        im_volume_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        initInternet();

    }


    /**
     * Replaces customSymbolList with the local entries flagged "yes", in DAO order. It is called
     * at the start of every initInternet.
     */
    public void updateOptional() {
        customSymbolList.clear();
        int size = 0;
        if (LocalOptionalDao.getInstance().getByPostion("yes").size() > 0) {
            size = LocalOptionalDao.getInstance().getByPostion("yes").size();
            for (int i = 0; i < size; i++) {
                customSymbolList.add(LocalOptionalDao.getInstance().getByPostion("yes").get(i));
            }
        }

    }

    /**
     * Saves the shown order back to local storage as positions starting at 1; three rows get
     * positions 1, 2 and 3. The rows are in the current sort order, so a sorted view becomes the
     * saved order.
     */
    @Override
    public void onPause() {
        super.onPause();
        List<CoinOptionalData> list = new ArrayList<>();
        int i = 1;
        for (MarketOptional.ListBean bean : coinOptionalAdapter.getmList()) {
            CoinOptionalData data = new CoinOptionalData();
            data.setPosition(i);
            data.set_id(bean.get_id());
            data.setId(bean.getId());
            list.add(data);
            i++;
        }

        LocalOptionalDao.getInstance().updateALLByPostion(list);
    }

    @Override
    public boolean is_token(UserInfo userInfo) {
        boolean result = true;
        if (userInfo != null && userInfo.getToken() != null && !userInfo.getToken().equals("null") && !userInfo.getToken().equals("")) {


        } else {
            //未登录
            result = false;

        }
        return result;
    }

    /**
     * Sorts the list in place with the comparator chosen by pos, where odd values sort up and even
     * values down. Any other value, including 0, leaves the server order.
     */
    private void sortListData(List<MarketOptional.ListBean> list, int pos) {
        switch (pos) {
            case 0:
                break;
            case 1:
                Collections.sort(list, (MarketOptional.ListBean left, MarketOptional.ListBean right) -> {
                    if (Double.valueOf(left.getVolume()) < Double.valueOf(right.getVolume())) {
                        return -1;
                    } else if (Double.valueOf(left.getVolume()) > Double.valueOf(right.getVolume())) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                break;
            case 2:
                Collections.sort(list, (MarketOptional.ListBean left, MarketOptional.ListBean right) -> {
                    if (Double.valueOf(left.getVolume()) < Double.valueOf(right.getVolume())) {
                        return 1;
                    } else if (Double.valueOf(left.getVolume()) > Double.valueOf(right.getVolume())) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
                break;
            case 3:
                Collections.sort(list, (MarketOptional.ListBean left, MarketOptional.ListBean right) -> {
                    if (parsePrice(left.getPrice()) < parsePrice(right.getPrice())) {
                        return -1;
                    } else if (parsePrice(left.getPrice()) > parsePrice(right.getPrice())) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                break;
            case 4:

                Collections.sort(list, (MarketOptional.ListBean left, MarketOptional.ListBean right) -> {
                    if (parsePrice(left.getPrice()) < parsePrice(right.getPrice())) {
                        return 1;
                    } else if (parsePrice(left.getPrice()) > parsePrice(right.getPrice())) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
                break;
            case 5:
                Collections.sort(list, (MarketOptional.ListBean left, MarketOptional.ListBean right) -> {
                    if (Double.valueOf(left.getChange1d()) < Double.valueOf(right.getChange1d())) {
                        return -1;
                    } else if (Double.valueOf(left.getChange1d()) > Double.valueOf(right.getChange1d())) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                break;
            case 6:
                Collections.sort(list, (MarketOptional.ListBean left, MarketOptional.ListBean right) -> {
                    if (Double.valueOf(left.getChange1d()) < Double.valueOf(right.getChange1d())) {
                        return 1;
                    } else if (Double.valueOf(left.getChange1d()) > Double.valueOf(right.getChange1d())) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
                break;


        }
    }

    /**
     * Empty or missing prices sort as negative infinity: first when ascending and last when
     * descending.
     */
    private static double parsePrice(String price) {
        return (price == null || price.equals("")) ? Double.NEGATIVE_INFINITY : Double.valueOf(price);
    }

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


    @OnClick({R.id.ll_tradingvolume24, R.id.ll_price, R.id.ll_updown24, R.id.tv_change, R.id.tv_add, R.id.tv_hint, R.id.iv_hint})
    public void onViewClicked(View view) {
        // When a sort column is clicked, all three sort arrows are reset first, so only the
        // column just clicked can show an arrow.
        if (view.getId() == R.id.ll_tradingvolume24 || view.getId() == R.id.ll_price || view.getId() == R.id.ll_updown24) {
            imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
            imageUpDown24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
            imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        }
        switch (view.getId()) {
            // Each header cycles through descending, then ascending, then unsorted. Any other sort
            // state (including another column's) goes to descending, descending goes to ascending,
            // and ascending goes to 0. The new order takes effect when the refetch replies.
            case R.id.ll_tradingvolume24:
                //排序只做本地
                if (sortType == 1) {
                    sortType = 0;
                } else if (sortType == 2) {
                    sortType = 1;
                    imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));

                } else {
                    sortType = 2;
                    imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                initInternet();
                break;
            case R.id.ll_price:
                if (sortType == 3) {
                    sortType = 0;
                } else if (sortType == 4) {
                    sortType = 3;
                    imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));


                } else {
                    sortType = 4;
                    imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));

                }
                initInternet();

                break;
            case R.id.ll_updown24:
                if (sortType == 5) {
                    sortType = 0;
                } else if (sortType == 6) {
                    sortType = 5;
                    imageUpDown24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));

                } else {
                    sortType = 6;
                    imageUpDown24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                initInternet();
                break;
            case R.id.tv_change:
                // Recommendation pages cycle from 0 to 9; from page 9 the next is (9 + 1) % 10 =
                // 0.
                page = (page + 1) % 10;
                getOptionalRecommend();
                break;
            case R.id.tv_add:
                // Saves every selected recommendation. Type 0 is stored as a coin keyed by its id,
                // and any other type as a ticker whose id is its _id, named by its display pair
                // and labelled with its exchange display name. Logged-in users also get a server
                // save and a write to the login DAO; otherwise only the local DAO is written.
                for (OptionalRecommendAdapterData adapterData :
                        ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList()) {
                    if (adapterData.isSelete()) {
                        if (adapterData.getType() == 0) {
                            if (!UserLoginData.getInstance().isLogin()) {
                                CoinOptionalData k = new CoinOptionalData();
                                k.setId(adapterData.getId());
                                k.setName(adapterData.getName());
                                k.setType("COIN");
                                k.setSymbol(adapterData.getSymbol());
                                k.set_id(adapterData.get_id());
                                LocalOptionalDao.getInstance().update(k, "yes");
                            } else {
                                initAddCoinLoginOptional(adapterData.get_id());
                                CoinOptionalData k = new CoinOptionalData();
                                k.setId(adapterData.getId());
                                k.setName(adapterData.getName());
                                k.setType("COIN");
                                k.setSymbol(adapterData.getSymbol());
                                k.set_id(adapterData.get_id());
                                LoginOptionalDao.getInstance().update(k, "yes");
                            }
                        } else {
                            if (!UserLoginData.getInstance().isLogin()) {
                                CoinOptionalData k = new CoinOptionalData();
                                k.setId(adapterData.get_id());
                                k.setName(adapterData.getDisplay_pair_name());
                                k.setType("TICKER");
                                k.setSymbol(adapterData.getExchange_display_name());
                                k.set_id(adapterData.get_id());
                                LocalOptionalDao.getInstance().update(k, "yes");
                            } else {
                                initAddTickerLoginOptional(adapterData.get_id());
                                CoinOptionalData k = new CoinOptionalData();
                                k.setId(adapterData.get_id());
                                k.setName(adapterData.getDisplay_pair_name());
                                k.setType("TICKER");
                                k.setSymbol(adapterData.getExchange_display_name());
                                k.set_id(adapterData.get_id());
                                LoginOptionalDao.getInstance().update(k, "yes");
                            }
                        }
                    }
                }
                // This fragment is itself subscribed to this event, so onOptionalCoinChange
                // refetches the list and hides the panel once rows come back.
                EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                ViewDataUtils.getInstance().onOptionalCoinChanges();
                break;
            case R.id.tv_hint:
            case R.id.iv_hint:
                //手动输入
                startActivity(new Intent(getContext(), CoinQuickAddActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent globalRateMessageEvent) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        im_price_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        im_volume_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        page = 0;
        initInternet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionalCoinChange(OptionalCoinMessageEvent optionalCoinMessageEvent) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        page = 0;
        initInternet();
    }

    /**
     * Shown when the watch list comes back empty. Every recommended item is preselected, so
     * pressing add saves all of them unless the user deselects some.
     */
    public void showRecommend() {
        clRecommend.setVisibility(View.VISIBLE);
        for (OptionalRecommendAdapterData adapterData : ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList()) {
            adapterData.setSelete(true);
        }
        recyclerViewRecommendations.getAdapter().notifyDataSetChanged();

    }

    public void hideRecommend() {
        clRecommend.setVisibility(View.GONE);
    }

    /**
     * Saves one coin to the logged-in user's server list; the reply goes to
     * getaddLoginOptionalOnNext.
     */
    public void initAddCoinLoginOptional(String id) {
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(new BlockccSubscriber<HttpResponse>(getaddLoginOptionalOnNext), UserLoginData.getInstance().getToken(), id);

    }

    public void initAddTickerLoginOptional(String id) {
        HttpMethodsBlockCC.getInstance().getLoginTickersSaveOne(new BlockccSubscriber<HttpResponse>(getaddLoginOptionalOnNext), UserLoginData.getInstance().getToken(), id);
    }

    /**
     * The external refresh scrolls the recommendation grid to the top and starts the
     * pull-to-refresh, whose listener resets the page and calls initInternet.
     */
    @Override
    public void refresh() {
        recyclerViewRecommendations.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scroll listeners are removed first so no idle callback can bind channels again while
        // teardown runs.
        recycleview.clearOnScrollListeners();
        for (String channel : coinOptionalAdapter.getBindChannelList()) {
            WebSocketUtils.getInstance().unBindChannel(channel, OptionalCoinFragment.class.getName());
        }
        coinOptionalAdapter.getBindChannelList().clear();
        // Pairs with the register in onCreateView. onDestroy checks isRegistered before
        // unregistering, so this earlier call does not lead to a second unregister there.
        EventBus.getDefault().unregister(this);
        // Nulls the bound view fields; no view may be touched after this.
        ButterKnife.unbind(this);
    }
}
