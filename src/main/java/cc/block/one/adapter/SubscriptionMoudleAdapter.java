/*
 * Lists LanList entries by Chinese name and count, highlighting the row whose index is saved under
 * the preference key ico_module_index. Data lives in dataList, which addAllData fills and
 * setDataList replaces. Each bind reads the saved index again, so moving the highlight takes a
 * changed value plus a rebind. Row taps reach mItemClickListener through the ViewHolder with the
 * position at click time.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.LanList;
import cc.block.one.tool.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionMoudleAdapter extends RecyclerView.Adapter<SubscriptionMoudleAdapter.ViewHolder> {
    /**
     * Starts empty; getDataList returns this live list, not a copy.
     */
    private List<LanList> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public List<LanList> getDataList() {
        return dataList;
    }

    public void setDataList(List<LanList> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public SubscriptionMoudleAdapter(Context context) {
        this.mContext = context;
    }

    public void addAllData(List<LanList> list) {
        // Appends after the existing rows and redraws the whole list.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        // Empties the list in place without notifying the view.
        dataList.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coinlist_module, parent, false);
        ViewHolder viewHolder = new ViewHolder(view,mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LanList bean = dataList.get(position);
        // The rate column is hidden on every bind in this list.
        holder.tv_rate.setVisibility(View.GONE);
        // Example: with 2 saved, row 2 is bold in global_text and the others are normal in
        // global_text_low; if the lookup yields the passed default 0, the first row is
        // highlighted.
        if (SharedPreferences.getInstance().getInt("ico_module_index",0) == position){
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_percent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_name.setTextColor(MainApplication.context.getResources().getColor(R.color.global_text));
            holder.tv_percent.setTextColor(MainApplication.context.getResources().getColor(R.color.global_text));
        }else {
            // Both branches set style and colour, since a recycled holder keeps the previous row's
            // look.
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_percent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_name.setTextColor(MainApplication.context.getResources().getColor(R.color.global_text_low));
            holder.tv_percent.setTextColor(MainApplication.context.getResources().getColor(R.color.global_text_low));
        }
        // Name and count are set after styling, from the entry at this position.
        holder.tv_name.setText(bean.getName_zh());
        holder.tv_percent.setText(bean.getNum());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name;
        public TextView tv_rate;
        public TextView tv_percent;

        public ViewHolder(View convertView,OnItemClickListener listener) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_rate = (TextView) convertView.findViewById(R.id.tv_change_1d);
            tv_percent = (TextView) convertView.findViewById(R.id.tv_percent);
            // ViewHolder is an inner class, so this assigns the adapter's field; onClick reads
            // that field, so a later setmItemClickListener also reaches rows already built.
            mItemClickListener = listener;
            convertView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mItemClickListener != null){
                // Uses the position at click time, not at bind time.
                mItemClickListener.onItemClick(view,getPosition());
            }
        }
    }
}
