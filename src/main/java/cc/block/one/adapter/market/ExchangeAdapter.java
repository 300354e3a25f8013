/*
 * Feeds a RecyclerView with Ticker rows held in an in-memory list. Each bind reads the app-wide
 * rate, parses the ticker's market and pair into a SymbolPair, fills in names, prices, volume and
 * 1-day change, and picks currency icons through RateUtils. Each holder keeps the listener it was
 * built with, so the click listener must be set before rows are created. A click forwards the row
 * position and then redraws every row.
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
import cc.block.one.entity.SymbolPair;
import cc.block.one.entity.Ticker;
import cc.block.one.tool.RateUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.SimpleViewHolder> {
    /**
     * Static, so every instance shares it; each bind overwrites it with the current global rate
     * before the price and volume icons are chosen.
     */
    private static String numberrate;
    /**
     * Starts empty, so getItemCount is 0 before data arrives; setDataList swaps in the caller's
     * own list, which addAllData and clearData then change in place.
     */
    private List<Ticker> dataList = new ArrayList<>();

    private String defaultData = "";
    private Context context;
    private OnItemClickListener mItemClickListener;

    public ExchangeAdapter(Context context) {
        this.context = context;
    }

    public List<Ticker> getDataList() {
        return dataList;
    }

    /**
     * Replaces the reference without notifying the RecyclerView, so the caller has to request the
     * redraw.
     */
    public void setDataList(List<Ticker> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<Ticker> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without a notify; a following addAllData call refreshes the view.
     */
    public void clearData() {
        dataList.clear();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        numberrate = MainApplication.getGlobalRate();
        Ticker ticker = dataList.get(position);
        // A fresh SymbolPair per bind, built from the ticker's market and pair, supplies both the
        // displayed currency symbol and the exchange symbol used below.
        SymbolPair symbolPair = new SymbolPair();
        symbolPair.initSymbolPair(ticker.getMarket(), ticker.getSymbol_pair());
        holder.tv_name.setText(symbolPair.getCurrencySymbol());
        holder.tv_doll.setText(ticker.getCoinName());
        holder.tv_cuprice.setText(ticker.getRateprice());
        // A null or empty last price shows "--", so a recycled row never keeps another ticker's
        // price.
        if (ticker.getLast() != null && !ticker.getLast().equals("")) {
            holder.tv_price.setText(ticker.getLast());
        } else {
            holder.tv_price.setText("--");
        }

        // GONE rather than INVISIBLE lets the layout close the gap when there is no exchange
        // symbol to show an icon for.
        if (symbolPair.getExchangeSymbol() != null && !symbolPair.getExchangeSymbol().equals("")) {
            holder.iamge_cuprice.setVisibility(View.VISIBLE);
            holder.iamge_cuprice.setImageResource(RateUtils.rate(symbolPair.getExchangeSymbol()));
        } else {
            holder.iamge_cuprice.setVisibility(View.GONE);
        }
        holder.iamge_price.setImageResource(RateUtils.blackRate(numberrate));
        holder.iamge_volum.setImageResource(RateUtils.rate(numberrate));
        holder.tv_volum.setText(ticker.getVol() + ticker.getVoldoll());

        holder.tv_numberrate.setBackgroundResource(ticker.getBgImage());
        // getColor must return a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException and aborts the bind.
        holder.icon_red.setBackgroundColor(Color.parseColor(ticker.getColor()));
        holder.tv_numberrate.setText(ticker.getChange1d() + "%");
        holder.tv_rate.setText(symbolPair.getExchangeSymbol() + "  " + MainApplication.context.getResources().getString(R.string.firstpage_24volum));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Non-static so onClick can call the adapter's notifyDataSetChanged.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_name;
        public final TextView icon_red;

        public final TextView tv_doll;
        public final TextView tv_price;
        public final TextView tv_cuprice;
        public final ImageView iamge_price;
        public final ImageView iamge_volum;
        public final ImageView iamge_cuprice;
        public final TextView tv_rate;
        public final TextView tv_volum;
        public final TextView tv_numberrate;

        private OnItemClickListener mItemClickListener;

        /**
         * Field names don't match the ids: tv_rate holds tv_change_1d, tv_cuprice holds
         * tv_vol_label and tv_volum holds tv_volume.
         */
        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            icon_red = (TextView) view.findViewById(R.id.icon_red);
            tv_doll = (TextView) view.findViewById(R.id.tv_doll);
            tv_rate = (TextView) view.findViewById(R.id.tv_change_1d);
            tv_numberrate = (TextView) view.findViewById(R.id.tv_numberrate);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_cuprice = (TextView) view.findViewById(R.id.tv_vol_label);
            iamge_price = (ImageView) view.findViewById(R.id.iamge_price);
            iamge_cuprice = (ImageView) view.findViewById(R.id.iamge_cuprice);
            iamge_volum = (ImageView) view.findViewById(R.id.iamge_volum);
            tv_volum = (TextView) view.findViewById(R.id.tv_volume);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This is the listener passed when the holder was created, so a later
            // setmItemClickListener call reaches only holders created afterwards.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
            notifyDataSetChanged();
        }
    }

}
