/*
 * Shows a single-choice list of sort options in which the chosen row displays a check icon.
 * setDataList copies the labels, reads a saved index from SharedPreferences under a key picked by
 * MainApplication.getIcoStatue(), and builds isClicks with true only at that index. Clicking a row
 * clears every flag, marks that row, redraws, and reports the position to the click listener. The
 * adapter never writes the saved index back, so keeping the choice is up to the listener.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.tool.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ICOSortAdapter extends RecyclerView.Adapter<ICOSortAdapter.SimpleViewHolder> {
    private Context context;
    /**
     * Filled only by copying in setDataList, but getDataList hands out this internal list itself.
     */
    private List<String> dataList = new ArrayList<>();
    private String defaultData = "";
    /**
     * One flag per entry of dataList, at the same index. It is rebuilt in setDataList and changed
     * on click, and onBindViewHolder relies on both lists having the same size.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    /**
     * Index of the saved choice. The default of 100 marks no row for any list of 100 or fewer
     * labels. It is not reset in setDataList, so an unmatched status keeps the previous value.
     */
    int statu = 100;

    public ICOSortAdapter(Context context) {
        this.context = context;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        // Copies the given labels instead of keeping the caller's list, so later changes to that
        // list are not seen here.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.isClicks.clear();
        if (MainApplication.getIcoStatue().equals("upcoimg")) {
            statu = SharedPreferences.getInstance().getInt("sort_upcoimg_basic_positon", 100);

        } else if (MainApplication.getIcoStatue().equals("ongoing")) {
            statu = SharedPreferences.getInstance().getInt("sort_ongoing_basic_positon", 100);
        } else if (MainApplication.getIcoStatue().equals("past")) {
            statu = SharedPreferences.getInstance().getInt("sort_past_basic_positon", 100);
        } else if (MainApplication.getIcoStatue().equals("trade")) {
            statu = SharedPreferences.getInstance().getInt("sort_trade_basic_positon", 100);
        } else if (MainApplication.getIcoStatue().equals("protifolioinfo")) {
            // Reuses the trade key, so the two statuses read the same saved index.
            statu = SharedPreferences.getInstance().getInt("sort_trade_basic_positon", 100);
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            // The Integer is unboxed for ==, giving a numeric comparison. Example: a saved value
            // of 2 with four labels gives [false, false, true, false].
            if (Integer.valueOf(statu) == i) {
                this.isClicks.add(true);
            } else {
                this.isClicks.add(false);
            }
        }
    }

    public String getDefaultdata() {
        return defaultData;
    }

    public void setDefaultdata(String defaultData) {
        this.defaultData = defaultData;
    }

    public ICOSortAdapter.OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(ICOSortAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素<br/>
     *
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_name;
        public final ImageView image_status;
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener mItemClickListener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            image_status = (ImageView) view.findViewById(R.id.image_status);
            // The listener is captured when the holder is created, so setting a new listener later
            // does not reach holders that already exist.
            this.mItemClickListener = mItemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the flags stay as they are, and the click only triggers the
            // redraw below.
            if (mItemClickListener != null) {
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                // Only the clicked row stays true after the loop, so exactly one check icon shows.
                isClicks.set(getPosition(), true);
                notifyDataSetChanged();
                mItemClickListener.onItemClick(v, getPosition());

            }
            notifyDataSetChanged();
        }
    }

    @Override
    public ICOSortAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_right, parent, false);
        ICOSortAdapter.SimpleViewHolder viewHolder = new ICOSortAdapter.SimpleViewHolder(v, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ICOSortAdapter.SimpleViewHolder holder, final int position) {
        holder.tv_name.setText(dataList.get(position));
        // Shows the icon only on the flagged row and hides it with GONE on the others, so
        // unchecked rows take no space for it.
        if (isClicks.get(position)) {
            holder.image_status.setVisibility(View.VISIBLE);
            holder.image_status.setImageResource(R.mipmap.icorighticon);
        } else {
            holder.image_status.setVisibility(View.GONE);
            holder.image_status.setImageResource(R.mipmap.icorighticon);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
