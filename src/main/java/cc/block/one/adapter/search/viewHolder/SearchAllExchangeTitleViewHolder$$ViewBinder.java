/*
 * ButterKnife binder for the title row: bind finds the required tv_title view in source, casts it
 * and stores it in tvTitle, and unbind clears that field again.
 */
package cc.block.one.adapter.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cc.block.one.R;

public class SearchAllExchangeTitleViewHolder$$ViewBinder<T extends SearchAllExchangeTitleViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
