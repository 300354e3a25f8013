/*
 * Binds one answer into a RecyclerView row: up to three image thumbnails, the time, the answer
 * text and the author's avatar and name. The three ImageViews are looked up once in init, and
 * setData must be called on every bind so that the views, fields and click handlers left by the
 * previous item are overwritten. Tapping a thumbnail opens NativeYouXunPhotoActivity with the
 * tapped index and all image paths. Tapping the row opens AnswerDetailActivity, unless question_id
 * is empty.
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
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.AnswerListData
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer

class AnswerDetailViewHolder(itemView: View, context: Context, onItemClickListener: OnRecycleItemClickListener? = null) :RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View = itemView
    val mContext: Context = context
    var onItemClickListener: OnRecycleItemClickListener? = null
    var time: Long = 0
    var data = AnswerListData.ListBean()
    var question_id = ""
    /**
     * Order matters: index 0, 1 and 2 map to ivOne, ivTwo and ivThree, and so to the answer's
     * first three images.
     */
    var imageList: MutableList<ImageView> = arrayListOf()

    init {
        imageList.add(itemView.findViewById(R.id.ivOne))
        imageList.add(itemView.findViewById(R.id.ivTwo))
        imageList.add(itemView.findViewById(R.id.ivThree))

    }


    public fun setData(data: AnswerListData.ListBean, question_id: String) {
        time=0
        this.data = data
        this.question_id = question_id
        if (Utils.isNull(data.images)) {
            for (p in imageList) {
                p.visibility = View.GONE
            }
        } else {
            // Holds every image URL, not just the first three, so the photo viewer can page
            // through all of them. For example, five images give three thumbnails but pass five
            // paths.
            var imgPath = Array<String?>(data.images.size) { data.images.get(it) }
            for (pos in 0 until imageList.size) {
                var p = imageList.get(pos)
                // With two images, positions 0 and 1 are shown and position 2 becomes INVISIBLE,
                // so its space stays reserved. With no images, all three are GONE instead.
                if (pos < data.images.size) {
                    imgPath[pos] = data.images.get(pos)
                    p.visibility = View.VISIBLE
                    GlideUtils().with(mContext)
                            .load(data.images.get(pos))
                            .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc)
                            )
                            .into(p)
                    // The listener is replaced on each bind, so it captures this bind's pos and
                    // imgPath rather than a recycled row's.
                    p.setOnClickListener {
                        var i = Intent(mContext, NativeYouXunPhotoActivity::class.java);
                        i.putExtra("index",pos);
                        i.putExtra("path",imgPath)
                        mContext.startActivity(i)
                    }
                } else {
                    p.visibility = View.INVISIBLE
                }
            }

        }


        itemView?.setOnClickListener() {
            if (Utils.isNull(question_id))
                return@setOnClickListener
            mContext.startActivity(Intent(mContext, AnswerDetailActivity::class.java).putExtra("question_id", question_id).putExtra("answer_id", data._id))
        }
        itemView?.findViewById<TextView>(R.id.tvTime)?.text = TimeUtils.timestampMDHmDate(data.timestamp)
        itemView.findViewById<TextView>(R.id.tvAnswer)?.text = data.answer
        // An empty question_id removes the line limit so the whole answer shows. Otherwise the
        // layout's own maxLines applies.
        if(Utils.isNull(question_id)){
            itemView.findViewById<TextView>(R.id.tvAnswer)?.maxLines=Int.MAX_VALUE
        }
        data.user?.let {
            GlideUtils().with(mContext)
                    .load(it.photo)
                    .apply(GlideUtils.getInstance().circleCropOptions)
                    .into(itemView.findViewById(R.id.ivhead))
            itemView.findViewById<TextView>(R.id.tvName)?.text = it.nickName
        } ?: run {
            itemView.findViewById<ImageView>(R.id.ivhead)?.setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.tvName)?.text = ""
        }

    }
}
