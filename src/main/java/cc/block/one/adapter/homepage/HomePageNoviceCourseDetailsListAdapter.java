/*
 * Shows a list of course articles in a RecyclerView, one row per item of dataList, each row
 * inflated from a single layout and filled by its view holder's setData. The adapter never fills
 * the list itself. Owners add items through getDataList and then notify the adapter, because
 * RecyclerView reads the count again only after a notify call.
 */
package cc.block.one.adapter.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.homepage.viewholder.HomePageNoviceCourseDetailsListViewHolder;
import cc.block.one.data.HomePageNoviceCourseDetailListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles of one beginner course.
 */
public class HomePageNoviceCourseDetailsListAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<HomePageNoviceCourseDetailListData.ListBean> dataList = new ArrayList<>();

    public HomePageNoviceCourseDetailsListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_homepage_novicecourse_detailslist, parent, false);
        return new HomePageNoviceCourseDetailsListViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomePageNoviceCourseDetailsListViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the live list rather than a copy, so edits to it show up at the next notify.
     */
    public List<HomePageNoviceCourseDetailListData.ListBean> getDataList() {
        return dataList;
    }
}
