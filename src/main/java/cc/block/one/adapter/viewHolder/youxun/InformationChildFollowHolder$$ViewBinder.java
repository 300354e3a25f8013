/*
 * Connects an InformationChildFollowHolder to its layout. bind looks up the head image, title,
 * synopsis and follow views as required views and casts them into the holder's fields. The follow
 * view also gets a debouncing listener that forwards clicks to onViewClicked. unbind sets the same
 * four fields to null, dropping the holder's references to the views.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class InformationChildFollowHolder$$ViewBinder<T extends InformationChildFollowHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_synopsis, "field 'tvSynopsis'");
    target.tvSynopsis = finder.castView(view, R.id.tv_synopsis, "field 'tvSynopsis'");
    // One lookup serves both the tvFollow field and the click handler, which is why the message
    // names both.
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvTitle = null;
    target.tvSynopsis = null;
    target.tvFollow = null;
  }
}
