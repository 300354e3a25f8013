/*
 * Backs a photo picker grid in which each path in dataList is a row, plus one trailing empty slot
 * while fewer than maxSelectSize paths are held.
 */
package cc.block.one.adapter.questions_and_answers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.viewholder.PhotoSelectViewHolder
import cc.block.one.blockcc_interface.OnRecycleItemClickListener

/**
 * @for 照片选择器
 */
class PhotoSelectAdapter(val mContext:Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        /**
         * Held in the companion, so a change applies to every PhotoSelectAdapter at once.
         */
        var maxSelectSize = 3
    }
    var onItemClickListener:OnRecycleItemClickListener? = null
    var dataList: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_photoselecter,parent,false)
        return PhotoSelectViewHolder(view,mContext,onItemClickListener)
    }
    /**
     * Example with a limit of 3: two paths give 3 rows, and three paths give 3 rows with no extra
     * slot. More paths than the limit are all shown.
     */
    override fun getItemCount(): Int {
        if(dataList.size >= maxSelectSize){
            return dataList.size
        }else{
            return dataList.size+1
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is PhotoSelectViewHolder)
            // Only the extra slot past the last path gets an empty string.
            if(position+1>dataList.size){
                holder.setData("")
            }else{
                holder.setData(dataList.get(position))
            }
    }


}
