/*
 * Finds the seven views of a warning history row by id and stores each one in the holder's field.
 * Six are cast to TextView, and viewLine is kept as a plain View. No click listeners are attached.
 * unbind clears the same seven fields, and bind must run before the holder's setData reads them.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MineWarningHistoryViewHolder$$ViewBinder<T extends MineWarningHistoryViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when a view with the id is missing, and the description string names
   * the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine's field is a plain View, so the found view is assigned with no cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_lineone_lable, "field 'tvLineoneLable'");
    target.tvLineoneLable = finder.castView(view, R.id.tv_lineone_lable, "field 'tvLineoneLable'");
    view = finder.findRequiredView(source, R.id.tv_lineone, "field 'tvLineone'");
    target.tvLineone = finder.castView(view, R.id.tv_lineone, "field 'tvLineone'");
    view = finder.findRequiredView(source, R.id.tv_linetwo_lable, "field 'tvLinetwoLable'");
    target.tvLinetwoLable = finder.castView(view, R.id.tv_linetwo_lable, "field 'tvLinetwoLable'");
    view = finder.findRequiredView(source, R.id.tv_linetwo, "field 'tvLinetwo'");
    target.tvLinetwo = finder.castView(view, R.id.tv_linetwo, "field 'tvLinetwo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.viewLine = null;
    target.tvLineoneLable = null;
    target.tvLineone = null;
    target.tvLinetwoLable = null;
    target.tvLinetwo = null;
    target.tvContent = null;
  }
}
