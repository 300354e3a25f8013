/*
 * Connects a CoinProjectToBeListedViewHolder to its layout. bind stores the coin, exchange, price,
 * time, follow and add views on the target, and tv_follow also gets a click listener that calls
 * target.onViewClicked. unbind nulls the six fields but leaves that listener on the view.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectToBeListedViewHolder$$ViewBinder<T extends CoinProjectToBeListedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'"), R.id.tv_coin, "field 'tvCoin'");
    target.tvExchange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'"), R.id.tv_exchange, "field 'tvExchange'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    View view;
    // The follow text view is both a field and the only click source; iv_add is bound as a plain
    // field with no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    // Debouncing drops repeated taps that arrive before the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'"), R.id.iv_add, "field 'ivAdd'");
  }

  @Override
  public void unbind(T target) {
    target.tvCoin = null;
    target.tvExchange = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.ivAdd = null;
  }
}
