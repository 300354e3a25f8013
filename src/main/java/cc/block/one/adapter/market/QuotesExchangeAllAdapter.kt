/*
 * Lists quotes exchange entries as identical rows. onBindViewHolder hands each dataList entry to
 * its holder, and taps go to onItemOnClickListener as the row's adapter position.
 */
package cc.block.one.adapter.market

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.market.viewHolder.QuotesExchangeAllViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuotesExchangeAllDataBean

class QuotesExchangeAllAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mContext: Context = context
    val dataList: MutableList<QuotesExchangeAllDataBean> = mutableListOf()
    var onItemOnClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(this.mContext).inflate(R.layout.app_recycle_item_quotesexchangeall, parent, false)
        val holder = QuotesExchangeAllViewHolder(view, this.mContext)
        // The listener set at creation time is captured for this view
        onItemOnClickListener?.let { listener ->
            view.setOnClickListener {
                // adapterPosition is read at tap time rather than at creation, so it follows the
                // row if items before it are added or removed.
                listener.onClick(holder.adapterPosition)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
       val quotesExchangeAllViewHolder = holder as QuotesExchangeAllViewHolder
        quotesExchangeAllViewHolder.setData(dataList[position])
    }
}
