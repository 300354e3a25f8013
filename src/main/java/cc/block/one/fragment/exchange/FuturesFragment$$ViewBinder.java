/*
 * Connects FuturesFragment to its inflated layout. bind looks up seven required views by id and
 * casts each into the matching target field. It also attaches a click handler to the two rows that
 * forwards to target.onViewClicked, and unbind clears the same fields.
 */
package cc.block.one.fragment.exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class FuturesFragment$$ViewBinder<T extends FuturesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids makes binding fail, with the
    // quoted field description in the error.
    view = finder.findRequiredView(source, R.id.image_volume24, "field 'imageVolume24'");
    target.imageVolume24 = finder.castView(view, R.id.image_volume24, "field 'imageVolume24'");
    view = finder.findRequiredView(source, R.id.ll_tradingvolume24, "field 'llTradingvolume24' and method 'onViewClicked'");
    target.llTradingvolume24 = finder.castView(view, R.id.ll_tradingvolume24, "field 'llTradingvolume24'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // dispatched, so a quick double tap on this row starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_top_num, "field 'llTopNum' and method 'onViewClicked'");
    target.llTopNum = finder.castView(view, R.id.ll_top_num, "field 'llTopNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_num, "field 'tvTopNum'");
    target.tvTopNum = finder.castView(view, R.id.tv_top_num, "field 'tvTopNum'");
    view = finder.findRequiredView(source, R.id.im_currency, "field 'imCurrency'");
    target.imCurrency = finder.castView(view, R.id.im_currency, "field 'imCurrency'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the fragment holds no references to a destroyed view
    // hierarchy.
    target.imageVolume24 = null;
    target.llTradingvolume24 = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.llTopNum = null;
    target.tvTopNum = null;
    target.imCurrency = null;
  }
}
