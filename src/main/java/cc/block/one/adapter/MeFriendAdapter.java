/*
 * Shows a list of invited friends, one row per MineInvite.ListBean, with avatar, name, time and
 * markers for friends who already use the app or WeChat. Data arrives through setDataList,
 * addAllData or loadMore, and the last two refresh the whole list. Row taps go to
 * mItemClickListener through the ViewHolder. Taps on the share text go to
 * mInvertItemClickListener, and that text is shown only for friends who are neither kind of user.
 * Both listeners are read when the tap happens, so they can be set at any time.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.MineInvite;
import cc.block.one.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MeFriendAdapter extends RecyclerView.Adapter<MeFriendAdapter.ViewHolder> {

    private List<MineInvite.ListBean> dataList = new ArrayList<>();

    private OnItemClickListener mItemClickListener;


    private OnItemClickListener mInvertItemClickListener;

    private Context mContext;

    public MeFriendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<MineInvite.ListBean> getDataList() {
        return dataList;
    }


    /**
     * Stores the given list itself, not a copy, and does not refresh the view; later addAllData,
     * loadMore and clearData calls change that same list.
     */
    public void setDataList(List<MineInvite.ListBean> dataList) {
        this.dataList = dataList;
    }


    public void setmInvertItemClickListener(OnItemClickListener mInvertItemClickListener) {
        this.mInvertItemClickListener = mInvertItemClickListener;
    }

    public OnItemClickListener getmInvertItemClickListener() {
        return mInvertItemClickListener;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public void addAllData(List<MineInvite.ListBean> mData) {
        dataList.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the view only updates on a following
     * addAllData or loadMore call or an explicit notify.
     */
    public void clearData() {
        dataList.clear();
    }

    public void loadMore(List<MineInvite.ListBean> user) {
        dataList.addAll(user);
        notifyDataSetChanged();
    }


    @Override
    public MeFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_friend, parent, false);
        return new MeFriendAdapter.ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MeFriendAdapter.ViewHolder holder, final int position) {
        MineInvite.ListBean listBean = dataList.get(position);


        // Reset all three views to the non-user state first, because holders are recycled and a
        // row would otherwise keep the icons of the friend it showed before; if both flags are
        // true, both icons show and the share text stays hidden.
        holder.tv_share.setVisibility(View.VISIBLE);
        holder.image_phone.setVisibility(View.GONE);
        holder.image_weixin.setVisibility(View.GONE);
        if (listBean.isAppUser()) {                // 手机是已经是注册的
            holder.image_phone.setVisibility(View.VISIBLE);
            holder.tv_share.setVisibility(View.GONE);
        }
        if (listBean.isWechatUser()) {              // WeChat是已经注册的
            holder.image_weixin.setVisibility(View.VISIBLE);
            holder.tv_share.setVisibility(View.GONE);
        }

        // Circle-cropped avatar at 64 by 64 pixels, with the default image while loading and on
        // failure; an exception while building the request also falls back to that image.
        try {
            Picasso.with(mContext).load(listBean.getPhoto()).transform(new CircleTransform(mContext))
                    .placeholder(R.mipmap.login_no)
                    .resize(64, 64).error(R.mipmap.login_no).into(holder.image_icon);
        } catch (Exception e) {
            holder.image_icon.setImageResource(R.mipmap.login_no);
        }
        holder.tv_name.setText(listBean.getName());
        holder.tv_time.setText(listBean.getCreatedAt());

        // Reports the position captured at bind time; a listener set after binding still receives
        // the tap.
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInvertItemClickListener != null) {
                    mInvertItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /***
     * 自定义ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image_icon;
        public ImageView image_weixin;
        public ImageView image_phone;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_share;

        public ViewHolder(View view, OnItemClickListener mItemClickListener) {
            super(view);
            image_icon = (ImageView) view.findViewById(R.id.im_icon);
            image_weixin = (ImageView) view.findViewById(R.id.image_weixin);
            image_phone = (ImageView) view.findViewById(R.id.image_phone);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_share = (TextView) view.findViewById(R.id.tv_share);

            // Assigns back the value that onCreateViewHolder passed in, which is the adapter's own
            // field, so the adapter's listener is unchanged.
            MeFriendAdapter.this.mItemClickListener = mItemClickListener;
            view.setOnClickListener(this);
        }

        /**
         * Uses the adapter's current listener and getPosition() at tap time; nothing happens when
         * no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (MeFriendAdapter.this.mItemClickListener != null) {
                MeFriendAdapter.this.mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
