/*
 * Shows an answer detail screen as one RecyclerView list of mixed rows: a question header,
 * answers, a comment header, comments and a footer. getItemViewType picks a row kind from each
 * item's class, or from its position when the class is not one it checks. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the item back and passes it
 * to that holder. Callers fill dataList, question_id and onItemClickListener, and the listener is
 * handed to holders as they are built.
 */
package cc.block.one.adapter.questions_and_answers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.AnswerDetailCommentDataBean
import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerCommentBottomViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerCommentTopViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerCommentViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerDetailQuestionViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerDetailViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.AnswerViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.AnswerListData
import cc.block.one.data.QuestionDetailData

/**
 * @for 答案详情页Adapter
 */
class AnswerDetailAdapter(val mContext:Context,itemType:Int = 0):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var itemType = 0
    var height = 0
    var commentHeight = 0
    var dataList: MutableList<Any> = arrayListOf()
    var showEnd = false
    var heightMap:HashMap<Int,Int> = hashMapOf()
    var question_id:String = ""
    /**
     * Holders receive this value when they are created, so set it before the list first lays out;
     * reassigning it later does not reach holders already built.
     */
    var onItemClickListener:OnRecycleItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            0->{
                val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_answerdetail_question,parent,false)
                return AnswerDetailQuestionViewHolder(view,mContext,onItemClickListener)

            }
            1->{
                val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_answerdetail_answer,parent,false)
                return AnswerDetailViewHolder(view,mContext,onItemClickListener)

            }
            3->{
                val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_question_and_answer_comment,parent,false)
                return AnswerCommentViewHolder(view,mContext,onItemClickListener)
            }
            4->{
                val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_question_and_answer_comment_bottom,parent,false)
                return AnswerCommentBottomViewHolder(view)
            }
            2->{
                val view1 = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_question_and_answer_comment_top,parent,false)
                return AnswerCommentTopViewHolder(view1)

            }

            else->{
                // Not reached by the types getItemViewType returns, which are only 0 to 4.
                val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_answerdetail,parent,false)
                return AnswerViewHolder(view,mContext,onItemClickListener)

            }
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Class checks run before the position check, so a comment bean in the last slot still gets
     * type 3. Example: [question, answer, "x", comment, comment, "end"] gives 0, 1, 2, 3, 3, 4.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList.get(position)
        if(data is QuestionDetailData){
            return  0
        }else if(data is AnswerListData.ListBean){
            return 1
        }else if(data is AnswerDetailCommentDataBean){
            return 3
        }
        else if(position == itemCount-1){
            return 4
        }
        else{
            return 2
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is AnswerDetailQuestionViewHolder)
            holder.setData(dataList.get(position) as QuestionDetailData,question_id)
        if(holder is AnswerDetailViewHolder)
            // Answer rows get an empty question id, while the question row gets question_id.
            holder.setData(dataList.get(position) as AnswerListData.ListBean,"")
        if(holder is AnswerCommentViewHolder){
            holder.setData(dataList.get(position) as AnswerDetailCommentDataBean)
        }
        if(holder is AnswerCommentBottomViewHolder){
            holder.setData(dataList.get(position) as String)
        }


    }

}
