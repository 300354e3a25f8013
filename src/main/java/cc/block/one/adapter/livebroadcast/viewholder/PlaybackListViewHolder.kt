/*
 * Shows one string in a playback list row's tvContent view. When this row's adapter position
 * equals the adapter's selectIndex, the row gets the yellow frame and yellow text. Otherwise it
 * gets the white frame and white_1 text. Each bind also sets a click handler on the whole row that
 * passes the row's current position to the optional listener.
 */
package cc.block.one.adapter.livebroadcast.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R
import cc.block.one.adapter.livebroadcast.PlaybackListAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener

import kotlinx.android.extensions.LayoutContainer

class PlaybackListViewHolder(override val containerView: View, context: Context,
                             var adapter: PlaybackListAdapter,
                             var onItemClickListener: OnRecycleItemClickListener? = null
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    val mContext: Context = context
    fun setData(data: String) {
        containerView.findViewById<TextView>(R.id.tvContent).text = data
        // adapterPosition is compared against selectIndex on every bind, so the adapter has to
        // rebind the old and new rows after selectIndex changes for the highlight to move.
        if (adapter.selectIndex == adapterPosition) {
            containerView.findViewById<TextView>(R.id.tvContent).background = mContext.resources.getDrawable(R.drawable.app_frame_playbacklist_yellow)
            containerView.findViewById<TextView>(R.id.tvContent).setTextColor(mContext.resources.getColor(R.color.yellow))
        } else {
            containerView.findViewById<TextView>(R.id.tvContent).background = mContext.resources.getDrawable(R.drawable.app_frame_playbacklist_white)
            containerView.findViewById<TextView>(R.id.tvContent).setTextColor(mContext.resources.getColor(R.color.white_1))
        }
        // Each bind replaces the row's previous handler, and onItemClickListener is read at tap
        // time, so a listener swapped in later is still used.
        containerView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener?.onClick(adapterPosition)
            }
        }
    }
}
