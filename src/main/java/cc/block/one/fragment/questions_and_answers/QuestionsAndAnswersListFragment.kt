/*
 * Shows a paged list of questions and answers, with an optional banner, inside a
 * SmartRefreshLayout that wraps a RecyclerView, and loads the data through HttpMethodsBlockCC.
 * Arguments are read first, then the view and both response listeners are built, and only after
 * that does the first load start on a pool thread. A pull-to-refresh resets page to 0 and replaces
 * the adapter's list, while a load-more increments page and appends to it. The shared isRefresh
 * flag decides both clear-versus-append and which finish call runs. A click made while logged out
 * stores its intent, and onResume launches it once login is detected.
 */
package cc.block.one.fragment.questions_and_answers

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.R
import cc.block.one.activity.questions_and_answers.ToAnswerActivity
import cc.block.one.adapter.questions_and_answers.QuestionsAndAnswersAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.QuestionBannerData
import cc.block.one.data.QuestionsAndAnswersData
import cc.block.one.data.UserLoginData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.view.VerticalNestedRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Collections

class QuestionsAndAnswersListFragment : Fragment(), ViewRefreshInterface {
    //size：每页显示数量
    //page:第几页
    private lateinit var getQuestionsAndAnswersListListener: BlockccOptimizeSubscriberListener<*>
    /**
     * Handles the banner response, and is only used when the showBanner argument is true.
     */
    lateinit var getQuestionBannerListListener: BlockccOptimizeSubscriberListener<*>
    /**
     * Set to toAnswerCode when a click is blocked by the login check; onResume compares against it
     * and resets it to 0 so the pending jump is replayed at most once.
     */
    var loginCheckCode = 0
    /**
     * Zero-based page index sent with each list request; it is reset on refresh, incremented on
     * load-more and decremented again if that load-more fails.
     */
    var page = 0
    /**
     * Item count of the last list response, used to compute the range passed to
     * notifyItemRangeInserted.
     */
    var responseListSize = 0
    var showBanner = false

    /**
     * Page size, kept as a string because the request method takes it that way.
     */
    val size = "10"

    var sortType = "timestamp,DESC"
    var answer = ""

    /**
     * True for a first load or pull-to-refresh and false for load-more; the response handler reads
     * it to clear or append and to pick finishRefresh or finishLoadMore.
     */
    var isRefresh = true
    var toAnswerCode = 1
    /**
     * Kept as a field so the target built in onClick can be launched later from onResume after the
     * user logs in.
     */
    var jumpIntent = Intent()
    var showAnswer = true
    override fun refresh() {
        // autoRefresh runs the refresh listener set in initView, so this reloads from page 0; it
        // needs the view to exist.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_common_kt, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, because showAnswer is copied into the adapter there and
        // showBanner decides whether the banner is requested.
        anslysArguments()

        initView()
        initOnNext()
        // The lateinit listeners are assigned by initOnNext just above, so the requests here can
        // safely reference them.
        ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
            getQuestionsAndAnswersList()
            if (showBanner) {
                getQuestionBannerList()
            }
        }


    }

    /**
     * Needs non-null arguments; each key that is missing falls back to the default shown.
     */
    private fun anslysArguments() {
        sortType = arguments!!.getString("sortType", "timestamp,DESC")
        answer = arguments!!.getString("answer", "")
        showAnswer = arguments!!.getBoolean("showAnswer", true)
        showBanner = arguments!!.getBoolean("showBanner", false)
    }

    override fun onResume() {
        super.onResume()
        //检测是否登陆
        if (loginCheckCode == toAnswerCode) {
            // Cleared before the check, so if the user is still not logged in, nothing is retried
            // until the next click.
            loginCheckCode = 0
            val isLogin = UserLoginData.getInstance().isLogin
            if (isLogin) {
                startActivityForResult(jumpIntent, 1)
            }
        }
        // The banner may scroll only while the fragment is resumed, and onPause turns this off
        // again; the cast relies on the adapter set in initView.
        val holder = (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).bannerViewHolder
        holder?.canScroll = true
    }

    override fun onPause() {
        super.onPause()
        val holder = (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).bannerViewHolder
        holder?.canScroll = false


    }

    override fun onDestroy() {
        super.onDestroy()

    }


    private fun initOnNext() {
        getQuestionsAndAnswersListListener = object : BlockccOptimizeSubscriberListener<HttpResponse<QuestionsAndAnswersData>> {
            override fun onNextOnUiThread(t: HttpResponse<QuestionsAndAnswersData>?) {
                // The response can arrive after the view is gone, and every step below
                // dereferences view.
                if (view == null) return
                t?.data?.list?.let { list ->
                    if (isRefresh) {
                        (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).dataList.clear()
                    }
                    (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).dataList.addAll(list)
                }
                // Taken from the same response that was appended above, so the inserted range
                // matches what was added.
                responseListSize = t?.data?.list?.size ?: 0

                // Example of load-more: with 10 items already present and 10 received, itemCount -
                // 10 gives the position of the first appended row and the count is 10.
                if (isRefresh) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.notifyItemRangeInserted(view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.itemCount - responseListSize, responseListSize)
                }
            }

            override fun onNext(t: HttpResponse<QuestionsAndAnswersData>?): Boolean {
                val list = t?.data?.list
                if (list != null) {
                    // An empty list, as Utils.isNull judges it, returns false; a null list skips
                    // the loop and still returns true.
                    if (Utils.isNull(list)) {
                        return false
                    }
                    for (questionsAndAnswersDataList: QuestionsAndAnswersData.ListBean in list) {
                        if(Utils.isNull(questionsAndAnswersDataList.answer)){
                            continue
                        }
                        val answer = questionsAndAnswersDataList.answer!!.answer
                        val buffer = StringBuffer(answer)
                        //去除回答中的空格和换行
                        for (i in (questionsAndAnswersDataList.answer!!.answer.length - 1) downTo 0) {
                            if (buffer[i] == ' ' || buffer[i] == '\n') {
                                buffer.deleteCharAt(i)
                            }
                        }
                        questionsAndAnswersDataList.answer!!.answer = buffer.toString()
                    }
                }
                return true
            }

            override fun onError(t: Throwable?) {
                LogUtils.e("QuestionsAndAnswersListFragment: getQuestionsAndAnswersListListener", t)
                // Undoes the increment from the load-more listener, so the next load-more asks for
                // the same page again.
                if (!isRefresh && page > 0) {
                    page--
                }
            }

        }
        getQuestionBannerListListener = object : BlockccOptimizeSubscriberListener<HttpResponse<QuestionBannerData>> {
            override fun onNextOnUiThread(t: HttpResponse<QuestionBannerData>?) {
                if (view == null) return
                val dataList = t?.data?.list
                if (dataList != null) {
                    (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).showBanner = showBanner
                    (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).bannerViewHolder = null
                    (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).bannerDataList.clear()
                    (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).bannerDataList.addAll(dataList)
                    view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                }
            }

            override fun onNext(t: HttpResponse<QuestionBannerData>?): Boolean {
                if (!Utils.isNull(t?.data?.list)) {
                    // Sorts by sortIndex in descending order and moves null entries to the end, so
                    // indices 1, 3, 2 become 3, 2, 1.
                    Collections.sort(t?.data?.list) { o1, o2 ->
                        when {
                            null == o1 -> 1
                            null == o2 -> -1
                            else -> o2.sortIndex.compareTo(o1.sortIndex)
                        }
                    }
                }
                // The result is false when the list is null or empty as Utils.isNull judges it.
                return !Utils.isNull(t?.data?.list)
            }

            override fun onError(t: Throwable?) {
            }
        }

    }

    private fun initView() {

        ViewUtils.setSMRLDefaultSetting(view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        // The header is told to finish after 2000 ms regardless of the request, and a successful
        // response also calls finishRefresh.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            isRefresh = true
            page = 0
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(2000)

            getQuestionsAndAnswersList()
            if (showBanner) {
                getQuestionBannerList()
            }
        }
        // Load-more fetches only the list, never the banner, and closes the footer at once without
        // waiting for the response.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            isRefresh = false
            page++
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            getQuestionsAndAnswersList()
        }
        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter = QuestionsAndAnswersAdapter(context)
        (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).showAnswer = showAnswer
        (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).onItemClickListener = object : OnRecycleItemClickListener{
            override fun onClick(position: Int) {
                jumpIntent = Intent(context, ToAnswerActivity::class.java)
                // With the banner at row 0, row 1 maps to dataList[0], as the adapter binds it.
                val adapter = view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter
                // Example: with a banner shown, position 3 maps to dataList[2].
                val index = position - (if (adapter.showBanner) 1 else 0)
                jumpIntent.putExtra("questionId", adapter.dataList[index]._id)
                jumpIntent.putExtra("question", adapter.dataList[index].question)
                // When the check fails, the intent is already stored, and marking loginCheckCode
                // lets onResume start it after a successful login.
                if (!UserLoginData.loginCheck(context)) {
                    loginCheckCode = toAnswerCode
                    return
                }
                startActivityForResult(jumpIntent, 1)
            }

        }
    }

    //获取问答列表
    private fun getQuestionsAndAnswersList() {
        // Sends the answer filter, the sort order, the current page and size as strings, with the
        // list listener wrapped as the subscriber.
        BlockccOptimizeSubscriber.Companion.of<HttpResponse<QuestionsAndAnswersData>>(getQuestionsAndAnswersListListener).let {
            HttpMethodsBlockCC.getInstance().getQuestionsAndAnswersList(it, answer, sortType, page.toString(), size)
        }
    }

    //获取问答横幅列表
    private fun getQuestionBannerList() {
        // Banner request, whose result is sorted in onNext and shown in onNextOnUiThread.
        BlockccOptimizeSubscriber.Companion.of<HttpResponse<QuestionBannerData>>(getQuestionBannerListListener).let {
            HttpMethodsBlockCC.getInstance().getQuestionBannerList(it)
        }
    }

}
