/*
 * Shows one conceptual plate row. The constructor binds seven views with ButterKnife and keeps the
 * context, and setData copies the name, rank, value, benefit and loss coins and daily change from
 * a ConceptualPlateAdapterData.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.ConceptualPlateAdapterData;

public class ConceptualPlateViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.tv_benefit_coin)
    TextView tvBenefitCoin;
    @Bind(R.id.tv_loss_coin)
    TextView tvLossCoin;
    @Bind(R.id.tv_change_1d)
    TextView tvChange1d;
    Context mContext;

    public ConceptualPlateViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
    }

    /**
     * data must be non-null. Each text is overwritten on every call, so a reused holder shows
     * nothing from its previous item.
     */
    public void setData(ConceptualPlateAdapterData data) {
        tvName.setText(data.getName());
        tvRank.setText(data.getRank());
        tvValue.setText(data.getValue());
        tvBenefitCoin.setText(data.getBenefit_coin());
        tvLossCoin.setText(data.getLoss_coin());
        tvChange1d.setText(data.getChange1d());
        // The daily change badge takes its background resource from data, so the row's colour
        // follows what the data object chose.
        tvChange1d.setBackgroundResource(data.getChange1dBackground());
    }

}
