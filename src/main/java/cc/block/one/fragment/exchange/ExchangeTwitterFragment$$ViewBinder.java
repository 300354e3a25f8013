/*
 * Finds the fragment's recycler view, refresh layout and content layout by resource id, casts each
 * to its field type and stores it in the fragment during bind. Unbind sets the same three fields
 * back to null, so the fragment keeps no views once its view is gone.
 */
package cc.block.one.fragment.exchange;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeTwitterFragment$$ViewBinder<T extends ExchangeTwitterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail at bind time, and the quoted field name is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clContent = null;
  }
}
