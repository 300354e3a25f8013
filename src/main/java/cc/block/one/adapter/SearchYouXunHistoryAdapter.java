/*
 * Lists saved search-history entries, one word per row in the item_youxun_hot layout, each with a
 * visible delete icon. Rows come from dataList, which callers fill with addAllData or swap out
 * with setDataList. A tap on a row goes through the ViewHolder to mItemClickListener with the
 * position at click time. A tap on the delete icon goes to mDeleteItemClickListener with the
 * position captured when the row was bound.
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
import cc.block.one.entity.HistoryYouXun;

import java.util.ArrayList;
import java.util.List;

public class SearchYouXunHistoryAdapter extends RecyclerView.Adapter<SearchYouXunHistoryAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until data arrives; getDataList hands out this live list,
     * not a copy.
     */
    private List<HistoryYouXun> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mDeleteItemClickListener;

    public List<HistoryYouXun> getDataList() {
        return dataList;
    }

    public void setDataList(List<HistoryYouXun> dataList) {
        // Replaces the reference without notifying the view; a later addAllData appends into the
        // very list passed here.
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener getmDeleteItemClickListener() {
        return mDeleteItemClickListener;
    }

    public void setmDeleteItemClickListener(OnItemClickListener mDeleteItemClickListener) {
        this.mDeleteItemClickListener = mDeleteItemClickListener;
    }

    public SearchYouXunHistoryAdapter(Context context) {
        this.mContext = context;
    }

    public void addAllData(List<HistoryYouXun> list) {
        // Appends after the existing rows, then redraws the whole list.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        // Empties the list in place; no change notification is sent here.
        dataList.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youxun_hot, parent, false);
        ViewHolder viewHolder = new ViewHolder(view,mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set on every bind because holders are recycled between rows.
        holder.image_delete.setVisibility(View.VISIBLE);
        holder.tv_name.setText(dataList.get(position).getWord());
        // A new listener replaces the recycled one on each bind; it reports this bind's position,
        // not the holder's current one.
        holder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteItemClickListener != null){
                    mDeleteItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name;
        public ImageView image_delete;

        public ViewHolder(View convertView,OnItemClickListener listener) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            image_delete = (ImageView) convertView.findViewById(R.id.image_delete);
            // ViewHolder is an inner class with no field of this name, so this writes the
            // adapter's field; onClick reads that same field, so a listener set on the adapter
            // later also reaches rows already built.
            mItemClickListener = listener;
            convertView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mItemClickListener != null){
                // getPosition gives the holder's position at the moment of the click.
                mItemClickListener.onItemClick(view,getPosition());
            }
        }
    }
}
