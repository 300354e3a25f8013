/*
 * Shows a project's team members as name cards, with the job title and the name cleaned of line
 * breaks. The card background depends on whether the member has a LinkedIn value. Data comes from
 * the constructor or setmList. Clicks go to a listener that each holder captures when it is
 * created.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.LastDetailedICO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ICOTeamAdapter extends RecyclerView.Adapter<ICOTeamAdapter.SimpleViewHolder> {
    private List<LastDetailedICO.TeamBean> mList = new ArrayList<>();

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<LastDetailedICO.TeamBean> getmList() {
        return mList;
    }

    public void setmList(List<LastDetailedICO.TeamBean> mList) {
        // Stores the caller's list without copying it and without notifying the RecyclerView, so a
        // refresh must follow.
        this.mList = mList;
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public ICOTeamAdapter(Context context) {
        this.context = context;
    }

    public ICOTeamAdapter(Context context, List<LastDetailedICO.TeamBean> coin) {
        this.mList = coin;
        this.context = context;
    }

    private Context context;


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ico_team, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        LastDetailedICO.TeamBean bean = mList.get(position);
        // Tabs and line breaks are removed, and ordinary spaces are kept.
        // For example, "Chief Officer" stays "Chief Officer".
        String str = "\t|\r|\n";
        // The pattern is compiled again on every bind. The Java string holds real tab, CR and LF
        // characters, which the regex matches literally.
        Pattern p = Pattern.compile(str);

        // A null or empty job shows "--" instead.
        if (bean.getJob() != null && !bean.getJob().equals("")) {
            Matcher m = p.matcher(bean.getJob());
            String s = m.replaceAll("");
            // The length is checked after stripping. More than 26 characters shows the job too.
            if (s.length() > 26) {
                holder.tv_work.setText(s);
            } else {
                // Matcher.replaceAll resets the matcher before it scans, so this yields the same
                // string as s. Both branches show the same text.
                holder.tv_work.setText(m.replaceAll(""));
            }
        } else {
            holder.tv_work.setText("--");
        }
        // Only line breaks are removed, so spaces are kept. A null name clears the text.
        if (bean.getName() != null) {
            // The alternation tries \r\n first, so a CRLF pair is removed as one match. Either way
            // no CR or LF is left, for example "AB\r\nCD" becomes "ABCD".
            holder.tv_name.setText(bean.getName().replaceAll("(\r\n|\r|\n|\n\r)", ""));
        } else {
            holder.tv_name.setText("");
        }
        // A non-empty LinkedIn value selects the ico_linking background. A null or empty value
        // selects namecardbackground.
        if (bean.getLinkedIn() != null && !bean.getLinkedIn().equals("")) {
            holder.ll_team.setBackgroundResource(R.mipmap.ico_linking);
        } else {
            holder.ll_team.setBackgroundResource(R.mipmap.namecardbackground);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView tv_work;
        public final TextView tv_name;
        public final LinearLayout ll_team;

        /**
         * Copied from the adapter at creation. A listener set on the adapter later does not reach
         * existing holders.
         */
        private ICOTeamAdapter.OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener mListener) {
            super(view);

            tv_work = (TextView) view.findViewById(R.id.tv_work);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            ll_team = (LinearLayout) view.findViewById(R.id.ll_team);
            this.mItemClickListener = mListener;
            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

}
