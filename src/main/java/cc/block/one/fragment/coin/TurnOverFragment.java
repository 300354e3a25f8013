/*
 * Shows a paged, sortable coin list ranked by turnover, turning each server row into a display row
 * priced in the user's chosen currency. onCreateView binds views, then initData resets state and
 * installs the refresh, load-more, response and item-click handlers. initInternet then sends a
 * request built from the shared fields sortType, orderby, size, page and limitMarket. Responses go
 * through getTurnoverOnNext, which converts rows with TurnoverPrice and replaces or appends them
 * according to isCoinRefresh. Raw rows are kept in turnoverdataList so that onResume can re-price
 * them locally.
 */
package cc.block.one.fragment.coin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.TurnoverAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.Turnover;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurnOverFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {


    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Not bound from the layout; initData creates a new adapter each time it runs, and that
     * adapter is attached to recycleview.
     */
    TurnoverAdapter turnoverAdapter;
    @Bind(R.id.image_turnover)
    ImageView image_turnover;
    @Bind(R.id.im_price_triangle)
    ImageView image_price;
    @Bind(R.id.im_market_vol_triangle)
    ImageView imageMarketmap;

    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.ll_turnover)
    LinearLayout ll_turnover;
    @Bind(R.id.tv_trunover)
    TextView tv_trunover;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    @Bind(R.id.tv_market_cap)
    TextView tvMarketCap;
    @Bind(R.id.im_cap_currency)
    ImageView imCapCurrency;
    @Bind(R.id.im_price_currency)
    ImageView imPriceCurrency;


    /**
     * Holds the unconverted rows of every page loaded since the last refresh, in server order.
     * onResume rebuilds the adapter from this list, so it must stay in step with the adapter's
     * contents.
     */
    private List<Turnover.ListBean> turnoverdataList = new ArrayList<>();

    /**
     * size is the page length and page is zero-based; both are sent as strings. page goes up on
     * load-more, back down on a failed load-more, and returns to 0 on every refresh, sort, filter
     * or rate change.
     */
    private int size = 20;
    private int page = 0;
    /**
     * True when the next response should replace the list, false when it should be appended to it.
     */
    private boolean isCoinRefresh = true;

    private String sortType = "turnover";
    private String orderby = "-1";
    private String limitMarket = "";
    /**
     * Encodes the active sort column and direction. 1/2 is the name header (sortType marketCap),
     * 3/4 is turnover and 5/6 is price. Each odd value pairs with orderby "1" and each even value
     * with "-1". The start value 3 means the first tap on the turnover header gives 4 with "-1".
     */
    private int sortCode = 3;

    /**
     * 所选货币与美元的汇率
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Static, so this currency code and selectNumberRate are shared by every instance of the
     * fragment. The code is read from MainApplication when the class loads and re-read in
     * initData, onResume and onRateChange.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();



    /**
     * Created in initData. It must exist before initInternet builds a subscriber around it, which
     * is why onCreateView calls initData first.
     */
    private SubscriberOnNextListener getTurnoverOnNext;


    UpDownColor upDownColor = new UpDownColor();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trunover, container, false);
        // Binding must come before initData, which configures recycleview and refreshLayout.
        ButterKnife.bind(this, view);
        // Registration is only undone in onDestroy, so it outlives a re-created view. This guard
        // stops the same subscriber from being registered twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        initData();
        initInternet();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {

    }


    public void initData() {
        // Resets every paging, sort and filter field to its default. A re-created view therefore
        // starts at page 0, sorted by turnover with "-1", and with no market-cap limit.
        selectNumberRate = 1.0;
        size = 20;
        page = 0;
        NUMBER_RATE = MainApplication.getGlobalRate();
        isCoinRefresh = true;

        sortType = "turnover";
        orderby = "-1";
        limitMarket = "";
        sortCode = 3;

        //adapter
        turnoverAdapter = new TurnoverAdapter(getActivity());

        LinearLayoutManagerWrapper layoutManagerForLinearLayout = new LinearLayoutManagerWrapper(getActivity());
        layoutManagerForLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManagerForLinearLayout);
        recycleview.setAdapter(turnoverAdapter);

        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(200);
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setFooterHeight(50);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);//是否启用过度拖动
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 800 ms, whenever or whether the request finishes.
                refreshlayout.finishRefresh(800);
                // A refresh restarts from page 0 and marks the response to replace the existing
                // rows.
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                // Load-more asks for the next page and appends it. If the request fails, onError
                // steps page back.
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });


        getTurnoverOnNext = new SubscriberOnNextListener<HttpResponse<Turnover>>() {
            @Override
            public void onNext(HttpResponse<Turnover> result) {
                List<Turnover.ListBean> datas = new ArrayList<Turnover.ListBean>();
                // Only a zero code with a non-empty list changes anything. An error code or an
                // empty page leaves both the adapter and turnoverdataList as they were.
                if (result.getCode() == 0) {
                    if (result.getData().getList().size() > 0) {
                        for (Turnover.ListBean bean : result.getData().getList()) {
                            datas.add(TurnoverPrice(bean));
                        }
                        // On refresh, both lists are cleared before the new data is added, so the
                        // adapter and turnoverdataList hold the same rows in the same order.
                        if (isCoinRefresh) {
                            turnoverAdapter.clearData();
                            turnoverAdapter.addAllData(datas);
                            turnoverdataList.clear();

                        } else {
                            turnoverAdapter.addAllData(datas);
                        }
                        // Stores the raw beans, not the converted ones, so they can be re-priced
                        // later in another currency.
                        turnoverdataList.addAll(result.getData().getList());

                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment of a failed load-more so the next pull asks for the same
                // page. For example, if page 2 fails, page goes back to 1 and the next load-more
                // requests 2 again. A failed refresh leaves page at 0.
                if (!isCoinRefresh && page > 0) {
                    page--;
                }

            }
        };


        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the adapter's current data list are ignored.
                if (position >= 0 && position < turnoverAdapter.getDataList().size()) {

                    String uploadUnControlerMessage = ((Turnover.ListBean) turnoverAdapter.getDataList().get(position)).getId();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", uploadUnControlerMessage);
                    MobclickAgent.onEvent(getActivity(), "COIN_ID", map);

                    // Opens the coin detail screen with the row's id and symbol. The id was logged
                    // just above; the symbol is logged right after under the turnover-list event.
                    UIHelper.showNewsCoinActivity(getActivity(), ((Turnover.ListBean) turnoverAdapter.getDataList().get(position)).getId(), ((Turnover.ListBean) turnoverAdapter.getDataList().get(position)).getSymbol());
                    MobclickAgentUtils.onEvent(getContext(), "quotes_coin_turnoverList", "coinName", ((Turnover.ListBean) turnoverAdapter.getDataList().get(position)).getSymbol());


                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


    }

    public void initInternet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "TURNOVER");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);


        // The progress indicator is turned off. Both results and errors arrive through
        // getTurnoverOnNext.
        ProgressSubscriber subscriber = new ProgressSubscriber(getTurnoverOnNext, getActivity());
        subscriber.setIs_progress_show(false);

        // With the defaults this sends "turnover", "-1", "20", "0", "" and "". An empty
        // limitMarket is the same value the dialog's All choice sets.
        HttpMethodsBlockCC.getInstance().getTurnover(subscriber,
                sortType, orderby, "" + size, "" + page, "", limitMarket);
    }


    /**
     * Builds a new display bean from a raw server row and does not modify the input. Fields not
     * set here stay at the bean's defaults: supply when either supply figure is null, and market
     * cap when its conversion throws.
     */
    public Turnover.ListBean TurnoverPrice(Turnover.ListBean item) {
        //汇率代码无效时回退为美元
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }


        Turnover.ListBean balanceTemp = new Turnover.ListBean();


        if (item.getTurnover() != null) {
            balanceTemp.setTurnover(Utils.formatDouble2(Double.valueOf(item.getTurnover())) + "%");
        } else {
            balanceTemp.setTurnover("--");
        }


        // Circulating share as a percentage. For example, available 18,000,000 and total
        // 21,000,000 give 0.857142… × 100 = 85.714…, which is passed to formatDouble2 and suffixed
        // with %.
        if (item.getAvailable_supply() != null && item.getSupple() != null) {
            balanceTemp.setSupple(Utils.formatDouble2(Double.valueOf(Double.valueOf(item.getAvailable_supply()) / Double.valueOf(item.getSupple())) * 100) + "%");
        }


        // An exception here is caught and ignored, so the row still gets its other fields and only
        // the market cap is left out.
        try {
            String[] bondValue = Utils.marketUintAutoForTarget("1.0", selectNumberRate, item.getMarketCap());
            balanceTemp.setMarketCap(bondValue[0] + bondValue[1]);
        } catch (Exception e) {

        }

        balanceTemp.setImgUrl(item.getImgUrl());

        // The currency label and icon come from the code, while the amounts come from
        // selectNumberRate.
        balanceTemp.setVolumDoll(RateUtils.rate(NUMBER_RATE));
        balanceTemp.setRateImage(RateUtils.blueRate(NUMBER_RATE));


        if (item.getPrice() != null && !item.getPrice().equals("")) {

            // Price is converted with selectNumberRate, so getTargetRate must already have run for
            // the current NUMBER_RATE. Otherwise the prices will not match the currency icons.
            balanceTemp.setPrice(Utils.marketAutoForTarget("1.0", selectNumberRate, item.getPrice()));


        } else {
            balanceTemp.setPrice("--");

        }


        // The sign picks the text and colour. "2.5" becomes "+" plus the formatted value and "%"
        // in the up colour, "-1.2" keeps its minus sign in the down colour, and exactly 0 shows
        // "--" in the secondary colour. A null or empty value shows an empty string in grey.
        if (item.getChange1d() != null && !item.getChange1d().equals("")) {

            double change12 = Double.valueOf(item.getChange1d()).doubleValue();
            if (change12 > 0) {
                balanceTemp.setChange1d("+" + Utils.formatDouble2(Double.valueOf(item.getChange1d())) + "%");
                //修改文字颜色
                balanceTemp.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
            } else if (change12 < 0) {
                balanceTemp.setChange1d(Utils.formatDouble2(Double.valueOf(item.getChange1d())) + "%");
                //修改文字颜色
                balanceTemp.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
            } else {
                balanceTemp.setChange1d("--");
                //修改文字颜色
                balanceTemp.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));
            }


        } else {


            balanceTemp.setChange1d("");
            //修改为灰色
            balanceTemp.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));

        }
        balanceTemp.setSymbol(item.getSymbol());
        // A Chinese UI prefers zhName and falls back to name when zhName is null or empty.
        if (MainApplication.getLanguage().equals("zh")) {
            if (item.getZhName() != null && !item.getZhName().equals("")) {
                balanceTemp.setName(item.getZhName());
            } else {
                balanceTemp.setName(item.getName());
            }
        } else {
            balanceTemp.setName(item.getName());
        }
        // Both ids are copied because the item-click handler reads getId from the display bean to
        // open the detail screen.
        balanceTemp.setId(item.getId());
        balanceTemp.set_id(item.get_id());
        return balanceTemp;


    }

    @Override
    public void onResume() {
        super.onResume();

        // The currency may have changed while the fragment was paused. This re-reads it, refreshes
        // selectNumberRate, and re-prices every stored raw row, so the list switches currency
        // without a network request.
        NUMBER_RATE = MainApplication.getGlobalRate();


        getTargetRate(NUMBER_RATE);
        List<Turnover.ListBean> datas = new ArrayList<Turnover.ListBean>();
        for (Turnover.ListBean bean : turnoverdataList) {
            datas.add(TurnoverPrice(bean));
        }
        turnoverAdapter.clearData();
        turnoverAdapter.addAllData(datas);
        turnoverAdapter.notifyDataSetChanged();


        // Both header icons follow the current currency code.
        imCapCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        imPriceCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));


        turnoverAdapter.notifyDataSetChanged();


    }


    /**
     * 获取目标货币的汇率（与美元的汇率）
     */
    @Override
    public void getTargetRate(String code) {
        // If reading the rate throws, for example when the lookup returns null, the catch falls
        // back to MainApplication's rate map. If that map is null or empty, selectNumberRate keeps
        // its previous value.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(code);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(code);
            }
        }

    }

    @Override
    public void refresh() {
        //滚动到顶部
        recycleview.scrollToPosition(0);
        // Scrolling first means the header is visible when autoRefresh opens it. autoRefresh runs
        // the onRefresh listener above, which resets page and reloads.
        refreshLayout.autoRefresh();//自动刷新
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null until the next onCreateView. Events can still arrive
        // until onDestroy unregisters, which is why onRateChange null-checks the icons.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_top, R.id.ll_name, R.id.ll_price, R.id.ll_turnover})
    public void onViewClicked(View view) {
        // Each sort header resets all three sort icons to neutral, then toggles its own column
        // between its two sortCode values. Coming from another column always lands on the even,
        // "-1" value. For example, on price at 6, a price tap gives 5 with "1", and a turnover tap
        // then gives 4 with "-1".
        switch (view.getId()) {
            case R.id.ll_name:


                // The name header sorts by sortType marketCap and shows its direction on
                // imageMarketmap.
                imageMarketmap.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_turnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 2) {
                    sortCode = 1;
                    orderby = "1";

                    imageMarketmap.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    orderby = "-1";

                    imageMarketmap.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }

                sortType = "marketCap";
                isCoinRefresh = true;
                page = 0;
                initInternet();

                break;
            case R.id.ll_price:
                imageMarketmap.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_turnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 6) {
                    sortCode = 5;
                    orderby = "1";
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 6;
                    orderby = "-1";
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                sortType = "price";
                isCoinRefresh = true;
                page = 0;
                initInternet();

                break;
            case R.id.ll_top:
                showBaseDialog();
                break;
            case R.id.ll_turnover:
                imageMarketmap.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_turnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 4) {
                    sortCode = 3;
                    orderby = "1";
                    image_turnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 4;
                    orderby = "-1";
                    image_turnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                sortType = "turnover";
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;


        }
    }


    // Dialog
    private void showBaseDialog() {

        // The item order fixes the meaning of which in the click handler: 0 → "100", 1 → "200", 2
        // → "500", 3 → "" (all).
        final String arr[] = {getString(R.string.top100), getString(R.string.top200), getString(R.string.top500), getResources().getString(R.string.all)};
        //构建一个Dialog
        AlertDialog.Builder  ad;
        // The dialog theme follows the app's light or dark setting.
        if(ThemeUtils.isThemeLight()){
       ad = new AlertDialog.Builder(getActivity(),AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }else{
            ad = new AlertDialog.Builder(getActivity(),AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }
        ad.setTitle(getResources().getString(R.string.selectmarketvalue));  //设置对话框标题

        ad.setItems(arr, new DialogInterface.OnClickListener() {
            //设置列表显示的类容
            //点击某条目后的事件处理
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        limitMarket = "100";
                        tvTop.setText(R.string.top100);
                        break;
                    case 1:
                        limitMarket = "200";
                        tvTop.setText(R.string.top200);
                        break;
                    case 2:
                        limitMarket = "500";
                        tvTop.setText(R.string.top500);
                        break;
                    case 3:
                        limitMarket = "";
                        tvTop.setText(R.string.all);
                        break;

                }

                // Any choice, even the current one, resets to page 0 and reloads with the new
                // limit while keeping the current sort.
                isCoinRefresh = true;
                page = 0;
                initInternet();

            }
        });

        AlertDialog exitDialog = ad.create();

        exitDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {


        // Runs on the main thread. It refreshes the shared currency and rate before refetching, so
        // the new rows are priced in the new currency.
        NUMBER_RATE = MainApplication.getGlobalRate();

        getTargetRate(NUMBER_RATE);


        if (imCapCurrency != null && imPriceCurrency != null) {
            imCapCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
            imPriceCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        }
        // Unlike onResume, which re-prices the rows already held, this reloads the list from the
        // server starting at page 0.
        isCoinRefresh = true;
        page = 0;
        initInternet();

    }



}
