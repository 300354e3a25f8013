/*
 * Binds one team member entry into its row. The constructor looks up the views once, keeps the
 * three link icons in a fixed-order array and builds the image options: center crop, then circle
 * crop, with the default coin image as placeholder and on error. setData loads the photo, fills
 * the texts and links each icon to the linkUrlList entry at the same index.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * A team member: round photo, name, job, description and the LinkedIn, Twitter and Facebook links
 * (positions 0, 1, 2 of linkUrlList), each shown only when present and copied when tapped.
 */
public class CoinProjectDetailsTeamMemberViewHolder extends RecyclerView.ViewHolder {
    ImageView ivMember;
    TextView tvName;
    TextView tvJob;
    TextView tvContent;
    ImageView[] ivLinks;
    Context mContext;
    RequestOptions options;

    public CoinProjectDetailsTeamMemberViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ivMember = itemView.findViewById(R.id.iv_member);
        tvName = itemView.findViewById(R.id.tv_name);
        tvJob = itemView.findViewById(R.id.tv_job);
        tvContent = itemView.findViewById(R.id.tv_content);
        // The array order is the index into linkUrlList: entry 0 drives the first icon, entry 1
        // the second and entry 2 the third.
        ivLinks = new ImageView[]{itemView.findViewById(R.id.iv_linkedin), itemView.findViewById(R.id.iv_twitter),
                itemView.findViewById(R.id.iv_facebook)};
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new CircleCrop())))
                .error(R.mipmap.default_coin);
    }

    public void setData(CoinProjectDetailsAdapterData.DetailsBean data) {
        new GlideUtils().with(mContext).load(data.getImageUrl()).apply(options).into(ivMember);
        tvName.setText(data.getTitle());
        tvJob.setText(data.getSubhead());
        // Visibility is reset on every bind, so a recycled row never keeps the previous member's
        // description state.
        tvContent.setVisibility(Utils.isNull(data.getContent()) ? View.GONE : View.VISIBLE);
        tvContent.setText(data.getContent());
        for (int i = 0; i < ivLinks.length; i++) {
            // Example: a list with two links shows icons 0 and 1 and hides icon 2, and a null list
            // hides all three. Each icon's listener captures its own url, so a tap copies the link
            // bound at that time.
            final String url = Utils.isNull(data.getLinkUrlList()) || data.getLinkUrlList().size() <= i ? null : data.getLinkUrlList().get(i);
            ivLinks[i].setVisibility(Utils.isNull(url) ? View.GONE : View.VISIBLE);
            ivLinks[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApplication.getInstance().copy(url, mContext);
                }
            });
        }
    }
}
