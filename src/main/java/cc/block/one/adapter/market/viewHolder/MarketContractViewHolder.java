/*
 * Shows one contract market row per MarketContractData.ListBean. It splits the pair into exchange
 * and currency parts and puts the format pair into the volume text. The constructor finds seven
 * views by id and registers the row as its own click listener, which forwards taps with the
 * position to the CoinAdapter listener. A null item returns early and leaves the views unchanged.
 */
package cc.block.one.adapter.market.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.adapter.market.CoinAdapter;
import cc.block.one.data.MarketContractData;
import cc.block.one.tool.Utils;

public class MarketContractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView tv_exchange;
    public final TextView tv_currency;
    public final TextView tv_volume;
    public final TextView tv_price;
    public final ImageView  im_platform_price_currency;
    public final TextView tv_platform_price;
    public final TextView tv_change_1d;
    private CoinAdapter.OnItemClickListener mItemClickListener;

    public MarketContractViewHolder( View itemView, CoinAdapter.OnItemClickListener itemClickListener) {
        super(itemView);
        tv_exchange =  itemView.findViewById(R.id.tv_exchange_coin);
        tv_currency =  itemView.findViewById(R.id.tv_currency);
        tv_volume =  itemView.findViewById(R.id.tv_volume);
        tv_price =  itemView.findViewById(R.id.tv_price);
        im_platform_price_currency =  itemView.findViewById(R.id.im_platform_price_currency);
        tv_platform_price =  itemView.findViewById(R.id.tv_platform_price);
        tv_change_1d =  itemView.findViewById(R.id.tv_change_1d);
        mItemClickListener=itemClickListener;
        itemView.setOnClickListener(this);

    }


    public void setData(MarketContractData.ListBean item) {
        if (Utils.isNull(item)) {
            return;
        }

       // Only the first element of the array is used, and it must not be null since indexOf is
       // called on it.
       String[] pairs= Utils.getTickerFromContractSymbol(item.getPairName());
        // For example, 'BTC/USDT' gives 'BTC' for tv_exchange and '/USDT', with the slash kept,
        // for tv_currency. Without a slash, neither view is written, so both keep any earlier
        // text.
        if(pairs[0].indexOf('/')!=-1){
            tv_exchange.setText(pairs[0].substring(0,pairs[0].indexOf('/')));
            tv_currency.setText(pairs[0].substring(pairs[0].indexOf('/'), pairs[0].length()));
        }
        tv_price.setText(item.getPrice());
        im_platform_price_currency.setVisibility(View.GONE);
        String platform_price_currency = "";
        // The prefix is the raw pair name after its first '/', so 'ETH/BTC' shows 'BTC ' before
        // the coin price. Otherwise only a space precedes it.
        if (!Utils.isNull(item.getPairName())) {
            if (item.getPairName().indexOf("/") != -1)
                platform_price_currency = item.getPairName().substring(item.getPairName().indexOf("/") + 1, item.getPairName().length());
        }
        tv_platform_price.setText(platform_price_currency + " " + item.getCoinPrice());
        // Volume text is the format pair, a space, then the volume, so 'A' and '1200' give 'A
        // 1200'. Each part is skipped when absent, and with both absent the label is empty.
        String volumeText="";
        if (!Utils.isNull(item.getFormatPair())) {
          volumeText= item.getFormatPair()+" ";
        }
        if (!Utils.isNull(item.getVolume())) {
          volumeText+= item.getVolume();
        }
        tv_volume.setText(volumeText);
        // An absent change counts as 0. Non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        double change1d = 0.0D;
        if (!Utils.isNull(item.getChange1d())) {
            change1d = Double.valueOf(item.getChange1d());
        }
        String change1dStr = Utils.formatDouble2(change1d) + "%";
        // Only a value above 0 gets '+' and the up background, while 0 and negatives take the down
        // style. enableKline chooses the K-line image over the plain label.
        if (change1d > 0) {
            tv_change_1d.setText("+" + change1dStr);
            tv_change_1d.setBackgroundResource(item.getEnableKline() ? R.mipmap.greenkline : R.drawable.optional_coin_up_label);
        } else {
            tv_change_1d.setText(change1dStr);
            tv_change_1d.setBackgroundResource(item.getEnableKline() ? R.mipmap.redkline : R.drawable.optional_coin_down_label);
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

}
