/*
 * Row holder that embeds a nested list of DetailsBean items, laid out either as a grid or as a
 * vertical list with dividers. Each constructor picks the layout once through initView, which also
 * installs a CoinProjectDetailsRecyContentAdapter. setData later swaps that adapter's list
 * contents and refreshes it. setData relies on initView having run first and on the adapter not
 * being replaced.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.CoinProjectDetailsRecyContentAdapter;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.view.RecycleViewDivider;

import java.util.List;

public class CoinProjectDetailsRecyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    Context mContext;

    public CoinProjectDetailsRecyViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        // Span count 0 makes initView choose the single-column vertical list with dividers.
        initView(0);
    }

    public CoinProjectDetailsRecyViewHolder(View itemView, Context mContext, int spanCount) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        initView(spanCount);
    }

    /**
     * Span counts above 1 select a GridLayoutManager with that many columns, while 0, 1 and
     * negative values fall to the linear branch. For example, spanCount 3 gives a three-column
     * grid and spanCount 1 a vertical list.
     */
    public void initView(int spanCount) {

        if (spanCount > 1) {
            GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
            recyclerView.setLayoutManager(manager);
            CoinProjectDetailsRecyContentAdapter adapter = new CoinProjectDetailsRecyContentAdapter(mContext);
            recyclerView.setAdapter(adapter);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            CoinProjectDetailsRecyContentAdapter adapter = new CoinProjectDetailsRecyContentAdapter(mContext);
            recyclerView.setAdapter(adapter);
            // Only the linear layout gets a divider: a vertical decoration of size 1 drawn in the
            // theme's ItemLineColor. Each call to initView on the same holder adds another
            // decoration.
            recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, AttrUtils.getValue(mContext, R.attr.ItemLineColor)));
        }


    }


    /**
     * Empties the adapter's own list and refills it in place from the given list. The cast throws
     * ClassCastException if the adapter is not the one set in initView.
     */
    public void setData(List<CoinProjectDetailsAdapterData.DetailsBean> list) {
        ((CoinProjectDetailsRecyContentAdapter) recyclerView.getAdapter()).getListData().clear();
        ((CoinProjectDetailsRecyContentAdapter) recyclerView.getAdapter()).getListData().addAll(list);
        // notifyDataSetChanged redraws every row, because the whole list content changed.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

}
