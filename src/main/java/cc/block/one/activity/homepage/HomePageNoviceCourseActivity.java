/*
 * Loads the beginner course catalogue from the server and shows it as one scrolling list with
 * pull-to-refresh. onCreate binds the views, builds the response listener, sets up the list and
 * refresh header, then sends the first request; each refresh repeats the same request. The
 * listener flattens the nested response into header rows and course rows, replaces the adapter's
 * list with them and closes the refresh header. Load-more is switched off, so there is no paging
 * and each response replaces the list in full.
 */
package cc.block.one.activity.homepage;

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
import cc.block.one.adapter.homepage.HomePageNoviceCourseAdapter;
import cc.block.one.data.HomePageNoviceCourseData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--新手课程
 */

public class HomePageNoviceCourseActivity extends BaseActivity {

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
     * Built once in initOnNext and wrapped in a new BlockccSubscriber for each request, so it must
     * be assigned before getHomePageNoviceCourse runs.
     */
    SubscriberOnNextListener getHomePageNoviceCourseOnNext;
    /**
     * Sent unchanged as the query key on every request.
     */
    String key = "beginner";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simplesmartrefreshlayout);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        // initOnNext and initView must come before getInternetData: the request wraps the listener
        // field, and the response handler casts the RecyclerView's adapter, which initView
        // installs.
        initOnNext();
        initView();
        getInternetData();
    }

    private void initOnNext() {
        getHomePageNoviceCourseOnNext = new SubscriberOnNextListener<HttpResponse<HomePageNoviceCourseData>>() {
            @Override
            public void onNext(HttpResponse<HomePageNoviceCourseData> homePageNoviceCourseDataHttpResponse) {
                // When the data or its children are null nothing happens, so both the list and the
                // refresh header stay as they were.
                if (!Utils.isNull(homePageNoviceCourseDataHttpResponse.getData()) &&
                        !Utils.isNull(homePageNoviceCourseDataHttpResponse.getData().getChildren())) {
                    List<HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX> dataList =
                            new ArrayList<>();
                    for (HomePageNoviceCourseData.ChildrenBeanX childrenBeanX :
                            homePageNoviceCourseDataHttpResponse.getData().getChildren()) {
                        // Each top-level group yields a fresh header row of itemType 0 whose col
                        // holds the group label; for example, a group with two children followed
                        // by one with none gives the rows header, item, item, header.
                        HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX otherBeanX = new HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX();
                        otherBeanX.setItemType(0);
                        otherBeanX.setCol(childrenBeanX.getLabel());
                        dataList.add(otherBeanX);
                        if (!Utils.isNull(childrenBeanX.getChildren())) {
                            for (HomePageNoviceCourseData.ChildrenBeanX.ChildrenBean childrenBean :
                                    childrenBeanX.getChildren()) {
                                // Course rows reuse each child's own other object, and itemType 1
                                // is set on that object in place rather than on a copy.
                                HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX otherBeanX1 = childrenBean.getOther();
                                otherBeanX1.setItemType(1);
                                dataList.add(otherBeanX1);
                            }
                        }
                    }
                    ((HomePageNoviceCourseAdapter) recyclerView.getAdapter()).getDataList().clear();
                    ((HomePageNoviceCourseAdapter) recyclerView.getAdapter()).getDataList().addAll(dataList);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }
            }

            // Errors are ignored here, so during a refresh the header closes only through the 7000
            // ms delay set in onRefresh.
            @Override
            public void onError(Throwable e) {

            }
        };
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.Novice_course));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        HomePageNoviceCourseAdapter homePageNoviceCourseAdapter =
                new HomePageNoviceCourseAdapter(this);
        recyclerView.setAdapter(homePageNoviceCourseAdapter);
        // ViewUtils applies the shared defaults first; load-more is switched off afterwards, so
        // that setting holds whatever the defaults were.
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getInternetData();
                // finishRefresh(7000) closes the header within seven seconds, covering the case
                // where onNext never calls finishRefresh.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
    }

    private void getInternetData() {
        getHomePageNoviceCourse();
    }

    /**
     * 首页--新手课程
     */
    private void getHomePageNoviceCourse() {
        // Each request gets a new subscriber wrapped around the same listener.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getHomePageNoviceCourseOnNext);
        HttpMethodsBlockCC.getInstance().getHomePageNoviceCourse(blockccSubscriber, key);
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
