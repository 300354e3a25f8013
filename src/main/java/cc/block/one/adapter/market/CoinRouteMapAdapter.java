/*
 * Shows a project's roadmap as a numbered list of steps. Each ProgressBean in mList becomes one
 * item_coin_route_map row with a step label, a planned date, a title and a description. The
 * connector line under a row is hidden on the last row, so the timeline ends there. Row taps are
 * forwarded with their position to an optional listener that is captured when each holder is
 * created.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.LastDetailedICO;
import cc.block.one.tool.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CoinRouteMapAdapter extends RecyclerView.Adapter<CoinRouteMapAdapter.SimpleViewHolder> {

    private List<LastDetailedICO.ZhBean.ProgressBean> mList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context context;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<LastDetailedICO.ZhBean.ProgressBean> getmList() {
        return mList;
    }

    /**
     * Stores the list itself and does not notify, so call notifyDataSetChanged after replacing it.
     */
    public void setmList(List<LastDetailedICO.ZhBean.ProgressBean> mList) {
        this.mList = mList;
    }

    public CoinRouteMapAdapter(Context context) {
        this.context = context;
    }

    public CoinRouteMapAdapter(Context context, List<LastDetailedICO.ZhBean.ProgressBean> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_route_map, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        final LastDetailedICO.ZhBean.ProgressBean entity = mList.get(position);
        // Step numbers are 1-based, taken from the position: position 0 shows the coin_setp string
        // followed by 1.
        holder.tv_step.setText(MainApplication.context.getResources().getString(R.string.coin_setp) + (position + 1));
        // A null or empty plan time shows "--". Otherwise TimeUtils formats the time as a
        // year-month-day date.
        if (entity.getPlan_time() == null || entity.getPlan_time().equals("")) {
            holder.tv_number.setText("--");
        } else {
            holder.tv_number.setText(TimeUtils.timestampYMDDate(entity.getPlan_time()));
        }
        holder.tv_title.setText(entity.getTitle());
        holder.tv_context.setText(entity.getDescription());
        // Checked on every bind because a recycled holder may have been the last row before. With
        // 3 steps, rows 0 and 1 show the line and row 2 hides it.
        if (position == mList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_step;
        public final TextView tv_number;
        public final TextView tv_title;
        public final TextView tv_context;
        public final View line;

        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            tv_step = (TextView) view.findViewById(R.id.tv_step);
            tv_number = (TextView) view.findViewById(R.id.im_icoin);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_context = (TextView) view.findViewById(R.id.tv_context);
            line = view.findViewById(R.id.line);

            // Copied at creation, so a listener set later through setmItemClickListener does not
            // reach holders that already exist.
            this.mItemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
