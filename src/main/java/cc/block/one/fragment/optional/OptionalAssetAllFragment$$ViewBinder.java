/*
 * Generated ButterKnife binder that looks up the tab strip and the pager in the inflated layout,
 * assigns them to the fragment's fields, and clears those fields again on unbind.
 */
package cc.block.one.fragment.optional;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

public class OptionalAssetAllFragment$$ViewBinder<T extends OptionalAssetAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent from the
    // layout; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both references after the view is destroyed keeps the fragment from holding on to
    // the detached view tree.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
