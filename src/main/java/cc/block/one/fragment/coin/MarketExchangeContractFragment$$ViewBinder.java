/*
 * Wires the fragment's view fields to views in its inflated layout and clears them again. bind
 * looks up each id in source through the finder, which fails with the quoted field description
 * when a view is absent, then casts it to the field's type; unbind sets the same fields back to
 * null. The fragment reads these fields as soon as bind returns and treats a null refreshLayout or
 * rvTab as a sign that its view is gone.
 */
package cc.block.one.fragment.coin;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MarketExchangeContractFragment$$ViewBinder<T extends cc.block.one.fragment.coin.MarketExchangeContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find-then-cast pair must use the same id so that
    // the cast and any error text refer to the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.rela_ticker, "field 'rela_ticker'");
    target.rela_ticker = finder.castView(view, R.id.rela_ticker, "field 'rela_ticker'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.ll_volum, "field 'll_volum'");
    target.ll_volum = finder.castView(view, R.id.ll_volum, "field 'll_volum'");
    view = finder.findRequiredView(source, R.id.llayout_rate, "field 'llayout_rate'");
    target.llayout_rate = finder.castView(view, R.id.llayout_rate, "field 'llayout_rate'");
    view = finder.findRequiredView(source, R.id.llayout_price, "field 'llayout_price'");
    target.llayout_price = finder.castView(view, R.id.llayout_price, "field 'llayout_price'");
    // The layout id is iam_volum while the field is ima_volum; the description string follows the
    // field name, so a missing view is reported as 'ima_volum'.
    view = finder.findRequiredView(source, R.id.iam_volum, "field 'ima_volum'");
    target.ima_volum = finder.castView(view, R.id.iam_volum, "field 'ima_volum'");
    view = finder.findRequiredView(source, R.id.image_name, "field 'image_name'");
    target.image_name = finder.castView(view, R.id.image_name, "field 'image_name'");
    view = finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'");
    target.im_price_currency = finder.castView(view, R.id.im_price_currency, "field 'im_price_currency'");
    view = finder.findRequiredView(source, R.id.im_volume_currency, "field 'im_volume_currency'");
    target.im_volume_currency = finder.castView(view, R.id.im_volume_currency, "field 'im_volume_currency'");
    view = finder.findRequiredView(source, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    target.ivTurnoverCurrency = finder.castView(view, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    view = finder.findRequiredView(source, R.id.rvTab, "field 'rvTab'");
    target.rvTab = finder.castView(view, R.id.rvTab, "field 'rvTab'");
    view = finder.findRequiredView(source, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    target.stickHeadScrollview = finder.castView(view, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rlContent, "field 'rlContent'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recycleview = null;
    target.rela_ticker = null;
    target.ll_name = null;
    target.ll_volum = null;
    target.llayout_rate = null;
    target.llayout_price = null;
    target.ima_volum = null;
    target.image_name = null;
    target.im_price_currency = null;
    target.im_volume_currency = null;
    target.ivTurnoverCurrency = null;
    target.rvTab = null;
    target.stickHeadScrollview = null;
    target.rlContent = null;
  }
}
