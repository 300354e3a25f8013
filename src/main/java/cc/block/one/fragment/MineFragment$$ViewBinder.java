/*
 * Binds MineFragment's views for ButterKnife: bind finds the recycler view and the divider view in
 * the inflated layout and stores them in the fragment's fields, and unbind sets both fields back
 * to null.
 */
package cc.block.one.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView lands here, so callbacks that arrive
    // after that point see null view fields.
    target.recyclerView = null;
    target.viewLine = null;
  }
}
