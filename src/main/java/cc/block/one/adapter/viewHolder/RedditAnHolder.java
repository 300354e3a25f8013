/*
 * Binds a social post row with author, a formatted creation date, title, comment count and an
 * optional translation block made of a divider, a label and the translated text. The block shows
 * only if four things hold: the post has a language other than "default", it carries a translation
 * object, that language differs from the app language, and a text exists for the app language.
 * setData stores the context and activity on the holder, and the holder itself is registered as
 * the row's click listener.
 */
package cc.block.one.adapter.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.Social;
import cc.block.one.tool.TimeUtils;

public class RedditAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_name;
    public TextView tv_time;
    public TextView tv_say;
    public TextView tv_title;
    public TextView tv_tv_trans;
    public TextView tv_trans_content;
    public View line_trans;
    String url  = "";
    Context mcontext;
    Activity mactivity;

    public RedditAnHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_say = itemView.findViewById(R.id.tv_say);
        tv_title = itemView.findViewById(R.id.tv_node_content);
        tv_tv_trans = itemView.findViewById(R.id.tv_tv_trans);
        tv_trans_content = itemView.findViewById(R.id.tv_trans_content);
        line_trans = itemView.findViewById(R.id.line_trans);
        itemView.setOnClickListener(this);
    }

    public void setData(Social.ListBean listBean, Context mcontext, Activity mactivity, String title) {
        // The app language is read on every bind and compared both with the post's language and
        // with "zh" or "kr".
        String lang = MainApplication.getLanguage();
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        tv_name.setText(listBean.getAuthor());
        // The created value is turned into a year-month-day string by TimeUtils.timestampYMDDate.
        tv_time.setText(TimeUtils.timestampYMDDate(listBean.getCreated()));
        tv_title.setText(listBean.getTitle());
        tv_say.setText(listBean.getNum_comments());

        // Language must be non-null before equals is called on it, and translation must be
        // non-null because the branches below call into it.
        if(listBean.getLanguage()!=null && !listBean.getLanguage().equals("default")&&listBean.getTranslation()!=null){
            // Same language as the app means there is nothing to translate, so the block is
            // hidden.
            if(listBean.getLanguage().equals(lang)){
                line_trans.setVisibility(View.GONE);
                tv_tv_trans.setVisibility(View.GONE);
                tv_trans_content.setVisibility(View.GONE);
            }else{
              line_trans.setVisibility(View.VISIBLE);
                tv_tv_trans.setVisibility(View.VISIBLE);
                tv_trans_content.setVisibility(View.VISIBLE);
                // Cleared first so that a recycled holder cannot keep an earlier row's
                // translation; the length test below depends on this.
                tv_trans_content.setText("");
                // Text is chosen only for the "zh" and "kr" app languages, and only when that
                // translation and its text are non-null. Otherwise the block is hidden.
                if(lang.equals("zh")){

                    if(listBean.getTranslation().getZhCN()!=null&&listBean.getTranslation().getZhCN().getText()!=null){
                        tv_trans_content.setText(listBean.getTranslation().getZhCN().getText());
                    }
                }else if(lang.equals("kr")) {
                    if (listBean.getTranslation().getKo() != null && listBean.getTranslation().getKo().getText() != null) {
                        tv_trans_content.setText(listBean.getTranslation().getKo().getText());
                    }
                }
                // For example, with app language "en" and a post in "zh", no branch sets text, the
                // length stays 0, and all three views go back to GONE.
                if (tv_trans_content.getText().length() == 0) {
                    line_trans.setVisibility(View.GONE);
                    tv_tv_trans.setVisibility(View.GONE);
                    tv_trans_content.setVisibility(View.GONE);
                }
            }
        }else{
            // Reached for a missing language, for "default", or for a post without a translation
            // object.
            line_trans.setVisibility(View.GONE);
            tv_tv_trans.setVisibility(View.GONE);
            tv_trans_content.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle b = new Bundle();
        b.putString("title", "Reddit");
        b.putString("url", url);
        b.putString("type", "1");
    }
}
