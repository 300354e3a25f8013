/*
 * Shows exchange fund-flow rows. Each bind loads the exchange logo through GlideUtils with a
 * rounded placeholder, then copies the rank, name, in/out flow, net flow and USD volume strings
 * from the bean into views bound by ButterKnife. Clicks go to a shared OnItemClickListener along
 * with the row position.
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
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.tool.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFundsAdapter extends RecyclerView.Adapter<ExchangeFundsAdapter.ViewHolder> {
    private Context mContext;
    private List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
    /**
     * Read by every holder at click time, and also written by each holder's constructor.
     */
    private OnItemClickListener mItemClickListener;

    private Drawable dwLeft;
public int type;

    public ExchangeFundsAdapter(Context contex) {
        mContext = contex;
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
     * Appends in place and redraws; clearData below only empties the list, leaving the refresh to
     * this call or the caller.
     */
    public void addAllData(List<ExchangeFlow.ListBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ExchangeFlow.ListBean bean = dataList.get(position);

        try {
            // exchange_default is shown while the image loads; if building or starting the load
            // throws, the bundled default_exchange image is set instead and the rest of the row
            // still binds.
            new GlideUtils().with(mContext).load(bean.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).into(holder.iv_exchange);
        } catch (Exception e) {
            holder.iv_exchange.setImageResource(R.mipmap.default_exchange);
        }

        holder.tvSymbol.setText(bean.getDisplay_name());
        holder.tvRank.setText(bean.getTvRank());
        holder.tvFlowInOut.setText(bean.getTvFlowInOut());
        holder.tvNetflow.setText(bean.getTvNetflow());
        // The turnover column shows the bean's USD volume string as is.
        holder.tvTurnover.setText(bean.getVolume_USD());


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.funds_exchange_item, parent, false);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }


    /**
     * Non-static so it can use the adapter's listener field, since it declares none of its own.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_exchange)
        ImageView iv_exchange;
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.tv_symbol)
        TextView tvSymbol;
        @Bind(R.id.tv_flow_in_out)
        TextView tvFlowInOut;
        @Bind(R.id.tv_turnover)
        TextView tvTurnover;
        @Bind(R.id.tv_netflow)
        TextView tvNetflow;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            // Must run before the views are used; it fills the @Bind fields through
            // ExchangeFundsAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, view);

            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Reads the adapter's current listener, so setting it after holders exist still
                // takes effect.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }

    }

}
