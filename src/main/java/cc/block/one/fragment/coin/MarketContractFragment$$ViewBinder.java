/*
 * Copies the fragment's fourteen layout views into its fields and clears them again. bind looks up
 * each view by resource id under the given source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null. The fragment calls
 * ButterKnife.bind from onCreateView before it touches any of these fields, and calls
 * ButterKnife.unbind from onDestroyView.
 */
package cc.block.one.fragment.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketContractFragment$$ViewBinder<T extends MarketContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = (View) finder.findRequiredView(source, R.id.rela_ticker, "field 'rela_ticker'");
    target.rela_ticker = (RelativeLayout) finder.castView(view, R.id.rela_ticker, "field 'rela_ticker'");
    view = (View) finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = (View) finder.findRequiredView(source, R.id.ll_volum, "field 'll_volum'");
    target.ll_volum = (LinearLayout) finder.castView(view, R.id.ll_volum, "field 'll_volum'");
    view = (View) finder.findRequiredView(source, R.id.llayout_rate, "field 'llayout_rate'");
    target.llayout_rate = (LinearLayout) finder.castView(view, R.id.llayout_rate, "field 'llayout_rate'");
    view = (View) finder.findRequiredView(source, R.id.llayout_price, "field 'llayout_price'");
    target.llayout_price = (LinearLayout) finder.castView(view, R.id.llayout_price, "field 'llayout_price'");
    view = (View) finder.findRequiredView(source, R.id.iam_volum, "field 'ima_volum'");
    target.ima_volum = (ImageView) finder.castView(view, R.id.iam_volum, "field 'ima_volum'");
    view = (View) finder.findRequiredView(source, R.id.iam_rate, "field 'ima_rate'");
    target.ima_rate = (ImageView) finder.castView(view, R.id.iam_rate, "field 'ima_rate'");
    view = (View) finder.findRequiredView(source, R.id.iam_price, "field 'ima_price'");
    target.ima_price = (ImageView) finder.castView(view, R.id.iam_price, "field 'ima_price'");
    view = (View) finder.findRequiredView(source, R.id.image_name, "field 'image_name'");
    target.image_name = (ImageView) finder.castView(view, R.id.image_name, "field 'image_name'");
    view = (View) finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'");
    target.im_price_currency = (ImageView) finder.castView(view, R.id.im_price_currency, "field 'im_price_currency'");
    view = (View) finder.findRequiredView(source, R.id.im_volume_currency, "field 'im_volume_currency'");
    target.im_volume_currency = (ImageView) finder.castView(view, R.id.im_volume_currency, "field 'im_volume_currency'");
    view = (View) finder.findRequiredView(source, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    target.ivTurnoverCurrency = (ImageView) finder.castView(view, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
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
    target.ima_rate = null;
    target.ima_price = null;
    target.image_name = null;
    target.im_price_currency = null;
    target.im_volume_currency = null;
    target.ivTurnoverCurrency = null;
  }
}
