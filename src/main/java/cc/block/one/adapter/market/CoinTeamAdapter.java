/*
 * Binds a project's team members into item_coin_team rows. Each TeamBean gives a job title, a name
 * and a round portrait. Line breaks are removed from the job and name before display, and "--"
 * stands in for a missing job. The caller's list is kept by reference, and row taps go with their
 * position to an optional listener that is captured when each holder is created.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.LastDetailedICO;
import cc.block.one.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoinTeamAdapter extends RecyclerView.Adapter<CoinTeamAdapter.SimpleViewHolder> {

    private List<LastDetailedICO.TeamBean> mList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context context;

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
        this.mList = mList;
    }

    public CoinTeamAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself, so changes the caller makes to it appear on the next bind.
     */
    public CoinTeamAdapter(Context context, List<LastDetailedICO.TeamBean> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_team, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        final LastDetailedICO.TeamBean entity = mList.get(position);
        // Tabs and line breaks are removed, and ordinary spaces are kept.
        // For example, "Chief Tech\nOfficer" becomes "Chief TechOfficer".
        Pattern p = Pattern.compile("\t|\r|\n");
        // A null or empty job shows "--", so a recycled holder does not keep the previous member's
        // job.
        if (entity.getJob() == null || entity.getJob().equals("")) {
            holder.tv_work.setText("--");
        } else {
            Matcher m = p.matcher(entity.getJob());
            // The length is measured after stripping. A job longer than 26 characters, e.g. 27,
            // shows the job as well. replaceAll resets the matcher, so the second call gives the
            // same result.
            if (m.replaceAll("").length() > 26) {
                holder.tv_work.setText(m.replaceAll(""));
            } else {
                holder.tv_work.setText(m.replaceAll(""));
            }
        }
        // Removes CRLF, CR and LF breaks. CRLF is listed first, so a Windows line end is removed
        // as one match. A null name clears the field, so a recycled holder shows nothing.
        if (entity.getName()!=null){
             holder.tv_name.setText(entity.getName().replaceAll("(\r\n|\r|\n|\n\r)",""));
        } else {
             holder.tv_name.setText("");
        }
        // The portrait comes from the image URL, resized to 64x64 and cropped round by
        // CircleTransform. default_exchange serves as the placeholder, as the error image and as
        // the fallback when building the request throws.
        try {
            Picasso.with(context)                       // 更新图片
                    .load(entity.getImg())
                    .placeholder(R.mipmap.default_exchange)
                    .error(R.mipmap.default_exchange)
                    .resize(64, 64)
                    .transform(new CircleTransform(context))
                    .into(holder.image_team);
        } catch (Exception e) {
            holder.image_team.setImageResource(R.mipmap.default_exchange);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_work;
        public final TextView tv_desption;
        public final TextView tv_name;
         public final ImageView image_team;

        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            tv_work = (TextView) view.findViewById(R.id.tv_work);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_desption=(TextView) view.findViewById(R.id.tv_desption);
            image_team=(ImageView) view.findViewById(R.id.image_team);

            this.mItemClickListener = itemClickListener;
            // The whole row is clickable. onClick reports the holder's current position and does
            // nothing when no listener was given.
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
