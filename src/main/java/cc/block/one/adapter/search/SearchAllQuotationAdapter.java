/*
 * Shows one mixed list of search results in which each item's getType chooses its row: 1 a coin
 * row, 2 a trading-pair row, and any other value a title row. Coin and trading-pair holders get
 * the context and this adapter, which gives them access to token and lastClickItem; this file
 * itself only stores those two values behind accessors. Each position is looked up directly in
 * dataList, so the type returned for a position and the item bound there come from the same
 * element.
 */
package cc.block.one.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.search.viewHolder.SearchAllQuotationCoinViewHolder;
import cc.block.one.adapter.search.viewHolder.SearchAllQuotationTickerViewHolder;
import cc.block.one.adapter.search.viewHolder.SearchAllQuotationTitleViewHolder;
import cc.block.one.data.SearchAllQuotationAdapterData;

import java.util.ArrayList;
import java.util.List;

public class SearchAllQuotationAdapter extends RecyclerView.Adapter {

    Context mContext;

    /**
     * Single source for count, type and binding; replaced by setDataList without any notify.
     */
    List<SearchAllQuotationAdapterData> dataList;


    String token;

    int lastClickItem = 0;//上次点击的标记位置（代表相应的交易对即可）

    public SearchAllQuotationAdapter(Context context) {
        mContext = context;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // viewType comes from getItemViewType, so a type of 0 or any value besides 1 and 2 falls
        // to the title layout.
        switch (viewType) {
            case 1: {
                // 币种
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchall_quotation_coin, parent, false);
                viewHolder = new SearchAllQuotationCoinViewHolder(view, mContext, this);
                break;
            }
            case 2: {
                //交易对
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchall_quotation_ticker, parent, false);
                viewHolder = new SearchAllQuotationTickerViewHolder(view, mContext, this);
                break;
            }
            default: {
                // 标题
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchall_quotation_title, parent, false);
                viewHolder = new SearchAllQuotationTitleViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class was picked from this same item's type, so the matching cast receives
        // the element it was built for.
        if (holder instanceof SearchAllQuotationCoinViewHolder) {
            ((SearchAllQuotationCoinViewHolder) holder).setData(dataList.get(position));
        }
        if (holder instanceof SearchAllQuotationTickerViewHolder) {
            ((SearchAllQuotationTickerViewHolder) holder).setData(dataList.get(position));
        }
        if (holder instanceof SearchAllQuotationTitleViewHolder) {
            ((SearchAllQuotationTitleViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public List<SearchAllQuotationAdapterData> getDataList() {
        return dataList;
    }

    /**
     * Replaces the reference only; call a notify method afterwards or the view keeps stale counts.
     */
    public void setDataList(List<SearchAllQuotationAdapterData> dataList) {
        this.dataList = dataList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLastClickItem() {
        return lastClickItem;
    }

    public void setLastClickItem(int lastClickItem) {
        this.lastClickItem = lastClickItem;
    }
}
