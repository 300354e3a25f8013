/*
 * Copies the views of an UpcomingNewsCoinActivity's layout into its fields and clears them again.
 * bind looks up each view id through the ButterKnife Finder, requires the view to exist, casts it
 * to the field's declared type and assigns it straight to the target's field. unbind sets the same
 * 43 fields back to null. Both methods list the fields in the same order, so a view added to or
 * removed from the activity has to change both methods, or a field is either never filled or never
 * released.
 */
package cc.block.one.activity.market;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.view.NoScrollWebView;
import cc.block.one.view.StickHeadScrollView;

/**
 * ButterKnife.bind(activity) finds this binder from the activity's class name plus the
 * $$ViewBinder suffix, and calls bind with the activity as both target and source. T extends
 * UpcomingNewsCoinActivity, so a subclass can reuse the binder. The fields are written directly,
 * which works only because they are package-private and in the same package.
 */
public class UpcomingNewsCoinActivity$$ViewBinder<T extends UpcomingNewsCoinActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line follows one pattern. findRequiredView searches the source for the id and fails
     * with an error naming the quoted field if the view is absent. castView then checks the view
     * against the field's type and fails with the same description on a mismatch. A layout change
     * that drops an id or swaps a widget class therefore fails here, during onCreate, instead of
     * leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // btn_head_back, the first binding, is also a click target; the activity registers its
        // listeners only after bind returns, in initData.
        target.btn_head_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'"), R.id.btn_head_back, "field 'btn_head_back'");
        target.tv_feedback = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'"), R.id.tv_feedback, "field 'tv_feedback'");
        // The layout must use the custom StickHeadScrollView at this id; a plain scroll view would
        // fail the cast.
        target.scroll_view = (StickHeadScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'");
        target.tablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
        target.hd_vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.hd_vp, "field 'hd_vp'"), R.id.hd_vp, "field 'hd_vp'");
        target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        target.tv_native_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_native_price, "field 'tv_native_price'"), R.id.tv_native_price, "field 'tv_native_price'");
        // Field and id names differ here: the field tv_rate is filled from the view with id
        // tv_change_1d, and the quoted description uses the field name, so error messages name
        // tv_rate.
        target.tv_rate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_1d, "field 'tv_rate'"), R.id.tv_change_1d, "field 'tv_rate'");
        target.tv_high = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'"), R.id.tv_high, "field 'tv_high'");
        // Same kind of mismatch: tv_volum reads id tv_volume, and the next line binds tv_marketcap
        // from tv_market_cap.
        target.tv_volum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volum'"), R.id.tv_volume, "field 'tv_volum'");
        target.tv_marketcap = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market_cap, "field 'tv_marketcap'"), R.id.tv_market_cap, "field 'tv_marketcap'");
        target.tv_ico_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ico_price, "field 'tv_ico_price'"), R.id.tv_ico_price, "field 'tv_ico_price'");
        target.tv_inflow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inflow, "field 'tv_inflow'"), R.id.tv_inflow, "field 'tv_inflow'");
        target.tv_low_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_low_price, "field 'tv_low_price'"), R.id.tv_low_price, "field 'tv_low_price'");
        target.tv_turn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'"), R.id.tv_turn, "field 'tv_turn'");
        target.tv_percent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'");
        target.tv_main_inflow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_main_inflow, "field 'tv_main_inflow'"), R.id.tv_main_inflow, "field 'tv_main_inflow'");
        target.tv_outflow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outflow, "field 'tv_outflow'"), R.id.tv_outflow, "field 'tv_outflow'");
        target.tv_head_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tv_head_title'"), R.id.tv_head_title, "field 'tv_head_title'");
        target.tv_head_title_other = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_head_title_other, "field 'tv_head_title_other'"), R.id.tv_head_title_other, "field 'tv_head_title_other'");
        target.image_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'image_head'"), R.id.image_head, "field 'image_head'");
        target.tv_symbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_symbol, "field 'tv_symbol'"), R.id.tv_symbol, "field 'tv_symbol'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.ll_optional = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_optional, "field 'll_optional'"), R.id.ll_optional, "field 'll_optional'");
        target.ll_share = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share, "field 'll_share'"), R.id.ll_share, "field 'll_share'");
        // ll_all is the container the share action draws into a bitmap, so it must be the
        // LinearLayout that holds what the shared picture should show.
        target.ll_all = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
        target.image_share = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_share, "field 'image_share'"), R.id.image_share, "field 'image_share'");
        target.image_optional = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_optional, "field 'image_optional'"), R.id.image_optional, "field 'image_optional'");
        target.tv_setting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting'"), R.id.tv_setting, "field 'tv_setting'");
        target.rela_more = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_more, "field 'rela_more'"), R.id.rela_more, "field 'rela_more'");
        // The field webView is bound from id webview and must be the custom NoScrollWebView; the
        // activity applies its settings and JavaScript bridge to this instance.
        target.webView = (NoScrollWebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
        target.rela_no_internet = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_no_internet, "field 'rela_no_internet'"), R.id.rela_no_internet, "field 'rela_no_internet'");
        target.tv_head_title_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_head_title_price, "field 'tv_head_title_price'"), R.id.tv_head_title_price, "field 'tv_head_title_price'");
        target.image_high = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_high, "field 'image_high'"), R.id.image_high, "field 'image_high'");
        // imgae_volum is spelled the same way in the field, the id and the description, so the
        // three must be renamed together.
        target.imgae_volum = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgae_volum, "field 'imgae_volum'"), R.id.imgae_volum, "field 'imgae_volum'");
        target.image_marketcap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_marketcap, "field 'image_marketcap'"), R.id.image_marketcap, "field 'image_marketcap'");
        target.image_ico = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_ico, "field 'image_ico'"), R.id.image_ico, "field 'image_ico'");
        target.image_outflow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_outflow, "field 'image_outflow'"), R.id.image_outflow, "field 'image_outflow'");
        target.image_inflow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_inflow, "field 'image_inflow'"), R.id.image_inflow, "field 'image_inflow'");
        target.image_low = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_low, "field 'image_low'"), R.id.image_low, "field 'image_low'");
        target.image_netflow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_netflow, "field 'image_netflow'"), R.id.image_netflow, "field 'image_netflow'");
        // tv_addoptinonal is the watchlist label the activity swaps between the add and remove
        // texts; its spelling is shared by field, id and description.
        target.tv_addoptinonal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addoptinonal, "field 'tv_addoptinonal'"), R.id.tv_addoptinonal, "field 'tv_addoptinonal'");
    }

    /**
     * Nulling every field drops the activity's references to the view tree. After this the
     * activity's fields read null; onDestroy, for example, checks webView for null before using
     * it.
     */
    @Override
    public void unbind(T target) {
        target.btn_head_back = null;
        target.tv_feedback = null;
        target.scroll_view = null;
        target.tablayout = null;
        target.hd_vp = null;
        target.tv_price = null;
        target.tv_native_price = null;
        target.tv_rate = null;
        target.tv_high = null;
        target.tv_volum = null;
        target.tv_marketcap = null;
        target.tv_ico_price = null;
        target.tv_inflow = null;
        target.tv_low_price = null;
        target.tv_turn = null;
        target.tv_percent = null;
        target.tv_main_inflow = null;
        target.tv_outflow = null;
        target.tv_head_title = null;
        target.tv_head_title_other = null;
        target.image_head = null;
        target.tv_symbol = null;
        target.tv_name = null;
        target.tv_time = null;
        target.ll_optional = null;
        target.ll_share = null;
        target.ll_all = null;
        target.image_share = null;
        target.image_optional = null;
        target.tv_setting = null;
        target.rela_more = null;
        target.webView = null;
        target.rela_no_internet = null;
        target.tv_head_title_price = null;
        target.image_high = null;
        target.imgae_volum = null;
        target.image_marketcap = null;
        target.image_ico = null;
        target.image_outflow = null;
        target.image_inflow = null;
        target.image_low = null;
        target.image_netflow = null;
        target.tv_addoptinonal = null;
    }
}
