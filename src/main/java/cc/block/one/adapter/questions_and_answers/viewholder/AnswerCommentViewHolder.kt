/*
 * Binds one comment row: the author's avatar and nickname, the comment text and its creation time.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.AnswerDetailCommentDataBean
import cc.block.one.R
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.tool.GlideUtils

import kotlinx.android.extensions.LayoutContainer

class AnswerCommentViewHolder(itemView: View, val mContext:Context, onItemClickListener : OnRecycleItemClickListener?=null): RecyclerView.ViewHolder(itemView),LayoutContainer {

    /**
     * setData never reads this field.
     */
    var onItemClickListener : OnRecycleItemClickListener?=null

    override val containerView: View=itemView

    fun  setData (data:AnswerDetailCommentDataBean){
        // Avatar and name are written only when user is non-null. For a null user, those views are
        // cleared.
        data.user?.let {
            // Glide loads the avatar from the user's photo and circle-crops it into ivhead.
            GlideUtils().with(mContext).load(it.photo).apply(GlideUtils.getInstance().circleCropOptions).into(containerView.findViewById<ImageView>(R.id.ivhead))
            containerView.findViewById<TextView>(R.id.tvName).text=it.nickName
        } ?: run {
            // Clearing matters because holders are reused. A comment with no user would otherwise
            // show the avatar and name left over from the row this holder last showed.
            containerView.findViewById<ImageView>(R.id.ivhead).setImageDrawable(null)
            containerView.findViewById<TextView>(R.id.tvName).text=""
        }
        // The comment and createTime are shown exactly as received, with no formatting.
        containerView.findViewById<TextView>(R.id.tvComment).text=data.comment
        containerView.findViewById<TextView>(R.id.tvTime).text= data.createTime
    }
}
