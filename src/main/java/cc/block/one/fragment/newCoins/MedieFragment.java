/*
 * Shows social posts for one coin as a paged vertical list that grows through load-more, with
 * pull-to-refresh disabled at setup. onCreateView reads the coin id and name from the arguments
 * and calls initData, which builds the adapter, the refresh settings and the shared response
 * listener. The first onResume after that sends the first request, and later pages come from
 * load-more, which increments page before requesting. The listener hands each non-empty page to
 * the adapter, and an empty refresh swaps the list for the no-data layout.
 */
package cc.block.one.fragment.newCoins;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.market.MediaAdapter;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.entity.Quotechange;
import cc.block.one.entity.Social;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class MedieFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    MediaAdapter icoMediaAdapter;
    @Bind(R.id.ll_nodata)
    LinearLayout ll_nodata;

    private SubscriberOnNextListener getICOListOnNext;
    private List<Quotechange.ListBean> dataList = new ArrayList<>();

    /**
     * Page size sent with each request: 18 items.
     */
    private int size = 18;
    private int page = 0;
    /**
     * This default is replaced in onCreateView by the "CoinId" argument.
     */
    String id = "eos";
    String state = "";
    String content_type = "coin";
    String type = "twitter";
    String name = "";
    private static Double selectNumberRate = 1.0;
    public List<Social.ListBean> social = new ArrayList<>();
    private boolean isRefrush = false;
    private boolean isLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medie, container, false);
        ButterKnife.bind(this, view);
        // Needs an arguments bundle. A missing key leaves id or name null, and both go to the
        // adapter constructor.
        id = getArguments().getString("CoinId");
        name = getArguments().getString("COIN_Name");
        initData();
        return view;
    }

    public void initData() {
        icoMediaAdapter = new MediaAdapter(getActivity(), id, name);
        // Reset on every view creation, so a rebuilt view requests data again on its next resume.
        isLoaded = false;
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManagerWrapper.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManagerWrapper);
        recycleview.setAdapter(icoMediaAdapter);
        icoMediaAdapter.setActivity(getActivity());

        // Pull-to-refresh starts disabled; until it is enabled, requests come only from onResume
        // and load-more.
        refreshLayout.setEnableRefresh(false);//启用刷新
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
                // Schedules the header to close after 800 ms regardless of the response.
                refreshlayout.finishRefresh(800);
                isRefrush = true;

                page = 0;
                initInternet();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                isRefrush = false;
                // Example: the first request from onResume uses page 0, so the first load-more
                // asks for page 1 with 18 items.
                ++page;
                initInternet();
            }
        });

        getICOListOnNext = new SubscriberOnNextListener<HttpResponse<Social>>() {
            @Override
            public void onNext(HttpResponse<Social> getmartData) {

                // A null or empty list counts as no data.
                if (getmartData.getData().getList() != null && getmartData.getData().getList().size() > 0) {
                    // social holds only the latest page. The adapter receives that page through
                    // setDataList on refresh and through loadMore otherwise.
                    social.clear();
                    social.addAll(getmartData.getData().getList());
                    if (isRefrush) {
                        icoMediaAdapter.setDataList(social);
                    } else {
                        icoMediaAdapter.loadMore(social);
                    }

                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    // An empty load-more changes nothing on screen; an empty refresh hides the
                    // list and shows ll_nodata.
                    if (isRefrush) {
                        refreshLayout.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next pull asks for the same page again,
                // and the guard keeps page from going below 0.
                if (!isRefrush && page > 0) --page;
            }
        };
    }

    public void initInternet() {

        ProgressSubscriber subscriber = new ProgressSubscriber<>(getICOListOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        // Arguments go as content_type "coin", the coin id, an empty string, then page and size as
        // strings, for example "1" and "18".
        HttpMethodsBlockCC.getInstance().getSocial(subscriber, content_type, id, "", page + "", size + "");

    }

    public Bitmap scrollTop() {
        return ShotShareUtil.shotRecyclerView(recycleview);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after the view is created requests the current page. While isRefrush
        // is false, that response goes to loadMore.
        if (!isLoaded) {
            isLoaded = true;
            initInternet();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
