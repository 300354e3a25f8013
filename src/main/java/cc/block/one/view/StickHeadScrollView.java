package cc.block.one.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Scroll view with a head that scrolls away before the nested content below it: resetHeight
 * sizes the content to the viewport minus the sticking head (a tab bar, say), so once the part
 * above the head is scrolled off, the head sticks at the top and the content scrolls on its own.
 */
public class StickHeadScrollView extends NestedScrollView {
    private View headView;
    private View nestedContent;
    private OnScrolledListener listener;

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Waits for a layout with a real height, e.g. view 1800 px and head 120 px give the content
     * 1680 px.
     */
    public void resetHeight(final View headView, final View nestedContent) {
        this.headView = headView;
        this.nestedContent = nestedContent;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() != 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                layoutParams.height = getHeight() - headView.getHeight();
                nestedContent.requestLayout();
            }
        });
    }

    public void setListener(OnScrolledListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.scroll(t);
        }
    }

    /**
     * Takes a nested child's upward scroll until the head sticks, and its downward scroll once the
     * child is back at its own top.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (getChildCount() == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed);
            return;
        }
        int range = getChildAt(0).getHeight() - getHeight();
        boolean hide = dy > 0 && getScrollY() < range;
        boolean show = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hide || show) {
            int y = hide ? Math.min(dy, range - getScrollY()) : Math.max(dy, -getScrollY());
            scrollBy(0, y);
            consumed[1] = y;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (getChildCount() > 0 && velocityY > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight()) {
            fling((int) velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewGroup.SCROLL_AXIS_VERTICAL) != 0;
    }

    public interface OnScrolledListener {
        void scroll(int y);
    }
}
