/*
 * Fills one favorite-project row and handles its follow button. setData loads the project image,
 * symbol, name, description and status, paints the button for the current followed state, and
 * keeps the data object for later clicks. The binder routes a tap on tv_follow to onViewClicked,
 * which needs the adapter's token. With a token, it flips the followed flag, sends a save or
 * delete request, repaints the button, tells two shared listeners to refresh, and records the new
 * state through CoinProjectStareDao. Without a token, it opens the login screen.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.CoinProjectStareDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.mine.FavoriteProjectAdapter;
import cc.block.one.data.CoinProjectStareData;
import cc.block.one.data.FavoriteProjectData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FavoriteProjectViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    Context mContext;
    RequestOptions options;
    /**
     * The same object the adapter keeps in its list, so flipping its flag on a tap also changes
     * the list entry, and a later rebind shows the new state.
     */
    FavoriteProjectData.ListBean mData;
    FavoriteProjectAdapter mAdapter;
    MultiTransformation multi;

    public FavoriteProjectViewHolder(@NonNull View itemView, Context mContext, FavoriteProjectAdapter mAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        this.mAdapter = mAdapter;
        // Center-crops the image, then rounds all four corners with radius 10 and no margin. The
        // options add the default coin image as both placeholder and error image.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.mipmap.default_coin);
    }

    public void setData(FavoriteProjectData.ListBean data) {
        // The fallback image id is resolved from the Img_Coin_Default attribute through AttrUtils,
        // using this holder's context.
        new GlideUtils()
                .with(mContext)
                .load(data.getImgUrl())
                .apply(GlideUtils.getInstance()
                        .getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext ,R.attr.Img_Coin_Default)))
                .into(ivTitle);
        // A null symbol leaves tvTitle's current text in place; the same holds for the subhead and
        // status below.
        if (!Utils.isNull(data.getSymbol())) {
            tvTitle.setText(data.getSymbol());
        }

        // Reset to visible first, because a recycled holder may have been hidden by the last
        // branch for an earlier row.
        tvName.setVisibility(View.VISIBLE);
        // The Chinese name is used only when the app language is "zh" and zh_name is set. For
        // example, language "en" with zh_name set and name null hides the view.
        if(MainApplication.getLanguage().equals("zh") && !Utils.isNull(data.getZh_name())){
            tvName.setText(data.getZh_name());
        }else if(!Utils.isNull(data.getName())){
            tvName.setText(data.getName());
        }else{
            tvName.setVisibility(View.GONE);
        }

        if (!Utils.isNull(data.getShort_description())) {
            tvSubhead.setText(data.getShort_description());
        }
        if (!Utils.isNull(data.getStatusDisplay())) {
            tvStatus.setText(data.getStatusDisplay());
        }
        // A followed row gets a gray button with the Tracked string and no add icon; any other row
        // gets an orange button with the Track string and the icon. onViewClicked repeats this
        // styling.
        if (data.isStare()) {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_five));
            ivAdd.setVisibility(View.GONE);
            tvFollow.setText(mContext.getResources().getString(R.string.Tracked));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray_2));
        } else {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_orange_three));
            ivAdd.setVisibility(View.VISIBLE);
            tvFollow.setText(mContext.getResources().getString(R.string.Track));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.orange_1));
        }
        // Saved last for onViewClicked, which reads the id and the followed flag from it.
        mData = data;
    }

    @OnClick(R.id.tv_follow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // Without a token, nothing is changed and MineLoginActivity is started instead.
                if (!Utils.isNull(mAdapter.getmToken())) {
                    // Its listener comes from getDoNotThingsOnNextListener. The flag and button
                    // below change right away, without waiting for the response.
                    BlockccSubscriber blockccSubscriber = new BlockccSubscriber<>(BlockccSubscriber.getDoNotThingsOnNextListener());
                    // Flips the flag first: a followed project gets a delete request and an
                    // unfollowed one gets a save request, both keyed by get_id.
                    if(mData.isStare()){
                        mData.setStare(false);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingDeleteOne(blockccSubscriber, mAdapter.getmToken(), mData.get_id());
                    }else{
                        mData.setStare(true);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingSaveOne(blockccSubscriber, mAdapter.getmToken(), mData.get_id());
                    }
                    // Reads the flag after it has been flipped, so this paints the new state.
                    if (mData.isStare()) {
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_five));
                        ivAdd.setVisibility(View.GONE);
                        tvFollow.setText(mContext.getResources().getString(R.string.Tracked));
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray_2));
                    } else {
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_orange_three));
                        ivAdd.setVisibility(View.VISIBLE);
                        tvFollow.setText(mContext.getResources().getString(R.string.Track));
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.orange_1));
                    }
                    // Each shared listener is optional, and those that are registered are told to
                    // refresh so other project lists show the change.
                    if(!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectToBeListedListener())){
                        ViewDataUtils.getInstance().getCoinProjectToBeListedListener().onRefreshView();
                    }
                    if(!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectTrackListener())){
                        ViewDataUtils.getInstance().getCoinProjectTrackListener().onRefreshView();
                    }
                    // The local record holds only the id and the new followed flag.
                    CoinProjectStareData coinProjectStareData = new CoinProjectStareData();
                    coinProjectStareData.setStare(mData.isStare());
                    coinProjectStareData.set_id(mData.get_id());
                    CoinProjectStareDao.getInstance().update(coinProjectStareData);
                } else {
                    Intent intent = new Intent(mContext, MineLoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
        }
    }
}
