/*
 * Finds the single time view of a bar row by id, stores it in the holder's tvTime, and clears it
 * on unbind. If the id is missing, findRequiredView fails with the field name in its message.
 */
package cc.block.one.adapter.optional.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalChangesBarViewHolder$$ViewBinder<T extends OptionalChangesBarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
  }
}
