/*
 * Fills one change row with time, name, type and content. It shows the source line and the
 * secondary content line only when the item has them. The views are bound by ButterKnife in the
 * constructor.
 */
package cc.block.one.adapter.optional.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.OptionalChangesAdapterData;
import cc.block.one.tool.Utils;

public class OptionalChangesViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_sub_content)
    TextView tvSubContent;

    public OptionalChangesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(OptionalChangesAdapterData data) {
        tvTime.setText(data.getTime());
        tvName.setText(data.getName());
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous item's state. GONE removes the line from the layout, so the row collapses
        // instead of leaving a blank gap.
        if (!Utils.isNull(data.getFrom())) {
            tvFrom.setText(data.getFrom());
            tvFrom.setVisibility(View.VISIBLE);
        } else {
            tvFrom.setVisibility(View.GONE);
        }
        tvType.setText(data.getType());
        tvContent.setText(data.getContent());
        // Same show-or-hide rule for the sub content. When the line is hidden its old text is left
        // in place, but it is not drawn.
        if (!Utils.isNull(data.getSubContent())) {
            tvSubContent.setVisibility(View.VISIBLE);
            tvSubContent.setText(data.getSubContent());
        } else {
            tvSubContent.setVisibility(View.GONE);
        }
    }
}
