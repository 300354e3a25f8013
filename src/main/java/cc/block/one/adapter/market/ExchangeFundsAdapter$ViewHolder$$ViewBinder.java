/*
 * Connects the six @Bind fields of ExchangeFundsAdapter.ViewHolder to their views.
 * ButterKnife.bind finds this class by its name. bind looks each view up by id and casts it to the
 * field's type, and unbind clears the fields again.
 */
package cc.block.one.adapter.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ExchangeFundsAdapter$ViewHolder$$ViewBinder<T extends cc.block.one.adapter.market.ExchangeFundsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // row, so every id here has to exist in funds_exchange_item.
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'iv_exchange'");
    target.iv_exchange = finder.castView(view, R.id.iv_exchange, "field 'iv_exchange'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_flow_in_out, "field 'tvFlowInOut'");
    target.tvFlowInOut = finder.castView(view, R.id.tv_flow_in_out, "field 'tvFlowInOut'");
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    view = finder.findRequiredView(source, R.id.tv_netflow, "field 'tvNetflow'");
    target.tvNetflow = finder.castView(view, R.id.tv_netflow, "field 'tvNetflow'");
  }

  @Override public void unbind(T target) {
    // The fields are assigned directly, so they must stay non-private in the holder.
    target.iv_exchange = null;
    target.tvRank = null;
    target.tvSymbol = null;
    target.tvFlowInOut = null;
    target.tvTurnover = null;
    target.tvNetflow = null;
  }
}
