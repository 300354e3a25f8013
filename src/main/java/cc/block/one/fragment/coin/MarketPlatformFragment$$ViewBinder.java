/*
 * Binds twelve views found in the source by resource id into the matching fields of a
 * MarketPlatformFragment, and sets those fields back to null on unbind. For each field the finder
 * looks up the required view and then casts it to the field's declared type.
 */
package cc.block.one.fragment.coin;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MarketPlatformFragment$$ViewBinder<T extends MarketPlatformFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is only needed until it has
    // been cast and stored.
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the quoted
    // text names the field in that failure. This is why later code can use these fields without
    // null checks while the view is bound.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // The id and the field name differ here: the one-day change triangle goes into image_rate.
    view = finder.findRequiredView(source, R.id.im_change_1d_triangle, "field 'image_rate'");
    target.image_rate = finder.castView(view, R.id.im_change_1d_triangle, "field 'image_rate'");
    view = finder.findRequiredView(source, R.id.im_price_triangle, "field 'image_price'");
    target.image_price = finder.castView(view, R.id.im_price_triangle, "field 'image_price'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'll_rate'");
    target.ll_rate = finder.castView(view, R.id.ll_rate, "field 'll_rate'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tvrate, "field 'tvrate'");
    target.tvrate = finder.castView(view, R.id.tvrate, "field 'tvrate'");
    view = finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'");
    target.im_price_currency = finder.castView(view, R.id.im_price_currency, "field 'im_price_currency'");
    view = finder.findRequiredView(source, R.id.im_volume_currency, "field 'imVolumeCurrency'");
    target.imVolumeCurrency = finder.castView(view, R.id.im_volume_currency, "field 'imVolumeCurrency'");
    view = finder.findRequiredView(source, R.id.iam_volum, "field 'iamVolum'");
    target.iamVolum = finder.castView(view, R.id.iam_volum, "field 'iamVolum'");
    view = finder.findRequiredView(source, R.id.ll_volum, "field 'llVolum'");
    target.llVolum = finder.castView(view, R.id.ll_volum, "field 'llVolum'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is set to null so the fragment stops holding views once it is
    // unbound. The fragment's response handler checks refreshLayout for null to tell that this has
    // happened.
    target.refreshLayout = null;
    target.recycleview = null;
    target.image_rate = null;
    target.image_price = null;
    target.ll_rate = null;
    target.ll_price = null;
    target.tv_price = null;
    target.tvrate = null;
    target.im_price_currency = null;
    target.imVolumeCurrency = null;
    target.iamVolum = null;
    target.llVolum = null;
  }
}
