/*
 * Fills the answer-section row of a question detail list: it shows the answer count and builds a
 * two-tab pager of answer lists for the question. Each setData call creates two fresh
 * AnswerListFragment instances that share the question id but differ in sort order, pairs them by
 * index with the two tab titles, and puts them in a new pager adapter. The XTabLayout is then
 * bound to the same ViewPager, so the tabs and pages stay in step.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.support.v4.view.ViewPager

import cc.block.one.R
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionDetailData
import cc.block.one.fragment.questions_and_answers.AnswerListFragment

import com.androidkun.xtablayout.XTabLayout

import kotlinx.android.extensions.LayoutContainer

class QuestionDetailContentViewHolder(itemView: View, context: Context, onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    /**
     * Declared separately from the constructor parameter of the same name, so it starts as null
     * whatever listener is passed in.
     */
    var onItemClickListener: OnRecycleItemClickListener? = null
    override val containerView: View = itemView
    val mContext: Context = context

    fun setData(data: QuestionDetailData) {
        // Shows the count text built from data.answers.
        containerView.findViewById<TextView>(R.id.tvAnswerCount).text = "全部${data.answers}个回答"

        // The titles and fragments lists must stay the same length and in the same order: index 0
        // is the likes-sorted list under "默认", and index 1 is the timestamp-sorted list under
        // "最新".
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titles.add("默认")
        titles.add("最新")
        val bundle1 = Bundle()
        bundle1.putString("question_id", data._id)
        // Both bundles carry the same question_id. Only sortType tells the two fragments apart,
        // here descending by likes.
        bundle1.putString("sortType", "likes,DESC")
        fragments.add(AnswerListFragment().apply { arguments = bundle1 })

        val bundle2 = Bundle()
        bundle2.putString("question_id", data._id)
        bundle2.putString("sortType", "timestamp,DESC")
        fragments.add(AnswerListFragment().apply { arguments = bundle2 })


        // The cast requires the holder's context to be a FragmentActivity; any other Context
        // throws ClassCastException. The pager uses the activity's own fragment manager.
        val adapter = BlockccFragmentStatePagerAdapter((mContext as FragmentActivity).supportFragmentManager, fragments, titles)
        containerView.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Called after the adapter is set, so the tab strip can read the page titles from it.
        containerView.findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(containerView.findViewById<ViewPager>(R.id.viewPager))

    }
}
