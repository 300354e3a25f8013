/*
 * Shows search suggestions in which item types 0 and 1 share one clickable suggestion row and any
 * other type is a divider bar. A tap on a suggestion row passes its adapter position to
 * onRecycleItemClickListener when one is set; divider rows get no click handler.
 * onAddClickListener is only stored and exposed through accessors here, while each suggestion
 * holder is given this adapter. Item types and bound data both come from the same dataList element
 * at each position.
 */
package cc.block.one.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.search.viewHolder.SearchAssociationBarViewHolder;
import cc.block.one.adapter.search.viewHolder.SearchAssociationViewHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.SearchAssociationData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchAssociationAdapter extends RecyclerView.Adapter {

    Context mContext;

    /**
     * Gets the adapter position unchecked, so it can be RecyclerView.NO_POSITION (-1) if a row is
     * tapped while being removed.
     */
    OnRecycleItemClickListener onRecycleItemClickListener;

    OnRecycleItemClickListener onAddClickListener;

    /**
     * Starts empty and is created inline, so counts work before setDataList is called.
     */
    List<SearchAssociationData> dataList = new ArrayList<>();

    public SearchAssociationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            // Falls through: both types use the same layout, holder and click handling.
            case 0:
            case 1: {
                //交易
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchassociation, parent, false);
                viewHolder = new SearchAssociationViewHolder(view, mContext, this);
                // A final copy lets the listener read the holder's current position at click time,
                // after recycling may have moved it.
                final RecyclerView.ViewHolder holder = viewHolder;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Utils.isNull(onRecycleItemClickListener)) {
                            onRecycleItemClickListener.onClick(holder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            // Dividers get no click listener, so taps on them report nothing.
            default:
                // 分隔条
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchassociation_bar, parent, false);
                viewHolder = new SearchAssociationBarViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchAssociationViewHolder) {
            ((SearchAssociationViewHolder) holder).setData(dataList.get(position));
        }
        if (holder instanceof SearchAssociationBarViewHolder) {

            ((SearchAssociationBarViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public List<SearchAssociationData> getDataList() {
        return dataList;
    }

    /**
     * Replaces the reference without notifying the adapter.
     */
    public void setDataList(List<SearchAssociationData> dataList) {
        this.dataList = dataList;
    }

    public OnRecycleItemClickListener getOnRecycleItemClickListener() {
        return onRecycleItemClickListener;
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    public OnRecycleItemClickListener getOnAddClickListener() {
        return onAddClickListener;
    }

    public void setOnAddClickListener(OnRecycleItemClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
}
