/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a listener told of every refresh and load-more,
 * besides the OnRefreshListener/OnLoadMoreListener; it does nothing unless overridden. Not the real
 * library.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
