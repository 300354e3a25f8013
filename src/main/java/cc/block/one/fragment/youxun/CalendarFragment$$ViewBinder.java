/*
 * Connects CalendarFragment's view fields to the inflated layout and releases them again. bind
 * looks up each required view by its resource id in source, casts it to the field's declared type
 * and stores it in the fragment. It also wires the settings icon and the feedback text to the
 * fragment's onViewClicked. unbind clears the same fields. bind must run after the layout is
 * inflated and before the fragment reads any of these fields.
 */
package cc.block.one.fragment.youxun;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Typed to CalendarFragment or a subclass, so the assignments can reach the fragment's
 * package-private fields directly.
 */
public class CalendarFragment$$ViewBinder<T extends CalendarFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup resolves the id against source through finder. The quoted text names the field
     * and appears in the error raised when the id is absent, so a layout missing any of these ids
     * fails here rather than with a later null pointer.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for every lookup. castView converts it to the field's declared
        // type, so a layout element of another type also fails at bind time.
        view = (View) finder.findRequiredView(source, R.id.tv_month_day, "field 'tvMonthDay'");
        target.tvMonthDay = (TextView) finder.castView(view, R.id.tv_month_day, "field 'tvMonthDay'");
        view = (View) finder.findRequiredView(source, R.id.ib_calendar, "field 'ibCalendar'");
        target.ibCalendar = (ImageView) finder.castView(view, R.id.ib_calendar, "field 'ibCalendar'");
        view = (View) finder.findRequiredView(source, R.id.fl_current, "field 'flCurrent'");
        target.flCurrent = (FrameLayout) finder.castView(view, R.id.fl_current, "field 'flCurrent'");
        view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = (View) finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
        target.tvWeek = (TextView) finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'tvDay'");
        view = (View) finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool'");
        target.rlTool = (RelativeLayout) finder.castView(view, R.id.rl_tool, "field 'rlTool'");
        view = (View) finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
        target.calendarView = (CalendarView) finder.castView(view, R.id.calendarView, "field 'calendarView'");
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // Plain View fields take the found view as is, with no cast.
        target.viewLine = view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout'");
        target.constraintlayout = (ConstraintLayout) finder.castView(view, R.id.constraintlayout, "field 'constraintlayout'");
        view = (View) finder.findRequiredView(source, R.id.calendarLayout, "field 'calendarLayout'");
        target.calendarLayout = (CalendarLayout) finder.castView(view, R.id.calendarLayout, "field 'calendarLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
        target.ivNodata = (ImageView) finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
        view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = (View) finder.findRequiredView(source, R.id.group_nodata, "field 'groupNodata'");
        target.groupNodata = (Group) finder.castView(view, R.id.group_nodata, "field 'groupNodata'");
        view = (View) finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.viewBackground = view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
        target.tvSubhead = (TextView) finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        // This description also names onViewClicked because the same view gets a click listener
        // below.
        view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        // The debouncing listener drops a click that follows too quickly after one already
        // handled. It then passes the view to onViewClicked, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.group_bar, "field 'groupBar'");
        target.groupBar = (Group) finder.castView(view, R.id.group_bar, "field 'groupBar'");
        view = (View) finder.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
        target.viewTopLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_Knock_out, "field 'tvKnockOut' and method 'onViewClicked'");
        target.tvKnockOut = (TextView) finder.castView(view, R.id.tv_Knock_out, "field 'tvKnockOut'");
        // Same wiring for the feedback text; onViewClicked tells the two views apart only by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind set, in the same order, so the fragment stops referencing views
     * after its view is destroyed. The two click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvMonthDay = null;
        target.ibCalendar = null;
        target.flCurrent = null;
        target.tvMonth = null;
        target.tvWeek = null;
        target.tvDay = null;
        target.rlTool = null;
        target.calendarView = null;
        target.viewLine = null;
        target.recyclerView = null;
        target.constraintlayout = null;
        target.calendarLayout = null;
        target.ivNodata = null;
        target.tvNodata = null;
        target.groupNodata = null;
        target.viewBackground = null;
        target.tvTitle = null;
        target.tvSubhead = null;
        target.ivSetting = null;
        target.groupBar = null;
        target.viewTopLine = null;
        target.tvKnockOut = null;
    }
}
