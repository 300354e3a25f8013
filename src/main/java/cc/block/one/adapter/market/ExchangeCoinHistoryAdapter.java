/*
 * Binds a list of coin-history entries to rows. Each entry is handed to
 * ExchangeCoinHistoryViewHolder.setData, which fills in the fields; the adapter itself only
 * inflates the row layout and indexes the list.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.ExchangeCoinHistoryViewHolder;
import cc.block.one.data.ExchangeCoinHistoryData;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCoinHistoryAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<ExchangeCoinHistoryData.ListBean> dataList;

    public ExchangeCoinHistoryAdapter(Context context) {
        mContext = context;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_exchange_coinhistory, parent, false);
        // The holder is given the context passed to this adapter, not the parent's.
        RecyclerView.ViewHolder holder = new ExchangeCoinHistoryViewHolder(view, mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExchangeCoinHistoryViewHolder viewHolder = (ExchangeCoinHistoryViewHolder) holder;
        viewHolder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<ExchangeCoinHistoryData.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list without notifying; dataList starts empty, so rows appear only after the
     * caller sets data and refreshes.
     */
    public void setDataList(List<ExchangeCoinHistoryData.ListBean> dataList) {
        this.dataList = dataList;
    }

}
