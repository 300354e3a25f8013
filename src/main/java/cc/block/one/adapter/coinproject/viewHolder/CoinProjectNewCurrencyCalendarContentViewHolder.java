/*
 * Displays one event entry of the new-currency calendar and forwards its reminder and share taps
 * to the owning adapter's item click callback. setData keeps the bound data object so that
 * onViewClicked can flip its add flag, which means clicks rely on setData having run first. The
 * clock icon is set from that flag both when bound and when toggled.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.CoinProjectNewCurrencyCalendarAdapter;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

public class CoinProjectNewCurrencyCalendarContentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_tag)
    ImageView ivTag;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_content)
    TextView tvContent;
    Context mContext;
    /**
     * Held only to reach getItemOnclick on each tap.
     */
    CoinProjectNewCurrencyCalendarAdapter mAadapter;
    CoinProjectNewCurrencyCalendarAdapterData mData;

    public CoinProjectNewCurrencyCalendarContentViewHolder(View view, Context mContext, CoinProjectNewCurrencyCalendarAdapter mAadapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.mAadapter = mAadapter;
    }

    public void setData(CoinProjectNewCurrencyCalendarAdapterData mData) {
        this.mData = mData;
        tvTitle.setText(mData.getTitle());
        tvTag.setText(mData.getStatus());
        tvContent.setText(mData.getContent());
        // The add flag chooses the clicked or normal clock icon.
        if(mData.isAdd()){
            ivAdd.setImageResource(R.mipmap.icon_clock_clicked);
        }else {
            ivAdd.setImageResource(R.mipmap.icon_clock_normal);
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_share})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.iv_add:
                // The flag and icon change before remindOnclick is called, so the callback sees
                // the new state in mData. Example: an item with add false becomes true with the
                // clicked icon, and then remindOnclick(position) runs.
                if(mData.isAdd()){
                    ivAdd.setImageResource(R.mipmap.icon_clock_normal);
                    mData.setAdd(false);
                }else {
                    ivAdd.setImageResource(R.mipmap.icon_clock_clicked);
                    mData.setAdd(true);
                }
                // getAdapterPosition gives the holder's current adapter position, which is
                // RecyclerView.NO_POSITION (-1) while an update is pending or after removal.
                mAadapter.getItemOnclick().remindOnclick(getAdapterPosition());
                break;
            case R.id.iv_share:
                mAadapter.getItemOnclick().shareOnclick(getAdapterPosition());
                break;
        }
    }
}
