/*
 * Shows a paged list of announcements for the logged-in user's portfolio coins. The list supports
 * pull-to-refresh and load-more. Three triggers request a page: pull or load-more gestures, an
 * EventBus update event, and an outside refresh call. Each request carries the shared page and
 * isRefresh state. A single response listener converts the returned items into the adapter's bean
 * type. It either replaces the list, when isRefresh is true, or appends to it. Status views switch
 * between need-login, no-data and content accordingly.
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

import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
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

public class OptionalAssetAnnouncementFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Zero-based page index sent as a string. Pull-to-refresh and the update event reset it to 0,
     * and load-more raises it by one before each request.
     */
    int page = 0;
    String size = "20";
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read by the response listener to choose between replacing and appending, so it must be set
     * before initInternet is called.
     */
    boolean isRefresh = true; //是否是下拉刷新

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    StatusViewManager statusViewManager;


    private SubscriberOnNextListener getOptionalAnnouncementOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.app_fragment_common, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // Order matters: the status manager, the response listener and the adapter must all exist
        // before initInternet fires a request whose result uses them.
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initOnNext();
        initView();
        initInternet();

        return view;
    }

    public void initInternet() {

        // Without a login no request is made; only the need-login view is shown.
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
            return;
        } else {
            statusViewManager.hideNeedLoginView();
        }

        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getOptionalAnnouncementOnNext);
        // The fixed last argument scopes the announcements to the user's portfolio coins; the page
        // size is always "20".
        HttpMethodsBlockCC.getInstance().getOptionalAnnouncement(blockccSubscriber, page + "", size, UserLoginData.getInstance().getToken(), "portfolioCoins");
    }


    private void initOnNext() {
        getOptionalAnnouncementOnNext = new SubscriberOnNextListener<HttpResponse<OptionalAnnouncementData>>() {

            @Override
            public void onNext(HttpResponse<OptionalAnnouncementData> data) {

                // A missing payload or missing list is treated the same as an empty result,
                // falling through to the no-data branch.
                if (!Utils.isNull(data.getData()) && !Utils.isNull(data.getData().getList())) {

                    List<NoticeList.ListBean> temp = new ArrayList<>();
                    for (OptionalAnnouncementData.ListBean bean : data.getData().getList()) {
                        NoticeList.ListBean newBean = new NoticeList.ListBean();

                        newBean.set_id(bean.get_id());
                        newBean.setTimestamp(bean.getDatetime());
                        // When the display name is null, the exchange image is also dropped, so
                        // the name and image are either both kept or both empty strings.
                        if (bean.getDisplay_name() != null) {
                            newBean.setDisplay_name(bean.getDisplay_name());
                            newBean.setImageUrl(bean.getExchange_img());
                        } else {
                            newBean.setDisplay_name("");
                            newBean.setImageUrl("");
                        }

                        newBean.setHome_url(bean.getHome_url());
                        newBean.setContent(bean.getTitle());

                        temp.add(newBean);
                    }

                    // Refresh replaces the whole list; load-more appends and notifies only the new
                    // range.
                    if (isRefresh) {
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().clear();
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().addAll(temp);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();

                    } else {

                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().addAll(temp);
                        // The insert start is the new size minus the added count. For example, 20
                        // existing items plus 20 new gives size 40, so items 20 to 39 are
                        // announced.
                        recyclerView.getAdapter().notifyItemRangeInserted(((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().size() - temp.size(), temp.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    statusViewManager.hideView();
                } else {

                    // An empty first page clears stale rows and shows the no-data view. An empty
                    // load-more only ends the footer and leaves the current rows in place.
                    if (isRefresh) {
                        ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }

                }
            }

            // A failed load-more steps the page back so the same page is asked for again; the
            // delayed finish calls in the listeners are what close the refresh and load-more indicators.
            @Override
            public void onError(Throwable e) {
                if (!isRefresh) {
                    page--;
                }
            }
        };

    }

    private void initView() {

        AnnouncementSubscribeAdapter announcementSubscribeAdapter = new AnnouncementSubscribeAdapter(getActivity());


        //2. 构造线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        //4. 设置Recyclerview管理器
        recyclerView.setLayoutManager(layoutManager);
        //5. 设置适配器
        recyclerView.setAdapter(announcementSubscribeAdapter);


        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//在内容不满一页的时候，是否可以上拉加载更多
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 8000 ms delay is a fallback close for the header; a successful response
                // calls finishRefresh sooner.
                refreshLayout.finishRefresh(8000);

                page = 0;
                isRefresh = true;
                initInternet();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more gets a much shorter fallback, so its footer closes after 800 ms even
                // if the response has not arrived.
                refreshlayout.finishLoadMore(800);


                page++;
                isRefresh = false;
                initInternet();
            }
        });
    }

    /**
     * Only resets the paging state; it does not issue a request.
     */
    public void resetRefreshData() {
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
        ButterKnife.unbind(this);
        // Unregistering here pairs with the registration in onCreateView, so events stop arriving
        // once the views they would touch are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list and status views can be updated directly. Reloads
     * from the first page, replacing the current rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalAsset(OptionalAssetMessageEvent event) {
        page = 0;
        isRefresh = true;
        initInternet();
    }

    @Override
    public void refresh() {
        // Scrolling to the top first lets the pull-down header show. autoRefresh then runs the
        // refresh listener, which resets page to 0 and reloads.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
