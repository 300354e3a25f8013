/*
 * Shows a paged list of coins for one concept id fetched from the server, with pull-to-refresh,
 * load-more and three header buttons that change the sort order. onCreateView binds the views,
 * reads the id, runs initData to wire listeners and callbacks, and only then calls initInternet,
 * which sends a request built from the shared fields size, page, orderby and select. The response
 * callback turns each row into a display bean through CoinPrice, then either replaces the
 * adapter's rows or appends to them depending on isCoinRefresh. A long press adds or removes a
 * coin from an optional list: LocalOptionalDao when logged out, LoginOptionalDao plus a server
 * call when logged in. The static currency code and multiplier are shared by every instance and
 * are refreshed in onResume.
 */
package cc.block.one.fragment.coin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.MarketCapAdapter;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.RecyclerItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.Quotechange;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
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

public class OtherFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Multiplier handed to the Utils formatting calls in CoinPrice; it stays 1.0 until
     * getTargetRate sets it, and because it is static a change made by one instance affects every
     * instance.
     */
    private static Double selectNumberRate = 1.0;
    /**
     * Read once when the class loads; onResume reloads it from MainApplication, and CoinPrice
     * replaces it with "USD" when Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.im_price_triangle)
    ImageView image_price;
    @Bind(R.id.im_change_1d_triangle)
    ImageView image_rate;
    @Bind(R.id.image_volum)
    ImageView image_volum;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_rate)
    LinearLayout ll_rate;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.tvrate)
    TextView tvrate;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.im_currency)
    ImageView imCurrency;
    /**
     * Created in initData; initInternet passes it to the subscriber, so a request sent before
     * initData would carry a null listener.
     */
    private SubscriberOnNextListener getQuotechangeOnNext;
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;
    private List<Quotechange.ListBean> dataList = new ArrayList<>();
    MarketCapAdapter marketCapAdapter;
    /**
     * Rows per request; page counts from 0, is reset to 0 by a refresh or a sort click, and is
     * incremented by load-more. Example: the third page is sent as size "20", page "2".
     */
    private int size = 20;
    private int page = 0;
    /**
     * Sort parameters sent with every request: select names the field and orderby the direction. A
     * new fragment sends "marketCap" with an empty orderby; the header clicks set "-1" for up, "1"
     * for down, and an empty select when returning to default.
     */
    String orderby = "";
    String select = "marketCap";
    /**
     * Concept id used as the request type and in analytics; it is empty when the fragment has no
     * arguments.
     */
    String id ="";
    /**
     * Decides how the next successful response is applied: true replaces the rows, false appends
     * them.
     */
    private boolean isCoinRefresh = true;
    /**
     * State of each sort header, cycling "default", "up", "down". Each header keeps its own value;
     * a click on one header does not reset the other two.
     */
    private String isCoinName = "default";
    private String isCoinRate = "default";
    private String isCoinPrice = "default";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin_exchange, container, false);
        ButterKnife.bind(this, view);
        // Arguments exist only when the fragment was made through newInstance; otherwise id falls
        // back to "".
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }else {
            id="";
        }
        // initData must come first, since it creates getQuotechangeOnNext, which initInternet
        // hands to the subscriber.
        initData();
        initInternet();
        return view;
    }
   /**
    * Stores the concept id under "id", the key onCreateView reads back.
    */
   public static OtherFragment newInstance(String id) {
        OtherFragment newfragment = new OtherFragment();
        Bundle b = new Bundle();
        b.putString("id", id);
        newfragment.setArguments(b);
        return newfragment;
    }
        /**
         * Records an analytics event with the concept id, then requests one page using the current
         * sort and page fields, with the progress indicator turned off.
         */
        public void initInternet() {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", id);
            MobclickAgent.onEvent(getActivity(), "concept_type", map);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getQuotechangeOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        // Numbers are sent as strings, and the last two arguments are always empty here.
        HttpMethodsBlockCC.getInstance().getConceptCoins(subscriber, id, "" + size, "" + page, orderby, select,"","");
    }
    public void initData() {
        ll_name.setOnClickListener(this);
        ll_rate.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        marketCapAdapter = new MarketCapAdapter(getActivity());
        LinearLayoutManagerWrapper linearLayoutManager = new   LinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(marketCapAdapter);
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
        // The stock listener is set first; the refresh and load-more listeners below supply the
        // behaviour.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Ends the refresh animation after 800 ms even if no response has arrived; the
                // response handler also calls finishRefresh on success.
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                // A refresh always starts again at the first page and replaces the list.
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                isCoinRefresh = false;
                // The page is advanced before the request; the onError below steps it back, so a
                // failed load-more asks for the same page next time.
                page++;
                initInternet();
            }
        });
        getQuotechangeOnNext = new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> quotechangeHttpResponse) {
                // Only code 0 changes the list. Other codes leave the current rows and page
                // counter as they are; an error on load-more steps the page counter back.
                if (refreshLayout == null) {
                    return;
                }
                if (quotechangeHttpResponse.getCode() == 0) {
                    // Each server row is rebuilt by CoinPrice with the current multiplier and
                    // currency, so the adapter never holds the raw server beans.
                    List<Quotechange.ListBean> list = new ArrayList<>();
                    list.clear();
                    for (Quotechange.ListBean bean : quotechangeHttpResponse.getData().getList()) {
                        list.add(CoinPrice(bean));
                    }
                    // A code-0 response with an empty list still clears the rows on refresh; on
                    // load-more it inserts nothing.
                    if (isCoinRefresh) {
                        marketCapAdapter.clearData();
                        marketCapAdapter.getDataList().addAll(list);
                        marketCapAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        marketCapAdapter.getDataList().addAll(list);
                        // The insert starts at the old row count. Example: 20 rows present and 20
                        // appended gives size 40, so start 40 - 20 = 20 and count 20.
                        marketCapAdapter.notifyItemRangeInserted(marketCapAdapter.getDataList().size() - list.size(), list.size());
                        refreshLayout.finishLoadMore();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                if (!isCoinRefresh) page--;
            }
        };
        // Result of the server add request; only code 0 is logged. The list and the DAO are not
        // touched here, because the click handler has already updated LoginOptionalDao.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse quotechangeHttpResponse) {
                if (quotechangeHttpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Result of the server delete request, handled the same way as the add callback: only code
        // 0 is logged.
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse quotechangeHttpResponse) {
                if (quotechangeHttpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Tapping a row records its id and opens the coin screen with its id and symbol; the
        // bounds check drops positions outside the current rows.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < marketCapAdapter.getDataList().size()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", marketCapAdapter.getDataList().get(position).getId());
                    MobclickAgent.onEvent(getActivity(), "COIN_ID", map);
                    UIHelper.showNewsCoinActivity(getActivity(), marketCapAdapter.getDataList().get(position).getId(), marketCapAdapter.getDataList().get(position).getSymbol());
                }
            }

            // Long press toggles the coin in the optional list. Membership is looked up by get_id,
            // in LocalOptionalDao when logged out and in LoginOptionalDao when logged in. isAdd
            // carries "yes" to add or "no" to remove.
            @Override
            public void onItemLongClick(View view, int position) {
                if (position >= 0 && position < marketCapAdapter.getDataList().size()) {
                    String isAdd;
                    boolean isByAdd;
                    if (!UserLoginData.getInstance().isLogin()) {
                        isByAdd = LocalOptionalDao.getInstance().getIsByAdd(marketCapAdapter.getDataList().get(position).get_id());
                        if (!isByAdd) {
                            isAdd = "yes";
                            List<CoinOptionalData> list = LocalOptionalDao.getInstance().getIfonByAdd(isAdd,"COIN");
                            // The cap applies only to adding: with 100 stored coins, 100 is not
                            // greater than 100, so the popup appears; with 101 stored, a toast is
                            // shown instead.
                            if (list.size() > 100) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.coin_optional_size), Toast.LENGTH_SHORT).show();
                            } else {
                                optionalHint(view, getResources().getString(R.string.market_optional_hint), marketCapAdapter.getDataList().get(position), isAdd);
                            }

                        } else {
                            isAdd = "no";
                            optionalHint(view, getResources().getString(R.string.market_optional_delect_hint), marketCapAdapter.getDataList().get(position), isAdd);
                        }
                    } else {
                        isByAdd = LoginOptionalDao.getInstance().getIsByAdd(marketCapAdapter.getDataList().get(position).get_id());
                        if (!isByAdd) {
                            isAdd = "yes";
                            List<CoinOptionalData> list = LoginOptionalDao.getInstance().getIfonByAdd(isAdd,"COIN");
                            if (list.size() > 100) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.coin_optional_size), Toast.LENGTH_SHORT).show();
                            } else {
                                loginOptionalHint(view, getResources().getString(R.string.market_optional_hint),  marketCapAdapter.getDataList().get(position), isAdd);
                            }

                        } else {
                            isAdd = "no";
                            loginOptionalHint(view, getResources().getString(R.string.market_optional_delect_hint),  marketCapAdapter.getDataList().get(position), isAdd);
                        }
                    }
                }
            }
        }));
    }
    /**
     * Shows a small popup above the pressed row. Tapping its text sends the add or delete request
     * to the server with the coin's _id, then writes the same change into LoginOptionalDao right
     * away, without waiting for the response.
     */
    public void loginOptionalHint(View view, String TipContent, final Quotechange.ListBean ticker, final String isAdd) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tv_hint = (TextView) inflate.findViewById(R.id.tv_hint);
        tv_hint.setText(TipContent);
// 创建PopupWindow对象，指定宽度和高度
        final PopupWindow pWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹窗内可点击
        pWindow.setTouchable(true);
        // 设置弹窗外可点击
        pWindow.setOutsideTouchable(true);
        // 设置弹窗的背景
        pWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        //获取xoff
        int xpos;
        // measure(0, 0) uses UNSPECIFIED specs, so the popup's wrap-content size is known before
        // it is shown and can be used to position it.
        inflate.measure(0, 0);//计算宽高
        int height = inflate.getMeasuredHeight();//获取宽高
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Centres the popup over the row. Example: row at x 0, width 1080, popup width 300 gives 0
        // + 540 - 150 = 390; the y of row top minus popup height puts the popup's bottom on the
        // row's top edge.
        xpos = x + view.getWidth() / 2 - inflate.getMeasuredWidth() / 2;
        // 显示PopupWindow窗口
        pWindow.showAtLocation(view, Gravity.NO_GRAVITY, xpos, y - inflate.getMeasuredHeight());
        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "yes" is treated as a removal.
                if (isAdd.equals("yes")) {
                    initAddLoginOptional(ticker.get_id());
                } else {
                    initDeteleLoginOptional(ticker.get_id());
                }
                CoinOptionalData data = new CoinOptionalData();
                data.setId(ticker.getId());
                data.setName(ticker.getName());
                data.setType("COIN");
                data.setSymbol(ticker.getSymbol());
                data.set_id(ticker.get_id());
                // The stored entry takes its name from the row; optionalHint stores a fixed string
                // instead.
                LoginOptionalDao.getInstance().update(data, isAdd);
                pWindow.dismiss();
            }
        });

    }

    /**
     * Same popup and placement as loginOptionalHint, but a tap only updates LocalOptionalDao; no
     * request is sent.
     */
    public void optionalHint(View view, String TipContent, final Quotechange.ListBean ticker, final String isAdd) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tv_hint = (TextView) inflate.findViewById(R.id.tv_hint);
        tv_hint.setText(TipContent);
// 创建PopupWindow对象，指定宽度和高度
        final PopupWindow pWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹窗内可点击
        pWindow.setTouchable(true);
        // 设置弹窗外可点击
        pWindow.setOutsideTouchable(true);
        // 设置弹窗的背景
        pWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        //获取xoff
        int xpos;
        inflate.measure(0, 0);//计算宽高
        int height = inflate.getMeasuredHeight();//获取宽高
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        xpos = x + view.getWidth() / 2 - inflate.getMeasuredWidth() / 2;
        // 显示PopupWindow窗口
        pWindow.showAtLocation(view, Gravity.NO_GRAVITY, xpos, y - inflate.getMeasuredHeight());
        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinOptionalData data = new CoinOptionalData();
                data.setId(ticker.getId());
                data.setType("COIN");
                data.setSymbol(ticker.getSymbol());
                // The name stored locally is the market_all string, read through the application
                // context, rather than the coin's name.
                data.setName(MainApplication.context.getResources().getString(R.string.market_all));
                data.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(data, isAdd);
                pWindow.dismiss();
            }
        });

    }
    /**
     * Builds a new display bean from a server row, formatting amounts with selectNumberRate and
     * choosing currency icons from NUMBER_RATE; missing values become "--" placeholders.
     */
    public Quotechange.ListBean CoinPrice(Quotechange.ListBean bean) {
        Quotechange.ListBean bean1 = new Quotechange.ListBean();
        // A currency code that Utils.checkRate rejects falls back to "USD", and the static field
        // itself is overwritten.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        // Under Chinese the localized name is used when it is present and non-empty; otherwise,
        // and in every other language, the plain name is used.
        if (MainApplication.getLanguage().equals("zh")) {
            if (bean.getZhName() != null && !bean.getZhName().equals("")) {
                bean1.setName(bean.getZhName());
            } else {
                bean1.setName(bean.getName());
            }
        } else {
            bean1.setName(bean.getName());
        }
        bean1.setSymbol(bean.getSymbol());
        // The displayed price is formatted with the multiplier, while ratePrice keeps the server's
        // unconverted string; null or empty gives "--" for both.
        if (bean.getPrice() != null && !bean.getPrice().equals("")) {
            bean1.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, bean.getPrice()));
            bean1.setRatePrice(bean.getPrice());
        } else {
            bean1.setPrice("--");
            bean1.setRatePrice("--");
        }
        // Parsed with Double.valueOf. "2.5" shows "+2.5%" with the up label, "-1.2%" keeps its own
        // minus sign, zero shows "0.00%", and null shows "--%"; every case except a positive value
        // uses the down label.
        if (bean.getChange1d() != null) {
            if (Double.valueOf(bean.getChange1d()) > 0) {
                bean1.setChange1dDisplay("+" + bean.getChange1d() + "%");
                bean1.setChangeRateImage(R.drawable.optional_coin_up_label);
            } else if (Double.valueOf(bean.getChange1d()) < 0) {
                bean1.setChange1dDisplay(bean.getChange1d() + "%");
                bean1.setChangeRateImage(R.drawable.optional_coin_down_label);
            } else {
                bean1.setChange1dDisplay("0.00%");
                bean1.setChangeRateImage(R.drawable.optional_coin_down_label);
            }
        } else {
            bean1.setChange1dDisplay("--%");
            bean1.setChangeRateImage(R.drawable.optional_coin_down_label);
        }
        if (bean.getVolume_ex() == null) {
            bean1.setVolume_ex("--");
        } else {
            // The two returned strings, a number and a unit, are joined with no separator.
            String[] marketCaps = Utils.marketUintAutoForTarget("1", selectNumberRate, bean.getVolume_ex());
            bean1.setVolume_ex(marketCaps[0] + marketCaps[1]);
        }
        if (bean.getMarketCap() == null) {
            bean1.setMarketCap("--");
        } else {
            String[] marketCaps = Utils.marketUintAutoForTarget("1", selectNumberRate, bean.getMarketCap());
            bean1.setMarketCap(marketCaps[0] + marketCaps[1]);
        }
        if (bean.getListingPrice() != null && !bean.getListingPrice().equals("")) {
            bean1.setListingPrice(Utils.marketAutoForTarget("1", selectNumberRate, bean.getListingPrice()));
        } else {
            bean1.setListingPrice("--");
        }
        // The icon images depend only on the currency code, not on the row.
        bean1.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        bean1.setRateImage(RateUtils.blueRate(NUMBER_RATE));
        // Both ids are copied: getId is used for the detail screen and analytics, get_id for
        // optional-list lookups and server calls.
        bean1.setId(bean.getId());
        bean1.set_id(bean.get_id());
        return bean1;
    }

    /**
     * Each header click cycles that header from default to up (orderby "-1") to down ("1") and
     * back to default (empty select). It also resets the other two icons, returns to page 0 in
     * replace mode and fetches again. The name header sorts by volume_ex.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_name:
                refreshLayout.scrollTo(0, 0);
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinName.equals("default")) {
                    isCoinName = "up";
                    select = "volume_ex";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    initInternet();
                } else if (isCoinName.equals("up")) {
                    isCoinName = "down";
                    select = "volume_ex";
                    orderby = "1";
                    isCoinRefresh = true;
                    page = 0;
                    image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    initInternet();
                } else {
                    isCoinName = "default";
                    select = "";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    initInternet();
                }
                break;
            case R.id.ll_price:
                recycleview.scrollTo(0, 0);
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinPrice.equals("default")) {
                    isCoinPrice = "up";
                    select = "price";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    initInternet();
                } else if (isCoinPrice.equals("up")) {
                    isCoinPrice = "down";
                    select = "price";
                    orderby = "1";
                    isCoinRefresh = true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    initInternet();
                } else {
                    isCoinPrice = "default";
                    select = "";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    initInternet();
                }
                break;
            case R.id.ll_rate:
                recycleview.scrollTo(0, 0);
                image_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                image_volum.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (isCoinRate.equals("default")) {
                    isCoinRate = "up";
                    select = "change1d";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    initInternet();
                } else if (isCoinRate.equals("up")) {
                    isCoinRate = "down";
                    select = "change1d";
                    orderby = "1";
                    isCoinRefresh = true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    initInternet();
                } else {
                    isCoinRate = "default";
                    select = "";
                    orderby = "-1";
                    isCoinRefresh = true;
                    page = 0;
                    image_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                    initInternet();
                }
                break;

        }
    }

    /**
     * Reloads the global currency and its multiplier each time the fragment resumes. Rows already
     * in the adapter keep the strings CoinPrice formatted earlier; the new values apply to rows
     * fetched afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        marketCapAdapter.notifyDataSetChanged();
        imCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        tvrate.setText(MainApplication.context.getResources().getString(R.string.firstpage_Quote_change));
        tv_price.setText(MainApplication.context.getResources().getString(R.string.firstpage_price));
        tv_name.setText(MainApplication.context.getResources().getString(R.string.firstpage_name));

    }
    /**
     * Looks up the multiplier for a currency code in CurrencyRateDao. When the lookup returns
     * nothing, the exception is caught and the MainApplication map is used instead; if that map is
     * null or empty, selectNumberRate keeps its previous value.
     */
    @Override
    public void getTargetRate(String rate){
        CurrencyRateDao dao = CurrencyRateDao.getInstance();
        CurrencyRate currencyRate = dao.getCurrencyRate(rate);

        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if(MainApplication.getMapRateList()!=null&&MainApplication.getMapRateList().size()>0){
                selectNumberRate = MainApplication.getMapRateList().get(rate);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sends the user's token and the coin's _id; the response only reaches the log-only callback.
     */
    public void initAddLoginOptional(String coinId) {
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(new ProgressSubscriber<HttpResponse>(getaddLoginOptionalOnNext, getActivity()), UserLoginData.getInstance().getToken(), coinId);
    }

    public void initDeteleLoginOptional(String coinId) {
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(new ProgressSubscriber<HttpResponse>(getdeteleLoginOptionalOnNext, getActivity()), UserLoginData.getInstance().getToken(), coinId);
    }

    /**
     * Unbinding nulls the view fields, which makes the response handler ignore results that arrive
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
