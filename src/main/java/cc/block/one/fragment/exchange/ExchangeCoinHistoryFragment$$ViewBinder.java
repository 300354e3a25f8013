/*
 * Wires the coin history fragment's views for ButterKnife. bind looks up thirteen views by id in
 * the inflated layout and stores each in the fragment's matching field. It gives ten of them a
 * click listener that forwards to the fragment's single onClick handler. unbind later sets all
 * thirteen fields to null. bind must run before the fragment touches any of these fields, and
 * unbind only after its last use of them.
 */
package cc.block.one.fragment.exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExchangeCoinHistoryFragment$$ViewBinder<T extends ExchangeCoinHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the layout, so every view named here must exist in the fragment's layout. The text also
    // names the click method because this view gets a listener below.
    view = finder.findRequiredView(source, cc.block.one.R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    // castView casts the found view to the field's declared type, so a layout view of another type
    // makes binding fail here rather than later.
    target.tvPrice = finder.castView(view, cc.block.one.R.id.tv_price, "field 'tvPrice'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onClick once; every clickable view below gets the same
    // wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks funnel into one handler, which tells the sources apart by the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.tv_price_leftlable, "field 'tvPriceLeftlable' and method 'onClick'");
    target.tvPriceLeftlable = finder.castView(view, cc.block.one.R.id.tv_price_leftlable, "field 'tvPriceLeftlable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.iv_price_rate, "field 'ivPriceRate' and method 'onClick'");
    target.ivPriceRate = finder.castView(view, cc.block.one.R.id.iv_price_rate, "field 'ivPriceRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.tv_price_rightlable, "field 'tvPriceRightlable' and method 'onClick'");
    target.tvPriceRightlable = finder.castView(view, cc.block.one.R.id.tv_price_rightlable, "field 'tvPriceRightlable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.tv_change1d, "field 'tvChange1d' and method 'onClick'");
    target.tvChange1d = finder.castView(view, cc.block.one.R.id.tv_change1d, "field 'tvChange1d'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, cc.block.one.R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the refresh container and the content root get no click listener, which is why
    // their descriptions name only the field.
    view = finder.findRequiredView(source, cc.block.one.R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, cc.block.one.R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, cc.block.one.R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, cc.block.one.R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, cc.block.one.R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, cc.block.one.R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.ivSortTime, "field 'ivSortTime' and method 'onClick'");
    target.ivSortTime = finder.castView(view, cc.block.one.R.id.ivSortTime, "field 'ivSortTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.ivSortChange, "field 'ivSortChange' and method 'onClick'");
    target.ivSortChange = finder.castView(view, cc.block.one.R.id.ivSortChange, "field 'ivSortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cc.block.one.R.id.ivSortChange1d, "field 'ivSortChange1d' and method 'onClick'");
    target.ivSortChange1d = finder.castView(view, cc.block.one.R.id.ivSortChange1d, "field 'ivSortChange1d'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clContent is the host the fragment hands to its status view manager, so it must be bound
    // before onCreateView builds that manager.
    view = finder.findRequiredView(source, cc.block.one.R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, cc.block.one.R.id.cl_content, "field 'clContent'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the destroyed view tree go; the fragment's response callbacks
    // test recyclerView and smartRefreshLayout for null after this.
    target.tvPrice = null;
    target.tvPriceLeftlable = null;
    target.ivPriceRate = null;
    target.tvPriceRightlable = null;
    target.tvChange1d = null;
    target.tvChange = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvTime = null;
    target.ivSortTime = null;
    target.ivSortChange = null;
    target.ivSortChange1d = null;
    target.clContent = null;
  }
}
