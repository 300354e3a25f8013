/*
 * Fills the three view fields of CoinAnalysFragment by resource id from the inflated source, and
 * nulls them again in unbind. findRequiredView fails, naming the field, when an id is absent.
 */
package cc.block.one.fragment.newCoins;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinAnalysFragment$$ViewBinder<T extends cc.block.one.fragment.newCoins.CoinAnalysFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvTab = finder.castView(finder.findRequiredView(source, R.id.rv_tab, "field 'rvTab'"), R.id.rv_tab, "field 'rvTab'");
    target.x5WebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'x5WebView'"), R.id.webview, "field 'x5WebView'");
    target.stickHeadScrollview = finder.castView(finder.findRequiredView(source, R.id.stickHead_scrollview, "field 'stickHeadScrollview'"), R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding views of the destroyed layout.
   */
  @Override
  public void unbind(T target) {
    target.rvTab = null;
    target.x5WebView = null;
    target.stickHeadScrollview = null;
  }
}
