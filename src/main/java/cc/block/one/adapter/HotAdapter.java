/*
 * Shows Hot entries in a RecyclerView, one row per entry, labelled with the entry's Chinese word
 * and with the delete icon hidden. Data arrives through setDataList or addAllData. Every holder
 * reads the adapter's single listener field when a row is clicked, so one listener serves all
 * rows.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.Hot;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until data is set.
     */
    private List<Hot> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public HotAdapter(Context context) {
        mContext = context;
    }

    public List<Hot> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not refresh the view. addAllData
     * and clearData later change this same list, so it must be modifiable.
     */
    public void setDataList(List<Hot> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends to whatever list is current and redraws every row. A null argument throws.
     */
    public void addAllData(List<Hot> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the caller has to trigger a refresh
     * before the rows match the data again.
     */
    public void clearData() {
        dataList.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot, parent, false);
        // The holder constructor writes this value back into the adapter field it was read from,
        // so the field keeps its value.
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hiding the icon on every bind stops a recycled row from showing it.
        holder.image_delete.setVisibility(View.GONE);
        holder.tv_name.setText(dataList.get(position).getWord_zh());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name;
        public ImageView image_delete;

        public ViewHolder(View view, OnItemClickListener mListener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            image_delete = (ImageView) view.findViewById(R.id.image_delete);
            // the holder shares the adapter's listener field
            HotAdapter.this.mItemClickListener = mListener;
            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // This reads the adapter's field at click time, so a listener set after the rows exist
            // still gets clicks. getPosition() gives the clicked row's index.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

}
