/*
 * Shows one order row of a trading pair, with the buy price and count beside the sell price and
 * count. The constructor keeps the context and binds the four text views. setData copies the four
 * strings from the data and then colours the backgrounds. The row at adapter position 1 gets one
 * green and red pair of colours, and every other row gets a second pair.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.TransactionPairsAdapterData;

public class TransactionPairsOrderContentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @Bind(R.id.tv_buy_count)
    TextView tvBuyCount;
    @Bind(R.id.tv_sell_price)
    TextView tvSellPrice;
    @Bind(R.id.tv_sell_count)
    TextView tvSellCount;
    Context mContext;
    TransactionPairsAdapterData mData;

    public TransactionPairsOrderContentViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
    }

    /**
     * data must be non-null. It is stored in mData and read back through that field.
     */
    public void setData(TransactionPairsAdapterData data) {
        mData = data;
        tvBuyPrice.setText(mData.getBuyPrice());
        tvBuyCount.setText(mData.getBuyCount());
        tvSellPrice.setText(mData.getSellPrice());
        tvSellCount.setText(mData.getSellCount());
        // Backgrounds are set on both branches, so a recycled holder that was once at position 1
        // gets its colours reset when it is rebound elsewhere. For example, position 1 gets
        // green_3 and red_2, while position 0 or 2 gets green_4 and red_3.
        if (getAdapterPosition() == 1) {
            tvBuyPrice.setBackgroundColor(mContext.getResources().getColor(R.color.green_3));
            tvBuyCount.setBackgroundColor(mContext.getResources().getColor(R.color.green_3));
            tvSellPrice.setBackgroundColor(mContext.getResources().getColor(R.color.red_2));
            tvSellCount.setBackgroundColor(mContext.getResources().getColor(R.color.red_2));
        } else {
            tvBuyPrice.setBackgroundColor(mContext.getResources().getColor(R.color.green_4));
            tvBuyCount.setBackgroundColor(mContext.getResources().getColor(R.color.green_4));
            tvSellPrice.setBackgroundColor(mContext.getResources().getColor(R.color.red_3));
            tvSellCount.setBackgroundColor(mContext.getResources().getColor(R.color.red_3));
        }
    }
}
