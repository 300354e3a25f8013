/*
 * Shows the buy/sell split at the top of an order list, using two percent labels and one progress
 * bar for the buy share. setData writes both labels and turns the buy percent string into the
 * bar's progress. It then hides a label when its side's share falls outside the 5 to 95 range.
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
import cc.block.one.data.TransactionPairsAdapterData;

public class TransactionPairsOrderTopViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_buy_percent)
    TextView tvBuyPercent;
    @Bind(R.id.tv_sell_percent)
    TextView tvSellPercent;
    @Bind(R.id.progressbar_buy)
    ProgressBar progressbarBuy;
    Context mContext;
    TransactionPairsAdapterData mData;

    public TransactionPairsOrderTopViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
    }

    public void setData(TransactionPairsAdapterData data) {
        mData = data;
        tvBuyPercent.setText(mData.getBuyPercent());
        tvSellPercent.setText(mData.getSellPercent());
        // The buy percent is expected to end in one trailing character, as in "62.5%". Dropping
        // that character gives "62.5", Double.valueOf parses it, and intValue truncates it to 62.
        // A string whose remainder is empty or not a number throws here.
        progressbarBuy.setProgress(Double.valueOf(mData.getBuyPercent().substring(0, mData.getBuyPercent().length() - 1)).intValue());
        // Both labels are made visible first, so a recycled holder does not keep a label hidden
        // from an earlier row.
        tvBuyPercent.setVisibility(View.VISIBLE);
        tvSellPercent.setVisibility(View.VISIBLE);
        // Below 5 the buy label is hidden, and above 95 the sell label is hidden. For example,
        // "3.9%" gives 3 and hides the buy label, "96%" gives 96 and hides the sell label, and
        // values from 5 through 95 leave both labels shown.
        if (Double.valueOf(mData.getBuyPercent().substring(0, mData.getBuyPercent().length() - 1)).intValue() < 5) {
            tvBuyPercent.setVisibility(View.GONE);
        }
        if (Double.valueOf(mData.getBuyPercent().substring(0, mData.getBuyPercent().length() - 1)).intValue() > 95) {
            tvSellPercent.setVisibility(View.GONE);
        }
    }
}
