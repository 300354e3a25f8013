/*
 * Shows a paged list of answers to one question, with pull-to-refresh and load-more. onViewCreated
 * reads the question id and sort order from the arguments, sets up the refresh layout and a
 * RecyclerView backed by AnswerListAdapter, builds the response listener, and then requests page
 * 0. Every request goes through getAnswerList, which passes page, size and sortType to
 * HttpMethodsBlockCC inside a BlockccOptimizeSubscriber. The listener's onNext strips spaces and
 * newlines from the answers, onNextOnUiThread replaces or extends the adapter data, and onError
 * steps the page back. The shared isRefresh flag is set before each request and decides whether a
 * response replaces the list or is appended to it.
 */
package cc.block.one.fragment.questions_and_answers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import cc.block.one.R
import cc.block.one.activity.questions_and_answers.QuestionDetailActivity
import cc.block.one.adapter.questions_and_answers.AnswerListAdapter
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.AnswerListData
import cc.block.one.fragment.requireView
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

class AnswerListFragment : Fragment(), ViewRefreshInterface {
    val size = "10"//list一页的数量
    /**
     * Zero-based page. A refresh resets it to 0, and a load-more raises it before the request.
     * After a failed load-more, onError lowers it again so the next load-more asks for the same
     * page.
     */
    var page = 0//list页码
    private lateinit var statusViewManager: StatusViewManager//状态view的管理器
    private lateinit var getAnswerListListener: BlockccOptimizeSubscriberListener<HttpResponse<AnswerListData>>

    var sortType = "timestamp,DESC"//根据时间排序
    /**
     * Starts as true, so the first load behaves like a refresh. The refresh listener sets it to
     * true and the load-more listener sets it to false, just before each request.
     */
    var isRefresh = true//用于判断全局加载是否执行
    /**
     * Size of the last page that came back. On load-more it is the length of the range reported to
     * the adapter as inserted.
     */
    var responseListSize=0    //list获取到的数量
    private var question_id = ""

    /**
     * In SmartRefreshLayout, autoRefresh plays the refresh animation and fires the
     * OnRefreshListener set in initView, so this reloads page 0 and jumps the list back to the
     * top.
     */
    override fun refresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).scrollToPosition(0);
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_common_kt, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analysArguments()
        initView()
        // The first request runs on a pool thread. onNext can therefore run off the main thread,
        // so its view change is posted to the main looper, while onNextOnUiThread updates views
        // directly.
        initOnNext()
        ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
            getAnswerList()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun analysArguments() {
        // If a key is missing, the question id falls back to empty and the sort order to newest
        // first.
        question_id = arguments.getString("question_id", "")
        sortType = arguments.getString("sortType", "timestamp,DESC")
    }

    private fun initOnNext() {
        getAnswerListListener = object : BlockccOptimizeSubscriberListener<HttpResponse<AnswerListData>> {
            override fun onNext(it: HttpResponse<AnswerListData>?): Boolean {
                if (it != null) {
                    val data = it.data
                    if (data != null) {
                        // An empty list on load-more returns early and appends nothing. Only an
                        // empty refresh shows the no-data view and returns false.
                        if (Utils.isNull(data.list)) {
                            if (isRefresh) {
                                Handler(Looper.getMainLooper()).post {
                                    statusViewManager.showNoDataWithoutButtonView(context, "暂无回答，快来给Ta第一个答案吧~")
                                }
                                return false
                            }
                            return true
                        }
                        for (bean in data.list) {
                            if (Utils.isNull(bean.answer)) {
                                continue
                            }
                            //去掉回答中的空格和换行
                            val stringBuffer = StringBuffer(bean.answer)
                            // Walks backward so that deleting index i does not shift indices not
                            // yet visited. For example, "a b\n" checks 3 ('\n', deleted), 2 'b', 1
                            // ' ' (deleted), 0 'a', leaving "ab".
                            for (i in stringBuffer.length-1 downTo 0) {
                                if (' ' == stringBuffer[i] || '\n' == stringBuffer[i]) {
                                    stringBuffer.deleteCharAt(i)
                                }
                            }
                            // The cleaned text is written back onto the response bean itself.
                            bean.answer = stringBuffer.toString()
                        }
                    }
                }
                return true
            }

            override fun onNextOnUiThread(t: HttpResponse<AnswerListData>?) {
                // Once the fragment has no view, every step below would fail on requireView, so
                // the update is skipped.
                if (view == null) return
                val list = t?.data?.list
                if (list != null) {
                    val listAdapter = requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as AnswerListAdapter
                    if (isRefresh) {
                        listAdapter.dataList.clear()
                    }
                    listAdapter.dataList.addAll(list)
                }
                // A null response or null list counts as 0, so load-more then reports an empty
                // inserted range.
                responseListSize=t?.data?.list?.size ?: 0
                statusViewManager.hideView()
                (activity as QuestionDetailActivity).findViewById<TextView>(R.id.tvAnswerCount).setText("全部" + (t?.data?.length ?: 0) + "个回答")
                if (isRefresh) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    val adapter = requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter
                    adapter.notifyDataSetChanged()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    val adapter = requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter
                    // The inserted range starts where the old rows ended. For example, with 10 old
                    // rows and 10 new ones, itemCount is 20, so the range starts at 20-10=10 with
                    // count 10.
                    adapter.notifyItemRangeInserted(requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter.itemCount-responseListSize,responseListSize)
                }

            }


            override fun onError(t: Throwable?) {
                LogUtils.e("QuestionDetailActivity:getAnswerListListener", t)
                // A failed refresh leaves page at 0, so only load-more needs the rollback.
                if (!isRefresh) {
                    page--
                }
            }

        }
    }

    private fun initView() {
        statusViewManager = StatusViewManager(context, requireView().findViewById<RelativeLayout>(R.id.rlContent))
        ViewUtils.setSMRLDefaultSetting(requireView().findViewById(R.id.smartRefreshLayout))

        // Asks the layout's parents not to intercept its touch events. Nested scrolling is also
        // switched off on the next line.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).requestDisallowInterceptTouchEvent(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableNestedScroll(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { it ->
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(2000)
            isRefresh = true
            // isRefresh and page are set before the request because the listener reads them to
            // decide whether to clear the old rows.
            page = 0

            getAnswerList()

        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { it ->
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            isRefresh = false
            page++
            getAnswerList()
        }


        requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // The adapter gets question_id here, which works only because analysArguments runs before
        // initView in onViewCreated.
        requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter = AnswerListAdapter(context)
        (requireView().findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as AnswerListAdapter).question_id = question_id

    }

    private fun getAnswerList() {
        HttpMethodsBlockCC.getInstance().getAnswerList(BlockccOptimizeSubscriber(getAnswerListListener), question_id, page.toString(), size, sortType)

    }
}
