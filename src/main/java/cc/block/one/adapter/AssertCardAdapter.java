/*
 * Drives a fixed three-card portfolio screen. Position 0 is a total-assets card filled from
 * PortifolioInfo. Position 1 is drawn by AssertTrendHolder as a pie chart from the allocation list
 * and the host Activity. Position 2 is drawn by AssertPositionHolder as a line chart from the
 * trend list. The view-type constants, getItemViewType and both switch statements have to agree
 * for each position to get the matching holder.
 */
package cc.block.one.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.AssertPositionHolder;
import cc.block.one.adapter.viewHolder.AssertTrendHolder;
import cc.block.one.adapter.viewHolder.TotalAssertHolder;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.entity.PortifoliosTrend;

import java.util.ArrayList;
import java.util.List;

public class AssertCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type ids. getItemViewType returns the same literals 0, 1 and 2, so changing a value
     * here means changing it there too.
     */
    private final int BASIC_0=0;
    private final int TREN_1=1;
    private final int PERCENT_2=2;
    private Context context;
    private OnItemClickListener mItemClickListener;
    public Activity activity;
    PortifolioInfo protifolioinfo=new PortifolioInfo();
    List<PortifoliosTrend> positionList=new ArrayList<>();
    private List<PortifolioInfo.AllocateBean> percentList=new ArrayList<>();
    public AssertCardAdapter(Context context) {
        this.context=context;
    }

    public List<PortifolioInfo.AllocateBean> getPercentList() {
        return percentList;
    }

    public void setPercentList(List<PortifolioInfo.AllocateBean> percentList) {
        // Copies into the adapter's own list rather than keeping the caller's reference. Like the
        // other setters, it does not refresh the view.
        this.percentList.clear();
        this.percentList.addAll(percentList);
    }

    public List<PortifoliosTrend> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PortifoliosTrend> positionList) {
        // Unlike setPercentList, this keeps the caller's list by reference.
        this.positionList = positionList;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Must be set before position 1 is bound, because the pie chart setup receives this Activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public PortifolioInfo getProtifolioinfo() {
        return protifolioinfo;
    }

    public void setProtifolioinfo(PortifolioInfo protifolioinfo) {
        this.protifolioinfo = protifolioinfo;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 引入布局文件，并且我们获得了控件对象
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only ever returns 0, 1 or 2, so the null default is not reached with the
        // current positions.
        switch (viewType) {
            case BASIC_0:
                View basicView = inflater.inflate(R.layout.fragment_total_assert,parent,false);
                // Only the total-assets holder receives the click listener and context. It is
                // captured at creation, so set the listener before the list is first laid out.
                holder=new TotalAssertHolder(basicView,mItemClickListener,context);
                break;
            case TREN_1:
                View trendView=inflater.inflate(R.layout.fragment_assert_trend,parent,false);
                holder=new AssertTrendHolder(trendView);
                break;
            case PERCENT_2:
                View positionView=inflater.inflate(R.layout.fragment_assert_position,parent,false);
                holder=new AssertPositionHolder(positionView);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each card reads its data from a different field: position 1 from percentList, position 2
        // from positionList, and position 0 from protifolioinfo.
        switch (getItemViewType(position)) {
                case TREN_1:
                    AssertTrendHolder holder2=(AssertTrendHolder)holder;
                    holder2.initPiechart(percentList,activity);
                    break;
                case PERCENT_2:
                    AssertPositionHolder holder3=(AssertPositionHolder)holder;
                    holder3.initSingleLinechart(positionList);
                    break;
            case BASIC_0:
                TotalAssertHolder holder1=(TotalAssertHolder)holder;
                holder1.setData(protifolioinfo);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three whatever the lists hold, so empty lists still produce all
        // three cards.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 0, position 1 to type 1, and anything else to type 2; with three
        // items that is only position 2.
        if (position==0)
            return 0;
        else if (position == 1) {
            return 1;
        }
        return 2;
    }

}
