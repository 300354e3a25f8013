/*
 * Wires a MineWarningHistoryActivity to its layout: bind finds each required view by id in source,
 * casts it to the matching field type and assigns it on the target, and only the back icon
 * receives a click listener. unbind sets the same eight fields back to null, so they are usable
 * only between the two calls.
 */
package cc.block.one.activity.me;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWarningHistoryActivity$$ViewBinder<T extends cc.block.one.activity.me.MineWarningHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.<LinearLayout>castView(view, R.id.ll_top, "field 'llTop'");
    // The description names both the field and onViewClicked, so a missing iv_back reports both in
    // its error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    // Debounced clicks are passed to onViewClicked, whose switch on the view id closes the screen
    // for iv_back.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Stored without a cast since viewLine is declared as View.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.<ConstraintLayout>castView(view, R.id.cl_content, "field 'clContent'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.<RelativeLayout>castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is cleared here, keeping the activity from referencing the views
    // after unbinding.
    target.llTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clContent = null;
    target.rlContent = null;
  }
}
