/*
 * Shows exchange overview entries in a RecyclerView that can use three row layouts, chosen per
 * entry by its itemType. getItemViewType passes the entry's itemType to onCreateViewHolder, which
 * inflates the matching layout and holder class. onBindViewHolder then hands the entry at that
 * position to whichever holder class was created. Callers fill dataList, and the adapter only
 * reads it.
 */
package cc.block.one.adapter.market

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.market.viewHolder.ExchangeSynopsisOneViewHolder
import cc.block.one.adapter.market.viewHolder.ExchangeSynopsisThreeViewHolder
import cc.block.one.adapter.market.viewHolder.ExchangeSynopsisTwoViewHolder
import cc.block.one.data.ExchangeSynopsisData

/**
 * 交易所概况
 */
class ExchangeSynopsisAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList: MutableList<ExchangeSynopsisData> = mutableListOf()
    val mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder?
        when (viewType) {
            // Only itemType 0 and 1 have their own layouts. Every other value, for example 2 or
            // -1, falls to the third layout.
            0 -> {
                val view: View = LayoutInflater.from(this.mContext).inflate(R.layout.app_recycle_item_exchange_synopsis_one, parent, false)
                holder = ExchangeSynopsisOneViewHolder(view, this.mContext)
                return holder
            }
            1 -> {
                val view: View = LayoutInflater.from(this.mContext).inflate(R.layout.app_recycle_item_exchange_synopsis_two, parent, false)
                holder = ExchangeSynopsisTwoViewHolder(view, this.mContext)
                return holder
            }
            else -> {
                val view: View = LayoutInflater.from(this.mContext).inflate(R.layout.app_recycle_item_exchange_synopsis_three, parent, false)
                holder = ExchangeSynopsisThreeViewHolder(view, this.mContext)
                return holder
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the data, so one list can mix all three layouts in any
        // order.
        return dataList[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A holder matching none of the three classes is left unbound. Each branch binds the same
        // dataList entry for the position.
        when (holder) {
            is ExchangeSynopsisOneViewHolder -> {
                holder.setData(dataList[position])
            }
            is ExchangeSynopsisTwoViewHolder -> {
                holder.setData(dataList[position])
            }
            is ExchangeSynopsisThreeViewHolder -> {
                holder.setData(dataList[position])
            }
        }
    }
}
