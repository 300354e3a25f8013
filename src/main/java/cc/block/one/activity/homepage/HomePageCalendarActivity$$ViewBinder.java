/*
 * Connects the calendar screen's layout views to its fields and sends clicks on the back, calendar
 * and search icons to its single onViewClicked handler. bind looks up each view by id from the
 * source and fails if a required one is absent. It then casts the view into the matching target
 * field and attaches debounced click listeners where needed. unbind clears those same six fields
 * so the activity stops holding the views.
 */
package cc.block.one.activity.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class HomePageCalendarActivity$$ViewBinder<T extends HomePageCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    // The three icons share one handler, and onViewClicked tells them apart by view id, so each
    // listener passes the clicked view through unchanged.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
    target.ivCalendar = finder.castView(view, R.id.iv_calendar, "field 'ivCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Must null exactly the fields that bind assigns; a field added to bind but not here keeps its
   * view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.viewTop = null;
    target.ivBack = null;
    target.ivCalendar = null;
    target.ivSearch = null;
    target.framelayout = null;
    target.tvTitle = null;
  }
}
