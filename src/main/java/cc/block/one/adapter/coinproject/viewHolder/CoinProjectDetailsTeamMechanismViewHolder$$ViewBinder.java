/*
 * Binds the mechanism row's image and title views into the holder's ivTitle and tvTitle fields by
 * layout id. It nulls both fields on unbind so the holder drops its view references.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsTeamMechanismViewHolder$$ViewBinder<T extends CoinProjectDetailsTeamMechanismViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivTitle = null;
        target.tvTitle = null;
    }
}
