/*
 * Draws one announcement condition as a label whose look follows the item's add flag: bold white
 * text on a yellow round background when the flag is set, and plain black_1 text on a gray one
 * when it is not.
 */
package cc.block.one.adapter.homepage.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import cc.block.one.R
import cc.block.one.data.AnnouncementConditionData

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.app_recycle_item_announcement_condition.*

class AnnouncementConditionViewHolder(override val containerView: View?, val mContext: Context) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun setData(data: AnnouncementConditionData.ListBean) {

        // Both branches set the weight, background and color, so a recycled row never keeps the
        // look of the item it showed before.
        if (data.add) {
            tvCondition.paint.isFakeBoldText = true
            tvCondition.setBackgroundResource(R.drawable.app_background_round_yellow)
            tvCondition.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            tvCondition.paint.isFakeBoldText = false
            tvCondition.setBackgroundResource(R.drawable.app_background_round_gray)
            tvCondition.setTextColor(mContext.resources.getColor(R.color.black_1))

        }
        tvCondition.text = data.col

    }


}
