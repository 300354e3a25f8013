/*
 * Binds the four price and count text views of an order content row to a
 * TransactionPairsOrderContentViewHolder, and nulls them on unbind. Each lookup pairs a required
 * view id with the field it fills.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class TransactionPairsOrderContentViewHolder$$ViewBinder<T extends TransactionPairsOrderContentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes the lookup throw an error that names the
   * quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'");
    target.tvBuyPrice = finder.castView(view, R.id.tv_buy_price, "field 'tvBuyPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
    target.tvBuyCount = finder.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'");
    view = finder.findRequiredView(source, R.id.tv_sell_price, "field 'tvSellPrice'");
    target.tvSellPrice = finder.castView(view, R.id.tv_sell_price, "field 'tvSellPrice'");
    view = finder.findRequiredView(source, R.id.tv_sell_count, "field 'tvSellCount'");
    target.tvSellCount = finder.castView(view, R.id.tv_sell_count, "field 'tvSellCount'");
  }

  /**
   * Clears exactly the four fields set in bind, so a later bind can assign them again.
   */
  @Override public void unbind(T target) {
    target.tvBuyPrice = null;
    target.tvBuyCount = null;
    target.tvSellPrice = null;
    target.tvSellCount = null;
  }
}
