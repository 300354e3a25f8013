/*
 * Binds one question-only row of a RecyclerView list from a QuestionsAndAnswersData.ListBean.
 * Tapping the row opens QuestionDetailActivity with the question id. Tapping the answer text or
 * icon reports the holder position to an optional listener. Each setData call re-installs the
 * listeners and rewrites every shown field.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.activity.questions_and_answers.QuestionDetailActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionsAndAnswersData
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer

class QuestionsAndAnswersOnlyQuestionViewHolder(override val containerView: View, val mContext: Context, var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun setData(data: QuestionsAndAnswersData.ListBean) {
        containerView.setOnClickListener { Intent(mContext, QuestionDetailActivity::class.java).apply {
            putExtra("question_id", data._id)
        }.also { mContext.startActivity(it) } }
        // One listener serves both answer controls; adapterPosition is read when the tap happens
        // rather than at bind time, and with no listener set those taps do nothing.
        val on = View.OnClickListener { onItemClickListener?.onClick(adapterPosition) }
        containerView.findViewById<TextView>(R.id.tvToAnswer).setOnClickListener(on)
        containerView.findViewById<ImageView>(R.id.ivToAnswer).setOnClickListener(on)
        containerView.findViewById<TextView>(R.id.tvQuestion).text = data.question
        // For example, answers = 3 shows "3 回答".
        containerView.findViewById<TextView>(R.id.tvAnswerNum).text = data.answers.toString() + " 回答"
        // Both branches set visibility because holders are reused, so a row without images must
        // undo an earlier VISIBLE; only the first image is loaded, rounded, with default_mfc as
        // its resource.
        if (!Utils.isNull(data.images)) {
            containerView.findViewById<ImageView>(R.id.ivQuestion).visibility = View.VISIBLE
            GlideUtils().with(mContext).load(data.images[0]).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc)).into(containerView.findViewById<ImageView>(R.id.ivQuestion))
        } else containerView.findViewById<ImageView>(R.id.ivQuestion).visibility = View.GONE
    }
}
