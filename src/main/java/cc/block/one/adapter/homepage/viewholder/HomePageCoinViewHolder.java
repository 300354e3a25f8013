/*
 * Renders one coin tile with its symbol, price and one-day change. setData builds the price as a
 * SpannableString whose first character is a placeholder space. It colors that string by the sign
 * of the change, then places a 15 by 15 dp currency icon, tinted with the same color, over the
 * space. The change text, its color and the tile background image are chosen together from one
 * sign test.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.Quotechange;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.BitmapUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.CenterImageSpan;

public class HomePageCoinViewHolder extends RecyclerView.ViewHolder {
    Context mContext;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    public HomePageCoinViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void setData(Quotechange.ListBean listBean){
        tvName.setText(listBean.getSymbol());
        SpannableString spanPrice;
        if (!Utils.isNull(listBean.getPrice())) {
            // With BTC as the display currency, the converted price also goes through
            // toPrecisionCEILING with 3.
            if ("BTC".equals(MainApplication.getGlobalRate())){
                spanPrice = new SpannableString(" " + Utils.toPrecisionCEILING(Utils.formatDoubleAutoForTarget(listBean.getPrice(), "USD", MainApplication.getGlobalRate()), 3));
            }else {
                spanPrice = new SpannableString(" " + Utils.formatDoubleAutoForTarget(listBean.getPrice(), "USD", MainApplication.getGlobalRate()));
            }
        } else {
            // With no price the string is empty, so the color span covers nothing and the icon
            // span is not attached below.
            spanPrice = new SpannableString("");
        }
        ForegroundColorSpan colorSpan = null;
        Integer color = null;
        try {
            // When change1d is null, tvChange1d and ivContent keep whatever they showed before.
            // colorSpan and color also stay null, so the price keeps its default color and the
            // icon stays untinted.
            if (!Utils.isNull(listBean.getChange1d())) {
                // Zero takes the else branch, so it gets the down color and background and no plus
                // sign.
                if (Double.valueOf(listBean.getChange1d()) > 0) {
                    colorSpan = new ForegroundColorSpan(AttrUtils.getValue(mContext, R.attr.ItemRateUpColor));
                    tvChange1d.setText("+" + Utils.formatDouble2(Double.valueOf(listBean.getChange1d())) + "%");
                    tvChange1d.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateUpColor));
                    color = AttrUtils.getValue(mContext, R.attr.ItemRateUpColor);
                    ivContent.setImageResource(AttrUtils.getResourceId(mContext, R.attr.ItemRateUpBackground));
                } else {
                    colorSpan = new ForegroundColorSpan(AttrUtils.getValue(mContext, R.attr.ItemRateDownColor));
                    tvChange1d.setText(Utils.formatDouble2(Double.valueOf(listBean.getChange1d())) + "%");
                    tvChange1d.setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateDownColor));
                    color = AttrUtils.getValue(mContext, R.attr.ItemRateDownColor);
                    ivContent.setImageResource(AttrUtils.getResourceId(mContext, R.attr.ItemRateDownBackground));
                }

            }
        } catch (Exception e) {
                // keep whatever span and color were set before the failure
            }
        // The color span runs from 0 to the full length, so it also covers the placeholder space
        // that the icon replaces.
        if (!Utils.isNull(colorSpan))
            spanPrice.setSpan(colorSpan, 0, spanPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //img
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), RateUtils.greyRate(MainApplication.getGlobalRate())); //decode currency icon
        bitmap = BitmapUtils.changeBitmapDpSize(mContext, bitmap, 15, 15);
        if (!Utils.isNull(color))
            bitmap = Utils.tintBitmap(bitmap, color);
        CenterImageSpan span = new CenterImageSpan(mContext, bitmap, 2);
        // The icon span covers only index 0, the leading space, so the digits after it keep the
        // color span.
        if (spanPrice.length() > 0)
            spanPrice.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spanPrice);
    }
}
