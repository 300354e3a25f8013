/*
 * Fills one row of a latest-announcements list with an optional name, a formatted timestamp, the
 * content text and a rounded image. The constructor keeps the context and click listener and looks
 * up the views. ButterKnife binding attaches the icon and name click handlers. Clicks on either
 * view report the row's adapter position to the listener given at construction. setData always
 * shows the content block and hides the load-more view, so a recycled holder never keeps the
 * load-more layout.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.entity.NoticeList;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

/**
 * @description:最新公告
 */
public class AnnouncementSubscribeNewsViewHolder extends RecyclerView.ViewHolder {

    public final TextView tv_name;
    public final TextView tv_context;
    public final TextView tv_time;
    public final TextView tv_load_more;
    public final ImageView im_icon;
    public final RelativeLayout rl_content;
    /**
     * Context used only to start the image load in setData.
     */
    Context mContent;
    OnRecycleItemClickListener mOnItemHeadClickListener;

    public AnnouncementSubscribeNewsViewHolder(View itemView, Context mContent, OnRecycleItemClickListener mOnItemHeadClickListener) {
        super(itemView);
        this.mContent = mContent;
        // Attaches the debounced click handlers on im_icon and tv_name to onClick. The view fields
        // are final, so they are assigned below with findViewById and not by the binder.
        ButterKnife.bind(this, itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_context = (TextView) itemView.findViewById(R.id.tv_context);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_load_more = (TextView) itemView.findViewById(R.id.tv_load_more);
        im_icon = (ImageView) itemView.findViewById(R.id.im_icon);
        rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        this.mOnItemHeadClickListener = mOnItemHeadClickListener;
        // Taps on the row outside the icon and name are consumed here and do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setData(NoticeList.ListBean data) {
        tv_load_more.setVisibility(View.GONE);
        rl_content.setVisibility(View.VISIBLE);
        // An empty display name hides the name view. Any other value shows it. The text is set
        // either way.
        if (data.getDisplay_name().equals("")) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
        }
        tv_name.setText(data.getDisplay_name());

        tv_time.setText(TimeUtils.formatDateAndTime(data.getTimestamp()));
        tv_context.setText(data.getContent());
        // If building or starting the Glide request throws, the icon falls back to the default
        // coin image. The exchange_default resource is only the placeholder of a request that
        // started.
        try {
            new GlideUtils().with(mContent).load(data.getImageUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).into(im_icon);
        } catch (Exception e) {
            im_icon.setImageResource(R.mipmap.default_coin);
        }
    }

    @OnClick({R.id.im_icon, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_icon:
            case R.id.tv_name:
                // getAdapterPosition is negative when the holder is no longer bound to an adapter
                // item, for example during removal. Such clicks and clicks with no listener are
                // dropped.
                if (!Utils.isNull(mOnItemHeadClickListener) && getAdapterPosition() >= 0)
                    mOnItemHeadClickListener.onClick(getAdapterPosition());
                break;
        }
    }
}
