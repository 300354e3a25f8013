/*
 * Shows news flash entries, with each entry's getType choosing its row: 0 is a bar row and
 * anything else is a content row. Both holders bind the entry at the same position in dataList.
 * addData, clearData and getDataList change or expose the list without notifying, so callers must
 * trigger a refresh.
 */
package cc.block.one.adapter.youxun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.youxun.NewsFlashListViewHolder;
import cc.block.one.adapter.youxun.ViewHolder.NewFlashBarViewHolder;
import cc.block.one.data.NewsFlashListContentData;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContent;
    List<NewsFlashListContentData> dataList;

    public NewsFlashListAdapter(Context mContent) {
        this.mContent = mContent;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Only 0 is special-cased. Every other type value gets the content layout and
        // NewsFlashListViewHolder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContent).inflate(R.layout.app_recycle_item_newsflash_bar, parent, false);
                holder = new NewFlashBarViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(mContent).inflate(R.layout.app_recycle_item_newsflashcontent, parent, false);
                holder = new NewsFlashListViewHolder(view, mContent);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class was fixed by the view type, so exactly one of these checks matches.
        if (holder instanceof NewFlashBarViewHolder) {
            ((NewFlashBarViewHolder) holder).setData(dataList.get(position));
        }
        if (holder instanceof NewsFlashListViewHolder) {
            ((NewsFlashListViewHolder) holder).setData(dataList.get(position));
        }


    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends in order with no notify call, so new rows appear only after the caller refreshes.
     */
    public void addData(List<NewsFlashListContentData> data) {
        dataList.addAll(data);
    }

    /**
     * Empties the list without notifying. Refresh before the next layout so the RecyclerView does
     * not use stale positions.
     */
    public void clearData() {
        dataList.clear();
    }

    public List<NewsFlashListContentData> getDataList() {
        return dataList;
    }
}
