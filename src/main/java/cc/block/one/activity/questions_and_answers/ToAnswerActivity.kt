/*
 * Lets a user write an answer to one question, attach photos and post them, then opens the new
 * answer's detail screen. The question id and text come from the launching intent. Pressing send
 * starts the photo uploads on a worker pool and, at the same time, posts the answer text together
 * with the planned photo object names. Every upload callback and the answer response then call
 * sendSuccessSubscriber, which moves on only once all uploads have reported and an answer id
 * exists. A keyboard height observer lifts the editor above the soft keyboard, and a photo grid
 * manages the selection.
 */
package cc.block.one.activity.questions_and_answers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import cc.block.one.MessageEvent.ToAnswerMessageEvent
import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.questions_and_answers.PhotoSelectAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.common.AliOSSConfig
import cc.block.one.customwebview.x5webview.X5WebViewProgressDialog
import cc.block.one.data.UserLoginData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.KeyboardktUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightObserver
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightProvider
import cc.block.one.view.CommonPopupWindow
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar
import kotlinx.android.synthetic.main.app_activity_questionandanswers_answer.*
import me.iwf.photopicker.PhotoPicker
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * Screen for answering a question; it observes keyboard height changes while resumed and is set up
 * for runtime permission checks.
 */
@RuntimePermissions
class ToAnswerActivity : BaseActivity(), KeyboardHeightObserver {

    /**
     * Shared completion gate called once per finished upload and once for the answer response; it
     * acts only when the last of these has arrived.
     */
    lateinit var sendSuccessSubscriber: BlockccSubscriber<Any>

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    var question_id = ""
    var question = ""
    var answerId = ""
    var isPosting = false
    /**
     * With 0, any non-empty text is long enough to send.
     */
    var canSendTextLength = 0
    var uploadPhotoSize = 0//上传的图片的数量,来作为没有图片直接发文本的数据,一旦成功立即在这个基础上加1再判断是否包含文本和图片 来作为最后的显示
    var needUploadPhotoSize = 0//需要上传的图片的数量,来和上面的联合操作
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adjust-nothing keeps the window from resizing for the keyboard, because
        // onKeyboardHeightChanged moves the editor itself.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(R.layout.app_activity_questionandanswers_answer)
        ImmersionBar.setTitleBarMarginTop(this, clTop)
        analysIntent()
        initView()
        initSubscriberListener()
        sendSuccessSubscriber = BlockccSubscriber(object : SubscriberOnNextListener<Any>() {

            override fun onNext(t: Any?) {
                // Example with two photos: the answer response arrives first (0 < 2, return), then
                // the first upload (1 < 2, return), then the second upload (2, with answerId set),
                // so navigation happens on that last call.
                if (uploadPhotoSize < needUploadPhotoSize || Utils.isNull(question_id) || Utils.isNull(answerId)){
                    return
                }
                EventBus.getDefault().post(ToAnswerMessageEvent())
                val intent = Intent(this@ToAnswerActivity, AnswerDetailActivity::class.java)
                intent.putExtra("question_id", question_id)
                intent.putExtra("answer_id", answerId)
                startActivity(intent)
                finish()
                // Detaching the listener stops later calls from opening the detail screen a second
                // time.
                sendSuccessSubscriber.setmSubscriberOnNextListener(null)
            }

            override fun onError(t: Throwable?) {

            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached only while resumed, so layout changes never run while the
        // screen is in the background.
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
        // Clearing the listener here keeps upload callbacks that finish after destruction from
        // starting a new activity.
        sendSuccessSubscriber.setmSubscriberOnNextListener(null)
        keyboardHeightProvider.close()
    }

    private fun analysIntent() {
        // The extra is read as "questionId", while the detail screen is later sent "question_id".
        question_id = intent.getStringExtra("questionId")
        question = intent.getStringExtra("question")
    }

    private lateinit var postAnswerSubscriberListener: BlockccOptimizeSubscriberListener<HttpResponse<String>>

    //发送网络请求的监听
    private fun initSubscriberListener() {
        postAnswerSubscriberListener = object : BlockccOptimizeSubscriberListener<HttpResponse<String>> {
            // Returns true only for code 0 with a non-empty id, which it stores for the gate. Any
            // other response resets isPosting so send works again and hides the dialog.
            override fun onNext(t: HttpResponse<String>?): Boolean {

                if (t?.code == 0 && !Utils.isNull(t?.data)) {
                    answerId = t?.data ?: ""
                    return true
                }
                isPosting = false
                runOnUiThread { dismissProgressDialog() }
                return false
            }

            override fun onError(t: Throwable?) {
                isPosting = false
                runOnUiThread { dismissProgressDialog() }
                LogUtils.e("ToAnswerActivity: postAnswerSubscriberListener", t)
            }

            override fun onNextOnUiThread(t: HttpResponse<String>?) {
                // The answer response counts as one arrival at the gate, just like each upload
                // callback.
                sendSuccessSubscriber.onNext("")

            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        keyboardHeightProvider = KeyboardHeightProvider(this)

        // Posting delays the start until the content view is attached to a window.
        clContent.post { keyboardHeightProvider.start() }
        clContent.setOnClickListener {
            editText.clearFocus()
            KeyboardktUtils.hideKeyboard(editText)
        }
        tvTitle.text = "回答"
        tvQuestion.text = question
        tvCancle.setOnClickListener {
            // An empty editor closes at once; otherwise a confirm popup asks before the text is
            // thrown away.
            if (Utils.isNull(editText.text.toString())) {
                finish()
            } else {
                KeyboardktUtils.hideKeyboard(editText)
                showPopupWindow(it)
            }
        }
        ivSend.setOnClickListener {
            // isPosting blocks a second send while one is still in progress.
            if (editText.text.toString().length > canSendTextLength && !isPosting) {
                uploadPhotoSize = 0
                needUploadPhotoSize = (rvPhotos.adapter as PhotoSelectAdapter).dataList.size//需要上传的图片的数量,来和上面的联合操作
                val callback = object : SubscriberOnNextListener<Any>() {
                    override fun onNext(t: Any?) {
                        // A failed upload counts the same as a successful one, so a failure cannot
                        // hold the gate shut.
                        uploadPhotoSize++
                        Handler(Looper.getMainLooper()).post {
                            sendSuccessSubscriber.onNext("")
                        }
                    }

                    override fun onError(t: Throwable?) {
                        uploadPhotoSize++
                        Handler(Looper.getMainLooper()).post {
                            sendSuccessSubscriber.onNext("")
                        }
                    }
                }
                val namelist = ArrayList<String>()
                val timeMillis = Calendar.getInstance().timeInMillis
                (0 until (rvPhotos.adapter as PhotoSelectAdapter).dataList.size).forEach {
                    // Names use one timestamp plus the index, so in a single send, photos 0 and 1
                    // become question/<userId>_T and question/<userId>_(T+1). Names are fixed
                    // before the upload so the same list can go with the answer post.
                    namelist.add("question/${UserLoginData.getInstance().userId}_${timeMillis + it}")
                }
                // Uploads run off the UI thread, and the answer post below starts without waiting
                // for them.
                ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
                    (0 until (rvPhotos.adapter as PhotoSelectAdapter).dataList.size).forEach {
                        AliOSSConfig.getInstance().uploadFile((rvPhotos.adapter as PhotoSelectAdapter).dataList[it], namelist[it], callback)
                    }
                }
                // The flag is set before the request goes out, and the listener clears it on
                // failure.
                isPosting = true
                postAnswerToQuestion(editText.text.toString(), namelist)
                showProgressDialog()
                LogUtils.d("isPosting")
            }
        }
        editText.requestFocus()
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The icon tracks the same length rule that the send click checks.
                if (editText.text.toString().length > canSendTextLength) {
                    ivSend.setImageResource(R.mipmap.ic_send_yellow)
                } else {
                    ivSend.setImageResource(R.mipmap.ic_send_gray)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })


        rvPhotos.layoutManager = GridLayoutManager(this, 3)
        rvPhotos.adapter = PhotoSelectAdapter(this)
        (rvPhotos.adapter as PhotoSelectAdapter).onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(item: Int) {
                // the slot after the last photo is the "add" button
                if (item + 1 > (rvPhotos.adapter as PhotoSelectAdapter).dataList.size) {
                    // The slot after the last photo is the add button. With two photos, tapping
                    // index 2 gives 3 > 2 and opens the picker.
                    addAnswerPhotoWithPermissionCheck()
                } else {
                    (rvPhotos.adapter as PhotoSelectAdapter).dataList.removeAt(item)
                    rvPhotos.adapter.notifyItemRemoved(item)
                }
            }
        }
    }

    private fun showPopupWindow(view: View) {
        // The dialog panel is 90% of the window width, while the popup itself fills the screen.
        val popupWidth = (ViewUtils.getWindowWidth(this) * 0.9).toInt()
        val window = object : CommonPopupWindow(this, R.layout.app_popupwindow_centerdialog_cancleok, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, 0.5f) {
            override fun initView() {
                val clTop = contentView.findViewById<ConstraintLayout>(R.id.pclContent)
                clTop.layoutParams.width = popupWidth
                val tvTitle: TextView = contentView.findViewById(R.id.ptvTitle)
                val tvContent: TextView = contentView.findViewById(R.id.ptvContent)
                val tvCancle: TextView = contentView.findViewById(R.id.ptvCancle)
                val tvOk: TextView = contentView.findViewById(R.id.tvOk)

                tvTitle.visibility = View.GONE
                tvContent.text = "是否放弃本次编辑内容"
                tvOk.text = "继续编辑"
                tvCancle.text = "放弃"

                // "放弃" throws away the draft and closes the screen; "继续编辑" only closes the popup.
                tvCancle.setOnClickListener {
                    popupWindow.dismiss()
                    finish()
                }
                tvOk.setOnClickListener {
                    popupWindow.dismiss()
                }
            }

            override fun initEvent() {

            }
        }
        window.showBashOfAnchor(clContent, CommonPopupWindow.LayoutGravity(768), 0, 0)

    }

    fun postAnswerToQuestion(content: String, imageNameList: List<String>) {
        // Sends the question id, text and image names; the result goes to
        // postAnswerSubscriberListener.
        HttpMethodsBlockCC.getInstance().postAnswerToQuestion(BlockccOptimizeSubscriber(postAnswerSubscriberListener), question_id, content, imageNameList)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val location = IntArray(2)
        clContent.getLocationOnScreen(location)
        // The editor's bottom margin is set from the content's height, its top on screen and the
        // keyboard height. For a 1800-pixel view at top 80 with a 700-pixel keyboard, that gives
        // 1800 - 700 + 80 = 1180. Any value of 0 or below resets the margin to 0.
        val heightDiff = clContent.height - height + location[1]
        if (heightDiff > 0) {
            editTextSetMarginBottom(heightDiff)
        } else {
            editTextSetMarginBottom(0)
        }
    }

    private fun editTextSetMarginBottom(heightDiff: Int) {
        val layoutParams = editText.layoutParams as ConstraintLayout.LayoutParams
        // Skipping an unchanged margin avoids a layout pass on every repeated keyboard callback.
        if (layoutParams.bottomMargin == heightDiff) {
            return
        }
        layoutParams.setMargins(0, 0, 0, heightDiff)
        editText.requestLayout()
    }

    /**
     * The permission library runs this only after write storage access is granted. The current
     * list goes to the picker as already selected, and the count is capped at maxSelectSize.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun addAnswerPhoto() {
        PhotoPicker.builder()
                .setPhotoCount(PhotoSelectAdapter.maxSelectSize)
                .setShowCamera(false)
                .setPreviewEnabled(false)
                .setSelected((rvPhotos.adapter as PhotoSelectAdapter).dataList)
                .start(this)
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the permission library's handler, so a call waiting for the grant
        // can go ahead.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The list is replaced, not appended to, because the picker was seeded with the
            // current selection. If the result has no data, the grid is left empty.
            if (requestCode == 233 || requestCode == 666) {
                val photos = ArrayList<String>()

                data?.run {
                    photos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"))

                }

                (rvPhotos.adapter as PhotoSelectAdapter).dataList.clear()
                (rvPhotos.adapter as PhotoSelectAdapter).dataList.addAll(photos)
                rvPhotos.adapter.notifyDataSetChanged()
            }
        }
    }

    internal var progressDialog: X5WebViewProgressDialog? = null

    // 显示加载框
    fun showProgressDialog() {
        try {
            // One dialog is created on first use and reused after that; any exception from showing
            // it is only printed.
            if (progressDialog == null) {

                progressDialog = X5WebViewProgressDialog(this)
            }
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 隐藏加载框
    fun dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                // Dismissing only while showing avoids calling dismiss on a dialog that is already
                // hidden or was never shown.
                if (progressDialog?.isShowing ?: false)
                    progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
