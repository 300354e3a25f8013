/*
 * Puts the fragment's layout views into its fields and attaches click handling, then clears those
 * fields again. bind looks up each id in the source through the ButterKnife finder, casts the view
 * to the field's declared type and stores it on the target. The four period labels also get a
 * debouncing listener that forwards to onViewClicked. unbind sets to null every field that bind
 * assigned. The fragment calls ButterKnife.bind right after inflating its layout and
 * ButterKnife.unbind in onDestroyView.
 */
package cc.block.one.fragment.optional;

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

public class OptionalCoinFlowFragment$$ViewBinder<T extends OptionalCoinFlowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout. Any id below that is missing from source makes the lookup fail,
   * so the layout must contain all nineteen views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup. Each value only lives until the cast on the next line
    // stores it in a field.
    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method so the failure shows what needed the view.
    view = (View) finder.findRequiredView(source, R.id.tv_minute30, "field 'tvMinute30' and method 'onViewClicked'");
    // castView checks the found view against the field type, so a view of another type under this
    // id fails here instead of later in the fragment.
    target.tvMinute30 = (TextView) finder.castView(view, R.id.tv_minute30, "field 'tvMinute30'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on a
    // period label does not fire two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four labels call the same method. The fragment tells them apart by switching on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_onehour, "field 'tvOnehour' and method 'onViewClicked'");
    target.tvOnehour = (TextView) finder.castView(view, R.id.tv_onehour, "field 'tvOnehour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_oneday, "field 'tvOneday' and method 'onViewClicked'");
    target.tvOneday = (TextView) finder.castView(view, R.id.tv_oneday, "field 'tvOneday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sevendays, "field 'tvSevendays' and method 'onViewClicked'");
    target.tvSevendays = (TextView) finder.castView(view, R.id.tv_sevendays, "field 'tvSevendays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners. The three flow header rows get their click
    // handling from the fragment's own initData.
    view = (View) finder.findRequiredView(source, R.id.tv_netflow, "field 'tvNetflow'");
    target.tvNetflow = (TextView) finder.castView(view, R.id.tv_netflow, "field 'tvNetflow'");
    view = (View) finder.findRequiredView(source, R.id.iv_net_rate, "field 'ivNetRate'");
    target.ivNetRate = (ImageView) finder.castView(view, R.id.iv_net_rate, "field 'ivNetRate'");
    view = (View) finder.findRequiredView(source, R.id.iv_netflow, "field 'ivNetflow'");
    target.ivNetflow = (ImageView) finder.castView(view, R.id.iv_netflow, "field 'ivNetflow'");
    view = (View) finder.findRequiredView(source, R.id.ll_netflow, "field 'llNetflow'");
    target.llNetflow = (LinearLayout) finder.castView(view, R.id.ll_netflow, "field 'llNetflow'");
    view = (View) finder.findRequiredView(source, R.id.tv_in_flow, "field 'tvInFlow'");
    target.tvInFlow = (TextView) finder.castView(view, R.id.tv_in_flow, "field 'tvInFlow'");
    view = (View) finder.findRequiredView(source, R.id.iv_in_rate, "field 'ivInRate'");
    target.ivInRate = (ImageView) finder.castView(view, R.id.iv_in_rate, "field 'ivInRate'");
    view = (View) finder.findRequiredView(source, R.id.iv_in_flow, "field 'ivInFlow'");
    target.ivInFlow = (ImageView) finder.castView(view, R.id.iv_in_flow, "field 'ivInFlow'");
    view = (View) finder.findRequiredView(source, R.id.ll_in_flow, "field 'llInFlow'");
    target.llInFlow = (LinearLayout) finder.castView(view, R.id.ll_in_flow, "field 'llInFlow'");
    view = (View) finder.findRequiredView(source, R.id.tv_out_flow, "field 'tvOutFlow'");
    target.tvOutFlow = (TextView) finder.castView(view, R.id.tv_out_flow, "field 'tvOutFlow'");
    view = (View) finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
    target.ivRate = (ImageView) finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    view = (View) finder.findRequiredView(source, R.id.iv_out_flow, "field 'ivOutFlow'");
    target.ivOutFlow = (ImageView) finder.castView(view, R.id.iv_out_flow, "field 'ivOutFlow'");
    view = (View) finder.findRequiredView(source, R.id.ll_out_flow, "field 'llOutFlow'");
    target.llOutFlow = (LinearLayout) finder.castView(view, R.id.ll_out_flow, "field 'llOutFlow'");
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Clears the same nineteen fields that bind set, so the fragment holds no references to a
   * destroyed view hierarchy.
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
