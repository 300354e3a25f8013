/*
 * Shows a set of text options for a filter and lets at most one of them be highlighted. isClicks
 * holds one flag per item, and setDataList builds it from selectPositon. A tap on an item's text
 * toggles that item, clears the others, rebinds all rows and passes the position to the
 * OnItemClickListener. Tapping the highlighted item clears it, leaving none highlighted.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤选择类型适配器
 */
public class ExchangeListFilterTypeAdapter extends RecyclerView.Adapter<ExchangeListFilterTypeAdapter.ViewHolder> {

    /**
     * Parallel to dataList: onBindViewHolder reads it at each position, so it must be at least as
     * long as dataList. Only setDataList and setIsClicks size it.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    private List<String> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * -1 highlights no item; setDataList reads this value, so set it before calling setDataList.
     */
    private int selectPositon = -1;

    public ExchangeListFilterTypeAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public int getSelectPositon() {
        return selectPositon;
    }

    public void setSelectPositon(int selectPositon) {
        this.selectPositon = selectPositon;
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Rebuilds the flags from selectPositon, e.g. selectPositon 2 with four items gives false,
     * false, true, false; no notify is sent.
     */
    public void setDataList(List<String> dataList) {
        isClicks.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (selectPositon == i) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_exchange_filter, parent, false);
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
        // The listener sits on tv_name, not the row, and keeps the position from this bind; each
        // bind replaces it.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < isClicks.size(); i++) {
                    if (i == position) {
                        if (isClicks.get(position)) {
                            isClicks.set(position, false);
                        } else {
                            isClicks.set(position, true);
                        }
                    } else {
                        isClicks.set(i, false);
                    }
                }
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
     * Clears every highlight while keeping one flag per current item; the caller must notify for
     * rows to repaint.
     */
    public void setIsClicks() {

        isClicks.clear();
        for (int i = 0; i < dataList.size(); i++) {
            isClicks.add(false);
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
