/*
 * Shows a paged list of authors fetched from the server, and marks each row as followed when the
 * local author store holds its id. onCreate binds the views, sets up the list and the
 * pull-to-refresh layout, builds the response listener and starts a refresh. Pulling down resets
 * to page 0 and pulling up asks for the next page, both through getBlockccAuthor. The shared page
 * and isRefresh fields tell the response listener whether to replace the rows or append to them.
 * Each onResume re-enables pull-down and triggers a refresh, and a successful refresh then
 * disables pull-down again.
 */
package cc.block.one.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.youxun.InformationChildFollowAdapter;
import cc.block.one.data.InformationChildFollowData;
import cc.block.one.data.InformationChildFollowHolderData;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class FollowAuthorActivity extends BaseActivity {
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SubscriberOnNextListener getBlockccAuthorOnNext;
    /**
     * Zero-based page index sent to the server. It is reset to 0 on refresh and raised by one on
     * each load-more, so two load-mores after a refresh request page 2.
     */
    private int page = 0;
    /**
     * The response listener reads this when a reply arrives: true replaces the list and false
     * appends to it. The refresh and load-more listeners set it just before each request.
     */
    private boolean isRefresh = true;
    String size = "10";//每页最多获取个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_favoriteauthor);
        // Binding must come before any use of the fields below, which stay null until then.
        ButterKnife.bind(this);
        // Adds a top margin the height of the status bar, so the top bar does not sit under it.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        tvTitle.setVisibility(View.GONE);
        initView();
        // The listener is built before autoRefresh, so the refresh request has a listener to
        // deliver its reply to.
        initOnNext();
        smartRefreshLayout.autoRefresh();
    }

    private void initView() {
        ivAdd.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        List<InformationChildFollowHolderData> followHolderDataList = new ArrayList<>();
        InformationChildFollowAdapter adapter = new InformationChildFollowAdapter(FollowAuthorActivity.this);
        List<String> dbFollowAuthorList = new ArrayList<>();
        // Collects the ids of the authors held in the local store, and the adapter receives them
        // as its saved follow list.
        List<InformationChildFollowListBeanData> followAuthor = BlockccAuthorDao.getInstance().getBlockccAuthor();
        for (InformationChildFollowListBeanData data : followAuthor) {
            dbFollowAuthorList.add(data.get_id());
        }
        adapter.setSavefollowList(dbFollowAuthorList);
        adapter.setType(0);
        adapter.getFollowList().clear();
        adapter.setToken(UserLoginData.getInstance().getToken());
        recyclerView.setAdapter(adapter);
        //设置smartRefreshLayout
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60f);
        smartRefreshLayout.setFooterHeight(60f);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者Content
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after at most 8000 ms even if no reply comes; a successful
                // reply closes it sooner through finishRefresh().
                refreshLayout.finishRefresh(8000);
                page = 0;
                isRefresh = true;
                getBlockccAuthor();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same 8000 ms timed close for the footer; a successful reply ends it
                // sooner with finishLoadMore().
                refreshLayout.finishLoadMore(8000);
                page = page + 1;
                isRefresh = false;
                getBlockccAuthor();
            }
        });
    }

    public void initOnNext() {
        // Decides how each reply changes the adapter, using isRefresh as it stands when the reply
        // arrives, not when the request was sent.
        getBlockccAuthorOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildFollowData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildFollowData> response) {
                // A missing response, data or list empties both the shown rows and the saved ids,
                // then notifies the adapter.
                if (Utils.isNull(response) || Utils.isNull(response.getData())
                        || Utils.isNull(response.getData().getList())) {
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().clear();
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getSavefollowList().clear();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    return;
                }
                // Rows are built from the reply and the saved ids are reread from the store, so
                // each reply reflects any change to the store since the last one.
                List<InformationChildFollowHolderData> followHolderDataList = new ArrayList<>();
                List<InformationChildFollowListBeanData> followList = response.getData().getList();
                for (InformationChildFollowListBeanData data : followList) {
                    followHolderDataList.add(formatFollow(data));
                }
                List<InformationChildFollowListBeanData> followAuthor = BlockccAuthorDao.getInstance().getBlockccAuthor();
                List<String> dbFollowAuthorList = new ArrayList<>();
                for (InformationChildFollowListBeanData data : followAuthor) {
                    dbFollowAuthorList.add(data.get_id());
                }
                // The refresh path replaces all rows and the saved ids, then closes the header and
                // disables pull-down until onResume enables it again.
                if (isRefresh) {
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().clear();
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().addAll(followHolderDataList);
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).setSavefollowList(dbFollowAuthorList);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.setEnableRefresh(false);
                } else {
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().addAll(followHolderDataList);
                    smartRefreshLayout.finishLoadMore();
                    // Uses the number of rows the last page added. For example, 10 rows plus a new
                    // page of 10 gives size 20, start 10, inserting rows 10–19.
                    int start = ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().size() - followHolderDataList.size();
                    recyclerView.getAdapter().notifyItemRangeInserted(start, followHolderDataList.size());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    /**
     * Maps one server entry to a row. The cover becomes the image, the author description the
     * synopsis (an empty string when the author or its description is null) and the name the
     * title. The follow flag records whether the local store holds the id.
     */
    private InformationChildFollowHolderData formatFollow(InformationChildFollowListBeanData data) {
        InformationChildFollowHolderData holderData = new InformationChildFollowHolderData();
        holderData.setImageUrl(data.getCover());
        if (Utils.isNull(data.getAuthor()) || Utils.isNull(data.getAuthor().getDescription())) {
            holderData.setSynopsis("");
        } else {
            holderData.setSynopsis(data.getAuthor().getDescription());
        }
        holderData.setTitle(data.getName());
        holderData.set_id(data.get_id());
        if (BlockccAuthorDao.getInstance().haveAuthor(data.get_id())) {
            holderData.setFollow(true);
        } else {
            holderData.setFollow(false);
        }
        return holderData;
    }

    public void getBlockccAuthor() {
        // Each call wraps the shared listener in a new subscriber. The page is sent as a decimal
        // string, so page 2 becomes "2", and size is sent as "10".
        BlockccSubscriber subscriber = new BlockccSubscriber(getBlockccAuthorOnNext);
        HttpMethodsBlockCC.getInstance().getBlockccAuthor(subscriber, page + "", size);
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Only the back icon has a case, and it closes the activity; any other clicked id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the next reply replace the list and turns pull-down back on, since a finished
        // refresh turned it off, before autoRefresh starts a new refresh.
        isRefresh = true;
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((InformationChildFollowAdapter) recyclerView.getAdapter()).getSaveFollowAuthor();
    }
}
