/*
 * Wires the coin search row's views into a SearchAllQuotationCoinViewHolder by resource id and
 * sends taps on the add icon to its onViewClicked. bind must run before the holder reads any of
 * its eight view fields. unbind clears them all again so the holder keeps no view references.
 */
package cc.block.one.adapter.search.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class SearchAllQuotationCoinViewHolder$$ViewBinder<T extends cc.block.one.adapter.search.viewHolder.SearchAllQuotationCoinViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up as required, so a layout missing one of these ids fails here at bind
     * time, with the quoted field name in the message, rather than later in setData.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

      View view;
      view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
      target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
      view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
      target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
      view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
      target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
      target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
      view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
      target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
      view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d'");
      target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
      view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
      target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
      // ButterKnife's debouncing listener drops a tap that follows another too closely, so a quick
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Nulls each field set in bind; the click listener stays attached to the view.
     */
    @Override public void unbind(T target) {
      target.ivCoin = null;
      target.tvSymbol = null;
      target.tvLable = null;
      target.tvName = null;
      target.ivRate = null;
      target.tvPrice = null;
      target.tvChange1d = null;
      target.ivAdd = null;
    }
  }
