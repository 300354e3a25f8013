/*
 * Shows one followable entry with a circle-cropped head image, a title, a synopsis and a follow
 * button. The button's style comes from the entry's follow flag. The followed ids live in a list
 * owned by the adapter and shared by every holder. A click from a logged-in user adds or removes
 * this entry's id, flips the flag, restyles the button at once and reports the list size to the
 * adapter's parent listener. A click without a token opens the login screen and changes nothing.
 */
package cc.block.one.adapter.viewHolder.youxun;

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
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.youxun.InformationChildFollowAdapter;
import cc.block.one.data.InformationChildFollowHolderData;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.UserLoginData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 资讯子模块-关注
 */
public class InformationChildFollowHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_synopsis)
    TextView tvSynopsis;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;

    Context mContext;
    MultiTransformation multi;
    InformationChildFollowHolderData mData;
    InformationChildFollowAdapter mAdapter;

    public InformationChildFollowHolder(View itemView, Context mContext, InformationChildFollowAdapter mAdapter) {
        super(itemView);
        // Fills the four bound view fields and attaches the follow click handler. It must run
        // before setData touches those fields.
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        // Used by setData to crop the head image into a circle.
        multi = new MultiTransformation(new CropCircleTransformation());

        this.mAdapter = mAdapter;
    }

    /**
     * Replaces the context kept from construction and stores the entry for later clicks. A click
     * before any setData has no entry to act on.
     */
    public void setData(InformationChildFollowHolderData data, Context mContext) {
        this.mData = data;
        this.mContext = mContext;
        // A failed image load shows the gray_2 color instead.
        RequestOptions options = new RequestOptions().apply(RequestOptions.bitmapTransform(multi)).error(R.color.gray_2);
        new GlideUtils().with(mContext).load(data.getImageUrl()).apply(options).into(ivHead);
        tvTitle.setText(data.getTitle());
        tvSynopsis.setText(data.getSynopsis());
        if (data.isFollow()) {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_one));
            tvFollow.setText(mContext.getResources().getString(R.string.followed));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray_2));
        } else {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_orange_two));
            tvFollow.setText(mContext.getResources().getString(R.string.follow));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white_1));
        }

    }

    @OnClick(R.id.tv_follow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // With no token only the login screen opens. The follow list, the flag and the
                // button stay unchanged.
                if (Utils.isNull(UserLoginData.getInstance().getToken())) {

                    Intent intent = new Intent(mContext, MineLoginActivity.class);
                    mContext.startActivity(intent);
                } else {

                    // Ids are matched with equals, and -1 means not yet followed. With the list
                    // [a, b], clicking b finds index 1 and removes it, leaving a size of 1.
                    int indexof = mAdapter.getSavefollowList().indexOf(mData.get_id());

                    if (indexof == -1) {

                        // The id goes into the adapter's shared list, so other holders and the
                        // parent count see the change without a rebind.
                        mAdapter.getSavefollowList().add(mData.get_id());
                        mData.setFollow(true);
                        InformationChildFollowListBeanData informationChildFollowListBeanData = new InformationChildFollowListBeanData();
                        informationChildFollowListBeanData.set_id(mData.get_id());


                    } else {
                        mAdapter.getSavefollowList().remove(indexof);
                        mData.setFollow(false);

                    }

                    // Restyles the button the same way setData does, so the new state shows
                    // without rebinding the row.
                    if (mData.isFollow()) {
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_one));
                        tvFollow.setText(mContext.getResources().getString(R.string.followed));
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray_2));
                    } else {
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_orange_two));
                        tvFollow.setText(mContext.getResources().getString(R.string.follow));
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.white_1));
                    }


                    // The parent receives the new follow count as text. After removing b from [a,
                    // b] it receives "1".
                    if (!Utils.isNull(mAdapter.getOnRefreshParentViewListener())) {
                        mAdapter.getOnRefreshParentViewListener().onRefresh("" + mAdapter.getSavefollowList().size());
                    }


                }


                break;
        }
    }
}
