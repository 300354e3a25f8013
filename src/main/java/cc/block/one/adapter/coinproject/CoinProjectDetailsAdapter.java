/*
 * Feeds a RecyclerView with the sections of a coin project details screen, one row per
 * CoinProjectDetailsAdapterData entry. getItemViewType passes each entry's own type code to
 * onCreateViewHolder, which picks a layout and holder for codes 0 to 8 and uses the overview row
 * for any other code. onBindViewHolder then matches the holder by class and hands it one field of
 * the entry or the whole entry. The list starts empty and is replaced wholesale through
 * setListData.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsOverviewViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsRecyViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTeamIntroductionViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTitleTwoViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTitleViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTokenDistributionViewHolder;
import cc.block.one.data.CoinProjectDetailsAdapterData;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectDetailsAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Rows in display order; position n of the RecyclerView is element n here, so the list size is
     * the item count.
     */
    List<CoinProjectDetailsAdapterData> listData;

    public CoinProjectDetailsAdapter(Context mContext) {
        this.mContext = mContext;
        this.listData = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // viewType is the entry's getType value. Codes 1, 2 and 3 share one holder class, with 1
        // and 2 on the same layout and 2 adding the argument 5. Codes 4 and 7 share the title
        // layout and holder, 7 adding the argument 4, and code 8 reuses that layout with another
        // holder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_overview, parent, false);
                holder = new CoinProjectDetailsOverviewViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_recy, parent, false);
                holder = new CoinProjectDetailsRecyViewHolder(view, mContext);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_recy, parent, false);
                holder = new CoinProjectDetailsRecyViewHolder(view, mContext, 5);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_ratingagencies, parent, false);
                holder = new CoinProjectDetailsRecyViewHolder(view, mContext);
                break;
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_title, parent, false);
                holder = new CoinProjectDetailsTitleViewHolder(view, mContext);
                break;
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_teamintroduction, parent, false);
                holder = new CoinProjectDetailsTeamIntroductionViewHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_tokendistribution, parent, false);
                // Only this holder also receives the adapter itself.
                holder = new CoinProjectDetailsTokenDistributionViewHolder(view, mContext, this);
                break;
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_title, parent, false);
                holder = new CoinProjectDetailsTitleViewHolder(view, mContext, 4);
                break;
            case 8:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_title, parent, false);
                holder = new CoinProjectDetailsTitleTwoViewHolder(view, mContext);
                break;

            // Any code outside 0 to 8, such as 9 or -1, still gets a row, drawn as an overview
            // item.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_overview, parent, false);
                holder = new CoinProjectDetailsOverviewViewHolder(view);
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are matched by class rather than by code, so codes 1, 2 and 3 all bind in the
        // second check and codes 4 and 7 in the title check. The checks are separate ifs, so every
        // one that matches runs.
        if (holder instanceof CoinProjectDetailsOverviewViewHolder) {
            ((CoinProjectDetailsOverviewViewHolder) holder).setData(listData.get(position).getContent());
        }
        // List-style holders get only the entry's bean list and the overview holder only its
        // content; the rest get the whole entry.
        if (holder instanceof CoinProjectDetailsRecyViewHolder) {
            ((CoinProjectDetailsRecyViewHolder) holder).setData(listData.get(position).getBeanList());
        }

        if (holder instanceof CoinProjectDetailsTitleViewHolder) {
            ((CoinProjectDetailsTitleViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTitleTwoViewHolder) {
            ((CoinProjectDetailsTitleTwoViewHolder) holder).setData(listData.get(position));
        }

        if (holder instanceof CoinProjectDetailsTeamIntroductionViewHolder) {
            ((CoinProjectDetailsTeamIntroductionViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTokenDistributionViewHolder) {
            ((CoinProjectDetailsTokenDistributionViewHolder) holder).setData(listData.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        return listData.get(position).getType();
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns the live list rather than a copy, so edits through it change what the adapter shows.
     */
    public List<CoinProjectDetailsAdapterData> getListData() {
        return listData;
    }

    /**
     * Stores the list by reference without notifying RecyclerView, so callers notify the adapter
     * for rows to redraw; a null list makes getItemCount throw.
     */
    public void setListData(List<CoinProjectDetailsAdapterData> listData) {
        this.listData = listData;
    }

}
