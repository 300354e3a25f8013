/*
 * Finds the recycler list, the pull-to-refresh container and the content layout in an inflated
 * view and stores them in the matching fields of the announcement fragment; unbind clears those
 * fields again.
 */
package cc.block.one.fragment.youxun;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class AnnouncementTwitterFragment$$ViewBinder<T extends cc.block.one.fragment.youxun.AnnouncementTwitterFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
  }

  /**
   * Drops the view references so the fragment no longer holds widgets from its destroyed layout.
   */
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clContent = null;
  }
}
