/*
 * Shows a paged list of questions with their answers, fetched from the server, with
 * pull-to-refresh and load-more. Arguments are read in onCreateView, the list and refresh handlers
 * are set up in onViewCreated, and the first page is requested on a pooled thread. Every response
 * goes through one shared listener: its onNext strips spaces and newlines from each answer, and
 * its onNextOnUiThread either replaces or appends adapter data depending on isRefresh. Tapping an
 * item opens ToAnswerActivity; if a login is needed first, the jump is held until onResume.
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
import cc.block.one.view.SmartRefreshLayout2
import cc.block.one.view.VerticalNestedRecyclerView
import cc.block.one.view.VerticalNestedScrollView2
import com.scwang.smartrefresh.layout.api.RefreshLayout

class QuestionsAndAnswersListWithBannerFragment : Fragment(),ViewRefreshInterface {
    /**
     * Set in initOnNext, which onViewCreated runs before the first request, because every request
     * wraps this listener.
     */
    private  lateinit var getQuestionsAndAnswersListListener: BlockccOptimizeSubscriberListener<*>
    /**
     * Set to toAnswerCode when a tap needed a login; onResume checks it and resets it to 0, so a
     * held jump starts at most once.
     */
    var loginCheckCode = 0
    /**
     * Zero-based page index sent as a string: reset to 0 on refresh, incremented on load-more, and
     * stepped back when a load-more fails.
     */
    var page = 0
    /**
     * Item count of the last response, used to find where appended rows start: with 25 items after
     * appending 5, rows 20 to 24 are announced.
     */
    var responseListSize = 0
    var showBanner = false
    val size = "10"
    var sortType = "timestamp,DESC"
    /**
     * Read from the arguments and passed unchanged to the list request.
     */
    var answer: String = ""

    // 区分下拉刷新与加载更多
    var isRefresh = true

    var toAnswerCode = 1

    /**
     * Kept as a field so onResume can start the same intent after a login.
     */
    var jumpIntent= Intent()

    var showAnswer = true

    override fun refresh() {
        // Starts the refresh animation, which runs the onRefresh listener below; this needs the
        // view to exist.
        view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses arguments with !!, so the fragment must be created with an arguments bundle.
        anslysArguments()
        val view =
            inflater?.inflate(R.layout.app_fragment_questionandanswerlist_withbanner, container, false)
        return view
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initOnNext()
        // The first request runs while isRefresh is still true, so its response replaces the list.
        ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute{
            getQuestionsAndAnswersList()
        }
    }

    private fun anslysArguments() {
        sortType = arguments!!.getString("sortType", "timestamp,DESC")
        answer = arguments!!.getString("answer","")
        showAnswer = arguments!!.getBoolean("showAnswer",true)
        showBanner = arguments!!.getBoolean("showBanner",false)
    }

    override fun onResume() {
        super.onResume()

        // This is reached when returning from the login screen that a tap opened.
        if (loginCheckCode == toAnswerCode) {
            loginCheckCode = 0
            if (UserLoginData.getInstance().isLogin){
                startActivityForResult(jumpIntent, 1)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initOnNext() {
        getQuestionsAndAnswersListListener =
            object : BlockccOptimizeSubscriberListener<HttpResponse<QuestionsAndAnswersData>> {
                override fun onNextOnUiThread(t: HttpResponse<QuestionsAndAnswersData>?) {
                    // The view is gone once the fragment is torn down, so a late response is
                    // dropped.
                    if (view == null) {
                        return
                    }
                    // When the list is null, the data is left unchanged, but the refresh or
                    // load-more indicator below is still finished.
                    t?.data?.list?.let { tempList ->
                        if (isRefresh){
                            (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).dataList.clear()
                        }
                        (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).dataList.addAll(tempList)
                    }

                    // This must be set before the notify calls below, which use it.
                    responseListSize = t?.data?.list?.size ?: 0//用于计算数据的增量范围
                    if (isRefresh) {
                        view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout).finishRefresh()
                        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                    } else {
                        view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout).finishLoadMore()
                        // The start index is the new total minus the appended count.
                        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.notifyItemRangeInserted(
                            view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter!!.itemCount - responseListSize,
                            responseListSize
                        )
                    }
                }

                override fun onNext(t: HttpResponse<QuestionsAndAnswersData>?): Boolean {
                    if (view == null) {
                        return true
                    }
                    // A null response, data or list ends processing here with true; an empty list
                    // ends it with false.
                    if (t == null || t.data == null || t.data!!.list == null) {
                        return true
                    }
                    val tempList = t.data!!.list
                    if (Utils.isNull(tempList)) {
                        return false
                    }
                    for (i in tempList!!){
                        if(Utils.isNull(i.answer)){
                            continue
                        }
                        i.answer?.answer?.trim()?.toString()
                        val stringBuffer = StringBuffer(i.answer!!.answer)
                        // 去掉回答中所有的空格和换行
                        for (x in i.answer!!.answer!!.length - 1 downTo 0){
                            if (stringBuffer[x] ==' ' ||stringBuffer[x] == '\n'){
                                stringBuffer.deleteCharAt(x)
                            }
                        }
                        i.answer!!.answer = stringBuffer.toString()
                    }




                    return true
                }

                override fun onError(t: Throwable?) {
                    LogUtils.e("QuestionsAndAnswersListFragment: getQuestionsAndAnswersListListener", t)
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // on refresh the page stays 0.
                    if (!isRefresh && page > 0) {
                        page--
                    }
                }
            }
    }


    private fun initView(){
        // Links the scroll view's height handling to the nested recycler view.
        view!!.findViewById<VerticalNestedScrollView2>(R.id.scrollView).resetHeight(view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView))
        ViewUtils.setSMRLDefaultSetting(view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout))
        view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout).setOnRefreshListener { it: RefreshLayout ->
            isRefresh = true
            page = 0
            // The header is scheduled to close after 2000 ms whether or not the response has come;
            // onNextOnUiThread may also close it.
            view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout).finishRefresh(2000)
            getQuestionsAndAnswersList()
        }

        view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout)!!.setOnLoadMoreListener { it: RefreshLayout ->
            //加载回调
            isRefresh = false
            page++
            view!!.findViewById<SmartRefreshLayout2>(R.id.smartRefreshLayout).finishLoadMore()
            getQuestionsAndAnswersList()
        }
        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Other code casts this adapter to QuestionsAndAnswersAdapter, so it must stay that type.
        view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter = QuestionsAndAnswersAdapter(context)
        (view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).apply {
            this.showAnswer = this@QuestionsAndAnswersListWithBannerFragment.showAnswer
            // The banner is always off here; the fragment's showBanner argument is not passed on.
            this.showBanner =  false
            this.onItemClickListener = object : OnRecycleItemClickListener{
                override fun onClick(position: Int) {
                    // position indexes the adapter's dataList, which supplies the question id and
                    // text.
                    jumpIntent = Intent(context,ToAnswerActivity::class.java)
                    jumpIntent
                        .putExtra("questionId",(view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).dataList[position].get_id())
                        .putExtra("question",(view!!.findViewById<VerticalNestedRecyclerView>(R.id.recyclerView).adapter as QuestionsAndAnswersAdapter).dataList[position].question)
                    // When the login check fails, the jump is remembered so onResume can start it
                    // once the user is logged in.
                    if (!UserLoginData.loginCheck(context)){
                        loginCheckCode = toAnswerCode
                    }else{
                        startActivityForResult(jumpIntent,1)
                    }
                }
            }

        }
    }

    /**
     * @param
     * page            分页参数  默认0
     * size            分页大小  默认10
     * sortType        排序方式  默认 timestamp,DESC
     */
    private fun getQuestionsAndAnswersList() {
        // Each call builds a new subscriber around the one shared listener.
        val blockccOptimizeSubscriber = BlockccOptimizeSubscriber(getQuestionsAndAnswersListListener)
        // Parameters are sent in the order answer, sortType, page and size, with the numbers as
        // strings.
        HttpMethodsBlockCC.getInstance().getQuestionsAndAnswersList(
            blockccOptimizeSubscriber,
            answer,
            sortType,
            page.toString(),
            size
        )
    }
}
