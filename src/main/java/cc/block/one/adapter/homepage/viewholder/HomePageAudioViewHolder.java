/*
 * Shows one audio item in a home-page list. The constructor binds the views and hides the close
 * icon, and setData writes the title and a formatted time.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.HomePageFmData;
import cc.block.one.tool.TimeUtils;

public class HomePageAudioViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_popularity)
    TextView tvPopularity;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    public HomePageAudioViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The close icon is hidden once here and setData never shows it, so no row built by this
        // holder displays it.
        ivClose.setVisibility(View.GONE);
    }

    public void setData(HomePageFmData.ListBean listBean){
        tvTitle.setText(listBean.getTitle());
        // tvPopularity receives the item's datetime, parsed as a long and formatted by
        // TimeUtils.formatTime.
        tvPopularity.setText(TimeUtils.formatTime(Long.valueOf(listBean.getDatetime())));
    }
}
