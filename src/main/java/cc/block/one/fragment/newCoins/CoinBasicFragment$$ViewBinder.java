/*
 * Connects a CoinBasicFragment to its inflated layout by filling each of its view fields from a
 * root object, and later releases them. The fragment passes itself through ButterKnife.bind, which
 * calls bind here; ButterKnife.unbind later calls unbind. In bind, each field is found by resource
 * id with a required lookup and then cast to the field's declared type. unbind sets the same
 * fields back to null. Between the two calls the fragment's views can be used, and after unbind
 * they must not be touched.
 */
package cc.block.one.fragment.newCoins;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * Generic over any T extending CoinBasicFragment, so the same binder also fills the fields of a
 * subclass; the fields are assigned directly, so they must be visible from this package.
 */
public class CoinBasicFragment$$ViewBinder<T extends CoinBasicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up one view by id and then casts it to the field's type. The quoted text
    // names the field in the error ButterKnife raises when a view is absent or has another type,
    // so the layout must contain every id listed here. Note that the id tv_abstract fills
    // tvSynopsis.
    view = finder.findRequiredView(source, R.id.tv_abstract, "field 'tvSynopsis'");
    target.tvSynopsis = finder.castView(view, R.id.tv_abstract, "field 'tvSynopsis'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_issue_time, "field 'tvIssueTime'");
    target.tvIssueTime = finder.castView(view, R.id.tv_issue_time, "field 'tvIssueTime'");
    view = finder.findRequiredView(source, R.id.tv_coin_marketcap, "field 'tvCoinMarketcap'");
    target.tvCoinMarketcap = finder.castView(view, R.id.tv_coin_marketcap, "field 'tvCoinMarketcap'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_global_market_share, "field 'tvGlobalMarketShare'");
    target.tvGlobalMarketShare = finder.castView(view, R.id.tv_global_market_share, "field 'tvGlobalMarketShare'");
    view = finder.findRequiredView(source, R.id.tv_circulation, "field 'tvCirculation'");
    target.tvCirculation = finder.castView(view, R.id.tv_circulation, "field 'tvCirculation'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_circulation_rate, "field 'tvCirculationRate'");
    target.tvCirculationRate = finder.castView(view, R.id.tv_circulation_rate, "field 'tvCirculationRate'");
    view = finder.findRequiredView(source, R.id.tv_turnover_rate, "field 'tvTurnoverRate'");
    target.tvTurnoverRate = finder.castView(view, R.id.tv_turnover_rate, "field 'tvTurnoverRate'");
    view = finder.findRequiredView(source, R.id.tv_number_of_boarding_exchanges, "field 'tvNumberOfBoardingExchanges'");
    target.tvNumberOfBoardingExchanges = finder.castView(view, R.id.tv_number_of_boarding_exchanges, "field 'tvNumberOfBoardingExchanges'");
    view = finder.findRequiredView(source, R.id.tv_historical_high_price, "field 'tvHistoricalHighPrice'");
    target.tvHistoricalHighPrice = finder.castView(view, R.id.tv_historical_high_price, "field 'tvHistoricalHighPrice'");
    view = finder.findRequiredView(source, R.id.tv_FundRaising_Mode, "field 'tvFundRaisingMode'");
    target.tvFundRaisingMode = finder.castView(view, R.id.tv_FundRaising_Mode, "field 'tvFundRaisingMode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_FundRaising_Price, "field 'tvFundRaisingPrice'");
    target.tvFundRaisingPrice = finder.castView(view, R.id.tv_FundRaising_Price, "field 'tvFundRaisingPrice'");
    view = finder.findRequiredView(source, R.id.tv_ICO_NetRate_Of_Return, "field 'tvICONetRateOfReturn'");
    target.tvICONetRateOfReturn = finder.castView(view, R.id.tv_ICO_NetRate_Of_Return, "field 'tvICONetRateOfReturn'");
    view = finder.findRequiredView(source, R.id.tv_fundraising, "field 'tvFundraising'");
    target.tvFundraising = finder.castView(view, R.id.tv_fundraising, "field 'tvFundraising'");
    // This is not a TextView: the cast yields the LinearLayout that showData shows or hides as the
    // public-offering block.
    view = finder.findRequiredView(source, R.id.ll_group_public_of_fering, "field 'llGroupPublicOfFering'");
    target.llGroupPublicOfFering = finder.castView(view, R.id.ll_group_public_of_fering, "field 'llGroupPublicOfFering'");
    // The RecyclerView is given its grid layout manager and adapter later, in initView, so it must
    // be bound before that call.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears every reference that bind set, so the fragment stops holding views once they are
   * destroyed; from then on, any access to these fields from the fragment sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvSynopsis = null;
    target.tvType = null;
    target.tvIssueTime = null;
    target.tvCoinMarketcap = null;
    target.tvLevel = null;
    target.tvGlobalMarketShare = null;
    target.tvCirculation = null;
    target.tvTotal = null;
    target.tvCirculationRate = null;
    target.tvTurnoverRate = null;
    target.tvNumberOfBoardingExchanges = null;
    target.tvHistoricalHighPrice = null;
    target.tvFundRaisingMode = null;
    target.tvTime = null;
    target.tvFundRaisingPrice = null;
    target.tvICONetRateOfReturn = null;
    target.tvFundraising = null;
    target.llGroupPublicOfFering = null;
    target.recyclerView = null;
  }
}
