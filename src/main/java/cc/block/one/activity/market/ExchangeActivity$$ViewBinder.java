/*
 * Fills the view fields of an ExchangeActivity from its inflated layout and clears them again; it
 * is the per-class binder that ButterKnife's bind and unbind use for that activity. bind looks up
 * each of the 23 ids in source through the Finder and stores the view, cast to the field's type,
 * in the matching field of target. unbind sets the same 23 fields back to null. Both methods must
 * name the same fields: a field added to only one of them is either never set or kept after
 * unbinding.
 */
package cc.block.one.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ExchangeActivity$$ViewBinder<T extends cc.block.one.activity.market.ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in. The quoted third argument in each call names
   * the field and is used in the error raised when the id is missing or the view has the wrong
   * class.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup. Each found view is cast right away to the field's declared
    // type, so a layout whose view under this id has another class fails here rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btnHeadBack'");
    target.btnHeadBack = finder.castView(view, R.id.btn_head_back, "field 'btnHeadBack'");
    view = finder.findRequiredView(source, R.id.btn_head_front, "field 'btnHeadFront'");
    target.btnHeadFront = finder.castView(view, R.id.btn_head_front, "field 'btnHeadFront'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.btn_love, "field 'btnLove'");
    target.btnLove = finder.castView(view, R.id.btn_love, "field 'btnLove'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.head_nested_scroll_view, "field 'headNestedScrollView'");
    target.headNestedScrollView = finder.castView(view, R.id.head_nested_scroll_view, "field 'headNestedScrollView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_optional, "field 'imageOptional'");
    target.imageOptional = finder.castView(view, R.id.image_optional, "field 'imageOptional'");
    view = finder.findRequiredView(source, R.id.ll_optional, "field 'llOptional'");
    target.llOptional = finder.castView(view, R.id.ll_optional, "field 'llOptional'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange'");
    target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
    view = finder.findRequiredView(source, R.id.tvEstimatedTurnoverLable, "field 'tvEstimatedTurnoverLable'");
    target.tvEstimatedTurnoverLable = finder.castView(view, R.id.tvEstimatedTurnoverLable, "field 'tvEstimatedTurnoverLable'");
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.ivRateEstimatedTurnover, "field 'ivRateEstimatedTurnover'");
    target.ivRateEstimatedTurnover = finder.castView(view, R.id.ivRateEstimatedTurnover, "field 'ivRateEstimatedTurnover'");
    view = finder.findRequiredView(source, R.id.tvEstimatedTurnover, "field 'tvEstimatedTurnover'");
    target.tvEstimatedTurnover = finder.castView(view, R.id.tvEstimatedTurnover, "field 'tvEstimatedTurnover'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tvReportTurnoverLable, "field 'tvReportTurnoverLable'");
    target.tvReportTurnoverLable = finder.castView(view, R.id.tvReportTurnoverLable, "field 'tvReportTurnoverLable'");
    view = finder.findRequiredView(source, R.id.ivRateReportTurnover, "field 'ivRateReportTurnover'");
    target.ivRateReportTurnover = finder.castView(view, R.id.ivRateReportTurnover, "field 'ivRateReportTurnover'");
    view = finder.findRequiredView(source, R.id.tvReportTurnover, "field 'tvReportTurnover'");
    target.tvReportTurnover = finder.castView(view, R.id.tvReportTurnover, "field 'tvReportTurnover'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the target no longer holds its
   * views through these fields. It does not touch the views or their listeners.
   */
  public void unbind(T target) {
    target.tvHeadTitle = null;
    target.btnHeadBack = null;
    target.btnHeadFront = null;
    target.btnShare = null;
    target.btnLove = null;
    target.layoutHeader = null;
    target.tablayout = null;
    target.viewPager = null;
    target.headNestedScrollView = null;
    target.smartRefreshLayout = null;
    target.imageOptional = null;
    target.llOptional = null;
    target.imageShare = null;
    target.llShare = null;
    target.ivExchange = null;
    target.tvEstimatedTurnoverLable = null;
    target.ivHint = null;
    target.ivRateEstimatedTurnover = null;
    target.tvEstimatedTurnover = null;
    target.tvRank = null;
    target.tvReportTurnoverLable = null;
    target.ivRateReportTurnover = null;
    target.tvReportTurnover = null;
  }
}
