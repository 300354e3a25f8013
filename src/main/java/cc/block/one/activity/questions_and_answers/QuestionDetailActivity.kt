/*
 * Shows one question with its answers. The question id comes from the launch intent, and two
 * answer-list pages (by likes and by time) are built from it. A request on a pool thread fetches
 * the question detail, and its listener fills the header, stores `data`, and wires the answer and
 * image clicks. Writing an answer needs a login: when the check fails, onResume launches the saved
 * jump once the user is logged in. Like, answer and login events from EventBus refresh every page
 * that implements ViewRefreshInterface. Registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package cc.block.one.activity.questions_and_answers

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.MessageEvent.ToAnswerMessageEvent
import cc.block.one.MessageEvent.ToLikeMessageEvent
import cc.block.one.MessageEvent.UserStatusMessageEvent
import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.common.ShareBoard
import cc.block.one.common.ShareBoardlistener
import cc.block.one.common.SnsPlatform
import cc.block.one.data.BaseData
import cc.block.one.data.QuestionDetailData
import cc.block.one.data.UserLoginData
import cc.block.one.fragment.questions_and_answers.AnswerListFragment
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.view.VerticalNestedScrollView2
import cc.block.one.view.showalltextview.ShowMoreTextView

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.weibo.SinaWeibo

import com.androidkun.xtablayout.XTabLayout
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 问题详情Activity
 */
class QuestionDetailActivity : BaseActivity(), ViewRefreshInterface {

    /**
     * Pending-action marker: 0 means nothing is pending. The answer click sets it to toAnswerCode
     * when the login check fails, and onResume compares it with toAnswerCode and then clears it.
     */
    var loginCheckCode = 0

    var toAnswerCode = 1
    /**
     * Rebuilt on each answer click and kept as a field so onResume can launch the same intent
     * after login.
     */
    var jumpIntent = Intent()

    /**
     * When true, the next ToLikeMessageEvent is swallowed and the flag is cleared, so it skips
     * exactly one refresh.
     */
    var ignoreEventBusOnceTime = false

    /**
     * The three thumbnail views added by initView in the order ivOne, ivTwo, ivThree. The detail
     * callback matches image index i to imageList[i].
     */
    var imageList = mutableListOf<ImageView>()

    /**
     * Last loaded question detail, null until a response with data arrives. The share text reads
     * its answer count and uses 0 while it is null.
     */
    var data: QuestionDetailData? = null

    override fun refresh() {

        val viewPager: ViewPager = findViewById(R.id.viewPager)
        // The cast relies on initView having set this adapter first. Fragments that don't
        // implement ViewRefreshInterface are skipped.
        for (fragment in (viewPager.adapter as BlockccFragmentStatePagerAdapter).fragments) {
            if(fragment is ViewRefreshInterface){
                fragment.refresh()
            }
        }
    }

    /**
     * Filled by analysIntent before initView, because both the fragment arguments and the detail
     * request read it.
     */
    private var question_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_questiondetails)

        ImmersionBar.setTitleBarMarginTop(this, findViewById<View>(R.id.rlTop))

        // Registered before any request or fragment can post, so the subscriber methods below
        // receive events for this activity's whole life.
        EventBus.getDefault().register(this)

        // Must precede initView, which copies question_id into each fragment's arguments.
        analysIntent()

        initView()

        //在后台线程中初始化回调并请求问题详情
        ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute {

            // Must run before getQuestionDetail, which wraps the lateinit listener. The reverse
            // order would throw UninitializedPropertyAccessException.
            initOnNext()

            getQuestionDetail()
        }

    }

    override fun onResume() {
        super.onResume()

        // Only acts after an answer click failed the login check. The marker is reset before the
        // login test, so returning here still logged out drops the pending jump instead of
        // retrying it.
        if (loginCheckCode == toAnswerCode) {
            loginCheckCode = 0
            val isLogin = UserLoginData.getInstance().isLogin()
            if (isLogin) {
                startActivityForResult(jumpIntent, 1)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun analysIntent(){
        question_id = intent.getStringExtra("question_id")
    }

    /**
     * Created by initOnNext and handed by getQuestionDetail to the subscriber for the detail
     * request.
     */
    private lateinit var getQuestionDetailListener: BlockccOptimizeSubscriberListener<*>
    /**
     * 初始化问题详情请求的回调
     */
    private fun initOnNext() {

        getQuestionDetailListener = object : BlockccOptimizeSubscriberListener<HttpResponse<QuestionDetailData>> {
            override fun onNextOnUiThread(t: HttpResponse<QuestionDetailData>?) {
                // A null response or null data returns early and leaves both the screen and `data`
                // unchanged.
                t ?: return
                val data: QuestionDetailData = t.data ?: return
                this@QuestionDetailActivity.data = data



                val tvQuestion:TextView = findViewById(R.id.tvQuestion)
                tvQuestion.text = data.question

                val description = data.description

                // A blank description hides the view. Otherwise the text collapses to 2 lines with
                // a " 展开" tail drawn in the fixed blue.
                if(Utils.isNull(description)){
                    findViewById<ShowMoreTextView>(R.id.tvDescription).visibility = View.GONE
                }else{
                    findViewById<ShowMoreTextView>(R.id.tvDescription).setMyColor(
                            AttrUtils.getValue(this@QuestionDetailActivity, R.attr.activityMainColor))
                    findViewById<ShowMoreTextView>(R.id.tvDescription).setTailColor(
                            Color.parseColor("#1B9FEB"))
                    findViewById<ShowMoreTextView>(R.id.tvDescription).setMyText(data.description, " 展开")
                    findViewById<ShowMoreTextView>(R.id.tvDescription).setMaxShowLines(2)
                    findViewById<ShowMoreTextView>(R.id.tvDescription).setSizeSpan(RelativeSizeSpan(1.0f))
                    findViewById<ShowMoreTextView>(R.id.tvDescription).setCanBeShort(false)
                }






                val tvWatchCount:TextView = findViewById(R.id.tvWatchCount)
                // For example, views = 12 shows "12次浏览".
                tvWatchCount.text = data.views.toString()+"次浏览"



                val onClickListener = object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        jumpIntent = Intent(
                                this@QuestionDetailActivity,
                                ToAnswerActivity::class.java
                        )
                        // The extras read from the response captured by this callback, so they
                        // match the loaded question.
                        jumpIntent.putExtra("questionId", question_id)
                        jumpIntent.putExtra("question", t.data.question)


                        // If loginCheck returns false, the click only records the pending jump.
                        // onResume later starts jumpIntent with the same request code 1 if the
                        // user has logged in.
                        val loginCheck = UserLoginData.loginCheck(this@QuestionDetailActivity)
                        if (!loginCheck) {
                            loginCheckCode = toAnswerCode
                            return
                        }

                        startActivityForResult(jumpIntent, 1)


                    }
                }


                val ivWriteAnswer:ImageView = findViewById(R.id.ivWriteAnswer)
                ivWriteAnswer.setOnClickListener(onClickListener)

                val tvWriteAnswer:TextView = findViewById(R.id.tvWriteAnswer)
                tvWriteAnswer.setOnClickListener(onClickListener)







                // With no images all three views are hidden with GONE. Otherwise the loop runs
                // over the three views, not over the image list.
                if (Utils.isNull(data.images)){
                    for (view in imageList) {
                        view.visibility = View.GONE
                    }
                }else{
                    // For example, 2 images: views 0 and 1 load and become visible, and view 2
                    // becomes INVISIBLE, which keeps its space. With 5 images only the first three
                    // get thumbnails, yet paths holds all 5.
                    val size = imageList.size


                    // Each click listener holds this one array. It holds every image path,
                    // shown or not, so the viewer gets all paths.
                    val paths = Array<String?>(data.images.size) { data.images[it] }
                    /**
                     *　动态加载、
                     */
                    for (i in 0 until size) {
                        val view = imageList[i]
                        if (i < data.images.size) {

                            paths[i] = data.images[i]


                            view.visibility = View.VISIBLE

                            GlideUtils().with(this@QuestionDetailActivity)
                                    .load(data.images[i])
                                    .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc))
                                    .into(view)




                            //设置点击图片事件
                            view.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    val intent = Intent(
                                            this@QuestionDetailActivity,
                                            NativeYouXunPhotoActivity::class.java
                                    )
                                    // i is both the tapped thumbnail's position and its index in
                                    // paths, so the viewer opens on the matching image.
                                    intent.putExtra("index", i)
                                    intent.putExtra("path", paths)
                                    this@QuestionDetailActivity.startActivity(intent)
                                }
                            })
                        } else {
                            view.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            override fun onError(e: Throwable?) {
               // Failures are only logged. The header keeps its layout defaults, and tvQuestion
               // stays empty, which also keeps the share buttons inactive.
               LogUtils.e("QuestionDetailActivity:getQuestionDetailListener", e)
            }
        }
    }

    /**
     * 初始化界面
     */
    private fun initView() {

        // The order defines the index mapping used when images are assigned.
        imageList.add(findViewById<ImageView>(R.id.ivOne))
        imageList.add(findViewById<ImageView>(R.id.ivTwo))
        imageList.add(findViewById<ImageView>(R.id.ivThree))


        val scrollView:VerticalNestedScrollView2 = findViewById(R.id.scrollView)
        val xTabLayout:XTabLayout = findViewById(R.id.xTabLayout)
        val viewPager:ViewPager = findViewById(R.id.viewPager)

        scrollView.resetHeight(xTabLayout, viewPager)


        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()

        // Titles line up with the fragments added below: "默认" goes with likes,DESC and "最新" goes
        // with timestamp,DESC.
        titles.add("默认")
        titles.add("最新")
        val bundle1 = Bundle()
        bundle1.putString("question_id", question_id)
        bundle1.putString("sortType", "likes,DESC")
        val fragment1 = AnswerListFragment()
        fragment1.arguments = bundle1
        fragments.add(fragment1)

        val bundle2 = Bundle()
        bundle2.putString("question_id", question_id)
        bundle2.putString("sortType", "timestamp,DESC")
        val fragment2 = AnswerListFragment()
        fragment2.arguments = bundle2
        fragments.add(fragment2)



        val pagerAdapter = BlockccFragmentStatePagerAdapter(
                supportFragmentManager, fragments, titles
        )
        viewPager.adapter = pagerAdapter
        // The tabs take their labels from the titles passed to the adapter.
        xTabLayout.setupWithViewPager(viewPager)


        val ivBack:ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })




        // One listener shared by the share icon, the invite icon and the invite text.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {



                //数据非法判定
                val tvQuestion:TextView = findViewById(R.id.tvQuestion)
                // The question text stays empty until the detail loads, so these clicks do nothing
                // before then or after a failed request.
                if(Utils.isNull(tvQuestion.text)){
                    return
                }

                showBroadView(this@QuestionDetailActivity)
            }
        }


        val ivShare:ImageView = findViewById(R.id.ivShare)
        ivShare.setOnClickListener(onClickListener)

        val ivInvite:ImageView = findViewById(R.id.ivInvite)
        ivInvite.setOnClickListener(onClickListener)

        val tvInvite:TextView = findViewById(R.id.tvInvite)
        tvInvite.setOnClickListener(onClickListener)
    }


    /**
     * 获取问题信息
     */
    private fun getQuestionDetail() {

        val subscriber = BlockccOptimizeSubscriber(getQuestionDetailListener)
        HttpMethodsBlockCC.getInstance()
                .getQuestionDetail(subscriber, question_id)
    }

    var mShareBoard: ShareBoard? = null

    fun showBroadView(activity: Activity) {
            // The board is built once on first use and reused. Platform buttons come from
            // JShareInterface.getPlatformList(), and a null list gives a board with no buttons.
            if (mShareBoard == null) {
                mShareBoard = ShareBoard(activity)

                // 添加各个享受平台按钮
                val platformList = JShareInterface.getPlatformList()
                if (platformList != null) {
                    for (platform in platformList) {
                        val sp = BaseActivity.createSnsPlatform(platform)
                        if (mShareBoard != null) {
                            mShareBoard!!.addPlatform(sp)
                        }
                    }
                }

                // The click callback is attached only at creation, so later shares reuse the same
                // listener.
                mShareBoard?.setShareboardclickCallback(shareBoardlistener)
            }

            mShareBoard?.show()

    }


    var shareBoardlistener: ShareBoardlistener = object : ShareBoardlistener {
        override fun onclick(platform: SnsPlatform, platformName: String) {
            val params = ShareParams()
            params.shareType = 3
            val tvQuestion:TextView = findViewById(R.id.tvQuestion)
            var title =  tvQuestion.text.toString()

            // An empty question falls back to "提问". A longer one is cut, so a 40-character
            // question becomes its first 30 characters plus "...", 33 in all.
            if (title.isEmpty()) {
                title = "提问"
            }
            if (title.length > 30) {
                title = title.substring(0, 30) + "..."
            }
            params.title = title
            // For example, answers = 5 gives "5回答". Before any load, data is null and the text is
            // "0回答".
            params.text = (data?.answers ?: 0).toString() + "回答"
            params.imageData = BitmapFactory.decodeResource(resources, R.drawable.app_logo_radius)
            params.url = "https://m.qa-site.example/question/$question_id"


            // For Weibo the title is cleared, the shortened question moves into the text, and the
            // logo image is dropped. The URL stays the same.
            if (SinaWeibo.Name == platformName) {
                params.title = ""
                params.text = title
                params.imageData = null
            }

            JShareInterface.share(platformName, params, mPlatActionListener)
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun someOneLike(messageEvent: ToLikeMessageEvent) {

        // One-shot skip: only the first like event after the flag is set is ignored.
        if (ignoreEventBusOnceTime) {
            ignoreEventBusOnceTime = false
            return
        }

        refresh()
    }


    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun someOneAnswer(messageEvent: ToAnswerMessageEvent) {
        // A new answer refreshes both answer pages.
        refresh()
    }



    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun userLogin(event: UserStatusMessageEvent) {
        // A change in login status refreshes every page, so the lists are reloaded for the current
        // user.
        refresh()
    }

}
