/*
 * Looks up the fragment's recycler view, refresh layout and content container by id in the
 * inflated view and assigns them to its fields, failing with a message naming the field if a
 * required view is absent.
 */
package cc.block.one.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SearchAllQuotationFragment$$ViewBinder<T extends SearchAllQuotationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Clearing the fields lets the fragment's response listener find null views after the view is
   * torn down and return early.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
