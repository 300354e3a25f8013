/*
 * Binds the fragment's views by resource id into its fields and attaches its click handling. bind
 * looks up each required view in the source and casts it into the matching target field. For
 * tv_hint, tv_condition and iv_condition it also installs a listener that forwards the click to
 * target.onViewClicked. unbind clears the same eight fields to null, so the fragment stops holding
 * the views.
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

public class OptionalAssetChangesFragment$$ViewBinder<T extends cc.block.one.fragment.optional.OptionalAssetChangesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id looked
    // up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = (TextView) finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_condition, "field 'ivCondition' and method 'onViewClicked'");
    target.ivCondition = (ImageView) finder.castView(view, R.id.iv_condition, "field 'ivCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'");
    target.constraintLayout = (ConstraintLayout) finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.rlNodata = (RelativeLayout) finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
  }

  /**
   * Pending network callbacks in the fragment check tvHint or recyclerView for null, so clearing
   * these fields is how they learn the view is gone.
   */
  @Override
  public void unbind(T target) {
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
