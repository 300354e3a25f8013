/*
 * Binds a view holder's widgets to its fields and routes their clicks back to it. bind looks up
 * each required view by id in the source, casts it to the field's declared type and stores it on
 * the target. For nine of the views it also attaches a debouncing click listener that forwards to
 * the target's onViewClicked. unbind clears all fourteen view fields, so bind must run before the
 * holder reads them, and after unbind they are null.
 */
package cc.block.one.adapter.optional.viewholder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;
import cc.block.one.view.showalltextview.TwitterTextView;

/**
 * The type parameter lets any subclass of the holder reuse this binding without further casts.
 */
public class OptionalTwitterOneImgViewHolder$$ViewBinder<T extends OptionalTwitterOneImgViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable widget so the listener is attached to the same found view that
        // is cast into the field.
        View view;
        // findRequiredView fails with an error if the id is absent from the layout; the
        // description string is only used to name the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap triggers only one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is captured as final, so every listener calls back into the holder that
                // was bound, and onViewClicked tells the sources apart by view id.
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in a single expression because no
        // listener needs the uncast reference.
        target.tvContent = (TwitterTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        // Stored as a plain View, so no cast step is needed here.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvTranslateContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_translate_content, "field 'tvTranslateContent'"), R.id.tv_translate_content, "field 'tvTranslateContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onViewClicked'");
        target.ivContent = (ImageView) finder.castView(view, R.id.iv_content, "field 'ivContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTranslateHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_translate_hint, "field 'tvTranslateHint'"), R.id.tv_translate_hint, "field 'tvTranslateHint'");
        view = (View) finder.findRequiredView(source, R.id.iv_translate, "field 'ivTranslate' and method 'onViewClicked'");
        target.ivTranslate = (ImageView) finder.castView(view, R.id.iv_translate, "field 'ivTranslate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onViewClicked'");
        target.tvTranslate = (TextView) finder.castView(view, R.id.tv_translate, "field 'tvTranslate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A constraint-layout Group applies its visibility to all the views it references, which
        // lets the holder show or hide the translation block with one call.
        target.groupTranslate = (Group) finder.castView((View) finder.findRequiredView(source, R.id.group_translate, "field 'groupTranslate'"), R.id.group_translate, "field 'groupTranslate'");
        view = (View) finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead' and method 'onViewClicked'");
        target.tvSubhead = (TextView) finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.viewLine = null;
        target.tvTranslateContent = null;
        target.ivContent = null;
        target.tvTranslateHint = null;
        target.ivTranslate = null;
        target.tvTranslate = null;
        target.ivShare = null;
        target.tvShare = null;
        target.groupTranslate = null;
        target.tvSubhead = null;
    }
}
