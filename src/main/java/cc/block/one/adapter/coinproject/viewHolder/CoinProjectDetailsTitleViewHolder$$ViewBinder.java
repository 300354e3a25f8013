/*
 * Resolves the recycler_view and tv_title ids in the item layout, casts the views to RecyclerView
 * and TextView, and assigns them to the holder. unbind sets both back to null so the holder no
 * longer references the views. A missing id makes findRequiredView fail with the quoted field
 * name.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsTitleViewHolder$$ViewBinder<T extends CoinProjectDetailsTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
                target.recyclerView = null;
                target.tvTitle = null;
            }
}
