/*
 * Shows the user's questions as a list in a RecyclerView. The caller fills dataList. Each row is
 * inflated from the question row layout and wrapped in a MineAskViewHolder. When the row is bound,
 * it is filled from the entry at its position. All rows share one view type.
 */
package cc.block.one.adapter.mine

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.mine.viewHolder.MineAskViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.MineAskData

class MineAskViewAdapter(context: Context, itemType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is not observed, so edits show only after the caller notifies the adapter.
     */
    var dataList : MutableList<MineAskData.ListBean> = ArrayList<MineAskData.ListBean>()

    val mContext = context

    var itemType = 0

    var question_id :String= ""

    var onItemClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_mineask, parent, false)
        return MineAskViewHolder(view, mContext, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is MineAskViewHolder) {

            // The number of rows comes from dataList.size, so position is always a valid index
            // here.
            holder.setData(dataList.get(position))
        }
    }
}
