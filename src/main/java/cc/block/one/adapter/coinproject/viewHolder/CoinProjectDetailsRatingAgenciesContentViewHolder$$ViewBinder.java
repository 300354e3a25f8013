/*
 * Binds the four views of a rating-agency row into the holder's fields: logo image, title, rating
 * and report link. It also attaches a debounced click listener to the report view that forwards to
 * the holder's onViewClicked. unbind nulls all four fields.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectDetailsRatingAgenciesContentViewHolder$$ViewBinder<T extends CoinProjectDetailsRatingAgenciesContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
        target.tvRating = finder.castView(view, R.id.tv_rating, "field 'tvRating'");
        // The view found here is used both for the field cast and for the click listener below, so
        // both refer to the same tv_rating_report view.
        view = finder.findRequiredView(source, R.id.tv_rating_report, "field 'tvRatingReport' and method 'onViewClicked'");
        target.tvRatingReport = finder.castView(view, R.id.tv_rating_report, "field 'tvRatingReport'");
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind filled, so the holder keeps no reference to the
        // row's views.
        target.ivTitle = null;
        target.tvTitle = null;
        target.tvRating = null;
        target.tvRatingReport = null;
    }
}
