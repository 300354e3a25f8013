/*
 * Connects HomePageOpportunityActivity's six annotated fields to views of its layout in bind, and
 * nulls them in unbind. Each findRequiredView call throws with the quoted description if its id is
 * missing. Clicks on the back button reach onViewClicked through a debouncing listener that
 * ignores rapid repeats. viewTop is stored as a plain View, so it is assigned without a cast.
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

public class HomePageOpportunityActivity$$ViewBinder<T extends cc.block.one.activity.homepage.HomePageOpportunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // viewTop is bound last here, but the activity only reads it after bind returns, so the order
    // does not matter.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the activity must not use the bound views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.framelayout = null;
    target.rlTop = null;
    target.viewTop = null;
  }
}
