/*
 * Connects a FavoriteProjectViewHolder to its row layout for ButterKnife. bind looks up each view
 * by id in the source, casts it into the matching holder field, and wires the follow button to the
 * holder's onViewClicked. unbind clears those fields again. The holder calls ButterKnife.bind in
 * its constructor, so the fields are set before setData runs.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class FavoriteProjectViewHolder$$ViewBinder<T extends FavoriteProjectViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing, so
        // every id listed here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
        target.tvSubhead = finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap toggles the follow state only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'");
        target.constraintLayout = finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields makes the holder drop its references to the row's views.
        target.ivTitle = null;
        target.tvTitle = null;
        target.tvSubhead = null;
        target.tvStatus = null;
        target.tvFollow = null;
        target.ivAdd = null;
        target.tvName = null;
        target.constraintLayout = null;
    }
}
