/*
 * Binds the selected-item holder's text view and close icon from its layout. Clicks on both go
 * through debouncing listeners to one onViewClicked method, which tells them apart by view id.
 */
package cc.block.one.adapter.itemselect.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class ItemSelectViewHolder$$ViewBinder<T extends ItemSelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The holder's constructor later sets its own click listener on tvContent, and that replaces
    // this one, so tvContent taps are handled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears both view references on unbind.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.ivClose = null;
  }
}
