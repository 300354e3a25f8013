/*
 * Binds an ExchangeSynopsisData item as an icon loaded from imgUrl through GlideUtils and a name
 * taken from title. The whole row is clickable, and a tap passes the item's url with the context
 * to the application's copy method.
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
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils
import kotlinx.android.extensions.LayoutContainer

class ExchangeSynopsisThreeViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    val mContext: Context = context

    override val containerView: View? = itemView

    fun setData(data: ExchangeSynopsisData) {
        GlideUtils().with(mContext).load(data.imgUrl).into(itemView.findViewById<ImageView>(R.id.ivIcon))
        itemView.findViewById<TextView>(R.id.tvName).apply {
            text = data.title
        }
        containerView?.setOnClickListener {
            // Rows whose url Utils.isNull rejects still get a listener, but a tap on them does
            // nothing.
            if (!Utils.isNull(data.url)) {
                MainApplication.getInstance().copy(data.url, mContext)
            }
        }
    }
}
