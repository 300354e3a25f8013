/*
 * Feeds HomePageChanceData items into RecyclerView rows, each built and filled by
 * HomePageChanceViewHolder. The adapter hands its calendar listener to every new holder so that
 * the holder can report clock-icon taps.
 */
package cc.block.one.adapter.homepage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.homepage.viewholder.HomePageChanceViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.HomePageChanceData

class HomePageChanceAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList = mutableListOf<HomePageChanceData.ListBean>()
    var onCalendarAddSettingClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_homepagechance, parent, false)
        // The listener is copied into each holder when the holder is created, so it must be set
        // before the first rows are built; a later change does not reach holders that already
        // exist.
        return HomePageChanceViewHolder(view, mContext,onCalendarAddSettingClickListener)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is HomePageChanceViewHolder -> holder.setData(dataList[position])
        }
    }

}
