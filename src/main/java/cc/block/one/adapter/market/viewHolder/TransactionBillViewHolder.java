/*
 * Shows one row of a two-sided bill, with the buy side in one progress bar and two text views and
 * the sell side in the other set. The constructor binds the views through ButterKnife and keeps
 * the context. setData then fills the buy widgets from its first argument and the sell widgets
 * from its second.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.TransactionBillAdapterData;
import cc.block.one.tool.AttrUtils;

public class TransactionBillViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.progressbar_buy)
    ProgressBar progressbarBuy;
    @Bind(R.id.tv_buy_count)
    TextView tvBuyCount;
    @Bind(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @Bind(R.id.progressbar_sell)
    ProgressBar progressbarSell;
    @Bind(R.id.tv_sell_price)
    TextView tvSellPrice;
    @Bind(R.id.tv_sell_count)
    TextView tvSellCount;
    TransactionBillAdapterData mData;
    Context mContext;


    public TransactionBillViewHolder(View itemView, Context context) {
        super(itemView);
        // Binding must happen before setData runs, because setData writes straight into the bound
        // fields.
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    /**
     * data feeds the buy widgets and data2 the sell widgets. Neither may be null, and mData keeps
     * only the buy-side entry.
     */
    public void setData(TransactionBillAdapterData data, TransactionBillAdapterData data2) {
        mData = data;
        progressbarBuy.setProgress(data.getProgress());
        // The buy bar's drawable comes from the theme attribute that AttrUtils resolves, not from
        // data. The sell bar below takes its drawable from data2.
        progressbarBuy.setProgressDrawable(mContext.getResources().getDrawable(AttrUtils.getResourceId(mContext, R.attr.progressbar_green_reversal)));
        tvBuyCount.setText(data.getCount());
        tvBuyPrice.setText(data.getPrice());

        progressbarSell.setProgress(data2.getProgress());
        progressbarSell.setProgressDrawable(mContext.getResources().getDrawable(data2.getProgressDrawable()));
        tvSellPrice.setText(data2.getPrice());
        tvSellCount.setText(data2.getCount());
    }

}
