/*
 * Binds the fragment's bar text, list and refresh layout fields to their views by ID when bind
 * runs, and findRequiredView fails if any of the three is absent. unbind sets the same three
 * fields back to null, so the fragment holds no view references after its view is torn down.
 */
package cc.block.one.fragment.coinproject;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinProjectNewCurrencyCalendarFragment$$ViewBinder<T extends CoinProjectNewCurrencyCalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar, "field 'tvBar'");
    target.tvBar = finder.castView(view, R.id.tv_bar, "field 'tvBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * The fragment calls this from onDestroyView through ButterKnife.unbind. Afterwards the three
   * fields are null, and the response handler's recyclerView null check depends on that.
   */
  @Override
  public void unbind(T target) {
    target.tvBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
