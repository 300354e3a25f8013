package cc.block.one.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scroll view whose first child holds a head above nested scrolling content: an upward drag in
 * the content first scrolls the head away, a downward drag brings it back once the content is at
 * its top.
 */
public class HeadNestedScrollView extends NestedScrollView {

    public HeadNestedScrollView(Context context) {
        super(context);
    }

    public HeadNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (getChildCount() == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed);
            return;
        }
        int range = getChildAt(0).getHeight() - getHeight();
        boolean hideHead = dy > 0 && getScrollY() < range;
        boolean showHead = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHead || showHead) {
            int y = hideHead ? Math.min(dy, range - getScrollY()) : Math.max(dy, -getScrollY());
            scrollBy(0, y);
            consumed[1] = y;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewGroup.SCROLL_AXIS_VERTICAL) != 0;
    }
}
