/*
 * Holds a comment-list footer row. setData writes the given string straight into tvContent.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cc.block.one.R

import kotlinx.android.extensions.LayoutContainer

class AnswerCommentBottomViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),LayoutContainer {

    override val containerView: View=itemView

    fun setData(data:String){
        containerView.findViewById<TextView>(R.id.tvContent).text=data
    }
}
