/*
 * Shows a paged, pull-to-refresh list of listing records with their listing date, issue price,
 * current price and rise, sortable by three columns. onCreateView binds the views, registers for
 * rate-change events, builds the response listener, resets paging and sort state, sets up the list
 * and refresh layout, and then asks for the first page. Every request goes through
 * getCoinProjectListingPerformance, which reads the shared fields page, size, sortType and
 * orderBy. The response listener reads isRefresh to decide between replacing and appending rows.
 * Pull-to-refresh, load-more, sort taps, refresh() and rate changes all set those fields before
 * they request.
 */
package cc.block.one.fragment.coin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.MarketIEOAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.CoinProjectListingPerformanceData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecycleViewDivider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class MarketIEOFragment extends BaseFragment implements ViewRefreshInterface {
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.tv_ListingDate)
    TextView tvListingDate;
    @Bind(R.id.iv_ListingDate)
    ImageView ivListingDate;
    @Bind(R.id.tv_IssuePrice)
    TextView tvIssuePrice;
    @Bind(R.id.tv_IssuePrice_left)
    TextView tvIssuePriceLeft;
    @Bind(R.id.tv_IssuePrice_right)
    TextView tvIssuePriceRight;
    @Bind(R.id.iv_IssuePrice)
    ImageView ivIssuePrice;
    @Bind(R.id.tv_rise)
    TextView tvRise;
    @Bind(R.id.iv_rise)
    ImageView ivRise;
    @Bind(R.id.view_line_one)
    View viewLineOne;
    @Bind(R.id.view_line_two)
    View viewLineTwo;
    /**
     * True when the next answer should replace the list (first load, pull, sort, rate change) and
     * false when it should be appended (load-more). It is read when the answer arrives, not when
     * the request is sent.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page index sent to the server. Load-more adds one to it, and a failed load-more
     * takes it back.
     */
    int page = 0;
    int size = 20;
    int orderBy = -1;//1-asc/其它/-1-desc
    /**
     * Tracks which column and direction are active, as described above onViewClicked. Only values
     * 1, 3 and 5 are tested, to decide whether the next tap on that column flips it to ascending.
     */
    int sortCode = 0;
    String sortType = "listingTime";//listingTime,issuePrice,rise
    /**
     * Built once in initOnNext and wrapped in a new subscriber for each request, so it must exist
     * before the first request is made.
     */
    private SubscriberOnNextListener getCoinProjectListingPerformanceOnNext;
    /**
     * The pending listing requests; cleared when the view goes, so a late answer finds no unbound
     * views.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The order below matters. Views must be bound before initView touches them, and the
        // listener must be built before the first request wraps it. initView must also install the
        // adapter before any answer arrives, because onNext casts that adapter.
        View mRootView = inflater.inflate(R.layout.app_fragment_marketieo, container, false);
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initOnNext();
        // The fragment instance can outlive its view, so state is reset here. After the view is
        // rebuilt, the first request asks for page 0 with the default sort again instead of
        // reusing the old page or sort.
        initData();
        initView();
        getCoinProjectListingPerformance();
        return mRootView;
    }

    private void initData() {
        isRefresh = true;
        page = 0;
        size = 20;
        orderBy = -1;//1-asc/其它/-1-desc
        sortCode = 0;
        sortType = "listingTime";//listingTime,issuePrice,rise
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void initOnNext() {
        getCoinProjectListingPerformanceOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectListingPerformanceData>>() {
            @Override
            public void onNext(final HttpResponse<CoinProjectListingPerformanceData> result) {//成功
                // The first branch runs only when both the data and its list are non-null. An
                // empty list still takes it: a refresh then clears the rows, and a load-more
                // appends nothing.
                if (!Utils.isNull(result.getData()) && !Utils.isNull(result.getData().getList())) {
                    List<CoinProjectListingPerformanceData.ListBean> datalist = new ArrayList<>();
                    // Both calendars start at "now", and listingCalendar is reused for each row.
                    // Only its year is compared.
                    Calendar nowCalendar = Calendar.getInstance();
                    Calendar listingCalendar = Calendar.getInstance();
                    for (CoinProjectListingPerformanceData.ListBean object : result.getData().getList()) {
                        listingCalendar.setTimeInMillis(object.getListingTime());
                        // For example, a record listed in an earlier year shows year, month and
                        // day, while one listed this year shows only month and day.
                        if (listingCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR)) {
                            object.setTimeDisplay(TimeUtils.timestampYMDDate(object.getListingTime()));
                        } else {
                            object.setTimeDisplay(TimeUtils.timestampMDDate(object.getListingTime()));
                        }
                        if (!Utils.isNull(object.getIssuePrice())) {
                            // Prices are formatted from USD into the target currency with the
                            // global rate in effect when the answer arrives. That is why
                            // onRateChange asks for the data again instead of redrawing the rows.
                            object.setPriceDisplay(Utils.formatDoubleAutoForTarget(object.getIssuePrice().doubleValue(), "USD", MainApplication.getGlobalRate()));
                        } else {
                            object.setPriceDisplay("--");
                        }
                        if (!Utils.isNull(object.getPrice())) {
                            object.setNowPriceDisplay(Utils.formatDoubleAutoForTarget(object.getPrice(), "USD", MainApplication.getGlobalRate()));
                        } else {
                            object.setNowPriceDisplay("--");
                        }
                        if (!Utils.isNull(object.getRise())) {
                            // The rise is a ratio: it is multiplied by 100 and passed to
                            // toPrecision with 4. Only values above zero get a plus sign and the
                            // up label. A rise of exactly 0 shows without a sign and uses the down
                            // label, the same label used when the rise is missing.
                            if (Double.valueOf(object.getRise()) > 0) {
                                object.setRiseDisplay("+" + Utils.toPrecision(Double.valueOf(Double.valueOf(object.getRise())*100), 4) + "%");
                                object.setRiseBackground(R.drawable.optional_coin_up_label);
                            } else {
                                object.setRiseDisplay(Utils.toPrecision(Double.valueOf(Double.valueOf(object.getRise())*100), 4) + "%");
                                object.setRiseBackground(R.drawable.optional_coin_down_label);
                            }
                        } else {
                            object.setRiseDisplay("--");
                            object.setRiseBackground(R.drawable.optional_coin_down_label);
                        }
                        datalist.add(object);
                    }
                    if(isRefresh) {
                        // Stops the pull spinner at once, before the 8000 ms fallback set in
                        // onRefresh. The adapter's list is then cleared and refilled in place, so
                        // the whole list is redrawn.
                        smartRefreshLayout.finishRefresh();
                        ((MarketIEOAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((MarketIEOAdapter) recyclerView.getAdapter()).getListData().addAll(datalist);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        ((MarketIEOAdapter) recyclerView.getAdapter()).getListData().addAll(datalist);
                        // The inserted range starts at the old size. For example, with 40 rows and
                        // 20 new ones, the list size becomes 60, and rows 40 to 59 are reported as
                        // inserted.
                        recyclerView.getAdapter().notifyItemRangeInserted(((MarketIEOAdapter) recyclerView.getAdapter()).getListData().size()-datalist.size(),datalist.size());
                    }
                    // Last-one-item mode adds one row after the data rows, at index equal to the
                    // list size. When new data arrives, the mode is turned off and that single row
                    // is reported as removed.
                    if(((MarketIEOAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                        ((MarketIEOAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter().notifyItemRangeRemoved(((MarketIEOAdapter) recyclerView.getAdapter()).getListData().size(),1);
                    }
                } else {
                    if(isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        // A load-more that gets no list switches on the extra trailing row once.
                        // For example, with 40 rows the row is inserted at index 40, and the guard
                        // stops repeated empty pages from inserting it again.
                        if(!((MarketIEOAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((MarketIEOAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((MarketIEOAdapter) recyclerView.getAdapter()).getListData().size(),1);
                        }
                    }
                }
            }

            // Errors leave the list and flags unchanged and step a load-more's page back. A pull
            // or load-more spinner is closed by the delayed finish scheduled in its listener.
            @Override
            public void onError(Throwable e) {//失败
                if (!isRefresh) page--;
            }
        };
    }
    public void initView() {
        // The rate icon follows the global rate now and is updated again in onRateChange.
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new MarketIEOAdapter(getContext()));
        // Divider with the arguments 1 and 1 and the theme's ItemLineColor attribute.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 1, 1, AttrUtils.getValue(getContext(),R.attr.ItemLineColor)));

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满的时候也可以上拉加载
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules a finish after 8000 ms so the spinner closes even if no answer comes.
                // A successful answer closes it sooner in onNext. Page is reset to 0 because a
                // pull always reloads from the first page.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                getCoinProjectListingPerformance();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same 8000 ms fallback for the footer. The page moves forward before the request,
                // and onError steps it back if the request fails.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page ++;
                getCoinProjectListingPerformance();
            }
        });
    }

    // sortType: listingTime-上架时间，issuePrice-发行价格，rise-涨跌
    public void getCoinProjectListingPerformance() {
        // Each call makes a new subscriber and adds it to the composite, so clearing the composite
        // unsubscribes every pending request. Earlier requests are not cancelled here, and each
        // answer is handled with the isRefresh value in force when it arrives.
        BlockccSubscriber subscriber = new BlockccSubscriber(getCoinProjectListingPerformanceOnNext);
        subscriptions.add(subscriber);
        // Page, size and order are sent as decimal strings, for example "0", "20" and "-1" for the
        // first request.
        HttpMethodsBlockCC.getInstance().getCoinProjectListingPerformance(subscriber,page+"",size+"", sortType, orderBy+"");
    }
    @Override
    public void refresh() {//刷新数据
        // Scrolls to the top first, so the refresh header shows. autoRefresh then runs the
        // onRefresh listener above, which resets the page and requests again.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onCreateView, so no event reaches the unbound views.
        EventBus.getDefault().unregister(this);
        // Unlike unsubscribe, clear leaves the composite usable. This matters because the same
        // fragment instance may create its view again and add new subscribers.
        subscriptions.clear();
        // Nulls the bound fields through the view binder. It comes after the request and event
        // teardown, so nothing left running should touch them.
        ButterKnife.unbind(this);
    }

    // sortCode-0上架时间升序；1上架时间降序；2发行价格升序；3发行价格降序；4涨跌升序；5涨跌降序
    @OnClick({R.id.tv_ListingDate, R.id.iv_ListingDate, R.id.tv_IssuePrice, R.id.tv_IssuePrice_left, R.id.tv_IssuePrice_right, R.id.iv_IssuePrice, R.id.iv_rate,R.id.tv_rise, R.id.iv_rise})
    public void onViewClicked(View view) {
        // All three sort icons go back to neutral first, and only the tapped column's icon is set
        // again. This means only one column ever shows a direction.
        ivListingDate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivIssuePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivRise.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        switch (view.getId()) {
            case R.id.iv_ListingDate:
            case R.id.tv_ListingDate://接口区分增序减序,所有请求page都是0
                // Only a tap while this column is descending switches it to ascending. Any other
                // state, including another column being active, starts descending. From the
                // initial state (sortCode 0, orderBy -1), the first tap keeps listingTime
                // descending with the down icon, and a second tap switches to ascending.
                if (sortCode == 1) {
                    sortCode = 0;
                    sortType = "listingTime";
                    orderBy = 1;
                    ivListingDate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 1;
                    sortType = "listingTime";
                    orderBy = -1;
                    ivListingDate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                getCoinProjectListingPerformance();
                break;

            case R.id.iv_IssuePrice:
            case R.id.tv_IssuePrice_left:
            case R.id.tv_IssuePrice:
            case R.id.tv_IssuePrice_right:
            // A tap on the rate icon falls through to the issue-price case and toggles that sort.
            case R.id.iv_rate:
                if (sortCode == 3) {
                    sortCode = 2;
                    sortType = "issuePrice";
                    orderBy = 1;
                    ivIssuePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 3;
                    sortType = "issuePrice";
                    orderBy = -1;
                    ivIssuePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                getCoinProjectListingPerformance();
                break;

            case R.id.iv_rise:
            case R.id.tv_rise:
                // Same toggle rule on sortCode 5: descending rise turns ascending, and any other
                // state gives descending rise.
                if (sortCode == 5) {
                    sortCode = 4;
                    sortType = "rise";
                    orderBy = 1;
                    ivRise.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 5;
                    sortType = "rise";
                    orderBy = -1;
                    ivRise.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                getCoinProjectListingPerformance();
                break;
        }
    }

    /**
     * Runs on the main thread, so it may update views directly. It is registered only while the
     * view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent messageEvent) {
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        // Reloads from page 0 so every row's prices are formatted again with the new global rate.
        isRefresh = true;
        page = 0;
        getCoinProjectListingPerformance();
    }

}
