/*
 * Shows a list of text options in a RecyclerView with one option marked as selected, using a list
 * of flags kept beside the strings. The flags are seeded from the integer stored under
 * "ontime_index" in the app's SharedPreferences wrapper, either by setDataList or by a later call
 * to setIsClicks. A tap moves the mark to the tapped row, redraws, and then tells the registered
 * listener. Every bound position needs a flag, so the flag list has to be rebuilt whenever the
 * strings change.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.tool.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class OnTimeAdapter extends RecyclerView.Adapter<OnTimeAdapter.ViewHolder> {


    private List<String> dataList = new ArrayList<>();
    /**
     * One flag per row of dataList, read by onBindViewHolder at the same position; true marks the
     * selected row.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Builds the flags from the stored index before swapping in the list, so 4 items with a stored
     * 2 give false, false, true, false. A stored index outside the list leaves no row marked. No
     * change notification is sent here, so the caller refreshes the view.
     */
    public void setDataList(List<String> dataList) {
        isClicks.clear();
        int index = SharedPreferences.getInstance().getInt("ontime_index", 0);
        for (int i = 0; i < dataList.size(); i++) {
            if (i == index) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }

        }
        this.dataList = dataList;
    }

    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public OnTimeAdapter(Context context) {
        this.mContext = context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends rows and redraws; the flags are rebuilt only by setDataList or setIsClicks.
     */
    public void addAllData(List<String> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows without a redraw notification and leaves the flags as they were.
     */
    public void clearData() {
        this.dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_item_exchange_filter, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String data = dataList.get(position);
        holder.tv_name.setText(data);
        // The selected row gets the yellow rectangle, every other row the plain full background;
        // both branches set a drawable because recycled holders keep the previous one.
        if (isClicks.get(position)) {
            holder.tv_name.setBackgroundResource(R.drawable.coin_sort_yellow_rect);
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.market_top_bg_full);
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag and marks only the bind-time position, so at most one row
                // stays selected. The full redraw repaints the old and new rows before the
                // listener gets the view and position.
                for (int i = 0; i < isClicks.size(); i++) {
                   isClicks.set(i, false);
                }
                isClicks.set(position, true);
                OnTimeAdapter.this.notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Seeds flags the same way as setDataList but over the list already held, re-reading the
     * stored index so the selection can be resynced after the preference changes; it sends no
     * notification either.
     */
    public void setIsClicks() {
        isClicks.clear();
        int index = SharedPreferences.getInstance().getInt("ontime_index", 0);
        for (int i = 0; i < dataList.size(); i++) {
            if (i == index) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView tv_name;

        public ViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // Writes the adapter's own listener field, because the holder is an inner class.
            mItemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


        }

    }
}
