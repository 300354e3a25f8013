/*
 * Connects the fragment's layout to its fields and click handler. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. The three tappable views (hint
 * text, condition text, condition icon) all forward clicks to the same onViewClicked method.
 * unbind clears every field that bind set, so anything that reads those fields afterwards sees
 * null.
 */
package cc.block.one.fragment.homepage;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageChangesFragment$$ViewBinder<T extends cc.block.one.fragment.homepage.HomePageChangesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses ButterKnife's required-view call, so the layout must contain every id
    // listed here. The description string names the field and method for ButterKnife's error
    // message.
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // The debouncing listener lets ButterKnife absorb a burst of repeated taps instead of calling
    // the handler for each one. onViewClicked tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, refresh layout, date label, container and empty-state views are looked up with no
    // click listener.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_condition, "field 'ivCondition' and method 'onViewClicked'");
    target.ivCondition = finder.castView(view, R.id.iv_condition, "field 'ivCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'");
    target.constraintLayout = finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
  }

  @Override
  public void unbind(T target) {
    // These are the same eight fields bind assigns; the fragment's response callbacks test some of
    // them for null after this runs.
    target.tvHint = null;
    target.tvCondition = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivCondition = null;
    target.tvTime = null;
    target.constraintLayout = null;
    target.rlNodata = null;
  }
}
