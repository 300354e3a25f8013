/*
 * Shows a coin's news as a paged vertical list with pull-to-refresh and load-more. onCreateView
 * reads the coin id, builds the list and refresh settings, and creates the shared response
 * listener. It then triggers an automatic refresh, whose handler requests page 0. Refresh and
 * load-more both set isRefrush and page before calling initInternet, and the single listener reads
 * those fields to decide whether a response replaces the list or is handled as a further page.
 * showTop opens an input dialog whose confirm button issues the same request through
 * initAddDynamic.
 */
package cc.block.one.fragment.newCoins;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.market.DynamicAdapter;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.data.InformationChildCommonListData;
import cc.block.one.entity.AllInfomation;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.UIHelper;
import cc.block.one.view.StatusViewManager;

import com.dou361.dialogui.DialogUIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends Fragment {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    DynamicAdapter firstPageInfoAdapter;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    StatusViewManager statusViewManager;

    private SubscriberOnNextListener getICOListOnNext;

    /**
     * Tells the shared listener whether the pending response belongs to a refresh (true) or a
     * load-more (false). It starts true because the first request comes from autoRefresh.
     */
    private boolean isRefrush = true;
    /**
     * Zero-based page sent to the server. Refresh resets it to 0, load-more adds 1, and a failed
     * load-more takes the 1 back.
     */
    private int page = 0;
    private String id = "";
    private List<AllInfomation.ListBean> dataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, view);
        // Requires an arguments bundle, because a null getArguments() throws here. A missing
        // "CoinId" key leaves id null, and that null is passed as is to every request.
        id = getArguments().getString("CoinId");
        initView();
        initData();
        // Must run before autoRefresh below, because initInternet hands getICOListOnNext to the
        // subscriber when the request is built; this order means the first request already has its
        // listener.
        initOnNext();
        // Starts the refresh animation and its onRefresh callback, which resets page to 0 and
        // issues the first request.
        refreshLayout.autoRefresh();
        return view;
    }

    private void initView() {
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        firstPageInfoAdapter = new DynamicAdapter(getActivity());
        firstPageInfoAdapter.setActivity(getActivity());
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManagerWrapper.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManagerWrapper);
        recycleview.setAdapter(firstPageInfoAdapter);

        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载更多
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());//设置多功能监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefrush = true;
                page = 0;
                initInternet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Schedules the footer to close after 800 ms whether or not the response has
                // arrived.
                refreshlayout.finishLoadMore(800);
                isRefrush = false;
                // Example: after the first refresh page is 0, so two load-mores request pages 1
                // and 2. If page 2 fails, onError sets page back to 1, so the next pull asks for
                // page 2 again.
                page = page + 1;
                initInternet();
            }
        });
    }

    public void initData() {

    }

    public void initOnNext() {
        getICOListOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildCommonListData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildCommonListData> getmartData) {
                // ButterKnife.unbind in onDestroyView nulls refreshLayout, so a response that
                // arrives after the view is gone is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                // Only a zero code together with a non-empty list counts as data; a nonzero code
                // or an empty list falls to the else branch.
                if (getmartData.getCode() == 0 && getmartData.getData().getList().size() > 0) {

                    if (!isRefrush) {
                        // After this, dataList holds only the newest page's items, so addAllData
                        // receives just that page.
                        dataList.clear();
                        int i = dataList.size();
                        dataList.addAll(getmartData.getData().getList());
                        try {
                            firstPageInfoAdapter.addAllData(dataList);
                        } catch (Exception e) {

                        }
                    } else {
                        dataList.clear();
                        dataList.addAll(getmartData.getData().getList());
                        try {
                            // On refresh the adapter is emptied first, so page 0 replaces whatever
                            // was shown.
                            firstPageInfoAdapter.clearData();
                            firstPageInfoAdapter.addAllData(dataList);
                        } catch (Exception e) {

                        }
                    }
                    refreshLayout.finishRefresh();
                    // Once a page with data arrives, pull-to-refresh is switched off, and from
                    // then on only load-more issues requests.
                    refreshLayout.setEnableRefresh(false);
                    statusViewManager.hideView();
                } else {
                    // A load-more that brings no items leaves the list and the status view as they
                    // are; only an empty refresh shows the no-data view.
                    if (isRefrush) {
                        refreshLayout.finishRefresh();
                        statusViewManager.showNoDataView(getContext());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs before the view check, so the page counter is corrected even when the view
                // has already been unbound.
                if (!isRefrush) page = page - 1;
                if (refreshLayout == null) {
                    return;
                }
                if (isRefrush) {
                    refreshLayout.finishRefresh();
                    statusViewManager.showNoDataView(getContext());
                }
            }
        };
    }

    public void initInternet() {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getICOListOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        // Sends the page number and the page size 10 as strings along with the coin id; for
        // example, page 2 sends "2" and "10".
        HttpMethodsBlockCC.getInstance().getCoinAllNews(subscriber, "" + page, "10", id);
    }

    /**
     * Passes the list view to ShotShareUtil and returns the Bitmap it produces.
     */
    public Bitmap scrollTop() {
        return ShotShareUtil.shotRecyclerView(recycleview);
    }


    public void showTop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog, null);
        // The dialog is shown centred and kept final so that both click listeners can dismiss it.
        final Dialog dialog = DialogUIUtils.showCustomAlert(getActivity(), view, Gravity.CENTER).show();

        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        final EditText edit_input = (EditText) view.findViewById(R.id.edit_input);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input shows a toast and leaves the dialog open. Any other text,
                // including text of only spaces, is passed on and the dialog closes.
                if (edit_input.getText().toString().equals("")) {
                    UIHelper.ToastMessage(getActivity(), R.string.firstpage_submit_nodata);
                } else {
                    initAddDynamic(edit_input.getText().toString());
                    DialogUIUtils.dismiss(dialog);
                }
            }
        });
    }

    /**
     * Issues the same news request as initInternet for the current page with the same listener, so
     * its response is handled under whatever value isRefrush holds at that moment.
     */
    public void initAddDynamic(String content) {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getICOListOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getCoinAllNews(subscriber, "" + page, "10", id);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the listener's refreshLayout checks depend on.
        ButterKnife.unbind(this);
    }
}
