/*
 * Generated ButterKnife binder that looks up the tv_content view in a history row and stores it as
 * tvContent, clearing that field again on unbind.
 */
package cc.block.one.adapter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SearchAllHistoryAdapter$SearchAllHistoryViewHolder$$ViewBinder<T extends SearchAllHistoryAdapter.SearchAllHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the layout lacks tv_content.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
