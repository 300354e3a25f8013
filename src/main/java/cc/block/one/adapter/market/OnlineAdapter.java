/*
 * Lists market rows of OnlineFragmentData.DataBean.ListBean, showing rank, exchange logo and name,
 * pair symbol, a change badge, last price, time and an optional open price. Rows are held in
 * dataList, replaced by setDataList or extended by addAllData. onCreateViewHolder inflates
 * online_recyclerview_item and hands the current click listener to the holder. onBindViewHolder
 * leaves all view work to ViewHolder.setData, which runs with the adapter's Context on views bound
 * by ButterKnife from the @Bind ids.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.OnlineFragmentData;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.ViewHolder> {
    private List<OnlineFragmentData.DataBean.ListBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Stored and returned by getType and setType; setData does not read it, so changing it alone
     * alters no row.
     */
    private String type = "1d";

    public OnlineAdapter(Context context) {
        this.mContext = context;
    }


    public List<OnlineFragmentData.DataBean.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Holds the caller's list itself and does not notify, so later addAllData and clearData modify
     * that same list.
     */
    public void setDataList(List<OnlineFragmentData.DataBean.ListBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Each holder takes the listener when it is created, so a listener set after rows exist only
     * reaches holders created afterwards.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void addAllData(List<OnlineFragmentData.DataBean.ListBean> list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so stale rows stay on screen until a later notify such as
     * the one in addAllData.
     */
    public void clearData() {
        this.dataList.clear();
    }

    //涨跌幅度背景
    private Drawable rateLeft;
    private Drawable volumLeft;
    //交易金额
    private Drawable dwLeft;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.im_icoin)
        ImageView imgaeHead;
        @Bind(R.id.tv_symbol)
        TextView tvSymbol;
        @Bind(R.id.tv_exchange)
        TextView tvExchange;
        @Bind(R.id.tv_change_1d)
        TextView tvRate;

        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_start_price)
        TextView tvStartPrice;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_rank)
        TextView tv_rank;
        @Bind(R.id.tv_list_label)
        TextView tv_list_label;


        /**
         * Fields are filled by ButterKnife through the generated ViewBinder. A tap on the row goes
         * to the listener with the row's position at the time of the tap.
         */
        public ViewHolder(View view, final OnItemClickListener mItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder
                        // detached from the adapter, so the listener can receive -1.
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void setData(int position, OnlineFragmentData.DataBean.ListBean bean, Context context) {
            // Any exception stops binding at that step and is swallowed. Price, time and open
            // price are then cleared so this recycled holder does not show an earlier row's values.
            try {
                String position2;
                // Position 0 shows 01, position 8 shows 09, and position 9 shows 10.
                if (position < 9) {
                    position2 = "0" + String.valueOf((position + 1));
                } else {
                    position2 = String.valueOf((position + 1));
                }
                tv_rank.setText(position2);

                // A null exchange throws inside this inner try, so the logo falls back to
                // default_coin while the rest of the row still binds.
                try {
                    Picasso.with(context).load(bean.getExchange().getImgUrl())
                            .placeholder(R.mipmap.default_coin)
                            .error(R.mipmap.default_coin)
                            .resize(64, 64)
                            .into(imgaeHead);
                } catch (Exception ex) {
                    imgaeHead.setImageResource(R.mipmap.default_coin);
                }

                tvSymbol.setText(bean.getSymbol() + " / " + bean.getCurrency());
                // Set to blank rather than left unset, so a recycled holder does not keep another
                // row's exchange name.
                if (bean.getExchange() != null && bean.getExchange().getDisplay_name() != null) {
                    tvExchange.setText(bean.getExchange().getDisplay_name());
                } else {
                    tvExchange.setText("");
                }

                tvRate.setText(bean.getTvMultipleString());
                // getTvRateBackGround is used as a drawable resource id. An id that does not
                // resolve throws, and the outer catch turns that into cleared price fields.
                tvRate.setBackground(context.getResources().getDrawable(bean.getTvRateBackGround()));

                tvPrice.setText(bean.getLast_price());
                tvStartTime.setText(bean.getTime());
                // The label next to the open price is hidden when that price is null or empty.
                // Otherwise it is shown, so recycled rows reset it.
                if (bean.getOpen_price() == null || bean.getOpen_price().length() == 0) {
                    tv_list_label.setVisibility(View.GONE);
                } else {
                    tv_list_label.setVisibility(View.VISIBLE);
                }
                tvStartPrice.setText(bean.getOpen_price());
            } catch (Exception ex) {
                tvPrice.setText("");
                tvStartTime.setText("");
                tvStartPrice.setText("");
            }


        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_recyclerview_item, viewGroup, false);

        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setData(i, dataList.get(i), mContext);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
