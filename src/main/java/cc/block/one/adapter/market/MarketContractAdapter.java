/*
 * Shows a mixed list of contract market entries in which each entry's own item type picks one of
 * three row layouts. getItemViewType reads that type from the entry, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder hands the whole entry to whichever holder it got. Coin and
 * exchange holders receive the listener given to setmItemClickListener when they are created;
 * label rows get none.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.MarketContractExchangeViewHolder;
import cc.block.one.adapter.market.viewHolder.MarketContractLableViewHolder;
import cc.block.one.adapter.market.viewHolder.MarketContractViewHolder;
import cc.block.one.data.MarketContractData;

import java.util.ArrayList;
import java.util.List;

public class MarketContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<MarketContractData.ListBean> dataList=new ArrayList<>();
    private CoinAdapter.OnItemClickListener mItemClickListener;

    public MarketContractAdapter(Context context) {
        this.context = context;
    }


    public List<MarketContractData.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Swaps in the caller's list by reference without notifying the view, unlike addAllData and
     * clearData, which both refresh.
     */
    public void setDataList(List<MarketContractData.ListBean> dataList) {
        this.dataList = dataList;
    }

    public CoinAdapter.OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(CoinAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * Appends to the current list, so after setDataList it also grows the caller's list, then
     * redraws every row.
     */
    public void addAllData(List<MarketContractData.ListBean> list){
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    // 将数据清0，并刷新
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry decides its row: 0 gives a coin row, 1 an exchange row, and any other value a
        // label row.
        return dataList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders keep the listener they were built with, so a listener set later only reaches
        // holders created after that.
        if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin, parent, false);
            return new MarketContractViewHolder(view, this.mItemClickListener);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycle_item_marketcontract, parent, false);
            return new MarketContractExchangeViewHolder(view, this.mItemClickListener);
        }else{
            // Every type other than 0 and 1 ends here, so an unexpected item type still yields a
            // label row rather than no holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycle_item_marketcontract_lable, parent, false);
            return new MarketContractLableViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks mirror the three holder kinds built in onCreateViewHolder; each
        // one fills its own views from the entry.
        if (holder instanceof MarketContractViewHolder) {
            ((MarketContractViewHolder) holder).setData(dataList.get(position));
        }
        if (holder instanceof MarketContractExchangeViewHolder) {
            ((MarketContractExchangeViewHolder) holder).setData(dataList.get(position));
        }
        if (holder instanceof MarketContractLableViewHolder) {
            ((MarketContractLableViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
