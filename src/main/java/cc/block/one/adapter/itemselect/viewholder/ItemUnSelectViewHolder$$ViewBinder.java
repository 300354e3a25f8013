/*
 * Binds the text view and the container layout of the addable-item holder, and clears both on
 * unbind. No click listener is attached here, because the holder handles taps on its whole row
 * itself.
 */
package cc.block.one.adapter.itemselect.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ItemUnSelectViewHolder$$ViewBinder<T extends ItemUnSelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.clContent = null;
  }
}
