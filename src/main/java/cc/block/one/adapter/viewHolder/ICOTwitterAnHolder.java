/*
 * Fills a social post row with the creation date, text, favorite and retweet counts, an optional
 * translation block and, for exchange posts, an exchange logo and name. The constructor looks up
 * all views once and registers the holder as the row's click listener. setData runs on every bind
 * and keeps the given context and activity. The translation block stays visible only when the post
 * has a translation, its language differs from the app language, and a translation text exists for
 * that app language.
 */
package cc.block.one.adapter.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.Social;
import cc.block.one.tool.TimeUtils;

import com.squareup.picasso.Picasso;

public class ICOTwitterAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView tv_time;
    public TextView tv_content;
    public TextView tv_love;
    public TextView tv_say;
    public TextView tv_tv_trans;
    public TextView tv_trans_content;
    public View line_trans;
    public RelativeLayout ll_image;
    public ImageView image_exchange;
    public TextView tv_exchange;
    public ICOTwitterAnHolder(View itemView) {
       super(itemView);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_love = itemView.findViewById(R.id.tv_love);
        tv_say = itemView.findViewById(R.id.tv_say);
        tv_tv_trans = itemView.findViewById(R.id.tv_tv_trans);
        tv_trans_content = itemView.findViewById(R.id.tv_trans_content);
        line_trans = itemView.findViewById(R.id.line_trans);
        ll_image = itemView.findViewById(R.id.ll_image);
        image_exchange = itemView.findViewById(R.id.image_exchange);
        tv_exchange = itemView.findViewById(R.id.tv_exchange);
        itemView.setOnClickListener(this);
    }
    Context mcontext;
    Activity mactivity;
    public void setData(Social.ListBean data, Context context, Activity activity, boolean is_exchange) {
        String language =MainApplication.getLanguage();
        mcontext = context;
        mactivity = activity;
        tv_time.setText(TimeUtils.timestampYMDDate(data.getCreated()));
        tv_content.setText(data.getText());
        tv_love.setText(data.getFavorite_count());
        tv_say.setText(data.getRetweet_count());
        // A post marked "default" or without a translation object shows no translation block; the
        // language check runs first, so getLanguage must not return null.
        if (data.getLanguage().equals("default") || data.getTranslation()  == null) {
            line_trans.setVisibility(View.GONE);
            tv_tv_trans.setVisibility(View.GONE);
            tv_trans_content.setVisibility(View.GONE);
        } else {
            // There is nothing to translate when the post is already in the app language.
            if (data.getLanguage().equals(language)) {
                line_trans.setVisibility(View.GONE);
                tv_tv_trans.setVisibility(View.GONE);
                tv_trans_content.setVisibility(View.GONE);
            } else {
                line_trans.setVisibility(View.VISIBLE);
                tv_tv_trans.setVisibility(View.VISIBLE);
                tv_trans_content.setVisibility(View.VISIBLE);
                // Holders are reused, so clearing first keeps a previous row's translation from
                // staying on screen and holding the block visible.
                tv_trans_content.setText("");
                // Text is set only for app language "zh" or "kr" with a non-null translation text.
                // Otherwise the translation block is hidden.
                if(language.equals("zh")){
                    if(data.getTranslation().getZhCN() != null && data.getTranslation().getZhCN().getText() != null) {
                        tv_trans_content.setText(data.getTranslation().getZhCN().getText());
                    }
                } else if(language.equals("kr")){
                    if(data.getTranslation().getKo() != null && data.getTranslation().getKo().getText() != null) {
                        tv_trans_content.setText(data.getTranslation().getKo().getText());
                    }
                }
                // Empty text here means no translation matched the app language, for example
                // language "en", or "zh" without a zhCN text, so the block that was just shown is
                // hidden again.
                if (tv_trans_content.getText().length() == 0) {
                    line_trans.setVisibility(View.GONE);
                    tv_tv_trans.setVisibility(View.GONE);
                    tv_trans_content.setVisibility(View.GONE);
                }
            }
        }
        // For exchange rows, the logo URL is built from the exchange id, with default_coin as the
        // placeholder and as the image if Picasso throws.
        if(is_exchange){
            ll_image.setVisibility(View.VISIBLE);
            String url = "https://assets.example/static/Exchange/" +data.getExchange_id()+".png";
            try {
                Picasso.with(context).load(url).placeholder(R.mipmap.default_coin).into(image_exchange);
            }catch (Exception e){
                image_exchange.setImageResource(R.mipmap.default_coin);
            }
            tv_exchange.setText(data.getExchange_id());
        }
    }
    String url = "";
    @Override
    public void onClick(View view) {

    }
}
