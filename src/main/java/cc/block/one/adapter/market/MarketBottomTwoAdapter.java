/*
 * Shows currency codes as a selectable RecyclerView strip. The selected row gets the highlight
 * colour, a visible underline and the blue icon, while other rows use a fixed dark text colour and
 * the black icons. The flags in isClicks are seeded from SelectRate when the list is set and moved
 * by row clicks. SelectRate defaults to CNY and can be changed with setSelectRate. Icons are taken
 * by row index from two eleven-entry arrays, so the codes must follow their order.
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

import cc.block.one.R;

import java.util.ArrayList;
import java.util.List;

public class MarketBottomTwoAdapter extends RecyclerView.Adapter<MarketBottomTwoAdapter.SimpleViewHolder> {
    private Context context;
    private OnItemClickListener mItemClickListener;
    private List<String> mList=new ArrayList<>();
    private List<Boolean> isClicks=new ArrayList<>();
    /**
     * Read only when setmList builds the flags; a row click does not update it, so getSelectRate
     * returns the last value set, not the clicked code.
     */
    String SelectRate = "CNY";

    public MarketBottomTwoAdapter(Context context) {
        this.context=context;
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

    /**
     * Call setSelectRate first if the initial highlight should differ from the current SelectRate.
     */
    public void setmList(List<String> mList) {
        this.mList.clear();
        isClicks.clear();

        // Copies the codes, so the caller's list can change without affecting the rows.
        this.mList.addAll(mList);
        for(int i=0;i<mList.size();i++){
            // Exact, case-sensitive match against SelectRate.
            if(mList.get(i).equals(SelectRate)){
                isClicks.add(true);
            }

            isClicks.add(false);
        }

    }

    /**
     * Unselected icons by position; clickorigin holds the highlighted ones in the same order, and
     * both are indexed by row, so position must stay below eleven.
     */
    private int[] origin={R.mipmap.black_cny,R.mipmap.black_usd,R.mipmap.black_usdt,R.mipmap.black_btc,R.mipmap.black_eth,R.mipmap.black_eur,R.mipmap.black_gbp,R.mipmap.black_hkw,R.mipmap.black_jpw,R.mipmap.black_krw,R.mipmap.black_rub};
    private int[] clickorigin={R.mipmap.blue_cny,R.mipmap.blue_usd,R.mipmap.blue_usdt,R.mipmap.blue_btc,R.mipmap.blue_eth,R.mipmap.blue_eur,R.mipmap.blue_gbp,R.mipmap.blue_hkw,R.mipmap.blue_jpw,R.mipmap.blue_krw,R.mipmap.blue_rub};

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

            // Unselected text uses a fixed colour here, not a theme attribute.
            holder.name.setTextColor(Color.parseColor("#333333"));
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
    public String getSelectRate() {
        return SelectRate;
    }

    public void setSelectRate(String selectRate) {
        SelectRate = selectRate;
    }
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mItemClickListener;
        public final TextView name;
        public final View line;
        public final ImageView icon;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            name=(TextView) view.findViewById(R.id.name);
            // The underline is the view with id icon; the image is im_change_1d_triangle.
            line=view.findViewById(R.id.icon);
            icon = (ImageView) view.findViewById(R.id.im_change_1d_triangle);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Without a listener a click changes nothing, not even the highlight.
            if (mItemClickListener != null) {
                // Clears every flag and marks only the clicked row, then refreshes before the
                // listener is told.
                for(int i=0;i<isClicks.size();i++){
                    isClicks.set(i,false);
                }
                isClicks.set(getPosition(),true);
                notifyDataSetChanged();
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
