/*
 * Fills InformationChildFragment's tab strip, pager, content container, settings icon and divider
 * with views found by ID in the inflated layout, and sends clicks on the settings icon to its
 * onViewClicked. unbind clears the same five fields again.
 */
package cc.block.one.fragment.youxun;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

public class InformationChildFragment$$ViewBinder<T extends InformationChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout,
        "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager,
        "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.rlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content,
        "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    // One lookup serves both the field and the click listener, so its error text names both of
    // them.
    View view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field is a plain View, so no castView step is needed.
    target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind(T target) {
    // Runs through ButterKnife.unbind in onDestroyView, so the fragment drops its references to
    // these views once they are destroyed.
    target.tabLayout = null;
    target.viewPager = null;
    target.rlContent = null;
    target.ivSetting = null;
    target.viewLine = null;
  }
}
