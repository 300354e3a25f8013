/*
 * Wires a MineFragmentContentOneViewHolder to its row layout. bind looks up each view by resource
 * id in the source, casts it to the holder field's type and stores it. For the five item images,
 * the five item labels and the login view, it also attaches a click listener that forwards to the
 * holder's onViewClicked. unbind clears the same fields. ButterKnife.bind in the holder's
 * constructor reaches bind, so every field here is set before the holder's setData can touch it.
 */
package cc.block.one.adapter.viewHolder.mine;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class MineFragmentContentOneViewHolder$$ViewBinder<T extends MineFragmentContentOneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup. Each listener calls the final target
        // rather than this variable, so reassigning it later does not change what an earlier
        // listener calls.
        View view;
        // findRequiredView throws an exception naming the description string when the id is absent
        // from the layout, so a layout missing any of these ids breaks binding instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        // castView converts the found View to the field's declared type, here ImageView, and
        // reports the same description if the view has another type.
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
        target.tvSubhead = finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        view = finder.findRequiredView(source, R.id.iv_itemOne, "field 'ivItemOne' and method 'onViewClicked'");
        target.ivItemOne = finder.castView(view, R.id.iv_itemOne, "field 'ivItemOne'");
        // The debouncing listener drops a repeat click that arrives before ButterKnife re-enables
        // clicks on the next main-thread pass, so a double tap reaches onViewClicked once. The
        // holder tells the ten item views and the login view apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_itemOne, "field 'tvItemOne' and method 'onViewClicked'");
        target.tvItemOne = finder.castView(view, R.id.tv_itemOne, "field 'tvItemOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_itemTwo, "field 'ivItemTwo' and method 'onViewClicked'");
        target.ivItemTwo = finder.castView(view, R.id.iv_itemTwo, "field 'ivItemTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_itemTwo, "field 'tvItemTwo' and method 'onViewClicked'");
        target.tvItemTwo = finder.castView(view, R.id.tv_itemTwo, "field 'tvItemTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_itemThree, "field 'ivItemThree' and method 'onViewClicked'");
        target.ivItemThree = finder.castView(view, R.id.iv_itemThree, "field 'ivItemThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_itemThree, "field 'tvItemThree' and method 'onViewClicked'");
        target.tvItemThree = finder.castView(view, R.id.tv_itemThree, "field 'tvItemThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_itemFour, "field 'ivItemFour' and method 'onViewClicked'");
        target.ivItemFour = finder.castView(view, R.id.iv_itemFour, "field 'ivItemFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_itemFour, "field 'tvItemFour' and method 'onViewClicked'");
        target.tvItemFour = finder.castView(view, R.id.tv_itemFour, "field 'tvItemFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.view_login, "field 'viewLogin' and method 'onViewClicked'");
        // viewLogin is declared as a plain View, so no cast is needed and the found view is stored
        // directly.
        target.viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rlContent is bound as a field only; no click listener is attached to it here.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view = finder.findRequiredView(source, R.id.iv_itemFive, "field 'ivItemFive' and method 'onViewClicked'");
        target.ivItemFive = finder.castView(view, R.id.iv_itemFive, "field 'ivItemFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_itemFive, "field 'tvItemFive' and method 'onViewClicked'");
        target.tvItemFive = finder.castView(view, R.id.tv_itemFive, "field 'tvItemFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears all fifteen fields that bind assigned, so the holder stops referencing the views. The
     * click listeners attached in bind stay on the views and still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.ivTitle = null;
        target.tvTitle = null;
        target.tvSubhead = null;
        target.ivItemOne = null;
        target.tvItemOne = null;
        target.ivItemTwo = null;
        target.tvItemTwo = null;
        target.ivItemThree = null;
        target.tvItemThree = null;
        target.ivItemFour = null;
        target.tvItemFour = null;
        target.viewLogin = null;
        target.rlContent = null;
        target.ivItemFive = null;
        target.tvItemFive = null;
    }
}
