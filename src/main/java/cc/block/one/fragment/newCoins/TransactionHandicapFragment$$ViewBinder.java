/*
 * Connects the 32 TextView fields of TransactionHandicapFragment to views in its inflated layout,
 * and later releases them. bind walks 16 label/value id pairs in a fixed order. For each id it
 * looks up the view under source and stores it in the matching target field. unbind sets the same
 * 32 fields back to null. ButterKnife.bind in the fragment's onCreateView runs bind before
 * initData and initView touch any field, and ButterKnife.unbind in onDestroyView runs unbind, so
 * the fields hold views only between those two calls.
 */
package cc.block.one.fragment.newCoins;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * ButterKnife finds this class by appending $$ViewBinder to the target's class name, so renaming
 * either class breaks binding. The T bound lets the same binder serve subclasses of the fragment.
 */
public class TransactionHandicapFragment$$ViewBinder<T extends TransactionHandicapFragment> implements ButterKnife.ViewBinder<T> {
  
  /**
   * source is the root View passed to ButterKnife.bind, and finder decides how views are searched
   * under it. Every lookup is required, so one missing id stops binding with an exception and
   * leaves the fields after it unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, quoting the field description in its message.
    // castView then casts to the field's declared type, TextView here, and fails with the same
    // description if the view is of another class.
    view = (View) finder.findRequiredView(source, R.id.tv_label_nowprice, "field 'tvLabelNowprice'");
    // Assigning target fields directly needs them to be non-private and in this package, so the
    // fragment's fields keep default access.
    target.tvLabelNowprice = finder.castView(view, R.id.tv_label_nowprice, "field 'tvLabelNowprice'");
    view = (View) finder.findRequiredView(source, R.id.tv_nowprice_usd, "field 'tvNowpriceUsd'");
    target.tvNowpriceUsd = finder.castView(view, R.id.tv_nowprice_usd, "field 'tvNowpriceUsd'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_percent_price, "field 'tvLabelPercentPrice'");
    target.tvLabelPercentPrice = finder.castView(view, R.id.tv_label_percent_price, "field 'tvLabelPercentPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_percent_price, "field 'tvPercentPrice'");
    target.tvPercentPrice = finder.castView(view, R.id.tv_percent_price, "field 'tvPercentPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_equal, "field 'tvLabelEqual'");
    target.tvLabelEqual = finder.castView(view, R.id.tv_label_equal, "field 'tvLabelEqual'");
    view = (View) finder.findRequiredView(source, R.id.tv_nowprice, "field 'tvNowprice'");
    target.tvNowprice = finder.castView(view, R.id.tv_nowprice, "field 'tvNowprice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_percent, "field 'tvLabelPercent'");
    target.tvLabelPercent = finder.castView(view, R.id.tv_label_percent, "field 'tvLabelPercent'");
    view = (View) finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_openingprice, "field 'tvLabelOpeningprice'");
    target.tvLabelOpeningprice = finder.castView(view, R.id.tv_label_openingprice, "field 'tvLabelOpeningprice'");
    view = (View) finder.findRequiredView(source, R.id.tv_openingprice, "field 'tvOpeningprice'");
    target.tvOpeningprice = finder.castView(view, R.id.tv_openingprice, "field 'tvOpeningprice'");
    // Ids mix lower-case and capitalised spellings such as tv_label_HighestPrice. They must match
    // the layout's ids exactly, because R.id constants are generated from those names.
    view = (View) finder.findRequiredView(source, R.id.tv_label_HighestPrice, "field 'tvLabelHighestPrice'");
    target.tvLabelHighestPrice = finder.castView(view, R.id.tv_label_HighestPrice, "field 'tvLabelHighestPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_HighestPrice, "field 'tvHighestPrice'");
    target.tvHighestPrice = finder.castView(view, R.id.tv_HighestPrice, "field 'tvHighestPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_ClosingPrice, "field 'tvLabelClosingPrice'");
    target.tvLabelClosingPrice = finder.castView(view, R.id.tv_label_ClosingPrice, "field 'tvLabelClosingPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_ClosingPrice, "field 'tvClosingPrice'");
    target.tvClosingPrice = finder.castView(view, R.id.tv_ClosingPrice, "field 'tvClosingPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_LowestPrice, "field 'tvLabelLowestPrice'");
    target.tvLabelLowestPrice = finder.castView(view, R.id.tv_label_LowestPrice, "field 'tvLabelLowestPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_LowestPrice, "field 'tvLowestPrice'");
    target.tvLowestPrice = finder.castView(view, R.id.tv_LowestPrice, "field 'tvLowestPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_TransactionVolume, "field 'tvLabelTransactionVolume'");
    target.tvLabelTransactionVolume = finder.castView(view, R.id.tv_label_TransactionVolume, "field 'tvLabelTransactionVolume'");
    view = (View) finder.findRequiredView(source, R.id.tv_TransactionVolume, "field 'tvTransactionVolume'");
    target.tvTransactionVolume = finder.castView(view, R.id.tv_TransactionVolume, "field 'tvTransactionVolume'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_BuyOnePrice, "field 'tvLabelBuyOnePrice'");
    target.tvLabelBuyOnePrice = finder.castView(view, R.id.tv_label_BuyOnePrice, "field 'tvLabelBuyOnePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_BuyOnePrice, "field 'tvBuyOnePrice'");
    target.tvBuyOnePrice = finder.castView(view, R.id.tv_BuyOnePrice, "field 'tvBuyOnePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_Turnover, "field 'tvLabelTurnover'");
    target.tvLabelTurnover = finder.castView(view, R.id.tv_label_Turnover, "field 'tvLabelTurnover'");
    view = (View) finder.findRequiredView(source, R.id.tv_Turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_Turnover, "field 'tvTurnover'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_SellOnePrice, "field 'tvLabelSellOnePrice'");
    target.tvLabelSellOnePrice = finder.castView(view, R.id.tv_label_SellOnePrice, "field 'tvLabelSellOnePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_SellOnePrice, "field 'tvSellOnePrice'");
    target.tvSellOnePrice = finder.castView(view, R.id.tv_SellOnePrice, "field 'tvSellOnePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_VolumeRatio, "field 'tvLabelVolumeRatio'");
    target.tvLabelVolumeRatio = finder.castView(view, R.id.tv_label_VolumeRatio, "field 'tvLabelVolumeRatio'");
    view = (View) finder.findRequiredView(source, R.id.tv_VolumeRatio, "field 'tvVolumeRatio'");
    target.tvVolumeRatio = finder.castView(view, R.id.tv_VolumeRatio, "field 'tvVolumeRatio'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_SpeedUp, "field 'tvLabelSpeedUp'");
    target.tvLabelSpeedUp = finder.castView(view, R.id.tv_label_SpeedUp, "field 'tvLabelSpeedUp'");
    view = (View) finder.findRequiredView(source, R.id.tv_SpeedUp, "field 'tvSpeedUp'");
    target.tvSpeedUp = finder.castView(view, R.id.tv_SpeedUp, "field 'tvSpeedUp'");
    // tvCommission, bound here, is the only view that the fragment's updateView rewrites after
    // creation.
    view = (View) finder.findRequiredView(source, R.id.tv_label_Commission, "field 'tvLabelCommission'");
    target.tvLabelCommission = finder.castView(view, R.id.tv_label_Commission, "field 'tvLabelCommission'");
    view = (View) finder.findRequiredView(source, R.id.tv_Commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_Commission, "field 'tvCommission'");
    view = (View) finder.findRequiredView(source, R.id.tv_label_turnoverrate, "field 'tvLabelTurnoverrate'");
    target.tvLabelTurnoverrate = finder.castView(view, R.id.tv_label_turnoverrate, "field 'tvLabelTurnoverrate'");
    view = (View) finder.findRequiredView(source, R.id.tv_turnoverrate, "field 'tvTurnoverrate'");
    target.tvTurnoverrate = finder.castView(view, R.id.tv_turnoverrate, "field 'tvTurnoverrate'");
  }

  /**
   * Nulls every field that bind set, so the fragment drops its references to the destroyed view
   * tree and the views can be garbage-collected. After this, any access to these fields from the
   * fragment, including updateView, sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvLabelNowprice = null;
    target.tvNowpriceUsd = null;
    target.tvLabelPercentPrice = null;
    target.tvPercentPrice = null;
    target.tvLabelEqual = null;
    target.tvNowprice = null;
    target.tvLabelPercent = null;
    target.tvPercent = null;
    target.tvLabelOpeningprice = null;
    target.tvOpeningprice = null;
    target.tvLabelHighestPrice = null;
    target.tvHighestPrice = null;
    target.tvLabelClosingPrice = null;
    target.tvClosingPrice = null;
    target.tvLabelLowestPrice = null;
    target.tvLowestPrice = null;
    target.tvLabelTransactionVolume = null;
    target.tvTransactionVolume = null;
    target.tvLabelBuyOnePrice = null;
    target.tvBuyOnePrice = null;
    target.tvLabelTurnover = null;
    target.tvTurnover = null;
    target.tvLabelSellOnePrice = null;
    target.tvSellOnePrice = null;
    target.tvLabelVolumeRatio = null;
    target.tvVolumeRatio = null;
    target.tvLabelSpeedUp = null;
    target.tvSpeedUp = null;
    target.tvLabelCommission = null;
    target.tvCommission = null;
    target.tvLabelTurnoverrate = null;
    target.tvTurnoverrate = null;
  }
}
