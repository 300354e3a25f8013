/*
 * Binds the three views of NativeYouXunClassifyAdapterHolder by id and releases them again. bind
 * finds each required view in source and casts it to the type of the target field. A missing id or
 * a mismatched type raises an error whose message names the field given in the string argument.
 * unbind clears the same fields so the holder no longer refers to those views.
 */
package cc.block.one.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class NativeYouXunClassifyAdapterHolder$$ViewBinder<T extends NativeYouXunClassifyAdapterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rl_background, "field 'rlBackground'");
    target.rlBackground = finder.castView(view, R.id.rl_background, "field 'rlBackground'");
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle'");
    target.ivCancle = finder.castView(view, R.id.iv_cancle, "field 'ivCancle'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.rlBackground = null;
    target.ivCancle = null;
  }
}
