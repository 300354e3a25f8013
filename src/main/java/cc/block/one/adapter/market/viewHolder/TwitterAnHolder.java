/*
 * Displays one social post in a list: its posting date, text, favourite and retweet counts, source
 * line, an optional translation block, and a coin image with an exchange name. The constructor
 * finds every view by id and registers the holder as the row's click listener. setData fills the
 * views from a Social.ListBean and decides whether to show the translation by comparing the post's
 * language with the app language from MainApplication. The coin image is loaded through Picasso,
 * with a default icon as both placeholder and fallback.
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

public class TwitterAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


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
    String url = "";
    Context mcontext;
    Activity mactivity;

    /**
     * Views are looked up once here, so setData can run again and again on a recycled holder
     * without further findViewById calls.
     */
    public TwitterAnHolder(View itemView) {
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

        // Row clicks are handled by this holder's own onClick.
        itemView.setOnClickListener(this);
    }

    /**
     * mcontext and mactivity are stored on each call, so Picasso below uses the context passed
     * most recently. bean and bean.getLanguage() must be non-null, and exchangeName is shown as
     * given.
     */
    public void setData(Social.ListBean bean, Context mcontext, Activity mactivity, String exchangeName, String coinName) {
        String language = MainApplication.getLanguage();
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        tv_time.setText(TimeUtils.timestampYMDDate(bean.getCreated()));
        tv_content.setText(bean.getText());
        tv_love.setText(bean.getFavorite_count());
        tv_say.setText(bean.getRetweet_count());
        // The source line joins the localized search_from string with the post's type, using the
        // application context rather than the context that was passed in.
        tv_from.setText(MainApplication.context.getResources().getString(R.string.search_from) + bean.getType());

        // The translation block is hidden when the post is marked "default" or has no translation,
        // and, in the next branch, when the post is already in the app language. For example, an
        // "en" post that has a translation, viewed with the app language "zh", reaches the else
        // branch and shows the block.
        if (bean.getLanguage().equals("default") || bean.getTranslation() == null) {
            ll_trans.setVisibility(View.GONE);
        } else if (bean.getLanguage().equals(language)) {
            ll_trans.setVisibility(View.GONE);
        } else {
            ll_trans.setVisibility(View.VISIBLE);
            // Clearing the text first stops a recycled holder from showing the previous post's
            // translation when no matching text is found.
            tv_trans_content.setText("");
            // Only "zh" and "kr" fill in translated text. "kr" reads the Ko translation. For any
            // other language, or when the matching entry or its text is null, the block is shown
            // and tv_trans_content stays empty.
            if (language.equals("zh")) {

                if (bean.getTranslation().getZhCN() != null && bean.getTranslation().getZhCN().getText() != null) {
                    tv_trans_content.setText(bean.getTranslation().getZhCN().getText());
                }
            } else if (language.equals("kr")) {
                if (bean.getTranslation().getKo() != null && bean.getTranslation().getKo().getText() != null)
                    tv_trans_content.setText(bean.getTranslation().getKo().getText());
            }
        }

        // The image URL is built from coinName alone by ImageUtils.
        String coinImageUrl = ImageUtils.coinImage(coinName);
        // If building or starting the Picasso request throws, the default coin icon is set
        // directly, so the row still shows an icon.
        try {
            Picasso.with(mcontext).load(coinImageUrl).placeholder(R.mipmap.default_coin).into(image_exchange);
        } catch (Exception e) {
            image_exchange.setImageResource(R.mipmap.default_coin);
        }
        tv_exchange.setText(exchangeName);
    }

    @Override
    public void onClick(View v) {
    }

}
