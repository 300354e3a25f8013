/*
 * Shows a list of records filtered by time and lets the user pick the time window from a popup
 * calendar. onCreate installs a CalendarAllFragment in the frame. The calendar icon opens a popup
 * whose options pass the fragment either an open-ended start time or a start/end millisecond
 * range, then update the title and dismiss. The chosen option is kept in calendarMode, plus
 * calendarSelect for a picked day, and the next popup reads it to highlight that choice. curYear
 * and curMonth are shared by the arrow buttons and the calendar's listeners to track the month on
 * display.
 */
package cc.block.one.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.SearchActivity;
import cc.block.one.fragment.youxun.CalendarAllFragment;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.view.CommonPopupWindow;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 *  日历页面
 */
public class HomePageCalendarActivity extends BaseActivity {
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the list under the title; every popup option reconfigures this same instance rather
     * than replacing it.
     */
    CalendarAllFragment calendarAllFragment;
    /**
     * 0 means from today on, 1 means the current month, 2 means the single day in calendarSelect;
     * each option sets it just before dismissing, and the popup's initView switches on it.
     */
    int calendarMode=0;
    /**
     * Month on display in the popup, reset to the calendar's current year and month each time the
     * popup is built, then moved by the arrows and by the month-change listener.
     */
    Integer curYear;
    Integer curMonth;
    /**
     * Assigned only in the same handler that sets calendarMode to 2, so mode 2 finds the day that
     * was last picked.
     */
    Calendar calendarSelect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_calendar);
        ButterKnife.bind(this);
        // Moves the top spacer down by the status bar height so the title row is not drawn under
        // the status bar.
        ImmersionBar.setTitleBarMarginTop(this,viewTop);

        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // the frame; reusing it here avoids adding a second copy on top.
        calendarAllFragment=(CalendarAllFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        if (calendarAllFragment == null) {
            calendarAllFragment=new CalendarAllFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout,calendarAllFragment).commit();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_calendar,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                // -1: match parent width
                CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.app_popupwindow_calendar_setting, -1, framelayout.getHeight(), 1) {
                    @Override
                    protected void initView() {
                        View contentView = getContentView();
                        // Tapping the blank area around the calendar dismisses the popup without
                        // changing the filter.
                        ConstraintLayout blankage=contentView.findViewById(R.id.blankage);
                        blankage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPopupWindow().dismiss();
                            }
                        });

                        CalendarView calendarView = contentView.findViewById(R.id.calendarView);
                        TextView tvClose=contentView.findViewById(R.id.tv_close);
                        TextView tvTodayAfter=contentView.findViewById(R.id.tv_today_after);
                        TextView tvThisMonth=contentView.findViewById(R.id.tv_this_month);
                        ImageView ivLeftArrow=contentView.findViewById(R.id.iv_left_arrow);
                        TextView tvTime=contentView.findViewById(R.id.tv_time);
                        ImageView ivRightArrow=contentView.findViewById(R.id.iv_right_arrow);

                        // The popup opens on the calendar's current month; these values feed the
                        // month label and the arrow arithmetic below.
                        curYear = calendarView.getCurYear();
                        curMonth = calendarView.getCurMonth();
                        tvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPopupWindow().dismiss();
                            }
                        });
                        tvTodayAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mode 0 is an open-ended filter starting at today's midnight
                                // timestamp from TimeUtils.
                                calendarAllFragment.setTimeAfter(TimeUtils.getTodayTimeStampZero());
                                tvTitle.setText(getResources().getString(R.string.From_now_on));
                                calendarMode=0;
                                getPopupWindow().dismiss();
                            }
                        });
                        tvThisMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Builds the current month's start in the default time zone by
                                // truncating now to day 1 at 00:00:00.000.
                                java.util.Calendar instance = java.util.Calendar.getInstance();
                                instance.set(java.util.Calendar.DAY_OF_MONTH,1);
                                instance.set(java.util.Calendar.HOUR_OF_DAY,0);
                                instance.set(java.util.Calendar.MINUTE,0);
                                instance.set(java.util.Calendar.SECOND,0);
                                instance.set(java.util.Calendar.MILLISECOND,0);

                                // The end is the start plus one month minus one millisecond, so
                                // the range is inclusive and never reaches the next month. For a
                                // 31-day month this gives day 31 at 23:59:59.999, and add handles
                                // the December-to-January year rollover.
                                java.util.Calendar instance2 = java.util.Calendar.getInstance();
                                instance2.setTimeInMillis(instance.getTimeInMillis());
                                instance2.add(java.util.Calendar.MONTH,1);
                                instance2.add(java.util.Calendar.MILLISECOND,-1);

                                calendarAllFragment.setTimeRange(instance.getTimeInMillis(),instance2.getTimeInMillis());
                                tvTitle.setText(getResources().getString(R.string.All_records_of_the_month));
                                calendarMode=1;
                                getPopupWindow().dismiss();
                            }
                        });

                        ivLeftArrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Steps back one month, wrapping January to December of the
                                // previous year: month 1 becomes 0, which fails the check, so the
                                // year drops by one and the month is set to 12.
                                curMonth-=1;
                                if(curMonth<1){
                                    curYear--;
                                    curMonth=12;
                                }
                                calendarView.scrollToCalendar(curYear,curMonth,1);
                            }
                        });
                        ivRightArrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirrors the wrap going forward: month 12 becomes 13, so the year
                                // rises by one and the month resets to 1.
                                curMonth+=1;
                                if(curMonth>12){
                                    curYear++;
                                    curMonth=1;
                                }
                                calendarView.scrollToCalendar(curYear,curMonth,1);
                            }
                        });

                        // In multi-select mode each tapped day arrives through the multi-select
                        // listener below, which treats a single tap as the chosen day and closes
                        // the popup.
                        calendarView.setSelectMultiMode();
                        // Restores the previous choice. Modes 0 and 1 highlight their button with
                        // the theme color and bold text, while mode 2 reselects the stored day,
                        // scrolls to it and labels its month.
                        switch (calendarMode){
                            case 0:
                                tvTodayAfter.setTextColor(AttrUtils.getValue(HomePageCalendarActivity.this, R.attr.activityThirdColor));
                                tvTodayAfter.getPaint().setFakeBoldText(true);
                                tvTime.setText(curYear + "年" + curMonth + "月");
                                break;
                            case 1:
                                tvThisMonth.setTextColor(AttrUtils.getValue(HomePageCalendarActivity.this, R.attr.activityThirdColor));
                                tvThisMonth.getPaint().setFakeBoldText(true);
                                tvTime.setText(curYear + "年" + curMonth + "月");
                                break;
                            case 2:
                                calendarView.putMultiSelect(calendarSelect);
                                calendarView.scrollToCalendar(calendarSelect.getYear(),calendarSelect.getMonth(),calendarSelect.getDay());
                                tvTime.setText(calendarSelect.getYear() + "年" + calendarSelect.getMonth() + "月");
                                break;
                        }


                        calendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
                            @Override
                            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                                tvTime.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                                curYear = calendar.getYear();
                                curMonth = calendar.getMonth();

                                // Mode 2 covers the whole tapped day: the start is truncated to
                                // 00:00:00.000, and the end is one day later minus one
                                // millisecond, so the day ends at 23:59:59.999.
                                java.util.Calendar instance = java.util.Calendar.getInstance();
                                instance.setTimeInMillis(calendar.getTimeInMillis());
                                instance.set(java.util.Calendar.HOUR_OF_DAY,0);
                                instance.set(java.util.Calendar.MINUTE,0);
                                instance.set(java.util.Calendar.SECOND,0);
                                instance.set(java.util.Calendar.MILLISECOND,0);

                                java.util.Calendar instance2 = java.util.Calendar.getInstance();
                                instance2.setTimeInMillis(instance.getTimeInMillis());
                                instance2.add(java.util.Calendar.DATE,1);
                                instance2.add(java.util.Calendar.MILLISECOND,-1);

                                calendarAllFragment.setTimeRange(instance.getTimeInMillis(),instance2.getTimeInMillis());
                                // The title shows the selected day as formatted by TimeUtils,
                                // instead of a fixed string.
                                tvTitle.setText(TimeUtils.timestampYMDZHDate(instance.getTimeInMillis()));
                                calendarMode=2;
                                // Kept so the next popup can reselect and scroll to this day in
                                // mode 2.
                                calendarSelect=calendar;
                                getPopupWindow().dismiss();
                            }
                            // Out-of-range and over-size selections are ignored, leaving both the
                            // filter and the popup unchanged.
                            @Override
                            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
                            }
                            @Override
                            public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                            }
                        });
                        // Swiping the calendar also changes the month; keeping curYear and
                        // curMonth in step here makes the arrows move from the month actually
                        // shown.
                        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                            @Override
                            public void onMonthChange(int year, int month) {
                                tvTime.setText(year + "年" + month + "月");
                                curYear = year;
                                curMonth = month;
                            }
                        });

                    }

                    @Override
                    protected void initEvent() {
                    }
                };
                CommonPopupWindow.LayoutGravity layoutGravity=new CommonPopupWindow.LayoutGravity(129);
                layoutGravity.setHoriGravity(256);
                layoutGravity.setVertGravity(128);
                popupWindow.showBashOfAnchor(ivCalendar,layoutGravity,0,0);
                break;
            case R.id.iv_search:
                // Passes fixed tab indexes as extras for SearchActivity to read when it opens.
                Intent intent=new Intent(this, SearchActivity.class);
                intent.putExtra("tabIndex",3);
                intent.putExtra("informationFragmentTabIndex",3);
                startActivity(intent);
                break;
        }
    }
}
