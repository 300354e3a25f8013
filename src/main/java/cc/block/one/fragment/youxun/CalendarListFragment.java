/*
 * Shows a paged list of calendar events fetched over HTTP, groups them under day header rows, and
 * lets the user add an event to the device calendar, remove it, or open a share screen for it.
 * onCreateView binds the views, builds the response listener, reads the category argument, sets up
 * the adapter and pull-to-refresh, then requests page 0. The value of type picks the request: type
 * 0 pages forward from a timestamp, and type 1 fetches a single page for a begin/end range. Each
 * response is turned into rows on a worker thread, which also checks every item against the
 * calendar provider. The rows are then posted to the main thread, where isRefresh decides whether
 * they replace or extend the list. The fields page, isRefresh and lastTime are shared state that
 * refresh, load-more and the two setters reset before each new request.
 */
package cc.block.one.fragment.youxun;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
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
import cc.block.one.activity.youxun.CalendarShareActivity;
import cc.block.one.adapter.coinproject.CoinProjectNewCurrencyCalendarAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;
import cc.block.one.data.CoinProjectNewCurrencyCalendarData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.StringUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@SuppressWarnings("unchecked")
@RuntimePermissions
public class CalendarListFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.tv_bar)
    TextView tvBar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    StatusViewManager statusViewManager;

    /**
     * Built once in initOnNext. Each request wraps it in a new BlockccSubscriber, so every
     * response, whether from a refresh or a load-more, goes through the same onNext.
     */
    private SubscriberOnNextListener getCoinProjectNewCurrencyCalendarOnNext;

    /**
     * Holds the first item's start time from a fresh response. It is kept in a field so the posted
     * runnable can read it after the loop has moved on.
     */
    Long tvBarTimestamp;
    /**
     * true means the next response replaces the list; false means it is appended. The refresh and
     * load-more listeners set it just before they request.
     */
    Boolean isRefresh = true;
    /**
     * beg and end stay null until setTimeRange runs. The type 1 branch calls toString on them, so
     * type must not be 1 before they are set.
     */
    Long beg;
    Long end;

    int page = 0;
    int size = 20;
    Long timestamp = TimeUtils.getTodayTimeStampZero();
    int type = 0;
    String category = "";
    /**
     * The start time of the last row that opened a day. It is reset to 0 only on refresh and by
     * the setters, never on load-more, so day grouping continues across pages.
     */
    Long lastTime = 0L;//上一条数据的时间戳
    /**
     * Bound to the main looper so the worker thread in onNext can hand view and adapter updates
     * back to the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_calendarlist, container, false);
        ButterKnife.bind(this, view);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // The order matters. The listener must exist before the request wraps it, category must be
        // read before it is sent, and initView must install the adapter that onNext casts and
        // fills.
        initOnNext();
        initData();
        initView();
        getCoinProjectNewCurrencyCalendar();
        return view;
    }

    public void initOnNext(){
        getCoinProjectNewCurrencyCalendarOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectNewCurrencyCalendarData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectNewCurrencyCalendarData> coinProjectNewCurrencyCalendarDataHttpResponse) {
                // A null data object or a null list falls through to the empty-result branch
                // below.
                if(!Utils.isNull(coinProjectNewCurrencyCalendarDataHttpResponse.getData()) && !Utils.isNull(coinProjectNewCurrencyCalendarDataHttpResponse.getData().getList())){
                    // Rows are built on a separate thread because calendarIsAdd runs a
                    // content-provider query for every item.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List listData = new ArrayList();
                            for(CoinProjectNewCurrencyCalendarData.ListBean bean : coinProjectNewCurrencyCalendarDataHttpResponse.getData().getList()){
                                // Worked example for start days A, A, B after a reset. The first A
                                // sets the bar and lastTime with no header, the second A adds no
                                // header, and B adds a header titled with B's date before B's row.
                                // The rows come out as A, A, header B, B.
                                if(lastTime == 0){//设置当前页面时间栏
                                    tvBarTimestamp = bean.getStartTime();
                                    lastTime = bean.getStartTime();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The view may have been destroyed before this
                                            // runnable runs.
                                            if(tvBar == null) return;
                                            tvBar.setText(TimeUtils.getYMDAndWeek(tvBarTimestamp));
                                        }
                                    });
                                }else if(lastTime != 0 && !TimeUtils.isSameDay(lastTime, bean.getStartTime())){//添加标题栏
                                    lastTime = bean.getStartTime();
                                    CoinProjectNewCurrencyCalendarAdapterData data = new CoinProjectNewCurrencyCalendarAdapterData();
                                    data.setTimestamp(bean.getStartTime());
                                    data.setType(0);
                                    data.setTitle(TimeUtils.getYMDAndWeek(bean.getStartTime()));
                                    listData.add(data);
                                }
                                CoinProjectNewCurrencyCalendarAdapterData data = new CoinProjectNewCurrencyCalendarAdapterData();
                                data.setType(1);
                                data.setTimestamp(bean.getStartTime());
                                data.setTitle(bean.getTitle());
                                // Only the first label is kept as the row's status, and only when
                                // the label list is non-null.
                                if(!Utils.isNull(bean.getLabel()))
                                    data.setStatus(bean.getLabel().get(0));
                                data.setLevel(bean.getLevel());
                                data.set_id(bean.get_id());
                                data.setContent(StringUtils.deleteTailN(bean.getContent()));
                                synchronized (CalendarListFragment.class) {
                                    // The generated dispatcher calls calendarIsAdd only when both
                                    // calendar permissions are granted. In that case it sets the
                                    // row's add flag from the provider query before the row is
                                    // shown.
                                    CalendarListFragmentPermissionsDispatcher.calendarIsAddWithPermissionCheck(CalendarListFragment.this, data);
                                }
                                listData.add(data);
                            }
                            // The list is published on the main thread because the adapter and the
                            // refresh layout may only be touched there.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(recyclerView == null) return;
                                    if(isRefresh){
                                        ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().clear();
                                        ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().addAll(listData);
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                        smartRefreshLayout.finishRefresh();
                                    }else{
                                        ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().addAll(listData);
                                        // The insert starts where the new rows begin. With 20 rows
                                        // already shown and 15 added, the size is 35, so the range
                                        // starts at 35 − 15 = 20 and covers 15 items.
                                        recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().size() - listData.size(), listData.size());
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                    // Last-one-item mode adds one extra adapter row after the
                                    // data, which is set by an empty load-more below. When data
                                    // arrives, the row is dropped, and its position equals the
                                    // current data size.
                                    if(((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getLastOneItemMode()) {
                                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                                        recyclerView.getAdapter().notifyItemRangeRemoved(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                                    }
                                    statusViewManager.hideView();
                                }
                            });
                        }
                    }).start();
                }else{
                    // An empty refresh shows the no-data view. An empty load-more adds the extra
                    // end row once, at the position just past the data, and the mode flag stops it
                    // from being added again.
                    if(isRefresh){
                        smartRefreshLayout.finishRefresh();
                        statusViewManager.showNoSearchView(getContext(), "暂无相关数据");
                    }else{
                        if(!((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            // Errors are ignored here. The delayed finish calls in the refresh and load-more
            // listeners close the spinner anyway.
            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public void initData(){
        // Without arguments, category stays "" and is still sent with every request.
        if(!Utils.isNull(getArguments())) {
            category = getArguments().getString("category");
        }
    }

    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectNewCurrencyCalendarAdapter adapter = new CoinProjectNewCurrencyCalendarAdapter(getContext());
        adapter.setItemOnclick(new CoinProjectNewCurrencyCalendarAdapter.ItemOnclick() {
            @Override
            public void remindOnclick(int position) {
                CalendarListFragmentPermissionsDispatcher.clickSettingWithPermissionCheck(CalendarListFragment.this, position);
            }

            @Override
            public void shareOnclick(int position) {
                // Rows with neither a coin nor an exchange are shared as shareType 1, with time,
                // status and content. Otherwise they use shareType 0, which also carries the coin
                // and exchange names and image URLs. In both cases the row's status is passed as
                // "title".
                Intent intent = new Intent(getContext(), CalendarShareActivity.class);
                CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().get(position);
                if(Utils.isNull(data.getCoin()) && Utils.isNull(data.getExchange())){
                    intent.putExtra("shareType", 1);
                    intent.putExtra("time", data.getTimestamp());
                    intent.putExtra("title", data.getStatus());
                    intent.putExtra("content", data.getContent());
                    startActivity(intent);
                }else{
                    intent.putExtra("shareType", 0);
                    intent.putExtra("coinImgUrl", data.getCoinImgUrl());
                    intent.putExtra("coinSymbol", data.getCoin());
                    intent.putExtra("coinName", data.getCoinName());
                    intent.putExtra("exchangeImgUrl", data.getExchangeImgUrl());
                    intent.putExtra("exchangeName", data.getExchangeName());
                    intent.putExtra("time", data.getTimestamp());
                    intent.putExtra("title", data.getStatus());
                    intent.putExtra("content", data.getContent());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling starts or stops, the bar shows the date of the first visible row.
                // This works for headers and events alike, since both carry a timestamp.
                RecyclerView.LayoutManager _layoutManager = recyclerView.getLayoutManager();
                if (_layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) _layoutManager).findFirstVisibleItemPosition();
                    // -1 means no item is visible, for example while the list is empty.
                    if (firstVisibleItemPosition < 0) {
                        return;
                    }
                    // The extra end row sits one past the data list, so get would throw for it.
                    // The catch leaves the bar text unchanged in that case.
                    try {
                        CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().get(firstVisibleItemPosition);
                        tvBar.setText(TimeUtils.getYMDAndWeek(data.getTimestamp()));
                    }catch (Exception e){}
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//经典刷新头
        smartRefreshLayout.setFooterHeight(60);//经典加载
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        //监听多个状态
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the header to close after 8000 ms as a fallback. onNext closes it
                // sooner when a response arrives.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Resetting page and lastTime restarts paging and day grouping, so the first row
                // of the new response sets the bar instead of adding a header.
                page = 0;
                lastTime = 0L;
                getCoinProjectNewCurrencyCalendar();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // For example, page goes from 1 to 2, and with size 20 the request asks for the
                // third block of 20 items. lastTime is kept, so a page that starts on the same day
                // as the last row gets no duplicate header.
                page = page + 1;
                getCoinProjectNewCurrencyCalendar();
            }
        });
    }

    public void getCoinProjectNewCurrencyCalendar() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getCoinProjectNewCurrencyCalendarOnNext);
        // type 0 sends timestamp, page, size and category as strings.
        if(type == 0){
            HttpMethodsBlockCC.getInstance().getCoinProjectNewCurrencyCalendar(subscriber, "" + timestamp, "" + page, "" + size, category);
        }else{
            // A time range is fetched once, at page 0. A load-more in this mode just closes the
            // footer without a request.
            if(page == 0){
                HttpMethodsBlockCC.getInstance().getCalendar(subscriber, beg.toString(), end.toString(), "" + page, "" + size, category);
            }else{
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Switches to range mode and reloads from the start, with the same resets as a pull-to-refresh
     * but without the refresh animation.
     */
    public void setTimeRange(Long beg, Long end){
        this.beg = beg;
        this.end = end;
        type = 1;
        isRefresh = true;
        page = 0;
        lastTime = 0L;
        getCoinProjectNewCurrencyCalendar();
    }

    /**
     * Switches back to timestamp paging from the given start and reloads from page 0.
     */
    public void setTimeAfter(Long timestamp){
        this.timestamp = timestamp;
        type = 0;
        isRefresh = true;
        page = 0;
        lastTime = 0L;
        getCoinProjectNewCurrencyCalendar();
    }

    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    @SuppressLint("MissingPermission")
    public void calendarIsAdd(CoinProjectNewCurrencyCalendarAdapterData data){
        String[] projection =
            new String[]{
                    "_id",
            };
        // An event counts as added when any provider event has a description equal to the row's
        // content. A null cursor or no match leaves the flag false.
        String calSelection =  "(description=?)";
        String[] calSelectionArgs = new String[]{data.getContent()};
        Cursor userCursor =  getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, calSelection, calSelectionArgs, null);
        if(userCursor != null && userCursor.moveToNext()){//已经添加日程，显示取消
            data.setAdd(true);
        }else{
            data.setAdd(false);
        }
        if (userCursor != null) userCursor.close();
    }

    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    @SuppressLint("MissingPermission")
    public void clickSetting(int position){
        String CALANDER_REMIND_URL = "";
        int systemVersion = Build.VERSION.SDK_INT;
        // Chooses the reminders authority by SDK level; SDK levels below 8 use the older authority
        // string.
        if (systemVersion < 8) {
            CALANDER_REMIND_URL = "content://calendar/reminders";

        } else {
            CALANDER_REMIND_URL = "content://com.android.calendar/reminders";
        }
        CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getListData().get(position);
        long time = data.getTimestamp();
        // The flag set by calendarIsAdd picks the branch. When it is set, an event and a reminder
        // are inserted; otherwise every event with the same description is deleted.
        if(data.isAdd()){
            //插入事件
            ContentValues event = new ContentValues();
            ContentValues reminders = new ContentValues();
            TimeZone timeZone = TimeZone.getDefault();
            event.put(CalendarContract.Events.DTSTART, time + "");
            // The end is set 1 ms after the start, so the event has almost no duration.
            event.put(CalendarContract.Events.DTEND, (time + 1) + "");
            event.put(CalendarContract.Events.TITLE, data.getTitle());
            event.put(CalendarContract.Events.DESCRIPTION, data.getContent());
            event.put(CalendarContract.Events.CALENDAR_ID, "1");
            event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
            // 首先插入event
            Uri newEvent = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // If the insert returns no URI, the method stops without adding a reminder or showing
            // the toast.
            if(newEvent == null) return;
            // 解析uri从里面获取EVENT_ID
            String eventId = newEvent.getLastPathSegment();//插入提醒信息
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminders.put(CalendarContract.Reminders.MINUTES, 10);//事件发生前10分钟
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getActivity().getContentResolver().insert(Uri.parse(CALANDER_REMIND_URL), reminders);
            Toast.makeText(getContext(), "日程添加成功", Toast.LENGTH_SHORT).show();
        }else{
            getActivity().getContentResolver().delete(CalendarContract.Events.CONTENT_URI, "description=?",
                    new String[]{data.getContent()});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scroll listeners are removed before unbind nulls the views that the listener writes to.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    /**
     * ViewRefreshInterface接口方法
     */
    @Override
    public void refresh() {
        // Scrolls to the top first, so the header is visible when autoRefresh opens it and
        // triggers the refresh listener.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

}
