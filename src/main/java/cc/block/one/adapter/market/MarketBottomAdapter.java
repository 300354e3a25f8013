/*
 * Shows currency codes as a selectable strip in a RecyclerView. The selected code gets the
 * highlight colour, a visible underline view and the blue icon variant. The selection lives in
 * isClicks, a flag list read by index alongside mList; setmList seeds it from the app-wide rate,
 * and a row click moves it. Icons are picked by row index from two arrays of eleven resources, so
 * the codes must arrive in the same order as those arrays and number no more than eleven.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.tool.AttrUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketBottomAdapter extends RecyclerView.Adapter<MarketBottomAdapter.SimpleViewHolder> {
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private List<String> mList=new ArrayList<>();
    /**
     * Selection flags read by row index in onBindViewHolder; setmList clears and rebuilds them.
     */
    private List<Boolean> isClicks=new ArrayList<>();
    String SelectRate = "CNY";

    public MarketBottomAdapter(Context context) {
        // Fills the context field declared below the icon arrays, which supplies the theme for the
        // unselected text colour.
        this.context = context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<String> getmList() {
        return mList;
    }

    public void setmList(List<String> mList) {
        this.mList.clear();
        isClicks.clear();

        // Copies the codes, so later changes to the caller's list do not reach the adapter.
        this.mList.addAll(mList);
        // The highlight follows the global rate as read at this moment, not the CNY default.
        SelectRate = MainApplication.getGlobalRate();
        for(int i=0;i<mList.size();i++){
            // equals makes the match exact and case-sensitive.
            if(mList.get(i).equals(SelectRate)){
                isClicks.add(true);
            }

            isClicks.add(false);
        }

    }

    /**
     * Unselected icons by position; clickorigin holds the highlighted variants in the same order.
     */
    private int[] origin={R.mipmap.cny,R.mipmap.usd,R.mipmap.usdt,R.mipmap.btc,R.mipmap.eth,R.mipmap.eur,R.mipmap.gbp,R.mipmap.hkw,R.mipmap.jpw,R.mipmap.krw,R.mipmap.rub};
    private int[] clickorigin={R.mipmap.blue_cny,R.mipmap.blue_usd,R.mipmap.blue_usdt,R.mipmap.blue_btc,R.mipmap.blue_eth,R.mipmap.blue_eur,R.mipmap.blue_gbp,R.mipmap.blue_hkw,R.mipmap.blue_jpw,R.mipmap.blue_krw,R.mipmap.blue_rub};
    private Context context;
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate ( R.layout.item_rate_classical,parent,false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(view, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        holder.name.setText(mList.get(position));
        if(isClicks.get(position)){

            holder.name.setTextColor(Color.parseColor("#2e90ed"));
            holder.line.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(clickorigin[position]);


        }
        else {
            // Reads the themed secondary text colour through AttrUtils, using the stored context.
            holder.name.setTextColor(AttrUtils.getValue(context,R.attr.ItemTextSecondaryColor));
            holder.line.setVisibility(View.INVISIBLE);
            holder.icon.setImageResource(origin[position]);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mItemClickListener;
        public final TextView name;
        public final View line;
        public final ImageView icon;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            name=(TextView) view.findViewById(R.id.name);
            // The underline is the view with id icon, while the icon image has id
            // im_change_1d_triangle.
            line=view.findViewById(R.id.icon);
            icon = (ImageView) view.findViewById(R.id.im_change_1d_triangle);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
            // Clears every flag and then sets only the clicked row, so after a click exactly one
            // row is highlighted; without a listener, clicks change nothing.
            for(int i=0;i<isClicks.size();i++){

                isClicks.set(i,false);
            }
                isClicks.set(getPosition(),true);
                // Refreshes before the listener runs, so the new highlight is already scheduled
                // when the listener is told.
                notifyDataSetChanged();
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
