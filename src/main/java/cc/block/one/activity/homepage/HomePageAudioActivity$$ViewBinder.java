/*
 * Binds the audio morning post screen's views: top spacer, back arrow, title, history text, search
 * icon, list and refresh container. Only the back arrow gets a click listener, which forwards to
 * onViewClicked. Every lookup is required, so a missing id fails at bind time.
 */
package cc.block.one.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageAudioActivity$$ViewBinder<T extends HomePageAudioActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    // Debounced, so fast repeat taps on back reach the handler once.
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
    // The search icon is bound but not made clickable here, so taps on it do nothing on this
    // screen.
    view = finder.findRequiredView(source, R.id.image_search, "field 'imageSearch'");
    target.imageSearch = finder.castView(view, R.id.image_search, "field 'imageSearch'");
    // This layout uses camel case ids for the list and refresh container, unlike the ids in the
    // other binders.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * Clears all seven view references and leaves the back arrow's listener in place.
   */
  @Override
  public void unbind(T target) {
    target.viewTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.imageSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
