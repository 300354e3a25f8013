/*
 * Binds the fragment's layout views to its fields and sends taps on the sort headers and the rate
 * icon to its click handler. bind finds each view by id in the source, casts it to the field's
 * type and stores it on the target. Nine of the thirteen views also get a click listener that
 * calls onViewClicked. unbind sets every bound field back to null, so the fields can be used only
 * between the two calls.
 */
package cc.block.one.fragment.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketIEOFragment$$ViewBinder<T extends MarketIEOFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error message. A layout without any of these ids therefore fails here at bind
    // time, not later when the field is first used.
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate' and method 'onViewClicked'");
    target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap does not start two sort toggles and two requests back to
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are stored as fields only, with no click listener. The
    // fragment's setup code in initView relies on both being set before it runs.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_ListingDate, "field 'tvListingDate' and method 'onViewClicked'");
    target.tvListingDate = finder.castView(view, R.id.tv_ListingDate, "field 'tvListingDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ListingDate, "field 'ivListingDate' and method 'onViewClicked'");
    target.ivListingDate = finder.castView(view, R.id.iv_ListingDate, "field 'ivListingDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IssuePrice, "field 'tvIssuePrice' and method 'onViewClicked'");
    target.tvIssuePrice = finder.castView(view, R.id.tv_IssuePrice, "field 'tvIssuePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IssuePrice_left, "field 'tvIssuePriceLeft' and method 'onViewClicked'");
    target.tvIssuePriceLeft = finder.castView(view, R.id.tv_IssuePrice_left, "field 'tvIssuePriceLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IssuePrice_right, "field 'tvIssuePriceRight' and method 'onViewClicked'");
    target.tvIssuePriceRight = finder.castView(view, R.id.tv_IssuePrice_right, "field 'tvIssuePriceRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_IssuePrice, "field 'ivIssuePrice' and method 'onViewClicked'");
    target.ivIssuePrice = finder.castView(view, R.id.iv_IssuePrice, "field 'ivIssuePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rise, "field 'tvRise' and method 'onViewClicked'");
    target.tvRise = finder.castView(view, R.id.tv_rise, "field 'tvRise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rise, "field 'ivRise' and method 'onViewClicked'");
    target.ivRise = finder.castView(view, R.id.iv_rise, "field 'ivRise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two divider lines are kept as plain View, so no cast is needed.
    target.viewLineOne = finder.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.viewLineTwo = finder.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView. After it, any code that
   * still touches these fields, such as a late network answer or event, would hit null.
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
    target.viewLineTwo = null;
  }
}
