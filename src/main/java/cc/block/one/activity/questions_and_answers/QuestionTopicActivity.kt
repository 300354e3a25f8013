/*
 * Shows the questions of one topic, chosen by the "topicId" extra, in a pull-to-refresh list whose
 * adapter also holds a title, description and banner URL. Each fetch builds a new subscriber
 * around one shared listener. Its onNext sorts the questions and sets those header fields, then
 * onNextOnUiThread replaces the adapter's rows and redraws. The listener must exist before any
 * fetch, so onCreate builds the views and the listener before queuing the first request on a
 * thread pool. Tapping a row opens ToAnswerActivity for that question once the login check passes.
 */
package cc.block.one.activity.questions_and_answers

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.questions_and_answers.QuestionTopicAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.QuestionTopicData
import cc.block.one.data.QuestionsAndAnswersData.ListBean
import cc.block.one.data.UserLoginData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils

import com.gyf.immersionbar.ImmersionBar

import java.util.Collections
import java.util.Comparator

import kotlinx.android.synthetic.main.app_activity_common_kt.*

class QuestionTopicActivity : BaseActivity() {
    var topicId = ""
    // Built once in initOnNext and shared by every request; calling getQuestionTopic before that
    // throws because the field is lateinit.
    lateinit var getQuestionTopicListener: BlockccOptimizeSubscriberListener<*>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_common_kt)
        ImmersionBar.setTitleBarMarginTop(this, rlTop)
        analysIntent()
        initView()
        initOnNext()
        // Only the first load goes through the pool; pull-to-refresh calls getQuestionTopic
        // directly from the refresh callback.
        ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
            getQuestionTopic()
        }
    }

    private fun initOnNext() {
        getQuestionTopicListener = object : BlockccOptimizeSubscriberListener<HttpResponse<QuestionTopicData>?> {
            override fun onNextOnUiThread(t: HttpResponse<QuestionTopicData>?) {
                if (t?.data?.questions != null && !Utils.isNull(t.data?.questions)) {
                    (recyclerView.adapter as QuestionTopicAdapter).dataList.clear()
                    (recyclerView.adapter as QuestionTopicAdapter).dataList.addAll(t.data!!.questions!!)
                }
                // Runs even when the rows were left unchanged, so every successful response
                // triggers a redraw.
                recyclerView.adapter.notifyDataSetChanged()
            }

            // Sorts the questions and sets the header fields; the UI-thread callback then fills the
            // list and redraws. A null or empty question list keeps the rows already shown, while
            // missing title, comment or banner become "".
            override fun onNext(o: HttpResponse<QuestionTopicData>?): Boolean {
                if (o?.data?.questions != null && !Utils.isNull(o.data?.questions)) {
                    // Highest sortIndex first, null entries last
                    Collections.sort(o.data!!.questions, object : Comparator<ListBean> {
                        override fun compare(o1: ListBean?, o2: ListBean?): Int {
                            if (o1 == null) {
                                return 1
                            } else {
                                if (o2 == null) {
                                    return -1
                                } else {
                                    // The reversed arguments give descending order: comparing
                                    // sortIndex 5 against 2 evaluates 2.compareTo(5), which is
                                    // negative, so 5 sorts first.
                                    return o2.sortIndex.compareTo(o1.sortIndex)
                                }
                            }
                        }
                    })
                }
                (recyclerView.adapter as QuestionTopicAdapter).title = (
                        if (o?.data?.title != null) o.data!!.title else "")
                (recyclerView.adapter as QuestionTopicAdapter).description = (
                        if (o?.data?.comment != null) o.data!!.comment else "")
                (recyclerView.adapter as QuestionTopicAdapter).imgUrl = (
                        if (o?.data?.appBanner != null) o.data!!.appBanner else "")
                return true
            }

            override fun onError(o: Throwable?) {
                // Only logs, so rows and header fields from earlier responses stay on screen.
                LogUtils.e("QuestionTopicActivity:getQuestionTopicListener", o)
            }
        }
    }

    private fun analysIntent() {
        topicId = intent.getStringExtra("topicId")
    }

    private fun initView() {
        ivBack.setOnClickListener {
            finish()
        }
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener {
            getQuestionTopic()
            // The spinner closes as soon as the request is issued, not when the response arrives.
            smartRefreshLayout.finishRefresh()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = QuestionTopicAdapter(this@QuestionTopicActivity)
        (recyclerView.adapter as QuestionTopicAdapter).onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                val intent = Intent(this@QuestionTopicActivity, ToAnswerActivity::class.java)
                // Click positions run one ahead of dataList indexes, so position 1 reads
                // dataList[0].
                intent.putExtra("questionId", (recyclerView.adapter as QuestionTopicAdapter).dataList[position - 1]._id)
                intent.putExtra("question", (recyclerView.adapter as QuestionTopicAdapter).dataList[position - 1].question)
                // The intent is built first but only started when the login check passes;
                // otherwise the tap goes no further here.
                if (!UserLoginData.loginCheck(this@QuestionTopicActivity)) {
                    return
                }
                startActivityForResult(intent, 1)
            }
        }
    }

    fun getQuestionTopic() {
        // Each call makes a fresh subscriber, but all of them report to the same listener, so
        // overlapping fetches each overwrite the list when they finish.
        val getQuestionTopicSubscriber = BlockccOptimizeSubscriber(getQuestionTopicListener)
        HttpMethodsBlockCC.getInstance().getQuestionTopic(getQuestionTopicSubscriber, topicId)
    }

}
