/*
 * Binds a question row of a RecyclerView list that may also preview one answer from a
 * QuestionsAndAnswersData.ListBean. Tapping the row opens QuestionDetailActivity with the question
 * id, and the answer text and icon report the holder position to an optional listener. Visibility
 * is set again on every setData call, so state left by a recycled row is overwritten: the answer
 * group and answer image follow whether answer is null, and the question image is always hidden.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.content.Intent
import android.support.constraint.Group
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

class QuestionsAndAnswersViewHolder(override val containerView: View, val mContext: Context, var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun setData(data: QuestionsAndAnswersData.ListBean) {
        containerView.setOnClickListener { Intent(mContext, QuestionDetailActivity::class.java).apply {
            putExtra("question_id", data._id)
        }.also { mContext.startActivity(it) } }
        // The position is read at tap time; with no listener set, taps on these controls are
        // ignored.
        val on = View.OnClickListener { onItemClickListener?.onClick(adapterPosition) }
        containerView.findViewById<TextView>(R.id.tvToAnswer).setOnClickListener(on)
        containerView.findViewById<ImageView>(R.id.ivToAnswer).setOnClickListener(on)
        containerView.findViewById<TextView>(R.id.tvQuestion).text = data.question
        containerView.findViewById<TextView>(R.id.tvAnswerNum).text = data.answers.toString() + " 回答"
        containerView.findViewById<Group>(R.id.groupAnswer).visibility = if (data.answer == null) View.GONE else View.VISIBLE
        containerView.findViewById<ImageView>(R.id.ivQuestion).visibility = View.GONE
        containerView.findViewById<ImageView>(R.id.ivAnswer).visibility = if (data.answer == null) View.GONE else View.VISIBLE
        // Runs only for a non-null answer; inside it, user, images, answer and likes are taken
        // from that answer object.
        data.answer?.apply {
            user?.apply {
                GlideUtils().with(mContext).load(user.photo).apply(GlideUtils.getInstance().circleCropOptions).into(containerView.findViewById<ImageView>(R.id.ivAnswerUserIcon))
                containerView.findViewById<TextView>(R.id.tvAnswerUserName).text = user.nickName
            }
            // The else branch can hide ivAnswer again after the null check above made it visible,
            // so the image shows only when the answer has images; only the first is loaded,
            // rounded, with default_mfc as its resource.
            if (!Utils.isNull(images)) GlideUtils().with(mContext).load(images[0]).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc)).into(containerView.findViewById<ImageView>(R.id.ivAnswer))
            else containerView.findViewById<ImageView>(R.id.ivAnswer).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvAnswer).text = answer
            // For example, likes = 12 shows "12 赞".
            containerView.findViewById<TextView>(R.id.tvAnswerAgree).text = likes.toString() + " 赞"
            containerView.findViewById<ImageView>(R.id.ivAnswerUserIcon).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvAnswerUserName).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvAnswer).visibility = View.VISIBLE
        }
    }
}
