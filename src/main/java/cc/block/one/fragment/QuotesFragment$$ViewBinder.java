/*
 * Looks up each required view of the quotes fragment's layout by resource id and stores it in the
 * matching field of the target, casting to the field's declared type. It also clears every one of
 * those fields again on unbind. ButterKnife calls bind when the fragment binds its inflated view
 * and unbind when it releases it. After unbind the fields are null, and the fragment's
 * asynchronous callbacks test for that before touching views.
 */
package cc.block.one.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class QuotesFragment$$ViewBinder<T extends QuotesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source
    // view, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.hd_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.hd_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_coin, "field 'll_coin'");
    target.ll_coin = finder.castView(view, R.id.ll_coin, "field 'll_coin'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'll_exchange'");
    target.ll_exchange = finder.castView(view, R.id.ll_exchange, "field 'll_exchange'");
    view = finder.findRequiredView(source, R.id.tv_rateup, "field 'tv_rateup'");
    target.tv_rateup = finder.castView(view, R.id.tv_rateup, "field 'tv_rateup'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange'");
    target.tv_exchange = finder.castView(view, R.id.tv_exchange, "field 'tv_exchange'");
    view = finder.findRequiredView(source, R.id.image_search, "field 'image_search'");
    target.image_search = finder.castView(view, R.id.image_search, "field 'image_search'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.view_coin, "field 'viewCoin'");
    // viewCoin, viewExchange, viewContract and viewLine are declared as plain View, so they are
    // assigned directly without castView.
    target.viewCoin = view;
    view = finder.findRequiredView(source, R.id.view_exchange, "field 'viewExchange'");
    target.viewExchange = view;
    view = finder.findRequiredView(source, R.id.view_contract, "field 'viewContract'");
    target.viewContract = view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract'");
    target.tvContract = finder.castView(view, R.id.tv_contract, "field 'tvContract'");
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
    target.llContract = finder.castView(view, R.id.ll_contract, "field 'llContract'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.rv_tab, "field 'rvTab'");
    target.rvTab = finder.castView(view, R.id.rv_tab, "field 'rvTab'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same sixteen fields that bind sets, in the same order, so the fragment drops its
    // references to the released view tree.
    target.mViewPager = null;
    target.ll_coin = null;
    target.ll_exchange = null;
    target.tv_rateup = null;
    target.tv_exchange = null;
    target.image_search = null;
    target.ll_all = null;
    target.viewCoin = null;
    target.viewExchange = null;
    target.viewContract = null;
    target.ivSetting = null;
    target.tvContract = null;
    target.llContract = null;
    target.viewLine = null;
    target.tvSetting = null;
    target.rvTab = null;
  }
}
