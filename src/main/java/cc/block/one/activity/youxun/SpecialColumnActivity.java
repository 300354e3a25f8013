/*
 * Shows one column's detail header above a paged list of its articles, with pull-to-refresh and
 * load-more. onCreate binds the views, builds the adapter, reads the column id and creates both
 * response listeners. Only then does it send the detail request and the first list page, because
 * each request's subscriber is built from a listener field. Refresh and load-more both resend both
 * requests and share the isRefresh flag and page counter, which the list listener reads to decide
 * whether a response replaces or extends the rows. Every later step fetches the adapter back from
 * the RecyclerView rather than holding it in a field.
 */
package cc.block.one.activity.youxun;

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
import cc.block.one.adapter.youxun.SpecialColumnAdapter;
import cc.block.one.data.SpecialColumnListData;
import cc.block.one.data.UserLoginData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.data.YouXunRecommendContentListData;
import cc.block.one.entity.DAppDetailInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SpecialColumnActivity extends BaseActivity {


    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Assigned in initResponseOnNext and null until then, so no request may be sent earlier.
     */
    private SubscriberOnNextListener getDAppDetailInfoOnNext;
    DAppDetailInfo dAppDetailInfo = null;
    private SubscriberOnNextListener getSpecialColumnListOnNext;
    /**
     * True for the first load and for pull-to-refresh, false after load-more. The list listener
     * reads it when a response arrives, not when the request was sent.
     */
    Boolean isRefresh = true;
    /**
     * Page index sent with each list request: reset to 0 on refresh, raised by one on load-more,
     * and lowered again if that load-more fails.
     */
    int page = 0;
    String size = "10";
    /**
     * Column id sent with both requests. It is taken from the intent's "_id" extra only when
     * Utils.isNull returns false for it; otherwise it stays empty.
     */
    String _id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_specialcolumn);
        ButterKnife.bind(this);
        // Adds the status bar height as top margin to llTop so the title bar sits below the status
        // bar. llTop is only set by the bind above, so this must follow it.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
        initData();
        initResponseOnNext();
        getDAppDetailInfo();
        getSpecialColumnList();
    }

    private void getSpecialColumnList() {
        BlockccSubscriber<HttpResponse<SpecialColumnListData>> subscriber = new BlockccSubscriber(getSpecialColumnListOnNext);
        // page goes out as text, so the second load-more sends "2" together with size "10".
        HttpMethodsBlockCC.getInstance().getSpecialColumnList(subscriber, _id, page+"", size);
    }

    private void initData() {
        if (!Utils.isNull(getIntent().getStringExtra("_id"))) {
            _id = getIntent().getStringExtra("_id");
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The adapter exists because initView ran in onCreate. The token is re-read here so that a
        // token changed while this screen was paused reaches the adapter.
        SpecialColumnAdapter  specialColumnAdapter = (SpecialColumnAdapter) recyclerView.getAdapter();
        specialColumnAdapter.setToken(UserLoginData.getInstance().getToken());
    }
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        List<YouXunRecommendContentAdapterData> listData = new ArrayList<>();
        SpecialColumnAdapter specialColumnAdapter = new SpecialColumnAdapter(this);
        specialColumnAdapter.setToken(UserLoginData.getInstance().getToken());
        recyclerView.setAdapter(specialColumnAdapter);
        // Content follows the finger at half the drag distance and springs back over 300 ms;
        // header and footer are 60 dp tall.
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // Load-more can trigger even when the rows do not fill the screen, so a short first page
        // can still be extended.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Schedules the header to close after 8 seconds, set before the requests go out; a
                // successful list response closes it at once.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Reset before the call, because getSpecialColumnList reads page when it builds
                // the request.
                page = 0;
                getDAppDetailInfo();
                getSpecialColumnList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page++;
                getDAppDetailInfo();
                getSpecialColumnList();
            }
        });
    }

    /**
     * Neither onError closes the header or footer. After a failed request the list stays
     * unchanged (a failed load-more steps the page back) and the header or footer closes only
     * through the 8-second fallback.
     */
    private void initResponseOnNext()
    {
        getDAppDetailInfoOnNext = new SubscriberOnNextListener<HttpResponse<DAppDetailInfo>>() {
            @Override
            public void onNext(HttpResponse<DAppDetailInfo> dappDetailInfoHttpResponse) {
                dAppDetailInfo = dappDetailInfoHttpResponse.getData();
                // The follow state comes from BlockccAuthorDao's lookup by the detail's id, not
                // from the response.
                boolean haveAuthor = BlockccAuthorDao.getInstance().haveAuthor(dAppDetailInfo.get_id());
                dAppDetailInfo.setFollow(haveAuthor);

                SpecialColumnAdapter specialColumnAdapter = (SpecialColumnAdapter) recyclerView.getAdapter();
                // notifyItemChanged(0) redraws only the first position, so the header data must be
                // what the adapter shows there.
                specialColumnAdapter.setTopData(dAppDetailInfo);
                specialColumnAdapter.notifyItemChanged(0);
                tvTitle.setText(dAppDetailInfo.getName());
            }
            @Override
            public void onError(Throwable e) {

            }
        };
        getSpecialColumnListOnNext = new SubscriberOnNextListener<HttpResponse<SpecialColumnListData>>() {
            @Override
            public void onNext(HttpResponse<SpecialColumnListData> specialColumnListDataHttpResponse) {
                List<YouXunRecommendContentAdapterData> listData = new ArrayList<>();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

                SpecialColumnListData data = specialColumnListDataHttpResponse.getData();
                // Each list entry becomes one adapter row: title, home_url as cover, author name
                // or an empty string, a formatted time and the image list.
                for (SpecialColumnListData.ListBean specialColumnListBean : data.getList()) {
                    YouXunRecommendContentAdapterData youXunRecommendContentAdapterData = new YouXunRecommendContentAdapterData();
                    YouXunRecommendContentListData youXunRecommendContentListData = new YouXunRecommendContentListData();
                    youXunRecommendContentListData.setTitle(specialColumnListBean.getTitle());
                    youXunRecommendContentListData.setCover_url(specialColumnListBean.getHome_url());
                    youXunRecommendContentAdapterData.setData(youXunRecommendContentListData);
                    if (!Utils.isNull(specialColumnListBean.getAuthor_name())) {
                        youXunRecommendContentAdapterData.setTvSubHead(specialColumnListBean.getAuthor_name());
                    } else {
                        youXunRecommendContentAdapterData.setTvSubHead("");
                    }
                    try {
                        // A datetime that TimeUtils cannot parse leaves the time blank instead of
                        // dropping the row.
                        youXunRecommendContentAdapterData.setTvTime(TimeUtils.dateFormatSevenDay(specialColumnListBean.getDatetime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        youXunRecommendContentAdapterData.setTvTime("");
                    }
                    youXunRecommendContentAdapterData.setImageUrl(specialColumnListBean.getImages());
                    // Row type is 0 when the entry has at least one image and 2 when the image
                    // list is empty; three images give 0, none give 2.
                    if (youXunRecommendContentAdapterData.getImageUrl().size() != 0) {
                        youXunRecommendContentAdapterData.setType(0);
                    } else {
                        youXunRecommendContentAdapterData.setType(2);
                    }
                    listData.add(youXunRecommendContentAdapterData);
                }

                // A refresh replaces all rows and redraws everything; a load-more appends and
                // reports only the inserted range.
                if (isRefresh) {
                    ((SpecialColumnAdapter) recyclerView.getAdapter()).getListdata().clear();
                    ((SpecialColumnAdapter) recyclerView.getAdapter()).getListdata().addAll(listData);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Closes the header now instead of waiting for the 8-second close set when the
                    // refresh began.
                    smartRefreshLayout.finishRefresh();

                } else {
                    ((SpecialColumnAdapter) recyclerView.getAdapter()).getListdata().addAll(listData);
                    // The inserted range is the last listData.size() positions. With 31 items
                    // after appending 10, positions 21 to 30 are reported.
                    recyclerView.getAdapter().notifyItemRangeInserted(((SpecialColumnAdapter) recyclerView.getAdapter()).getItemCount() - listData.size(), listData.size());
                    smartRefreshLayout.finishLoadMore();

                }

            }
            @Override
            public void onError(Throwable e) {
                // Example: a load-more moved page from 2 to 3, and the failure returns it to 2, so
                // the next load-more asks for 3 again. A failed refresh keeps page at 0.
                if (!isRefresh) page--;
            }
        };

    }

    /**
     * Requests the column detail for _id with the current login token; progress display is turned
     * off for this subscriber.
     */
    public void getDAppDetailInfo()
    {
        ProgressSubscriber<DAppDetailInfo> subscriber = new ProgressSubscriber(getDAppDetailInfoOnNext,this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getDAppDetailInfo(subscriber, UserLoginData.getInstance().getToken(), _id);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When a follow listener is registered, it is told to refresh its view as this screen
        // closes.
        if (!Utils.isNull( ViewDataUtils.getInstance().getInformationChildFollowListener())) {
            ViewDataUtils.getInstance().getInformationChildFollowListener().onRefreshView();
        }
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        // Back closes the screen. Both icons reach this method through the binder's debounced
        // listeners.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                break;
            default:
                break;
        }
    }
}
