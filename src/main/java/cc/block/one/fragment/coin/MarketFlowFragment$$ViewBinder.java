/*
 * Generated ButterKnife binder for MarketFlowFragment. bind looks up every annotated view in the
 * source, casts it to the field's type, stores it on the fragment, and wires the four time-window
 * labels to the fragment's onViewClicked. unbind clears the same nineteen fields so the fragment
 * no longer points at a destroyed view tree. bind must run before any code reads these fields, and
 * unbind only after the last such read.
 */
package cc.block.one.fragment.coin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class MarketFlowFragment$$ViewBinder<T extends MarketFlowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails when the id is absent from source, and the
   * quoted text names the field and method in that error. castView then checks the view against
   * the field's type, so a layout that has another view class under one of these ids fails during
   * binding rather than at a later use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block reassigns it first. That is why the
    // click listener set right after a lookup always lands on the view that lookup found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_minute30, "field 'tvMinute30' and method 'onViewClicked'");
    target.tvMinute30 = finder.castView(view, R.id.tv_minute30, "field 'tvMinute30'");
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap on a time label
    // triggers one reload. All four labels forward to the same onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onehour, "field 'tvOnehour' and method 'onViewClicked'");
    target.tvOnehour = finder.castView(view, R.id.tv_onehour, "field 'tvOnehour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oneday, "field 'tvOneday' and method 'onViewClicked'");
    target.tvOneday = finder.castView(view, R.id.tv_oneday, "field 'tvOneday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sevendays, "field 'tvSevendays' and method 'onViewClicked'");
    target.tvSevendays = finder.castView(view, R.id.tv_sevendays, "field 'tvSevendays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only stored. The three sort headers get their click handler from the
    // fragment itself in initData, not from this binder.
    view = finder.findRequiredView(source, R.id.tv_netflow, "field 'tvNetflow'");
    target.tvNetflow = finder.castView(view, R.id.tv_netflow, "field 'tvNetflow'");
    view = finder.findRequiredView(source, R.id.iv_net_rate, "field 'ivNetRate'");
    target.ivNetRate = finder.castView(view, R.id.iv_net_rate, "field 'ivNetRate'");
    view = finder.findRequiredView(source, R.id.iv_netflow, "field 'ivNetflow'");
    target.ivNetflow = finder.castView(view, R.id.iv_netflow, "field 'ivNetflow'");
    view = finder.findRequiredView(source, R.id.ll_netflow, "field 'llNetflow'");
    target.llNetflow = finder.castView(view, R.id.ll_netflow, "field 'llNetflow'");
    view = finder.findRequiredView(source, R.id.tv_in_flow, "field 'tvInFlow'");
    target.tvInFlow = finder.castView(view, R.id.tv_in_flow, "field 'tvInFlow'");
    view = finder.findRequiredView(source, R.id.iv_in_rate, "field 'ivInRate'");
    target.ivInRate = finder.castView(view, R.id.iv_in_rate, "field 'ivInRate'");
    view = finder.findRequiredView(source, R.id.iv_in_flow, "field 'ivInFlow'");
    target.ivInFlow = finder.castView(view, R.id.iv_in_flow, "field 'ivInFlow'");
    view = finder.findRequiredView(source, R.id.ll_in_flow, "field 'llInFlow'");
    target.llInFlow = finder.castView(view, R.id.ll_in_flow, "field 'llInFlow'");
    view = finder.findRequiredView(source, R.id.tv_out_flow, "field 'tvOutFlow'");
    target.tvOutFlow = finder.castView(view, R.id.tv_out_flow, "field 'tvOutFlow'");
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
    target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    view = finder.findRequiredView(source, R.id.iv_out_flow, "field 'ivOutFlow'");
    target.ivOutFlow = finder.castView(view, R.id.iv_out_flow, "field 'ivOutFlow'");
    view = finder.findRequiredView(source, R.id.ll_out_flow, "field 'llOutFlow'");
    target.llOutFlow = finder.castView(view, R.id.ll_out_flow, "field 'llOutFlow'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Nulls every field that bind assigned. ButterKnife.unbind in the fragment's onDestroyView
   * reaches this method, and any later callback that reads these views sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvMinute30 = null;
    target.tvOnehour = null;
    target.tvOneday = null;
    target.tvSevendays = null;
    target.tvNetflow = null;
    target.ivNetRate = null;
    target.ivNetflow = null;
    target.llNetflow = null;
    target.tvInFlow = null;
    target.ivInRate = null;
    target.ivInFlow = null;
    target.llInFlow = null;
    target.tvOutFlow = null;
    target.ivRate = null;
    target.ivOutFlow = null;
    target.llOutFlow = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.rlContent = null;
  }
}
