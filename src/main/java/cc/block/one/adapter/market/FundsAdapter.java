/*
 * Shows a ranked list of fund-flow rows in a RecyclerView, one row per ExchangeFlow.ListBean.
 * Callers fill the list with setDataList or addAllData. onCreateViewHolder inflates a row and
 * wires up click handling. onBindViewHolder copies one bean's icon, name, symbol, price, daily
 * change and flow figures into the row, with a two-digit rank taken from the row's position.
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
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.tool.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FundsAdapter extends RecyclerView.Adapter<FundsAdapter.ViewHolder> {
    /**
     * Backing list for every row, read by getItemCount and onBindViewHolder. setDataList swaps in
     * the caller's own list, so later addAllData or clearData calls change that list.
     */
    private List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private Drawable dwLeft;

    public FundsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<ExchangeFlow.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ExchangeFlow.ListBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends to whichever list is current, including one passed to setDataList, then redraws
     * every row.
     */
    public void addAllData(List<ExchangeFlow.ListBean> list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the rows on screen stay until a
     * later addAllData or notify call.
     */
    public void clearData() {
        this.dataList.clear();
    }

    @Override
    public FundsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.funds_recyclerview_item, parent, false);
        FundsAdapter.ViewHolder vh = new FundsAdapter.ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(FundsAdapter.ViewHolder vh, int position) {
        ExchangeFlow.ListBean data = dataList.get(position);

        // Only exceptions thrown while the Glide request is being set up reach this catch, and the
        // row then shows the default coin icon.
        try {
            new GlideUtils().with(mContext).load(data.getImgUrl())
                    .apply(GlideUtils.getInstance().getCircleCropOptions())
                    .into(vh.im_icoin);
        } catch (Exception e) {
            vh.im_icoin.setImageResource(R.mipmap.default_coin);
        }
        dwLeft = mContext.getResources().getDrawable(data.getRateImage());
        dwLeft.setBounds(1, 1, 50, 50);
        vh.tv_name.setText(data.getName());
        vh.tv_symbol.setText(data.getSymbol());
        String string = "";
        // Pads the one-based rank to two digits: position 0 gives "01", position 8 gives "09" and
        // position 9 gives "10".
        if (position < 9) {
            string = "0" + String.valueOf(position + 1);
        } else {
            string = String.valueOf(position + 1);
        }

        vh.tv_rank.setText(string);
        // Shows the day's inflow and outflow as "inflow/outflow".
        vh.tv_in_out.setText(data.getInflow_1d() + "/" + data.getOutflow_1d());
        vh.tv_price.setText(data.getPrice());
        vh.tv_change_1d.setText(data.getChange1d() + "%");
        // getColor goes straight to setTextColor, so it must hold a resolved color value, not a
        // resource id.
        vh.tv_change_1d.setTextColor(data.getColor());
        vh.tv_net_flow.setText(data.getNetflow_1d());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView im_icoin;
        public TextView tv_symbol;
        public TextView tv_name;
        public TextView tv_rank;
        public TextView tv_in_out;
        public TextView tv_price;
        public TextView tv_change_1d;
        public TextView tv_net_flow;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            im_icoin = itemView.findViewById(R.id.im_icoin);
            tv_symbol = itemView.findViewById(R.id.tv_symbol);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_in_out = itemView.findViewById(R.id.tv_in_out);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_change_1d = itemView.findViewById(R.id.tv_change_1d);
            tv_net_flow = itemView.findViewById(R.id.tv_net_flow);
            // ViewHolder is an inner class with no listener field of its own, so this writes the
            // adapter's mItemClickListener. onClick reads that same field, so a listener set later
            // still takes effect.
            mItemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
