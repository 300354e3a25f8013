/*
 * Binds the new-coin screen's top spacer, back button, tab strip and pager to fields, and routes
 * back taps through a debounced listener to onViewClicked. unbind sets all four fields back to
 * null.
 */
package cc.block.one.activity.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class HomePageNewCoinOnlineActivity$$ViewBinder<T extends HomePageNewCoinOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    // One lookup serves both the field and the click listener attached right after it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    // findRequiredView fails here if view_pager is missing, so the layout and this id must match.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewTop = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
