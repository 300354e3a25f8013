/*
 * Binds the three views named by the fragment's @Bind fields, looking each up by id in the source
 * and casting it to that field's type, and sets them back to null on unbind.
 */
package cc.block.one.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAllQuotationTickerFragment$$ViewBinder<T extends cc.block.one.fragment.search.SearchAllQuotationTickerFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted field name goes into that failure message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Nulling the fields is what lets the fragment's response listener spot a destroyed view by
   * checking recyclerView for null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
