/*
 * Shows a paged list of announcements for the logged-in user, with pull-to-refresh and load-more.
 * onCreateView binds the views, creates the status manager, builds the response listener and the
 * list, then requests the current page. Each request sends the page number and a size of 20, and
 * onNext maps every item to a NoticeList.ListBean, then replaces the list when isRefresh is set or
 * appends to it otherwise. onError rolls back a failed load-more, and the parent calls
 * resetRefreshData before initInternet to reload from page 0.
 */
package cc.block.one.fragment.optional;

import android.os.Bundle;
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
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.OptionalAnnouncementData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.NoticeList;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class OptionalCoinAnnouncementFragment extends BaseFragment implements ViewRefreshInterface{
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * This is the zero-based page index sent as a string: a refresh sets it to 0 and each
     * load-more adds one.
     */
    int page = 0;
    String size = "20";
    StatusViewManager statusViewManager;

    /**
     * This flag chooses between replacing and appending in onNext and picks which spinner to
     * close, and the refresh and load-more listeners set it just before each request.
     */
    boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.app_fragment_common, container, false);
        ButterKnife.bind(this, mView);
        // The manager is created before initInternet runs, because initInternet returns early
        // while it is null.
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initOnNext();
        initView();
        initInternet();
        return mView;
    }

    public void initInternet() {
        // Without a login no request is made, and onResume shows the login prompt instead.
        if(!UserLoginData.getInstance().isLogin()){
            return;
        }

        // This guard drops calls that arrive before onCreateView, such as those from the parent's
        // login or list-change handlers.
        if(Utils.isNull(statusViewManager)){
            return;
        }
        statusViewManager.hideView();

        BlockccSubscriber mHttpSubscriber = new BlockccSubscriber<HttpResponse<OptionalAnnouncementData>>(getOptionalAnnouncementOnNext);
        HttpMethodsBlockCC.getInstance().getOptionalAnnouncement(mHttpSubscriber, page + "", size, UserLoginData.getInstance().getToken());
    }

    private SubscriberOnNextListener getOptionalAnnouncementOnNext;

    private void initOnNext() {
        getOptionalAnnouncementOnNext = new SubscriberOnNextListener<HttpResponse<OptionalAnnouncementData>>() {
            @Override
            public void onNext(HttpResponse<OptionalAnnouncementData> mDataHttpResponse) {
                // recyclerView is null after onDestroyView, so a reply that arrives once the view
                // is gone is ignored.
                if (recyclerView == null) {
                    return;
                }
                // A null data object or a null list is handled the same way as a reply with no
                // items.
                if(!Utils.isNull(mDataHttpResponse.getData()) && !Utils.isNull(mDataHttpResponse.getData().getList())){
                    List<NoticeList.ListBean> mListBeanList = new ArrayList<>();
                    for(OptionalAnnouncementData.ListBean mListBean:mDataHttpResponse.getData().getList()){
                        NoticeList.ListBean mListBean1 = new NoticeList.ListBean();
                        mListBean1.set_id(mListBean.get_id());
                        mListBean1.setTimestamp(mListBean.getDatetime());
                        // When display_name is null, both the name and the image are set to empty
                        // strings, and exchange_img is ignored even if it is present.
                        if(mListBean.getDisplay_name() != null) {
                            mListBean1.setDisplay_name(mListBean.getDisplay_name());
                            mListBean1.setImageUrl(mListBean.getExchange_img());
                        } else {
                            mListBean1.setDisplay_name("");
                            mListBean1.setImageUrl("");
                        }
                        mListBean1.setHome_url(mListBean.getHome_url());
                        mListBean1.setContent(mListBean.getTitle());
                        mListBeanList.add(mListBean1);
                    }
                    if (isRefresh) {
                        ((AnnouncementSubscribeAdapter)recyclerView.getAdapter()).getNewsDataList().clear();
                        ((AnnouncementSubscribeAdapter)recyclerView.getAdapter()).getNewsDataList().addAll(mListBeanList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((AnnouncementSubscribeAdapter)recyclerView.getAdapter()).getNewsDataList().addAll(mListBeanList);
                        // The insert starts at the new size minus the batch size: 20 rows plus a
                        // batch of 20 gives a size of 40 and notifies positions 20 to 39.
                        recyclerView.getAdapter().notifyItemRangeInserted(((AnnouncementSubscribeAdapter)recyclerView.getAdapter()).getNewsDataList().size() - mListBeanList.size(), mListBeanList.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    statusViewManager.hideView();
                } else {
                    // An empty refresh clears the list and shows the no-data view, while an empty
                    // load-more only closes the footer.
                    if (isRefresh) {
                        ((AnnouncementSubscribeAdapter)recyclerView.getAdapter()).getNewsDataList().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps the page back so the next pull asks for the same page
                // again, for example page 3 fails and returns to 2. A failed refresh leaves the
                // page unchanged.
                if (!isRefresh && page > 0) {
                    page--;
                }
                // The rollback above still happens when the view is gone, because only the spinner
                // calls need the layout.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }


    private void initView() {
        AnnouncementSubscribeAdapter adapter = new AnnouncementSubscribeAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载更多完成之后滚动内容显示新数据
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成之后滚动内容显示新数据
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 8000 ms if no response arrives. A successful onNext
                // or an onError closes it sooner.
                refreshlayout.finishRefresh(8000);
                // A refresh restarts at page 0 and replaces the whole list.
                page = 0;
                isRefresh = true;
                initInternet();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 800 ms even if the reply is slower, and onNext or
                // onError may close it sooner.
                refreshlayout.finishLoadMore(800);
                // The page advances before the request so that the next page is fetched, and
                // onError undoes this on failure.
                page++;
                isRefresh = false;
                initInternet();
            }
        });
    }

    /**
     * Makes the next initInternet fetch page 0 and replace the list instead of appending to it.
     */
    public void resetRefreshData() {
        isRefresh = true;
        page = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state is checked on every resume, so logging in or out elsewhere updates the
        // prompt.
        if(!UserLoginData.getInstance().isLogin()){
            statusViewManager.showNeedLoginView(getContext());
        } else {
            statusViewManager.hideNeedLoginView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void refresh() {
        // Scrolls to the top, then autoRefresh shows the header and invokes the OnRefreshListener,
        // which resets to page 0 and reloads.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
