/*
 * Lists the answers to one question, each row inflated from the same layout as an
 * AnswerViewHolder. Every row is bound with its ListBean and the adapter's question_id, so
 * question_id and onItemClickListener should be set before rows are created or bound.
 */
package cc.block.one.adapter.questions_and_answers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.AnswerListData

/**
 * @for 列表adapter
 */
class AnswerListAdapter(val mContext:Context,itemType:Int = 0):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var itemType = 0
    var dataList: MutableList<AnswerListData.ListBean> = arrayListOf()
    var question_id:String = ""
    var onItemClickListener:OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_answerdetail,parent,false)
        // The listener is captured now, so changing it later does not reach existing holders.
        return AnswerViewHolder(view,mContext,onItemClickListener)

    }
    override fun getItemCount(): Int {
        return dataList.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is AnswerViewHolder)
            holder.setData(dataList.get(position),question_id)
    }


}
