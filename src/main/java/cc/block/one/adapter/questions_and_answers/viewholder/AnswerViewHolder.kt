/*
 * Binds one answer row: the comment count, up to three image thumbnails, like and dislike counters
 * with their icons, the posting time, the answer text and the author. setData stores the answer
 * and question id in fields and wires every click listener. Taps on the row or the comment
 * controls open AnswerDetailActivity, and a thumbnail tap opens the photo viewer. A like or
 * dislike tap changes the counts in data at once, redraws the counters and icons, and then posts
 * the new status. When the server answers with code 0, a flag is set on the hosting detail
 * activity.
 */
package cc.block.one.adapter.questions_and_answers.viewholder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.activity.questions_and_answers.AnswerDetailActivity
import cc.block.one.activity.questions_and_answers.QuestionDetailActivity
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.AnswerListData
import cc.block.one.data.UserLoginData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccOptimizeSubscriber
import cc.block.one.subscribers.BlockccOptimizeSubscriberListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils

import java.util.Calendar

import kotlinx.android.extensions.LayoutContainer

class AnswerViewHolder(override val containerView: View, val mContext: Context, var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Time in milliseconds of the last accepted like or dislike tap. Both buttons share it, so
     * taps on either button less than 400 ms apart are dropped.
     */
    var time: Long = 0
    var data: AnswerListData.ListBean = AnswerListData.ListBean()
    var question_id: String = ""
    /**
     * Filled in the first init block in the order ivOne, ivTwo, ivThree, so index i here shows
     * data.images[i].
     */
    var imageList: MutableList<ImageView> = mutableListOf()

    init {
        imageList.add(containerView.findViewById<ImageView>(R.id.ivOne))
        imageList.add(containerView.findViewById<ImageView>(R.id.ivTwo))
        imageList.add(containerView.findViewById<ImageView>(R.id.ivThree))
    }


    //region 回答列表
    fun setData(data: AnswerListData.ListBean, question_id: String) {
        // Reset on every bind so that the first tap on a reused holder is never taken for a
        // repeat.
        this.time = 0
        this.data = data
        this.question_id = question_id
        val onCommentClick = View.OnClickListener {
            if (Utils.isNull(question_id)) return@OnClickListener
            val intent = Intent(mContext, AnswerDetailActivity::class.java)
            intent.putExtra("question_id", question_id)// 问题ID
            intent.putExtra("answer_id", data._id) // 回答ID
            intent.putExtra("toComment", true)
            // The detail screen gets hasComment true only when the count is above zero.
            if (data.comments > 0) {
                intent.putExtra("hasComment", true)
            } else {
                intent.putExtra("hasComment", false)
            }
            mContext.startActivity(intent)
        }
        containerView.findViewById<ImageView>(R.id.ivComment).setOnClickListener(onCommentClick)
        containerView.findViewById<TextView>(R.id.tvComment).setOnClickListener(onCommentClick)
        containerView.findViewById<TextView>(R.id.tvComment).text = data.comments.toString()

        // With no images, all three slots are GONE, so the row gives up their space. When there
        // are images, unused slots are INVISIBLE and keep the space instead.
        if (Utils.isNull(data.images)) {
            for (iv in imageList) {
                iv.visibility = View.GONE
            }
        } else {
            // All thumbnail listeners share one array, so each tap sends the same path list with
            // its own index. For example, with two images, slots 0 and 1 are shown and open the
            // viewer at index 0 or 1, and slot 2 is INVISIBLE.
            val pathArray: Array<String?> = arrayOfNulls(data.images.size)
            for (i in 0 until imageList.size) {
                val iv = imageList[i]
                if (i < data.images.size) {
                    pathArray[i] = data.images[i]
                    iv.visibility = View.VISIBLE
                    GlideUtils().with(mContext).load(data.images[i]).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc)).into(iv)
                    iv.setOnClickListener {
                        val intent = Intent(mContext, NativeYouXunPhotoActivity::class.java)
                        intent.putExtra("index", i)
                        intent.putExtra("path", pathArray)
                        mContext.startActivity(intent)
                    }
                } else {
                    iv.visibility = View.INVISIBLE
                }
            }
        }
        containerView.setOnClickListener { //整个Item点击
            if (Utils.isNull(question_id)) return@setOnClickListener
            val intent = Intent(mContext, AnswerDetailActivity::class.java)
            intent.putExtra("question_id", question_id)// 问题ID
            intent.putExtra("answer_id", data._id) // 回答ID
            mContext.startActivity(intent)
        }
        val like = View.OnClickListener {
            val calendar = Calendar.getInstance()
            // Debounce: a tap within 400 ms of the last accepted tap does nothing, so a double tap
            // cannot send two opposite requests.
            if (calendar.timeInMillis - time < 400) {
                return@OnClickListener
            }
            time = Calendar.getInstance().timeInMillis
            // Logged-out users are sent to the login check, and no count changes.
            if (UserLoginData.getInstance().isLogin) {
                // likeStatus is -1 for disliked, 0 for neutral and 1 for liked. For example, with
                // likes 10, dislikes 3 and status -1, a like tap gives 11, 2 and status 1. Tapping
                // like again gives 10, 2 and status 0.
                when (data.likeStatus) {
                    -1 -> {
                        data.likes++
                        data.dislikes--
                        data.likeStatus = 1
                    }
                    0 -> {
                        data.likes++
                        data.likeStatus = 1
                    }
                    1 -> {
                        data.likes--
                        data.likeStatus = 0
                    }
                }
                // The views are updated before the request is sent. onError only logs, so a failed
                // post leaves the local counts as they are.
                showLikeText()
                showLikeStatus()
                postAnswerLikeStatus()
            } else {
                UserLoginData.loginCheck(mContext)
            }
        }
        val unlike = View.OnClickListener {
            val calendar = Calendar.getInstance()
            if (calendar.timeInMillis - time < 400) {
                return@OnClickListener
            }
            time = Calendar.getInstance().timeInMillis
            if (UserLoginData.getInstance().isLogin) {
                // This mirrors the like listener. From 1, a dislike moves one vote from likes to
                // dislikes. From -1, it clears the dislike back to neutral.
                when (data.likeStatus) {
                    -1 -> {
                        data.dislikes--
                        data.likeStatus = 0
                    }
                    0 -> {
                        data.dislikes++
                        data.likeStatus = -1
                    }
                    1 -> {
                        data.dislikes++
                        data.likes--
                        data.likeStatus = -1
                    }
                }
                showLikeText()
                showLikeStatus()
                postAnswerLikeStatus()
            } else {
                UserLoginData.loginCheck(mContext)
            }
        }
        containerView.findViewById<TextView>(R.id.tvAgree).setOnClickListener(like)
        containerView.findViewById<ImageView>(R.id.ivAgree).setOnClickListener(like)
        containerView.findViewById<TextView>(R.id.tvAgainst).setOnClickListener(unlike)
        containerView.findViewById<ImageView>(R.id.ivAgainst).setOnClickListener(unlike)
        showLikeText()
        showLikeStatus()
        //发表时间
        containerView.findViewById<TextView>(R.id.tvTime).text = TimeUtils.timestampMDHmDate(data.timestamp)
        //回答信息
        containerView.findViewById<TextView>(R.id.tvAnswer).text = data.answer
        // When there is no question id, the answer text is shown in full. The row and comment
        // clicks do nothing in that case, because of the same check.
        if (Utils.isNull(question_id)) {
            containerView.findViewById<TextView>(R.id.tvAnswer).maxLines = Int.MAX_VALUE
        }
        val user = data.user
        if (user != null) {
            val circleOptions = GlideUtils.getInstance().getCircleCropOptions()
            GlideUtils().with(mContext).load(user.photo).apply(circleOptions).into(containerView.findViewById<ImageView>(R.id.ivhead))
            containerView.findViewById<TextView>(R.id.tvName).text = user.nickName
        }
    }

    /**
     * Reads the shared data field, so it shows any counts changed by the listeners.
     */
    private fun showLikeText() {
        containerView.findViewById<TextView>(R.id.tvAgree).text = data.likes.toString()
        containerView.findViewById<TextView>(R.id.tvAgainst).text = data.dislikes.toString()
    }

    /**
     * Maps each status to a pair of themed icons, with the chosen side drawn yellow. A status
     * other than -1, 0 or 1 leaves the icons as they are.
     */
    private fun showLikeStatus() {
        when (data.likeStatus) {
            -1 -> {
                containerView.findViewById<ImageView>(R.id.ivAgree).setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_agree_white))
                containerView.findViewById<ImageView>(R.id.ivAgainst).setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_against_yellow))
            }
            0 -> {
                containerView.findViewById<ImageView>(R.id.ivAgree).setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_agree_white))
                containerView.findViewById<ImageView>(R.id.ivAgainst).setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_against_white))
            }
            1 -> {
                containerView.findViewById<ImageView>(R.id.ivAgree).setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_agree_yellow))
                containerView.findViewById<ImageView>(R.id.ivAgainst).setImageResource(AttrUtils.getResourceId(mContext, R.attr.ic_against_white))
            }
        }
    }

    // 回答点赞，
    private lateinit var postLikeSubscriberListener: BlockccOptimizeSubscriberListener<HttpResponse<Any>>

    /**
     * Runs after the lateinit property is declared, so the listener exists before any like tap can
     * call postAnswerLikeStatus.
     */
    init {
        postLikeSubscriberListener = object : BlockccOptimizeSubscriberListener<HttpResponse<Any>> {
            override fun onNextOnUiThread(t: HttpResponse<Any>?) {

            }

            override fun onError(t: Throwable?) {
                LogUtils.e("MineAnsweriewHolder:postLikeSubscriberListener", t)
            }

            override fun onNext(t: HttpResponse<Any>?): Boolean {
                // Only a response with code 0 sets the flag, and only when the holder's context is
                // one of the two detail activities. Any other context gets no extra handling.
                if (t?.code == 0) {
                    if (mContext is AnswerDetailActivity) { //点赞后要忽略 回答详情的 EventBus 更新UI
                        mContext.ignoreEventBusOnceTime = true
                    }
                    if (mContext is QuestionDetailActivity) {//点赞后要忽略 问题详情的 EventBus 更新UI
                        mContext.ignoreEventBusOnceTime = true
                    }
                }
                return false
            }
        }
    }

    /**
     * Sends the answer id with the status already changed locally, so the server gets the state
     * the user now sees.
     */
    private fun postAnswerLikeStatus() {
        BlockccOptimizeSubscriber(postLikeSubscriberListener).run {
            HttpMethodsBlockCC.getInstance().postAnswerLikeStatus(this, data._id, data.likeStatus)
        }
    }
    //endregion
}
