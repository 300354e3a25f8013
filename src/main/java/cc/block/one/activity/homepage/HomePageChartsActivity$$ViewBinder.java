/*
 * Wires the chart screen's tab strip, back button and pager into its fields, then clears them
 * again. bind finds each view in source by id, casts it to the field type, and hangs a debounced
 * listener on the back button that forwards taps to onViewClicked. unbind nulls the same three
 * fields so the views are no longer held once the screen goes away.
 */
package cc.block.one.activity.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class HomePageChartsActivity$$ViewBinder<T extends HomePageChartsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // renamed id shows up here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.xTabLayout_charts, "field 'xTabLayoutCharts'");
    target.xTabLayoutCharts = finder.castView(view, R.id.xTabLayout_charts, "field 'xTabLayoutCharts'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_charts, "field 'vpCharts'");
    target.vpCharts = finder.castView(view, R.id.vp_charts, "field 'vpCharts'");
  }

  @Override public void unbind(T target) {
    target.xTabLayoutCharts = null;
    target.ivBack = null;
    target.vpCharts = null;
  }
}
