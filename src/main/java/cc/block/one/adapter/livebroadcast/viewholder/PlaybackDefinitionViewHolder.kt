/*
 * Binds one playback definition label into a list row and reports clicks by position to
 * onItemClickListener. The label is coloured yellow_3 when its position equals the adapter's
 * selectIndex and white_1 otherwise.
 */
package cc.block.one.adapter.livebroadcast.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R
import cc.block.one.adapter.livebroadcast.PlaybackDefinitionAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener

import kotlinx.android.extensions.LayoutContainer

class PlaybackDefinitionViewHolder(override val containerView: View
                                , val mContext: Context
                                , var adapter : PlaybackDefinitionAdapter
                                , var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun setData (data: String){
        containerView.findViewById<TextView>(R.id.tvContent).text = data
        // The colour is decided only at bind time, so a change of selectIndex shows only after the
        // row is bound again.
        if (adapter.selectIndex == adapterPosition){
            containerView.findViewById<TextView>(R.id.tvContent).setTextColor(mContext.getResources().getColor(R.color.yellow_3))
        }else{
            containerView.findViewById<TextView>(R.id.tvContent).setTextColor(mContext.getResources().getColor(R.color.white_1))
        }
        containerView.setOnClickListener{if (onItemClickListener!=null) onItemClickListener?.onClick(adapterPosition)}
    }
}
