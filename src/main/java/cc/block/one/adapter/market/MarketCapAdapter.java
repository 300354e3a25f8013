/*
 * Shows ranked coin market-cap rows: each row holds the coin's icon, name, symbol, one-day change,
 * price, market cap and a second price that is shown only when the app-wide rate is not USD. The
 * list is handed in through setDataList and read back by onBindViewHolder, which also records each
 * coin's current row in channelPositionMap for callers that fetch the map through
 * getChannelPositionMap. Clicks on a row go through the nested ViewHolder to the
 * OnItemClickListener stored on the adapter.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class MarketCapAdapter extends RecyclerView.Adapter<MarketCapAdapter.ViewHolder> {

    /**
     * Starts empty; setDataList swaps in the caller's list by reference, so binding, clearData and
     * getDataList all act on that same list object.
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

    public MarketCapAdapter(Context context) {
        this.mContext = context;
        bindChannelList = new ArrayList<>();
        channelPositionMap = new HashMap<>();
    }

    public List<Quotechange.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must request a refresh
     * before rows change.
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
     * Empties the current list in place and sends no change notification; if the list came from
     * setDataList, the caller's list is emptied too.
     */
    public void clearData() {
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketcap_recyclerview_item, parent, false);

        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Quotechange.ListBean bean = dataList.get(position);
        // An exception thrown while the Glide request is being set up drops the row back to the
        // default coin image instead of failing the whole bind.
        try {

            new GlideUtils().with(mContext).load(bean.getImgUrl())
                    .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                    .into(holder.im_icoin);

        } catch (Exception e) {
            holder.im_icoin.setImageResource(R.mipmap.default_coin);
        }

        volumLeft = mContext.getResources().getDrawable(bean.getVolumDoll());
        volumLeft.setBounds(1, 1, 33, 33);
        //Rate
        ratePriceDoll = mContext.getResources().getDrawable(RateUtils.greyRate("USD"));
        // setCompoundDrawables draws with each drawable's own bounds, so they are fixed here at a
        // 32 by 32 pixel box (1 to 33) before the drawable is attached below.
        ratePriceDoll.setBounds(1, 1, 33, 33);

        holder.tv_name.setText(bean.getName());
        holder.tv_symbol.setText(bean.getSymbol());
        holder.tv_rate.setText(bean.getChange1dDisplay());
        holder.tv_rate.setBackgroundResource(bean.getChangeRateImage());
        holder.tv_price.setText(Utils.formatDoubleAuto(bean.getPrice()));

        // When no price colour is set, the text colour goes back to the layout's own colours.
        if (!Utils.isNull(bean.getPriceColor())) {
            holder.tv_price.setTextColor(bean.getPriceColor());
        } else {
            holder.tv_price.setTextColor(holder.priceDefaultColors);
        }

        holder.tv_marketcap.setText(bean.getMarketCap());

        holder.tv_name.setText(bean.getName());
        // Ranks are one-based and padded to two digits below ten: position 0 shows "01", position
        // 8 shows "09" and position 9 shows "10".
        holder.tv_rank.setText((position<9?"0"+String.valueOf(position+1):String.valueOf(position+1)));
        holder.tv_tv_marketcap.setText(MainApplication.context.getResources().getString(R.string.coin_market));

        holder.tv_Rateprice.setText(Utils.formatDoubleAuto(bean.getRatePrice()));

        holder.tv_Rateprice.setCompoundDrawables(ratePriceDoll, null, null, null);
        // Visibility is set on both branches so a recycled row never keeps the previous state;
        // with the global rate "USD" the second price is hidden, with any other rate it shows.
        if (MainApplication.getGlobalRate().equals("USD")) {
            holder.tv_Rateprice.setVisibility(View.GONE);
        } else {
            holder.tv_Rateprice.setVisibility(View.VISIBLE);
        }
        // Maps the key id + "_price" to the row now showing that coin, e.g. id "btc" bound at
        // position 3 gives "btc_price" → 3; binding the coin at another position overwrites the
        // entry.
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
     * Non-static inner class, so it can reach the adapter's fields; it looks up the row's views
     * once and turns a click anywhere on the row into an OnItemClickListener call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView im_icoin;
        public TextView tv_symbol, tv_tv_marketcap,
                tv_name, tv_marketcap, tv_price, tv_rate, tv_Rateprice, tv_rank;
        private ColorStateList priceDefaultColors;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            im_icoin = (ImageView) itemView.findViewById(R.id.im_icoin);
            tv_symbol = (TextView) itemView.findViewById(R.id.tv_symbol);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
            tv_tv_marketcap=(TextView)itemView.findViewById(R.id.tv_market_cap_label);
            tv_marketcap = (TextView) itemView.findViewById(R.id.tv_market_cap);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            // Read once from the freshly inflated layout, before any bind changes the colour, so
            // onBindViewHolder can restore the layout's colours on recycled rows.
            priceDefaultColors = tv_price.getTextColors();

            tv_Rateprice = (TextView) itemView.findViewById(R.id.tv_native_price);

            tv_rate = (TextView) itemView.findViewById(R.id.tv_change_1d);

            // The holder has no listener field of its own, so this writes the adapter's field;
            // onClick then reads that same field.
            mItemClickListener = itemClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks do nothing; otherwise the listener gets the row view
            // and the holder's position.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
