/*
 * Shows the authors the logged-in user has marked as favorite, fetched with the user's token each
 * time the screen resumes. onResume clears the list and starts a pull-to-refresh, whose listener
 * calls getFavoriteBlockccAuthor. The response reaches the callback built by initOnNext, which
 * hands the list to BlockccAuthorDao, fills the adapter with one row per author plus a separate id
 * list, and shows the add prompt when there is nothing to list. onPause calls the adapter's
 * getSaveFollowAuthor and notifies an optional follow listener. The back button closes the screen,
 * and both add controls open FollowAuthorActivity.
 */
package cc.block.one.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 收藏的作者页面
 */
public class FavoriteAuthorActivity extends BaseActivity {
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_favoriteauthor);
        // Binding must come before the title-bar margin call and initView, because both read the
        // bound fields.
        ButterKnife.bind(this);
        /*沉浸式状态栏*/
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
        // Must run before the first refresh, since getFavoriteBlockccAuthor wraps the callback
        // created here; the first refresh comes from autoRefresh in onResume, which runs after
        // onCreate.
        initOnNext();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        final ArrayList<InformationChildFollowHolderData> alldata = new ArrayList<InformationChildFollowHolderData>();
        InformationChildFollowAdapter mInformationChildFollowAdapter = new InformationChildFollowAdapter(FavoriteAuthorActivity.this);
        mInformationChildFollowAdapter.setType(0);
        mInformationChildFollowAdapter.getFollowList().clear();
        mInformationChildFollowAdapter.setToken(UserLoginData.getInstance().getToken());
        // Later code reaches this adapter only through recyclerView.getAdapter() with a cast to
        // InformationChildFollowAdapter, so another adapter type must not be attached.
        recyclerView.setAdapter(mInformationChildFollowAdapter);
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadMore(false);//启用加载
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This is a fallback that ends the refresh spinner after 8000 ms. onNext and
                // onError end it sooner.
                smartRefreshLayout.finishRefresh(8000);
                getFavoriteBlockccAuthor();
            }
        });
        // The add icon is tinted gray_2 only when the light theme is off; in the light theme it
        // keeps its own colors.
        if (!ThemeUtils.isThemeLight()) {
            ivAdd.setColorFilter(getResources().getColor(R.color.gray_2));
        }
    }

    private void initData() {

    }

    ArrayList<InformationChildFollowListBeanData> followAuthorlist;
    /**
     * Null until initOnNext runs, so getFavoriteBlockccAuthor must not be called before then.
     */
    private SubscriberOnNextListener getFavoriteBlockccAuthorOnNext;

    /*获取收藏的作者回调*/
    private void initOnNext() {
        getFavoriteBlockccAuthorOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildFollowData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildFollowData> informationChildFollowDataHttpResponse) {
                // The spinner is stopped first on every response, ending the refresh before the
                // 8000 ms fallback set in onRefresh.
                smartRefreshLayout.finishRefresh();
                // The DAO is updated only when the response and its data exist; a null author list
                // is handed to it as an empty list rather than skipped.
                if (!Utils.isNull(informationChildFollowDataHttpResponse) && !Utils.isNull(informationChildFollowDataHttpResponse.getData())) {
                    if (!Utils.isNull(informationChildFollowDataHttpResponse.getData().getList())) {
                        BlockccAuthorDao.getInstance().add(informationChildFollowDataHttpResponse.getData().getList());
                    } else {
                        BlockccAuthorDao.getInstance().add(new ArrayList<InformationChildFollowListBeanData>());
                    }
                }
                /*收藏的作者列表*/
                if (Utils.isNull(informationChildFollowDataHttpResponse) || Utils.isNull(informationChildFollowDataHttpResponse.getData()) || Utils.isNull(informationChildFollowDataHttpResponse.getData().getList())) {
                    // Nothing to list: the add prompt is shown, and both the row list and the
                    // saved id list are emptied so rows from an earlier load do not remain.
                    llAdd.setVisibility(View.VISIBLE);
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().clear();
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getSavefollowList().clear();
                } else {
                    List<InformationChildFollowHolderData> data = new ArrayList<InformationChildFollowHolderData>();
                    List<String> authorsIdlist = new LinkedList<String>();
                    // Walks the response from last to first, so the rows end up in reverse
                    // response order: for a response list A, B, C the rows read C, B, A.
                    for (int i = informationChildFollowDataHttpResponse.getData().getList().size() - 1; i >= 0; i--) {
                        InformationChildFollowListBeanData InformationChildFollowList_down = informationChildFollowDataHttpResponse.getData().getList().get(i);
                        InformationChildFollowHolderData mInformationChildFollowHolderData = formatFollow(InformationChildFollowList_down);
                        data.add(mInformationChildFollowHolderData);
                        authorsIdlist.add(InformationChildFollowList_down.get_id());
                    }
                    // Only the id list is flipped back, so it follows response order (A, B, C)
                    // while the rows stay C, B, A.
                    Collections.reverse(authorsIdlist);//位置颠倒一下
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().clear();
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().addAll(data);
                    ((InformationChildFollowAdapter) recyclerView.getAdapter()).setSavefollowList(authorsIdlist);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Pull-to-refresh is switched off once a non-empty list is shown; onResume
                    // switches it back on before its next automatic refresh.
                    smartRefreshLayout.setEnableRefresh(false);
                    llAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rows are not touched here; onResume has already cleared them, so a failed load
                // leaves an empty list with the add prompt visible.
                smartRefreshLayout.finishRefresh();
                llAdd.setVisibility(View.VISIBLE);
            }
        };

    }

    /*获取收藏的作者*/
    public void getFavoriteBlockccAuthor() {
        // Each call makes a new subscriber around the one shared callback, so if two requests
        // overlap, whichever response is handled last decides the list and the prompt.
        BlockccSubscriber<HttpResponse<InformationChildFollowData>> blockccSubscriber = new BlockccSubscriber<>(getFavoriteBlockccAuthorOnNext);
        HttpMethodsBlockCC.getInstance().getFavoriteBlockccAuthor(blockccSubscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * Builds one row from a response author, always marked as followed; a missing author or
     * description gives an empty synopsis instead of null.
     */
    private InformationChildFollowHolderData formatFollow(InformationChildFollowListBeanData InformationChildFollowList) {
        InformationChildFollowHolderData mInformationChildFollowHolderData = new InformationChildFollowHolderData();
        mInformationChildFollowHolderData.setFollow(true);
        mInformationChildFollowHolderData.setImageUrl(InformationChildFollowList.getCover());
        if (!Utils.isNull(InformationChildFollowList.getAuthor()) && !Utils.isNull(InformationChildFollowList.getAuthor().getDescription())) {
            mInformationChildFollowHolderData.setSynopsis(InformationChildFollowList.getAuthor().getDescription());
        } else {
            mInformationChildFollowHolderData.setSynopsis("");
        }
        mInformationChildFollowHolderData.setTitle(InformationChildFollowList.getName());
        mInformationChildFollowHolderData.set_id(InformationChildFollowList.get_id());
        return mInformationChildFollowHolderData;
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_add})
    public void onViewClicked(View view) {
        // iv_add and tv_add share one branch, so either opens the follow-author screen; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
            case R.id.tv_add:
                startActivity(new Intent(FavoriteAuthorActivity.this, FollowAuthorActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last successful load may have switched refresh off, and it has to be on for
        // autoRefresh to start a refresh and reach the listener.
        if (!smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.setEnableRefresh(true);
        }
        // The rows are cleared and the prompt hidden right after the refresh starts, so while the
        // request is pending the screen shows the spinner over an empty list rather than old rows
        // or the prompt.
        smartRefreshLayout.autoRefresh();
        ((InformationChildFollowAdapter) recyclerView.getAdapter()).getFollowList().clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        llAdd.setVisibility(View.GONE);
    }

    /*页面暂停时保存收藏并通知刷新收藏列表*/
    @Override
    protected void onPause() {
        // Runs on every pause, which includes opening FollowAuthorActivity from the add controls,
        // not only leaving this screen.
        super.onPause();
        ((InformationChildFollowAdapter) recyclerView.getAdapter()).getSaveFollowAuthor();
        // The follow listener is optional; when none is registered, only the adapter call runs.
        if (!Utils.isNull(ViewDataUtils.getInstance().getInformationChildFollowListener())) {
            ViewDataUtils.getInstance().getInformationChildFollowListener().onRefreshView();
        }
    }
}
