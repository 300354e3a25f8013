/*
 * Connects SearchAssociationBarViewHolder's tvTitle field to the tv_title view on bind, and sets
 * the field back to null on unbind so the holder no longer references that view.
 */
package cc.block.one.adapter.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SearchAssociationBarViewHolder$$ViewBinder<T extends SearchAssociationBarViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
