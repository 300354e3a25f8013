/*
 * Shows paged search results for calendar events, with pull-to-refresh and load-more, requested
 * with the search text stored in the arguments under "str". onCreateView binds views, builds the
 * response listener and the list, then sends the first request; refresh, load-more and searchText
 * send later ones. The listener turns each item into a content row, adds a date header row when
 * the day changes, and either replaces or appends the adapter list depending on isRefresh.
 * Calendar-provider work (checking, adding or deleting an event) runs through the permissions
 * dispatcher, which calls calendarIsAdd and clickSetting once calendar permissions are held.
 */
package cc.block.one.fragment.search;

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
import cc.block.one.blockcc_interface.SearchTextInterface;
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
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SearchAllCalendarFragment extends BaseFragment implements SearchTextInterface {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * True means the next response replaces the list and ends the refresh animation; false means
     * it is appended and ends load-more.
     */
    Boolean isRefresh = true; //是否刷新

    /**
     * page is zero-based and sent with size 20; load-more raises it before requesting and a failed
     * load-more lowers it again so the same page is asked for next time.
     */
    int page = 0;
    int size = 20;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    StatusViewManager statusViewManager;
    @Bind(R.id.tv_bar)
    TextView tvBar;
    Long timestamp = Calendar.getInstance().getTimeInMillis();

    String category = "";

    // subscriber listener
    private SubscriberOnNextListener getSearchResultCalendarListOnNext;

    //控制tvbar的
    Long lastTime = 0l;

    /**
     * str is reread from the arguments on every request, and an empty value stops the request;
     * type is passed unchanged as the request's type parameter.
     */
    private String str = "";
    private String type = "5";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_calendarlist, container, false);
        ButterKnife.bind(this, view);

        // StatusViewManager wraps rlContent, so it must be created after ButterKnife.bind has set
        // that field.
        statusViewManager = new StatusViewManager(getContext(), rlContent);

        // The order matters: the listener must exist before a request wraps it in a subscriber,
        // and initView must set the adapter before any response arrives, because the listener
        // casts recyclerView.getAdapter().
        initOnNext();
        initData();
        initView();
        getSearchResultCalendarList();
        return view;
    }

    public void initOnNext() {
        getSearchResultCalendarListOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectNewCurrencyCalendarData>>() {

            @Override
            public void onNext(HttpResponse<CoinProjectNewCurrencyCalendarData> response) {
                // A response can arrive after onDestroyView has unbound the views; recyclerView is
                // then null and the response is dropped.
                if (recyclerView == null) return;
                if (!Utils.isNull(response.getData()) && !Utils.isNull(response.getData().getList())) {

                    List<CoinProjectNewCurrencyCalendarAdapterData> addList = new ArrayList<>();

                    for (CoinProjectNewCurrencyCalendarData.ListBean bean :
                            response.getData().getList()) {

                        // lastTime is 0 only before the first item since the last reset, so the
                        // top bar takes the first item's day and no header is put above that item.
                        // Example: items on days A, A, B give rows A, A, header B, B.
                        if (lastTime == 0l) {
                            tvBar.setText(TimeUtils.getYMDAndWeek(bean.getStartTime()));
                        }

                        // lastTime carries over between load-more pages, so a page whose first
                        // item falls on the same day as the previous page's last item gets no
                        // extra header.
                        if (lastTime != 0 && !TimeUtils.isSameDay(lastTime, bean.getStartTime())) {
                            CoinProjectNewCurrencyCalendarAdapterData adapterData = new CoinProjectNewCurrencyCalendarAdapterData();
                            adapterData.setTimestamp(bean.getStartTime());
                            adapterData.setType(0);
                            adapterData.setTitle(TimeUtils.getYMDAndWeek(bean.getStartTime()));
                            addList.add(adapterData);
                        }
                        lastTime = bean.getStartTime();

                        CoinProjectNewCurrencyCalendarAdapterData adapterData = new CoinProjectNewCurrencyCalendarAdapterData();
                        adapterData.setType(1);
                        adapterData.setTimestamp(bean.getStartTime());
                        adapterData.setTitle(bean.getTitle());

                        // When Utils.isNull does not flag the label list, only its first entry is
                        // kept as the status.
                        if (!Utils.isNull(bean.getLabel()))
                            adapterData.setStatus(bean.getLabel().get(0));

                        adapterData.setLevel(bean.getLevel());
                        adapterData.set_id(bean.get_id());
                        adapterData.setContent(StringUtils.deleteTailN(bean.getContent()));

                        // Sets the row's add flag from whether a matching event already exists in
                        // the device calendar; without permission, the lookup waits on the
                        // permission request instead.
                        SearchAllCalendarFragmentPermissionsDispatcher.calendarIsAddWithPermissionCheck(SearchAllCalendarFragment.this, adapterData);


                        addList.add(adapterData);
                    }


                    // Refresh clears the list before adding the new rows; load-more appends and
                    // reports only the new range. Example: 20 rows plus 21 new gives size 41, so
                    // positions 20 to 40 are reported as inserted.
                    if (isRefresh) {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(addList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();

                    } else {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(addList);
                        recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size() - addList.size(), addList.size());
                        smartRefreshLayout.finishLoadMore();
                    }

                    // If the adapter was showing its extra last row after an earlier empty page,
                    // new data switches that mode off and reports the row after the data as
                    // removed.
                    if (((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter().notifyItemRangeRemoved(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                    }


                    statusViewManager.hideView();
                } else {
                    //当返回数据为空的时候
                    if (isRefresh) {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // An empty refresh leaves an empty list and shows the no-results view.
                        smartRefreshLayout.finishRefresh();
                        // 显示没有数据
                        statusViewManager.showNoSearchView(getContext());
                    } else {
                        // On an empty load-more page the extra last row is added only once; the
                        // guard stops repeated empty pages from inserting it again, and page is
                        // not stepped back here.
                        if (!((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().size(), 1);
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The views may already be unbound; passing false to finish marks the refresh or
                // load as failed.
                if (smartRefreshLayout == null) return;
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    public void initData() {
        if (!Utils.isNull(getArguments())) {
            // getString returns null when "category" is absent, which replaces the empty default.
            category = getArguments().getString("category");
        }
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        CoinProjectNewCurrencyCalendarAdapter adapter = new CoinProjectNewCurrencyCalendarAdapter(getContext());
        adapter.setItemOnclick(new CoinProjectNewCurrencyCalendarAdapter.ItemOnclick() {
            @Override
            public void remindOnclick(int position) {
                // Adding or removing the reminder goes through the dispatcher, so clickSetting
                // runs only once calendar permissions are held.
                SearchAllCalendarFragmentPermissionsDispatcher.clickSettingWithPermissionCheck(SearchAllCalendarFragment.this, position);

            }

            @Override
            public void shareOnclick(int position) {

                Intent intent = new Intent(getContext(), CalendarShareActivity.class);
                CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
                // Rows with neither coin nor exchange are shared as type 1 with time, title and
                // content; others are shared as type 0 and also carry coin and exchange details.
                // In both cases the "title" extra carries the row's status, not its title.
                if (Utils.isNull(data.getCoin()) && Utils.isNull(data.getExchange())) {
                    intent.putExtra("shareType", 1);
                    intent.putExtra("time", data.getTimestamp());
                    intent.putExtra("title", data.getStatus());
                    intent.putExtra("content", data.getContent());
                    startActivity(intent);
                } else {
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
        //滚动停止时用第一个可见条目的日期更新顶部栏
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on every scroll-state change, because newState is not checked.
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int index = linearManager.findFirstVisibleItemPosition();
                    // index is negative when no item is visible, for example when the list is
                    // empty.
                    if (index < 0) return;
                    // The catch covers a position that is not in the list data, such as a row past
                    // its end, and leaves the bar unchanged.
                    try {
                        CoinProjectNewCurrencyCalendarAdapterData adapterData = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(index);
                        tvBar.setText(TimeUtils.getYMDAndWeek(adapterData.getTimestamp()));
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        //关于refreshlayout的配置
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否开启下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否开启上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否开启自动加载功能（列表滚动到底部自动加载更多）
        smartRefreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式（内容跟随手指移动）
        smartRefreshLayout.setEnableNestedScroll(false);//是否开启嵌套滚动功能
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否开启越界回弹功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());//设置多功能监听器
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 8 seconds if no response has ended it first;
                // the listener's finishRefresh ends it sooner.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Resetting page and lastTime restarts paging at 0 and lets the first item of the
                // response set the top bar again.
                page = 0;
                lastTime = 0l;

                getSearchResultCalendarList();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8-second fallback for the load-more animation.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // page is advanced before the request; onError steps it back if the request fails.
                page++;
                getSearchResultCalendarList();
            }
        });
    }

    public void getSearchResultCalendarList() {

        // A new subscriber wraps the shared listener on each call, even when the method then
        // returns early.
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getSearchResultCalendarListOnNext);
        // Rereading the arguments here is how searchText's new bundle takes effect; a missing key
        // yields "".
        if (!Utils.isNull(getArguments()))
            str = getArguments().getString("str", "");
        // With empty search text nothing is sent, so a running refresh only ends through its
        // 8-second fallback.
        if (Utils.isNull(str)) {
            return;
        }
        // page and size are sent as strings; for example, page 2 sends "2" and "20".
        HttpMethodsBlockCC.getInstance().getSearchResultCalendarList(subscriber, type, str, page + "", size + "");
    }


    /**
     * Any event in the calendar provider whose description equals the row's content counts as
     * existing, whatever calendar it is in. The query runs synchronously and is called for each
     * item in onNext.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    public void calendarIsAdd(CoinProjectNewCurrencyCalendarAdapterData adapterData) {
        //判断日程表是否存在
        String[] projection = new String[]{"_id"};
        String[] args = new String[]{adapterData.getContent()};
        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                projection, "(" + CalendarContract.Events.DESCRIPTION + "=?)",
                args, null);
        // A null cursor is treated the same as no match.
        if (cursor != null && cursor.moveToNext()) {
            //如果存在设置为true
            adapterData.setAdd(true);
        } else {
            //如果不存在设置为false
            adapterData.setAdd(false);
        }
        if (cursor != null) cursor.close();
    }

    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    public void clickSetting(int position) {
        //isAdd为true时写入日程和提醒，否则删除日程
        String calanderReminder_url = "";
        // CalendarContract needs API 14, so this check always passes wherever this method can run,
        // and the com.android.calendar reminders URI is the one used.
        if (Build.VERSION.SDK_INT >= 8) {
            calanderReminder_url = "content://com.android.calendar/reminders";
        } else {
            calanderReminder_url = "content://calendar/reminders";
        }
        // position indexes the adapter's list data directly.
        CoinProjectNewCurrencyCalendarAdapterData data = ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().get(position);
        long startTime = data.getTimestamp();
        // When the row's add flag is true, an event and a reminder are written; otherwise every
        // event with a matching description is deleted, and no toast is shown.
        if (data.isAdd()) {
            ContentValues values = new ContentValues();
            ContentValues contentValues = new ContentValues();
            TimeZone timeZone = TimeZone.getDefault();
            // Times are stored as strings of epoch milliseconds, and DTEND is one millisecond
            // after DTSTART; for example, a start of 1000 gives an end of 1001.
            values.put(CalendarContract.Events.DTSTART, startTime + "");
            values.put(CalendarContract.Events.DTEND, (startTime + 1) + "");
            values.put(CalendarContract.Events.TITLE, data.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, data.getContent());
            values.put(CalendarContract.Events.CALENDAR_ID, "1");
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
            Uri uri = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            // insert returns null when the provider rejects the event; the method then stops
            // before adding a reminder.
            if (uri == null) {
                Toast.makeText(getContext(), "日程添加失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The new event's id is the last path segment of the returned URI; the reminder is an
            // alert 10 minutes before the start.
            contentValues.put(CalendarContract.Reminders.EVENT_ID, uri.getLastPathSegment());
            contentValues.put(CalendarContract.Reminders.MINUTES, 10);
            contentValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getActivity().getContentResolver().insert(Uri.parse(calanderReminder_url), contentValues);

            Toast.makeText(getContext(), "日程添加成功", Toast.LENGTH_SHORT).show();
        }
        else {
            getActivity().getContentResolver().delete(CalendarContract.Events.CONTENT_URI, "description=?", new String[]{data.getContent()});
        }
    }

    /**
     * Puts paging back to a first-page state so the next response replaces the list; it does not
     * send a request itself.
     */
    public void resetData() {
        isRefresh = true; //是否刷新
        page = 0;
        lastTime = 0l;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scroll listeners are removed before unbind, because unbind sets recyclerView to null.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    @Override
    public void searchText(String str) {
        // The new arguments bundle holds only "str"; category was already read in initData. Paging
        // is then reset and page 0 is requested with the new text.
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        this.setArguments(bundle);
        resetData();
        getSearchResultCalendarList();
    }


}
