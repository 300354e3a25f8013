/*
 * Shows a paged list of coin projects awaiting listing, fetched from the server into a
 * RecyclerView inside a SmartRefreshLayout. onCreateView binds the views, builds the response
 * handler, configures the list and refresh layout, and then requests page 0. Pull-to-refresh
 * resets page and sets isRefresh so the handler replaces the list; load-more increments page and
 * clears isRefresh so the handler appends. Both fields must be set before each
 * getCoinProjectToBeListed call, because the asynchronous handler reads them only when the
 * response arrives. A ViewDataUtils listener also reloads after token or rate changes;
 * onDestroyView removes it.
 */
package cc.block.one.fragment.coinproject;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.coinproject.CoinProjectToBeListedAdapter;
import cc.block.one.data.CoinProjectToBeListedData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.RecycleViewDivider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectToBeListedFragment extends BaseFragment {
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.iv_tips)
    ImageView ivTips;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Decides whether the response handler replaces or appends rows, and whether it ends the
     * header or the footer indicator. It is read when the response arrives, so a newer request
     * changes how an older response is applied.
     */
    Boolean isRefresh = true;
    /**
     * Zero-based page index sent with each request. onLoadMore increments it, and a failed
     * load-more decrements it again.
     */
    int page = 0;
    /**
     * Page size sent as a string with every request.
     */
    int size = 20;


    /**
     * Built once in initOnNext and wrapped in a new BlockccSubscriber for each request, so it must
     * exist before the first request.
     */
    private SubscriberOnNextListener getCoinProjectToBeListedOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_coinproject_tobelisted, container, false);
        ButterKnife.bind(this, view);
        // initOnNext and initView must run before the first request: the request wraps the
        // handler, and the handler casts the adapter that initView installs.
        initOnNext();
        initView();
        getCoinProjectToBeListed();
        return view;

    }


    public void initOnNext() {
        getCoinProjectToBeListedOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectToBeListedData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectToBeListedData> coinProjectToBeListedDataHttpResponse) {
                // A response can arrive after onDestroyView has unbound the views and nulled this
                // field, so the handler returns instead of touching a destroyed view.
                if (recyclerView == null) {
                    return;
                }
                //数据为空时只结束刷新或加载
                if (Utils.isNull(coinProjectToBeListedDataHttpResponse.getData()) ||
                        Utils.isNull(coinProjectToBeListedDataHttpResponse.getData().getList())) {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                List<CoinProjectToBeListedData.ListBean> list = new ArrayList<>();
                for (CoinProjectToBeListedData.ListBean listBean : coinProjectToBeListedDataHttpResponse.getData().getList()) {
                    // Display strings are prepared here so the adapter only shows text: market
                    // time goes through TimeUtils, and issue price is converted from USD at the
                    // current global rate.
                    listBean.setTimeDisplay(TimeUtils.timestampMDHmDate(listBean.getMarket_time()));
                    listBean.setPriceDisplay(Utils.formatDoubleAutoForTarget(listBean.getIssue_price(), "USD", MainApplication.getGlobalRate()));
                    list.add(listBean);
                }
                // A refresh replaces all rows, which needs a full notifyDataSetChanged; a
                // load-more appends only the new rows.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                    ((CoinProjectToBeListedAdapter) recyclerView.getAdapter()).getListData().clear();
                    ((CoinProjectToBeListedAdapter) recyclerView.getAdapter()).getListData().addAll(list);
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    ((CoinProjectToBeListedAdapter) recyclerView.getAdapter()).getListData().addAll(list);
                    // The start position is the size after addAll minus the new rows. For example,
                    // 20 shown plus 20 new gives a size of 40, so 20 items are announced as
                    // inserted at position 20.
                    recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectToBeListedAdapter) recyclerView.getAdapter()).getListData().size() - list.size(), list.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
                // again. A refresh failure leaves page at 0.
                if (!isRefresh) {
                    page--;
                }
                // The page rollback above runs even when the view is already gone, so paging state
                // stays consistent.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    // Passing false ends the indicator as a failed refresh rather than a
                    // successful one.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    public void initView() {
        // 设置 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectToBeListedAdapter adapter = new CoinProjectToBeListedAdapter(getContext());
        // The adapter gets the login token when it is created; onRefreshView below replaces it
        // after the token changes.
        adapter.setToken(UserLoginData.getInstance().getToken());
        recyclerView.setAdapter(adapter);

        // Draws an 8dp divider, converted to pixels, in the theme's ItemLineColor.
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(getContext(), DividerItemDecoration.VERTICAL, SystemUtils.dip2px(getContext(), 8),
                AttrUtils.getValue(getContext(), R.attr.ItemLineColor));
        recyclerView.addItemDecoration(dividerItemDecoration);

        /**
         * 列表数据下拉刷新
         */

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者Content
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the header to close after 8000 ms as a fallback; the handler's
                // finishRefresh closes it sooner when a response arrives.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Paging restarts from the first page so that the refreshed list replaces
                // everything.
                page = 0;
                getCoinProjectToBeListed();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8000 ms fallback for the footer in case no response ends it.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // Advances before the request; onError reverses it if the request fails.
                page++;
                getCoinProjectToBeListed();
            }
        });
        // Registers this callback on the shared ViewDataUtils singleton so other code can trigger
        // a full reload. It uses recyclerView and ivRate, so onDestroyView must clear it.
        ViewDataUtils.getInstance().setCoinProjectToBeListedListener(new ViewDataUtils.ViewListener() {
            @Override
            public void onRefreshView() {
                ((CoinProjectToBeListedAdapter) recyclerView.getAdapter()).setToken(UserLoginData.getInstance().getToken());
                isRefresh = true;
                page = 0;
                // The rate icon is redrawn for the current global rate, the same rate the handler
                // uses for price conversion.
                ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
                getCoinProjectToBeListed();
            }

            // Errors and onNext events from ViewDataUtils are ignored here.
            @Override
            public void onError() {

            }

            @Override
            public void onNext() {

            }
        });
    }

    /**
     * Sends the token, page and size as strings; the result comes back through the listener built
     * in initOnNext.
     */
    public void getCoinProjectToBeListed() {
        BlockccSubscriber blockSubscriber = new BlockccSubscriber(getCoinProjectToBeListedOnNext);
        HttpMethodsBlockCC.getInstance().getCoinProjectToBeListed(blockSubscriber, UserLoginData.getInstance().getToken(), page + "", size + "");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the handler's null checks rely on when a late
        // response arrives.
        ButterKnife.unbind(this);
        // Removes this fragment's callback from the singleton so it can no longer reach released
        // views.
        ViewDataUtils.getInstance().setCoinProjectToBeListedListener(null);
    }

    @OnClick(R.id.iv_tips)
    public void onViewClicked(View view) {
        // Only iv_tips is bound to this handler, so this is the only case.
        switch (view.getId()) {
            case R.id.iv_tips:
                // The popup inflates a fixed layout with wrap-content width and a 26dp height. Its
                // initView and initEvent hooks do nothing.
                CommonPopupWindow popupWindow = new CommonPopupWindow(getContext(), R.layout.app_popupwindow_coinproject_tobelisted, ViewGroup.LayoutParams.WRAP_CONTENT, SystemUtils.dip2px(getContext(), 26)) {

                    @Override
                    protected void initView() {

                    }

                    @Override
                    protected void initEvent() {

                    }

                };
                CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(132);
                // Shows the popup anchored to ivTips with the given gravity and zero offsets.
                popupWindow.showBashOfAnchor(ivTips, layoutGravity, 0, 0);
                break;
        }
    }
}
