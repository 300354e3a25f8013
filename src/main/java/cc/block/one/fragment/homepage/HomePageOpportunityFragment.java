/*
 * Shows a paged list of opportunity entries fetched from the network, grouped under day headers,
 * with pull-to-refresh, load-more, sharing and calendar reminders. onCreateView binds the views,
 * builds the response listener, reads arguments, sets up the list and then requests page 0. The
 * refresh and load-more listeners set the shared isRefresh, page and lastTime state before each
 * request. onNext reads that state to replace or append rows. Calendar lookups and writes go
 * through the permissions dispatcher, which runs calendarIsAdd and clickSetting only once calendar
 * read and write permission is held.
 */
package cc.block.one.fragment.homepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

//机会
@RuntimePermissions
public class HomePageOpportunityFragment extends BaseFragment {

    @Bind(R.id.tv_bar)
    TextView tvBar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    //无数据布局管理器
    StatusViewManager statusViewManager;

    /**
     * Shared by every request; built once in initOnNext, so it must exist before
     * getCoinProjectNewCurrencyCalendar runs.
     */
    private SubscriberOnNextListener getCoinProjectNewCurrencyCalendarOnNext;
    /**
     * Set by the refresh and load-more listeners before each request; onNext and onError read it
     * to choose between replacing and appending rows, and between finishing the refresh and
     * finishing the load.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page index sent with each request. Refresh resets it to 0, load-more increments
     * it, and a failed load-more decrements it again.
     */
    int page = 0;
    /**
     * Page size sent as a string with every request.
     */
    int size = 20;
    Long timestamp = TimeUtils.getTodayTimeStampZero();
    String category = "";
    
    /**
     * Start time of the last entry turned into a row. 0 means no entry yet, which makes the next
     * entry set the top date bar instead of adding a header row.
     */
    Long lastTime = 0L;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps below run in a fixed order: views are bound first, because StatusViewManager
        // uses rlContent. The listener is built and the adapter is set up before the first
        // request, so the response always finds both.
        View view = inflater.inflate(R.layout.app_fragment_calendarlist, container,false);
        ButterKnife.bind(this,view);
        statusViewManager = new StatusViewManager(getContext(),rlContent);
        initOnNext();
        initData();
        initView();
        getCoinProjectNewCurrencyCalendar();
        return view;
    }

    public void initOnNext(){
        getCoinProjectNewCurrencyCalendarOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectNewCurrencyCalendarData>>(){
            @Override
            public void onNext(HttpResponse<CoinProjectNewCurrencyCalendarData> httpResponse) {
                // The view may already be destroyed when a response arrives.
                if(recyclerView == null){
                    return;
                }
                // A null body or null list counts as no data; the else branch shows the empty view
                // on refresh and switches on the trailing item on load-more.
                if(!Utils.isNull(httpResponse.getData())&&!Utils.isNull(httpResponse.getData().getList())) {
                    List<CoinProjectNewCurrencyCalendarAdapterData> dataList  = new ArrayList<>();
                    for(CoinProjectNewCurrencyCalendarData.ListBean data : httpResponse.getData().getList()){

                        // When the list starts fresh, the first entry's date goes into the top bar
                        // rather than into a header row.
                        if(lastTime==0){
                            tvBar.setText(TimeUtils.getDateAndWeek(data.getStartTime()));
                        }

                        // A header row (type 0) is inserted whenever an entry falls on a different
                        // day from the previous one. Example: entries on day A at 10:00, day A at
                        // 14:00 and day B at 09:00 give a bar showing A, then rows: A item, A
                        // item, B header, B item. Because lastTime carries over between pages, a
                        // page that starts on a new day also gets a header.
                        if(lastTime!=0&&!TimeUtils.isSameDay(lastTime,data.getStartTime())){
                            CoinProjectNewCurrencyCalendarAdapterData adapterData = new CoinProjectNewCurrencyCalendarAdapterData();
                            adapterData.setTimestamp(data.getStartTime());
                            adapterData.setType(0);
                            adapterData.setTitle(TimeUtils.getDateAndWeek(data.getStartTime()));
                            dataList.add(adapterData);
                        }

                        // Updated for every entry, so the comparison above is always against the
                        // entry just before it, even across page boundaries.
                        lastTime =  data.getStartTime();

                        CoinProjectNewCurrencyCalendarAdapterData adapterData = new CoinProjectNewCurrencyCalendarAdapterData();
                        adapterData.setType(1);
                        adapterData.setTimestamp(data.getStartTime());

                        adapterData.setTitle(data.getTitle());
                        // Only the first label is kept as the status.
                        if(!Utils.isNull(data.getLabel()))
                            adapterData.setStatus(data.getLabel().get(0));
                        adapterData.setLevel(data.getLevel());
                        adapterData.set_id(data.get_id());
                        adapterData.setContent(StringUtils.deleteTailN(data.getContent()));
                        // Marks whether a calendar event with this content already exists; this
                        // runs once per entry, before the row is added.
                        HomePageOpportunityFragmentPermissionsDispatcher.calendarIsAddWithPermissionCheck(HomePageOpportunityFragment.this,adapterData);
                        dataList.add(adapterData);
                    }
                    // Refresh replaces the whole adapter list; load-more appends to it and
                    // notifies only the new range. Example: with 20 rows and 5 new ones, the size
                    // becomes 25 and the insert is reported at 20 with a count of 5.
                    if(isRefresh) {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(dataList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }else{
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(dataList);
                        recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size() - dataList.size(), dataList.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    // If the extra trailing item shown after an empty load-more is on, it is
                    // switched off, and one removed item is reported just after the data.
                    if(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()){
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter().notifyItemRangeRemoved(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size() , 1);
                    }
                    statusViewManager.hideView();
                } else {
                    if(isRefresh){
                        smartRefreshLayout.finishRefresh();
                        // On refresh with no data, the existing rows are not cleared here; the
                        // empty-state view is shown over the content.
                        statusViewManager.showNoSearchView(getContext(), "暂无相关数据");
                    }
                    else {
                        // An empty load-more switches on one extra item after the data and reports
                        // it as inserted. The mode check keeps repeated empty loads from inserting
                        // it twice.
                        if (!((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            // A failed load-more steps page back so the same page is requested again, and the
            // layout shows the failure.
            @Override
            public void onError(Throwable e) {
                // The page is stepped back before the view check, so the page index stays
                // consistent even if the view is already gone.
                if(!isRefresh){
                    page--;
                }
                if(smartRefreshLayout == null){
                    return;
                }
                if(isRefresh){
                    // Passing false finishes the refresh or load as failed.
                    smartRefreshLayout.finishRefresh(false);
                }else{
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    public void initData(){
        if(!Utils.isNull(getArguments())){
            // Only runs when arguments exist; getString may still give null if the key is absent.
            category =getArguments().getString("category");
        }
    }

    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectNewCurrencyCalendarAdapter coinProjectNewCurrencyCalendarAdapter = new CoinProjectNewCurrencyCalendarAdapter(getContext());
        coinProjectNewCurrencyCalendarAdapter.setItemOnclick(new CoinProjectNewCurrencyCalendarAdapter.ItemOnclick() {
            @Override
            public void remindOnclick(int position) {
                // Reminder taps go through the permission check; clickSetting runs at once if
                // calendar permission is held, or after it is granted.
                HomePageOpportunityFragmentPermissionsDispatcher.clickSettingWithPermissionCheck(HomePageOpportunityFragment.this,position);
            }

            @Override
            public void shareOnclick(int position) {
                Intent intent = new Intent(HomePageOpportunityFragment.this.getContext(),CalendarShareActivity.class);
                CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
                // Entries with neither a coin nor an exchange are shared as type 1 with time,
                // status and content only. The rest are shared as type 0, which also carries the
                // coin and exchange names and images. In both cases the "title" extra carries the
                // status, not the title.
                if(Utils.isNull(data.getCoin())&&Utils.isNull(data.getExchange())){
                    intent.putExtra("shareType", 1);
                    intent.putExtra("time",data.getTimestamp());
                    intent.putExtra("title",data.getStatus());
                    intent.putExtra("content",data.getContent());
                    startActivity(intent);
                }else{
                    intent.putExtra("shareType",0);
                    intent.putExtra("coinImgUrl",data.getCoinImgUrl());
                    intent.putExtra("coinSymbol",data.getCoin());
                    intent.putExtra("coinName",data.getCoinName());
                    intent.putExtra("exchangeImgUrl",data.getExchangeImgUrl());
                    intent.putExtra("exchangeName",data.getExchangeName());
                    intent.putExtra("time",data.getTimestamp());
                    intent.putExtra("title",data.getStatus());
                    intent.putExtra("content",data.getContent());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(coinProjectNewCurrencyCalendarAdapter);
        // Keeps the top date bar in step with the list, using the timestamp of the first visible
        // row, whether that row is a header or an entry.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    int itemPosition=((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition gives a negative value when no row is visible,
                    // for example when the list is empty.
                    if (itemPosition<0){
                        return;
                    }
                    // Any exception from the adapter cast or the list lookup is swallowed, so the
                    // bar just keeps its previous text.
                    try {
                        CoinProjectNewCurrencyCalendarAdapterData bbsData = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(itemPosition);
                        tvBar.setText(TimeUtils.getDateAndWeek(bbsData.getTimestamp()));

                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });



        smartRefreshLayout.setDragRate(0.5f);                            //显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);                      //回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);                   //设置 Header 高度
        smartRefreshLayout.setFooterHeight(60);                   //设置 Footer 高度
        smartRefreshLayout.setEnableRefresh(true);                       //是否启用下拉刷新功能

        smartRefreshLayout.setEnableLoadMore(true);                      //是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);                  //是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);               //是否开启纯滚动模式

        smartRefreshLayout.setEnableNestedScroll(false);                 //是否启用嵌套滚动

        smartRefreshLayout.setEnableOverScrollBounce(true);              //是否给与过度滚动回弹功能（仿苹果）

        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);       //是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);      //是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);      //是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);    //是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);  //是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);                //是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);     //是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);           //是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);           //是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The delayed finish acts as an 8-second fallback so the header closes even
                // without a response; onNext and onError finish it sooner.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                // Resetting lastTime makes the first entry of the new page 0 set the date bar
                // again instead of adding a header row.
                lastTime = 0L;
                getCoinProjectNewCurrencyCalendar();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same 8-second fallback as refresh, for the footer.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // The page advances before the request. onError undoes this, so a retry asks for
                // the same page again.
                page++;
                getCoinProjectNewCurrencyCalendar();
            }
        });
    }


    public void getCoinProjectNewCurrencyCalendar(){
        // A new subscriber is made for each call, but all of them share the one listener and so
        // the same isRefresh, page and lastTime state.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getCoinProjectNewCurrencyCalendarOnNext);

        HttpMethodsBlockCC.getInstance().getOpportunity(
                blockccSubscriber,
                "true",
                size+"", page+"");
    }

    @NeedsPermission({Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR})
    @SuppressLint("MissingPermission")
    public void calendarIsAdd(CoinProjectNewCurrencyCalendarAdapterData adapterData) {
        // Looks for any calendar event whose description matches this entry's content exactly. If
        // a row is found, the entry is marked as added; if there is none, or the cursor is null,
        // it is marked as not added.
        String[] EVENT_PROJECTION = new String[]{CalendarContract.Events._ID};
        String[] EVENT_SELECTION_ARGS = new String[]{adapterData.getContent()};

        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, "(description=?)", EVENT_SELECTION_ARGS, null);

        if(cursor != null && cursor.moveToNext()){
            adapterData.setAdd(true);
        }else{
            adapterData.setAdd(false);
        }
        if (cursor != null) cursor.close();
    }


    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR})
    public void clickSetting(int position) {

        String CALENDER_REMINDER_URL = "";
        // Chooses the reminders content URI by SDK level; level 8 and above use the
        // com.android.calendar authority.
        if (Build.VERSION.SDK_INT >= 8) {
            CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";
        } else {
            CALENDER_REMINDER_URL = "content://calendar/reminders";
        }
        CoinProjectNewCurrencyCalendarAdapterData data =((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
        long time = data.getTimestamp();

        // When the entry's add flag is set, an event plus a reminder is inserted. Otherwise every
        // event whose description equals the content is deleted.
        if (data.isAdd()) {
            //添加日历事件
            ContentValues event = new ContentValues();
            ContentValues reminders = new ContentValues();
            TimeZone tz = TimeZone.getDefault();
            // Times are epoch milliseconds, so the event runs from the entry's timestamp to one
            // millisecond later.
            event.put(CalendarContract.Events.DTSTART, time + "");
            event.put(CalendarContract.Events.DTEND, (time + 1) + "");
            event.put(CalendarContract.Events.TITLE, data.getTitle());
            event.put(CalendarContract.Events.DESCRIPTION, data.getContent());
            // Events go into the first writable calendar found on the device.
            long calendarId = getCalendarId();
            // getCalendarId gives -1 when no calendar with contributor or higher access is found.
            // The method then returns with no event written and no message shown.
            if (calendarId < 0) {
                return;
            }
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);//要添加到的日历ID
            event.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());
            Uri newEvent = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (newEvent == null) {
                return;
            }
            // The new event's id is the last path segment of the returned URI. The reminder fires
            // 10 minutes before the start, as an alert.
            reminders.put(CalendarContract.Reminders.EVENT_ID, newEvent.getLastPathSegment());
            reminders.put(CalendarContract.Reminders.MINUTES, 10);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getActivity().getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), reminders);

            Toast.makeText(getContext(),"日程添加成功",Toast.LENGTH_SHORT).show();
        }else{
            //删除数据源
            getActivity().getContentResolver().delete(CalendarContract.Events.CONTENT_URI, "description=?", new String[]{data.getContent()});
        }


    }

    @SuppressLint("MissingPermission")
    private long getCalendarId() {
        long id = -1;
        // Takes the id of the first calendar the app may write to, meaning an access level of
        // contributor or above. The result is -1 when the cursor is null or empty.
        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=" + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR,
                null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        return id;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll listeners are cleared before unbind, because unbind sets recyclerView to
        // null. A nulled recyclerView is also what makes onNext drop responses that arrive later.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }
}
