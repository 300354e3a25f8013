/*
 * Lists the sub-ratings of a project's score. Each row is numbered and shows the rating's name and
 * its score, followed by a suffix from string resources. Data comes from the constructor or
 * setmList. Clicks go to a listener that each holder captures when it is created.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.LastDetailedICO;

import java.util.ArrayList;
import java.util.List;

public class ICORatingAdapter extends RecyclerView.Adapter<ICORatingAdapter.SimpleViewHolder> {
    private List<LastDetailedICO.ScoreBean.ScoreDetailBean.SubRatingBean> mList = new ArrayList<>();

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<LastDetailedICO.ScoreBean.ScoreDetailBean.SubRatingBean> getmList() {
        return mList;
    }

    public void setmList(List<LastDetailedICO.ScoreBean.ScoreDetailBean.SubRatingBean> mList) {
        // Stores the caller's list without copying it and without notifying the RecyclerView, so a
        // refresh must follow.
        this.mList = mList;
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ICORatingAdapter(Context context) {
        this.context = context;
    }

    public ICORatingAdapter(Context context, List<LastDetailedICO.ScoreBean.ScoreDetailBean.SubRatingBean> coin) {
        this.mList = coin;
        this.context = context;
    }

    private Context context;


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_ico, parent, false);
        // Only listeners set before this call reach the new holder.
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        LastDetailedICO.ScoreBean.ScoreDetailBean.SubRatingBean bean = mList.get(position);
        // Java adds position + 1 as numbers before joining the strings. So position 0 with the
        // name "Team" gives "1.Team", not "01.Team".
        holder.tv_intru.setText(position + 1 + "." + bean.getName());
        // The score is turned into text and followed by the token_sort string. A score of 8 shows
        // as "8" plus that suffix.
        holder.tv_scroe.setText(bean.getScore() + context.getResources().getString(R.string.token_sort));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView tv_intru;
        public final TextView tv_scroe;

        /**
         * Copied from the adapter at creation. A listener set on the adapter later does not reach
         * existing holders.
         */
        private ICORatingAdapter.OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener mListener) {
            super(view);

            tv_intru = (TextView) view.findViewById(R.id.tv_intru);
            tv_scroe = (TextView) view.findViewById(R.id.tv_scroe);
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
