/*
 * Shows a paged list of coins coming online soon, sorted by trade time, with pull-to-refresh,
 * load-more and a sort toggle. Refresh, load-more and sort taps set isRefresh and page, then send
 * a request through getCoinComingOnlineSoon. Each request is tagged with a sequence number, and
 * responses from superseded requests, or arriving after the view is destroyed, are dropped.
 * Surviving results reach one shared handler, which replaces the list on refresh or appends on
 * load-more. A failed load-more rolls page back.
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

import cc.block.one.R;
import cc.block.one.adapter.homepage.CoinComingOnlineSoonAdapter;
import cc.block.one.data.HomePageNewCoinData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomePageCoinComingOnlineSoonFragment extends BaseFragment {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shared result handler built in initOnNext; it must exist before the first request is sent.
     */
    SubscriberOnNextListener getCoinComingOnlineSoonOnNext;

    /**
     * Zero-based page index sent with each request; size is the row count per page.
     */
    int page = 0;
    int size = 20;
    /**
     * 0 before any tap, 1 for ascending, 2 for descending; the first tap moves 0 to 2 because only
     * 2 flips back to 1.
     */
    int sortCode = 0;
    String sortType = "trade_at";
    /**
     * "1" sorts ascending and "-1" descending, matching the up and down icons chosen in
     * onViewClicked.
     */
    String orderby = "1";
    String type = "2";

    /**
     * True means the next result replaces the list; false means it is appended.
     */
    Boolean isRefresh = true;

    /**
     * Incremented per request so that only the newest response is applied.
     */
    int requestSeq = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_homepage_newcoin_comingonlinesoon, container, false);
        ButterKnife.bind(this, view);
        // initOnNext and initView must run before getInternetData: the handler must exist and the
        // adapter it casts must be set.
        initOnNext();
        initView();
        getInternetData();
        return view;
    }

    private void initOnNext() {
        getCoinComingOnlineSoonOnNext = new SubscriberOnNextListener<HttpResponse<HomePageNewCoinData>>() {
            @Override
            public void onNext(HttpResponse<HomePageNewCoinData> httpResponse) {
                // A null data or list is ignored, so a pending refresh indicator only closes on
                // its timeout.
                if (!Utils.isNull(httpResponse.getData()) && (!Utils.isNull(httpResponse.getData().getList()))) {
                    for (HomePageNewCoinData.ListBean listBean : httpResponse.getData().getList()) {
                        if (!Utils.isNull(listBean.getMarket_display_name())) {
                            // Joins market names with a trailing space each, e.g. ["A","B"] gives
                            // "A B ".
                            String s = "";
                            for (String s2 : listBean.getMarket_display_name()) {
                                s += s2 + " ";
                            }
                            listBean.setExchangeString(s);
                        }
                    }
                    if (isRefresh) {
                        ((CoinComingOnlineSoonAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((CoinComingOnlineSoonAdapter) recyclerView.getAdapter()).getDataList().addAll(httpResponse.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((CoinComingOnlineSoonAdapter) recyclerView.getAdapter()).getDataList().addAll(httpResponse.getData().getList());
                        // Start is the count after appending minus the appended size; with 40
                        // items reported after appending 20, insertion starts at position 20.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - httpResponse.getData().getList().size(), httpResponse.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only load-more errors undo page++, so the next load-more retries the same page;
                // false marks the load as failed.
                if (!isRefresh) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    private void initView() {
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinComingOnlineSoonAdapter coinComingOnlineSoonAdapter = new CoinComingOnlineSoonAdapter(getContext());
        recyclerView.setAdapter(coinComingOnlineSoonAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the indicator to close after 7000 ms in case no response finishes it
                // sooner.
                smartRefreshLayout.finishRefresh(7000);
                isRefresh = true;
                page = 0;
                getInternetData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(7000);
                isRefresh = false;
                // Advanced before the request; onError rolls it back on failure.
                page++;
                getInternetData();
            }
        });

    }

    private void getInternetData() {
        getCoinComingOnlineSoon();
    }

    private void getCoinComingOnlineSoon() {
        // seq and refresh are captured at send time, so later taps that change isRefresh do not
        // alter how this response is handled.
        final int seq = ++requestSeq;
        final boolean refresh = isRefresh;
        BlockccSubscriber subscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<HomePageNewCoinData>>() {
            @Override
            public void onNext(HttpResponse<HomePageNewCoinData> httpResponse) {
                if (isStale(seq, refresh)) {
                    return;
                }
                getCoinComingOnlineSoonOnNext.onNext(httpResponse);
            }

            @Override
            public void onError(Throwable e) {
                if (isStale(seq, refresh)) {
                    return;
                }
                getCoinComingOnlineSoonOnNext.onError(e);
            }
        });
        // page and size are sent as strings.
        HttpMethodsBlockCC.getInstance().getHomePageNewCoinComingSoon(subscriber, type, sortType, orderby, "" + page, "" + size);
    }

    /**
     * Stale means the view was unbound (recyclerView is null) or a newer request was sent. A
     * superseded load-more still closes its spinner so it does not keep spinning.
     */
    private boolean isStale(int seq, boolean refresh) {
        if (recyclerView == null) {
            return true;
        }
        if (seq != requestSeq) {
            if (!refresh) {
                smartRefreshLayout.finishLoadMore();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which makes any late response stale.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.iv_time_sort, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_time_sort:
            case R.id.tv_time:
                // Sets the neutral icon first; each branch then replaces it. Taps cycle 0→2
                // (descending), then 2→1 (ascending), then 1→2.
                ivTimeSort.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconCommon));
                if (sortCode == 2) {
                    sortCode = 1;
                    sortType = "trade_at";
                    orderby = "1";
                    ivTimeSort.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    sortType = "trade_at";
                    orderby = "-1";
                    ivTimeSort.setImageResource(AttrUtils.getResourceId(getContext(),R.attr.SortIconDown));
                }
                // Restarts from page 0 in replace mode; in-flight older responses are dropped by
                // their sequence number.
                isRefresh = true;
                page = 0;
                getInternetData();
                break;
        }
    }
}
