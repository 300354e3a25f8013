/*
 * Shows a paged news list for one coin. onCreateView reads the coin id from the arguments, sets up
 * the list and pull-to-refresh, builds the response listener, then requests page 0. Pulling down
 * resets page to 0 and sets isRefresh, so the response replaces the list. Pulling up increments
 * page and clears isRefresh, so the response is appended. The gesture handlers and the response
 * callback share page and isRefresh, so each response is handled in the mode set by the latest
 * gesture.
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
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.youxun.InformationChildCommonAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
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

/**
 * 币详情中 币信息界面
 */

public class CoinInformationFragment extends BaseFragment {

    /**
     * True means the next response replaces the list; false means it is appended. It starts true
     * so the first load fills an empty list.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page number sent with each request.
     */
    int page = 0;
    int size = 10;
    /**
     * Replaced in initData by the "_id" argument, or by an empty string when that argument is
     * absent.
     */
    String _id = "5c4c3f194e737e5a59d54a14";

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    private SubscriberOnNextListener getInformationChildCommonListOnNext;

    /**
     * Holds the "CoinId" argument, which is the coin sent with every request.
     */
    private String id = "";

    StatusViewManager statusViewManager;

    public CoinInformationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_informationchildcommon, container, false);
        ButterKnife.bind(this, view);

        // Created before any data loads, so the response handler can show or hide the no-data view
        // over rlContent.
        statusViewManager = new StatusViewManager(getContext(),rlContent);

        // getArguments() is used without a check, so the fragment must be created with an
        // arguments bundle.
        id = getArguments().getString("CoinId");

        initView();

        initData();

        // Must run before getInformationChildCommonList, because the subscriber built there wraps
        // this listener field.
        initOnNext();

        getInformationChildCommonList();

        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        List<YouXunRecommendContentAdapterData> listData = new ArrayList<>();

        // The adapter starts empty; the response handler fills it through getListdata().
        InformationChildCommonAdapter adapter = new InformationChildCommonAdapter(getContext());
        // A click only logs an analytics event; the item index is not used.
        adapter.setItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int i) {
                MobclickAgentUtils.onEvent(getContext(), "coinDetail_news_article");
            }
        });
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the header to close after 8000 ms as a fallback; a successful response
                // closes it sooner with finishRefresh().
                smartRefreshLayout.finishRefresh(8000);
                //调接口，刷新数据
                isRefresh = true;
                page = 0;
                getInformationChildCommonList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(8000);
                //调接口，返回更多数据
                isRefresh = false;
                // page is incremented before the request. onError undoes this, so a failed load of
                // page 2 leaves page at 1, and the next pull-up asks for page 2 again.
                page++;
                getInformationChildCommonList();
            }
        });


    }

    private void initData() {
        _id = getArguments().getString("_id", "");

    }

    private void initOnNext() {
        getInformationChildCommonListOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildCommonListData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildCommonListData> response) {
                // A response can arrive after onDestroyView has unbound the views. A null list
                // means the view is gone, so the data is dropped.
                if (recyclerView == null) {
                    return;
                }
                List<YouXunRecommendContentAdapterData> listData = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                for (InformationChildCommonListData.ListBean bean : response.getData().getList()) {
                    YouXunRecommendContentAdapterData adapterData = new YouXunRecommendContentAdapterData();
                    YouXunRecommendContentListData data = new YouXunRecommendContentListData();
                    data.setTitle(bean.getTitle());
                    data.setCover_url(bean.getHome_url());
                    adapterData.setData(data);
                    // Authors with no name get an empty subheading rather than a missing one.
                    if (!Utils.isNull(bean.getAuthor_name())) {
                        adapterData.setTvSubHead(bean.getAuthor_name());
                    } else {
                        adapterData.setTvSubHead("");
                    }
                    // The datetime is parsed as a long. A non-numeric or missing value throws,
                    // which is caught here and leaves the time blank.
                    try {
                        adapterData.setTvTime(TimeUtils.formatTime(Long.valueOf(bean.getDatetime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapterData.setTvTime("");
                    }
                    adapterData.setImageUrl(bean.getImages());

                    // Items with at least one image use row type 0, and items with none use type
                    // 2.
                    if (adapterData.getImageUrl().size() != 0) {
                        adapterData.setType(0);
                    } else {
                        adapterData.setType(2);
                    }
                    listData.add(adapterData);
                }
                // Refresh mode clears the list before adding, so page 0 replaces everything shown.
                if(isRefresh){
                    ((InformationChildCommonAdapter)recyclerView.getAdapter()).getListdata().clear();
                    ((InformationChildCommonAdapter)recyclerView.getAdapter()).getListdata().addAll(listData);
                    ((InformationChildCommonAdapter)recyclerView.getAdapter()).notifyDataSetChanged();
                    // Closes the header now instead of waiting for the 8000 ms fallback.
                    smartRefreshLayout.finishRefresh();
                }else {
                    ((InformationChildCommonAdapter)recyclerView.getAdapter()).getListdata().addAll(listData);
                    // The start index is the new size minus the added count. For example, 10 rows
                    // already shown plus 10 new ones inserts 10 items starting at 10.
                    recyclerView.getAdapter().notifyItemRangeInserted(((InformationChildCommonAdapter)recyclerView.getAdapter()).getListdata().size() - listData.size(), listData.size());
                    smartRefreshLayout.finishLoadMore();
                }
                // The check uses the whole displayed list. An empty list shows the no-data view,
                // and any other list hides the status view.
                if (Utils.isNull(((InformationChildCommonAdapter)recyclerView.getAdapter()).getListdata())) {
                    statusViewManager.showNoDataView(getContext());
                }else {
                    statusViewManager.hideView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // page is rolled back before the view check, so the count stays right even if the
                // view is already gone.
                if (!isRefresh) page--;
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    // Passing false ends the refresh animation as a failure.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    private void getInformationChildCommonList() {
        BlockccSubscriber<HttpResponse<InformationChildCommonListData>> basicsSubscriber = new BlockccSubscriber<>(getInformationChildCommonListOnNext);
        // page is sent as a string and the page size is always "10", whatever the size field
        // holds.
        HttpMethodsBlockCC.getInstance().getCoinAllNews(basicsSubscriber, page + "", "10", id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which is what the null checks in the response listener rely
        // on.
        ButterKnife.unbind(this);
    }
}
