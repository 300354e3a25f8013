/*
 * Fills a portfolio summary header: total assets, daily change, gap, total input (cost), total
 * profit with its rate, and a two-segment bar weighted by profit against cost. Amounts in
 * PortifolioInfo are taken as USD and converted by Utils.formatDoubleAutoForTarget into the global
 * rate currency, while the title total is converted to BTC. If the global rate fails
 * Utils.checkRate, both currencies fall back to USD. Currency icons from RateUtils are set as left
 * compound drawables with explicit bounds. The record button passes taps to the
 * OnItemClickListener with this holder's position.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TotalAssertHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public final TextView tv_total_assert;
    public final TextView tv_number_total_assert;
    public final TextView tv_number_benifit;
    public final TextView tv_number_rate;
    public final TextView tv_total_input;
    public final TextView tv_total_profit;
    public final TextView tv_number_total_input;
    public final TextView tv_number_total_profit;
    public final TextView tv_blue;
    public final TextView tv_record;
    public final TextView tv_deep_blue;
    public final LinearLayout ll_bg;
    Context mContext;
    /**
     * May be null, in which case record taps are ignored.
     */
    OnItemClickListener mItemClickListener;

    /**
     * NUMBER_RATE is the currency for most amounts. total_rate is the currency of the total in the
     * title line. Each bind sets total_rate back to "BTC" before checking the global rate.
     */
    private String NUMBER_RATE = "USD";
    private String total_rate = "BTC";


    /**
     * Display format with grouping and two decimals in the default locale; 1234.5 becomes
     * "1,234.50" where the locale groups with commas.
     */
    DecimalFormat df = new DecimalFormat("#,##0.00");
    /**
     * Uses US symbols and no grouping so the output always parses as a BigDecimal; 0.5 gives
     * ".50", which BigDecimal accepts.
     */
    DecimalFormat df_divive = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

    public TotalAssertHolder(View view, OnItemClickListener itemClickListener, Context context) {
        super(view);
        mContext = context;
        tv_total_assert = (TextView) view.findViewById(R.id.tv_total_assert);
        tv_number_total_assert = (TextView) view.findViewById(R.id.tv_number_total_assert);
        tv_number_benifit = (TextView) view.findViewById(R.id.tv_number_benifit);
        tv_number_rate = (TextView) view.findViewById(R.id.tv_number_rate);
        tv_total_input = (TextView) view.findViewById(R.id.tv_total_input);
        tv_total_profit = (TextView) view.findViewById(R.id.tv_total_profit);
        tv_number_total_input = (TextView) view.findViewById(R.id.tv_number_total_input);
        tv_number_total_profit = (TextView) view.findViewById(R.id.tv_number_total_profit);
        tv_blue = (TextView) view.findViewById(R.id.tv_blue);
        tv_record = (TextView) view.findViewById(R.id.tv_record);
        tv_deep_blue = (TextView) view.findViewById(R.id.tv_deep_blue);
        ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);

        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
    }

    public void setData(PortifolioInfo info) {
        // These zeros stand in for any field that is null.
        Double net = 0.0;
        Double net_rmb = 0.0;
        Double costRMB = 0.0;
        Double profitRMB = 0.0;
        Double gapRMB = 0.0;

        NUMBER_RATE = MainApplication.getGlobalRate();
        total_rate = "BTC";
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
            total_rate = "USD";
        }

        if (info.getNet() != null) {
            // Net is converted twice, once for the title currency and once for the main figure;
            // each result must parse as a double or Double.valueOf throws.
            net = Double.valueOf(Utils.formatDoubleAutoForTarget(info.getNet(), "USD", total_rate));
            net_rmb = Double.valueOf(Utils.formatDoubleAutoForTarget(info.getNet(), "USD", NUMBER_RATE));
        }
        if (info.getCost() != null) {
            costRMB = Double.valueOf(Utils.formatDoubleAutoForTarget(info.getCost(), "USD", NUMBER_RATE));
        }
        if (info.getProfit() != null) {
            profitRMB = Double.valueOf(Utils.formatDoubleAutoForTarget(info.getProfit(), "USD", NUMBER_RATE));
        }
        if (info.getGap() != null) {
            gapRMB = Double.valueOf(Utils.formatDoubleAutoForTarget(info.getGap(), "USD", NUMBER_RATE));

        }


        // 头部资产分布
        Drawable drawable_rmb = MainApplication.context.getResources().getDrawable(RateUtils.whiteRate(NUMBER_RATE));
        // setCompoundDrawables draws with the bounds exactly as set, so each icon gets them here:
        // a 39px square white icon for input and profit, a 59px black one for the total, and a
        // 39px black one for the gap.
        drawable_rmb.setBounds(1, 1, 40, 40);
        Drawable drawable_rmb2 = MainApplication.context.getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
        drawable_rmb2.setBounds(1, 1, 60, 60);
        Drawable drawable_rmb3 = MainApplication.context.getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
        drawable_rmb3.setBounds(1, 1, 40, 40);


        // An empty string is rejected as well as null because Double.valueOf("") throws.
        if (info.getRate1d() != null && !info.getRate1d().equals("")) {
            // The rate is a fraction, so 0.0123 becomes 1.23 before it is formatted; zero and
            // negative values take the down colour and get no "+".
            Double RATE = Double.valueOf(info.getRate1d()) * 100;
            if (RATE > 0) {
                tv_number_rate.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemRateUpColor));
                tv_number_rate.setText("+" + Utils.formatDouble2(RATE ) + "%");
            } else {
                tv_number_rate.setTextColor(AttrUtils.getValue(mContext,R.attr.ItemRateDownColor));
                tv_number_rate.setText(Utils.formatDouble2(RATE ) + "%");
            }
        } else {
            // No colour is set here, so the text keeps whatever colour the last bind left.
            tv_number_rate.setText("0.00%");
        }
        if (info.getRate() != null && !info.getRate().equals("")) {
            // The overall profit rate is scaled by 100 in the same way and added in parentheses
            // after the profit label.
            tv_total_profit.setText(MainApplication.context.getResources().getString(R.string.currency_combinationn_profit) + "(" + Utils.formatDouble2(Double.valueOf(info.getRate()) * 100) + "%)");
        } else {
            tv_total_profit.setText(MainApplication.context.getResources().getString(R.string.currency_combinationn_profit) + "(0.00%)");
        }


        tv_total_assert.setText(MainApplication.context.getResources().getString(R.string.asset_totalassert1) + "≈" + df.format(net) + total_rate);
        tv_number_total_assert.setText("" + df.format(net_rmb));
        tv_number_total_assert.setCompoundDrawables(drawable_rmb2, null, null, null);

        // With no gap, the text is "0.0" and no icon is set, so any icon from an earlier bind
        // stays.
        if (info.getGap() == null) {
            tv_number_benifit.setText("0.0");
        } else {
            tv_number_benifit.setText(df.format(gapRMB));
            tv_number_benifit.setCompoundDrawables(drawable_rmb3, null, null, null);
        }
        tv_number_total_input.setText("" + df.format(costRMB));
        tv_number_total_profit.setText("" + df.format(profitRMB));
        tv_number_total_profit.setCompoundDrawables(drawable_rmb, null, null, null);
        tv_number_total_input.setCompoundDrawables(drawable_rmb, null, null, null);


        int bb_width = 0;
        int blue_width = 0;
        // Absolute values feed the ratio, so the sign only picks the colour branch below.
        BigDecimal bd_total = new BigDecimal(df_divive.format(Math.abs(net_rmb)));
        BigDecimal bd_blue = new BigDecimal(df_divive.format(Math.abs(costRMB)));
        BigDecimal bd_deep_blue = new BigDecimal(df_divive.format(Math.abs(profitRMB)));


        // With cost at zero there is no ratio to take, so this falls to the even split further
        // down.
        if (costRMB != 0) {
            if (profitRMB < 0) {
                //亏损--蓝色区域为盈利/入金
                BigDecimal result = null;
                if (bd_blue.compareTo(BigDecimal.ZERO) != 0) {
                    // The ratio is cut to 8 decimals, then ×100 and truncated by the int cast:
                    // profit −250 on cost 1000 gives 0.25, so blue weight 25 and dark weight 75.
                    result = bd_deep_blue.divide(bd_blue, 8, BigDecimal.ROUND_DOWN);
                    blue_width = (int) (result.doubleValue() * 100);
                } else {
                    // Guards the division when a non-zero cost rounds to zero, such as 0.004,
                    // which formats as ".00".
                    blue_width = 1;
                }

                // A profit as large as the cost or larger gives the dark segment weight 0, so blue
                // fills the bar.
                if (blue_width >= 100) {
                    bb_width = 0;
                } else {
                    bb_width = 100 - blue_width;
                }

                // A loss uses the grey background and a profit the orange one; the weight math is
                // the same in both branches.
                tv_blue.setBackgroundResource(R.drawable.optional_coin_label_grey_half);


            } else {
                //盈利-- 蓝色区域为盈利/入金
                tv_blue.setBackgroundResource(R.drawable.optional_coin_label_orange_half);
                BigDecimal blue_divive = null;
                if (bd_blue.compareTo(BigDecimal.ZERO) != 0) {
                    blue_divive = bd_deep_blue.divide(bd_blue, 8, BigDecimal.ROUND_DOWN);
                    blue_width = (int) (blue_divive.doubleValue() * 100);
                } else {
                    blue_width = 1;
                }

                if (blue_width >= 100) {
                    bb_width = 0;
                } else {
                    bb_width = 100 - blue_width;
                }

            }

        } else {
            // Zero cost gives a 1:1 split of the bar.
            blue_width = 1;
            bb_width = 1;
        }


        // Width 0 together with a weight makes the two segments share the parent LinearLayout's
        // width in proportion to blue_width and bb_width.
        LinearLayout.LayoutParams param_blue = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, blue_width);
        tv_blue.setLayoutParams(param_blue);
        LinearLayout.LayoutParams param_deep_blue = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, bb_width);

        tv_deep_blue.setLayoutParams(param_deep_blue);
        // A new listener is set on every bind and replaces the one set before.
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, getPosition());
                }
            }
        });
    }
}
