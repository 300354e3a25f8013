/*
 * Looks up twelve views in an inflated layout by resource id and stores each one in the matching
 * package-visible field of an OtherFragment, then clears those fields again. bind runs once the
 * fragment's view exists and unbind runs when it is torn down, so the fragment holds view
 * references only in between. Every lookup goes through findRequiredView, so a layout that lacks
 * any of these ids fails at bind time rather than leaving a field null.
 */
package cc.block.one.fragment.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherFragment$$ViewBinder<T extends cc.block.one.fragment.coin.OtherFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by castView to the field's declared type; the quoted field name is
   * only used in the message ButterKnife reports when a view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.image_volum, "field 'image_volum'");
    target.image_volum = finder.castView(view, R.id.image_volum, "field 'image_volum'");
    // Field names and ids differ for two pairs: image_rate is bound to im_change_1d_triangle, and
    // image_price to im_price_triangle.
    view = finder.findRequiredView(source, R.id.im_change_1d_triangle, "field 'image_rate'");
    target.image_rate = finder.castView(view, R.id.im_change_1d_triangle, "field 'image_rate'");
    view = finder.findRequiredView(source, R.id.im_price_triangle, "field 'image_price'");
    target.image_price = finder.castView(view, R.id.im_price_triangle, "field 'image_price'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'll_rate'");
    target.ll_rate = finder.castView(view, R.id.ll_rate, "field 'll_rate'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.tvrate, "field 'tvrate'");
    target.tvrate = finder.castView(view, R.id.tvrate, "field 'tvrate'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.im_currency, "field 'imCurrency'");
    target.imCurrency = finder.castView(view, R.id.im_currency, "field 'imCurrency'");
  }

  /**
   * Sets all twelve fields back to null so the fragment keeps no views after they are destroyed;
   * OtherFragment's response handler relies on refreshLayout being null to ignore late network
   * results.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recycleview = null;
    target.image_volum = null;
    target.image_rate = null;
    target.image_price = null;
    target.ll_name = null;
    target.ll_rate = null;
    target.ll_price = null;
    target.tvrate = null;
    target.tv_price = null;
    target.tv_name = null;
    target.imCurrency = null;
  }
}
