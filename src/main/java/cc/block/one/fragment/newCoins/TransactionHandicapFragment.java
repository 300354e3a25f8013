/*
 * Shows a one-day market summary for one ticker: the price in USD and in the app's global
 * currency, change, open, high, low, bid, ask, turnover, volume and a buy/sell ratio. onCreateView
 * inflates and binds the views. Next, initData parses ticker JSON from the arguments into
 * tickersData, and then initView reads that to fill and colour the views. The ratio comes from the
 * buyTotal and sellTotal arguments, and updateView can recompute it later without rebuilding the
 * view.
 */
package cc.block.one.fragment.newCoins;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

public class TransactionHandicapFragment extends BaseFragment {

    @Bind(R.id.tv_label_nowprice)
    TextView tvLabelNowprice;
    @Bind(R.id.tv_nowprice_usd)
    TextView tvNowpriceUsd;
    @Bind(R.id.tv_label_percent_price)
    TextView tvLabelPercentPrice;
    @Bind(R.id.tv_percent_price)
    TextView tvPercentPrice;
    @Bind(R.id.tv_label_equal)
    TextView tvLabelEqual;
    @Bind(R.id.tv_nowprice)
    TextView tvNowprice;
    @Bind(R.id.tv_label_percent)
    TextView tvLabelPercent;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_label_openingprice)
    TextView tvLabelOpeningprice;
    @Bind(R.id.tv_openingprice)
    TextView tvOpeningprice;
    @Bind(R.id.tv_label_HighestPrice)
    TextView tvLabelHighestPrice;
    @Bind(R.id.tv_HighestPrice)
    TextView tvHighestPrice;
    @Bind(R.id.tv_label_ClosingPrice)
    TextView tvLabelClosingPrice;
    @Bind(R.id.tv_ClosingPrice)
    TextView tvClosingPrice;
    @Bind(R.id.tv_label_LowestPrice)
    TextView tvLabelLowestPrice;
    @Bind(R.id.tv_LowestPrice)
    TextView tvLowestPrice;
    @Bind(R.id.tv_label_TransactionVolume)
    TextView tvLabelTransactionVolume;
    @Bind(R.id.tv_TransactionVolume)
    TextView tvTransactionVolume;
    @Bind(R.id.tv_label_BuyOnePrice)
    TextView tvLabelBuyOnePrice;
    @Bind(R.id.tv_BuyOnePrice)
    TextView tvBuyOnePrice;
    @Bind(R.id.tv_label_Turnover)
    TextView tvLabelTurnover;
    @Bind(R.id.tv_Turnover)
    TextView tvTurnover;
    @Bind(R.id.tv_label_SellOnePrice)
    TextView tvLabelSellOnePrice;
    @Bind(R.id.tv_SellOnePrice)
    TextView tvSellOnePrice;
    @Bind(R.id.tv_label_VolumeRatio)
    TextView tvLabelVolumeRatio;
    @Bind(R.id.tv_VolumeRatio)
    TextView tvVolumeRatio;
    @Bind(R.id.tv_label_SpeedUp)
    TextView tvLabelSpeedUp;
    @Bind(R.id.tv_SpeedUp)
    TextView tvSpeedUp;
    @Bind(R.id.tv_label_Commission)
    TextView tvLabelCommission;
    @Bind(R.id.tv_Commission)
    TextView tvCommission;
    @Bind(R.id.tv_label_turnoverrate)
    TextView tvLabelTurnoverrate;
    @Bind(R.id.tv_turnoverrate)
    TextView tvTurnoverrate;
    /**
     * Set by initData. initView reads it directly, so initData must run first.
     */
    BlockccTicker.TickersBean tickersData;


    /**
     * Order matters here. Binding must precede initView, which writes to the bound fields, and
     * initData must precede initView, which reads tickersData. attachToRoot is false because the
     * fragment system adds the returned view to container itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_transactionhandicap, container, false);
        //初始化ButterKnife
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    /**
     * Expects arguments holding a tickersData JSON string. Gson maps it onto TickersBean, and a
     * null string makes fromJson return null.
     */
    public void initData() {
        Bundle data = getArguments();
        String strData = data.getString("tickersData");
        Gson gson = new Gson();
        tickersData = gson.fromJson(strData, BlockccTicker.TickersBean.class);
    }

    public void initView() {
        // One icon is for USD, shown beside tvNowpriceUsd, and one is for the global currency,
        // shown beside tvNowprice. RateUtils.greenRate yields a drawable resource id for a
        // currency code.
        Drawable greendrawable = getResources().getDrawable(RateUtils.greenRate("USD"));
        Drawable greendrawable_1 = getResources().getDrawable(RateUtils.greenRate(MainApplication.getGlobalRate()));
        //设置显示范围
        greendrawable.setBounds(0, 3, 40, 40);
        // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the drawable's existing bounds: here 40 px wide and 37 px tall, 3 px down.
        greendrawable_1.setBounds(0, 3, 40, 40);
        //24小时涨跌
        if (!Utils.isNull(tickersData.getChange1d())) {
            // change1d is a percent string parsed by Double.valueOf. Only values above zero count
            // as rising, so exactly 0 turns red. Example: "2.5" shows green "+2.5%", while "-1.2"
            // shows red "-1.2%" because the string already carries the minus sign.
            if (Double.valueOf(tickersData.getChange1d()) > 0) {
                //如果是涨，设置绿色
                tvNowpriceUsd.setTextColor(getResources().getColor(R.color.green_2));
                greendrawable.setColorFilter(getResources().getColor(R.color.green_2), PorterDuff.Mode.SRC_ATOP);

                tvNowprice.setTextColor(getResources().getColor(R.color.green_2));
                greendrawable_1.setColorFilter(getResources().getColor(R.color.green_2), PorterDuff.Mode.SRC_ATOP);

                tvPercentPrice.setTextColor(getResources().getColor(R.color.green_2));
                if (!Utils.isNull(tickersData.getChange1d()))
                    tvPercent.setText("+" + tickersData.getChange1d() + "%");
                tvPercent.setTextColor(getResources().getColor(R.color.green_2));
                tvLabelEqual.setTextColor(getResources().getColor(R.color.green_2));
            } else {
                //如果是跌，设置为红色
                tvNowpriceUsd.setTextColor(getResources().getColor(R.color.red_1));
                greendrawable.setColorFilter(getResources().getColor(R.color.red_1), PorterDuff.Mode.SRC_ATOP);
                tvNowprice.setTextColor(getResources().getColor(R.color.red_1));
                greendrawable_1.setColorFilter(getResources().getColor(R.color.red_1), PorterDuff.Mode.SRC_ATOP);
                tvPercentPrice.setTextColor(getResources().getColor(R.color.red_1));
                if (!Utils.isNull(tickersData.getChange1d()))
                    tvPercent.setText(tickersData.getChange1d() + "%");
                tvPercent.setTextColor(getResources().getColor(R.color.red_1));
                tvLabelEqual.setTextColor(getResources().getColor(R.color.red_1));
            }
        }

        //价格
        if (!Utils.isNull(tickersData.getPrice())) {
            // The price is in USD. tvNowpriceUsd shows it as is, and the other price views format
            // it from USD for the global currency. The change amount is price × change1d × 0.01,
            // so a price of 200 with a change of 5 gives 10 USD before formatting.
            tvNowpriceUsd.setText(Utils.formatDouble2(Double.valueOf(tickersData.getPrice())));
            tvNowpriceUsd.setCompoundDrawables(greendrawable, null, null, null);
            tvNowprice.setText(Utils.formatDoubleAutoForTarget(tickersData.getPrice(), "USD", MainApplication.getGlobalRate()));
            tvNowprice.setCompoundDrawables(greendrawable_1, null, null, null);
            tvClosingPrice.setText(Utils.formatDoubleAutoForTarget(tickersData.getPrice(), "USD", MainApplication.getGlobalRate()));
        }
        // With USD as the global currency, the second price would repeat tvNowpriceUsd, so it and
        // its equals label are hidden. INVISIBLE keeps their layout space.
        if (MainApplication.getGlobalRate().equals("USD")) {
            tvLabelEqual.setVisibility(View.INVISIBLE);
            tvNowprice.setVisibility(View.INVISIBLE);
        }
        //今日开盘价
        if (!Utils.isNull(tickersData.getOpen_price_usd()))
            tvOpeningprice.setText(Utils.formatDoubleAutoForTarget(tickersData.getOpen_price_usd(), "USD", MainApplication.getGlobalRate()));

        //涨跌幅价格
        if (!Utils.isNull(tickersData.getPrice()) && !Utils.isNull(tickersData.getChange1d()))
            tvPercentPrice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getPrice()) * Double.valueOf(tickersData.getChange1d()) * 0.01, "USD", MainApplication.getGlobalRate()));

        //最高价
        if (!Utils.isNull(tickersData.getHigh1d()))
            tvHighestPrice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getHigh1d()), "USD", MainApplication.getGlobalRate()));


        //最低价
        if (!Utils.isNull(tickersData.getLow1d()))
            tvLowestPrice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getLow1d()), "USD", MainApplication.getGlobalRate()));


        //成交额
        String[] temp;
        // The two returned parts are concatenated for display. A missing volume gives two empty
        // strings and a blank tvTurnover.
        if (!Utils.isNull(tickersData.getVolume())) {
            temp = Utils.formatUintAutoForTarget(tickersData.getVolume(), "USD", MainApplication.getGlobalRate());
        } else {
            temp = new String[]{"", ""};
        }
        tvTurnover.setText(temp[0] + temp[1]);


        //买一价
        if (!Utils.isNull(tickersData.getBid())) {
            tvBuyOnePrice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getBid()), "USD", MainApplication.getGlobalRate()));
        }

        //卖一价
        if (!Utils.isNull(tickersData.getAsk())) {
            tvSellOnePrice.setText(Utils.formatDoubleAutoForTarget(Double.valueOf(tickersData.getAsk()), "USD", MainApplication.getGlobalRate()));
        }

        //成交量
        String[] temp_1;
        if (!Utils.isNull(tickersData.getAmount())) {
            // Amount uses USD as both source and target, so unlike turnover it does not follow the
            // global currency.
            temp_1 = Utils.formatUintAutoForTarget(tickersData.getAmount(), "USD", "USD");
        } else {
            temp_1 = new String[]{"", ""};
        }
        tvTransactionVolume.setText(temp_1[0] + temp_1[1]);

        //委比：(买盘 - 卖盘) / (买盘 + 卖盘)
        Double buyTotal = getArguments().getDouble("buyTotal", 1);
        // Both totals default to 1 when absent, giving (1 − 1) / (1 + 1) = 0. Example: buy 300 and
        // sell 100 give 200 / 400 × 100 = 50, shown with a leading +. In the else branch any minus
        // sign comes from the formatted number.
        Double sellTotal = getArguments().getDouble("sellTotal", 1);
        try {
            if (buyTotal > sellTotal) {
                tvCommission.setText("+" + Utils.formatDouble2((buyTotal - sellTotal) / (buyTotal + sellTotal) * 100) + "%");
            } else {
                tvCommission.setText(Utils.formatDouble2((buyTotal - sellTotal) / (buyTotal + sellTotal) * 100) + "%");
            }
        } catch (Exception e) {
            // Any exception while computing or formatting shows -- instead of a ratio.
            tvCommission.setText("--");
        }
    }


    /**
     * 根据参数中的买卖盘总量刷新委比
     */
    public void updateView() {
        // Only tvCommission is refreshed, so new totals must be written into the arguments before
        // this is called, and it must be called only while the view is bound. Unlike initView, a
        // missing key defaults to 0 here.
        Double buyTotal = getArguments().getDouble("buyTotal");
        Double sellTotal = getArguments().getDouble("sellTotal");

        //委比
        try {
            if (buyTotal > sellTotal) {
                tvCommission.setText("+" + Utils.formatDouble2((buyTotal - sellTotal) / (buyTotal + sellTotal) * 100) + "%");
            } else {
                tvCommission.setText(Utils.formatDouble2((buyTotal - sellTotal) / (buyTotal + sellTotal) * 100) + "%");
            }
        } catch (Exception e) {
            tvCommission.setText("--");
        }
    }

    /**
     * The fragment can outlive its view, so unbinding clears the fields and no references to the
     * destroyed views remain.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消ButterKnife的绑定
        ButterKnife.unbind(this);
    }
}
