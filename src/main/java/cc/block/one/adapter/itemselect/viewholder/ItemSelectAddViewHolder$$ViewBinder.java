/*
 * Binds the add-item holder's text view from its layout and sends clicks on it through a
 * debouncing listener to the holder's onViewClicked, so rapid repeat taps are dropped.
 */
package cc.block.one.adapter.itemselect.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class ItemSelectAddViewHolder$$ViewBinder<T extends ItemSelectAddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Drops the view reference so the holder no longer points at the old view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
