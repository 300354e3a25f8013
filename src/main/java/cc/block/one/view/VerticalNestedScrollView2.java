/*
 * A vertical nested-scrolling parent that also implements the typed NestedScrollingParent2
 * callbacks, so both touch and fling-driven steps from a child pass through the same take-first
 * logic. It scrolls itself ahead of the child, down to its content's end and up to its top.
 * Distance beyond its own range is offered to its ancestors through dispatchNestedPreScroll. It
 * accepts every nested scroll and ignores leftovers after the child scrolls. Layout sizing, the
 * scroll listener and the Scroller-driven smooth scroll work as in VerticalNestedScrollView.
 */
package cc.block.one.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

import cc.block.one.blockcc_interface.BlockccOnScrollListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerticalNestedScrollView2 extends NestedScrollView implements NestedScrollingParent2 {
    View headView;
    View nestedContent;
    BlockccOnScrollListener onScrollListener;

    public VerticalNestedScrollView2(Context context) {
        super(context);
        this.mScroller = new Scroller(context);

    }

    public VerticalNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScroller = new Scroller(context);
    }

    public VerticalNestedScrollView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mScroller = new Scroller(context);
    }

    /**
     * Registers a layout listener that sets the content to this view's height minus the header's,
     * e.g. 1000 minus 300 gives 700. The listener removes itself once this view has a nonzero
     * height.
     */
    public void resetHeight(final View headView, final View nestedContent) {
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VerticalNestedScrollView2.this.headView = headView;
                VerticalNestedScrollView2.this.nestedContent = nestedContent;
                if (VerticalNestedScrollView2.this.getHeight() != 0) {
                    VerticalNestedScrollView2.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                int nestedHeight = VerticalNestedScrollView2.this.getHeight() - headView.getHeight();
                layoutParams.height = nestedHeight;
                nestedContent.requestLayout();
            }
        });
    }

    /**
     * Works the same way without a header: the content takes this view's full height.
     */
    public void resetHeight(final View nestedContent) {
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VerticalNestedScrollView2.this.nestedContent = nestedContent;
                if (VerticalNestedScrollView2.this.getHeight() != 0) {
                    VerticalNestedScrollView2.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                int nestedHeight = VerticalNestedScrollView2.this.getHeight();
                layoutParams.height = nestedHeight;
                nestedContent.requestLayout();
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    /**
     * All three touch overrides hand the event to NestedScrollView and return its result
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // This is the untyped callback. The down case needs a child at index 0 and a scrollY below
        // child height minus own height, which is the largest offset.
        final boolean down = dy > 0 && getScrollY() < this.getChildAt(0).getHeight() - getHeight();
        final boolean up = dy < 0 && getScrollY() > 0;

        int consumeDy=dy;

        // Clamp example: scrollY 30 and dy -50 give consumeDy -30, leaving -20 to be offered to
        // ancestors.
        if (up && (dy < -getScrollY())){
            consumeDy=-getScrollY();
        }

        if(down){

            // On a downward move, ancestors are asked first through this view's own
            // nested-scrolling-child side, and their share lands in consumed[1].
            dispatchNestedPreScroll(dx, dy, consumed, null);

            // Example: with max offset 500, scrollY 450, dy 80 and ancestors taking 0, the 80 is
            // capped to 50 and the child is left 30.
            int unConsumed=consumeDy-consumed[1];

            if (unConsumed > (getChildAt(0).getHeight() - getHeight() - getScrollY()))
                unConsumed=getChildAt(0).getHeight() - getHeight() - getScrollY();

            scrollBy(0,unConsumed);
            consumed[1]+=unConsumed;
            return;
        }
        else if (up){

            // On an upward move, this view moves first. Only the part beyond its top goes to
            // ancestors, and its own share is added after that call.
            scrollBy(0,consumeDy);

            int childDy=dy-consumeDy;
            if (childDy!=0)
                dispatchNestedPreScroll(dx, childDy, consumed, null);

            consumed[1]+=consumeDy;
            return;
        }else{
            // This view cannot move toward dy, so the full distance is offered to ancestors.
            dispatchNestedPreScroll(dx, consumeDy, consumed, null);
            return;
        }
    }

    /**
     * Holds the axes recorded when a nested scroll is accepted, and is reported back by
     * getNestedScrollAxes.
     */
    private int axes;

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only the axes are kept; the base implementation is not called.
        this.axes=axes;
    }

    @Override
    public int getNestedScrollAxes() {
        return axes;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // The typed start accepts every nested scroll of any axis and type, while the untyped
        // overload below still checks for the vertical axis.
        return true;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {

    }

    /**
     * The typed callback runs for both touch and non-touch steps. It clamps like the untyped one,
     * but forwards the step type to ancestors.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @Nullable int[] consumed, int type) {
        final boolean down = dy > 0 && getScrollY() < this.getChildAt(0).getHeight() - getHeight();
        final boolean up = dy < 0 && getScrollY() > 0;

        int consumeDy=dy;

        if (up && (dy < -getScrollY())){
            consumeDy=-getScrollY();
        }

        // There is no else branch. When this view cannot move toward dy, consumed is left as it is
        // and ancestors are not asked.
        if(down){

            dispatchNestedPreScroll(dx, dy, consumed, null, type);

            int unConsumed=consumeDy-consumed[1];
            int ownDy;

            // The own share is the leftover capped at the room below, e.g. a leftover of 80 with
            // 50 of range remaining gives 50.
            if (unConsumed > (getChildAt(0).getHeight() - getHeight() - getScrollY()))
                ownDy=getChildAt(0).getHeight() - getHeight() - getScrollY();
            else
                ownDy=unConsumed;

            // scrollBy uses the amount added to consumed[1], so the child's leftover matches
            // what moved here.
            scrollBy(0,ownDy);
            consumed[1]+=ownDy;
            return;
        }
        else if (up){

            scrollBy(0,consumeDy);

            int childDy=dy-consumeDy;
            // Excess beyond the top is passed on with the same step type.
            if (childDy!=0)
                dispatchNestedPreScroll(dx, childDy, consumed, null, type);

            consumed[1]+=consumeDy;
            return;
        }
    }

    /**
     * Distance the child leaves unused after scrolling is neither applied here nor passed up.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // This view flings whenever it has room in that direction, yet returns the base result, so
        // the child is not told the fling was taken.
        if (velocityY > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight()) {
            fling((int) velocityY);
        }
        if (velocityY < 0 && getScrollY() > 0) {
            fling((int) velocityY);
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Boolean b = false;
        // Ancestors are told first; their answer is returned only when this view has no room to
        // fling itself.
        b = dispatchNestedFling(velocityX, velocityY, consumed);

        if (velocityY > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight()) {
            fling((int) velocityY);
            return true;
        }

        if (velocityY < 0 && getScrollY() > 0) {
            fling((int) velocityY);
            return true;
        }

        return b;
    }

    /**
     * The untyped start accepts only when the vertical axis is among those requested.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // ViewGroup.SCROLL_AXIS_VERTICAL is equivalent to View.SCROLL_AXIS_VERTICAL
        return (nestedScrollAxes & ViewGroup.SCROLL_AXIS_VERTICAL) != 0;
    }

    Scroller mScroller;         //构建Scroller对象

    //重写computeScroll()方法，并在其内部完成平滑滚动的逻辑
    public void computeScroll() {
        // The base call steps NestedScrollView's own fling scroller, and this view's separate
        // Scroller is stepped after it.
        super.computeScroll();
        //判断mScroller滚动是否完成
        if (mScroller.computeScrollOffset()) {

            //这里调用View的scrollTo()完成实际的滚动
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());

            //必须调用该方法，否则不一定能看到滚动效果
            invalidate();
        }
    }

    //只在竖直方向平滑滚动到y位置
    public void testSmoothScrollTo(int x, int y) {

        // 设置mScroller的滚动偏移量
        int offY = y;
        // The x argument is ignored. The animation lasts 1000 ms from the current offset, e.g.
        // scrollY 200 and y 50 give a delta of -150.
        int beginY = getScrollY();
        mScroller.startScroll(0, beginY, 0, offY - beginY, 1000);

        invalidate();
    }

    public void setOnScrollListener(BlockccOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * SmartRefreshLayout 使用自身的 canScrollVertically 判断
     */
    public boolean canScrollVertically(View v, int direction) {
        if (v instanceof SmartRefreshLayout) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) v;
            return smartRefreshLayout.canScrollVertically(direction);
        } else {
            return ViewCompat.canScrollVertically(v, direction);
        }
    }


}
