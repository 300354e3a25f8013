/*
 * Shows a flat list of rating-agency DetailsBean entries, each inflated from one layout into a
 * CoinProjectDetailsRatingAgenciesContentViewHolder and bound with its entry.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsRatingAgenciesContentViewHolder;
import cc.block.one.data.CoinProjectDetailsAdapterData;

import java.util.List;

public class CoinProjectDetailsRatingAgenciesContentAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<CoinProjectDetailsAdapterData.DetailsBean> listData;

    /**
     * Keeps the caller's list as given, so later changes to it show once the adapter is notified;
     * a null list makes getItemCount throw.
     */
    public CoinProjectDetailsRatingAgenciesContentAdapter(Context mContext, List<CoinProjectDetailsAdapterData.DetailsBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Every row uses the same layout, so viewType is never consulted.
        view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_ratingagencies_content, parent, false);
        holder = new CoinProjectDetailsRatingAgenciesContentViewHolder(view,mContext);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CoinProjectDetailsRatingAgenciesContentViewHolder) holder).setData(listData.get(position));
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

}
