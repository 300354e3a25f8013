/*
 * Shows a list of announcement conditions in a RecyclerView: dataList holds the items, each row is
 * inflated and filled by AnnouncementConditionViewHolder, and a tap on a row is passed to
 * onClickListener with that row's position.
 */
package cc.block.one.adapter.homepage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.homepage.viewholder.AnnouncementConditionViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.AnnouncementConditionData

import java.util.ArrayList

class AnnouncementConditionAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and change this list directly; nothing in this adapter sends change
     * notifications when it changes.
     */
    val dataList = ArrayList<AnnouncementConditionData.ListBean>()
    var onClickListener: OnRecycleItemClickListener? = null
    var selectCount = 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_announcement_condition, parent, false)
        val holder = AnnouncementConditionViewHolder(view, mContext)
        // Both the listener and holder.adapterPosition are read when the tap happens, so a
        // listener set after the rows exist still gets clicks, and the position reflects moves
        // made since binding.
        view.setOnClickListener { if (onClickListener != null) onClickListener?.onClick(holder.adapterPosition) }
        return holder
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as AnnouncementConditionViewHolder).setData(dataList.get(position))
    }

}
