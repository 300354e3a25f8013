/*
 * Wires a NewsFlashListViewHolder to its item layout. bind looks up each view by id, casts it to
 * the field's type and stores it on the target. It also gives the four clickable views listeners
 * that forward to target.onViewClicked, and unbind clears the same fields. bind has to run before
 * the holder's setData or onViewClicked touch any field, because those methods read these
 * references without null checks.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;
import cc.block.one.view.showalltextview.ShowAllTextView;

/**
 * Implements ButterKnife.ViewBinder, so ButterKnife.bind(holder, itemView) in the holder's
 * constructor ends up calling bind with itemView as source.
 */
public class NewsFlashListViewHolder$$ViewBinder<T extends NewsFlashListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to whatever view it
        // holds at that moment, so a listener must stay directly after its own lookup.
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the layout; this one is stored as a plain View, so it needs no cast.
        view = (View) finder.findRequiredView(source, R.id.view_yellow_point_top, "field 'viewYellowPointTop'");
        target.viewYellowPointTop = view;
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        // castView checks the found view against the field's type and reports the same description
        // on a mismatch, for example a layout that puts an ImageView at tv_time.
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (ShowAllTextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_link, "field 'tvLink'");
        target.tvLink = (TextView) finder.castView(view, R.id.tv_link, "field 'tvLink'");
        view = (View) finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
        target.ivLink = (ImageView) finder.castView(view, R.id.iv_link, "field 'ivLink'");
        view = (View) finder.findRequiredView(source, R.id.rl_link, "field 'rlLink' and method 'onViewClicked'");
        target.rlLink = (RelativeLayout) finder.castView(view, R.id.rl_link, "field 'rlLink'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled on the main thread, which helps keep a fast double tap from opening the web page
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, and onViewClicked tells them apart by
                // the view's id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_link, "field 'llLink'");
        target.llLink = (LinearLayout) finder.castView(view, R.id.ll_link, "field 'llLink'");
        view = (View) finder.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onViewClicked'");
        target.ivContent = (ImageView) finder.castView(view, R.id.iv_content, "field 'ivContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_original, "field 'tvOriginal' and method 'onViewClicked'");
        target.tvOriginal = (TextView) finder.castView(view, R.id.tv_original, "field 'tvOriginal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_end, "field 'rlEnd'");
        target.rlEnd = (RelativeLayout) finder.castView(view, R.id.rl_end, "field 'rlEnd'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, so the holder no longer references the views; they can be
        // used again only after another bind.
        target.viewYellowPointTop = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvLink = null;
        target.ivLink = null;
        target.rlLink = null;
        target.llLink = null;
        target.ivContent = null;
        target.tvOriginal = null;
        target.llShare = null;
        target.rlEnd = null;
    }
}
