/*
 * Wires the fragment's layout views into its fields and routes clicks on the three sort headers to
 * its onViewClicked handler. bind looks up each id in the inflated source, casts it to the field's
 * declared type and stores it on the target. unbind nulls the same eleven fields so the fragment
 * keeps no references to views after its view is torn down. bind must run before any of these
 * fields is read, and unbind only after bind.
 */
package cc.block.one.fragment.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConceptualPlateFragment$$ViewBinder<T extends ConceptualPlateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not present under the source view; the quoted text
    // names the field and is used only in that error message.
    view = finder.findRequiredView(source, R.id.iv_count, "field 'ivCount'");
    target.ivCount = finder.castView(view, R.id.iv_count, "field 'ivCount'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onViewClicked'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so one tap sends one sort request. All three headers share the same handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    view = finder.findRequiredView(source, R.id.iv_turnover, "field 'ivTurnover'");
    target.ivTurnover = finder.castView(view, R.id.iv_turnover, "field 'ivTurnover'");
    view = finder.findRequiredView(source, R.id.ll_turnover, "field 'llTurnover' and method 'onViewClicked'");
    target.llTurnover = finder.castView(view, R.id.ll_turnover, "field 'llTurnover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvrate, "field 'tvrate'");
    target.tvrate = finder.castView(view, R.id.tvrate, "field 'tvrate'");
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
    target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = finder.castView(view, R.id.ll_rate, "field 'llRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.im_currency, "field 'imCurrency'");
    target.imCurrency = finder.castView(view, R.id.im_currency, "field 'imCurrency'");
  }

  @Override
  public void unbind(T target) {
    target.ivCount = null;
    target.llCount = null;
    target.tvTurnover = null;
    target.ivTurnover = null;
    target.llTurnover = null;
    target.tvrate = null;
    target.ivRate = null;
    target.llRate = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.imCurrency = null;
  }
}
