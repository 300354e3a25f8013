/*
 * Binds the nine views of the exchange introduction layout into the fragment's fields and nulls
 * them again on unbind. The fragment fills these views on resume, so each id must exist in the
 * inflated layout. ButterKnife's findRequiredView throws when an id is missing, and the error
 * names the field.
 */
package cc.block.one.fragment.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.view.showalltextview.ShowAllTextView;

public class ExchangeBasicFragment$$ViewBinder<T extends ExchangeBasicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_abstract, "field 'tv_abstract'");
    target.tv_abstract = finder.castView(view, R.id.tv_abstract, "field 'tv_abstract'");
    view = finder.findRequiredView(source, R.id.view_abstract_line, "field 'view_abstract_line'");
    // No cast is needed here, because the field is declared as a plain View.
    target.view_abstract_line = view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_coin_count, "field 'tv_coin_count'");
    target.tv_coin_count = finder.castView(view, R.id.tv_coin_count, "field 'tv_coin_count'");
    view = finder.findRequiredView(source, R.id.tv_pair_count, "field 'tv_pair_count'");
    target.tv_pair_count = finder.castView(view, R.id.tv_pair_count, "field 'tv_pair_count'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tv_country'");
    target.tv_country = finder.castView(view, R.id.tv_country, "field 'tv_country'");
    view = finder.findRequiredView(source, R.id.ll_base, "field 'll_base'");
    target.ll_base = finder.castView(view, R.id.ll_base, "field 'll_base'");
    // The fragment later reads this view's adapter and expects a CoinBasicAdapter, which it sets
    // in initView after this binding.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Nulling these fields releases the destroyed view tree; after this, showData must not run
    // again until onCreateView has bound a new tree.
    target.tv_abstract = null;
    target.view_abstract_line = null;
    target.tv_type = null;
    target.tv_level = null;
    target.tv_coin_count = null;
    target.tv_pair_count = null;
    target.tv_country = null;
    target.ll_base = null;
    target.recyclerView = null;
  }
}
