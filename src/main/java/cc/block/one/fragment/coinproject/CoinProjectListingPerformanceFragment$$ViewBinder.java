/*
 * Connects a CoinProjectListingPerformanceFragment to the views of its inflated layout, and later
 * lets them go. bind looks up each view by its resource id inside source, casts it to the field's
 * type and stores it on the target. Nine of those views also get a click listener that forwards
 * the tapped view to target.onViewClicked. unbind sets every stored field back to null, so the
 * fragment may use these fields only between the two calls.
 */
package cc.block.one.fragment.coinproject;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinProjectListingPerformanceFragment$$ViewBinder<T extends CoinProjectListingPerformanceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when an id is absent
   * from source, so every id here must exist in the inflated layout. No assignment depends on
   * another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each clickable view: it is cast into the field, then given a
    // DebouncingOnClickListener, which ignores further clicks until the main thread has handled
    // the current one, so a quick double tap does not send two reloads.
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate' and method 'onViewClicked'");
    target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on because onViewClicked chooses its branch from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    // The list and its refresh container get no click listener; they are only stored for the
    // fragment to configure in initView.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_ListingDate, "field 'tvListingDate' and method 'onViewClicked'");
    target.tvListingDate = finder.castView(view, R.id.tv_ListingDate, "field 'tvListingDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ListingDate, "field 'ivListingDate' and method 'onViewClicked'");
    target.ivListingDate = finder.castView(view, R.id.iv_ListingDate, "field 'ivListingDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IssuePrice, "field 'tvIssuePrice' and method 'onViewClicked'");
    target.tvIssuePrice = finder.castView(view, R.id.tv_IssuePrice, "field 'tvIssuePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IssuePrice_left, "field 'tvIssuePriceLeft' and method 'onViewClicked'");
    target.tvIssuePriceLeft = finder.castView(view, R.id.tv_IssuePrice_left, "field 'tvIssuePriceLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IssuePrice_right, "field 'tvIssuePriceRight' and method 'onViewClicked'");
    target.tvIssuePriceRight = finder.castView(view, R.id.tv_IssuePrice_right, "field 'tvIssuePriceRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_IssuePrice, "field 'ivIssuePrice' and method 'onViewClicked'");
    target.ivIssuePrice = finder.castView(view, R.id.iv_IssuePrice, "field 'ivIssuePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rise, "field 'tvRise' and method 'onViewClicked'");
    target.tvRise = finder.castView(view, R.id.tv_rise, "field 'tvRise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rise, "field 'ivRise' and method 'onViewClicked'");
    target.ivRise = finder.castView(view, R.id.iv_rise, "field 'ivRise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Divider lines are stored as plain View, so no cast is needed. The label TextViews between
    // them are bound without click handling.
    target.viewLineOne = finder.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.tvListingDateLable = finder.castView(finder.findRequiredView(source, R.id.tv_ListingDate_lable, "field 'tvListingDateLable'"), R.id.tv_ListingDate_lable, "field 'tvListingDateLable'");
    target.tvIssuePriceLable = finder.castView(finder.findRequiredView(source, R.id.tv_IssuePrice_lable, "field 'tvIssuePriceLable'"), R.id.tv_IssuePrice_lable, "field 'tvIssuePriceLable'");
    target.viewLineTwo = finder.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
  }

  /**
   * Nulls all fifteen fields assigned in bind, so the fragment stops holding the destroyed views.
   * Code that can run later, such as a network callback, has to check these fields for null before
   * using them.
   */
  @Override public void unbind(T target) {
    target.ivRate = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvListingDate = null;
    target.ivListingDate = null;
    target.tvIssuePrice = null;
    target.tvIssuePriceLeft = null;
    target.tvIssuePriceRight = null;
    target.ivIssuePrice = null;
    target.tvRise = null;
    target.ivRise = null;
    target.viewLineOne = null;
    target.tvListingDateLable = null;
    target.tvIssuePriceLable = null;
    target.viewLineTwo = null;
  }
}
