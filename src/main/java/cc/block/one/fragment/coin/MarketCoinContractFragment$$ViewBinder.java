/*
 * Binds and clears the fragment's view fields for ButterKnife. bind looks up each of thirteen
 * views by id in the inflated layout and assigns it to the matching field of the target, and
 * unbind sets the same fields back to null.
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

public class MarketCoinContractFragment$$ViewBinder<T extends cc.block.one.fragment.coin.MarketCoinContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // the layout must contain every one of these ids. castView then casts the found view to the
    // field's declared type, and the quoted field text is used only in those error messages.
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recycleview = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
    target.rela_ticker = finder.castView((View) finder.findRequiredView(source, R.id.rela_ticker, "field 'rela_ticker'"), R.id.rela_ticker, "field 'rela_ticker'");
    target.ll_name = finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'll_name'"), R.id.ll_name, "field 'll_name'");
    target.ll_volum = finder.castView((View) finder.findRequiredView(source, R.id.ll_volum, "field 'll_volum'"), R.id.ll_volum, "field 'll_volum'");
    target.llayout_rate = finder.castView((View) finder.findRequiredView(source, R.id.llayout_rate, "field 'llayout_rate'"), R.id.llayout_rate, "field 'llayout_rate'");
    target.llayout_price = finder.castView((View) finder.findRequiredView(source, R.id.llayout_price, "field 'llayout_price'"), R.id.llayout_price, "field 'llayout_price'");
    // The ids here begin with iam_ while the fields begin with ima_; the pairing follows the @Bind
    // annotations on the fragment's fields.
    target.ima_volum = finder.castView((View) finder.findRequiredView(source, R.id.iam_volum, "field 'ima_volum'"), R.id.iam_volum, "field 'ima_volum'");
    target.ima_rate = finder.castView((View) finder.findRequiredView(source, R.id.iam_rate, "field 'ima_rate'"), R.id.iam_rate, "field 'ima_rate'");
    target.ima_price = finder.castView((View) finder.findRequiredView(source, R.id.iam_price, "field 'ima_price'"), R.id.iam_price, "field 'ima_price'");
    target.image_name = finder.castView((View) finder.findRequiredView(source, R.id.image_name, "field 'image_name'"), R.id.image_name, "field 'image_name'");
    target.im_price_currency = finder.castView((View) finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'"), R.id.im_price_currency, "field 'im_price_currency'");
    target.im_volume_currency = finder.castView((View) finder.findRequiredView(source, R.id.im_volume_currency, "field 'im_volume_currency'"), R.id.im_volume_currency, "field 'im_volume_currency'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the fragment no longer holds views of its
    // discarded layout, and any use of these fields before the next bind sees null.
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
  }
}
