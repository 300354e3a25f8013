/*
 * Shows the unselected quotation columns as a flat list with a single row type. Each
 * QuotationColumnData is bound into an ItemUnSelectViewHolder, which also holds a reference to
 * this adapter and can therefore reach the stored click listener.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.ItemSelectActivity;
import cc.block.one.adapter.itemselect.viewholder.ItemUnSelectViewHolder;
import cc.block.one.data.QuotationColumnData;

import java.util.List;

public class ItemUnSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;

    List<QuotationColumnData> dataList;

    ItemSelectActivity.itemUnSelectClick clickListener;

    /**
     * dataList stays null until setDataList is called, and getItemCount reads it, so the list must
     * be set before the adapter is attached to a RecyclerView.
     */
    public ItemUnSelectAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_itemunselect, parent, false);
        return new ItemUnSelectViewHolder(view, mContext, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemUnSelectViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, matching the single layout inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public List<QuotationColumnData> getDataList() {
        return dataList;
    }

    public void setDataList(List<QuotationColumnData> dataList) {
        // Swaps the reference without notifying the RecyclerView.
        this.dataList = dataList;
    }


    public ItemSelectActivity.itemUnSelectClick getClickListener() {
        return clickListener;
    }

    public void setClickListener(ItemSelectActivity.itemUnSelectClick clickListener) {
        this.clickListener = clickListener;
    }
}
