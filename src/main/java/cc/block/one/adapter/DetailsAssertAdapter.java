/*
 * Shows a portfolio's buy and sell records for one coin as RecyclerView rows, each giving count,
 * unit price, total cost, present value, profit rate, where the asset is held and a remark.
 * Callers set coin_id and symbol, which decide how a row's count text is worded, and fill the list
 * with setDataList or addAllData. For rows without a base symbol, onBindViewHolder uses the
 * currency from MainApplication.getGlobalRate; other rows use their own base symbol. That currency
 * sets both the icon beside the amounts and how the numbers are formatted. Row taps go through
 * SimpleViewHolder to the OnItemClickListener and then rebind every row.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.PortifolioTickerInfo;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class DetailsAssertAdapter extends RecyclerView.Adapter<DetailsAssertAdapter.SimpleViewHolder> {

    /**
     * Backs every row. setDataList replaces the reference and addAllData appends to it, so after
     * setDataList the adapter appends into the caller's own list.
     */
    private List<PortifolioTickerInfo.ListBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context context;
    private String coin_id;
    private String symbol;
    /**
     * Static, so one value is shared by every instance of this adapter; each bind overwrites it
     * with the current global rate before using it.
     */
    private static String NUMBER_RATE = "USD";

    public DetailsAssertAdapter(Context context) {
        this.context = context;
    }

    public String getCoin_id() {
        return coin_id;
    }

    /**
     * Compared with each record's coin id in onBindViewHolder: a match gives the short buy or sell
     * text, and any other coin gives the longer text that ends with symbol.
     */
    public void setCoin_id(String coin_id) {
        this.coin_id = coin_id;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<PortifolioTickerInfo.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Swaps the list without notifying RecyclerView, so the caller must call notifyDataSetChanged
     * for rows to refresh.
     */
    public void setDataList(List<PortifolioTickerInfo.ListBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Each holder copies the listener when it is created, so set it before the list first lays
     * out; holders made earlier keep the old value.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<PortifolioTickerInfo.ListBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying; a later addAllData does notify.
     */
    public void clearData() {
        dataList.clear();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_assert, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        try {
            // Display currency, falling back to USD when the global rate is not supported
            NUMBER_RATE = MainApplication.getGlobalRate();
            if (!Utils.checkRate(NUMBER_RATE))
                NUMBER_RATE = "USD";
            PortifolioTickerInfo.ListBean bean = dataList.get(position);
            Drawable drawable = null;
            // A row with a base symbol is priced in that symbol, so its icon comes from it;
            // otherwise the icon follows the global display currency.
            if(!Utils.isNull(bean.getBaseSymbol())){
                drawable = MainApplication.context.getResources().getDrawable(RateUtils.blackRate(bean.getBaseSymbol().getSymbol()));
            }else{
                drawable = MainApplication.context.getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
            }
            // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
            // has no size; the same drawable object is then shared by three text views below.
            drawable.setBounds(1, 1, 40, 40);

            // isType true marks a buy record and false a sell; it picks the labels and state icon
            // here and the sign of the profit formula further down.
            if (bean.isType()) {
                if (bean.getCoin().get_id().equals(coin_id)) {
                    holder.tv_count.setText(MainApplication.context.getResources().getString(R.string.combination_buy) + bean.getCount() + bean.getCoin().getSymbol());
                } else {
                    holder.tv_count.setText(MainApplication.context.getResources().getString(R.string.currency_assert_add_hint_3) + bean.getCount() + bean.getCoin().getSymbol() + MainApplication.context.getResources().getString(R.string.currency_assert_add_hint_4) + symbol);
                }
                holder.tv_price.setText(context.getResources().getString(R.string.currency_combination_buyprice));
                holder.tv_total_price.setText(context.getResources().getString(R.string.currency_combination_buytotal));
                holder.image_state.setImageResource(R.mipmap.waring_buy);
            } else {
                if (bean.getCoin().get_id().equals(coin_id)) {
                    holder.tv_count.setText(context.getResources().getString(R.string.combination_sell) + bean.getCount() + bean.getCoin().getSymbol());
                } else {
                    holder.tv_count.setText(context.getResources().getString(R.string.currency_assert_add_hint_5) + bean.getCount() + bean.getCoin().getSymbol() + "，" + context.getResources().getString(R.string.currency_assert_add_hint_6) + symbol);
                }
                holder.image_state.setImageResource(R.mipmap.waring_sell);
                holder.tv_price.setText(context.getResources().getString(R.string.currency_combination_sellprice));
                holder.tv_total_price.setText(context.getResources().getString(R.string.currency_combination_selltotal));
            }

            holder.tv_time.setText(TimeUtils.timestampALLDate(bean.getCreateTime()));

            // Base-symbol rows pass the recorded price through toPrecision with 6; other rows are
            // converted from USD into NUMBER_RATE.
            if (!Utils.isNull(bean.getBaseSymbol())) {
                holder.tv_alone_price.setText(Utils.toPrecision(bean.getPrice() + "", 6));
            }else{
                holder.tv_alone_price.setText(Utils.formatDoubleAutoForTarget(bean.getPrice() + "", "USD", NUMBER_RATE));
            }
            holder.tv_alone_price.setCompoundDrawables(drawable, null, null, null);
            // Total cost is price times count, e.g. price 2.5 and count 4 give 10.0; when either
            // value is missing, both total and present value read 0.00.
            if (!Utils.isNull(bean.getPrice()) && !Utils.isNull(bean.getCount())) {
                Double totalprcie = Double.valueOf(bean.getPrice()) * Double.valueOf(bean.getCount());
                if (!Utils.isNull(bean.getBaseSymbol())) {
                    holder.tv_number_total_price.setText(Utils.toPrecision(totalprcie + "", 6));
                } else {
                    holder.tv_number_total_price.setText(Utils.formatDoubleAutoForTarget(totalprcie + "", "USD", NUMBER_RATE));
                }
                // Present value is the coin's current price times count, converted from USD into
                // the base symbol when there is one, else into NUMBER_RATE; with no current price
                // it reads 0.00.
                if (!Utils.isNull(bean.getCoin()) && !Utils.isNull(bean.getCoin().getPrice()) && !Utils.isNull(bean.getBaseSymbol())) {
                    Double total_present_price = Double.valueOf(bean.getCoin().getPrice()) * Double.valueOf(bean.getCount());
                    holder.tv_number_present_price.setText(Utils.formatDoubleAutoForTarget(total_present_price + "", "USD", bean.getBaseSymbol().getSymbol()));
                } else if (!Utils.isNull(bean.getCoin()) && !Utils.isNull(bean.getCoin().getPrice())) {
                    Double total_present_price = Double.valueOf(bean.getCoin().getPrice()) * Double.valueOf(bean.getCount());
                    holder.tv_number_present_price.setText(Utils.formatDoubleAutoForTarget(total_present_price + "", "USD", NUMBER_RATE));
                } else {
                    holder.tv_number_present_price.setText("0.00");
                }
            } else {
                holder.tv_number_total_price.setText("0.00");
                holder.tv_number_present_price.setText("0.00");
            }
            holder.tv_number_total_price.setCompoundDrawables(drawable, null, null, null);
            holder.tv_number_present_price.setCompoundDrawables(drawable, null, null, null);
            Double benifitrate = null;
            // The rate needs both the recorded price and the coin's current price; without them it
            // shows --% in a neutral color.
            if (!Utils.isNull(bean.getCoin().getPrice()) && !Utils.isNull(bean.getPrice())) {
                Double tv_alone_price = Double.valueOf(bean.getPrice());
                Double tv_present_price;
                // For base-symbol rows the current USD price is converted into the base symbol and
                // parsed back, so both prices are in the same unit before they are compared.
                if (!Utils.isNull(bean.getBaseSymbol()) && !Utils.isNull(bean.getBaseSymbol().getSymbol())) {
                    tv_present_price = Double.valueOf(Utils.formatDoubleAutoForTarget(bean.getCoin().getPrice(), "USD", bean.getBaseSymbol().getSymbol()));
                } else {
                    tv_present_price = Double.valueOf(bean.getCoin().getPrice());
                }
                // Buy gains when the price rose: (present - paid) / paid * 100, e.g. paid 100, now
                // 120 gives 20. Sell gains when the price fell afterwards: (sold - present) /
                // present * 100, e.g. sold 120, now 100 gives 20.
                if (bean.isType()) {
                    benifitrate = (tv_present_price - tv_alone_price) / tv_alone_price * 100;
                } else {
                    benifitrate = (tv_alone_price - tv_present_price) / tv_present_price * 100;
                }
                // Only strictly positive rates get a + sign and the gain color; zero and negative
                // rates share the other color.
                if (Double.valueOf(benifitrate) > 0) {
                    holder.tv_benifit_rate.setText("+" + Utils.formatDouble2(benifitrate) + "%");
                    holder.tv_benifit_rate.setTextColor(Color.parseColor("#34ac52"));
                } else {
                    holder.tv_benifit_rate.setText(Utils.formatDouble2(benifitrate) + "%");
                    holder.tv_benifit_rate.setTextColor(Color.parseColor("#f14032"));
                }
            } else {
                holder.tv_benifit_rate.setText("--%");
                holder.tv_benifit_rate.setTextColor(Color.parseColor("#666666"));
            }
            // Rows are recycled and an earlier bind may have hidden these views, so they are shown
            // again before this row decides.
            holder.tv_tv_save.setVisibility(View.VISIBLE);
            holder.tv_save.setVisibility(View.VISIBLE);
            holder.tv_remark_lable.setVisibility(View.VISIBLE);
            holder.tv_remark.setVisibility(View.VISIBLE);
            // Where the asset is held: the exchange's Chinese name when the app language is zh and
            // that name is set, else the exchange name, else an address; with none of these, label
            // and value are hidden.
            if (bean.getExchange() != null) {
                if (!Utils.isNull(bean.getExchange().getZhName()) && MainApplication.getLanguage().equals("zh")) {
                    holder.tv_save.setText(bean.getExchange().getZhName());
                } else {
                    holder.tv_save.setText(bean.getExchange().getName());
                }
            } else if (bean.getAddress() != null) {
                holder.tv_save.setText(bean.getAddress());
            } else {
                holder.tv_save.setText("--");
                holder.tv_tv_save.setVisibility(View.GONE);
                holder.tv_save.setVisibility(View.GONE);
            }
            // A null or empty remark hides both the remark and its label.
            if (bean.getRemark() == null || bean.getRemark().equals("")) {
                holder.tv_remark.setText("--");
                holder.tv_remark_lable.setVisibility(View.GONE);
                holder.tv_remark.setVisibility(View.GONE);
            } else {
                holder.tv_remark.setText(bean.getRemark());

            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout and reused across binds.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image_state;
        public final TextView tv_time;
        public final TextView tv_count;
        public final TextView tv_edit;
        public final TextView tv_total_price;
        public final TextView tv_price;
        public final TextView tv_alone_price;
        public final TextView tv_number_total_price;
        public final TextView tv_present_price;
        public final TextView tv_number_present_price;
        public final TextView tv_benifit_rate;
        public final TextView tv_tv_save;
        public final TextView tv_save;
        public final TextView tv_remark;
        public final TextView tv_remark_lable;
        /**
         * Copied from the adapter at creation, so a later setmItemClickListener does not reach
         * this holder.
         */
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            image_state = (ImageView) view.findViewById(R.id.image_state);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_alone_price = (TextView) view.findViewById(R.id.tv_alone_price);
            tv_number_total_price = (TextView) view.findViewById(R.id.tv_number_total_price);
            tv_present_price = (TextView) view.findViewById(R.id.tv_present_price);
            tv_number_present_price = (TextView) view.findViewById(R.id.tv_number_present_price);
            tv_benifit_rate = (TextView) view.findViewById(R.id.tv_benifit_rate);
            tv_tv_save = (TextView) view.findViewById(R.id.tv_tv_save);
            tv_save = (TextView) view.findViewById(R.id.tv_save);

            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tv_remark_lable = (TextView) view.findViewById(R.id.tv_remark_lable);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
            notifyDataSetChanged();

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
