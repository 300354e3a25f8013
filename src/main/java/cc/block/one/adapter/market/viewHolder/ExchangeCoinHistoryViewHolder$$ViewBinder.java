/*
 * Connects ExchangeCoinHistoryViewHolder to its layout for ButterKnife. bind looks up seven views
 * by resource id in the source and casts each into the matching field of the target.
 * findRequiredView fails if an id is absent, so the item layout must contain all seven, and the
 * quoted field name appears in that failure message.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ExchangeCoinHistoryViewHolder$$ViewBinder<T extends ExchangeCoinHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
    target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
    target.tvVolume = finder.castView(view, R.id.tv_volume, "field 'tvVolume'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
  }

  /**
   * Clears every field that bind filled, so after unbinding the holder keeps no references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.ivCoin = null;
    target.tvSymbol = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvVolume = null;
    target.tvPercent = null;
    target.tvChange = null;
  }
}
