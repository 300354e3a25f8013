/*
 * Fills one course card with a cover image, a media-type badge, a title and a description. The
 * constructor binds the views and keeps the context for image loading. setData redraws the cover
 * and resets the badge to visible on every call, because a recycled row may have hidden it for an
 * earlier item.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.HomePageNoviceCourseData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

/**
 * 新手课程
 */

public class HomePageNoviceCourseViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_count)
    TextView tvCount;

    Context mContext;

    public HomePageNoviceCourseViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void setData(HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX data) {
        new GlideUtils().with(mContext)
                .load(data.getCover())
                .apply(GlideUtils.getInstance()
                        .getRoundedFilterOptionsWithResourceId(R.mipmap.bg_youxun_default))
                .into(ivTitle);
        ivType.setVisibility(View.VISIBLE);
        // Only the types "video" and "audio" get an icon, and the comparison is case-sensitive. A
        // type that Utils.isNull reports as null, or any other value, hides the badge.
        if (!Utils.isNull(data.getType())) {
            if (data.getType().equals("video")) {
                ivType.setImageResource(R.mipmap.ic_video);
            } else if (data.getType().equals("audio")) {
                ivType.setImageResource(R.mipmap.ic_music);
            } else {
                ivType.setVisibility(View.GONE);
            }
        } else {
            ivType.setVisibility(View.GONE);

        }
        tvTitle.setText(data.getCol());
        tvContent.setText(data.getDescription());
    }
}
