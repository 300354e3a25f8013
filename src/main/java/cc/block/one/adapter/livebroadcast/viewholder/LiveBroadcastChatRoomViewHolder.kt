/*
 * Binds one chat-room message into a list row. It shows either a letter avatar, made from the end
 * of the sender's nickname, or a circle-cropped image. It then shows the message as a two-colour
 * line of nickname and text. setData rewrites the visibility, the text and the click listener on
 * every bind, so a reused holder keeps nothing from its earlier row.
 */
package cc.block.one.adapter.livebroadcast.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.data.LiveBroadcastChatroomData
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.StringUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer

class LiveBroadcastChatRoomViewHolder( override val containerView: View
                                     , val mContext : Context
                                     , var onItemClickListener: OnRecycleItemClickListener? = null) : RecyclerView.ViewHolder(containerView), LayoutContainer{


    fun setData (data : LiveBroadcastChatroomData.ListBean){
        // Senders without a nickname are shown by user_id. The value is written back into the data
        // object, so the span lengths below use the same string.
        if (Utils.isNull(data.nickname)) data.nickname = data.user_id
        //头像问题
        if (Utils.isNull(data.avatar)){        //  头像是字母
            containerView.findViewById<TextView>(R.id.tvHead).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.ivHead).visibility = View.INVISIBLE
            var name = data.nickname
            // Trailing '*' characters are stripped first, and null becomes empty, so the avatar
            // letters come from the real end of the name.
            name = StringUtils.deleteTail(if (Utils.isNull(name)) "" else name
                    , '*')// 去掉用户名的尾巴 *
            // A name whose last character is not a letter or digit shows only that character;
            // otherwise the last two are used, e.g. "Tom*" becomes "Tom" and shows "om".
            if (Utils.isNull(StringUtils.regexOnceTime("[a-zA-Z0-9]$", name)))
                containerView.findViewById<TextView>(R.id.tvHead).text = StringUtils.regexOnceTime(".{1}$", name)
            else// 用户名倒数第一位是字母数字 头像用倒数两位
                containerView.findViewById<TextView>(R.id.tvHead).text = StringUtils.regexOnceTime(".{2}$", name)
        }else{  //  头像是图片
            // For an image avatar tvHead is GONE, while in the letter case ivHead stays INVISIBLE
            // and so keeps its layout space.
            containerView.findViewById<TextView>(R.id.tvHead).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.ivHead).visibility = View.VISIBLE
            GlideUtils().with(mContext)
                    .load(data.avatar)
                    .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(R.mipmap.default_mfc_circle))
                    .into(containerView.findViewById<ImageView>(R.id.ivHead))
        }
        // 聊天内容
        val span : ForegroundColorSpan
        val span2: ForegroundColorSpan
        span = ForegroundColorSpan(mContext.resources.getColor(R.color.yellow_1))
        span2 = ForegroundColorSpan(mContext.resources.getColor(R.color.white_1))
        val stringBuilder : SpannableString = SpannableString("" + data.nickname + ": " + data.text)
        // The first span covers the nickname plus the colon and the second the rest. For "Tom:
        // hi", length 3 gives yellow on 0..4 ("Tom:") and white on 4..7 (" hi").
        stringBuilder.setSpan(span, 0, data.nickname.length+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(span2, data.nickname.length+1, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        containerView.findViewById<TextView>(R.id.tvChat).text = stringBuilder



        // adapterPosition is read when the click happens, not at bind time.
        containerView.setOnClickListener {
            if (onItemClickListener != null) onItemClickListener?.onClick(adapterPosition)
        }
    }
}
