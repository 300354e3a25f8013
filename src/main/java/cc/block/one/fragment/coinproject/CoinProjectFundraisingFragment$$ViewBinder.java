/*
 * Looks up the recycler view and the refresh layout by id in the inflated view and assigns them to
 * the fragment's fields, with the finder failing if either id is missing. unbind sets both fields
 * back to null so the fragment stops holding the views.
 */
package cc.block.one.fragment.coinproject;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinProjectFundraisingFragment$$ViewBinder<T extends CoinProjectFundraisingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
