/*
 * ButterKnife binder for an exchange search row. bind finds eight required views in source by id,
 * casts each to its field's type and assigns it to the holder, then routes clicks on iv_add to
 * onViewClicked. unbind sets all eight fields back to null.
 */
package cc.block.one.adapter.search.viewHolder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class SearchAllExchangeViewHolder$$ViewBinder<T extends SearchAllExchangeViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the layout has no view with that
    // id, so every id used here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange'");
    target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view = finder.findRequiredView(source, R.id.tv_lable_one, "field 'tvLableOne'");
    target.tvLableOne = finder.castView(view, R.id.tv_lable_one, "field 'tvLableOne'");
    view = finder.findRequiredView(source, R.id.tv_lable_two, "field 'tvLableTwo'");
    target.tvLableTwo = finder.castView(view, R.id.tv_lable_two, "field 'tvLableTwo'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.group_amount, "field 'groupAmount'");
    target.groupAmount = finder.castView(view, R.id.group_amount, "field 'groupAmount'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // The debouncing listener drops repeat clicks that come before the previous one is handled, so
    // a fast double tap on the add icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener that bind set on the iv_add view stays in
   * place.
   */
  @Override public void unbind(T target) {
    target.ivExchange = null;
    target.tvExchange = null;
    target.tvLableOne = null;
    target.tvLableTwo = null;
    target.tvAmount = null;
    target.tvCoin = null;
    target.groupAmount = null;
    target.ivAdd = null;
  }
}
