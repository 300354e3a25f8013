/*
 * Renders a list of Ticker rows showing the market name, converted price, last price, volume and a
 * one-day change badge, with currency icons picked from the app-wide display rate. Rows enter
 * through setDataList, addAllData or clearData, and getItemCount follows whatever list is current.
 * onCreateViewHolder inflates item_coin and gives each holder the listener set at that moment, so
 * a listener set later reaches only holders created afterwards. onBindViewHolder reads the global
 * rate again on every bind. A tap calls the listener and then rebinds every row.
 */
package cc.block.one.adapter;

import android.content.Context;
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
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.SimpleViewHolder> {
    /**
     * Static, so it is shared by every CoinAdapter instance; each bind overwrites it with the
     * current global rate before the icons use it.
     */
    private static String numberrate;
    private List<Ticker> dataList = new ArrayList<>();
    private CoinAdapter.OnItemClickListener mItemClickListener;
    private Context context;

    public CoinAdapter(Context context) {
        this.context = context;
    }

    public List<Ticker> getDataList() {
        return dataList;
    }

    public void setDataList(List<Ticker> dataList) {
        // Swaps in the caller's list without notifying; the caller must call notifyDataSetChanged,
        // and later addAllData or clearData calls change that same list.
        this.dataList = dataList;
    }

    public CoinAdapter.OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(CoinAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<Ticker> dataList) {
        // Appends to the current list, so that list must accept additions.
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.dataList.clear();;
        notifyDataSetChanged();
    }
    @Override
    public CoinAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_coin, parent, false);
        // The holder keeps this listener reference; changing mItemClickListener later does not
        // update holders that already exist.
        return new CoinAdapter.SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(CoinAdapter.SimpleViewHolder holder, final int position) {

        // Any exception while binding is swallowed, so the row keeps whatever the earlier steps
        // and any earlier binding of this recycled view left in it.
        try {
            // Read on each bind, so after the global rate changes, rows pick up the new icons the
            // next time they are rebound.
            numberrate=MainApplication.getGlobalRate();
            Ticker ticker = dataList.get(position);
              SymbolPair symbolPair = new SymbolPair();
            // The exchange symbol used for tv_doll and the converted-price icon comes from this
            // pair, built from the ticker's market and symbol pair.
            symbolPair.initSymbolPair(ticker.getMarket(), ticker.getSymbol_pair());
            // tv_doll shows the exchange symbol when one exists; otherwise it is cleared.
            if (!Utils.isNull(symbolPair.getExchangeSymbol())) {
                holder.tv_doll.setText(symbolPair.getExchangeSymbol());
            } else {
                holder.tv_doll.setText("");
            }

            holder. tv_name.setText( ticker.getDisplay_market());
            holder. tv_cuprice.setText(ticker.getRateprice());
            // A null or empty last price shows "--" instead of blank text.
            if(ticker.getLast()!=null&&!ticker.getLast().equals("")){
                holder.tv_price.setText(ticker.getLast());
            }else{
                holder.tv_price.setText("--");
            }
            // With no exchange symbol the converted-price icon is removed from layout (GONE)
            // rather than left showing a stale image.
            if(symbolPair.getExchangeSymbol()!=null&&!symbolPair.getExchangeSymbol().equals("")){
                holder.iamge_cuprice.setVisibility(View.VISIBLE);
                holder.iamge_cuprice.setImageResource(RateUtils.blackRate(symbolPair.getExchangeSymbol()));
            }else{
                holder.iamge_cuprice.setVisibility(View.GONE);
            }
            // Price and volume icons follow the global display rate, not the pair's exchange
            // symbol.
            holder.iamge_price.setImageResource(RateUtils.blackRate(numberrate));
            holder.iamge_volum.setImageResource(RateUtils.blackRate(numberrate));
            holder.tv_volum.setText(ticker.getVol() +ticker.getVoldoll());
            // The presence of increase decides the badge, but the text shown is change1d. The "--"
            // branch clears any earlier background.
            if (ticker.getIncrease()!=null&&!ticker.getIncrease().equals("")) {
                holder.tv_numberrate.setBackgroundResource(ticker.getBgImage());
                holder.tv_numberrate.setText(ticker.getChange1d()  + "%");
            } else {
                holder.tv_numberrate.setBackgroundResource(0);
                holder.tv_numberrate.setText("--");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Row count follows whichever list is current, including one given through setDataList.
        return dataList.size();
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Inner (non-static) class, so onClick can call the owning adapter's notifyDataSetChanged.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final TextView tv_name;
        public final TextView icon_red;
        public final TextView tv_doll;
        public final TextView tv_rate;
        public final TextView tv_price;
        public final TextView tv_numberrate;
        public final TextView tv_cuprice;
        public final ImageView iamge_price;
        public final ImageView iamge_cuprice;
        public final ImageView iamge_volum;
        public final TextView tv_volum;

        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            icon_red = (TextView) view.findViewById(R.id.icon_red);
            tv_doll = (TextView) view.findViewById(R.id.tv_doll);
            // Field names differ from the layout ids: tv_rate reads tv_change_1d and tv_cuprice
            // reads tv_vol_label.
            tv_rate = (TextView) view.findViewById(R.id.tv_change_1d);
            tv_numberrate = (TextView) view.findViewById(R.id.tv_numberrate);
            tv_price= (TextView) view.findViewById(R.id.tv_price);
            tv_cuprice = (TextView) view.findViewById(R.id.tv_vol_label);
            iamge_price = (ImageView) view.findViewById(R.id.iamge_price);
            iamge_cuprice= (ImageView) view.findViewById(R.id.iamge_cuprice);
            iamge_volum = (ImageView) view.findViewById(R.id.iamge_volum);
            tv_volum = (TextView) view.findViewById(R.id.tv_volume);

            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // The listener gets the clicked row view and its adapter position.
                mItemClickListener.onItemClick(view, getPosition());
            }
            // Rebinds every row after each tap, whether or not a listener is set.
            notifyDataSetChanged();
        }

    }
}
