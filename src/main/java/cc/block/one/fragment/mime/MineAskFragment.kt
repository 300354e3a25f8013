/*
 * Shows the user's own questions in a paged list with pull-to-refresh and load-more. onViewCreated
 * sets up the list, registers for EventBus, builds the response listener and then requests page 0
 * on a pool thread. The refresh and load-more listeners set the shared page and isRefresh fields
 * before each request. The response listener reads those same fields to choose between replacing
 * and appending rows. A ToAnswerMessageEvent starts an automatic refresh.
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
import cc.block.one.R
import cc.block.one.adapter.mine.MineAskViewAdapter
import cc.block.one.data.MineAskData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.view.StatusViewManager

import kotlinx.android.synthetic.main.app_fragment_common_kt.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineAskFragment : Fragment() {

    /**
     * Page size sent to the server as a string with every request.
     */
    val size = "10"
    var isRefresh = true
    /**
     * Zero-based page number; load-more raises it and a failed load-more lowers it again.
     */
    var page: Int = 0
    var maxPageCount: Int = 0
    /**
     * Number of rows appended by the last response, used to compute the inserted range.
     */
    var responseListSize: Int = 0
    private lateinit var getMineAskistener: BlockccOptimizeSubscriberListener<*>
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        var view =  inflater?.run { inflate(R.layout.app_fragment_common_kt, container, false) }
        return view
    }
    lateinit var statusViewManager: StatusViewManager
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusViewManager = StatusViewManager(context, rlContent)
        // The check avoids registering twice when the view is recreated while the fragment object
        // lives on.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        // The listener is assigned before the request, because getMineAsk reads the lateinit
        // listener.
        initOnNext()
        ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
            getMineAsk()
        }
    }

    private fun initOnNext() {
        getMineAskistener=object : BlockccOptimizeSubscriberListener<HttpResponse<MineAskData>> {
            // If the response or its list is null this returns true; it returns false when
            // Utils.isNull flags the list or page is past pageCount.
            override fun onNext(it: HttpResponse<MineAskData>?): Boolean {
                it?.data?.list?.let { list ->
                    maxPageCount = it.data?.pageCount ?: 0
                    if (Utils.isNull(list) || page>maxPageCount) {
                        if (isRefresh) {
                            // The placeholder view is posted to the main looper so the view change
                            // runs on the UI thread.
                            var handler = Handler(Looper.getMainLooper())
                            handler.post {
                                statusViewManager.showNoDataWithoutButtonView(context, "\u6682\u65e0\u63d0\u95ee,\u8d76\u7d27\u53bb\u63d0\u95ee\u5427")
                            }
                        }
                        return false
                    }
                }
                return true
            }

            override fun onNextOnUiThread(it: HttpResponse<MineAskData>?) {
                // Skips the update when the fragment's view is already gone.
                if (view == null) return
                it?.data?.list?.let { list ->
                    if (isRefresh) {
                        recyclerView.run {
                            (adapter as MineAskViewAdapter).dataList.clear()
                        }
                    }
                    recyclerView.run {
                        (adapter as MineAskViewAdapter).dataList.addAll(list)
                    }
                }
                // A missing list gives 0, so a load-more then notifies an empty range.
                responseListSize = it?.data?.list?.size ?: 0
                statusViewManager.hideView()
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh()
                    recyclerView.adapter.notifyDataSetChanged()
                } else {
                    smartRefreshLayout.finishLoadMore()
                    // Rows were already added, so with itemCount 30 after 10 new rows the insert
                    // starts at 20 and covers 10 rows.
                    recyclerView.adapter.notifyItemRangeInserted(recyclerView.adapter.itemCount - responseListSize, responseListSize)
                }
            }

            override fun onError(it: Throwable?) {
                LogUtils.e("QuestionsAndAnswersListFragment: getQuestionsAndAnswersListListener", it)
                // Undoes the load-more increment so the next load-more asks for the same page
                // again.
                if (!isRefresh && page > 0) page--
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
    }
    private fun initView() {
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            isRefresh = true
            page = 0
            // Closes the header after two seconds even if no response arrives.
            smartRefreshLayout.finishRefresh(2000)
            getMineAsk()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // Advanced before the request so that getMineAsk sends the next page.
            page++
            smartRefreshLayout.finishLoadMore()
            getMineAsk()
        }
        //RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = MineAskViewAdapter(context)
    }

    private fun getMineAsk() {
        HttpMethodsBlockCC.getInstance().getMineAsk(BlockccOptimizeSubscriber(getMineAskistener), page.toString(), size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun someOneAnswer(messageEvent: ToAnswerMessageEvent) {
        // Runs the refresh listener above, which resets page to 0 and reloads from the start.
        smartRefreshLayout.autoRefresh()

    }
}
