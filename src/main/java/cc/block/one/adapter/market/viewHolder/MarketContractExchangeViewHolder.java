/*
 * Shows one contract market row per MarketContractData.ListBean in a RecyclerView. The constructor
 * finds seven views by id and registers the holder as the row's click listener, so a tap reaches
 * the CoinAdapter listener along with the holder's position. setData fills the pair, currency,
 * prices, volume and one-day change, and picks the change label's sign and background from its
 * value. A null item returns early and leaves whatever the views already show.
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

public class MarketContractExchangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView tv_exchange;
    public final TextView tv_currency;
    public final TextView tv_volume;
    public final TextView tv_price;
    public final ImageView  im_platform_price_currency;
    public final TextView tv_platform_price;
    public final TextView tv_change_1d;
    private CoinAdapter.OnItemClickListener mItemClickListener;

    public MarketContractExchangeViewHolder( View itemView, CoinAdapter.OnItemClickListener itemClickListener) {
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
       // Only the first element of the returned array is read below, and indexOf is called on it,
       // so it must not be null.
       String[] pairs= Utils.getTickerFromContractSymbol(item.getPairName());
        // A null format pair is replaced with an empty string on the item itself, so the bean is
        // changed and not just the view.
        if (Utils.isNull(item.getFormatPair())) {
            item.setFormatPair("");
        }
        tv_exchange.setText(item.getFormatPair());
        // Shows the text after the first slash. For example, "BTC/USDT" gives "USDT". With no
        // slash, tv_currency is cleared.
        if(pairs[0].indexOf('/')!=-1){
            tv_currency.setText(pairs[0].substring(pairs[0].indexOf('/') + 1, pairs[0].length()));
        } else {
            tv_currency.setText("");
        }

        tv_price.setText(item.getPrice());
        // The currency icon is always hidden. The currency goes into tv_platform_price as text
        // instead.
        im_platform_price_currency.setVisibility(View.GONE);
        String platform_price_currency = "";
        // The prefix is the raw pair name after its first '/'. For example, 'ETH/BTC' puts 'BTC '
        // before the coin price, while no slash or no pair name leaves just a leading space.
        if (!Utils.isNull(item.getPairName())) {
            if (item.getPairName().indexOf("/") != -1)
                platform_price_currency = item.getPairName().substring(item.getPairName().indexOf("/") + 1, item.getPairName().length());
        }
        tv_platform_price.setText(platform_price_currency + " " + item.getCoinPrice());

        // Volume is written only when present. Otherwise the view is cleared.
        if (!Utils.isNull(item.getVolume())) {
            tv_volume.setText(item.getVolume());
        } else {
            tv_volume.setText("");
        }
        // An absent change counts as 0. A present value that is not a number makes Double.valueOf
        // throw NumberFormatException.
        double change1d = 0.0D;
        if (!Utils.isNull(item.getChange1d())) {
            change1d = Double.valueOf(item.getChange1d());
        }
        String change1dStr = Utils.formatDouble2(change1d) + "%";
        // Only a value above 0 gets '+' and the up background, while 0 and negatives take the down
        // style. enableKline picks the K-line image over the plain label.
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
        // getPosition hands the listener the holder's current position together with the tapped
        // view. With no listener, the tap is ignored.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

}
