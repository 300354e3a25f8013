/*
 * Connects each view field of an AddCoinAssertActvity to its view in the inflated layout, and
 * later drops those references. bind resolves every id through the ButterKnife Finder against
 * source and stores the cast view in the matching field. unbind sets the same fields back to null.
 * The two lists must stay in step: a field that is bound but never cleared keeps its view
 * reachable after unbind.
 */
package cc.block.one.activity.bookkeeping;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * The type bound lets bind and unbind assign the activity's fields directly. That works only
 * because those fields are package-private and this class shares their package.
 */
public class AddCoinAssertActvity$$ViewBinder<T extends cc.block.one.activity.bookkeeping.AddCoinAssertActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the 28 ids is looked up with findRequiredView, which fails with an error naming the
   * field from the description string when the view is absent. castView then casts the view to the
   * field's declared type. One local view variable is reused for every pair, and source is the
   * object the lookup searches.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tv_sell'");
    target.tv_sell = finder.castView(view, R.id.tv_sell, "field 'tv_sell'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tv_coin'");
    target.tv_coin = finder.castView(view, R.id.tv_coin, "field 'tv_coin'");
    // edit_count, edit_price and edit_remarks are the only EditText fields here, and the activity
    // reads their text only when save is tapped.
    view = finder.findRequiredView(source, R.id.edit_count, "field 'edit_count'");
    target.edit_count = finder.castView(view, R.id.edit_count, "field 'edit_count'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'edit_price'");
    target.edit_price = finder.castView(view, R.id.edit_price, "field 'edit_price'");
    view = finder.findRequiredView(source, R.id.tv_select_price, "field 'tv_select_price'");
    target.tv_select_price = finder.castView(view, R.id.tv_select_price, "field 'tv_select_price'");
    view = finder.findRequiredView(source, R.id.tv_select_rate, "field 'tv_select_rate'");
    target.tv_select_rate = finder.castView(view, R.id.tv_select_rate, "field 'tv_select_rate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.image_exchange, "field 'image_exchange'");
    target.image_exchange = finder.castView(view, R.id.image_exchange, "field 'image_exchange'");
    view = finder.findRequiredView(source, R.id.imgae_wallet, "field 'imgae_wallet'");
    target.imgae_wallet = finder.castView(view, R.id.imgae_wallet, "field 'imgae_wallet'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange'");
    target.tv_exchange = finder.castView(view, R.id.tv_exchange, "field 'tv_exchange'");
    view = finder.findRequiredView(source, R.id.edit_remarks, "field 'edit_remarks'");
    target.edit_remarks = finder.castView(view, R.id.edit_remarks, "field 'edit_remarks'");
    view = finder.findRequiredView(source, R.id.rela_exchange, "field 'rela_exchange'");
    target.rela_exchange = finder.castView(view, R.id.rela_exchange, "field 'rela_exchange'");
    view = finder.findRequiredView(source, R.id.rela_coin, "field 'rela_coin'");
    target.rela_coin = finder.castView(view, R.id.rela_coin, "field 'rela_coin'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'll_exchange'");
    target.ll_exchange = finder.castView(view, R.id.ll_exchange, "field 'll_exchange'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet'");
    target.ll_wallet = finder.castView(view, R.id.ll_wallet, "field 'll_wallet'");
    view = finder.findRequiredView(source, R.id.tv_tv_price, "field 'tv_tv_price'");
    target.tv_tv_price = finder.castView(view, R.id.tv_tv_price, "field 'tv_tv_price'");
    view = finder.findRequiredView(source, R.id.tv_tv_from, "field 'tv_tv_from'");
    target.tv_tv_from = finder.castView(view, R.id.tv_tv_from, "field 'tv_tv_from'");
    view = finder.findRequiredView(source, R.id.tv_tv_exchange, "field 'tv_tv_exchange'");
    target.tv_tv_exchange = finder.castView(view, R.id.tv_tv_exchange, "field 'tv_tv_exchange'");
    view = finder.findRequiredView(source, R.id.ll_useAssert, "field 'll_useAssert'");
    target.ll_useAssert = finder.castView(view, R.id.ll_useAssert, "field 'll_useAssert'");
    view = finder.findRequiredView(source, R.id.select_userAssert, "field 'select_userAssert'");
    target.select_userAssert = finder.castView(view, R.id.select_userAssert, "field 'select_userAssert'");
    view = finder.findRequiredView(source, R.id.tv_userAssert_hint, "field 'tv_userAssert_hint'");
    target.tv_userAssert_hint = finder.castView(view, R.id.tv_userAssert_hint, "field 'tv_userAssert_hint'");
    // The activity's layout listener scrolls scroll_view and shows or hides tv_hide_height when
    // the keyboard height changes.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_hide_height, "field 'tv_hide_height'");
    target.tv_hide_height = finder.castView(view, R.id.tv_hide_height, "field 'tv_hide_height'");
    // The description names the field llTop rather than the id ll_top, so an error for this view
    // reports the Java field name.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  /**
   * Clears the same 28 fields that bind set, in the same order, so any use of these views after
   * this call finds null.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_save = null;
    target.tv_buy = null;
    target.tv_sell = null;
    target.tv_coin = null;
    target.edit_count = null;
    target.edit_price = null;
    target.tv_select_price = null;
    target.tv_select_rate = null;
    target.tv_time = null;
    target.image_exchange = null;
    target.imgae_wallet = null;
    target.tv_exchange = null;
    target.edit_remarks = null;
    target.rela_exchange = null;
    target.rela_coin = null;
    target.ll_exchange = null;
    target.ll_wallet = null;
    target.tv_tv_price = null;
    target.tv_tv_from = null;
    target.tv_tv_exchange = null;
    target.ll_useAssert = null;
    target.select_userAssert = null;
    target.tv_userAssert_hint = null;
    target.scroll_view = null;
    target.tv_hide_height = null;
    target.llTop = null;
    target.layoutHeader = null;
  }
}
