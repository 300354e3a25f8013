/*
 * Shows one to-be-listed project row and lets the user track or untrack it. setData stores the
 * ListBean and paints the follow button from its stare flag. With a saved login token,
 * onViewClicked flips that flag, sends a save or delete request with the item id, repaints the
 * button and asks a registered track listener to refresh. Without a token it opens the login
 * screen and changes nothing. The bean is mutated in place, so the adapter's list sees the new
 * flag on the next bind.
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
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.coinproject.CoinProjectToBeListedAdapter;
import cc.block.one.data.CoinProjectToBeListedData;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

public class CoinProjectToBeListedViewHolder extends RecyclerView.ViewHolder {

    /**
     * The bean from the latest setData; onViewClicked reads and writes its stare flag, so setData
     * must run before any click.
     */
    CoinProjectToBeListedData.ListBean mData;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    Context mContext;
    CoinProjectToBeListedAdapter mAdapter;

    public CoinProjectToBeListedViewHolder(View view, Context mContext, CoinProjectToBeListedAdapter mAdapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.mAdapter = mAdapter;
    }

    public void setData(CoinProjectToBeListedData.ListBean mData) {
        this.mData = mData;

        // Symbol and exchange are set only when non-null. Otherwise the text is cleared.
        if (!Utils.isNull(mData.getSymbol())) {
            tvCoin.setText(mData.getSymbol());
        } else {
            tvCoin.setText("");
        }
        if (!Utils.isNull(mData.getIssue_exchange())) {
            tvExchange.setText(mData.getIssue_exchange());
        } else {
            tvExchange.setText("");
        }
        // Time and price are written as given, with no null check.
        tvTime.setText(mData.getTimeDisplay());

        tvPrice.setText(mData.getPriceDisplay());

        // Tracked items get the gray frame, a hidden add icon and the Tracked label; untracked
        // items get the orange frame, a visible add icon and the Track label. onViewClicked
        // repeats the same two branches after a toggle.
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
    }

    @OnClick(R.id.tv_follow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                if (!Utils.isNull(UserLoginData.getInstance().getToken())) {
                    // The subscriber uses a do-nothing onNext listener, so the request result is
                    // not read and the row does not wait for it.
                    BlockccSubscriber subscriber = new BlockccSubscriber<>(BlockccSubscriber.getDoNotThingsOnNextListener());
                    // The flag flips before the request is sent, so the button changes at once.
                    // Example: stare true becomes false, a delete request for get_id is sent, and
                    // the button shows Track with the add icon visible.
                    if (mData.isStare()) {
                        mData.setStare(false);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingDeleteOne(subscriber, UserLoginData.getInstance().getToken(), mData.get_id());
                    } else {
                        mData.setStare(true);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingSaveOne(subscriber, UserLoginData.getInstance().getToken(), mData.get_id());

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
                    // A track listener is optional; onRefreshView is called only when one is
                    // registered in ViewDataUtils.
                    if (!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectTrackListener())) {
                        ViewDataUtils.getInstance().getCoinProjectTrackListener().onRefreshView();
                    }
                } else {
                    // Not logged in: the login activity starts from mContext, and neither the flag
                    // nor the server is touched.
                    Intent intent2 = new Intent(mContext, MineLoginActivity.class);
                    mContext.startActivity(intent2);
                }
                break;
        }
    }
}
