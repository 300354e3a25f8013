/*
 * Binds market ticker rows: the pair symbols, price, native price with its currency icon, volume,
 * one-day change on a coloured label, and an optional stale-data warning icon. The isExchange and
 * showWarning flags are read during each bind, so a change shows once rows are rebound. The row
 * listener is given to each holder when it is created, and after a tap is reported the whole list
 * is redrawn.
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
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.HelpHintDialogView;

import java.util.ArrayList;
import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.SimpleViewHolder> {
    private List<BlockccTicker.TickersBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private static String numberrate;
    private Context context;
    /**
     * When true, binding may show ivWarning for rows whose timestamp passes TimeUtils.moreThan24H.
     */
    private boolean showWarning = false;

    public boolean isExchange() {
        return isExchange;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    /**
     * When true, binding makes the base-symbol label INVISIBLE, so it keeps its space in the
     * layout.
     */
    private boolean isExchange = false;

    public CoinAdapter(Context context) {
        this.context = context;
    }

    public List<BlockccTicker.TickersBean> getDataList() {
        return dataList;
    }

    /**
     * Adopts the caller's list without sending a notification.
     */
    public void setDataList(List<BlockccTicker.TickersBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<BlockccTicker.TickersBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Unlike setDataList, this clears the list and redraws at once.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mItemClickListener is captured here, so each holder keeps the listener set when it was
        // created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        numberrate = MainApplication.getGlobalRate();
        final BlockccTicker.TickersBean bean = dataList.get(position);
        if (isExchange) {
            holder.tv_currency.setVisibility(View.INVISIBLE);
        }
        // The second element of this split is appended to the volume text, so it needs at least
        // two elements whenever a volume is present.
        String[] split = Utils.getTickerFromContractSymbol(bean.getDisplay_pair_name());
        holder.tv_exchange.setText(bean.getCoin_symbol());
        holder.tv_currency.setText("/" + bean.getBase_symbol());
        holder.tv_price.setText(bean.getPrice());
        // A null or blank base symbol hides the currency icon; otherwise the icon comes from
        // RateUtils.greyRate for that symbol.
        if (bean.getBase_symbol() == null || bean.getBase_symbol().equals("")) {
            holder.im_platform_price_currency.setVisibility(View.GONE);
        } else {
            holder.im_platform_price_currency.setVisibility(View.VISIBLE);
            int id = RateUtils.greyRate(bean.getBase_symbol());
            holder.im_platform_price_currency.setImageResource(id);
        }
        holder.tv_platform_price.setText(bean.getNative_price());
        // Volume text is written when a volume is present and cleared otherwise.
        if (!Utils.isNull(bean.getVolume()))
            holder.tv_volume.setText(bean.getExchange_display_name() + split[1] + " " + bean.getVolume());
        else
            holder.tv_volume.setText("");

        holder.tv_platform_price.setText(bean.getNative_price());
        // A missing change1d counts as 0.0, while a non-numeric value throws from Double.valueOf.
        double rate = 0.0;
        if (!Utils.isNull(bean.getChange1d()))
            rate = Double.valueOf(bean.getChange1d());
        String rateString = Utils.formatDouble2(rate) + "%";
        Integer rateBackground;
        // Only a strictly positive rate gets a "+" sign and the up label; zero or negative takes
        // the down label with no added sign. For example, "1.5" gives a "+"-prefixed up label, and
        // "0" gives the down label. Kline-enabled tickers take their label from ThemeUtils; the
        // others use fixed drawables.
        if (rate > 0.0) {
            holder.tv_change_1d.setText("+" + rateString);
            if (bean.isEnableKline()) {
                rateBackground = ThemeUtils.getKlineRateUpImgId();
            } else {
                rateBackground = R.drawable.optional_coin_up_label;
            }
        } else {
            holder.tv_change_1d.setText(rateString);
            if (bean.isEnableKline()) {
                rateBackground = ThemeUtils.getKlineRateDownImgId();
            } else {
                rateBackground = R.drawable.optional_coin_down_label;
            }
        }
        holder.tv_change_1d.setBackgroundResource(rateBackground);
        // The warning is visible only when showWarning is on, the timestamp is present and
        // moreThan24H holds. Every other path sets it to GONE so a recycled row does not keep it.
        if (showWarning) {
            if (!Utils.isNull(bean.getTimestamps())) {
                if (TimeUtils.moreThan24H(Long.valueOf(bean.getTimestamps()))) {
                    holder.ivWarning.setVisibility(View.VISIBLE);
                    // The dialog shows the last update time, formatted from the same timestamp.
                    holder.ivWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HelpHintDialogView helpHintDialogView = new HelpHintDialogView(context,
                                    "", "上次更新时间为：" + TimeUtils.timestampYMDHMDate(Long.valueOf(bean.getTimestamps())));
                            helpHintDialogView.show();
                        }
                    });
                } else {
                    holder.ivWarning.setVisibility(View.GONE);
                }
            } else {
                holder.ivWarning.setVisibility(View.GONE);
            }
        } else {
            holder.ivWarning.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the views of one item_coin row and forwards whole-row taps.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivWarning;
        public final TextView tv_exchange;
        public final TextView tv_currency;
        public final TextView tv_price;
        public final TextView tv_volume;
        public final TextView tv_platform_price;
        public final TextView tv_change_1d;
        public final ImageView im_platform_price_currency;
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View itemView, OnItemClickListener mItemClickListener) {
            super(itemView);
            tv_exchange = (TextView) itemView.findViewById(R.id.tv_exchange_coin);
            tv_currency = (TextView) itemView.findViewById(R.id.tv_currency);
            tv_volume = (TextView) itemView.findViewById(R.id.tv_volume);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            im_platform_price_currency = (ImageView) itemView.findViewById(R.id.im_platform_price_currency);
            tv_platform_price = (TextView) itemView.findViewById(R.id.tv_platform_price);
            tv_change_1d = (TextView) itemView.findViewById(R.id.tv_change_1d);
            ivWarning = (ImageView) itemView.findViewById(R.id.ivWarning);


            this.mItemClickListener = mItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
            notifyDataSetChanged();
        }
    }

    public boolean isShowWarning() {
        return showWarning;
    }

    public void setShowWarning(boolean showWarning) {
        this.showWarning = showWarning;
    }
}
