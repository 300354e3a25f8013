/*
 * Looks up the six text views of a change row by id and assigns them to the matching holder
 * fields. It clears all six on unbind. Each lookup uses findRequiredView, so if the layout lacks
 * any of these ids, binding stops with an error naming that field. castView returns each view as
 * the field's declared type, TextView in every case here.
 */
package cc.block.one.adapter.optional.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalChangesViewHolder$$ViewBinder<T extends OptionalChangesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_sub_content, "field 'tvSubContent'");
    target.tvSubContent = finder.castView(view, R.id.tv_sub_content, "field 'tvSubContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the holder's references to the row's views once it is unbound.
    target.tvTime = null;
    target.tvName = null;
    target.tvFrom = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvSubContent = null;
  }
}
