/*
 * Binds each view field of the pair activity to its layout id through the ButterKnife finder, and
 * sends clicks on six of those views to the activity's onViewClicked. bind looks up and casts one
 * view at a time, reusing a single local, and attaches a click listener right after finding any
 * view that has one. unbind sets the same 32 fields back to null, so nothing may read them after
 * unbinding.
 */
package cc.block.one.activity.market;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.view.StickHeadScrollView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound T must be the activity or a subclass, because bind and unbind write straight into
 * its package-visible fields.
 */
public class TransactionPairsActivity$$ViewBinder<T extends TransactionPairsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and onViewClicked because this view is stored and
    // also clickable.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener must be attached before view is reassigned on the next lookup, or it would land
    // on the wrong view. The debouncing base class drops rapid repeat clicks, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
    target.tvSubhead = finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
    view = finder.findRequiredView(source, R.id.iv_leftprice, "field 'ivLeftprice'");
    target.ivLeftprice = finder.castView(view, R.id.iv_leftprice, "field 'ivLeftprice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_rightprice, "field 'ivRightprice'");
    target.ivRightprice = finder.castView(view, R.id.iv_rightprice, "field 'ivRightprice'");
    view = finder.findRequiredView(source, R.id.tv_inflow_price, "field 'tvInflowPrice'");
    target.tvInflowPrice = finder.castView(view, R.id.tv_inflow_price, "field 'tvInflowPrice'");
    view = finder.findRequiredView(source, R.id.tv_highprice, "field 'tvHighprice'");
    target.tvHighprice = finder.castView(view, R.id.tv_highprice, "field 'tvHighprice'");
    view = finder.findRequiredView(source, R.id.tv_lowprice, "field 'tvLowprice'");
    target.tvLowprice = finder.castView(view, R.id.tv_lowprice, "field 'tvLowprice'");
    view = finder.findRequiredView(source, R.id.tv_buyprice, "field 'tvBuyprice'");
    target.tvBuyprice = finder.castView(view, R.id.tv_buyprice, "field 'tvBuyprice'");
    view = finder.findRequiredView(source, R.id.tv_sellprice, "field 'tvSellprice'");
    target.tvSellprice = finder.castView(view, R.id.tv_sellprice, "field 'tvSellprice'");
    // The layout id web_klineView does not match the field name x5WebView; keep them paired as
    // written if either is renamed.
    view = finder.findRequiredView(source, R.id.web_klineView, "field 'x5WebView'");
    target.x5WebView = finder.castView(view, R.id.web_klineView, "field 'x5WebView'");
    view = finder.findRequiredView(source, R.id.tv_buy_order, "field 'tvBuyOrder'");
    target.tvBuyOrder = finder.castView(view, R.id.tv_buy_order, "field 'tvBuyOrder'");
    view = finder.findRequiredView(source, R.id.tv_sell_order, "field 'tvSellOrder'");
    target.tvSellOrder = finder.castView(view, R.id.tv_sell_order, "field 'tvSellOrder'");
    // The order-count icon is a click target as well. Its handler in the activity opens the 1, 5
    // or 10 row popup anchored to this view.
    view = finder.findRequiredView(source, R.id.iv_select_order, "field 'ivSelectOrder' and method 'onViewClicked'");
    target.ivSelectOrder = finder.castView(view, R.id.iv_select_order, "field 'ivSelectOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_order, "field 'recyclerViewOrder'");
    target.recyclerViewOrder = finder.castView(view, R.id.recycler_view_order, "field 'recyclerViewOrder'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    target.stickHeadScrollview = finder.castView(view, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    view = finder.findRequiredView(source, R.id.tv_change1d_price, "field 'tvChange1dPrice'");
    target.tvChange1dPrice = finder.castView(view, R.id.tv_change1d_price, "field 'tvChange1dPrice'");
    view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d'");
    target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
    target.tvVolume = finder.castView(view, R.id.tv_volume, "field 'tvVolume'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // The next three linear layouts (add to list, add assets, share) all use the same shared
    // handler; the activity tells them apart by view id in its switch.
    view = finder.findRequiredView(source, R.id.ll_addOption, "field 'llAddOption' and method 'onViewClicked'");
    target.llAddOption = finder.castView(view, R.id.ll_addOption, "field 'llAddOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_assets, "field 'llAddAssets' and method 'onViewClicked'");
    target.llAddAssets = finder.castView(view, R.id.ll_add_assets, "field 'llAddAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addoptinonal, "field 'ivAddoptinonal'");
    target.ivAddoptinonal = finder.castView(view, R.id.iv_addoptinonal, "field 'ivAddoptinonal'");
    view = finder.findRequiredView(source, R.id.tv_addoptinonal, "field 'tvAddoptinonal'");
    target.tvAddoptinonal = finder.castView(view, R.id.tv_addoptinonal, "field 'tvAddoptinonal'");
    view = finder.findRequiredView(source, R.id.cl_all, "field 'clAll'");
    target.clAll = finder.castView(view, R.id.cl_all, "field 'clAll'");
    // tv_setting is the sixth and last clickable view; it opens the currency picker.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup. Each field the activity declares with @Bind needs a matching pair of lines here
    // and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * Clears every bound field; the click listeners are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubhead = null;
    target.ivLeftprice = null;
    target.tvPrice = null;
    target.ivRightprice = null;
    target.tvInflowPrice = null;
    target.tvHighprice = null;
    target.tvLowprice = null;
    target.tvBuyprice = null;
    target.tvSellprice = null;
    target.x5WebView = null;
    target.tvBuyOrder = null;
    target.tvSellOrder = null;
    target.ivSelectOrder = null;
    target.recyclerViewOrder = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.stickHeadScrollview = null;
    target.tvChange1dPrice = null;
    target.tvChange1d = null;
    target.tvVolume = null;
    target.tvAmount = null;
    target.rlTop = null;
    target.llAddOption = null;
    target.llAddAssets = null;
    target.llShare = null;
    target.ivAddoptinonal = null;
    target.tvAddoptinonal = null;
    target.clAll = null;
    target.tvSetting = null;
    target.smartRefreshLayout = null;
  }
}
