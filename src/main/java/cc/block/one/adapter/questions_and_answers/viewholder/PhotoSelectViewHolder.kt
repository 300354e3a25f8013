/*
 * Binds one cell of a photo picker grid from a path string. When Utils.isNull reports the path,
 * the cell shows the add placeholder, and a tap anywhere on it reports its position. Otherwise it
 * loads the image, shows a close button that reports the position, and drops the cell-wide click.
 * Both cases call the same onClick, so the listener must tell add from remove by what sits at that
 * position.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import cc.block.one.R
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer

class PhotoSelectViewHolder(override val containerView: View, val mContext: Context, var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun setData(data: String) {
        if (Utils.isNull(data)) {
            containerView.findViewById<ImageView>(R.id.ivClose).visibility = View.INVISIBLE
            containerView.findViewById<ImageView>(R.id.ivAdd).visibility = View.VISIBLE
            // Clears any image left in a reused cell.
            containerView.findViewById<ImageView>(R.id.ivContent).setImageResource(0)
            // adapterPosition is read at tap time, so it gives the cell's current position.
            containerView.setOnClickListener { onItemClickListener?.onClick(adapterPosition) }
        } else {
            containerView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { onItemClickListener?.onClick(adapterPosition) }
            // Removes the placeholder click that a reused holder may still carry.
            containerView.setOnClickListener(null)
            containerView.findViewById<ImageView>(R.id.ivAdd).visibility = View.GONE
            GlideUtils().with(mContext).load(data).apply(GlideUtils.getInstance().getSimpleOption()).into(containerView.findViewById<ImageView>(R.id.ivContent))
            containerView.findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
        }
    }
}
