/*
 * Binds the single tv_bar text view of a CoinProjectNewCurrencyCalendarTitleViewHolder, failing
 * when the layout lacks that id, and unbind resets the field to null.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectNewCurrencyCalendarTitleViewHolder$$ViewBinder<T extends CoinProjectNewCurrencyCalendarTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvBar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bar, "field 'tvBar'"), R.id.tv_bar, "field 'tvBar'");
  }

  @Override
  public void unbind(T target) {
    target.tvBar = null;
  }
}
