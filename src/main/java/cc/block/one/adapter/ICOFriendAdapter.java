/*
 * Lists a project's cooperation partners by name, preferring the Chinese name when one is present.
 * Data comes from the constructor or setmList. Row clicks go to a listener that each holder
 * captures when it is created.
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

public class ICOFriendAdapter extends RecyclerView.Adapter<ICOFriendAdapter.SimpleViewHolder> {
    private List<LastDetailedICO.CooperationBean> mList = new ArrayList<>();

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<LastDetailedICO.CooperationBean> getmList() {
        return mList;
    }

    public void setmList(List<LastDetailedICO.CooperationBean> mList) {
        // Stores the caller's list without copying it and without notifying the RecyclerView, so a
        // refresh must follow.
        this.mList = mList;
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public ICOFriendAdapter(Context context) {
        this.context = context;
    }

    public ICOFriendAdapter(Context context, List<LastDetailedICO.CooperationBean> coin) {
        this.mList = coin;
        this.context = context;
    }

    private Context context;


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ico_friend, parent, false);
        // Only listeners set before this call reach the new holder.
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        LastDetailedICO.CooperationBean bean = mList.get(position);
        // For example, a zhName of "" with a name of "ABC" shows "ABC". A null zhName also falls
        // back to getName().
        if (bean.getZhName() != null && !bean.getZhName().equals("")) {
            holder.tv_name.setText(bean.getZhName());
        } else {
            holder.tv_name.setText(bean.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView tv_name;

        /**
         * Copied from the adapter at creation. A listener set on the adapter later does not reach
         * existing holders.
         */
        private ICOFriendAdapter.OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener mListener) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.mItemClickListener = mListener;
            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getPosition() gives the clicked row's index in the list.
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

}
