/*
 * Shows a portfolio summary card in a list: the group title, the total value in the global
 * currency and in BTC, the 24-hour gain and change, and the overall profit. An eye icon masks all
 * of these figures. setData resets the figures to zero, stores the item and fills the figures from
 * its PortifolioInfo. onViewClicked reads that stored item, so setData must run before any click
 * arrives. Background and group clicks go to the adapter's item listener. An eye click flips the
 * item's openEye flag, saves it, and redraws the figures in place.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.mine.MineFragmentAdapter;
import cc.block.one.data.MineFragmentAdapterData;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

import java.text.DecimalFormat;

public class MineFragmentContentAssetViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.iv_group)
    ImageView ivGroup;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    @Bind(R.id.tv_total_btc)
    TextView tvTotalBtc;
    @Bind(R.id.tv_24h_get_lable)
    TextView tv24hGetLable;
    @Bind(R.id.tv_24h_get)
    TextView tv24hGet;
    @Bind(R.id.tv_24h_rise_lable)
    TextView tv24hRiseLable;
    @Bind(R.id.tv_24h_rise)
    TextView tv24hRise;
    @Bind(R.id.tv_get_lable)
    TextView tvGetLable;
    @Bind(R.id.tv_get)
    TextView tvGet;
    @Bind(R.id.rl_content)
    ConstraintLayout rlContent;
    int indexPortifolio = 0;
    Context mContext;
    /**
     * The item from the last setData. onViewClicked reads and toggles it, so it is null until the
     * first bind.
     */
    MineFragmentAdapterData mData;
    /**
     * Supplies the item click listener that onViewClicked forwards to.
     */
    MineFragmentAdapter mAdapter;

    public MineFragmentContentAssetViewHolder(View itemView, Context context, MineFragmentAdapter mAdapter) {
        super(itemView);
        // Fills the @Bind fields from itemView; every other method relies on them being set.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        this.mAdapter = mAdapter;
    }

    public void setData(MineFragmentAdapterData data) {
        // Figures start at zero, so a bind that throws part-way shows zero for the figures it did
        // not reach, not an earlier item's values.
        tvTotal.setText("0.00" + " " + MainApplication.getGlobalRate());
        tvTotalBtc.setText("≈ 0.00 BTC");
        tv24hGet.setText("0.00" + " " + MainApplication.getGlobalRate());
        tv24hRise.setText("0.00%");
        tvGet.setText("0.00" + " " + MainApplication.getGlobalRate());
        // Everything after the reset runs in this try, so a parse or format failure is logged and
        // leaves the zero or partly set figures on screen.
        try {
            tvGroup.setText(data.getTitle());
            mData = data;

            // With portfolio info, the eye is shown and the figures are either masked or filled,
            // depending on getOpenEye. Without it, the eye is hidden and every figure reads zero.
            if (!Utils.isNull(data.getInfo())) {
                if (!data.getOpenEye()) {
                    ivEye.setImageResource(R.mipmap.ic_close_eyes);
                    // Masked figures keep the currency code, and only the number becomes seven
                    // asterisks.
                    tvTotal.setText("******* " + MainApplication.getGlobalRate());
                    tvTotalBtc.setText("≈ ******* BTC");
                    tv24hGet.setText("******* " + MainApplication.getGlobalRate());
                    tv24hRise.setText("*******%");
                    tvGet.setText("******* " + MainApplication.getGlobalRate());

                } else {
                    ivEye.setImageResource(R.mipmap.ic_eye);

                    PortifolioInfo currPortfolioInfo = data.getInfo();
                    // "#,##0.00" groups thousands and keeps two decimals: 1234567.891 shows as
                    // "1,234,567.89", and 0.5 as "0.50".
                    DecimalFormat df = new DecimalFormat("#,##0.00");

                    if (!Utils.isNull(data.getInfo())) {
                        if (!Utils.isNull(currPortfolioInfo.getNet())) {
                            // Net is converted twice. The BTC string is shown as returned. The
                            // global-currency string is parsed back to a Double so df can regroup
                            // it; if that string does not parse, Double.valueOf throws and the
                            // catch below takes over.
                            String totalBtc = Utils.formatDoubleAutoForTarget(currPortfolioInfo.getNet(), "USD", "BTC");
                            Double tMoney = Double.valueOf(Utils.formatDoubleAutoForTarget(currPortfolioInfo.getNet(), "USD", MainApplication.getGlobalRate()));
                            tvTotal.setText(df.format(tMoney) + " " + MainApplication.getGlobalRate());
                            tvTotalBtc.setText("≈ " + totalBtc + " BTC");
                        } else {
                            tvTotal.setText("0.00" + " " + MainApplication.getGlobalRate());
                            tvTotalBtc.setText("≈ 0.00 BTC");
                        }
                        if (!Utils.isNull(currPortfolioInfo.getGap())) {
                            // Unlike the total, the gap string is shown as returned, without df
                            // regrouping.
                            String gap = Utils.formatDoubleAutoForTarget(currPortfolioInfo.getGap(), "USD", MainApplication.getGlobalRate());
                            tv24hGet.setText(gap + " " + MainApplication.getGlobalRate());
                        } else {
                            tv24hGet.setText("0.00" + " " + MainApplication.getGlobalRate());
                        }
                        // rate1d is a fraction that is scaled by 100. For example, 0.0345 becomes
                        // 3.45 before formatting and gets a leading "+". A value of -0.02 becomes
                        // -2 and carries its own minus sign, and zero gets no sign.
                        if (!Utils.isNull(currPortfolioInfo.getRate1d())) {
                            if (Double.valueOf(currPortfolioInfo.getRate1d()) > 0) {
                                tv24hRise.setText("+" + Utils.formatDouble2(Double.valueOf(Double.valueOf(currPortfolioInfo.getRate1d()) * 100)) + "%");
                            } else {
                                tv24hRise.setText(Utils.formatDouble2(Double.valueOf(Double.valueOf(currPortfolioInfo.getRate1d()) * 100)) + "%");
                            }
                        } else {
                            tv24hRise.setText("0.00%");
                        }
                        if (!Utils.isNull(currPortfolioInfo.getProfit())) {
                            // The first two elements of the returned array are joined with no
                            // separator, then followed by the currency code.
                            String[] dv = Utils.formatUintAutoForTarget(currPortfolioInfo.getProfit(), "USD", MainApplication.getGlobalRate());
                            tvGet.setText(dv[0] + dv[1] + " " + MainApplication.getGlobalRate());
                        } else {
                            tvGet.setText("0.00" + " " + MainApplication.getGlobalRate());
                        }
                    }
                }
                // The eye shows in both the masked and the open state, so the user can toggle
                // either way.
                ivEye.setVisibility(View.VISIBLE);


            } else {
                // Hiding the eye removes the only way to reach the toggle, and onViewClicked's eye
                // branch also checks for info.
                ivEye.setVisibility(View.GONE);
                tvTotal.setText("0.00" + " " + MainApplication.getGlobalRate());
                tvTotalBtc.setText("≈ 0.00 BTC");
                tv24hGet.setText("0.00" + " " + MainApplication.getGlobalRate());
                tv24hRise.setText("0.00%");
                tvGet.setText("0.00" + " " + MainApplication.getGlobalRate());
            }
        } catch (Exception e) {
            Log.e("MineContentAsset", "setData", e);
            // The throw may come before the visibility lines above have run, so visibility is set
            // again from whether info exists. The data null check covers a null item, which throws
            // at getTitle.
            ivEye.setVisibility(data != null && !Utils.isNull(data.getInfo()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * These ids match the four views the binder attaches listeners to.
     */
    @OnClick({R.id.iv_background, R.id.tv_group, R.id.iv_eye, R.id.iv_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_background:
                // Passes the stored item's id to the adapter listener. When the adapter has no
                // listener, nothing happens.
                if (!Utils.isNull(mAdapter.getItemOnClickListener())) {
                    mAdapter.getItemOnClickListener().onClick(mData.getId());
                }
                break;
            case R.id.tv_group:
            case R.id.iv_group:
                if (!Utils.isNull(mAdapter.getItemOnClickListener())) {
                    // The group title and icon both send the fixed value 17 instead of an item id.
                    mAdapter.getItemOnClickListener().onClick(17);
                }
                break;
            case R.id.iv_eye:
                // An eye click does nothing for an item without portfolio info, which matches the
                // hidden eye.
                if (!Utils.isNull(mData.getInfo())) {
                    if (mData.getOpenEye()) {
                        // The flag is flipped on the stored item object, so rebinding the same
                        // object shows the same state. The new state is also written to
                        // SharedPreferences.
                        mData.setOpenEye(false);

                        SharedPreferences.getInstance().putBoolean("MineAssetIsOpenEye", false);

                        ivEye.setImageResource(R.mipmap.ic_close_eyes);
                        tvTotal.setText("******* " + MainApplication.getGlobalRate());
                        tvTotalBtc.setText("≈ ******* BTC");
                        tv24hGet.setText("******* " + MainApplication.getGlobalRate());
                        tv24hRise.setText("*******%");
                        tvGet.setText("******* " + MainApplication.getGlobalRate());
                    } else {
                        mData.setOpenEye(true);
                        SharedPreferences.getInstance().putBoolean("MineAssetIsOpenEye", true);

                        // This repeats setData's open branch line for line, so a change to figure
                        // formatting must be made in both places. No try/catch surrounds it, so a
                        // parse failure here propagates out of the click handler.
                        PortifolioInfo currPortfolioInfo = mData.getInfo();
                        ivEye.setImageResource(R.mipmap.ic_eye);
                        DecimalFormat df = new DecimalFormat("#,##0.00");

                        if (!Utils.isNull(mData.getInfo())) {
                            if (!Utils.isNull(currPortfolioInfo.getNet())) {
                                String totalBtc = Utils.formatDoubleAutoForTarget(currPortfolioInfo.getNet(), "USD", "BTC");
                                Double tMoney = Double.valueOf(Utils.formatDoubleAutoForTarget(currPortfolioInfo.getNet(), "USD", MainApplication.getGlobalRate()));
                                tvTotal.setText(df.format(tMoney) + " " + MainApplication.getGlobalRate());
                                tvTotalBtc.setText("≈ " + totalBtc + " BTC");
                            } else {
                                tvTotal.setText("0.00" + " " + MainApplication.getGlobalRate());
                                tvTotalBtc.setText("≈ 0.00 BTC");
                            }
                            if (!Utils.isNull(currPortfolioInfo.getGap())) {
                                String gap = Utils.formatDoubleAutoForTarget(currPortfolioInfo.getGap(), "USD", MainApplication.getGlobalRate());
                                tv24hGet.setText(gap + " " + MainApplication.getGlobalRate());
                            } else {
                                tv24hGet.setText("0.00" + " " + MainApplication.getGlobalRate());
                            }
                            if (!Utils.isNull(currPortfolioInfo.getRate1d())) {
                                if (Double.valueOf(currPortfolioInfo.getRate1d()) > 0) {
                                    tv24hRise.setText("+" + Utils.formatDouble2(Double.valueOf(Double.valueOf(currPortfolioInfo.getRate1d()) * 100)) + "%");
                                } else {
                                    tv24hRise.setText(Utils.formatDouble2(Double.valueOf(Double.valueOf(currPortfolioInfo.getRate1d()) * 100)) + "%");
                                }
                            } else {
                                tv24hRise.setText("0.00%");
                            }
                            if (!Utils.isNull(currPortfolioInfo.getProfit())) {
                                String[] dv = Utils.formatUintAutoForTarget(currPortfolioInfo.getProfit(), "USD", MainApplication.getGlobalRate());
                                tvGet.setText(dv[0] + dv[1] + " " + MainApplication.getGlobalRate());
                            } else {
                                tvGet.setText("0.00" + " " + MainApplication.getGlobalRate());
                            }
                        }
                    }
                }
                break;
        }
    }
}
