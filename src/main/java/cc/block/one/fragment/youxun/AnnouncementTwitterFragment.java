/*
 * Shows a paged list of tweets with pull-to-refresh and load-more. Creating the view binds the
 * widgets, builds the response listener and the list, then starts an automatic refresh; each
 * gesture sets page and isRefresh before getAnnouncementTwitter requests that page with a fixed
 * size of 20. The shared listener reads isRefresh to choose between replacing the adapter's rows
 * and appending to them, so both fields must be set before every request. Each tweet is prepared
 * before it reaches the adapter: name, subtitle, styled text with tappable links, and a layout
 * type chosen by image count.
 */
package cc.block.one.fragment.youxun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import cc.block.one.activity.youxun.SocialMediaDetailActivity;
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.TwitterData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AnnouncementTwitterFragment extends BaseFragment implements ViewRefreshInterface {
    


    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.cl_content)
    ConstraintLayout clContent;

    /**
     * Built once in initOnNext and reused for every request, so it must exist before the first
     * refresh sends one.
     */
    private SubscriberOnNextListener getAnnouncementTwitterOnNext;

    StatusViewManager statusViewManager;

    /**
     * Zero-based page index sent to the server; reset to 0 on refresh, incremented on load-more
     * and stepped back when a load-more fails.
     */
    int page=0;
    int bossPage=1;
    /**
     * True while the pending request is a pull-to-refresh, false for load-more; onNext and onError
     * both branch on it.
     */
    boolean isRefresh=true;
    private final int PAGE_SIZE=20;
    String exchange_id = "";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.app_fragment_smartrefreshlayout_comment, container, false);
        ButterKnife.bind(this, inflate);
        statusViewManager = new StatusViewManager(getContext(), clContent);
        // initOnNext runs before initView and autoRefresh so the listener is ready when the
        // refresh triggers the first request.
        initOnNext();
        initView();
        smartRefreshLayout.autoRefresh();
        
        
        return inflate;
    }



    public void initView() {

        // The adapter's data list is the only store of rows; onNext writes into it directly.
        final cc.block.one.adapter.optional.TwitterAdapter twitterAdapter = new cc.block.one.adapter.optional.TwitterAdapter(getActivity());
        twitterAdapter.setOnItemHeadClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                // Opens the author's social media page only when the position is inside the list
                // and the row has a screen name; both the title and the screen_name extra carry
                // that name.
                if(Utils.listCanGetPosition(((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList(),position)&& !Utils.isNull(((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList().get(position).getScreen_name())){
                    Intent intent = new Intent(getContext(), SocialMediaDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("type","twitter");
                    bundle.putString("format","true");
                    bundle.putString("famous","");
                    bundle.putString("screen_name",((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList().get(position).getScreen_name());
                    bundle.putBoolean("canShowDetail",false);
                    intent.putExtra("detail", bundle);
                    intent.putExtra("title", ((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList().get(position).getScreen_name());
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(twitterAdapter);

        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 8000 ms at the latest; onNext or onError normally close
                // it sooner.
                refreshLayout.finishRefresh(8000);
                page = 0;
                isRefresh=true;
                getInternetData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same fallback for the footer, with a shorter 800 ms limit.
                refreshLayout.finishLoadMore(800);
                // Moves to the next page; onError undoes this if the request fails so the same
                // page is asked for again.
                page++;
                isRefresh=false;
                getInternetData();
            }
        });

    }

    public void initOnNext() {
        getAnnouncementTwitterOnNext=new SubscriberOnNextListener<HttpResponse<TwitterData>>() {
            @Override
            public void onNext(HttpResponse<TwitterData> httpResponse) {

                // A null body or null list is treated as no data rather than as an error.
                if(!Utils.isNull(httpResponse.getData())&& !Utils.isNull(httpResponse.getData().getList())){
                    for (TwitterData.ListBean tweet: httpResponse.getData().getList()){
                        // The row's name and subtitle come from the tweet's screen name and
                        // description.
                        tweet.setName(tweet.getScreen_name());
                        tweet.setSubHead(tweet.getDescription());
                        if(!Utils.isNull(tweet.getRawText())){
                            SpannableString spannableString=new SpannableString(tweet.getRawText());

                            // The theme's main text color is applied over the whole text as the
                            // base style.
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
                            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            if(!Utils.isNull(tweet.getUrls())) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // Each URL gets a clickable span over its first occurrence only;
                                // URLs absent from the text are skipped since indexOf returns -1
                                // for them. For example, a URL of length 23 found at index 10
                                // spans characters 10 to 33.
                                for (String url : tweet.getUrls()) {
                                    if (tweet.getRawText().indexOf(url) < 0) {
                                        continue;
                                    }
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            // Tapping a link opens it in the headless web
                                            // activity, passing the URL as the url extra.
                                            Intent intent=new Intent(getContext(), WebNoHeadActivity.class);
                                            intent.putExtra("url",url);
                                            startActivity(intent);
                                            Log.d("ClickableSpan", "onClick: ");
                                        }
                                        @Override
                                        public void updateDrawState(TextPaint ds) {//重写此方法可给ClickableSpan类中文字设置颜色和背景色还有其他样式设置

                                            super.updateDrawState(ds);
                                            ds.setColor(getResources().getColor(R.color.blue_4));      //设置文字颜色
                                            ds.setUnderlineText(false);     //去掉下划线
                                        }
                                    }, tweet.getRawText().indexOf(url), tweet.getRawText().indexOf(url) + url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }

                            tweet.setSpanContent(spannableString);

                            // Two or more images select layout 1; one image, none or a null list
                            // select layout 0. The type is assigned only for tweets that have raw
                            // text.
                            if(!Utils.isNull(tweet.getImages())&& tweet.getImages().size()>1){
                                tweet.setItemType(1);//多图模式
                            }else {
                                tweet.setItemType(0);//有图单图/无图模式
                            }
                        }
                    }
                    // Refresh replaces every row and redraws the list; load-more appends and
                    // reports only the new range.
                    if(isRefresh){
                        ((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList().clear();
                        ((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList().addAll(httpResponse.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }else {
                        ((cc.block.one.adapter.optional.TwitterAdapter)recyclerView.getAdapter()).getDataList().addAll(httpResponse.getData().getList());
                        // The start index is the count after appending minus the batch size: with
                        // 20 rows shown and 20 added, the count is 40 and rows 20 to 39 are
                        // reported.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount()-httpResponse.getData().getList().size(),httpResponse.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    statusViewManager.hideView();
                }else {
                    // An empty refresh shows the no-data view; an empty load-more only closes the
                    // footer and leaves the page index advanced.
                    if(isRefresh) {
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                        smartRefreshLayout.finishRefresh();
                    }else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh keeps the rows already shown; a failed load-more steps the page
                // back.
                if(isRefresh) {
                    smartRefreshLayout.finishRefresh();
                }else {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }

    public void getInternetData(){
        getAnnouncementTwitter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getAnnouncementTwitter(){
        // Turns off the subscriber's progress display; the refresh header and footer show loading
        // instead.
        ProgressSubscriber progressSubscriber=new ProgressSubscriber(getAnnouncementTwitterOnNext, getActivity());
        progressSubscriber.setIs_progress_show(false);
        // Page and page size are sent as strings.
        HttpMethodsBlockCC.getInstance().getAnnouncementTwitter(progressSubscriber,page+"",PAGE_SIZE+"");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void refresh() {
        // Scrolls to the top first so the header is in view when autoRefresh triggers onRefresh.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
