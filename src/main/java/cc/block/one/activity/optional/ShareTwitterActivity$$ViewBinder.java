/*
 * Connects the fields of ShareTwitterActivity to the views in its layout for ButterKnife. bind
 * looks up each of ten ids in the source and stores the view in the matching field, and unbind
 * clears the same ten fields.
 */
package cc.block.one.activity.optional;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ShareTwitterActivity$$ViewBinder<T extends ShareTwitterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given field description if an id is missing from the source.
   * castView then casts the view to the field's declared type, so a layout whose widget type
   * differs from the field fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_translate_content, "field 'tvTranslateContent'");
    target.tvTranslateContent = finder.castView(view, R.id.tv_translate_content, "field 'tvTranslateContent'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
    view = finder.findRequiredView(source, R.id.weixincode, "field 'weixincode'");
    target.weixincode = finder.castView(view, R.id.weixincode, "field 'weixincode'");
    view = finder.findRequiredView(source, R.id.rale_all, "field 'raleAll'");
    target.raleAll = finder.castView(view, R.id.rale_all, "field 'raleAll'");
    view = finder.findRequiredView(source, R.id.srcollView, "field 'srcollView'");
    target.srcollView = finder.castView(view, R.id.srcollView, "field 'srcollView'");
  }

  /**
   * Nulling every bound field lets the activity stop holding views from a layout that is gone.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.viewLine = null;
    target.tvTranslateContent = null;
    target.clContent = null;
    target.weixincode = null;
    target.raleAll = null;
    target.srcollView = null;
  }
}
