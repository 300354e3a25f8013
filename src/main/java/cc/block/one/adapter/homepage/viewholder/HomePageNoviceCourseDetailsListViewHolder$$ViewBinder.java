/*
 * Connects the six view fields of a course list row holder to views in the row layout, including
 * the close icon and the content container. bind finds each id as a required view in the source
 * and casts it to the field's type. unbind sets the same six fields back to null so the holder
 * releases its views.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageNoviceCourseDetailsListViewHolder$$ViewBinder<T extends HomePageNoviceCourseDetailsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_alone, "field 'ivAlone'");
    target.ivAlone = finder.castView(view, R.id.iv_alone, "field 'ivAlone'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
    target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // ivClose must exist in the layout even though the holder hides it right after binding.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override public void unbind(T target) {
    target.ivAlone = null;
    target.tvTitle = null;
    target.tvPopularity = null;
    target.tvTime = null;
    target.ivClose = null;
    target.rlContent = null;
  }
}
