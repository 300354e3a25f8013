/*
 * Lists coin listing performance entries, one CoinProjectListingPerformanceViewHolder row each,
 * and can append a footer row. With lastOneItemMode on, the item count is one more than the list
 * size and the extra last position gets view type -1, which onCreateViewHolder turns into a bare
 * footer that is neither bound nor clickable. Tapping a data row passes its entry's id and symbol
 * to UIHelper.showNewsCoinActivity.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectListingPerformanceViewHolder;
import cc.block.one.data.CoinProjectListingPerformanceData;
import cc.block.one.tool.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectListingPerformanceAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<CoinProjectListingPerformanceData.ListBean> listData;
    /**
     * Must stay non-null, since comparing it with true unboxes it.
     */
    Boolean lastOneItemMode = false;

    public CoinProjectListingPerformanceAdapter(Context mContext) {
        this.mContext = mContext;
        this.listData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // ViewHolder is abstract, so the footer uses an empty anonymous subclass and gets no click
        // listener.
        if (lastOneItemMode == true && viewType == -1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_lastoneitem, parent, false);
            holder = new RecyclerView.ViewHolder(view) {
            };
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_listingperformance, parent, false);
            holder = new CoinProjectListingPerformanceViewHolder(view, mContext);
            final RecyclerView.ViewHolder itemHolder = holder;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time so the id and symbol match the entry
                    // the row currently shows.
                    UIHelper.showNewsCoinActivity(mContext, listData.get(itemHolder.getAdapterPosition()).getId(),
                            listData.get(itemHolder.getAdapterPosition()).getSymbol());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips the footer, whose position lies past the end of listData.
        if (holder instanceof CoinProjectListingPerformanceViewHolder) {
            ((CoinProjectListingPerformanceViewHolder) holder).setData(listData.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With 2 entries and the mode on, getItemCount returns 3; position 2 yields -1, while
        // positions 0 and 1 yield 0.
        if (lastOneItemMode == true && position >= listData.size()) {
            return -1;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        if (lastOneItemMode == true) {
            return listData.size() + 1;
        }
        return listData.size();
    }


    public List<CoinProjectListingPerformanceData.ListBean> getListData() {
        return listData;
    }

    public void setListData(List<CoinProjectListingPerformanceData.ListBean> listData) {
        this.listData = listData;
    }

    public Boolean getLastOneItemMode() {
        return lastOneItemMode;
    }

    /**
     * Callers notify the adapter after changing this, since the item count changes by one.
     */
    public void setLastOneItemMode(Boolean lastOneItemMode) {
        this.lastOneItemMode = lastOneItemMode;
    }


}
