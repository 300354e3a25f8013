/*
 * Shows a paged, day-grouped list of calendar entries for the logged-in user, with pull-to-refresh
 * and load-more. Every request goes through getOptionalExchangeCalendar and reads the shared
 * paging fields page, isRefresh, timestamp and type. The response listener builds rows on a worker
 * thread and posts them back through the main-thread handler, with lastTime carrying the last
 * placed start time between pages. Each reset path zeroes page and lastTime before it requests
 * again. A row's reminder state is read from and written to the device calendar under calendar
 * permissions.
 */
package cc.block.one.fragment.optional;

import android.Manifest.permission;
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

import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.youxun.CalendarShareActivity;
import cc.block.one.adapter.coinproject.CoinProjectNewCurrencyCalendarAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;
import cc.block.one.data.CoinProjectNewCurrencyCalendarData;
import cc.block.one.data.UserLoginData;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions annotation lets calendarIsAdd and clickSetting be reached through the
 * permissions dispatcher, which checks the calendar permissions first.
 */
@RuntimePermissions
public class OptionalExchangeCalendarFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.tv_bar)
    TextView tvBar;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Created once in initOnNext and reused by every request, so a reset and a page load share the
     * same response handling.
     */
    private SubscriberOnNextListener getCoinProjectNewCurrencyCalendarOnNext;
    /**
     * True for a first-page load that replaces the list, false for a load-more that appends to it;
     * onNext and onError both branch on it.
     */
    Boolean isRefresh = true;
    StatusViewManager statusViewManager;
    /**
     * Zero-based page index. It is incremented before each load-more and decremented again when
     * that load fails.
     */
    int page = 0;
    int size = 20;
    /**
     * Start of today, used as the lower time bound while type is 0; setTimeAfter replaces it.
     */
    Long timestamp = TimeUtils.getTodayTimeStampZero();
    /**
     * 0 requests entries after timestamp; 1 requests the beg to end range instead, which is only
     * sent while type is 1.
     */
    int type = 0;
    Long beg;
    Long end;
    /**
     * Filled from the "category" fragment argument when arguments exist, otherwise sent as the
     * empty string.
     */
    String category="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_calendarlist, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        initOnNext();
        initData();
        initView();
        getOptionalExchangeCalendar();
        return view;
    }

    public void initOnNext() {
        getCoinProjectNewCurrencyCalendarOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectNewCurrencyCalendarData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectNewCurrencyCalendarData> coinProjectNewCurrencyCalendarDataHttpResponse) {
                // The view may have been unbound before the response arrived, in which case the
                // response is dropped.
                if (recyclerView == null) return;
                if (Utils.isNull(coinProjectNewCurrencyCalendarDataHttpResponse.getData()) || Utils.isNull(coinProjectNewCurrencyCalendarDataHttpResponse.getData().getList())) {
                    // An empty first page shows the no-data view. An empty later page means the
                    // end was reached.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        statusViewManager.showNoDataWithoutButtonView(getContext());

                    } else {
                        // Last-one-item mode adds one extra row after the list data, so it is
                        // inserted at position size() only once, however many empty pages arrive.
                        if (!((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }

                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    // Snapshots of the mode and of lastTime, because the fields can be changed by
                    // a new request before the worker thread finishes.
                    final boolean refresh = isRefresh;
                    final long startLastTime = lastTime;
                    // Row building runs off the main thread because calendarIsAdd queries the
                    // calendar provider once for every item.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long last = startLastTime;
                            List<CoinProjectNewCurrencyCalendarAdapterData> listData = new ArrayList<CoinProjectNewCurrencyCalendarAdapterData>();
                            for (CoinProjectNewCurrencyCalendarData.ListBean item : coinProjectNewCurrencyCalendarDataHttpResponse.getData().getList()) {
                                // Only the first item of a fresh list (lastTime 0) sets the top
                                // bar's date, and the view is touched on the main thread.
                                if(last==0){
                                    final long barTimestamp = item.getStartTime();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvBar == null) return;
                                            tvBarTimestamp = barTimestamp;
                                            tvBar.setText(TimeUtils.getDateAndWeek(tvBarTimestamp));
                                        }
                                    });
                                }
                                // A new day starts: insert a date header row
                                if (last != 0 && !TimeUtils.isSameDay(last, item.getStartTime())) {
                                    // Example: items on days A, A and B with a start of 0 give the
                                    // rows item, item, header(B), item. The first item gets no
                                    // header because last is still 0.
                                    CoinProjectNewCurrencyCalendarAdapterData t = new CoinProjectNewCurrencyCalendarAdapterData();
                                    t.setTimestamp(item.getStartTime());
                                    t.setType(0);
                                    t.setTitle(TimeUtils.getDateAndWeek(item.getStartTime()));
                                    listData.add(t);
                                }
                                // Tracks the previous start time so the next item, including the
                                // first item of the next page, can be compared with it.
                                last = item.getStartTime();
                                CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData = new CoinProjectNewCurrencyCalendarAdapterData();
                                coinProjectNewCurrencyCalendarAdapterData.setType(1);
                                coinProjectNewCurrencyCalendarAdapterData.setTimestamp(item.getStartTime());
                                coinProjectNewCurrencyCalendarAdapterData.setTitle(item.getTitle());
                                // Only the first label becomes the row's status, and none is set
                                // when the label list is null.
                                if(!Utils.isNull(item.getLabel())){
                                    coinProjectNewCurrencyCalendarAdapterData.setStatus(item.getLabel().get(0));
                                }

                                coinProjectNewCurrencyCalendarAdapterData.setLevel(item.getLevel());
                                coinProjectNewCurrencyCalendarAdapterData.set_id(item.get_id());
                                coinProjectNewCurrencyCalendarAdapterData.setContent(StringUtils.deleteTailN(item.getContent()));

                                // Sets the row's add flag from the device calendar before the row
                                // is shown.
                                OptionalExchangeCalendarFragmentPermissionsDispatcher.calendarIsAddWithPermissionCheck(OptionalExchangeCalendarFragment.this,coinProjectNewCurrencyCalendarAdapterData);

                                listData.add(coinProjectNewCurrencyCalendarAdapterData);
                            }
                            // Becomes the new lastTime only if the result is applied, so the next
                            // page continues the day grouping from here.
                            final long endLastTime = last;
                            if (!listData.isEmpty()) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops the result when lastTime changed meanwhile, for
                                        // example when a refresh reset it to 0 while a load-more
                                        // built from an older value. That keeps a stale page out
                                        // of the new list.
                                        if (recyclerView == null || lastTime != startLastTime) return;
                                        lastTime = endLastTime;
                                        if (refresh) {
                                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().clear();
                                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(listData);
                                            recyclerView.getAdapter().notifyDataSetChanged();
                                            smartRefreshLayout.finishRefresh();
                                        } else {
                                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(listData);
                                            // Example: 20 rows plus 5 new rows make size 25, so
                                            // the range inserted is positions 20 to 24.
                                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size() - listData.size(), listData.size());
                                            smartRefreshLayout.finishLoadMore();
                                        }
                                        // New data after the end state switches the extra row off,
                                        // and the row at index size(), just past the data, is
                                        // removed.
                                        if (((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                                            recyclerView.getAdapter().notifyItemRemoved(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size());
                                        }
                                        statusViewManager.hideView();
                                    }
                                });
                            }

                        }
                    }).start();

                }
            }


            @Override
            public void onError(Throwable e) {
                // On failure the spinner is stopped instead of waiting for the 8000 ms limit.
                if (recyclerView == null) return;
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Rolls back the increment done in onLoadMore so the next attempt asks for the
                    // same page. Example: page 2 fails, page returns to 1, and the next load-more
                    // requests 2 again.
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }

    public void initData() {
        if (!Utils.isNull(getArguments())) {
            category = getArguments().getString("category");
        }
    }

    /**
     * Start time of the last item placed in the list; 0 means the list is empty and the next item
     * is the first.
     */
    Long lastTime = 0l;
    /**
     * Bound to the main looper so the worker thread's posts run where views can be changed.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        CoinProjectNewCurrencyCalendarAdapter mAdapter = new CoinProjectNewCurrencyCalendarAdapter(getContext());
        // Both callbacks index the adapter's list data with the clicked position.
        mAdapter.setItemOnclick(new CoinProjectNewCurrencyCalendarAdapter.ItemOnclick() {
            @Override
            public void remindOnclick(int position) {
                // Routed through the dispatcher so clickSetting only runs with calendar
                // permissions.
                OptionalExchangeCalendarFragmentPermissionsDispatcher.clickSettingWithPermissionCheck(OptionalExchangeCalendarFragment.this, position);
            }

            @Override
            public void shareOnclick(int position) {
                Intent intent = new Intent(getContext(), CalendarShareActivity.class);
                CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
                // A row with neither coin nor exchange is shared as type 1 with time, status and
                // content only. Otherwise type 0 also sends the coin and exchange names and
                // images.
                if (Utils.isNull(coinProjectNewCurrencyCalendarAdapterData.getCoin()) && Utils.isNull(coinProjectNewCurrencyCalendarAdapterData.getExchange())) {
                    intent.putExtra("shareType", 1);
                    intent.putExtra("time", coinProjectNewCurrencyCalendarAdapterData.getTimestamp());
                    intent.putExtra("title", coinProjectNewCurrencyCalendarAdapterData.getStatus());
                    intent.putExtra("content", coinProjectNewCurrencyCalendarAdapterData.getContent());
                    startActivity(intent);
                } else {
                    intent.putExtra("shareType", 0);
                    intent.putExtra("coinImgUrl", coinProjectNewCurrencyCalendarAdapterData.getCoinImgUrl());
                    intent.putExtra("coinSymbol", coinProjectNewCurrencyCalendarAdapterData.getCoin());
                    intent.putExtra("coinName", coinProjectNewCurrencyCalendarAdapterData.getCoinName());
                    intent.putExtra("exchangeImgUrl", coinProjectNewCurrencyCalendarAdapterData.getExchangeImgUrl());
                    intent.putExtra("exchangeName", coinProjectNewCurrencyCalendarAdapterData.getExchangeName());
                    intent.putExtra("time", coinProjectNewCurrencyCalendarAdapterData.getTimestamp());
                    intent.putExtra("title", coinProjectNewCurrencyCalendarAdapterData.getStatus());
                    intent.putExtra("content", coinProjectNewCurrencyCalendarAdapterData.getContent());
                    startActivity(intent);

                }

            }
        });
        recyclerView.setAdapter(mAdapter);
        // Updates the top date bar when the scroll state changes, using the first visible row's
        // timestamp.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstItem = linearManager.findFirstVisibleItemPosition();

                    // findFirstVisibleItemPosition returns a negative value when nothing is
                    // visible.
                    if (firstItem < 0) return;
                    // Any failure, such as a position with no list entry, is ignored and the bar
                    // keeps its previous text.
                    try {
                        CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(firstItem);
                        tvBar.setText(TimeUtils.getDateAndWeek(data.getTimestamp()));
                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载
        smartRefreshLayout.setEnableAutoLoadMore(true);//启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//启用嵌套滚动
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
        // Only the refresh and load-more listeners set below drive requests.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This closes the indicator after 8000 ms at the latest. On failure onError ends
                // the refresh sooner. A successful response closes
                // it sooner.
                smartRefreshLayout.finishRefresh(8000);
                // Resets paging so the response replaces the list and day grouping starts over.
                isRefresh = true;
                page = 0;
                lastTime = 0l;
                getOptionalExchangeCalendar();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Caps the load indicator at 8000 ms; onNext or onError finish it sooner.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // Advances to the next page before the request; onError reverses this on failure.
                page++;
                getOptionalExchangeCalendar();
            }
        });
    }

    public void getOptionalExchangeCalendar() {
        // When logged out, no request is made and the need-login view is shown instead.
        if (!UserLoginData.getInstance().isLogin()) {
            statusViewManager.showNeedLoginView(getContext());
            return;
        }
        statusViewManager.hideNeedLoginView();
        // Each call builds a new subscriber around the shared listener. The numbers are sent as
        // strings, and beg and end are sent only in range mode.
        BlockccSubscriber getCoinProjectNewCurrencyCalendarBlockccSubscriber = new BlockccSubscriber<HttpResponse<CoinProjectNewCurrencyCalendarData>>(getCoinProjectNewCurrencyCalendarOnNext);
        (HttpMethodsBlockCC.getInstance()).getOptionalExchangeCalendar(getCoinProjectNewCurrencyCalendarBlockccSubscriber, UserLoginData.getInstance().getToken(), timestamp+"", page + "", size + "",category, type == 1 ? beg : null, type == 1 ? end : null);


    }

    /**
     * Switches to range mode and reloads from the first page, replacing the list.
     */
    public void setTimeRange(Long beg,Long end){
        this.beg =beg;
        this.end= end;
        type=1;
        isRefresh = true;
        page = 0;
        lastTime = 0l;
        getOptionalExchangeCalendar();
    }
    /**
     * Switches back to after-timestamp mode and reloads from the first page.
     */
    public void setTimeAfter(Long timestamp){
        this.timestamp =timestamp;
        type=0;
        isRefresh = true;
        page = 0;
        lastTime = 0l;
        getOptionalExchangeCalendar();
    }

    /**
     * Marks the row as added when at least one calendar event has a description equal to the row's
     * content. It runs on the worker thread for each item.
     */
    @NeedsPermission({permission.WRITE_CALENDAR, permission.READ_CALENDAR})
    public void calendarIsAdd(CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData) {
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Events._ID
        };
        String[] selectionArgs = new String[]{coinProjectNewCurrencyCalendarAdapterData.getContent()};
        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, "(description=?)", selectionArgs, null);
        // moveToNext is true only when the query returned at least one event.
        if (cursor != null && cursor.moveToNext()) {
            coinProjectNewCurrencyCalendarAdapterData.setAdd(true);
        } else {
            coinProjectNewCurrencyCalendarAdapterData.setAdd(false);
        }
        // Closed in both branches once the flag is set.
        if (cursor != null) cursor.close();

    }

    /**
     * Reads the clicked row's add flag. When it is set, inserts a calendar event with a reminder;
     * otherwise deletes every event whose description matches the row's content.
     */
    @NeedsPermission({permission.WRITE_CALENDAR, permission.READ_CALENDAR})
    public void clickSetting(int position) {
        String CALANDER_REMIND_URL = "";
        // API level 8 and above use the com.android.calendar authority for reminders; older levels
        // use the calendar authority.
        if (Build.VERSION.SDK_INT >= 8) {
            CALANDER_REMIND_URL = "content://com.android.calendar/reminders";
        } else {
            CALANDER_REMIND_URL = "content://calendar/reminders";
        }
        CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
        long timeNumber = coinProjectNewCurrencyCalendarAdapterData.getTimestamp();
        if (coinProjectNewCurrencyCalendarAdapterData.isAdd()) {
            ContentValues values = new ContentValues();
            ContentValues valuesReminders = new ContentValues();
            TimeZone tz = TimeZone.getDefault();
            values.put(CalendarContract.Events.DTSTART, timeNumber + "");
            // The end is one millisecond after the start, so the event has almost no duration.
            values.put(CalendarContract.Events.DTEND, (timeNumber + 1) + "");
            values.put(CalendarContract.Events.TITLE, coinProjectNewCurrencyCalendarAdapterData.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, coinProjectNewCurrencyCalendarAdapterData.getContent());

            // Writes into the calendar with id 1.
            values.put(CalendarContract.Events.CALENDAR_ID, "1");
            values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());

            Uri newEvent = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            // Without the inserted event's URI there is no event id for the reminder, so the
            // method stops there.
            if (newEvent == null) {
                return;
            }
            // The last path segment of the inserted event URI is the new event's id.
            valuesReminders.put(CalendarContract.Reminders.EVENT_ID, newEvent.getLastPathSegment());
            // Alerts 10 minutes before the event start.
            valuesReminders.put(CalendarContract.Reminders.MINUTES, 10);
            valuesReminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getActivity().getContentResolver().insert(Uri.parse(CALANDER_REMIND_URL), valuesReminders);
            Toast.makeText(getContext(), "日程添加成功", Toast.LENGTH_SHORT).show();
        } else {

            // Deletes by exact description match, the same key calendarIsAdd uses to detect the
            // event.
            String where = CalendarContract.Events.DESCRIPTION + "=?";
            String[] selectionArgs = new String[]{coinProjectNewCurrencyCalendarAdapterData.getContent()};
            getActivity().getContentResolver().delete(CalendarContract.Events.CONTENT_URI, where, selectionArgs);


        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before unbind nulls the views; afterwards the async callbacks see
        // null views and return early.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, and reloads the first page like a pull-to-refresh but without
     * the indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalExchange(OptionalExchangeMessageEvent optionalExchangeMessageEvent) {
        isRefresh = true;
        page = 0;
        lastTime = 0l;
        getOptionalExchangeCalendar();

    }
    /**
     * Start time of the first item of a fresh list, set on the main thread together with the bar
     * text.
     */
    Long tvBarTimestamp;

    /**
     * Scrolls to the top, then autoRefresh triggers the refresh listener, which reloads the first
     * page.
     */
    @Override
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
