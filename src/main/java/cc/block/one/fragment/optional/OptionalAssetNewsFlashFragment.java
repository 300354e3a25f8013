/*
 * Shows a paged list of news flashes for the logged-in user's portfolio, with pull-to-refresh for
 * page 0 and load-more for later pages. Each request from initInternet is tagged with a generation
 * number, and only responses still current under isCurrentRequest reach the shared handler. That
 * handler turns the returned items into rows, putting a date header row between items from
 * different days, and then either replaces or extends the adapter's list. page, isRefresh and the
 * two generation counters are state shared by the listeners, the handler and onDestroyView, which
 * invalidates all requests still in flight.
 */
package cc.block.one.fragment.optional;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalAssetNewsFlashFragment extends BaseFragment implements ViewRefreshInterface {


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
     * Handles list responses and failures. It reads isRefresh to choose between replacing and
     * appending, so each forwarded call first restores the mode its own request was sent with.
     */
    private SubscriberOnNextListener getOptionalNewsFlashOnNext;
    StatusViewManager statusViewManager;

    //页数默认值
    int page = 0;
    //每页显示条数默认值
    String size = "20";

    /**
     * True when the request or response in hand replaces the list from page 0, false for a
     * load-more that appends. The listeners set it before calling initInternet.
     */
    boolean isRefresh = true;

    // Numbers each request; a response is dropped once a later refresh (or, for a refresh, any
    // later request) has been made, or once the view is destroyed.
    int requestGeneration = 0;
    /**
     * Generation of the latest refresh. A load-more response whose generation is at or below it
     * was sent before that refresh and is dropped.
     */
    int lastRefreshGeneration = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_newsflashlist, container, false);
        // Binding must come first: StatusViewManager needs rlWhole, initView needs the list views,
        // and the first response casts the adapter that initView installs.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlWhole);
        // initOnNext must run before initInternet because the request's subscriber forwards into
        // getOptionalNewsFlashOnNext.
        initOnNext();
        initView();
        initInternet();
        return view;
    }

    /**
     * 请求网络
     */
    public void initInternet() {
        // With no login, no request is sent and page and isRefresh keep whatever values the caller
        // set.
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
            return;
        } else {
            statusViewManager.hideNeedLoginView();
        }
        // Captures the mode now, because a later pull or scroll can change isRefresh before this
        // response arrives.
        final boolean requestRefresh = isRefresh;
        // Pre-increment gives the first request generation 1, which is above the initial
        // lastRefreshGeneration of 0.
        final int generation = ++requestGeneration;
        if (requestRefresh) {
            lastRefreshGeneration = generation;
        }
        BlockccSubscriber subscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<NewsFlashListData>>() {
            @Override
            public void onNext(HttpResponse<NewsFlashListData> response) {
                if (isCurrentRequest(generation, requestRefresh)) {
                    isRefresh = requestRefresh;
                    getOptionalNewsFlashOnNext.onNext(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isCurrentRequest(generation, requestRefresh)) {
                    isRefresh = requestRefresh;
                    getOptionalNewsFlashOnNext.onError(e);
                }
            }
        });
        // page is sent as a decimal string, so page 2 becomes "2", and the page size is fixed at
        // "20".
        HttpMethodsBlockCC.getInstance().getOptionalNewsFlash(subscriber, page + "", size, UserLoginData.getInstance().getToken(), "portfolioCoins");
    }

    private boolean isCurrentRequest(int generation, boolean requestRefresh) {
        // Example: a refresh gets generation 1 (last refresh 1), then two load-mores get 2 and 3.
        // Response 2 passes because 2 > 1. If a refresh with generation 4 is then sent, response 3
        // fails because 3 > 4 is false, and refresh 1 fails because 1 != 4.
        return requestRefresh ? generation == requestGeneration : generation > lastRefreshGeneration;
    }

    private void initOnNext() {
        getOptionalNewsFlashOnNext = new SubscriberOnNextListener<HttpResponse<NewsFlashListData>>() {


            @Override
            public void onNext(HttpResponse<NewsFlashListData> newsFlashListDataHttpResponse) {
                // A null body or null list counts as no data. A refresh empties the list and the
                // date header and shows the no-data view. A load-more only stops its footer, and
                // page keeps its incremented value.
                if (Utils.isNull(newsFlashListDataHttpResponse.getData()) || Utils.isNull(newsFlashListDataHttpResponse.getData().getList())) {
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
                // dataLast is local, so day headers are only compared within one response; the
                // first row of an appended page never gets a header, even if its day differs from
                // the last row already shown.
                NewsFlashListContentData dataLast = null;
                List<NewsFlashListContentData> list = new ArrayList<>();
                for (NewsFlashListData.ListBean bean : newsFlashListDataHttpResponse.getData().getList()) {
                    NewsFlashListContentData data = format(bean);
                    if (!Utils.isNull(dataLast)) {
                        // Example: items pushed Mon, Mon, Tue give rows [item, item, header(Tue),
                        // item]. The first day gets no header row because tvNewstime shows it.
                        if (!TimeUtils.isSameDay(dataLast.getPushtime(), data.getPushtime())) {
                            NewsFlashListContentData typeDate = new NewsFlashListContentData();
                            typeDate.setType(0);
                            typeDate.setTitle(TimeUtils.getDateAndWeek(data.getPushtime()));
                            list.add(typeDate);
                        }
                    }
                    list.add(data);
                    dataLast = data;
                }


                if (isRefresh) {
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).clearData();
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(list);
                    smartRefreshLayout.finishRefresh();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    try {
                        // The first row is always an item, never a header. An empty list makes
                        // get(0) throw, and the catch then blanks the text.
                        tvNewstime.setText(TimeUtils.getDateAndWeek(list.get(0).getPushtime()));
                    } catch (Exception e) {
                        tvNewstime.setText("");
                    }
                } else {
                    ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(list);
                    // Start index is the list size after addData minus the rows just added, e.g.
                    // 40 - 20 = 20 for rows 20 to 39, which animates only the new rows.
                    recyclerView.getAdapter().notifyItemRangeInserted(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().size() - list.size(), list.size());
                    smartRefreshLayout.finishLoadMore();
                }

                statusViewManager.hideView();

            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    // Passing false ends the spinner in its failed state; the list already shown
                    // is kept.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    // Rolls the page back so the next load-more asks for the same page again, e.g.
                    // page 3 fails, page drops to 2, and the next load-more goes back to 3.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    /**
     * Sets only the mode; nothing is fetched until initInternet is next called.
     */
    public void resetRefreshData() {
        isRefresh = true;
        page = 0;
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // 指定 RecyclerView 的布局方式为线性布局
        NewsFlashListAdapter adapter = new NewsFlashListAdapter(getActivity());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        smartRefreshLayout.setEnablePureScrollMode(false);

        smartRefreshLayout.setEnableNestedScroll(true);

        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);

        smartRefreshLayout.setEnableOverScrollDrag(false);

        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The delay ends the spinner after 8000 ms even if no response ever reaches the
                // handler, such as when not logged in or when the response is dropped as stale.
                refreshlayout.finishRefresh(8000);
                page = 0;
                isRefresh = true;
                initInternet();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same timeout for load-more, only 800 ms.
                refreshlayout.finishLoadMore(800);
                page++;
                isRefresh = false;
                initInternet();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The date label follows the first visible row while a scroll is in progress; it
                // is not updated when the list stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            // A negative position means no row is visible, for example an empty
                            // list.
                            if (firstVisibleItem < 0) return;
                            // Any exception here, such as from a header row, which format never
                            // gives a push time, is ignored and the label keeps its previous text.
                            NewsFlashListContentData data = ((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().get(firstVisibleItem);
                            tvNewstime.setText(TimeUtils.getDateAndWeek(data.getPushtime()));
                        }
                    }catch (Exception e){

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
     * Turns one API item into a type-1 list row, as opposed to the type-0 date headers; it must
     * run while the fragment is attached because it reads resources and the context.
     */
    private NewsFlashListContentData format(NewsFlashListData.ListBean bean) {
        NewsFlashListContentData data = new NewsFlashListContentData();
        data.setType(1);
        data.setPushtime(bean.getDatetime());
        try {
            // datetime is parsed as a number for the hour/minute text; if it isn't numeric, the
            // trace is printed and the time is left unset while the raw pushtime is still kept.
            data.setTime(TimeUtils.timestampHMDate(Long.valueOf(bean.getDatetime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.setTitle(bean.getTitle());
        // Important items show both title and content in red_1; all others use the theme's
        // ItemTextMainColor attribute.
        if (bean.isImportance() == true) {
            data.setTitleColor(getResources().getColor(R.color.red_1));
            data.setContentColor(getResources().getColor(R.color.red_1));
        } else {
            data.setTitleColor(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor));
            data.setContentColor(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor));
        }
        data.setContent(bean.getContent());
//        首先判断article_description是否为空
//        如果不为空 显示  显示文字为 链接title
        if (Utils.isNull(bean.getArticle_description())) {
            data.setLlLinkVisibility(View.GONE);
        } else {
            data.setLlLinkVisibility(View.VISIBLE);
        }
        data.setLinkTitle(bean.getArticle_description());
        data.setLinkImageUrl(bean.getArticle_cover());
        data.setLinkUrl(bean.getHome_url());
        // With no images the row hides its picture and gets an empty URL rather than null.
        if (Utils.isNull(bean.getImages())) {
            data.setIvContentVisibility(View.GONE);
            data.setIvContentUrl("");
        } else {
            data.setIvContentVisibility(View.VISIBLE);
//            图片数组有多个图片 默认取images[0]作为图片
            data.setIvContentUrl(bean.getImages().get(0));
//            图片根据图片大小最大不超过230dp
            new GlideUtils().with(getContext()).load(data.getIvContentUrl()).into(new SimpleTarget<Drawable>() {


                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
//                    宽》高 取用设计给的宽度，显示宽
//                    高》宽 设置高230dp，显示高
                    int layoutParamsWidth;
                    int layoutParamsHeight;
                    // The longer side is capped at 230 dp and the other side is scaled to keep the
                    // aspect ratio. If 230 dp comes to 690 px, a 300x600 image becomes 345x690 and
                    // an 800x400 one becomes 690x345. A square image takes the else branch.
                    if (width < height) {
                        layoutParamsHeight = SystemUtils.dip2px(getContext(), 230);
                        layoutParamsWidth = (int) ((double) layoutParamsHeight * 1f / height * width);
                    } else {
                        layoutParamsWidth = SystemUtils.dip2px(getContext(), 230);
                        layoutParamsHeight = (int) ((double) layoutParamsWidth * 1f / width * height);
                    }

                    data.setLayoutParamsHeight(layoutParamsHeight);
                    data.setLayoutParamsWidth(layoutParamsWidth);


                }
            });

        }
        data.setFrom(bean.getSource());
        // The link to the source article is shown only when detail_url is present; the URL is
        // stored either way.
        if (Utils.isNull(bean.getDetail_url())) {
            data.setTvOriginalVisibility(View.GONE);
        } else {
            data.setTvOriginalVisibility(View.VISIBLE);
        }
        data.setOriginalUrl(bean.getDetail_url());

        data.set_id(bean.get_id());


        return data;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the login overlay is refreshed here; no data is requested, so a user who logs in
        // gets a list only after a refresh or an event.
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(this.getContext());
        } else {
            statusViewManager.hideNeedLoginView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.clearOnScrollListeners();
        // Raising both counters to one new value makes every request in flight fail
        // isCurrentRequest: refreshes fail because their generation is lower, and load-mores fail
        // because theirs is not above it. This way no late response touches views that unbind is
        // about to null.
        requestGeneration++;
        lastRefreshGeneration = requestGeneration;
        ButterKnife.unbind(this);
        // Matches the register call in onCreateView, so each created view has exactly one
        // subscription.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it ends in view changes. It reloads page 0 without showing
     * the pull-down spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalAsset(OptionalAssetMessageEvent optionalAssetMessageEvent) {
        page = 0;
        isRefresh = true;
        initInternet();
    }

    @Override
    public void refresh() {
        // Scrolls to the top first so the header is in view; autoRefresh then opens the header and
        // calls the OnRefreshListener above, which reloads page 0.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();

    }
}
