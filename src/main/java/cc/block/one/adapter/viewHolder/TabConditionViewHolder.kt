/*
 * Draws a tab with an icon and a column name from a QuotationColumnData. The tab counts as
 * selected when its adapterPosition equals the adapter's selectIndex. A selected tab loads its
 * icon circle-cropped, and any other tab loads it circle-cropped in grayscale, both through
 * GlideUtils. Text color and boldness switch with the same check, and the name is set afterwards
 * in either state.
 */
package cc.block.one.adapter.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.adapter.TabConditionAdapter
import cc.block.one.data.QuotationColumnData
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils

import kotlinx.android.extensions.LayoutContainer

class TabConditionViewHolder(itemView: View, var mContext: Context, var mAdapter: TabConditionAdapter) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View? = itemView

    /** 设置数据 */
    fun setData(data: QuotationColumnData) {
        if (mAdapter.selectIndex == adapterPosition) {

            // A null data.img falls back to the exchange_default mipmap. The same resource is also
            // passed to the crop options. This default-plus-options pattern repeats in the
            // unselected branch, with only the grayscale options differing.
            GlideUtils().with(mContext).load(data.img ?: R.mipmap.exchange_default)
                .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(R.mipmap.exchange_default))
                .into(itemView.findViewById<ImageView>(R.id.ivSetting))
            // The selected tab's text uses the TabLineColor theme attribute, not the main text
            // color used for unselected tabs.
            itemView.findViewById<TextView>(R.id.tvSetting).setTextColor(AttrUtils.getValue(mContext, R.attr.TabLineColor))
            itemView.findViewById<TextView>(R.id.tvSetting).paint.isFakeBoldText = true


        } else {
            GlideUtils().with(mContext).load(data.img ?: R.mipmap.exchange_default)
                .apply(GlideUtils.getInstance().getGrayscaleCircleCropOptionsWithResourceId(R.mipmap.exchange_default))
                .into(itemView.findViewById<ImageView>(R.id.ivSetting))
            itemView.findViewById<TextView>(R.id.tvSetting).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextMainColor))
            itemView.findViewById<TextView>(R.id.tvSetting).paint.isFakeBoldText = false
        }
        // The column name is set after the branch, so it does not depend on selection.
        itemView.findViewById<TextView>(R.id.tvSetting).text = data.columnName
    }
}
