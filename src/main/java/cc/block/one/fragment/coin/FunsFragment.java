/*
 * Shows a paged, sortable list of coin fund flows (inflow, outflow, net flow, volume) fetched from
 * the server and converted into the user's chosen currency. onCreateView binds the views, then
 * initData wires the refresh layout, the list, the click handlers and the response callbacks
 * before initInternet sends the first request. Every later list request also goes through
 * initInternet and reads the shared fields page, size, orderBy, desc and topNum. Each response is
 * run through format, and the raw beans are kept in exchangeFlowdataList so onResume can re-format
 * them after the currency changes. Header clicks (onClick) and time-window or top-number picks
 * (onViewClicked) change those fields and reload from page 0.
 */
package cc.block.one.fragment.coin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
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
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.FundsAdapter;
import cc.block.one.blockcc_interface.OnDialogItemClickListener;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.view.TopNumExchangeDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FunsFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.image_volum)
    ImageView image_volum;
    @Bind(R.id.image_outflow)
    ImageView image_outflow;
    @Bind(R.id.image_inflow)
    ImageView image_inflow;
    @Bind(R.id.image_netflow)
    ImageView image_netflow;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_outflow)
    LinearLayout ll_outflow;
    @Bind(R.id.ll_inflow)
    LinearLayout ll_inflow;
    @Bind(R.id.ll_netflow)
    LinearLayout ll_netflow;
    @Bind(R.id.image_inflow_doll)
    ImageView image_inflow_doll;
    @Bind(R.id.image_netflow_doll)
    ImageView image_netflow_doll;
    @Bind(R.id.image_volum_doll)
    ImageView image_volum_doll;
    @Bind(R.id.tv_netflow)
    TextView tv_netflow;
    @Bind(R.id.tv_outflow)
    TextView tv_outflow;
    @Bind(R.id.tv_inflowm)
    TextView tv_inflowm;
    @Bind(R.id.tv_volume)
    TextView tv_volum;
    @Bind(R.id.tv_minute30)
    TextView tvMinute30;
    @Bind(R.id.tv_onehour)
    TextView tvOnehour;
    @Bind(R.id.tv_oneday)
    TextView tvOneday;
    @Bind(R.id.tv_sevendays)
    TextView tvSevendays;
    @Bind(R.id.tv_top_num)
    TextView tvTopNum;
    @Bind(R.id.ll_top_num)
    LinearLayout llTopNum;

    /**
     * Raw beans from the server, kept in adapter order so onResume can re-format them with a new
     * rate; a refresh replaces them and a load-more appends to them.
     */
    private List<ExchangeFlow.ListBean> exchangeFlowdataList = new ArrayList<ExchangeFlow.ListBean>();

    FundsAdapter fundsAdapter;
    /**
     * Page size and zero-based page number sent to the server. page rises by one on each load-more
     * and goes back to 0 on a pull-down refresh, a new sort or a new top-number choice.
     */
    private int size = 20;
    private int page = 0;
    /**
     * Sort direction sent as text: -1 for descending and 1 for ascending, set by the header clicks
     * in onClick.
     */
    private int desc = -1;

    /**
     * orderBy is netFlowTimeLimit itself for net flow, or with 'netflow' replaced by 'inflow' or
     * 'outflow' for those headers, e.g. 'netflow_1h' becomes 'outflow_1h'.
     */
    String orderBy = "netflow_1d";  //排序字段
    String netFlowTimeLimit = "netflow_1d";  //净流入时间范围字段
    /**
     * Selects in format which window's values are copied into the _1d fields: 0 is 30m, 1 is 1h, 2
     * is 1d and 3 is 1w. onViewClicked sets this together with netFlowTimeLimit.
     */
    int netFlowTimeType = 2; //时间范围类型

    /**
     * True when the next response should replace the list and false when it should be appended;
     * the response callback reads it, so callers set it before initInternet.
     */
    private boolean isCoinRefresh = true;
    UpDownColor upDownColor = new UpDownColor();

    private SubscriberOnNextListener getMarketTickerOnNext;
    private SubscriberOnNextListener getaddLoginOptionalOnNext;//添加登陆后自选接口
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;//删除登陆后自选接口


    /**
     * Conversion rate for the selected currency. It is static, so all instances of this fragment
     * share it; getTargetRate updates it and format passes it to the unit helpers.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Static currency code, read when the class loads and again in each onResume; format falls
     * back to USD when Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();//获取当前的配置信息,计价货币

    /**
     * Sort state of each header column: 'down' means it is sorted descending, 'up' ascending and
     * 'default' not sorted; onClick reads and flips these values.
     */
    private String isCoinName = "default";
    private String isCoinIn = "default";
    private String isCoinOut = "default";
    private String isCoinNet = "up";
    /**
     * Top-N limit sent to the server: '100', '200' or '500' from the dialog, or empty when no
     * limit applies.
     */
    private String topNum = "";

    /**
     * The time-window label that is currently highlighted, kept so the next pick can restore its
     * normal style; it starts as tvOneday to match netFlowTimeType 2.
     */
    TextView tvLastSelectTimeSetting;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_funds, container, false);
        ButterKnife.bind(this, view);
        initData();
        initInternet();

        return view;
    }

    public void initData() {
        // Must run after ButterKnife.bind because it uses the bound views; the one-day label
        // starts selected, matching the default orderBy 'netflow_1d'.
        tvLastSelectTimeSetting = tvOneday;
        // The four header rows send their taps to this fragment's onClick.
        ll_name.setOnClickListener(this);
        ll_outflow.setOnClickListener(this);
        ll_inflow.setOnClickListener(this);
        ll_netflow.setOnClickListener(this);
        fundsAdapter = new FundsAdapter(getActivity());

        final LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(fundsAdapter);
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        refreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用列表惯性滑动到底部时的回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//在刷新的时候Header跟随永动
        refreshLayout.setEnableFooterTranslationContent(true);//在加载的时是否跟随Footer跟随移动
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//在内容不满一页的时候，是否可以开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//Footer跟随内容
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）

        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // Pull-down goes back to page 0 and replaces the list; finishRefresh(800) closes the
        // header after 800 ms whether or not the request has returned.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });
        // Pull-up asks for the next page and appends it; onError below takes back the page
        // increment if that request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });
        // Handles every list response: each server bean is formatted for display, and both the
        // formatted bean and the raw bean are kept.
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeFlow>>() {
            @Override
            public void onNext(HttpResponse<ExchangeFlow> response) {
                List<ExchangeFlow.ListBean> listBeen = new ArrayList<ExchangeFlow.ListBean>();
                List<ExchangeFlow.ListBean> rawBeen = new ArrayList<ExchangeFlow.ListBean>();
                // A nonzero code or an empty list leaves the adapter and the raw list untouched.
                if (response.getCode() == 0 &&
                        response.getData().getList().size() > 0) {
                    for (ExchangeFlow.ListBean listB : response.getData().getList()) {
                        // A bean whose format throws is left out of both lists, so the formatted
                        // and raw lists keep the same order and length.
                        try {
                            ExchangeFlow.ListBean listBean = format(listB);
                            listBeen.add(listBean);
                            rawBeen.add(listB);
                        } catch (Exception e) {
                        }
                    }
                    // On refresh the raw list is cleared here and refilled below, so
                    // exchangeFlowdataList matches what the adapter holds.
                    if (isCoinRefresh) {
                        fundsAdapter.clearData();//清空Adapter
                        fundsAdapter.addAllData(listBeen);//新数据加入
                        exchangeFlowdataList.clear();
                        fundsAdapter.notifyDataSetChanged();
                    } else {
                        fundsAdapter.addAllData(listBeen);//新数据加入
                        // Only the new rows are announced: the start is the new total minus the
                        // added count, e.g. 20 old rows plus 20 new gives start 20 and count 20.
                        fundsAdapter.notifyItemRangeInserted(fundsAdapter.getDataList().size() - listBeen.size(), listBeen.size());
                    }
                    exchangeFlowdataList.addAll(rawBeen);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.d("", "");
                // Takes back the increment from a failed load-more so the next pull-up asks for
                // the same page again; the page > 0 check keeps page from going below 0.
                if (!isCoinRefresh && page > 0) {
                    page--;
                }
            }
        };

        // Callback for adding a logged-in favorite on the server; like the delete callback below,
        // it only logs on success and ignores errors.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // A tap on a row opens that coin's detail screen with its id and symbol; the bounds check
        // skips positions outside the adapter's list.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < fundsAdapter.getDataList().size()) {
                    UIHelper.showNewsCoinActivity(getActivity(), fundsAdapter.getDataList().get(position).getId(), fundsAdapter.getDataList().get(position).getSymbol());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


    }

    /**
     * Shows a small popup with text above view. Tapping the text saves ticker to the local
     * favorites store, passing operator through to LocalOptionalDao.update, and then closes the
     * popup.
     */
    public void optionalHint(final View view, String text, ExchangeFlow.ListBean ticker, String operator) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText(text);
        // A focusable popup sized to its content; a background drawable is set so touches outside
        // it can close it.
        final PopupWindow pwindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);
        // measure(0, 0) measures the content with no size limit, giving its natural width and
        // height before it is shown.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = contentView.getMeasuredWidth();
        int height1 = contentView.getMeasuredHeight();
        // x centers the popup over the anchor and y puts its bottom at the anchor's top; for
        // example, an anchor at x 100 with width 200 and a popup 80 wide gives x = 100 + 100 - 40
        // = 160.
        pwindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + (view.getWidth() / 2) - (width / 2),
                location[1] - height1);
        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinOptionalData coinOptionalData = new CoinOptionalData();
                coinOptionalData.setId(ticker.getId());
                coinOptionalData.setType("COIN");
                coinOptionalData.setSymbol(ticker.getSymbol());
                // The name saved here is the market_all string, whereas loginOptionalHint saves
                // the coin's name.
                coinOptionalData.setName(MainApplication.context.getResources().getString(R.string.market_all));
                coinOptionalData.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(coinOptionalData, operator);
                pwindow.dismiss();
            }
        });
    }

    /**
     * Same popup as optionalHint, but for a logged-in user: the tap sends an add or delete request
     * to the server and also updates the login favorites store.
     */
    public void loginOptionalHint(final View view, String text, ExchangeFlow.ListBean ticker, String operator) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText(text);
        final PopupWindow pwindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = contentView.getMeasuredWidth();
        int height1 = contentView.getMeasuredHeight();
        pwindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + (view.getWidth() / 2) - (width / 2),
                location[1] - height1);
        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // operator 'yes' means add; any other value means delete, both on the server and
                // in LoginOptionalDao.
                if (operator.equals("yes")) {
                    initAddLoginOptional(ticker.get_id());
                } else {
                    initDeteleLoginOptional(ticker.get_id());
                }
                CoinOptionalData coinOptionalData = new CoinOptionalData();
                coinOptionalData.setId(ticker.getId());
                coinOptionalData.setName(ticker.getName());
                coinOptionalData.setType("COIN");
                coinOptionalData.setSymbol(ticker.getSymbol());
                coinOptionalData.set_id(ticker.get_id());
                LoginOptionalDao.getInstance().update(coinOptionalData, operator);
                pwindow.dismiss();
            }
        });
    }

    /**
     * Sends one list request built from page, size, orderBy, desc and topNum, all as strings. The
     * result goes to getMarketTickerOnNext, which uses isCoinRefresh to decide between replacing
     * and appending, so callers set that flag and page first. Each call also logs an analytics
     * event of type FUNS.
     */
    public void initInternet() {
        HashMap<String, String> value = new HashMap<>();
        value.put("type", "FUNS");
        MobclickAgent.onEvent(getActivity(), "concept_type", value);

        BlockccSubscriber<HttpResponse<ExchangeFlow>> subscriber = new BlockccSubscriber<HttpResponse<ExchangeFlow>>(getMarketTickerOnNext);
        HttpMethodsBlockCC.getInstance().getCoinFlow(subscriber, page + "", size + "", orderBy, desc + "", "", topNum);

    }

    /**
     * Builds a new display bean from a server bean. Amounts are converted with selectNumberRate
     * into text with a unit suffix, currency icons follow NUMBER_RATE, the color follows the sign
     * of change1d, and the name uses zhName for Chinese. It also writes to listBean: an
     * unparseable change1d becomes '0', and the chosen window's flows are copied into its _1d
     * fields.
     */
    public ExchangeFlow.ListBean format(ExchangeFlow.ListBean listBean) {
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        ExchangeFlow.ListBean listBeanNew = new ExchangeFlow.ListBean();

        String[] tik = new String[]{};
        try {
            // The helper returns two strings that are joined into one label; any exception here
            // shows '--' instead of stopping the whole bean.
            tik = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getMain_volume_1d());
            listBeanNew.setVolume_USD(tik[0] + tik[1]);
        } catch (Exception e) {
            listBeanNew.setVolume_USD("--");
        }


        //拿到货币符号图标
        listBeanNew.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        listBeanNew.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        listBeanNew.setImgUrl(listBean.getImgUrl());//图片
        listBeanNew.setColor(listBean.getColor());


        // Unlike volume, a price that Utils.isNull rejects shows '--' without calling the helper,
        // and an exception from the helper here leaves format, so the response callback drops the
        // bean.
        if (!Utils.isNull(listBean.getPrice())) {
            tik = Utils.marketUintForTarget("1.0", selectNumberRate, listBean.getPrice(), 4);
            listBeanNew.setPrice(tik[0] + tik[1]);
        } else {
            listBeanNew.setPrice("--");
        }

        // A change1d that Double.valueOf cannot parse, or a null one, is replaced by '0' in
        // listBean so the comparison below cannot throw. Zero and negatives get the down color;
        // for example '-1.2' and 'abc' both do.
        try {
            Double.valueOf(listBean.getChange1d());
        } catch (Exception e) {
            listBean.setChange1d("0");
        }
        if (Double.valueOf(listBean.getChange1d()) > 0) {
            listBeanNew.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
        } else {
            listBeanNew.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
        }
        listBeanNew.setChange1d(listBean.getChange1d());

        // Copies the chosen window's inflow, outflow and net flow into the _1d fields of listBean,
        // so the code below only reads _1d; type 2 copies them onto themselves. Because listBean
        // is changed in place, the raw beans in exchangeFlowdataList keep these copied values
        // afterwards.
        switch (netFlowTimeType) {
            case 0:
                listBean.setNetflow_1d(listBean.getNetflow_30m());
                listBean.setInflow_1d(listBean.getInflow_30m());
                listBean.setOutflow_1d(listBean.getOutflow_30m());
                break;
            case 1:
                listBean.setNetflow_1d(listBean.getNetflow_1h());
                listBean.setInflow_1d(listBean.getInflow_1h());
                listBean.setOutflow_1d(listBean.getOutflow_1h());
                break;
            case 2:
                listBean.setNetflow_1d(listBean.getNetflow_1d());
                listBean.setInflow_1d(listBean.getInflow_1d());
                listBean.setOutflow_1d(listBean.getOutflow_1d());
                break;
            case 3:
                listBean.setNetflow_1d(listBean.getNetflow_1w());
                listBean.setInflow_1d(listBean.getInflow_1w());
                listBean.setOutflow_1d(listBean.getOutflow_1w());
                break;
        }

        // A null or empty flow leaves the matching display field unset.
        if (listBean.getInflow_1d() != null && !listBean.getInflow_1d().equals("")) {
            String[] inflow = Utils.marketUintForTarget("1.0", selectNumberRate, listBean.getInflow_1d(), 4);
            listBeanNew.setInflow_1d(inflow[0] + inflow[1]);
        }

        if (listBean.getOutflow_1d() != null && !listBean.getOutflow_1d().equals("")) {
            String[] outflow = Utils.marketUintForTarget("1.0", selectNumberRate, listBean.getOutflow_1d(), 4);
            listBeanNew.setOutflow_1d(outflow[0] + outflow[1]);
        }

        if (listBean.getNetflow_1d() != null && !listBean.getNetflow_1d().equals("")) {
            String[] netflow = Utils.marketUintForTarget("1.0", selectNumberRate, listBean.getNetflow_1d(), 4);
            listBeanNew.setNetflow_1d(netflow[0] + netflow[1]);
        } else {
            // Without a net flow the row color becomes the secondary text color, replacing the
            // color chosen from change1d above.
            listBeanNew.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));
        }
        listBeanNew.setSymbol(listBean.getSymbol());

        if (MainApplication.getLanguage().equals("zh")) {//是中文
            // For Chinese, zhName is shown when it is present and otherwise the plain name; other
            // languages always get the plain name.
            if (listBean.getZhName() != null && !listBean.getZhName().equals("")) {
                listBeanNew.setName(listBean.getZhName());
            } else {
                listBeanNew.setName(listBean.getName());
            }
        } else {
            listBeanNew.setName(listBean.getName());
        }
        listBeanNew.setId(listBean.getId());
        listBeanNew.set_id(listBean.get_id());

        return listBeanNew;
    }

    /**
     * Handles taps on the outflow, inflow and net flow headers. The first tap on a column sorts it
     * descending and marks the other two 'default'; a tap while it is 'down' sorts ascending; a
     * tap from 'up' goes back to descending. The other columns' icons are reset to the plain sort
     * icon, and the list reloads from page 0. Example: with netFlowTimeLimit 'netflow_1w', two
     * taps on outflow send orderBy 'outflow_1w', first with desc -1 and then with desc 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_outflow:
                image_inflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_netflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinOut.equals("down")) {
                    isCoinOut = "up";
                    desc = 1;
                    orderBy = netFlowTimeLimit.replace("netflow", "outflow");
                    image_outflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    isCoinIn = "default";
                    isCoinNet = "default";
                    isCoinOut = "down";
                    desc = -1;
                    orderBy = netFlowTimeLimit.replace("netflow", "outflow");
                    image_outflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.ll_inflow:
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_outflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_netflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinIn.equals("down")) {
                    isCoinIn = "up";
                    desc = 1;
                    orderBy = netFlowTimeLimit.replace("netflow", "inflow");
                    image_inflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    isCoinOut = "default";
                    isCoinNet = "default";
                    isCoinIn = "down";
                    desc = -1;
                    orderBy = netFlowTimeLimit.replace("netflow", "inflow");
                    image_inflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.ll_netflow:
                image_inflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_outflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinNet.equals("down")) {
                    isCoinNet = "up";
                    desc = 1;
                    orderBy = netFlowTimeLimit;
                    image_netflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    isCoinIn = "default";
                    isCoinOut = "default";
                    isCoinNet = "down";
                    desc = -1;
                    orderBy = netFlowTimeLimit;
                    image_netflow.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();//再获取一次
        getTargetRate(NUMBER_RATE);
        //按当前计价货币重新格式化
        List<ExchangeFlow.ListBean> listBeenNew = new ArrayList<ExchangeFlow.ListBean>();
        for (ExchangeFlow.ListBean listBean : exchangeFlowdataList) {
            ExchangeFlow.ListBean listBeanNew = format(listBean);
            listBeenNew.add(listBeanNew);
        }
        fundsAdapter.clearData();//清空Adapter
        fundsAdapter.addAllData(listBeenNew);//新数据加入
        fundsAdapter.notifyDataSetChanged();


        image_inflow_doll.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_netflow_doll.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        image_volum_doll.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        fundsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTargetRate(String targetRate) {
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(targetRate);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception err) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(targetRate);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends an add request for id with the logged-in user's token; ProgressSubscriber receives the
     * activity, and the result goes to getaddLoginOptionalOnNext.
     */
    public void initAddLoginOptional(String id) {
        ProgressSubscriber<HttpResponse> changeSubscriber =
                new ProgressSubscriber<HttpResponse>(getaddLoginOptionalOnNext, getActivity());
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(changeSubscriber,
                UserLoginData.getInstance().getToken(), id);
    }

    /**
     * Sends a delete request for id with the logged-in user's token; the result goes to
     * getdeteleLoginOptionalOnNext.
     */
    public void initDeteleLoginOptional(String id) {
        ProgressSubscriber<HttpResponse> changeSubscriber =
                new ProgressSubscriber<HttpResponse>(getdeteleLoginOptionalOnNext, getActivity());
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(changeSubscriber,
                UserLoginData.getInstance().getToken(), id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets all the bound view fields to null; the fragment and its raw list outlive this, and
        // onCreateView binds again when a new view is created.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.ll_top_num, R.id.tv_minute30, R.id.tv_onehour, R.id.tv_oneday, R.id.tv_sevendays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute30:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                tvMinute30.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvMinute30.setTypeface(Typeface.DEFAULT_BOLD);
                tvMinute30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                tvLastSelectTimeSetting = tvMinute30;
                netFlowTimeLimit = "netflow_30m";
                netFlowTimeType = 0;
                isCoinNet = "default";
                ll_netflow.performClick();
                break;
            case R.id.tv_onehour:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                tvOnehour.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOnehour.setTypeface(Typeface.DEFAULT_BOLD);
                tvOnehour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                tvLastSelectTimeSetting = tvOnehour;
                netFlowTimeLimit = "netflow_1h";
                netFlowTimeType = 1;
                isCoinNet = "default";
                ll_netflow.performClick();
                break;
            case R.id.tv_oneday:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                tvOneday.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvOneday.setTypeface(Typeface.DEFAULT_BOLD);
                tvOneday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                tvLastSelectTimeSetting = tvOneday;
                netFlowTimeLimit = "netflow_1d";
                netFlowTimeType = 2;
                isCoinNet = "default";
                ll_netflow.performClick();
                break;
            case R.id.tv_sevendays:
                tvLastSelectTimeSetting.setTextColor(AttrUtils.getValue(getContext(), R.attr.secondarySelectConditionTextColor));
                tvLastSelectTimeSetting.setTypeface(Typeface.DEFAULT);
                tvLastSelectTimeSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                tvSevendays.setTextColor(AttrUtils.getValue(getContext(), R.attr.mainSelectConditionTextColor));
                tvSevendays.setTypeface(Typeface.DEFAULT_BOLD);
                tvSevendays.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                tvLastSelectTimeSetting = tvSevendays;
                netFlowTimeLimit = "netflow_1w";
                netFlowTimeType = 3;
                isCoinNet = "default";
                ll_netflow.performClick();
                break;
            // Opens the top-number dialog; a pick sets topNum and the label text, then reloads
            // from page 0.
            case R.id.ll_top_num:
                String[] industryItems = new String[]{getString(R.string.top100),
                        getString(R.string.top200), getString(R.string.top500)};
                new TopNumExchangeDialog(getContext(), industryItems, new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int i) {

                        switch (i) {

                            // Indexes 0 to 2 map to 100, 200 and 500; index 3 clears the limit and
                            // shows the all label.
                            case 0:
                                topNum = "100";
                                tvTopNum.setText(R.string.top100);
                                break;

                            case 1:
                                topNum = "200";
                                tvTopNum.setText(R.string.top200);
                                break;

                            case 2:
                                topNum = "500";
                                tvTopNum.setText(R.string.top500);
                                break;

                            case 3:
                                topNum = "";
                                tvTopNum.setText(R.string.all);
                                break;
                        }

                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }
                }, getResources().getString(R.string.selectmarketvalue)).show();

                // These lines run as soon as the dialog is shown, before any pick, so the list
                // also reloads from page 0 with the current topNum.
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
        }
    }
}
