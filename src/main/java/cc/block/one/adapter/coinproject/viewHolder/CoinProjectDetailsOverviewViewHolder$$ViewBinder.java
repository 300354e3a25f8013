/*
 * Looks up the tv_content view in the bound source, casts it and stores it in the holder's
 * tvContent field. unbind sets that field back to null so the holder drops its view reference.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsOverviewViewHolder$$ViewBinder<T extends CoinProjectDetailsOverviewViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout has no tv_content
        // view.
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
    }
}
