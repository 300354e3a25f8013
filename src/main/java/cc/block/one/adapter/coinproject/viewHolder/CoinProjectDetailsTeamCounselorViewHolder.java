/*
 * Shows one team counselor: a portrait cropped to a circle through Glide, a name and an optional
 * description. The constructor binds the views and builds the image options once. setData stores
 * the bean in mData, loads the image, sets the name and hides the description when it has no
 * content.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class CoinProjectDetailsTeamCounselorViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_consultant)
    ImageView ivConsultant;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    Context mContext;
    CoinProjectDetailsAdapterData.DetailsBean mData;
    MultiTransformation multi;
    RequestOptions options;

    public CoinProjectDetailsTeamCounselorViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        // Center crop runs first and then circle crop, so the circle is cut from the centered
        // region of the image.
        multi = new MultiTransformation(new CenterCrop(), new CircleCrop());
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.mipmap.default_coin);
    }

    public void setData(CoinProjectDetailsAdapterData.DetailsBean data) {
        mData = data;
        // The default coin image is the placeholder during loading and the error image when
        // loading fails.
        new GlideUtils().with(mContext).load(mData.getImageUrl()).apply(options).into(ivConsultant);
        tvName.setText(data.getTitle());
        // When Utils.isNull reports the content as empty, the view is set to GONE so it takes no
        // space. Otherwise the text is set and the view is made VISIBLE again, which a recycled
        // holder needs after an earlier GONE.
        if (!Utils.isNull(data.getContent())) {
            tvContent.setText(data.getContent());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

    }
}
