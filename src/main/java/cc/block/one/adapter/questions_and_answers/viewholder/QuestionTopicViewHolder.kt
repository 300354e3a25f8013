/*
 * Binds a topic header row with three parts: a rounded image loaded through GlideUtils, a title,
 * and an optional collapsible description. When Utils.isNull judges the description empty, the
 * ShowMoreTextView is hidden; otherwise it is made visible and set up for a four-line collapsed
 * display with a colored tail label.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils
import cc.block.one.view.showalltextview.ShowMoreTextView

import kotlinx.android.extensions.LayoutContainer

class QuestionTopicViewHolder(itemView: View, context: Context, var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View = itemView
    val mContext: Context = context

    fun setData(title:String,description:String,imgUrl: String) {

         // The image is loaded from imgUrl with rounded-corner options built around the
         // R.mipmap.default_mfc resource, into ivTopic.
         GlideUtils().with(mContext).load(imgUrl).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc)).into(containerView.findViewById<ImageView>(R.id.ivTopic))
        containerView.findViewById<TextView>(R.id.tvTopic).text=title
        // Visibility is set on both branches because a recycled holder may still carry the other
        // state from its last item.
        if (Utils.isNull(description))
        {
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).visibility=View.GONE
        }
        else
        {
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).visibility=View.VISIBLE
            // The text color comes from the current theme's activityMainColor attribute, so it
            // follows theme changes.
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setMyColor(AttrUtils.getValue(mContext,R.attr.activityMainColor))
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setTailColor(Color.parseColor("#1B9FEB"))
            // The second argument is the tail label shown after the collapsed text.
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setMyText(description,""+" 展开")
            // The description collapses after 4 lines.
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setMaxShowLines(4)
            // Relative size 1f keeps the tail label the same size as the body text.
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setSizeSpan(RelativeSizeSpan(1f))
            containerView.findViewById<ShowMoreTextView>(R.id.tvDescription).setCanBeShort(false)

        }
    }
}
