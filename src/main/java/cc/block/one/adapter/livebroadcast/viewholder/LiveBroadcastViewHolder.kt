/*
 * Binds one broadcast into a list row and makes the row open it. The cover, title and streamer are
 * drawn first, and then status picks one of two branches. "STREAMING" shows the live icon, opens
 * the live activity by _id and counts online_user_num. Any other status hides the icon, opens
 * playback and counts user_num. Both branches record an analytics event on click when the title
 * and the streamer name are present.
 */
package cc.block.one.adapter.livebroadcast.viewholder

import android.content.Context
import android.content.Intent
import android.support.constraint.Group
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.R
import cc.block.one.data.LiveBroadcastData
import cc.block.one.ijkplayermd.LiveBroadcastWithWsActivity
import cc.block.one.ijkplayermd.PlayBackActivity
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.MobclickAgentUtils
import cc.block.one.tool.Utils

import java.util.HashMap

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.android.extensions.LayoutContainer

class LiveBroadcastViewHolder(override val containerView: View
                              , val mContext : Context) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun setData (data: LiveBroadcastData.ListBean ){

        // cover_app is filled from cover in the data object itself, so a row without an app cover
        // uses the general one.
        if(Utils.isNull(data.cover_app)) data.cover_app = data.cover
        //主图
        GlideUtils().with(mContext)
                .load(data.cover_app)
                .apply(GlideUtils.getInstance()
                        .getRoundedOptionsWithResourceId(RoundedCornersTransformation.CornerType.TOP, R.mipmap.default_mfc))
                .into(containerView.findViewById<ImageView>(R.id.ivContent))
        //主播直播标题
        containerView.findViewById<TextView>(R.id.tvContent).text = data.name
        // The avatar and name are set only when streamer is non-null.
        val homeCallBackData:LiveBroadcastData.ListBean.StreamerBean? = data.streamer
        //头像名称
        homeCallBackData?.apply {
            GlideUtils().with(mContext)
                    .load(avatar)
                    .apply(GlideUtils.getInstance().getCircleCropOptions())
                    .into(containerView.findViewById<ImageView>(R.id.ivHead))

            containerView.findViewById<TextView>(R.id.tvName).text = name
        }

        // The status string is compared exactly, so any other value, including null, falls to the
        // playback branch.
        if ("STREAMING".equals(data.status)){   //  直播中
            containerView.findViewById<ImageView>(R.id.ivStatus).visibility = View.VISIBLE
            containerView.setOnClickListener{
                val intent = Intent(mContext,LiveBroadcastWithWsActivity::class.java)
                intent.putExtra("_id", data._id)
                mContext.startActivity(intent)
                //友盟点击
                if (!Utils.isNull(data.name) && !Utils.isNull(data.streamer.name)) {
                    val map :HashMap<String,String> = HashMap()
                    map.put("title",data.name)
                    map.put("name",data.streamer.name)
                    MobclickAgentUtils.onEvent(mContext, "live-liveVideo",map)
                }

            }
            // The watching group is made visible before the count check because holders are
            // reused. Without this reset, a row that once had 0 viewers would stay hidden when
            // bound to new data.
            containerView.findViewById<Group>(R.id.groupWatching).visibility = View.VISIBLE
            (data.online_user_num).let {
                if (it==0) containerView.findViewById<Group>(R.id.groupWatching).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvWatching).text = it.toString()
            }
        }else{  //  回放
            containerView.findViewById<ImageView>(R.id.ivStatus).visibility = View.GONE
            containerView.setOnClickListener{
                //直播回放
                if(!Utils.isNull(data.oss_url) ){
                    val intent=Intent(mContext, PlayBackActivity::class.java)
                    intent.putExtra("ossUrl",data.oss_url)
                    intent.putExtra("liveStreamId",data.live_stream_id)
                    intent.putExtra("startedAt",data.started_at)
                    intent.putExtra("endedAt",data.ended_at)
                    intent.putExtra("chatroom",data.chatroom)
                    intent.putExtra("userNum",data.user_num)
                    mContext.startActivity(intent)
                }
                //友盟点击
                if (!Utils.isNull(data.name) && !Utils.isNull(data.streamer.name)) {
                    val map :HashMap<String,String> = HashMap()
                    map.put("title",data.name)
                    map.put("name",data.streamer.name)
                    MobclickAgentUtils.onEvent(mContext, "live-playbackVideo",map)
                }

            }
            // This is the same reset as in the live branch, here driven by user_num: a count of 0
            // hides the group, and any other count is shown as text.
            containerView.findViewById<Group>(R.id.groupWatching).visibility = View.VISIBLE
            (data.user_num).let {
                if (it==0) containerView.findViewById<Group>(R.id.groupWatching).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvWatching).text = it.toString()
            }
        }

    }

}
