/*
 * Finds the recycler view and the refresh layout by id in the inflated source and stores them in
 * the fragment's fields. On unbind it sets both fields back to null.
 */
package cc.block.one.fragment.youxun;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendFragment$$ViewBinder<T extends YouXunRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so a layout
    // that lacks either view stops binding.
    view = (View) finder.findRequiredView(source, R.id.recycler_view_content, "field 'recyclerViewContent'");
    target.recyclerViewContent = finder.castView(view, R.id.recycler_view_content, "field 'recyclerViewContent'");
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
  }
}
