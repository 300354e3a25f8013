/*
 * Shows platform coin market rows with icon, name, symbol, one-day change, price, market cap and a
 * second price that appears only when the app-wide rate is not USD. Data arrives through
 * setDataList or addAllData and is drawn by onBindViewHolder, which also records each coin's row
 * in channelPositionMap for callers that fetch it through getChannelPositionMap. The nested
 * ViewHolder sends taps on a row to the OnItemClickListener held by the adapter.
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

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.Quotechange;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketPlatformAdapter extends RecyclerView.Adapter<MarketPlatformAdapter.ViewHolder> {

    /**
     * Starts empty; setDataList replaces it by reference, so later addAllData and clearData calls
     * change the caller's list object as well.
     */
    private List<Quotechange.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private Drawable volumLeft;

    private OnItemClickListener mItemClickListener;
    private Drawable ratePriceDoll;

    private List<String> bindChannelList;
    private String bindClassName;
    private Map<String, Integer> channelPositionMap;
    private String type = "1d";
    private int length = 200;

    public MarketPlatformAdapter(Context context) {
        this.mContext = context;
        bindChannelList = new ArrayList<>();
        channelPositionMap = new HashMap<>();
    }

    public List<Quotechange.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list without notifying the view; a refresh has to be requested before
     * the rows change.
     */
    public void setDataList(List<Quotechange.ListBean> dataList) {
        this.dataList = dataList;
    }

    public void setChannelPositionMap(Map<String, Integer> channelPositionMap) {
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Appends the new entries after the existing ones and redraws every row, so paged loads keep
     * earlier rows.
     */
    public void addAllData(List<Quotechange.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears in place without a change notification, unlike addAllData; the caller must refresh
     * the view afterwards.
     */
    public void clearData() {
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycle_item_marketplatform, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Quotechange.ListBean bean = dataList.get(position);
        // Only an exception thrown while the Glide request is being built is caught here; it
        // leaves the default coin image in the row.
        try {

            new GlideUtils().with(mContext).load(bean.getImgUrl())
                    .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                    .into(holder.im_icoin);

        } catch (Exception e) {
            holder.im_icoin.setImageResource(R.mipmap.default_coin);
        }

        volumLeft = mContext.getResources().getDrawable(bean.getVolumDoll());
        volumLeft.setBounds(1, 1, 33, 33);

        ratePriceDoll = mContext.getResources().getDrawable(RateUtils.greyRate("USD"));
        // setCompoundDrawables uses the drawable's existing bounds, so a 32 by 32 pixel box (1 to
        // 33) is set before the drawable is attached below.
        ratePriceDoll.setBounds(1, 1, 33, 33);

        holder.tv_name.setText(bean.getName());
        holder.tv_symbol.setText(bean.getSymbol());
        holder.tv_rate.setText(bean.getChange1dDisplay());
        holder.tv_rate.setBackgroundResource(bean.getChangeRateImage());
        // The price shown here is formatted by Utils.formatDoubleAuto, and the second price below
        // uses the same formatting.
        holder.tv_price.setText(Utils.formatDoubleAuto(bean.getPrice()));
        holder.tv_market_cap.setText(bean.getMarketCap());

        holder.tv_name.setText(bean.getName());

        holder.tv_Rateprice.setText(Utils.formatDoubleAuto(bean.getRatePrice()));

        holder.tv_Rateprice.setCompoundDrawables(ratePriceDoll, null, null, null);
        // Visibility is set on both branches so a recycled row never keeps the previous state; a
        // global rate of "USD" hides the second price and any other rate shows it.
        if (MainApplication.getGlobalRate().equals("USD")) {
            holder.tv_Rateprice.setVisibility(View.GONE);
        } else {
            holder.tv_Rateprice.setVisibility(View.VISIBLE);
        }
        // Keys the coin's current row by id + "_price", e.g. id "eth" bound at position 7 stores
        // "eth_price" → 7; rebinding the coin at another row overwrites the value.
        channelPositionMap.put(bean.getId() + "_price", position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public List<String> getBindChannelList() {
        return bindChannelList;
    }

    public void setBindChannelList(List<String> bindChannelList) {
        this.bindChannelList = bindChannelList;
    }

    public String getBindClassName() {
        return bindClassName;
    }

    public void setBindClassName(String bindClassName) {
        this.bindClassName = bindClassName;
    }

    public Map<String, Integer> getChannelPositionMap() {
        return channelPositionMap;
    }

    /**
     * Non-static inner class that looks up the row's views once at creation and forwards taps on
     * the whole row to the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView im_icoin;
        public TextView tv_symbol,
                tv_name, tv_market_cap, tv_price, tv_rate, tv_Rateprice;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            im_icoin = (ImageView) itemView.findViewById(R.id.im_icoin);
            tv_symbol = (TextView) itemView.findViewById(R.id.tv_symbol);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_market_cap = (TextView) itemView.findViewById(R.id.tv_market_cap);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_Rateprice = (TextView) itemView.findViewById(R.id.tv_native_price);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_change_1d);
            // The holder has no listener field of its own, so this assignment sets the adapter's
            // field, which onClick reads.
            mItemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored; otherwise the listener receives the row view
            // and the holder's position.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
