/*
 * Shows two lists as one scrolling sequence: the rows of dataList first, then the rows of
 * tradableDataList, with each item's getType choosing its layout (1 is a "watch more" row, 2 a
 * title row, any other value an exchange row). getItemCount, getItemViewType and onBindViewHolder
 * all map a position the same way, so the three must stay in step. Clicking the "watch more" row
 * swaps the contents of dataList for dataSourceList and redraws the whole list. The setters only
 * swap list references, so callers must notify the adapter themselves.
 */
package cc.block.one.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.search.viewHolder.SearchAllExchangeTitleViewHolder;
import cc.block.one.adapter.search.viewHolder.SearchAllExchangeViewHolder;
import cc.block.one.data.SearchAllExchangeAdapterData;

import java.util.ArrayList;
import java.util.List;

public class SearchAllExchangeAdapter extends RecyclerView.Adapter {

    Context mContext;

    /**
     * First section; adapter positions 0 to size-1 index straight into this list.
     */
    List<SearchAllExchangeAdapterData> dataList;
    /**
     * Second section, placed after dataList: with 3 items in dataList and 2 here, position 4 reads
     * index 4 - 3 = 1 of this list.
     */
    List<SearchAllExchangeAdapterData> tradableDataList;
    /**
     * Full set of first-section rows, copied into dataList when the "watch more" row is clicked.
     */
    List<SearchAllExchangeAdapterData> dataSourceList;


    Boolean isSpread = false;

    public SearchAllExchangeAdapter(Context context) {
        mContext = context;
        dataList = new ArrayList<>();
        tradableDataList = new ArrayList<>();
        dataSourceList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 1: {// 查看更多
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchall_exchange_watchmore, parent, false);
                // Bare holder with no fields; onBindViewHolder matches neither holder type for it,
                // so it is never bound.
                viewHolder = new RecyclerView.ViewHolder(view) {
                };
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears and refills the current dataList object in place, so a list
                        // handed in through setDataList is changed as well.
                        dataList.clear();
                        dataList.addAll(dataSourceList);
                        // A full refresh is needed because both the item count and the item at
                        // each position change.
                        notifyDataSetChanged();
                    }
                });
                break;
            }

            case 2: {// 标题
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchall_exchange_title, parent, false);
                viewHolder = new SearchAllExchangeTitleViewHolder(view);
                break;
            }
            default: {//交易所
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchall_exchange, parent, false);
                viewHolder = new SearchAllExchangeViewHolder(view, mContext, this);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SearchAllExchangeViewHolder) {
            // Positions past the first section are shifted back by dataList.size() to index
            // tradableDataList.
            if (position >= dataList.size()) {
                ((SearchAllExchangeViewHolder) holder).setData(tradableDataList.get(position-dataList.size()));
            } else {
                ((SearchAllExchangeViewHolder) holder).setData(dataList.get(position));
            }
        }
        if (holder instanceof SearchAllExchangeTitleViewHolder) {
            if (position >= dataList.size()) {
                ((SearchAllExchangeTitleViewHolder) holder).setData(tradableDataList.get(position-dataList.size()));
            } else {
                ((SearchAllExchangeTitleViewHolder) holder).setData(dataList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + tradableDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= dataList.size()) {
            return tradableDataList.get(position - dataList.size()).getType();
        } else {
            return dataList.get(position).getType();
        }
    }


    public List<SearchAllExchangeAdapterData> getDataList() {
        return dataList;
    }

    /**
     * Swaps the reference without notifying; call notifyDataSetChanged afterwards so counts and
     * rows match.
     */
    public void setDataList(List<SearchAllExchangeAdapterData> dataList) {
        this.dataList = dataList;
    }

    public List<SearchAllExchangeAdapterData> getTradableDataList() {
        return tradableDataList;
    }

    public void setTradableDataList(List<SearchAllExchangeAdapterData> tradableDataList) {
        this.tradableDataList = tradableDataList;
    }

    public List<SearchAllExchangeAdapterData> getDataSourceList() {
        return dataSourceList;
    }

    public void setDataSourceList(List<SearchAllExchangeAdapterData> dataSourceList) {
        this.dataSourceList = dataSourceList;
    }

    public Boolean getSpread() {
        return isSpread;
    }

    public void setSpread(Boolean spread) {
        isSpread = spread;
    }
}
