/*
 * Shows paired strings as rows: row i gets titleList[i] and contentList[i]. Both lists are set
 * from outside and are not copied. The row count comes from titleList alone, so contentList must
 * be at least as long.
 */
package cc.block.one.adapter.youxun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.youxun.ViewHolder.CalendarShareViewHolder;

import java.util.List;

public class CalendarShareAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<String> titleList;
    List<String> contentList;

    public CalendarShareAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_calendarshare,parent,false);
        return new CalendarShareViewHolder(view);
    }

    /**
     * Reads both lists at the same index. A shorter contentList throws when that row binds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((CalendarShareViewHolder)holder).setData(titleList.get(position),contentList.get(position));
    }

    @Override
    public int getItemCount() {
        // titleList starts as null, so setTitleList must run before the RecyclerView first asks
        // for the count.
        return titleList.size();
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }
}
