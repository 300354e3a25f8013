/*
 * Fills one row with a start time, content text, up to three coin tags showing their one-day
 * change, and a clock icon that toggles the item's calendar flag. The init block stores the
 * listener and collects the three coin TextViews into textViewList, which setData indexes by slot.
 * Each coin tag opens NewsCoinActivity with that coin's id and symbol. A clock tap flips
 * data.isCalendarAdd on the item itself and then reports the row's position.
 */
package cc.block.one.adapter.homepage.viewholder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R
import cc.block.one.activity.market.NewsCoinActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.HomePageChanceData
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.app_recycle_item_homepagechance.*

class HomePageChanceViewHolder(override val containerView: View, val mContext: Context, onAddClickListener: OnRecycleItemClickListener?) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    var onCalendarAddSettingClickListener: OnRecycleItemClickListener? = null
    var textViewList = mutableListOf<TextView>()

    fun setData(data: HomePageChanceData.ListBean) {
        tvTime.text = TimeUtils.timestampYMDHMDateTypeTwo(data.start_at)
        tvContent.text = data.content
        // Up to three coin slots; slots without a coin are hidden
        for (i in 0..2) {
            if (i < data.coins.size) {
                textViewList[i].visibility = View.VISIBLE
                val symbol = data.coins[i].symbol
                val oneDayChangePercent = data.coins[i].one_day_change_percent
                val id = data.coins[i].id
                val text = "$symbol  "
                // Zero counts as a rise, so only values of zero or more get a leading "+" and the
                // up color and frame; negative values get the down color and frame.
                if (oneDayChangePercent >= 0) {
                    textViewList[i].text = text + "+" + Utils.formatDouble2LengthFour(oneDayChangePercent) + "%"
                    textViewList[i].setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateUpColor))
                    textViewList[i].setBackgroundResource(R.drawable.app_background_frame_rateup)
                } else {

                    textViewList[i].text = text + Utils.formatDouble2LengthFour(oneDayChangePercent) + "%"
                    textViewList[i].setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateDownColor))
                    textViewList[i].setBackgroundResource(R.drawable.app_background_frame_ratedown)
                }

                // Each bind replaces the old listener, so a recycled tag opens the coin it now
                // shows, using the id and symbol captured for this bind.
                textViewList[i].setOnClickListener {
                    val intent = Intent(mContext, NewsCoinActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("symbol", symbol)
                    mContext.startActivity(intent)
                }
            } else {
                // INVISIBLE, rather than GONE, keeps the empty slot's space in the layout.
                textViewList[i].visibility = View.INVISIBLE
            }
        }
        ivAdd.setImageResource(if (data.isCalendarAdd) R.mipmap.icon_clock_clicked else R.mipmap.icon_clock_normal)
        // The flag is flipped on the data object itself, so the new state survives rebinding; if
        // no listener is set, the tap does nothing.
        ivAdd.setOnClickListener {
            if (onCalendarAddSettingClickListener != null) {
                if (data.isCalendarAdd) {
                    ivAdd.setImageResource(R.mipmap.icon_clock_normal)
                    data.isCalendarAdd = false

                } else {
                    ivAdd.setImageResource(R.mipmap.icon_clock_clicked)
                    data.isCalendarAdd = true
                }
                onCalendarAddSettingClickListener?.onClick(adapterPosition)
            }
        }
    }


    init {
        onCalendarAddSettingClickListener = onAddClickListener
        textViewList = mutableListOf<TextView>(tvCoinOne, tvCoinTwo, tvCoinThree)

    }
}
