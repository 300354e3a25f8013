/*
 * Looks up the logo image and the symbol, volume and percent text views of an exchange row by id
 * and assigns them to the holder. unbind sets all four back to null. Because each lookup uses
 * findRequiredView, the row layout must contain every one of these ids, or binding fails with a
 * message naming the field.
 */
package cc.block.one.adapter.optional.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalExchangeViewHolder$$ViewBinder<T extends OptionalExchangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_volum, "field 'tvVolum'");
    target.tvVolum = finder.castView(view, R.id.tv_volum, "field 'tvVolum'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvSymbol = null;
    target.tvVolum = null;
    target.tvPercent = null;
  }
}
