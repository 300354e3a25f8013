/*
 * Shows a paged feed of coin project tracking posts, turning each server item into a
 * TwitterData.ListBean so the TwitterAdapter can render it. onCreateView binds the views, builds
 * the response handler, configures the list and SmartRefreshLayout, and then initInternet requests
 * page 0. The refresh and load-more listeners set isRefresh and page just before each request, and
 * the asynchronous handler reads them to choose between replacing and appending. For each item the
 * handler builds colored text with tappable links that open WebNoHeadActivity. It also picks one
 * of two item types by image count.
 */
package cc.block.one.fragment.coinproject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.data.CoinProjectTrackData;
import cc.block.one.data.TwitterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecycleViewDivider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CoinProjectTrackAllFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read by the handler when the response arrives: true replaces all rows and ends the header,
     * false appends and ends the footer.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page index sent with each request. onLoadMore increments it, and a failed
     * load-more decrements it, but never below 0.
     */
    int page = 0;
    int size = 20;
    /**
     * Created in initOnNext and wrapped in a fresh BlockccSubscriber for each request.
     */
    private SubscriberOnNextListener getCoinProjectTrackOnNext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_coinproject_trackall, container, false);
        ButterKnife.bind(this, view);
        // The handler must exist before initInternet sends a request, and initView must install
        // the TwitterAdapter that the handler casts.
        initOnNext();
        initView();
        initInternet();
        return view;
    }

    /**
     * Startup, pull-to-refresh and load-more all request through this method; it logs the current
     * time in milliseconds under the tag time1.
     */
    public void initInternet() {
        getCoinProjectAllTrack();
        Log.e("time1", Calendar.getInstance().getTimeInMillis() + "");
    }

    public void initOnNext() {
        getCoinProjectTrackOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectTrackData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectTrackData> coinProjectTrackDataHttpResponse) {
                // Both views are checked because either can be null once onDestroyView has unbound
                // them before the response arrives.
                if (recyclerView == null || smartRefreshLayout == null) {
                    return;
                }
                // An empty response returns without calling finishRefresh or finishLoadMore, so
                // the indicator stays open until the 8000 ms delay set in the listener ends it.
                if (Utils.isNull(coinProjectTrackDataHttpResponse.getData()) || Utils.isNull(coinProjectTrackDataHttpResponse.getData().getList())) {
                    return;
                }
                List<TwitterData.ListBean> list = new ArrayList<>();
                for (CoinProjectTrackData.ListBean listBean : coinProjectTrackDataHttpResponse.getData().getList()) {
                    TwitterData.ListBean twitterData = new TwitterData.ListBean();
                    // Copies the track item's fields into the feed bean that the TwitterAdapter
                    // expects.
                    twitterData.translate(listBean);
                    // Items without raw text are dropped, so a page can add fewer than size rows.
                    if (Utils.isNull(twitterData.getRawText())) {
                        continue;
                    }
                    SpannableString spannableString = new SpannableString(twitterData.getRawText());
                    ForegroundColorSpan span = new ForegroundColorSpan(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
                    // Colors the whole text with the theme's main text color before link spans are
                    // laid over parts of it.
                    spannableString.setSpan(span, 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    if (!Utils.isNull(twitterData.getUrls())) {
                        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                        spannableString.setSpan(span, 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Only the first occurrence of each URL in the raw text becomes a link.
                        // URLs that do not appear in the raw text are skipped.
                        for (String url : twitterData.getUrls()) {
                            int start = twitterData.getRawText().indexOf(url);
                            if (start < 0) {
                                continue;
                            }
                            // Tapping the span opens WebNoHeadActivity and passes the link under
                            // the extra key "url".
                            spannableString.setSpan(new ClickableSpan() {
                                                        @Override
                                                        public void onClick(@NonNull View widget) {
                                                            Intent intent = new Intent(getContext(), WebNoHeadActivity.class);
                                                            intent.putExtra("url", url);
                                                            startActivity(intent);
                                                            Log.d("ClickableSpan", "onClick: ");
                                                        }

                                                        @Override
                                                        public void updateDrawState(TextPaint ds) {
                                                            // Keeps the base link styling, then sets the blue_4
                                                            // color and turns off the underline.
                                                            super.updateDrawState(ds);
                                                            ds.setColor(getResources().getColor(R.color.blue_4));
                                                            ds.setUnderlineText(false);
                                                        }
                                                    }
                                    , start
                                    , start + url.length()
                                    , SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                            );
                        }
                    }
                    // The adapter displays this styled text rather than the raw string.
                    twitterData.setSpanContent(spannableString);
                    // More than one image selects item type 1; none, null or a single image
                    // selects type 0. For example, 3 images gives 1 and 1 image gives 0.
                    if (!Utils.isNull(twitterData.getImages()) && twitterData.getImages().size() > 1) {
                        twitterData.setItemType(1);
                    } else {
                        twitterData.setItemType(0);
                    }

                    list.add(twitterData);
                }
                if (isRefresh) {
                    ((TwitterAdapter) recyclerView.getAdapter()).getDataList().clear();
                    ((TwitterAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                    // A refresh replaces every row, so the whole dataset is reported as changed
                    // before the header closes.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                } else {
                    ((TwitterAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                    // The start position is the count after addAll minus the new rows. For
                    // example, 20 existing rows plus 15 new gives 35, so 15 inserts are announced
                    // at position 20.
                    recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - list.size(), list.size());
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so that a retry asks for the same page; the page
                // > 0 check keeps page from going negative.
                if (!isRefresh && page > 0) {
                    page--;
                }
                // The page rollback above still runs when the views are gone; only the indicator
                // update needs the layout.
                if (smartRefreshLayout != null) {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        };
    }

    public void initView() {
        // 设置 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Unlike the to-be-listed list, this adapter is given no token.
        TwitterAdapter adapter = new TwitterAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The divider thickness of 1 is passed directly, without dip2px conversion, in the theme's
        // ItemLineColor.
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(getContext(), DividerItemDecoration.VERTICAL, 1,
                AttrUtils.getValue(getContext(), R.attr.ItemLineColor));
        recyclerView.addItemDecoration(dividerItemDecoration);

        /**
         * 列表数据下拉刷新
         */

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者Content
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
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
                // Schedules the header to close after 8000 ms if no response ends it earlier.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Restarting at page 0 makes the handler's replace branch rebuild the list from
                // the first page.
                page = 0;
                Log.e("time1", Calendar.getInstance().getTimeInMillis() + "");
                initInternet();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8000 ms fallback for the footer.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // Advances before the request; onError steps back if the request fails.
                page++;
                Log.e("time1", Calendar.getInstance().getTimeInMillis() + "");
                initInternet();
            }
        });
    }

    public void getCoinProjectAllTrack() {
        BlockccSubscriber blockSubscriber = new BlockccSubscriber(getCoinProjectTrackOnNext);
        // Sends the token, page and size as strings, plus a fixed "true" argument; the response
        // arrives through getCoinProjectTrackOnNext.
        HttpMethodsBlockCC.getInstance().getCoinProjectAllTrack(blockSubscriber, UserLoginData.getInstance().getToken(), page + "", size + "", "true");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields, which the handler's null checks depend on for
        // responses that arrive late.
        ButterKnife.unbind(this);
    }

}
