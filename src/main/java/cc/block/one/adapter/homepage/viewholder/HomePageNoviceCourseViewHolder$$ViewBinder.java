/*
 * Wires the five view fields of the course card holder, two images and three texts, to views in
 * its layout. bind finds each id as a required view and casts it into its field; unbind nulls all
 * five so the holder drops its view references.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageNoviceCourseViewHolder$$ViewBinder<T extends HomePageNoviceCourseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  /**
   * Keep this list in step with bind, so that each assigned field is cleared here.
   */
  @Override public void unbind(T target) {
    target.ivTitle = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCount = null;
  }
}
