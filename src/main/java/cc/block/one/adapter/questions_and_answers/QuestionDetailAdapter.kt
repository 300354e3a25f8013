/*
 * Shows a question detail page as two rows built from one QuestionDetailData: a question row at
 * position 0 and a content row at position 1. getItemViewType returns the position itself, so
 * onCreateViewHolder turns type 0 into the question holder and any other type into the content
 * holder. Both holders are bound with the same whole data object.
 */
package cc.block.one.adapter.questions_and_answers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionDetailContentViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionDetailQuestionViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionDetailData
import cc.block.one.tool.Utils

/**
 * @for 问题详情页Adapter
 */
class QuestionDetailAdapter(val mContext:Context,itemType:Int = 0):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var itemType = 0
    var data = QuestionDetailData()
    var onItemClickListener:OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 0){
            val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_view_questiondetail_question,parent,false)
            return QuestionDetailQuestionViewHolder(view,mContext,onItemClickListener)

        }else{
            val view1 = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_view_questiondetail_content,parent,false)
            return QuestionDetailContentViewHolder(view1,mContext,onItemClickListener)
        }

    }
    override fun getItemCount(): Int {

        // No rows are shown while Utils.isNull is true for data.get_id(). Assigning data does not
        // notify the RecyclerView by itself.
        return if(Utils.isNull(data.get_id())) 0 else 2
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is QuestionDetailQuestionViewHolder)
            holder.setData(data)
        if(holder is QuestionDetailContentViewHolder)
            holder.setData(data)

    }

    override fun getItemViewType(position: Int): Int {
        return position

    }
}
