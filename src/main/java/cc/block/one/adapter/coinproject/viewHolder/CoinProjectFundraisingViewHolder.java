/*
 * Renders one fundraising project card and lets a logged-in user track or untrack the project.
 * setData copies the bean into the views, choosing texts and visibility from its fields, and keeps
 * the bean in mData. onViewClicked later flips that bean's stare flag and sends the matching save
 * or delete request. It then restyles the follow button, asks any registered list listeners to
 * refresh, and stores the new flag through CoinProjectStareDao. Because holders are recycled,
 * every branch in setData that hides a view has a matching branch that shows it again.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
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
import cc.block.one.adapter.coinproject.CoinProjectFundraisingAdapter;
import cc.block.one.data.CoinProjectFundraisingData;
import cc.block.one.data.CoinProjectStareData;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CoinProjectFundraisingViewHolder extends RecyclerView.ViewHolder {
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
    @Bind(R.id.tv_SalesPlatform)
    TextView tvSalesPlatform;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.group)
    Group group;
    @Bind(R.id.tv_public_offering_time)
    TextView tvPublicOfferingTime;
    @Bind(R.id.tv_plan_price)
    TextView tvPlanPrice;
    @Bind(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @Bind(R.id.cardView)
    CardView cardView;
    Context mContext;
    CoinProjectFundraisingAdapter mAdapter;
    MultiTransformation multi;
    RequestOptions options;
    @Bind(R.id.tv_name)
    TextView tvName;

    public CoinProjectFundraisingViewHolder(View view, Context context, CoinProjectFundraisingAdapter adapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = context;
        this.mAdapter = adapter;
        multi = new MultiTransformation(new FitCenter(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .error(R.mipmap.default_coin);

    }

    /**
     * Holds the bean from the latest setData. The click handler edits this object directly, so a
     * later setData with the same object shows the updated stare flag.
     */
    CoinProjectFundraisingData.ListBean mData;

    public void setData(CoinProjectFundraisingData.ListBean listBean) {
        mData = listBean;

        // The rounded request options are built around the resource id that the theme's
        // Img_Coin_Default attribute resolves to.
        new GlideUtils().with(mContext).load(listBean.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default))).into(ivTitle);
        if (!Utils.isNull(listBean.getSymbol())) {
            tvTitle.setText(listBean.getSymbol());

        }
        // Visibility is reset first because a previous bind of this recycled holder may have
        // hidden the view. The Chinese name is used only when the app language is "zh" and that
        // name is set; otherwise the default name is used, and if neither exists the view is
        // hidden.
        tvName.setVisibility(View.VISIBLE);
        if (MainApplication.getLanguage().equals("zh") && !Utils.isNull(listBean.getZhName())) {
            tvName.setText(listBean.getZhName());
        } else if (!Utils.isNull(listBean.getName())) {
            tvName.setText(listBean.getName());
        } else {
            tvName.setVisibility(View.GONE);
        }
        // Description and status fall back to an empty string, which clears text left by the
        // previous item.
        if (!Utils.isNull(listBean.getDescription())) {

            tvSubhead.setText(listBean.getDescription());

        } else {
            tvSubhead.setText("");
        }
        if (!Utils.isNull(listBean.getStatusDisplay())) {
            tvStatus.setText(listBean.getStatusDisplay());

        } else {
            tvStatus.setText("");
        }

        // The stare flag picks between two looks. Tracked shows a gray frame and gray text with
        // the add icon hidden. Untracked shows an orange frame and orange text with the add icon
        // visible.
        if (listBean.isStare()) {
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
        if (!Utils.isNull(listBean.getExchange())) {
            tvSalesPlatform.setVisibility(View.VISIBLE);
            // With exchanges A, B and C, the text is the SalesPlatform label, ": A", the Etc
            // string, 3 and the home string. A single exchange shows only its name. INVISIBLE
            // keeps the line's space in the layout.
            if (listBean.getExchange().size() > 1) {
                tvSalesPlatform.setText(mContext.getResources().getString(R.string.SalesPlatform) + ": " + listBean.getExchange().get(0) + mContext.getResources().getString(R.string.Etc) + listBean.getExchange().size() + mContext.getResources().getString(R.string.home));
            } else {
                tvSalesPlatform.setText(mContext.getResources().getString(R.string.SalesPlatform) + ": " + listBean.getExchange().get(0));
            }

        } else {
            tvSalesPlatform.setVisibility(View.INVISIBLE);

        }
        // The price must exceed MainApplication.esp, so zero and negative prices hide the field.
        // Element 0 of the formatted result is parsed and rounded with Utils.toPrecision to 5,
        // then the text in element 1 is appended after it, following "$".
        if (!Utils.isNull(listBean.getPlan_price()) && listBean.getPlan_price() - 0.0 > MainApplication.esp) {
            tvPlanPrice.setVisibility(View.VISIBLE);
            double price = listBean.getPlan_price();
            String[] planData = Utils.formatUintAutoForTarget(price + "", "USD", "USD");
            planData[0] = Utils.toPrecision(Double.valueOf(planData[0]), 5);
            tvPlanPrice.setText(mContext.getResources().getString(R.string.TotalFundRaising) + ": $" + planData[0] + planData[1]);

        } else {
            tvPlanPrice.setVisibility(View.INVISIBLE);

        }

        // A status_admin of 1 shows only the public offering time and hides the group. Any other
        // value shows the group with the end time and one rate line.
        if (listBean.getStatus_admin() == 1) {
            group.setVisibility(View.INVISIBLE);
            tvPublicOfferingTime.setVisibility(View.VISIBLE);
            tvPublicOfferingTime.setText(mContext.getResources().getString(R.string.PublicOfferingTime) + ": " + listBean.getTimeDisplay());
        } else {
            group.setVisibility(View.VISIBLE);
            tvPublicOfferingTime.setVisibility(View.INVISIBLE);
            tvEndTime.setText(mContext.getResources().getString(R.string.EndTime) + ": " + listBean.getTimeDisplay());
            // The completion rate is shown unless status is 2 or done_rate is missing; in that
            // case the winner rate is shown, and if that is also missing the line is blank. For
            // example, a rate of 0.256 times 100 is 25.6, which the int cast truncates to 25,
            // giving "25%".
            if (listBean.getStatus() != 2 && !Utils.isNull(listBean.getDone_rate())) {
                tvRate.setText(mContext.getResources().getString(R.string.CompletionRate) + ": " + (int) (Double.valueOf(listBean.getDone_rate()) * 100) + "%");
            } else if (!Utils.isNull(listBean.getWinner_rate())) {
                tvRate.setText(mContext.getResources().getString(R.string.WinningRate) + ": " + (int) (Double.valueOf(listBean.getWinner_rate()) * 100) + "%");
            } else {
                tvRate.setText("");
            }
        }

    }

    /**
     * Both bound views reach this method. It branches on the clicked view's id, and the tracking
     * toggle runs only for tv_follow.
     */
    @OnClick({R.id.tv_follow, R.id.constraintLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // Logged in: toggle tracking; otherwise open the login screen
                if (!Utils.isNull(UserLoginData.getInstance().getToken())) {
                    BlockccSubscriber blockccSubscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
                    // The flag is flipped before the request is sent. A tracked item gets a delete
                    // call and an untracked one gets a save call, both using the stored token and
                    // the item's _id. Nothing here waits for the response, so the button changes
                    // at once.
                    if (mData.isStare()) {
                        mData.setStare(false);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingDeleteOne(blockccSubscriber, UserLoginData.getInstance().getToken(), mData.get_id());
                    } else {
                        mData.setStare(true);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingSaveOne(blockccSubscriber, UserLoginData.getInstance().getToken(), mData.get_id());
                    }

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
                    // Each of the two refresh listeners is called only if one is currently
                    // registered in ViewDataUtils.
                    if (!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectToBeListedListener())) {
                        ViewDataUtils.getInstance().getCoinProjectToBeListedListener().onRefreshView();
                    }
                    if (!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectTrackListener())) {
                        ViewDataUtils.getInstance().getCoinProjectTrackListener().onRefreshView();
                    }

                    // A new record holding only the _id and the new flag is passed to
                    // CoinProjectStareDao.update so that the stored stare state matches the
                    // toggle.
                    CoinProjectStareData coinProjectStareData = new CoinProjectStareData();
                    coinProjectStareData.setStare(mData.isStare());
                    coinProjectStareData.set_id(mData.get_id());
                    CoinProjectStareDao.getInstance().update(coinProjectStareData);
                } else {
                    Intent mIntent = new Intent(mContext, MineLoginActivity.class);
                    mContext.startActivity(mIntent);
                }

                break;
        }

    }
}
