/*
 * Renders sort options as rows, each a name plus "max" and "min" buttons whose labels come from
 * three parallel lists indexed by the same position. The selected row and direction are not held
 * by the adapter: every bind reads them from the app's SharedPreferences singleton under
 * "ico_sort_index" (default 0) and "ico_sortType_index" (default empty). A caller changes the
 * selection by saving those keys and then notifying the adapter to redraw. Row clicks, max clicks
 * and min clicks each go to their own listener with the row position, and row 0 never shows the
 * buttons.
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
import cc.block.one.tool.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionSortAdapter extends RecyclerView.Adapter<SubscriptionSortAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Row names; its size is the item count, so maxList and minList must hold at least as many
     * entries because onBindViewHolder indexes all three by the same position.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> maxList = new ArrayList<>();
    private List<String> minList = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mItemMaxClickListener;
    private OnItemClickListener mItemMinClickListener;

    public SubscriptionSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<String> getMaxList() {
        return maxList;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show here;
     * no notify is made.
     */
    public void setMaxList(List<String> maxList) {
        this.maxList.clear();
        this.maxList.addAll(maxList) ;
    }
    public List<String> getMinList() {
        return minList;
    }

    public void setMinList(List<String> minList) {
        this.minList.clear();
        this.minList.addAll(minList);
    }



    public List<String> getDataList() {
        return typeList;
    }

    public void setDataList(List<String> typeList) {
        this.typeList.clear();
        this.typeList.addAll(typeList);
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<String> list) {
        typeList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the names without notifying the RecyclerView, so the old rows stay on screen until
     * some notify call, such as the one in addAllData, runs.
     */
    public void clearData() {
        typeList.clear();
    }


    public OnItemClickListener getmItemMaxClickListener() {
        return mItemMaxClickListener;
    }

    public void setmItemMaxClickListener(OnItemClickListener mItemMaxClickListener) {
        this.mItemMaxClickListener = mItemMaxClickListener;
    }
    public OnItemClickListener getmItemMinClickListener() {
        return mItemMinClickListener;
    }

    public void setmItemMinClickListener(OnItemClickListener mItemMinClickListener) {
        this.mItemMinClickListener = mItemMinClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairlist_sort, parent, false);
        // Only the row listener is handed to the holder; the max and min listeners are read from
        // the adapter fields when a button is tapped, so they can be set at any time.
        return new ViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int positon) {

        // Read on each bind, so the highlight follows whatever was last saved under these keys.
        int index = SharedPreferences.getInstance().getInt("ico_sort_index", 0);
        String type = SharedPreferences.getInstance().getString("ico_sortType_index","");
        // For the selected row both buttons are first reset to white, then the saved direction
        // turns yellow; with index 2 and type "min", row 2 is bold with a yellow min button and a
        // white max button. A type other than "max" or "min" leaves both buttons white.
        if (index == positon) {
            // Style 1 is bold; style 0 below is normal weight.
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(1));
            holder.tv_name.setTextColor(MainApplication.context.getResources().getColor(R.color.global_text));
            holder.tv_rate_max.setBackgroundResource(R.drawable.coin_sort_white_rect);
            holder.tv_rate_min.setBackgroundResource(R.drawable.coin_sort_white_rect);
            if(type.equals("max")){
                holder.tv_rate_max.setBackgroundResource(R.drawable.coin_sort_yellow_rect);
            }else if(type.equals("min")){
                holder.tv_rate_min.setBackgroundResource(R.drawable.coin_sort_yellow_rect);
            }
        } else {
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(0));
            holder.tv_name.setTextColor(MainApplication.context.getResources().getColor(R.color.global_text_low));

            // Both buttons are reset here because a holder recycled from the selected row may
            // still carry a yellow background.
            holder.tv_rate_max.setBackgroundResource(R.drawable.coin_sort_white_rect);
            holder.tv_rate_min.setBackgroundResource(R.drawable.coin_sort_white_rect);
        }

        // Row 0 hides both buttons, so their click listeners set below cannot fire for it.
        if(positon == 0){
        	holder.tv_rate_min.setVisibility(View.GONE);
        	holder.tv_rate_max.setVisibility(View.GONE);
        }else{
        	holder.tv_rate_min.setVisibility(View.VISIBLE);
        	holder.tv_rate_max.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(typeList.get(positon));
        holder.tv_rate_min.setText(minList.get(positon));
        holder.tv_rate_max.setText(maxList.get(positon));

        // These listeners are replaced on every bind and report the position captured at bind
        // time.
        holder.tv_rate_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mItemMaxClickListener != null){
                    mItemMaxClickListener.onItemClick(view, positon);
                }
            }
        });
        holder.tv_rate_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mItemMinClickListener != null){
                    mItemMinClickListener.onItemClick(view, positon);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name, tv_rate_min, tv_rate_max;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_rate_max = (TextView) view.findViewById(R.id.tv_rate_max);
            tv_rate_min = (TextView) view.findViewById(R.id.tv_rate_min);
            // Stores into the adapter's field, which onClick reads.
            mItemClickListener = listener;

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (null != mItemClickListener) {
                // Reports the holder's position at tap time, not the one captured at bind.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
