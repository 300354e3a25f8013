/*
 * A RecyclerView for nested scrolling that keeps upward scrolls and flings to itself while it can
 * still move toward its top. Only once it reaches the top are nested-scrolling ancestors allowed
 * to take part. Motion toward the bottom is offered to ancestors first, as the base class does.
 */
package cc.block.one.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalNestedRecyclerView extends RecyclerView {
    public VerticalNestedRecyclerView(Context context) {
        super(context);
    }

    public VerticalNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalNestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Negative dy moves toward the top. While the list can still go that way, it returns false
        // without dispatching, so ancestors get no share, consumed is left untouched and the list
        // scrolls by the whole dy itself.
        if (dy<0 && canScrollVertically(-1))
            return false;
        else
            return super.dispatchNestedPreScroll(dx,dy,consumed,offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        // The typed overload follows the same rule, so touch-driven and fling-driven steps behave
        // alike.
        if (dy<0 && canScrollVertically(-1))
            return false;
        else
            return super.dispatchNestedPreScroll(dx,dy,consumed,offsetInWindow,type);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // An upward fling that the list can still absorb is kept from ancestors, so it moves the
        // list rather than an outer container.
        if (velocityY<0 && canScrollVertically(-1))
            return false;
        else
            return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // An upward fling is also not reported to ancestors after the fact while the list has room
        // above.
        if (velocityY<0 && canScrollVertically(-1))
            return false;
        else
            return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean result=super.dispatchTouchEvent(e);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result = super.onInterceptTouchEvent(e);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        boolean result = super.onTouchEvent(e);
        return result;
    }
}
