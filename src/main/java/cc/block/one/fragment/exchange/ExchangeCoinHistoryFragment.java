/*
 * Shows a paged, sortable list of one exchange's coin history records. onCreateView binds the
 * views, reads the exchange name from the arguments, creates the response listener and the list
 * adapter, then asks for page 0. Every later request goes through getExchangeCoinHistory using the
 * shared page, size, sortType and orderby fields. The isRefresh flag, set before each request,
 * tells the shared listener whether to replace the list or append to it, and which spinner to
 * stop. Sort clicks change sortType and orderby and reload from page 0; load-more steps page
 * forward, and a failed load-more steps it back.
 */
package cc.block.one.fragment.exchange;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import cc.block.one.adapter.market.ExchangeCoinHistoryAdapter;
import cc.block.one.data.ExchangeCoinHistoryData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExchangeCoinHistoryFragment extends BaseFragment {
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_leftlable)
    TextView tvPriceLeftlable;
    @Bind(R.id.iv_price_rate)
    ImageView ivPriceRate;
    @Bind(R.id.tv_price_rightlable)
    TextView tvPriceRightlable;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ivSortTime)
    ImageView ivSortTime;
    @Bind(R.id.ivSortChange)
    ImageView ivSortChange;
    @Bind(R.id.ivSortChange1d)
    ImageView ivSortChange1d;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    String exchange;


    SubscriberOnNextListener getExchangeCoinHistoryOnNext;
    StatusViewManager statusViewManager;
    /**
     * Zero-based page index sent to the server. For example, at page 1 a load-more asks for page
     * 2; if that fails it drops back to 1, so the next load-more asks for page 2 again.
     */
    int page = 0;
    /**
     * Rows per page, sent as text with every request.
     */
    int size = 20;
    // 排序( 1: 时间从小到大，2:时间从大到小, 3:交易额从小到大, 4:交易额从大到小, 5:涨幅从小到大,6:涨幅从大到小)默认为降序排列
    int sortCode = 2;
    // 排序列名 （交易额传'volume'，交易时间传'tradedAt'，涨幅传'rise'）
    String sortType = "tradedAt";
    // 排序方式 ("1" 升序, "-1" 降序)
    String orderby = "-1";
    String type = '1' + "";
    /**
     * True for a first load or a reload, false for a load-more. Both listener callbacks read it,
     * so it must be set before each request is sent.
     */
    Boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_exchange_coinhistroy, container, false);
        ButterKnife.bind(this, view);
        // The status manager overlays clContent, so it needs the views bound on the line above.
        statusViewManager = new StatusViewManager(getContext(), clContent);
        analyseArgument();
        // Both of these must run before the first request: the request wraps the listener field,
        // and the listener casts the adapter that initView installs.
        initOnNext();
        initView();
        // The first load starts in replace mode at page 0.
        isRefresh = true;
        page = 0;
        getInternetData();
        return view;
    }

    private void analyseArgument() {
        Bundle arg = getArguments();
        // Without arguments, exchange stays null and is passed to the request unchanged.
        if (!Utils.isNull(arg)) {
            exchange = arg.getString("name");
        }
    }

    private void initOnNext() {
        getExchangeCoinHistoryOnNext = new SubscriberOnNextListener<HttpResponse<ExchangeCoinHistoryData>>() {
            @Override
            public void onNext(HttpResponse<ExchangeCoinHistoryData> data) {
                // Responses that arrive after onDestroyView find the unbound fields null and are
                // dropped.
                if (recyclerView == null) {
                    return;
                }
                // Rows are used only when both the data object and its list are present. A present
                // but empty list still passes, and in replace mode it clears the shown rows.
                if (!Utils.isNull(data.getData()) && !Utils.isNull(data.getData().getList())) {
                    if (isRefresh) {
                        ((ExchangeCoinHistoryAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((ExchangeCoinHistoryAdapter) recyclerView.getAdapter()).getDataList().addAll(data.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((ExchangeCoinHistoryAdapter) recyclerView.getAdapter()).getDataList().addAll(data.getData().getList());
                        // The new rows sit at the end, so the start index is the item count minus
                        // the batch size. If the count equals the list length, 20 shown rows plus
                        // 20 appended give a count of 40, and the inserted range starts at 20 for
                        // 20 items.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - data.getData().getList().size(), data.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    // This also hides a no-data view left over from an earlier empty reload.
                    statusViewManager.hideView();
                } else {
                    // A missing list changes the screen only in replace mode. In append mode the
                    // rows stay, and the load-more spinner is left to the delayed finish set when
                    // loading began.
                    if (isRefresh) {
                        statusViewManager.showNoDataView(getContext());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolling the page back first keeps it in step with the rows actually shown, even
                // when the view is already gone. Page 0 is never lowered.
                if (!isRefresh && page > 0) {
                    page -= 1;
                }
                if (smartRefreshLayout == null) {
                    return;
                }
                // This stops whichever spinner this request's mode started.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        ExchangeCoinHistoryAdapter exchangeCoinHistoryAdapter = new ExchangeCoinHistoryAdapter(getContext());
        recyclerView.setAdapter(exchangeCoinHistoryAdapter);
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        // Pull-down refresh is switched off, so fresh loads come from onCreateView and the sort
        // clicks. The listener below still resets page and mode if refresh is turned on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The delayed finish after 7000 ms stops the spinner even if no callback does; a
                // response or error finishes it sooner.
                smartRefreshLayout.finishRefresh(7000);
                isRefresh = true;
                page = 0;
                getInternetData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore(7000);
                isRefresh = false;
                // The page is raised before asking so the request fetches the next page; onError
                // undoes this on failure.
                page += 1;
                getInternetData();
            }
        });
    }

    private void getInternetData() {
        getExchangeCoinHistory();
    }

    private void getExchangeCoinHistory() {
        BlockccSubscriber result = new BlockccSubscriber<>(getExchangeCoinHistoryOnNext);
        // page and size go out as text. sortCode is not sent; only sortType and orderby are.
        HttpMethodsBlockCC.getInstance().getExchangeCoinHistory(result, exchange, page + "", size + "", sortType, orderby);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rate icon is refreshed on every resume so that a currency rate chosen elsewhere
        // shows up.
        ivPriceRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the null checks in the response listener rely
        // on.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_time, R.id.ivSortTime, R.id.iv_price_rate, R.id.tv_change1d, R.id.ivSortChange1d, R.id.tv_price_leftlable, R.id.tv_change, R.id.tv_price_rightlable, R.id.tv_price, R.id.ivSortChange})
    public void onClick(View view) {
        // All three sort icons are reset to the neutral icon first, so only the column handled
        // below shows a direction.
        ivSortTime.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivSortChange1d.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        ivSortChange.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
        switch (view.getId()) {
            case R.id.ivSortTime:
            case R.id.tv_time:
                // Each column flips to ascending only from its own descending code; any other
                // code, including another column's, picks descending first. From the default 2,
                // tapping time gives 1, ascending. Tapping change instead gives 6, descending, and
                // a second tap gives 5.
                if (sortCode == 2) {// 现在为降序
                    sortCode = 1;
                    sortType = "tradedAt";
                    orderby = "1";
                    ivSortTime.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {// 切换为降序
                    sortCode = 2;
                    sortType = "tradedAt";
                    orderby = "-1";
                    ivSortTime.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                // A new sort order makes loaded pages stale, so the list reloads from page 0 in
                // replace mode.
                isRefresh = true;
                page = 0;
                getInternetData();
                break;
            case R.id.ivSortChange:
            case R.id.tv_change:
                if (sortCode == 6) {// 现在为降序
                    sortCode = 5;
                    sortType = "rise";
                    orderby = "1";
                    ivSortChange.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {// 切换为降序
                    sortCode = 6;
                    sortType = "rise";
                    orderby = "-1";
                    ivSortChange.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                getInternetData();
                break;
            // These six views all sort by volume and show the direction on ivSortChange1d.
            case R.id.ivSortChange1d:
            case R.id.iv_price_rate:
            case R.id.tv_change1d:
            case R.id.tv_price:
            case R.id.tv_price_leftlable:
            case R.id.tv_price_rightlable:
                if (sortCode == 4) {// 现在为降序
                    sortCode = 3;
                    sortType = "volume";
                    orderby = "1";
                    ivSortChange1d.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {// 切换为降序
                    sortCode = 4;
                    sortType = "volume";
                    orderby = "-1";
                    ivSortChange1d.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                isRefresh = true;
                page = 0;
                getInternetData();
                break;
        }
    }
}
