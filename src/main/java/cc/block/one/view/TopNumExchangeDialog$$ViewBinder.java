/*
 * Connects TopNumExchangeDialog's fields to views found in source by id and sends clicks on six of
 * them to the dialog's onViewClicked. For each clickable id, the found view is cast into its field
 * and then given a DebouncingOnClickListener. Its doClick passes the clicked view through, so
 * onViewClicked can switch on the view's id. tvTopName is only looked up and cast. unbind sets all
 * seven fields back to null, and the target must not touch them until it is bound again.
 */
package cc.block.one.view;

import android.view.View;

import cc.block.one.R;

public class TopNumExchangeDialog$$ViewBinder<T extends TopNumExchangeDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the description string when the
        // layout lacks this id, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_top20, "field 'tvTop20' and method 'onViewClicked'");
        target.tvTop20 = finder.castView(view, R.id.tv_top20, "field 'tvTop20'");
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so a quick double tap calls onViewClicked once. Its enabled flag is shared, so a
        // tap on one view also briefly blocks the others.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_top50, "field 'tvTop50' and method 'onViewClicked'");
        target.tvTop50 = finder.castView(view, R.id.tv_top50, "field 'tvTop50'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_top100, "field 'tvTop100' and method 'onViewClicked'");
        target.tvTop100 = finder.castView(view, R.id.tv_top100, "field 'tvTop100'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancal, "field 'tvCancal' and method 'onViewClicked'");
        target.tvCancal = finder.castView(view, R.id.tv_cancal, "field 'tvCancal'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        // Taps on rl_content also reach onViewClicked, which only dismisses the dialog for this
        // id.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.tvTopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName'"), R.id.tv_top_name, "field 'tvTopName'");
    }

    @Override
    public void unbind(T target) {
        target.tvTop20 = null;
        target.tvTop50 = null;
        target.tvTop100 = null;
        target.tvAll = null;
        target.tvCancal = null;
        target.rlContent = null;
        target.tvTopName = null;
    }
}
