/*
 * Shows one entry of a course detail list: an optional picture, a title, a source and a formatted
 * time. The constructor binds the views, stores the context for image loading and hides the close
 * icon once, since setData never touches it. setData shows the first image only when Utils.isNull
 * reports the image list as present; otherwise it collapses the picture so the text takes its
 * space.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.HomePageNoviceCourseDetailListData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

public class HomePageNoviceCourseDetailsListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_alone)
    ImageView ivAlone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_popularity)
    TextView tvPopularity;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    Context mContext;

    public HomePageNoviceCourseDetailsListViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        ivClose.setVisibility(View.GONE);
    }

    public void setData(HomePageNoviceCourseDetailListData.ListBean data){
        if(!Utils.isNull(data.getImages())){
            ivAlone.setVisibility(View.VISIBLE);
            new GlideUtils().with(mContext)
                    .load(data.getImages().get(0))
                    .apply(GlideUtils.getInstance()
                            .getRoundedOptionsWithResourceId(R.mipmap.bg_youxun_default))
                    .into(ivAlone);
        }else {
            ivAlone.setVisibility(View.GONE);
        }
        tvTitle.setText(data.getTitle());
        tvPopularity.setText(data.getSource());
        // The datetime string is parsed as a long before formatting, so text that is not a whole
        // number throws NumberFormatException.
        tvTime.setText(TimeUtils.formatTime(Long.valueOf(Long.valueOf(data.getDatetime()))));
    }
}
