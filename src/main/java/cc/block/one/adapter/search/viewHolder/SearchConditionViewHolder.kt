/*
 * Draws one search-condition row from a SearchQuotationAdapterData. The row's look comes only from
 * the data's canDelete, isSelect and name. The holder keeps no state of its own, so each bind
 * rewrites every property it touches. A tapped row reports its position through the owning
 * adapter's onItemClickListener.
 */
package cc.block.one.adapter.search.viewHolder

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.adapter.search.SearchConditionAdapter
import cc.block.one.data.SearchQuotationAdapterData
import cc.block.one.tool.AttrUtils

import kotlinx.android.extensions.LayoutContainer

class SearchConditionViewHolder(
    override val containerView: View,

    val mContext: Context,
    val mAdapter: SearchConditionAdapter
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    /*==============================================================================================================================================================================================================================================================================================================================================================================================
    **
    ** UI相关
    **
    ==============================================================================================================================================================================================================================================================================================================================================================================================*/
    /** 设置数据 */
    fun setData(data: SearchQuotationAdapterData) {
        // The listener is reattached on every bind. It reads adapterPosition at click time, not
        // the bind-time index, so it reports where the row is now. That can be NO_POSITION (-1)
        // while the row is being removed. A null listener makes the tap a no-op.
        containerView.setOnClickListener {
            mAdapter.onItemClickListener?.onClick(adapterPosition)
        }

        // Both branches set visibility because a recycled view keeps whatever the previous item
        // left.
        if (data.canDelete) {
            containerView.findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
        } else {
            containerView.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        }

        // A selected row gets the selected background, fake-bold text and a fixed white color. The
        // else branch undoes all three for a reused row.
        if (data.isSelect) {
            containerView.findViewById<ConstraintLayout>(R.id.clContent).setBackgroundResource(R.drawable.app_background_tabselect)
            containerView.findViewById<TextView>(R.id.tvCondition).paint.isFakeBoldText = true
            containerView.findViewById<TextView>(R.id.tvCondition).setTextColor(mContext.resources.getColor(R.color.white))

        } else {
            containerView.findViewById<ConstraintLayout>(R.id.clContent).setBackgroundResource(R.drawable.app_background_tabunselect)
            containerView.findViewById<TextView>(R.id.tvCondition).paint.isFakeBoldText = false
            // The unselected color comes from a theme attribute through AttrUtils, so it follows
            // the current theme. The selected branch uses a fixed color resource instead.
            containerView.findViewById<TextView>(R.id.tvCondition).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextMainColor))
        }
        // The name is written after the selection styling and is the same in both states.
        containerView.findViewById<TextView>(R.id.tvCondition).text = data.name
    }
}
