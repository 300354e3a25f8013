/*
 * Adapter with a single row type. Each position inflates one layout and binds its ListBean through
 * HomePageDealChartsViewHolder. getDataList returns the backing list itself; after changing it,
 * callers have to notify the adapter so the rows redraw.
 */
package cc.block.one.adapter.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.homepage.viewholder.HomePageDealChartsViewHolder;
import cc.block.one.data.HomePageDealChartsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Volume ranking rows, one per ListBean.
 */
public class HomePageDealChartsAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Starts empty, so getItemCount reports 0 until the caller adds entries.
     */
    List<HomePageDealChartsData.ListBean> dataList = new ArrayList<>();

    public HomePageDealChartsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_homepage_dealcharts, parent, false);
        return new HomePageDealChartsViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomePageDealChartsViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<HomePageDealChartsData.ListBean> getDataList() {
        return dataList;
    }
}
