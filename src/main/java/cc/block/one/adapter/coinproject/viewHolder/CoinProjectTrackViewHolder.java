/*
 * Shows one project-tracking entry in a list row: a logo, a symbol and localized name, a time
 * label and the content text. The text can be followed by a tappable link that opens the entry's
 * detail page in WebNoHeadActivity. The Context given by the creator is kept for image loading,
 * resource lookups and starting that activity. setData rebinds every view, so a recycled row never
 * keeps text from an earlier entry.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.data.CoinProjectTrackData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class CoinProjectTrackViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    MultiTransformation multi;
    RequestOptions options;
    CoinProjectTrackData.ListBean mData;
    Context mContext;
    public CoinProjectTrackViewHolder(View itemView,Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext=context;
        multi = new MultiTransformation<>(new CenterCrop());
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .error(R.mipmap.default_coin);
    }

    /**
     * Rebinds every view of a recycled row. When getProject() is null, tvTitle and tvSubhead are
     * set to empty text.
     */
    public void setData(CoinProjectTrackData.ListBean data) {
        mData=data;
        // The logo goes through GlideUtils with rounded options whose fallback image comes from
        // the theme attribute Img_Coin_Default, so the default image follows the current theme.
        new GlideUtils().with(mContext).load(data.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext,R.attr.Img_Coin_Default))).into(ivTitle);
        if (!Utils.isNull(data.getProject())) {
            if(!Utils.isNull(data.getProject().getSymbol()))
                tvTitle.setText(data.getProject().getSymbol());
            else
                tvTitle.setText("");
            // The Chinese name is shown only when the app language is "zh" and that name is
            // non-empty; otherwise the plain name is used, and otherwise empty text.
            if (MainApplication.getLanguage().equals("zh")&&!Utils.isNull(data.getProject().getZh_name())) {
                tvSubhead.setText(data.getProject().getZh_name());
            } else if(!Utils.isNull(data.getProject().getName())) {
                tvSubhead.setText(data.getProject().getName());
            }else{
                tvSubhead.setText("");
            }
        }else{
            tvTitle.setText("");
            tvSubhead.setText("");
        }
        tvTime.setText(data.getTimeDisplay());
        if(!Utils.isNull(data.getDetail_url())){
            // With a detail URL the text becomes the content, a space, then the RelatedLinks
            // string. For content of length 5, the link span covers index 5 to the end, the space
            // included, and the secondary color covers 0 to 5.
            SpannableString spannableString=new SpannableString(data.getContent()+" "+mContext.getString(R.string.RelatedLinks));
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The detail_url of the data captured by this span is passed under the "url"
                    // extra.
                    Intent intent=new Intent(mContext, WebNoHeadActivity.class);
                    intent.putExtra("url", data.getDetail_url());
                    mContext.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.blue_4));
                    ds.setUnderlineText(false);//去除下滑线
                }
            };
            spannableString.setSpan(clickableSpan,data.getContent().length(),spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(AttrUtils.getValue(mContext,R.attr.ItemTextSecondaryColor));
            spannableString.setSpan(foregroundColorSpan,0,data.getContent().length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(Color.parseColor("#36969696"));
            tvContent.setText(spannableString);
        }else{
            // Without a URL the plain content is shown with no spans.
            tvContent.setText(data.getContent());
        }
    }

    /**
     * Clicks on both the logo and the title reach this method through the binder, and both ids
     * fall into one case that takes no action.
     */
    @OnClick({ R.id.tv_title, R.id.iv_title })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:
                break;
        }
    }
}
