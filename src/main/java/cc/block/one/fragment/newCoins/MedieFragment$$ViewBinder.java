/*
 * Copies three views from the inflated layout into MedieFragment's fields by resource id: the
 * refresh layout, the list and the no-data layout. Each lookup is required and cast to the field's
 * type, and the field name is used in the error text.
 */
package cc.block.one.fragment.newCoins;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedieFragment$$ViewBinder<T extends MedieFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
  }

  /**
   * Sets the same three fields back to null, so any use of them after this finds no view.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recycleview = null;
    target.ll_nodata = null;
  }
}
