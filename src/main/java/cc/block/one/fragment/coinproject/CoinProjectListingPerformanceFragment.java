/*
 * Shows a paged, sortable list of project listing results with pull-to-refresh and load-more. Taps
 * on column headers, pulls, scrolling to the bottom and global rate events each set the shared
 * fields isRefresh, page, sortType and orderBy, then call getCoinProjectListingPerformance, which
 * sends them to the server. Every response reaches one shared listener that formats each item's
 * date, price and rise. It then either replaces the adapter's rows when isRefresh is true or
 * appends to them, and toggles an extra last row in the adapter when a load-more returns nothing.
 * onCreateView must bind the views and build the listener before the first request is sent.
 */
package cc.block.one.fragment.coinproject;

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
import cc.block.one.adapter.coinproject.CoinProjectListingPerformanceAdapter;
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

/**
 * 项目上币表现
 */

public class CoinProjectListingPerformanceFragment extends BaseFragment {

    /**
     * These fields are filled by the view binder in onCreateView and nulled in onDestroyView, so
     * they are null outside that span.
     */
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
    @Bind(R.id.tv_ListingDate_lable)
    TextView tvListingDateLable;
    @Bind(R.id.tv_IssuePrice_lable)
    TextView tvIssuePriceLable;
    @Bind(R.id.view_line_two)
    View viewLineTwo;

    /**
     * Built once in initOnNext and shared by every request. It reads isRefresh and the adapter
     * state when a response arrives, not when the request was sent.
     */
    private SubscriberOnNextListener getCoinProjectListingPerformanceOnNext;

    /**
     * true replaces the list with the response and false appends to it. Every path that sends a
     * request sets this first.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page index sent to the server. It is reset to 0 for a refresh and raised by one
     * for each load-more, so the third load-more after a refresh asks for page 3 of 20 items.
     */
    int page = 0;
    int size = 20;
    /**
     * -1 asks for descending order and 1 for ascending, applied to sortType. The first request
     * therefore asks for listingTime descending.
     */
    int orderBy = -1;
    /**
     * Records the active column and direction: 0/1 for listing time, 2/3 for issue price and 4/5
     * for rise, where the odd code is the descending state. onViewClicked compares against the odd
     * code to decide which direction comes next.
     */
    int sortCode = 0;
    String sortType = "listingTime";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_coinproject_listingperformance, container, false);
        // Must run before initView, which configures recyclerView and smartRefreshLayout through
        // the bound fields.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onRateChange receives rate events
        // only while the views are bound.
        EventBus.getDefault().register(this);

        // The listener has to exist before the first request, because
        // getCoinProjectListingPerformance wraps the current value of the listener field in a new
        // subscriber.
        initOnNext();
        initView();
        getCoinProjectListingPerformance();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initOnNext() {
        getCoinProjectListingPerformanceOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectListingPerformanceData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectListingPerformanceData> httpResponse) {
                // After onDestroyView the binder has nulled recyclerView, so a response arriving
                // later is dropped here instead of touching released views.
                if (recyclerView == null) {
                    return;
                }
                // A null data object or null list is handled like an empty page in the else branch
                // below.
                if (!Utils.isNull(httpResponse.getData()) && !Utils.isNull(httpResponse.getData().getList())) {
                    List<CoinProjectListingPerformanceData.ListBean> list = new ArrayList<>();
                    // calendarNow is taken once per response, and calendarTime is reused for every
                    // item.
                    Calendar calendarNow = Calendar.getInstance();
                    Calendar calendarTime = Calendar.getInstance();
                    for (CoinProjectListingPerformanceData.ListBean bean : httpResponse.getData().getList()) {
                        calendarTime.setTimeInMillis(bean.getListingTime());
                        // Listings from another calendar year show year, month and day. Listings
                        // from the current year show only month and day.
                        if (calendarTime.get(Calendar.YEAR) != calendarNow.get(Calendar.YEAR)) {
                            bean.setTimeDisplay(TimeUtils.timestampYMDDate(bean.getListingTime()));
                        } else {
                            bean.setTimeDisplay(TimeUtils.timestampMDDate(bean.getListingTime()));
                        }
                        if (!Utils.isNull(bean.getIssuePrice())) {
                            // The price is converted with the global rate in force when the
                            // response arrives, which is why onRateChange reloads the list.
                            bean.setPriceDisplay(Utils.formatDoubleAutoForTarget(bean.getIssuePrice(),"USD",MainApplication.getGlobalRate()));
                        } else {
                            bean.setPriceDisplay("--");
                        }

                        if (!Utils.isNull(bean.getRise())) {
                            // rise is treated as a fraction: 0.1234 becomes 12.34 before
                            // formatDouble2 and is shown with a leading "+" and a trailing "%" on
                            // the up label. Zero and negative values get no sign and use the down
                            // label.
                            if (Double.valueOf(bean.getRise()) > 0) {
                                bean.setRiseDisplay("+" + Utils.formatDouble2(Double.valueOf(bean.getRise())*100) + "%");
                                bean.setRiseBackground(R.drawable.optional_coin_up_label);
                            } else {
                                bean.setRiseDisplay(Utils.formatDouble2(Double.valueOf(bean.getRise())*100) + "%");
                                bean.setRiseBackground(R.drawable.optional_coin_down_label);
                            }
                        } else {
                            // A missing rise shows "--" on the down label.
                            bean.setRiseDisplay("--");
                            bean.setRiseBackground(R.drawable.optional_coin_down_label);
                        }
                        list.add(bean);
                    }
                    if (isRefresh) {
                        // The header is closed now instead of waiting for the 8000 ms fallback set
                        // in onRefresh, and all rows are replaced.
                        smartRefreshLayout.finishRefresh();
                        ((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getListData().addAll(list);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        ((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getListData().addAll(list);
                        // The inserted range starts at the old size. With 20 rows and 20 new items
                        // the size becomes 40, and the insert covers positions 20 to 39.
                        recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getListData().size() - list.size(), list.size());
                    }
                    // An earlier empty load-more left an extra row after the data. New data turns
                    // that mode off and removes the row, which after the append sits at the new
                    // data size.
                    if (((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                        ((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter().notifyItemRemoved(((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getListData().size());
                    }
                } else {
                    // An empty refresh only closes the header and keeps the current rows on
                    // screen.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        // An empty load-more shows the adapter's extra last row, placed right
                        // after the data at the position equal to the data size. The check stops
                        // repeated empty pages from inserting that row again.
                        if (!((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectListingPerformanceAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }
                    }
                }
            }

            // A failed load-more rolls the page back. The delayed finishRefresh/finishLoadMore
            // calls in the listeners are what stop the header or footer afterwards.
            @Override
            public void onError(Throwable e) {
                // The guard keeps page from going below zero.
                if (!isRefresh && page > 0) {
                    page--;
                }
            }
        };
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectListingPerformanceAdapter coinProjectListingPerformanceAdapter = new CoinProjectListingPerformanceAdapter(getContext());
        recyclerView.setAdapter(coinProjectListingPerformanceAdapter);
        // The divider is 1 unit thick and uses the theme's ItemLineColor, read through AttrUtils
        // so it follows the current theme.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, AttrUtils.getValue(getContext(), R.attr.ItemLineColor)));

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        //设置 是否启用下拉刷新功能 SmartRefreshLayout.setEnableRefresh(boolean enabled)
        smartRefreshLayout.setEnableRefresh(true);
        //设置 是否启用上拉加载功能 SmartRefreshLayout.setEnableLoadMore(boolean enabled)
        smartRefreshLayout.setEnableLoadMore(true);
        //设置 是否在列表滚动到底部时自动加载更多 setEnableAutoLoadMore(boolean enabled)
        smartRefreshLayout.setEnableAutoLoadMore(true);
        //设置 是否开启纯滚动模式 setEnablePureScrollMode(boolean enabled)
        smartRefreshLayout.setEnablePureScrollMode(false);
        //设置 是否同时兼容嵌套滚动组件的滚动事件 SmartRefreshLayout.setEnableNestedScroll(boolean enabled)
        smartRefreshLayout.setEnableNestedScroll(false);
        //设置 是否启用越界回弹 SmartRefreshLayout.setEnableOverScrollBounce(boolean enabled)
        smartRefreshLayout.setEnableOverScrollBounce(true);
        //设置 是否在加载完成时滚动列表显示新的内容 setEnableScrollContentWhenLoaded(boolean enabled)
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //设置 是否下拉Header的时候向下平移列表或者内容 SmartRefreshLayout.setEnableHeaderTranslationContent(boolean enabled)
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        //设置 是否上拉Footer的时候向上平移列表或者内容 SmartRefreshLayout.setEnableFooterTranslationContent(boolean enabled)
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //设置 是否在列表不满一页时候开启上拉加载功能 setEnableLoadMoreWhenContentNotFull(boolean enabled)
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //设置 是否在全部加载结束之后Footer跟随内容 setEnableFooterFollowWhenLoadFinished(boolean enabled)
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        //设置 是否启用越界拖动 SmartRefreshLayout.setEnableOverScrollDrag(boolean enabled)
        smartRefreshLayout.setEnableOverScrollDrag(false);
        //设置 是否在刷新完成时滚动列表显示新的内容 setEnableScrollContentWhenRefreshed(boolean enabled)
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        //是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        //是否在加载的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);
        //设置 多功能监听器 SmartRefreshLayout.setOnMultiPurposeListener(OnMultiPurposeListener listener)
        //刷新监听和加载监听功能都有
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // finishRefresh(8000) closes the header after 8000 ms as a fallback; a successful response
        // closes it earlier. The first page is then requested again with the current sort.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                getCoinProjectListingPerformance();
            }
        });
        // The footer gets the same 8000 ms fallback. page is raised before the request, and
        // onError lowers it again if the request fails.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page++;
                getCoinProjectListingPerformance();
            }
        });
    }

    public void getCoinProjectListingPerformance() {
        BlockccSubscriber subject = new BlockccSubscriber(getCoinProjectListingPerformanceOnNext);
        // page, size and orderBy are sent as decimal strings. For example, page 2, size 20,
        // sortType "rise" and orderBy -1 become "2", "20", "rise" and "-1".
        HttpMethodsBlockCC.getInstance().getCoinProjectListingPerformance(subject, "" + page, "" + size, sortType, "" + orderBy);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the rate icon each time the fragment is shown, so it matches the current global
        // rate.
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding means no rate event reaches onRateChange after ivRate has
        // been nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_ListingDate, R.id.iv_ListingDate, R.id.tv_IssuePrice, R.id.tv_IssuePrice_left, R.id.tv_IssuePrice_right, R.id.iv_IssuePrice, R.id.tv_rise, R.id.iv_rise, R.id.iv_rate})
    public void onViewClicked(View view) {
        // All three sort icons are reset first, so only the column just tapped shows a direction.
        ivListingDate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivIssuePrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivRise.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));

        switch (view.getId()) {
            case R.id.tv_ListingDate:
            case R.id.iv_ListingDate:
                // The first tap on a column sorts it descending (code 1, down icon), and a second
                // tap while the code is 1 switches to ascending (code 0, up icon). Because the
                // initial code is 0, the first listing-date tap keeps the initial descending
                // order.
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
                // Any sort change reloads from page 0 and replaces the rows.
                isRefresh = true;
                page = 0;
                getCoinProjectListingPerformance();
                break;
            case R.id.tv_IssuePrice:
            case R.id.tv_IssuePrice_left:
            case R.id.tv_IssuePrice_right:
            case R.id.iv_IssuePrice:
            // The rate icon shares this branch, so tapping it toggles the issue-price sort the
            // same way.
            case R.id.iv_rate:
                // Same two-step cycle as listing date, with 3 for descending and 2 for ascending.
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
            case R.id.tv_rise:
            case R.id.iv_rise:
                // Same cycle again, with 5 for descending and 4 for ascending.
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
     * Runs on the main thread because it updates ivRate. It reloads page 0 because the prices on
     * screen were converted with the old rate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent globalRateMessageEvent) {
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        isRefresh = true;
        page = 0;
        getCoinProjectListingPerformance();
    }

}
