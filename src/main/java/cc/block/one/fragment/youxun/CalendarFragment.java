/*
 * Shows a calendar widget in either a single-day or a seven-day-week mode and lists the events
 * fetched for the chosen range. Every date change recomputes startTime and endTime as
 * epoch-millisecond strings and calls getCalendar. Date changes come from the day or week tab, the
 * today button, a tapped cell, or paging the widget by week or month. The response reaches the
 * listener built by initOnNext, which turns it into date-header and event rows for the adapter and
 * sets the sticky title and subtitle above the list; the scroll listener also updates that title
 * and subtitle. The mode field and calendarSelect are shared by all these handlers, and
 * onCreateView must run initOnNext and initData before the first getCalendar.
 */
package cc.block.one.fragment.youxun;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.FeedbackActivity;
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

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CalendarFragment extends BaseFragment implements CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarInterceptListener,
        CalendarView.OnWeekChangeListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener, View.OnClickListener {
    @Bind(R.id.tv_month_day)
    TextView tvMonthDay;
    @Bind(R.id.ib_calendar)
    ImageView ibCalendar;
    @Bind(R.id.fl_current)
    FrameLayout flCurrent;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.rl_tool)
    RelativeLayout rlTool;
    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @Bind(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.group_nodata)
    Group groupNodata;
    @Bind(R.id.view_background)
    View viewBackground;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.group_bar)
    Group groupBar;
    @Bind(R.id.view_top_line)
    View viewTopLine;
    @Bind(R.id.tv_Knock_out)
    TextView tvKnockOut;
    /**
     * Starts true, so onNext replaces the adapter's list instead of appending to it.
     */
    Boolean isRefresh = true;
    int page = 0;
    int size = 20;
    private int mYear;
    /**
     * Bounds of the requested range as decimal strings of epoch milliseconds. endTime is the last
     * millisecond included, so a day runs from its local midnight to 23:59:59.999.
     */
    String startTime;
    String endTime;
    String category = "1";

    /**
     * Year, month (1-based, as the widget uses) and day that the view is anchored to. The day and
     * week tabs and the month and week paging callbacks read it to decide which date to mark.
     */
    Calendar calendarSelect = new Calendar();

    /**
     * Holds today's midnight while initData derives the day bounds. onNext later uses it as the
     * day of the previous item when grouping rows.
     */
    java.util.Calendar calendar;
    /**
     * Local midnight today and the three following midnights, all set once in initData. The
     * half-open spans between them decide whether a timestamp is labelled today, tomorrow or the
     * day after.
     */
    java.util.Calendar calendarToday;
    java.util.Calendar calendarOneDayAfter;
    java.util.Calendar calendarTwoDayAfter;
    java.util.Calendar calendarThreeDayAfter;
    Long timestamp;

    /**
     * Order matters. Binding must come before initView, which uses the views. initOnNext must
     * create the response listener, and initData must set startTime, endTime and the day bounds,
     * before getCalendar sends the first request for today.
     */
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_calendar, container, false);
        ButterKnife.bind(this, view);
        initOnNext();
        initView();
        initData();
        getCalendar();
        return view;
    }

    /**
     * Builds the one listener that every getCalendar request reports to. It reads startTime and
     * the day bounds when the response arrives, not when the request was made.
     */
    public void initOnNext() {
        getCoinProjectNewCurrencyCalendarOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectNewCurrencyCalendarData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectNewCurrencyCalendarData> data) {
                // The view may have been destroyed and unbound while the request was in flight.
                // Unbinding nulls recyclerView, so this returns before touching any view.
                if (recyclerView == null) {
                    return;
                }


                // Rows are built only when neither the data nor its list is flagged by
                // Utils.isNull; any other response goes to the no-data branch.
                if (!Utils.isNull(data.getData()) && !Utils.isNull(data.getData().getList())) {
                    List<CoinProjectNewCurrencyCalendarAdapterData> adapterDataList = new ArrayList<>();

                    java.util.Calendar c;
                    // Resetting the last-seen day to the epoch makes every item not dated on that
                    // same day open the first group.
                    calendar.setTimeInMillis(0l);
                    // The sticky header shows the first item's day, which is why the loop below
                    // drops the header row for that first day.
                    CoinProjectNewCurrencyCalendarData.ListBean bean_0 = data.getData().getList().get(0);

                    // Labels by day span. For example, with today's local midnight T, an item at T
                    // plus 30 hours is at least calendarOneDayAfter but below calendarTwoDayAfter,
                    // so it reads tomorrow. Anything before T, or from T plus three days on, hides
                    // the title.
                    if (bean_0.getStartTime() >= calendarToday.getTimeInMillis()) {

                        if (bean_0.getStartTime() < calendarOneDayAfter.getTimeInMillis()) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(getResources().getString(R.string.today));
                        } else if (bean_0.getStartTime() < calendarTwoDayAfter.getTimeInMillis()) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(getResources().getString(R.string.tomorrow));
                        } else if (bean_0.getStartTime() < calendarThreeDayAfter.getTimeInMillis()) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(getResources().getString(R.string.day_after_tomorrow));
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }

                    tvSubhead.setText(TimeUtils.getDateAndWeek(bean_0.getStartTime()));

                    boolean isFirst = true;
                    boolean isNeedTitle = true;
                    // Items are grouped in list order. Items of one day that are not next to each
                    // other get separate header rows.
                    for (CoinProjectNewCurrencyCalendarData.ListBean bean : data.getData().getList()) {
                        // A fresh instance is needed for each item because calendar is later
                        // pointed at it and must keep that item's day.
                        c = java.util.Calendar.getInstance();
                        c.setTimeInMillis(bean.getStartTime());
                        // A new day starts when the year, month or day of month differs, judged in
                        // the device's default time zone.
                        if (c.get(java.util.Calendar.YEAR) != calendar.get(java.util.Calendar.YEAR) ||
                                c.get(java.util.Calendar.MONTH) != calendar.get(java.util.Calendar.MONTH) ||
                                c.get(java.util.Calendar.DAY_OF_MONTH) != calendar.get(java.util.Calendar.DAY_OF_MONTH)) {

                            CoinProjectNewCurrencyCalendarAdapterData adapterDataTitle = new CoinProjectNewCurrencyCalendarAdapterData();
                            // 日期标题行
                            adapterDataTitle.setType(0);
                            // The header row keeps the item's timestamp so the scroll listener can
                            // relabel the sticky header when this row is the first one visible.
                            adapterDataTitle.setTimestamp(bean.getStartTime());
                            // Same day-span labelling as the sticky title; days outside the three
                            // spans get an empty title.
                            if (bean.getStartTime() >= calendarToday.getTimeInMillis()) {
                                if (bean.getStartTime() < calendarOneDayAfter.getTimeInMillis()) {
                                    adapterDataTitle.setTitle(getResources().getString(R.string.today));
                                } else if (bean.getStartTime() < calendarTwoDayAfter.getTimeInMillis()) {
                                    adapterDataTitle.setTitle(getResources().getString(R.string.tomorrow));
                                } else if (bean.getStartTime() < calendarThreeDayAfter.getTimeInMillis()) {
                                    adapterDataTitle.setTitle(getResources().getString(R.string.day_after_tomorrow));
                                } else {
                                    adapterDataTitle.setTitle("");
                                }
                            } else {
                                adapterDataTitle.setTitle("");
                            }

                            adapterDataTitle.setContent(TimeUtils.getDateAndWeek(bean.getStartTime()));
                            // The first day's header is built but not added because the sticky
                            // header already shows it. Each later day gets its header row before
                            // its events.
                            if (!isFirst) {
                                adapterDataList.add(adapterDataTitle);
                            } else {
                                isFirst = false;
                            }

                            // Moving the last-seen day forward makes the following items of the
                            // same day skip the header.
                            calendar = c;
                            isNeedTitle = true;
                        }
                        CoinProjectNewCurrencyCalendarAdapterData adapterData = new CoinProjectNewCurrencyCalendarAdapterData();
                        // 事件行
                        adapterData.setType(1);
                        adapterData.set_id(bean.get_id());
                        if (isNeedTitle) {
                            isNeedTitle = false;
                            adapterData.setTimestamp(bean.getStartTime());
                        } else {
                            adapterData.setTimestamp(bean.getStartTime());
                        }
                        adapterData.setTime(TimeUtils.timestampHMDate(bean.getStartTime()));
                        adapterData.setTitle(bean.getTitle());
                        // Only the first label, coin and exchange of each item are copied. When
                        // one is missing, those row fields stay unset.
                        if (!Utils.isNull(bean.getLabel())) {
                            adapterData.setStatus(bean.getLabel().get(0));
                        }
                        adapterData.setLevel(bean.getLevel());
                        adapterData.setContent(StringUtils.deleteTailN(bean.getContent()));
                        if (!Utils.isNull(bean.getCoins())) {
                            adapterData.setCoin(bean.getCoins().get(0).getSymbol());
                            adapterData.setCoinId(bean.getCoins().get(0).getId());
                            adapterData.setCoinImgUrl(bean.getCoins().get(0).getImgUrl());
                            adapterData.setCoinName(bean.getCoins().get(0).getName());
                        }
                        if (!Utils.isNull(bean.getExchanges())) {
                            adapterData.setExchange(bean.getExchanges().get(0).getDisplay_name());
                            adapterData.setExchangeId(bean.getExchanges().get(0).get_id());
                            adapterData.setExchangeImgUrl(bean.getExchanges().get(0).getImgUrl());
                            adapterData.setExchangeName(bean.getExchanges().get(0).getDisplay_name());
                        }
                        adapterData.setUrl(bean.getDetail_url());
                        adapterDataList.add(adapterData);
                    }

                    // When isRefresh is true, the list is replaced and fully redrawn. Otherwise
                    // rows are appended and only the new range is announced: for example, 10
                    // existing rows plus 5 new ones gives size 15 and an insert of 5 starting at
                    // 15 − 5 = 10.
                    if (isRefresh) {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData()
                                .addAll(adapterDataList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData().addAll(adapterDataList);
                        recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData()
                                .size() - adapterDataList.size(), adapterDataList.size());
                    }

                    // If the adapter is in last-one-item mode, the mode is switched off and the
                    // adapter is notified of one item at the position equal to the list size.
                    if (((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                        ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter()
                                .notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData()
                                                .size(),
                                        1);
                    }
                    // The list returns to the top after each non-empty response, appended ones
                    // included.
                    recyclerView.scrollToPosition(0);
                    // A non-empty result hides the no-data group and shows the header bar and the
                    // list; the else branch does the reverse.
                    groupNodata.setVisibility(View.GONE);
                    groupBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {

                    // Only for appended pages. An empty page turns last-one-item mode on once and
                    // announces one item past the current rows. A later empty page finds the mode
                    // already on and announces nothing.
                    if (!isRefresh) {
                        if (!((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter()
                                    .notifyItemRangeInserted(((CoinProjectNewCurrencyCalendarAdapter) recyclerView.getAdapter()).getListData()
                                                    .size(),
                                            1);
                        }
                    }
                    // With no rows, the header falls back to the start of the requested range, so
                    // it still names the day, or the first day of the week.
                    groupNodata.setVisibility(View.VISIBLE);
                    groupBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);

                    // 当时间戳大于今天小于明天时显示今天(以此类推)
                    if (Long.valueOf(startTime) >= calendarToday.getTimeInMillis()) {
                        if (Long.valueOf(startTime) < calendarOneDayAfter.getTimeInMillis()) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(getResources().getString(R.string.today));
                        } else if (Long.valueOf(startTime) < calendarTwoDayAfter.getTimeInMillis()) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(getResources().getString(R.string.tomorrow));
                        } else if (Long.valueOf(startTime) < calendarThreeDayAfter.getTimeInMillis()) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(getResources().getString(R.string.day_after_tomorrow));
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                    tvSubhead.setText(TimeUtils.getDateAndWeek(Long.valueOf(startTime)));
                }
            }

            // On an error the list is replaced by the no-data group, and the header shows the
            // start of the requested range.
            @Override
            public void onError(Throwable e) {
                // Same destroyed-view guard as in onNext.
                if (recyclerView == null) {
                    return;
                }
                groupNodata.setVisibility(View.VISIBLE);
                groupBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvSubhead.setText(TimeUtils.getDateAndWeek(Long.valueOf(startTime)));
            }


        };
    }

    /**
     * Wires the day and week tabs, the today button, the widget callbacks and the event list. The
     * handlers read calendarSelect, which initData fills right after this method, so they depend
     * on it only once the user acts.
     */
    protected void initView() {
        // 多选模式
        calendarView.clearMultiSelect();
        // Today is marked as the first selection. The widget's month is 1-based, hence the +1 on
        // java.util.Calendar's 0-based month: java month 10 becomes 11.
        java.util.Calendar mCalendar_i = java.util.Calendar.getInstance();
        Calendar mCalendar = new Calendar(mCalendar_i.get(java.util.Calendar.YEAR), mCalendar_i.get(java
                .util.Calendar.MONTH) + 1, mCalendar_i.get(java.util.Calendar.DAY_OF_MONTH));
        calendarView.putMultiSelect(mCalendar);

        tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the week tab while already in week mode only refetches the current
                // range. Otherwise the view switches to week mode.
                if (mode == 1) {
                    getCalendar();
                    return;
                }
                // 多选模式
                calendarView.setSelectMultiMode();
                mode = 1;
                calendarView.clearMultiSelect();
                java.util.Calendar mCalendar = java.util.Calendar.getInstance();
                // Time fields are zeroed first so the range computed below starts at local
                // midnight.
                mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(java.util.Calendar.MINUTE, 0);
                mCalendar.set(java.util.Calendar.SECOND, 0);
                mCalendar.set(java.util.Calendar.MILLISECOND, 0);
                // Reading the time forces pending field changes to be computed, so the following
                // set calls resolve against the updated date rather than mixing with stale fields.
                mCalendar.getTimeInMillis();
                // With the month grid expanded, the week of the 1st of calendarSelect's month is
                // used. With the grid collapsed to one week row, the week of calendarSelect's day
                // is used. The widget is scrolled to the same date.
                if (calendarLayout.isExpand()) {
                    mCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
                    calendarView.scrollToCalendar(calendarSelect.getYear(), calendarSelect.getMonth(), 1);
                } else {
                    mCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendarSelect.getDay());
                    calendarView.scrollToCalendar(calendarSelect.getYear(), calendarSelect.getMonth(),
                            calendarSelect.getDay());
                }
                // The widget's 1-based month is converted to java.util.Calendar's 0-based value
                // before the year is applied.
                mCalendar.set(java.util.Calendar.MONTH, calendarSelect.getMonth() - 1);
                mCalendar.set(java.util.Calendar.YEAR, calendarSelect.getYear());
                mCalendar.getTimeInMillis();
                // 设置一周中的第一天
                int weekDay = mCalendar.getFirstDayOfWeek();
                // Marks the seven days starting at the locale's first day of the week. Setting
                // DAY_OF_WEEK stays within the current week: with a Sunday start and Wednesday the
                // 10th, this marks Sunday the 7th through Saturday the 13th.
                for (int i = 0; i < 7; i++) {
                    mCalendar.set(java.util.Calendar.DAY_OF_WEEK, weekDay + i);
                    Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get
                            (java.util.Calendar.MONTH)
                            + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                    calendarView.putMultiSelect(mCalendar_i);
                }
                calendarView.invalidate();
                // The active tab is coloured yellow_4 and the other tab gray_2; every mode switch
                // below repeats this pairing.
                tvWeek.setTextColor(getResources().getColor(R.color.yellow_4));
                tvDay.setTextColor(getResources().getColor(R.color.gray_2));
                // The range starts at midnight on the first day of that week and ends 7 days later
                // minus 1 ms, for example Sunday 00:00:00.000 to Saturday 23:59:59.999.
                java.util.Calendar startCalendar = java.util.Calendar.getInstance();
                startCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
                java.util.Calendar endCalendar = java.util.Calendar.getInstance();
                startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(java.util.Calendar.MINUTE, 0);
                startCalendar.set(java.util.Calendar.SECOND, 0);
                startCalendar.set(java.util.Calendar.MILLISECOND, 0);
                startCalendar.getTimeInMillis();
                startCalendar.set(java.util.Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
                startCalendar.getTimeInMillis();
                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 7);
                endCalendar.add(java.util.Calendar.MILLISECOND, -1);
                startCalendar.getTimeInMillis();
                startTime = "" + startCalendar.getTimeInMillis();
                endTime = "" + endCalendar.getTimeInMillis();
                getCalendar();

            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only scrolls the widget to a fixed date; it does not change mode, startTime or
                // endTime directly.
                calendarView.scrollToCalendar(2020, 11, 1);
            }
        });
        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the week tab. Tapping the day tab while already in day mode only
                // refetches; otherwise single-select mode is set and exactly one day is marked.
                if (mode == 0) {
                    getCalendar();
                    return;
                }
                // 单选模式
                calendarView.setSelectSingleMode();

                mode = 0;
                calendarView.clearMultiSelect();
                java.util.Calendar mCalendar = java.util.Calendar.getInstance();
                mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(java.util.Calendar.MINUTE, 0);
                mCalendar.set(java.util.Calendar.SECOND, 0);
                mCalendar.set(java.util.Calendar.MILLISECOND, 0);
                mCalendar.getTimeInMillis();
                // The same expanded or collapsed choice as for the week tab: the 1st of the month
                // or calendarSelect's day.
                if (calendarLayout.isExpand()) {
                    mCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
                    calendarView.scrollToCalendar(calendarSelect.getYear(), calendarSelect.getMonth(), 1);
                } else {
                    mCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendarSelect.getDay());
                    calendarView.scrollToCalendar(calendarSelect.getYear(), calendarSelect.getMonth(),
                            calendarSelect.getDay());
                }
                mCalendar.set(java.util.Calendar.MONTH, calendarSelect.getMonth() - 1);
                mCalendar.set(java.util.Calendar.YEAR, calendarSelect.getYear());
                mCalendar.getTimeInMillis();
                Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get
                        (java.util.Calendar.MONTH)
                        + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                calendarView.putMultiSelect(mCalendar_i);
                calendarView.invalidate();

                tvDay.setTextColor(getResources().getColor(R.color.yellow_4));
                tvWeek.setTextColor(getResources().getColor(R.color.gray_2));
                java.util.Calendar startCalendar = java.util.Calendar.getInstance();
                // The range is built from the marked date's millisecond value and runs from its
                // midnight to 23:59:59.999.
                startCalendar.setTimeInMillis(mCalendar_i.getTimeInMillis());
                java.util.Calendar endCalendar = java.util.Calendar.getInstance();
                startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(java.util.Calendar.MINUTE, 0);
                startCalendar.set(java.util.Calendar.SECOND, 0);
                startCalendar.set(java.util.Calendar.MILLISECOND, 0);
                startCalendar.getTimeInMillis();
                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
                endCalendar.add(java.util.Calendar.MILLISECOND, -1);
                startTime = "" + startCalendar.getTimeInMillis();
                endTime = "" + endCalendar.getTimeInMillis();
                getCalendar();
            }
        });
        flCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps back to today. It scrolls the widget, rewrites the year-month header,
                // marks today or today's week depending on mode, and requests the matching range.
                calendarView.scrollToCurrent();
                calendarView.clearMultiSelect();
                java.util.Calendar mCalendar = java.util.Calendar.getInstance();
                int weekDay = mCalendar.getFirstDayOfWeek();
                Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get
                        (java.util.Calendar.MONTH)
                        + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                tvMonthDay.setText(mCalendar_i.getYear() + "年" + mCalendar_i.getMonth() + "月");
                if (mode == 0) {
                    Calendar cCalendar = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get
                            (java.util.Calendar.MONTH)
                            + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                    calendarView.putMultiSelect(cCalendar);
                } else {
                    for (int i = 0; i < 7; i++) {
                        mCalendar.set(java.util.Calendar.DAY_OF_WEEK, weekDay + i);
                        Calendar cCalendar = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get
                                (java.util.Calendar
                                        .MONTH) + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                        calendarView.putMultiSelect(cCalendar);
                    }
                }
                calendarView.invalidate();
                // Both calendars start at the current instant. Week mode therefore covers the week
                // containing today, and day mode covers today itself.
                java.util.Calendar startCalendar = java.util.Calendar.getInstance();
                java.util.Calendar endCalendar = java.util.Calendar.getInstance();

                if (mode == 1) {
                    // 周
                    startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                    startCalendar.set(java.util.Calendar.MINUTE, 0);
                    startCalendar.set(java.util.Calendar.SECOND, 0);
                    startCalendar.set(java.util.Calendar.MILLISECOND, 0);
                    startCalendar.getTimeInMillis();
                    startCalendar.getTimeInMillis();
                    startCalendar.set(java.util.Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
                    startCalendar.getTimeInMillis();
                    endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                    endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 7);
                    endCalendar.add(java.util.Calendar.MILLISECOND, -1);
                    startCalendar.getTimeInMillis();
                }
                if (mode == 0) {
                    // 天
                    startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                    startCalendar.set(java.util.Calendar.MINUTE, 0);
                    startCalendar.set(java.util.Calendar.SECOND, 0);
                    startCalendar.set(java.util.Calendar.MILLISECOND, 0);
                    startCalendar.getTimeInMillis();
                    startCalendar.getTimeInMillis();
                    endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                    endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
                    endCalendar.add(java.util.Calendar.MILLISECOND, -1);
                }
                startTime = "" + startCalendar.getTimeInMillis();
                endTime = "" + endCalendar.getTimeInMillis();
                getCalendar();
            }
        });
        // Routes the widget's multi-select, month paging, week paging, single selection and
        // intercept checks to this fragment's callbacks.
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        // mYear and the header start from the widget's current year and month;
        // onCalendarMultiSelect and onMonthChange rewrite them later.
        mYear = calendarView.getCurYear();
        tvMonthDay.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectNewCurrencyCalendarAdapter adapter = new CoinProjectNewCurrencyCalendarAdapter(getContext());
        adapter.setItemOnclick(new CoinProjectNewCurrencyCalendarAdapter.ItemOnclick() {

            // Adding an event to the device calendar goes through the permission helper. That
            // helper calls clickSetting with this position once calendar read and write are
            // granted.
            @Override
            public void remindOnclick(int position) {
                // 添加日程
                CalendarFragmentPermissionsDispatcher.clickSettingWithPermissionCheck(CalendarFragment.this,
                        position);
            }

            // A row with neither coin nor exchange is shared as shareType 1 with its time, label
            // and content. Any other row is shared as shareType 0, which also carries the coin and
            // exchange names and image URLs. In both cases the title extra carries the row's
            // status label, not its title.
            @Override
            public void shareOnclick(int position) {
                Intent i = new Intent(getContext(), CalendarShareActivity.class);
                CoinProjectNewCurrencyCalendarAdapterData adapterData = ((CoinProjectNewCurrencyCalendarAdapter)
                        recyclerView.getAdapter()).getListData()
                        .get(position);

                if (Utils.isNull(adapterData.getCoin()) && Utils.isNull(adapterData.getExchange())) {
                    i.putExtra("shareType", 1);
                    i.putExtra("time", adapterData.getTimestamp());
                    i.putExtra("title", adapterData.getStatus());
                    i.putExtra("content", adapterData.getContent());
                    startActivity(i);
                } else {
                    i.putExtra("shareType", 0);
                    // 币种名称和币种图标，交易所的名称和图标
                    i.putExtra("coinImgUrl", adapterData.getCoinImgUrl());
                    i.putExtra("coinSymbol", adapterData.getCoin());
                    i.putExtra("coinName", adapterData.getCoinName());
                    i.putExtra("exchangeImgUrl", adapterData.getExchangeImgUrl());
                    i.putExtra("exchangeName", adapterData.getExchangeName());
                    i.putExtra("time", adapterData.getTimestamp());
                    i.putExtra("title", adapterData.getStatus());
                    i.putExtra("content", adapterData.getContent());
                    startActivity(i);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // On every scroll state change, the sticky header is relabelled from the first visible
            // row's timestamp, using the same day spans as onNext. Header rows and event rows are
            // handled alike.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager)
                            layoutManager).findFirstVisibleItemPosition();
                    // A negative position means no row is visible, as with an empty list.
                    if (firstVisibleItemPosition < 0) {
                        return;
                    }
                    // Any exception while reading the row is ignored, and the header stays as it
                    // was.
                    try {
                        CoinProjectNewCurrencyCalendarAdapterData adapterData = ((CoinProjectNewCurrencyCalendarAdapter)
                                recyclerView.getAdapter()).getListData()
                                .get(firstVisibleItemPosition);
                        if (adapterData.getTimestamp() >= calendarToday.getTimeInMillis()) {

                            if (adapterData.getTimestamp() < calendarOneDayAfter.getTimeInMillis()) {
                                tvTitle.setVisibility(View.VISIBLE);
                                tvTitle.setText(getResources().getString(R.string.today));
                            } else if (adapterData.getTimestamp() < calendarTwoDayAfter.getTimeInMillis()) {
                                tvTitle.setVisibility(View.VISIBLE);
                                tvTitle.setText(getResources().getString(R.string.tomorrow));
                            } else if (adapterData.getTimestamp() < calendarThreeDayAfter.getTimeInMillis()) {
                                tvTitle.setVisibility(View.VISIBLE);
                                tvTitle.setText(getResources().getString(R.string.day_after_tomorrow));
                            } else {
                                tvTitle.setVisibility(View.GONE);
                            }
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                        tvSubhead.setText(TimeUtils.getDateAndWeek(adapterData.getTimestamp()));
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Anchors calendarSelect to today, sets the first range to today's midnight through
     * 23:59:59.999, and computes the midnight bounds behind the today, tomorrow and day-after
     * labels.
     */
    protected void initData() {
        // The widget's month is 1-based, so the 0-based MONTH gets +1.
        calendarSelect.setYear(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        calendarSelect.setMonth(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1);
        calendarSelect.setDay(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));

        java.util.Calendar startCalendar = java.util.Calendar.getInstance();
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(java.util.Calendar.MINUTE, 0);
        startCalendar.set(java.util.Calendar.SECOND, 0);
        startCalendar.set(java.util.Calendar.MILLISECOND, 0);
        startCalendar.getTimeInMillis();
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        // End is start plus one day minus 1 ms, so the range covers the whole day without reaching
        // the next midnight.
        endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        endCalendar.add(java.util.Calendar.MILLISECOND, -1);
        startCalendar.getTimeInMillis();
        startTime = "" + startCalendar.getTimeInMillis();
        endTime = "" + endCalendar.getTimeInMillis();

        calendar = java.util.Calendar.getInstance();
        calendarToday = java.util.Calendar.getInstance();
        calendarThreeDayAfter = java.util.Calendar.getInstance();
        calendarTwoDayAfter = java.util.Calendar.getInstance();
        calendarOneDayAfter = java.util.Calendar.getInstance();

        // calendar is truncated to midnight and its millisecond value is copied into the four
        // bounds. That keeps them independent of calendar, which onNext later reassigns.
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        timestamp = calendar.getTimeInMillis();
        calendarToday.setTimeInMillis(calendar.getTimeInMillis());
        calendarOneDayAfter.setTimeInMillis(calendar.getTimeInMillis());
        calendarTwoDayAfter.setTimeInMillis(calendar.getTimeInMillis());
        calendarThreeDayAfter.setTimeInMillis(calendar.getTimeInMillis());

        // Adding DATE moves by calendar days and keeps the time of day, so each bound stays at a
        // local midnight even across a daylight-saving change.
        calendarOneDayAfter.add(java.util.Calendar.DATE, 1);
        calendarTwoDayAfter.add(java.util.Calendar.DATE, 2);
        calendarThreeDayAfter.add(java.util.Calendar.DATE, 3);
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 6, 0xFFE69138, "事").toString(),
                getSchemeCalendar(year, month, 6, 0xFFE69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFDF1356, "议").toString(),
                getSchemeCalendar(year, month, 9, 0xFFDF1356, "议"));
        map.put(getSchemeCalendar(year, month, 13, 0xFFEDC56D, "记").toString(),
                getSchemeCalendar(year, month, 13, 0xFFEDC56D, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFEDC56D, "记").toString(),
                getSchemeCalendar(year, month, 14, 0xFFEDC56D, "记"));
        map.put(getSchemeCalendar(year, month, 15, 0xFFAACC44, "假").toString(),
                getSchemeCalendar(year, month, 15, 0xFFAACC44, "假"));
        map.put(getSchemeCalendar(year, month, 18, 0xFFBC13F0, "记").toString(),
                getSchemeCalendar(year, month, 18, 0xFFBC13F0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13ACF0, "假").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13ACF0, "假"));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13ACF0, "多").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13ACF0, "多"));
    }

    /**
     * Builds a widget date with the given day, colour and scheme text. It then attaches three more
     * scheme entries: an empty one and two that share one fixed colour with different texts.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }


    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        Log.e("OutOfRange", "OutOfRange" + calendar);
    }

    /**
     * A tapped date sets the range: in week mode, the week containing that date; in day mode, the
     * date itself. The method then refetches and redraws the marks, so week mode shows all seven
     * days marked and not just the tapped cell.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {

        tvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mYear = calendar.getYear();
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --    --   " + calendar.getScheme());
        java.util.Calendar startCalendar = java.util.Calendar.getInstance();
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        if (mode == 1) {
            // 周
            startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(java.util.Calendar.MINUTE, 0);
            startCalendar.set(java.util.Calendar.SECOND, 0);
            startCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startCalendar.getTimeInMillis();
            // Day, month and year come from the tapped widget date, with its 1-based month
            // converted to 0-based.
            startCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
            startCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
            startCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
            startCalendar.getTimeInMillis();
            startCalendar.set(java.util.Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
            startCalendar.getTimeInMillis();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 7);
            endCalendar.add(java.util.Calendar.MILLISECOND, -1);
            startCalendar.getTimeInMillis();

        }
        if (mode == 0) {
            // 天
            startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(java.util.Calendar.MINUTE, 0);
            startCalendar.set(java.util.Calendar.SECOND, 0);
            startCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startCalendar.getTimeInMillis();
            startCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
            startCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
            startCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
            startCalendar.getTimeInMillis();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            endCalendar.add(java.util.Calendar.MILLISECOND, -1);

        }
        startTime = "" + startCalendar.getTimeInMillis();
        endTime = "" + endCalendar.getTimeInMillis();
        // The request goes out before the marks are redrawn, using the startTime and endTime just
        // set.
        getCalendar();

        // Clearing first replaces whatever the widget marked on the tap with exactly one day or
        // the seven days of its week, based on the tapped date's millisecond value.
        calendarView.clearMultiSelect();
        java.util.Calendar mCalendar_i = java.util.Calendar.getInstance();
        mCalendar_i.setTimeInMillis(calendar.getTimeInMillis());
        int weekDay = mCalendar_i.getFirstDayOfWeek();
        Calendar mCalendar = new Calendar(mCalendar_i.get(java.util.Calendar.YEAR), mCalendar_i.get(java
                .util.Calendar.MONTH) + 1, mCalendar_i.get(java.util.Calendar.DAY_OF_MONTH));
        tvMonthDay.setText(mCalendar.getYear() + "年" + mCalendar.getMonth() + "月");
        if (mode == 0) {
            Calendar cCalendar = new Calendar(mCalendar_i.get(java.util.Calendar.YEAR), mCalendar_i.get
                    (java.util.Calendar.MONTH)
                    + 1, mCalendar_i.get(java.util.Calendar.DAY_OF_MONTH));
            calendarView.putMultiSelect(cCalendar);
        } else {
            for (int i = 0; i < 7; i++) {
                mCalendar_i.set(java.util.Calendar.DAY_OF_WEEK, weekDay + i);
                Calendar cCalendar = new Calendar(mCalendar_i.get(java.util.Calendar.YEAR), mCalendar_i.get
                        (java.util.Calendar.MONTH)
                        + 1, mCalendar_i.get(java.util.Calendar.DAY_OF_MONTH));
                calendarView.putMultiSelect(cCalendar);
            }
        }
        calendarView.invalidate();
    }

    /**
     * Replaces the year-month header with the year alone.
     */
    @Override
    public void onYearChange(int year) {
        tvMonthDay.setText(year + "");

    }


    /**
     * 有标记的日期被拦截
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        int day = calendar.getDay();
        return calendar.hasScheme();
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "  --   " + calendar.getScheme());

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Sends one request for startTime to endTime, with the two trailing filters empty. The fields
     * are read at call time, so callers set them first, and the response goes to the listener
     * built in initOnNext.
     */
    public void getCalendar() {
        BlockccSubscriber subscriber = new BlockccSubscriber<>
                (getCoinProjectNewCurrencyCalendarOnNext);
        // 将subscriber放入httpMethods
        HttpMethodsBlockCC.getInstance().getCalendar(subscriber, startTime, endTime, "", "");
    }

    /**
     * Created once in initOnNext and shared by every request.
     */
    private SubscriberOnNextListener getCoinProjectNewCurrencyCalendarOnNext;

    /**
     * 0 selects a single day and 1 a seven-day week. The tabs, the today button and the widget
     * callbacks all branch on it.
     */
    int mode = 0;

    /**
     * Scroll listeners are removed before unbinding nulls the views. Unbinding also makes the
     * guards in the response listener return for requests that finish later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    /**
     * Paging to another month anchors calendarSelect to that month. In week mode it marks the week
     * containing the 1st; in day mode it marks the 1st itself. It then refetches for that range;
     * in day mode that is the 1st from midnight to 23:59:59.999.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvMonthDay.setText(year + "年" + month + "月");
        calendarSelect.setYear(year);
        calendarSelect.setMonth(month);
        java.util.Calendar startCalendar = java.util.Calendar.getInstance();
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        if (mode == 1) {
            // 周
            calendarView.clearMultiSelect();
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(java.util.Calendar.MINUTE, 0);
            mCalendar.set(java.util.Calendar.SECOND, 0);
            mCalendar.set(java.util.Calendar.MILLISECOND, 0);
            mCalendar.getTimeInMillis();
            // Day 1 is set together with month and year before the time is recomputed, so the date
            // stays valid whatever today's day is, even the 31st when moving to a 30-day month.
            mCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(java.util.Calendar.MONTH, calendarSelect.getMonth() - 1);
            mCalendar.set(java.util.Calendar.YEAR, calendarSelect.getYear());
            mCalendar.getTimeInMillis();
            // 设置一周中的第一天
            int weekDay = mCalendar.getFirstDayOfWeek();
            for (int i = 0; i < 7; i++) {
                mCalendar.set(java.util.Calendar.DAY_OF_WEEK, weekDay + i);
                Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar
                        .get(java.util.Calendar.MONTH)
                        + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                calendarView.putMultiSelect(mCalendar_i);
            }
            tvWeek.setTextColor(getResources().getColor(R.color.yellow_4));
            tvDay.setTextColor(getResources().getColor(R.color.gray_2));
            startCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
            startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(java.util.Calendar.MINUTE, 0);
            startCalendar.set(java.util.Calendar.SECOND, 0);
            startCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startCalendar.getTimeInMillis();
            startCalendar.set(java.util.Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
            startCalendar.getTimeInMillis();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 7);
            endCalendar.add(java.util.Calendar.MILLISECOND, -1);
            startCalendar.getTimeInMillis();

        }
        if (mode == 0) {
            // 天
            calendarView.clearMultiSelect();
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(java.util.Calendar.MINUTE, 0);
            mCalendar.set(java.util.Calendar.SECOND, 0);
            mCalendar.set(java.util.Calendar.MILLISECOND, 0);
            mCalendar.getTimeInMillis();
            mCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(java.util.Calendar.MONTH, calendarSelect.getMonth() - 1);
            mCalendar.set(java.util.Calendar.YEAR, calendarSelect.getYear());
            mCalendar.getTimeInMillis();
            Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar
                    .get(java.util.Calendar.MONTH)
                    + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
            calendarView.putMultiSelect(mCalendar_i);

            tvDay.setTextColor(getResources().getColor(R.color.yellow_4));
            tvWeek.setTextColor(getResources().getColor(R.color.gray_2));
            startCalendar.setTimeInMillis(mCalendar_i.getTimeInMillis());
            startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(java.util.Calendar.MINUTE, 0);
            startCalendar.set(java.util.Calendar.SECOND, 0);
            startCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startCalendar.getTimeInMillis();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            endCalendar.add(java.util.Calendar.MILLISECOND, -1);

        }
        startTime = "" + startCalendar.getTimeInMillis();
        endTime = "" + endCalendar.getTimeInMillis();
        getCalendar();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Paging by week anchors calendarSelect to the first day the widget reports for the new week.
     * Then, as in onMonthChange, it marks that day or its week and refetches.
     */
    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        // When Utils.isNull flags the list, nothing changes.
        if (Utils.isNull(weekCalendars)) {
            return;
        }
        int year = weekCalendars.get(0).getYear();
        int month = weekCalendars.get(0).getMonth();
        int day = weekCalendars.get(0).getDay();
        calendarSelect.setYear(year);
        calendarSelect.setMonth(month);
        calendarSelect.setDay(day);
        java.util.Calendar startCalendar = java.util.Calendar.getInstance();
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        if (mode == 1) {
            calendarView.clearMultiSelect();
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(java.util.Calendar.MINUTE, 0);
            mCalendar.set(java.util.Calendar.SECOND, 0);
            mCalendar.set(java.util.Calendar.MILLISECOND, 0);
            mCalendar.getTimeInMillis();
            mCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendarSelect.getDay());
            mCalendar.set(java.util.Calendar.MONTH, calendarSelect.getMonth() - 1);
            mCalendar.set(java.util.Calendar.YEAR, calendarSelect.getYear());
            mCalendar.getTimeInMillis();
            // 设置一周中的第一天
            int weekDay = mCalendar.getFirstDayOfWeek();
            for (int i = 0; i < 7; i++) {
                mCalendar.set(java.util.Calendar.DAY_OF_WEEK, weekDay + i);
                Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar
                        .get(java.util.Calendar.MONTH)
                        + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                calendarView.putMultiSelect(mCalendar_i);
            }
            tvWeek.setTextColor(getResources().getColor(R.color.yellow_4));
            tvDay.setTextColor(getResources().getColor(R.color.gray_2));
            startCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
            startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(java.util.Calendar.MINUTE, 0);
            startCalendar.set(java.util.Calendar.SECOND, 0);
            startCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startCalendar.getTimeInMillis();
            startCalendar.set(java.util.Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
            startCalendar.getTimeInMillis();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 7);
            endCalendar.add(java.util.Calendar.MILLISECOND, -1);

        }
        if (mode == 0) {
            // 天
            calendarView.clearMultiSelect();
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(java.util.Calendar.MINUTE, 0);
            mCalendar.set(java.util.Calendar.SECOND, 0);
            mCalendar.set(java.util.Calendar.MILLISECOND, 0);
            mCalendar.getTimeInMillis();

            mCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendarSelect.getDay());
            mCalendar.set(java.util.Calendar.MONTH, calendarSelect.getMonth() - 1);
            mCalendar.set(java.util.Calendar.YEAR, calendarSelect.getYear());
            mCalendar.getTimeInMillis();
            Calendar mCalendar_i = new Calendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar
                    .get(java.util.Calendar.MONTH)
                    + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
            calendarView.putMultiSelect(mCalendar_i);

            tvDay.setTextColor(getResources().getColor(R.color.yellow_4));
            tvWeek.setTextColor(getResources().getColor(R.color.gray_2));
            startCalendar.setTimeInMillis(mCalendar_i.getTimeInMillis());
            startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(java.util.Calendar.MINUTE, 0);
            startCalendar.set(java.util.Calendar.SECOND, 0);
            startCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startCalendar.getTimeInMillis();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            endCalendar.add(java.util.Calendar.MILLISECOND, -1);
        }

        startTime = "" + startCalendar.getTimeInMillis();
        endTime = "" + endCalendar.getTimeInMillis();
        getCalendar();
    }

    /**
     * Inserts the row as an event in calendar id 1. The event starts at the row's timestamp and
     * ends 1 ms later in the default time zone. The method then adds an alert reminder 10 minutes
     * before the event, linked by the new event's id, and a toast reports the outcome.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR})
    public void clickSetting(int position) {
        // 添加为日程
        String calendarReminderPath = "";
        // SDK 8 and later use the com.android.calendar authority for reminders; earlier versions
        // use the older calendar authority.
        if (Build.VERSION.SDK_INT >= 8) {
            calendarReminderPath = "content://com.android.calendar/reminders";
        } else {
            calendarReminderPath = "content://calendar/reminders";
        }
        CoinProjectNewCurrencyCalendarAdapterData adapterData = ((CoinProjectNewCurrencyCalendarAdapter)
                recyclerView.getAdapter()).getListData()
                .get(position);
        // This local startTime hides the field of the same name. It is the row's timestamp in
        // epoch milliseconds and is used directly as DTSTART.
        long startTime = adapterData.getTimestamp();

        ContentValues contentValues = new ContentValues();
        ContentValues contentValues2 = new ContentValues();
        TimeZone tz = TimeZone.getDefault();
        contentValues.put(CalendarContract.Events.DTSTART, startTime + "");
        contentValues.put(CalendarContract.Events.DTEND, (startTime + 1) + "");
        contentValues.put(CalendarContract.Events.TITLE, adapterData.getTitle());
        contentValues.put(CalendarContract.Events.DESCRIPTION, adapterData.getContent());
        contentValues.put(CalendarContract.Events.CALENDAR_ID, "1");
        contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());
        Uri eventUri = null;
        // If the insert fails, whether by exception or by a null result, the failure toast is
        // shown and the reminder is skipped.
        try {
            eventUri = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
        if (eventUri == null) {
            Toast.makeText(getContext(), "日程添加失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The event id is the last path segment of the URI returned by the event insert.
        contentValues2.put(CalendarContract.Reminders.EVENT_ID,
                eventUri.getLastPathSegment());

        // The reminder alerts 10 minutes before the event start.
        contentValues2.put(CalendarContract.Reminders.MINUTES, 10);
        contentValues2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        getActivity().getContentResolver().insert(Uri.parse(calendarReminderPath), contentValues2);
        Toast.makeText(getContext(), "日程添加成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * iv_setting matches a case but does nothing; tv_Knock_out opens FeedbackActivity.
     */
    @OnClick({R.id.iv_setting, R.id.tv_Knock_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                break;
            case R.id.tv_Knock_out:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

    /**
     * Passes the result to the permission helper, which runs the pending clickSetting when both
     * calendar permissions were granted.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        CalendarFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }
}
