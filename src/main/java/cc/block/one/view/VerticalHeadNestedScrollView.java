/*
 * A NestedScrollView whose single child holds a collapsible head followed by nested scrolling
 * content, such as a pager. resetHeight sizes that content once, after layout, so it fills the
 * view below a fixed bar or fills the whole view. When a nested child scrolls vertically,
 * onNestedPreScroll animates the head fully closed or open with testSmoothScrollTo, and
 * onNestedPreFling starts a fling of its own. Mostly horizontal drags are left to the child. The
 * field mScroller drives the animation: testSmoothScrollTo starts it, and computeScroll applies
 * its position frame by frame.
 */
package cc.block.one.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

public class VerticalHeadNestedScrollView extends NestedScrollView {

    public VerticalHeadNestedScrollView(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public VerticalHeadNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public VerticalHeadNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }


    /**
     * Separate from NestedScrollView's own scroller. Only testSmoothScrollTo starts it, and
     * computeScroll reads it.
     */
    Scroller mScroller;
    View headView;
    View nestedContent;
    boolean isScroll;

    /**
     * Sizing waits for layout, when getHeight() is real. It runs once because the listener removes
     * itself. headView is the bar that stays in sight above the content, not the head that
     * scrolls away (the one-argument overload is for a head with no such bar). Example: view
     * 1920, headView 600, content 1320, which fills the viewport below headView once the head is
     * scrolled off.
     */
    public void resetHeight(final View headView, final View nestedContent) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VerticalHeadNestedScrollView.this.headView = headView;
                VerticalHeadNestedScrollView.this.nestedContent = nestedContent;
                // The listener removes itself before resizing, because requestLayout causes
                // another layout pass that would otherwise run it again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                nestedContent.getLayoutParams().height = getHeight() - headView.getHeight();
                nestedContent.requestLayout();
            }
        });
    }

    /**
     * For a layout with no fixed bar, the content is sized to the whole view height, so it exactly
     * fills the viewport once the head is scrolled away.
     */
    public void resetHeight(final View nestedContent) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VerticalHeadNestedScrollView.this.nestedContent = nestedContent;
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                nestedContent.getLayoutParams().height = getHeight();
                nestedContent.requestLayout();
            }
        });
    }


    /**
     * 用于viewpager带头的滑动，头展开可滚动，或者关闭可滚动viewpager
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // x and y are the distances the child has not already consumed. A mostly horizontal move
        // returns here and leaves everything to the child.
        int x = dx - consumed[0];
        int y = dy - consumed[1];
        if (Math.abs(x) > Math.abs(y)) {//一旦横向滑动，就交给内部处理
            return;
        }
        // Example: a 2520-pixel child in a 1920-pixel view gives a scroll range of 600. At scrollY
        // 200 with y 500, y is clamped to 400; since y is positive, the view animates to the
        // head's height, collapsing the head. After clamping, only the sign of y is used.
        boolean hiddenTop = dy > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight();//向上滚动
        boolean showTop = dy < 0 && getScrollY() > 0;//向下滚动
        if (hiddenTop && y > getChildAt(0).getHeight() - getHeight() - getScrollY()) {
            y = getChildAt(0).getHeight() - getHeight() - getScrollY();
        }
        if (showTop && y < -getScrollY()) {
            y = -getScrollY();
        }
        if (hiddenTop || showTop) {
            if (y > 0) {
                testSmoothScrollTo(0, ((ViewGroup) getChildAt(0)).getChildAt(0).getHeight());
            } else {
                testSmoothScrollTo(0, 0);
            }


            // Setting consumed[1] to 0 reports that nothing was taken, so the child still scrolls
            // by the full distance while the head animates.
            consumed[1] = 0;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The view itself is passed to super as the target. A true result ends the method and
        // tells the child the fling was taken.
        if (super.onNestedPreFling(VerticalHeadNestedScrollView.this, velocityX, velocityY))
            return true;
        // not consume
        if (velocityY > 0 && getScrollY() >= getChildAt(0).getHeight() - getHeight()) {
            return false;
        } else if (velocityY < 0 && getScrollY() == 0) {
            return false;
        } else {
            //执行惯性滚动，手指迅速滑动后松开
            if (Math.abs(velocityY) > 20) {
                // Above a speed of 20, the fling is started with the head's height as its velocity
                // instead of the real speed, so every fast fling launches at the same rate.
                if (velocityY > 0) {
                    fling(((ViewGroup) getChildAt(0)).getChildAt(0).getHeight());
                } else {
                    fling(((ViewGroup) getChildAt(0)).getChildAt(0).getHeight() * (-1));
                }
            }
        }
        // Returning false lets the nested child fling as well.
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // On each frame while mScroller is still running, this moves to the scroller's current
        // position and invalidates, so computeScroll runs again on the next frame. Once the
        // scroller finishes, the movement stops.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 在1000毫秒内平滑滚动到指定的纵向位置，x不使用
     *
     * @param y 目标纵向滚动位置
     */
    public void testSmoothScrollTo(int x, int y) {
        // Example: scrollY 150 and y 600 start a 450-pixel scroll lasting 1000 ms. invalidate
        // triggers the first computeScroll.
        int currentY = getScrollY();
        mScroller.startScroll(0, currentY, 0, y - currentY, 1000);
        invalidate();
    }

}
