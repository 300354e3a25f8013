/*
 * Feeds a list of QuotationColumnData into a RecyclerView as selectable tabs and reports taps
 * through onItemClickListener. A single adapter-wide itemType decides the layout of every row: 1
 * gives the single-text holder, and any other value gives the default holder. Each holder is
 * handed the adapter itself. selectPosition moves the selection and asks RecyclerView to rebind
 * the affected rows.
 */
package cc.block.one.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.viewHolder.TabConditionSingleTextViewHolder
import cc.block.one.adapter.viewHolder.TabConditionViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuotationColumnData
import cc.block.one.tool.Utils

/**
 * @property itemType 1-单行文字，其他值使用默认布局
 */
class TabConditionAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    var onItemClickListener: OnRecycleItemClickListener? = null
    var dataList = ArrayList<QuotationColumnData>()
    var selectIndex = 0
    var selectOldIndex = 0
    /**
     * Returned as the view type for every position, so all rows share one layout.
     */
    var itemType = 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val holder = TabConditionSingleTextViewHolder(
                LayoutInflater.from(mContext).inflate(
                    R.layout.app_recycle_item_condition_tab_text,
                    parent,
                    false
                ), mContext, this
            )
            // The position is read when the tap happens, not captured at creation, so it follows
            // the row as items shift.
            holder.itemView.setOnClickListener { onItemClickListener?.onClick(holder.adapterPosition) }
            return holder
        } else {
            val holder = TabConditionViewHolder(
                LayoutInflater.from(mContext).inflate(
                    R.layout.app_recycle_item_ieoprofit_tab,
                    parent,
                    false
                ), mContext, this
            )
            holder.itemView.setOnClickListener { onItemClickListener?.onClick(holder.adapterPosition) }
            return holder
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = itemType

    /**
     * Only one of the two checks can match, since each holder type comes from a separate branch of
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is TabConditionViewHolder) {
            holder.setData(dataList[position])
        }
        if (holder is TabConditionSingleTextViewHolder)
            holder.setData(dataList[position])
    }

    /**
     * Skips positions that Utils.listCanGetPosition rejects, leaving both indices unchanged.
     * Example: with selectIndex 2, selectPosition(5) sets old to 2 and new to 5 and rebinds rows 2
     * and 5. Calling it again with 5 rebinds only row 5.
     */
    fun selectPosition(position: Int) {
        if (!Utils.listCanGetPosition(dataList, position)) return
        selectOldIndex = selectIndex
        selectIndex = position
        if (selectIndex != selectOldIndex) {
            notifyItemChanged(selectOldIndex)
            notifyItemChanged(selectIndex)
        } else {
            notifyItemChanged(selectIndex)
        }
    }
}
