/*
 * Fills a pull-to-refresh list with paged content fetched through HttpMethodsBlockCC, turns each
 * response entry into an adapter item, and splices in ads at offsets taken from the ad response.
 * Refresh resets the page counter and the ad state, then reloads the ads and page 1; load-more
 * fetches the current page and appends it. A failed content request is tried once more against a
 * second endpoint, with the same listener. recommendPage, flagAdvertisement, insertedCount and
 * advertisementData are shared by all callbacks. Scrolling reports a show action the first time
 * each content item comes into view.
 */
package cc.block.one.fragment.youxun;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.YouXunRecommendContentAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.UserLoginData;
import cc.block.one.data.YouXunRecommendAdvertisementData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.data.YouXunRecommendContentListData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements ViewRefreshInterface so that callers can force a scroll to the top and a reload
 * through refresh().
 */
public class YouXunRecommendFragment extends BaseFragment implements ViewRefreshInterface {
    @Bind(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SubscriberOnNextListener getYouXunRecommendLodeMoreOnNext;
    private SubscriberOnNextListener getYouXunRecommendFreshOnNext;
    private SubscriberOnNextListener getYouXunBossInfoOnNext;
    /**
     * Page number sent with the next content request. Each successful fresh or load-more response
     * increments it and refresh resets it to 1, so after the first load the next load-more asks
     * for page 2.
     */
    int recommendPage = 1;
    /**
     * Counts calls to insertAdvertisement since the last reset, capped at 2 by isCanInsert.
     */
    private int flagAdvertisement = 0;
    /**
     * Number of ads already placed in the list; insertAdvertisement starts its loop here, so ads
     * placed earlier are not added again.
     */
    private int insertedCount = 0;

    /**
     * Latest ad response; while it is null, insertAdvertisement inserts nothing.
     */
    YouXunRecommendAdvertisementData advertisementData;
    private SubscriberOnNextListener getAdvertisementOnNext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_youxunrecommend, container, false);
        ButterKnife.bind(this, view);
        initView();
        initResponseOnNext();
        // initResponseOnNext must run before this line, because the listener field passed here is
        // null until it does. The content and ad requests run side by side, and whichever response
        // arrives second performs the first ad insertion.
        getYouXunRecommendInfo(getYouXunRecommendFreshOnNext);
        getAdvertisement();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, response callbacks that arrive late see a null recyclerViewContent and
        // return early.
        ButterKnife.unbind(this);
    }

    private void initView() {
        final LinearLayoutManager linearLayoutManagerContent;
        // The layout manager is kept in a final local so the scroll listener below can read
        // visible positions from it.
        recyclerViewContent.setLayoutManager(linearLayoutManagerContent = new LinearLayoutManager(getContext()));
        YouXunRecommendContentAdapter adapter = new YouXunRecommendContentAdapter(getContext(), UserLoginData.getInstance().getToken());
        recyclerViewContent.setAdapter(adapter);
        recyclerViewContent.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) recyclerViewContent.getItemAnimator()).setSupportsChangeAnimations(false);
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60f);
        smartRefreshLayout.setFooterHeight(60f);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes the footer after 800 ms whatever the request does; a successful response
                // closes it at once through finishLoadMore().
                smartRefreshLayout.finishLoadMore(800);
                getYouXunRecommendInfo(getYouXunRecommendLodeMoreOnNext);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 800 ms, independently of the responses.
                smartRefreshLayout.finishRefresh(800);
                // Page and ad counters are reset before either request goes out, so both responses
                // pass through isCanInsert from zero and the list is rebuilt from page 1.
                recommendPage = 1;
                resetInsertAdvertisement();
                getAdvertisement();
                getYouXunRecommendInfo(getYouXunRecommendFreshOnNext);
                ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).setRefreshTop(true);
            }
        });
        recyclerViewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing is reported while the list is empty.
                if (((YouXunRecommendContentAdapter)recyclerViewContent.getAdapter()).getListdata().size() == 0) {
                    return;
                }


                // Visible adapter positions are shifted down by one to index getListdata() and
                // clamped at 0. For a first position of 0 and a last of 4, this checks indices 0
                // to 3.
                int start = linearLayoutManagerContent.findFirstVisibleItemPosition()-1;
                int end = linearLayoutManagerContent.findLastVisibleItemPosition()-1;
                linearLayoutManagerContent.findLastCompletelyVisibleItemPosition();


                if (start < 0) {start = 0;}
                if (end < 0) {end = 0;}
                // Report a "show" action once for each content item that becomes visible
                for (int i = start; i <= end; i++) {
                    // For an index not yet in the showed map, the lookup gives null, unboxing it
                    // throws, the exception is swallowed, and the item is treated as not yet
                    // shown.
                    try{
                        if (((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).getShowed().get(i)) continue;
                    }catch (Exception e){

                    }
                    // Only content items are reported; an ad entry at that index is skipped and
                    // never marked as shown.
                    if (((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).getListdata().get(i)
                            instanceof YouXunRecommendContentAdapterData) {
                        ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).getShowed().put(i, true);
                        // Each show action goes to addAction and is followed at once by
                        // postRecommendActionList. userId falls back to a device id when no _id is
                        // stored.
                        Map<String, Object> map = new HashMap<>();
                        map.put("itemId", ((YouXunRecommendContentAdapterData) ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).getListdata().get(i)).getData().getItem_id());
                        map.put("actionTime", Calendar.getInstance().getTimeInMillis());
                        map.put("action", "show");
                        map.put("itemSetId", MainApplication.itemSetId);
                        map.put("sceneId", MainApplication.sceneId);
                        map.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
                        map.put("lib", "android");
                        HttpMethodsBlockCC.getInstance().addAction(map);
                        HttpMethodsBlockCC.getInstance().postRecommendActionList();
                    }
                }
            }
        });
    }

    /**
     * Creates the fresh and load-more content listeners and the ad listener. The two content
     * listeners build items the same way and differ only in whether they replace the list or
     * append to it.
     */
    private void initResponseOnNext() {
        getYouXunRecommendLodeMoreOnNext = new SubscriberOnNextListener<List<YouXunRecommendContentListData>>() {
            @Override
            public void onNext(List<YouXunRecommendContentListData> youXunRecommendResponse) {
                // The view may have been unbound before the response arrived.
                if (recyclerViewContent == null) return;
                YouXunRecommendContentAdapter adapter = (YouXunRecommendContentAdapter) recyclerViewContent.getAdapter();
                List<YouXunRecommendContentAdapterData> tem_list = new LinkedList<>();
                // publish_time must match this pattern; on a parse failure only that item's time
                // text is left empty.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (YouXunRecommendContentListData data : youXunRecommendResponse) {
                    YouXunRecommendContentAdapterData item = new YouXunRecommendContentAdapterData();
                    item.setData(data);
                    if (!Utils.isNull(data.getPublisher_id())) {
                        item.setTvSubHead(data.getPublisher_id());
                    } else {
                        item.setTvSubHead("");
                    }
                    try {
                        item.setTvTime(TimeUtils.formatTime(formatter.parse(data.getPublish_time()).getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        item.setTvTime("");
                    }
                    int len = data.getCover_url() == null ? 0 : data.getCover_url().length();
                    int startPoint = 0;
                    // cover_url holds comma-separated image urls
                    if (data.getCover_url() != null && data.getCover_url().length() != 0)
                        for (int i = 0; i <= len; i++) {
                            // Cuts cover_url at each comma and at the end of the string: "a,b"
                            // gives "a" and "b", while "a," gives "a" and an empty string.
                            if (len == i || data.getCover_url().charAt(i) == ',') {
                                item.getImageUrl().add(data.getCover_url().substring(startPoint, i));
                                startPoint = i + 1;
                            }
                        }
                    // 0: item with images, 2: item without images
                    if (item.getImageUrl().size() != 0) {
                        item.setType(0);
                    } else {
                        item.setType(2);
                    }
                    tem_list.add(item);
                }
                // Here the page counter advances before the items are added; the fresh path
                // advances it afterwards, with the same effect on the next request.
                recommendPage++;
                // New items are appended, then insertAdvertisement places any ads whose offsets
                // now fit within the longer list.
                adapter.getListdata().addAll(tem_list);
                insertAdvertisement();

                recyclerViewContent.getAdapter().notifyDataSetChanged();
                // Closes the load-more footer immediately instead of waiting out the 800 ms set in
                // onLoadMore.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the same page is requested once from the other endpoint. Its result
                // goes to the same listener, so it is handled exactly like a primary one; its
                // failure is dropped.
                getBlockccYouXunRecommendInfo(getYouXunRecommendLodeMoreOnNext);
            }
        };

        getYouXunRecommendFreshOnNext = new SubscriberOnNextListener<List<YouXunRecommendContentListData>>() {
            @Override
            public void onNext(List<YouXunRecommendContentListData> youXunRecommendContentListData) {
                if (recyclerViewContent == null) return;
                YouXunRecommendContentAdapter adapter = (YouXunRecommendContentAdapter) recyclerViewContent.getAdapter();
                List<YouXunRecommendContentAdapterData> tem_list = new LinkedList<>();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (YouXunRecommendContentListData data : youXunRecommendContentListData) {
                    YouXunRecommendContentAdapterData item = new YouXunRecommendContentAdapterData();
                    item.setData(data);
                    if (!Utils.isNull(data.getPublisher_id())) {
                        item.setTvSubHead(data.getPublisher_id());
                    } else {
                        item.setTvSubHead("");
                    }
                    try {
                        item.setTvTime(TimeUtils.formatTime(formatter.parse(data.getPublish_time()).getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        item.setTvTime("");
                    }
                    int len = data.getCover_url() == null ? 0 : data.getCover_url().length();
                    int startPoint = 0;
                    // cover_url holds comma-separated image urls
                    if (data.getCover_url() != null && data.getCover_url().length() != 0)
                        for (int i = 0; i <= len; i++) {
                            if (len == i || data.getCover_url().charAt(i) == ',') {
                                item.getImageUrl().add(data.getCover_url().substring(startPoint, i));
                                startPoint = i + 1;
                            }
                        }
                    // 0: item with images, 2: item without images
                    if (item.getImageUrl().size() != 0) {
                        item.setType(0);
                    } else {
                        item.setType(2);
                    }
                    tem_list.add(item);
                }
                // A fresh response replaces the whole list, so ads are placed again starting from
                // insertedCount, which refresh has reset to 0.
                adapter.getListdata().clear();
                adapter.getListdata().addAll(tem_list);
                insertAdvertisement();
                recommendPage++;
                ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).setShowed(new HashMap<Integer, Boolean>());
                recyclerViewContent.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Same single fallback as load-more, using the fresh listener.
                getBlockccYouXunRecommendInfo(getYouXunRecommendFreshOnNext);
            }
        };

        getAdvertisementOnNext = new SubscriberOnNextListener<YouXunRecommendAdvertisementData>() {
            @Override
            public void onNext(YouXunRecommendAdvertisementData youXunRecommendAdvertisementData) {
                // The ad data is stored even when the view is gone, but insertion, and with it the
                // call counter, only runs while the view exists.
                advertisementData = youXunRecommendAdvertisementData;
                if (recyclerViewContent == null) return;
                insertAdvertisement();
                ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).notifyDataSetChanged();
            }

            // A failed ad request is ignored.
            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public void getYouXunRecommendInfo(SubscriberOnNextListener onNext) {
        // The progress indicator is suppressed, and the page number is sent as a string.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(onNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getYouXunRecommendInfo(subscriber, UserLoginData.getInstance().getToken(), "" + recommendPage);
    }

    /**
     * Passing onNext straight through would send a failure back into its onError, which calls this
     * method again. The wrapper forwards only success, so the chain ends after one fallback
     * attempt.
     */
    public void getBlockccYouXunRecommendInfo(final SubscriberOnNextListener onNext) {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                onNext.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getBlockccYouXunRecommendInfo(subscriber, "" + recommendPage);
    }


    /**
     * Requests the ads; the result goes to getAdvertisementOnNext.
     */
    public void getAdvertisement() {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getAdvertisementOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getAdvertisement(subscriber);
    }

    /**
     * Steps the call counter first, so every call counts even when ad data is missing. Offset i
     * pairs with ad i from the list, and the +i accounts for ads already inserted ahead of it.
     * Example: offsets [3, 8] with 10 content items put ad 0 at index 3 (size 11), then test 8 <
     * 11 - 1 and put ad 1 at index 9.
     */
    public void insertAdvertisement() {
        if (!isCanInsert() || advertisementData == null) return;
        for (int i = insertedCount; i < advertisementData.getData().getCount().size(); i++) {
            if (advertisementData.getData().getCount().get(i) < ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).getListdata().size() - i) {
                ((YouXunRecommendContentAdapter) recyclerViewContent.getAdapter()).getListdata().add(i + advertisementData.getData().getCount().get(i), advertisementData.getData().getList().get(i));
                insertedCount++;
            }
        }

    }

    // Ads are inserted only after both the ad data and the content list have arrived
    private boolean isCanInsert() {
        // The first call after a reset returns false and every later one returns true; clamping at
        // 2 keeps the counter from growing.
        flagAdvertisement++;
        if (flagAdvertisement < 2) {
            return false;
        }
        flagAdvertisement = 2;
        return true;
    }

    /**
     * Called on refresh, before the new requests go out, so insertion again waits for both
     * responses and restarts from the first ad.
     */
    private void resetInsertAdvertisement() {
        flagAdvertisement = 0;
        insertedCount = 0;
    }

    @Override
    public void onDestroy() {
        // Posts the action list once more as the fragment is destroyed.
        HttpMethodsBlockCC.getInstance().postRecommendActionList();
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // Scrolls to the top and starts the refresh animation, which triggers the onRefresh
        // listener set in initView.
        recyclerViewContent.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
