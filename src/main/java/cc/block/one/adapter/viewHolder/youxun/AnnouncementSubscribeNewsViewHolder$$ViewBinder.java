/*
 * Routes clicks on the icon and name views of an AnnouncementSubscribeNewsViewHolder to its
 * onClick method. Each view is looked up as required, and each gets a debouncing listener that
 * forwards the clicked view. Binding assigns no fields, so unbind has nothing to clear.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class AnnouncementSubscribeNewsViewHolder$$ViewBinder<T extends AnnouncementSubscribeNewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views share one handler, which tells them apart by view id. The string names the bound
    // method for the message shown when the view is missing.
    view = finder.findRequiredView(source, R.id.im_icon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
