/*
 * Binds the views of ItemSelectActivity's layout into the activity's fields and sends clicks on
 * the setting text and the back icon to its onViewClicked method. unbind later clears the same six
 * fields so the activity no longer holds the views.
 */
package cc.block.one.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class ItemSelectActivity$$ViewBinder<T extends cc.block.one.activity.ItemSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSelect = finder.castView(finder.findRequiredView(source, R.id.recycler_view_select, "field 'recyclerViewSelect'"), R.id.recycler_view_select, "field 'recyclerViewSelect'");
    target.recyclerViewUnselect = finder.castView(finder.findRequiredView(source, R.id.recycler_view_unselect, "field 'recyclerViewUnselect'"), R.id.recycler_view_unselect, "field 'recyclerViewUnselect'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSetting = null;
    target.recyclerViewSelect = null;
    target.recyclerViewUnselect = null;
    target.llTop = null;
    target.ivBack = null;
    target.rlTop = null;
  }
}
