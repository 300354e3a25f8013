/*
 * Shows a paged, pull-to-refresh list of news-flash items for one column, split into days by
 * header rows. onCreateView binds the views, configures the list and refresh layout, builds the
 * shared response listener, reads the arguments and sends the first request. The refresh and
 * load-more handlers set isRefresh, lastData and timestamp before calling getNewsFlashList. The
 * listener reads those same fields to decide whether to replace or append rows and where to put
 * day headers. Each response item becomes a row through format, and pending requests are kept in
 * subscriptions until the view is destroyed.
 */
package cc.block.one.fragment.youxun;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class NewsFlashListFragment extends BaseFragment implements ViewRefreshInterface {
    public static final int     REQUESTCODE = 0;
    @Bind(R.id.rl_content)
    RelativeLayout              rlContent;
    @Bind(R.id.tv_newstime)
    TextView                    tvNewstime;
    @Bind(R.id.recycler_view)
    RecyclerView                recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout          smartRefreshLayout;
    NewsFlashListAdapter        adapter;
    Context                     mContext;
    Calendar                    calendarShow;
    List<NewsFlashListContentData> requestData = new ArrayList<>();
    /**
     * True means the next response replaces the whole list, false means it is appended; each
     * handler sets it just before it sends a request.
     */
    boolean                     isRefresh = true;
    String column = "";
    String importance = "";
    String type = "alert";
    String size = "10";
    int page = 0;
    String all = "false";
    /**
     * Push time of the last data row handled, kept across pages so that a day header still appears
     * when a new day starts exactly at a page boundary; empty means the next row gets no header.
     */
    String lastData = "";
    /**
     * Cursor sent with every request: the first request uses the full millisecond value from here,
     * refresh resets it to the first ten digits of the current time, and load-more sets it to the
     * first ten characters of the last row's push time.
     */
    String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
    /**
     * One listener is shared by every request; it must exist before getNewsFlashList wraps it in a
     * subscriber.
     */
    private SubscriberOnNextListener getNewsFlashListOnNext;
    StatusViewManager statusViewManager;
    /**
     * The pending news requests; unsubscribed when the view goes, so a late answer finds no unbound
     * views.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.app_fragment_newsflashlist, container, false);
        ButterKnife.bind(this, rootView);
        // The order matters: initView needs the views bound on the line above, and initOnNext and
        // initData must run before getNewsFlashList, which wraps the listener and sends column,
        // importance and all.
        initView();
        initOnNext();
        initData();
        statusViewManager = new StatusViewManager(inflater, rlContent);
        getNewsFlashList();
        return rootView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // These argument strings are sent unchanged with every request; importance and all default
        // to the string "false".
        column = bundle.getString("_id", "");
        importance = bundle.getString("importance", "false");
        all = bundle.getString("all", "false");
    }

    void initView() {
        try {
            // The banner starts with today's day; if formatting throws, it is left blank instead.
            tvNewstime.setText(TimeUtils.getDateAndWeek(String.valueOf(Calendar.getInstance().getTimeInMillis())));
        } catch (Exception e) {
            tvNewstime.setText("");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemViewCacheSize(20);
        List<NewsFlashListContentData> list = new ArrayList<>();
        adapter = new NewsFlashListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mContext = getContext();
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        // SimpleMultiPurposeListener 空实现的多功能监听器
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Caps the spinner at two seconds; onNext and onError close it sooner when the
                // answer arrives.
                smartRefreshLayout.finishRefresh(2000);
                isRefresh = true;
                Calendar calendar = Calendar.getInstance();
                lastData = "";
                timestamp = String.valueOf(calendar.getTimeInMillis());
                // A 13-digit millisecond value keeps its first ten digits, i.e. whole seconds, so
                // the first page starts from now.
                timestamp = timestamp.substring(0,10);
                getNewsFlashList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(2000);
                isRefresh = false;
                // With no rows there is no last push time to page from, so the footer is just
                // closed.
                if (Utils.isNull(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList())) {
                    smartRefreshLayout.finishLoadMore(800);
                } else {
                    // Each page built in onNext ends with a data row, never a header, so the last
                    // row carries a push time to use as the next cursor.
                    timestamp = ((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().get(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().size()-1).getPushtime();
                    timestamp = timestamp.substring(0,10);
                    getNewsFlashList();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The banner follows the first visible row only while the list is moving, not when
                // it comes to rest.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // 获取第一个可见view的位置
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                        int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition returns a negative value when no row is
                        // shown.
                        if (firstVisibleItemPosition < 0) {
                            return;
                        }
                        try {
                            // Header rows made in onNext get no push time, so formatting can fail;
                            // any exception just leaves the banner as it was.
                            tvNewstime.setText(TimeUtils.getDateAndWeek(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().get(firstVisibleItemPosition).getPushtime()));
                        } catch (Exception e) {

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

    void initOnNext() {
        getNewsFlashListOnNext = new SubscriberOnNextListener<HttpResponse<NewsFlashListData>>() {
            @Override
            public void onNext(HttpResponse<NewsFlashListData> newsFlashListDataHttpResponse) {
                // Both indicators are closed at once, whichever action sent the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                List<NewsFlashListContentData> data = new ArrayList<>();
                for (NewsFlashListData.ListBean listBean : newsFlashListDataHttpResponse.getData().getList()) {
                    NewsFlashListContentData bean = format(listBean);
                    // Example: if lastData is on day A and this row is on day B, a header row
                    // titled with day B goes in before the row; if lastData is empty (first row
                    // after a refresh or the first load), no header is added, since the banner
                    // shows that day.
                    if (!Utils.isNull(lastData) && !TimeUtils.isSameDay(lastData, bean.getPushtime())) {
                        NewsFlashListContentData bean1 = new NewsFlashListContentData();
                        // Type 0 marks a header row; format gives every news row type 1.
                        bean1.setType(0);
                        bean1.setTitle(TimeUtils.getDateAndWeek(bean.getPushtime()));
                        data.add(bean1);
                    }
                    lastData = bean.getPushtime();
                    data.add(bean);
                }
                // On refresh the whole list is replaced and the banner shows the first row's day
                // (an empty page leaves the banner as it was); on load-more the rows are appended.
                if (isRefresh) {
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).clearData();
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(data);
                    smartRefreshLayout.finishRefresh();
                    if (!Utils.isNull(data)) {
                        tvNewstime.setText(TimeUtils.getDateAndWeek(data.get(0).getPushtime()));
                    }
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(data);
                    // The inserted range starts at the new size minus the page size, e.g. 30 rows
                    // after adding 10 gives positions 20 to 29.
                    recyclerView.getAdapter().notifyItemRangeInserted(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().size() - data.size(), data.size());
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {

                // The list, lastData and timestamp are left as they were, so the next pull asks
                // for the same page again.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        };
    }

    private NewsFlashListContentData format(NewsFlashListData.ListBean listBean) {
        NewsFlashListContentData newsFlashListContentData = new NewsFlashListContentData();
        newsFlashListContentData.setType(1);
        newsFlashListContentData.setPushtime(listBean.getDatetime());
        try {
            // datetime is parsed as a long; if it is not numeric the time text stays unset and the
            // stack trace is printed, while the rest of the row is still filled.
            newsFlashListContentData.setTime(TimeUtils.timestampHMDate(Long.valueOf(listBean.getDatetime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        newsFlashListContentData.setTitle(listBean.getTitle());
        // Rows are drawn red only when the item is flagged important and this fragment's
        // importance argument is the string "false"; otherwise they use the theme's main item text
        // color.
        if (listBean.isImportance()&&importance.equals("false")) {
            newsFlashListContentData.setTitleColor(getResources().getColor(R.color.red_1));
            newsFlashListContentData.setContentColor(getResources().getColor(R.color.red_1));
        } else {
            newsFlashListContentData.setTitleColor(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
            newsFlashListContentData.setContentColor(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
        }
        newsFlashListContentData.setContent(listBean.getContent());
        // The link block is shown only when there is an article description.
        if (Utils.isNull(listBean.getArticle_description())) {
            newsFlashListContentData.setLlLinkVisibility(View.GONE);
        } else {
            newsFlashListContentData.setLlLinkVisibility(View.VISIBLE);
        }
        newsFlashListContentData.setLinkTitle(listBean.getArticle_description());
        newsFlashListContentData.setLinkImageUrl(listBean.getArticle_cover());
        newsFlashListContentData.setLinkUrl(listBean.getHome_url());
        // Only the first image is used; with no images the image view is hidden and its url set to
        // an empty string.
        if (Utils.isNull(listBean.getImages())) {
            newsFlashListContentData.setIvContentVisibility(View.GONE);
            newsFlashListContentData.setIvContentUrl("");
        } else {
            newsFlashListContentData.setIvContentVisibility(View.VISIBLE);
            newsFlashListContentData.setIvContentUrl(listBean.getImages().get(0));
            // The picture is loaded asynchronously, and its display size is written into the row
            // object when it arrives, after the row has been returned.
            new GlideUtils().with(getContext()).load(newsFlashListContentData.getIvContentUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int intrinsicWidth = resource.getIntrinsicWidth();
                    int intrinsicHeight = resource.getIntrinsicHeight();
                    int intrinsicWidth1 = 0;
                    int intrinsicHeight1 = 0;
                    // The longer side is set to 230 dp and the other side is scaled to keep the
                    // aspect ratio; e.g. a 400x800 image with 230 dp at 460 px becomes 230x460.
                    if (intrinsicWidth < intrinsicHeight) {//长图
                        intrinsicHeight1 = SystemUtils.dip2px(getContext(), 230);
                        intrinsicWidth1 = (int) (intrinsicHeight1 * 1.d / intrinsicHeight * intrinsicWidth);
                    } else {//宽图
                        intrinsicWidth1 = SystemUtils.dip2px(getContext(), 230);
                        intrinsicHeight1 = (int) (intrinsicWidth1 * 1.d / intrinsicWidth * intrinsicHeight);
                    }
                    newsFlashListContentData.setLayoutParamsHeight(intrinsicHeight1);
                    newsFlashListContentData.setLayoutParamsWidth(intrinsicWidth1);
                }
            });
        }
        // The source and original-link views are shown only when their values are non-empty.
        if (Utils.isNull(listBean.getSource())) {
            newsFlashListContentData.setTvFromVisibility(View.GONE);
        } else {
            newsFlashListContentData.setTvFromVisibility(View.VISIBLE);
        }
        newsFlashListContentData.setFrom(listBean.getSource());
        if (Utils.isNull(listBean.getDetail_url())) {
            newsFlashListContentData.setTvOriginalVisibility(View.GONE);
        } else {
            newsFlashListContentData.setTvOriginalVisibility(View.VISIBLE);
        }
        newsFlashListContentData.setOriginalUrl(listBean.getDetail_url());
        newsFlashListContentData.set_id(listBean.get_id());
        return newsFlashListContentData;
    }

    /**
     * 获取数据
     */
    private void getNewsFlashList() {
        // Adding the subscriber to subscriptions lets onDestroyView cancel a request that is still
        // pending.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getNewsFlashListOnNext);
        subscriptions.add(blockccSubscriber);
        HttpMethodsBlockCC.getInstance().getNewsFlashList(blockccSubscriber, column, importance, size, timestamp, all);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("NativeYouXunList", "onResume: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners and pending requests are dropped before ButterKnife.unbind nulls the views, so
        // no callback runs against unbound fields; clear keeps the composite usable if the view is
        // created again.
        recyclerView.clearOnScrollListeners();
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void refresh() {
        // Jumps to the top and starts a refresh as if the user had pulled, which runs the
        // onRefresh handler and reloads from now.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
