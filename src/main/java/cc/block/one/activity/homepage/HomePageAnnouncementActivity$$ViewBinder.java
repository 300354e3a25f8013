/*
 * Binds the announcement screen's top bar views, its fragment container and its search icon to the
 * activity. The back arrow and the search icon both forward clicks to one onViewClicked, which
 * tells them apart by id. Each view is required, so a layout missing any of these ids fails at
 * bind time.
 */
package cc.block.one.activity.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class HomePageAnnouncementActivity$$ViewBinder<T extends HomePageAnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back arrow clicks pass through a debounced listener, which ignores fast repeat taps.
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
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    // The container that the activity fills with the announcement fragment.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    // Unlike the audio screen's binder, the search icon here is also wired to the click handler.
    view = finder.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = finder.castView(view, R.id.image_search, "field 'imageSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every view reference; the two click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.framelayout = null;
    target.rlTop = null;
    target.viewTop = null;
    target.imageSearch = null;
  }
}
