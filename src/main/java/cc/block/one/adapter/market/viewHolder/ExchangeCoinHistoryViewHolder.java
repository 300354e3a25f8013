/*
 * Fills one row of an exchange-coin history list from an ExchangeCoinHistoryData.ListBean. The
 * constructor binds the seven views through ButterKnife and stores the Context, which setData
 * needs for Glide image loading, theme attribute lookups and time formatting. Missing values show
 * as a blank time or '--' rather than leaving earlier text in place.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.ExchangeCoinHistoryData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

public class ExchangeCoinHistoryViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_volume)
    TextView tvVolume;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_change)
    TextView tvChange;
    Context mContext;
    public ExchangeCoinHistoryViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void setData(ExchangeCoinHistoryData.ListBean item){
        // The fallback image resource is read from the current theme's Img_Coin_Default attribute,
        // so it follows the active theme.
        new GlideUtils().with(mContext).load(item.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext,R.attr.Img_Coin_Default))).into(ivCoin);
        tvSymbol.setText(item.getSymbol());
        tvName.setText(item.getName());
        // A tradedAt of 0 counts as no trade time and blanks the view instead of formatting it.
        if(item.getTradedAt()==0){
            tvTime.setText("");
        }else {
            tvTime.setText(TimeUtils.zhTimestampMDDate(mContext,item.getTradedAt()));
        }
        if(Utils.isNull(item.getVolume())){
            tvVolume.setText("--");
        }else {
            // The first two elements of the result are joined with nothing between them to form
            // the volume text.
            String[] priceUint=Utils.formatUintAutoForTarget(item.getVolume());
            tvVolume.setText(priceUint[0]+priceUint[1]);
        }
        if(Utils.isNull(item.getPercent())){
            tvPercent.setText("--");
            tvPercent.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemTextSecondaryColor));
        }else {
            // Percent is multiplied by 100 first, so a stored 0.1234 is formatted from 12.34 and
            // then gets '%'. Both branches use the secondary text color.
            tvPercent.setText(Utils.formatDouble2(item.getPercent()* 100) + "%");
            tvPercent.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemTextSecondaryColor));
        }
        if(Utils.isNull(item.getRise())){
            tvChange.setText("--");
            tvChange.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemTextMainColor));
        }else if (item.getRise() > 0) {
            tvChange.setText("+" + Utils.formatDouble2(item.getRise())+ "%");
            tvChange.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemRateUpColor));
        } else {
            tvChange.setText(Utils.formatDouble2(item.getRise())+ "%");
            tvChange.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemRateDownColor));
        }
    }
}
