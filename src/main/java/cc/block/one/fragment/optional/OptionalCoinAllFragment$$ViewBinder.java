/*
 * Looks up the tab strip and pager views in an OptionalCoinAllFragment layout, assigns them to its
 * fields, and clears both fields on unbind.
 */
package cc.block.one.fragment.optional;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

public class OptionalCoinAllFragment$$ViewBinder<T extends OptionalCoinAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and castView throws on a type mismatch, so a
    // layout without either view fails at bind time.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (XTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
