/*
 * Shows a paged, sortable list of coins for one category passed in the intent, and lets the list
 * be limited to the top 100, 200 or 500. onCreate binds the views, and initData wires the click
 * handlers, the pull-to-refresh callbacks and the response listener; onResume then reloads the
 * currency rate and fires the first request. Every request goes through initInternet using the
 * shared fields pager, size, orderby, select and limitMarket. The response handler converts each
 * coin with CoinPrice, then either replaces the adapter data or appends to it, as isCoinRefresh
 * decides. Sorting headers and the top-N dialog reset the page to 0 and request again, and two
 * popup helpers add or remove a coin from the local or logged-in favourites.
 */
package cc.block.one.activity.market;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.market.MarketCapAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.Quotechange;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;

import com.gyf.immersionbar.ImmersionBar;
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
 * 概念板块
 */
public class ConceptualPlateDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Response handlers for the server-side favourite add and delete calls, assigned in initData.
     * initAddLoginOptional and initDeteleLoginOptional hand them to their subscribers, so those
     * calls only get a listener after initData has run.
     */
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before initData, because
     * initData dereferences the bound views. No data is requested here; the first load happens in
     * onResume.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_activity_conceptualplatedetails);
        ButterKnife.bind(this);
        // Offsets the header row by the status bar height through ImmersionBar so the title is not
        // drawn under the status bar.
        ImmersionBar.setTitleBarMarginTop(this, llHead);
        initData();
    }

    /**
     * Builds one list request from the current paging and sorting state and records the category
     * as an analytics event. The "id" intent extra is the category sent to the server, and size
     * and pager go as strings, so the first load sends "20" and "0". The result arrives in
     * getQuotechangeOnNext, which must already be assigned.
     */
    public void initInternet() {
        HashMap<String, String> type = new HashMap<>();
        String typeName = getIntent().getStringExtra("id");
        type.put("type", typeName);
        MobclickAgent.onEvent(this, "concept_type", type);
        BlockccSubscriber subscriber = new BlockccSubscriber(getQuotechangeOnNext);
        HttpMethodsBlockCC.getInstance().getConceptCoins(subscriber, typeName, "" + size, "" + pager, orderby, select, "", limitMarket);

    }

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    MarketCapAdapter marketCapAdapter;
    private List<Quotechange.ListBean> dataList = new ArrayList<Quotechange.ListBean>();
    /**
     * Page size; each load-more asks for the next 20 rows.
     */
    private int size = 20;
    /**
     * Zero-based page index. It is reset to 0 before every full reload and goes up by one on each
     * load-more, so the third page requested is pager 2.
     */
    private int pager = 0;
    /**
     * Sort direction sent to the server: "-1" goes with the down sort icon and "1" with the up
     * icon.
     */
    String orderby = "-1";
    /**
     * Field the server sorts on; the shown handlers set it to "marketCap", "price" or "change1d".
     */
    String select = "marketCap";
    /**
     * Market-cap limit sent with every request. The top-N dialog sets it to "100", "200" or "500",
     * or to "0" for the all choice, which is also the starting value.
     */
    String limitMarket = "0";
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
     * When true, the next response replaces the adapter contents; when false, it is appended.
     * Every path that resets pager to 0 also sets this to true, and only load-more sets it to
     * false.
     */
    private boolean isCoinRefresh = true;
    /**
     * Per-column sort state, holding "default", "down" or "up". Each header tap consults only its
     * own column's flag to pick the next direction.
     */
    private String isCoinName = "default";
    private String isCoinRate = "default";
    private String isCoinPrice = "default";
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;

    /**
     * Wires all listeners and the list before any data exists. The response listener is created
     * here, so initInternet must not run before this method finishes; onResume meets that because
     * it follows onCreate.
     */
    public void initData() {
        ivBack.setOnClickListener(this);
        ll_name.setOnClickListener(this);
        ll_rate.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_volum.setOnClickListener(this);
        ll_top.setOnClickListener(this);

        marketCapAdapter = new MarketCapAdapter(this);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this);
        linearLayoutManagerWrapper.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManagerWrapper);
        recycleview.setAdapter(marketCapAdapter);
        // Pull-down refresh and pull-up load-more are both enabled. Load-more is allowed even when
        // the list does not fill the screen, so a short first page can still ask for more.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        // The header is scheduled to close after 800 ms whatever the request does, and the
        // response handler closes it again on success. With onError empty, a failed request is
        // ended only by that timer.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);
                isCoinRefresh = true;
                pager = 0;
                initInternet();
            }
        });

        // Load-more asks for the next page: pager goes from, say, 2 to 3, and isCoinRefresh
        // becomes false so the handler adds rows instead of replacing them.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                isCoinRefresh = false;
                pager++;
                initInternet();
            }
        });
        getQuotechangeOnNext = new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> quotechanges) {
                // Only code 0 updates the list. Other codes and errors leave the adapter as it
                // was, and the indicators close only through the 800 ms timers set when the
                // gesture started.
                if (quotechanges.getCode() == 0) {
                    List<Quotechange.ListBean> mlist = new ArrayList<Quotechange.ListBean>();
                    mlist.clear();
                    List<Quotechange.ListBean> listBeans = quotechanges.getData().getList();
                    // Each raw bean is converted by CoinPrice, which reads the current rate and
                    // language, so the display strings follow the settings at the moment the
                    // response arrives.
                    for (Quotechange.ListBean bean : listBeans) {
                        Quotechange.ListBean listBean = CoinPrice(bean);
                        mlist.add(listBean);
                    }

                    if (isCoinRefresh) {
                        marketCapAdapter.clearData();
                        marketCapAdapter.getDataList().addAll(mlist);
                        marketCapAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();

                    } else {
                        marketCapAdapter.getDataList().addAll(mlist);
                        // Notifies only the appended range. With 20 rows shown and 20 added, the
                        // size becomes 40, so the inserted range starts at 40 - 20 = 20 with a
                        // count of 20.
                        marketCapAdapter.notifyItemRangeInserted(marketCapAdapter.getDataList().size() - mlist.size(), mlist.size());
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Both adapter callbacks are empty; opening a coin is handled by the
        // RecyclerItemClickListener added further down.
        marketCapAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int position, int type) {

            }
        });
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse listBean) {
                if (listBean.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse listBeen) {
                if (listBeen.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(this, recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside 0..size-1 of the current data are ignored. Otherwise the coin
                // id is sent as an analytics event and the coin screen opens with that id and
                // symbol.
                if (position >= 0 && position < marketCapAdapter.getDataList().size()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", marketCapAdapter.getDataList().get(position).getId());
                    MobclickAgent.onEvent(ConceptualPlateDetailsActivity.this, "COIN_ID", hashMap);
                    UIHelper.showNewsCoinActivity(ConceptualPlateDetailsActivity.this, marketCapAdapter.getDataList().get(position).getId(), marketCapAdapter.getDataList().get(position).getSymbol());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        // The header title comes from the "title" intent extra. It keeps the layout's text when
        // Utils.isNull reports the extra as absent.
        if (!Utils.isNull(getIntent().getStringExtra("title"))) {
            tvHeadTitle.setText(getIntent().getStringExtra("title"));
        }
    }

    /**
     * Assigned in initData and passed to each subscriber built by initInternet; it stays null
     * until initData runs.
     */
    private SubscriberOnNextListener getQuotechangeOnNext;


    /**
     * Shows a small hint bubble centred above the anchor view v. Tapping its text writes the coin
     * to the local favourites through LocalOptionalDao, passing isAdd unchanged, then closes the
     * bubble. The saved record takes id, _id and symbol from the coin, the fixed type "COIN" and
     * the market_all string resource as its name.
     */
    public void optionalHint(View v, String info, final Quotechange.ListBean ticker, final String isAdd) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_market_optional_hint, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_hint);
        textView.setText(info);

        // The last argument makes the window focusable. Together with the transparent background
        // and outside touch enabled, this lets a tap outside the bubble dismiss it.
        final PopupWindow pwindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);

        // Measuring with a spec of 0, which is MeasureSpec.UNSPECIFIED with size 0, gives the
        // content its natural size before it is shown, which the position calculation below needs.
        view.measure(0, 0);//通知view自己计算大小，然后可得到自己要显示的宽度
        int popupHeight = view.getMeasuredHeight();

        final int[] location = new int[2];
        v.getLocationOnScreen(location);//获得view在整个屏幕中的位置  x,y
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // Centres the bubble over the anchor and puts its bottom edge on the anchor's top. An
        // anchor at x 100 that is 200 wide, with an 80-wide popup, gives x = 100 + 100 - 40 = 160;
        // an anchor top of 500 with a 60-tall popup gives y = 440.
        pwindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, location[1] - height);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinOptionalData coinOptionalData = new CoinOptionalData();
                coinOptionalData.setId(ticker.getId());
                coinOptionalData.setType("COIN");
                coinOptionalData.setSymbol(ticker.getSymbol());
                coinOptionalData.setName(MainApplication.context.getResources().getString(R.string.market_all));
                coinOptionalData.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(coinOptionalData, isAdd);
                pwindow.dismiss();
            }
        });
    }

    //******add delete login optional***************
    public void loginOptionalHint(View v, String info, final Quotechange.ListBean ticker, final String isAdd) {
        // Same bubble as optionalHint, but the tap goes to the logged-in favourites. isAdd "yes"
        // sends a server add and any other value sends a server delete; in both cases
        // LoginOptionalDao is updated with a coin record that also carries the coin's name.
        View view = LayoutInflater.from(this).inflate(R.layout.item_market_optional_hint, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_hint);
        textView.setText(info);

        final PopupWindow pwindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        pwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);

        view.measure(0, 0);//通知view自己计算大小，然后可得到自己要显示的宽度
        int popupHeight = view.getMeasuredHeight();

        final int[] location = new int[2];
        v.getLocationOnScreen(location);//获得view在整个屏幕中的位置  x,y
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        pwindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, location[1] - height);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server call only starts here, and the LoginOptionalDao update below runs
                // without waiting for its response.
                if (isAdd.equals("yes")) {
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
                LoginOptionalDao.getInstance().update(coinOptionalData, isAdd);
                pwindow.dismiss();
            }
        });
    }

    /**
     * Conversion factor applied to prices, volumes and caps in CoinPrice. getTargetRate sets it,
     * it starts at 1, and because it is static it is shared by every instance.
     */
    private static Double selectNumberRate = 1d;

    /**
     * Code of the display currency. It is read from the application when the class loads and again
     * in each onResume.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();

    /**
     * Builds a new display row from one raw coin, without writing to the input. The name is the
     * Chinese name when the app language is "zh" and that name is non-empty. Price, volume and
     * market cap are scaled by selectNumberRate, with "--" for missing values, and the currency
     * icons come from NUMBER_RATE.
     */
    public Quotechange.ListBean CoinPrice(Quotechange.ListBean bean) {
        Quotechange.ListBean temp = new Quotechange.ListBean();
        // An unrecognised currency code falls back to "USD", and that fallback stays in the static
        // field for later calls.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        if (MainApplication.getLanguage().equals("zh")) {
            if (bean.getZhName() != null && !bean.getZhName().equals("")) {
                temp.setName(bean.getZhName());
            } else {
                temp.setName(bean.getName());
            }
        } else {
            temp.setName(bean.getName());
        }
        temp.setSymbol(bean.getSymbol());
        if (bean.getPrice() != null && !bean.getPrice().equals("")) {
            temp.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, bean.getPrice()));
            // The unscaled server price is kept next to the formatted one.
            temp.setRatePrice(bean.getPrice());
        } else {
            temp.setPrice("--");
            temp.setRatePrice("--");
        }
        if (bean.getChange1d() != null) {
            // Only a strictly positive change gets a plus sign and the up label. "2.5" shows
            // "+2.5%", while "0" and "-1.2" show "0%" and "-1.2%" with the down label.
            if (Double.valueOf(bean.getChange1d()) > 0) {
                temp.setChange1dDisplay("+" + bean.getChange1d() + "%");
                temp.setChangeRateImage(R.drawable.optional_coin_up_label);
            } else {
                temp.setChange1dDisplay(bean.getChange1d() + "%");
                temp.setChangeRateImage(R.drawable.optional_coin_down_label);
            }

        } else {
            temp.setChange1dDisplay("--");
            temp.setChangeRateImage(R.drawable.optional_coin_down_label);
        }

        if (bean.getVolume_ex() == null) {
            temp.setVolume_ex("--");
        } else {
            String[] volumes = Utils.marketUintAutoForTarget("1", selectNumberRate, bean.getVolume_ex());
            // The formatter returns two parts, which are joined into one string here and for
            // market cap below.
            temp.setVolume_ex(volumes[0] + volumes[1]);
        }
        if (bean.getMarketCap() == null) {
            temp.setMarketCap("--");
        } else {
            String[] marketc = Utils.marketUintAutoForTarget("1", selectNumberRate, bean.getMarketCap());
            temp.setMarketCap(marketc[0] + marketc[1]);
        }
        temp.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        temp.setRateImage(RateUtils.blueRate(NUMBER_RATE));

        temp.setId(bean.getId());
        temp.set_id(bean.get_id());
        temp.setImgUrl(bean.getImgUrl());
        return temp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The name header sorts by market cap and toggles direction. From "default" or "up"
            // the next tap gives "down" with orderby "-1", and from "down" it gives "up" with "1",
            // so taps alternate down, up, down. The other three sort icons are reset first, and
            // the list reloads from page 0.
            case R.id.ll_name:
                image_price.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));

                if (isCoinName.equals("down")) {
                    isCoinName = "up";
                    select = "marketCap";
                    orderby = "1";
                    isCoinRefresh = true;
                    pager = 0;
                    image_marketmap.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconUp));
                    initInternet();
                } else {
                    // Resetting the other columns' flags means a later tap on one of them starts
                    // with descending order.
                    isCoinRate = "default";
                    isCoinPrice = "default";
                    isCoinName = "down";
                    select = "marketCap";
                    orderby = "-1";
                    isCoinRefresh = true;
                    pager = 0;
                    image_marketmap.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconDown));
                    initInternet();
                }
                break;
            // Same toggle as the name header, but on the price field and showing the result on
            // image_price.
            case R.id.ll_price:
                image_volum.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                image_marketmap.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                if (isCoinPrice.equals("down")) {
                    isCoinPrice = "up";
                    select = "price";
                    orderby = "1";
                    isCoinRefresh = true;
                    pager = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconUp));
                    initInternet();
                } else {
                    isCoinName = "default";
                    isCoinRate = "default";
                    isCoinPrice = "down";
                    select = "price";
                    orderby = "-1";
                    isCoinRefresh = true;
                    pager = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconDown));
                    initInternet();
                }
                break;
            // Same toggle on the one-day change field, showing the result on image_rate.
            case R.id.ll_rate:
                image_price.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                image_marketmap.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconCommon));
                if (isCoinRate.equals("down")) {
                    isCoinRate = "up";
                    select = "change1d";
                    orderby = "1";
                    isCoinRefresh = true;
                    pager = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconUp));
                    initInternet();
                } else {
                    isCoinName = "default";
                    isCoinPrice = "default";
                    isCoinRate = "down";
                    select = "change1d";
                    orderby = "-1";
                    isCoinRefresh = true;
                    pager = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(this, R.attr.SortIconDown));
                    initInternet();
                }
                break;
            case R.id.ll_top:
                showBaseDialog();
                break;
        }
    }

    /**
     * Looks up the conversion factor for the currency code from CurrencyRateDao. If the DAO
     * returns null or getRate throws, the catch falls back to the application-wide rate map when
     * that map is non-null and non-empty; otherwise selectNumberRate keeps its previous value.
     */
    @Override
    public void getTargetRate(String name) {
        CurrencyRate singleCurrencyRate = CurrencyRateDao.getInstance().getCurrencyRate(name);
        try {
            selectNumberRate = singleCurrencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(name);
            }
        }

    }

    /**
     * Runs on every return to the screen, and after onCreate on first start, so it performs the
     * initial load. The rate is refreshed before the request so CoinPrice formats the response in
     * the current currency, and the list always restarts at page 0.
     */
    @Override
    public void onResume() {
        super.onResume();

        NUMBER_RATE = MainApplication.getGlobalRate();

        getTargetRate(NUMBER_RATE);

        im_cap_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        isCoinRefresh = true;
        pager = 0;
        initInternet();
        marketCapAdapter.notifyDataSetChanged();
    }


    /**
     * Lets the user pick the top 100, 200, 500 or all coins. Choices 0 to 2 set limitMarket and
     * the adapter length to 100, 200 or 500; choice 3 sets limitMarket to "0" and leaves the
     * adapter length as it was. Any choice reloads from page 0.
     */
    private void showBaseDialog() {
        final String[] items = new String[]{getString(R.string.top100), getString(R.string.top200), getString(R.string.top500), getResources().getString(R.string.all)};
        AlertDialog.Builder listDialog;
        // The dialog theme follows the app's light or dark theme.
        if (ThemeUtils.isThemeLight()) {
            listDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else {
            listDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }
        listDialog.setTitle(getResources().getString(R.string.selectmarketvalue));
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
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
                    case 3:
                        limitMarket = "0";
                        tv_top.setText(R.string.all);
                        break;
                }
                isCoinRefresh = true;
                pager = 0;
                initInternet();
            }
        });
        listDialog.create().show();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //******add delete login optional***************
    public void initAddLoginOptional(String coinId) {
        // Sends the coin id with the current user token to the server-side favourites add. The
        // result goes to getaddLoginOptionalOnNext, which only logs on code 0.
        BlockccSubscriber subscriber = new BlockccSubscriber(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(subscriber, UserLoginData.getInstance().getToken(), coinId);
    }

    /**
     * Counterpart of initAddLoginOptional: it removes the coin id from the server-side favourites
     * and reports to getdeteleLoginOptionalOnNext.
     */
    public void initDeteleLoginOptional(String coinId) {
        BlockccSubscriber subscriber = new BlockccSubscriber(getdeteleLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(subscriber, UserLoginData.getInstance().getToken(), coinId);
    }


}
