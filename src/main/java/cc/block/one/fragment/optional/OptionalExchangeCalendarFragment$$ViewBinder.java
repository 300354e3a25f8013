/*
 * Binds the calendar fragment's four view fields to views in a layout, and clears them again. bind
 * looks up each required id in the source through the finder and casts the view to the field's
 * type. unbind sets every field back to null, so code that later checks these fields for null sees
 * the view as gone.
 */
package cc.block.one.fragment.optional;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionalExchangeCalendarFragment$$ViewBinder<T extends cc.block.one.fragment.optional.OptionalExchangeCalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout has to contain all four ids.
    target.tvBar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bar, "field 'tvBar'"), R.id.tv_bar, "field 'tvBar'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.rlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Clearing the fields here is what lets the fragment's delayed callbacks detect a destroyed view
   * by testing for null.
   */
  @Override
  public void unbind(T target) {
    target.tvBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
