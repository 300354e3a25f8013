/*
 * Wraps a focusable PopupWindow built from a layout resource and gives subclasses two hooks to
 * fill it. The constructor inflates the layout, creates the window, then calls initView, initEvent
 * and initWindow in that order. showBashOfAnchor asks a LayoutGravity for offsets relative to the
 * anchor, dims the activity window to bgAlpha and shows the popup. The dismiss listener restores
 * full opacity. Dimming works only when the context is an Activity.
 */
package cc.block.one.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout. Subclasses fill the content view in initView and initEvent, and
 * showBashOfAnchor places the popup beside an anchor by a LayoutGravity. With a background alpha
 * below 1 the screen behind is dimmed while the popup shows.
 */
public abstract class CommonPopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;
    /**
     * 1 means no dimming; the five-argument constructor sets it only after the popup has been
     * built.
     */
    private float bgAlpha = 1f;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        context = c;
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        // The window exists before initView, so subclasses may use getPopupWindow() there.
        mInstance = new PopupWindow(contentView, w, h, true);
        // These run from the superclass constructor, before any field initialisers in the
        // subclass, so initView and initEvent must not rely on subclass fields being set.
        initView();
        initEvent();
        initWindow();
    }

    public CommonPopupWindow(Context c, int layoutRes, int w, int h, float bgAlpha) {
        this(c, layoutRes, w, h);
        this.bgAlpha = bgAlpha;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * A transparent background together with outside-touchable lets a touch outside the popup
     * dismiss it.
     */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from showBashOfAnchor, however the popup was closed.
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Shows the popup beside anchor as layoutGravity says, moved further by xmerge and ymerge.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge) {
        // Computed before showing, because getOffset may need to measure the content view.
        int[] offset = layoutGravity.getOffset(anchor, mInstance);
        // Dims the whole activity window behind the popup, for example to 0.5 with a bgAlpha of
        // 0.5.
        setWindowAlpha(bgAlpha);
        mInstance.showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge);
    }

    private void setWindowAlpha(float alpha) {
        // With an Application or other non-Activity context there is no window to dim, so this
        // does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Placement flags: one horizontal and one vertical choice, e.g. 129 = TO_BOTTOM | ALIGN_LEFT
     * puts the popup below the anchor with their left edges lined up.
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x1;
        public static final int ALIGN_ABOVE = 0x2;
        public static final int ALIGN_RIGHT = 0x4;
        public static final int ALIGN_BOTTOM = 0x8;
        public static final int TO_LEFT = 0x10;
        public static final int TO_ABOVE = 0x20;
        public static final int TO_RIGHT = 0x40;
        public static final int TO_BOTTOM = 0x80;
        public static final int CENTER_HORI = 0x100;
        public static final int CENTER_VERT = 0x200;
        /**
         * Masks split the flags into two groups, so each axis is read and replaced on its own.
         */
        private static final int HORI_MASK = ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI;
        private static final int VERT_MASK = ALIGN_ABOVE | ALIGN_BOTTOM | TO_ABOVE | TO_BOTTOM | CENTER_VERT;

        private int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        public void setHoriGravity(int gravity) {
            // Clears the old horizontal choice first: 0x81 (TO_BOTTOM|ALIGN_LEFT) with TO_RIGHT
            // becomes 0xC0.
            layoutGravity &= ~HORI_MASK;
            // Vertical bits in the argument are dropped by the mask.
            layoutGravity |= (gravity & HORI_MASK);
        }

        public void setVertGravity(int gravity) {
            layoutGravity &= ~VERT_MASK;
            layoutGravity |= (gravity & VERT_MASK);
        }

        /**
         * Offsets for showAsDropDown, which starts with the popup's top left at the anchor's
         * bottom left.
         */
        public int[] getOffset(View anchor, PopupWindow window) {
            int anchorWidth = anchor.getWidth();
            int anchorHeight = anchor.getHeight();
            int winWidth = window.getWidth();
            int winHeight = window.getHeight();
            View view = window.getContentView();
            // A width or height of MATCH_PARENT or WRAP_CONTENT is negative, so the content is
            // measured to get real sizes.
            if (winWidth <= 0 || winHeight <= 0) {
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (winWidth <= 0) {
                    winWidth = view.getMeasuredWidth();
                }
                if (winHeight <= 0) {
                    winHeight = view.getMeasuredHeight();
                }
            }
            int xoff = 0;
            int yoff = 0;
            // Matches one flag only: two horizontal flags set together, such as
            // ALIGN_LEFT|ALIGN_RIGHT, match no case and leave xoff at 0.
            switch (layoutGravity & HORI_MASK) {
                case ALIGN_LEFT:
                    xoff = 0;
                    break;
                case ALIGN_RIGHT:
                    // Right edges meet: for a 200-wide anchor and a 300-wide popup, -100.
                    xoff = anchorWidth - winWidth;
                    break;
                case TO_LEFT:
                    xoff = -winWidth;
                    break;
                case TO_RIGHT:
                    xoff = anchorWidth;
                    break;
                case CENTER_HORI:
                    // Centres line up: (200 - 300) / 2 = -50.
                    xoff = (anchorWidth - winWidth) / 2;
                    break;
                default:
                    break;
            }
            switch (layoutGravity & VERT_MASK) {
                case ALIGN_ABOVE:
                    // Popup top moves up to the anchor's top.
                    yoff = -anchorHeight;
                    break;
                case ALIGN_BOTTOM:
                    // Popup bottom meets the anchor's bottom.
                    yoff = -winHeight;
                    break;
                case TO_ABOVE:
                    // Popup sits wholly above: for a 100-high anchor and a 400-high popup, -500.
                    yoff = -anchorHeight - winHeight;
                    break;
                case TO_BOTTOM:
                    yoff = 0;
                    break;
                case CENTER_VERT:
                    // Centres line up: (-400 - 100) / 2 = -250 puts the popup's centre 50 above
                    // the anchor's bottom, which is the anchor's centre.
                    yoff = (-winHeight - anchorHeight) / 2;
                    break;
                default:
                    break;
            }
            return new int[]{xoff, yoff};
        }
    }
}
