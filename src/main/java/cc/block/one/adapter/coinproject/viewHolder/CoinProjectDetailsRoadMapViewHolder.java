/*
 * Row holder that finds tv_content with findViewById instead of ButterKnife. setData writes the
 * DetailsBean's content text into it.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;

public class CoinProjectDetailsRoadMapViewHolder extends RecyclerView.ViewHolder {
    TextView tvContent;

    public CoinProjectDetailsRoadMapViewHolder(View itemView) {
        super(itemView);
        // The cast fails if tv_content is not a TextView, and a layout without that id leaves the
        // field null.
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void setData(CoinProjectDetailsAdapterData.DetailsBean item) {
        tvContent.setText(item.getContent());
    }
}
