/*
 * Looks up the tab strip, the page container and the root content layout in an inflated view and
 * casts each into the matching field of the calendar fragment; a missing view makes the bind fail.
 */
package cc.block.one.fragment.youxun;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CalendarAllFragment$$ViewBinder<T extends cc.block.one.fragment.youxun.CalendarAllFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * The calendar fragment's network callbacks test viewPager for null to tell that the view is
   * gone.
   */
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.rlContent = null;
  }
}
