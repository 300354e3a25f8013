/*
 * View binding for the search fragment: it finds the recycler view, refresh layout and content
 * container by id and assigns them to the fragment. Unbinding sets those fields to null again.
 */
package cc.block.one.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAllAnnouncementFragment$$ViewBinder<T extends SearchAllAnnouncementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so the inflated layout must contain all three
    // ids.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * After this call, the fragment's response handler finds recyclerView null and drops late
   * responses.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
