/*
 * Finds recycler_view in the bound source, casts it into the holder's recyclerView field and
 * clears that field on unbind. A layout without that id makes findRequiredView fail with the field
 * description.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsRatingAgenciesViewHolder$$ViewBinder<T extends CoinProjectDetailsRatingAgenciesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
