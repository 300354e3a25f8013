/*
 * Shows one team mechanism entry as an image and a title from a DetailsBean. The constructor binds
 * the views and prepares Glide options that set only the default coin image as placeholder and
 * error image, so unlike the counselor and rating rows no crop is applied. setData keeps the bean
 * in mData, loads the image and sets the title.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

public class CoinProjectDetailsTeamMechanismViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    CoinProjectDetailsAdapterData.DetailsBean mData;
    MultiTransformation multi;
    Context mContext;
    RequestOptions options;

    public CoinProjectDetailsTeamMechanismViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .error(R.mipmap.default_coin);
    }

    /**
     * A failed image load shows the default coin image through the error option, and each call
     * replaces the previous image and title on a recycled holder.
     */
    public void setData(CoinProjectDetailsAdapterData.DetailsBean data) {
        mData = data;
        new GlideUtils().with(mContext).load(mData.getImageUrl()).apply(options).into(ivTitle);
        tvTitle.setText(data.getTitle());
    }
}
