/*
 * Row holder that hosts a nested vertical list of rating-agency entries, which it builds from a
 * list passed to setData.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.CoinProjectDetailsRatingAgenciesContentAdapter;
import cc.block.one.data.CoinProjectDetailsAdapterData;

import java.util.List;

public class CoinProjectDetailsRatingAgenciesViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    Context mContext;

    public CoinProjectDetailsRatingAgenciesViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
    }

    /**
     * Each call builds a new LinearLayoutManager and a new
     * CoinProjectDetailsRatingAgenciesContentAdapter over the given list. Both replace whatever
     * the nested list showed before.
     */
    public void setData(List<CoinProjectDetailsAdapterData.DetailsBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        CoinProjectDetailsRatingAgenciesContentAdapter adapter = new CoinProjectDetailsRatingAgenciesContentAdapter(mContext, list);
        recyclerView.setAdapter(adapter);

    }
}
