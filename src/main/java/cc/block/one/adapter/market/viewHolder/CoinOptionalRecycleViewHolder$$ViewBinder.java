/*
 * Binds the eight views of a CoinOptionalRecycleViewHolder row by id: bind looks up each id in the
 * source, casts it to the field's declared type and assigns it, and unbind nulls the same eight
 * fields.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinOptionalRecycleViewHolder$$ViewBinder<T extends CoinOptionalRecycleViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Any id missing from the layout stops binding with an error naming the field. The row layout
   * must therefore define every id looked up here, including the native price views that the
   * holder later hides when the global rate is USD.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    target.im_icoin = finder.castView(
        (View) finder.findRequiredView(source, R.id.im_icoin, "field 'im_icoin'"), R.id.im_icoin,
        "field 'im_icoin'");
    target.tv_symbol = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_symbol, "field 'tv_symbol'"),
        R.id.tv_symbol, "field 'tv_symbol'");
    target.tv_name =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"),
            R.id.tv_name, "field 'tv_name'");
    target.tv_exchange = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange'"),
        R.id.tv_exchange, "field 'tv_exchange'");
    target.tv_change_1d = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_change_1d, "field 'tv_change_1d'"),
        R.id.tv_change_1d, "field 'tv_change_1d'");
    target.tv_price =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"),
            R.id.tv_price, "field 'tv_price'");
    target.tv_native_price = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_native_price, "field 'tv_native_price'"),
        R.id.tv_native_price, "field 'tv_native_price'");
    target.im_native_price_currency = finder.castView(
        (View) finder.findRequiredView(source, R.id.im_native_price_currency,
            "field 'im_native_price_currency'"), R.id.im_native_price_currency,
        "field 'im_native_price_currency'");
  }

  /**
   * Nulls every field set in bind, in the same order, so a released holder keeps no view
   * references.
   */
  @Override public void unbind(T target) {

    target.im_icoin = null;
    target.tv_symbol = null;
    target.tv_name = null;
    target.tv_exchange = null;
    target.tv_change_1d = null;
    target.tv_price = null;
    target.tv_native_price = null;
    target.im_native_price_currency = null;
  }
}
