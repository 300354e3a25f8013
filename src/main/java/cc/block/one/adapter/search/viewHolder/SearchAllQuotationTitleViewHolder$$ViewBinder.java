/*
 * Wires SearchAllQuotationTitleViewHolder's tvTitle field to the view with id tv_title on bind,
 * and sets that field back to null on unbind.
 */
package cc.block.one.adapter.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SearchAllQuotationTitleViewHolder$$ViewBinder<T extends SearchAllQuotationTitleViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // field name appears in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
