/*
 * Binds the fragment's views from its inflated layout. Each required view is found by id and cast
 * to its field's type, and the search icon's clicks are sent to onViewClicked through a debouncing
 * listener. bind must run before the fragment touches these fields. unbind sets the same four
 * fields back to null, so the fragment keeps no views after its view is torn down.
 */
package cc.block.one.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class NativeYouXunAllFragment$$ViewBinder<T extends NativeYouXunAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The view found once for ivSearch also gets the listener, so one lookup serves both the field
    // and the click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutNativeYouXunAll = finder.castView(finder.findRequiredView(source, R.id.tab_layout_nativeyouxunall, "field 'tabLayoutNativeYouXunAll'"), R.id.tab_layout_nativeyouxunall, "field 'tabLayoutNativeYouXunAll'");
    target.viewPagerNativeYouXunAll = finder.castView(finder.findRequiredView(source, R.id.view_pager_nativeyouxunall, "field 'viewPagerNativeYouXunAll'"), R.id.view_pager_nativeyouxunall, "field 'viewPagerNativeYouXunAll'");
    // viewTop stays a plain View, so it needs no cast.
    target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override public void unbind(T target) {
    target.ivSearch = null;
    target.tabLayoutNativeYouXunAll = null;
    target.viewPagerNativeYouXunAll = null;
    target.viewTop = null;
  }
}
