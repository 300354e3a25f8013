/*
 * Fills the five view fields of CoinFixAddressFragment by resource id from the inflated source:
 * the web view, the header title, the back image, the front button and the top bar. unbind clears
 * them again. findRequiredView fails, naming the field, when an id is absent.
 */
package cc.block.one.fragment.newCoins;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinFixAddressFragment$$ViewBinder<T extends cc.block.one.fragment.newCoins.CoinFixAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.tv_head_title = finder.castView(finder.findRequiredView(source, R.id.tv_head_title, "field 'tv_head_title'"), R.id.tv_head_title, "field 'tv_head_title'");
    target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.btn_head_front = finder.castView(finder.findRequiredView(source, R.id.btn_head_front, "field 'btn_head_front'"), R.id.btn_head_front, "field 'btn_head_front'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
  }

  /**
   * Runs from the fragment's onDestroyView after the web view has been destroyed, since the field
   * is null afterward.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.tv_head_title = null;
    target.iv_back = null;
    target.btn_head_front = null;
    target.llTop = null;
  }
}
