/*
 * Shows ticker search results as a paged list with pull-to-refresh and pull-up loading. The query
 * comes from the "str" argument. getSearchResultTickerList sends it with page, size and type, and
 * hands the reply to one shared listener, which turns each ticker into an adapter row with
 * formatted price, daily change, colour and added-state. The refresh and load-more listeners set
 * the isRefresh flag and the page counter before each request, and the reply handler reads them
 * back to decide whether the rows replace the list or extend it. onResume re-syncs the login token
 * and the last clicked row.
 */
package cc.block.one.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.search.SearchAllQuotationAdapter;
import cc.block.one.data.SearchAllQuotationAdapterData;
import cc.block.one.data.SearchAllQuotationTickerData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllQuotationTickerFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Built once in initOnNext and wrapped in a new BlockccSubscriber for every request, so it has
     * to exist before the first fetch.
     */
    private SubscriberOnNextListener getTickerListOnNext;
    /**
     * Search text from the "str" argument; while it is empty no request is sent.
     */
    private String str = "";

    /**
     * Page size and type code, passed as strings unchanged with every request.
     */
    private String size = "20";
    private String type = "9";

    /**
     * Zero-based page index: refresh resets it to 0, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int page = 0;

    /**
     * Set by the refresh and load-more listeners and read by the reply handler: true replaces the
     * list, false appends to it.
     */
    private boolean isRefresh = true;

    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_common, container, false);
        ButterKnife.bind(this, view);


        // Needs rlContent, so it has to come after ButterKnife.bind.
        statusViewManager = new StatusViewManager(getContext(), rlContent);

        // Order matters: the listener must exist before a subscriber wraps it, and initView must
        // set the adapter before a reply is cast to SearchAllQuotationAdapter.
        initData();
        initOnNext();
        initView();
        getSearchResultTickerList();
        return view;
    }

    private void initData() {
        // Without arguments the query stays empty.
        if (!Utils.isNull(getArguments()))
            str = getArguments().getString("str", "");
    }

    private void initOnNext() {
        getTickerListOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllQuotationTickerData>>() {
            @Override
            public void onNext(final HttpResponse<SearchAllQuotationTickerData> tickerData) {
                // ButterKnife.unbind in onDestroyView nulls the bound fields, so a reply that
                // arrives after the view is gone is dropped here.
                if (recyclerView == null) return;
                if (!Utils.isNull(tickerData.getData()) && !Utils.isNull(tickerData.getData().getList())) {

                    // Each ticker becomes one row of type 2 in the shared search adapter.
                    List<SearchAllQuotationAdapterData> dataList = new ArrayList<>();
                    for (SearchAllQuotationTickerData.ListBean bean : tickerData.getData().getList()) {
                        SearchAllQuotationAdapterData inner = new SearchAllQuotationAdapterData();
                        inner.setTickerBean(bean);
                        inner.setType(2);
                        inner.setName(bean.getDisplay_pair_name());
                        // Uses the Chinese exchange name and falls back to the plain name when it
                        // is null.
                        if (!Utils.isNull(bean.getExchange_zh_name()))
                            inner.setExchange(bean.getExchange_zh_name());
                        else
                            inner.setExchange(bean.getExchange_name());
                        // Uses the blackRate form under the light theme and the greyRate form
                        // otherwise, both from the global rate.
                        inner.setRate(ThemeUtils.isThemeLight() ? RateUtils.blackRate(MainApplication.getGlobalRate()) : RateUtils.greyRate(MainApplication.getGlobalRate()));

                        if (!Utils.isNull(bean.getPrice()))
                            inner.setPrice(Utils.formatDoubleAutoForTarget(bean.getPrice(), "USD", MainApplication.getGlobalRate()));
                        if (!Utils.isNull(bean.getChange1d())) {
                            // Only a strictly positive change gets a plus sign and green; zero and
                            // negatives are red. For example 2.5 gives "+2.5%" green and -1.2
                            // gives "-1.2%" red.
                            if(bean.getChange1d() >0) {
                                inner.setChange1d("+" + bean.getChange1d() + "%");
                                inner.setColor(R.color.green_1);
                            }
                            else {
                                inner.setChange1d(bean.getChange1d() + "%");
                                inner.setColor(R.color.red_1);
                            }
                        }
                        // The added-state is read by ticker id from the logged-in store or from
                        // the local store, depending on login.
                        if (UserLoginData.getInstance().isLogin()) {
                            inner.setAdd(LoginOptionalDao.getInstance().getIsByAdd(bean.get_id()));
                        } else {
                            inner.setAdd(LocalOptionalDao.getInstance().getIsByAdd(bean.get_id()));
                        }

                        dataList.add(inner);
                    }
                    // Refresh throws away the old rows; load-more keeps them and appends.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().addAll(dataList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().addAll(dataList);
                        // The inserted range starts at the old size. With 20 rows shown and 20 new
                        // ones, the list grows to 40, and positions 20 to 39 are announced as
                        // inserted.
                        recyclerView.getAdapter().notifyItemRangeInserted(((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().size() - dataList.size(), dataList.size());
                    }

                    statusViewManager.hideView();
                } else {
                    // Null data or a null list counts as no results: a refresh shows the
                    // empty-search view, and a load-more shows a no-more-data toast.
                    if (isRefresh) {
                        statusViewManager.showNoSearchView(getContext());
                        smartRefreshLayout.finishRefresh();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                        smartRefreshLayout.finishLoadMore();
                    }
                }
                rlContent.invalidate();
            }

            @Override
            public void onError(Throwable e) {
                if (recyclerView == null) return;
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // onLoadMore has already advanced page, so stepping it back makes the next
                    // pull ask for the same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        SearchAllQuotationAdapter adapter = new SearchAllQuotationAdapter(getActivity());
        // The adapter gets the current login token, and onResume renews it after a possible login
        // change.
        adapter.setToken(UserLoginData.getInstance().getToken());
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载完成之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 8000 ms delay closes the header even if no reply comes; a reply closes it
                // sooner through finishRefresh.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                getSearchResultTickerList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8000 ms fallback for the footer; a reply closes it sooner through
                // finishLoadMore.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page++;
                getSearchResultTickerList();
            }
        });


    }

    public void getSearchResultTickerList() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getTickerListOnNext);

        // The arguments are read again on every request, so a query placed in them after creation
        // is used.
        if (!Utils.isNull(getArguments())) {
            str = getArguments().getString("str", "");
        }

        // An empty query sends nothing, and the reply listener is not called.
        if (!Utils.isNull(str)) {
            HttpMethodsBlockCC.getInstance().getSearchResultTickerList(subscriber, type, str, page + "", size);
        }
    }

    /**
     * Only resets the paging state and fetches nothing. The next getSearchResultTickerList call
     * then replaces the list starting from page 0.
     */
    public void resetData() {
        isRefresh = true;
        page = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).setToken(UserLoginData.getInstance().getToken());
        // 返回时刷新上次点击条目的自选状态
        try {
            // Only the last clicked row is re-read from the store, and only when its position lies
            // inside the current list; any exception in this block is ignored.
            int pos = ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getLastClickItem();
            if (recyclerView.getAdapter().getItemCount() > pos) {
                SearchAllQuotationAdapterData dataBean = ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().get(pos);
                if (UserLoginData.getInstance().isLogin()) {
                    dataBean.setAdd(LoginOptionalDao.getInstance().getIsByAdd(dataBean.getTickerBean().get_id()));
                } else {
                    dataBean.setAdd(LocalOptionalDao.getInstance().getIsByAdd(dataBean.getTickerBean().get_id()));
                }
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the listener's null checks rely on.
        ButterKnife.unbind(this);
    }
}
