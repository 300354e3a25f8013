/*
 * Shows the logged-in user's held assets as a list fetched over HTTP, sorts it by one of three
 * header columns, and keeps prices live through websocket channels. onCreateView binds the views,
 * registers for EventBus and builds the response listener, the adapter and the tick callback
 * before the first fetch. A reply goes to getOptionalOnNext, which sorts the rows, converts them
 * with ATHPrice, loads them into the adapter and binds a channel per row. callBack then updates
 * single rows from ticks, and the scroll listener unbinds channels while rows move and rebinds the
 * visible rows at rest. onPause saves the row order, and onDestroyView releases channels and the
 * event subscription.
 */
package cc.block.one.fragment.optional;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.activity.me.AssetManagementActivity;
import cc.block.one.activity.optional.OptionalAssetSettingActivity;
import cc.block.one.adapter.market.CoinOptionalAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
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
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.tool.WebSocketUtils;
import cc.block.one.view.StatusViewManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class OptionalAssetFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {


    /**
     * These fields are set by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind
     * in onDestroyView, so they are usable only between those two calls.
     */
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
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;
    @Bind(R.id.im_volume_currency)
    ImageView im_volume_currency;
    @Bind(R.id.tv_popular_recommendations)
    TextView tvPopularRecommendations;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @Bind(R.id.recycler_view_recommendations)
    RecyclerView recyclerViewRecommendations;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Holds the converted rows of the latest reply. It is cleared at the start of each onNext, and
     * its indexes line up with the adapter's rows when channels are mapped to positions.
     */
    private List<MarketOptional.ListBean> dataList = new ArrayList<>();
    private int size = 18;
    private int page = 0;
    private boolean isRefresh = true;
    private SubscriberOnNextListener getOptionalOnNext;
    /**
     * This field is static, so every instance shares it. It is read from the global rate when the
     * class loads, reset in onResume, and forced to USD by ATHPrice when Utils.checkRate rejects
     * it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Conversion factor handed to the price and volume formatters. It starts at 1.0, is replaced
     * by getTargetRate in onResume, and is also static and shared.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Supplies the up and down text colours that ATHPrice assigns to rows.
     */
    UpDownColor upDownColor = new UpDownColor();
    /**
     * Filled from local storage by optionalList and read by getOptionalParam.
     */
    private List<CoinOptionalData> customSymbolList = new ArrayList<>();

    /**
     * Besides the rows, the adapter owns the bound-channel list and the channel-to-row map.
     * onNext, the scroll listener, callBack and onDestroyView all read and change these two
     * collections.
     */
    CoinOptionalAdapter coinOptionalAdapter;
    /**
     * Value 0 keeps the server's order. Values 1 and 2 sort by volume ascending and descending, 3
     * and 4 by price, and 5 and 6 by change1d. onViewClicked sets the value and sortListData
     * applies it.
     */
    private int sortType = 0;//排序类型
    /**
     * Last scroll state seen, where 0 means idle. The scroll listener compares against it to spot
     * the moment scrolling starts.
     */
    private int recycleViewOldState = 0;

    StatusViewManager statusViewManager;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optional, container, false);
        // The views must be bound before StatusViewManager is built on rlContent and before
        // initView uses them.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // Order matters here: the response listener, the adapter and callBack must all exist
        // before initInternet starts a request whose reply uses them.
        initOnNext();
        initView();
        initInternet();
        return view;
    }

    private void initOnNext() {
        // Called with each reply from getLoginAsset. It rebuilds dataList from the response and
        // either replaces the adapter's rows or inserts them.
        getOptionalOnNext = new SubscriberOnNextListener<HttpResponse<MarketOptional>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResponse<MarketOptional> o) {
                dataList.clear();
                //列表处理
                if (o.getCode() == 0 && o.getData().getList().size() > 0) {
                    // Sorting runs on the raw response beans before conversion, so comparisons use
                    // the server's volume, price and change1d strings rather than the converted
                    // display text.
                    sortListData(o.getData().getList(), sortType);
                    for (MarketOptional.ListBean listBean : o.getData().getList()) {
                        // ATHPrice returns a new display bean, so dataList holds converted copies
                        // and not the response objects themselves.
                        MarketOptional.ListBean ath = ATHPrice(listBean);
                        dataList.add(ath);
                    }
                    if (isRefresh) {
                        coinOptionalAdapter.clearData();
                        coinOptionalAdapter.setData(dataList);
                        coinOptionalAdapter.notifyDataSetChanged();
                        // Channels are rebound only under a LinearLayoutManager, which initView
                        // installs on the list.
                        if (recycleview.getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayout = (LinearLayoutManager) recycleview.getLayoutManager();
                            int lastItem = linearLayout.findLastVisibleItemPosition();
                            int firstItem = linearLayout.findFirstVisibleItemPosition();
                            // All previously bound channels are released before rebinding, so
                            // ticks for rows that left the list stop arriving. The position map is
                            // also emptied because row indexes change with the new data.
                            for (String detailChName1 : coinOptionalAdapter.getBindChannelList()) {
                                WebSocketUtils.getInstance().unBindChannel(detailChName1, OptionalCoinFragment.class.getName());
                            }
                            coinOptionalAdapter.getBindChannelList().clear();
                            coinOptionalAdapter.getChannelPositionMap().clear();
                            // This loop binds a channel for every row, not just the visible ones
                            // as the scroll listener does. Type-1 rows use "<id>_price". Other
                            // rows join the exchange name and the pair with "/" turned into "_":
                            // exchange ex with pair AAA/BBB gives ex_AAA_BBB_ticker. The map
                            // stores the row index so callBack can find the row.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (coinOptionalAdapter.getItemViewType(i) == 1) {
                                    WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getId() + "_price", OptionalCoinFragment.class.getName(), callBack);
                                    coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getId() + "_price");
                                    coinOptionalAdapter.getChannelPositionMap().put(dataList.get(i).getId() + "_price", i);
                                } else {
                                    WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_ticker", OptionalCoinFragment.class.getName(), callBack);
                                    coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_ticker");
                                    coinOptionalAdapter.getChannelPositionMap().put(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_ticker", i);
                                }
                            }
                        }
                    } else {
                        // On the append path, the inserted range is taken as the last
                        // dataList.size() rows of the adapter list.
                        coinOptionalAdapter.setData(dataList);
                        coinOptionalAdapter.notifyItemRangeInserted(coinOptionalAdapter.getmList().size() - dataList.size(), dataList.size());
                    }
                    statusViewManager.hideView();
                } else {
                    // Reached when the code is non-zero or the list is empty, so an error reply
                    // and an empty holding both show the no-asset view.
                    statusViewManager.showNoOptionalAssetView(getContext());
                }
            }

        };
    }

    /**
     * Taps beyond the end of the adapter list are ignored. A coin row opens the coin page only
     * when isBeforeToday is true; otherwise the tap does nothing. Any other row sets up SymbolPair
     * from its exchange and pair names and opens TransactionPairsActivity with the row's _id.
     */
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            if (position < coinOptionalAdapter.getmList().size()) {
                if (coinOptionalAdapter.getmList().get(position).getIsCoin().equals("1")) {
                    if (coinOptionalAdapter.getmList().get(position).isBeforeToday()) {
                        if (position < 0 || position >= coinOptionalAdapter.getmList().size()) return;
                        UIHelper.showNewsCoinActivity(getActivity(), coinOptionalAdapter.getmList().get(position).getId(), coinOptionalAdapter.getmList().get(position).getSymbol());
                    } else {
                        if (position < 0 || position >= coinOptionalAdapter.getmList().size()) return;
                    }
                } else {
                    new SymbolPair().initSymbolPair(coinOptionalAdapter.getmList().get(position).getExchange_name(),
                            coinOptionalAdapter.getmList().get(position).getDataCenter_pair_name());
                    Intent intent = new Intent(getContext(), TransactionPairsActivity.class);
                    intent.putExtra("_id", coinOptionalAdapter.getmList().get(position).get_id());
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Builds the adapter, the list, pull-to-refresh, the websocket tick callback and the scroll
     * listener. onCreateView calls it once, after the views are bound.
     */
    public void initView() {
        im_price_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        coinOptionalAdapter = new CoinOptionalAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setLongPressDragEnabled(false);
        recycleview.setItemViewSwipeEnabled(false);//关闭滑动删除
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));//线性管理器
        recycleview.setSwipeItemClickListener(mItemClickListener);
        // The adapter supplies these row buttons: settings opens OptionalAssetSettingActivity and
        // add opens AssetManagementActivity.
        coinOptionalAdapter.setItemSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OptionalAssetSettingActivity.class);
                startActivity(intent);
            }
        });
        coinOptionalAdapter.setItemAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AssetManagementActivity.class);
                startActivity(intent);
            }
        });
        coinOptionalAdapter.setItemAddText("\u6dfb\u52a0\u6301\u4ed3");
        recycleview.setAdapter(coinOptionalAdapter);
        ViewUtils.setSMRLDefaultSetting(refreshLayout);
        // Only pull-to-refresh is used; loading more pages is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes 800 ms after the pull whether or not the request has finished.
                // The flags are reset first so the reply replaces the list instead of appending to
                // it.
                refreshlayout.finishRefresh(800);
                isRefresh = true;
                page = 0;
                initInternet();
            }
        });
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        customSymbolList.clear();

        // Handles one websocket message: it parses the JSON, finds the row through the channel
        // map, updates the price, colour, 24h change and label, and redraws only that row. Any
        // exception, including bad JSON or a number that will not parse, is swallowed and the
        // message is dropped.
        callBack = new WebSocketUtils.CallBack() {
            @Override
            public void onSucceed(String detailChName) {
                try {
                    JsonObject tickerJo = new Gson().fromJson(detailChName, JsonObject.class);
                    // If the channel is not in the map, get returns null and unboxing it throws.
                    // The catch below then drops the message.
                    int position = coinOptionalAdapter.getChannelPositionMap().get(tickerJo.get("channel").getAsString());
                    MarketOptional.ListBean item = coinOptionalAdapter.getmList().get(position);
                    if (Utils.isNull(tickerJo.get("price_usd")))
                        return;
                    // Ticks within MainApplication.esp of the shown USD price are ignored, so such
                    // a tick causes no colour change and no redraw.
                    if (Math.abs(Double.valueOf(tickerJo.get("price_usd").getAsString()) - Double.valueOf(item.getUsd_price())) < MainApplication.esp)
                        return;
                    // The colour shows the direction against the previous USD price. Higher uses
                    // ItemRateUpColor; anything else uses ItemRateDownColor, since equal prices
                    // were already filtered out above.
                    if (Double.valueOf(tickerJo.get("price_usd").getAsString()) > Double.valueOf(item.getUsd_price())) {
                        item.setPriceColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
                    } else {
                        item.setPriceColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
                    }
                    // The 24h change is recomputed from the new price. The price 24h ago is
                    // derived as usd / (change + 100) * 100. Example: usd 110 with change 10 gives
                    // 100; a tick of 121 then gives (121 - 100) / 100 * 100 = 21, shown with a
                    // plus sign and the up label.
                    if (!Utils.isNull(item.getPrice()) && !Utils.isNull(item.getChange1d()) && !item.getPrice().equals("--")) {
                        //24小时涨跌
                        //逆推价格
                        Double preTicker = Double.valueOf(item.getUsd_price()) / (Double.valueOf(item.getChange1d()) + 100) * 100;
                        item.setUsd_price(tickerJo.get("price_usd").getAsString());
                        item.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, tickerJo.get("price_usd").getAsString()));
                        item.setChange1d(Utils.formatDouble2((Double.valueOf(item.getUsd_price()) - preTicker) / preTicker * 100));
                        // A change of zero or below gets the down label and no plus sign.
                        if (Double.valueOf(item.getChange1d()) > 0) {
                            item.setChange1dDisplay("+" + item.getChange1d() + "%");
                            item.setChangeRateImage(R.drawable.optional_coin_up_label);
                        } else {
                            item.setChange1dDisplay(item.getChange1d() + "%");
                            item.setChangeRateImage(R.drawable.optional_coin_down_label);
                        }
                    } else {
                        // Without a usable previous price and change, the price is still updated
                        // but the change shows as unknown.
                        item.setUsd_price(tickerJo.get("price_usd").getAsString());
                        item.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, tickerJo.get("price_usd").getAsString()));
                        item.setChange1dDisplay("--%");
                        item.setChangeRateImage(R.drawable.optional_coin_down_label);
                    }
                    recycleview.getAdapter().notifyItemChanged(position);
                } catch (Exception ex) {
                }
            }
        };

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //取消上一次的订阅
                if (recycleViewOldState == 0 && newState > 0) {
                    // When the list leaves idle for dragging or settling, every bound channel is
                    // released, so no ticks are handled while rows move. The position map is kept,
                    // and the next rebind overwrites its entries.
                    for (String detailChName1 : coinOptionalAdapter.getBindChannelList()) {
                        WebSocketUtils.getInstance().unBindChannel(detailChName1, OptionalCoinFragment.class.getName());
                    }
                    coinOptionalAdapter.getBindChannelList().clear();
                }
                //当前不滚动
                if (newState == 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // Once the list comes to rest, only the rows from the first to the last
                    // visible position are rebound, using the same channel names as onNext.
                    LinearLayoutManager currentManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItem = currentManager.findLastVisibleItemPosition();
                    int firstItem = currentManager.findFirstVisibleItemPosition();
                    // A position of -1 means nothing is visible, for example an empty list, so
                    // nothing is bound.
                    if (firstItem < 0 || lastItem < 0)
                        return;

                    for (int i = firstItem; i <= lastItem; i++) {
                        if (coinOptionalAdapter.getItemViewType(i) == 1) {
                            WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getId() + "_price", OptionalCoinFragment.class.getName(), callBack);
                            coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getId() + "_price");
                            coinOptionalAdapter.getChannelPositionMap().put(dataList.get(i).getId() + "_price", i);
                        } else {
                            WebSocketUtils.getInstance().bindChannel("price", coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_ticker", OptionalCoinFragment.class.getName(), callBack);
                            coinOptionalAdapter.getBindChannelList().add(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_ticker");
                            coinOptionalAdapter.getChannelPositionMap().put(coinOptionalAdapter.getmList().get(i).getExchange_name() + "_" + coinOptionalAdapter.getmList().get(i).getDataCenter_pair_name().replace("/", "_") + "_ticker", i);
                        }
                    }
                }
                // Saved after handling so the next state change can compare against it.
                recycleViewOldState = newState;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Copies the local rows whose position is "yes" into customSymbolList. It returns true only
     * when at least one row was found; with none, customSymbolList keeps its previous contents and
     * false is returned. The DAO is queried again for each row copied.
     */
    public boolean optionalList() {
        //获取自定义币对
        int numberOfRows = 0;
        int number = LocalOptionalDao.getInstance().getByPostion("yes").size();
        if (number > 0) {
            customSymbolList.clear();
            int size = LocalOptionalDao.getInstance().getByPostion("yes").size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    customSymbolList.add(LocalOptionalDao.getInstance().getByPostion("yes").get(i));
                }
                numberOfRows = 1;
            }
        }
        return numberOfRows == 0 ? false : true;

    }

    /**
     * Assigned in initView and passed to every bindChannel call, so all ticks for this list arrive
     * through it.
     */
    private WebSocketUtils.CallBack callBack;

    /**
     * A logged-out user gets the login prompt and no request is sent. Otherwise the token goes to
     * getLoginAsset, and BlockccSubscriber passes the reply to getOptionalOnNext, which initOnNext
     * must have set first.
     */
    public void initInternet() {
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
            return;
        }
        statusViewManager.hideNeedLoginView();
        SubscriberOnNextListener subscriberOnNextListener = getOptionalOnNext;
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(subscriberOnNextListener);
        HttpMethodsBlockCC.getInstance().getLoginAsset(blockccSubscriber, UserLoginData.getInstance().getToken());
    }


    /**
     * 读取本地自选
     */
    private Map<String, String> getOptionalParam() {
        // LinkedHashMap keeps the order of customSymbolList. A repeated _id keeps its first
        // position but takes the last type.
        Map<String, String> stringMap = new LinkedHashMap<>();
        for (int position = 0; position < customSymbolList.size(); position++) {
            stringMap.put(customSymbolList.get(position).get_id(), customSymbolList.get(position).getType());
        }
        return stringMap;
    }

    /**
     * Builds a new display bean from a server bean. Volume and price are converted with
     * selectNumberRate and currency icons are chosen from NUMBER_RATE. The change text, colour and
     * label come from change1d, the name depends on the app language, and listing flags come from
     * the listing time; identifying fields are copied over unchanged.
     */
    public MarketOptional.ListBean ATHPrice(MarketOptional.ListBean bean) {
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        MarketOptional.ListBean listBean = new MarketOptional.ListBean();
        try {
            // The two parts returned by the formatter are joined into one volume string. Any
            // failure here leaves the volume as "0".
            String[] objects = Utils.marketUintAutoForTarget("1.0", selectNumberRate, bean.getVolume_ex());
            listBean.setVolume(objects[0] + objects[1]);
        } catch (Exception e) {
            listBean.setVolume("0");
        }
        listBean.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        listBean.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        // A null or empty price becomes "--" in both price fields. callBack checks for "--" before
        // recomputing the change.
        if (bean.getPrice() != null && !bean.getPrice().equals("")) {
            listBean.setPrice(Utils.marketAutoForTarget("1.0", selectNumberRate, bean.getPrice()));
            listBean.setUsd_price(Utils.formatDepthDoubleAuto(bean.getPrice()));
        } else {
            listBean.setPrice("--");
            listBean.setUsd_price("--");
        }
        // A change1d of zero or more counts as up and gets a plus sign. The kline flag picks the
        // small chart image instead of the label. Example: "-3.5" gives the down colour, no plus
        // sign and the down label.
        if (bean.getChange1d() != null && !bean.getChange1d().equals("")) {
            double ath = Double.valueOf(bean.getChange1d());
            if (ath >= 0) {
                listBean.setChange1dDisplay("+" + Utils.formatDouble2(Double.valueOf(bean.getChange1d())) + "%");
                listBean.setColor(upDownColor.getUpcolor());
                if (bean.isEnableKline()) {
                    listBean.setChangeRateImage(R.mipmap.greenkline);
                } else {
                    listBean.setChangeRateImage(R.drawable.optional_coin_up_label);
                }
            } else if (ath < 0) {
                listBean.setChange1dDisplay(Utils.formatDouble2(Double.valueOf(bean.getChange1d())) + "%");
                listBean.setColor(upDownColor.getDowncolor());
                if (bean.isEnableKline()) {
                    listBean.setChangeRateImage(R.mipmap.redkline);
                } else {
                    listBean.setChangeRateImage(R.drawable.optional_coin_down_label);
                }

            }
        } else {
            // A missing change shows "~" with a fixed grey colour and the grey label.
            listBean.setChange1dDisplay("~");
            listBean.setColor("#545c64");
            listBean.setChangeRateImage(R.drawable.optional_coin_label_graytwo);
        }
        listBean.setChange1d(bean.getChange1d());
        listBean.setSymbol(bean.getSymbol());
        // With the app language set to zh, the Chinese name is used when it is present; otherwise
        // the name field is used.
        if (MainApplication.getLanguage().equals("zh")) {
            if (bean.getZhName() != null && !bean.getZhName().equals("")) {
                listBean.setName(bean.getZhName());
            } else {
                listBean.setName(bean.getName());
            }
        } else {
            listBean.setName(bean.getName());
        }
        // A row counts as not before today only when compareToday returns -1 and the price is
        // null; a row with no listing time counts as before today. A date that fails to parse
        // leaves the listing time unset, but the flag is still decided.
        if (bean.getListingTime() != null && !bean.getListingTime().equals("")) {
            try {
                listBean.setListingTime(TimeUtils.dateFormatIFO(bean.getListingTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (TimeUtils.compareToday(bean.getListingTime()) == -1 && bean.getPrice() == null) {
                listBean.setBeforeToday(false);
            } else {
                listBean.setBeforeToday(true);
            }
        } else {
            listBean.setListingTime("");
            listBean.setBeforeToday(true);
        }
        listBean.setImgUrl(bean.getImgUrl());
        // Every converted row is marked as a coin, so the item click listener takes the coin
        // branch for these rows.
        listBean.setIsCoin("1");
        listBean.setDataCenter_pair_name(bean.getDataCenter_pair_name());
        listBean.setExchange_display_name(bean.getExchange_display_name());
        listBean.setId(bean.getId());
        listBean.setCoin_id(bean.getCoin_id());
        listBean.set_id(bean.get_id());
        listBean.setExchange_name(bean.getExchange_name());
        listBean.setNative_price(bean.getNative_price());
        listBean.setImgUrl(bean.getImgUrl());
        return listBean;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public boolean is_token(UserInfo userInfo) {
        boolean b;
        // True only for a non-null user whose token is not null, not empty and not the literal
        // text "null".
        if (userInfo != null && userInfo.getToken() != null && !userInfo.getToken().equals("null") && !userInfo.getToken().equals("")) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Sorts the list in place by sortType; 0 or any value outside 1 to 6 leaves the order as
     * received. Volume and change1d must parse as numbers, or Double.valueOf throws out of the
     * sort. Collections.sort is stable, so equal values keep the server's order.
     */
    private void sortListData(List<MarketOptional.ListBean> list, int sortType) {

        switch (sortType) {
            case 1:
                Collections.sort(list, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (Double.valueOf(o1.getVolume()) < Double.valueOf(o2.getVolume())) {
                            return -1;
                        } else if (Double.valueOf(o1.getVolume()) > Double.valueOf(o2.getVolume())) {
                            return 1;
                        }
                        return 0;
                    }
                });
                break;
            case 2:
                Collections.sort(list, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (Double.valueOf(o1.getVolume()) < Double.valueOf(o2.getVolume())) {
                            return 1;
                        } else if (Double.valueOf(o1.getVolume()) > Double.valueOf(o2.getVolume())) {
                            return -1;
                        }
                        return 0;
                    }
                });
                break;
            case 3:
                // Price sorts go through priceOf, so rows with no price are placed instead of
                // failing to parse.
                Collections.sort(list, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (priceOf(o1) < priceOf(o2)) {
                            return -1;
                        } else if (priceOf(o1) > priceOf(o2)) {
                            return 1;
                        }
                        return 0;
                    }
                });
                break;
            case 4:
                Collections.sort(list, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (priceOf(o1) < priceOf(o2)) {
                            return 1;
                        } else if (priceOf(o1) > priceOf(o2)) {
                            return -1;
                        }
                        return 0;
                    }
                });
                break;
            case 5:
                Collections.sort(list, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (Double.valueOf(o1.getChange1d()) < Double.valueOf(o2.getChange1d())) {
                            return -1;
                        } else if (Double.valueOf(o1.getChange1d()) > Double.valueOf(o2.getChange1d())) {
                            return 1;
                        }
                        return 0;
                    }
                });
                break;
            case 6:
                Collections.sort(list, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (Double.valueOf(o1.getChange1d()) < Double.valueOf(o2.getChange1d())) {
                            return 1;
                        } else if (Double.valueOf(o1.getChange1d()) > Double.valueOf(o2.getChange1d())) {
                            return -1;
                        }
                        return 0;
                    }
                });
                break;
        }
    }


    /**
     * A missing price maps to negative infinity, so those rows come first when ascending (3) and
     * last when descending (4).
     */
    private static double priceOf(MarketOptional.ListBean bean) {
        if (bean.getPrice() == null || bean.getPrice().equals("")) {
            return Double.NEGATIVE_INFINITY;
        }
        return Double.valueOf(bean.getPrice());
    }

    /**
     * Takes the rate from CurrencyRateDao. If that throws, for example because no rate is stored
     * and getRate is called on null, it falls back to the application's rate map when that map is
     * non-empty; otherwise the previous factor stays.
     */
    @Override
    public void getTargetRate(String baseCurrency) {
        CurrencyRateDao currencyRateDao = CurrencyRateDao.getInstance();
        CurrencyRate currencyRate = currencyRateDao.getCurrencyRate(baseCurrency);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception ex) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(baseCurrency);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rate and the icons are refreshed on every resume. Rows already shown keep the values
        // converted at fetch time until the next fetch.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        im_price_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        im_volume_currency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saves the current on-screen order, giving each adapter row a CoinOptionalData with a
        // 1-based position; three rows get 1, 2 and 3.
        List<CoinOptionalData> list = new ArrayList<>();
        int position = 1;
        for (MarketOptional.ListBean listBean : coinOptionalAdapter.getmList()) {
            CoinOptionalData coinOptionalData = new CoinOptionalData();
            coinOptionalData.setPosition(position);
            coinOptionalData.set_id(listBean.get_id());
            coinOptionalData.setId(listBean.getId());
            list.add(coinOptionalData);
            position++;
        }
        LocalOptionalDao.getInstance().updateALLByPostion(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scroll listeners are removed first so a late scroll-state change cannot rebind channels
        // while the view is torn down. Then every bound channel is released.
        recycleview.clearOnScrollListeners();
        for (String detailChName1 : coinOptionalAdapter.getBindChannelList()) {
            WebSocketUtils.getInstance().unBindChannel(detailChName1, OptionalCoinFragment.class.getName());
        }
        coinOptionalAdapter.getBindChannelList().clear();
        // Views are cleared only after the cleanup that still uses the adapter. Unregistering here
        // pairs with the register call in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * All three icons are reset to the neutral icon, then the tapped column cycles its sortType
     * from unsorted to descending, then ascending, then unsorted. Example for price: 0 becomes 4
     * with the down icon, 4 becomes 3 with the up icon, and 3 returns to 0. A single int holds the
     * state, so tapping a different column starts it at descending. Each tap refetches so onNext
     * applies the new order.
     */
    @OnClick({R.id.ll_tradingvolume24, R.id.ll_price, R.id.ll_updown24})
    public void onViewClicked(View view) {
        //设置图标为默认灰色
        imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        imageUpDown24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        switch (view.getId()) {
            case R.id.ll_tradingvolume24:
                switch (sortType) {
                    case 1:
                        sortType = 0;
                        break;
                    case 2:
                        sortType = 1;
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        break;
                    default:
                        sortType = 2;
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        break;
                }
                initInternet();
                break;
            case R.id.ll_price:
                switch (sortType) {
                    case 3:
                        sortType = 0;
                        break;
                    case 4:
                        sortType = 3;
                        imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        break;
                    default:
                        sortType = 4;
                        imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        break;
                }
                initInternet();
                break;
            case R.id.ll_updown24:
                switch (sortType) {
                    case 5:
                        sortType = 0;
                        break;
                    case 6:
                        sortType = 5;
                        imageUpDown24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        break;
                    default:
                        sortType = 6;
                        imageUpDown24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        break;
                }
                initInternet();
                break;
        }

    }

    /**
     * Runs on the main thread for each OptionalAssetMessageEvent and refetches as a full refresh,
     * so asset edits made elsewhere replace the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalAsset(OptionalAssetMessageEvent event) {
        //编辑了资产
        page = 0;
        isRefresh = true;
        initInternet();
    }

    @Override
    public void refresh() {
        // Scrolls to the top, then starts the refresh header. autoRefresh calls the
        // OnRefreshListener set in initView, which fetches again.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
}
