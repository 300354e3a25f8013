/*
 * Lists text options for feedback with one of them highlighted. isClicks holds one flag per item,
 * seeded from an index saved in the app's SharedPreferences. A tap on an item's text selects it,
 * clears the others, rebinds all rows and passes the position to the OnItemClickListener. A second
 * tap on the selected item leaves it selected, so this is not a toggle.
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

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    /**
     * One flag per item, read by position in onBindViewHolder, so it must be at least as long as
     * dataList.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    private List<String> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mContext;

    public FeedbackAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Stores the list without notifying; the caller refreshes.
     */
    public void setDataList(List<String> dataList) {
        isClicks.clear();
        // Reads the index saved under exchangelist_filterLever_index, default 0, so the first item
        // is highlighted when nothing is saved; an index past the end highlights none.
        int index = SharedPreferences.getInstance().getInt("exchangelist_filterLever_index", 0);
        for (int i = 0; i < dataList.size(); i++) {
            if (index == i) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<String> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String item = dataList.get(position);
        holder.tv_name.setText(item);
        if (isClicks.get(position)) {
            holder.tv_name.setBackgroundResource(R.drawable.coin_sort_yellow_rect);
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.market_top_bg_full);
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first and then setting the tapped one leaves exactly one
                // true.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Same rebuild as setDataList but keyed by feedback_index; it sizes the flags from the current
     * dataList, so call it after setDataList.
     */
    public void setIsClicks() {

        isClicks.clear();
        int index = SharedPreferences.getInstance().getInt("feedback_index", 0);
        for (int i = 0; i < dataList.size(); i++) {
            if (index == i) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // The holder declares no listener field, so this writes the adapter's own
            // mItemClickListener.
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
