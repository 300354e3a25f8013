/*
 * Fills one answer row and opens the answer's detail screen when the row is tapped. setData first
 * stores the entry in mData, then sets the question, answer and time texts, the agree and against
 * icons and the two counts. The private helpers read mData, so setData must assign it before
 * calling them. The holder is reused for other positions, so each call rebinds every view and
 * replaces the click listener.
 */
package cc.block.one.adapter.mine.viewHolder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.activity.questions_and_answers.AnswerDetailActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.MineAnswerData
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer

class MineAnsweriewHolder(itemView: View, context: Context, onItemClickListener: OnRecycleItemClickListener? = null)
    :RecyclerView.ViewHolder(itemView), LayoutContainer {

    var onItemClickListener: OnRecycleItemClickListener? = null

    override val containerView = itemView

    val mContext = context

    /**
     * Holds the entry currently bound. It starts as an empty ListBean, so mData is never null even
     * before the first bind.
     */
    var mData = MineAnswerData.ListBean()

    var time = 0L

    fun setData(data: MineAnswerData.ListBean) {
        mData = data

        time = 0

        // The listener captures this call's data, so a recycled row opens the entry it now shows,
        // not an earlier one.
        containerView.setOnClickListener {
            // With no question id the tap does nothing. The detail screen receives the question id
            // and the answer id together.
            if (Utils.isNull(data.question_id)) return@setOnClickListener
            val intent = Intent(mContext, AnswerDetailActivity::class.java)
            intent.putExtra("question_id", data.question_id)
            intent.putExtra("answer_id", data._id)
            mContext.startActivity(intent)
        }

        val tvQuestion = containerView.findViewById<TextView>(R.id.tvQuestion)

        tvQuestion.text = data.question

        showLikeStatus()
        showLikeText()

        val tvTime = containerView.findViewById<TextView>(R.id.tvTime)

        tvTime.text = TimeUtils.timestampYMDHMDate(data.timestamp)

        val tvAnswer = containerView.findViewById<TextView>(R.id.tvAnswer)

        tvAnswer.text = data.answer
    }

    /** 显示赞踩状态*/
    private fun showLikeStatus() {

        val ivAgree = containerView.findViewById<ImageView>(R.id.ivAgree)

        // The icons are looked up through theme attributes, so the image follows the current
        // theme. Both icons are set the same way on every bind, whatever the counts.
        ivAgree.setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_agree_white))

        val ivAgainst = containerView.findViewById<ImageView>(R.id.ivAgainst)

        ivAgainst.setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_against_white))

    }

    /** 显示赞踩数字*/
    private fun showLikeText() {
        val tvAgree =  containerView.findViewById<TextView>(R.id.tvAgree)
        // The counts are shown as plain integers through toString, so 1200 likes shows as "1200".
        tvAgree.text = mData.likes.toString()

        val tvAgainst =  containerView.findViewById<TextView>(R.id.tvAgainst)
        tvAgainst.text = mData.dislikes.toString()
    }


}
