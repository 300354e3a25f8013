/*
 * Wires the six view fields of a coin row holder to views in its layout, and clears them again.
 * bind looks up each id in the source through the finder, which fails when a required view is
 * missing, then casts the view into the matching field. unbind nulls the same fields so the holder
 * stops referencing its views.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageDealChartsViewHolder$$ViewBinder<T extends HomePageDealChartsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
    target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_volumeSize, "field 'tvVolumeSize'");
    target.tvVolumeSize = finder.castView(view, R.id.tv_volumeSize, "field 'tvVolumeSize'");
    view = finder.findRequiredView(source, R.id.tv_volume_ex, "field 'tvVolumeEx'");
    target.tvVolumeEx = finder.castView(view, R.id.tv_volume_ex, "field 'tvVolumeEx'");
    view = finder.findRequiredView(source, R.id.tv_prive, "field 'tvPrive'");
    target.tvPrive = finder.castView(view, R.id.tv_prive, "field 'tvPrive'");
  }

  /**
   * Nulls exactly the fields that bind assigned; a field added to bind needs a matching line here,
   * or the holder keeps that view alive.
   */
  @Override public void unbind(T target) {
    target.ivCoin = null;
    target.tvSymbol = null;
    target.tvName = null;
    target.tvVolumeSize = null;
    target.tvVolumeEx = null;
    target.tvPrive = null;
  }
}
