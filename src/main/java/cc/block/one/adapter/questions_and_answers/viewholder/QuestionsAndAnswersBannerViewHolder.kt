/*
 * Drives an auto-scrolling banner ViewPager inside a questions-and-answers list. The init block
 * installs an empty RoundFragmentStatePagerAdapter and starts a Runnable on the main looper, which
 * advances one page and re-posts itself every 5000 ms while autoScroll holds. setData later swaps
 * in a new adapter whose pages are the banners with a copy of the last in front and a copy of the
 * first at the end. It also registers a page listener that raises stopOnceTimeScroll, so the next
 * tick skips its advance. The flags canScroll and autoScroll are public and can pause the advance
 * or stop the re-posting.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View

import cc.block.one.R
import cc.block.one.adapter.questions_and_answers.QuestionsAndAnswersAdapter
import cc.block.one.adapter.viewpager.RoundFragmentStatePagerAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionBannerDataBean
import cc.block.one.fragment.questions_and_answers.QuestionBannerFragment
import cc.block.one.tool.SystemUtils
import cc.block.one.tool.ViewUtils

import kotlinx.android.extensions.LayoutContainer

class QuestionsAndAnswersBannerViewHolder(itemView: View, context: Context, var onItemClickListener: OnRecycleItemClickListener? = null,var adapter:QuestionsAndAnswersAdapter) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    override val containerView: View = itemView
    val mContext: Context = context
    /**
     * Set by onPageSelected. It makes the next tick skip one advance, and that tick clears it.
     */
    var stopOnceTimeScroll=false;
    /**
     * While false, ticks keep running but do not move the pager.
     */
    var canScroll=true
    /**
     * Once false, the runnable stops re-posting itself after its current run.
     */
    var autoScroll=true
    var runnable:Runnable? =null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    init {

        val fragments = ArrayList<Fragment>()
        //Banner
        containerView.findViewById<ViewPager>(R.id.vpBanner).adapter = RoundFragmentStatePagerAdapter((mContext as FragmentActivity).supportFragmentManager,fragments,containerView.findViewById<ViewPager>(R.id.vpBanner))
        // Advances the banner every 5 seconds unless a manual page change just happened
        runnable = Runnable {
            // For example, with three banners the list holds five pages. From page 4 the next item
            // is (4 + 1) % 5 = 0.
            if (!stopOnceTimeScroll && canScroll) {
                val roundPagerAdapter = containerView.findViewById<ViewPager>(R.id.vpBanner).adapter as RoundFragmentStatePagerAdapter
                // With one page or none there is nowhere to move, so the index is left alone.
                if (roundPagerAdapter.fragments.size > 1) {
                    var currentItem = containerView.findViewById<ViewPager>(R.id.vpBanner).currentItem + 1
                    currentItem %= (containerView.findViewById<ViewPager>(R.id.vpBanner).adapter as RoundFragmentStatePagerAdapter).fragments.size
                    containerView.findViewById<ViewPager>(R.id.vpBanner).setCurrentItem(currentItem)
                }
            }
            if (stopOnceTimeScroll) {
                stopOnceTimeScroll = false
            }


            // Each run schedules the next one, which keeps the 5-second loop going.
            if (autoScroll && null != runnable) {
                val homeHandler = Handler(Looper.getMainLooper())
                homeHandler.postDelayed(runnable, 5000)
            }
        }
        if (null != runnable) {
            val homeHandler = Handler(Looper.getMainLooper())
            // The first tick runs as soon as the main looper gets to it, not after 5 seconds.
            homeHandler.post(runnable)
        }
    }

    fun setData(dataList: List<QuestionBannerDataBean>) {
        // Stores this holder on the outer list adapter.
        adapter.bannerViewHolder = this

        var list= mutableListOf<Fragment>()
        // dataList must not be empty, because element 0 is read before any size check.
        var bannerData=dataList[0]
        var banner=QuestionBannerFragment()
        var bundle=Bundle()

        // Copy of the last item in front, for circular scrolling
        if (dataList.size>1)
        {
            banner=QuestionBannerFragment()
            bundle=Bundle()
            bannerData=dataList[dataList.size-1]
            bundle.putString("imgUrl",bannerData.appBanner)
            bundle.putString("id",bannerData.id)
            banner.arguments=bundle
            list.add(banner)
        }

        // The real banners, in order. Each fragment receives its image URL and id through its
        // arguments.
        for (data in dataList)
        {
            banner=QuestionBannerFragment()
            bundle=Bundle()
            bundle.putString("imgUrl",data.appBanner)
            bundle.putString("id",data.id)
            banner.arguments=bundle
            list.add(banner)
        }

        // Copy of the first item at the end, for circular scrolling
        if (dataList.size>1)
        {
            banner=QuestionBannerFragment()
            bundle=Bundle()
            bannerData=dataList[0]
            bundle.putString("imgUrl",bannerData.appBanner)
            bundle.putString("id",bannerData.id)
            banner.arguments=bundle
            list.add(banner)
        }




        // A new adapter replaces the old one each time, built over the freshly made fragment list.
        containerView.findViewById<ViewPager>(R.id.vpBanner).adapter = RoundFragmentStatePagerAdapter(
                (mContext as FragmentActivity).supportFragmentManager,list,containerView.findViewById<ViewPager>(R.id.vpBanner))

        // The old listener is removed first, so repeated setData calls do not stack listeners.
        pageChangeListener?.let { containerView.findViewById<ViewPager>(R.id.vpBanner).removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            override fun onPageSelected(position: Int) {
                stopOnceTimeScroll = true
            }

        }
        containerView.findViewById<ViewPager>(R.id.vpBanner).addOnPageChangeListener(pageChangeListener!!)


        containerView.findViewById<ViewPager>(R.id.vpBanner).offscreenPageLimit = list.size
        // Starts on the first real banner (index 1) when the copies are present. With a single
        // banner it starts on index 0.
        containerView.findViewById<ViewPager>(R.id.vpBanner).currentItem=if (list.size>1) 1 else 0
        //Margin

        val margin = (ViewUtils.getWindowWidth(mContext as Activity) - SystemUtils.dip2px(mContext as Context, 2 * 150 + 25)) / 4 * -3
        containerView.findViewById<ViewPager>(R.id.vpBanner).pageMargin = margin
        containerView.findViewById<ViewPager>(R.id.vpBanner).offscreenPageLimit = 3


        // Tells the pager to refresh its pages after the margin and limit changes.
        containerView.findViewById<ViewPager>(R.id.vpBanner).adapter.notifyDataSetChanged()

    }

}
