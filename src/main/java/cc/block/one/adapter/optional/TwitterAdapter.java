/*
 * Lists posts in a RecyclerView using two row layouts, one for a single image and one for a
 * nine-image grid. getItemViewType returns each item's own item type, onCreateViewHolder picks the
 * layout from it, and onBindViewHolder passes the item to whichever holder class was built. Both
 * holders are given the context and this adapter. The head-click listener is stored here and read
 * through its getter.
 */
package cc.block.one.adapter.optional;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.optional.viewholder.OptionalTwitterNineImgViewHolder;
import cc.block.one.adapter.optional.viewholder.OptionalTwitterOneImgViewHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.TwitterData;

import java.util.ArrayList;
import java.util.List;

public class TwitterAdapter extends RecyclerView.Adapter {

    List<TwitterData.ListBean> dataList;
    Context mContext;
    /**
     * Stays null until setOnItemHeadClickListener is called, so any code that reads it through the
     * getter has to handle null.
     */
    OnRecycleItemClickListener onItemHeadClickListener = null;

    public TwitterAdapter(Context context) {
        this.dataList = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // View type 0 uses the single-image layout, anything else the nine-image grid
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_twitter_oneimg, parent, false);
            holder = new OptionalTwitterOneImgViewHolder(view, mContext, this);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_twitter_nineimg, parent, false);
            holder = new OptionalTwitterNineImgViewHolder(view, mContext, this);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each holder is exactly one of the two classes, so at most one branch runs. A holder of
        // any other class is left unbound.
        if (holder instanceof OptionalTwitterOneImgViewHolder) {
            ((OptionalTwitterOneImgViewHolder) holder).setData(dataList.get(position));
        }

        if (holder instanceof OptionalTwitterNineImgViewHolder) {
            ((OptionalTwitterNineImgViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type must agree with the layout choice in onCreateViewHolder. Type 0 gives
        // the single-image holder, and any other value, such as 1 or 5, gives the nine-image
        // holder.
        return dataList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<TwitterData.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<TwitterData.ListBean> dataList) {
        // This replaces the list reference without notifying the RecyclerView. The caller must
        // notify it after the swap.
        this.dataList = dataList;
    }

    public OnRecycleItemClickListener getOnItemHeadClickListener() {
        return onItemHeadClickListener;
    }

    public void setOnItemHeadClickListener(OnRecycleItemClickListener onItemHeadClickListener) {
        this.onItemHeadClickListener = onItemHeadClickListener;
    }
}
