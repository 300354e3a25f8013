/*
 * Lists hot search results as identical rows and binds each entry together with a number that
 * starts at one. Row taps go to an optional listener as the tapped row's position.
 */
package cc.block.one.adapter.market

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.market.viewHolder.MarketHotSearchViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.MarketHotSearchDataResult

class MarketHotSearchAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: ArrayList<MarketHotSearchDataResult> = arrayListOf()
    var mContext: Context = context
    var onClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(this.mContext).inflate(R.layout.app_recycle_item_markethotsearch, parent, false)
        val holder = MarketHotSearchViewHolder(view, this.mContext)
        // The handler is set once per inflated view and reads onClickListener only when tapped, so
        // a listener assigned after rows exist still gets taps.
        view.setOnClickListener {
            onClickListener?.onClick(holder.adapterPosition)
        }

        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemViewHolder = holder as MarketHotSearchViewHolder
        // Adding one to the position makes the numbering start at one, e.g. the entry at position
        // 0 is bound with 1 and the one at position 4 with 5.
        itemViewHolder.setData(dataList[position], position + 1)
    }
}
