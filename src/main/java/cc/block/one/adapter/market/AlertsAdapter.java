/*
 * Binds alert rows that show a title, content, source, time and up/down vote counts, and routes
 * taps on the row, the up and down buttons and the share button. onBindViewHolder asks AlertsDao
 * for a stored record under the alert's id. Without one, it shows the bean's counts with plain
 * icons. With one, it shows the stored counts, fills the icon matching the stored status, and
 * writes the bean's current counts back under that same status. The row listener is handed to each
 * holder when the holder is created, the up and down listeners are read at tap time, and share
 * taps need setActivity to have been called.
 */
package cc.block.one.adapter.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.Dao.AlertsDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.AlertsShareActivity;
import cc.block.one.entity.Alerts;
import cc.block.one.entity.AlertsRealm;
import cc.block.one.tool.TimeUtils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.SimpleViewHolder> {
    /**
     * Backing list; setDataList swaps the reference, while addAllData and clearData act on
     * whichever list is current.
     */
    private List<Alerts.ListBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mUpItemClickListener;
    private OnItemClickListener mDownItemClickListener;
    private Context context;
    private Activity activity;
    private int width = 0;
private  boolean isfrist =true;
    public AlertsAdapter(Context context) {
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<Alerts.ListBean> getDataList() {
        return dataList;
    }

    /**
     * The given list becomes the adapter's own, so later addAllData or clearData calls change the
     * caller's list; no refresh is posted here.
     */
    public void setDataList(List<Alerts.ListBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener getmUpItemClickListener() {
        return mUpItemClickListener;
    }

    public void setmUpItemClickListener(OnItemClickListener mUpItemClickListener) {
        this.mUpItemClickListener = mUpItemClickListener;
    }

    public OnItemClickListener getmDownItemClickListener() {
        return mDownItemClickListener;
    }

    public void setmDownItemClickListener(OnItemClickListener mDownItemClickListener) {
        this.mDownItemClickListener = mDownItemClickListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends after the existing rows and redraws them all; passing a null list throws from
     * addAll.
     */
    public void addAllData(List<Alerts.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list but posts no change notification, so the displayed rows only follow on the
     * next notify, such as the one addAllData sends.
     */
    public void clearData() {

        dataList.clear();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mItemClickListener is captured here, so a holder keeps the listener that was set when it
        // was created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alerts, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final Alerts.ListBean bean = dataList.get(position);
        final Alerts.ListBean realmbean = dataList.get(position);
        // A null or "" title hides the view; both branches set visibility because recycled holders
        // keep the state from their previous row.
        if (bean.getTitle() == null || bean.getTitle().equals("")) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setText(bean.getTitle().trim());
            holder.tv_title.setVisibility(View.VISIBLE);
        }
        // Any exception while binding the content is swallowed, leaving tv_content as it was, so
        // the rest of the row still binds.
        try {
            if (bean.getContent() == null || bean.getContent().equals("")) {
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setText(bean.getContent().trim());
                holder.tv_content.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // The source line is the localized Information_from label, a colon and the trimmed source;
        // a null source throws here.
        holder.tv_from.setText(MainApplication.context.getResources().getString(R.string.Information_from) + ":" + bean.getFrom().trim());
        holder.tv_time.setText(TimeUtils.timestampAlertsDate(bean.getTimestamps()));
        // The stored vote record for this alert; null means no vote state is kept for this id.
        AlertsRealm ifonById = AlertsDao.getInstance().getIfonById(bean.get_id());
        // With no stored record, the counts come straight from the bean and both icons stay
        // unfilled.
        if (ifonById ==null){
            holder.tv_up.setBackgroundResource(R.mipmap.alert_up);
            holder.tv_down.setBackgroundResource(R.mipmap.alert_down);
            holder.tv_up.setText(MainApplication.context.getResources().getString(R.string.alert_up)+bean.getUp_counts());
            holder.tv_down.setText(MainApplication.context.getResources().getString(R.string.alert_down)+bean.getDown_counts());

        }else {
            // The counts shown come from the stored record, not the bean. Example: stored up count
            // 5 with status "up" and bean up count 7 means this bind shows 5 with the filled up
            // icon, then stores 7, so the next bind shows 7.
            holder.tv_up.setText(MainApplication.context.getResources().getString(R.string.alert_up)+ifonById.getUp_counts());
            holder.tv_down.setText(MainApplication.context.getResources().getString(R.string.alert_down)+ifonById.getDown_counts());
            // getStatus must be non-null. "up" and "down" each fill one icon; any other value
            // resets both icons and is stored as "default".
            if (ifonById.getStatus().equals("up")){
                holder.tv_down.setBackgroundResource(R.mipmap.alert_down);
                holder.tv_up.setBackgroundResource(R.mipmap.alert_fill_up);
                AlertsRealm realm = new AlertsRealm();
                realm.set_id(bean.get_id());
                realm.setDown_counts(bean.getDown_counts());
                realm.setUp_counts(bean.getUp_counts());
                realm.setStatus("up");
                AlertsDao.getInstance().updateCount(realm);
            }else if (ifonById.getStatus().equals("down")){
                holder.tv_down.setBackgroundResource(R.mipmap.alert_fill_down);
                holder.tv_up.setBackgroundResource(R.mipmap.alert_up);
                AlertsRealm realm = new AlertsRealm();
                realm.set_id(bean.get_id());
                realm.setDown_counts(bean.getDown_counts());
                realm.setUp_counts(bean.getUp_counts());
                realm.setStatus("down");
                AlertsDao.getInstance().updateCount(realm);
            }else {
                holder.tv_down.setBackgroundResource(R.mipmap.alert_down);
                holder.tv_up.setBackgroundResource(R.mipmap.alert_up);
                AlertsRealm realm = new AlertsRealm();
                realm.set_id(bean.get_id());
                realm.setDown_counts(bean.getDown_counts());
                realm.setUp_counts(bean.getUp_counts());
                realm.setStatus("default");
                AlertsDao.getInstance().updateCount(realm);
            }
        }


        // Opens the share screen with this alert's id under the "_id" extra, using the activity
        // from setActivity rather than the constructor context.
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AlertsShareActivity.class);
                intent.putExtra("_id",realmbean.get_id());
                activity.startActivity(intent);
            }
        });
        // Up and down taps report the position captured at bind time; the listener field is read
        // at tap time, so it can be set at any point.
        holder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUpItemClickListener != null) {
                    mUpItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDownItemClickListener != null)
                    mDownItemClickListener.onItemClick(view, position);
            }

        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Shared callback type for row, up and down taps, given the tapped view and a position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The item id is simply the position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds the views of one item_alerts row and forwards whole-row taps to the listener it was
     * built with.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTopLine;
        public TextView tv_time;
        public TextView tv_title;
        public ExpandableTextView tv_content;
        public TextView tv_share;
        public TextView tv_from;
        public TextView tv_up;
        public TextView tv_down;
        public ImageView image_share;
        public LinearLayout ll_share;
        public LinearLayout ll_all;
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View itemView, OnItemClickListener mItemClickListener) {
            super(itemView);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (ExpandableTextView) itemView.findViewById(R.id.tv_content);
            tv_share = (TextView) itemView.findViewById(R.id.tv_share);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_up = (TextView) itemView.findViewById(R.id.tv_up);
            tv_down = (TextView) itemView.findViewById(R.id.tv_down);
            image_share = (ImageView) itemView.findViewById(R.id.image_share);
            ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);

            this.mItemClickListener = mItemClickListener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }

    }

}
