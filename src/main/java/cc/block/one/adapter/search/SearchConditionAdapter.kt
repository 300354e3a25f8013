/*
 * Feeds a RecyclerView with search-condition rows taken from dataList and uses one row layout for
 * the whole list, chosen by itemTpye. getItemViewType gives every position the same itemTpye.
 * onCreateViewHolder turns that value into one of two layouts and wraps each row in a
 * SearchConditionViewHolder that keeps a reference to this adapter. onBindViewHolder passes the
 * item at each position to its holder. When a row is tapped, the holder reads onItemClickListener
 * from this adapter. Nothing in this class calls a notify method, so callers that change dataList
 * or itemTpye must refresh the list themselves.
 */
package cc.block.one.adapter.search

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.search.viewHolder.SearchConditionViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.SearchQuotationAdapterData

class SearchConditionAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*==============================================================================================================================================================================================================================================================================================================================================================================================
    **
    ** 接口
    **
    ==============================================================================================================================================================================================================================================================================================================================================================================================*/
    /** 列表点击监听 */
    var onItemClickListener: OnRecycleItemClickListener? = null

    /*==============================================================================================================================================================================================================================================================================================================================================================================================
    **
    ** 参数
    **
    ==============================================================================================================================================================================================================================================================================================================================================================================================*/
    /** 列表数据 */
    val dataList: MutableList<SearchQuotationAdapterData> = mutableListOf()

    /** 第几种图 */
    var itemTpye = 0
    /** 上下文对象 */
    val mContext: Context = context

    /*==============================================================================================================================================================================================================================================================================================================================================================================================
    **
    ** 生命周期
    **
    ==============================================================================================================================================================================================================================================================================================================================================================================================*/
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The view is assigned exactly once in one of the two branches, so it can stay a val.
        val view: View
        // 区分2种布局
        if (viewType != 0) {
            // Any nonzero viewType selects the second layout, not only 1. Passing parent with
            // attachToRoot false lets the row take its layout params from the parent without being
            // added to it twice.
            view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchcondition_two, parent, false)
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchcondition, parent, false)
        }
        // The holder gets this adapter rather than the listener itself. It reads
        // onItemClickListener on each click, so a listener assigned after the rows are created
        // still takes effect.
        return SearchConditionViewHolder(view, mContext, this)
    }

    /**
     * The position is ignored, so all rows share one view type. A new itemTpye only changes rows
     * that are created or rebound after the adapter is notified.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTpye
    }

    /**
     * An empty dataList shows no rows, and onBindViewHolder is then never called.
     */
    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is SearchConditionViewHolder -> {
                // The position indexes dataList directly, so the list must not shrink without
                // notifying the adapter. Holders of any other type fall through the when and are
                // left unbound.
                holder.setData(dataList[position])
            }
        }
    }
}
