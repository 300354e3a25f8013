/*
 * Connects the project summary screen's four views to its activity: the top bar container, the
 * back arrow, the title and the content text. Only the back arrow gets a click listener, which
 * forwards to onViewClicked.
 */
package cc.block.one.activity.coinproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectItemDetailsActivity$$ViewBinder<T extends CoinProjectItemDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    // A debounced listener forwards back arrow clicks to the activity's handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Releases all four view references; it does not detach the back arrow's listener.
   */
  @Override
  public void unbind(T target) {
    target.llTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
