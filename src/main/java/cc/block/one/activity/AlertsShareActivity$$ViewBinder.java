/*
 * Binds the share activity's ten view fields to the views with the matching ids in source, and
 * unbind sets the same ten fields back to null.
 */
package cc.block.one.activity;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * T is bounded to the activity so that its package-private fields can be assigned directly.
 */
public class AlertsShareActivity$$ViewBinder<T extends AlertsShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is first looked up as required, then cast to the field's declared type; the quoted
    // field name labels any failure to find or cast it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.scroll_all, "field 'scroll_all'");
    target.scroll_all = finder.castView(view, R.id.scroll_all, "field 'scroll_all'");
    view = finder.findRequiredView(source, R.id.tv_down, "field 'tv_down'");
    target.tv_down = finder.castView(view, R.id.tv_down, "field 'tv_down'");
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tv_up'");
    target.tv_up = finder.castView(view, R.id.tv_up, "field 'tv_up'");
    view = finder.findRequiredView(source, R.id.line_up, "field 'line_up'");
    target.line_up = finder.castView(view, R.id.line_up, "field 'line_up'");
    view = finder.findRequiredView(source, R.id.line_down, "field 'line_down'");
    target.line_down = finder.castView(view, R.id.line_down, "field 'line_down'");
    view = finder.findRequiredView(source, R.id.rela_all, "field 'rela_all'");
    target.rela_all = finder.castView(view, R.id.rela_all, "field 'rela_all'");
    view = finder.findRequiredView(source, R.id.imgae_important, "field 'imgae_important'");
    target.imgae_important = finder.castView(view, R.id.imgae_important, "field 'imgae_important'");
  }

  /**
   * This must list the same fields that bind sets, so that the activity keeps no view references
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.scroll_all = null;
    target.tv_down = null;
    target.tv_up = null;
    target.line_up = null;
    target.line_down = null;
    target.rela_all = null;
    target.imgae_important = null;
  }
}
