/*
 * Binds the news fragment's RecyclerView and SmartRefreshLayout by id into its fields.
 * ButterKnife's findRequiredView fails when either view is missing from the layout.
 */
package cc.block.one.fragment.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DAppNewsListFragment$$ViewBinder<T extends DAppNewsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_news, "field 'recyNews'");
    target.recyNews = (RecyclerView) finder.castView(view, R.id.recy_news, "field 'recyNews'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the destroyed view hierarchy.
    target.recyNews = null;
    target.refreshLayout = null;
  }
}
