/*
 * Shows a paged list of news-flash search results, with pull-to-refresh and load-more, for a
 * keyword read from the fragment arguments under "str". onCreateView binds the views, reads the
 * keyword, builds the response callback and the list, then requests page 0. searchText replaces
 * the arguments and asks for page 0 again. Every request goes through
 * getSearchResultNewsFlashList, and the shared page and isRefresh fields tell the callback whether
 * to replace the adapter's rows or append to them. The callback turns each server item into a
 * display row through format, and inserts a dated header row wherever the day changes.
 */
package cc.block.one.fragment.search;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.youxun.NewsFlashListAdapter;
import cc.block.one.blockcc_interface.SearchTextInterface;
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
import java.util.List;

public class SearchAllNewsFlashFragment extends BaseFragment implements SearchTextInterface {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_newstime)
    TextView tvNewstime;
    /**
     * Handed to every BlockccSubscriber; initOnNext must set it before any request is made.
     */
    private SubscriberOnNextListener getNewsFlashListOnNext;
    StatusViewManager statusViewManager;
    /**
     * Read again from the arguments before every request.
     */
    private String keyword = "";//关键字
    /**
     * size and type go into each request as strings; size is the page length asked for.
     */
    private String size = "20";
    private String type = "6";
    /**
     * Zero-based page sent with each request; onLoadMore increments it before requesting.
     */
    private int page = 0;
    /**
     * True while the pending request is a refresh; it decides whether the callback replaces or
     * appends rows and which finish call it makes.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_newsflashlist, container, false);
        ButterKnife.bind(this, view);
        // StatusViewManager is given rlContent, which only exists after ButterKnife.bind, so
        // binding must come first.
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initData();
        initOnNext();
        initView();
        // The first request runs after initOnNext and initView, because the callback needs
        // getNewsFlashListOnNext and also casts the NewsFlashListAdapter that initView installs.
        getSearchResultNewsFlashList();
        return view;
    }

    private void initData() {
        // Without arguments, or without a "str" entry, the keyword stays "".
        if (!Utils.isNull(getArguments())) {
            keyword = getArguments().getString("str", "");
        }
    }

    private void initOnNext() {
        getNewsFlashListOnNext = new SubscriberOnNextListener<HttpResponse<NewsFlashListData>>() {
            @Override
            public void onNext(HttpResponse<NewsFlashListData> newsFlashListData) {
                // A response that arrives after onDestroyView finds the fields already nulled by
                // unbind and is dropped.
                if (recyclerView == null) {
                    return;
                }
                // Only a null data object or a null list takes the empty-result branch below.
                if (!Utils.isNull(newsFlashListData.getData()) && !Utils.isNull(newsFlashListData.getData().getList())) {
                    List<NewsFlashListContentData> list = new ArrayList<>();
                    NewsFlashListContentData temp = null;
                    // Rows as they stand before this response changes anything.
                    List<NewsFlashListContentData> shown = ((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList();
                    if (!isRefresh && !shown.isEmpty()) {
                        temp = shown.get(shown.size() - 1);
                    }

                    // A type 0 header row goes before any item whose day differs from the previous
                    // item's; on load-more the previous item is the last row already shown. The
                    // first item of a refresh gets none, because its day is shown in tvNewstime
                    // instead.
                    for (NewsFlashListData.ListBean data : newsFlashListData.getData().getList()) {
                        NewsFlashListContentData formatData = format(data);

                        if (!Utils.isNull(temp)) {
                            // If temp falls on one day and this item on the next, need is true,
                            // and a header titled with the new item's date and week goes in just
                            // before it.
                            boolean need = !TimeUtils.isSameDay(temp.getPushtime(), formatData.getPushtime());
                            if (need) {
                                NewsFlashListContentData tempi = new NewsFlashListContentData();
                                tempi.setType(0);
                                tempi.setTitle(TimeUtils.getDateAndWeek(formatData.getPushtime()));
                                list.add(tempi);
                            }
                        }

                        list.add(formatData);
                        // Only item rows become the comparison point, never the header just added.
                        temp = formatData;

                    }
                    // On refresh, row 0 is always an item and never a header, because temp starts
                    // null; that is why its pushtime can feed tvNewstime.
                    if (isRefresh) {//刷新
                        ((NewsFlashListAdapter) recyclerView.getAdapter()).clearData();
                        ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(list);
                        smartRefreshLayout.finishRefresh();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        tvNewstime.setText(TimeUtils.getDateAndWeek(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().get(0).getPushtime()));
                    } else {//加载更多
                        ((NewsFlashListAdapter) recyclerView.getAdapter()).addData(list);
                        // The insert starts at the old row count. With 20 rows shown and 21 new
                        // rows (one of them a header), the size becomes 41 and the range starts at
                        // 41 - 21 = 20.
                        recyclerView.getAdapter().notifyItemRangeInserted(((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().size() - list.size(), list.size());
                        smartRefreshLayout.finishLoadMore();
                    }

                    statusViewManager.hideView();

                } else {

                    // An empty refresh shows the no-search view, and an empty load-more shows the
                    // "no more data" toast.
                    if (isRefresh) {
                        statusViewManager.showNoSearchView(getContext());
                        smartRefreshLayout.finishRefresh();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                        smartRefreshLayout.finishLoadMore();
                    }

                }

                rlContent.invalidate();
            }

            @Override
            public void onError(Throwable e) {
                // Same post-unbind guard as onNext.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        NewsFlashListAdapter newsFlashListAdapter = new NewsFlashListAdapter(getActivity());
        recyclerView.setAdapter(newsFlashListAdapter);
        // Chinese comments here describe each SmartRefreshLayout setting: drag damping, rebound
        // time in ms, header and footer trigger heights, and which scroll and translation
        // behaviours are on.
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时，滚动列表显示新的内容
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The delayed finish closes the header after 8000 ms if no response has called
                // finishRefresh by then.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                getSearchResultNewsFlashList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same 8000 ms fallback for the footer.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page++;
                getSearchResultNewsFlashList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the list is dragged or settling, tvNewstime follows the date of the first
                // visible row.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个可见view的位置
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition gives -1 (NO_POSITION) when no row is
                        // visible.
                        if (firstItemPosition < 0) {
                            return;
                        }
                        // Any exception from reading the row or formatting its time is swallowed,
                        // and the previous text stays.
                        try {
                            NewsFlashListContentData data = ((NewsFlashListAdapter) recyclerView.getAdapter()).getDataList().get(firstItemPosition);
                            tvNewstime.setText(TimeUtils.getDateAndWeek(data.getPushtime()));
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

    /**
     * Makes the next request a refresh of page 0, as searchText does before it requests.
     */
    public void resetData(){
        isRefresh = true;
        page = 0;
    }
    /**
     * Builds a type 1 item row from one server item. It keeps the raw datetime as pushtime,
     * colours the title and content red for important items and in the theme's main text colour
     * otherwise, and shows the link, image, source and original-link parts only when their fields
     * are present.
     */
    private NewsFlashListContentData format(NewsFlashListData.ListBean data) {
        NewsFlashListContentData formatData = new NewsFlashListContentData();
        formatData.setType(1);
        formatData.setPushtime(data.getDatetime());
        try {
            // If datetime does not parse as a long, the stack trace is printed and time is left
            // unset, while the rest of the row is still filled.
            formatData.setTime(TimeUtils.timestampHMDate(Long.valueOf(data.getDatetime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        formatData.setTitle(data.getTitle());
        if (data.isImportance()) {
            formatData.setTitleColor(getResources().getColor(R.color.red_1));
            formatData.setContentColor(getResources().getColor(R.color.red_1));
        } else {
            formatData.setTitleColor(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
            formatData.setContentColor(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
        }
        formatData.setContent(data.getContent());
        if (Utils.isNull(data.getArticle_description())) {
            formatData.setLlLinkVisibility(View.GONE);
        } else {
            formatData.setLlLinkVisibility(View.VISIBLE);
        }
        formatData.setLinkTitle(data.getArticle_description());
        formatData.setLinkImageUrl(data.getArticle_cover());
        formatData.setLinkUrl(data.getHome_url());
        if (Utils.isNull(data.getImages())) {
            formatData.setIvContentVisibility(View.GONE);
            formatData.setIvContentUrl("");
        } else {
            formatData.setIvContentVisibility(View.VISIBLE);
            // Only the first image is used.
            formatData.setIvContentUrl(data.getImages().get(0));
            //设置图片属性宽高
            GlideUtils glideUtils = new GlideUtils();
            // Glide delivers the image later, so the row's layout size is filled in after format
            // returns, possibly after the row is already in the adapter.
            glideUtils.with(getContext()).load(formatData.getIvContentUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            //根据图片大小设置图片的显示格式
                            int imageWidth, imageHeight;
                            // The longer side becomes 230 dp and the other keeps the ratio. For an
                            // 800-tall, 400-wide image at 2 px per dp, height is 460 px and width
                            // is 460 / 800 * 400 = 230 px. Square images take the else branch.
                            if (resource.getIntrinsicWidth() < resource.getIntrinsicHeight()) {
                                imageHeight = SystemUtils.dip2px(getContext(), 230);
                                imageWidth = (int) (imageHeight * 1.0 / resource.getIntrinsicHeight() * resource.getIntrinsicWidth());
                            } else {
                                imageWidth = SystemUtils.dip2px(getContext(), 230);
                                imageHeight = (int) (imageWidth * 1.0 / resource.getIntrinsicWidth() * resource.getIntrinsicHeight());
                            }
                            formatData.setLayoutParamsHeight(imageHeight);
                            formatData.setLayoutParamsWidth(imageWidth);
                        }
                    });
        }
        if (Utils.isNull(data.getSource())) {
            formatData.setTvFromVisibility(View.GONE);
        } else {
            formatData.setTvFromVisibility(View.VISIBLE);
        }
        formatData.setFrom(data.getSource());
        if (Utils.isNull(data.getDetail_url())) {
            formatData.setTvOriginalVisibility(View.GONE);
        } else {
            formatData.setTvOriginalVisibility(View.VISIBLE);
        }
        formatData.setOriginalUrl(data.getDetail_url());
        formatData.set_id(data.get_id());
        return formatData;
    }


    /**
     * Fetches the current page for the current keyword and leaves the result to
     * getNewsFlashListOnNext.
     */
    public void getSearchResultNewsFlashList() {
        // Each request gets its own subscriber around the shared callback.
        BlockccSubscriber newsFlashListSubscriber = new BlockccSubscriber(getNewsFlashListOnNext);
        // The keyword is read again here, so arguments set by searchText take effect.
        if (!Utils.isNull(getArguments())) {
            keyword = getArguments().getString("str", "");
        }
        // When Utils.isNull(keyword) holds, nothing is sent and the callback never runs, so a
        // pending refresh or load-more closes only through its 8000 ms delayed finish.
        if (!Utils.isNull(keyword)) {
            // page and size go as strings; for example, page 2 sends "2".
            HttpMethodsBlockCC.getInstance().getSearchResultNewsFlashList(newsFlashListSubscriber, type, keyword, page + "", size);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the scroll listener added in initView before unbind nulls the fields it reads.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    @Override
    public void searchText(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("str", content);
        setArguments(bundle);
        resetData();
        getSearchResultNewsFlashList();
    }
}
