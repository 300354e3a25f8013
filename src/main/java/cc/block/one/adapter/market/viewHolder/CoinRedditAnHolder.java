/*
 * Shows one social post in a RecyclerView list. The constructor looks up thirteen views by id with
 * findViewById and registers the holder as the row's click listener, and setData fills them from a
 * Social.ListBean. A translation row appears only when the post's language is neither "default"
 * nor the app language, and a Chinese or Korean title exists for the app language. The icon is
 * loaded by Picasso from the id passed in, not from the bean.
 */
package cc.block.one.adapter.market.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.Social;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.TimeUtils;

import com.squareup.picasso.Picasso;

public class CoinRedditAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    String url = "";
    public TextView tv_time;
    public TextView tv_content;
    public TextView tv_love;
    public TextView tv_say;
    public TextView tv_tv_trans;
    public TextView tv_trans_content;
    public RelativeLayout ll_image;
    public ImageView image_exchange;
    public TextView tv_exchange;
    public TextView tv_from;
    public LinearLayout ll_trans;
    public TextView tv_tv_say;
    public TextView tv_tv_like;
    /**
     * Context and Activity are replaced on every setData call, so they belong to the latest bind;
     * Picasso loads with mcontext.
     */
    Context mcontext;
    Activity mactivity;


    /**
     * Views are found without ButterKnife, so an id that points at a different view type throws
     * ClassCastException here, at construction.
     */
    public CoinRedditAnHolder(View itemView) {
        super(itemView);

        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_love = (TextView) itemView.findViewById(R.id.tv_love);
        tv_say = (TextView) itemView.findViewById(R.id.tv_say);
        tv_tv_trans = (TextView) itemView.findViewById(R.id.tv_tv_trans);
        tv_trans_content = (TextView) itemView.findViewById(R.id.tv_trans_content);
        ll_image = (RelativeLayout) itemView.findViewById(R.id.ll_image);
        image_exchange = (ImageView) itemView.findViewById(R.id.image_exchange);
        tv_exchange = (TextView) itemView.findViewById(R.id.tv_exchange);
        tv_from = (TextView) itemView.findViewById(R.id.tv_from);
        ll_trans = (LinearLayout) itemView.findViewById(R.id.ll_trans);
        tv_tv_say = (TextView) itemView.findViewById(R.id.tv_tv_say);
        tv_tv_like = (TextView) itemView.findViewById(R.id.tv_tv_like);
        // The whole row routes its clicks to this holder's onClick.
        itemView.setOnClickListener(this);
    }

    /**
     * Name is shown as the exchange label and id keys the icon. bean must be non-null, since its
     * getters are called at once.
     */
    public void setData(Social.ListBean bean, Context mcontext, Activity mactivity, String Name, String id) {
        // The app language picks which translated title, if any, may be shown.
        String lan = MainApplication.getLanguage();
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        // Both label texts are read again from resources on every bind.
        tv_tv_say.setText(MainApplication.context.getResources().getString(R.string.ico_fraction));
        tv_tv_like.setText(MainApplication.context.getResources().getString(R.string.coin_comment));
        tv_time.setText(TimeUtils.timestampYMDDate(bean.getCreated()));
        tv_content.setText(bean.getTitle());
        tv_love.setText(bean.getNum_comments());//评论
        tv_say.setText(bean.getScore());
        //来自 from bean.getType()
        tv_from.setText(MainApplication.context.getResources().getString(R.string.search_from) +
                bean.getType());
        //判断是否走翻译
        if (bean != null && bean.getLanguage() != null && !bean.getLanguage().equals("default")
                && bean.getTranslation() != null) {
            // A post already in the app language needs no translation row.
            if (bean.getLanguage().equals(lan)) {
                //否
                ll_trans.setVisibility(View.GONE);
            } else {
                //是
                ll_trans.setVisibility(View.GONE);
                // Only "zh" and "kr" have a translated title. For other app languages, or a
                // missing title, the row stays hidden.
                if (lan.equals("zh")) {
                    // ll_trans was hidden just above, so a recycled holder never shows an earlier
                    // post's translation unless this post supplies its own title.
                    if (bean.getTranslation().getZhCN() != null && bean.getTranslation().getZhCN().getTitle() != null) {
                        tv_trans_content.setText(bean.getTranslation().getZhCN().getTitle());
                        ll_trans.setVisibility(View.VISIBLE);
                    }
                } else if (lan.equals("kr")) {
                    if (bean.getTranslation().getKo() != null && bean.getTranslation().getKo().getTitle() != null) {
                        tv_trans_content.setText(bean.getTranslation().getKo().getTitle());
                        ll_trans.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // A null language, "default", or a missing translation object all leave the row
            // hidden.
            ll_trans.setVisibility(View.GONE);
        }
        //图片
        String urlImage = ImageUtils.coinImage(id);
        try {
            // Picasso shows default_coin while loading. The catch only covers an exception thrown
            // while setting up the request, such as an empty URL, and falls back to the same
            // image.
            Picasso.with(this.mcontext).load(urlImage)
                    .placeholder(R.mipmap.default_coin).into(image_exchange);
        } catch (Exception e) {
            image_exchange.setImageResource(R.mipmap.default_coin);
        }
        // The exchange label comes from the caller's Name, not from the bean.
        tv_exchange.setText(Name);
    }

    @Override
    public void onClick(View view) {
    }
}
