/*
 * Fills one watchlist row from a MarketOptional.ListBean. setData takes one of two branches on
 * getIsCoin: "1" shows a coin with its aggregate volume, symbol and name, while any other value
 * shows an exchange trading pair with the exchange's display name and volume. Both branches load
 * the coin icon through Glide and hide the secondary USD price when the app-wide rate is USD. They
 * then share the change badge and price colour steps at the end.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.MarketOptional;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

/**
 * 自选
 */
public class CoinOptionalRecycleViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.im_icoin)
    ImageView im_icoin;
    @Bind(R.id.tv_symbol)
    TextView tv_symbol;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_exchange)
    TextView tv_exchange;
    @Bind(R.id.tv_change_1d)
    TextView tv_change_1d;
    @Bind(R.id.tv_price)
    TextView tv_price;

    @Bind(R.id.tv_native_price)
    TextView tv_native_price;
    @Bind(R.id.im_native_price_currency)
    ImageView im_native_price_currency;
    private ColorStateList priceDefaultColors;


    public CoinOptionalRecycleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The layout's text colours are captured once, before any setData, so a reused row whose
        // bean has no price colour can get them back.
        priceDefaultColors = tv_price.getTextColors();
    }

    public void setData(MarketOptional.ListBean bean, Context mContext) {
        // getIsCoin must be non-null, since equals is called on it.
        if (bean.getIsCoin().equals("1")) {
            im_icoin.setVisibility(View.VISIBLE);
            try {
                // Loads the circle-cropped icon keyed by getId, with options built from the
                // theme's default coin image; if setting up the load throws, that default image is
                // set directly instead.
                new GlideUtils().with(mContext).load(ImageUtils.coinImage(bean.getId())).apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default))).into(im_icoin);
            } catch (Exception e) {
                im_icoin.setImageResource(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default));
            }
            // Volume text is the market_all string, a space, the forehead string and the raw
            // volume, e.g. a volume of 1200 gives "<market_all> <forehead>1200".
            String volume = MainApplication.context.getResources().getString(R.string.market_all)+" "+MainApplication.context.getResources().getString(R.string.forehead)+bean.getVolume();
            tv_exchange.setText(volume);
            tv_symbol.setText(bean.getSymbol());
            tv_name.setText(bean.getName());

            //货币
            if (MainApplication.getGlobalRate().equals("USD")) {
                // Only a non-USD global rate shows the secondary price views.
                im_native_price_currency.setVisibility(View.GONE);
                tv_native_price.setVisibility(View.GONE);
            } else {
                im_native_price_currency.setVisibility(View.VISIBLE);
                tv_native_price.setVisibility(View.VISIBLE);
            }
            // The secondary price is labelled with the USD icon and filled with the bean's USD
            // price in every case, whether or not the views are shown.
            im_native_price_currency.setImageResource(RateUtils.greyRate("USD"));
            tv_native_price.setText(bean.getUsd_price());
        } else {
            try {
                // Pair rows key the icon by getCoin_id rather than getId, with the same
                // default-image fallback.
                new GlideUtils().with(mContext).load(ImageUtils.coinImage(bean.getCoin_id())).apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default))).into(im_icoin);
            } catch (Exception e) {
                im_icoin.setImageResource(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default));
            }
            // The exchange's display name takes the place of the market_all string used for coins.
            String volume = bean.getExchange_display_name()+" "+MainApplication.context.getResources().getString(R.string.forehead)+bean.getVolume();
            tv_exchange.setText(volume);
            String symbol = bean.getDataCenter_pair_name();
            // For a pair, the symbol view shows the full pair name.
            tv_symbol.setText(symbol);
            symbol = bean.getDataCenter_pair_name();
            // For a pair name like "BTC/USDT" this keeps "USDT". Without a slash, indexOf gives
            // -1, so the cut starts at 0 and keeps the whole name; an empty name skips the cut.
            if (!symbol.equals("")) {
                symbol = symbol.substring(symbol.indexOf("/") + 1, symbol.length());
            }

            if (MainApplication.getGlobalRate().equals("USD")) {
                im_native_price_currency.setVisibility(View.GONE);
                tv_native_price.setVisibility(View.GONE);
            } else {
                im_native_price_currency.setVisibility(View.VISIBLE);
                tv_native_price.setVisibility(View.VISIBLE);
            }
            im_native_price_currency.setImageResource(RateUtils.greyRate("USD"));
            tv_native_price.setText(bean.getUsd_price());
        }
        // The badge background and text come from the bean in both branches, so the adapter's data
        // decides the colour and wording.
        tv_change_1d.setBackgroundResource(bean.getChangeRateImage());
        tv_change_1d.setText(bean.getChange1dDisplay());
        tv_price.setText(bean.getPrice());
        // Price color is applied only when present. Otherwise the layout's own colours are restored.
        if (!Utils.isNull(bean.getPriceColor()))
            tv_price.setTextColor(bean.getPriceColor());
        else
            tv_price.setTextColor(priceDefaultColors);
    }
}
