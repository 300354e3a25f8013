/*
 * Finds the title, source and checkbox views of a recommendation row by id and assigns them to the
 * holder's fields. It clears those fields again on unbind. findRequiredView fails with the given
 * field description when an id is missing from the layout, so these ids must match the row layout.
 */
package cc.block.one.adapter.optional.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionRecommendViewHolder$$ViewBinder<T extends OptionRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the row's views.
    target.tvTitle = null;
    target.tvFrom = null;
    target.ivSelect = null;
  }
}
