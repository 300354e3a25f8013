/*
 * Shows one rating-agency entry: a logo loaded through Glide with a center crop and rounded
 * corners, a title, a rating text and a report link. The constructor binds the views and builds
 * the image options once, so every setData call reuses them. setData fills the views from a
 * DetailsBean. It also installs a click listener on the report view that opens the entry's URL in
 * WebNoHeadActivity. When Utils.isNull reports the URL as empty, the listener does nothing.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CoinProjectDetailsRatingAgenciesContentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_rating)
    TextView tvRating;
    @Bind(R.id.tv_rating_report)
    TextView tvRatingReport;
    Context mContext;
    RequestOptions options;
    MultiTransformation multi;

    public CoinProjectDetailsRatingAgenciesContentViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        // The center crop runs before the rounded corners, so the corners are cut on the already
        // cropped bitmap. Radius 10 and margin 0 apply to all four corners.
        multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        // The default coin image shows while the logo loads and again if the load fails.
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.mipmap.default_coin);
    }

    public void setData(final CoinProjectDetailsAdapterData.DetailsBean data) {

        // A new GlideUtils is created on each bind. The shared options supply the placeholder, the
        // error image and the crop.
        new GlideUtils().with(mContext).load(data.getImageUrl()).apply(options).into(ivTitle);
        tvTitle.setText(data.getTitle());
        tvRating.setText(data.getContent());
        // This listener replaces the one attached at view binding, because a view holds a single
        // click listener. It is set again on every setData, so a click always uses the current
        // row's data.
        tvRatingReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without opening anything when the entry has no URL according to
                // Utils.isNull.
                if (Utils.isNull(data.getUrl()))
                    return;
                Intent intent = new Intent(mContext, WebNoHeadActivity.class);
                intent.putExtra("url", data.getUrl());
                // The web screen receives an empty title together with the URL.
                intent.putExtra("title", "");
                mContext.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_rating_report)
    public void onViewClicked() {
    }
}
