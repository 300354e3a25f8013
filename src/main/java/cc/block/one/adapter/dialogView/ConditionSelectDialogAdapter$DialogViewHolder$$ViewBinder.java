/*
 * Binds the dialog row's single text view into DialogViewHolder.tvContent and nulls that field on
 * unbind, so the holder holds no view reference afterwards.
 */
package cc.block.one.adapter.dialogView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ConditionSelectDialogAdapter$DialogViewHolder$$ViewBinder<T extends ConditionSelectDialogAdapter.DialogViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
