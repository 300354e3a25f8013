/*
 * Binds the question block at the top of an answer-detail screen: the question text, an optional
 * collapsible description, and an answer-count label. The write-answer icon passes the holder's
 * adapterPosition to onItemClickListener. The answer-count text and its icon both open
 * QuestionDetailActivity. That screen gets the question_id passed to setData, not a value taken
 * from data. Listeners are set again on each bind, so a reused holder opens the question it shows
 * now.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.activity.questions_and_answers.QuestionDetailActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionDetailData
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.Utils
import cc.block.one.view.showalltextview.ShowMoreTextView

import kotlinx.android.extensions.LayoutContainer

class AnswerDetailQuestionViewHolder(itemView: View,val mContext: Context, var onItemClickListener: OnRecycleItemClickListener?=null): RecyclerView.ViewHolder(itemView),LayoutContainer {
    override val containerView: View=itemView

    fun setData(data:QuestionDetailData,question_id:String){
        containerView.findViewById<TextView>(R.id.tvQuestion).text=data.question
        // The else branch sets VISIBLE itself because a reused holder may still be GONE from an
        // earlier question that had no description.
        if(Utils.isNull(data.description)){
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).visibility=View.GONE
        }
        else {
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).visibility=View.VISIBLE
            // The description takes its text color from the theme attribute activityMainColor. It
            // collapses to 2 lines, with a tail label in a fixed blue.
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setMyColor(AttrUtils.getValue(mContext,R.attr.activityMainColor))
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setTailColor(Color.parseColor("#1B9FEB"))
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setMyText(data.description, " 展开")
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).maxShowLines = 2
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setSizeSpan(RelativeSizeSpan(1.0f))
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setCanBeShort(false)
        }
        // The answer count comes from data.answers, placed inside a fixed label.
        containerView.findViewById<TextView>(R.id.tvAnswerCount).text="查看全部${data.answers}个回答"
        containerView.findViewById<ImageView>(R.id.ivWriteAnswer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onItemClickListener?.onClick(adapterPosition)
            }
        })

        // One listener serves both the count text and its icon, so tapping either opens the same
        // question.
        val click= object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent= Intent(mContext, QuestionDetailActivity::class.java)
                intent.putExtra("question_id",question_id)
                mContext.startActivity(intent)
            }
        }
        containerView.findViewById<TextView>(R.id.tvAnswerCount).setOnClickListener(click)
        containerView.findViewById<ImageView>(R.id.ivAnswerCount).setOnClickListener(click)
    }
}
