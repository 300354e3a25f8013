/*
 * Shows a paged list of audio morning posts with pull to refresh and pull up to load more. Both
 * gestures set the shared page and isRefresh fields and then request data; the one response
 * listener reads isRefresh to decide between replacing the list and appending to it. A failed
 * request is retried after ten seconds with whatever page and mode are set at that moment, and
 * keeps being retried while errors continue and the activity still exists.
 */
package cc.block.one.activity.homepage;

import android.os.Bundle;
import android.os.Handler;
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
import cc.block.one.adapter.homepage.HomePageAudioAdapter;
import cc.block.one.data.HomePageFmData;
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

public class HomePageAudioActivity extends BaseActivity {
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
     * One listener serves every request; it has to exist before the first request, because each
     * subscriber is built around it.
     */
    SubscriberOnNextListener getHomePageFmOnNext;
    /**
     * 上拉刷新和下拉获取数据时候后台提供的参数
     */
    int page = 0;
    /**
     * Page size sent with each request; page starts at 0 and moves by one per load more, so with
     * size 10 the second batch asks for page 1.
     */
    int size = 10;
    /**
     * 刷新和加载更多标识
     */
    Boolean isRefresh = true;

    /**
     * The order matters: the listener is created first, initView then installs the adapter that
     * onNext casts, and only then is data requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simplesmartrefreshlayout);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        /** 初始化数据 */
        initOnNext();
        /** 页面配置 */
        initView();
        /** 请求数据 */
        getInternetData();
    }

    private void initOnNext() {
        getHomePageFmOnNext = new SubscriberOnNextListener<HttpResponse<HomePageFmData>>() {
            @Override
            public void onNext(HttpResponse<HomePageFmData> o) {
                // When the data or its list is null nothing changes, and the refresh or load more
                // indicator is left to close on its seven second timeout.
                if (!Utils.isNull(o.getData()) && !Utils.isNull(o.getData().getList())) {
                    // A refresh replaces the whole list; otherwise the new batch is appended.
                    if (isRefresh) {
                        // 刷新
                        ((HomePageAudioAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((HomePageAudioAdapter) recyclerView.getAdapter()).getDataList().addAll(o.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((HomePageAudioAdapter) recyclerView.getAdapter()).getDataList().addAll(o.getData().getList());
                        // The insert start is the count after appending minus the batch size; for
                        // example a count of 20 after a batch of 10 notifies ten new rows from
                        // position 10.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - o.getData().getList().size(), o.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // 错误重新加载
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        //execute the task, unless the screen is gone
                        if (!isDestroyed()) getHomePageFmData();
                    }
                }, 10000);
            }
        };
    }

    private void initView() {
        // 标题
        tvTitle.setText(getResources().getString(R.string.Audio_Morning_Post));
        /** 初始化RecyclerView */
        // 布局管理器（设置线性布局，竖向滑动）
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置管理器
        recyclerView.setLayoutManager(manager);
        // 设置适配器
        HomePageAudioAdapter homePageAudioAdapter = new HomePageAudioAdapter(HomePageAudioActivity.this);
        recyclerView.setAdapter(homePageAudioAdapter);

        // Shared refresh layout setup is applied before the listeners are attached.
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        /** 下拉刷新 */
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                /** 获取数据 */
                page = 0;
                isRefresh = true;
                getInternetData();
                // Closes the header after seven seconds at most, even if no response arrives;
                // onNext closes it sooner on success.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        /** 上拉加载更多 */
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /** 获取数据 */
                page += 1;
                isRefresh = false;
                getInternetData();
                smartRefreshLayout.finishLoadMore(7000);
            }
        });


    }

    /**
     * Single entry point for loading this screen's data; it currently makes one request.
     */
    private void getInternetData() {
        /** 获取数据 */
        getHomePageFmData();
    }

    private void getHomePageFmData() {
        // A new subscriber is made for each request, all wrapping the same listener; page and size
        // are read now and sent as strings.
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<HomePageFmData>>(getHomePageFmOnNext);
        HttpMethodsBlockCC.getInstance().getHomePageFmData(subscriber, page + "", size + "");
    }


    /**
     * Only the back arrow is handled; it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
