/*
 * Copies the view references that HomePageCoinViewHolder uses out of an inflated row. bind looks
 * up five ids in source, casts each view to the field's declared type and stores it on target.
 * unbind clears the same five fields.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageCoinViewHolder$$ViewBinder<T extends HomePageCoinViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // row layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d'");
        target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
        view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
        target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
        view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
        target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    }

    @Override
    public void unbind(T target) {
        // Once these are cleared, calling setData on this holder would reach null views.
        target.tvName = null;
        target.tvPrice = null;
        target.tvChange1d = null;
        target.clContent = null;
        target.ivContent = null;
    }
}
