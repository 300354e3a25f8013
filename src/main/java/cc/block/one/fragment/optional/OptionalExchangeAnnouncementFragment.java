/*
 * Shows the logged-in user's exchange announcements in a pull-to-refresh list, requesting 20 per
 * page from the server. Pull-down, refresh() and OptionalExchangeMessageEvent reset to page 0 so
 * the response replaces the list, while pull-up increments the page so the response is appended.
 * The shared fields page and isRefresh are set before each initInternet call, and the response
 * listener reads them to choose between replacing and appending and to know which indicator to
 * finish. onCreateView must bind views, build the listener and attach the adapter before the first
 * request goes out.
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

import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自选公告
 */

public class OptionalExchangeAnnouncementFragment extends BaseFragment implements ViewRefreshInterface {


    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;


    /**
     * Built once in initOnNext; each request wraps it in a new BlockccSubscriber.
     */
    private SubscriberOnNextListener getOptionalAnnouncementOnNext;

    /**
     * Zero-based page index, sent as a string; onError undoes a failed load-more increment.
     */
    int page = 0;
    String size = "20";
    /**
     * True when the pending response should replace the list, false when it should be appended; it
     * is set before every initInternet call.
     */
    boolean isRefresh = true;

    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_common, container, false);
        // Views must be bound first, because StatusViewManager uses rlContent and initView
        // configures recyclerView.
        ButterKnife.bind(this, view);
        // This registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initOnNext();
        initView();
        // This runs last, because the subscriber wraps the listener from initOnNext and onNext
        // casts the adapter set in initView.
        initInternet();
        return view;
    }


    public void initInternet() {
        // A logged-out user sees the login prompt and no request is sent, so neither onNext nor
        // onError runs.
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
        } else {
            statusViewManager.hideNeedLoginView();
            BlockccSubscriber subscriberLogin = new BlockccSubscriber(getOptionalAnnouncementOnNext);
            HttpMethodsBlockCC.getInstance().getOptionalAnnouncement(subscriberLogin, page + "", size, UserLoginData.getInstance().getToken(), "exchange");
        }
    }


    private void initOnNext() {
        getOptionalAnnouncementOnNext = new SubscriberOnNextListener<HttpResponse<OptionalAnnouncementData>>() {
            @Override
            public void onNext(HttpResponse<OptionalAnnouncementData> httpResponse) {
                // ButterKnife.unbind nulls this field in onDestroyView, so a response arriving
                // after the view is destroyed is dropped.
                if (recyclerView == null) {
                    return;
                }
                // Each announcement is mapped into the NoticeList.ListBean shape the adapter
                // shows: title becomes content and datetime becomes the timestamp.
                if (!Utils.isNull(httpResponse.getData()) && !Utils.isNull(httpResponse.getData().getList())) {
                    List<NoticeList.ListBean> newsDataListBeanList = new ArrayList<>();
                    for (OptionalAnnouncementData.ListBean listBean : httpResponse.getData().getList()) {
                        NoticeList.ListBean listBeanNews = new NoticeList.ListBean();
                        listBeanNews.set_id(listBean.get_id());
                        listBeanNews.setTimestamp(listBean.getDatetime());
                        // The image is tied to the display name, so a null name blanks both fields
                        // with empty strings.
                        if (listBean.getDisplay_name() != null) {
                            listBeanNews.setDisplay_name(listBean.getDisplay_name());
                            listBeanNews.setImageUrl(listBean.getExchange_img());
                        } else {
                            listBeanNews.setDisplay_name("");
                            listBeanNews.setImageUrl("");
                        }
                        listBeanNews.setHome_url(listBean.getHome_url());
                        listBeanNews.setContent(listBean.getTitle());
                        newsDataListBeanList.add(listBeanNews);
                    }


                    // On refresh, the new page replaces the whole list.
                    if (isRefresh) {
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().clear();
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().addAll(newsDataListBeanList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().addAll(newsDataListBeanList);
                        // The start index is the new size minus the added count; for example, 20
                        // existing items plus 5 new ones give 25 - 5 = 20, so 5 rows are inserted
                        // from position 20.
                        recyclerView.getAdapter().notifyItemRangeInserted(((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().size() - newsDataListBeanList.size(), newsDataListBeanList.size());
                        smartRefreshLayout.finishLoadMore();
                    }

                    statusViewManager.hideView();

                } else {
                    // Null data or a null list on refresh clears the list and shows the no-data
                    // view.
                    if (isRefresh) {
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        // An empty load-more leaves the list and the incremented page unchanged.
                        smartRefreshLayout.finishLoadMore();
                    }


                }

            }

            @Override
            public void onError(Throwable e) {
                // This guard drops errors that arrive after the view is unbound.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // This rolls back the load-more increment; for example, a failed request for
                    // page 2 returns page to 1, so the next pull-up asks for page 2 again.
                    if (page > 0) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };

    }


    private void initView() {
        // The adapter is owned by recyclerView, and onNext reaches it by casting
        // recyclerView.getAdapter().
        AnnouncementSubscribeAdapter announcementSubscribeAdapter = new AnnouncementSubscribeAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(announcementSubscribeAdapter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(true);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Allows pull-up paging even when the first page does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止内容的一切手势操作（默认false）

        //使用默认的SimpleMultiPurposeListener实现 多功能监听器接口
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This schedules the refresh indicator to close after 8000 ms if no response
                // closes it sooner.
                refreshlayout.finishRefresh(8000);
                page = 0;
                isRefresh = true;
                initInternet();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Here the load-more indicator is scheduled to close after 800 ms.
                refreshlayout.finishLoadMore(800);
                page++;//自增
                isRefresh = false;
                initInternet();
            }
        });
    }


    /**
     * 重置刷新标识和页数
     */
    public void resetRefreshData() {
        // Only state is reset here, and nothing is fetched; the next initInternet call requests
        // page 0 and replaces the list.
        isRefresh = true;
        page = 0;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the response callbacks check, and the EventBus
        // unregister matches the register in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * This handler is delivered on the main thread, so it can touch views and start a page-0
     * reload directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalExchange(OptionalExchangeMessageEvent optionalExchangeMessageEvent) {
        //我自选中,刷新页面
        page = 0;
        isRefresh = true;
        initInternet();

    }


    @Override
    public void refresh() {

        // The list scrolls to the top first, and then autoRefresh runs the onRefresh listener set
        // in initView, which resets to page 0 and reloads.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
