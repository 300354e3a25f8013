/*
 * Shows warning history records fetched with the login token. onCreate binds the views, builds the
 * response handler and configures the list and pull-to-refresh layout, then autoRefresh starts a
 * refresh whose listener calls getHistoryList. The handler turns each entry that carries wechat
 * content into a row with formatted time, two text lines and remark text, replaces the adapter's
 * whole list with them, and switches the status view between the list and an empty placeholder.
 * The only other action is the back icon, which closes the screen.
 */
package cc.block.one.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.mine.MineWarningHistoryAdapter;
import cc.block.one.data.MineWarningHistoryAdapterData;
import cc.block.one.data.MineWarningHistoryData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.StareList;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警历史
 */
public class MineWarningHistoryActivity extends BaseActivity {

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    StareList stareList;

    StatusViewManager statusViewManager;


    private SubscriberOnNextListener getHistoryListOnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_mine_warning_history);
        // Views must be bound before ImmersionBar and StatusViewManager use llTop and rlContent.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        statusViewManager = new StatusViewManager(this, rlContent);

        initOnNext();
        initView();
        // autoRefresh relies on the OnRefreshListener set in initView, so initView must run first;
        // initOnNext must also come before it, since getHistoryList hands getHistoryListOnNext to
        // the subscriber.
        smartRefreshLayout.autoRefresh();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows live in the adapter's own list, which onNext clears and refills on every successful
        // response.
        MineWarningHistoryAdapter myCollectioninformationAdapter = new MineWarningHistoryAdapter(this);
        recyclerView.setAdapter(myCollectioninformationAdapter);
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60); //刷新控件的高度
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否在上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // On a pull, finishRefresh(8000) schedules the header to close after 8000 ms at the
        // latest, so the spinner stops even if onNext never calls finishRefresh, such as after an
        // error or a non-zero code; then the request is sent.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishRefresh(8000);
                getHistoryList();
            }
        });
    }

    public void initOnNext() {
        getHistoryListOnNext = new SubscriberOnNextListener<HttpResponse<MineWarningHistoryData>>() {
            @Override
            public void onNext(HttpResponse<MineWarningHistoryData> httpResponse) {
                // Only code 0 with non-null data changes the screen; any other response leaves the
                // old rows and status view as they were.
                if (httpResponse.getCode() == 0){
                    if(!Utils.isNull(httpResponse.getData())){
                        List<MineWarningHistoryAdapterData> list = new ArrayList<>();
                        for (MineWarningHistoryData.ListBean listBean : httpResponse.getData().getList()) {
                            MineWarningHistoryAdapterData mineWarningHistoryAdapterData = new MineWarningHistoryAdapterData(MineWarningHistoryActivity.this);
                            // An entry becomes a row only when content_obj, timestamps and the
                            // wechat part are all present; the rest are skipped, so 5 entries with
                            // 2 lacking wechat give 3 rows.
                            if (!Utils.isNull(listBean.getContent_obj()) && !Utils.isNull(listBean.getTimestamps())) {

                                if(!Utils.isNull(listBean.getContent_obj().getWechat())){
                                    MineWarningHistoryData.ListBean.ContentObjBean contentObjBean = listBean.getContent_obj();
                                    // timestamps is a boxed number; its longValue goes to
                                    // TimeUtils.timestampALLDate for the displayed time.
                                    mineWarningHistoryAdapterData.setTime(TimeUtils.timestampALLDate(listBean.getTimestamps().longValue()));
                                    mineWarningHistoryAdapterData.setLineone(contentObjBean.getWechat().getObject());
                                    mineWarningHistoryAdapterData.setLinetwo(contentObjBean.getWechat().getProject());
                                    mineWarningHistoryAdapterData.setContent(contentObjBean.getWechat().getRemark());

                                    list.add(mineWarningHistoryAdapterData);
                                }
                            }
                        }

                        // The header is closed first, then the adapter's list is emptied and
                        // refilled in place and the adapter is told everything changed.
                        smartRefreshLayout.finishRefresh();
                        ((MineWarningHistoryAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((MineWarningHistoryAdapter) recyclerView.getAdapter()).getListData().addAll(list);
                        recyclerView.getAdapter().notifyDataSetChanged();

                        // Utils.isNull on the built list decides between hiding the status view to
                        // reveal rows and showing the no-data placeholder.
                        if (!Utils.isNull(list)) {
                            statusViewManager.hideView();
                        } else {
                            statusViewManager.showNoDataWithoutButtonView(MineWarningHistoryActivity.this);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }


    public void getHistoryList() {
        // This subscriber is built from the handler alone, with no progress setting applied.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getHistoryListOnNext);
        HttpMethodsBlockCC.getInstance().getHistoryList(blockccSubscriber, UserLoginData.getInstance().getToken());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is registered for clicks, so the default branch is not reached through the
        // bound listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
