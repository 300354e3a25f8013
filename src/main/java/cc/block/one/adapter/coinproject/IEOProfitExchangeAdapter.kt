/*
 * Shows IEOProfitProjectData items with IEOProfitProjectViewHolder and opens the coin page for a
 * tapped row through UIHelper.showNewsCoinActivity.
 */
package cc.block.one.adapter.coinproject

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.coinproject.viewHolder.IEOProfitProjectViewHolder
import cc.block.one.data.IEOProfitProjectData
import cc.block.one.tool.UIHelper

/**
 * IEO项目列表
 */
class IEOProfitExchangeAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    var dataList = ArrayList<IEOProfitProjectData>()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder = IEOProfitProjectViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.app_recycle_item_ieoprofit_project, parent, false), mContext
        )
        // The row is looked up by adapterPosition at tap time, so its coinId and symbol match the
        // item currently shown there.
        holder.itemView.setOnClickListener {
            UIHelper.showNewsCoinActivity(
                mContext,
                dataList[holder.adapterPosition].coinId,
                dataList[holder.adapterPosition].symbol
            )
        }
        return holder
    }

    /**
     * The cast holds because onCreateViewHolder builds only IEOProfitProjectViewHolder, whatever
     * the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as IEOProfitProjectViewHolder).setData(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size
}
