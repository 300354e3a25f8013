/*
 * Row holder that shows one SearchAllQuotationAdapterData item's name in a single text view;
 * ButterKnife.bind in the constructor must fill tvTitle before setData can write to it.
 */
package cc.block.one.adapter.search.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.SearchAllQuotationAdapterData;

public class SearchAllQuotationTitleViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public SearchAllQuotationTitleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(SearchAllQuotationAdapterData data) {
        tvTitle.setText(data.getName());
    }
}
