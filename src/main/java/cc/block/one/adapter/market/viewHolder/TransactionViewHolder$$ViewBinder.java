/*
 * Binds the time, final price and volume text views and the progress bar of a transaction row to a
 * TransactionViewHolder, and nulls them on unbind. bind and unbind touch the same four fields.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class TransactionViewHolder$$ViewBinder<T extends TransactionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by its required id and cast to the field's type. An absent id or a
   * mismatched type throws an error that names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_TransactionTime, "field 'tvTransactionTime'");
    target.tvTransactionTime = finder.castView(view, R.id.tv_TransactionTime, "field 'tvTransactionTime'");
    view = finder.findRequiredView(source, R.id.tv_FinalPrice, "field 'tvFinalPrice'");
    target.tvFinalPrice = finder.castView(view, R.id.tv_FinalPrice, "field 'tvFinalPrice'");
    view = finder.findRequiredView(source, R.id.tv_TransactionVolume, "field 'tvTransactionVolume'");
    target.tvTransactionVolume = finder.castView(view, R.id.tv_TransactionVolume, "field 'tvTransactionVolume'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  /**
   * After this call the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTransactionTime = null;
    target.tvFinalPrice = null;
    target.tvTransactionVolume = null;
    target.progressbar = null;
  }
}
