/*
 * Binds and releases the two views of a MarketContractLableViewHolder for ButterKnife. bind finds
 * iv_background and tv_symbol in the source and casts them into the target's fields, failing if
 * either id is absent, and unbind sets both back to null.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MarketContractLableViewHolder$$ViewBinder<T extends MarketContractLableViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
  }

  @Override public void unbind(T target) {
    target.ivBackground = null;
    target.tvSymbol = null;
  }
}
