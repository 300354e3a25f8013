/*
 * Binds the fragment's layout to its fields and click handling. bind looks up each required view
 * by id in the source and casts it into the matching field of the target. For seven of those views
 * it also attaches a click listener that passes the clicked view to the target's onViewClicked,
 * which tells them apart by id. unbind sets the same fourteen fields back to null. bind must run
 * before the fragment reads any of these fields.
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

public class OptionalExchangeFlowFragment$$ViewBinder<T extends OptionalExchangeFlowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is not in the inflated layout, so
    // every id listed here must exist there. The text names both the field and the handler so that
    // the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.tv_minute30, "field 'tvMinute30' and method 'onViewClicked'");
    target.tvMinute30 = finder.castView(view, R.id.tv_minute30, "field 'tvMinute30'");
    // DebouncingOnClickListener drops a second click that lands before the first has cleared, so a
    // fast double tap calls onViewClicked once.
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
    // Views with no click handler only need the find and the cast; the cast checks the view
    // against the field's declared type.
    target.ivTurnoverCurrency = finder.castView(finder.findRequiredView(source, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'"), R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    target.ivNetinflow = finder.castView(finder.findRequiredView(source, R.id.iv_netinflow, "field 'ivNetinflow'"), R.id.iv_netinflow, "field 'ivNetinflow'");
    view = finder.findRequiredView(source, R.id.ll_netflow, "field 'llNetflow' and method 'onViewClicked'");
    target.llNetflow = finder.castView(view, R.id.ll_netflow, "field 'llNetflow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh container are bound without listeners; the fragment attaches their
    // handlers itself after binding.
    target.recycleview = finder.castView(finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_turnover, "field 'llTurnover' and method 'onViewClicked'");
    target.llTurnover = finder.castView(view, R.id.ll_turnover, "field 'llTurnover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint' and method 'onViewClicked'");
    target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    target.rlSetting = finder.castView(finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'"), R.id.rl_setting, "field 'rlSetting'");
    target.tvVolume = finder.castView(finder.findRequiredView(source, R.id.tvVolume, "field 'tvVolume'"), R.id.tvVolume, "field 'tvVolume'");
  }

  /**
   * Clears exactly the fourteen fields that bind fills, so a binding added in bind needs a
   * matching line here.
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
