/*
 * Looks up the fragment's list, pull-to-refresh layout and content container in the given source
 * by id, casts each one and stores it on the fragment; unbind sets the same three fields back to
 * null.
 */
package cc.block.one.fragment.youxun;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocialMediaFragment$$ViewBinder<T extends cc.block.one.fragment.youxun.SocialMediaFragment>  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails instead of returning null when an id is missing from the layout, and
    // the quoted string names the field in that error message.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = (ConstraintLayout) finder.castView(view, R.id.cl_content, "field 'clContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets the fragment's response callbacks spot a destroyed view by checking
    // recyclerView or smartRefreshLayout for null.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clContent = null;
  }
}
