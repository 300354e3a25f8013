/*
 * Lists questions and can show a banner as the first row. With showBanner set, position 0 is the
 * banner (type 0) and each question shifts down one place. showAnswer picks the layout for every
 * question row: full question-and-answer rows (type 1) or question-only rows (type 2).
 * getItemCount and onBindViewHolder use the same banner offset, so the positions stay in line with
 * dataList.
 */
package cc.block.one.adapter.questions_and_answers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionsAndAnswersBannerViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionsAndAnswersOnlyQuestionViewHolder
import cc.block.one.adapter.questions_and_answers.viewholder.QuestionsAndAnswersViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionBannerDataBean
import cc.block.one.data.QuestionsAndAnswersData
import cc.block.one.tool.Utils

class QuestionsAndAnswersAdapter (context: Context, itemType :Int=0): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mContext=context
    var onItemClickListener : OnRecycleItemClickListener?=null
    var dataList: MutableList<QuestionsAndAnswersData.ListBean> = ArrayList()
    var itemType=0
    var showBanner=false
    var showAnswer=true
    var bannerDataList: MutableList<QuestionBannerDataBean> =ArrayList()
    /**
     * While this is non-null, onBindViewHolder does not pass banner data to a banner holder. This
     * adapter never assigns it.
     */
    var bannerViewHolder: QuestionsAndAnswersBannerViewHolder?=null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0->{
                val itmeView = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_question_ans_answer_banner, parent, false)
                // The banner holder also gets this adapter.
                QuestionsAndAnswersBannerViewHolder(itmeView, mContext,onItemClickListener,this)
            }
            1->{
                val itemView= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_questionsandanswers,parent,false)
                QuestionsAndAnswersViewHolder(itemView,mContext,onItemClickListener)
            }
            else->{
                val itemView= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_questionandanswer_onlyquestion,parent,false)
                QuestionsAndAnswersOnlyQuestionViewHolder(itemView,mContext,onItemClickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        // The banner adds one row, so 5 questions with showBanner give 6 rows.
        return dataList.size+(if(showBanner) 1 else 0)
    }

    /**
     * showAnswer applies to every non-banner row, so one list never mixes full and question-only
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        if(showBanner){
            when(position){
                0->{
                    return  0
                }
                else->{
                    if(showAnswer){
                        return 1
                    }
                    else
                        return 2
                }
            }
        }
        else{
            if(showAnswer){
                return 1
            }
            else
                return 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is QuestionsAndAnswersViewHolder){
            // The banner offset maps a row to its question. With showBanner, position 3 binds
            // dataList[2]; without it, position 3 binds dataList[3].
            holder.setData(dataList[position-(if(showBanner)1 else 0)])
        }
        if(holder is QuestionsAndAnswersOnlyQuestionViewHolder){
            holder.setData(dataList[position-(if(showBanner)1 else 0)])
        }
        // Banner data is bound only while bannerViewHolder is null.
        if(holder is QuestionsAndAnswersBannerViewHolder && Utils.isNull(bannerViewHolder))
            holder.setData(bannerDataList)
    }

}
