/*
 * Shows one price-warning record in a RecyclerView row and handles that row's settings and delete
 * icons. setData copies a MineWarningAdapterData into the bound views. It tints the price, the
 * rise and the price icon with the record's colour, and hides each optional condition whose value
 * Utils.isNull reports as null. The click handler reads the same record through mData together
 * with the owning adapter. Settings forwards the position and coin id to the adapter's listener.
 * Delete passes the record id to getDeleteStare, then removes the row from the adapter's list.
 * setData must run before any click, because both branches read mData.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.mine.MineWarningAdapter;
import cc.block.one.data.MineWarningAdapterData;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

public class MineWarningViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_synopsis)
    TextView tvSynopsis;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_equal)
    TextView tvEqual;
    @Bind(R.id.tv_rate_price)
    TextView tvRatePrice;
    @Bind(R.id.tv_rise)
    TextView tvRise;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_price_up_lable)
    TextView tvPriceUpLable;
    @Bind(R.id.tv_price_up)
    TextView tvPriceUp;
    @Bind(R.id.tv_price_down_lable)
    TextView tvPriceDownLable;
    @Bind(R.id.tv_price_down)
    TextView tvPriceDown;
    @Bind(R.id.tv_5Min_up_lable)
    TextView tv5MinUpLable;
    @Bind(R.id.tv_5Min_up)
    TextView tv5MinUp;
    @Bind(R.id.tv_5Min_down_lable)
    TextView tv5MinDownLable;
    @Bind(R.id.tv_5Min_down)
    TextView tv5MinDown;
    @Bind(R.id.tv_frequency_lable)
    TextView tvFrequencyLable;
    @Bind(R.id.tv_frequency)
    TextView tvFrequency;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.iv_del)
    ImageView ivDel;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.tv_switch_lable)
    TextView tvSwitchLable;
    @Bind(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * The record last passed to setData. It is null until then, and the click handlers read its
     * coin id and _id.
     */
    MineWarningAdapterData mData;

    Context mContext;
    /**
     * The owning adapter, which supplies the settings listener, the delete call and the backing
     * list.
     */
    MineWarningAdapter mAdapter;

    public MineWarningViewHolder(View itemView, Context mContext, MineWarningAdapter mAdapter) {
        super(itemView);
        // Binding here means every @Bind field is set before setData or a click can use it.
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        this.mAdapter = mAdapter;
    }

    public void setData(MineWarningAdapterData mData) {
        // setCompoundDrawables draws a drawable only within its own bounds, so the USD icon is
        // given a fixed 40×40 px square. It is loaded on every call, even when the rate price
        // stays hidden.
        Drawable drawable = mContext.getResources().getDrawable(RateUtils.greyRate("USD"));
        drawable.setBounds(0, 0, 40, 40);
        this.mData = mData;
        tvTitle.setText(mData.getTitle());
        tvSynopsis.setText(mData.getSynopsis());
        tvSubhead.setText(mData.getSubhead());
        tvPrice.setText(mData.getPrice());
        // getColor() returns a colour resource id that is resolved here. The same colour is
        // applied to the price, the icon tint and the rise, so all three match.
        tvPrice.setTextColor(mContext.getResources().getColor(mData.getColor()));
        ivPrice.setImageResource(mData.getWarningRate());
        ivPrice.setColorFilter(mContext.getResources().getColor(mData.getColor()));

        // Rows are recycled, so each branch sets visibility explicitly. Otherwise a view hidden
        // for an earlier record would stay hidden. INVISIBLE keeps the space of the rate price and
        // the equals sign, whereas the condition rows below use GONE and collapse.
        if (!Utils.isNull(mData.getRatePrice())) {
            tvRatePrice.setText(mData.getRatePrice());
            tvRatePrice.setVisibility(View.VISIBLE);
            tvRatePrice.setCompoundDrawables(drawable, null, null, null);
            tvEqual.setVisibility(View.VISIBLE);
        } else {
            tvRatePrice.setVisibility(View.INVISIBLE);
            tvEqual.setVisibility(View.INVISIBLE);
        }


        tvRise.setText(mData.getRise());
        tvRise.setTextColor(mContext.getResources().getColor(mData.getColor()));
        // Each condition value is shown or hidden together with its label, and the label text is
        // set only when the value exists. For example, if getPriceUp() is null, both views go GONE
        // whatever getPriceUpLable() holds.
        if (!Utils.isNull(mData.getPriceUp())) {
            tvPriceUp.setText(mData.getPriceUp());
            tvPriceUp.setVisibility(View.VISIBLE);
            tvPriceUpLable.setText(mData.getPriceUpLable());
            tvPriceUpLable.setVisibility(View.VISIBLE);
        } else {
            tvPriceUp.setVisibility(View.GONE);
            tvPriceUpLable.setVisibility(View.GONE);
        }

        if (!Utils.isNull(mData.getPriceDown())) {
            tvPriceDown.setText(mData.getPriceDown());
            tvPriceDown.setVisibility(View.VISIBLE);
            tvPriceDownLable.setText(mData.getPriceDownLable());
            tvPriceDownLable.setVisibility(View.VISIBLE);
        } else {
            tvPriceDown.setVisibility(View.GONE);
            tvPriceDownLable.setVisibility(View.GONE);
        }

        if (!Utils.isNull(mData.getMin5Up())) {
            tv5MinUp.setText(mData.getMin5Up());
            tv5MinUp.setVisibility(View.VISIBLE);
            tv5MinUpLable.setText(mData.getMin5UpLable());
            tv5MinUpLable.setVisibility(View.VISIBLE);
        } else {
            tv5MinUp.setVisibility(View.GONE);
            tv5MinUpLable.setVisibility(View.GONE);
        }

        if (!Utils.isNull(mData.getMin5Down())) {
            tv5MinDown.setText(mData.getMin5Down());
            tv5MinDown.setVisibility(View.VISIBLE);
            tv5MinDownLable.setText(mData.getMin5DownLable());
            tv5MinDownLable.setVisibility(View.VISIBLE);
        } else {
            tv5MinDown.setVisibility(View.GONE);
            tv5MinDownLable.setVisibility(View.GONE);
        }

        if (!Utils.isNull(mData.getFrequency())) {
            tvFrequency.setText(mData.getFrequency());
            tvFrequency.setVisibility(View.VISIBLE);
            tvFrequencyLable.setText(mData.getFrequencyLable());
            tvFrequencyLable.setVisibility(View.VISIBLE);
        } else {
            tvFrequency.setVisibility(View.GONE);
            tvFrequencyLable.setVisibility(View.GONE);
        }

        // The switch label and text are set without a null check, unlike the optional rows above.
        tvSwitchLable.setText(mData.getSwitchLable());
        tvSwitch.setText(mData.getTvswitch());
    }

    @OnClick({R.id.iv_setting, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                // The settings listener may be absent, in which case the click does nothing.
                // Otherwise it receives the current adapter position and this record's coin id.
                if (!Utils.isNull(mAdapter.getViewHolderSettingClickListener())) {
                    mAdapter.getViewHolderSettingClickListener().click(getAdapterPosition(),mData.getCoinId());
                }
                break;
            case R.id.iv_del:
                // getAdapterPosition returns NO_POSITION while the row is not laid out or is
                // already being removed. Stopping here avoids removing index -1 from the list.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                // The delete call uses the record id before the list changes. remove then
                // notifyItemRemoved keeps the adapter's count equal to the list size. For example,
                // deleting position 2 of 5 leaves 4 items, and the later rows shift up by one.
                mAdapter.getDeleteStare(mData.get_id());
                mAdapter.getListData().remove(position);
                mAdapter.notifyItemRemoved(position);
                break;
        }
    }

}
