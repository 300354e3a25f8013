/*
 * Connects HomePageCoinOnlineRevenueFragment's annotated fields to the views of its inflated
 * layout, and later releases them. bind looks up each id in the source and casts the view into the
 * matching target field. For the nine sort-header views it also attaches a click listener that
 * forwards to target.onViewClicked. The list and the refresh layout get no listener. unbind nulls
 * those same eleven fields, so fragment code that checks a field for null can tell the view has
 * been released.
 */
package cc.block.one.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to the fragment type so bind can write its package-visible fields and call
 * onViewClicked directly.
 */
public class HomePageCoinOnlineRevenueFragment$$ViewBinder<T extends HomePageCoinOnlineRevenueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block overwrites it before attaching a listener,
    // and each listener captures only target, not view.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. The
    // text names the field and the click method, so that failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The debouncing listener ignores further clicks until the one being handled has finished its
    // turn on the main thread, which limits repeated sort requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine headers share one handler, and onViewClicked tells them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_leftlable, "field 'tvPriceLeftlable' and method 'onViewClicked'");
    target.tvPriceLeftlable = finder.castView(view, R.id.tv_price_leftlable, "field 'tvPriceLeftlable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price_rate, "field 'ivPriceRate' and method 'onViewClicked'");
    target.ivPriceRate = finder.castView(view, R.id.iv_price_rate, "field 'ivPriceRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_rightlable, "field 'tvPriceRightlable' and method 'onViewClicked'");
    target.tvPriceRightlable = finder.castView(view, R.id.tv_price_rightlable, "field 'tvPriceRightlable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice' and method 'onViewClicked'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d' and method 'onViewClicked'");
    target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_change1d_sort, "field 'ivChange1dSort' and method 'onViewClicked'");
    target.ivChange1dSort = finder.castView(view, R.id.iv_change1d_sort, "field 'ivChange1dSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_change_sort, "field 'ivChangeSort' and method 'onViewClicked'");
    target.ivChangeSort = finder.castView(view, R.id.iv_change_sort, "field 'ivChangeSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and refresh layout are bound as fields only; their behaviour is set up later by the
    // fragment's initView.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling here lets the fragment's response handler see recyclerView as null and skip work for
    // a destroyed view.
    target.tvPrice = null;
    target.tvPriceLeftlable = null;
    target.ivPriceRate = null;
    target.tvPriceRightlable = null;
    target.ivPrice = null;
    target.tvChange1d = null;
    target.ivChange1dSort = null;
    target.tvChange = null;
    target.ivChangeSort = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
