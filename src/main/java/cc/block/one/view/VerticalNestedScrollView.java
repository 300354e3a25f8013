/*
 * A vertical scroll container that, as a nested-scrolling parent, moves itself before its
 * scrolling child in both directions. It goes down until its content's bottom is reached, and up
 * until it is back at the top. resetHeight sizes an inner view after layout to fill the viewport,
 * minus an optional header, so the inner child takes over once this view has scrolled fully.
 * Flings use the same range checks, each scroll offset goes to the listener, and a separate
 * Scroller drives timed smooth scrolls.
 */
package cc.block.one.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

import cc.block.one.blockcc_interface.BlockccOnScrollListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerticalNestedScrollView extends NestedScrollView {
    View headView;
    View nestedContent;
    BlockccOnScrollListener onScrollListener;

    public VerticalNestedScrollView(Context context) {
        super(context);
        this.mScroller = new Scroller(context);

    }

    public VerticalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScroller = new Scroller(context);
    }

    public VerticalNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mScroller = new Scroller(context);
    }

    /**
     * Registers a layout listener that stores both views and sets the content height to this
     * view's height minus the header's, e.g. 1000 minus 300 gives 700. The listener removes itself
     * only once this view measures a nonzero height.
     */
    public void resetHeight(final View headView, final View nestedContent) {
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VerticalNestedScrollView.this.headView = headView;
                VerticalNestedScrollView.this.nestedContent = nestedContent;
                if (VerticalNestedScrollView.this.getHeight() != 0) {
                    VerticalNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                int nestedHeight = VerticalNestedScrollView.this.getHeight() - headView.getHeight();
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
                VerticalNestedScrollView.this.nestedContent = nestedContent;
                if (VerticalNestedScrollView.this.getHeight() != 0) {
                    VerticalNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                int nestedHeight = VerticalNestedScrollView.this.getHeight();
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

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Requires a child at index 0. Child height minus own height is the largest scrollY, e.g.
        // 1500 and 1000 allow offsets 0 to 500.
        final boolean down = dy > 0 && getScrollY() < this.getChildAt(0).getHeight() - getHeight();
        final boolean up = dy < 0 && getScrollY() > 0;

        int consumeDy=dy;

        // An upward move is clamped to what is left above. With scrollY 30 and dy -50, consumeDy
        // becomes -30 and the other -20 is offered to ancestors.
        if (up && (dy < -getScrollY())){
            consumeDy=-getScrollY();
        }

        if(down){

            // On a downward move, the base class first offers dy to this view's own ancestors and
            // writes their share into consumed[1].
            super.onNestedPreScroll(this,dx, dy, consumed);

            int unConsumed=consumeDy-consumed[1];

            // The remainder is capped at the room below. With max 500, scrollY 450 and dy 80, and
            // nothing taken above, 50 moves here and the child is left 30.
            if (unConsumed > (getChildAt(0).getHeight() - getHeight() - getScrollY()))
                unConsumed=getChildAt(0).getHeight() - getHeight() - getScrollY();

            scrollBy(0,unConsumed);
            consumed[1]+=unConsumed;
            return;
        }
        else if (up){

            // On an upward move, this view scrolls first and only the excess beyond its top is
            // forwarded; its own part is added to consumed after that call.
            scrollBy(0,consumeDy);

            int childDy=dy-consumeDy;
            if (childDy!=0)
                super.onNestedPreScroll(this,dx, childDy, consumed);

            consumed[1]+=consumeDy;
            return;
        }else{
            // When this view cannot move toward dy, the whole distance is offered to ancestors and
            // the child gets whatever they leave.
            super.onNestedPreScroll(this,dx, consumeDy, consumed);
            return;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // This view flings whenever it has room in the fling's direction, but the base result is
        // still returned, so the child is not told the fling was taken.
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
        // Ancestors hear of the fling first; their answer is returned only when this view has no
        // room to fling itself.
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

    Scroller mScroller;         //构建Scroller对象

    //重写computeScroll()方法，并在其内部完成平滑滚动的逻辑
    public void computeScroll() {
        // The base call advances NestedScrollView's own fling scroller. This view's separate
        // Scroller is then stepped if it is running.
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
        // The x argument is ignored. The animation runs for 1000 ms from the current offset, e.g.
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

    /**
     * Accepts any nested scroll whose axes include vertical, even when horizontal is set as well.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // ViewGroup.SCROLL_AXIS_VERTICAL is equivalent to View.SCROLL_AXIS_VERTICAL
        return (nestedScrollAxes & ViewGroup.SCROLL_AXIS_VERTICAL) != 0;
    }
}
