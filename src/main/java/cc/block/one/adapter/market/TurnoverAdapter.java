package cc.block.one.adapter.market;

import android.app.Activity;

/**
 * 换手率榜：排名、币种、价格、24H涨跌、市值、换手率 (the ATH list's row, with the turnover rate in the last column)
 */
public class TurnoverAdapter extends ATHAdapter {

    public TurnoverAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tv_ath.setText(getDataList().get(position).getTurnover());
    }
}
