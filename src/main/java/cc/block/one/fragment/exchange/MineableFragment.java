/*
 * Shows a paged, sortable list of mineable exchanges fetched through HttpMethodsBlockCC.
 * onCreateView binds the views, and initData wires the adapter, the pull-to-refresh/load-more
 * layout, the response listener and item taps. initInternet then sends the current size, page,
 * sort and topNum values. The response listener runs each raw bean through ATHPrice into display
 * strings, and it replaces or appends adapter data depending on isCoinRefresh. It also keeps the
 * raw beans in exchangeDataList, so onResume can reformat them after the global currency changes.
 * Every caller sets page and isCoinRefresh before calling initInternet, because the response
 * handler reads isCoinRefresh.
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
import android.widget.RelativeLayout;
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
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineableFragment extends BaseFragment implements View.OnClickListener,ViewRefreshInterface{

    /**
     * Multiplier passed into the volume conversions in ATHPrice. It is static, so all instances
     * share it; it stays 1.0 until getTargetRate runs from onResume.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Currency code whose icon labels the volumes. It is read once at class load and again in each
     * onResume, and ATHPrice resets it to "USD" when Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    @Bind(R.id.image_volume24)
    ImageView imageVolume24;
    @Bind(R.id.ll_tradingvolume24)
    LinearLayout llTradingvolume24;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_top_num)
    LinearLayout llTopNum;
    @Bind(R.id.tv_top_num)
    TextView tvTopNum;
    @Bind(R.id.im_currency)
    ImageView imCurrency;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    MineableAdapter athAdapter;
    private SubscriberOnNextListener getATHOnNext;
    /**
     * Scratch list of formatted items for a single response or resume pass; it is cleared at the
     * start of each.
     */
    private List<ExchangeList.ListBean> dataList = new ArrayList<>();
    /**
     * Raw beans of every page loaded since the last refresh. This mirrors the adapter's content
     * and is what onResume reformats.
     */
    private List<ExchangeList.ListBean> exchangeDataList = new ArrayList<>();
    /**
     * Page size and zero-based page index sent with each request. Load-more increments page,
     * refresh resets it to 0, and onError rolls back a failed increment.
     */
    private int size=20;
    private int page=0;
    String sortType="expected_volume";
      /**
       * Sort direction, either "-1" or "1". onViewClicked parses it with Integer.valueOf, so it
       * must stay a numeric string.
       */
      String sortValue="-1";
    String mineable="1";
    /**
     * Ranking limit sent to the server: "20", "50" or "100", or "" for all exchanges, as set by
     * showBaseDialog.
     */
    String topNum="";

    /**
     * True means the next response replaces the list; false means it is appended as a further
     * page.
     */
    private boolean isCoinRefresh = true;
    UpDownColor upDownColor=new UpDownColor();
    private String isCoinName = "default";
    private String isCoinPair = "default";
    private String isCoinVolum = "default";
    private String isCoinNumber = "default";
    int screenWidth=0;

    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initData because initData immediately uses rlContent, recycleview
        // and refreshLayout. The first load then requests page 0 in replace mode.
        View view = inflater.inflate(R.layout.fragment_mineable, container, false);
        ButterKnife.bind(this, view);
        initData();
        isCoinRefresh = true;
        page = 0;
        initInternet();
        return view;
    }

    public void initData() {
        // The status manager draws its no-data view inside rlContent, over the list area.
        statusViewManager = new StatusViewManager(LayoutInflater.from(getContext()),rlContent);
        athAdapter = new MineableAdapter(getActivity(),screenWidth,false);
        LinearLayoutManagerWrapper layout = new LinearLayoutManagerWrapper(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layout);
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
        // Load-more can fire even when the first page does not fill the screen. With 20 rows that
        // can happen on tall screens.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header animation closes after 800 ms whatever the request's outcome. The
                // data arrives independently through getATHOnNext.
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                isCoinRefresh = false;
                // Append mode with the next page. For example, page goes from 0 to 1, and the
                // response is added below the existing rows.
                page += 1;
                initInternet();
            }
        });
        getATHOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeList>>() {
            @Override
            public void onNext(HttpResponse<ExchangeList> data) {
                // Responses with a non-zero code are ignored, leaving the list unchanged. A
                // non-empty list is formatted bean by bean. An empty list clears the view and
                // shows the no-data state only on refresh; an empty load-more page leaves the list
                // as it was.
                dataList.clear();
                if (data.getCode() == 0) {
                    if (data.getData().getList().size() > 0) {
                        for (ExchangeList.ListBean bean : data.getData().getList()) {
                            ExchangeList.ListBean item = ATHPrice(bean);
                            dataList.add(item);
                        }
                        if (isCoinRefresh) {
                            athAdapter.clearData();
                            athAdapter.addAllData(dataList);
                            // exchangeDataList is cleared before the addAll below, so after a
                            // refresh it holds only this page's raw beans, matching the adapter.
                            exchangeDataList.clear();
                        } else {
                            athAdapter.addAllData(dataList);
                        }
                        exchangeDataList.addAll(data.getData().getList());
                        statusViewManager.hideView();
                    }else{
                        if(isCoinRefresh){
                            athAdapter.clearData();
                            athAdapter.notifyDataSetChanged();
                            exchangeDataList.clear();
                            statusViewManager.showNoDataView(getContext());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next pull asks for the same page again.
                // For example, if page 2 fails, page returns to 1.
                if (!isCoinRefresh && page > 0) {
                    page -= 1;
                }

            }
        };

        // These adapter callbacks do nothing; row taps are handled by the touch listener on the
        // RecyclerView below.
        athAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int position,int type) {

            }
        });
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The bounds check ignores touches that map outside the adapter's data, such as a
                // footer. A valid tap logs analytics with the exchange name, then opens the
                // exchange screen with its name, data-center name and id.
                if (position>=0&&position<athAdapter.getDataList().size()) {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("type", athAdapter.getDataList().get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "EXCHAGE_ID", maps);
                    UIHelper.showExchangegActivity(getActivity(),athAdapter.getDataList().get(position).getName(),athAdapter.getDataList().get(position).getDataCenter_name(),athAdapter.getDataList().get(position).get_id());
                    MobclickAgentUtils.onEvent(getContext(),"quotes_exchange_miningList","exchangeName",athAdapter.getDataList().get(position).getName());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


    }

    /**
     * Each call logs a "concept_type" analytics event, then issues the request with the progress
     * dialog hidden. Numbers are sent as strings, and the result arrives at getATHOnNext.
     */
    public void initInternet() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "mineable");
        MobclickAgent.onEvent(getActivity(), "concept_type", maps);
        ProgressSubscriber subscriber=new ProgressSubscriber(getATHOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getMineableExchangeList(subscriber,size+"",page+"",sortType,mineable,sortValue,topNum);
    }
    /**
     * Builds a new bean holding only display-ready fields. Each numeric conversion has its own
     * try, so a bad value turns just that field into "--". The BTC volume uses a fixed rate of
     * 1.0, while the USD and expected volumes use selectNumberRate.
     */
    public ExchangeList.ListBean ATHPrice(ExchangeList.ListBean bean) {
        // A valid code is kept as it is; otherwise the static code is switched to "USD" for this
        // and later calls.
        if (Utils.checkRate(NUMBER_RATE)){
        }else {
            NUMBER_RATE="USD";
        }
        ExchangeList.ListBean item = new ExchangeList.ListBean();
        try {
            String[] ethNumber = Utils.marketUintAutoForTarget("1.0", 1.0, bean.getVolume_BTC());
            item.setVolume_BTC(ethNumber[0] + ethNumber[1]);

        } catch (Exception e) {
            item.setVolume_BTC("--");
        }
        try {
            String[] ethNumber = Utils.marketUintAutoForTarget("1.0", selectNumberRate, bean.getVolume_USD());
            item.setVolume_USD(ethNumber[0] +ethNumber[1]);

        } catch (Exception e) {
            item.setVolume_USD("--");
        }
        item.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        item.setRateImage(RateUtils.blueRate("BTC"));

        try {
            // The expected volume is formatted into display_volume, which matches the server-side
            // sortType "expected_volume".
            String[] ethNumber = Utils.marketUintAutoForTarget("1.0", selectNumberRate, bean.getExpected_volume());
            item.setDisplay_volume(ethNumber[0] +ethNumber[1]);

        } catch (Exception e) {
            item.setDisplay_volume("--");
        }
        try {
            // Reads the raw bean's display_volume and formats it from USD into BTC units.
            String[] ethNumber = Utils.formatUintAutoForTarget(bean.getDisplay_volume(), "USD","BTC");
            item.setDisplay_volume_btc(ethNumber[0] + ethNumber[1]);

        } catch (Exception e) {
            item.setDisplay_volume_btc("--");
        }
        item.setName(bean.getName());
        // Under Chinese locale the Chinese name is used when present and non-empty; otherwise, and
        // for all other languages, display_name is used.
        if (MainApplication.getLanguage().equals("zh")){
            if (bean.getZhName()!=null&&!bean.getZhName().equals("")){
                item.setDisplay_name(bean.getZhName());
            }else {
                item.setDisplay_name(bean.getDisplay_name());
            }
        }else {
            item.setDisplay_name(bean.getDisplay_name());
        }

        // These fields are copied unchanged because row display and the tap navigation read them
        // directly.
        item.setPercent(bean.getPercent());
        item.setPairNum(bean.getPairNum());
        item.setCoinNum(bean.getCoinNum());
        item.set_id(bean.get_id());
        item.setDataCenter_name(bean.getDataCenter_name());
        item.setImgUrl(bean.getImgUrl());
        return item;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the global currency, refreshes selectNumberRate, and reformats every loaded raw
        // bean without a network request. This way a currency change made elsewhere shows up when
        // the user returns.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        dataList.clear();
        for (ExchangeList.ListBean bean : exchangeDataList) {
            ExchangeList.ListBean item = ATHPrice(bean);
            dataList.add(item);
        }
        athAdapter.clearData();
        athAdapter.addAllData(dataList);
        athAdapter.notifyDataSetChanged();
        athAdapter.notifyDataSetChanged();
        imCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    @Override
    public void getTargetRate(String targetRate) {
        // If the DAO returns nothing or getRate throws, the rate falls back to the in-memory rate
        // map when it is non-empty. Otherwise the previous selectNumberRate stays.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(targetRate);
            try {
                selectNumberRate = currencyRate.getRate();

            } catch (Exception e) {
                if (MainApplication.getMapRateList()!=null&&MainApplication.getMapRateList().size()>0){
                    selectNumberRate =MainApplication.getMapRateList().get(targetRate);
                }
            }
    }


    /**
     * Shows a hint popup centered above the anchor view. Tapping the hint adds or removes the
     * exchange in the local optional list according to isAdd, then closes the popup.
     */
    public void optionalHint(View view, String content, ExchangeList.ListBean ticker, String isAdd) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        //处理popWindow 显示内容
        TextView tvHint = (TextView) contentView.findViewById(R.id.tv_hint);
        tvHint.setText(content);
        //创建并显示popWindow
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with setOutsideTouchable, a non-null background lets taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The content is measured unconstrained to learn its natural size, which is needed to
        // position the popup before it is shown.
        contentView.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED), android.view.View.MeasureSpec
                .makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        int width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
        // x equals the anchor's left edge plus half its width minus half the popup width, and y
        // equals the anchor's top minus the popup height. For example, an anchor at x=100 with
        // width 200 and a popup 120 wide gives 100+100-60=140.
        popupWindow.showAtLocation(view,
                Gravity.NO_GRAVITY,
                (location[0] + view.getWidth() / 2) - width / 2,
                location[1] - height);
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinOptionalData optionalData=new CoinOptionalData();
                // The exchange name serves as the local id, and type "EXCHANGE" separates these
                // entries from coin entries.
                optionalData.setId(ticker.getName());
                optionalData.setType("EXCHANGE");
                optionalData.setSymbol(ticker.getDisplay_name());
                optionalData.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(optionalData, isAdd);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void refresh() {
        // Scrolls to the top, then triggers the refresh listener, which reloads page 0 in replace
        // mode.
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

    @OnClick({R.id.ll_tradingvolume24, R.id.ll_top_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tradingvolume24:
                // Toggles the direction: -1 becomes 1 with the up icon, and 1 becomes -1 with the
                // down icon. Either way the list reloads from page 0, and any other value changes
                // nothing.
                switch (Integer.valueOf(sortValue)) {
                    case -1:
                        sortValue = "1";
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                        break;
                    case 1:
                        sortValue = "-1";
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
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
     * 选择交易所排名范围
     */
    private void showBaseDialog() {

        // The order of the items matches the switch cases 0 to 3 below, and the last item maps to
        // topNum "".
        final String[] items = new String[]{getString(R.string.top20),getString(R.string.top50),getString(R.string.top100),getResources().getString(R.string.allexchange)};
        AlertDialog.Builder listDialog;
        // The dialog theme follows the app's light or dark theme.
        if(ThemeUtils.isThemeLight()){
            listDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }else{
            listDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }
        listDialog.setTitle(getResources().getString(R.string.selectexchangeranking));
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        topNum="20";
                        tvTopNum.setText(R.string.top20);
                        break;
                    case 1:
                        topNum="50";
                        tvTopNum.setText(R.string.top50);
                        break;
                    case 2:
                        topNum="100";
                        tvTopNum.setText(R.string.top100);
                        break;
                    case 3:
                        topNum="";
                       tvTopNum.setText(R.string.allexchange);
                        break;
                }
                // Any choice, including the one already active, reloads the list from page 0 in
                // replace mode.
                isCoinRefresh = true;
                page=0;
                initInternet();
            }

        });
        listDialog.create().show();
    }


}
