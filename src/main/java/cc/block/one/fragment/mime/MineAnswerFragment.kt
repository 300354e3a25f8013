/*
 * Shows the user's own answers as a paged list with pull-to-refresh and load-more. onViewCreated
 * registers for EventBus, binds the status view, wires the refresh layout and adapter, builds the
 * response listener, and then fetches the first page on a pooled thread. Each fetch wraps that one
 * listener in a new subscriber and sends the current page and size. The listener reads page,
 * isRefresh and responseListSize when the response arrives, so whichever trigger set them last
 * (refresh, load-more or an event) decides whether rows are replaced or appended. initOnNext must
 * run before the first getMineAnswer because the listener is lateinit.
 */
package cc.block.one.fragment.mime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.block.one.MessageEvent.ToAnswerMessageEvent
import cc.block.one.MessageEvent.ToLikeMessageEvent
import cc.block.one.R
import cc.block.one.adapter.mine.MineAnsweriewAdapter
import cc.block.one.data.MineAnswerData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.view.StatusViewManager
import cc.block.one.view.VerticalNestedRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：我的页面问答列表
 */
class MineAnswerFragment : Fragment() {
    /**
     * Built once in initOnNext and shared by every request, so each response runs against the
     * fragment's current page and isRefresh values.
     */
    private lateinit var getMineAnsweristener: BlockccOptimizeSubscriberListener<*>
    /**
     * Zero-based page index: a refresh or like event resets it to 0, load-more increments it, and
     * a failed load-more steps it back.
     */
    var page = 0
    val size = "10"
    /**
     * Row count of the latest response, used to work out where appended rows start.
     */
    var responseListSize = 0
    lateinit var statusViewManager: StatusViewManager
    /**
     * True makes the next response replace the list; false makes it append.
     */
    var isRefresh = true

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater?.inflate(R.layout.app_fragment_common_kt, container, false)

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must exist before any response arrives, since both callbacks use it to hide or show the
        // no-data state.
        statusViewManager = StatusViewManager(context, this.view!!.findViewById(R.id.rlContent))
        initView()
        initOnNext()
        // isRefresh starts true and page 0, so this first response replaces the list.
        ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute(
            object : Runnable {
                override fun run() {
                    getMineAnswer()
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration in onViewCreated checks isRegistered, so a view that is recreated while the
        // fragment lives does not register twice.
        EventBus.getDefault().unregister(this)
    }

    private fun initOnNext() {
        getMineAnsweristener = object :
            BlockccOptimizeSubscriberListener<HttpResponse<MineAnswerData>> {
            override fun onNextOnUiThread(t: HttpResponse<MineAnswerData>?) {
                // The response can arrive after the view is gone, and every step below
                // dereferences view.
                if (view == null) return
                t?.data?.list?.let {
                    // If the response has no list, nothing is cleared or added, but
                    // responseListSize still becomes 0 below.
                    if (isRefresh) {
                        (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as MineAnsweriewAdapter).dataList!!.clear()
                    }
                    (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as MineAnsweriewAdapter).dataList!!.addAll(
                        it
                    )
                }
                // A missing list counts as 0, so a load-more then inserts no rows.
                responseListSize = t?.data?.list?.size ?: 0
                statusViewManager.hideView()
                if (isRefresh) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!
                        .notifyDataSetChanged()
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    // The start index assumes this page was already appended to dataList above.
                    // For example, with 10 old rows and 10 new ones, itemCount is 20, so 10 rows
                    // are inserted from position 10.
                    view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!
                        .notifyItemRangeInserted(
                            view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.itemCount - responseListSize,
                            responseListSize
                        )
                }
            }

            // Returns false only when a list is present and Utils.isNull judges it empty. On a
            // refresh the no-data message is shown through the main looper, while an empty
            // load-more shows nothing.
            override fun onNext(t: HttpResponse<MineAnswerData>?): Boolean {
                t?.data?.list?.let {
                    if (Utils.isNull(it)) {
                        if (isRefresh) {
                            Handler(Looper.getMainLooper()).post {
                                statusViewManager.showNoDataWithoutButtonView(context,"暂无回答,赶紧去回答吧")
                            }
                        }
                        return false
                    }
                }
                return true
            }

            override fun onError(t: Throwable?) {
                LogUtils.e("QuestionsAndAnswersListFragment: getQuestionsAndAnswersListListener", t)
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; a refresh stays on page 0.
                if (!isRefresh && page > 0) {
                    page--
                }
            }

        }
    }

    private fun initView() {
        ViewUtils.setSMRLDefaultSetting(view!!.findViewById(R.id.smartRefreshLayout))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(object :
                OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    isRefresh = true
                    page = 0
                    // Ends the spinner after 2000 ms even if no response comes; a successful
                    // response finishes it earlier in onNextOnUiThread.
                    view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(2000)
                    getMineAnswer()
                }
            })
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isRefresh = false
                // Advanced before the request; onError reverses it on failure.
                page++
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                getMineAnswer()
            }
        })
        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Must be a MineAnsweriewAdapter, because the listener casts the adapter to that type and
        // uses its dataList.
        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter = MineAnsweriewAdapter(context)
    }


    private fun getMineAnswer() {
        // A new subscriber is made for each call, and page is read at call time, so changes made
        // by listeners before this call take effect.
        val subscriber = BlockccOptimizeSubscriber(getMineAnsweristener)
        HttpMethodsBlockCC.getInstance().getMineAnswer(subscriber, page.toString(), size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun someOneAnswer(messageEvent: ToAnswerMessageEvent){
        // autoRefresh plays the spinner and goes through the onRefresh listener, which resets
        // paging and reloads.
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.autoRefresh()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun someOneLike(messageEvent: ToLikeMessageEvent){
        // Reloads the first page directly, without the refresh animation, and replaces the list
        // when the response arrives.
        isRefresh = true
        page = 0
        getMineAnswer()
    }
}
