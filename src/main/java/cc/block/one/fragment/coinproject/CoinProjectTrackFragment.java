/*
 * Shows a paged list of tracked project posts for the logged-in user inside a pull-to-refresh
 * layout. onCreateView binds the views, builds the response handler, sets up the list and the
 * refresh callbacks, then fetches page 0. A pull or an external refresh signal resets to page 0
 * and replaces the list, while loading more advances the page and appends to it. Each response
 * item becomes a Twitter-style item whose text is colored and whose URLs become tappable links.
 * The shared fields page and isRefresh tell the handler which mode the pending request belongs to,
 * and a logged-out user sees an empty-state group instead of the list.
 */
package cc.block.one.fragment.coinproject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.data.CoinProjectTrackData;
import cc.block.one.data.TwitterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.fragment.CoinProjectFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.RecycleViewDivider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CoinProjectTrackFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Handler shared by every fetch. getCoinProjectTrack wraps it in a new subscriber, so
     * initOnNext has to run before the first request.
     */
    private SubscriberOnNextListener getCoinProjectTrackOnNext;
    /**
     * True when the next response replaces the list, false when it is appended. The refresh and
     * load-more callbacks set it just before they fetch.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page index sent with each request, with size as the page length. Load more
     * increments it and a refresh resets it to 0.
     */
    int page = 0;
    int size = 20;
    @Bind(R.id.iv_no_track)
    ImageView ivNoTrack;
    @Bind(R.id.tv_track_lable)
    TextView tvTrackLable;
    @Bind(R.id.tv_track)
    TextView tvTrack;
    @Bind(R.id.group_no_track)
    Group groupNoTrack;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.app_fragment_coinproject_track, container, false);
        // Binding must come first, since initView and getCoinProjectTrack use the bound fields.
        // initView must also run before the first response arrives, because the handler casts the
        // list's adapter to TwitterAdapter.
        ButterKnife.bind(this, vi);
        initOnNext();
        initView();
        initInternet();
        return vi;

    }

    public void initInternet() {
        getCoinProjectTrack();
    }


    public void initOnNext() {
        getCoinProjectTrackOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectTrackData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectTrackData> coinProjectTrackDataHttpResponse) {
                // unbind nulls the fields in onDestroyView, so a response that arrives after the
                // view is gone is dropped here.
                if (recyclerView == null) return;
                // With no data or no list, nothing is updated. The header or footer then closes
                // only when its 8000 ms fallback expires.
                if(!Utils.isNull(coinProjectTrackDataHttpResponse.getData()) && !Utils.isNull(coinProjectTrackDataHttpResponse.getData().getList())){
                    List<TwitterData.ListBean> tempList = new ArrayList<>();
                    for (CoinProjectTrackData.ListBean listBean: coinProjectTrackDataHttpResponse.getData().getList()) {
                        TwitterData.ListBean lb = new TwitterData.ListBean();
                        // Each server item is copied into the adapter's item type. Items whose raw
                        // text is null after this are skipped and never reach tempList.
                        lb.translate(listBean);
                        if(!Utils.isNull(lb.getRawText())){
                            SpannableString spannableString = new SpannableString(lb.getRawText());
                            // The whole text first gets the theme's main text color as its base.
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
                            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if(!Utils.isNull(lb.getUrls())){
                                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                for (final String url: lb.getUrls()) {
                                    if (lb.getRawText().indexOf(url) < 0) continue;
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            // Tapping a link opens the URL in WebNoHeadActivity
                                            // under the extra key "url".
                                            Intent intent = new Intent(getContext(), WebNoHeadActivity.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                            Log.d("ClickableSpan", "onClick: ");
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setColor(getResources().getColor(R.color.blue_4));
                                            ds.setUnderlineText(false);
                                        }
                                    } ,lb.getRawText().indexOf(url), lb.getRawText().indexOf(url)+url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }
                            lb.setSpanContent(spannableString);
                            // Posts with more than one image use item type 1 and all others type
                            // 0. Two images give 1, while one image or a null image list gives 0.
                            if(!Utils.isNull(lb.getImages()) && lb.getImages().size() > 1){
                                lb.setItemType(1);
                            }else{
                                lb.setItemType(0);
                            }
                            tempList.add(lb);

                        }
                    }
                    // A refresh swaps the whole list and redraws it, while load more appends and
                    // notifies only the new range. Each path closes its own indicator early
                    // instead of waiting for the fallback timer.
                    if(isRefresh){
                        ((TwitterAdapter)recyclerView.getAdapter()).getDataList().clear();
                        ((TwitterAdapter)recyclerView.getAdapter()).getDataList().addAll(tempList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }else{
                        ((TwitterAdapter)recyclerView.getAdapter()).getDataList().addAll(tempList);
                        // The range starts at the count after appending minus the appended size.
                        // For example, 20 items plus 20 appended gives 40, so insertion is at 20
                        // with count 20.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - tempList.size(), tempList.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            // A failed load more rolls the page back, and the indicators then close only through
            // the 8000 ms timeout.
            @Override
            public void onError(Throwable e) {
                if (!isRefresh) page--;
            }
        };
    }

    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created once here. Responses change its contents through getDataList and
        // never set a new adapter.
        TwitterAdapter coinprotectAdapter = new TwitterAdapter(getContext());
        recyclerView.setAdapter(coinprotectAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, AttrUtils.getValue(getContext(), R.attr.ItemLineColor)));
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）

        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多

        smartRefreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(8000) closes the header after 8000 ms as a fallback. A successful
                // response closes it sooner through onNext.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Mode and page are set before the fetch, because the request reads page and the
                // response handler reads isRefresh.
                page = 0;
                Log.e("time1", "" + Calendar.getInstance().getTimeInMillis());
                // Besides reloading the list, this asks the parent to reload both of its counts.
                // The parent must be a CoinProjectTrackSummaryFragment for these casts to succeed.
                initInternet();
                ((CoinProjectTrackSummaryFragment)getParentFragment()).getCoinProjecLivesCount();
                ((CoinProjectTrackSummaryFragment)getParentFragment()).getCoinProjectLivesCountForAll();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // The page advances before the request so the next slice is fetched. For example,
                // after pages 0 and 1 this requests page 2, and onError rolls it back.
                page++;
                Log.e("time1", "" + Calendar.getInstance().getTimeInMillis());
                initInternet();
            }
        });

        // Registers on a shared singleton so other code can trigger a refresh. It mirrors the
        // pull-to-refresh path but starts no header animation and no fallback timer. onDestroyView
        // clears the registration.
        ViewDataUtils.getInstance().setCoinProjectTrackListener(new ViewDataUtils.ViewListener() {
            @Override
            public void onRefreshView() {

                isRefresh = true;
                page = 0;
                initInternet();
                ((CoinProjectTrackSummaryFragment)getParentFragment()).getCoinProjecLivesCount();
                ((CoinProjectTrackSummaryFragment)getParentFragment()).getCoinProjectLivesCountForAll();
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onError() {

            }
        });

    }

    public void getCoinProjectTrack(){
        // A new subscriber is built for every call, and all of them feed the same handler.
        BlockccSubscriber<HttpResponse<CoinProjectTrackData>> blockccSubscriber = new BlockccSubscriber<>(getCoinProjectTrackOnNext) ;
        if(UserLoginData.getInstance().isLogin()){
            // Page and size are sent as strings, with the token identifying the user. The list is
            // shown and the empty-state group hidden while the request is pending.
            HttpMethodsBlockCC.getInstance().getCoinProjectTrack(blockccSubscriber, UserLoginData.getInstance().getToken(), page+"", size+"", "true");
            groupNoTrack.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            // When logged out, no request is made and the empty-state group replaces the list.
            groupNoTrack.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the response handler tests so that late
        // responses are ignored. The singleton listener is cleared as well.
        ButterKnife.unbind(this);
        ViewDataUtils.getInstance().setCoinProjectTrackListener(null);
    }

    @OnClick({R.id.tv_track})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_track:
                // When logged in, the grandparent CoinProjectFragment switches to its page at
                // index 1. When logged out, the login screen opens instead.
                if(UserLoginData.getInstance().isLogin()){
                    ((CoinProjectFragment)getParentFragment().getParentFragment()).setViewPagerCurrentItem(1);
                }else{
                    startActivity(new Intent(getContext(), MineLoginActivity.class));
                }
                break;
        }
    }
}
