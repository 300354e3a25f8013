/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a vertical container whose content is its child
 * views. A pull down while the content is at its top (or autoRefresh()) starts a refresh, a pull up while
 * it is at its end starts a load-more (with auto load-more on, any pull up there does); each calls the
 * app's listeners, and finishRefresh/finishLoadMore end them. The other settings are kept as state. Not the real library.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableNestedScroll = false;
    private boolean enableOverScrollBounce = true;
    private boolean enableOverScrollDrag = false;
    private boolean enablePureScrollMode = false;
    private boolean enableFooterFollowWhenLoadFinished = false;
    private boolean enableFooterTranslationContent = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableScrollContentWhenRefreshed = true;
    private boolean disableContentWhenLoading = false;
    private boolean disableContentWhenRefresh = false;
    private float dragRate = 0.5f;
    private int reboundDuration = 300;
    private float headerHeight = 100;
    private float footerHeight = 60;

    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !canRefresh()) {
            return false;
        }
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
        return this;
    }

    /**
     * success is ignored here. The library passes it to the header so it can show a finished or a
     * failed state.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    /**
     * Stored only: nothing bounces here. The library bounces the content when a fling reaches an
     * edge.
     */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        enableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        enableFooterTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        enableScrollContentWhenRefreshed = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    /** Height in dp that a pull down must reach, after the drag rate, to start a refresh. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = heightDp;
        return this;
    }

    /** Height in dp that a pull up must reach, after the drag rate, to start a load-more. */
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        footerHeight = heightDp;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            // Nothing moves during the drag in this stub, and the distance is measured only on
            // release. The library pulls the header or footer, and the content with it, by the
            // drag rate.
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                endDrag((ev.getY() - downY) * dragRate);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float dy) {
        if (refreshing || loading) {
            return false;
        }
        if (dy > touchSlop && canRefresh() && !canContentScroll(this, -1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && canLoadMore() && !canContentScroll(this, 1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    private void endDrag(float distance) {
        float density = getResources().getDisplayMetrics().density;
        if (dragDirection > 0 && distance >= headerHeight * density) {
            refreshing = true;
            notifyRefresh();
        } else if (dragDirection < 0 && (enableAutoLoadMore || -distance >= footerHeight * density)) {
            loading = true;
            notifyLoadMore();
        }
        dragDirection = 0;
    }

    private boolean canRefresh() {
        return enableRefresh && !enablePureScrollMode;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !enablePureScrollMode;
    }

    private static boolean canContentScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canContentScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (multiPurposeListener == null) {
            finishRefresh(3000);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (multiPurposeListener == null) {
            finishLoadMore(2000);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }
}
