/*
 * Fills a title-and-content text row from one detail entry.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.Utils;

/**
 * A text row: a title (hidden when empty) and its content. Used for detail type 2.
 */
public class CoinProjectDetailsTextTwoViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    TextView tvContent;

    public CoinProjectDetailsTextTwoViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    public void setData(CoinProjectDetailsAdapterData.DetailsBean data) {
        // The title's visibility is recomputed on each bind, so recycled rows do not keep a hidden
        // or shown title from the previous entry.
        tvTitle.setVisibility(Utils.isNull(data.getTitle()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());
    }
}
