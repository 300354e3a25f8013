/*
 * Shows the chat room entries from dataList in a RecyclerView, with one chatroom layout and
 * LiveBroadcastChatRoomViewHolder for every row.
 */
package cc.block.one.adapter.livebroadcast

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import cc.block.one.R
import cc.block.one.adapter.livebroadcast.viewholder.LiveBroadcastChatRoomViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.LiveBroadcastChatroomData

class LiveBroadcastChatRoomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val mContext: Context
    var itemType: Int = 0
    var dataList = mutableListOf<LiveBroadcastChatroomData.ListBean>()

    constructor(context: Context) {
        mContext = context
    }

    constructor(context: Context, itemType: Int) {
        mContext = context
        this.itemType = itemType
    }

    /**
     * Its value is handed to each holder at creation. Holders created before it is assigned keep
     * the older value, so set it before the list first lays out.
     */
    var onItemClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return LiveBroadcastChatRoomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_livebroadcast_chatroom, parent, false), mContext, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Any other holder type is left unbound.
        if (holder is LiveBroadcastChatRoomViewHolder) {
            holder.setData(dataList[position])
        }
    }

}
