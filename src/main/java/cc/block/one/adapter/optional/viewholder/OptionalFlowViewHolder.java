/*
 * Fills a row with the one-day inflow, outflow and net flow of an ExchangeFlow.ListBean, plus an
 * icon, name, symbol and source label. The item's type decides both the image URL and the source
 * label. Type "coin", or no type, gives the item's own image and the all_internet label. Any other
 * type gives the coin image and the exchange display name. The constructor's context is used for
 * image loading, theme attributes and string resources.
 */
package cc.block.one.adapter.optional.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

public class OptionalFlowViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_in_flow)
    TextView tvInFlow;
    @Bind(R.id.tv_out_flow)
    TextView tvOutFlow;
    @Bind(R.id.tv_net_flow)
    TextView tvNetFlow;
    @Bind(R.id.iv_coin)
    ImageView ivCoin;

    Context mContext;

    public OptionalFlowViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    public void setData(ExchangeFlow.ListBean bean) {
        try {
            // Worked through: type "coin" loads getImgUrl; any other non-null type loads
            // getCoin_img; a type that Utils.isNull reports as null also loads getImgUrl, the same
            // as "coin".
            String s = ((!Utils.isNull(bean.getType())) ? (bean.getType().equals("coin") ? bean.getImgUrl() : bean.getCoin_img()) : bean.getImgUrl());
            // The fallback image is read from the theme attribute Img_Coin_Default through
            // AttrUtils, so it follows the current theme.
            new GlideUtils().with(mContext).load(s).apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default))).into(ivCoin);
        } catch (Exception e) {
            // If building or starting the load throws, the fixed default_coin image is shown
            // instead. This catch covers only the image, so the texts below are set either way.
            ivCoin.setImageResource(R.mipmap.default_coin);
        }
        tvName.setText(bean.getName());
        tvSymbol.setText(bean.getSymbol());

        // Each flow value is shown as the string it arrives in, or as "--" when missing, so none
        // of the three columns is ever blank.
        if (Utils.isNull(bean.getInflow_1d())) {
            tvInFlow.setText("--");
        } else {
            tvInFlow.setText(bean.getInflow_1d());
        }

        if (Utils.isNull(bean.getOutflow_1d())) {
            tvOutFlow.setText("--");
        } else {
            tvOutFlow.setText(bean.getOutflow_1d());
        }

        if (Utils.isNull(bean.getNetflow_1d())) {
            tvNetFlow.setText("--");
        } else {
            tvNetFlow.setText(bean.getNetflow_1d());
        }


        // Matches the image choice above: a missing type is treated like "coin" and shows the
        // all_internet label instead of an exchange name.
        if (!Utils.isNull(bean.getType())) {
            if (bean.getType().equals("coin")) {
                tvFrom.setText(mContext.getResources().getString(R.string.all_internet));
            } else {
                tvFrom.setText(bean.getExchange_display_name());
            }
        } else {
            tvFrom.setText(mContext.getResources().getString(R.string.all_internet));
        }
    }
}
