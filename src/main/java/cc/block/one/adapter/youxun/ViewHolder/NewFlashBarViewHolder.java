package cc.block.one.adapter.youxun.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.data.NewsFlashListContentData;

/**
 * Day header row of the flash list: shows the date and weekday held in the item's title.
 */
public class NewFlashBarViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;

    public NewFlashBarViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public void setData(NewsFlashListContentData data) {
        tvTitle.setText(data.getTitle());
    }
}
