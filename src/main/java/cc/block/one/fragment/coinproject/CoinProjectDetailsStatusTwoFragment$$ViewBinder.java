/*
 * Connects the fragment's view fields to the views of its inflated layout. bind looks up each of
 * thirteen resource ids in the source and stores the result in the matching field of the target,
 * and unbind sets the same thirteen fields back to null. bind must run after the layout is
 * inflated and before any field is read; the fragment calls it through ButterKnife.bind and calls
 * unbind from onDestroyView.
 */
package cc.block.one.fragment.coinproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsStatusTwoFragment$$ViewBinder<T extends cc.block.one.fragment.coinproject.CoinProjectDetailsStatusTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One shared local holds each looked-up view in turn. Every lookup is required, so a layout
    // that lacks any of these ids makes bind fail with an error quoting the field description
    // string.
    View view;
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    // castView converts the found view to the declared type of the field, here ImageView, and uses
    // the same description if the view has another type.
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d'");
    target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
    view = finder.findRequiredView(source, R.id.tv_marketprice, "field 'tvMarketprice'");
    target.tvMarketprice = finder.castView(view, R.id.tv_marketprice, "field 'tvMarketprice'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
    target.tvVolume = finder.castView(view, R.id.tv_volume, "field 'tvVolume'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_ex_num, "field 'tvExNum'");
    target.tvExNum = finder.castView(view, R.id.tv_ex_num, "field 'tvExNum'");
    view = finder.findRequiredView(source, R.id.tv_display_name, "field 'tvDisplayName'");
    target.tvDisplayName = finder.castView(view, R.id.tv_display_name, "field 'tvDisplayName'");
    view = finder.findRequiredView(source, R.id.tv_issue_price, "field 'tvIssuePrice'");
    target.tvIssuePrice = finder.castView(view, R.id.tv_issue_price, "field 'tvIssuePrice'");
    view = finder.findRequiredView(source, R.id.tv_suggest_ex, "field 'tvSuggestEx'");
    target.tvSuggestEx = finder.castView(view, R.id.tv_suggest_ex, "field 'tvSuggestEx'");
    view = finder.findRequiredView(source, R.id.tv_market_time, "field 'tvMarketTime'");
    target.tvMarketTime = finder.castView(view, R.id.tv_market_time, "field 'tvMarketTime'");
    view = finder.findRequiredView(source, R.id.tv_rise, "field 'tvRise'");
    target.tvRise = finder.castView(view, R.id.tv_rise, "field 'tvRise'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the destroyed view tree be released while the fragment instance
    // itself lives on.
    target.ivPrice = null;
    target.tvPrice = null;
    target.tvChange1d = null;
    target.tvMarketprice = null;
    target.tvLevel = null;
    target.tvVolume = null;
    target.viewLine = null;
    target.tvExNum = null;
    target.tvDisplayName = null;
    target.tvIssuePrice = null;
    target.tvSuggestEx = null;
    target.tvMarketTime = null;
    target.tvRise = null;
  }
}
