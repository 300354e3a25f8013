/*
 * Shows a timeline of mixed information items. Each AllInfomation.ListBean becomes one
 * dynamic_item row whose title and body depend on its type (NOTICE, NEWS, ALERTS or any other),
 * followed by its source and time. The top and bottom connector lines are hidden at the ends of
 * the list. Tapping the content area opens the item's web page in WebNoHeadActivity. Tapping
 * elsewhere on the row goes to the optional listener and then rebinds every row. addAllData
 * notifies the adapter, but clearData does not.
 */
package cc.block.one.adapter.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.entity.AllInfomation;
import cc.block.one.tool.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.SimpleViewHolder> {
    /**
     * Starts empty. setDataList replaces it with the caller's list, so addAllData and clearData
     * then change that list.
     */
    private List<AllInfomation.ListBean> dataList = new ArrayList<>();
    /**
     * Typed with AlertsAdapter's listener interface and passed into each holder when the holder is
     * created.
     */
    private AlertsAdapter.OnItemClickListener mItemClickListener;
    private Activity activity;
    private int width = 0;
    /**
     * The context used to start the web page activity when a row's content is tapped.
     */
    private Context context;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<AllInfomation.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AllInfomation.ListBean> dataList) {
        this.dataList = dataList;
    }

    public AlertsAdapter.OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(AlertsAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public DynamicAdapter(Context con) {
        this.context = con;
    }

    /**
     * Appends to the end and rebinds all rows. Calling it right after clearData refreshes the
     * whole list in one step.
     */
    public void addAllData(List<AllInfomation.ListBean> list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only empties the list. The view is not refreshed until a notify call, such as the one in
     * addAllData.
     */
    public void clearData() {
        this.dataList.clear();
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        final AllInfomation.ListBean databean = dataList.get(position);
        // INVISIBLE rather than GONE keeps the line's space, so every row has the same layout. The
        // first row has no line above and the last has none below, and with one item both lines
        // are hidden.
        if (position == 0) {
            holder.tvTopLine.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTopLine.setVisibility(View.VISIBLE);
        }
        if (position == dataList.size() - 1) {
            holder.tv_line.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_line.setVisibility(View.VISIBLE);
        }
        {// notice news alerts其他类型处理
            // NOTICE rows put the home_notice string directly before the title and show the
            // trimmed content. A null or empty title or content hides its view.
            if (databean.getType() != null && databean.getType().equals("NOTICE")) {
                if (databean.getTitle() != null && !databean.getTitle().equals("")) {
                    holder.tv_title.setText(MainApplication.context.getResources().getString(R.string.home_notice) + databean.getTitle());
                    holder.tv_title.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_title.setVisibility(View.GONE);
                }
                if (databean.getContent() != null && !databean.getContent().equals("")) {
                    holder.tv_content.setText(databean.getContent().trim());
                    holder.tv_content.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }
            } else if (databean.getType() != null && databean.getType().equals("NEWS")) {
                // NEWS rows wrap the main_navigation_ico string in brackets before the title. The
                // body is the description, which is hidden only when null, so an empty description
                // leaves a visible blank view.
                if (databean.getTitle() != null && !databean.getTitle().equals("")) {
                    holder.tv_title.setText("[" + MainApplication.context.getResources().getString(R.string.main_navigation_ico) + "]" + databean.getTitle());
                    holder.tv_title.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_title.setVisibility(View.GONE);
                }
                if (databean.getDescription() != null) {
                    holder.tv_content.setText(databean.getDescription());
                    holder.tv_content.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }
            } else if (databean.getType() != null && databean.getType().equals("ALERTS")) {
                // ALERTS rows wrap the alerts string in brackets before the title and show the
                // trimmed content. A null or empty value hides its view, as for NOTICE.
                if (databean.getTitle() != null && !databean.getTitle().equals("")) {
                    holder.tv_title.setText("[" + MainApplication.context.getResources().getString(R.string.alerts) + "]" + databean.getTitle());
                    holder.tv_title.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_title.setVisibility(View.GONE);
                }
                if (databean.getContent() != null && !databean.getContent().equals("")) {
                    holder.tv_content.setText(databean.getContent().trim());
                    holder.tv_content.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }
            } else {
                // Any other or null type shows the trimmed title and the untrimmed description,
                // each hidden when null or empty.
                if (databean.getTitle() != null && databean.getTitle().length() != 0) {
                    holder.tv_title.setText(databean.getTitle().trim());
                    holder.tv_title.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_title.setVisibility(View.GONE);
                }
                if (databean.getDescription() != null && databean.getDescription().length() != 0) {
                    holder.tv_content.setText(databean.getDescription());
                    holder.tv_content.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }
            }
        }
        // The source line is the localized label, a colon and the source. The time is formatted by
        // TimeUtils.timestampAlertsDate.
        holder.tv_from.setText(MainApplication.context.getResources().getString(R.string.Information_from) + ":" + databean.getFrom());
        holder.tv_time.setText(TimeUtils.timestampAlertsDate(databean.getTimestamps()));
        // Set again on each bind so the listener captures this row's databean rather than one from
        // an earlier use of the holder.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebNoHeadActivity.class);
                // The URL is MainApplication.webUrl followed by the id and then "?isApp=true". For
                // example, id "abc" gives webUrl + "abc?isApp=true". A null id leaves only
                // "?isApp=true".
                String newsUrl = databean.get_id() == null ? "" : MainApplication.webUrl + databean.get_id();
                intent.putExtra("url", (newsUrl) + "?isApp=true");
                intent.putExtra("title", databean.getTitle());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_time;
        public final TextView tv_title;
        public final TextView tv_content;
        public final TextView tv_from;
        public final TextView tv_line;
        public final LinearLayout llContent;
        public final TextView tvTopLine;

        private AlertsAdapter.OnItemClickListener mItemClickListener;


        public SimpleViewHolder(View view, AlertsAdapter.OnItemClickListener itemClickListener) {
            super(view);
            tvTopLine = (TextView) view.findViewById(R.id.tvTopLine);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_from = (TextView) view.findViewById(R.id.tv_from);
            tv_line = (TextView) view.findViewById(R.id.tv_line);
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            this.mItemClickListener = itemClickListener;
            // Clicks on the whole row come here. llContent has its own listener, set in
            // onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
            // After the listener runs, the outer adapter is told that all data changed, so every
            // visible row is rebound.
            notifyDataSetChanged();
        }
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
