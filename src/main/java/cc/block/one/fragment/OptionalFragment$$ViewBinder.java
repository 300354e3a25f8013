/*
 * Binds the fragment's top view, search icon, tab layout and pager from its layout by id, casting
 * each to its field's type. Clicks on the search icon go to onViewClicked through a debouncing
 * listener. unbind nulls the same four fields, so no views are held after the fragment's view is
 * destroyed.
 */
package cc.block.one.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class OptionalFragment$$ViewBinder<T extends OptionalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The listener is attached to the view already fetched for ivSearch, so no second lookup is
    // made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewTop = null;
    target.ivSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
