/*
 * Binds the seven views of a flow row to the holder: the symbol, name, source, inflow, outflow and
 * net flow text views, plus the coin image. Each view is found with findRequiredView and cast to
 * its field's type with castView. If an id is missing from the layout, binding stops with an error
 * naming that field. unbind sets all seven fields to null, so the holder no longer refers to the
 * row's views.
 */
package cc.block.one.adapter.optional.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalFlowViewHolder$$ViewBinder<T extends OptionalFlowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_in_flow, "field 'tvInFlow'");
    target.tvInFlow = finder.castView(view, R.id.tv_in_flow, "field 'tvInFlow'");
    view = finder.findRequiredView(source, R.id.tv_out_flow, "field 'tvOutFlow'");
    target.tvOutFlow = finder.castView(view, R.id.tv_out_flow, "field 'tvOutFlow'");
    view = finder.findRequiredView(source, R.id.tv_net_flow, "field 'tvNetFlow'");
    target.tvNetFlow = finder.castView(view, R.id.tv_net_flow, "field 'tvNetFlow'");
    view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
    target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
  }

  @Override
  public void unbind(T target) {
    target.tvSymbol = null;
    target.tvName = null;
    target.tvFrom = null;
    target.tvInFlow = null;
    target.tvOutFlow = null;
    target.tvNetFlow = null;
    target.ivCoin = null;
  }
}
