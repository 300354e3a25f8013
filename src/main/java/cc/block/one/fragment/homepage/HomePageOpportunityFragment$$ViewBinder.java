/*
 * Finds the fragment's four views by id in the given source, casts each to the type of its field
 * and assigns it; unbind sets those fields back to null.
 */
package cc.block.one.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageOpportunityFragment$$ViewBinder<T extends HomePageOpportunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so each of
    // the four ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_bar, "field 'tvBar'");
    target.tvBar = (TextView) finder.castView(view, R.id.tv_bar, "field 'tvBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's null checks on recyclerView and smartRefreshLayout in its response callbacks
    // rely on these fields being cleared here.
    target.tvBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
