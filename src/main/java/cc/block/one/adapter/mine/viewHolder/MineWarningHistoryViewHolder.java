/*
 * Fills one warning history row from an item: the time, two label and value lines, and the content
 * text. viewLine is bound but setData never changes it.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.MineWarningHistoryAdapterData;

public class MineWarningHistoryViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_lineone_lable)
    TextView tvLineoneLable;
    @Bind(R.id.tv_lineone)
    TextView tvLineone;
    @Bind(R.id.tv_linetwo_lable)
    TextView tvLinetwoLable;
    @Bind(R.id.tv_linetwo)
    TextView tvLinetwo;
    @Bind(R.id.tv_content)
    TextView tvContent;

    public MineWarningHistoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each getter's value goes straight to its TextView. The holder keeps no reference to the
     * item, so rebinding a reused row replaces all six texts.
     */
    public void setData(MineWarningHistoryAdapterData data) {
        tvTime.setText(data.getTime());
        tvLineoneLable.setText(data.getLineoneLable());
        tvLineone.setText(data.getLineone());

        tvLinetwoLable.setText(data.getLinetwoLable());
        tvLinetwo.setText(data.getLinetwo());

        tvContent.setText(data.getContent());
    }
}
