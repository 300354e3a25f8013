/*
 * Binds the condition holder's tvContent to the TextView with id tv_content, failing with a
 * message that names the field if that view is missing. Unbind sets the field back to null.
 */
package cc.block.one.adapter.optional;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalChangesConditionAdapter$OptionalChangesConditionViewHolder$$ViewBinder<T extends OptionalChangesConditionAdapter.OptionalChangesConditionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
