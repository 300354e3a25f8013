/*
 * Lists the strings in dataList through PlaybackListViewHolder, reusing the playback definition
 * row layout. Each holder receives the adapter itself and the click listener as it was at
 * creation, so assign onItemClickListener before the first layout.
 */
package cc.block.one.adapter.livebroadcast

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import cc.block.one.R
import cc.block.one.adapter.livebroadcast.viewholder.PlaybackListViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener

class PlaybackListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    val mContext: Context
    var dataList = mutableListOf<String>()
    /**
     * Starts at -1, which matches no valid position, so no row begins selected.
     */
    var selectIndex: Int = -1

    constructor(context: Context) {
        mContext = context
    }

    constructor(context: Context, itemType: Int) {
        mContext = context
    }

    var onItemClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Passing this lets each holder reach dataList and selectIndex after it is created.
        return PlaybackListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_playbackdefinition, parent, false), mContext,
            this, onItemClickListener)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is PlaybackListViewHolder) {
            holder.setData(dataList.get(position))
        }
    }

}
