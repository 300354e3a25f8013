/*
 * Wraps a comment-list header row view and binds no data.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View

import kotlinx.android.extensions.LayoutContainer

class AnswerCommentTopViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),LayoutContainer {
    override val containerView: View=itemView
}
