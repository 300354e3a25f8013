/*
 * Lists tracked projects, optionally followed by a single footer row. getItemViewType returns -1
 * for the position just past the data when lastOneItemMode is on, and 0 otherwise.
 * onCreateViewHolder turns that -1 into a plain footer view and every other type into a
 * CoinProjectTrackViewHolder. Binding skips the footer, so only real positions index listData. The
 * list and flag setters do not notify the view.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectTrackViewHolder;
import cc.block.one.data.CoinProjectTrackData;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectTrackAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<CoinProjectTrackData.ListBean> listData;
    /**
     * Boxed flag that is unboxed in getItemViewType and getItemCount, so setting it to null would
     * make those calls throw.
     */
    Boolean lastOneItemMode = false;

    public CoinProjectTrackAdapter(Context mContext) {
        this.mContext = mContext;
        listData = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (lastOneItemMode && viewType == -1) {
            View header = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_lastoneitem, parent, false);
            // RecyclerView.ViewHolder is abstract, so the footer is wrapped in an empty anonymous
            // subclass with nothing to bind.
            viewHolder = new RecyclerView.ViewHolder(header) {
            }
                    ;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_track, parent, false);
            viewHolder = new CoinProjectTrackViewHolder(view, mContext);

        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is not a CoinProjectTrackViewHolder, so position listData.size() is never
        // passed to listData.get.
        if (holder instanceof CoinProjectTrackViewHolder) {
            CoinProjectTrackViewHolder viewHolder = (CoinProjectTrackViewHolder) holder;
            viewHolder.setData(listData.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items and the mode on, positions 0 to 4 give 0 and position 5 gives -1.
        // With the mode off, every position gives 0.
        return lastOneItemMode && position >= listData.size() ? -1 : 0;
    }


    @Override
    public int getItemCount() {
        // One extra slot is counted for the footer, and it must match the -1 case in
        // getItemViewType.
        return lastOneItemMode ? listData.size() + 1 : listData.size();
    }

    public List<CoinProjectTrackData.ListBean> getListData() {
        return listData;
    }

    public void setListData(List<CoinProjectTrackData.ListBean> listData) {
        this.listData = listData;
    }



    public Boolean getLastOneItemMode() {
        return lastOneItemMode;
    }

    public void setLastOneItemMode(Boolean lastOneItemMode) {
        this.lastOneItemMode = lastOneItemMode;
    }


}
