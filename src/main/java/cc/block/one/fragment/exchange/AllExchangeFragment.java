/*
 * Shows a paged, sortable list of exchanges: each request fetches one page, turns every item into
 * a display copy with volumes formatted for the user's chosen currency, and hands those copies to
 * a RecyclerView adapter. Pull-to-refresh, the volume sort toggle and the top-N dialog all reset
 * to page 0 and replace the list, while load-more asks for the next page and appends to it. The
 * raw items are kept beside the adapter data so that onResume can reformat them after the global
 * currency changes. isCoinRefresh and page are shared between the request triggers and the
 * response callback, so both must be set before each initInternet call.
 */
package cc.block.one.fragment.exchange;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import cc.block.one.blockcc_interface.OnDialogItemClickListener;
import cc.block.one.blockcc_interface.OnItemClickListener;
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

public class AllExchangeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Multiplier for the selected currency, set by getTargetRate and used by ATHPrice for the
     * USD-based volumes; it is static, so every instance reads the same value.
     */
    private static Double selectNumberRate = 1.0;

   /**
    * Currency code the volumes are shown in; reread from the application in onResume and replaced
    * by USD in ATHPrice when Utils.checkRate rejects it.
    */
   private static String NUMBER_RATE = MainApplication.getGlobalRate();
    private SubscriberOnNextListener getATHOnNext;
    /**
     * Scratch list of formatted copies for the latest response, cleared at the start of each
     * onNext and each onResume.
     */
    private List<ExchangeList.ListBean> dataList = new ArrayList<ExchangeList.ListBean>();
    /**
     * Unformatted items of every page loaded so far, in order, so that onResume can run them
     * through ATHPrice again.
     */
    private List<ExchangeList.ListBean> exchangeDataList = new ArrayList<ExchangeList.ListBean>();
    /**
     * Page size and page index sent with each request; page starts at 0, goes up by one on
     * load-more and steps back if that request fails.
     */
    private int size = 20;
    private int page = 0;
    String sortType = "";
    /**
     * Volume sort direction, only ever "1" or "-1" as toggled in onViewClicked; the toggle there
     * has no case for any other value.
     */
    String sortValue = "-1";
    String mineable = "";
    String isSpot = "";
    String isFutures = "";
    /**
     * Ranking limit sent with the request: "20", "50", "100", or empty for all exchanges.
     */
    String topNum = "";
    MineableAdapter athAdapter;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isCoinRefresh = true;
    UpDownColor upDownColor = new UpDownColor();
    private String isCoinName = "default";
    private String isCoinPair = "default";
    private String isCoinVolum = "default";
    private String isCoinNumber = "default";
    int screenWidth = 0;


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


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mineable, container, false);
        ButterKnife.bind(this, view);
        // initData must run before the first request, because it creates the adapter and the
        // response listener that initInternet hands to the subscriber.
        initData();
        isCoinRefresh = true;
        page = 0;
        initInternet();
        return view;
    }


    /**
     * Sets up the list, the refresh layout and the response callback; getATHOnNext stays null
     * until this runs, so it has to come before any initInternet call.
     */
    public void initData() {

        athAdapter = new MineableAdapter(getActivity(), screenWidth, false);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(athAdapter);

        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderHeight(60f);
        refreshLayout.setFooterHeight(60f);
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(800) ends the header animation after a fixed delay rather than
                // when data arrives, so the spinner can stop before or after the list actually
                // updates.
                refreshlayout.finishRefresh(800);
                isCoinRefresh = true;
                page = 0;
                initInternet();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more switches to append mode and asks for the next page; if that request
                // fails, onError steps page back so the next attempt asks for the same page again.
                refreshlayout.finishLoadMore(800);
                isCoinRefresh = false;
                page = page + 1;
                initInternet();
            }
        });

        getATHOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeList>>() {

            @Override
            public void onNext(HttpResponse<ExchangeList> coinsResponse) {
                // dataList only holds this response's copies; the adapter accumulates the pages,
                // so clearing dataList here drops no earlier page.
                dataList.clear();
                // A response with a non-zero code changes nothing, leaving the current list on
                // screen.
                if (coinsResponse.getCode() == 0) {
                    if (coinsResponse.getData().getList().size() > 0) {

                        for (ExchangeList.ListBean coinItem : coinsResponse.getData().getList()) {
                            ExchangeList.ListBean coinBean = ATHPrice(coinItem);
                            dataList.add(coinBean);
                        }
                        // On a replacing load both the adapter and the raw list are emptied first;
                        // after two pages of 20 items, a refresh leaves 20 entries in each instead
                        // of 60.
                        if (isCoinRefresh) {
                            athAdapter.clearData();
                            athAdapter.addAllData(dataList);
                            exchangeDataList.clear();
                        } else {
                            athAdapter.addAllData(dataList);
                        }
                        // The raw items rather than the formatted copies are stored, so that
                        // currency formatting can be redone later in onResume.
                        exchangeDataList.addAll(coinsResponse.getData().getList());
                    } else {
                        // An empty page clears the list only on a replacing load; an empty
                        // load-more page leaves the list as it is, with page already advanced.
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
                // Undoes the page increment of a failed load-more; a failed replacing load leaves
                // page at 0.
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
            public void onItemSpecialClick(View view, int pos, int position) {


            }
        });


        // Taps are handled by this touch listener, while both callbacks of the adapter listener
        // above are empty.
        recycleview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleview, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Skips positions outside the adapter's current list, such as a negative one,
                // before reading the item.
                if (position >= 0 && position < athAdapter.getDataList().size()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", athAdapter.getDataList().get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "EXCHAGE_ID", map);
                    // Logs the exchange name as an analytics event, then opens the exchange screen
                    // with the item's name, data-center name and id.
                    UIHelper.showExchangegActivity(getActivity(), athAdapter.getDataList().get(position).getName(), athAdapter.getDataList().get(position).getDataCenter_name(), athAdapter.getDataList().get(position).get_id());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }


    /**
     * Sends one request built from the current page, size, sort, ranking and filter fields; the
     * result arrives in getATHOnNext, whose isCoinRefresh check decides whether it replaces or
     * extends the list.
     */
    public void initInternet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "mineable");
        MobclickAgent.onEvent(getActivity(), "concept_type", map);
        ProgressSubscriber subscriber = new ProgressSubscriber(getATHOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        // Size and page are sent as strings; mineable, isSpot and isFutures are sent empty because
        // nothing in this class assigns them.
        HttpMethodsBlockCC.getInstance().getExchangeList(subscriber, "" + size, "" + page, sortType, sortValue, topNum, mineable, isSpot, isFutures);

    }

    /**
     * Builds a new display item instead of changing the raw one, so the copy kept in
     * exchangeDataList can be formatted again later. Each numeric field is formatted on its own
     * and falls back to "--" if its formatting throws, so one bad value does not hide the others.
     */
    public ExchangeList.ListBean ATHPrice(ExchangeList.ListBean coinItem) {
        // An unsupported currency code is replaced by USD before its icon is looked up further
        // down.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        ExchangeList.ListBean coinBean = new ExchangeList.ListBean();
        try {
            // The BTC volume is formatted with a fixed multiplier of 1.0, so it never depends on
            // the selected currency; the two returned parts are joined into one string.
            String[] price = Utils.marketUintAutoForTarget("1.0", 1.0, coinItem.getVolume_BTC());
            coinBean.setVolume_BTC(price[0] + price[1]);
        } catch (Exception e) {
            coinBean.setVolume_BTC("--");
        }
        try {
            // The USD volume goes through the same formatter with selectNumberRate, which depends
            // on the currency chosen in getTargetRate.
            String[] price = Utils.marketUintAutoForTarget("1.0", selectNumberRate, coinItem.getVolume_USD());
            coinBean.setVolume_USD(price[0] + price[1]);
        } catch (Exception e) {
            coinBean.setVolume_USD("--");
        }
        coinBean.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        coinBean.setRateImage(RateUtils.blueRate("BTC"));
        try {
            // display_volume is filled from expected_volume, scaled by the selected rate.
            String[] price = Utils.marketUintAutoForTarget("1.0", selectNumberRate, coinItem.getExpected_volume());
            coinBean.setDisplay_volume(price[0] + price[1]);
        } catch (Exception e) {
            coinBean.setDisplay_volume("--");
        }
        try {
            // The BTC display figure is derived from the raw item's display_volume, treated as USD
            // and converted to BTC.
            String[] price = Utils.formatUintAutoForTarget(coinItem.getDisplay_volume(), "USD", "BTC");
            coinBean.setDisplay_volume_btc(price[0] + price[1]);
        } catch (Exception e) {
            coinBean.setDisplay_volume_btc("--");
        }
        coinBean.setName(coinItem.getName());
        // Under the zh language the localised name is used when present; a null or empty zhName
        // falls back to display_name.
        if (MainApplication.getLanguage().equals("zh")) {
            if (coinItem.getZhName() == null || coinItem.getZhName().equals("")) {
                coinBean.setDisplay_name(coinItem.getDisplay_name());
            } else {
                coinBean.setDisplay_name(coinItem.getZhName());
            }
        } else {
            coinBean.setDisplay_name(coinItem.getDisplay_name());
        }
        coinBean.setPercent(coinItem.getPercent());
        coinBean.setPairNum(coinItem.getPairNum());
        coinBean.setCoinNum(coinItem.getCoinNum());
        // The id, name and data-center name copied here are what an item tap passes to the
        // exchange screen.
        coinBean.set_id(coinItem.get_id());
        coinBean.setDataCenter_name(coinItem.getDataCenter_name());
        coinBean.setImgUrl(coinItem.getImgUrl());
        return coinBean;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the global currency and its rate, then rebuilds every loaded item from the raw
        // list, so all pages show the new currency without a new request.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        dataList.clear();
        for (ExchangeList.ListBean coinItem : exchangeDataList) {
            ExchangeList.ListBean coinBean = ATHPrice(coinItem);
            dataList.add(coinBean);
        }
        // The adapter is cleared and refilled in one pass, so its item order stays the same as the
        // raw list's.
        athAdapter.clearData();
        athAdapter.addAllData(dataList);
        athAdapter.notifyDataSetChanged();
        imCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    @Override
    public void getTargetRate(String target) {
        CurrencyRateDao currencyRateIdDao = CurrencyRateDao.getInstance();
        // Prefers the stored rate record; if reading it throws, for example because rateNumber is
        // null, the rate is taken from the application's rate map instead.
        CurrencyRate rateNumber = currencyRateIdDao.getCurrencyRate(target);
        try {
            selectNumberRate = rateNumber.getRate();
        } catch (Exception e) {
            // If the map is absent or empty, selectNumberRate keeps its previous value, which
            // starts at 1.0.
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(target);
            }
        }
    }


    /**
     * Shows a small hint popup above v; tapping its text saves ticker as an EXCHANGE entry in the
     * local optional list with the given state and closes the popup.
     */
    public void optionalHint(View v, String tvText, final ExchangeList.ListBean ticker, final String state) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popupView = inflater.inflate(R.layout.item_market_optional_hint, null);
        TextView tvHint = (TextView) popupView.findViewById(R.id.tv_hint);
        tvHint.setText(tvText);
        final PopupWindow pwindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = getResources().getDrawable(R.color.transparent);
        pwindow.setBackgroundDrawable(drawable);
        pwindow.setOutsideTouchable(true);
        pwindow.setTouchable(true);

        /**
         * 获取控件的宽度，获取popupwindow的宽度
         */
        popupView.measure(0, 0);
        popupView.getMeasuredHeight();
        // measure(0, 0) asks for the popup's natural size, so its width and height are known
        // before it is shown.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        // Centres the popup horizontally over v and puts its bottom edge at v's top; with v at
        // x=100 and width 200 and a popup 80 wide, x = 100 + 100 - 40 = 160.
        pwindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] + v.getWidth() / 2) - popupWidth / 2,
                location[1] - popupHeight);
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinOptionalData coinOptional = new CoinOptionalData();
                coinOptional.setId(ticker.getName());
                coinOptional.setType("EXCHANGE");
                coinOptional.setSymbol(ticker.getDisplay_name());
                coinOptional.set_id(ticker.get_id());
                LocalOptionalDao.getInstance().update(coinOptional, state);
                pwindow.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder; anything that touches them
        // after this point reads null.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.ll_tradingvolume24, R.id.ll_top_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tradingvolume24:
                // Parses sortValue and flips it between -1 with the down icon and 1 with the up
                // icon, then reloads from page 0 in replace mode.
                switch (Integer.valueOf(sortValue)) {
                    case 1:
                        sortValue = "-1";
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                        break;
                    case -1:

                        sortValue = "1";
                        imageVolume24.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                        break;
                }

                break;
            case R.id.ll_top_num:
                // Dialog positions 0 to 3 map to top 20, 50, 100 and all (empty topNum); every
                // pick, an unknown position included, starts a fresh replacing load of page 0.
                new TopNumExchangeDialog(getContext(), new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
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
                            default:
                                break;
                        }
                        isCoinRefresh = true;
                        page = 0;
                        initInternet();
                    }
                }, getString(R.string.selectexchangeranking)).show();
                break;
        }
    }


}
