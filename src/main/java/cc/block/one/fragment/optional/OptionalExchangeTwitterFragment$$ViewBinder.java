/*
 * View binding for the fragment: it finds the recycler view, refresh layout and content container
 * by id in the inflated layout and assigns them to the fragment's fields. Unbinding sets the same
 * three fields back to null.
 */
package cc.block.one.fragment.optional;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionalExchangeTwitterFragment$$ViewBinder<T extends OptionalExchangeTwitterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the fragment's layout must contain all three
    // ids.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = (ConstraintLayout) finder.castView(view, R.id.cl_content, "field 'clContent'");
  }

  /**
   * The fragment's response handler checks recyclerView for null, so after this call late
   * responses are dropped.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clContent = null;
  }
}
