/*
 * Shows a paged list of coin search results for the query passed in the fragment arguments under
 * "str". onCreateView binds the views, builds the single response listener, configures the adapter
 * and refresh layout, then sends the first request. Pull-to-refresh resets the page to 0 and
 * load-more advances it; both set the shared isRefresh flag, which the listener reads to decide
 * whether the response replaces or extends the list. Each result row is turned into adapter data
 * with a display name, converted price, signed and coloured daily change, and whether the coin is
 * on the user's list. onResume rechecks that flag for the last clicked row only.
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
import cc.block.one.data.SearchAllQuotationData;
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

public class SearchAllQuotationFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Query text; no request is sent while Utils.isNull reports it as null or empty.
     */
    private String str = "";
    /**
     * Page size, result type and zero-based page index are sent to the server as strings; the
     * first request asks for page "0".
     */
    private String size = "20";
    private String type = "1";
    private int page = 0;
    StatusViewManager statusViewManager;
    /**
     * Set by the refresh and load-more listeners before each request and read by the response
     * listener to choose between replacing and appending rows.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.app_fragment_common, container, false);
        // Binding must come first because StatusViewManager is built on rlContent.
        ButterKnife.bind(this, rootView);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initData();
        // The listener must exist before the first request, since each request wraps
        // getCoinListOnNext in its subscriber; initView must also run first because the response
        // casts the adapter it installs.
        initOnNext();
        initView();
        getSearchResultCoinList();
        return rootView;
    }

    private void initData() {
        if (!Utils.isNull(getArguments()))
            str = getArguments().getString("str", "");
    }

    private void initOnNext() {
        getCoinListOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllQuotationData>>() {
            @Override
            public void onNext(HttpResponse<SearchAllQuotationData> searchAllQuotationDataHttpResponse) {
                // A response arriving after onDestroyView finds the unbound fields null and is
                // dropped.
                if (recyclerView == null || smartRefreshLayout == null)
                    return;
                List<SearchAllQuotationAdapterData> dataList;
                // A missing data object or missing list is handled exactly like an empty result,
                // in the else branch.
                if (!Utils.isNull(searchAllQuotationDataHttpResponse.getData()) && !Utils.isNull(searchAllQuotationDataHttpResponse.getData().getList())) {
                    dataList = new ArrayList<>();
                    for (SearchAllQuotationData.ListBean item : searchAllQuotationDataHttpResponse.getData().getList()) {
                        SearchAllQuotationAdapterData itemDatum = new SearchAllQuotationAdapterData();
                        itemDatum.setBean(item);
                        itemDatum.setType(1);
                        itemDatum.setImgUrl(item.getImgUrl());
                        itemDatum.setSymbol(item.getSymbol());
                        // getZhName is preferred, then getName; if both are null the row's name
                        // stays unset.
                        if (!Utils.isNull(item.getZhName()))
                            itemDatum.setName(item.getZhName());
                        else if (!Utils.isNull(item.getName()))
                            itemDatum.setName(item.getName());
                        // The rate passed to the row depends on the current theme, using the black
                        // variant for the light theme and the grey one otherwise.
                        itemDatum.setRate(ThemeUtils.isThemeLight() ? RateUtils.blackRate(MainApplication.getGlobalRate()) : RateUtils.greyRate(MainApplication.getGlobalRate()));
                        if (!Utils.isNull(item.getPrice()))
                            itemDatum.setPrice(Utils.formatDoubleAutoForTarget(item.getPrice(), "USD", MainApplication.getGlobalRate()));
                        if (!Utils.isNull(item.getChange1d())) {
                            // A change of 2.5 becomes "+2.5%" in green_1; zero or negative values
                            // get no added sign and red_1.
                            if (item.getChange1d() > 0) {
                                itemDatum.setChange1d("+" + item.getChange1d() + "%");
                                itemDatum.setColor(R.color.green_1);
                            } else {
                                itemDatum.setChange1d(item.getChange1d() + "%");
                                itemDatum.setColor(R.color.red_1);
                            }
                        }
                        // Membership is read from the logged-in store or the local store, keyed by
                        // the coin's _id.
                        if (UserLoginData.getInstance().isLogin())
                            itemDatum.setAdd(LoginOptionalDao.getInstance().getIsByAdd(item.get_id()));
                        else
                            itemDatum.setAdd(LocalOptionalDao.getInstance().getIsByAdd(item.get_id()));
                        dataList.add(itemDatum);
                    }
                    // Refresh replaces the whole list with a full redraw; load-more appends and
                    // notifies only the new range, e.g. 20 existing rows plus 20 new ones notify
                    // 20 inserts starting at position 40 - 20 = 20.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().addAll(dataList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().addAll(dataList);
                        recyclerView.getAdapter().notifyItemRangeInserted(
                                ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().size() - dataList.size(),
                                dataList.size());
                    }
                    statusViewManager.hideView();
                } else {
                    // An empty first page shows the no-results view over the content; an empty
                    // later page only shows a toast.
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

            // Errors close the header or footer as failed; a failed load-more steps the page back.
            @Override
            public void onError(Throwable e) {
                // A failure arriving after the view is destroyed is ignored.
                if (smartRefreshLayout == null)
                    return;
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    /**
     * Raw-typed holder for the listener built in initOnNext; every subscriber shares this one
     * instance.
     */
    private SubscriberOnNextListener getCoinListOnNext;

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        SearchAllQuotationAdapter adapter = new SearchAllQuotationAdapter(getActivity());
        // The token captured here is refreshed in onResume.
        adapter.setToken(UserLoginData.getInstance().getToken());
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // Load-more stays available even when fewer rows than the screen height are shown.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Calling finishRefresh with 8000 closes the header after 8000 ms even if no
                // response arrives, for example when the query is empty and no request is sent.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Refresh always restarts from page 0.
                page = 0;
                getSearchResultCoinList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // The page is advanced before the request and not rolled back when the response
                // holds no data.
                page++;
                getSearchResultCoinList();
            }
        });
    }

    /**
     * Each call builds a fresh subscriber around the shared listener and sends the current page
     * and mode, so callers set isRefresh and page first, as resetData does.
     */
    public void getSearchResultCoinList() {
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getCoinListOnNext);
        // The query is re-read from the arguments on every call, so new arguments take effect on
        // the next request.
        if (!Utils.isNull(getArguments()))
            str = getArguments().getString("str", "");
        if (!Utils.isNull(str))
            HttpMethodsBlockCC.getInstance().getSearchResultCoinList(subscriber, type, str, page + "", size);
    }

    /**
     * Sets the state for a first-page replace without sending anything; a following
     * getSearchResultCoinList call performs the request.
     */
    public void resetData() {
        isRefresh = true;
        page = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).setToken(UserLoginData.getInstance().getToken());
        try {
            // Only the last clicked row is rechecked, since that is the row a user could have
            // changed from another screen.
            int lastClickItem = ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getLastClickItem();
            // Only the upper bound is tested; an invalid index throws and the catch below leaves
            // the row unchanged.
            if (recyclerView.getAdapter().getItemCount() > lastClickItem) {
                SearchAllQuotationAdapterData adapterData =
                        ((SearchAllQuotationAdapter) recyclerView.getAdapter()).getDataList().get(lastClickItem);
                if (UserLoginData.getInstance().isLogin())
                    adapterData.setAdd(
                            LoginOptionalDao.getInstance().getIsByAdd(
                                    adapterData.getBean().get_id()));
                else
                    adapterData.setAdd(
                            LocalOptionalDao.getInstance().getIsByAdd(
                                    adapterData.getBean().get_id()));
                recyclerView.getAdapter().notifyItemChanged(
                        lastClickItem);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the response and error handlers check before
        // touching any view.
        ButterKnife.unbind(this);
    }
}
