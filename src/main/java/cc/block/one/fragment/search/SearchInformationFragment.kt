/*
 * Holds a search screen for news with four result pages in a ViewPager, plus a tab header whose
 * indicator view slides under the selected tab. The starting tab comes from the fragment
 * arguments. A posted call highlights that tab once layout has run. After that, header clicks and
 * swipes both go through onPageSelected into selectTab. Each selection cancels the previous slide,
 * resets all four labels to the theme color and animates the indicator to the chosen tab, whose
 * label turns white when the slide ends. Search text from the host is passed on to every page that
 * implements SearchTextInterface.
 */
package cc.block.one.fragment.search

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.adapter.NewsAdapter
import cc.block.one.blockcc_interface.SearchTextInterface
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.KeyboardktUtils
import kotlinx.android.synthetic.main.app_fragment_searchinformation.*

/**
 * 资讯总搜索界面
 */
class SearchInformationFragment : Fragment(), SearchTextInterface {

    // Index of the highlighted tab, in the order 0 information, 1 news flash, 2 announcement, 3
    // calendar, matching the order of fragmentList.
    var tabIndex: Int = 0
    // Pages in tab order. This field outlives the view, so initView clears it before refilling it
    // when the view is created again.
    val fragmentList: MutableList<Fragment> = mutableListOf()
    // The indicator slide that is running, kept so that a new selection or the view's destruction
    // can cancel it.
    private var selectAnimator: Animator? = null

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the inflater is null this returns null, and no view is created.
        return inflater?.inflate(R.layout.app_fragment_searchinformation, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because initView uses tabIndex to choose the starting page
        // and highlight.
        analyseArguments()
        initView()
    }

    private fun analyseArguments() {
        // This throws if the fragment was created without an arguments bundle. A bundle with no
        // "tabIndex" key gives tab 0.
        tabIndex = arguments!!.getInt("tabIndex", 0)
    }

    private fun initView() {

        // Without this clear, a second onViewCreated would add another four pages after the old
        // ones, and the adapter would be built from eight.
        fragmentList.clear()
        // One empty title per page, added alongside each fragment so both lists stay
        // index-aligned.
        val mTitles = mutableListOf<String>(
            ""
        )
        fragmentList.add(
            SearchAllInformationFragment()
        )

        mTitles.add("")
        fragmentList.add(
            SearchAllNewsFlashFragment()
        )

        mTitles.add("")
        fragmentList.add(
            SearchAllAnnouncementFragment()
        )

        mTitles.add("")
        fragmentList.add(
            SearchAllCalendarFragment()
        )

        val mPagerAdapter = NewsAdapter(childFragmentManager, fragmentList, mTitles)
        viewPager.adapter = mPagerAdapter

        // This is posted so it runs after layout. Before layout the tab views' x positions are
        // still unset, so the indicator would slide to the wrong place. The method without the
        // keyboard check is used because tabIndex already equals the target here, and selectTab
        // would return early without highlighting anything.
        clContent.post {
            selectTabWithoutHideKeyboard(tabIndex)
        }
        // The current page is set before the listener below is registered, so this initial jump
        // does not go through selectTab.
        viewPager.currentItem = tabIndex

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Every page change, whether from a swipe or a header click, comes through here.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

        })

        // The header clicks only move the pager. The highlight follows from the resulting
        // onPageSelected.
        viewInformation.setOnClickListener {
            viewPager.currentItem = 0
        }
        viewNewFlash.setOnClickListener {
            viewPager.currentItem = 1
        }
        viewAnnouncement.setOnClickListener {
            viewPager.currentItem = 2
        }
        viewCalendar.setOnClickListener {
            viewPager.currentItem = 3
        }
    }

    fun selectTab(position: Int) {
        // The keyboard is hidden even when the tab is unchanged and the method returns early.
        KeyboardktUtils.hideKeyboard(view)
        if (position == tabIndex) {
            return
        }
        // Android's Animator.cancel() also calls onAnimationEnd, which turns the previous tab's
        // label white. The color reset below must come after this, or that label would stay white.
        selectAnimator?.cancel()
        tabIndex = position
        tvInformation.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        tvAnnouncement.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        tvNewFlash.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        tvCalendar.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        // Each branch is the same except for the target tab view and its label. Any position
        // outside 0..3 starts no slide and leaves every label in the theme color, yet tabIndex is
        // still updated.
        selectAnimator = when (position) {
            0 -> {
                // The slide starts from the indicator's current x, not from the old tab's x, so an
                // interrupted slide picks up where it stopped. For example, an indicator at 0
                // moving to a tab at x 240 travels 0 to 240 over 300 ms.
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewInformation.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            // This also runs when the slide is cancelled, so the label turns white
                            // even if the indicator never reached it.
                            tvInformation.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            1 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewNewFlash.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvNewFlash.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            2 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewAnnouncement.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvAnnouncement.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            3 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewCalendar.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvCalendar.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            else -> null
        }
    }

    // Does the same highlight and slide as selectTab, but leaves the keyboard alone and does not
    // skip a position equal to tabIndex, so it can draw the starting tab during setup.
    fun selectTabWithoutHideKeyboard(position: Int) {
        selectAnimator?.cancel()
        tabIndex = position
        tvInformation.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        tvAnnouncement.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        tvNewFlash.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        tvCalendar.setTextColor(AttrUtils.getValue(context, R.attr.activityMainColor))
        selectAnimator = when (position) {
            0 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewInformation.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvInformation.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            1 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewNewFlash.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvNewFlash.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            2 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewAnnouncement.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvAnnouncement.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            3 -> {
                ObjectAnimator.ofFloat(viewSelect, "x", viewSelect.x, viewCalendar.x).apply {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            tvCalendar.setTextColor(resources.getColor(R.color.white_1))
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }

                    })
                    start()
                }
            }
            else -> null
        }
    }

    override fun onDestroyView() {
        // This stops an unfinished indicator slide when the view goes away. Clearing the field
        // means a recreated view starts with no stale animator to cancel.
        selectAnimator?.cancel()
        selectAnimator = null
        super.onDestroyView()
    }

    override fun searchText(text: String?) {
        // The query goes to every page in list order. Pages that do not implement
        // SearchTextInterface are skipped, and a null text is passed on unchanged.
        fragmentList.forEach {
            if (it is SearchTextInterface) {
                it.searchText(text)
            }
        }
    }
}
