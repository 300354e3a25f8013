/*
 * Connects the fragment's annotated fields to the views in its inflated layout and routes seven
 * clickable views to one handler. bind looks up each view id in the source, casts it to the
 * field's declared type and stores it on the target. For the clickable views it also attaches a
 * listener that passes the tapped view to onViewClicked, which branches on the view id. unbind
 * clears every field again, so the target holds no view references once its view is torn down.
 */
package cc.block.one.fragment.exchange;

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

public class ExchangeFunsFragment$$ViewBinder<T extends cc.block.one.fragment.exchange.ExchangeFunsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the id is absent from the layout, the finder fails with an error
    // that quotes the description string naming the field and method, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.tv_minute30, "field 'tvMinute30' and method 'onViewClicked'");
    target.tvMinute30 = finder.castView(view, R.id.tv_minute30, "field 'tvMinute30'");
    // The debouncing listener filters rapid repeated taps before forwarding them. Each clickable
    // view gets its own listener instance, but all of them call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onehour, "field 'tvOnehour' and method 'onViewClicked'");
    target.tvOnehour = finder.castView(view, R.id.tv_onehour, "field 'tvOnehour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oneday, "field 'tvOneday' and method 'onViewClicked'");
    target.tvOneday = finder.castView(view, R.id.tv_oneday, "field 'tvOneday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sevendays, "field 'tvSevendays' and method 'onViewClicked'");
    target.tvSevendays = finder.castView(view, R.id.tv_sevendays, "field 'tvSevendays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are only looked up and cast. The cast uses the field's declared
    // type, so a layout view of a different class fails here at bind time instead of later in the
    // fragment.
    target.ivTurnoverCurrency = finder.castView((View) finder.findRequiredView(source, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'"), R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    target.ivNetinflow = finder.castView((View) finder.findRequiredView(source, R.id.iv_netinflow, "field 'ivNetinflow'"), R.id.iv_netinflow, "field 'ivNetinflow'");
    view = finder.findRequiredView(source, R.id.ll_netflow, "field 'llNetflow' and method 'onViewClicked'");
    target.llNetflow = finder.castView(view, R.id.ll_netflow, "field 'llNetflow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the refresh layout must be bound here before the fragment's initData runs,
    // because initData configures both straight after binding.
    target.recycleview = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_turnover, "field 'llTurnover' and method 'onViewClicked'");
    target.llTurnover = finder.castView(view, R.id.ll_turnover, "field 'llTurnover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hint icon is clickable too. Its tap reaches the same handler, which opens a help dialog
    // instead of reloading data.
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint' and method 'onViewClicked'");
    target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContent = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    target.rlSetting = finder.castView((View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'"), R.id.rl_setting, "field 'rlSetting'");
    target.tvVolume = finder.castView((View) finder.findRequiredView(source, R.id.tvVolume, "field 'tvVolume'"), R.id.tvVolume, "field 'tvVolume'");
  }

  /**
   * The fragment's onDestroyView reaches this through ButterKnife.unbind. Only the fields are
   * cleared; the click listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvMinute30 = null;
    target.tvOnehour = null;
    target.tvOneday = null;
    target.tvSevendays = null;
    target.ivTurnoverCurrency = null;
    target.ivNetinflow = null;
    target.llNetflow = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.llTurnover = null;
    target.ivHint = null;
    target.rlContent = null;
    target.rlSetting = null;
    target.tvVolume = null;
  }
}
