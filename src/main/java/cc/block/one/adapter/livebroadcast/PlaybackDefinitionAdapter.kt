/*
 * Lists the strings in dataList with the playback definition row layout. Each
 * PlaybackDefinitionViewHolder receives the adapter itself and the click listener as it was at
 * creation. Set onItemClickListener before rows are created, because holders created earlier keep
 * the old value.
 */
package cc.block.one.adapter.livebroadcast

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import cc.block.one.R
import cc.block.one.adapter.livebroadcast.viewholder.PlaybackDefinitionViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener

class PlaybackDefinitionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    constructor(context: Context) {
        mContext = context
    }

    constructor(context: Context, itemType: Int) {
        mContext = context
    }

    var onItemClickListener: OnRecycleItemClickListener? = null

    val mContext: Context
    var dataList = mutableListOf<String>()
    /**
     * Starts at 0, the index of the first entry, so a fresh list already has a position chosen.
     */
    var selectIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return PlaybackDefinitionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_playbackdefinition, parent, false), mContext,
            this, onItemClickListener)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is PlaybackDefinitionViewHolder) {
            // Only the string for this row is passed in. Any selection state has to come from the
            // adapter reference given at creation.
            holder.setData(dataList.get(position))
        }
    }

}
