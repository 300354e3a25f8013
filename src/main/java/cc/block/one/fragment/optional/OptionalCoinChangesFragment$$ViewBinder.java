/*
 * Connects each view field of the fragment to its view in the inflated layout, and wires three of
 * those views to the fragment's single click handler. bind looks up every view by id in source and
 * casts it to the field's type, so each id must exist in the layout with a matching view class.
 * ButterKnife's findRequiredView throws when an id is missing. unbind clears the same eight
 * fields, and the fragment's asynchronous response handlers check some of them for null to tell
 * whether its view is still bound.
 */
package cc.block.one.fragment.optional;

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

public class OptionalCoinChangesFragment$$ViewBinder<T extends OptionalCoinChangesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_hint, tv_condition and iv_condition all forward to onViewClicked, which switches on the
    // view id. The debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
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
    // Nulling every field releases the views once the fragment's view is destroyed. The fragment's
    // callbacks test tvHint, recyclerView and smartRefreshLayout for null, and those checks depend
    // on this.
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
