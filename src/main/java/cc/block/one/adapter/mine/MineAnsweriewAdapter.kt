/*
 * Shows the user's answers as a list in a RecyclerView. The caller fills dataList with one entry
 * per row. onCreateViewHolder inflates the answer row layout and wraps it in a
 * MineAnsweriewHolder. onBindViewHolder then passes that holder the entry at its position. Every
 * row uses the same view type.
 */
package cc.block.one.adapter.mine

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.mine.viewHolder.MineAnsweriewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.MineAnswerData

class MineAnsweriewAdapter(context: Context, itemType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not watch this list, so changes appear only after the caller notifies the
     * adapter.
     */
    var dataList : MutableList<MineAnswerData.ListBean> = ArrayList<MineAnswerData.ListBean>()

    val mContext = context

    var itemType = 0

    var question_id :String= ""

    var onItemClickListener: OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_mineanswer, parent, false)
        return MineAnsweriewHolder(view, mContext, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is MineAnsweriewHolder) {

            // The type check is always true here, since onCreateViewHolder only makes this holder.
            holder.setData(dataList.get(position))
        }
    }
}
