/*
 * Shows a paged, pull-to-refresh list of news flashes for the logged-in user, grouped under date
 * headers. onCreateView binds the views, builds the response listener, sets up the list and the
 * refresh layout, then requests page 0. The refresh and load-more listeners set page and isRefresh
 * and call initInternet, and the response reaches onNext. onNext turns each entry into a row with
 * format, inserts a header row at each change of day, and either replaces or appends to the
 * adapter's data. page and isRefresh are shared by all these callbacks, and the response handler
 * reads them when the response arrives, not when the request was sent.
 */
package cc.block.one.fragment.optional;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.youxun.NewsFlashListAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.NewsFlashListContentData;
import cc.block.one.data.NewsFlashListData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class OptionalCoinNewsFlashFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_newstime)
    TextView tvNewstime;
    @Bind(R.id.rl_newstime)
    RelativeLayout rlNewstime;
    @Bind(R.id.rl_whole)
    RelativeLayout rlWhole;
    /**
     * page is the zero-based page number sent with each request. size is the page length, kept as
     * a string because it is passed straight into the request.
     */
    int page = 0;
    String size = "20";

    StatusViewManager statusViewManager;
    /**
     * isRefresh tells the response and error handlers whether the pending request replaces the
     * list (true) or appends a page (false).
     */
    boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_newsflashlist, container, false);
        ButterKnife.bind(this, view);
        // The order of these calls matters. statusViewManager must exist or initInternet returns
        // without loading. initOnNext must set getOptionalNewsFlashOnNext before initInternet
        // hands it to a subscriber. initView must attach the adapter that onNext casts.
        statusViewManager = new StatusViewManager(getContext(), rlWhole);
        initOnNext();
        initView();
        initInternet();
        return view;
    }

    /**
     * Requests the current page with the login token. Nothing is sent when the user is logged out
     * or statusViewManager is not yet set; a pull-to-refresh then closes only through the delay
     * set in its listener.
     */
    public void initInternet() {
        if (!UserLoginData.getInstance().isLogin()) {
            return;
        }
        if (Utils.isNull(statusViewManager)) {
            return;
        }
        // Any earlier status view is hidden here. onNext shows the no-data view again if the
        // response has no list.
        statusViewManager.hideView();

        BlockccSubscriber<HttpResponse<NewsFlashListData>> subscriberBlock = new BlockccSubscriber(getOptionalNewsFlashOnNext);
        // page is sent as its decimal string, so page 2 goes out as "2".
        HttpMethodsBlockCC.getInstance().getOptionalNewsFlash(subscriberBlock, "" + page, size, UserLoginData.getInstance().getToken());
    }

    /**
     * Built once in initOnNext and reused for every request, so all responses go through the same
     * handler.
     */
    private SubscriberOnNextListener getOptionalNewsFlashOnNext;

    private void initOnNext() {
        getOptionalNewsFlashOnNext = new SubscriberOnNextListener<HttpResponse<NewsFlashListData>>() {
            @Override
            public void onNext(HttpResponse<NewsFlashListData> getORmessageResponseResponse) {
                // The response can arrive after onDestroyView has unbound the views. A null
                // recyclerView means there is nothing left to update.
                if (recyclerView == null) {
                    return;
                }
                // If a refresh returns no data body or no list, the list is emptied, the date
                // label is cleared and the no-data view is shown. On load-more it only closes the
                // footer and keeps the rows already shown.
                if (Utils.isNull(getORmessageResponseResponse.getData()) || Utils.isNull(getORmessageResponseResponse.getData().getList())) {
                    if (isRefresh) {
                        ((NewsFlashListAdapter) recyclerView.getAdapter()).clearData();
                        smartRefreshLayout.finishRefresh();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        tvNewstime.setText("");
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                List<NewsFlashListContentData> newsFlashListDataList = new ArrayList<>();
                NewsFlashListContentData lastNewsFlashListData = null;
                NewsFlashListContentData newsFlashListContentData = null;
                // Rows are built in response order. A type-0 header row, titled with the new
                // item's date, goes before any item whose day differs from the previous item's:
                // for items A1, A2 on day A and B1 on day B, the list becomes A1, A2, header(B),
                // B1. No header goes before the first item of a page, and a page is not compared
                // with the rows already in the adapter.
                for (NewsFlashListData.ListBean data : getORmessageResponseResponse.getData().getList()) {
                    newsFlashListContentData = format(data);
                    if (!Utils.isNull(lastNewsFlashListData) && !TimeUtils.isSameDay(lastNewsFlashListData.getPushtime(), newsFlashListContentData.getPushtime())) {
                        NewsFlashListContentData listContentData = new NewsFlashListContentData();
                        listContentData.setType(0);
                        String title = TimeUtils.getDateAndWeek(newsFlashListContentData.getPushtime());
                        listContentData.setTitle(title);
                        newsFlashListDataList.add(listContentData);
                    }
                    newsFlashListDataList.add(newsFlashListContentData);
                    lastNewsFlashListData = newsFlashListContentData;
                }
                // On refresh the data is replaced and the whole list is redrawn. The sticky date
                // label takes the first row's date; if the list is empty or that date cannot be
                // formatted, the label is cleared.
                if (isRefresh) {
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).clearData();
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(newsFlashListDataList);
                    smartRefreshLayout.finishRefresh();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    try {
                        tvNewstime.setText(TimeUtils.getDateAndWeek(newsFlashListDataList.get(0).getPushtime()));
                    } catch (Exception e) {
                        tvNewstime.setText("");
                    }
                } else {
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(newsFlashListDataList);
                    // Only the new tail is announced. With 40 rows already shown and 21 added, the
                    // adapter holds 61, so the range starts at 61 - 21 = 40 and covers 21 rows.
                    recyclerView.getAdapter().notifyItemRangeInserted(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().size() - newsFlashListDataList.size(), newsFlashListDataList.size());
                    smartRefreshLayout.finishLoadMore();
                }
                statusViewManager.hideView();
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh && page > 0) {
                    page--;
                }
                // The views may already be unbound when the error arrives. Otherwise the header or
                // footer is closed, with the failure flag passed to finishRefresh or
                // finishLoadMore.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
                if (!isRefresh) page--;
            }
        };
    }

    /**
     * Sets the next initInternet call to reload from page 0 and replace the list. It sends no
     * request itself.
     */
    public void resetRefreshData() {
        isRefresh = true;
        page = 0;
    }

    private void initView() {
        // This is the NewsFlashListAdapter that onNext and the scroll listener later cast
        // recyclerView's adapter to.
        NewsFlashListAdapter newsFlashListAdapter = new NewsFlashListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(newsFlashListAdapter);

        smartRefreshLayout.setEnableRefresh(true);//开启刷新
        smartRefreshLayout.setEnableLoadMore(true);//开启加载
        smartRefreshLayout.setEnablePureScrollMode(false);//开启纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动（NestedScrolling）
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        // Pull-to-refresh schedules the header to close after 8000 ms even if no response comes,
        // then resets to page 0 and reloads. onNext or onError closes it sooner.
        smartRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            refreshlayout.finishRefresh(8000);
            page = 0;
            isRefresh = true;
            initInternet();
        });
        // Load-more schedules the footer to close after 800 ms, moves to the next page and
        // requests it for appending.
        smartRefreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            refreshlayout.finishLoadMore(800);
            page++;
            isRefresh = false;
            initInternet();
        });

        // On each change to a non-idle scroll state, the date label is set from the first visible
        // row's push time. Position -1 (no visible row) is skipped. If reading or formatting that
        // row's time throws, the label keeps its previous text.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager; //获取第一个可见的ItemPosition
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition < 0) {
                            return;
                        }
                        try {
                            tvNewstime.setText(TimeUtils.getDateAndWeek(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().get(firstVisibleItemPosition).getPushtime()));
                        } catch (Exception e) {
                            return;
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Converts one list entry into a type-1 row. It copies the push time and its formatted time
     * text, and the title and content, coloured red for important entries and with the theme's
     * main text colour otherwise. The link and original-source views are visible only when their
     * text is present, and the first image is used if there is one.
     */
    private NewsFlashListContentData format(NewsFlashListData.ListBean data) {
        NewsFlashListContentData newsFlashListData = new NewsFlashListContentData();
        newsFlashListData.setType(1);
        newsFlashListData.setPushtime(data.getDatetime());
        try {
            // If the datetime string is not a number, Long.valueOf throws and the row gets no
            // formatted time. The raw pushtime is already set above.
            newsFlashListData.setTime(TimeUtils.timestampHMDate(Long.valueOf(data.getDatetime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        newsFlashListData.setTitle(data.getTitle());
        if (data.isImportance()) {
            newsFlashListData.setTitleColor(getResources().getColor(R.color.red_1));
            newsFlashListData.setContentColor(getResources().getColor(R.color.red_1));
        } else {
            newsFlashListData.setTitleColor(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
            newsFlashListData.setContentColor(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
        }
        newsFlashListData.setContent(data.getContent());
        if (Utils.isNull(data.getArticle_description())) {
            newsFlashListData.setLlLinkVisibility(View.GONE);
        } else {
            newsFlashListData.setLlLinkVisibility(View.VISIBLE);
        }
        newsFlashListData.setLinkTitle(data.getArticle_description());
        newsFlashListData.setLinkImageUrl(data.getArticle_cover());
        newsFlashListData.setLinkUrl(data.getHome_url());
        if (Utils.isNull(data.getImages())) {
            newsFlashListData.setIvContentVisibility(View.GONE);
            newsFlashListData.setIvContentUrl("");
        } else {
            newsFlashListData.setIvContentVisibility(View.VISIBLE);
            newsFlashListData.setIvContentUrl((String) data.getImages().get(0));
            // The image is loaded only to measure it. Its display size is written to the row when
            // loading finishes, which can be after format has returned and the row is in the list.
            // The longer side becomes the dip2px value for 230 and the shorter side keeps the
            // ratio. If that value is 690, a 400-by-800 image becomes 345 by 690, an 800-by-400
            // one becomes 690 by 345, and a square one becomes 690 by 690 through the else branch.
            new GlideUtils().with(getContext())
                    .load(newsFlashListData.getIvContentUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            int layoutParamsWidth = 0;
                            int layoutParamsHeight = 0;
                            if (intrinsicWidth < intrinsicHeight) {
                                layoutParamsWidth = (int) (SystemUtils.dip2px(getContext(), 230) * 1.0 / intrinsicHeight * intrinsicWidth);
                                layoutParamsHeight = SystemUtils.dip2px(getContext(), 230);
                            } else {
                                layoutParamsWidth = SystemUtils.dip2px(getContext(), 230);
                                layoutParamsHeight = (int) (SystemUtils.dip2px(getContext(), 230) * 1.0 / intrinsicWidth * intrinsicHeight);
                            }
                            newsFlashListData.setLayoutParamsHeight(layoutParamsHeight);
                            newsFlashListData.setLayoutParamsWidth(layoutParamsWidth);
                        }
                    });
        }
        newsFlashListData.setFrom(data.getSource());
        if (Utils.isNull(data.getDetail_url())) {
            newsFlashListData.setTvOriginalVisibility(View.GONE);
        } else {
            newsFlashListData.setTvOriginalVisibility(View.VISIBLE);
        }
        newsFlashListData.setOriginalUrl(data.getDetail_url());
        newsFlashListData.set_id(data.get_id());
        return newsFlashListData;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
        } else {
            statusViewManager.hideNeedLoginView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll listener writes to tvNewstime, so it is removed before unbind sets that field
        // to null.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    @Override
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
