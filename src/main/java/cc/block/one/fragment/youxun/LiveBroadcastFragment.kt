/*
 * Shows live broadcasts in a two-column staggered grid, with a two-line ticker of upcoming
 * broadcasts rotating above it. Each refresh (on resume, on pull-down, or through refresh())
 * resets page to 0 and sends three requests: streaming, playback and idle broadcasts. The
 * streaming and playback listeners share isRefresh and isGetStreaming to decide which response
 * clears the adapter list, and streaming items always go to the front. Pull-up loading only
 * advances page and fetches more playback items. While the fragment is resumed and idleList holds
 * at least two entries, a scheduled task animates the ticker every scheduledTime seconds, and each
 * animation end advances noticeIndex and noticeNextIndex.
 */
package cc.block.one.fragment.youxun

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import cc.block.one.R
import cc.block.one.activity.livebroadcast.LiveBroadcastIdleActivity
import cc.block.one.adapter.livebroadcast.LiveBroadcastAdapter
import cc.block.one.blockcc_interface.BlockccOnScrollListener
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.LiveBroadcastData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.MobclickAgentUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils

import kotlinx.android.synthetic.main.app_fragment_livebroadcast.*

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class LiveBroadcastFragment : Fragment(), ViewRefreshInterface {
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater?.inflate(R.layout.app_fragment_livebroadcast, container, false)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView.resetHeight(recyclerView)
        // Fixes the list width to the full window width in pixels.
        recyclerView.layoutParams.width = ViewUtils.getWindowWidth(context)
        // Listeners, spans and the ticker runnable must exist before onResume sends its first
        // requests, which read them.
        initOnNext()
        initTop()
        initView()
        initNotive()
    }

    /**
     * Page size, sent as a string with every request; page counts from 0 and is shared by the
     * streaming, playback and idle requests.
     */
    private val size = "10"
    private var page = 0
    /**
     * While isRefresh is true, the next list response replaces the adapter content instead of
     * appending to it; the first streaming or playback response to see it clears the list and sets
     * it false. isGetStreaming lets the streaming listener insert only once per refresh.
     */
    private var isRefresh = true
    private var isGetStreaming = true
    /**
     * Any scroll of scrollView clears this flag, so the next resume skips the reload and keeps the
     * position; every resume then sets it back to true.
     */
    private var resumeRefresh = true

    override fun onResume() {
        super.onResume()
        if (resumeRefresh) {
            isRefresh = true
            isGetStreaming = true
            page = 0
            getLiveBroadcast("STREAMING", getLiveBroadcastStreamingOnNextListener, "0", "0")
            getPlaybackLiveBroadcast()
            getLiveBroadcast("IDLE", getIDLELiveBroadcastOnNextListener)
        }
        resumeRefresh = true
        // Restarts rotation only if none is scheduled and there are two or more idle items,
        // because a single item is shown without rotating.
        if (Utils.isNull(scheduledFuture) && idleList.size > 1) {
            scheduledFuture = ThreadPoolExecutorUtils.getInstance().scheduledThreadPool.scheduleWithFixedDelay(noticeRunnable, scheduledTime, scheduledTime, TimeUnit.SECONDS)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nulling the cancelled future lets onResume and the idle listener see that a new schedule
        // is needed.
        scheduledFuture?.cancel(true)
        scheduledFuture = null
    }

    /**
     * 顶部
     */

    private lateinit var noticeColorSpan: ForegroundColorSpan
    private lateinit var timeColorSpan: ForegroundColorSpan

    internal lateinit var tvNoticeAnimation: TranslateAnimation
    internal lateinit var tvNoticeNextAnimation: TranslateAnimation

    /**
     * Seconds between ticker rotations, used as both the initial delay and the fixed delay.
     */
    private var scheduledTime: Long = 5
    private var scheduledFuture: ScheduledFuture<*>? = null
    internal val idleList: MutableList<LiveBroadcastData.ListBean> = arrayListOf()
    /**
     * Indexes of the items shown in tvNotice and tvNoticeNext; they stay one apart modulo the list
     * size, so with 3 items they step (0,1), (1,2), (2,0).
     */
    internal var noticeIndex = 0
    internal var noticeNextIndex = 1
    private lateinit var noticeRunnable: Runnable

    private fun initTop() {
        scrollView.setOnScrollListener(object : BlockccOnScrollListener {
            override fun onScroll(t: Int) {
                resumeRefresh = false
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
    }

    //直播中
    private var getLiveBroadcastStreamingOnNextListener: SubscriberOnNextListener<*>? = null
    //直播回放
    private var getLiveBroadcastPlaybackOnNextListener: SubscriberOnNextListener<*>? = null
    //预约中
    private var getIDLELiveBroadcastOnNextListener: SubscriberOnNextListener<*>? = null

    private fun initOnNext() {
        // If this response arrives before the playback one, it clears the list, and the later
        // playback response then appends because isRefresh is already false.
        getLiveBroadcastStreamingOnNextListener = object : SubscriberOnNextListener<HttpResponse<LiveBroadcastData>>() {
            override fun onNext(t: HttpResponse<LiveBroadcastData>?) {
                t?.data?.list?.let {
                    // 空列表或已取过直播中数据时直接返回，不结束刷新
                    if (it.size == 0 || !isGetStreaming) return
                    isGetStreaming = false
                    if (isRefresh) {
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.clear()
                        recyclerView.adapter.notifyDataSetChanged()
                        isRefresh = false
                    }
                    (recyclerView.adapter as LiveBroadcastAdapter).dataList.addAll(0, it)
                    recyclerView.adapter.notifyDataSetChanged()
                    recyclerView.scrollToPosition(0)
                }
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
            }

            override fun onError(t: Throwable?) {
                LogUtils.e("LiveBroadcastFragment:getLiveBroadcastOnNextListener" + t)
            }
        }

        // With isRefresh set, this replaces the list; otherwise it appends a page and notifies
        // only the new range, computed after addAll: 20 old items plus 10 new gives itemCount 30
        // and a range starting at 20.
        getLiveBroadcastPlaybackOnNextListener = object : SubscriberOnNextListener<HttpResponse<LiveBroadcastData>>() {
            override fun onNext(t: HttpResponse<LiveBroadcastData>?) {
                t?.data?.list?.let {
                    if (isRefresh) {
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.clear()
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.addAll(it)
                        recyclerView.adapter.notifyDataSetChanged()
                        smartRefreshLayout.finishRefresh()
                        isRefresh = false
                    } else {
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.addAll(it)
                        recyclerView.adapter.notifyItemRangeInserted(recyclerView.adapter.itemCount - it.size, it.size)
                        smartRefreshLayout.finishLoadMore()
                    }
                }
                // Both finish calls run again here so the header and footer close even when the
                // response carries no list.
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
            }

            override fun onError(t: Throwable?) {
                LogUtils.e("LiveBroadcastFragment:getLiveBroadcastOnNextListener" + t)
                // A failed load-more undoes the page++ from the load-more listener, so the next
                // pull asks for the same page again; page stays at 0 or above.
                if (!isRefresh && page > 0) {
                    page -= 1
                }
            }
        }

        // Zero items leaves the ticker as it is. One item stops rotation and shows that item
        // alone. Two or more replace idleList, reset both lines to items 0 and 1, and start the
        // schedule only while resumed.
        getIDLELiveBroadcastOnNextListener = object : SubscriberOnNextListener<HttpResponse<LiveBroadcastData>>() {
            override fun onNext(t: HttpResponse<LiveBroadcastData>?) {
                t?.data?.list?.let {
                    when (it.size) {
                        0 -> {
                        }
                        1 -> {
                            scheduledFuture?.cancel(true)
                            scheduledFuture = null
                            idleList.clear()
                            idleList.addAll(it)
                            tvNotice.text = getNoticeText(idleList[0].started_at * 1000, idleList[0].name)
                            tvNoticeNext.text = ""
                        }
                        else -> {
                            if (!Utils.isNull(scheduledFuture)) {
                                scheduledFuture?.cancel(true)
                                scheduledFuture = null
                            }

                            idleList.clear()
                            idleList.addAll(it)
                            // When not resumed, onResume starts the schedule later, since the
                            // future is null and idleList.size is greater than 1.
                            if (isResumed) {
                                scheduledFuture = ThreadPoolExecutorUtils.getInstance().scheduledThreadPool.scheduleWithFixedDelay(noticeRunnable, scheduledTime, scheduledTime, TimeUnit.SECONDS)
                            }

                            noticeIndex = 0
                            noticeNextIndex = 1
                            tvNotice.text = getNoticeText(idleList[0].started_at * 1000, idleList[noticeIndex].name)
                            tvNoticeNext.text = getNoticeText(idleList[1].started_at * 1000, idleList[noticeNextIndex].name)
                        }
                    }
                }
            }

            override fun onError(t: Throwable?) {
                LogUtils.e("LiveBroadcastFragment:getLiveBroadcastOnNextListener" + t)
            }
        }
    }

    private fun initView() {
        //下拉刷新
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            // Closes the header after 2 seconds even if no response has finished the refresh
            // earlier.
            smartRefreshLayout.finishRefresh(2000)
            isRefresh = true
            isGetStreaming = true
            page = 0

            getLiveBroadcast("STREAMING", getLiveBroadcastStreamingOnNextListener, "0", "0")

            getPlaybackLiveBroadcast()

            getLiveBroadcast("IDLE", getIDLELiveBroadcastOnNextListener)

            scrollView.scrollY = 0
            recyclerView.scrollToPosition(0)
        }

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener {
            smartRefreshLayout.finishLoadMore(2000)

            // Puts the playback listener in append mode, so it adds the page to the end and calls
            // notifyItemRangeInserted.
            isRefresh = false
            /**
             * 上拉加载
             */
            page++

            getPlaybackLiveBroadcast()
        }


        //RecyclerView
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
        // The listeners cast recyclerView.adapter to LiveBroadcastAdapter, so the adapter must
        // stay of this type.
        recyclerView.adapter = LiveBroadcastAdapter(context)

        tvMoreNotice.setOnClickListener {
            val intent = Intent(context, LiveBroadcastIdleActivity::class.java)
            startActivity(intent)
            // Opens the full list of upcoming broadcasts and records the analytics event
            // live_moreNotice.
            MobclickAgentUtils.onEvent(context, "live_moreNotice")
        }
    }

    private fun initNotive() {
        // These spans colour the date and the name in getNoticeText and must be set before any
        // idle response builds notice text.
        timeColorSpan = ForegroundColorSpan(AttrUtils.getValue(context, R.attr.activityThirdColor))
        noticeColorSpan = ForegroundColorSpan(AttrUtils.getValue(context, R.attr.activityMainColor))

        noticeRunnable = Runnable {
            // The runnable runs on a pool thread, so it starts the animations on the UI thread.
            activity.runOnUiThread {
                tvNotice.startAnimation(tvNoticeAnimation)
                tvNoticeNext.startAnimation(tvNoticeNextAnimation)
            }
        }

        // The animation is built inside post so the view is laid out and its height and y are
        // known. tvNotice moves up by its height plus its y: with height 40 and y 10, it moves to
        // -50.
        tvNotice.post {
            tvNoticeAnimation = TranslateAnimation(TranslateAnimation.ABSOLUTE, 0F, TranslateAnimation.ABSOLUTE, 0F, TranslateAnimation.ABSOLUTE, 0F, TranslateAnimation.ABSOLUTE, (tvNotice.height * -1 - tvNotice.y))
            tvNoticeAnimation.duration = 1000L
            // fillBefore applies the start transform, so when the animation ends the view is back
            // at its resting place and the new text appears there.
            tvNoticeAnimation.fillBefore = true
            tvNoticeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    tvNotice.post {
                        // Advances modulo the list size, so with 3 items index 2 wraps back to 0.
                        noticeIndex = (noticeIndex + 1) % (idleList.size)
                        tvNotice.text = getNoticeText(idleList[noticeIndex].started_at * 1000, idleList[noticeIndex].name)
                    }
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })
        }
        tvNoticeNext.post {
            // Moves up by half the view height plus half of 46dp converted to pixels.
            tvNoticeNextAnimation = TranslateAnimation(TranslateAnimation.ABSOLUTE, 0F, TranslateAnimation.ABSOLUTE, 0F, TranslateAnimation.ABSOLUTE, 0F, TranslateAnimation.ABSOLUTE, ((tvNoticeNext.height / 2 + ViewUtils.dip2px(context, 46) / 2) * -1).toFloat())
            tvNoticeNextAnimation.duration = 1000L
            tvNoticeNextAnimation.fillBefore = true
            tvNoticeNextAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    tvNoticeNext.post {
                        noticeNextIndex = (noticeNextIndex + 1) % (idleList.size)
                        tvNoticeNext.text = getNoticeText(idleList[noticeNextIndex].started_at * 1000, idleList[noticeNextIndex].name)
                    }
                }

                override fun onAnimationStart(p0: Animation?) {
                }
            })
        }
    }

    /**
     * 按状态获取直播列表
     */
    private fun getLiveBroadcast(status: String, listener: SubscriberOnNextListener<*>?, pageStart: String = "0", pageEnd: String = "0") {
        val subscriber = BlockccSubscriber(listener)
        // Sends the shared page and size, with status naming which set of broadcasts to fetch.
        HttpMethodsBlockCC.getInstance().getLiveBroadcast(subscriber, page.toString(), size, status)
    }

    private fun getPlaybackLiveBroadcast() {
        val subscriber = BlockccSubscriber(getLiveBroadcastPlaybackOnNextListener)
        // Uses the same page counter that refresh resets and load-more advances.
        HttpMethodsBlockCC.getInstance().getPlaybackLiveBroadcast(subscriber, page.toString(), size, 8)
    }

    override fun refresh() {
        // Shows the refresh header and triggers the refresh listener set in initView.
        smartRefreshLayout.autoRefresh()
    }

    /**
     * time is in milliseconds, since callers multiply started_at by 1000. The text is the date, a
     * space, then the name. With an 11-character date, timeColorSpan covers 0 to 11 and
     * noticeColorSpan covers 12 to the end.
     */
    internal fun getNoticeText(time: Long, text: String): SpannableString {
        val timestampMDHmDate = TimeUtils.timestampMDHmDate(time)

        val spannableString = SpannableString(timestampMDHmDate + " " + text)
        spannableString.setSpan(timeColorSpan, 0, timestampMDHmDate.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(noticeColorSpan, timestampMDHmDate.length + 1, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
