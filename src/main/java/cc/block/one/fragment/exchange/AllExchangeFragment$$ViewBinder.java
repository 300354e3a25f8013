/*
 * Wires AllExchangeFragment's seven view fields to views found by id in the inflated layout, and
 * makes the two header rows send their clicks to its onViewClicked handler. bind must run on a
 * fresh layout before the fragment touches any of these fields, and unbind nulls the same seven
 * fields once the fragment's view is torn down.
 */
package cc.block.one.fragment.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllExchangeFragment$$ViewBinder<T extends cc.block.one.fragment.exchange.AllExchangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout missing any of these ids stops at binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.image_volume24, "field 'imageVolume24'");
    target.imageVolume24 = finder.castView(view, R.id.image_volume24, "field 'imageVolume24'");
    view = finder.findRequiredView(source, R.id.ll_tradingvolume24, "field 'llTradingvolume24' and method 'onViewClicked'");
    target.llTradingvolume24 = finder.castView(view, R.id.ll_tradingvolume24, "field 'llTradingvolume24'");
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a double tap on the volume row does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_top_num, "field 'llTopNum' and method 'onViewClicked'");
    target.llTopNum = finder.castView(view, R.id.ll_top_num, "field 'llTopNum'");
    // Both row listeners call the same handler, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_num, "field 'tvTopNum'");
    target.tvTopNum = finder.castView(view, R.id.tv_top_num, "field 'tvTopNum'");
    view = finder.findRequiredView(source, R.id.im_currency, "field 'imCurrency'");
    target.imCurrency = finder.castView(view, R.id.im_currency, "field 'imCurrency'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no references to the old view tree;
   * the click listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageVolume24 = null;
    target.llTradingvolume24 = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.llTopNum = null;
    target.tvTopNum = null;
    target.imCurrency = null;
  }
}
