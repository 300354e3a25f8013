/*
 * Shows a paged list of social media posts for one exchange, whose name comes from the fragment
 * arguments. Creating the view binds the views, reads the exchange, builds one shared response
 * listener and the list, and then requests page 0. The load-more listener and the refresh listener
 * change the shared page and isRefresh fields before each request. The response listener reads
 * those fields to decide whether to replace or append list items. Before items reach the adapter,
 * raw post text is turned into styled text whose links are clickable, and each item gets a layout
 * type from its image count.
 */
package cc.block.one.fragment.exchange;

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
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.data.TwitterData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExchangeTwitterFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    SubscriberOnNextListener getOptionalTwitterOnNext;
    /**
     * Load more increments this before the request, and a failed load-more decrements it again.
     */
    int page = 0;//当前页：从0开始
    int size = 10;//每页大小
    /**
     * Must be set before each request, because the shared response listener reads it to choose
     * between replacing and appending.
     */
    Boolean isRefresh = true;

    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    StatusViewManager statusViewManager;
    /**
     * Both values are sent unchanged as string query arguments.
     */
    String format = "true";
    String type = "twitter";
    /**
     * Stays null when the fragment has no arguments, and null is passed through to the request.
     */
    String exchange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.app_fragment_smartrefreshlayout_comment, container, false);
        ButterKnife.bind(this, rootView);
        // Needs clContent, so it can only be created after bind.
        statusViewManager = new StatusViewManager(getContext(), clContent);
        // The order matters: the request uses exchange and the listener, and the response casts
        // the adapter that initView installs.
        analyseArgument();
        initOnNext();
        initView();
        isRefresh = true;
        page = 0;
        getInternetData();
        return rootView;
    }

    private void analyseArgument() {
        Bundle bundle = getArguments();
        if (!Utils.isNull(bundle)) {
            exchange = bundle.getString("name");
        }
    }

    //解析文本：截取网址，添加跳转链接
    private void initOnNext() {
        getOptionalTwitterOnNext = new SubscriberOnNextListener<HttpResponse<TwitterData>>() {
            @Override
            public void onNext(HttpResponse<TwitterData> twitterDataHttpResponse) {
                // A response can arrive after onDestroyView has unbound and nulled the views, so
                // it is dropped here.
                if (recyclerView == null) {
                    return;
                }
                // When the data or its list is null, a first page shows the empty view. A later
                // page only ends the footer, and page is not rolled back.
                if (Utils.isNull(twitterDataHttpResponse.getData()) || Utils.isNull(twitterDataHttpResponse.getData().getList())) {
                    if (isRefresh) {
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    for (TwitterData.ListBean bean : twitterDataHttpResponse.getData().getList()) {
                        bean.setName(bean.getExchanges());
                        bean.setSubHead(bean.getDescription());
                        // Beans without raw text get no span content, and their item type is left
                        // as it was.
                        if (!Utils.isNull(bean.getRawText())) {
                            SpannableString spannableString = new SpannableString(bean.getRawText());
                            //文本Span
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
                            // The theme's main text colour is spread over the whole text first,
                            // and the link spans are layered on top of it.
                            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (!Utils.isNull(bean.getUrls())) {
                                ForegroundColorSpan urlColorSpan = new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                for (final String url : bean.getUrls()) {
                                    final int urlStart = bean.getRawText().indexOf(url);
                                    if (urlStart < 0) {
                                        continue;
                                    }
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            // Opens the tapped URL in WebNoHeadActivity through
                                            // the "url" extra.
                                            Intent intent = new Intent(getContext(), WebNoHeadActivity.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                            Log.d("ClickableSpan", "onClick: ");
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            // Link text is drawn in the blue_4 colour without an
                                            // underline.
                                            ds.setColor(getResources().getColor(R.color.blue_4));
                                            ds.setUnderlineText(false);      //去除下划线
                                        }
                                    }, urlStart, urlStart + url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }
                            bean.setSpanContent(spannableString);
                            // More than one image gives type 1, while zero or one image, or a null
                            // image list, gives type 0.
                            if (!Utils.isNull(bean.getImages()) && bean.getImages().size() > 1) {
                                bean.setItemType(1);
                            } else {
                                bean.setItemType(0);
                            }
                        }
                    }
                    // A refresh replaces the whole list and redraws everything.
                    if (isRefresh) {
                        ((TwitterAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((TwitterAdapter) recyclerView.getAdapter()).getDataList().addAll(twitterDataHttpResponse.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((TwitterAdapter) recyclerView.getAdapter()).getDataList().addAll(twitterDataHttpResponse.getData().getList());
                        // The insert start is the new count minus the appended size. For example,
                        // 10 existing items plus 10 new ones give a count of 20, so 10 items are
                        // inserted at 10.
                        recyclerView.getAdapter().notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - twitterDataHttpResponse.getData().getList().size(), twitterDataHttpResponse.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    // A non-null but empty first page still counts as no data.
                    if (isRefresh && twitterDataHttpResponse.getData().getList().isEmpty()) {
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        statusViewManager.hideView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Checks for unbound views, for the same reason as in onNext.
                if (smartRefreshLayout == null) {
                    return;
                }
                // A failed load-more rolls page back, so the next attempt asks for the same page
                // again. A failed refresh is left to the refresh timeout.
                if (!isRefresh) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    private void initView() {
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        // Pull-down is turned off, and the refresh listener below stays registered.
        smartRefreshLayout.setEnableRefresh(false);//取消下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 0;
                getInternetData();
                // Schedules the indicator to close after 7000 ms, so it does not keep spinning if
                // no response ends it first.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Incremented before the request, so the request asks for the next page.
                page++;
                getInternetData();
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // onNext casts getAdapter() to TwitterAdapter, so this must stay that type.
        TwitterAdapter adapter = new TwitterAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void getInternetData() {
        getOptionalTwitter();
    }

    private void getOptionalTwitter() {
        // Each request gets a new subscriber that wraps the same shared listener.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getOptionalTwitterOnNext);
        // page and size are sent as decimal strings, for example "0" and "10" for the first page.
        HttpMethodsBlockCC.getInstance().getSocialMediaExchange(blockccSubscriber, page + "", size + "", type, format, exchange);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null checks in the response listener rely on.
        ButterKnife.unbind(this);
    }
}
