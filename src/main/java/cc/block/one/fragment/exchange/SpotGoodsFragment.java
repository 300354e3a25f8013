/*
 * Shows a paged, sortable list of spot exchanges with pull-to-refresh and load-more. onCreateView
 * binds the views, initData wires the adapter, the refresh layout and the response callback, and
 * initInternet then requests one page. The page and isCoinRefresh fields decide whether a response
 * replaces the list or is appended to it. Raw server items are kept in exchangeDataList so
 * onResume can reformat every row for the current display currency without a new request. Tapping
 * the sort row or choosing a ranking limit resets to page 0 and reloads.
 */
package cc.block.one.fragment.exchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

public class SpotGoodsFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    /**
     * Scratch list holding the formatted copies from the latest batch only; it is cleared before
     * each rebuild.
     */
    private List<ExchangeList.ListBean> dataList = new ArrayList<>();
    /**
     * Accumulates the unformatted server items across pages, so the rows can be rebuilt when the
     * currency rate changes.
     */
    private List<ExchangeList.ListBean> exchangeDataList = new ArrayList<>();
    @Bind(R.id.image_volume24)
    ImageView imageVolume24;
    @Bind(R.id.ll_tradingvolume24)
    LinearLayout llTradingvolume24;
    @Bind(R.id.ll_top_num)
    LinearLayout llTopNum;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_top_num)
    TextView tvTopNum;
    @Bind(R.id.im_currency)
    ImageView imCurrency;
    /**
     * Page size, sent to the server as a string.
     */
    private int size = 20;
    /**
     * Zero-based page index; load-more increments it and a failed load-more decrements it again.
     */
    private int page = 0;
    String sortType = "expected_volume";
    /**
     * Static, so the multiplier is shared by every instance; getTargetRate sets it and ATHPrice
     * applies it to USD-based volumes.
     */
    private static Double selectNumberRate = 1d;
    /**
     * Toggled between "-1" (paired with the down-arrow icon) and "1" (up-arrow) in onViewClicked.
     */
    String sortValue = "-1";
    /**
     * Currency code read once at class load, then re-read in onResume; ATHPrice replaces it with
     * "USD" when it fails Utils.checkRate.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    String mineable = "";
    String isSpot = "1";
    String isFutures = "";
    /**
     * Ranking limit chosen in showBaseDialog: "20", "50", "100", or "" for all exchanges.
     */
    String topNum = "";

    private SubscriberOnNextListener getATHOnNext;
    MineableAdapter athAdapter;
    /**
     * True makes the next successful response replace the list, false makes it append.
     */
    private boolean isCoinRefresh = true;
    UpDownColor upDownColor = new UpDownColor();
    private String isCoinName = "default";
    private String isCoinPair = "default";
    private String isCoinVolum = "default";
    private String isCoinNumber = "default";
    int screenWidth = 0;


    /**
     * Order matters: views must be bound before initData touches them, and initData must create
     * getATHOnNext before initInternet passes it to the subscriber.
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
     * 初始化所有相关控件
     */
    public void initData() {
        athAdapter = new MineableAdapter(getActivity(), screenWidth, false);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(athAdapter);


        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        /***
         * 一次性加载完成后是否可滚动内容
         * 注意：setEnableLoadMore启用状态优先级更高
         */
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页的时候就开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // The header is closed after a fixed 800 ms whatever the network result, then page 0 is
        // requested in replace mode.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);//传入false表示刷新失败
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        // The page is advanced before the request, so a failure must undo it (see onError).
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);//传入false表示加载失败
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });

        // Handles each page response: converts every item with ATHPrice, then replaces or appends
        // adapter rows according to isCoinRefresh.
        getATHOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeList>>() {
            @Override
            public void onNext(HttpResponse<ExchangeList> exchangeListBeanHttpResponse) {

                // A non-zero code leaves both the adapter and exchangeDataList untouched.
                dataList.clear();
                if (exchangeListBeanHttpResponse.getCode() == 0) {
                    if (exchangeListBeanHttpResponse.getData().getList().size() > 0) {
                        for (ExchangeList.ListBean exchangeBean : exchangeListBeanHttpResponse.getData().getList()) {
                            ExchangeList.ListBean ticker = ATHPrice(exchangeBean);
                            dataList.add(ticker);
                        }
                        if (isCoinRefresh) {
                            athAdapter.clearData();
                            athAdapter.addAllData(dataList);
                            // Clearing before the addAll below means that after a refresh the raw
                            // list matches the displayed rows; for example, a refresh of 20 then a
                            // load-more of 20 leaves 40 in both.
                            exchangeDataList.clear();
                        } else {
                            athAdapter.addAllData(dataList);
                        }
                        exchangeDataList.addAll(exchangeListBeanHttpResponse.getData().getList());
                    } else {
                        if (isCoinRefresh) {
                            athAdapter.clearData();
                            athAdapter.notifyDataSetChanged();
                            exchangeDataList.clear();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed load-more rolls the page back, so the next load-more asks for the
                // same page again; a failed refresh keeps page 0.
                if (!isCoinRefresh && page > 0) {
                    page--;
                }
            }
        };

        athAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int position, int data) {

            }
        });
        // Taps are handled here through a touch listener. The bounds check drops positions that
        // are -1 or beyond the current rows.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < athAdapter.getDataList().size()) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("type", athAdapter.getDataList().get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "EXCHAGE_ID", data);
                    // Opens the exchange screen with the tapped row's name, data-centre name and
                    // id, all read from the adapter's formatted copy.
                    UIHelper.showExchangegActivity(getActivity(), athAdapter.getDataList().get(position).getName(),
                            athAdapter.getDataList().get(position).getDataCenter_name(),
                            athAdapter.getDataList().get(position).get_id());
                    MobclickAgentUtils.onEvent(getContext(), "quotes_exchange_spotList","exchangeName",athAdapter.getDataList().get(position).getName());

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Sends one request using the current page, sort and filter fields, with all numbers converted
     * to strings. Each call also logs a "concept_type" analytics event, and the result goes to
     * getATHOnNext with the progress indicator hidden.
     */
    public void initInternet() {
        HashMap<String, String> data = new HashMap<>();
        data.put("type", "mineable");
        MobclickAgent.onEvent(getActivity(), "concept_type", data);
        ProgressSubscriber subscriber;
        subscriber = new ProgressSubscriber<HttpResponse<ExchangeList>>(getATHOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getExchangeList(subscriber, size + "", page + "", sortType, sortValue, topNum, mineable, isSpot, isFutures);
    }

    /**
     * Builds a new display bean rather than changing the input, so exchangeDataList keeps the raw
     * values for later reformatting. Each conversion sits in its own try, so one bad number shows
     * "--" only in its own field. The BTC volume uses a multiplier of 1, while the USD volume and
     * the expected volume use selectNumberRate. Each formatted field joins the two parts returned
     * by the Utils call.
     */
    public ExchangeList.ListBean ATHPrice(ExchangeList.ListBean ticker) {
        if (!Utils.checkRate(NUMBER_RATE)) {
            // Because NUMBER_RATE is static, this fallback stays in place until onResume reads the
            // global rate again.
            NUMBER_RATE = "USD";
        }
        ExchangeList.ListBean tickerNew = new ExchangeList.ListBean();
        try {
            String[] format = Utils.marketUintAutoForTarget("1.0", 1d, ticker.getVolume_BTC());
            tickerNew.setVolume_BTC(format[0] + format[1]);
        } catch (Exception e) {
            tickerNew.setVolume_BTC("--");
        }
        try {
            String[] format = Utils.marketUintAutoForTarget("1.0", selectNumberRate, ticker.getVolume_USD());
            tickerNew.setVolume_USD(format[0] + format[1]);
        } catch (Exception e) {
            tickerNew.setVolume_USD("--");
        }
        tickerNew.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        tickerNew.setRateImage(RateUtils.blueRate("BTC"));//全局默认显示BTC

        try {
            String[] format = Utils.marketUintAutoForTarget("1.0", selectNumberRate, ticker.getExpected_volume());
            tickerNew.setDisplay_volume(format[0] + format[1]);
        } catch (Exception e) {
            tickerNew.setDisplay_volume("--");
        }
        try {
            // Converts the raw display volume from USD to BTC, independent of selectNumberRate.
            String[] format = Utils.formatUintAutoForTarget(ticker.getDisplay_volume(), "USD", "BTC");
            tickerNew.setDisplay_volume_btc(format[0] + format[1]);
        } catch (Exception e) {
            tickerNew.setDisplay_volume_btc("--");
        }
        tickerNew.setName(ticker.getName());
        // For Chinese the zhName is preferred, and the display_name is used when zhName is null or
        // empty.
        if (MainApplication.getLanguage().equals("zh")) {
            if(ticker.getZhName()==null || ticker.getZhName().equals("")){
                tickerNew.setDisplay_name(ticker.getDisplay_name());
            }else {
                tickerNew.setDisplay_name(ticker.getZhName());
            }
        } else {
            tickerNew.setDisplay_name(ticker.getDisplay_name());
        }
        tickerNew.setPercent(ticker.getPercent());
        tickerNew.setPairNum(ticker.getPairNum());
        tickerNew.setCoinNum(ticker.getCoinNum());
        tickerNew.set_id(ticker.get_id());
        tickerNew.setDataCenter_name(ticker.getDataCenter_name());
        tickerNew.setImgUrl(ticker.getImgUrl());

        return tickerNew;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Re-reads the global currency and refreshes the multiplier before rebuilding rows, because
     * ATHPrice reads both. Then every accumulated raw item is reformatted and the adapter is fully
     * replaced, with no network request.
     */
    @Override
    public void onResume() {
        super.onResume();

        NUMBER_RATE = MainApplication.getGlobalRate();

        getTargetRate(NUMBER_RATE);

        dataList.clear();
        for (ExchangeList.ListBean exchangeBean : exchangeDataList) {
            ExchangeList.ListBean ticker = ATHPrice(exchangeBean);
            dataList.add(ticker);
        }
        athAdapter.clearData();
        athAdapter.addAllData(dataList);
        athAdapter.notifyDataSetChanged();
        imCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));

    }

    /**
     * Prefers the rate stored by CurrencyRateDao. If the lookup returns null or getRate throws, it
     * falls back to the application's rate map. If that map is null or empty, selectNumberRate
     * keeps its previous value.
     */
    @Override
    public void getTargetRate(String globalRate) {

        CurrencyRate currencyRate;
        currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(globalRate);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(globalRate);
            }
        }
    }

    /**
     * Shows a small popup centred above the anchor view; tapping its text stores the ticker as an
     * EXCHANGE entry of the given type and closes the popup.
     */
    public void optionalHint(View view, String str, ExchangeList.ListBean ticker, String type) {
        View vPopupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null, false);
        //         自定义的单击事件
        TextView textView = vPopupWindow.findViewById(R.id.tv_hint);
        textView.setText(str);
        final PopupWindow pwindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A background drawable is set together with setOutsideTouchable so that touches outside
        // the popup can dismiss it.
        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // position below needs.
        vPopupWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int mHeight = vPopupWindow.getMeasuredHeight();

        int[] location = new int[2];
        // 获取控件在屏幕的位置,返回实际是x,y坐标
        view.getLocationOnScreen(location);
        //弹窗宽度
        int mwidth = vPopupWindow.getMeasuredWidth();

        //弹窗显示高度
        int mheight = vPopupWindow.getMeasuredHeight();
        // For example, an anchor at x=100 that is 200 wide and a popup 80 wide give x = 100 + 100
        // - 40 = 160; y puts the popup's bottom edge at the anchor's top.
        pwindow.showAtLocation(view, Gravity.NO_GRAVITY, (location[0] + view.getWidth() / 2) - mwidth / 2, location[1] - mheight);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinOptionalData coinDaoData = new CoinOptionalData();
                coinDaoData.setId(ticker.getName());
                coinDaoData.setType("EXCHANGE");
                coinDaoData.setSymbol(ticker.getDisplay_name());
                coinDaoData.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(coinDaoData, type);
                pwindow.dismiss();
            }
        });

    }

    /**
     * autoRefresh starts the header animation and calls the OnRefreshListener, which reloads page
     * 0 in replace mode.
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
        // Clears the bound view fields once the view hierarchy is gone; onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }

    /**
     * Called for both header rows, here and through the ViewBinder's listeners, and told apart by
     * view id.
     */
    @OnClick({R.id.ll_top_num, R.id.ll_tradingvolume24})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_num:
                showBaseDialog();
                break;
            case R.id.ll_tradingvolume24:
                // Each tap flips between "-1" and "1", swaps the arrow icon and reloads from page
                // 0; any other sortValue does nothing.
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
        }
    }

    /**
     * Lets the user pick a ranking limit. Dialog index 0 to 3 maps to topNum "20", "50", "100" and
     * "" (all), and the label in tvTopNum is updated to match.
     */
    private void showBaseDialog() {
        final String[] stringItems = {getString(R.string.top20), getString(R.string.top50), getString(R.string.top100),getResources().getString(R.string.allexchange)};
        AlertDialog.Builder listDialog;

        // The dialog theme follows the app's light or dark setting.
        if (ThemeUtils.isThemeLight()) {
            listDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else {
            listDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }

        listDialog.setTitle(getResources().getString(R.string.selectexchangeranking));
        listDialog.setItems(stringItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which为你点击的选项的下标值　即stringItems[which]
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
                    default:
                        break;
                }
                // Runs after every choice, including an unmatched index, so the list is always
                // reloaded from page 0 in replace mode.
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });

        listDialog.create().show();

    }
}
