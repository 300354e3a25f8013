/*
 * Fills NewsFlashFragment's tab strip, pager and content container from the inflated layout.
 * Binding fails when any of these IDs is missing or holds the wrong view type, and unbind nulls
 * the three fields again.
 */
package cc.block.one.fragment.youxun;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

public class NewsFlashFragment$$ViewBinder<T extends NewsFlashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tabLayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout,
        "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager,
        "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.rlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content,
        "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment keeps no views after they
   * are destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.rlContent = null;
  }
}
