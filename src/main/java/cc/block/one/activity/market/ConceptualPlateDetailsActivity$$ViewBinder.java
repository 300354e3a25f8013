/*
 * Copies views from an inflated layout into the fields of the plate-details activity, and clears
 * them again. bind looks up each of twenty view ids through the Butter Knife Finder, casts each
 * result to the field's declared type and stores it on the target. unbind sets the same twenty
 * fields back to null. bind must run after the layout is set and before any code touches these
 * fields, and the id list here has to match the @Bind annotations on the activity.
 */
package cc.block.one.activity.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to the activity type so the binder can write the activity's package-visible view
 * fields directly.
 */
public class ConceptualPlateDetailsActivity$$ViewBinder<T extends cc.block.one.activity.market.ConceptualPlateDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for each id. A missing required id stops binding with
   * an error that quotes the field description passed as the third argument.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is consumed by the cast on the
    // following line before it is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.image_volum, "field 'image_volum'");
    target.image_volum = finder.castView(view, R.id.image_volum, "field 'image_volum'");
    // Several fields take ids with different names, for example image_rate from
    // im_change_1d_triangle and image_marketmap from im_market_vol_triangle, so rename ids and
    // fields here together.
    view = finder.findRequiredView(source, R.id.im_change_1d_triangle, "field 'image_rate'");
    target.image_rate = finder.castView(view, R.id.im_change_1d_triangle, "field 'image_rate'");
    view = finder.findRequiredView(source, R.id.im_price_triangle, "field 'image_price'");
    target.image_price = finder.castView(view, R.id.im_price_triangle, "field 'image_price'");
    view = finder.findRequiredView(source, R.id.im_market_vol_triangle, "field 'image_marketmap'");
    target.image_marketmap = finder.castView(view, R.id.im_market_vol_triangle, "field 'image_marketmap'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'll_rate'");
    target.ll_rate = finder.castView(view, R.id.ll_rate, "field 'll_rate'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.ll_volum, "field 'll_volum'");
    target.ll_volum = finder.castView(view, R.id.ll_volum, "field 'll_volum'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
    target.tv_top = finder.castView(view, R.id.tv_top, "field 'tv_top'");
    view = finder.findRequiredView(source, R.id.tv_market_cap, "field 'tv_marketcap'");
    target.tv_marketcap = finder.castView(view, R.id.tv_market_cap, "field 'tv_marketcap'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tvrate, "field 'tvrate'");
    target.tvrate = finder.castView(view, R.id.tvrate, "field 'tvrate'");
    view = finder.findRequiredView(source, R.id.im_cap_currency, "field 'im_cap_currency'");
    target.im_cap_currency = finder.castView(view, R.id.im_cap_currency, "field 'im_cap_currency'");
    view = finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'");
    target.im_price_currency = finder.castView(view, R.id.im_price_currency, "field 'im_price_currency'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
  }

  /**
   * Drops every view reference set by bind so the target no longer holds the view tree; after
   * this, any use of these fields on the target sees null.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recycleview = null;
    target.image_volum = null;
    target.image_rate = null;
    target.image_price = null;
    target.image_marketmap = null;
    target.ll_name = null;
    target.ll_rate = null;
    target.ll_price = null;
    target.ll_volum = null;
    target.ll_top = null;
    target.tv_top = null;
    target.tv_marketcap = null;
    target.tv_price = null;
    target.tvrate = null;
    target.im_cap_currency = null;
    target.im_price_currency = null;
    target.llHead = null;
    target.ivBack = null;
    target.tvHeadTitle = null;
  }
}
