/*
 * A vertical nested-scrolling parent that lets its ancestors take a scroll first. It then scrolls
 * itself for positive dy until the first child of its content container is fully scrolled out.
 * Negative dy and any remainder go to the child. A fling its ancestors do not take is run by this
 * view as well.
 */
package cc.block.one.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class WholeNestedScrollView extends NestedScrollView {
    boolean isScroll;

    public WholeNestedScrollView(Context context) {
        super(context);
    }

    public WholeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WholeNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(this, dx, dy, consumed);
        int consumedPercentage = consumed[0];

        int scrollPercentage = dy - consumed[1];

        // Requires a ViewGroup child whose first child sets the limit. Example: that view is 400
        // high, scrollY is 350 and 100 is left over, so this view scrolls 50, reports 50 more and
        // the child gets the other 50.
        final boolean scrollUp = scrollPercentage > 0 && getScrollY() < ((ViewGroup) this.getChildAt(0)).getChildAt(0).getHeight();

        if (scrollUp) {
            scrollPercentage = Math.min(scrollPercentage, ((ViewGroup) this.getChildAt(0)).getChildAt(0).getHeight() - getScrollY());
            scrollBy(0, scrollPercentage);

            consumed[1] += scrollPercentage;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // If ancestors take the fling, this view stops there. Otherwise it flings itself and
        // returns false, so the child may fling too.
        if (super.onNestedPreFling(this, velocityX, velocityY)) {    // dispatch itself
            return true;
        }
        fling((int) velocityY);
        return false;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
