/*
 * Finds each widget of the nine-image post row by resource id in the row's inflated view, casts it
 * to the field's type and stores it on the holder. Tappable widgets also get a debounced click
 * listener, and all of them feed the holder's single onViewClicked, which tells them apart by view
 * id. unbind nulls the same fields again. bind must run before the holder reads any field; the
 * holder's constructor does this through ButterKnife.bind, and after unbind every field reads as
 * null.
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
 * Generic over T so one binder serves the holder and any subclass of it; it assigns the holder's
 * fields directly, which works because they have no access modifier and this class sits in the
 * same package.
 */
public class OptionalTwitterNineImgViewHolder$$ViewBinder<T extends OptionalTwitterNineImgViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from the holder's constructor through ButterKnife.bind, with source being the row's
     * root view. Each required lookup throws if its id is absent from the inflated layout, and the
     * quoted description only feeds that error message, so a layout missing one of these ids fails
     * when the holder is built rather than on first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch reference reused by every block, so each listener must be attached before the
        // next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type, so changing a widget's
        // class in the layout without changing the field fails here.
        target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, which keeps a double tap from starting two activities or two translation
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can call back into the holder; every
                // tappable view calls the same onViewClicked, which switches on the view id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The content text, the divider and the translation text and hint get no listener, so taps
        // on them never reach onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TwitterTextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // No cast step is needed here because the field is a plain View.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = (View) finder.findRequiredView(source, R.id.tv_translate_content, "field 'tvTranslateContent'");
        target.tvTranslateContent = (TextView) finder.castView(view, R.id.tv_translate_content, "field 'tvTranslateContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_translate_hint, "field 'tvTranslateHint'");
        target.tvTranslateHint = (TextView) finder.castView(view, R.id.tv_translate_hint, "field 'tvTranslateHint'");
        view = (View) finder.findRequiredView(source, R.id.iv_translate, "field 'ivTranslate' and method 'onViewClicked'");
        target.ivTranslate = (ImageView) finder.castView(view, R.id.iv_translate, "field 'ivTranslate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onViewClicked'");
        target.tvTranslate = (TextView) finder.castView(view, R.id.tv_translate, "field 'tvTranslate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Group gets no listener; the holder uses it to show or hide the whole translation
        // block with one visibility call.
        view = (View) finder.findRequiredView(source, R.id.group_translate, "field 'groupTranslate'");
        target.groupTranslate = (Group) finder.castView(view, R.id.group_translate, "field 'groupTranslate'");
        // The nine thumbnails are bound in the order the holder later adds them to its list, and
        // each passes its own id so the holder can map a tap to an image index from 0 to 8.
        view = (View) finder.findRequiredView(source, R.id.iv_content_one, "field 'ivContentOne' and method 'onViewClicked'");
        target.ivContentOne = (ImageView) finder.castView(view, R.id.iv_content_one, "field 'ivContentOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_two, "field 'ivContentTwo' and method 'onViewClicked'");
        target.ivContentTwo = (ImageView) finder.castView(view, R.id.iv_content_two, "field 'ivContentTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_three, "field 'ivContentThree' and method 'onViewClicked'");
        target.ivContentThree = (ImageView) finder.castView(view, R.id.iv_content_three, "field 'ivContentThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_four, "field 'ivContentFour' and method 'onViewClicked'");
        target.ivContentFour = (ImageView) finder.castView(view, R.id.iv_content_four, "field 'ivContentFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_five, "field 'ivContentFive' and method 'onViewClicked'");
        target.ivContentFive = (ImageView) finder.castView(view, R.id.iv_content_five, "field 'ivContentFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_six, "field 'ivContentSix' and method 'onViewClicked'");
        target.ivContentSix = (ImageView) finder.castView(view, R.id.iv_content_six, "field 'ivContentSix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_seven, "field 'ivContentSeven' and method 'onViewClicked'");
        target.ivContentSeven = (ImageView) finder.castView(view, R.id.iv_content_seven, "field 'ivContentSeven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_eight, "field 'ivContentEight' and method 'onViewClicked'");
        target.ivContentEight = (ImageView) finder.castView(view, R.id.iv_content_eight, "field 'ivContentEight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_content_nine, "field 'ivContentNine' and method 'onViewClicked'");
        target.ivContentNine = (ImageView) finder.castView(view, R.id.iv_content_nine, "field 'ivContentNine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The subheading is tappable and is handled together with the avatar, name and time in
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead' and method 'onViewClicked'");
        target.tvSubhead = (TextView) finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the fields bind set, so the holder stops referencing the row's views; the
     * click listeners set on the views themselves are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.viewLine = null;
        target.tvTranslateContent = null;
        target.tvTranslateHint = null;
        target.ivTranslate = null;
        target.tvTranslate = null;
        target.ivShare = null;
        target.tvShare = null;
        target.groupTranslate = null;
        target.ivContentOne = null;
        target.ivContentTwo = null;
        target.ivContentThree = null;
        target.ivContentFour = null;
        target.ivContentFive = null;
        target.ivContentSix = null;
        target.ivContentSeven = null;
        target.ivContentEight = null;
        target.ivContentNine = null;
        target.tvSubhead = null;
    }
}
