/*
 * Shows one answer together with its question and a paged list of comments in a single
 * RecyclerView, and lets the user post comments, vote the answer up or down, and share the
 * question. onCreate registers with EventBus, builds the views and the response listeners, then
 * sends the question, answer and first comment-page requests from a pool thread. Each listener
 * adds its data to the adapter's dataList, so the question ends at index 0, the answer at index 1,
 * and comment rows follow. Full refreshes wait until both questionData and answerData are set.
 * Login-gated jumps are remembered in loginCheckCode so that onResume can finish them.
 */
package cc.block.one.activity.questions_and_answers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cc.block.one.AnswerDetailCommentData
import cc.block.one.AnswerDetailCommentDataBean
import cc.block.one.MessageEvent.ToLikeMessageEvent
import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.questions_and_answers.AnswerDetailAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.common.ShareBoard
import cc.block.one.common.ShareBoardlistener
import cc.block.one.common.SnsPlatform
import cc.block.one.data.AnswerListData
import cc.block.one.data.QuestionDetailData
import cc.block.one.data.UserLoginData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.KeyboardktUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightObserver
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightProvider

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams

import com.gyf.immersionbar.ImmersionBar

import java.util.Calendar

import kotlinx.android.synthetic.main.app_activity_answerdetail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerDetailActivity : BaseActivity(),KeyboardHeightObserver {
    var questionData: QuestionDetailData? = null
    var answerData: AnswerListData.ListBean? = null
    var commentList = mutableListOf<AnswerDetailCommentDataBean>()
    private var question_id = ""
    private var answer_id = ""
    /**
     * Zero-based comment page sent with every comment request; load-more increments it and a
     * successful post resets it to 0.
     */
    var page = 0
    var size = "10"
    /**
     * True while page 0 is being loaded; the end-of-list row is only appended when this is false,
     * that is, on load-more pages.
     */
    var isRefresh = true
    /**
     * Set after a successful post so the next comment response scrolls to position 2, the first
     * row after the question and the answer.
     */
    var isSendComment = false
     var toComment = false
     var hasComment = false
     /**
      * Set in onCreate when the caller asked to jump to comments but the list had two or fewer
      * rows; the next comment response consumes it and scrolls.
      */
     var showComment = false
    /**
     * Guards against double submission: set true before the post request and cleared on error, on
     * a null result, or after success.
     */
    var isPostingComment = false
    internal lateinit var keyboardHeightProvider: KeyboardHeightProvider
    private lateinit var getQuestionDetailListener:BlockccOptimizeSubscriberListener<*>
    private lateinit var getAnswerDetailListener:BlockccOptimizeSubscriberListener<*>
    private lateinit var getAnswerDetailCommentListener:BlockccOptimizeSubscriberListener<*>
    private lateinit var postCommentListener:BlockccOptimizeSubscriberListener<*>
    private lateinit var postLikeSubscriberListener:BlockccOptimizeSubscriberListener<HttpResponse<Any?>>
    var mShareBoard: ShareBoard? = null
    /**
     * Time of the last accepted vote tap, shared by both the agree and against handlers for a 400
     * ms debounce.
     */
    var time = 0L
    /**
     * When true, the next like event is swallowed and the flag is cleared.
     */
    var ignoreEventBusOnceTime = false
    var toAnswerCode = 1
    /**
     * Equals toAnswerCode while a jump to ToAnswerActivity is waiting for the user to log in.
     */
    var loginCheckCode = 0
    var jumpIntent = Intent()

    override fun onResume() {
        super.onResume()
        // The observer is attached only while resumed; onPause detaches it, and onDestroy closes
        // the provider.
        keyboardHeightProvider.setKeyboardHeightObserver(this)
        // Example: a logged-out user taps row 0, so loginCheckCode becomes 1. On return from
        // login, onResume sees 1 == 1, resets the code and opens jumpIntent only if the user is
        // now logged in. A cancelled login drops the pending jump.
        if (loginCheckCode == toAnswerCode) {
            loginCheckCode = 0
            if (UserLoginData.getInstance().isLogin)
                startActivityForResult(jumpIntent,1)
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so that like events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        keyboardHeightProvider.close()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_answerdetail)
        EventBus.getDefault().register(this)
        ImmersionBar.setTitleBarMarginTop(this,findViewById(R.id.rlTop))
        // Order matters: initView copies question_id into the adapter, so the intent must be read
        // first, and the lateinit listeners must exist before the requests below use them.
        analysIntent()
        initView()
        initOnNext()
        // The three requests start one after another on a pool thread, but their responses can
        // arrive in any order, which is why each listener checks what is already present.
        ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
            getQuestionDetail()
            getAnswerDetail()
            getAnswerComment()
        }
        keyboardHeightProvider= KeyboardHeightProvider(this)
        // post defers this until the view is laid out, so the keyboard provider starts and the
        // adapter item count is read after layout.
        viewBottomInputBackground.post {
            keyboardHeightProvider.start()
            // These locals shadow the fields of the same names. With both flags true, more than
            // two rows means comments are present, so it scrolls to position 2; otherwise it
            // defers through showComment. With toComment alone, it opens the input panel as a tap
            // would.
            val toComment = intent.getBooleanExtra("toComment",false)
            val hasComment = intent.getBooleanExtra("hasComment",false)
            if (toComment){
                if (hasComment){
                    var itemCount = recyclerView.adapter.itemCount
                    if (itemCount>2)
                        recyclerView.scrollToPosition(2)
                    else
                        showComment = true
                }
                else
                    viewBottomInputBackground.performClick()
            }
        }
    }
    private fun analysIntent(){
        // Both ids are read once and reused by every later request and by the answer jump.
        question_id = intent.getStringExtra("question_id")
        answer_id = intent.getStringExtra("answer_id")
    }

    private fun initOnNext() {
        // The question is always inserted at index 0. Example: if the answer arrives first it sits
        // at index 0, and the question then pushes it to index 1. Only when both are present is a
        // full refresh issued.
        getQuestionDetailListener = object : BlockccOptimizeSubscriberListener<HttpResponse<QuestionDetailData>> {
            override fun onError(e: Throwable?) {
                LogUtils.e("QuestionDetailActivity:getQuestionDetailListener", e)
            }

            override fun onNextOnUiThread(t: HttpResponse<QuestionDetailData>?) {
                t?.data?.apply {
                    questionData = this
                    (recyclerView.adapter as AnswerDetailAdapter).dataList.add(0,this)
                    if (Utils.isNull(questionData)||Utils.isNull(answerData))
                        return
                    recyclerView.adapter.notifyDataSetChanged()
                }
            }
        }
        // On a reload the previous answer object is removed before the new one is added. It goes
        // to index 1 when the question is already in the list, otherwise to index 0.
        getAnswerDetailListener = object : BlockccOptimizeSubscriberListener<HttpResponse<AnswerListData.ListBean>> {
            override fun onError(e: Throwable?) {
                LogUtils.e("AnswerDetailActivity:getAnswerDetailListener", e)
            }

            override fun onNextOnUiThread(t: HttpResponse<AnswerListData.ListBean>?) {
                t?.data?.apply {
                    val oldAnswer = answerData
                    answerData = this
                    oldAnswer?.let { (recyclerView.adapter as AnswerDetailAdapter).dataList.remove(it) }
                    recyclerView.adapter.notifyDataSetChanged()
                    if (Utils.isNull(questionData))
                        (recyclerView.adapter as AnswerDetailAdapter).dataList.add(0,this)
                    else
                        (recyclerView.adapter as AnswerDetailAdapter).dataList.add(1,this)
                    if (!Utils.isNull(questionData)&&!Utils.isNull(answerData))
                        recyclerView.adapter.notifyDataSetChanged()

                    // The handler runs inside apply on this answer, so likes, dislikes and
                    // likeStatus belong to this answer object. Agree moves 1 to 0 (likes - 1), 0
                    // to 1 (likes + 1) and -1 to 1 (likes + 1, dislikes - 1). Example: 10 likes, 3
                    // dislikes, status -1 becomes 11, 2, status 1. Counts change locally before
                    // the request is sent.
                    var tvAgreeOnClick = View.OnClickListener {
                        // A tap within 400 ms of the last accepted tap on either vote control is
                        // ignored.
                        if (Calendar.getInstance().timeInMillis - time < 400)
                            return@OnClickListener
                        time = Calendar.getInstance().timeInMillis
                        if (UserLoginData.getInstance().isLogin) {
                            when (likeStatus) {
                                1 -> {
                                    likes = likes.minus(1)
                                    likeStatus = 0
                                }
                                0 -> {
                                    likes = likes.plus(1)
                                    likeStatus = 1
                                }
                                -1 -> {
                                    likes = likes.plus(1)
                                    dislikes = dislikes.minus(1)
                                    likeStatus = 1
                                }
                            }
                            showLikeText()
                            showLikeStatus()
                            postAnswerLikeStatus()
                        } else
                            UserLoginData.loginCheck(this@AnswerDetailActivity)
                    }
                    // Against moves 1 to -1 (likes - 1, dislikes + 1), 0 to -1 (dislikes + 1) and
                    // -1 to 0 (dislikes - 1). Any other status changes no count but is still
                    // redrawn and posted.
                    var tvAgainstOnClick = View.OnClickListener {
                        if (Calendar.getInstance().timeInMillis - time < 400)
                            return@OnClickListener
                        time = Calendar.getInstance().timeInMillis
                        if (UserLoginData.getInstance().isLogin) {
                            when (likeStatus) {
                                1 -> {
                                    likes = likes.minus(1)
                                    dislikes = dislikes.plus(1)
                                    likeStatus = -1
                                }
                                0 -> {
                                    dislikes = dislikes.plus(1)
                                    likeStatus = -1
                                }
                                -1 -> {
                                    dislikes = dislikes.minus(1)
                                    likeStatus = 0
                                }
                            }
                            showLikeText()
                            showLikeStatus()
                            postAnswerLikeStatus()
                        } else
                            UserLoginData.loginCheck(this@AnswerDetailActivity)
                    }
                    // Text and icon share one handler. These calls run again on every answer
                    // reload, so the handlers always point at the newest answer object.
                    findViewById<TextView>(R.id.tvAgree).setOnClickListener(tvAgreeOnClick)
                    findViewById<ImageView>(R.id.ivAgree).setOnClickListener(tvAgreeOnClick)
                    findViewById<TextView>(R.id.tvAgainst).setOnClickListener(tvAgainstOnClick)
                    findViewById<ImageView>(R.id.ivAgainst).setOnClickListener(tvAgainstOnClick)
                    showLikeText()
                    showLikeStatus()
                }
            }
        }
        getAnswerDetailCommentListener = object : BlockccOptimizeSubscriberListener<HttpResponse<AnswerDetailCommentData>> {
            override fun onError(e: Throwable?) {
                LogUtils.e("AnswerDetailActivity:getAnswerDetailCommentListener", e)
            }

            // Each item's raw createTime text is parsed as a long and replaced in place with its
            // formatted form before the default handling continues; text that does not parse
            // passes null to the formatter.
            override fun onNext(t: HttpResponse<AnswerDetailCommentData>?): Boolean {
                t?.data?.list?.forEach { item->
                        item.createTime = TimeUtils.commentTimeFormat(item.createTime.toLongOrNull())
                    }
                return super.onNext(t)
            }

            // addItemCount tracks how many rows this response appends at the end. Example: page 0
            // with 10 comments adds a header plus 10 rows, 11 in total. A last load-more page with
            // 4 comments adds 4 plus an end row, 5 in total.
            override fun onNextOnUiThread(t: HttpResponse<AnswerDetailCommentData>?) {
                t?.data?.list?.apply {
                    var addItemCount = 0
                    // An empty first page gets a single placeholder row and turns off load-more.
                    if (t.data.page==0&&this.size==0){
                        (recyclerView.adapter as AnswerDetailAdapter).dataList.add("还没有人评论")
                        smartRefreshLayout.setEnableLoadMore(false)
                        addItemCount++
                    }else{
                        if (t.data.page==0) {
                            (recyclerView.adapter as AnswerDetailAdapter).dataList.add("全部评论")
                            addItemCount++
                        }
                        (recyclerView.adapter as AnswerDetailAdapter).dataList.addAll(this)
                        addItemCount+=this.size
                        // The end row needs a load-more response whose page is at least pageCount
                        // - 1. A first page that is also the last keeps load-more enabled.
                        if (!isRefresh&&t.data.page>=t.data.pageCount-1){
                            (recyclerView.adapter as AnswerDetailAdapter).dataList.add("没有更多内容了")
                            smartRefreshLayout.setEnableLoadMore(false)
                            addItemCount++
                        }
                    }
                    // The ranged insert is skipped until both question and answer are present; the
                    // later full refresh in their listeners then shows these rows.
                    if (!Utils.isNull(questionData)&&!Utils.isNull(answerData))
                        recyclerView.adapter.notifyItemRangeInserted(recyclerView.adapter.itemCount-addItemCount,addItemCount)
                    if (isSendComment){
                        isSendComment = false
                        recyclerView.scrollToPosition(2)
                    }
                    // Position 2 is the first row after the question and the answer.
                    if (showComment){
                        showComment = false
                        recyclerView.scrollToPosition(2)
                    }
                }
            }
        }
        postCommentListener = object : BlockccOptimizeSubscriberListener<HttpResponse<Boolean>> {
            override fun onError(e: Throwable?) {
                isPostingComment = false
                LogUtils.e("AnswerDetailActivity:postCommentListener", e)
            }

            // A null result clears the posting flag here, so the send button works again without
            // waiting for the UI callback.
            override fun onNext(t: HttpResponse<Boolean>?): Boolean {
                // The method returns true only when data is non-null.
                if (t?.data == null)
                    isPostingComment = false
                return t?.data != null
            }
            override fun onNextOnUiThread(t: HttpResponse<Boolean>?) {
                // On success, the list is rebuilt with only the question and the answer, and the
                // comments are fetched again from page 0. The first page then gets its header
                // again, and isSendComment scrolls to the new comments.
                (recyclerView.adapter as AnswerDetailAdapter).dataList.clear()
                questionData?.apply {
                    (recyclerView.adapter as AnswerDetailAdapter).dataList.add(this)
                }
                answerData?.apply {
                    (recyclerView.adapter as AnswerDetailAdapter).dataList.add(this)
                }
                page = 0
                isRefresh = true
                isSendComment = true
                smartRefreshLayout.setEnableLoadMore(true)
                getAnswerComment()
                // Full refresh after the list rebuild. The comment rows from page 0 arrive later
                // through the comment listener.
                findViewById<RecyclerView>(R.id.recyclerView).adapter.notifyDataSetChanged()
                KeyboardktUtils.hideKeyboard(findViewById(R.id.etInput))
                etInput.text.clear()
                isPostingComment = false
                Toast.makeText(this@AnswerDetailActivity,"发送成功",Toast.LENGTH_SHORT).show()
            }
        }
        postLikeSubscriberListener = object : BlockccOptimizeSubscriberListener<HttpResponse<Any?>> {
            override fun onError(e: Throwable?) {
                LogUtils.e("MineAnsweriewHolder:postLikeSubscriberListener", e)
            }

            override fun onNext(t: HttpResponse<Any?>?): Boolean {
                when (t?.code?.toInt()) {
                    0 -> {
                    }
                    1 -> {
                    }
                    2 -> {
                    }
                }
                return false
            }

            override fun onNextOnUiThread(t: HttpResponse<Any?>?) {
            }
        }
    }

    private fun initView() {
        // Pull-to-refresh is off; only load-more fetches further comment pages.
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        smartRefreshLayout.setEnableNestedScroll(false)
        smartRefreshLayout.setEnableRefresh(false)
        // The spinner stops at once, and the new rows arrive later through the comment listener
        // using the advanced page.
        smartRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
            page += 1
            smartRefreshLayout.finishLoadMore()
            getAnswerComment()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = AnswerDetailAdapter(this)
        (recyclerView.adapter as AnswerDetailAdapter).question_id = question_id
        ivBack.setOnClickListener {
            finish()
        }
        ivShare.setOnClickListener {
            showBroadView(this@AnswerDetailActivity)
        }
        // Runs after layout so the adapter receives the measured RecyclerView height.
        recyclerView.post {
            (recyclerView.adapter as AnswerDetailAdapter).height = recyclerView.height
        }
        (recyclerView.adapter as AnswerDetailAdapter).onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                // Only a click reported for position 0 is acted on; it opens ToAnswerActivity with
                // request code 1 for this question.
                if (position==0) {
                    jumpIntent = Intent(this@AnswerDetailActivity, ToAnswerActivity::class.java)
                    jumpIntent.putExtra("questionId", question_id)
                    jumpIntent.putExtra("question", questionData?.question)
                    // If the login check fails, the jump is stored and onResume finishes it after
                    // a successful login.
                    if (!UserLoginData.loginCheck(this@AnswerDetailActivity))
                        loginCheckCode = toAnswerCode
                    else
                        startActivityForResult(jumpIntent,1)
                }
            }
        }
        // Sends the text when it is non-empty and no post is pending; returning false lets the
        // default editor handling continue.
        etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == KeyEvent.KEYCODE_BACK && !isPostingComment) {
                if (!Utils.isNull(etInput.text.toString())){
                    postCommentToAnswer(etInput.text.toString())
                }
            }
            false
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send icon is grey when the text is empty or longer than 200 characters,
                // otherwise yellow. Example: 201 characters shows grey and "201/200", and sending
                // it is rejected with a toast.
                if (Utils.isNull(s.toString())||s.toString().length>200)
                    ivSend.setImageResource(R.mipmap.ic_send_gray)
                else
                    ivSend.setImageResource(R.mipmap.ic_send_yellow)
                tvInputCount.text = "${s.toString().length}/200"
            }
        })
        // Opening the input panel needs a login; the keyboard is shown in a post so the panel is
        // already visible.
        viewBottomInputBackground.setOnClickListener {
            if (!UserLoginData.loginCheck(this))
                return@setOnClickListener
            findViewById<ConstraintLayout>(R.id.clInput).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clInput).post{KeyboardktUtils.showKeyboard(findViewById(R.id.etInput))}
        }
        // Tapping the panel outside the editor clears focus, hides the keyboard and closes the
        // panel.
        findViewById<ConstraintLayout>(R.id.clInput).setOnClickListener{
            findViewById<EditText>(R.id.etInput).clearFocus()
            KeyboardktUtils.hideKeyboard(findViewById(R.id.etInput))
            findViewById<ConstraintLayout>(R.id.clInput).visibility = View.GONE
        }
        ivSend.setOnClickListener {
            // Ignores taps while a post is still pending.
            if (isPostingComment)
                return@setOnClickListener
            if (!Utils.isNull(etInput.text.toString())){
                postCommentToAnswer(etInput.text.toString())
            }
        }
    }

    private fun postCommentToAnswer(content:String) {
        // This uses the same 200-character limit as the counter; the posting flag is only set once
        // the length passes.
        if (content.length>200){
            Toast.makeText(this,"评论字数超过200字",Toast.LENGTH_SHORT).show()
            return
        }
        isPostingComment = true
        val subscriber = BlockccOptimizeSubscriber(postCommentListener)
        HttpMethodsBlockCC.getInstance().postCommentToAnswer(subscriber,answer_id,content)
    }

    private fun getQuestionDetail() {
        val subscriber = BlockccOptimizeSubscriber(getQuestionDetailListener)
        HttpMethodsBlockCC.getInstance().getQuestionDetail(subscriber, question_id)
    }

    private fun getAnswerDetail() {
        val subscriber = BlockccOptimizeSubscriber(getAnswerDetailListener)
        HttpMethodsBlockCC.getInstance().getAnswerDetail(subscriber, answer_id)
    }

    private fun getAnswerComment() {
        val subscriber = BlockccOptimizeSubscriber(getAnswerDetailCommentListener)
        // Sends the current page and size, so callers set page before calling this.
        HttpMethodsBlockCC.getInstance().getAnswerComment(subscriber, answer_id,page.toString(),size)
    }


    var shareBoardlistener: ShareBoardlistener = object: ShareBoardlistener{
        override fun onclick(snsPlatform: SnsPlatform, platform: String) {
            val shareParams = ShareParams()
            shareParams.shareType = 3
            // Title comes from the question text, with a fallback when it is empty, and is cut to
            // 30 characters plus "...". Example: a 45-character question becomes a 33-character
            // title. A missing description gives empty text.
            var title = questionData?.question?.toString() ?: ""
            if (title.isEmpty())
                title = "提问"
            if (title.length>30)
                title = title.substring(0, 30)+"..."
            shareParams.title = title
            shareParams.text = questionData?.description?.toString() ?: ""
            shareParams.imageUrl = ""
            shareParams.url = "https://m.app.example"
            JShareInterface.share(platform, shareParams,mPlatActionListener)
        }
    }

    fun showBroadView(activity: Activity){
        // The board is built once, with every platform the share SDK reports, and reused
        // afterwards. A null list leaves a board with no platforms. The activity argument only
        // matters on the first call.
        if (mShareBoard == null) {
            mShareBoard = ShareBoard(activity)
            val platformList = JShareInterface.getPlatformList()//Jiguang已配置的平台
            if (platformList != null) {
                for(jp in platformList){
                    val sp = createSnsPlatform(jp)//初始化支持的平台
                    mShareBoard?.addPlatform(sp)
                }
            }
            mShareBoard?.setShareboardclickCallback(shareBoardlistener)
        }
        mShareBoard?.show()
    }
    /**
     * Any like event reloads the answer from the server unless the one-time ignore flag is set;
     * the answer listener then replaces the old row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun someOneLike(messageEvent: ToLikeMessageEvent) {
        if(ignoreEventBusOnceTime) {
            ignoreEventBusOnceTime = false
            return
        }
        getAnswerDetail()
    }

    internal fun postAnswerLikeStatus() {
        // Does nothing until the answer has loaded, then sends its current likeStatus for
        // answer_id.
        answerData?.apply {
        val subscriber = BlockccOptimizeSubscriber(postLikeSubscriberListener)
        HttpMethodsBlockCC.getInstance().postAnswerLikeStatus(subscriber,answer_id,likeStatus)}
    }
    internal fun showLikeStatus() {
        answerData?.apply {
            // 1 highlights agree, -1 highlights against, and 0 shows both plain. Icons are
            // resolved through theme attributes, and any other status leaves them unchanged.
            when(likeStatus){
                1 ->{
                    findViewById<ImageView>(R.id.ivAgree).setImageResource(AttrUtils.getResourceId(this@AnswerDetailActivity,R.attr.ic_agree_yellow))
                    findViewById<ImageView>(R.id.ivAgainst).setImageResource(AttrUtils.getResourceId(this@AnswerDetailActivity,R.attr.ic_against_white))
                }
                0 ->{
                    findViewById<ImageView>(R.id.ivAgree).setImageResource(AttrUtils.getResourceId(this@AnswerDetailActivity,R.attr.ic_agree_white))
                    findViewById<ImageView>(R.id.ivAgainst).setImageResource(AttrUtils.getResourceId(this@AnswerDetailActivity,R.attr.ic_against_white))
                }
                -1 ->{
                    findViewById<ImageView>(R.id.ivAgree).setImageResource(AttrUtils.getResourceId(this@AnswerDetailActivity,R.attr.ic_agree_white))
                    findViewById<ImageView>(R.id.ivAgainst).setImageResource(AttrUtils.getResourceId(this@AnswerDetailActivity,R.attr.ic_against_yellow))
                }


            }
        }
    }

    internal fun showLikeText() {
        answerData?.apply {
            // Shows the answer's current counts; it does nothing until the answer has loaded.
            findViewById<TextView>(R.id.tvAgree).text = likes.toString()
            findViewById<TextView>(R.id.tvAgainst).text = dislikes.toString()
        }
    }
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // A height different from clContent's height shows the input panel and sets its height to
        // the reported value after a post. An equal height hides the panel.
        if (height!=findViewById<ConstraintLayout>(R.id.clContent).height) {
            findViewById<ConstraintLayout>(R.id.clInput).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clInput).post {
                findViewById<ConstraintLayout>(R.id.clInput).layoutParams.height=height
                findViewById<ConstraintLayout>(R.id.clInput).requestLayout()
            }
        }else
            findViewById<ConstraintLayout>(R.id.clInput).visibility = View.GONE
    }

}
