/*
 * Renders the header of a column page from a DAppDetailInfo: author cover, view, follower and
 * article counts, a description and a follow button. setData stores the item and fills the views.
 * onViewClicked then toggles follow for that stored item, sending users without a login token to
 * the login screen first. A toggle changes the item's follow flag and follower count, the button
 * style and the id list the adapter keeps, so the header and the adapter agree on the follow
 * state.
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
import cc.block.one.adapter.youxun.SpecialColumnAdapter;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.DAppDetailInfo;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SpecialColumnContentTopHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on each setData call, so clicks use the context from the latest bind.
     */
    Context mContext;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_popularity_count)
    TextView tvPopularityCount;
    @Bind(R.id.tv_follow_count)
    TextView tvFollowCount;
    @Bind(R.id.tv_article_count)
    TextView tvArticleCount;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_synopsis)
    TextView tvSynopsis;
    DAppDetailInfo mData;
    SpecialColumnAdapter mAdapter;
    /**
     * Center crop followed by circle crop, built once and reused for every cover load.
     */
    MultiTransformation multi;

    public SpecialColumnContentTopHolder(View itemView, Context context, SpecialColumnAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mAdapter = adapter;
        multi = new MultiTransformation<>(new CenterCrop(), new CropCircleTransformation());
    }

    public void setData(DAppDetailInfo data, Context context) {
        mData = data;
        mContext = context;
        // When Utils.isNull reports the item, mData still holds it and the views keep their
        // earlier content; onViewClicked makes the same check before toggling.
        if (Utils.isNull(data)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.color.gray_2);
        if (!Utils.isNull(data.getCover())) {
            new GlideUtils().with(context).load(data.getCover()).apply(options).into(ivTitle);
        } else {
            // An empty cover still issues a request, so ivTitle does not keep an image from an
            // earlier item.
            new GlideUtils().with(context).load("").apply(options).into(ivTitle);
        }

        // Index 0 holds the numeric part and index 1 a suffix. Index 0 must parse as a double, or
        // Double.valueOf throws, and it goes through toPrecision with 3 before the suffix is
        // appended.
        String[] viewinfo = Utils.formatUintAutoForTarget(data.getView_count(), "USD", "USD");
        viewinfo[0] = Utils.toPrecision(Double.valueOf(viewinfo[0]), 3);
        tvPopularityCount.setText(viewinfo[0] + viewinfo[1]);

        String[] followersinfo = Utils.formatUintAutoForTarget(data.getFollowers_count(), "USD", "USD");
        followersinfo[0] = Utils.toPrecision(Double.valueOf(followersinfo[0]), 3);
        tvFollowCount.setText(followersinfo[0] + followersinfo[1]);

        String[] articledinfo = Utils.formatUintAutoForTarget(data.getArticles_count(), "USD", "USD");
        articledinfo[0] = Utils.toPrecision(Double.valueOf(articledinfo[0]), 3);
        tvArticleCount.setText(articledinfo[0] + articledinfo[1]);

        // The synopsis is blank unless both the author and its description are present; otherwise
        // it shows a localized label, a colon and the text.
        if (Utils.isNull(mData.getAuthor()) || Utils.isNull(mData.getAuthor().getDescription())) {
            tvSynopsis.setText("");
        } else {
            tvSynopsis.setText(mContext.getResources().getString(R.string.Information_intru) + ":" + data.getAuthor().getDescription());
        }

        // Followed shows a gray frame with gray text, and not followed shows an orange frame with
        // white text; onViewClicked applies the same two styles, so the two places must match.
        if (mData.isFollow()) {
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
        if (view.getId() == R.id.tv_follow) {
            // Without a token, the login screen opens and nothing else changes, so the tap has to
            // be repeated after login.
            if (Utils.isNull(UserLoginData.getInstance().getToken())) {
                Intent intent = new Intent(mContext, MineLoginActivity.class);
                mContext.startActivity(intent);
                return;
            }
            if (Utils.isNull(mData)) {
                return;
            }
            if (mData.isFollow()) {
                mData.setFollow(false);
                tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_orange_two));
                tvFollow.setText(mContext.getResources().getString(R.string.follow));
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.white_1));

                // indexOf and remove take out only the first matching id; if the id is missing,
                // the list stays as it is.
                int i = mAdapter.getSavefollowList().indexOf(mData.get_id());
                if (i != -1) {
                    mAdapter.getSavefollowList().remove(i);
                }

                mAdapter.getSaveFollowAuthor();
                // The count is kept as text: "99" becomes "98" here, or "100" when following, and
                // is then formatted as in setData. Text that is not an integer makes
                // Integer.valueOf throw.
                mData.setFollowers_count(String.valueOf(Integer.valueOf(mData.getFollowers_count()) - 1));
                String[] followersinfo = Utils.formatUintAutoForTarget(mData.getFollowers_count(), "USD", "USD");
                followersinfo[0] = Utils.toPrecision(Double.valueOf(followersinfo[0]), 3);
                tvFollowCount.setText(followersinfo[0] + followersinfo[1]);
            } else {
                mData.setFollow(true);
                tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_one));
                tvFollow.setText(mContext.getResources().getString(R.string.followed));
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray_2));
                InformationChildFollowListBeanData informationChildFollowListBeanData = new InformationChildFollowListBeanData();
                informationChildFollowListBeanData.set_id(mData.get_id());
                // Following appends the id to the same adapter list that unfollowing removes it
                // from.
                mAdapter.getSavefollowList().add(mData.get_id());
                mAdapter.getSaveFollowAuthor();
                mData.setFollowers_count(String.valueOf(Integer.valueOf(mData.getFollowers_count()) + 1));
                String[] followersinfo = Utils.formatUintAutoForTarget(mData.getFollowers_count(), "USD", "USD");
                followersinfo[0] = Utils.toPrecision(Double.valueOf(followersinfo[0]), 3);
                tvFollowCount.setText(followersinfo[0] + followersinfo[1]);
            }
        }
    }
}
