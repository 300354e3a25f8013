/*
 * Looks up each of the nineteen views of the real-time tracing screen in the source and stores it
 * in its activity field, failing if any is missing; unbind sets all nineteen back to null. No
 * click listeners are set here.
 */
package cc.block.one.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class RealTimeTracingActivity$$ViewBinder<T extends cc.block.one.activity.me.RealTimeTracingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, failing with the quoted field description if it is absent,
    // then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_reminders, "field 'tv_reminders'");
    target.tv_reminders = finder.castView(view, R.id.tv_reminders, "field 'tv_reminders'");
    view = finder.findRequiredView(source, R.id.tv_stared, "field 'tv_stared'");
    target.tv_stared = finder.castView(view, R.id.tv_stared, "field 'tv_stared'");
    view = finder.findRequiredView(source, R.id.tv_staring, "field 'tv_staring'");
    target.tv_staring = finder.castView(view, R.id.tv_staring, "field 'tv_staring'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'll_exchange'");
    target.ll_exchange = finder.castView(view, R.id.ll_exchange, "field 'll_exchange'");
    // Three recycler lists come next, then three count texts and three containers, one each named
    // for trend, price and vip.
    view = finder.findRequiredView(source, R.id.recy_trendlook, "field 'recy_trendlook'");
    target.recy_trendlook = finder.castView(view, R.id.recy_trendlook, "field 'recy_trendlook'");
    view = finder.findRequiredView(source, R.id.recy_pricelook, "field 'recy_pricelook'");
    target.recy_pricelook = finder.castView(view, R.id.recy_pricelook, "field 'recy_pricelook'");
    view = finder.findRequiredView(source, R.id.recy_viplook, "field 'recy_viplook'");
    target.recy_viplook = finder.castView(view, R.id.recy_viplook, "field 'recy_viplook'");
    view = finder.findRequiredView(source, R.id.tv_trend_count, "field 'tv_trend_count'");
    target.tv_trend_count = finder.castView(view, R.id.tv_trend_count, "field 'tv_trend_count'");
    view = finder.findRequiredView(source, R.id.tv_price_count, "field 'tv_price_count'");
    target.tv_price_count = finder.castView(view, R.id.tv_price_count, "field 'tv_price_count'");
    view = finder.findRequiredView(source, R.id.tv_vip_count, "field 'tv_vip_count'");
    target.tv_vip_count = finder.castView(view, R.id.tv_vip_count, "field 'tv_vip_count'");
    view = finder.findRequiredView(source, R.id.rela_trend, "field 'rela_trend'");
    target.rela_trend = finder.castView(view, R.id.rela_trend, "field 'rela_trend'");
    view = finder.findRequiredView(source, R.id.rela_price, "field 'rela_price'");
    target.rela_price = finder.castView(view, R.id.rela_price, "field 'rela_price'");
    view = finder.findRequiredView(source, R.id.rela_vip, "field 'rela_vip'");
    target.rela_vip = finder.castView(view, R.id.rela_vip, "field 'rela_vip'");
    // Ids and fields do not match by name here: field image_app takes the view with id
    // image_notice, so renaming that id changes what image_app holds.
    view = finder.findRequiredView(source, R.id.image_notice, "field 'image_app'");
    target.image_app = finder.castView(view, R.id.image_notice, "field 'image_app'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    // Field image_weixin takes the view with id image_app; no view with an id named image_weixin
    // is looked up.
    view = finder.findRequiredView(source, R.id.image_app, "field 'image_weixin'");
    target.image_weixin = finder.castView(view, R.id.image_app, "field 'image_weixin'");
    view = finder.findRequiredView(source, R.id.rela_remind, "field 'rela_remind'");
    target.rela_remind = finder.castView(view, R.id.rela_remind, "field 'rela_remind'");
    // castView fails if the view at ll_top is not of the type llTop is declared with.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer holds its views
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_reminders = null;
    target.tv_stared = null;
    target.tv_staring = null;
    target.ll_exchange = null;
    target.recy_trendlook = null;
    target.recy_pricelook = null;
    target.recy_viplook = null;
    target.tv_trend_count = null;
    target.tv_price_count = null;
    target.tv_vip_count = null;
    target.rela_trend = null;
    target.rela_price = null;
    target.rela_vip = null;
    target.image_app = null;
    target.tv_notice = null;
    target.image_weixin = null;
    target.rela_remind = null;
    target.llTop = null;
  }
}
