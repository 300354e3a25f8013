/*
 * Shows the logged-in user's followed projects as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, builds one response listener and sets up the list and refresh layout.
 * onResume then requests page 0. The fields isRefresh and page are shared by the refresh and
 * load-more listeners, onResume and the response callback: a refresh resets to page 0 and replaces
 * the list, while load-more requests the next page and appends to it. An empty first page swaps
 * the list for a "no track" group, whose button opens HomePageIEOActivity.
 */
package cc.block.one.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.homepage.HomePageIEOActivity;
import cc.block.one.adapter.mine.FavoriteProjectAdapter;
import cc.block.one.data.FavoriteProjectData;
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

//用户自选项目
public class FavoriteProjectActivity extends BaseActivity {

    /**
     * These fields are set by FavoriteProjectActivity$$ViewBinder during ButterKnife.bind in
     * onCreate and are null before that.
     */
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
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.iv_no_track)
    ImageView ivNoTrack;
    @Bind(R.id.tv_track_lable)
    TextView tvTrackLable;
    @Bind(R.id.tv_track)
    TextView tvTrack;
    @Bind(R.id.group_no_track)
    Group groupNoTrack;
    /**
     * Built once in ininOnNext and wrapped in a new BlockccSubscriber for every request, so it
     * must exist before getFavoriteProject is first called.
     */
    private SubscriberOnNextListener getFavoriteProjectOnNext;
    /**
     * True means the next response replaces the adapter's list, and false means it is appended. It
     * is set just before each request.
     */
    Boolean isRefresh = true;
    /**
     * size is the page length and page is a zero-based index, and both are sent to the server as
     * strings.
     */
    int size = 20;
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_favoriteproject);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        // The response listener has to be built before initView installs refresh listeners that
        // can start requests.
        ininOnNext();
        initView();

    }

    public void ininOnNext() {
        getFavoriteProjectOnNext = new SubscriberOnNextListener<HttpResponse<FavoriteProjectData>>() {
            @Override
            public void onNext(HttpResponse<FavoriteProjectData> listHttpResponse) {
                // A response with no data shows the empty state whichever mode is active.
                if (!Utils.isNull(listHttpResponse.getData())) {
                    if (!Utils.isNull(listHttpResponse.getData().getList())) {

                        //根据状态码设置项目状态的显示文字
                        for (FavoriteProjectData.ListBean listBean : listHttpResponse.getData().getList()) {
                            // Maps the server's status code to a label: codes 4 and 7 both show
                            // EndOfFundraising, and any other code leaves the display text
                            // unchanged.
                            switch (listBean.getStatus_admin()) {
                                case 1:
                                    listBean.setStatusDisplay(getResources().getString(R.string.Preheating));
                                    break;
                                case 2:
                                    listBean.setStatusDisplay(getResources().getString(R.string.Purchase));
                                    break;
                                case 3:
                                    listBean.setStatusDisplay(getResources().getString(R.string.Fundraising));
                                    break;
                                case 4:
                                    listBean.setStatusDisplay(getResources().getString(R.string.EndOfFundraising));
                                    break;
                                case 5:
                                    listBean.setStatusDisplay(getResources().getString(R.string.ToBeListed));
                                    break;
                                case 6:
                                    listBean.setStatusDisplay(getResources().getString(R.string.PublicListed));
                                    break;
                                case 7:
                                    listBean.setStatusDisplay(getResources().getString(R.string.EndOfFundraising));
                                    break;
                            }
                            // Every item is marked as stared, since this list holds only the
                            // user's favorites.
                            listBean.setStare(true);
                        }

                        if (isRefresh) {
                            // Ends the header animation early, before the 8-second fallback set in
                            // onRefresh.
                            smartRefreshLayout.finishRefresh();
                            ((FavoriteProjectAdapter) recyclerView.getAdapter()).getListData().clear();
                            ((FavoriteProjectAdapter) recyclerView.getAdapter()).getListData().addAll(listHttpResponse.getData().getList());
                            recyclerView.getAdapter().notifyDataSetChanged();
                            // A non-empty refresh hides the empty-state group again, in case an
                            // earlier empty result showed it.
                            groupNoTrack.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            ((FavoriteProjectAdapter) recyclerView.getAdapter()).getListData().addAll(listHttpResponse.getData().getList());
                            // The insert starts where the old list ended. With 20 items already
                            // shown and 20 received, the list holds 40, so the insert covers
                            // positions 40 - 20 = 20 through 39.
                            recyclerView.getAdapter().notifyItemRangeInserted(((FavoriteProjectAdapter) recyclerView.getAdapter()).getListData().size() - listHttpResponse.getData().getList().size()
                                    , listHttpResponse.getData().getList().size());

                        }

                    } else {
                        // A missing list is treated as no more results: on refresh the empty state
                        // is shown, while on load-more only the footer stops and page keeps its
                        // incremented value.
                        if (isRefresh) {
                            smartRefreshLayout.finishRefresh();
                            groupNoTrack.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }

                    }
                } else {
                    groupNoTrack.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh leaves the current list in place.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    // A failed load-more rolls page back so the next load-more asks for the same
                    // page again. For example, a failure on page 2 sets page to 1, and the next
                    // load-more requests 2.
                    page--;
                }
            }
        };

    }

    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the token as it is at creation time.
        recyclerView.setAdapter(new FavoriteProjectAdapter(this, UserLoginData.getInstance().getToken()));

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60f);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60f);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载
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
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the header to close after 8000 ms as a fallback. A response calls
                // finishRefresh sooner.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // A refresh always restarts from the first page.
                page = 0;

                getFavoriteProject();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // page is advanced before the request, and onError undoes this if the request
                // fails.
                page++;

                getFavoriteProject();

            }
        });

    }

    public void getFavoriteProject() {
        BlockccSubscriber track = new BlockccSubscriber<>(getFavoriteProjectOnNext);
        // Each call wraps the shared listener in a new subscriber, and page and size are converted
        // to strings for the request.
        HttpMethodsBlockCC.getInstance().getFavoriteProject(track, UserLoginData.getInstance().getToken(), page + "", size + "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, starting again from page 0 in refresh mode so the
        // list is replaced rather than appended to.
        isRefresh = true;
        // Reset here as well, because a return to the screen should not continue from the last
        // loaded page.
        page = 0;
        getFavoriteProject();
    }

    @OnClick({R.id.iv_back, R.id.tv_track})
    public void onViewClicked(View view) {
        // Both ids reach this method through the click listeners that the ViewBinder attaches.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_track:
                Intent intent = new Intent(this, HomePageIEOActivity.class);
                // Opens HomePageIEOActivity with extra Current set to 1 and does not finish this
                // activity, so coming back runs onResume and reloads the list.
                intent.putExtra("Current", 1);
                startActivity(intent);
                break;
        }
    }
}
