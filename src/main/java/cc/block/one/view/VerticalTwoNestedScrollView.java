/*
 * A vertical nested-scrolling parent that takes a share of downward scrolls only. After its
 * ancestors take theirs, it scrolls itself as far as its content's bottom and leaves the rest for
 * the child. Upward scrolls go straight to the ancestors, so the child moves first on the way up.
 * Flings follow the same one-way rule. resetHeight sizes an inner view against this view's height
 * after layout, the listener receives each new scroll offset, and a separate Scroller drives timed
 * smooth scrolls.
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

public class VerticalTwoNestedScrollView extends NestedScrollView {
    View headView;
    View nestedContent;
    BlockccOnScrollListener onScrollListener;

    public VerticalTwoNestedScrollView(Context context) {
        super(context);
        this.mScroller = new Scroller(context);

    }

    public VerticalTwoNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScroller = new Scroller(context);
    }

    public VerticalTwoNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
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
                VerticalTwoNestedScrollView.this.headView = headView;
                VerticalTwoNestedScrollView.this.nestedContent = nestedContent;
                if (VerticalTwoNestedScrollView.this.getHeight() != 0) {
                    VerticalTwoNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                int nestedHeight = VerticalTwoNestedScrollView.this.getHeight() - headView.getHeight();
                layoutParams.height = nestedHeight;
                nestedContent.requestLayout();
            }
        });
    }

    /**
     * Works the same way without a header, so the content matches this view's full height.
     */
    public void resetHeight(final View nestedContent) {
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VerticalTwoNestedScrollView.this.nestedContent = nestedContent;
                if (VerticalTwoNestedScrollView.this.getHeight() != 0) {
                    VerticalTwoNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = nestedContent.getLayoutParams();
                int nestedHeight = VerticalTwoNestedScrollView.this.getHeight();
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
        // The down case needs a child at index 0 and a scrollY below child height minus own
        // height. A negative dy never sets it.
        final boolean down = dy > 0 && getScrollY() < this.getChildAt(0).getHeight() - getHeight();

        if(down){

            super.onNestedPreScroll(this,dx, dy, consumed);

            // The ancestors' share is saved because consumed[1] is reused for this view's own
            // share. Example: dy 100, ancestors take 20 and 50 of range is left, so the own share
            // is min(80, 50) = 50, the reported total is 70 and the child gets 30.
            int parentConsumed=consumed[1];
            int unConsumed=dy-consumed[1];

            if (unConsumed > (getChildAt(0).getHeight() - getHeight() - getScrollY()))
                consumed[1]=getChildAt(0).getHeight() - getHeight() - getScrollY();
            else
                consumed[1]=unConsumed;

            // Scrolls by its own share and reports it plus the ancestors' share, so the child
            // receives exactly the rest.
            scrollBy(0,consumed[1]);
            consumed[1]+=parentConsumed;

            return;

        }else{
            // For an upward move, or when there is no room left below, the whole dy is offered to
            // ancestors before the child.
            super.onNestedPreScroll(this,dx, dy, consumed);
            return;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Only a positive velocity is taken, and only while room remains below. The base result is
        // still returned, so the child is not told the fling was taken.
        if (velocityY > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight()) {
            fling((int) velocityY);
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Boolean b = false;
        // Ancestors are told first; their answer is returned only when this view has no room to
        // fling downward.
        b = dispatchNestedFling(velocityX, velocityY, consumed);

        if (velocityY > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight()) {
            fling((int) velocityY);
            return true;
        }

        return b;
    }

    Scroller mScroller;         //构建Scroller对象

    //重写computeScroll()方法，并在其内部完成平滑滚动的逻辑
    public void computeScroll() {
        // The base call steps NestedScrollView's own fling scroller before this view's separate
        // Scroller is checked.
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
        // The x argument is ignored. The animation runs for 1000 ms, e.g. from scrollY 200 to y 50
        // is a delta of -150.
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
     * Accepts any nested scroll whose axes include vertical, even when horizontal is also set.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // ViewGroup.SCROLL_AXIS_VERTICAL is equivalent to View.SCROLL_AXIS_VERTICAL
        return (nestedScrollAxes & ViewGroup.SCROLL_AXIS_VERTICAL) != 0;
    }
}
