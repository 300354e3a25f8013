/*
 * Shows two parallel lists side by side, with row i binding entry i of the left list and entry i
 * of the right list in one holder. Owners either edit the lists returned by the getters or replace
 * them through the setters, and then notify the adapter.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.TransactionBillViewHolder;
import cc.block.one.data.TransactionBillAdapterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Order-book rows: bid level i on the left beside ask level i on the right.
 */
public class TransactionBillAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<TransactionBillAdapterData> listLeftData;
    List<TransactionBillAdapterData> listRightData;

    public TransactionBillAdapter(Context context) {
        mContext = context;
        listLeftData = new ArrayList<>();
        listRightData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_transactionbill, parent, false);
        return new TransactionBillViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TransactionBillViewHolder) holder).setData(listLeftData.get(position), listRightData.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is the shorter list's size, so onBindViewHolder never reads past the end
        // of either list. With 12 left and 10 right entries, 10 rows show and the last two left
        // entries are not drawn.
        return Math.min(listLeftData.size(), listRightData.size());
    }

    public List<TransactionBillAdapterData> getListLeftData() {
        return listLeftData;
    }

    public void setListLeftData(List<TransactionBillAdapterData> listLeftData) {
        this.listLeftData = listLeftData;
    }

    public List<TransactionBillAdapterData> getListRightData() {
        return listRightData;
    }

    /**
     * A replaced list takes effect at the next notify.
     */
    public void setListRightData(List<TransactionBillAdapterData> listRightData) {
        this.listRightData = listRightData;
    }
}
