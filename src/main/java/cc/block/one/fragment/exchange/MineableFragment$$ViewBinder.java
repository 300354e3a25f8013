/*
 * Connects a MineableFragment to its inflated layout. bind looks up each required view by resource
 * id and casts it into the matching field of the target. It also attaches debounced click
 * listeners to the trading-volume header and the top-N selector, and both listeners forward to
 * onViewClicked. unbind nulls the same eight fields, so the fragment holds no views once its view
 * is torn down. bind must run before any of these fields is read.
 */
package cc.block.one.fragment.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineableFragment$$ViewBinder<T extends cc.block.one.fragment.exchange.MineableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source. The description string names
    // the field (and method) in that error message.
    view = finder.findRequiredView(source, R.id.image_volume24, "field 'imageVolume24'");
    target.imageVolume24 = finder.castView(view, R.id.image_volume24, "field 'imageVolume24'");
    view = finder.findRequiredView(source, R.id.ll_tradingvolume24, "field 'llTradingvolume24' and method 'onViewClicked'");
    target.llTradingvolume24 = finder.castView(view, R.id.ll_tradingvolume24, "field 'llTradingvolume24'");
    // The debouncing listener suppresses rapid repeated taps, so one tap on the header triggers at
    // most one sort change and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // Both clickable views share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_top_num, "field 'llTopNum' and method 'onViewClicked'");
    target.llTopNum = finder.castView(view, R.id.ll_top_num, "field 'llTopNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_num, "field 'tvTopNum'");
    target.tvTopNum = finder.castView(view, R.id.tv_top_num, "field 'tvTopNum'");
    view = finder.findRequiredView(source, R.id.im_currency, "field 'imCurrency'");
    target.imCurrency = finder.castView(view, R.id.im_currency, "field 'imCurrency'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so stale views are not kept alive after the fragment's
    // view is destroyed.
    target.imageVolume24 = null;
    target.llTradingvolume24 = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.llTopNum = null;
    target.tvTopNum = null;
    target.imCurrency = null;
    target.rlContent = null;
  }
}
