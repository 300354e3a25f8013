/*
 * Binds the rank history fragment's single web view by id into its x5WebView field and nulls that
 * field on unbind; binding fails if the layout lacks the id.
 */
package cc.block.one.fragment.exchange;

import android.view.View;

import butterknife.ButterKnife;

public class ExchangeRankHistoryFragment$$ViewBinder<T extends ExchangeRankHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cc.block.one.R.id.x5WebView, "field 'x5WebView'");
    target.x5WebView = finder.castView(view, cc.block.one.R.id.x5WebView, "field 'x5WebView'");
  }

  @Override
  public void unbind(T target) {
    target.x5WebView = null;
  }
}
