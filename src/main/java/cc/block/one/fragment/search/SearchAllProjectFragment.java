/*
 * Shows the project results of a search in a pull-to-refresh list and pages through them with a
 * shared page counter and a refresh/load-more flag. onCreateView binds the views, reads the query
 * from the arguments, builds the response listener, sets up the adapter and refresh layout, and
 * then sends the first request. searchText, pull-down and load-more all lead into
 * getSearchResultProjectList, each adjusting the counter and flag first. The listener gives each
 * returned item status text, time text and a stare flag, then replaces or extends the adapter's
 * list according to isRefresh. Tapping a row opens project details, and the result writes the
 * stare flag back to the tapped row.
 */
package cc.block.one.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CoinProjectStareDao;
import cc.block.one.R;
import cc.block.one.activity.coinproject.CoinProjectDetailsActivity;
import cc.block.one.adapter.coinproject.CoinProjectFundraisingAdapter;
import cc.block.one.blockcc_interface.SearchTextInterface;
import cc.block.one.data.CoinProjectFundraisingData;
import cc.block.one.data.CoinProjectStareData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SearchAllProjectFragment extends BaseFragment implements SearchTextInterface{

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    //网络请求
    private SubscriberOnNextListener getProjectListOnNext;
    /**
     * Query text, read again from the arguments before every request so that a bundle set by
     * searchText replaces it.
     */
    private String str = "";
    /**
     * size and type are sent unchanged with every request; only page varies between calls.
     */
    private String size = "20";
    private String type = "3";
    /**
     * Page index starting at 0. Pull-down sets it to 0, each load-more adds 1, and a failed
     * load-more subtracts 1 so the same page is asked for again: page 1 fails, goes back to 0, and
     * the next load-more requests 1.
     */
    private int page = 0;
    /**
     * Tells the shared listener whether a reply replaces the list (true) or extends it (false). It
     * is set before each request and read when the reply or error arrives.
     */
    private boolean isRefresh = true;

    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_common, container, false);
        ButterKnife.bind(this, view);
        // Built after binding because it needs rlContent, the container in which it shows and
        // hides the no-results view.
        statusViewManager = new StatusViewManager(getContext(), rlContent);

        // The order matters: the listener must exist before the request wraps it in a subscriber,
        // and the adapter must be set before any reply, because onNext casts
        // recyclerView.getAdapter().
        initData();
        initOnNext();
        initView();
        getSearchResultProjectList();
        return view;
    }

    private void initData() {
        // Arguments may be absent when the fragment is created without a bundle; str then keeps
        // its initial value.
        if (!Utils.isNull(getArguments())) {
            str = getArguments().getString("str", "");
        }
    }

    private void initOnNext() {
        getProjectListOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectFundraisingData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectFundraisingData> httpResponse) {
                // A reply can arrive after onDestroyView has unbound the views and nulled this
                // field. Returning here keeps the handler from touching views that are gone.
                if (recyclerView == null) {
                    return;
                }
                if (!Utils.isNull(httpResponse) && !Utils.isNull(httpResponse.getData())) {
                    if (!Utils.isNull(httpResponse.getData().getList()) ) {

                        for (CoinProjectFundraisingData.ListBean listBean : httpResponse.getData().getList()) {
                            // Status codes 1 to 7 each pick a label string; any other value leaves
                            // statusDisplay as it was.
                            switch (listBean.getStatus_admin()) {
                                case 1:
                                    listBean.setStatusDisplay(getResources().getString(R.string.Preheating));

                                    break;

                                case 2:
                                    listBean.setStatusDisplay(getResources().getString(R.string.Purchase));

                                    break;

                                case 3:
                                    listBean.setStatusDisplay(getResources().getString(R.string.Fundraising));

                                    break;

                                case 4:
                                    listBean.setStatusDisplay(getResources().getString(R.string.EndOfFundraising));

                                    break;

                                case 5:
                                    listBean.setStatusDisplay(getResources().getString(R.string.ToBeListed));

                                    break;

                                case 6:
                                    listBean.setStatusDisplay(getResources().getString(R.string.PublicListed));

                                    break;

                                case 7:
                                    listBean.setStatusDisplay(getResources().getString(R.string.FinancingFailed));
                                    break;
                            }

                            // The stare lookup gets a probe holding only this item's id, so the
                            // flag reflects what the local stare store holds for that id.
                            CoinProjectStareData coinProjectStareData = new CoinProjectStareData();
                            coinProjectStareData.set_id(listBean.get_id());
                            listBean.setStare(CoinProjectStareDao.getInstance().isStare(coinProjectStareData));

                            // 预热显示时间区间，其他显示结束时间
                            if (listBean.getStatus_admin() == 1) { // 预热
                                listBean.setTimeDisplay(TimeUtils.timestampMDHmDate(listBean.getStart_time()) + " " + getResources().getString(R.string.to) + " " + TimeUtils.timestampMDHmDate(listBean.getEnd_time()));
                            } else {
                                listBean.setTimeDisplay(TimeUtils.timestampMDHmDate(listBean.getEnd_time()));
                            }
                        }

                        // Refresh replaces the whole list and redraws it, while load-more appends
                        // and announces only the new range.
                        if (isRefresh) {
                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().clear();
                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().addAll(httpResponse.getData().getList());
                            recyclerView.getAdapter().notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                        } else {
                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().addAll(httpResponse.getData().getList());
                            // The new items start where the old list ended. With 20 items shown
                            // and 20 returned, the list grows to 40 and positions 20 to 39 are
                            // announced as inserted.
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size() - httpResponse.getData().getList().size(), httpResponse.getData().getList().size());
                            smartRefreshLayout.finishLoadMore();
                        }
                        // If an earlier empty load-more switched on the trailing extra row, a page
                        // with data turns it off and announces removal of the one position just
                        // past the data.
                        if (((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                            recyclerView.getAdapter().notifyItemRangeRemoved(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }

                        // Data arrived, so any no-results view shown by an earlier empty search is
                        // hidden.
                        statusViewManager.hideView();

                    } else {
                        // A missing list on refresh clears the list and shows the no-results view.
                        // On load-more it keeps the existing rows and only adds the trailing extra
                        // row.
                        if (isRefresh) {

                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().clear();
                            recyclerView.getAdapter().notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            //无搜索内容
                            statusViewManager.showNoSearchView(getContext());
                        } else {
                            smartRefreshLayout.finishLoadMore();

                            // The flag check stops repeated empty load-mores from inserting the
                            // extra row more than once. The row is announced at position size,
                            // right after the last item.
                            if (!((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                                ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                                recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                            }
                        }
                    }
                } else {
                    // A null response or null data takes the same two paths as a missing list
                    // above.
                    if (isRefresh) {

                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        //无搜索内容
                        statusViewManager.showNoSearchView(getContext());
                    } else {
                        smartRefreshLayout.finishLoadMore();

                        if (!((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }
                    }
                }
                rlContent.invalidate();
            }

            // An error steps a load-more's page back and closes the pull indicator at once.
            @Override
            public void onError(Throwable e) {
                // The page is stepped back before the null check, so the counter is corrected even
                // when the views are already gone.
                if (!isRefresh) page = page - 1;
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    // Passing false ends the indicator as unsuccessful now, instead of waiting for
                    // the 8000 ms fallback set when the pull began.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectFundraisingAdapter coinProjectFundraisingAdapter = new CoinProjectFundraisingAdapter(getActivity());
        // The adapter gets the current login token here and again in onResume.
        coinProjectFundraisingAdapter.setToken(UserLoginData.getInstance().getToken());
        coinProjectFundraisingAdapter.setViewOnClick(new CoinProjectFundraisingAdapter.ViewOnClick() {
            @Override
            public void onClick(int position, String id) {
                // Ignores taps whose position no longer lies inside the list, for example after a
                // refresh shrank it.
                if (!Utils.listCanGetPosition(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData(), position))
                    return;

                Intent intent = new Intent(getContext(), CoinProjectDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                // Remembered so that onActivityResult knows which row to update; each new tap
                // overwrites it.
                SearchAllProjectFragment.this.position = position;
                // The details screen may return result code 1 with an isStare extra, which
                // onActivityResult handles.
                startActivityForResult(intent, requestCode);

                //记录热门搜索
                BlockccSubscriber blockccSubscriber = new BlockccSubscriber<HttpResponse>(
                        BlockccSubscriber.getDoNotThingsOnNextListener()
                );
                // Sends the tapped project's id with the same type "3" the search request uses.
                // The reply goes to BlockccSubscriber.getDoNotThingsOnNextListener and is not read
                // here.
                HttpMethodsBlockCC.getInstance().saveHotSearchStr(blockccSubscriber, "3",
                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().get(position).get_id());

                // Logs an analytics event carrying the tapped project's name.
                MobclickAgentUtils.onEvent(getContext(), "search_result_project_ListClick","projectNameaccurateKeyword"
                        , ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().get(position).getName());
            }
        });
        recyclerView.setAdapter(coinProjectFundraisingAdapter);

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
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
        // Load-more is allowed even when the results do not fill the screen, so a short first page
        // can still ask for the next one.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());//回调接口
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //最迟8000毫秒关闭刷新
                smartRefreshLayout.finishRefresh(8000);

                // Pull-down restarts from page 0 and marks the coming reply as a replacement.
                isRefresh = true;
                page = 0;
                getSearchResultProjectList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                //最迟8000毫秒关闭加载
                smartRefreshLayout.finishLoadMore(8000);

                // The flag and page are set before the request because the listener reads them
                // only when the reply arrives.
                isRefresh = false;
                page = page + 1;
                getSearchResultProjectList();
            }
        });
    }

    /**
     * Resets paging state only; the list itself is cleared when the next reply arrives with
     * isRefresh true.
     */
    public void resetData() {
        isRefresh = true;
        page = 0;
    }

    public void getSearchResultProjectList() {
        // Each call builds a fresh subscriber around the one shared listener, so every reply goes
        // through the same isRefresh and page logic.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber<HttpResponse<CoinProjectFundraisingData>>(getProjectListOnNext);
        if (!Utils.isNull(getArguments())) {
            str = getArguments().getString("str", "");
        }
        // When Utils.isNull reports the query as null, no request goes out and a pending pull
        // indicator is left to its 8000 ms fallback.
        if (!Utils.isNull(str)) {
            // page is sent as a string, so page 2 becomes "2".
            HttpMethodsBlockCC.getInstance().getSearchResultProjectList(blockccSubscriber, type, str, page + "", size);
        }
    }

    /**
     * Request code for the details screen; onActivityResult acts only on this code together with
     * result code 1.
     */
    int requestCode = 1;
    int position;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the stare flag of the remembered row changes, and only that row is redrawn.
        if (requestCode == this.requestCode && resultCode == 1) {
            Boolean isStare = data.getBooleanExtra("isStare", false);
            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().get(position).setStare(isStare);
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        // Pushes the current token again, so a login or logout made while the fragment was paused
        // reaches the adapter.
        super.onResume();
        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setToken(UserLoginData.getInstance().getToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the reply and error handlers check before
        // touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public void searchText(String str) {
        // A new search replaces the arguments, resets to page 0 in refresh mode and requests at
        // once; the reply then clears the old results.
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        setArguments(bundle);
        resetData();
        getSearchResultProjectList();
    }
}
