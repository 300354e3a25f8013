/*
 * Builds column entries from three parallel lists that share one index: each entry has an image
 * resource, a caption and a click action.
 */
package cc.block.one.adapter.homepage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.homepage.viewholder.HomePageColumnViewHolder

class HomePageColumnAdapter(context:Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    /**
     * imgList sets the row count, so contentList and clickListenerList must hold at least as many
     * entries, or binding throws IndexOutOfBoundsException.
     */
    internal var imgList = mutableListOf<Int>()
    internal var contentList = mutableListOf<String>()
    internal var clickListenerList = mutableListOf<View.OnClickListener>()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_homepagecolumn, parent, false)
        return HomePageColumnViewHolder(view)
    }

    override fun getItemCount() = imgList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HomePageColumnViewHolder).onClickListener = clickListenerList[position]
        holder.setdata(imgList[position], contentList[position])
    }

}
