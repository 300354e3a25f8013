/*
 * Lists trades in a RecyclerView with one row per TransactionAdapterData, each inflated from one
 * layout and filled by its holder. The list starts empty and changes only through getListData,
 * which hands out the live list. The owner must notify the adapter after changing it.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.TransactionViewHolder;
import cc.block.one.data.TransactionAdapterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest trades of a pair, one TransactionViewHolder row each.
 */
public class TransactionAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<TransactionAdapterData> listData;

    public TransactionAdapter(Context context) {
        mContext = context;
        listData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_transaction, parent, false);
        return new TransactionViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TransactionViewHolder) holder).setData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returned without copying; the adapter keeps no other copy of the rows.
     */
    public List<TransactionAdapterData> getListData() {
        return listData;
    }
}
