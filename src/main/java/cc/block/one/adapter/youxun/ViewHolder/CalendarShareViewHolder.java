/*
 * Holds one row with a title text view and a content text view, both looked up once in the
 * constructor. setData only sets the two texts, so a reused holder can be rebound any number of
 * times.
 */
package cc.block.one.adapter.youxun.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;

/**
 * One titled paragraph of the calendar share card.
 */
public class CalendarShareViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    TextView tvContent;

    public CalendarShareViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void setData(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
