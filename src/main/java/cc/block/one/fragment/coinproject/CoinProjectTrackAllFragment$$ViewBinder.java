/*
 * Connects CoinProjectTrackAllFragment's recycler view and refresh layout fields to an inflated
 * layout, failing if either id is missing. unbind sets both fields back to null. No click handlers
 * are registered.
 */
package cc.block.one.fragment.coinproject;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectTrackAllFragment$$ViewBinder<T extends CoinProjectTrackAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
