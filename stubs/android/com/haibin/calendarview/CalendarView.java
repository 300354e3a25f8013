/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served): shows one month as a grid of day
 * cells (weeks start on Sunday) with the marked days highlighted. A tap on a day, unless the intercept
 * listener takes it, marks or unmarks the day and reports it to the OnCalendarMultiSelectListener, as the
 * multi-select month view the app uses does; scrollToCalendar/scrollToCurrent change the month shown and
 * report it to the OnMonthChangeListener. Not the real library.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK_DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static final int SELECT_MODE_SINGLE = 1;
    private static final int SELECT_MODE_MULTI = 3;

    private final TextView[] cells = new TextView[42];
    private final Map<String, Calendar> multiSelected = new LinkedHashMap<>();
    private final int maxMultiSelectSize = Integer.MAX_VALUE;
    private int selectMode = SELECT_MODE_MULTI;
    private int shownYear;
    private int shownMonth;

    private OnCalendarSelectListener calendarSelectListener;
    private OnCalendarMultiSelectListener calendarMultiSelectListener;
    private OnCalendarInterceptListener calendarInterceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LinearLayout header = newRow(context);
        for (String name : WEEK_DAYS) {
            TextView label = newCell(context, padding);
            label.setText(name);
            header.addView(label);
        }
        addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = newRow(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = newCell(context, padding);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(index);
                    }
                });
                cells[index] = cell;
                week.addView(cell);
            }
            addView(week);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        shownYear = today.get(java.util.Calendar.YEAR);
        shownMonth = today.get(java.util.Calendar.MONTH) + 1;
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        calendarMultiSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        calendarInterceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Stored only and never called here, since no week view is shown; the library calls it when
     * its week view moves to another week.
     */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /**
     * The mode is only stored here: a tap still toggles the day in the multi-select set and
     * reports to the multi-select listener. The library in single mode selects one day and reports
     * it to the OnCalendarSelectListener.
     */
    public void setSelectSingleMode() {
        selectMode = SELECT_MODE_SINGLE;
    }

    public void setSelectMultiMode() {
        selectMode = SELECT_MODE_MULTI;
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (calendar != null) {
                multiSelected.put(calendar.toString(), calendar);
            }
        }
        showMonth();
    }

    public void clearMultiSelect() {
        multiSelected.clear();
        showMonth();
    }

    /** Shows the month of the given day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        moveTo(year, month);
    }

    public void scrollToCurrent() {
        moveTo(getCurYear(), getCurMonth());
    }

    /** Year of today. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Month (1-12) of today. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    private void moveTo(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private int firstCellOffset() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInShownMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void showMonth() {
        int offset = firstCellOffset();
        int days = daysInShownMonth();
        for (int i = 0; i < cells.length; i++) {
            int day = i - offset + 1;
            TextView cell = cells[i];
            // Cells before the 1st and after the last day stay blank and cannot be tapped in this
            // stub. By default the library also draws the days of the previous and next month in
            // these cells.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setClickable(false);
                cell.setSelected(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            boolean marked = multiSelected.containsKey(new Calendar(shownYear, shownMonth, day).toString());
            cell.setText(String.valueOf(day));
            cell.setClickable(true);
            cell.setSelected(marked);
            cell.setBackgroundColor(marked ? 0x33FFA000 : Color.TRANSPARENT);
        }
    }

    private void onDayClick(int index) {
        int day = index - firstCellOffset() + 1;
        if (day < 1 || day > daysInShownMonth()) {
            return;
        }
        Calendar calendar = new Calendar(shownYear, shownMonth, day);
        if (calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(calendar)) {
            calendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        String key = calendar.toString();
        if (multiSelected.containsKey(key)) {
            multiSelected.remove(key);
        } else {
            if (multiSelected.size() >= maxMultiSelectSize) {
                if (calendarMultiSelectListener != null) {
                    calendarMultiSelectListener.onMultiSelectOutOfSize(calendar, maxMultiSelectSize);
                }
                return;
            }
            multiSelected.put(key, calendar);
        }
        showMonth();
        if (calendarMultiSelectListener != null) {
            calendarMultiSelectListener.onCalendarMultiSelect(calendar, multiSelected.size(), maxMultiSelectSize);
        }
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView newCell(Context context, int padding) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, padding, 0, padding);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
