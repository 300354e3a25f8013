/*
 * Loads pages of social media posts from the server and shows them in a pull-to-refresh list, with
 * the query taken from the fragment's arguments. onCreateView binds the views, registers for
 * EventBus, reads the arguments, builds the shared response listener, sets up the list and its
 * listeners, then requests page 0. Pull to refresh, load more, refresh() and the exchange event
 * each set page and isRefresh before calling getInternetData. The listener reads isRefresh to
 * decide whether to replace or append the adapter's list. It also turns each post's raw text into
 * a coloured SpannableString in which the listed urls can be clicked to open a web screen.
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
import android.text.Spannable;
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

import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocialMediaFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    StatusViewManager statusViewManager;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    /**
     * Zero-based and sent with size as the page query. Refresh resets it to 0, load more adds 1
     * before the request, and a failed load more takes 1 off again.
     */
    int page = 0;
    int size = 10;
    /**
     * Read by the listener only when a response arrives, so it holds whichever request kind was
     * started last.
     */
    Boolean isRefresh = true;
    /**
     * These defaults stay in place when there are no arguments or a key is absent.
     */
    String type = "weibo";
    String format = "true";
    String famous = "";
    String screen_name = "";
    /**
     * Read once in initView to decide whether a post's header click is wired up at all.
     */
    Boolean canShowDetail = false;

    /**
     * One instance, built in initOnNext, serves every request's subscriber, so it must exist
     * before the first getInternetData call.
     */
    SubscriberOnNextListener getOptionalTwitterOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_smartrefreshlayout_comment, container, false);
        // Order matters: views are bound before StatusViewManager takes clContent, arguments are
        // read before initView checks canShowDetail, and the listener is built before the first
        // request.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        statusViewManager=new StatusViewManager(getContext(),clContent);
        analyseArguments();
        initOnNext();
        initView();
        getInternetData();
        return view;
    }

    private void analyseArguments() {
        Bundle arguments = getArguments();
        if (Utils.isNull(arguments)) {
            return;
        }
        type = arguments.getString("type","weibo");
        format = arguments.getString("format","true");
        famous = arguments.getString("famous","");
        screen_name = arguments.getString("screen_name","");
        canShowDetail = arguments.getBoolean("canShowDetail",false);
    }



    /**
     * Subscriber回调
     */
    private void initOnNext() {
        getOptionalTwitterOnNext = new SubscriberOnNextListener<HttpResponse<TwitterData>>() {
            @Override
            public void onNext(HttpResponse<TwitterData> data) {
                // A response can arrive after onDestroyView has unbound the views; returning here
                // keeps the callback from touching null views.
                if (recyclerView == null) {
                    return;
                }
                if (!Utils.isNull(data.getData()) && !Utils.isNull(data.getData().getList())) {
                    for (TwitterData.ListBean listBean : data.getData().getList()) {
                        //处理数据
                        listBean.setName(listBean.getScreen_name());
                        listBean.setSubHead(listBean.getDescription());
                        if(Utils.isNull(listBean.getRawText())){
                            continue;
                        }
                        final SpannableString spanString = new SpannableString(listBean.getRawText());
                        // The whole text first gets the theme's main text colour, read from the
                        // ItemTextMainColor attribute.
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor));
                        spanString.setSpan(foregroundColorSpan, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        if(!Utils.isNull(listBean.getUrls())){
                            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                            spanString.setSpan(foregroundColorSpan, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            for(final String url : listBean.getUrls()){
                                ClickableSpan clickspan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        Intent intent = new Intent(getContext(), WebNoHeadActivity.class);
                                        intent.putExtra("url",url);
                                        startActivity(intent);
                                        Log.d("ClickableSpan", "onClick: ");
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(getResources().getColor(R.color.blue_4));
                                        ds.setUnderlineText(false);
                                    }
                                };
                                // Only the first occurrence of each url in the raw text becomes
                                // clickable; a url absent from it is skipped.
                                if(listBean.getRawText().indexOf(url)<0){
                                    continue;
                                }
                                // The span covers the url's first match: for raw text "read abc
                                // now" and url "abc" it runs from 5 to 8.
                                spanString.setSpan(clickspan,listBean.getRawText().indexOf(url), listBean.getRawText().indexOf(url)+url.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        listBean.setSpanContent(spanString);
                        // Item type 1 means more than one image, 0 means none or one: two images
                        // give 1, a single image gives 0.
                        if(!Utils.isNull(listBean.getImages())&&listBean.getImages().size()>1){
                            listBean.setItemType(1);
                        }else {
                            listBean.setItemType(0);
                        }

                    }
                    // A refresh replaces the whole adapter list and redraws it; a load more
                    // appends and announces only the new rows.
                    if (isRefresh) {
                        ((TwitterAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((TwitterAdapter) recyclerView.getAdapter()).getDataList().addAll(data.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((TwitterAdapter) recyclerView.getAdapter()).getDataList().addAll(data.getData().getList());
                        // If the adapter counts its data list, 10 old plus 10 new posts give
                        // getItemCount 20, so insertion starts at 20 - 10 = 10 for 10 items.
                        recyclerView.getAdapter().notifyItemRangeInserted(
                                recyclerView.getAdapter().getItemCount() - data.getData().getList().size(),
                                data.getData().getList().size()
                        );
                        smartRefreshLayout.finishLoadMore();
                    }
                    // Clears any no-data view once posts have arrived.
                    statusViewManager.hideView();
                } else {
                    // With null or empty data, a refresh keeps the old rows and shows the no-data
                    // view, while a load more only stops its spinner.
                    if (isRefresh) {
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            // A failed load more steps page back so the same page is asked for again, and the
            // spinner stops at once.
            @Override
            public void onError(Throwable e) {
                // This runs before the null check, so page is stepped back even when the view is
                // already gone.
                if (!isRefresh) {
                    page = page - 1;
                }
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }



    private void initView() {
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 0;
                getInternetData();
                // Caps the spinner at 7 seconds. onNext or onError normally finishes it sooner, but
                // an empty refresh never calls finishRefresh.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                page = page + 1;
                getInternetData();
                // Same 7 second cap as refresh. A successful, empty or failed page calls
                // finishLoadMore earlier.
                smartRefreshLayout.finishLoadMore(7000);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        TwitterAdapter newsadapter = new TwitterAdapter(getContext());
        // Without canShowDetail, header taps do nothing. With it, a tap is ignored for an invalid
        // position or a post with no screen name.
        if(canShowDetail){
            newsadapter.setOnItemHeadClickListener(new OnRecycleItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (Utils.listCanGetPosition(((TwitterAdapter) recyclerView.getAdapter()).getDataList(), position)) {
                        if(!Utils.isNull(((TwitterAdapter) recyclerView.getAdapter()).getDataList().get(position).getScreen_name())) {
                            Intent intent = new Intent(getContext(), SocialMediaDetailActivity.class);
                            // The bundle holds the same type and format, an empty famous, the
                            // tapped post's screen name and canShowDetail false, under the extra
                            // "detail"; the screen name is also used as the title.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            bundle.putString("format", format);
                            bundle.putString("famous", "");
                            bundle.putString("screen_name", ((TwitterAdapter) recyclerView.getAdapter()).getDataList().get(position).getScreen_name());
                            bundle.putBoolean("canShowDetail", false);
                            intent.putExtra("detail", bundle);
                            intent.putExtra("title", ((TwitterAdapter) recyclerView.getAdapter()).getDataList().get(position).getScreen_name());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
        recyclerView.setAdapter(newsadapter);
    }

    @Override
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    private void getInternetData() {
        getSocialMedia();
    }

    /*获得社交媒体信息*/
    private void getSocialMedia() {
        // Each call wraps the shared listener in a new subscriber. page and size go out as decimal
        // strings, for example "2" and "10".
        BlockccSubscriber legalSubscriber = new BlockccSubscriber<>(getOptionalTwitterOnNext);
        HttpMethodsBlockCC.getInstance().getSocialMedia(legalSubscriber,page+"", size+"",type,format,famous,screen_name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views that the callbacks check. Unregistering pairs with the
        // register call in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalExchange(OptionalExchangeMessageEvent event) {
        isRefresh = true;
        page = 0;
        getInternetData();
    }

}
