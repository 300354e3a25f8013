/*
 * Shows one column entry's image and title and attaches the click action that the adapter placed
 * in onClickListener.
 */
package cc.block.one.adapter.homepage.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.app_recycle_item_homepagecolumn.*

class HomePageColumnViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    var onClickListener: View.OnClickListener? = null

    fun setdata(i: Int, title: String) {
        ivTitle.setImageResource(i)
        tvTitle.text = title
        // A null listener leaves in place whatever listener the recycled view already had.
        if (onClickListener != null)
            this.containerView.setOnClickListener(onClickListener)
    }
}
