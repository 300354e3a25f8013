/*
 * Binds the six views of a transaction bill row to the fields of a TransactionBillViewHolder and
 * clears them again. bind looks up each view by id in source and casts it to the field's type.
 * unbind nulls the same six fields, so the holder stops referring to the row's views.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class TransactionBillViewHolder$$ViewBinder<T extends TransactionBillViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when an id is missing from the layout, so
   * every id here must exist in the row layout. castView throws the same way if the view's type
   * does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar_buy, "field 'progressbarBuy'");
    target.progressbarBuy = finder.castView(view, R.id.progressbar_buy, "field 'progressbarBuy'");
    view = finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
    target.tvBuyCount = finder.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'");
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'");
    target.tvBuyPrice = finder.castView(view, R.id.tv_buy_price, "field 'tvBuyPrice'");
    view = finder.findRequiredView(source, R.id.progressbar_sell, "field 'progressbarSell'");
    target.progressbarSell = finder.castView(view, R.id.progressbar_sell, "field 'progressbarSell'");
    view = finder.findRequiredView(source, R.id.tv_sell_price, "field 'tvSellPrice'");
    target.tvSellPrice = finder.castView(view, R.id.tv_sell_price, "field 'tvSellPrice'");
    view = finder.findRequiredView(source, R.id.tv_sell_count, "field 'tvSellCount'");
    target.tvSellCount = finder.castView(view, R.id.tv_sell_count, "field 'tvSellCount'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same buy-then-sell grouping.
   */
  @Override public void unbind(T target) {
    target.progressbarBuy = null;
    target.tvBuyCount = null;
    target.tvBuyPrice = null;
    target.progressbarSell = null;
    target.tvSellPrice = null;
    target.tvSellCount = null;
  }
}
