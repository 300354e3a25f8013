/*
 * Row holder that shows one SearchAssociationData item's name in its only text view;
 * ButterKnife.bind in the constructor fills tvTitle, which setData then writes to.
 */
package cc.block.one.adapter.search.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.SearchAssociationData;

public class SearchAssociationBarViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public SearchAssociationBarViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(SearchAssociationData data) {
        tvTitle.setText(data.getName());
    }
}
