/*
 * Lists currency codes as tappable rows, each showing its code and an icon from RateUtils, and
 * highlights the code held in index. index starts as the application's global rate and falls back
 * to "USD" when Utils.checkRate rejects it. A tap replaces index before the click listener is
 * called and the list is redrawn. layoutType picks between two row layouts and is read only when
 * holders are created, so it needs to be set before the RecyclerView first asks for views.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {


    private List<String> dataList = new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public RateAdapter(Context context) {
        this.mContext = context;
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
        this.dataList.clear();
    }

    /**
     * 1 picks the rate-setting layout; any other value picks the default rate row.
     */
    private int layoutType = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (layoutType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_recycle_item_ratesetting_one, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rate, parent, false);

        }

        return new ViewHolder(view, mItemClickListener);
    }

    /**
     * The currently selected code, read once when the adapter is built.
     */
    String index = MainApplication.getGlobalRate();

    @Override
    public void onBindViewHolder(final RateAdapter.ViewHolder holder, final int position) {


        // An invalid selection is replaced on bind, so a rejected code shows "USD" highlighted and
        // getIndex then returns "USD".
        if (!Utils.checkRate(index)) {
            index = "USD";
        }
        // Rows match the selection by exact string equality with the code.
        if (index.equals(dataList.get(position))) {
            holder.ll_rate.setBackgroundResource(R.drawable.coin_sort_yellow_rect);
        } else {
            holder.ll_rate.setBackgroundResource(R.drawable.app_background_frame_gray_three);
        }
        holder.tv_rate.setText(dataList.get(position));
        holder.image_rate.setImageResource(RateUtils.blackRate(dataList.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection moves before the listener runs, so getIndex inside the callback
                // already returns the tapped code; the redraw then moves the highlight.
                index = dataList.get(position);
                if (mItemClickListener != null) {

                    mItemClickListener.onItemClick(view, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView tv_rate;
        public ImageView image_rate;
        public LinearLayout ll_rate;

        public ViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            tv_rate = (TextView) view.findViewById(R.id.tv_change_1d);
            image_rate = (ImageView) view.findViewById(R.id.im_change_1d_triangle);
            ll_rate = (LinearLayout) view.findViewById(R.id.ll_rate);
            // Writes the adapter's listener field, because the holder is an inner class.
            mItemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


        }

    }

    public String getIndex() {
        return index;
    }

    /**
     * Ignores codes that fail checkRate and keeps the previous selection. It does not redraw, so
     * callers notify the adapter to show the change.
     */
    public void setIndex(String index) {

        if (!Utils.checkRate(index)) {
            return;
        }
        this.index = index;
    }
}
