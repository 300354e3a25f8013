/*
 * Shows paged news search results for a keyword in a pull-to-refresh list. onCreateView binds the
 * views, reads the keyword from the fragment arguments, builds the single response listener, sets
 * up the adapter and the pull gestures, and requests page 0. Pull-down and pull-up set the shared
 * isRefresh and page fields before calling getSearchResultInformationList. The listener then reads
 * isRefresh to decide whether to replace or append the list. searchText puts a new keyword into
 * the arguments and restarts from page 0.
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

import cc.block.one.R;
import cc.block.one.adapter.youxun.InformationChildCommonAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.SearchTextInterface;
import cc.block.one.data.InformationChildCommonListData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.data.YouXunRecommendContentListData;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchAllInformationFragment extends BaseFragment implements SearchTextInterface {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Overlays status views on rlContent: hideView runs once data arrives, and showNoSearchView
     * runs when a refresh returns no list.
     */
    StatusViewManager statusViewManager;

    /**
     * Search keyword, read again from the arguments on every request; while it is null or empty,
     * no request is sent.
     */
    private String str = "";
    /**
     * Page size and type are sent unchanged as strings with every request.
     */
    private String size = "20";
    private String type = "7";
    /**
     * Zero-based page index. Each load-more adds one, and a failed load-more takes it back, so the
     * next pull asks for the same page again.
     */
    private int page = 0;
    /**
     * Shared by the gesture listeners and the response handler; a response is handled under
     * whatever value the flag has when it arrives.
     */
    private boolean isRefresh = true;

    /**
     * One listener reused by every request, so initOnNext must run before the first
     * getSearchResultInformationList call.
     */
    private SubscriberOnNextListener getInformationListOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.app_fragment_common, container, false);
        // Must run before StatusViewManager is built, because rlContent is null until binding.
        ButterKnife.bind(this, v);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initData();
        initOnNext();
        initView();
        // Runs last because the response handler needs both the listener and the adapter set by
        // initView.
        getSearchResultInformationList();

        return v;
    }

    private void initData() {
        if (!Utils.isNull(getArguments())) {
            str = getArguments().getString("str", "");
        }
    }

    private void initOnNext() {
        getInformationListOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildCommonListData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildCommonListData> informationChildCommonListDataHttpResponse) {
                // The field is null after onDestroyView unbinds, so a response that arrives after
                // the view is gone is dropped.
                if (recyclerView == null) {
                    return;
                }
                List<YouXunRecommendContentAdapterData> list = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                // A null body or null list counts as no result. An empty but non-null list goes
                // down the data branch, which on refresh clears the adapter.
                if (!Utils.isNull(informationChildCommonListDataHttpResponse.getData()) && !Utils.isNull(informationChildCommonListDataHttpResponse.getData().getList())) {
                    for (InformationChildCommonListData.ListBean listBean : informationChildCommonListDataHttpResponse.getData().getList()) {
                        YouXunRecommendContentAdapterData data = new YouXunRecommendContentAdapterData();
                        YouXunRecommendContentListData contentListData = new YouXunRecommendContentListData();
                        contentListData.setTitle(listBean.getTitle());
                        contentListData.setCover_url(listBean.getHome_url());
                        data.setData(contentListData);
                        if (!Utils.isNull(listBean.getAuthor_name())) {
                            data.setTvSubHead(listBean.getAuthor_name());
                        } else {
                            data.setTvSubHead("");
                        }

                        //数据时间
                        try {
                            // A null or non-numeric datetime makes parsing throw; the item is
                            // still added with a blank time.
                            long dataTime = Long.valueOf(listBean.getDatetime()).longValue();
                            data.setTvTime(TimeUtils.formatTime(dataTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                            data.setTvTime("");
                        }

                        data.setImageUrl(listBean.getImages());
                        // Chooses the adapter view type: 0 when there is at least one image, 2
                        // when there are none.
                        if (data.getImageUrl().size() != 0) {
                            data.setType(0);
                        } else {
                            //没有图片
                            data.setType(2);
                        }
                        list.add(data);
                    }
                    // A refresh replaces the whole list. finishRefresh closes the header before
                    // the 8000 ms fallback set in onRefresh.
                    if (isRefresh) {
                        ((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().clear();
                        ((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().addAll(list);
                        ((InformationChildCommonAdapter) recyclerView.getAdapter()).notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().addAll(list);
                        // The inserted range starts at the old size, e.g. 20 existing plus 20 new
                        // gives start 20 and count 20.
                        recyclerView.getAdapter().notifyItemRangeInserted(((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().size() - list.size(), list.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    statusViewManager.hideView();
                } else {
                    // With no list, a refresh shows the no-results view. A load-more only shows a
                    // toast and keeps the page it advanced to.
                    if (isRefresh) {
                        statusViewManager.showNoSearchView(getContext());
                        smartRefreshLayout.finishRefresh();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (recyclerView == null) {
                    return;
                }
                if (isRefresh) {
                    // Passing false ends the gesture as failed; the current list stays as it is.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    // Example: load-more moves page from 1 to 2; if that fails, page returns to 1
                    // and the next pull asks for 2 again.
                    page = page - 1;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        InformationChildCommonAdapter adapter = new InformationChildCommonAdapter(getActivity());
        adapter.setItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                // A click only logs an analytics event carrying the current keyword; the position
                // is not used here.
                MobclickAgentUtils.onEvent(getContext(), "search_result_news_ListClick", "accurateKeyword", str);
            }
        });
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时候滚动内容显示新数据
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the header to close after 8000 ms in case no response comes; a
                // response closes it earlier.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                getSearchResultInformationList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same 8000 ms fallback for the footer, which finishLoadMore in the response
                // handler ends early.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page = page + 1;
                getSearchResultInformationList();
            }
        });
    }

    /**
     * Puts the fragment in first-page refresh mode without fetching; the caller must request
     * afterwards.
     */
    public void resetData() {
        isRefresh = true;
        page = 0;
    }

    /**
     * Each call wraps the shared listener in a new subscriber. With an empty keyword nothing is
     * sent, and a pull indicator then closes only through its 8000 ms timeout.
     */
    public void getSearchResultInformationList() {
        //获取搜索资讯的列表
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<InformationChildCommonListData>>(getInformationListOnNext);
        if (!Utils.isNull(getArguments())) {
            str = getArguments().getString("str", "");
        }
        if (!Utils.isNull(str)) {
            // The page goes out as a string, so page 3 is sent as "3".
            HttpMethodsBlockCC.getInstance().getSearchResultInformationList(subscriber, type, str, "" + page, size);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the listener's null checks rely on.
        ButterKnife.unbind(this);
    }

    /**
     * Replaces the whole arguments bundle, so the request below reads the new keyword from it,
     * starting again at page 0.
     */
    @Override
    public void searchText(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        setArguments(bundle);

        resetData();
        getSearchResultInformationList();
    }
}
