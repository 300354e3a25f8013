/*
 * Copies each view that the activity's layout declares into the matching field of a
 * NewsCoinActivity, and later clears those fields. bind looks up every id through the Finder,
 * which fails with an error naming the field if the id is missing, and casts the view to the
 * field's declared type. unbind sets the same thirty-one fields back to null so the target stops
 * holding the views. bind only works after the activity has set its content view, because the
 * Finder searches views already attached to source.
 */
package cc.block.one.activity.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.view.StickHeadScrollView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed on T so a subclass of NewsCoinActivity can be bound too. ButterKnife.bind(this) in the
 * activity's onCreate reaches this binder and passes the activity as both target and source.
 */
public class NewsCoinActivity$$ViewBinder<T extends NewsCoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. It only holds the raw view between findRequiredView and the cast
    // into the field.
    View view;
    // The third argument names the field for the error message if R.id.btn_head_back is absent
    // from the layout. A missing id therefore fails here, at bind time, instead of showing up
    // later as a null field.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btnHeadBack'");
    target.btnHeadBack = finder.castView(view, R.id.btn_head_back, "field 'btnHeadBack'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    // The line field is declared as plain View, so the found view is assigned as it is, with no
    // cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    // castView reports 'field webview' in its error if the layout holds some other view class
    // under this id, instead of failing later with a bare ClassCastException.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.hd_vp, "field 'hdVp'");
    target.hdVp = finder.castView(view, R.id.hd_vp, "field 'hdVp'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.image_optional, "field 'imageOptional'");
    target.imageOptional = finder.castView(view, R.id.image_optional, "field 'imageOptional'");
    view = finder.findRequiredView(source, R.id.tv_addoptinonal, "field 'tvAddoptinonal'");
    target.tvAddoptinonal = finder.castView(view, R.id.tv_addoptinonal, "field 'tvAddoptinonal'");
    view = finder.findRequiredView(source, R.id.ll_optional, "field 'llOptional'");
    target.llOptional = finder.castView(view, R.id.ll_optional, "field 'llOptional'");
    view = finder.findRequiredView(source, R.id.image_waring, "field 'imageWaring'");
    target.imageWaring = finder.castView(view, R.id.image_waring, "field 'imageWaring'");
    view = finder.findRequiredView(source, R.id.ll_waring, "field 'llWaring'");
    target.llWaring = finder.castView(view, R.id.ll_waring, "field 'llWaring'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_rate_price, "field 'tvRatePrice'");
    target.tvRatePrice = finder.castView(view, R.id.tv_rate_price, "field 'tvRatePrice'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tvHigh'");
    target.tvHigh = finder.castView(view, R.id.tv_high, "field 'tvHigh'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = finder.castView(view, R.id.tv_low, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_market_cap, "field 'tvMarketCap'");
    target.tvMarketCap = finder.castView(view, R.id.tv_market_cap, "field 'tvMarketCap'");
    view = finder.findRequiredView(source, R.id.tv_volume_coin, "field 'tvVolumeCoin'");
    target.tvVolumeCoin = finder.castView(view, R.id.tv_volume_coin, "field 'tvVolumeCoin'");
    view = finder.findRequiredView(source, R.id.tv_volume_ex, "field 'tvVolumeEx'");
    target.tvVolumeEx = finder.castView(view, R.id.tv_volume_ex, "field 'tvVolumeEx'");
    view = finder.findRequiredView(source, R.id.iv_leftprice, "field 'ivLeftprice'");
    target.ivLeftprice = finder.castView(view, R.id.iv_leftprice, "field 'ivLeftprice'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.ll_add_assets, "field 'llAddAssets'");
    target.llAddAssets = finder.castView(view, R.id.ll_add_assets, "field 'llAddAssets'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * Called when the binding is released. It only drops the target's references; the views
   * themselves and any listeners set on them are left untouched.
   */
  @Override
  public void unbind(T target) {
    // Nulls the same fields that bind filled, in the same order. A field added to bind needs a
    // matching line here, or the target keeps a reference to that view after unbinding.
    target.btnHeadBack = null;
    target.tvHeadTitle = null;
    target.tvFeedback = null;
    target.tvSetting = null;
    target.layoutHeader = null;
    target.line = null;
    target.webview = null;
    target.tablayout = null;
    target.llAll = null;
    target.hdVp = null;
    target.scrollView = null;
    target.imageOptional = null;
    target.tvAddoptinonal = null;
    target.llOptional = null;
    target.imageWaring = null;
    target.llWaring = null;
    target.imageShare = null;
    target.llShare = null;
    target.tvPrice = null;
    target.tvRatePrice = null;
    target.tvRate = null;
    target.tvHigh = null;
    target.tvLow = null;
    target.tvChange = null;
    target.tvMarketCap = null;
    target.tvVolumeCoin = null;
    target.tvVolumeEx = null;
    target.ivLeftprice = null;
    target.llTop = null;
    target.llAddAssets = null;
    target.smartRefreshLayout = null;
  }
}
