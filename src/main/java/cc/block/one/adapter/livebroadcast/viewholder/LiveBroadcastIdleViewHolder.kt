/*
 * Binds an upcoming broadcast into a list row: cover, title, streamer avatar and name, and the
 * start time. The start time appears as a countdown when it is less than a day away, or as a date
 * otherwise. Each holder adds itself to the caller's holderList when created, so that list holds
 * every holder built with it.
 */
package cc.block.one.adapter.livebroadcast.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.data.LiveBroadcastData
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.MobclickAgentUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils

import java.util.Calendar
import java.util.HashMap

import kotlinx.android.extensions.LayoutContainer

class LiveBroadcastIdleViewHolder(override val containerView: View
                                , val mContext : Context
                                , holderList: MutableList<LiveBroadcastIdleViewHolder>) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        holderList.add(this)
    }

    fun setData (data: LiveBroadcastData.ListBean ){

        // A click only records an analytics event with the title and streamer name, and only when
        // both are present; it opens nothing.
        containerView.setOnClickListener {
            if (!Utils.isNull(data.name) && !Utils.isNull(data.streamer.name)) {
                //友盟点击
                val map :HashMap<String,String> = HashMap()
                map.put("title",data.name)
                map.put("name",data.streamer.name)
                MobclickAgentUtils.onEvent(mContext, "live_moreNotice_videoName",map)
            }
        }

        //封面
        GlideUtils().with(mContext)
                .load(data.cover)
                .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId( R.mipmap.default_mfc))
                .into(containerView.findViewById<ImageView>(R.id.ivContent))
        containerView.findViewById<TextView>(R.id.tvTitle).text = data.name
        // streamer is treated as nullable, so the avatar and name are left untouched when it is
        // missing.
        val homeCallBackData: LiveBroadcastData.ListBean.StreamerBean? = data.streamer
        //头像名称
        homeCallBackData?.apply {
        GlideUtils().with(mContext)
                .load(avatar)
                .apply(GlideUtils.getInstance().getCircleCropOptions())
                .into(containerView.findViewById<ImageView>(R.id.ivHead))

            containerView.findViewById<TextView>(R.id.tvName).text = name
        }
        //预约时间
        if ((data.started_at*1000 - Calendar.getInstance().timeInMillis) < 24*60*60*1000)
            // started_at is in seconds and is scaled to milliseconds. A start 2 hours away gives
            // 7,200,000 ms, which is under the 86,400,000 ms of a day, so a countdown is shown. A
            // start already past is clamped to 0.
            containerView.findViewById<TextView>(R.id.tvTime).text = TimeUtils.countdownHMS((data.started_at*1000 - Calendar.getInstance().timeInMillis)
                    .let { if (it > 0) it else 0 })
        else
            containerView.findViewById<TextView>(R.id.tvTime).text = TimeUtils.timestampYMDHMDate(data.started_at*1000)

    }

}
