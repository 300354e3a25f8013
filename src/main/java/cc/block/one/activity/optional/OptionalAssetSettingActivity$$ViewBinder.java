/*
 * Binds OptionalAssetSettingActivity's back icon, search icon, list and top bar fields to views in
 * its layout through ButterKnife's Finder, failing on any missing id. unbind nulls the same four
 * fields. No click listeners are attached here; the activity registers its own in initView.
 */
package cc.block.one.activity.optional;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalAssetSettingActivity$$ViewBinder<T extends OptionalAssetSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // The layout id is recyclerview, while the failure label names the field recyclerView.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  @Override
  public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_search = null;
    target.recyclerView = null;
    target.llTop = null;
  }
}
