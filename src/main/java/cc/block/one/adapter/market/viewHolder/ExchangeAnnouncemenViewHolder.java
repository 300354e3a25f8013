/*
 * Shows one exchange announcement: ButterKnife binds the title and time views in the constructor,
 * and setData fills them from a NoticeList.ListBean.
 */
package cc.block.one.adapter.market.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.entity.NoticeList;
import cc.block.one.tool.TimeUtils;

public class ExchangeAnnouncemenViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;


    public ExchangeAnnouncemenViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(NoticeList.ListBean bean) {
        // bean must be non-null. Both views are overwritten on each call, so recycled rows keep no
        // old text.
        tvTime.setText(TimeUtils.timestampMDHmDate(bean.getTimestamp()));
        tvTitle.setText(bean.getTitle());
    }
}
