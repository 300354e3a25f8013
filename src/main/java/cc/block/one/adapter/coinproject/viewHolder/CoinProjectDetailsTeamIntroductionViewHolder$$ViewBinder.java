/*
 * Finds the tv_title and tv_content views in the bound source and casts them into the holder's
 * title and content fields. On unbind it sets both fields back to null. A layout missing either id
 * makes findRequiredView fail with the named field's description.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsTeamIntroductionViewHolder$$ViewBinder<T extends CoinProjectDetailsTeamIntroductionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent = null;
    }
}
