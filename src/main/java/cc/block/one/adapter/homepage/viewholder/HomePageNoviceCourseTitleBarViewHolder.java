/*
 * Holds the header row of a course section, whose only view is a title. The constructor binds that
 * view through ButterKnife, and setData writes the item's col text into it.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.HomePageNoviceCourseData;

/**
 * 新手课程
 */

public class HomePageNoviceCourseTitleBarViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    public HomePageNoviceCourseTitleBarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX data){
        tvTitle.setText(data.getCol());
    }
}
