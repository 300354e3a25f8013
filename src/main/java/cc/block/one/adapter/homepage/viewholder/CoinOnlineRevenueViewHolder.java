/*
 * Fills one row for a coin that is already listed, showing its price and changes. setData loads
 * the logo, shows the symbol and exchange name, formats the trade time, converts the USD price
 * into the app-wide display currency and renders two percentage changes. Both percentages follow
 * the same three-way rule. A missing value shows "--" in the main text color, a positive value
 * gets a leading plus and the up color, and any other value uses the down color.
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

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.HomePageNewCoinData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

public class CoinOnlineRevenueViewHolder extends RecyclerView.ViewHolder {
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
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.group_first)
    Group groupFirst;
    public CoinOnlineRevenueViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void setData(HomePageNewCoinData.ListBean listBean) {
        //set logo
        new GlideUtils()
                .with(mContext)
                .load(listBean.getImgUrl())
                .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                .into(ivCoin);

        // The symbol, not the name, goes into tvName in this row.
        tvName.setText(listBean.getSymbol());
        tvExchange.setText(listBean.getExchangeName());
        // The first-listing group is hidden on every bind, unlike the coming-soon row, which shows
        // it per item.
        groupFirst.setVisibility(View.GONE);
        // trade_at passes through Long.valueOf before formatting, so it must hold a value
        // convertible to a long.
        tvTime.setText(TimeUtils.zhTimestampMDDate(mContext, Long.valueOf(listBean.getTrade_at())));
        //price
        if (Utils.isNull(listBean.getPrice())) {
            tvPrice.setText("--");
        } else {
            // The price is held in USD and converted to the currency returned by
            // MainApplication.getGlobalRate.
            tvPrice.setText(Utils.formatDoubleAutoForTarget(listBean.getPrice(), "USD", MainApplication.getGlobalRate()));
        }

        //change1d
        if (Utils.isNull(listBean.getChange1d())) {
            tvChange1d.setText("--");
            tvChange1d.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextMainColor));
        } else if (listBean.getChange1d() > 0) {
            tvChange1d.setText("+" + Utils.formatDouble2(listBean.getChange1d()) + "%");
            tvChange1d.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateUpColor));
        } else {
            // Zero also falls here, so a change of 0 shows without a plus sign and in the down
            // color.
            tvChange1d.setText(Utils.formatDouble2(listBean.getChange1d()) + "%");
            tvChange1d.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateDownColor));
        }

        //change
        if (Utils.isNull(listBean.getRise())) {
            tvChange.setText("--");
            tvChange.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextMainColor));

        } else if (listBean.getRise() > 0) {
            tvChange.setText("+" + Utils.formatDouble2(listBean.getRise()) + "%");
            tvChange.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateUpColor));
        } else {
            // Same rule as for change1d, applied to the rise value and shown in tvChange.
            tvChange.setText(Utils.formatDouble2(listBean.getRise()) + "%");
            tvChange.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateDownColor));
        }
    }
}
