/*
 * Shows one trade in a transaction list: its time, price, volume and a progress bar. The
 * constructor binds the views and keeps the context. setData takes every value from the data
 * object, including the price colour and the bar's drawable.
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
import cc.block.one.data.TransactionAdapterData;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_TransactionTime)
    TextView tvTransactionTime;
    @Bind(R.id.tv_FinalPrice)
    TextView tvFinalPrice;
    @Bind(R.id.tv_TransactionVolume)
    TextView tvTransactionVolume;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    TransactionAdapterData mData;
    Context mContext;


    public TransactionViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    /**
     * data must be non-null. getPriceColor and getProgressDrawable return resource ids that are
     * resolved through the context, so each must name an existing colour or drawable.
     */
    public void setData(TransactionAdapterData data) {
        mData = data;
        tvTransactionTime.setText(data.getTime());
        tvFinalPrice.setText(data.getPrice());
        tvFinalPrice.setTextColor(mContext.getResources().getColor(data.getPriceColor()));
        tvTransactionVolume.setText(data.getVolume());
        progressbar.setProgress(data.getProgress());
        // Progress and drawable both come from the same data entry, so a recycled holder takes on
        // the new row's look completely.
        progressbar.setProgressDrawable(mContext.getResources().getDrawable(data.getProgressDrawable()));
    }

}
