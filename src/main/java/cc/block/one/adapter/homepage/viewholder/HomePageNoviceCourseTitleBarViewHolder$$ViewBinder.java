/*
 * Binds and later clears the single title field of the course title-bar holder; bind requires
 * tv_title to exist in the source, and unbind sets the field back to null.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageNoviceCourseTitleBarViewHolder$$ViewBinder<T extends HomePageNoviceCourseTitleBarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
