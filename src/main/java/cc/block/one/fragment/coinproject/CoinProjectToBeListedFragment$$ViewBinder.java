/*
 * Connects CoinProjectToBeListedFragment's view fields to an inflated layout and disconnects them
 * again. bind looks up four required views by id and casts each to the type of its field. It also
 * routes clicks on the tips icon to the fragment's onViewClicked. unbind sets the same four fields
 * back to null.
 */
package cc.block.one.fragment.coinproject;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectToBeListedFragment$$ViewBinder<T extends CoinProjectToBeListedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
    target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    // The description names both the field and the click method, so the error raised for a missing
    // view covers both uses of this id.
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = finder.castView(view, R.id.iv_tips, "field 'ivTips'");
    // DebouncingOnClickListener drops extra taps that arrive close together, so one burst of taps
    // opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivRate = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivTips = null;
  }
}
