/*
 * Looks up the six views YouXunShareActivity uses, each by id and required to be present in the
 * source, and casts each into the activity field of the same name; unbind nulls all six. No click
 * listeners are attached here, since the activity registers its own in initData.
 */
package cc.block.one.activity.youxun;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunShareActivity$$ViewBinder<T extends YouXunShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'tv_lable'");
    target.tv_lable = finder.castView(view, R.id.tv_lable, "field 'tv_lable'");
    view = finder.findRequiredView(source, R.id.rale_all, "field 'rale_all'");
    target.rale_all = finder.castView(view, R.id.rale_all, "field 'rale_all'");
    // The quoted text only labels the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.srcollView, "field 'srcollView'");
    target.srcollView = finder.castView(view, R.id.srcollView, "field 'srcollView'");
  }

  @Override
  public void unbind(T target) {
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_lable = null;
    target.rale_all = null;
    target.srcollView = null;
  }
}
