/*
 * Binds an ExchangeSynopsisData item as a title, a content text and an optional hint icon, with no
 * inline image before the content. Views are looked up on every bind, and hint visibility is set
 * in both directions, so recycled rows show no stale hint. Tapping the content text passes url
 * with the context to the application's copy method.
 */
package cc.block.one.adapter.market.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.data.ExchangeSynopsisData
import cc.block.one.tool.Utils
import cc.block.one.view.HelpHintDialogView
import kotlinx.android.extensions.LayoutContainer

class ExchangeSynopsisTwoViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    val mContext: Context = context

    override val containerView: View? = itemView

    fun setData(data: ExchangeSynopsisData) {
        itemView.findViewById<TextView>(R.id.tvTitle).apply {
            text = data.title
        }

        itemView.findViewById<TextView>(R.id.tvContent).apply {
            text = data.content
        }

        if (Utils.isNull(data.hintTitle) && Utils.isNull(data.hintContent)) {
            itemView.findViewById<ImageView>(R.id.ivHint).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.ivHint).setOnClickListener {
                HelpHintDialogView(mContext, data.hintTitle, data.hintContent).show()
            }
            itemView.findViewById<ImageView>(R.id.ivHint).visibility = View.VISIBLE
        }

        itemView.findViewById<TextView>(R.id.tvContent).setOnClickListener {
            // Only a null url skips the copy call; no other check is made here.
            if (data.url != null) {
                MainApplication.getInstance().copy(data.url, mContext)
            }
        }

    }
}
