/*
 * Binds the question header row of a question detail list. It writes the question text, its
 * description and a view-count label from one QuestionDetailData.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionDetailData

import kotlinx.android.extensions.LayoutContainer

class QuestionDetailQuestionViewHolder(itemView: View, context: Context, onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    /**
     * Separate from the constructor parameter, so it starts null.
     */
    var onItemClickListener: OnRecycleItemClickListener? = null
    override val containerView: View = itemView
    val mContext: Context = context

    fun setData(data: QuestionDetailData) {
        containerView.findViewById<TextView>(R.id.tvQuestion).text = data.question
        containerView.findViewById<TextView>(R.id.tvDescription).text = data.description
        // Appends the "次浏览" suffix to data.views, so 120 shows as "120次浏览".
        containerView.findViewById<TextView>(R.id.tvWatchCount).text = "${data.views}次浏览"

    }
}
