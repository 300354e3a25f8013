/*
 * Attaches the tab strip and the view pager of the exchange screen to the fragment's fields in
 * bind; ButterKnife throws if either id is missing or has another type. unbind sets both fields
 * back to null.
 */
package cc.block.one.fragment.optional;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

public class OptionalExchangeAllFragment$$ViewBinder<T extends OptionalExchangeAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (XTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
