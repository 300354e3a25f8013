/*
 * ButterKnife view binder for ConditionSelectDialog, reached when the dialog's constructor calls
 * ButterKnife.bind. bind looks up the title, the list, the cancel label and the content area by id
 * in the given source and casts each into the matching package-private field of the target. It
 * also attaches debouncing click listeners to the cancel label and the content area, and both call
 * onViewClicked. unbind clears those four fields so the target no longer holds the views.
 */
package cc.block.one.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class ConditionSelectDialog$$ViewBinder<T extends ConditionSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // The description string names both the field and the click method, and ButterKnife uses
        // it in the error it raises if the view is absent.
        view = finder.findRequiredView(source, R.id.tv_cancal, "field 'tvCancal' and method 'onViewClicked'");
        target.tvCancal = finder.castView(view, R.id.tv_cancal, "field 'tvCancal'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvCancal = null;
        target.rlContent = null;
    }
}
