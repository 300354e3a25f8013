/*
 * Shows an order book as two side-by-side lists, bids on the left and asks on the right, where
 * each row has a converted price, an amount and a bar sized against the largest amount on its
 * side. onCreateView binds the views, builds the two amount comparators and sets up the list and
 * its pull layout. updateView later reads the depth JSON from the fragment arguments, fills both
 * adapter lists and writes the buy and sell shares of total volume. The sort methods reorder the
 * adapter's lists in place, using the comparators and the two order-type fields.
 */
package cc.block.one.fragment.newCoins;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.TransactionBillAdapter;
import cc.block.one.data.TickerDepthData;
import cc.block.one.data.TransactionBillAdapterData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecycleViewDivider;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * 进行交易时的交易委托Fragment
 */
public class TransactionBillFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.view_line)
    View viewLine;

    @Bind(R.id.ll_buy)
    LinearLayout llBuy;
    @Bind(R.id.ll_sell)
    LinearLayout llSell;

    @Bind(R.id.tv_buy_percent)
    TextView tvBuyPercent;
    @Bind(R.id.tv_sell_percent)
    TextView tvSellPercent;

    /**
     * Parsed copy of the argument JSON, replaced on each updateView call.
     */
    TickerDepthData tickerDepthData;

//    0降序 1升序
    int leftOrderType = -1;
    /**
     * The sort methods treat any value other than 1 as descending, so the left side's starting -1
     * sorts descending while the right side starts ascending.
     */
    int rightOrderType = 1;

    Comparator comparatorUp;
    Comparator comparatorDown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_transactionbill, container, false);
        ButterKnife.bind(this,view);
        // The comparators are created here so they exist before either sort method can run.
        initData();
        initView();

        return view;
    }

    public void initView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        TransactionBillAdapter adapter = new TransactionBillAdapter(getContext());

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,1, AttrUtils.getValue(getContext(), R.attr.ItemLineColor)));

        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        // Refresh and load-more are both switched off here, so the layout mainly serves as a
        // bouncing container around the list.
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

    }

    public void initData(){
        comparatorUp = new Comparator<TransactionBillAdapterData>() {
            @Override
            public int compare(TransactionBillAdapterData o1, TransactionBillAdapterData o2) {
                // Counts are held as strings and parsed back to doubles so the order is numeric,
                // placing "10" after "9"; a count that is not a numeric string makes the sort
                // throw NumberFormatException.
                return Double.compare(Double.valueOf(o1.getCount()), Double.valueOf(o2.getCount()));
            }
        };

        comparatorDown = new Comparator<TransactionBillAdapterData>() {
            @Override
            public int compare(TransactionBillAdapterData o1, TransactionBillAdapterData o2) {
                // Same as comparatorUp with the arguments swapped, which puts the largest amount
                // first.
                return Double.compare(Double.valueOf(o2.getCount()), Double.valueOf(o1.getCount()));
            }
        };
    }

    public void updateView(){
        Gson gson=new Gson();
        // Requires a "tickerDepthData" JSON string in the arguments; each asks or bids entry is a
        // [price, amount] pair, read at index 0 and index 1.
        String strResult = getArguments().getString("tickerDepthData");
        tickerDepthData = gson.fromJson(strResult,TickerDepthData.class);

        List<List<Double>> listAsks = tickerDepthData.getAsks();
        List<List<Double>> listBids = tickerDepthData.getBids();

        int count = 0;
        // Only the first min(asks, bids) levels of each side are shown, so both columns have the
        // same number of rows; for example, 12 asks and 8 bids give 8 rows each.
        if (listAsks.size() < listBids.size()) {
            count = listAsks.size();
        } else {
            count = listBids.size();
        }

        List<TransactionBillAdapterData> listDataLeft = new ArrayList<>();
        List<TransactionBillAdapterData> listDataRight = new ArrayList<>();

        double leftMaxCount = 0;
        double rightMaxCount = 0;

        for (int i = 0; i < count; i++) {
//            获取最大的单笔买卖(左侧买入,右侧卖出)
            if (leftMaxCount > listBids.get(i).get(1)){

            }else {
                leftMaxCount = listBids.get(i).get(1);
            }

            if (rightMaxCount > listAsks.get(i).get(1)){

            }else {
                rightMaxCount = listAsks.get(i).get(1);
            }
        }

        double listLeftTotalCount = 0;
        double listRightTotalCount = 0;

        for (int i = 0; i < count; i++) {
            //            listLeft
            TransactionBillAdapterData dataLeft = new TransactionBillAdapterData();
            dataLeft.setPrice(Utils.formatDoubleAutoForTarget(listBids.get(i).get(0), "USD", MainApplication.getGlobalRate()));
            dataLeft.setCount(Utils.toPrecision(listBids.get(i).get(1), 5));
            // Truncated share of the largest bid: 2.5 against a maximum of 10 gives 25, which is
            // then stored as 100 - 25 = 75. If every bid amount is 0, 0/0 is NaN, the cast gives
            // 0, and the stored value becomes 100.
            int progressLeft = (int) (listBids.get(i).get(1) / leftMaxCount * 100);
            progressLeft = 100 - progressLeft;
            dataLeft.setProgress(progressLeft);
            dataLeft.setProgressDrawable(R.attr.progressbar_green_reversal);
            listDataLeft.add(dataLeft);


//            listRight
            TransactionBillAdapterData dataRight = new TransactionBillAdapterData();
            dataRight.setPrice(Utils.formatDoubleAutoForTarget(listAsks.get(i).get(0), "USD", MainApplication.getGlobalRate()));
            dataRight.setCount(Utils.toPrecision(listAsks.get(i).get(1), 5));
            // Unlike the bid side, this value is not inverted, so an ask equal to the maximum
            // gives 100.
            int progressRight = (int) (listAsks.get(i).get(1) / rightMaxCount * 100);

            dataRight.setProgress(progressRight);
            dataRight.setProgressDrawable(R.drawable.progressbar_red_style_two);
            listDataRight.add(dataRight);

//            求委托总量，计算买卖占比
            listLeftTotalCount += listBids.get(i).get(1);
            listRightTotalCount += listAsks.get(i).get(1);
        }

        // Buy share of the total volume over the shown rows, set to 0.5 when both totals are 0 so
        // the split reads as even.
        double percent = (listRightTotalCount + listLeftTotalCount) > 0 ? listLeftTotalCount / (listRightTotalCount + listLeftTotalCount) : 0.5;
        // Scaling by 10000 and truncating lets both labels come from one integer, so they always
        // add up to 100: bids 3 and asks 1 give 0.75, which becomes 7500, so 75.0 and 25.0 are
        // passed to formatDouble2.
        percent *= 10000;
        int percentInt = (int) percent;

        tvBuyPercent.setText(Utils.formatDouble2(percentInt / 100.0) + "%");
        tvSellPercent.setText(Utils.formatDouble2((10000 - percentInt) / 100.0) + "%");

        ((TransactionBillAdapter)recyclerView.getAdapter()).setListLeftData(listDataLeft);
        ((TransactionBillAdapter)recyclerView.getAdapter()).setListRightData(listDataRight);
        // Both adapter lists were replaced above, so the whole list is redrawn.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * Sorts in place and does not notify the adapter, so the caller has to trigger a redraw; it
     * also needs the adapter and comparators created in onCreateView.
     */
    public void sortAdapterLeftData(){
        if (leftOrderType == 1){
//            升序,调用升序排序方法
            Collections.sort(((TransactionBillAdapter)recyclerView.getAdapter()).getListLeftData(), comparatorUp);
        }else {
//            降序,调用降序排序方法
            Collections.sort(((TransactionBillAdapter)recyclerView.getAdapter()).getListLeftData(),comparatorDown);
        }
    }

    /**
     * Mirror of sortAdapterLeftData for the ask list, driven by rightOrderType.
     */
    public void sortAdapterRightData(){
        if (rightOrderType == 1){
//            升序,调用升序排序方法
            Collections.sort(((TransactionBillAdapter)recyclerView.getAdapter()).getListRightData(), comparatorUp);
        }else {
//            降序,调用降序排序方法
            Collections.sort(((TransactionBillAdapter)recyclerView.getAdapter()).getListRightData(),comparatorDown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so updateView and the sort methods must not run again
        // until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }
}
