/*
 * Shows a title with a short value that the user can swap for the longer subcontent by tapping the
 * row, and swap back with a second tap.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;

/**
 * A row with a first value (content) that expands to the full list (subcontent) when tapped.
 */
public class CoinProjectDetailsTextFiveViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    TextView tvContent;
    TextView tvSubcontent;
    Context mContext;

    public CoinProjectDetailsTextFiveViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvSubcontent = itemView.findViewById(R.id.tv_subcontent);
        // The listener is set once per holder, not per bind. It reads the current visibility, so
        // it works for whatever data is bound later.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visible subcontent means the row is expanded: a tap collapses it back to
                // content, otherwise it expands. After each tap exactly one of the two views is
                // shown.
                boolean open = tvSubcontent.getVisibility() == View.VISIBLE;
                tvSubcontent.setVisibility(open ? View.GONE : View.VISIBLE);
                tvContent.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setData(CoinProjectDetailsAdapterData.DetailsBean data) {
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());
        // Each bind resets the row to the collapsed state, so a recycled row that was expanded for
        // an earlier item starts collapsed.
        tvContent.setVisibility(View.VISIBLE);
        tvSubcontent.setText(data.getSubcontent());
        tvSubcontent.setVisibility(View.GONE);
    }
}
