/*
 * Shows a paged, sortable list of coins ranked by their all-time-high figures, fetched from the
 * HTTP API and re-priced in the user's selected currency. onCreateView binds the views and
 * registers for events, then initData builds the adapter, pull-to-refresh settings and response
 * listeners before initInternet sends the first request. The sort fields, market-cap limit, page
 * and the refresh flag together form the request state; refresh, load-more, header clicks, the
 * filter dialog and currency-change events each adjust that state and call initInternet again.
 * Each response is converted by ATHPrice for display, while the unconverted items are kept so
 * onResume can convert them again at a new rate.
 */
package cc.block.one.fragment.coin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.ATHAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ATHFragment extends BaseFragment implements ViewRefreshInterface
{
    ATHAdapter athAdapter;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.im_price_triangle)
    ImageView imagePrice;

    /**
     * Holds the items as received from the server, before currency conversion, so onResume can run
     * them through ATHPrice again after the rate changes.
     */
    private List<Turnover.ListBean> turnoverDataList = new ArrayList<>();
    /**
     * size is the page length sent with each request and page is the zero-based page index; both
     * go to the API as strings.
     */
    private int size = 20;
    private int page = 0;

    //排序
    @Bind(R.id.image_name)
    ImageView image_name;
    @Bind(R.id.im_change_1d_triangle)
    ImageView image_rate;
    @Bind(R.id.image_netflow_doll)
    ImageView image_netflow_doll;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_rate)
    LinearLayout ll_rate;

    /**
     * orderBy is sent as "-1" for descending and "1" for ascending, and sortType names the server
     * field to sort by ("marketCap", "price" or "ath").
     */
    String orderBy = "-1";
    String sortType = "marketCap";//排序
    String select = "";
    String limitMarket = "";
    /**
     * True when the next response should replace the list and false when it should be appended to
     * it, as set by pull-to-refresh or load-more.
     */
    private boolean isCoinRefresh = true;//是否是刷新

    UpDownColor upDownColor = new UpDownColor();


    @Bind(R.id.tvrate)
    TextView tvrate;
    @Bind(R.id.tv_tv_volum)
    TextView tv_tv_volum;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;

    /**
     * Static, so the currency code is shared by every instance of this fragment and keeps its
     * value after one is destroyed.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

    /**
     * Multiplier applied to server amounts by ATHPrice; it stays 1.0 until getTargetRate finds a
     * rate for NUMBER_RATE.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Encodes the active sort column and direction: 1/2 for name, 3/4 for price, 5/6 for the ATH
     * column, with the even value meaning descending.
     */
    private int sortCode = 1;//排序

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come before initData, which configures recycleview and
        // refreshLayout and would fail on unbound fields; the EventBus registration here is paired
        // with the unregister in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_ath, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        initInternet();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initData() {
        // Resets all request and sort state, including the static rate fields, so a recreated view
        // starts from the default market-cap descending order on page 0.
        selectNumberRate = 1.0;
        NUMBER_RATE = MainApplication.getGlobalRate();
        sortCode = 1;//排序
        size = 20;
        page = 0;
        orderBy = "-1";
        sortType = "marketCap";//排序
        select = "";
        limitMarket = "";
        isCoinRefresh = true;//是否是刷新
        athAdapter = new ATHAdapter(getActivity());
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(athAdapter);
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        refreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动：如果启用，下拉刷新和上拉加载将被禁止
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容（默认跟随）
        refreshLayout.setEnableOverScrollDrag(false);//是否开启越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(800) closes the header after 800 ms whether or not the request has
                // returned, so the spinner does not track the network call.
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
                // Load-more advances the page before the request; onError in getATHOnNext steps it
                // back if the request fails.
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });

        // Handles list responses: each item is converted by ATHPrice, then either replaces the
        // adapter contents (refresh) or is appended (load more).
        getATHOnNext = new SubscriberOnNextListener<HttpResponse<Turnover>>() {
            @Override
            public void onNext(HttpResponse<Turnover> t) {
                List<Turnover.ListBean> turnoverList = new ArrayList<Turnover.ListBean>();
                // A non-zero code or an empty list changes nothing, so an empty last page leaves
                // the current rows and page counter as they are.
                if (t.getCode() == 0 && t.getData().getList().size() > 0) {
                    for (Turnover.ListBean turnover : t.getData().getList()) {
                        turnoverList.add(ATHPrice(turnover));
                    }
                    if (isCoinRefresh) {
                        athAdapter.clearData();
                        athAdapter.addAllData(turnoverList);
                        // The raw cache is cleared only on refresh and then extended in both
                        // cases, so it stays in the same order as the adapter rows.
                        turnoverDataList.clear();
                    } else {
                        athAdapter.addAllData(turnoverList);
                    }
                    turnoverDataList.addAll(t.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment done by load-more so a retry asks for the same page again;
                // page 0 and refresh requests are left untouched.
                if (!isCoinRefresh && page > 0) {
                    page--;
                }
            }
        };

        // Result handlers for adding and removing a logged-in user's favourite; they only log on
        // success and ignore errors.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse t) {
                if (t.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse t) {
                if (t.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check guards against a tap position that no longer matches the
                // adapter list, for example after a refresh cleared it.
                if (position >= 0 && position < athAdapter.getDataList().size()) {

                    Map tempMap = new HashMap();
                    // The coin id is reported to analytics before the detail screen is opened with
                    // the same id and symbol.
                    tempMap.put("type", athAdapter.getDataList().get(position).getId());
                    MobclickAgent.onEvent(getActivity(), "COIN_ID", tempMap);
                    UIHelper.showNewsCoinActivity(getActivity(), athAdapter.getDataList().get(position).getId(), athAdapter.getDataList().get(position).getSymbol());
                    MobclickAgentUtils.onEvent(getContext(), "quotes_coin_highestList", "coinName", athAdapter.getDataList().get(position).getSymbol());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Shows a small popup just above the anchor view with the given text; tapping it adds the coin
     * to or removes it from the logged-in favourites, depending on whether type is "yes".
     */
    public void loginOptionalHint(View view, String text, Turnover.ListBean ticker, String type) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_market_optional_hint, null);
        TextView textView = contentView.findViewById(R.id.tv_hint);
        textView.setText(text);
        final PopupWindow pwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);
        // measure(0, 0) uses UNSPECIFIED constraints so the popup content reports its natural size
        // before it is placed.
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centres the popup horizontally over the anchor and puts its bottom edge at the anchor's
        // top; for an anchor at x=100 that is 200 wide and a 120-wide popup, x = 100 + (100 − 60)
        // = 140.
        int offsetX = view.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
        int offsetY = location[1] - contentView.getMeasuredHeight();
        pwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + offsetX, offsetY);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "yes" triggers the add request; any other value removes.
                // The same type is then passed to the local DAO update so the stored list follows
                // the server call.
                if (type.equals("yes")) {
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
                LoginOptionalDao.getInstance().update(coinOptionalData, type);
                pwindow.dismiss();
            }
        });
    }

    @Override
    public void getTargetRate(String rate) {
        // Looks up the conversion rate for a currency code in the local rate table.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(rate);
        try {
            // If the lookup returns nothing, calling getRate throws and control falls to the
            // in-memory rate map; when that map is null or empty, selectNumberRate keeps its
            // previous value.
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(rate);
            }
        }
    }

    private SubscriberOnNextListener getATHOnNext;

    /**
     * Sends one list request built from the current sortType, orderBy, size, page, select and
     * limitMarket; the result arrives in getATHOnNext, and each call is also counted as an
     * analytics event.
     */
    public void initInternet() {
        Map tempMap = new HashMap();
        tempMap.put("type", "ATH");
        MobclickAgent.onEvent(getActivity(), "concept_type", tempMap);
        ProgressSubscriber subscriber = new ProgressSubscriber(getATHOnNext, getActivity());
        // The progress dialog is turned off because the refresh header already shows the load.
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getATH(subscriber, sortType, orderBy, size + "", page + "", select, limitMarket);
    }

    /**
     * Builds a new display item from a raw server item: amounts are converted with
     * selectNumberRate and formatted by Utils, missing values become "--", and the ATH ratio
     * becomes a signed percentage with an up, down or neutral colour. The input item is left
     * unchanged.
     */
    public Turnover.ListBean ATHPrice(Turnover.ListBean ath) {
        // Falls back to USD when the stored currency code fails Utils.checkRate, so the currency
        // icons below always get a code.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        Turnover.ListBean turnover = new Turnover.ListBean();

        if (ath.getHist_high() != null) {
            turnover.setHist_high(Utils.marketAutoForTarget("1.0", selectNumberRate, ath.getHist_high()));
        } else {
            turnover.setHist_high("--");
        }
        // Volume and market cap are formatted as a number and a unit suffix that are joined
        // together; any exception during conversion, such as a missing value, shows "--".
        try {
            String[] tvVolum = Utils.marketUintAutoForTarget("1.0", selectNumberRate, ath.getVolume_ex());
            turnover.setVolume_ex(tvVolum[0] + tvVolum[1]);
        } catch (Exception e) {
            turnover.setVolume_ex("--");
        }
        try {
            String[] tvVolum = Utils.marketUintAutoForTarget("1.0", selectNumberRate, ath.getMarketCap());
            turnover.setMarketCap(tvVolum[0] + tvVolum[1]);

        } catch (Exception e) {
            turnover.setMarketCap("--");
        }
        turnover.setImgUrl(ath.getImgUrl());
        // Both currency icons come from the current code, so a rate change only shows on screen
        // once the items are rebuilt.
        turnover.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        turnover.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        if (ath.getPrice() != null && !ath.getPrice().equals("")) {
            turnover.setPrice(Utils.marketAutoForTarget("1.0", selectNumberRate, ath.getPrice()));
        } else {
            turnover.setPrice("--");
        }
        // The ATH value is a ratio that is multiplied by 100: "0.1234" gives 12.34 and shows with
        // a leading "+" and the up colour, while "-0.05" gives −5 and carries its own minus sign
        // with the down colour.
        if (ath.getAth() != null && !ath.getAth().equals("")) {
            if (Double.valueOf(ath.getAth()) > 0) {
                turnover.setChange1d("+" + Utils.formatDouble2(Double.valueOf(ath.getAth()) * 100) + "%");
                turnover.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateUpColor));
            } else if (Double.valueOf(ath.getAth()) < 0) {
                turnover.setChange1d("" + Utils.formatDouble2(Double.valueOf(ath.getAth()) * 100) + "%");
                turnover.setColor(AttrUtils.getValue(getContext(), R.attr.ItemRateDownColor));
            } else {
                turnover.setChange1d("--");
                turnover.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));

            }
        } else {
            turnover.setChange1d("");
            turnover.setColor(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor));
        }
        turnover.setSymbol(ath.getSymbol());
        // In Chinese the Chinese name is used when present; otherwise, and for every other
        // language, the default name is used.
        if (MainApplication.getLanguage().equals("zh")) {
            if (ath.getZhName() != null && !ath.getZhName().equals("")) {
                turnover.setName(ath.getZhName());
            } else {
                turnover.setName(ath.getName());
            }
        } else {
            turnover.setName(ath.getName());
        }
        turnover.setId(ath.getId());
        turnover.set_id(ath.get_id());

        return turnover;
    }


    /**
     * 自选提示显示
     *
     * @param view
     * @param text
     * @param type
     */
    public void optionalHint(View view, String text, Turnover.ListBean ticker, String type) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_market_optional_hint, null);
        TextView textView = contentView.findViewById(R.id.tv_hint);
        textView.setText(text);
        final PopupWindow pwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int offsetX = view.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
        int offsetY = location[1] - contentView.getMeasuredHeight();
        pwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + offsetX, offsetY);
        // Unlike loginOptionalHint, this only updates the local favourites store and sends no
        // network request, and it stores the market_all string as the name.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinOptionalData coinOptionalData = new CoinOptionalData();
                coinOptionalData.setId(ticker.getId());
                coinOptionalData.setType("COIN");
                coinOptionalData.setName(MainApplication.context.getResources().getString(R.string.market_all));
                coinOptionalData.setSymbol(ticker.getSymbol());
                coinOptionalData.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(coinOptionalData, type);
                pwindow.dismiss();
            }
        });
    }

    @Override
    public void refresh() {
        // Scrolls to the top first so the pull-to-refresh header is visible when autoRefresh
        // triggers onRefresh.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the global currency and rate, then rebuilds every cached raw item through
        // ATHPrice, so rows already on screen switch currency without a new request.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        image_netflow_doll.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        List<Turnover.ListBean> turnoverList = new ArrayList<Turnover.ListBean>();
        for (Turnover.ListBean ths : turnoverDataList) {
            turnoverList.add(ATHPrice(ths));
        }
        athAdapter.clearData();
        athAdapter.addAllData(turnoverList);
        athAdapter.notifyDataSetChanged();
        athAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    //登陆收藏
    private SubscriberOnNextListener getaddLoginOptionalOnNext;

    /**
     * Sends the add-favourite request with the stored login token; the result goes to
     * getaddLoginOptionalOnNext.
     */
    public void initAddLoginOptional(String id) {
        ProgressSubscriber loginOptionalSubscriber = new ProgressSubscriber(getaddLoginOptionalOnNext, getActivity());
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(loginOptionalSubscriber, UserLoginData.getInstance().getToken(), id);
    }

    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;

    /**
     * Sends the remove-favourite request with the stored login token; the result goes to
     * getdeteleLoginOptionalOnNext.
     */
    public void initDeteleLoginOptional(String id) {
        ProgressSubscriber loginOptionalSubscriber = new ProgressSubscriber(getdeteleLoginOptionalOnNext, getActivity());
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(loginOptionalSubscriber, UserLoginData.getInstance().getToken(), id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding so onRateChange cannot run against views that are already
        // cleared.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_top, R.id.ll_name, R.id.ll_rate, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_top:
                showBaseDialog();
                break;
            // Each sort header first resets all three icons to the neutral state and then marks
            // only its own. Tapping a column flips between its two codes, but coming from any
            // other column it starts descending: from the initial sortCode 1, the first tap on
            // name gives 2 and "-1", and the next gives 1 and "1".
            case R.id.ll_name://排序
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (2 == sortCode) {
                    sortCode = 1;
                    orderBy = "1";
                    image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    orderBy = "-1";
                    image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                // A new sort always replaces the list from page 0.
                sortType = "marketCap";
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            // The price header sorts by "price", using codes 4 for descending and 3 for ascending.
            case R.id.ll_price://排序
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (4 == sortCode) {
                    sortCode = 3;
                    orderBy = "1";
                    imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 4;
                    orderBy = "-1";
                    imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                sortType = "price";
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
            // The change header sorts by "ath", using codes 6 for descending and 5 for ascending.
            case R.id.ll_rate://排序
                image_name.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                imagePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (6 == sortCode) {
                    sortCode = 5;
                    orderBy = "1";
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 6;
                    orderBy = "-1";
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                sortType = "ath";
                isCoinRefresh = true;
                page = 0;
                initInternet();
                break;
        }
    }

    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    private void showBaseDialog() {

        // The item order here must match the which indexes handled below: 0 → 100, 1 → 200, 2 →
        // 500, 3 → no limit.
        String[] single = {getString(R.string.top100), getString(R.string.top200), getString(R.string.top500), getResources().getString(R.string.all)};

        AlertDialog.Builder builder;
        // Uses the device light or dark dialog theme to match the app theme.
        if (ThemeUtils.isThemeLight()) {
            builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else {
            builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }
        builder.setTitle(getResources().getString(R.string.selectmarketvalue));
        builder.setItems(single, new DialogInterface.OnClickListener() {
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
                        // An empty limitMarket removes the market-cap limit and lists all coins.
                        limitMarket = "";
                        tvTop.setText(R.string.all);
                        break;
                }
                // Any choice reloads the first page and replaces the list, even when the same
                // limit is picked again.
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }

        });
        builder.create().show();


    }

    @Bind(R.id.tv_price_label)
    TextView tvPriceLabel;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;

    /**
     * Runs on the main thread because it updates image views; unlike onResume, it fetches page 0
     * again instead of only converting the cached items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent globalRate) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        image_netflow_doll.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        isCoinRefresh = true;
        page = 0;
        initInternet();
    }
}
