/*
 * Shows a paged list of coins sorted by a chosen column, fetched over HTTP, and keeps the prices
 * of visible rows live through WebSocket price channels. onCreateView binds views, resets state,
 * builds the adapter and callbacks, applies arguments and requests page 0. Each response runs
 * through CoinPrice into display beans in the selected currency, which then replace or extend the
 * adapter's list. Sort headers, the top-N dialog, refresh, load-more and the currency event change
 * the request fields and call initInternet again. Channels are bound when scrolling stops and
 * unbound when it starts, on pause, or through cancle.
 */
package cc.block.one.fragment.coin;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.MarketCapAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.blockcc_interface.ViewWebSocketInterface;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.Quotechange;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.tool.WebSocketUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

public class MarketCapFragment extends Fragment implements View.OnClickListener,ViewRefreshInterface,ViewWebSocketInterface {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * image_rate, image_price and image_marketmap are the arrows of the change, price and name
     * headers, which onClick swaps. image_volum is only ever reset to the neutral icon.
     */
    @Bind(R.id.image_volum)
    ImageView image_volum;
    @Bind(R.id.im_change_1d_triangle)
    ImageView image_rate;
    @Bind(R.id.im_price_triangle)
    ImageView image_price;
    @Bind(R.id.im_market_vol_triangle)
    ImageView image_marketmap;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_rate)
    LinearLayout ll_rate;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.ll_volum)
    LinearLayout ll_volum;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * tv_top shows the current top-N choice from showBaseDialog. The two currency icons below are
     * refreshed in onResume and onRateChange.
     */
    @Bind(R.id.tv_top)
    TextView tv_top;
    @Bind(R.id.tv_market_cap)
    TextView tv_marketcap;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tvrate)
    TextView tvrate;
    @Bind(R.id.im_cap_currency)
    ImageView im_cap_currency;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;

    /**
     * Paging state sent with every request: size is rows per page and page is zero-based. Refresh
     * and every sort change reset page to 0, and load-more increments it.
     */
    private int size = 20;
    private int page = 0;
    /**
     * Server sort parameters: select names the column, and orderby is "-1" when paired with the
     * down arrow and "1" with the up arrow. limitMarket "0" means no top-N cap; otherwise it is
     * "100", "200" or "500" from the dialog.
     */
    String orderby = "-1";
    String select = "marketCap";
    String limitMarket = "0";
    /**
     * Static, so shared by every instance: NUMBER_RATE is the selected currency code, and
     * selectNumberRate is the rate getTargetRate finds for it, which is passed to every price
     * formatting call. initData, onResume and onRateChange reload both.
     */
    private static Double selectNumberRate = 1.000;
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    MarketCapAdapter marketCapAdapter;
    /**
     * Response handler built in initView. initInternet wraps it in a new subscriber on each call,
     * so initView must run before the first request.
     */
    private SubscriberOnNextListener getQuotechangeOnNext;
    /**
     * callBack is the handler used when binding price channels and is null while updates are
     * paused by cancle. listCallBack keeps the handler so init can restore it.
     */
    private WebSocketUtils.CallBack callBack;
    private WebSocketUtils.CallBack listCallBack;

    /**
     * isCoinRefresh picks how the next response is applied: true replaces the list, false appends
     * to it. The three sort states hold "default", "down" or "up" for the name, change and price
     * headers.
     */
    private boolean isCoinRefresh =true;
    private String isCoinName = "default";
    private String isCoinRate = "default";
    private String isCoinPrice = "default";

    /**
     * Previous RecyclerView scroll state, used to detect the move from idle into dragging or
     * settling.
     */
    private int recycleViewOldState=0;

    public MarketCapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. initView creates the adapter and response handler that initInternet
        // needs. analysisIntent runs after initView so its argument-driven changes override the
        // click listeners and scroll mode that initView sets.
        View view = inflater.inflate(R.layout.fragment_market_cap,container,false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onRateChange only fires while the
        // view exists.
        EventBus.getDefault().register(this);
        initData();
        initView();
        analysisIntent();
        initInternet();
        return view;
    }

    /**
     * Resets every request and sort field to its default, since the instance and the static rate
     * fields can outlive an earlier view. errorRefeshCount is not among the fields reset.
     */
    private void initData() {
        selectNumberRate = 1.000;
        size = 20;
        page=0;
        orderby = "-1";
        select = "marketCap";
        limitMarket = "0";
        NUMBER_RATE = MainApplication.getGlobalRate();
        isCoinRefresh =true;
        isCoinName = "default";
        isCoinRate = "default";
        isCoinPrice = "default";
        recycleViewOldState=0;

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops live prices while paused but keeps the channel list, which onResume walks to bind
        // the channels again.
        for (String channel:marketCapAdapter.getBindChannelList()){
            WebSocketUtils.getInstance().unBindChannel(channel,MarketCapFragment.class.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the currency, since it may have changed while paused, then updates the header
        // currency icons before rebinding.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        im_cap_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));

        if (Utils.isNull(marketCapAdapter.getBindChannelList())) return;

        for (String channel:marketCapAdapter.getBindChannelList()){
            // Each channel is mapped back to a row through the adapter's position map and rebound
            // from that row's id; channels with no position are skipped. Nothing is re-added to
            // the channel list, which still holds these entries.
            Integer integer =  marketCapAdapter.getChannelPositionMap().get(channel);
            if (Utils.isNull(integer)) continue;
            WebSocketUtils.getInstance().bindChannel("price",marketCapAdapter.getDataList().get(integer).getId() +"_price",MarketCapFragment.class.getName(),callBack);
        }
    }

    private void analysisIntent() {
        // Arguments are optional; without them the defaults from initData stand. A false ll_rate,
        // ll_price or ll_name hides that header's sort arrow and removes its click listener, so
        // that column cannot be re-sorted.
        Bundle bundle  = getArguments();
        if (!Utils.isNull(bundle)){
            if (!bundle.getBoolean("ll_rate",true)){
                image_rate.setVisibility(View.GONE);
                ll_rate.setOnClickListener(null);
            }
            if (!bundle.getBoolean("ll_price",true)){
                image_price.setVisibility(View.GONE);
                ll_price.setOnClickListener(null);
            }
            if (!bundle.getBoolean("ll_name",true)){
                image_marketmap.setVisibility(View.GONE);
                ll_name.setOnClickListener(null);
            }
            // select and orderby replace the defaults only when the argument passes the
            // Utils.isNull check.
            if (!Utils.isNull(bundle.getString("select","")))
                select = bundle.getString("select","");
            if (!Utils.isNull(bundle.getString("orderby","")))
               orderby = bundle.getString("orderby","");
            // -1 marks a missing size argument, so only a supplied value changes the rows per
            // page.
            if (!Utils.isNull(bundle.getInt("size",-1)) && bundle.getInt("size",-1) != -1){
                size = bundle.getInt("size");
            }
            // Only a true value is applied, because initView has already turned pure scroll mode
            // off.
            if (bundle.getBoolean("EnablePureScrollMode",false)){
                refreshLayout.setEnablePureScrollMode(bundle.getBoolean("EnablePureScrollMode",false));
            }
        }
    }

    public void initInternet(){
        // Logs an analytics event, then requests one page with size and page sent as strings. For
        // example, page 2 with 20 rows sends "20" and "2". The subscriber's progress display is
        // turned off.
        HashMap<String,String> map = new HashMap<>();
        map.put("type","MarketCap");
        MobclickAgent.onEvent(getActivity(),"concept_type",map);
        ProgressSubscriber<HttpResponse<Quotechange>> subscriber = new ProgressSubscriber<>(getQuotechangeOnNext,getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getMarketPrice(subscriber,size+"",page+"",select,orderby,limitMarket);
    }

    public void initView(){
        ll_name.setOnClickListener(this);
        ll_rate.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_volum.setOnClickListener(this);
        ll_top.setOnClickListener(this);

        // The adapter owns the data list, the bound channel list and the channel-position map that
        // the callbacks below read and change.
        marketCapAdapter = new MarketCapAdapter(getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(marketCapAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容

        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 4000 ms even if no response arrives, since onError does
                // not close it. A successful response closes it earlier.
                refreshlayout.finishRefresh(4000);
                isCoinRefresh =true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same delayed close as refresh. page is advanced before the request and stepped
                // back in onError if the request fails.
                refreshlayout.finishLoadMore(4000);
                isCoinRefresh =false;
                page++;
                initInternet();
            }
        });

        getQuotechangeOnNext = new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> data) {
                // Responses with a non-zero code or no list are ignored. On such replies the
                // header or footer closes only through the delayed finish.
                if (data.getCode() == 0 && !Utils.isNull(data.getData().getList())){

                    // Every item is converted through CoinPrice into a new display bean, using the
                    // current currency rate.
                    List<Quotechange.ListBean> front = new ArrayList<>();
                    front.clear();
                    for (Quotechange.ListBean prime : data.getData().getList()) {
                        Quotechange.ListBean cell = CoinPrice(prime);
                        front.add(cell);
                    }

                    if (isCoinRefresh){
                        // When the first two rows share an _id, the page is re-requested instead
                        // of shown. errorRefeshCount is incremented before the compare, so with a
                        // max of 3 the checks at counts 1 and 2 retry and the third accepts the
                        // data. The counter is shared with the scroll listener and never reset, so
                        // only two retries happen over the fragment's life.
                        if (front.size() > 1){
                            if (front.get(0).get_id().equals(front.get(1).get_id())){
                                if (++errorRefeshCount < errorRefeshMaxCount){
                                    isCoinRefresh =true;
                                    page = 0;
                                    initInternet();
                                    LogUtils.e("MarketCapFragment-getQuotechangeOnNext:data position at 0 is same as 1");
                                    return;
                                }
                            }
                        }

                        // Old subscriptions are dropped, and the channel list and position map
                        // cleared, before the data is replaced, so no live update can land on a
                        // row that now holds another coin.
                        for (String channel:marketCapAdapter.getBindChannelList()){
                            WebSocketUtils.getInstance().unBindChannel(channel,MarketCapFragment.class.getName());
                        }
                        marketCapAdapter.getBindChannelList().clear();
                        marketCapAdapter.getChannelPositionMap().clear();

                        marketCapAdapter.getDataList().clear();
                        marketCapAdapter.getDataList().addAll(front);
                        recycleview.getAdapter().notifyDataSetChanged();
                        recycleview.requestLayout();

                        // Binds channels for the first size rows, and is skipped while callBack is
                        // null after cancle. With size 20 and 15 rows, channels for rows 0 to 14
                        // are bound.
                        if (!Utils.isNull(callBack)){
                            for (int i=0;i<size && i<marketCapAdapter.getDataList().size();i++){
                                WebSocketUtils.getInstance().bindChannel("price",marketCapAdapter.getDataList().get(i).getId() +"_price",MarketCapFragment.class.getName(),callBack);
                                marketCapAdapter.getBindChannelList().add(marketCapAdapter.getDataList().get(i).getId() +"_price");
                            }
                        }
                        refreshLayout.finishRefresh();
                    }else {
                        // Appends the page and notifies only the new range. With 20 rows before
                        // and 20 received, the range starts at 20 and has 20 items.
                        marketCapAdapter.getDataList().addAll(front);
                        marketCapAdapter.notifyItemRangeInserted(marketCapAdapter.getDataList().size() - front.size(), front.size());
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("MarketCapFragment:getQuotechangeOnNext",e);
                // A failed load-more leaves page pointing at the page that was not received.
                if (!isCoinRefresh && page > 0) page--;
            }
        };
        marketCapAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {


            }
            @Override
            public void onItemSpecialClick(View v, int position, int id) {

            }
        });
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Touch positions outside the list are ignored. A valid tap logs two analytics
                // events and opens the coin screen with the row's id and symbol.
                if (position >= 0 &&  position < marketCapAdapter.getDataList().size()){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", marketCapAdapter.getDataList().get(position).getId());
                    MobclickAgent.onEvent(getActivity(), "COIN_ID", map);
                    UIHelper.showNewsCoinActivity(getActivity(), marketCapAdapter.getDataList().get(position).getId(), marketCapAdapter.getDataList().get(position).getSymbol());
                    MobclickAgentUtils.onEvent(getActivity(),"quotes_coin_marketValueList","coinName",marketCapAdapter.getDataList().get(position).getSymbol());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs the same duplicate-first-row check as the response handler and shares its
                // retry counter.
                List<Quotechange.ListBean> dataList = marketCapAdapter.getDataList();
                if (dataList.size() > 1){
                    if (dataList.get(0).get_id().equals(dataList.get(1).get_id())){
                        if (++errorRefeshCount < errorRefeshMaxCount){
                            isCoinRefresh =true;
                            page = 0;
                            initInternet();
                            LogUtils.e("MarketCapFragment-getQuotechangeOnNext:data position at 0 is same as 1");
                            return;
                        }
                    }
                }

                // Leaving idle, whether for dragging or settling, unbinds and forgets every
                // channel, so rows scrolling past receive no updates.
                if (recycleViewOldState==RecyclerView.SCROLL_STATE_IDLE && newState > 0 ){
                    for (String channel:marketCapAdapter.getBindChannelList()){
                        WebSocketUtils.getInstance().unBindChannel(channel,MarketCapFragment.class.getName());
                    }
                    marketCapAdapter.getBindChannelList().clear();
                }

                // When scrolling stops, the channel for each row from the first to the last
                // visible position is bound. A -1 from either call means there are no visible
                // rows, so nothing is bound.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager instanceof LinearLayoutManager) {
                    int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                    int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (pastVisiblesItems < 0 || visibleItemCount < 0)
                        return;
                    for (int i = pastVisiblesItems; i <= visibleItemCount; i++){
                        WebSocketUtils.getInstance().bindChannel("price",marketCapAdapter.getDataList().get(i).getId()+"_price",MarketCapFragment.class.getName(),callBack);
                        marketCapAdapter.getBindChannelList().add(marketCapAdapter.getDataList().get(i).getId() +"_price");
                    }
                }

                // Stored last, so the next call compares against this state.
                recycleViewOldState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        listCallBack = new WebSocketUtils.CallBack() {
            @Override
            public void onSucceed(String response) {
                // The message carries a channel and a price_usd string. Messages whose channel has
                // no row in the position map are dropped.
                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                Integer integer =  marketCapAdapter.getChannelPositionMap().get(jsonObject.get("channel").getAsString());
                if (Utils.isNull(integer))
                    return;
                Quotechange.ListBean listBean = marketCapAdapter.getDataList().get(integer);
                // ratePrice holds the unconverted price, or "--" when none was known. A move
                // smaller than MainApplication.esp changes nothing; otherwise the row is coloured
                // up or down by the direction of the move.
                boolean hasRatePrice = !"--".equals(listBean.getRatePrice());
                if (hasRatePrice && Math.abs(Double.valueOf(jsonObject.get("price_usd").getAsString()) - Double.valueOf(listBean.getRatePrice())) < MainApplication.esp) return;
                if (hasRatePrice && Double.valueOf(jsonObject.get("price_usd").getAsString()) > Double.valueOf(listBean.getRatePrice())) {
                    listBean.setPriceColor(AttrUtils.getValue(getContext(),R.attr.ItemRateUpColor));
                } else if (hasRatePrice) {
                    listBean.setPriceColor(AttrUtils.getValue(getContext(),R.attr.ItemRateDownColor));
                }
                // Without a known price or change, the new price is shown with "--%". Otherwise
                // yesterday's price is derived from the old price and its change, and the change
                // is then recomputed. For example, an old price of 110 at +10 gives 110 / 110 *
                // 100 = 100, and a new price of 121 gives (121 - 100) / 100 * 100 = 21, shown as
                // +21%.
                if (Utils.isNull(listBean.getPrice())||Utils.isNull(listBean.getChange1d())||listBean.getPrice().equals("--")){
                    listBean.setRatePrice(jsonObject.get("price_usd").getAsString());
                    listBean.setPrice(Utils.marketAutoForTarget("1",selectNumberRate,jsonObject.get("price_usd").getAsString()));
                    listBean.setChange1dDisplay("--%");
                    listBean.setChangeRateImage(R.drawable.optional_coin_down_label);
                }else{
                    Double yestodayPrice = Double.valueOf(listBean.getRatePrice()) / (Double.valueOf(listBean.getChange1d()) + 100) * 100;
                    listBean.setRatePrice(jsonObject.get("price_usd").getAsString());
                    listBean.setPrice(Utils.marketAutoForTarget("1",selectNumberRate, jsonObject.get("price_usd").getAsString()));
                    listBean.setChange1d(Utils.formatDouble2((Double.valueOf(listBean.getRatePrice())-yestodayPrice)/yestodayPrice*100));
                    if (Double.valueOf(listBean.getChange1d()) > 0 ) {
                        listBean.setChange1dDisplay("+"+listBean.getChange1d() + "%");
                        listBean.setChangeRateImage(R.drawable.optional_coin_up_label);
                    } else {
                        listBean.setChange1dDisplay(listBean.getChange1d() + "%");
                        listBean.setChangeRateImage(R.drawable.optional_coin_down_label);
                    }
                }
                // Only the updated row is redrawn.
                recycleview.getAdapter().notifyItemChanged(integer);
            }
        };
        // Binding starts enabled; cancle and init switch callBack off and back on.
        callBack = listCallBack;
    }

    /**
     * Retry limit and running count for the duplicate-first-row check in the response handler and
     * the scroll listener.
     */
    private int errorRefeshMaxCount = 3;
    private int errorRefeshCount  = 0;
    /**
     * Builds a new display bean from one server item, using the static NUMBER_RATE and
     * selectNumberRate, so both must be set before a response arrives. An unrecognised currency
     * code is replaced by "USD" in the shared field.
     */
    public Quotechange.ListBean CoinPrice(Quotechange.ListBean data) {
        Quotechange.ListBean listQuote = new Quotechange.ListBean();
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE="USD";
        }
        // In Chinese, the Chinese name is used when it is present and non-empty; otherwise the
        // default name is used.
        if (MainApplication.getLanguage().equals("zh")) {//name中英文切换
            if (data.getZhName() != null && !data.getZhName().equals("")) {
                listQuote.setName(data.getZhName());
            } else {
                listQuote.setName(data.getName());
            }
        } else {
            listQuote.setName(data.getName());
        }
        listQuote.setSymbol(data.getSymbol());
        // price is formatted for the selected currency, while ratePrice keeps the server value for
        // live updates to compare against. Both become "--" when the price is null or empty.
        if (data.getPrice() != null && !data.getPrice().equals("")) {//价格
            listQuote.setPrice(Utils.marketAutoForTarget("1",selectNumberRate,data.getPrice()));
            listQuote.setRatePrice(data.getPrice());
        } else {
            listQuote.setPrice("--");
            listQuote.setRatePrice("--");
        }
        listQuote.setChange1d(data.getChange1d());
        // Positive changes get a leading plus and the up icon, while zero and negative changes get
        // the down icon. So "2.5" shows "+2.5%", "0" shows "0%" and "-1.2" shows "-1.2%".
        if (data.getChange1d() != null) {
            if (Double.valueOf(data.getChange1d()) > 0) {
                listQuote.setChange1dDisplay("+"+data.getChange1d() + "%");
                listQuote.setChangeRateImage(R.drawable.optional_coin_up_label);
            } else {
                listQuote.setChange1dDisplay(data.getChange1d() + "%");
                listQuote.setChangeRateImage(R.drawable.optional_coin_down_label);
            }
        } else {
            listQuote.setChange1dDisplay("--" + "%");
            listQuote.setChangeRateImage(R.drawable.optional_coin_down_label);
        }

        // Volume and market cap are formatted for the selected currency, and the first two parts
        // of the returned array are joined. Null values show "--".
        if (data.getVolume_ex() == null) {//交易量
            listQuote.setVolume_ex("--");
        } else {
            String[] s = Utils.marketUintAutoForTarget("1",selectNumberRate,data.getVolume_ex());
            listQuote.setVolume_ex(s[0]+s[1]);
        }
        if (data.getMarketCap() == null) {
            listQuote.setMarketCap("--");
        } else {
            String[] s = Utils.marketUintAutoForTarget("1",selectNumberRate,data.getMarketCap());
            listQuote.setMarketCap(s[0]+s[1]);
        }

        listQuote.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        listQuote.setRateImage(RateUtils.blueRate(NUMBER_RATE));

        listQuote.setId(data.getId());
        listQuote.set_id(data.get_id());
        listQuote.setImgUrl(data.getImgUrl());
        return listQuote;
    }

    @Override
    public void onClick(View v) {
        // Each sort header resets the other two arrows to neutral and toggles its own. Only a
        // "down" state moves to ascending with orderby "1"; any other state moves to descending
        // with "-1" and resets the other headers' states. Tapping price three times from default
        // sends -1, then 1, then -1. Every change reloads from page 0 and replaces the list.
        switch (v.getId()) {
            case R.id.ll_name://name切换顺序
                image_price.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                // The name header sorts by marketCap, not by name.
                if (isCoinName.equals("down")) {
                    isCoinName = "up";
                    select = "marketCap";
                    orderby = "1";
                    isCoinRefresh =true;
                    page = 0;
                    image_marketmap.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                    initInternet();
                } else {
                    isCoinName = "down";
                    isCoinRate ="default";
                    isCoinPrice ="default";
                    select = "marketCap";
                    orderby = "-1";
                    isCoinRefresh =true;
                    page = 0;
                    image_marketmap.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
                    initInternet();
                }
                break;
            case R.id.ll_price://price切换顺序
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                image_marketmap.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                if (isCoinPrice.equals("down")) {
                    isCoinPrice = "up";
                    select = "price";
                    orderby = "1";
                    isCoinRefresh =true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                    initInternet();
                } else {
                    isCoinName = "default";
                    isCoinRate = "default";
                    isCoinPrice = "down";
                    select = "price";
                    orderby = "-1";
                    isCoinRefresh =true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
                    initInternet();
                }
                break;
            case R.id.ll_rate://rate切换顺序
                image_price.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                image_marketmap.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                if (isCoinRate.equals("down")) {
                    isCoinRate = "up";
                    select = "change1d";
                    orderby = "1";
                    isCoinRefresh =true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                    initInternet();
                } else {
                    isCoinName = "default";
                    isCoinPrice = "default";
                    isCoinRate = "down";
                    select = "change1d";
                    orderby = "-1";
                    isCoinRefresh =true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
                    initInternet();
                }
                break;
            case R.id.ll_top:
                showBaseDialog();
                break;
        }
    }

    /**
     * Takes the rate for the currency from the local DAO. On any exception, such as a missing
     * record, it falls back to the application's rate map if that map has entries; otherwise the
     * previous rate is kept.
     */
    public void getTargetRate(String currency) {
        CurrencyRate rateUtils = CurrencyRateDao.getInstance().getCurrencyRate(currency);
        try {
            selectNumberRate = rateUtils.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(currency);
            }
        }
    }
    private void showBaseDialog() {
        // Four choices, mapped by index in the click handler below: 0 to 100, 1 to 200, 2 to 500
        // and 3 to no limit.
        final String[] strings = new String[]{getString(R.string.top100),getString(R.string.top200),getString(R.string.top500),getResources().getString(R.string.all)};
        AlertDialog.Builder dialog;
        if (ThemeUtils.isThemeLight()){
            dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }else {
            dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }
        dialog.setTitle(getResources().getString(R.string.selectmarketvalue));

        dialog.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        limitMarket = "100";
                        tv_top.setText(R.string.top100);
                        marketCapAdapter.setLength(100);
                        break;
                    case 1:
                        limitMarket = "200";
                        tv_top.setText(R.string.top200);
                        marketCapAdapter.setLength(200);
                        break;
                    case 2:
                        limitMarket = "500";
                        tv_top.setText(R.string.top500);
                        marketCapAdapter.setLength(500);
                        break;
                    // Choosing all sends "0" and leaves the adapter's length at its last value.
                    case 3:
                        limitMarket = "0";
                        tv_top.setText(R.string.all);
                        break;
                }
                // Any choice reloads from page 0 and replaces the list.
                isCoinRefresh =true;
                page = 0;
                initInternet();
            }
        });
        AlertDialog dialog1 = dialog.create();
        dialog1.show();
    }

    @Override
    public void refresh() {
        // Scrolls to the top and starts the layout's refresh, which runs the onRefresh handler set
        // in initView.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();

    }

    /**
     * Runs on the main thread, as it touches views. It rereads the global currency and rate,
     * updates the icons and reloads page 0 so CoinPrice converts every row again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        im_cap_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        isCoinRefresh =true;
        page = 0;
        initInternet();
    }

    @Override
    public void cancle() {
        // Clearing callBack stops the response handler from binding channels. The bound list is
        // kept, so init appends the visible channels to it.
        callBack = null;

        for (String channel:marketCapAdapter.getBindChannelList()){
            WebSocketUtils.getInstance().unBindChannel(channel,MarketCapFragment.class.getName());
        }
    }

    @Override
    public void init() {
        // Restores the handler and binds the channel of each currently visible row. Positions of
        // -1 mean nothing is shown, so nothing is bound.
        callBack = listCallBack;
        if (recycleview.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycleview.getLayoutManager();
            int visibleItemCount =  linearLayoutManager.findLastVisibleItemPosition();
            int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
            if (pastVisiblesItems < 0 || visibleItemCount < 0)
                return;
            for (int i = pastVisiblesItems; i <= visibleItemCount; i++){
                WebSocketUtils.getInstance().bindChannel("price",marketCapAdapter.getDataList().get(i).getId() + "_price",MarketCapFragment.class.getName(),callBack);
                marketCapAdapter.getBindChannelList().add(marketCapAdapter.getDataList().get(i).getId() +"_price");
            }
        }
    }
}
