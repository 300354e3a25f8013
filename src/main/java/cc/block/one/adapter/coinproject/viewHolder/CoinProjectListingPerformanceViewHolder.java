/*
 * Shows one row of the listing-performance list. The constructor binds the views and prepares
 * rounded-corner image options, and setData fills the logo, symbol, name, time, price and rise
 * badge from a ListBean. After the first layout of the time text, a one-shot listener may insert a
 * line break into the bean's time string and set it again. Because the bean is changed in place,
 * later binds of the same bean show the broken text directly.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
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

public class CoinProjectListingPerformanceViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_rise)
    TextView tvRise;
    @Bind(R.id.tv_nowprice)
    AppCompatTextView tvNowprice;
    Context mContext;
    MultiTransformation multi;
    RequestOptions options;

    public CoinProjectListingPerformanceViewHolder(View view, Context mContext) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = mContext;

        // Rounds all four corners with radius 10 and margin 0; the options pair this with
        // default_coin as both placeholder and error image.
        multi = new MultiTransformation<Bitmap>(
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))      //设置图片圆角角度
                .error(R.mipmap.default_coin);
    }

    public void setData(final CoinProjectListingPerformanceData.ListBean data) {
        // The logo's fallback drawable comes from the theme attribute Img_Coin_Default, so the
        // default image follows the current theme.
        new GlideUtils().with(mContext).load(data.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default))).into(ivTitle);
        // Symbol and name are written only when Utils.isNull rejects them; otherwise the view
        // keeps whatever text it last showed.
        if (!Utils.isNull(data.getSymbol())) {
            tvTitle.setText(data.getSymbol());
        }
        if (!Utils.isNull(data.getName())) {
            tvSubhead.setText(data.getName());
        }
        tvTime.setText(data.getTimeDisplay());

        // When the time text wraps, break the line right after the first '-'
        tvTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per setData; the setText below
                // triggers another layout that would otherwise call it again.
                tvTime.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: if "05-01 12:00" wraps, the first '-' is at index 2, so the text
                // becomes "05-\n01 12:00". The check on the next character skips a string that was
                // already split, and strings of five characters or fewer are left alone.
                if(tvTime.getLineCount()>1 && data.getTimeDisplay().length()>5){
                    int index=data.getTimeDisplay().indexOf('-');
                    if(index>=0 && data.getTimeDisplay().charAt(index+1)!='\n'){
                        data.setTimeDisplay(data.getTimeDisplay().substring(0,index+1)+"\n"+
                                data.getTimeDisplay().substring(index+1,data.getTimeDisplay().length()));
                        tvTime.setText(data.getTimeDisplay());
                    }
                }
            }
        });

        // Price text, rise background resource and rise text all come precomputed from the bean.
        tvPrice.setText(data.getPriceDisplay());
        tvRise.setBackgroundResource(data.getRiseBackground());
        tvRise.setText(data.getRiseDisplay());
    }
}
