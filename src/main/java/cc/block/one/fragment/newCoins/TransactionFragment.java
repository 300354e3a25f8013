/*
 * Shows the latest trades of a market pair as a list, where each row has a converted price, an
 * amount, a time, a bar sized against the largest amount and a buy or sell color. onCreateView
 * creates the response callback first, then the list and its layout, and only then sends the first
 * request, because the subscriber is built from that callback. getTickerTrade reads "market" and
 * "symbol_pair" from the arguments and sends limitCount as a string. Each successful response
 * replaces the whole list, and a load-more raises limitCount by 20 and requests again.
 */
package cc.block.one.fragment.newCoins;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.TransactionAdapter;
import cc.block.one.data.TickerTradeData;
import cc.block.one.data.TransactionAdapterData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecycleViewDivider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行交易时的最新成交Fragment
 */
public class TransactionFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Sent as the request's limit value; it starts at 0 and only grows, by 20 for each load-more.
     */
    int limitCount = 0;

    //请求回调
    private SubscriberOnNextListener getTickerTradeOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_transaction, container, false);
        ButterKnife.bind(this,view);

        // Must run before initInternet, because getTickerTrade wraps this callback in the
        // subscriber it sends.
        initOnNext();
        initView();
        initInternet();
        return view;
    }

    public void initView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        TransactionAdapter transactionAdapter = new TransactionAdapter(getContext());

        recyclerView.setAdapter(transactionAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,1, AttrUtils.getValue(getContext(), R.attr.ItemLineColor)));

        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        // With load-more switched off here, the listener below only has an effect once load-more
        // is enabled.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Each load asks for 20 more trades than the last request (0, then 20, 40 and so
                // on), and the response then replaces the list.
                limitCount += 20;
                initInternet();
            }
        });
    }

    public void initOnNext(){
        getTickerTradeOnNext = new SubscriberOnNextListener<HttpResponse<List<TickerTradeData>>>() {
            @Override
            public void onNext(HttpResponse<List<TickerTradeData>> httpResponse) {
                // The response can arrive after onDestroyView has cleared the bound views, in
                // which case it is dropped.
                if (recyclerView == null || smartRefreshLayout == null) {
                    return;
                }
                // Only code 0 with non-null data updates the list; any other response leaves the
                // rows and the load-more footer as they are.
                if (httpResponse.getCode() == 0) {
                    if (!Utils.isNull(httpResponse.getData())) {
                        List<TransactionAdapterData> dataList = new ArrayList<>();

                        double maxAmount = 0;
                        // The first pass finds the largest amount so that the second pass can
                        // scale each bar against it.
                        for (TickerTradeData data : httpResponse.getData()) {
                            if (data.getAmount() > maxAmount) {
                                maxAmount = data.getAmount();
                            }
                        }

                        for (TickerTradeData data : httpResponse.getData()) {
                            TransactionAdapterData tAD = new TransactionAdapterData();
                            tAD.setPrice(Utils.formatDoubleAutoForTarget(data.getPrice(), "USD", MainApplication.getGlobalRate()));
                            tAD.setVolume(Utils.toPrecision(data.getAmount(),7));

                            // Both branches compute the same truncated share: amounts 2, 5 and 1
                            // give 40, 100 and 20. If every amount is 0, 0/0 is NaN and the cast
                            // gives 0. A null type throws NullPointerException here.
                            if (data.getType().equals("buy")) {
                                int p1 = (int) (data.getAmount() / maxAmount * 100);
                                tAD.setProgress(p1);
                            } else {
                                tAD.setProgress((int) (data.getAmount() / maxAmount * 100));
                            }

                            // Only the exact type "buy" is shown green; every other type is shown
                            // red.
                            if (data.getType().equals("buy")) {
                                tAD.setPriceColor(R.color.green_2);
                                tAD.setProgressDrawable(R.drawable.progressbar_green_style_two);
                            } else {
                                tAD.setPriceColor(R.color.red_1);
                                tAD.setProgressDrawable(R.drawable.progressbar_red_style_two);
                            }
                            tAD.setTime(TimeUtils.timestampHMSDate(data.getTimestamp()));

                            dataList.add(tAD);
                        }

//                        更新数据
                        ((TransactionAdapter)recyclerView.getAdapter()).getListData().clear();
                        ((TransactionAdapter)recyclerView.getAdapter()).getListData().addAll(dataList);
                        // The adapter's list is cleared and refilled rather than appended to, so
                        // each response sets every row shown.
                        recyclerView.getAdapter().notifyDataSetChanged();

                        // Ends the footer's loading state; this is the only place in the code
                        // where it is ended.
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            // Errors are ignored, so the current rows stay in place.
            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public void initInternet(){
        getTickerTrade();
    }

    public void getTickerTrade(){
        // Each request gets a new subscriber wrapping the one shared callback, so every response
        // goes through the same onNext.
        BlockccSubscriber subscriber = new BlockccSubscriber(getTickerTradeOnNext);
        String market = getArguments().getString("market");
        String symbolPair = getArguments().getString("symbol_pair");
        // limitCount is sent as its decimal string, for example "40" after two load-mores.
        String limitCountStr = "" + limitCount;
        HttpMethodsBlockCC.getInstance().getTickerTrade(subscriber, market, symbolPair, limitCountStr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; onNext checks for this and ignores any response that arrives
        // afterwards.
        ButterKnife.unbind(this);
    }
}
