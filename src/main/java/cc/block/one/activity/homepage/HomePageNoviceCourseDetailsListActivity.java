/*
 * Shows a paged list of beginner course entries for the key passed in the launching Intent, with
 * pull-to-refresh and load-more. The gesture listeners and the response listener share page, size
 * and isRefresh: a gesture sets them, getInternetData sends them, and the response reads isRefresh
 * to decide between replacing and appending. Refresh resets page to 0; load more advances it by
 * one and steps it back if the request fails. Both gestures also schedule their indicator to close
 * after 7000 ms in case no response arrives.
 */
package cc.block.one.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.homepage.HomePageNoviceCourseDetailsListAdapter;
import cc.block.one.data.HomePageNoviceCourseDetailListData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 首页--新手课程--列表
 */

public class HomePageNoviceCourseDetailsListActivity extends BaseActivity {

    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.image_search)
    ImageView imageSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Wrapped in a new BlockccSubscriber for each request; initOnNext must set it before the first
     * getInternetData call.
     */
    SubscriberOnNextListener getHomePageNoviceCourseDetailsListOnNext;
    /**
     * Replaced in analysisIntent by the Intent's "key" extra, which is null if the launcher leaves
     * it out.
     */
    String key = "";
    /**
     * Zero-based page index; after the first page and two load-more gestures, the request carries
     * page 2 with size 10.
     */
    int page = 0;
    int size = 10;
    /**
     * Read when the response arrives, not when the request was sent, to choose between replacing
     * the list and appending to it.
     */
    Boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simplesmartrefreshlayout);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        // analysisIntent runs before the first request so that key is set. initView must also run
        // before it, because the response handler casts the adapter that initView installs.
        analysisIntent();
        initOnNext();
        initView();
        getInternetData();
    }

    private void analysisIntent() {
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
    }

    private void initOnNext() {
        getHomePageNoviceCourseDetailsListOnNext = new SubscriberOnNextListener<HttpResponse<HomePageNoviceCourseDetailListData>>() {
            @Override
            public void onNext(HttpResponse<HomePageNoviceCourseDetailListData> homePageNoviceCourseDetailListDataHttpResponse) {
                // With no data or no list, only the indicator for the current mode is closed and
                // the adapter is left unchanged.
                if (Utils.isNull(homePageNoviceCourseDetailListDataHttpResponse.getData()) ||
                        Utils.isNull(homePageNoviceCourseDetailListDataHttpResponse.getData().getList())) {
                    if (isRefresh) smartRefreshLayout.finishRefresh();
                    else smartRefreshLayout.finishLoadMore();
                } else {
                    // Refresh clears the adapter's list before adding the page, so page 0 replaces
                    // whatever was shown.
                    if (isRefresh) {
                        ((HomePageNoviceCourseDetailsListAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((HomePageNoviceCourseDetailsListAdapter) recyclerView.getAdapter()).getDataList().
                                addAll(homePageNoviceCourseDetailListDataHttpResponse.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((HomePageNoviceCourseDetailsListAdapter) recyclerView.getAdapter()).getDataList().
                                addAll(homePageNoviceCourseDetailListDataHttpResponse.getData().getList());
                        // The start index is computed after the append. When the adapter's count
                        // equals its data list size, 10 rows shown plus 10 arriving give a count
                        // of 20, so rows 10 to 19 are announced as inserted.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() -
                                        homePageNoviceCourseDetailListDataHttpResponse.getData().getList().size()
                                , homePageNoviceCourseDetailListDataHttpResponse.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) smartRefreshLayout.finishRefresh();
                else {
                    // Stepping page back makes the next load more ask for the same page again: a
                    // failed request for page 2 leaves page at 1, and the next gesture asks for 2
                    // once more.
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }

    private void initView() {
        // The toolbar title comes from the Intent's "title" extra.
        tvTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        HomePageNoviceCourseDetailsListAdapter homePageNoviceCourseDetailsListAdapter =
                new HomePageNoviceCourseDetailsListAdapter(this);
        recyclerView.setAdapter(homePageNoviceCourseDetailsListAdapter);
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page and isRefresh are set before the request because
                // setGetHomePageNoviceCourseDetailsList reads page immediately, while the response
                // reads isRefresh later.
                page = 0;
                isRefresh = true;
                getInternetData();
                // Closes the header after 7000 ms even if no response calls finishRefresh.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                isRefresh = false;
                getInternetData();
                // As with refresh, closes the footer after 7000 ms if no response has closed it
                // first.
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
    }

    private void getInternetData() {
        setGetHomePageNoviceCourseDetailsList();
    }

    /**
     * 首页--新手课程--列表
     */
    private void setGetHomePageNoviceCourseDetailsList() {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getHomePageNoviceCourseDetailsListOnNext);
        // page and size are sent as decimal strings, for example "0" and "10".
        HttpMethodsBlockCC.getInstance().setGetHomePageNoviceCourseDetailsList(blockccSubscriber, key, page + "", size + "");
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
