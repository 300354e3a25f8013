/*
 * Shows a paged, pull-to-refresh list of calendar entries grouped under day headers, and lets the
 * user add an entry to the device calendar or share it. onCreateView binds the views, builds the
 * response listener, sets up the adapter and refresh layout, then sends the first request. Refresh
 * and load-more change the shared page, isRefresh and lastTime fields before calling
 * getCoinProjectNewCurrencyCalendar again. The listener turns each response into header and item
 * rows and either replaces or appends to the adapter's list. Calendar reads and writes go through
 * the permissions dispatcher, which calls calendarIsAdd and clickSetting once calendar permissions
 * are held.
 */
package cc.block.one.fragment.coinproject;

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
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.StringUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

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

@RuntimePermissions
public class CoinProjectNewCurrencyCalendarFragment extends BaseFragment{
    @Bind(R.id.tv_bar)
    TextView tvBar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True while the pending request is a pull-to-refresh and false for load-more. The response
     * handler reads it to choose between replacing and appending rows, so it must be set before
     * each request.
     */
    Boolean isRefresh=true;
    /**
     * page starts at 0 and is sent as a string together with size 20. Load-more increments it
     * before the request, and a failed load-more steps it back.
     */
    int page=0,size=20;
    /**
     * Computed once when the fragment is created and sent unchanged with every request, so a
     * refresh does not move it forward.
     */
    Long  timestamp= TimeUtils.getTodayTimeStampZero();
    String  category="1";
    /**
     * Start time of the last item row built, where 0 means no row yet. At 0 the next row sets the
     * bar text instead of adding a day header. Refresh resets it, while load-more keeps it, so a
     * page that continues the same day adds no header.
     */
    Long lastTime=0l;
    private SubscriberOnNextListener getCoinProjectNewCurrencyCalendarOnNext ;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_calendarlist, container, false);
        ButterKnife.bind(this, view);
        // Order matters here: the listener must exist before getCoinProjectNewCurrencyCalendar
        // wraps it, and initView must install the adapter before any response casts
        // recyclerView.getAdapter().
        initOnNext();
        initData();
        initView();
        getCoinProjectNewCurrencyCalendar();
        return view;
    }
    public void initData() {

    }
    public void initOnNext(){
        // onError only steps back the page of a failed load-more, so a failed request only ends
        // the spinner through the 8000 ms timeout set in onRefresh/onLoadMore.
        getCoinProjectNewCurrencyCalendarOnNext=new SubscriberOnNextListener<HttpResponse<CoinProjectNewCurrencyCalendarData>>() {
            @Override
            public void onError(Throwable e) {
                if (!isRefresh && page > 0){
                    page--;
                }
            }

            @Override
            public void onNext(HttpResponse<CoinProjectNewCurrencyCalendarData> httpResponse) {
                // The response can arrive after onDestroyView has unbound the views; a null
                // recyclerView means there is nothing left to update.
                if (recyclerView == null) {
                    return;
                }
                // On refresh, empty data only stops the spinner and keeps the old rows. On
                // load-more, it turns on the adapter's last-item mode once and announces one extra
                // row at index listData.size(), after the real rows.
                if (Utils.isNull(httpResponse.getData())||Utils.isNull(httpResponse.getData().getList())){
                    /*隐藏滚动条*/
                    if (isRefresh){
                        smartRefreshLayout.finishRefresh();
                    }else{
                        if (!((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()){
                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted( (((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size()),1);
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }else{
                    List<CoinProjectNewCurrencyCalendarAdapterData> coinProjectNewCurrencyCalendarAdapterDataList=new ArrayList<>();
                    for (CoinProjectNewCurrencyCalendarData.ListBean listBean : httpResponse.getData().getList()) {
                        // Only the first row after a refresh sets the bar text. Each later row
                        // whose day differs from the previous row's gets a type 0 header row
                        // first. Example: start times on days A, A, B give the rows item, item,
                        // header(B), item.
                        if (lastTime==0l){
                            tvBar.setText(TimeUtils.getYMDAndWeek(listBean.getStartTime()));
                        }
                        if (lastTime!=0l&&!TimeUtils.isSameDay(lastTime,listBean.getStartTime())){
                            CoinProjectNewCurrencyCalendarAdapterData dateCoinProjectNewCurrencyCalendarAdapterData=new CoinProjectNewCurrencyCalendarAdapterData();
                            dateCoinProjectNewCurrencyCalendarAdapterData.setTimestamp(listBean.getStartTime());
                            dateCoinProjectNewCurrencyCalendarAdapterData.setType(0);
                            dateCoinProjectNewCurrencyCalendarAdapterData.setTitle(TimeUtils.getYMDAndWeek(listBean.getStartTime()));
                            coinProjectNewCurrencyCalendarAdapterDataList.add(dateCoinProjectNewCurrencyCalendarAdapterData);
                        }
                        lastTime=listBean.getStartTime();
                        CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData=new CoinProjectNewCurrencyCalendarAdapterData();
                        coinProjectNewCurrencyCalendarAdapterData.setType(1);
                        coinProjectNewCurrencyCalendarAdapterData.setTimestamp(listBean.getStartTime());
                        coinProjectNewCurrencyCalendarAdapterData.setTitle(listBean.getTitle());
                        // When Utils.isNull reports the label list present, its first element
                        // becomes the row's status.
                        if (!Utils.isNull(listBean.getLabel())){
                            coinProjectNewCurrencyCalendarAdapterData.setStatus(listBean.getLabel().get(0));
                        }
                        coinProjectNewCurrencyCalendarAdapterData.setLevel(listBean.getLevel());
                        coinProjectNewCurrencyCalendarAdapterData.set_id(listBean.get_id());
                        coinProjectNewCurrencyCalendarAdapterData.setContent(StringUtils.deleteTailN(listBean.getContent()));
                        // Sets whether an event with this content is already in the device
                        // calendar. When permission is missing, a request is sent instead, and the
                        // flag is set on this same object only if the grant comes back.
                        CoinProjectNewCurrencyCalendarFragmentPermissionsDispatcher.calendarIsAddWithPermissionCheck(CoinProjectNewCurrencyCalendarFragment.this,coinProjectNewCurrencyCalendarAdapterData);
                        coinProjectNewCurrencyCalendarAdapterDataList.add(coinProjectNewCurrencyCalendarAdapterData);
                    }
                    // Refresh replaces all rows and redraws them, while load-more appends and
                    // notifies only the new range. Example: with 40 rows and 12 new ones, the
                    // insert starts at 52 - 12 = 40 with a count of 12.
                    if (isRefresh){
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(coinProjectNewCurrencyCalendarAdapterDataList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }else {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(coinProjectNewCurrencyCalendarAdapterDataList);
                        recyclerView.getAdapter().notifyItemRangeInserted( (((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size())-coinProjectNewCurrencyCalendarAdapterDataList.size(),coinProjectNewCurrencyCalendarAdapterDataList.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    /*隐藏加载更多条*/
                    if (((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).getLastOneItemMode()){
                        ((CoinProjectNewCurrencyCalendarAdapter)recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter().notifyItemRangeRemoved(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(),1);
                    }
                }
            }
        };


    }

    public void initView(){
        //初始化列表样式
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        CoinProjectNewCurrencyCalendarAdapter mAdapter=new CoinProjectNewCurrencyCalendarAdapter(getContext());
        // Both callbacks get an adapter position and index straight into getListData(), so
        // positions must match that list, header rows included.
        mAdapter.setItemOnclick(new CoinProjectNewCurrencyCalendarAdapter.ItemOnclick() {
            @Override
            public void remindOnclick(int position) {
                // Goes through the dispatcher so clickSetting runs only with calendar permissions,
                // possibly after a permission prompt.
                CoinProjectNewCurrencyCalendarFragmentPermissionsDispatcher.clickSettingWithPermissionCheck(CoinProjectNewCurrencyCalendarFragment.this,position);
            }

            @Override
            public void shareOnclick(int position) {
                Intent intent=new Intent(getContext(), CalendarShareActivity.class);
                CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData=((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
                // A row with a coin or exchange is shared as type 0 with their names and images;
                // any other row is shared as type 1 with only time, status and content. The
                // status, not the title, is sent under the "title" key.
                if (!Utils.isNull(coinProjectNewCurrencyCalendarAdapterData.getCoin())||!Utils.isNull(coinProjectNewCurrencyCalendarAdapterData.getExchange())){
                    intent.putExtra("shareType",0);
                    intent.putExtra("coinImgUrl",coinProjectNewCurrencyCalendarAdapterData.getCoinImgUrl());
                    intent.putExtra("coinSymbol",coinProjectNewCurrencyCalendarAdapterData.getCoin());
                    intent.putExtra("coinName",coinProjectNewCurrencyCalendarAdapterData.getCoinName());
                    intent.putExtra("exchangeImgUrl",coinProjectNewCurrencyCalendarAdapterData.getExchangeImgUrl());
                    intent.putExtra("exchangeName",coinProjectNewCurrencyCalendarAdapterData.getExchangeName());
                    intent.putExtra("time",coinProjectNewCurrencyCalendarAdapterData.getTimestamp());
                    intent.putExtra("title",coinProjectNewCurrencyCalendarAdapterData.getStatus());
                    intent.putExtra("content",coinProjectNewCurrencyCalendarAdapterData.getContent());
                    startActivity(intent);
                }else {
                    intent.putExtra("shareType",1);
                    intent.putExtra("time",coinProjectNewCurrencyCalendarAdapterData.getTimestamp());
                    intent.putExtra("title",coinProjectNewCurrencyCalendarAdapterData.getStatus());
                    intent.putExtra("content",coinProjectNewCurrencyCalendarAdapterData.getContent());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    // When the scroll state changes, the bar shows the date of the first visible
                    // row, whether header or item. A position of -1 (no visible item) returns
                    // early, and any exception from the lookup, such as a position outside the
                    // data list, is ignored.
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem<0){
                        return;
                    }
                    try {
                        CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData=((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(firstVisibleItem);
                        tvBar.setText(TimeUtils.getYMDAndWeek(coinProjectNewCurrencyCalendarAdapterData.getTimestamp()));
                    }catch (Exception e){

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
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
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
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(8000) stops the spinner after 8 seconds at most, and the response
                // handler stops it sooner. Resetting page and lastTime requests the first page
                // again and lets its first row set the bar text.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                page = 0;
                lastTime=0l;
                getCoinProjectNewCurrencyCalendar();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // isRefresh must be false before the request so the handler appends. page is
                // incremented here and decremented by onError if the request fails.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                page++;
                getCoinProjectNewCurrencyCalendar();
            }
        });
    }
    public void getCoinProjectNewCurrencyCalendar(){
        // Builds a new subscriber around the shared listener on each call. timestamp, page and
        // size are sent as strings, and category stays "1".
        BlockccSubscriber blockccSubscriber=new BlockccSubscriber<HttpResponse<CoinProjectNewCurrencyCalendarData>>(getCoinProjectNewCurrencyCalendarOnNext);
        HttpMethodsBlockCC.getInstance().getCoinProjectNewCurrencyCalendar(blockccSubscriber,timestamp+"",page+"",size+"",category);
    }
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    @SuppressLint("MissingPermission")
    public void calendarIsAdd(CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData) {
        // Looks up events whose description equals the row's content, and any match marks the row
        // as added. Because matching uses the content text, rows with identical content share one
        // state.
        String[] projection = {"_id"};
        String name_calendar = coinProjectNewCurrencyCalendarAdapterData.getContent();
        String deleteCondition = "(" + CalendarContract.Events.DESCRIPTION + "=?)";
        String[] deleteConditionArgs2 = new String[]{name_calendar};
        // A null cursor counts as not added. The cursor is closed after a single moveToNext.
        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, deleteCondition, deleteConditionArgs2,
                null);
        if (cursor != null && cursor.moveToNext()) {
            coinProjectNewCurrencyCalendarAdapterData.setAdd(true);
        }else{
            coinProjectNewCurrencyCalendarAdapterData.setAdd(false);
        }
        if (cursor != null) cursor.close();
    }
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    public void clickSetting(int position) {
        String reminderUri = "";
        ContentValues event = new ContentValues();
        ContentValues values = new ContentValues();
        int version = android.os.Build.VERSION.SDK_INT;
        if (version >= 8) {
            reminderUri = "content://com.android.calendar/reminders";
        } else {
            reminderUri = "content://calendar/reminders";
        }
        CoinProjectNewCurrencyCalendarAdapter mAdapter= (CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter();
        CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData=mAdapter.getListData().get(position);
        MobclickAgentUtils.onEvent(getContext(), "calendar_addToCalendar");
        long timestamp= coinProjectNewCurrencyCalendarAdapterData.getTimestamp();
        // When isAdd is true, inserts an event into calendar ID 1 in the default time zone, plus a
        // 10-minute alert reminder. The end is computed numerically before the string append, so a
        // timestamp of 1000 gives an end of "1001". When isAdd is false, every event whose
        // description equals the row's content is deleted.
        if(coinProjectNewCurrencyCalendarAdapterData.isAdd()){
            TimeZone timeZone = TimeZone.getDefault();
            event.put(CalendarContract.Events.DTSTART, timestamp+"");
            int i=1;
            event.put(CalendarContract.Events.DTEND, timestamp+i+"");
            event.put(CalendarContract.Events.TITLE, coinProjectNewCurrencyCalendarAdapterData.getTitle());
            event.put(CalendarContract.Events.DESCRIPTION, coinProjectNewCurrencyCalendarAdapterData.getContent());
            event.put(CalendarContract.Events.CALENDAR_ID, "1");
            event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
            Uri result = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // A null insert result gives no event ID for the reminder, so no reminder is written
            // and no toast is shown.
            if (result == null) {
                return;
            }
            // The new event's ID is the last path segment of the returned URI and links the
            // reminder row to it.
            String eventId = result.getLastPathSegment();
            values.put("event_id", eventId);
            values.put(CalendarContract.CalendarAlerts.MINUTES, 10);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getActivity().getContentResolver().insert(Uri.parse(reminderUri), values);
            Toast.makeText(getContext(),"日程添加成功",Toast.LENGTH_SHORT).show();
        } else{
            Uri uri = CalendarContract.Events.CONTENT_URI;
            String whereClause = CalendarContract.Events.DESCRIPTION + "=?";
            String[] args = {coinProjectNewCurrencyCalendarAdapterData.getContent()};
            getActivity().getContentResolver().delete(uri, whereClause, args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared before unbinding, while recyclerView is still non-null; the scroll
        // listener also reads tvBar.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }
}
