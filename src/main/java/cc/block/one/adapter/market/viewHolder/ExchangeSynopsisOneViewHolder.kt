/*
 * Binds one ExchangeSynopsisData item into a row with a title, a content text and an optional hint
 * icon. Each view is looked up with findViewById on every call, and text and hint visibility are
 * always overwritten, so a recycled row keeps nothing from its previous item. When contentLeftImg
 * is a non-zero resource id, that drawable is decoded, scaled and set in front of the content as
 * an inline span. Tapping the visible hint icon opens a HelpHintDialogView with the item's hint
 * title and content.
 */
package cc.block.one.adapter.market.viewHolder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.block.one.R
import cc.block.one.data.ExchangeSynopsisData
import cc.block.one.tool.BitmapUtils
import cc.block.one.tool.Utils
import cc.block.one.view.CenterImageSpan
import cc.block.one.view.HelpHintDialogView
import kotlinx.android.extensions.LayoutContainer

class ExchangeSynopsisOneViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    val mContext: Context = context

    override val containerView: View? = itemView

    fun setData(data: ExchangeSynopsisData) {
        itemView.findViewById<TextView>(R.id.tvTitle).apply {
            text = data.title
        }

        if (data.contentLeftImg != 0) {
            // The leading space is replaced by the icon span
            val textSpan = SpannableString(" " + data.content)
            // The resource is decoded again on every bind and then resized by changeBitmapDpSize
            // to 15 by 15 before it becomes the span image.
            val resBitmap: Bitmap = BitmapFactory.decodeResource(mContext.resources, data.contentLeftImg)
            val bitmap: Bitmap = BitmapUtils.changeBitmapDpSize(mContext, resBitmap, 15, 15)

            val imageSpanCenter = CenterImageSpan(mContext, bitmap, 2)

            textSpan.setSpan(imageSpanCenter, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvContent).text = textSpan
        } else {
            itemView.findViewById<TextView>(R.id.tvContent).text = data.content
        }


        // The icon is hidden only when Utils.isNull holds for both hint fields; one present field
        // is enough to show it with a dialog listener.
        if (Utils.isNull(data.hintTitle) && Utils.isNull(data.hintContent)) {
            itemView.findViewById<ImageView>(R.id.ivHint).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.ivHint).setOnClickListener {
                HelpHintDialogView(mContext, data.hintTitle, data.hintContent).show()
            }
            itemView.findViewById<ImageView>(R.id.ivHint).visibility = View.VISIBLE
        }

    }
}
