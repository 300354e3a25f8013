/*
 * Feeds a RecyclerView with broadcast entries and picks one row layout for the whole list from
 * itemType: 0 gives LiveBroadcastViewHolder rows, and any other value gives idle rows that all
 * receive holderList. For idle lists, start schedules a task on a shared scheduled pool that runs
 * every second. The task walks holderList, reads each holder's current item from dataList and
 * posts a countdown update to the main thread. cancle stops that task, and both calls return at
 * once when itemType is 0.
 */
package cc.block.one.adapter.livebroadcast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import cc.block.one.R
import cc.block.one.adapter.livebroadcast.viewholder.LiveBroadcastIdleViewHolder
import cc.block.one.adapter.livebroadcast.viewholder.LiveBroadcastViewHolder
import cc.block.one.blockcc_interface.ScheduledInterface
import cc.block.one.data.LiveBroadcastData
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils
import java.util.Calendar
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class LiveBroadcastAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, ScheduledInterface {
    val mContext: Context
    /**
     * Read on every onCreateViewHolder call, so changing it after rows exist leaves a mix of
     * holder kinds.
     */
    var itemType: Int = 0
    val dataList = mutableListOf<LiveBroadcastData.ListBean>()
    private var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Passed to every idle holder's constructor, and the timer task iterates whatever holders it
     * contains.
     */
    val holderList = mutableListOf<LiveBroadcastIdleViewHolder>()
    /**
     * Bound to the main looper because the timer runs on a pool thread, and Android views may only
     * be changed on the main thread.
     */
    var handler = Handler(Looper.getMainLooper())

    constructor(context: Context) {
        mContext = context
    }

    constructor(context: Context, itemType: Int) {
        mContext = context
        this.itemType = itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (itemType == 0) {
            LiveBroadcastViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_livebroadcast, parent, false)
                , mContext)
        } else {
            LiveBroadcastIdleViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_livebroadcast_idle, parent, false)
                , mContext, holderList)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is LiveBroadcastViewHolder) {
            holder.setData(dataList[position])
        }
        if (holder is LiveBroadcastIdleViewHolder) {
            holder.setData(dataList[position])
        }
    }

    override fun start() {
        if (itemType == 0) {
            return
        }
        // The first run comes after one second, and then one second after each run ends.
        scheduledFuture = ThreadPoolExecutorUtils.getInstance().scheduledThreadPool.scheduleWithFixedDelay({

            for (holder in holderList) {
                // A detached holder reports NO_POSITION (-1), so the position is checked against
                // dataList before indexing.
                if (Utils.listCanGetPosition(dataList, holder.adapterPosition)) {
                    val bean = dataList[holder.adapterPosition]
                    // only broadcasts starting within the next 24 hours get a ticking countdown
                    if (bean.started_at * 1000 - Calendar.getInstance().timeInMillis < 24 * 60 * 60 * 1000)
                        handler.post(object : Runnable {
                            override fun run() {

                                var time = 0L
                                // started_at is in seconds and is scaled to milliseconds. A
                                // broadcast starting in 2 hours gives 7,200,000 ms, which passes
                                // the 86,400,000 ms window and ticks down. A start time already
                                // past is negative, so it also passes the window but stays at 0.
                                if (bean.started_at * 1000 - Calendar.getInstance().timeInMillis > 0)
                                    time = bean.started_at * 1000 - Calendar.getInstance().timeInMillis
                                (holder.containerView.findViewById(R.id.tvTime) as TextView).text =
                                    TimeUtils.countdownHMS(time)
                            }

                        })
                }

            }

        }, 1, 1, TimeUnit.SECONDS)
    }

    override fun cancle() {
        if (itemType == 0) {
            return
        }
        if (scheduledFuture != null) {
            // cancel(true) also interrupts a run that is in progress.
            scheduledFuture!!.cancel(true)
        }
    }

}
