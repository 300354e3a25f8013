/*
 * Shows one topic header followed by that topic's questions in a RecyclerView. Position 0 is
 * always the header, bound from title, description and imgUrl. Every later position shows
 * dataList[position-1] as a question-only row. Holders get onItemClickListener when they are
 * created, so set it before the list first lays out.
 */
package cc.block.one.adapter.questions_and_answers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionTopicViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionsAndAnswersOnlyQuestionViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionsAndAnswersData
import cc.block.one.tool.Utils

class QuestionTopicAdapter (context: Context,itemType :Int=0): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mContext=context
    var onItemClickListener : OnRecycleItemClickListener?=null
    var dataList: MutableList<QuestionsAndAnswersData.ListBean> =ArrayList()
    var title=""
    var description=""
    var imgUrl=""
    var itemType=0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            0->{
                val itemView= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_topic_top,parent,false)
                return QuestionTopicViewHolder(itemView,mContext,onItemClickListener)
            }
            else->{
                val itemView= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_questionandanswer_onlyquestion,parent,false)
                return QuestionsAndAnswersOnlyQuestionViewHolder(itemView,mContext,onItemClickListener)
            }
        }
    }

    /**
     * There are no rows only when Utils.isNull reports both dataList and title. Otherwise there is
     * one header row plus one row per question, so 3 questions give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (Utils.isNull(dataList) && Utils.isNull(title))
            0 else (dataList.size+1)
    }

    /**
     * The holder's class, set by getItemViewType, decides which data it gets. The header ignores
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is QuestionTopicViewHolder){
            holder.setData(title,description,imgUrl)
        }
        if(holder is QuestionsAndAnswersOnlyQuestionViewHolder){
            // position 0 is the topic header
            holder.setData(dataList[position-1])
        }
    }

    /**
     * Type 0 inflates the header layout and type 1 inflates the question-only layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position==0)
            0
        else
            1
    }

}
