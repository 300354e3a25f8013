/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served): the container of a CalendarView and
 * the content under it, laid out one above the other. The month view always stays expanded. Not the
 * real library.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return true;
    }
}
