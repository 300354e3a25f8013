/*
 * Holds a header row of the exchange search list: the constructor has ButterKnife fill tvTitle
 * from the row view, and setData then copies the entry's title into it.
 */
package cc.block.one.adapter.search.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.SearchAllExchangeAdapterData;

/**
 * 全网搜索的ViewHolder
 */

public class SearchAllExchangeTitleViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public SearchAllExchangeTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void setData(SearchAllExchangeAdapterData data) {
        tvTitle.setText(data.getTitle());
    }
}
