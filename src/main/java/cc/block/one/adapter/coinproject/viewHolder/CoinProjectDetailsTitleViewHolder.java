/*
 * Shows a section title over a nested list of content rows with dividers between them. Either
 * constructor binds the views and installs a new content adapter, with a vertical list layout or a
 * grid layout. setData sets the title and replaces the adapter's list contents with the item's
 * bean list. On its first call only, it also adds a divider. setData casts the recycler view's
 * adapter, so it depends on a constructor having set a CoinProjectDetailsRecyContentAdapter.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.CoinProjectDetailsRecyContentAdapter;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.view.RecycleViewDivider;

public class CoinProjectDetailsTitleViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    Context mContext;
    /**
     * Stays false until the first setData. RecyclerView keeps every decoration that is added, so
     * without this flag each rebind of a recycled holder would stack another divider.
     */
    private boolean dividerAdded;
    public CoinProjectDetailsTitleViewHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        CoinProjectDetailsRecyContentAdapter adapter = new CoinProjectDetailsRecyContentAdapter(mContext);
        recyclerView.setAdapter(adapter);

    }
    /**
     * spanCount sets the grid's column count. For example, 2 lays the content items out two per
     * row.
     */
    public CoinProjectDetailsTitleViewHolder(View view, Context context,int spanCount) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = context;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,spanCount);

        recyclerView.setLayoutManager(gridLayoutManager);
        CoinProjectDetailsRecyContentAdapter adapter = new CoinProjectDetailsRecyContentAdapter(mContext);
        recyclerView.setAdapter(adapter);

    }
    public void setData(CoinProjectDetailsAdapterData coinProjectDetailsAdapterData){
        tvTitle.setText(coinProjectDetailsAdapterData.getTitle());
        CoinProjectDetailsRecyContentAdapter coinProjectDetailsRecyContentAdapter = (CoinProjectDetailsRecyContentAdapter) recyclerView.getAdapter();
        // The list is cleared and refilled in place, so the adapter keeps the list reference it
        // reads from before notifyDataSetChanged redraws the rows.
        coinProjectDetailsRecyContentAdapter.getListData().clear();
        coinProjectDetailsRecyContentAdapter.getListData().addAll(coinProjectDetailsAdapterData.getBeanList());
        coinProjectDetailsRecyContentAdapter.notifyDataSetChanged();
        if (!dividerAdded) {
            // The divider colour is the current theme's ItemLineColor attribute, resolved through
            // AttrUtils.
            recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1,AttrUtils.getValue(mContext,R.attr.ItemLineColor)));
            dividerAdded = true;
        }

    }
}
