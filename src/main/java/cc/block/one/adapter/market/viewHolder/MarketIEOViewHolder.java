/*
 * Fills one IEO performance row from a CoinProjectListingPerformanceData.ListBean. ButterKnife
 * binds seven views in the constructor, which also stores the Context and builds Glide request
 * options with rounded corners. setData loads the coin image and copies display strings and the
 * rise background resource straight from the item, so no formatting is done here.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.CoinProjectListingPerformanceData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * IEO ViewHolder
 */

public class MarketIEOViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_rise)
    TextView tvRise;
    @Bind(R.id.tv_now_price)
    AppCompatTextView tvNowPrice;

    Context mContext;

    RequestOptions options;

    MultiTransformation multi;

    public MarketIEOViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        // Rounded corners of radius 10 and margin 0 on all corners are wrapped in a
        // MultiTransformation and applied as the bitmap transform, with default_coin as both the
        // placeholder and the error image.
        multi = new MultiTransformation(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.mipmap.default_coin);
    }

    public void setData(CoinProjectListingPerformanceData.ListBean item) {
        new GlideUtils().with(mContext).load(item.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext,R.attr.Img_Coin_Default))).into(ivTitle);
        // Symbol and name are written only when present, so a reused row with null values keeps
        // the previous item's text.
        if (!Utils.isNull(item.getSymbol())) {
            tvTitle.setText(item.getSymbol());
        }
        if (!Utils.isNull(item.getName())) {
            tvSubhead.setText(item.getName());
        }
        tvTime.setText(item.getTimeDisplay());
        tvPrice.setText(item.getPriceDisplay());
        tvNowPrice.setText(item.getNowPriceDisplay());
        // getRiseBackground supplies a drawable resource id, so the item decides how the rise
        // label looks.
        tvRise.setBackgroundResource(item.getRiseBackground());
        tvRise.setText(item.getRiseDisplay());

    }
}
