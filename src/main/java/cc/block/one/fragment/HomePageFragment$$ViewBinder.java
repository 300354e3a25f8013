/*
 * Attaches HomePageFragment's layout views to its fields and wires two click handlers. bind looks
 * up each id in source with findRequiredView and casts it with castView, where the target field
 * has a specific type. The quoted descriptions identify the field in any failure that ButterKnife
 * reports. The search background and the audio card also get listeners that forward clicks to the
 * fragment's onViewClicked. unbind clears the same sixteen fields, and the fragment's delayed
 * retries use that to detect that its views are gone.
 */
package cc.block.one.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;
import cc.block.one.view.VerticalNestedScrollView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_searchbackground, "field 'viewSearchbackground' and method 'onViewClicked'");
    target.viewSearchbackground = view;
    // This is ButterKnife's debouncing wrapper, so rapid repeat taps on the search background
    // reach onViewClicked as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_hint, "field 'ivSearchHint'");
    target.ivSearchHint = finder.<TextView>castView(view, R.id.iv_search_hint, "field 'ivSearchHint'");
    view = finder.findRequiredView(source, R.id.iv_fm, "field 'ivFm'");
    target.ivFm = finder.<ImageView>castView(view, R.id.iv_fm, "field 'ivFm'");
    view = finder.findRequiredView(source, R.id.tv_fm_title, "field 'tvFmTitle'");
    target.tvFmTitle = finder.<TextView>castView(view, R.id.tv_fm_title, "field 'tvFmTitle'");
    view = finder.findRequiredView(source, R.id.tv_fm_name, "field 'tvFmName'");
    target.tvFmName = finder.<TextView>castView(view, R.id.tv_fm_name, "field 'tvFmName'");
    // The audio card needs both the CardView field and a click listener, so the same view is cast
    // and then given its listener.
    view = finder.findRequiredView(source, R.id.cv_fm, "field 'cvFm' and method 'onViewClicked'");
    target.cvFm = finder.<CardView>castView(view, R.id.cv_fm, "field 'cvFm'");
    // Like the search listener, this forwards to the single onViewClicked, which tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_coin, "field 'rvCoin'");
    target.rvCoin = finder.<RecyclerView>castView(view, R.id.rv_coin, "field 'rvCoin'");
    view = finder.findRequiredView(source, R.id.xTabLayout_charts, "field 'xTabLayoutCharts'");
    target.xTabLayoutCharts = finder.<XTabLayout>castView(view, R.id.xTabLayout_charts, "field 'xTabLayoutCharts'");
    view = finder.findRequiredView(source, R.id.vp_charts, "field 'vpCharts'");
    target.vpCharts = finder.<ViewPager>castView(view, R.id.vp_charts, "field 'vpCharts'");
    view = finder.findRequiredView(source, R.id.view_charts_divide, "field 'viewChartsDivide'");
    target.viewChartsDivide = view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.srl_opportunity, "field 'srlOpportunity'");
    target.srlOpportunity = finder.<SmartRefreshLayout>castView(view, R.id.srl_opportunity, "field 'srlOpportunity'");
    view = finder.findRequiredView(source, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    target.stickHeadScrollview = finder.<VerticalNestedScrollView>castView(view, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    view = finder.findRequiredView(source, R.id.cl_charts, "field 'clCharts'");
    target.clCharts = finder.<ConstraintLayout>castView(view, R.id.cl_charts, "field 'clCharts'");
    view = finder.findRequiredView(source, R.id.vp_Chance, "field 'vpChance'");
    target.vpChance = finder.<ViewPager>castView(view, R.id.vp_Chance, "field 'vpChance'");
    view = finder.findRequiredView(source, R.id.fl_column, "field 'flColumn'");
    target.flColumn = finder.<FrameLayout>castView(view, R.id.fl_column, "field 'flColumn'");
  }

  /**
   * Sets every field assigned in bind back to null. HomePageFragment calls this through
   * ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.viewSearchbackground = null;
    target.ivSearchHint = null;
    target.ivFm = null;
    target.tvFmTitle = null;
    target.tvFmName = null;
    target.cvFm = null;
    target.rvCoin = null;
    target.xTabLayoutCharts = null;
    target.vpCharts = null;
    target.viewChartsDivide = null;
    target.viewTop = null;
    target.srlOpportunity = null;
    target.stickHeadScrollview = null;
    target.clCharts = null;
    target.vpChance = null;
    target.flColumn = null;
  }
}
