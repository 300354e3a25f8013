/*
 * Adapter with a single row type. Each row inflates the same layout and is filled by
 * CoinComingOnlineSoonViewHolder from the ListBean at its position. Callers fill the list through
 * getDataList, which returns the adapter's own list, and then have to call a notify method so the
 * list view refreshes.
 */
package cc.block.one.adapter.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.homepage.viewholder.CoinComingOnlineSoonViewHolder;
import cc.block.one.data.HomePageNewCoinData;

import java.util.ArrayList;
import java.util.List;

/**
 * Coins about to list, one row per ListBean.
 */
public class CoinComingOnlineSoonAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until data is added through getDataList.
     */
    List<HomePageNewCoinData.ListBean> dataList = new ArrayList<>();

    public CoinComingOnlineSoonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_homepage_newcoin_comingsoon, parent, false);
        return new CoinComingOnlineSoonViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CoinComingOnlineSoonViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<HomePageNewCoinData.ListBean> getDataList() {
        return dataList;
    }
}
