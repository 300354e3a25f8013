/*
 * Row holder that shows one plain text message. The constructor binds tvContent through
 * ButterKnife, and setData writes the given string into it.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsOverviewViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_content)
    TextView tvContent;

    public CoinProjectDetailsOverviewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each call overwrites the previous text, so a recycled holder shows only the latest message.
     */
    public void setData(String message) {
        tvContent.setText(message);
    }
}
