/*
 * Binds the views of the inflated fragment layout to the fragment's fields and sends five
 * clickable views to its single click handler. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it. unbind sets the same fourteen fields back to
 * null. bind must run after the layout is inflated, because each lookup is required and
 * ButterKnife throws when an id is missing from the view tree.
 */
package cc.block.one.fragment.optional;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionalExchangeFragment$$ViewBinder<T extends OptionalExchangeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every binding follows one pattern: find the view by id, cast it to the field type, and for
   * clickable views attach a listener. All five listeners call onViewClicked, which tells the
   * views apart by id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a failure for a missing
    // id reports which bindings needed it.
    view = finder.findRequiredView(source, R.id.ll_tradingvolume24, "field 'llTradingvolume24' and method 'onViewClicked'");
    target.llTradingvolume24 = finder.castView(view, R.id.ll_tradingvolume24, "field 'llTradingvolume24'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched. A fast double tap therefore reaches onViewClicked once, which matters for
    // handlers that send requests or start activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is declared as a plain View, so the found view is stored without a cast.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recycleview = finder.castView(finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.tvPopularRecommendations = finder.castView(finder.findRequiredView(source, R.id.tv_popular_recommendations, "field 'tvPopularRecommendations'"), R.id.tv_popular_recommendations, "field 'tvPopularRecommendations'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewRecommendations = finder.castView(finder.findRequiredView(source, R.id.recycler_view_recommendations, "field 'recyclerViewRecommendations'"), R.id.recycler_view_recommendations, "field 'recyclerViewRecommendations'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint' and method 'onViewClicked'");
    target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clRecommend = finder.castView(finder.findRequiredView(source, R.id.cl_recommend, "field 'clRecommend'"), R.id.cl_recommend, "field 'clRecommend'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivRate = finder.castView(finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'"), R.id.iv_rate, "field 'ivRate'");
    target.ivVolumeSort = finder.castView(finder.findRequiredView(source, R.id.iv_volume_sort, "field 'ivVolumeSort'"), R.id.iv_volume_sort, "field 'ivVolumeSort'");
  }

  /**
   * Drops every view reference so the fragment no longer holds them after its view hierarchy is
   * gone. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llTradingvolume24 = null;
    target.viewLine = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.tvPopularRecommendations = null;
    target.tvChange = null;
    target.recyclerViewRecommendations = null;
    target.tvAdd = null;
    target.tvHint = null;
    target.ivHint = null;
    target.clRecommend = null;
    target.tvName = null;
    target.ivRate = null;
    target.ivVolumeSort = null;
  }
}
