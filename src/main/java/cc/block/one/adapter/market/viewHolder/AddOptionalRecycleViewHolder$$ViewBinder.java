/*
 * Connects the three views of an AddOptionalRecycleViewHolder to its fields through ButterKnife:
 * bind looks up each view by id in the source and casts it to the field's type, and unbind clears
 * the same fields.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class AddOptionalRecycleViewHolder$$ViewBinder<T extends AddOptionalRecycleViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field name when an id is absent, so the row layout must
   * contain all three ids before the holder is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.llSetting = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'"),
        R.id.ll_setting, "field 'llSetting'");
    target.llAdd =
        finder.castView((View) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'"),
            R.id.ll_add, "field 'llAdd'");
    target.tvAdd = finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"),
        R.id.tv_add, "field 'tvAdd'");
  }

  @Override public void unbind(T target) {

    target.llSetting = null;
    target.llAdd = null;
    target.tvAdd = null;
  }
}
