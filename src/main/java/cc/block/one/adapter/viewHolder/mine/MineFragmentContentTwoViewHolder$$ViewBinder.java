/*
 * Wires a MineFragmentContentTwoViewHolder to its layout. bind finds the header image, title,
 * subtitle and content container by id and casts each to the holder field's type. It also makes
 * the container forward debounced clicks to the holder's onViewClicked, and unbind clears those
 * four fields.
 */
package cc.block.one.adapter.viewHolder.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class MineFragmentContentTwoViewHolder$$ViewBinder<T extends MineFragmentContentTwoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
        target.tvSubhead = finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        // Only the container gets a listener, so a tap inside it that no child consumes reaches
        // onViewClicked with the container as the clicked view.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivTitle = null;
        target.tvTitle = null;
        target.tvSubhead = null;
        target.rlContent = null;
    }
}
