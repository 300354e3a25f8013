/*
 * Shows a paged list of change events with pull-to-refresh and load-more, filtered by condition
 * types the user picks in a popup grid. onCreateView binds the views, builds both response
 * callbacks, configures the refresh layout and list, then requests the condition list and the
 * first page. The condition callback builds conditionAdapter and the hint text. The list callback
 * turns each bean into styled content rows, adds a date separator row wherever the day changes,
 * and replaces or appends adapter data. The fields isRefresh, page and lastTime are shared by the
 * refresh and load-more listeners, the popup-dismiss path and that callback, so each entry point
 * resets or advances them before it sends a request.
 */
package cc.block.one.fragment.homepage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.optional.OptionalChangesAdapter;
import cc.block.one.adapter.optional.OptionalChangesConditionAdapter;
import cc.block.one.data.OptionalChangesAdapterData;
import cc.block.one.data.OptionalChangesConditionAdapterData;
import cc.block.one.data.OptionalChangesConditionData;
import cc.block.one.data.OptionalChangesData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.BitmapUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.CenterImageSpan;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageChangesFragment extends BaseFragment {

    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_condition)
    TextView tvCondition;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.iv_condition)
    ImageView ivCondition;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Shows or hides the empty-state view inside rlNodata. It is created after binding because it
     * needs the bound rlNodata.
     */
    StatusViewManager noDataViewManager;

    //是否是下拉更新  否则是上拉加载
    boolean isRefresh = true;
    /**
     * Zero-based page index, sent as a string. The load-more listener increments it, onError
     * decrements it after a failed load-more, and the refresh, condition-change and reset paths
     * set it to 0.
     */
    int page = 0;
    /**
     * Page size, sent to the server as the string "20".
     */
    String size = "20";

    /**
     * Holds the condition choices and their selection state. It stays null until the condition
     * response arrives, and resetRefreshData sets it back to null. While it is null, list requests
     * send an empty type and a condition tap only fetches the conditions again.
     */
    OptionalChangesConditionAdapter conditionAdapter;
    /**
     * Timestamp of the row that started the current day group, or 0 when no row has been placed
     * since the last reset. It is kept between load-more pages, so a day change across a page
     * boundary still gets a separator.
     */
    long lastTime = 0L;
    //监听回调
    private SubscriberOnNextListener getOptionalChangesConditionOnNext,getOptionalChangesOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optionalchanges, container, false);
        // Binding must come first, because the StatusViewManager and initView below use the bound
        // views.
        ButterKnife.bind(this, view);
        noDataViewManager = new StatusViewManager(getContext(), rlNodata);
        // The listeners must exist before initInternet, because each request wraps the listener
        // field's value at the moment the subscriber is created.
        initOnNext();
        initView();
        initInternet();

        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        /**
         * 下拉刷新控件
         */
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60f);
        smartRefreshLayout.setFooterHeight(60f);


        // Both gestures are enabled. Auto load-more lets the footer start loading when the list
        // reaches its end.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        smartRefreshLayout.setEnableAutoLoadMore(true);

        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // Allows load-more even when the first page does not fill the screen, so a short page can
        // still lead to the next one.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting these makes the response handler replace the list and restart day
                // grouping at the first row.
                isRefresh = true;
                page = 0;
                lastTime = 0L;
                getOptionalChanges();
                // Delayed finish as a fallback. A successful response finishes the refresh sooner,
                // but onError does not finish it, so without this the spinner would only stop through
                // this delay.
                smartRefreshLayout.finishRefresh(7000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Marks the coming response as an append, so the handler keeps the existing rows
                // and lastTime.
                isRefresh = false;
                // The page advances before the request and is rolled back if the request
                // fails.
                page ++;
                getOptionalChanges();
                // This is the same delayed fallback as on refresh, applied to the footer. The
                // error callback here only rolls back page.
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
        /**
         * 列表控件
         */

        //Item布局样式
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The scroll listener below only updates the date label when the layout manager is a
        // LinearLayoutManager.
        recyclerView.setLayoutManager(manager);

        OptionalChangesAdapter adapter = new OptionalChangesAdapter(getContext());
        recyclerView.setAdapter(adapter);

        //添加滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滑动状态变化时，显示第一个可见项的时间
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // This is negative when nothing is visible, for example when the list is
                    // empty, and that case is skipped.
                    int n = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (n >= 0) {
                        // Separator rows and content rows both carry a timestamp, so the label
                        // always shows the date of whichever row is at the top.
                        OptionalChangesAdapterData dd = ((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().get(n);
                        tvTime.setText(TimeUtils.formatDateZh(Long.valueOf(dd.getTimestamp())));
                    }

                }

            }
        });

    }

    //做网络获取的操作
    public void initInternet() {
        // Because the reset clears conditionAdapter, the first list request goes out with an empty
        // type. Both requests start together, and the list does not wait for the conditions.
        resetRefreshData();
        getOptionalChangesCondition();
        getOptionalChanges();
    }


    public void getOptionalChangesCondition() {

        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<OptionalChangesConditionData>>(getOptionalChangesConditionOnNext);
        HttpMethodsBlockCC.getInstance().getHomePageChangesCondition(subscriber);
    }

    public void getOptionalChanges() {
        // Joins the selected condition types with a trailing comma. For example, selected types A
        // and B give "A,B,". The value is empty when there is no adapter or nothing is selected.
        String type = "";
        if (!Utils.isNull(conditionAdapter)) {
            for (OptionalChangesConditionAdapterData dd : conditionAdapter.getDataList()) {
                if (dd.isSelect()) {
                    type += dd.getType() + ",";
                }
            }
        }

        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<OptionalChangesData>>(getOptionalChangesOnNext);
        // page is sent as text, so page 2 becomes "2".
        HttpMethodsBlockCC.getInstance().getHomePageChanges(subscriber, type, page + "", size);
    }


    private void initOnNext() {

        getOptionalChangesConditionOnNext = new SubscriberOnNextListener<HttpResponse<OptionalChangesConditionData>>() {
            @Override
            public void onNext(HttpResponse<OptionalChangesConditionData> o) {
                // tvHint is null once ButterKnife.unbind has run in onDestroyView, so a response
                // that arrives after the view is gone is dropped here.
                if (Utils.isNull(tvHint)) {
                    return;
                }
                if (!Utils.isNull(o.getData())) {
                    if (!Utils.isNull(o.getData().getList())) {
                        List<OptionalChangesConditionAdapterData> list = new ArrayList<>();
                        for (OptionalChangesConditionData.ListBean bean : o.getData().getList()) {
                            OptionalChangesConditionAdapterData dd = new OptionalChangesConditionAdapterData();
                            dd.setName(bean.getName());
                            dd.setType(bean.getType());
                            list.add(dd);
                        }
                        // A new adapter replaces any earlier one on each condition response. Each
                        // item starts with whatever selection state the data class has by default,
                        // and the hint is computed from that state.
                        conditionAdapter = new OptionalChangesConditionAdapter(getContext());
                        conditionAdapter.getDataList().addAll(list);


                        int count = 0;
                        String hint = "只看";
                        // Builds the hint as the prefix "只看" followed by each selected name in
                        // curly quotes, separated by full-width commas. With no selection, the
                        // hint is empty. upDateHint repeats this same format.
                        for (OptionalChangesConditionAdapterData dd : conditionAdapter.getDataList()) {
                            if (dd.isSelect()) {
                                if (count > 0) {
                                    hint += "，";
                                }
                                hint += "“" + dd.getName() + "”";
                                count++;
                            }
                        }
                        if (count == 0) {
                            hint = "";
                        }

                        tvHint.setText(hint);
                    }

                }


            }

            // A failed condition request leaves conditionAdapter null, so the next tap on the
            // condition views tries again.
            @Override
            public void onError(Throwable e) {

            }
        };

        getOptionalChangesOnNext = new SubscriberOnNextListener<HttpResponse<OptionalChangesData>>() {
            @Override
            public void onNext(HttpResponse<OptionalChangesData> o) {
                // Same after-unbind guard as in the condition callback, keyed on the list view.
                if (Utils.isNull(recyclerView)) {
                    return;
                }
                if (!Utils.isNull(o.getData())) {
                    if (!Utils.isNull(o.getData().getList())) {
                        List<OptionalChangesAdapterData> list = new ArrayList<>();

                        // A refresh restarts grouping, so the first row of the new data becomes
                        // the label date and gets no separator in front of it.
                        if (isRefresh) {
                            lastTime = 0L;
                        }
                        for (OptionalChangesData.ListBean bean : o.getData().getList()) {
                            // A bean with no coin is skipped before any state changes, because
                            // every row needs the coin's symbol.
                            if (Utils.isNull(bean.getCoin_id())) {
                                continue;
                            }
                            OptionalChangesAdapterData separator = null;
                            // When lastTime is 0 this bean will become the first row, so no
                            // separator is built.
                            if (lastTime == 0L) {
                                Log.e("lasttime", bean.getTimestamp() + "");
                            } else {
                                // A separator is only prepared here. It is added at most once per
                                // bean, directly before that bean's row, and only if the bean is
                                // not skipped by a later continue. In that case lastTime stays the
                                // same and the next kept bean is compared against the same day.
                                if (!TimeUtils.isSameDay(Long.valueOf(bean.getTimestamp()), Long.valueOf(lastTime))) {
                                    Log.e("lasttime 1", lastTime + "" + TimeUtils.formatDateZh(Long.valueOf(lastTime)));
                                    Log.e("lasttime 2", bean.getTimestamp() + "" + TimeUtils.formatDateZh(Long.valueOf(bean.getTimestamp())));


                                    //日期分隔项
                                    OptionalChangesAdapterData dd = new OptionalChangesAdapterData();
                                    dd.setViewHoldertype(0);
                                    dd.setTime(TimeUtils.formatDateZh(bean.getTimestamp()));
                                    dd.setTimestamp(bean.getTimestamp());
                                    separator = dd;

                                }
                            }



                            //内容项
                            OptionalChangesAdapterData dd = new OptionalChangesAdapterData();
                            // Content rows use holder type 1 and separators use type 0. The
                            // adapter uses this to pick the row layout.
                            dd.setViewHoldertype(1);
                            dd.setTimestamp(bean.getTimestamp());
                            dd.setTime(TimeUtils.timestampHMDate(bean.getTimestamp()));
                            dd.setName(bean.getCoin_id().getSymbol());
                            dd.setType(bean.getName());

                            SpannableString content = null;
                            SpannableString subContent = null;

                            // Events with an address alert type are skipped unless they have both
                            // an amount and a price. The bold headline shows the amount to 6
                            // digits of precision and the coin symbol.
                            if (bean.getType().equals("ADDRESS_ALERT")) {
                                if (Utils.isNull(bean.getAmount()) || Utils.isNull(bean.getPrice())) {
                                    continue;
                                } else {
                                    content = new SpannableString(Utils.toPrecision(bean.getAmount(), 6) + " " + bean.getCoin_id().getSymbol());
                                    content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                            R.attr.ItemTextMainColor)), 0, content.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    // The second line shows the amount multiplied by the price,
                                    // formatted as USD by the helper, whose result joins parts 0
                                    // and 1.
                                    String[] amount = Utils.formatUintAutoForTarget(bean.getAmount() * bean.getPrice() + "", "USD", "USD");
                                    subContent = new SpannableString("≈ " + amount[0] + amount[1]);
                                    subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                            R.attr.ItemTextSecondaryColor)), 0, subContent.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                                    Bitmap unitBitMap = BitmapFactory.decodeResource(getContext().getResources(),
                                            RateUtils.greyRate("USD"));
                                    unitBitMap = BitmapUtils.changeBitmapDpSize(getContext(), unitBitMap, 15, 15);
                                    // The span over index 1 to 2 replaces the space after "≈" with
                                    // a 15dp USD icon, so the icon sits between the sign and the
                                    // number.
                                    subContent.setSpan(new CenterImageSpan(getContext(), unitBitMap,
                                            2), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                }
                            } else if (bean.getType().equals("EXCHANGE_ADDRESS_CHARGE") || bean.getType().equals("EXCHANGE_ADDRESS_WITHDRAW")) {
                                // For exchange deposit and withdrawal types, the headline is the
                                // amount and symbol. The second line is the deposit or withdrawal
                                // label string followed by the address alias.
                                content = new SpannableString(Utils.toPrecision(bean.getAmount(), 6) + " " + bean.getCoin_id().getSymbol());
                                content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                        R.attr.ItemTextMainColor)), 0, content.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                if (bean.getType().equals("EXCHANGE_ADDRESS_CHARGE")) {
                                    subContent = new SpannableString(getResources().getString(R.string.Deposit_in) + bean.getAlias());
                                } else {
                                    subContent = new SpannableString(getResources().getString(R.string.Turn_out) + bean.getAlias());
                                }
                                subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                        R.attr.ItemTextSecondaryColor)), 0, subContent.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else if (bean.getType().equals("COIN_PRICE_DECLINE") || bean.getType().equals("COIN_PRICE_RISE")) {
                                // Price rise and fall events need both a price and a price unit,
                                // or they are skipped. Their source is shown as the whole-market
                                // label.
                                if (Utils.isNull(bean.getPrice()) || Utils.isNull(bean.getPrice_unit())) {
                                    continue;
                                } else {
                                    dd.setFrom(getResources().getString(R.string.all_internet));
                                    // The leading space at index 0 is kept as a slot for the
                                    // price-unit icon, which the span below draws in its place.
                                    content = new SpannableString(" " + Utils.toPrecision(bean.getPrice(), 6));
                                    content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                            R.attr.ItemTextMainColor)), 0, content.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



                                    Bitmap unitBitMap = BitmapFactory.decodeResource(getContext().getResources(),
                                            RateUtils.blackRate(bean.getPrice_unit()));
                                    unitBitMap = BitmapUtils.changeBitmapDpSize(getContext(), unitBitMap, 15, 15);
                                    content.setSpan(new CenterImageSpan(getContext(), unitBitMap,
                                            2), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            } else if (bean.getType().equals("DRASTIC_CHANGE_RISE") || bean.getType().equals("DRASTIC_CHANGE_DECLINE")
                                    || bean.getType().equals("REBOUND") || bean.getType().equals("PLUNGE")
                                    || bean.getType().equals("RAPID_CHANGE_RISE") || bean.getType().equals("RAPID_CHANGE_DECLINE")) {
                                // For the six percent-move types, a positive change gets a "+"
                                // prefix and the up colour. A zero or negative change is shown as
                                // the number stands, with the down colour. If change_percent is
                                // missing, content stays null and subContent stays null.
                                if (!Utils.isNull(bean.getChange_percent())) {
                                    if (Double.valueOf(bean.getChange_percent()) > 0) {
                                        content = new SpannableString("+" + Utils.toPrecision(Double.valueOf(bean.getChange_percent()), 4) + "%");
                                        content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                                R.attr.ItemRateUpColor)), 0, content.length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                        // The second line is the change unit followed by the
                                        // increase or decline label.
                                        subContent = new SpannableString(bean.getChange_unit() + HomePageChangesFragment.this.getResources().getString(R.string.amountofincrease));
                                    } else {
                                        content = new SpannableString(Utils.toPrecision(Double.valueOf(bean.getChange_percent()), 4) + "%");
                                        content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                                R.attr.ItemRateDownColor)), 0, content.length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                        subContent = new SpannableString(bean.getChange_unit() + HomePageChangesFragment.this.getResources().getString(R.string.Decline));
                                    }

                                    content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                    subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                                            R.attr.ItemTextSecondaryColor)), 0, subContent.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }


                            // Any type not matched above, or a percent move with no percentage,
                            // still produces a row, with empty content and no second line.
                            if (Utils.isNull(content)) {
                                content = new SpannableString("");
                            }

                            // The first kept row sets the header date label and starts the day
                            // group. Each later row that opened a new day puts its separator first
                            // and moves lastTime. For example, if lastTime is on day D, a bean on
                            // day D adds no separator, and a bean on day D+1 adds a separator and
                            // becomes the new lastTime.
                            if (lastTime == 0L) {
                                tvTime.setText(TimeUtils.formatDateZh(Long.valueOf(bean.getTimestamp())));
                                lastTime = bean.getTimestamp();
                            } else if (!Utils.isNull(separator)) {
                                list.add(separator);
                                lastTime = bean.getTimestamp();
                            }
                            dd.setCoin(bean.getCoin_id());
                            dd.setContent(content);
                            dd.setSubContent(subContent);
                            list.add(dd);
                        }

                        if (isRefresh) {
                            // A refresh replaces all rows at once. Finishing here stops the
                            // spinner before the 7000 ms fallback set by the listener.
                            smartRefreshLayout.finishRefresh();
                            ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().clear();
                            ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                            // Only the new tail is announced. For example, with 40 rows and 15 new
                            // ones the size becomes 55, and the insert starts at 55 - 15 = 40 with
                            // a count of 15.
                            recyclerView.getAdapter().notifyItemRangeInserted(
                                    ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().size() - list.size(),
                                    list.size());
                        }


                        // The empty state is hidden whenever the response has a list, even when
                        // every bean in it was skipped.
                        noDataViewManager.hideView();
                    } else {
                        // A missing list only matters on refresh, where it clears the rows and
                        // shows the empty state. On load-more, nothing changes and the footer
                        // stops through the delayed finish.
                        if (isRefresh) {
                            smartRefreshLayout.finishRefresh();
                            ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().clear();
                            recyclerView.getAdapter().notifyDataSetChanged();
                            noDataViewManager.showNoDataWithoutButtonView(getContext());
                        }
                    }

                } else {
                    // A missing data object is handled the same way as a missing list.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        noDataViewManager.showNoDataWithoutButtonView(getContext());
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // Rolling back the page that onLoadMore advanced means the next load-more asks for
                // the same page again. A failed refresh leaves page at 0.
                if (!isRefresh) {
                    page--;
                }
            }
        };
    }


    /**
     * Runs when the condition popup is dismissed. The popup only opens when conditionAdapter is
     * non-null, so the loop below can use it directly. It rebuilds the hint from the current
     * selection, then reloads from page 0 as a refresh with the chosen types.
     */
    public void upDateHint() {
        String hint = "只看";
        int count = 0;
        for (OptionalChangesConditionAdapterData dd : conditionAdapter.getDataList()) {
            if (dd.isSelect()) {
                if (count > 0) {
                    hint += "，";
                }
                hint += "“" + dd.getName() + "”";
                count++;
            }
        }
        if (count == 0) {
            hint = "";
        }

        tvHint.setText(hint);
        lastTime = 0L;
        isRefresh = true;
        page = 0;
        getOptionalChanges();
    }

    /**
     * Also drops conditionAdapter, which discards any selection. Until a new condition response
     * arrives, list requests carry an empty type.
     */
    public void resetRefreshData() {
        isRefresh = true;
        page = 0;
        lastTime = 0L;
        conditionAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //销毁该Fragment中的资源
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scroll listeners are removed before unbinding, and unbinding nulls the view fields. Late
        // responses then stop at the null checks in the callbacks.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    //点击监听回调
    @OnClick({R.id.iv_condition, R.id.tv_condition, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_condition:
            case R.id.tv_condition:
                // If the conditions have not loaded yet, the tap only requests them, and the user
                // has to tap again to open the popup.
                if (Utils.isNull(conditionAdapter)) {
                    getOptionalChangesCondition();
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay()
                        .getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;


                // The popup's height is the container height minus the condition text's height
                // plus 51dp converted by SystemUtils.dip2px. For example, 1200 px - 150 px + 153
                // px at a density of 3 gives 1203 px.
                final CommonPopupWindow popupWindow = new CommonPopupWindow(getContext(), R.layout.app_popupwindow_optionalchangescondition,
                        -1, constraintLayout.getHeight() - tvCondition.getHeight() + SystemUtils.dip2px(getContext(), 51), 1f) {

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        RecyclerView rvCondition = (RecyclerView) view.findViewById(R.id.rv_condition);
                        // The grid has four columns and shares conditionAdapter, so selections
                        // changed in the popup are what upDateHint and getOptionalChanges read
                        // afterwards.
                        rvCondition.setLayoutManager(new GridLayoutManager(HomePageChangesFragment.this.getContext(), 4));
                        rvCondition.setAdapter(conditionAdapter);

                        // Tapping the popup's root content view dismisses it, and the dismiss
                        // listener set below then reloads the list.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPopupWindow().dismiss();
                            }
                        });
                    }

                    @Override
                    protected void initEvent() {

                    }

                };

                CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(129);
                layoutGravity.setHoriGravity(16);
                layoutGravity.setVertGravity(128);
                popupWindow.showBashOfAnchor(tvCondition, layoutGravity, 0, 0);
                // Every dismissal, whatever the cause, runs upDateHint and reloads from page 0,
                // even if the selection did not change.
                popupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        upDateHint();
                    }
                });
                break;
            // The hint view is bound for clicks but does nothing when tapped.
            case R.id.tv_hint:
                break;
            default:
                break;
        }
    }
}
