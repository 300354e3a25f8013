/*
 * Feeds a RecyclerView a ranked list of coins built from Turnover.ListBean items. Each row shows
 * an icon, name, symbol, market cap, price, historical high, a one-day change in the item's own
 * color, and a two-digit rank. The list starts empty. addAllData appends and refreshes, while
 * setDataList and clearData change the list without notifying the view. Taps and long presses on a
 * row read the adapter's listener fields at the moment of the event and pass on the row's
 * position.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.OnItemLongClickListener;
import cc.block.one.entity.Turnover;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ATHAdapter extends RecyclerView.Adapter<ATHAdapter.ViewHolder> {
    /**
     * setDataList replaces this reference, so later addAllData and clearData work on the list the
     * caller passed in.
     */
    private List<Turnover.ListBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mLongItemClickListener;

    private Drawable dwLeft;
    private Drawable volumLeft;
    private Context mContext;

    public ATHAdapter(Context ctx) {
        this.mContext = ctx;
    }

    public List<Turnover.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh for the new list to
     * appear.
     */
    public void setDataList(List<Turnover.ListBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemLongClickListener getmLongItemClickListener() {
        return mLongItemClickListener;
    }

    public void setmLongItemClickListener(OnItemLongClickListener mLongItemClickListener) {
        this.mLongItemClickListener = mLongItemClickListener;
    }

    /**
     * Appends to the current list and redraws every row.
     */
    public void addAllData(List<Turnover.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the view, so the rows on screen stay until the next
     * refresh.
     */
    public void clearData() {
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ath_recyclerview_item,
                parent, false);
        // The holder receives the adapter's listeners as they are when the row is created.
        ViewHolder vh = new ViewHolder(view, mItemClickListener, mLongItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Turnover.ListBean item = dataList.get(position);
        // If building the Glide request throws, the icon falls back to the default coin mipmap.
        // The circle-crop options carry a drawable resolved from the theme's Img_Coin_Default
        // attribute.
        try {
            new GlideUtils().with(mContext)
                    .load(item.getImgUrl())
                    .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext,R.attr.Img_Coin_Default)))
                    .into(holder.im_icoin);
        } catch (Exception ex) {
            holder.im_icoin.setImageResource(R.mipmap.default_coin);//加载错误的情况下，显示默认图
        }
        holder.tv_name.setText(item.getName());
        holder.tv_symbol.setText(item.getSymbol());
        // The view named for volume shows the item's market cap.
        holder.tv_volume.setText(item.getMarketCap());
        holder.tv_price.setText(item.getPrice());
        holder.tv_ath.setText(item.getHist_high());
        holder.tv_change_1d.setText(item.getChange1d());
        // getColor supplies the color int for the change text, so the item decides the color of
        // its change value.
        holder.tv_change_1d.setTextColor(item.getColor());
        // The rank counts from 1 and is zero-padded to two digits: position 0 shows "01", position
        // 8 shows "09", position 9 shows "10", and from position 99 it has three digits.
        String num = position < 9 ? "0" + String.valueOf(position + 1) : String.valueOf(position + 1);
        holder.tv_rank.setText(num);

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner, non-static holder, so it can read and write the adapter's listener fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView im_icoin;
        public TextView tv_name;
        public TextView tv_symbol;
        public TextView tv_change_1d;
        public TextView tv_volume;
        public TextView tv_price;
        public TextView tv_rank;
        public TextView tv_ath;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener, OnItemLongClickListener itemLongClickListener) {
            super(itemView);
            im_icoin = (ImageView) itemView.findViewById(R.id.im_icoin);
            tv_symbol = (TextView) itemView.findViewById(R.id.tv_symbol);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
            tv_volume = (TextView) itemView.findViewById(R.id.tv_volume);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_ath = (TextView) itemView.findViewById(R.id.tv_ath);
            tv_change_1d = (TextView) itemView.findViewById(R.id.tv_change_1d);

            // The holder declares no listener fields of its own, so these lines assign the
            // adapter's fields, writing back the values onCreateViewHolder just read from them.
            mItemClickListener = itemClickListener;
            mLongItemClickListener = itemLongClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Reads the listener at click time, so a listener set after the row was created
                // still receives the tap along with the row's position.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongItemClickListener != null) {
                mLongItemClickListener.onItemLongClick(v, getPosition());
            }
            // Always consumes the long press, even when no listener is set, so it never also fires
            // a normal click.
            return true;
        }
    }

}
