/*
 * Binds the four row views of YouXunRecommendColumnViewHolder. bind looks up each required id in
 * the source view, casts it to its widget type and stores it in the holder's field. unbind clears
 * the same fields. ButterKnife.bind in the holder's constructor drives bind.
 */
package cc.block.one.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendColumnAdapter$YouXunRecommendColumnViewHolder$$ViewBinder<T extends YouXunRecommendColumnAdapter.YouXunRecommendColumnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = (ImageView) finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.llChange = (LinearLayout) finder.castView(view, R.id.ll_change, "field 'llChange'");
  }

  /**
   * Nulls each field that bind set, so the holder keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivContent = null;
    target.tvContent = null;
    target.llContent = null;
    target.llChange = null;
  }
}
