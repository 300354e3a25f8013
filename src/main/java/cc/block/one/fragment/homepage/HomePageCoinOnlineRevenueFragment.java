/*
 * Shows a paged, sortable list of coins fetched from the server, with pull-to-refresh and
 * load-more. onCreateView binds the views, creates the response handler, sets up the list and
 * refresh layout, then asks for the first page. That order matters because the handler casts the
 * adapter that initView installs. Every fetch goes through getCoinOnlineRevenue, which sends type,
 * sortType, orderby, page and size as strings and routes the reply to the shared handler. Refresh,
 * load-more and header clicks only change the page, isRefresh and sort fields before fetching, so
 * those fields are the state all paths share.
 */
package cc.block.one.fragment.homepage;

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
import cc.block.one.R;
import cc.block.one.adapter.homepage.CoinOnlineRevenueAdapter;
import cc.block.one.data.HomePageNewCoinData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomePageCoinOnlineRevenueFragment extends BaseFragment {

    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_leftlable)
    TextView tvPriceLeftlable;
    @Bind(R.id.iv_price_rate)
    ImageView ivPriceRate;
    @Bind(R.id.tv_price_rightlable)
    TextView tvPriceRightlable;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.iv_change1d_sort)
    ImageView ivChange1dSort;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.iv_change_sort)
    ImageView ivChangeSort;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared response handler built by initOnNext. It must exist before the first fetch, since
     * each request's subscriber forwards to it.
     */
    SubscriberOnNextListener getCoinOnlineRevenueOnNext;//获取币种功能
    /**
     * Zero-based page index sent to the server. It is reset to 0 on refresh and on any sort
     * change, and raised by one on load-more.
     */
    int page = 0;//数据页码
    int size = 20;//每页请求的数据量
    /**
     * 0 means default order. The pairs 1/2, 3/4 and 5/6 are ascending/descending for price,
     * change1d and rise.
     */
    int sortCode = 0;//用于标记点击的排序项index，来达到控制三种排序状态循环的目的
    String sortType = "trade_at";//服务器请求排序时使用的排序方式
    String orderby = "-1";//服务器请求排序时使用的正序或倒序排列
    String type = "1";//请求数据类型
    /**
     * The handler reads this to choose between replacing the list and appending to it.
     */
    Boolean isRefresh = true;//标记此次数据获取是刷新还是加载更多（用于控制刷新和加载更多时数据的处理）

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_homepage_newcoin_onlinerevenue, container, false);
        // Binding must come before initView, which uses recyclerView and smartRefreshLayout.
        ButterKnife.bind(this, view);
        initOnNext();
        initView();
        getInternetData();
        return view;
    }

    private void initOnNext() {
        getCoinOnlineRevenueOnNext = new SubscriberOnNextListener<HttpResponse<HomePageNewCoinData>>() {
            @Override
            public void onNext(HttpResponse<HomePageNewCoinData> homePageNewCoinDataHttpResponse) {
                // Views are nulled by unbind in onDestroyView, so a response arriving after that
                // is ignored.
                if (recyclerView == null) {
                    return;
                }
                // A null body or list leaves the rows and the refresh state untouched. The spinner
                // then stops only through the delayed finish set in the refresh or load-more
                // listener.
                if (!Utils.isNull(homePageNewCoinDataHttpResponse.getData()) && !Utils.isNull(homePageNewCoinDataHttpResponse.getData().getList())) {
                    if (isRefresh) {
                        ((CoinOnlineRevenueAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((CoinOnlineRevenueAdapter) recyclerView.getAdapter()).getDataList().addAll(homePageNewCoinDataHttpResponse.getData().getList());
                        // A full redraw is used because a refresh may replace every row.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((CoinOnlineRevenueAdapter) recyclerView.getAdapter()).getDataList().addAll(homePageNewCoinDataHttpResponse.getData().getList());
                        // The insert range starts where the new batch begins. If getItemCount
                        // counts the data list, then with 20 rows shown and 20 appended the count
                        // is 40, so start is 40 - 20 = 20 and count is 20.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - homePageNewCoinDataHttpResponse.getData().getList().size(), homePageNewCoinDataHttpResponse.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    private void initView() {
//        设置recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The handler casts this adapter back to CoinOnlineRevenueAdapter, so installing an
        // adapter of another type breaks that cast.
        CoinOnlineRevenueAdapter adapter = new CoinOnlineRevenueAdapter(getContext());
        recyclerView.setAdapter(adapter);
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the refresh indicator to close after 7000 ms as a fallback. A
                // successful response closes it earlier with finishRefresh().
                smartRefreshLayout.finishRefresh(7000);
                isRefresh = true;//启动下拉刷新功能 先将isRefresh修改为true
                page = 0;//取数前重置页码为0
                getInternetData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(7000);
                isRefresh = false;//启动加载更多功能先将isRefresh修改为false
                // Incremented before the request is sent; if that request fails, the error path
                // steps it back.
                page++;//页码加1
                getInternetData();
            }
        });
    }

    private void getInternetData() {
        //总方法
        getCoinOnlineRevenue();
    }

    private void getCoinOnlineRevenue() {
        //获取币种功能
        final boolean refresh = isRefresh;
        final int requestPage = page;
        BlockccSubscriber subscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<HomePageNewCoinData>>() {
            @Override
            public void onNext(HttpResponse<HomePageNewCoinData> response) {
                // Restores the send-time mode, because the shared handler reads the field
                // isRefresh rather than the captured copy.
                isRefresh = refresh;
                getCoinOnlineRevenueOnNext.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more undoes its increment only if no later action has changed
                // page. Load-more from 0 sends page 1, and on failure page returns to 0, so the
                // next load-more asks for page 1 again. If a refresh has since reset page to 0, it
                // is left alone.
                if (!refresh && page == requestPage) {
                    page--;
                }
                isRefresh = refresh;
                getCoinOnlineRevenueOnNext.onError(e);
            }
        });
        // The sort fields are read here at send time, not captured. page and size are sent as
        // strings, so page 0 and size 20 become "0" and "20".
        HttpMethodsBlockCC.getInstance().getHomePageNewCoin(subscriber, type, sortType, orderby, page + "", size + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the rate icon follows the global rate whenever the fragment
        // comes back into view.
        ivPriceRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder, which the handler's null check
        // relies on.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_price_leftlable, R.id.iv_price_rate, R.id.tv_price_rightlable, R.id.iv_price, R.id.tv_price, R.id.tv_change, R.id.tv_change1d, R.id.iv_change_sort, R.id.iv_change1d_sort})
    public void onViewClicked(View view) {
        // Each header group cycles through descending, ascending, then default order. A click on a
        // different group, from any state, starts that group at descending.
        switch (view.getId()) {
            case R.id.tv_price_leftlable:
            case R.id.iv_price_rate:
            case R.id.tv_price_rightlable:
            case R.id.iv_price:
            case R.id.tv_price:
                // All three arrows are reset first so that only the header of the chosen order
                // shows one; default order shows none.
                ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivChange1dSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivChangeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // Cycle trace: from 0, a price click gives 2 (price, -1, down arrow), the next
                // gives 1 (price, 1, up arrow), and the next returns to 0 (trade_at, -1).
                if (sortCode == 1) {//price升序模式
                    sortCode = 0;
                    sortType = "trade_at";
                    orderby = "-1";
                } else if (sortCode == 2)//价格降序模式
                {
                    sortCode = 1;
                    sortType = "price";
                    orderby = "1";
                    ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    sortType = "price";
                    orderby = "-1";
                    ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;//排序启动刷新功能（由于排序是重头取数据的过程，使用刷新覆盖数据比较合理）
                page = 0;//取数前重置页码为0
                getInternetData();
                break;
            case R.id.tv_change1d:
            case R.id.iv_change1d_sort:
                ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivChange1dSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivChangeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // Same three-step cycle as price, using codes 4, 3, then 0, with the change1d
                // arrow.
                if (sortCode == 3) {//change1d升序模式
                    sortCode = 0;
                    sortType = "trade_at";
                    orderby = "-1";
                } else if (sortCode == 4)//change1d降序模式
                {
                    sortCode = 3;
                    sortType = "change1d";
                    orderby = "1";
                    ivChange1dSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 4;
                    sortType = "change1d";
                    orderby = "-1";
                    ivChange1dSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;//排序启动刷新功能（由于排序是重头取数据的过程，使用刷新覆盖数据比较合理）
                page = 0;//取数前重置页码为0
                getInternetData();
                break;
            case R.id.tv_change:
            case R.id.iv_change_sort:
                ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivChange1dSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivChangeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // Same cycle with codes 6, 5, then 0, and sortType rise.
                if (sortCode == 5) {//rise升序模式
                    sortCode = 0;
                    sortType = "trade_at";
                    orderby = "-1";
                } else if (sortCode == 6)//rise降序模式
                {
                    sortCode = 5;
                    sortType = "rise";
                    orderby = "1";
                    ivChangeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 6;
                    sortType = "rise";
                    orderby = "-1";
                    ivChangeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;//排序启动刷新功能（由于排序是重头取数据的过程，使用刷新覆盖数据比较合理）
                page = 0;//取数前重置页码为0
                getInternetData();
                break;
        }
    }
}
