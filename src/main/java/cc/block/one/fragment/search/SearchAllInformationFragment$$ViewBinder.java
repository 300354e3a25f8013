/*
 * Fills the three view fields of a SearchAllInformationFragment from its inflated layout, and
 * clears them again. bind looks up each id in the source view and casts the result to that field's
 * type. unbind sets the same three fields to null, and the fragment's response handler checks for
 * that null before it touches the list.
 */
package cc.block.one.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAllInformationFragment$$ViewBinder<T extends SearchAllInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.rlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Runs from the fragment's onDestroyView, so any callback that arrives later sees null views and
   * returns early.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
