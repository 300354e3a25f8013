/*
 * Fills one row for a coin that is about to be listed. The constructor binds the row's views and
 * keeps the Context. setData then loads the coin logo into ivCoin and writes the symbol, name,
 * exchange and trade time into their text views. The first-listing group's visibility and the time
 * text are set on both branches, so a recycled holder does not carry over the previous item's
 * state there.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.content.Context;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.HomePageNewCoinData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.TimeUtils;

import java.util.Calendar;

public class CoinComingOnlineSoonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used both for the image load and for resolving theme attributes in setData.
     */
    Context mContext;
    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.iv_first_lable)
    ImageView ivFirstLable;
    @Bind(R.id.tv_first_lable)
    TextView tvFirstLable;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.group_first)
    Group groupFirst;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    Long nowTime;
    public CoinComingOnlineSoonViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        nowTime = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * The logo placeholder comes from the theme attribute Img_Coin_Default, so it follows whatever
     * theme mContext carries.
     */
    public void setData(HomePageNewCoinData.ListBean data) {
        //set logo
        new GlideUtils()
                .with(mContext)
                .load(data.getImgUrl())
                .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                .into(ivCoin);
        tvSymbol.setText(data.getSymbol());
        tvName.setText(data.getName());
        tvExchange.setText(data.getExchangeString());
        // groupFirst is a ConstraintLayout Group, so one visibility call shows or hides all the
        // views it references together.
        if (data.isIsFirst()){
            groupFirst.setVisibility(View.VISIBLE);
        }else {
            groupFirst.setVisibility(View.GONE);
        }
        // isOnlyDate picks a date-only format; otherwise the same trade_at value is formatted with
        // date and time. In both cases trade_at is turned into a String first.
        if (data.isOnlyDate()){
            tvTime.setText(TimeUtils.formatDate(String.valueOf(data.getTrade_at())));
        }else {
            tvTime.setText(TimeUtils.formatDateAndTime(String.valueOf(data.getTrade_at())));
        }
    }
}
