/*
 * Shows a paged, sortable list of futures exchanges fetched from the network and lets the user
 * open one. onCreateView binds the views, sets up the list and pull-to-refresh in initData, then
 * calls initInternet for page 0. Refresh, load-more, sort and top-N changes each reset or advance
 * page and isCoinRefresh before calling initInternet again. Each response goes to getATHOnNext,
 * which shows items converted through ATHPrice and keeps the raw items in exchangeDataList.
 * onResume reloads the selected currency rate into the static rate fields and rebuilds the list
 * from those raw items, so volumes follow a currency change without a new request.
 */
package cc.block.one.fragment.exchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.MineableAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.ExchangeList;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.ThemeUtils;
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

/**
 * 交易所
 */
public class FuturesFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    @Bind(R.id.image_volume24)
    ImageView imageVolume24;
    @Bind(R.id.ll_tradingvolume24)
    LinearLayout llTradingvolume24;
    /**
     * Converted items of the latest response only; cleared at the start of each onNext and each
     * onResume before refilling.
     */
    private List<ExchangeList.ListBean> dataList = new ArrayList<>();
    /**
     * Raw, unconverted items of all pages loaded since the last refresh; onResume runs ATHPrice
     * over them again to apply a changed currency rate.
     */
    private  List<ExchangeList.ListBean> exchangeDataList = new ArrayList<>(); //获取到的交易所数据
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    MineableAdapter athAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Page size sent with every request; page is zero-based and advances by one per load-more.
     */
    private int size = 20;
    private int page = 0;
    /**
     * Request parameters sent as they are by initInternet; sortValue flips between "-1" and "1" on
     * the volume header, and an empty topNum is the "all exchanges" choice.
     */
    String sortType = "display_volume";
    String sortValue = "-1";
    String mineable = "";
    String isSport = "";
    String isFutures = "1";
    String topNum = "";//前20 50 100


    /**
     * True when the next response should replace the list (refresh, sort or filter change), false
     * when it should be appended (load-more).
     */
    private boolean isCoinRefresh = true;
    /**
     * Static, so shared by every instance of this fragment: the selected display currency code and
     * the rate value passed into the USD-based volume conversions in ATHPrice.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    private static Double selectNumberRate = 1.0;
    UpDownColor upDownColor = new UpDownColor();
    private String isCoinName = "default";
    private String isCoinPair = "default";
    private String isCoinVolum = "default";
    private String isCoinNumber = "default";

    @Bind(R.id.ll_top_num)
    LinearLayout llTopNum;
    @Bind(R.id.tv_top_num)
    TextView tvTopNum;
    @Bind(R.id.im_currency)
    ImageView imCurrency;

    /**
     * Binding must come before initData, which touches recycleview and refreshLayout; the list
     * state is reset to page 0 in replace mode before the first request.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mineable, container, false);
        ButterKnife.bind(this, view);
        initData();
        isCoinRefresh = true;
        page = 0;
        initInternet();
        return view;
    }

    /**
     * Shared callback for every exchange-list request; it is created in initData, which
     * onCreateView runs before the first initInternet.
     */
    private SubscriberOnNextListener getATHOnNext;
    int screenWidth = 0;//屏幕宽度

    public void initData() {
        athAdapter = new MineableAdapter(getActivity(), screenWidth, false);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManagerWrapper.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManagerWrapper);
        recycleview.setAdapter(athAdapter);


        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // finishRefresh(800) closes the header after a fixed delay rather than when the response
        // arrives, then page 0 is requested in replace mode.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        // Load-more advances page before requesting, so the first pull asks for page 1; onError
        // steps it back if that request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                isCoinRefresh = false;
                page = page + 1;
                initInternet();
            }
        });


        getATHOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeList>>() {
            @Override
            public void onNext(HttpResponse<ExchangeList> exchangeListHttpResponse) {
                // Cleared first so dataList holds only this response's converted items, which are
                // then either swapped in for the adapter's contents or appended to them.
                dataList.clear();

                // Any non-zero code is ignored: list, adapter and page stay as they were.
                if (exchangeListHttpResponse.getCode() == 0) {

                    if (exchangeListHttpResponse.getData().getList().size() > 0) {
                        for (ExchangeList.ListBean marketBean1 : exchangeListHttpResponse.getData().getList()) {
                            ExchangeList.ListBean marketBean=ATHPrice(marketBean1);
                            dataList.add(marketBean);
                        }
                        // exchangeDataList is cleared here, before the addAll below, so after a
                        // refresh it holds only this response's raw items.
                        if (isCoinRefresh) {
                            athAdapter.clearData();
                            athAdapter.addAllData(dataList);
                            exchangeDataList.clear();
                            recycleview.getAdapter().notifyDataSetChanged();
                        } else {
                            athAdapter.addAllData(dataList);
                            // The inserted range starts at the new count minus the appended count:
                            // with 20 shown and 20 appended, the count is 40 and the range covers
                            // positions 20 to 39.
                            recycleview.getAdapter().notifyItemRangeInserted(recycleview.getAdapter().getItemCount() - dataList.size(), dataList.size());
                        }
                        exchangeDataList.addAll(exchangeListHttpResponse.getData().getList());
                    } else {
                        // An empty refresh response empties the list; an empty load-more response
                        // leaves it untouched.
                        if (isCoinRefresh) {
                            athAdapter.clearData();
                            exchangeDataList.clear();
                            athAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next pull retries the same page; a failed
                // refresh keeps page at 0.
                if (!isCoinRefresh && page > 0) {
                    page = page - 1;
                }
            }
        };

        athAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int position, int bk_type) {

            }
        });



        // Position is checked against the adapter's data so touches outside the item range are
        // ignored; a valid tap logs two analytics events and opens the exchange screen with its
        // name, data-center name and id.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < athAdapter.getDataList().size()) {
                    HashMap<String, String> registermap = new HashMap<String, String>();
                    registermap.put("type", athAdapter.getDataList().get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "EXCHAGE_ID", registermap);

                    UIHelper.showExchangegActivity(getActivity(), athAdapter.getDataList().get(position).getName(), athAdapter.getDataList().get(position).getDataCenter_name()
                            , athAdapter.getDataList().get(position).get_id());

                    MobclickAgentUtils.onEvent(getContext(),"quotes_exchange_futuresList","exchangeName",athAdapter.getDataList().get(position).getName());
                }
            }

            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Each call logs an analytics event and sends one request with the current page, size, sort
     * and filter fields; the progress indicator is turned off and the result arrives in
     * getATHOnNext.
     */
    public void initInternet() {
        HashMap<String, String> registermap = new HashMap<String, String>();
        registermap.put("type", "mineable");
        MobclickAgent.onEvent(getActivity(), "concept_type", registermap);

        ProgressSubscriber coinstSubscriber = new ProgressSubscriber(getATHOnNext, getActivity());
        coinstSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getExchangeList(coinstSubscriber, size + "", page + "", sortType, sortValue, topNum,mineable,isSport,isFutures);
    }


    /**
     * 转换金额 单位
     * @param exchangeList
     * @return
     */
    public ExchangeList.ListBean ATHPrice(ExchangeList.ListBean exchangeList) {
        // An unusable global currency code falls back to "USD", which then also selects the grey
        // currency icon below.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        // Builds a new bean rather than editing the input, so the raw item kept in
        // exchangeDataList can be converted again later with another rate.
        ExchangeList.ListBean exchangeListData=new ExchangeList.ListBean();

        // Each volume is converted in its own try, so one failing field shows "--" without
        // affecting the others. The BTC volume uses rate 1.0, while the USD and display volumes
        // use selectNumberRate; each result is the two returned parts joined together.
        try{
            String[] doubles = Utils.marketUintAutoForTarget("1.0", 1.0, exchangeList.getVolume_BTC());
            exchangeListData.setVolume_BTC( doubles[0] + doubles[1]);
        }catch (Exception e){
            exchangeListData.setVolume_BTC("--");
        }

        try{
            String[] usd_doubles = Utils.marketUintAutoForTarget("1.0", selectNumberRate, exchangeList.getVolume_USD());
            exchangeListData.setVolume_USD( usd_doubles[0] + usd_doubles[1]);
        }catch (Exception e){
            exchangeListData.setVolume_USD("--");
        }

        exchangeListData.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        exchangeListData.setRateImage(RateUtils.blueRate("BTC"));

        try{
            String[] dispoy_doubles = Utils.marketUintAutoForTarget("1.0", selectNumberRate,exchangeList.getDisplay_volume());

            exchangeListData.setDisplay_volume(dispoy_doubles[0] + dispoy_doubles[1]);
        }catch (Exception e){
            exchangeListData.setDisplay_volume("--");
        }

        try{
            // The BTC display figure is computed from the USD display_volume, not from Volume_BTC.
            String[] dispoy_btc_doubles = Utils.formatUintAutoForTarget(exchangeList.getDisplay_volume(),"USD","BTC" );
            exchangeListData.setDisplay_volume_btc(dispoy_btc_doubles[0] + dispoy_btc_doubles[1]);
        }catch (Exception e){
            exchangeListData.setDisplay_volume_btc("--");
        }



        exchangeListData.setName(exchangeList.getName());
        // In Chinese, a non-null, non-empty zhName replaces the display name; otherwise the
        // server's display_name is used.
        if(MainApplication.getLanguage().equals("zh")){
            if(exchangeList.getZhName()!=null&&!exchangeList.getZhName().equals("")){
                exchangeListData.setDisplay_name(exchangeList.getZhName());
            }else{
                exchangeListData.setDisplay_name(exchangeList.getDisplay_name());
            }
        }else{
            exchangeListData.setDisplay_name(exchangeList.getDisplay_name());
        }
        exchangeListData.setPercent(exchangeList.getPercent());
        exchangeListData.setPairNum(exchangeList.getPairNum());
        exchangeListData.setCoinNum(exchangeList.getCoinNum());

        exchangeListData.set_id(exchangeList.get_id());
        exchangeListData.setDataCenter_name(exchangeList.getDataCenter_name());
        exchangeListData.setImgUrl(exchangeList.getImgUrl());
        return exchangeListData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    /**
     * Runs on every return to the screen: rereads the global currency, refreshes selectNumberRate,
     * and converts the raw items again so volumes and the currency icon match without a network
     * call.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Written to the static field, so it also changes what other instances use in ATHPrice.
        NUMBER_RATE = MainApplication.getGlobalRate();

        getTargetRate(NUMBER_RATE);
        dataList.clear();
        for (ExchangeList.ListBean marketBean1 : exchangeDataList) {
            ExchangeList.ListBean marketBean=ATHPrice(marketBean1);
            dataList.add(marketBean);
        }
        athAdapter.clearData();
        athAdapter.addAllData(dataList);

        athAdapter.notifyDataSetChanged();
        athAdapter.notifyDataSetChanged();
        imCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }


    @Override
    public void getTargetRate(String rate) {
        // If the lookup or reading its rate throws, falls back to the application-wide rate map
        // when that map has entries; otherwise selectNumberRate keeps its previous value.
        CurrencyRate rateMaps = CurrencyRateDao.getInstance().getCurrencyRate(rate);
        try {
            selectNumberRate = rateMaps.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(rate);
            }
        }
    }





    /**
     * Shows a small hint popup above an anchor view. Tapping the hint stores ticker as an
     * "EXCHANGE" entry through LocalOptionalDao.update, with isAdd passed along to select the
     * operation, then closes the popup.
     */
    public void optionalHint(View view, String text, ExchangeList.ListBean ticker,String isAdd){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tv_hint=(TextView)contentView.findViewById(R.id.tv_hint);
        tv_hint.setText(text);
        final PopupWindow pwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);
        // Measured with unspecified specs because the popup is not laid out yet, giving its
        // natural size for positioning.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int width = contentView.getMeasuredWidth();
        int height2 = contentView.getMeasuredHeight();
        // Centres the popup horizontally over the anchor and places its bottom edge at the
        // anchor's top: an anchor at x=100 with width 200 and a popup width of 80 give x = 100 +
        // 100 - 40 = 160.
        pwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - width / 2, location[1] - height2);

        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinOptionalData coinOptionalData=new CoinOptionalData();
                coinOptionalData.setId(ticker.getName());
                coinOptionalData.setType("EXCHANGE");
                coinOptionalData.setSymbol(ticker.getDisplay_name());
                coinOptionalData.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(coinOptionalData,isAdd);
                pwindow.dismiss();
            }
        });
    }

    /**
     * Scrolls to the top, then autoRefresh animates the header and fires the refresh listener set
     * in initData, which reloads page 0.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both rows reach here through the generated binder. The volume header toggles sortValue
     * between "-1" and "1", swaps the arrow icon and reloads page 0; any other sortValue makes the
     * click do nothing. The top-N row opens the ranking dialog.
     */
    @OnClick({R.id.ll_top_num, R.id.ll_tradingvolume24})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_tradingvolume24:
                switch (Integer.valueOf(sortValue)) {
                    case -1:
                        sortValue = "1";
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                        break;
                    case 1:
                        sortValue = "-1";
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                        break;
                }
                break;
            case R.id.ll_top_num:
                showBaseDialog();
                break;

        }
    }



    /**
     * Item order must match the which cases below: 0 to 3 map to topNum 20, 50, 100 and empty
     * (all). The theme argument given to the builder depends on whether the light theme is active.
     */
    private void showBaseDialog() {
        final String[] arrayItems = {getString(R.string.top20), getString(R.string.top50), getString(R.string.top100), getResources().getString(R.string.allexchange)};

        AlertDialog.Builder dialog;
        if(ThemeUtils.isThemeLight()) {
             dialog = new AlertDialog.Builder(getActivity(),5);
        }else{
             dialog = new AlertDialog.Builder(getActivity(),4);
        }
        dialog.setTitle(getResources().getString(R.string.selectexchangeranking));  // 设置标题
        /** 参数arrayItems表示要显示的数组
         */
        dialog.setItems(arrayItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        topNum = "20";
                        tvTopNum.setText(R.string.top20);
                        break;
                    case 1:
                        topNum = "50";
                        tvTopNum.setText(R.string.top50);
                        break;
                    case 2:
                        topNum = "100";
                        tvTopNum.setText(R.string.top100);
                        break;
                    case 3:
                        topNum = "";
                        tvTopNum.setText(R.string.allexchange);
                        break;
                }
                // Every choice, including picking the current one again, reloads page 0 in replace
                // mode.
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        dialog.create().show();
    }
}
