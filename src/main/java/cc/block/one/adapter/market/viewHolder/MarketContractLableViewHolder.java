/*
 * Row holder whose two views are bound by ButterKnife in the constructor. setData writes only the
 * item's coin symbol, and the background image is left as the layout defines it.
 */
package cc.block.one.adapter.market.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.MarketContractData;

public class MarketContractLableViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    public MarketContractLableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void setData(MarketContractData.ListBean item) {
        tvSymbol.setText(item.getCoinSymbol());
    }
}
