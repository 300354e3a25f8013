/*
 * Binds the buy and sell percent labels and the buy progress bar of an order header row to a
 * TransactionPairsOrderTopViewHolder, and nulls all three on unbind.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class TransactionPairsOrderTopViewHolder$$ViewBinder<T extends TransactionPairsOrderTopViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required id must be present in the header layout with the field's view type, or the
   * lookup throws an error that names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_buy_percent, "field 'tvBuyPercent'");
    target.tvBuyPercent = finder.castView(view, R.id.tv_buy_percent, "field 'tvBuyPercent'");
    view = finder.findRequiredView(source, R.id.tv_sell_percent, "field 'tvSellPercent'");
    target.tvSellPercent = finder.castView(view, R.id.tv_sell_percent, "field 'tvSellPercent'");
    view = finder.findRequiredView(source, R.id.progressbar_buy, "field 'progressbarBuy'");
    target.progressbarBuy = finder.castView(view, R.id.progressbar_buy, "field 'progressbarBuy'");
  }

  /**
   * Nulls the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvBuyPercent = null;
    target.tvSellPercent = null;
    target.progressbarBuy = null;
  }
}
