/*
 * Fills a nested RecyclerView with the detail items of one project section, each a DetailsBean
 * whose own type code picks the row. onCreateViewHolder maps codes 0 to 14 to a layout and holder
 * class and sends any other code to the first text style. Rows for codes 4 and 9 also get click
 * listeners that copy the entry's URL through MainApplication. onBindViewHolder matches the holder
 * by class and passes it the entry, except the CoinBasicViewHolder, which gets only an image and
 * title.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsRatingAgenciesContentViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsRoadMapViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTeamCounselorViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTeamMechanismViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTeamMemberViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTextFiveViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTextOneViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTextThreeViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectDetailsTextTwoViewHolder;
import cc.block.one.adapter.market.viewHolder.CoinBasicViewHolder;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectDetailsRecyContentAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, handed to most holders, and passed to the copy call on click.
     */
    Context mContext;
    /**
     * Items in display order; starts empty and is replaced by reference through setListData.
     */
    List<CoinProjectDetailsAdapterData.DetailsBean> listData;

    public CoinProjectDetailsRecyContentAdapter(Context mContext) {
        this.mContext = mContext;
        this.listData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Codes 0 and 1 share CoinProjectDetailsTextOneViewHolder on two different layouts, so for
        // them only the layout differs.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_text_style_one, parent, false);
                holder = new CoinProjectDetailsTextOneViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_text_style_two, parent, false);
                holder = new CoinProjectDetailsTextOneViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_text_style_four, parent, false);
                holder = new CoinProjectDetailsTextTwoViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_text_style_three, parent, false);
                holder = new CoinProjectDetailsTextThreeViewHolder(view,mContext);
                break;
            case 4:
                // Reuses the coin basic row and holder from the market adapters for this code.
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinbasic, parent, false);
                // Held in a final local so the anonymous listener can reach it; the listener asks
                // for the position at tap time, since the row may have been rebound to another
                // entry after the listener was attached.
                final RecyclerView.ViewHolder basicHolder = new CoinBasicViewHolder(view,mContext);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the URL with no check, unlike the code 9 row below.
                        MainApplication.getInstance().copy(listData.get(basicHolder.getAdapterPosition()).getUrl(),mContext);
                    }
                });
                holder = basicHolder;
                break;
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_ratingagencies_content, parent, false);
                holder = new CoinProjectDetailsRatingAgenciesContentViewHolder(view, mContext);
                break;
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_text_style_five, parent, false);
                holder = new CoinProjectDetailsTextFiveViewHolder(view, mContext);
                break;
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_member, parent, false);
                holder = new CoinProjectDetailsTeamMemberViewHolder(view, mContext);
                break;
            case 8:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_consultant, parent, false);
                holder = new CoinProjectDetailsTeamCounselorViewHolder(view, mContext);
                break;
            case 9:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_mechanism, parent, false);
                holder = new CoinProjectDetailsTeamMechanismViewHolder(view, mContext);
                // A final reference to the same holder, giving the anonymous listener a variable
                // it can capture.
                final RecyclerView.ViewHolder mechanismHolder = holder;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies only when Utils.isNull returns false for the URL, otherwise the
                        // tap does nothing; the position is read again for the copy itself.
                        if (!Utils.isNull(listData.get(mechanismHolder.getAdapterPosition()).getUrl())) {
                            MainApplication.getInstance().copy(listData.get(mechanismHolder.getAdapterPosition()).getUrl(),mContext);
                        }
                    }
                });
                break;
            case 10:
                // Codes 10 to 14 each choose one road map layout (top, second top, content,
                // bottom, second bottom) for the same holder class, so the entry's code alone
                // decides which piece a row draws.
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_roadmap_top, parent, false);
                holder = new CoinProjectDetailsRoadMapViewHolder(view);
                break;
            case 11:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_roadmap_top_two, parent, false);
                holder = new CoinProjectDetailsRoadMapViewHolder(view);
                break;
            case 12:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_roadmap_content, parent, false);
                holder = new CoinProjectDetailsRoadMapViewHolder(view);
                break;
            case 13:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_roadmap_bottom, parent, false);
                holder = new CoinProjectDetailsRoadMapViewHolder(view);
                break;
            case 14:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_roadmap_bottom_two, parent, false);
                holder = new CoinProjectDetailsRoadMapViewHolder(view);
                break;
            // Codes outside 0 to 14 fall back to the first text style row, the same as code 0.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_details_text_style_one, parent, false);
                holder = new CoinProjectDetailsTextOneViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Matching by class means both code 0 and code 1 rows bind here and all five road map
        // codes bind in the last check. Each check is a separate if, so every match runs.
        if (holder instanceof CoinProjectDetailsTextOneViewHolder) {
            ((CoinProjectDetailsTextOneViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTextTwoViewHolder) {
            ((CoinProjectDetailsTextTwoViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTextThreeViewHolder) {
            ((CoinProjectDetailsTextThreeViewHolder) holder).setData(listData.get(position));
        }
        // This holder takes the entry's local image and title instead of the entry itself.
        if (holder instanceof CoinBasicViewHolder) {
            ((CoinBasicViewHolder) holder).setData(listData.get(position).getLocalImg(), listData.get(position).getTitle());
        }
        if (holder instanceof CoinProjectDetailsRatingAgenciesContentViewHolder) {
            ((CoinProjectDetailsRatingAgenciesContentViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTextFiveViewHolder) {
            ((CoinProjectDetailsTextFiveViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTeamMemberViewHolder) {
            ((CoinProjectDetailsTeamMemberViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTeamCounselorViewHolder) {
            ((CoinProjectDetailsTeamCounselorViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsTeamMechanismViewHolder) {
            ((CoinProjectDetailsTeamMechanismViewHolder) holder).setData(listData.get(position));
        }
        if (holder instanceof CoinProjectDetailsRoadMapViewHolder) {
            ((CoinProjectDetailsRoadMapViewHolder) holder).setData(listData.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The entry's code is returned unchanged, so onCreateViewHolder switches on the same
        // number.
        return listData.get(position).getType();
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns the live list, so edits through it change the rows once the adapter is notified.
     */
    public List<CoinProjectDetailsAdapterData.DetailsBean> getListData() {
        return listData;
    }

    /**
     * Replaces the list by reference with no notify call; callers notify the adapter for
     * RecyclerView to redraw.
     */
    public void setListData(List<CoinProjectDetailsAdapterData.DetailsBean> listData) {
        this.listData = listData;
    }

}
