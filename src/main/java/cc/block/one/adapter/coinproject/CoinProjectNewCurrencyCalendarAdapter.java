/*
 * Backs a RecyclerView of calendar rows in which each data item's getType() picks the layout: type
 * 0 gets a title bar holder, and any other type gets a content holder that is handed this adapter.
 * When lastOneItemMode is on, one extra footer row follows the data. getItemCount and
 * getItemViewType both read the flag and listData, so that extra position is reported as type -1
 * and is never looked up in the list. The setters replace the list and the flag without notifying
 * the view, so callers refresh it themselves.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectNewCurrencyCalendarContentViewHolder;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectNewCurrencyCalendarTitleViewHolder;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectNewCurrencyCalendarAdapter extends RecyclerView.Adapter {
Context mContext;
List<CoinProjectNewCurrencyCalendarAdapterData> listData;

/**
 * Boxed flag that is unboxed in getItemCount and getItemViewType, so it must stay non-null.
 */
Boolean lastOneItemMode=false;

    public CoinProjectNewCurrencyCalendarAdapter(Context mContext) {
        this.mContext = mContext;
        listData = new ArrayList<>();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;


        // The footer layout is used only while the mode is on, so a stray -1 type with the mode
        // off falls through to the other branches.
        if (lastOneItemMode && viewType == -1) {
            View header = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_lastoneitem, parent, false);
            // RecyclerView.ViewHolder is abstract, so the footer needs an empty anonymous
            // subclass; it has no fields and nothing is bound to it.
            viewHolder = new RecyclerView.ViewHolder(header) {
            }
                    ;
        } else if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_calerdenbar, parent, false);
            viewHolder = new CoinProjectNewCurrencyCalendarTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_calendar, parent, false);
            // The content holder gets this adapter, which gives it access to the list and the
            // ItemOnclick callback.
            viewHolder = new CoinProjectNewCurrencyCalendarContentViewHolder(view, mContext, this);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder matches neither instanceof check, so the extra position never reaches
        // listData.get, which would go out of range.
        if (holder instanceof CoinProjectNewCurrencyCalendarTitleViewHolder) {
            CoinProjectNewCurrencyCalendarTitleViewHolder CoinProjectNewCurrencyCalendarTitleViewHolder = (CoinProjectNewCurrencyCalendarTitleViewHolder) holder;
            CoinProjectNewCurrencyCalendarTitleViewHolder.setData(listData.get(position));
        }

        if (holder instanceof  CoinProjectNewCurrencyCalendarContentViewHolder) {
            CoinProjectNewCurrencyCalendarContentViewHolder CoinProjectNewCurrencyCalendarContentViewHolder = (CoinProjectNewCurrencyCalendarContentViewHolder) holder;
            CoinProjectNewCurrencyCalendarContentViewHolder.setData(listData.get(position));
        }

    }
    @Override
    public int getItemViewType(int position) {
          // Example: with 3 items and the mode on, positions 0 to 2 return each item's own type
          // and position 3 returns -1.
          return lastOneItemMode && position>=listData.size()? -1 : listData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, e.g. 3 items give a count of 4 with the mode on and 3 with
        // it off.
        return (lastOneItemMode) ?listData.size()+1 : listData.size();




    }

    public List<CoinProjectNewCurrencyCalendarAdapterData> getListData() {
        return listData;
    }

    public void setListData(List<CoinProjectNewCurrencyCalendarAdapterData> listData) {
        // Keeps the caller's list itself rather than a copy, and does not call
        // notifyDataSetChanged.
        this.listData = listData;
    }

    public Boolean getLastOneItemMode() {
        return lastOneItemMode;
    }

    public void setLastOneItemMode(Boolean lastOneItemMode) {
        this.lastOneItemMode = lastOneItemMode;
    }
    /**
     * Callbacks for the remind and share actions on a row, each given the row's adapter position.
     */
    public interface ItemOnclick{
        void remindOnclick(int position);
        void shareOnclick(int position);
    }
    ItemOnclick itemOnclick;

    public ItemOnclick getItemOnclick() {
        return itemOnclick;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }



}
