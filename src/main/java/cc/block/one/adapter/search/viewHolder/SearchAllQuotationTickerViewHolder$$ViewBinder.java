/*
 * Binds the six views of the trading-pair search row into a SearchAllQuotationTickerViewHolder and
 * sends add-icon taps to its onViewClicked; unbind nulls the same six fields.
 */
package cc.block.one.adapter.search.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class SearchAllQuotationTickerViewHolder$$ViewBinder<T extends cc.block.one.adapter.search.viewHolder.SearchAllQuotationTickerViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Required lookups mean a layout missing any of these ids fails during bind, with the quoted
     * field name in the message; the holder's setData then relies on all six being set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

      View view;
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
      target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
      view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
      target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
      view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
      target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
      view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d'");
      target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
      view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
      target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
      // The click goes through ButterKnife's debouncing listener, so a rapid second tap is dropped
      // instead of sending a second add or delete request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Clears each of the six fields set in bind.
     */
    @Override public void unbind(T target) {
      target.tvName = null;
      target.tvExchange = null;
      target.ivRate = null;
      target.tvPrice = null;
      target.tvChange1d = null;
      target.ivAdd = null;
    }
  }
