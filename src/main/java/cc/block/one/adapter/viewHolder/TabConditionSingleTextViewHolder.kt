/*
 * Draws a text-only tab from a QuotationColumnData. Whether it looks selected is not stored in the
 * data. It is decided by comparing this row's adapterPosition with the adapter's selectIndex, so
 * changing selectIndex restyles only the rows that are rebound.
 */
package cc.block.one.adapter.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R
import cc.block.one.adapter.TabConditionAdapter
import cc.block.one.data.QuotationColumnData
import cc.block.one.tool.AttrUtils

import kotlinx.android.extensions.LayoutContainer

class TabConditionSingleTextViewHolder(itemView: View, var mContext: Context, var mAdapter: TabConditionAdapter) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View? = itemView

    /** 设置数据 */
    fun setData(data: QuotationColumnData) {
        itemView.findViewById<TextView>(R.id.tvTab).text = data.columnName
        // Selected tabs are bold and use the main text color, and the others use the secondary
        // color. Both branches set both properties so a recycled view never keeps the old style.
        if (adapterPosition == mAdapter.selectIndex) {
            itemView.findViewById<TextView>(R.id.tvTab).paint.isFakeBoldText = true

            itemView.findViewById<TextView>(R.id.tvTab).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextMainColor))
        } else {
            itemView.findViewById<TextView>(R.id.tvTab).paint.isFakeBoldText = false
            itemView.findViewById<TextView>(R.id.tvTab).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextSecondaryColor))
        }
    }
}
