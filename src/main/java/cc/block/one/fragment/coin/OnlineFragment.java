/*
 * Shows a paged list of newly listed coins with pull-to-refresh and load-more, and lets the user
 * filter it by ranking size and by listing time. onCreateView binds the views, initData sets up
 * the list and creates the response listeners, then initInternet requests one page.
 * getNewDailyOnNext formats each row and either replaces or extends the adapter's data, depending
 * on isCoinRefresh. page, isCoinRefresh, topNum and sinceTime are shared state: the refresh,
 * load-more, ranking dialog and time sheet each set them before calling initInternet. Prices are
 * scaled by selectNumberRate, which onResume reloads from the global currency setting.
 */
package cc.block.one.fragment.coin;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.OnlineAdapter;
import cc.block.one.blockcc_interface.OnDialogItemClickListener;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.NewCoin;
import cc.block.one.entity.OnlineFragmentData;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.TopNumExchangeDialog;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class OnlineFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    OnlineAdapter onlineAdapter;

    /**
     * Assigned in initData, so initInternet must not run before initData or the subscriber gets a
     * null listener.
     */
    private SubscriberOnNextListener getNewDailyOnNext;
    /**
     * Rebuilds dataList from a NewCoin response, converting each item through TurnoverPrice.
     */
    private SubscriberOnNextListener getTurnoverOnNext;
    private List<NewCoin.ListBean> dataList = new ArrayList<>();
    private int size = 20;
    /**
     * Zero-based page index sent with each request; each page asks for size (20) items.
     */
    private int page = 0;
    String sortType = "";
    String orderby = "";
    /**
     * True makes the next response replace the list (refresh or new filter); false appends it
     * (load more).
     */
    private boolean isCoinRefresh = true;
    UpDownColor upDownColor = new UpDownColor();
    private String isCoinRate = "default";
    private String isCoinPrice = "default";
    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;
    /**
     * Static, so it is shared by every instance; holds the currency code and is reread in
     * onResume.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Static multiplier passed to the Utils price formatters; stays 1.0 until getTargetRate finds
     * a rate.
     */
    private static Double selectNumberRate = 1.0;
    @Bind(R.id.tv_top_num)
    TextView tvTopNum;
    @Bind(R.id.ll_top_num)
    LinearLayout llTopNum;
    /**
     * Empty means no ranking limit; the ranking dialog sets it to "20", "50", "100" or back to
     * empty.
     */
    String topNum = "";
    @Bind(R.id.im_price_currency)
    ImageView ivRate;
    /**
     * Epoch milliseconds as a string, set from the time sheet; empty until an option that sets it
     * is chosen.
     */
    String sinceTime="";
    @Bind(R.id.ll_online_time)
    LinearLayout llOnlineTime;
    @Bind(R.id.tv_online_time)
    TextView tvOnlineTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_online, container, false);
        // Binding has to come first because initData reads the bound views; initData in turn
        // creates getNewDailyOnNext, which initInternet hands to the request.
        ButterKnife.bind(this, rootView);
        initData();
        initInternet();
        return rootView;
    }

    public void initData() {
        ll_price.setOnClickListener(this);
        onlineAdapter = new OnlineAdapter(getActivity());
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(onlineAdapter);
        // Pulling moves the content at half the finger distance, and header and footer are 60
        // high.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(60);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        // Load-more can trigger even when the rows do not fill the screen, so a short first page
        // can still be extended.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The indicator is closed after 800 ms whether or not the request has returned;
                // page goes back to 0 and the response will replace the list.
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page in append mode; onError undoes the increment if the
                // request fails.
                refreshlayout.finishLoadMore(800);
                isCoinRefresh = false;
                page++;
                initInternet();
            }
        });

        getNewDailyOnNext = new SubscriberOnNextListener<OnlineFragmentData>() {
            @Override
            public void onNext(OnlineFragmentData newCoin) {
                List<OnlineFragmentData.DataBean.ListBean> dataList=newCoin.getData().getList();
                for (OnlineFragmentData.DataBean.ListBean bean:dataList){
                    // Slices created_date by position: for a value shaped "yyyy-MM-ddTHH:mm..."
                    // this yields "MM-dd HH:mm". A value shorter than 16 characters makes
                    // substring throw.
                    bean.setTime(bean.getCreated_date().substring(5, 10) + " " + bean.getCreated_date().substring(11, 16));
                    // Both prices are blanked first, so rows without an open price show empty
                    // prices rather than raw USD values.
                    bean.setOpen_price("");
                    bean.setLast_price("");

                    // Without an open price there is nothing to compare against, so the row gets
                    // the gray label and "~".
                    if (bean.getOpen_price_usd() == null || bean.getOpen_price_usd().length() == 0) {
                        bean.setTvRateBackGround(R.drawable.optional_coin_label_graytwo);
                        bean.setTvMultipleString("~");
                    } else {
                        // Percentage change from open to last in USD: open 4, last 5 gives
                        // (5-4)/4*100 = 25, shown with a "+" and the up label; open 4, last 3
                        // gives -25 with the down label. Exactly zero also takes the down label
                        // and no "+".
                        Double temp = (Double.valueOf(bean.getLast_price_usd()) - Double.valueOf(bean.getOpen_price_usd())) / Double.valueOf(bean.getOpen_price_usd()) * 100;
                        String str = Utils.formatDouble2(temp) + "%";
                        if (temp > 0) {
                            bean.setTvRateBackGround(R.drawable.optional_coin_up_label);
                            str = "+" + str;
                        } else {
                            bean.setTvRateBackGround(R.drawable.optional_coin_down_label);
                        }
                        bean.setTvMultipleString(str);
                        // Display prices are the USD values scaled by the current
                        // selectNumberRate.
                        bean.setOpen_price(Utils.marketAutoForTarget("1.0", selectNumberRate, bean.getOpen_price_usd()));
                        bean.setLast_price(Utils.marketAutoForTarget("1.0", selectNumberRate, bean.getLast_price_usd()));
                    }
                }

                // Refresh mode clears the adapter before adding, so a new filter or pull-down
                // never mixes with old pages.
                if (isCoinRefresh) {
                    onlineAdapter.clearData();
                    onlineAdapter.addAllData(dataList);
                } else {
                    onlineAdapter.addAllData(dataList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolling page back lets the next load-more request the same page again; the page
                // > 0 check keeps it from going negative.
                if (!isCoinRefresh && page > 0) {
                    page--;
                }
            }
        };
        getTurnoverOnNext = new SubscriberOnNextListener<HttpResponse<NewCoin>>() {
            @Override
            public void onNext(HttpResponse<NewCoin> newCoinHttpResponse) {
                // Cleared on every response, so dataList holds only the latest result; a non-zero
                // code or an empty list leaves it empty.
                dataList.clear();
                if (newCoinHttpResponse.getCode() == 0 && newCoinHttpResponse.getData().getList().size() > 0) {
                    for (NewCoin.ListBean listBean : newCoinHttpResponse.getData().getList()) {
                        NewCoin.ListBean bean = TurnoverPrice(listBean);
                        dataList.add(bean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse body) {
                // Only code 0 is logged; other codes and errors have no effect here.
                if (body.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse body) {
                if (body.getCode() == 0) {
                    Log.e("sussec", "sussec");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    /**
     * Shows content in a popup centred just above view; tapping the hint only closes it.
     */
    public void loginOptionalHint(View view, String content, OnlineFragmentData.DataBean.ListBean ticker, String isAdd) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tvHint = (TextView) contentView.findViewById(R.id.tv_hint);
        tvHint.setText(content);
        // The last argument makes the popup focusable; together with the transparent background
        // and outside-touchable setting, a touch outside closes it.
        final PopupWindow popWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        // Measuring with UNSPECIFIED gives the content its natural size before it is shown, which
        // the position below needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int higthPopWindow = contentView.getMeasuredHeight();

        int did[] = new int[2];
        view.getLocationOnScreen(did);
        int x = did[0];
        int y = did[1];

        // centre the hint horizontally above the anchor view
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        // Centres the popup on the anchor and places its bottom at the anchor's top: anchor x 100,
        // width 200, popup width 80 gives left 100+100-40 = 160, top y minus the popup height.
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + view.getWidth() / 2 - w / 2, y - h);


        tvHint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Same placement as loginOptionalHint, but tapping the hint also saves the ticker to the local
     * optional list before closing.
     */
    public void optionalHint(View view, String content, OnlineFragmentData.DataBean.ListBean ticker, String isNotPut) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_optional_hint, null);
        TextView tvHint = (TextView) contentView.findViewById(R.id.tv_hint);
        tvHint.setText(content);
        final PopupWindow popWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int higthPopWindow = contentView.getMeasuredHeight();

        int did[] = new int[2];
        view.getLocationOnScreen(did);

        int x = did[0];
        int y = did[1];

        // centre the hint horizontally above the anchor view
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();

        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + view.getWidth() / 2 - w / 2, y - h);

        tvHint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CoinOptionalData coinOptionalData = new CoinOptionalData();
                // Both id and symbol come from the ticker's symbol, and _id comes from its
                // exchange, so ticker.getExchange() must be non-null when the hint is tapped.
                coinOptionalData.setId(ticker.getSymbol());
                coinOptionalData.setType("COIN");
                coinOptionalData.setName(MainApplication.context.getResources().getString(R.string.market_all));
                coinOptionalData.setSymbol(ticker.getSymbol());
                coinOptionalData.set_id(ticker.getExchange().get_id());
                // isNotPut is passed straight to LocalOptionalDao.update, which decides what it
                // means.
                LocalOptionalDao.getInstance().update(coinOptionalData, isNotPut);
                popWindow.dismiss();
            }
        });
    }

    /**
     * Each call records an analytics event and requests one page using the current page, size,
     * topNum and the time picked in the time-range sheet. The result goes to getNewDailyOnNext.
     */
    public void initInternet() {
        HashMap<String, String> map = new HashMap<>();
        // Records an analytics event tagged type "online" each time a page is requested.
        map.put("type", "online");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getNewDailyOnNext);
        // page and size go as strings; an empty topNum is what the dialog's "all" choice sends.
        HttpMethodsBlockCC.getInstance().getNewDaily(blockccSubscriber, page + "", size + "", topNum, sinceTime);
    }

    /**
     * Builds a new display bean from a raw list item, scaling money values by selectNumberRate and
     * putting "--" in place of missing values.
     */
    public NewCoin.ListBean TurnoverPrice(NewCoin.ListBean listBean) {
        // An invalid currency code is replaced with USD in the shared static field, which also
        // affects later calls.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        NewCoin.ListBean bean = new NewCoin.ListBean();

        try {
            // The formatter returns a number and a unit that are joined; any exception, such as a
            // missing or non-numeric volume, gives "--".
            String[] turnover = Utils.marketUintAutoForTarget("1.0", selectNumberRate, listBean.getVolume_ex());
            bean.setVolume_ex(turnover[0] + turnover[1]);
        } catch (Exception e) {
            bean.setVolume_ex("--");
        }

        bean.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        bean.setRateImage(RateUtils.blueRate(NUMBER_RATE));

        // Null and empty prices are treated alike.
        if (listBean.getPrice() == null || listBean.getPrice().equals("")) {
            bean.setPrice("--");
        } else {
            bean.setPrice(Utils.marketAutoForTarget("1.0", selectNumberRate, listBean.getPrice()));
        }
        if (listBean.getChange1d() == null || listBean.getChange1d().equals("")) {
            bean.setChange1d("--");
            bean.setChangeRateImage(R.drawable.optional_coin_down_label);
        } else {
            // The sign picks the label: "3.5" gives "+" plus the formatted value and "%" with the
            // up label, "-2" gives the formatted value and the down label, and 0 is forced to
            // "0.00%" with the down label.
            double d = Double.valueOf(listBean.getChange1d());
            if (d > 0) {
                bean.setChange1d("+" + Utils.formatDouble2(Double.valueOf(listBean.getChange1d())) + "%");//涨跌幅
                bean.setChangeRateImage(R.drawable.optional_coin_up_label);
            } else if (d < 0) {
                bean.setChange1d(Utils.formatDouble2(Double.valueOf(listBean.getChange1d())) + "%");//涨跌幅
                bean.setChangeRateImage(R.drawable.optional_coin_down_label);
            } else {
                bean.setChange1d("0.00" + "%");//涨跌幅
                bean.setChangeRateImage(R.drawable.optional_coin_down_label);
            }
        }
        bean.setSymbol(listBean.getSymbol());

        // The Chinese name is used only when the app language is "zh" and the item has a non-empty
        // Chinese name; otherwise the default name is used.
        if (MainApplication.getLanguage().equals("zh")) {
            if (listBean.getZhName() == null || listBean.getZhName().equals("")) {
                bean.setName(listBean.getName());
            } else {
                bean.setName(listBean.getZhName());
            }
        } else {
            bean.setName(listBean.getName());
        }

        if (listBean.getListingPrice() == null || listBean.getListingPrice().equals("")) {
            bean.setListingPrice("--");
        } else {
            bean.setListingPrice(Utils.marketAutoForTarget("1.0", selectNumberRate, listBean.getListingPrice()));
        }
        // A missing listing time counts as already listed.
        if (listBean.getListingTime() == null || listBean.getListingTime().equals("")) {
            bean.setListingTime("");
            bean.setBeforeToday(true);
        } else {
            // On a ParseException the trace is printed and the listing time stays unset.
            try {
                bean.setListingTime(TimeUtils.dateFormatIFO(listBean.getListingTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The item is marked as not yet listed only when compareToday returns -1 and the
            // source has no price; any other combination counts as listed.
            if (TimeUtils.compareToday(listBean.getListingTime()) == -1 && listBean.getPrice() == null) {
                bean.setBeforeToday(false);
            } else {
                bean.setBeforeToday(true);
            }

        }
        bean.setId(listBean.getId());
        bean.set_id(listBean.get_id());
        // With a listing exchange the label is its display name plus the first-exchange text;
        // without one it shows the upcoming text.
        if (listBean.getListingEx() != null) {
            bean.setFirstEx(listBean.getListingEx().getDisplay_name() + " " + MainApplication.context.getResources().getString(R.string.coin_first_exchange));
        } else {
            bean.setFirstEx(MainApplication.context.getResources().getString(R.string.coin_upcoming));
        }
        // Only the first concept's Chinese name is shown; empty or missing concepts give an empty
        // string.
        if (listBean.getConcepts() != null && listBean.getConcepts().size() > 0) {
            bean.setFirstConcepts(listBean.getConcepts().get(0).getName_zh());
        } else {
            bean.setFirstConcepts("");
        }

        return bean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the global currency on each resume picks up a change made on another screen;
        // the adapter then redraws its rows and the currency icon is updated.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        onlineAdapter.notifyDataSetChanged();
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    @Override
    public void getTargetRate(String rateCode) {
        Double rate;
        CurrencyRateDao currencyRateDao = CurrencyRateDao.getInstance();
        CurrencyRate currencyRate = currencyRateDao.getCurrencyRate(rateCode);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                rate = MainApplication.getMapRateList().get(rateCode);
                selectNumberRate = rate;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void initAddLoginOptional(String exchange_id) {
        // Sends the user's token and exchange_id; the response goes to getaddLoginOptionalOnNext,
        // which only logs success.
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(new ProgressSubscriber(getaddLoginOptionalOnNext, getActivity()), UserLoginData.getInstance().getToken(), exchange_id);
    }

    public void initDeteleLoginOptional(String exchange_id) {
        // Same request shape as initAddLoginOptional, with the response going to
        // getdeteleLoginOptionalOnNext.
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(new ProgressSubscriber(getdeteleLoginOptionalOnNext, getActivity()), UserLoginData.getInstance().getToken(), exchange_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_top_num, R.id.ll_online_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_num:
                new TopNumExchangeDialog(getContext(), new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Positions 0 to 3 map to top 20, 50, 100 and all; any other position
                        // leaves topNum and its label unchanged but still reloads.
                        switch (position) {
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
                                tvTopNum.setText(R.string.all);
                                break;
                        }
                        // Each choice restarts from page 0 in replace mode, so the new ranking
                        // limit is not mixed with pages loaded earlier.
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }
                },getString(R.string.selectexchangeranking)).show();
                break;
            case R.id.ll_online_time:
                showTop();
                break;
        }
    }

    public void showTop(){
        // The order of these four entries matches the positions handled in the switch below.
        List<TieBean> nameList = new ArrayList<>();
        nameList.add(new TieBean(getResources().getString(R.string.uptime)));//time
        nameList.add(new TieBean(getResources().getString(R.string.SevenDaysAgo)));//time
        nameList.add(new TieBean(getResources().getString(R.string.OneMonthAgo)));//time
        nameList.add(new TieBean(getResources().getString(R.string.all)));
        DialogUIUtils.showSheet(getActivity(), nameList,  MainApplication.context.getResources().getString(R.string.search_cancel), Gravity.CENTER, true,
                true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // The calendar starts at the current time in GMT+0. Position 1 steps back
                        // 7 days and position 2 one month, and each keeps the epoch milliseconds.
                        // Position 0 leaves sinceTime and the label as they were. Any other
                        // position, including the "all" entry, stores the current time.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                calendar.add(Calendar.DAY_OF_MONTH,-7);
                                sinceTime = String.valueOf(calendar.getTimeInMillis());
                                tvOnlineTime.setText(getResources().getString(R.string.SevenDaysAgo));
                                break;
                            case 2:
                                calendar.add(Calendar.MONTH,-1);
                                sinceTime = String.valueOf(calendar.getTimeInMillis());
                                tvOnlineTime.setText(getResources().getString(R.string.OneMonthAgo));
                                break;
                            default:
                                sinceTime = String.valueOf(calendar.getTimeInMillis());
                                tvOnlineTime.setText(getResources().getString(R.string.all));
                                break;
                        }
                        // Each choice reloads from page 0 in replace mode, the same reset the
                        // ranking dialog does.
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }

                }).show();
    }


}
