/*
 * Lists BlockccTicker tickers, one row per entry. Each bind splits the display pair through Utils
 * to label the volume, then writes the coin and base symbols, price and native price. It turns the
 * 1-day change into a signed percentage whose label background depends on the sign and on whether
 * the ticker has K-line data. Holders keep the listener they were created with, and a click
 * forwards the position and then redraws all rows.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeMarketAdapter extends RecyclerView.Adapter<ExchangeMarketAdapter.SimpleViewHolder> {
    /**
     * Static and shared by every instance; each bind overwrites it with the global rate.
     */
    private static String numberrate;
    private List<BlockccTicker.TickersBean> dataList = new ArrayList<>();
    private boolean isExchange = false;
    private Context context;
    private OnItemClickListener mItemClickListener;

    public ExchangeMarketAdapter(Context context) {
        this.context = context;
    }

    public boolean isExchange() {
        return isExchange;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    public List<BlockccTicker.TickersBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<BlockccTicker.TickersBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<BlockccTicker.TickersBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Both empties and notifies, so the rows clear on screen at once.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycle_item_exchangemarket, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        numberrate = MainApplication.getGlobalRate();
        BlockccTicker.TickersBean ticker = dataList.get(position);
        // The volume text uses split[1], so the helper must return at least two parts whenever
        // volume is present.
        String[] split = Utils.getTickerFromContractSymbol(ticker.getDisplay_pair_name());

        holder.tv_exchange.setText(ticker.getCoin_symbol());
        // A null base symbol shows as a bare "/".
        holder.tv_currency.setText("/"+(ticker.getBase_symbol() == null ? "" : ticker.getBase_symbol()));
        holder.tv_price.setText(ticker.getPrice());
        // This writes back into the bean held in dataList.
        if (ticker.getBase_symbol() == null || ticker.getBase_symbol().equals("")) {
            // This makes the native-price line print " 100" instead of "null 100" for a null base
            // and a native price of "100".
            ticker.setBase_symbol("");
        }
        // The platform-currency icon is hidden for every row.
        holder.im_platform_price_currency.setVisibility(View.GONE);

        if (!Utils.isNull(ticker.getVolume())){
            holder.tv_volume.setText(split[1]+" " + ticker.getVolume());
        } else {
            holder.tv_volume.setText("");
        }

        holder.tv_platform_price.setText(ticker.getBase_symbol()+" "+ticker.getNative_price());

        // When Utils.isNull reports the change as missing, 0.0 is used; a non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        double change_1d = 0.0;
        if (!Utils.isNull(ticker.getChange1d())){
            change_1d = Double.valueOf(ticker.getChange1d());
        }
        String changeStr = Utils.formatDouble2(change_1d)+"%";
        int bgImage;
        // Only a strictly positive change gets "+" and an up label; 0.0 shows without a sign and
        // with the down label, the same as a loss.
        if (change_1d > 0) {
            holder.tv_change_1d.setText("+" + changeStr);
            // Tickers with K-line data take the theme's rate image, others the fixed optional_coin
            // label drawable.
            bgImage = (ticker.isEnableKline() ? ThemeUtils.getKlineRateUpImgId() : R.drawable.optional_coin_up_label);
        } else {
            holder.tv_change_1d.setText(changeStr);
            bgImage = (ticker.isEnableKline() ? ThemeUtils.getKlineRateDownImgId() : R.drawable.optional_coin_down_label);
        }

        holder.tv_change_1d.setBackgroundResource(bgImage);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_exchange;
        public final TextView tv_currency;
        public final TextView tv_volume;
        public final TextView tv_price;
        public final TextView tv_platform_price;
        public final TextView tv_change_1d;
        public final ImageView im_platform_price_currency;
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            tv_exchange = (TextView) view.findViewById(R.id.tv_exchange_coin);
            tv_currency = (TextView) view.findViewById(R.id.tv_currency);
            tv_volume = (TextView) view.findViewById(R.id.tv_volume);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            im_platform_price_currency = (ImageView) view.findViewById(R.id.im_platform_price_currency);
            tv_platform_price = (TextView) view.findViewById(R.id.tv_platform_price);
            tv_change_1d = (TextView) view.findViewById(R.id.tv_change_1d);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is the one captured at creation, so setmItemClickListener must run
            // before rows are built.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
            notifyDataSetChanged();
        }
    }

}
