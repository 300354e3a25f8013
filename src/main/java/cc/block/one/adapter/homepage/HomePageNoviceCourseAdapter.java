/*
 * Shows course sections as one flat list in which each entry's item type picks its row: 0 makes a
 * section title bar, any other value a course row. Only course rows get a click listener, set once
 * when the holder is created. It reads the entry at the row's current position and opens the
 * article list screen with extras "key" and "title" taken from that entry. Binding dispatches on
 * the holder class, which follows from the type chosen in onCreateViewHolder.
 */
package cc.block.one.adapter.homepage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.homepage.HomePageNoviceCourseActivity;
import cc.block.one.activity.homepage.HomePageNoviceCourseDetailsListActivity;
import cc.block.one.adapter.homepage.viewholder.HomePageNoviceCourseTitleBarViewHolder;
import cc.block.one.adapter.homepage.viewholder.HomePageNoviceCourseViewHolder;
import cc.block.one.data.HomePageNoviceCourseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Course sections (item type 0, a title bar) each followed by its courses (item type 1). A course
 * opens its article list by its key.
 */
public class HomePageNoviceCourseAdapter extends RecyclerView.Adapter {
    HomePageNoviceCourseActivity mActivity;
    List<HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX> dataList = new ArrayList<>();

    public HomePageNoviceCourseAdapter(HomePageNoviceCourseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry carries its own type, so whoever builds the list has to set it; any value
        // other than 0 is treated as a course.
        return dataList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.app_recycle_item_homepage_novicecourse_titlebar, parent, false);
            return new HomePageNoviceCourseTitleBarViewHolder(view);
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.app_recycle_item_homepage_novicecourse, parent, false);
        final HomePageNoviceCourseViewHolder holder = new HomePageNoviceCourseViewHolder(view, mActivity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 while the row is being removed or rebound, so such a tap is dropped instead
                // of reading a wrong index.
                if (holder.getAdapterPosition() < 0) {
                    return;
                }
                HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX data = dataList.get(holder.getAdapterPosition());
                Intent intent = new Intent(mActivity, HomePageNoviceCourseDetailsListActivity.class);
                intent.putExtra("key", data.getKey());
                // The opened screen's title comes from the entry's col field.
                intent.putExtra("title", data.getCol());
                mActivity.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checking the holder class agrees with the item type, because onCreateViewHolder makes a
        // title bar holder only for type 0.
        if (holder instanceof HomePageNoviceCourseTitleBarViewHolder) {
            ((HomePageNoviceCourseTitleBarViewHolder) holder).setData(dataList.get(position));
        } else {
            ((HomePageNoviceCourseViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<HomePageNoviceCourseData.ChildrenBeanX.OtherBeanX> getDataList() {
        return dataList;
    }
}
