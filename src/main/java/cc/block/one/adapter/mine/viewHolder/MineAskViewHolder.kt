/*
 * Fills one question row and opens the question's detail screen when the row is tapped. setData
 * sets the question text, the formatted time and the answer count. Because the holder is recycled,
 * setData also replaces the click listener each time it is bound to a new entry.
 */
package cc.block.one.adapter.mine.viewHolder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R
import cc.block.one.activity.questions_and_answers.QuestionDetailActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.MineAskData
import cc.block.one.tool.TimeUtils

import kotlinx.android.extensions.LayoutContainer

class MineAskViewHolder(itemView: View, context: Context, onItemClickListener: OnRecycleItemClickListener? = null)
    :RecyclerView.ViewHolder(itemView), LayoutContainer {

    var onItemClickListener: OnRecycleItemClickListener? = null

    override val containerView = itemView

    val mContext = context

    fun setData(data: MineAskData.ListBean) {

        // The listener captures this call's data, so a tap opens the question now shown. The
        // entry's own _id is sent as the question_id extra.
        containerView.setOnClickListener {

            val intent = Intent(mContext, QuestionDetailActivity::class.java)
            intent.putExtra("question_id", data._id)
            mContext.startActivity(intent)
        }

        val tvQuestion = containerView.findViewById<TextView>(R.id.tvQuestion)

        tvQuestion.text = data.question

        val tvTime = containerView.findViewById<TextView>(R.id.tvTime)

        tvTime.text = TimeUtils.timestampYMDHMDate(data.timestamp)

        val tvQuestionCount = containerView.findViewById<TextView>(R.id.tvQuestionCount)

        // The count is followed by a space and the label, so 3 answers shows as "3 回答".
        tvQuestionCount.text = data.answers.toString() + " 回答"
    }


}
