/*
 * Finds the settings and add containers of the row by id, assigns them to llSetting and llAdd, and
 * clears both on unbind. If either id is absent, findRequiredView fails and names the field.
 */
package cc.block.one.adapter.optional.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalExchangeAddViewHolder$$ViewBinder<T extends OptionalExchangeAddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
  }

  @Override
  public void unbind(T target) {
    target.llSetting = null;
    target.llAdd = null;
  }
}
