/*
 * Lets the user write a question with a description and attach photos, then submits it and opens
 * the new question's detail screen. On send, the question post and one upload per photo start at
 * the same time. Each of them later calls sendSuccessSubscriber, which navigates only once the
 * post has returned an id and every upload has reported back. A keyboard height observer keeps
 * etDescription's bottom margin matched to the space above the soft keyboard. Photos are picked
 * through a permission-gated picker, and its result replaces the adapter's list.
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
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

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
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.KeyboardktUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightObserver
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightProvider
import cc.block.one.view.CommonPopupWindow

import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.app_activity_toaskquestion.*

import me.iwf.photopicker.PhotoPicker

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

import java.util.Calendar

/**
 * 类说明：页面名称：发表提问
 * */
@RuntimePermissions
class ToAskQuestionActivity : BaseActivity(), KeyboardHeightObserver {
    var question=""
    private lateinit var grayColorSpan: ForegroundColorSpan
    private lateinit var blackColorSpan: ForegroundColorSpan
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * The question text must be strictly longer than this value before sending is allowed. With 5,
     * at least 6 characters are needed.
     */
    var canSendTextLength = 5//defult:5
    /**
     * needUploadPhotoSize is the photo count taken at send time. uploadPhotoSize counts the upload
     * callbacks, successful or failed, received since then.
     */
    var needUploadPhotoSize = 0
    var uploadPhotoSize = 0
    internal var progressDialog: X5WebViewProgressDialog? = null
    /**
     * Filled from the post response. It stays empty until the server returns a non-empty id with
     * code 0.
     */
    var question_id = ""
    /**
     * Blocks a second send while a post is in flight. The failure paths of the post listener reset
     * it.
     */
    var isPosting=false
    private lateinit var postQuesionSubscriberListener: BlockccOptimizeSubscriberListener<HttpResponse<String>>
    lateinit var sendSuccessSubscriber: BlockccSubscriber<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setContentView(R.layout.app_activity_toaskquestion)
        ImmersionBar.setTitleBarMarginTop(this, clTop)
        initView()
        initSubscriberListener()
        sendSuccessSubscriber = BlockccSubscriber(object : SubscriberOnNextListener<Any>() {
            override fun onNext(t: Any?) {
                // Both the post result and every upload callback reach this point, so it runs once
                // per event, and only the last of them passes the check. Example with 2 photos:
                // post returns id (0>=2 fails), first upload (1>=2 fails), second upload (2>=2 and
                // id set) opens the detail screen. With no photos, the post result alone passes,
                // since 0>=0.
                if (uploadPhotoSize >= needUploadPhotoSize && !Utils.isNull(question_id)) {
                    startActivity(Intent(this@ToAskQuestionActivity, QuestionDetailActivity::class.java).apply {
                        putExtra("question_id", question_id)
                    })
                    setResult(1)
                    this@ToAskQuestionActivity.finish()
                    // The listener is cleared after navigating. onDestroy clears it too.
                    sendSuccessSubscriber.setmSubscriberOnNextListener(null)
                }
            }

            override fun onError(t: Throwable?) {

            }
        })
    }



    override fun onResume() {
        super.onResume()
        // The keyboard observer is registered only between onResume and onPause.
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
        sendSuccessSubscriber.setmSubscriberOnNextListener(null)
        keyboardHeightProvider.close()
    }

    private fun initSubscriberListener() {
        postQuesionSubscriberListener = object : BlockccOptimizeSubscriberListener<HttpResponse<String>> {
            override fun onNext(hr: HttpResponse<String>?): Boolean {
                // Returning true marks the response as a success and stores the id. Any other code
                // or an empty id resets isPosting and hides the dialog, so the user can send
                // again.
                if (hr?.code == 0 && !Utils.isNull(hr?.data)) {
                    question_id = hr!!.data
                    return true
                }
                isPosting=false
                runOnUiThread { dismissProgressDialog() }
                return false
            }

            override fun onNextOnUiThread(t: HttpResponse<String>?) {
                // Runs the same navigation check as the upload callbacks, now that question_id may
                // be set.
                sendSuccessSubscriber.onNext("")
            }

            override fun onError(t: Throwable?) {
                isPosting=false
                runOnUiThread { dismissProgressDialog() }
                LogUtils.e("ToAnswerActivity: postAnswerSubscriberListener", t)
            }
        }
    }

    private fun initView() {
        keyboardHeightProvider = KeyboardHeightProvider(this)
        // The provider is started from a post on clContent, so it starts after the view is
        // attached rather than during onCreate.
        clContent.post {
            keyboardHeightProvider.start()
        }
        clContent.setOnClickListener {
            KeyboardktUtils.hideKeyboard(etQuestion)
        }
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        tvTitle.text = "提问"
        tvCancle.setOnClickListener {
            // If both fields are empty, the screen closes at once. Otherwise the keyboard is
            // hidden and a discard confirmation is shown.
            if (Utils.isNull(etQuestion.text.toString()) && Utils.isNull(etDescription.text.toString())) {
                finish()
            } else {
                KeyboardktUtils.hideKeyboard(etQuestion)
                showPopupWindow(it)
            }
        }
        ivSend.setOnClickListener {
            if (etQuestion.text.toString().length > canSendTextLength && !isPosting) {
                // The counters are reset on every send, so the completion check only counts this
                // attempt's uploads.
                needUploadPhotoSize = (rvPhotos.adapter as PhotoSelectAdapter).dataList.size
                uploadPhotoSize = 0
                // 每张图片上传完成后尝试跳转到问题详情
                val callback = object : SubscriberOnNextListener<Any>() {
                    override fun onNext(t: Any?) {
                        // Failures increment the counter the same way as successes, so a failed
                        // upload does not block navigation. The check is posted to the main
                        // looper.
                        uploadPhotoSize++
                        Handler(Looper.getMainLooper()).post { sendSuccessSubscriber.onNext("") }
                    }

                    override fun onError(t: Throwable?) {
                        uploadPhotoSize++
                        Handler(Looper.getMainLooper()).post { sendSuccessSubscriber.onNext("") }
                    }
                }
                val photoNameList = arrayListOf<String>()
                val calendar = Calendar.getInstance()
                val timeInMillis = calendar.timeInMillis
                for (indexs in 0 until (rvPhotos.adapter as PhotoSelectAdapter).dataList.size) {
                    // Each photo gets a distinct name from one timestamp plus its index. Example:
                    // millis 1000 and 3 photos give question/<userId>_1000, _1001 and _1002.
                    photoNameList.add("question/${UserLoginData.getInstance().userId}_${timeInMillis + indexs}")
                }
                // Uploads run on the pool while postQuestion runs at the same time, so the post
                // carries the photo names before the files finish uploading.
                ThreadPoolExecutorUtils.getInstance().fixedThreadPool.execute {
                    for (i in 0 until (rvPhotos.adapter as PhotoSelectAdapter).dataList.size) {
                        AliOSSConfig.getInstance().uploadFile((rvPhotos.adapter as PhotoSelectAdapter).dataList[i],
                                photoNameList[i], callback)
                    }
                }
                isPosting=true
                LogUtils.d("isPosting")
                postQuestion(photoNameList)
                showProgressDialog()
            }
        }

        blackColorSpan = ForegroundColorSpan(AttrUtils.getValue(this, R.attr.activityMainColor))
        grayColorSpan = ForegroundColorSpan(AttrUtils.getValue(this, R.attr.activitySecondaryColor))

        // Initial counter "0/49", with the digit "0" in the main colour and "/49" in the secondary
        // colour.
        val text = "${0}/${49}"
        val spanString = SpannableString(text)
        spanString.setSpan(blackColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString.setSpan(grayColorSpan, 1, spanString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvInputSize.text = spanString
        etQuestion.requestFocus()
        etQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = "${"$s".length}/${49}"
                val spanString = SpannableString(text)
                // The black span covers exactly the digits of the current length. Example: 12
                // characters give "12/49", with length 2, so black covers "12" and gray covers
                // "/49".
                val length = "${"$s".length}".length
                spanString.setSpan(blackColorSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spanString.setSpan(grayColorSpan, length, spanString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvInputSize.text = spanString
                // The send icon turns yellow under the same length rule that ivSend's click
                // handler checks.
                if ("$s".length > canSendTextLength) {
                    ivSend.setImageResource(R.mipmap.ic_send_yellow)
                } else {
                    ivSend.setImageResource(R.mipmap.ic_send_gray)
                }
            }
        })

        rvPhotos.layoutManager = GridLayoutManager(this, 3)
        rvPhotos.adapter = PhotoSelectAdapter(this)
        (rvPhotos.adapter as PhotoSelectAdapter).onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(p: Int) {
                val lp = p + 1
                // A position one past the last photo is the add slot. Example: with 2 photos, p=2
                // gives lp=3>2, which opens the picker. Any other position removes that photo.
                if (lp > (rvPhotos.adapter as PhotoSelectAdapter).dataList.size) {
                    addAnswerPhotoWithPermissionCheck()
                } else {
                    (rvPhotos.adapter as PhotoSelectAdapter).dataList.removeAt(p)
                    rvPhotos.adapter.notifyItemRemoved(p)
                }
            }
        }
    }

    private fun showPopupWindow(view: View) {
        // The dialog container is set to 90% of the window width. The two buttons are relabelled:
        // cancel discards the edit and finishes, and OK only dismisses the dialog.
        val popupWidth = (ViewUtils.getWindowWidth(this) * 0.9).toInt()
        val window = object : CommonPopupWindow(this, R.layout.app_popupwindow_centerdialog_cancleok,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0.5f) {
            override fun initView() {
                val clDiaContainer = contentView.findViewById<ConstraintLayout>(R.id.clDiaContainer)
                clDiaContainer.layoutParams.width = popupWidth
                val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
                val tvContent = contentView.findViewById<TextView>(R.id.tvContent)
                val tvCancle = contentView.findViewById<TextView>(R.id.tvCancle)
                val tvOk = contentView.findViewById<TextView>(R.id.tvOk)
                tvTitle.visibility = View.GONE
                tvContent.text = "是否放弃本次编辑内容"
                tvOk.text = "继续编辑"
                tvCancle.text = "放弃"
                tvCancle.setOnClickListener {
                    getPopupWindow().dismiss()
                    this@ToAskQuestionActivity.finish()
                }
                tvOk.setOnClickListener {
                    getPopupWindow().dismiss()
                }
            }

            override fun initEvent() {
            }
        }
        val location = CommonPopupWindow.LayoutGravity(768)
        // The dialog is anchored to clContent rather than to the cancel view passed in.
        window.showBashOfAnchor(clContent, location, 0, 0)
    }

    fun postQuestion(photoNameList: List<String>) {
        // Both fields are read when postQuestion is called. The response goes to
        // postQuesionSubscriberListener.
        val question = etQuestion.text.toString()
        val pageInfo = etDescription.text.toString()
        HttpMethodsBlockCC.getInstance().postQuestion(BlockccOptimizeSubscriber(postQuesionSubscriberListener), question, pageInfo, photoNameList)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val loc = IntArray(2)
        clContent.getLocationOnScreen(loc)
        // Height left for content above the keyboard, in screen terms. Example: clContent height
        // 1800, keyboard 700, top at 100 gives 1200. Negative results are clamped to 0.
        val showHeight = clContent.height - height + loc[1]
        if (showHeight > 0) {
            editTextSetMarginBottom(showHeight)
        } else {
            editTextSetMarginBottom(0)
        }
    }

    private fun editTextSetMarginBottom(heightDiff: Int) {
        val layoutParams = etDescription.layoutParams as ConstraintLayout.LayoutParams
        // Skips the relayout when the margin is already at this value.
        if (layoutParams.bottomMargin == heightDiff) {
            return
        }
        layoutParams.setMargins(0, 0, 0, heightDiff)
        etDescription.requestLayout()
    }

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
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the PermissionsDispatcher-generated handler, which runs
        // addAnswerPhoto once the permission is granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only results for these two request codes with RESULT_OK are handled. The adapter's
            // list is replaced, not appended to, and a null intent leaves it empty.
            if (requestCode == 233 || requestCode == 666) {
                val photosList = arrayListOf<String>()
                if (data != null) {
                    photosList.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"))
                }
                (rvPhotos.adapter as PhotoSelectAdapter).dataList.clear()
                (rvPhotos.adapter as PhotoSelectAdapter).dataList.addAll(photosList)
                rvPhotos.adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * 显示进度条对话框
     */
    fun showProgressDialog() {
        try {
            // The dialog is created once and then reused. Exceptions from creating or showing it
            // are printed and swallowed.
            if (progressDialog == null) {
                progressDialog = X5WebViewProgressDialog(this)
            }
            if (progressDialog != null) {
                progressDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 隐藏进度条对话框
     */
    fun dismissProgressDialog() {
        try {
            // Dismisses only a dialog that is showing, so calling this with no dialog, as
            // onDestroy and the failure paths may, does nothing.
            if (progressDialog != null && progressDialog!!.isShowing) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
