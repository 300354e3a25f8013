/*
 * Shows one recommended-content card with an image, a type label and a title prefixed with "#".
 * ButterKnife binds the views in the constructor, which also wires two taps. The close button
 * removes an entry from the adapter's list and refreshes the whole list, and a tap on the content
 * opens WebActivity with the entry's src as the url. setData must run before a content tap,
 * because that tap reads the context and entry which setData stores.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.WebActivity;
import cc.block.one.adapter.YouXunRecommendContentAdapter;
import cc.block.one.data.YouXunRecommendAdvertisementData;
import cc.block.one.tool.GlideUtils;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class YouXunRecommendContentFourHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Null until setData runs; the content tap reads its src.
     */
    YouXunRecommendAdvertisementData.DataBean.ListBean adapterData;
    Context mContext;

    public YouXunRecommendContentFourHolder(View view, YouXunRecommendContentAdapter adapter) {
        super(view);
        ButterKnife.bind(this, view);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION means the holder is no longer tied to an adapter row, so the tap is
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list index is taken as adapter position minus one; for example, a card at
                // adapter position 3 removes list entry 2.
                adapter.getListdata().remove(position-1);
                // Rebinds every row instead of animating the single removal.
                adapter.notifyDataSetChanged();
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                String URL = adapterData.getSrc();
                b.putString("url", URL);
                // The same three bundle keys that WebActivity reads, with an empty title.
                b.putString("type", "1");
                b.putString("title", "");
                Intent i = new Intent(mContext, WebActivity.class);
                i.putExtras(b);
                mContext.startActivity(i);
            }
        });
    }

    public void setData(YouXunRecommendAdvertisementData.DataBean.ListBean dataBean, Context mContext) {
        this.mContext=mContext;
        adapterData=dataBean;
        RequestOptions options = new RequestOptions().
                apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.color.gray_1)
                .error(R.color.gray_1);
        // The image goes through a GlideUtils instance, with rounded options from
        // GlideUtils.getInstance() that use bg_youxun_default.
        GlideUtils glideUtils = new GlideUtils();
        glideUtils.with(mContext).load(dataBean.getUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(
                R.mipmap.bg_youxun_default)).into(ivContent);
        tvType.setText(dataBean.getType());
        tvContent.setText("#"+dataBean.getTitle());
    }
}
