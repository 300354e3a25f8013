/*
 * Connects each view field of MeFragment to its widget in the inflated layout, and later lets go
 * of those views. bind runs once the layout exists. For each field it finds the id in source
 * through the Finder, casts the view to the field's declared type and stores it on target. unbind
 * sets the same 49 fields back to null, so the fragment holds no views after its view is
 * destroyed. MeFragment's portfolio response handler tests one of these fields for null for that
 * reason.
 */
package cc.block.one.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * T extends MeFragment, so this binder also serves subclasses. It writes the fragment's
 * package-private fields directly, which is why those fields cannot be private.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that MeFragment.onCreateView passes to ButterKnife.bind. The quoted
   * descriptions are used only in error messages. A field that does not match its layout therefore
   * fails here at bind time, not later as a null inside a click handler.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each value is consumed by the castView right after it, so
    // when adding a field, keep its lookup and cast next to each other.
    View view;
    // findRequiredView rejects an id that is missing from source with an exception quoting the
    // description. Every id below must therefore exist in fragment_me, since this binder has no
    // optional lookups.
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    // castView checks the found view against the type of the target field, here a RelativeLayout.
    // If the layout uses a different widget class, it reports the error with the same description.
    target.layout_header = finder.castView(view, R.id.layout_header, "field 'layout_header'");
    view = finder.findRequiredView(source, R.id.btn_head, "field 'btn_head'");
    target.btn_head = finder.castView(view, R.id.btn_head, "field 'btn_head'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.tv_login_hint, "field 'tv_login_hint'");
    target.tv_login_hint = finder.castView(view, R.id.tv_login_hint, "field 'tv_login_hint'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
    view = finder.findRequiredView(source, R.id.tv_assert, "field 'tv_assert'");
    target.tv_assert = finder.castView(view, R.id.tv_assert, "field 'tv_assert'");
    view = finder.findRequiredView(source, R.id.tv_assert_manger, "field 'tv_assert_manger'");
    target.tv_assert_manger = finder.castView(view, R.id.tv_assert_manger, "field 'tv_assert_manger'");
    // The field and id names differ here: target.tv_rate receives the view whose id is
    // tv_change_1d. The message names the field, so an error mentioning 'tv_rate' must be traced
    // to the tv_change_1d id in the layout.
    view = finder.findRequiredView(source, R.id.tv_change_1d, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_change_1d, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.ll_coin, "field 'll_coin'");
    target.ll_coin = finder.castView(view, R.id.ll_coin, "field 'll_coin'");
    view = finder.findRequiredView(source, R.id.ll_mifen, "field 'll_mifen'");
    target.ll_mifen = finder.castView(view, R.id.ll_mifen, "field 'll_mifen'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'll_exchange'");
    target.ll_exchange = finder.castView(view, R.id.ll_exchange, "field 'll_exchange'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet'");
    target.ll_wallet = finder.castView(view, R.id.ll_wallet, "field 'll_wallet'");
    // banner must be the Banner widget class declared on the field, because
    // MeFragment.setBannerData calls its carousel methods directly.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rela_navigation, "field 'rela_navigation'");
    target.rela_navigation = finder.castView(view, R.id.rela_navigation, "field 'rela_navigation'");
    view = finder.findRequiredView(source, R.id.rela_friend, "field 'rela_friend'");
    target.rela_friend = finder.castView(view, R.id.rela_friend, "field 'rela_friend'");
    view = finder.findRequiredView(source, R.id.rela_update, "field 'rela_update'");
    target.rela_update = finder.castView(view, R.id.rela_update, "field 'rela_update'");
    view = finder.findRequiredView(source, R.id.rela_help, "field 'rela_help'");
    target.rela_help = finder.castView(view, R.id.rela_help, "field 'rela_help'");
    view = finder.findRequiredView(source, R.id.rela_waring, "field 'rela_waring'");
    target.rela_waring = finder.castView(view, R.id.rela_waring, "field 'rela_waring'");
    // drawer_layout must be a DrawerLayout, since MeFragment.showSetting opens and closes its
    // END-side drawer.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.tv_count_coin, "field 'tv_count_coin'");
    target.tv_count_coin = finder.castView(view, R.id.tv_count_coin, "field 'tv_count_coin'");
    view = finder.findRequiredView(source, R.id.tv_count_exchange, "field 'tv_count_exchange'");
    target.tv_count_exchange = finder.castView(view, R.id.tv_count_exchange, "field 'tv_count_exchange'");
    view = finder.findRequiredView(source, R.id.tv_count_wallet, "field 'tv_count_wallet'");
    target.tv_count_wallet = finder.castView(view, R.id.tv_count_wallet, "field 'tv_count_wallet'");
    view = finder.findRequiredView(source, R.id.image_rate_updown, "field 'image_rate_updown'");
    target.image_rate_updown = finder.castView(view, R.id.image_rate_updown, "field 'image_rate_updown'");
    view = finder.findRequiredView(source, R.id.image_head_bg, "field 'image_head_bg'");
    target.image_head_bg = finder.castView(view, R.id.image_head_bg, "field 'image_head_bg'");
    // recy_rate must be a RecyclerView; MeFragment gives it a grid layout manager and the currency
    // adapter in initData.
    view = finder.findRequiredView(source, R.id.recy_rate, "field 'recy_rate'");
    target.recy_rate = finder.castView(view, R.id.recy_rate, "field 'recy_rate'");
    view = finder.findRequiredView(source, R.id.image_zh, "field 'image_zh'");
    target.image_zh = finder.castView(view, R.id.image_zh, "field 'image_zh'");
    view = finder.findRequiredView(source, R.id.image_en, "field 'image_en'");
    target.image_en = finder.castView(view, R.id.image_en, "field 'image_en'");
    view = finder.findRequiredView(source, R.id.image_ko, "field 'image_ko'");
    target.image_ko = finder.castView(view, R.id.image_ko, "field 'image_ko'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tv_current'");
    target.tv_current = finder.castView(view, R.id.tv_current, "field 'tv_current'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tv_coin'");
    target.tv_coin = finder.castView(view, R.id.tv_coin, "field 'tv_coin'");
    view = finder.findRequiredView(source, R.id.tv_mifen, "field 'tv_mifen'");
    target.tv_mifen = finder.castView(view, R.id.tv_mifen, "field 'tv_mifen'");
    view = finder.findRequiredView(source, R.id.tv_coming_soon, "field 'tv_coming_soon'");
    target.tv_coming_soon = finder.castView(view, R.id.tv_coming_soon, "field 'tv_coming_soon'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange'");
    target.tv_exchange = finder.castView(view, R.id.tv_exchange, "field 'tv_exchange'");
    view = finder.findRequiredView(source, R.id.tv_myfriend, "field 'tv_myfriend'");
    target.tv_myfriend = finder.castView(view, R.id.tv_myfriend, "field 'tv_myfriend'");
    view = finder.findRequiredView(source, R.id.tv_wallert, "field 'tv_wallert'");
    target.tv_wallert = finder.castView(view, R.id.tv_wallert, "field 'tv_wallert'");
    view = finder.findRequiredView(source, R.id.tv_tradeling_ontime, "field 'tv_tradeling_ontime'");
    target.tv_tradeling_ontime = finder.castView(view, R.id.tv_tradeling_ontime, "field 'tv_tradeling_ontime'");
    view = finder.findRequiredView(source, R.id.tv_website, "field 'tv_website'");
    target.tv_website = finder.castView(view, R.id.tv_website, "field 'tv_website'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tv_help'");
    target.tv_help = finder.castView(view, R.id.tv_help, "field 'tv_help'");
    view = finder.findRequiredView(source, R.id.tv_lan, "field 'tv_lan'");
    target.tv_lan = finder.castView(view, R.id.tv_lan, "field 'tv_lan'");
    view = finder.findRequiredView(source, R.id.tv_rate_seletc, "field 'tv_rate_seletc'");
    target.tv_rate_seletc = finder.castView(view, R.id.tv_rate_seletc, "field 'tv_rate_seletc'");
    view = finder.findRequiredView(source, R.id.tv_add_first_option, "field 'tv_add_first_option'");
    target.tv_add_first_option = finder.castView(view, R.id.tv_add_first_option, "field 'tv_add_first_option'");
    // switch_optional is cast to the SwitchButton class declared on the field, not to a platform
    // Switch. The fragment relies on that class's own checked-change listener type.
    view = finder.findRequiredView(source, R.id.switch_optional, "field 'switch_optional'");
    target.switch_optional = finder.castView(view, R.id.switch_optional, "field 'switch_optional'");
    view = finder.findRequiredView(source, R.id.tv_update_number, "field 'tv_update_number'");
    target.tv_update_number = finder.castView(view, R.id.tv_update_number, "field 'tv_update_number'");
    view = finder.findRequiredView(source, R.id.rela_feedback, "field 'rela_feedback'");
    target.rela_feedback = finder.castView(view, R.id.rela_feedback, "field 'rela_feedback'");
    // The id rl_favorite_author and the field rlFavoriteAuthor are spelled differently. The id
    // drives the lookup and the cast, and the field name appears in the message.
    view = finder.findRequiredView(source, R.id.rl_favorite_author, "field 'rlFavoriteAuthor'");
    target.rlFavoriteAuthor = finder.castView(view, R.id.rl_favorite_author, "field 'rlFavoriteAuthor'");
  }

  /**
   * Runs when MeFragment.onDestroyView calls ButterKnife.unbind. It only drops the fragment's
   * references and leaves the views and their listeners as they are. Any field added to bind needs
   * a matching line here, or that view stays reachable from the fragment after its view is
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.layout_header = null;
    target.btn_head = null;
    target.tv_login = null;
    target.tv_login_hint = null;
    target.tv_setting = null;
    target.tv_assert = null;
    target.tv_assert_manger = null;
    // tv_rate is cleared by its field name, regardless of the tv_change_1d id it was bound from.
    target.tv_rate = null;
    target.tv_money = null;
    target.ll_coin = null;
    target.ll_mifen = null;
    target.ll_exchange = null;
    target.ll_wallet = null;
    target.banner = null;
    target.rela_navigation = null;
    target.rela_friend = null;
    target.rela_update = null;
    target.rela_help = null;
    target.rela_waring = null;
    target.drawer_layout = null;
    target.tv_count_coin = null;
    target.tv_count_exchange = null;
    target.tv_count_wallet = null;
    target.image_rate_updown = null;
    target.image_head_bg = null;
    // Clearing recy_rate drops the fragment's reference to the grid only. The rateAdapter field in
    // MeFragment keeps its own reference and is rebuilt in initData.
    target.recy_rate = null;
    target.image_zh = null;
    target.image_en = null;
    target.image_ko = null;
    target.ll_login = null;
    target.tv_current = null;
    target.tv_coin = null;
    target.tv_mifen = null;
    target.tv_coming_soon = null;
    target.tv_exchange = null;
    target.tv_myfriend = null;
    target.tv_wallert = null;
    target.tv_tradeling_ontime = null;
    target.tv_website = null;
    target.tv_search = null;
    target.tv_update = null;
    target.tv_help = null;
    target.tv_lan = null;
    target.tv_rate_seletc = null;
    target.tv_add_first_option = null;
    target.switch_optional = null;
    target.tv_update_number = null;
    target.rela_feedback = null;
    target.rlFavoriteAuthor = null;
  }
}
