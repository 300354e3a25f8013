/*
 * Shows a coin project's market and issue details in a fragment. The arguments carry the project
 * as a JSON string, which initData parses into a CoinProjectDetailsData held in a field; initView
 * then writes formatted text and colours into the bound views. onCreateView inflates the layout,
 * binds the views, parses and renders in that order, because rendering needs both the views and
 * the parsed data. A value absent from the data is shown as a dash placeholder instead of a
 * number, and onDestroyView releases the bound views.
 */
package cc.block.one.fragment.coinproject;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsData;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

public class CoinProjectDetailsStatusTwoFragment extends Fragment {

    /**
     * Holds the parsed project details; initData fills it before initView reads it.
     */
    CoinProjectDetailsData data;

    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.tv_marketprice)
    TextView tvMarketprice;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_volume)
    TextView tvVolume;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_ex_num)
    TextView tvExNum;
    @Bind(R.id.tv_display_name)
    TextView tvDisplayName;
    @Bind(R.id.tv_issue_price)
    TextView tvIssuePrice;
    @Bind(R.id.tv_suggest_ex)
    TextView tvSuggestEx;
    @Bind(R.id.tv_market_time)
    TextView tvMarketTime;
    @Bind(R.id.tv_rise)
    TextView tvRise;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.app_fragment_coinproject_details_status_two,container,false);

        // Binding has to come before initView, which writes into these fields.
        ButterKnife.bind(this,view);

        initData();

        initView();

        return view;
    }

    private void initData() {
        // Precondition: the fragment must be created with arguments that hold the JSON of a
        // CoinProjectDetailsData under the key data.
        Bundle bundle = getArguments();
        Gson gson = new Gson();
        data = gson.fromJson(bundle.getString("data"),CoinProjectDetailsData.class);
    }

    private void initView() {
        //价格计价单位
        String currencyType = MainApplication.getGlobalRate();

        //价格相关
        if(!Utils.isNull(data.getCoin())){
            // The whole price block depends on the coin entry. When it is absent, none of these
            // views is written and they keep what the layout supplies.
            final CoinProjectDetailsData.CoinBean coin = data.getCoin();
            if(!Utils.isNull(coin.getChange1d())){
                // Only a strictly positive daily change counts as a rise. A change of 1.5 gives
                // green +1.5%, while 0 and -2.3 give red 0% and -2.3%, with the sign left as
                // received.
                if(Double.valueOf(coin.getChange1d())> 0){
                    ivPrice.setImageResource(RateUtils.greenRate(currencyType));
                    ivPrice.setColorFilter(getResources().getColor(R.color.green_1));
                    tvPrice.setTextColor(getResources().getColor(R.color.green_1));
                    tvChange1d.setText("+"+coin.getChange1d()+ "%");
                    tvChange1d.setTextColor(getResources().getColor(R.color.green_1));
                }else{
                    ivPrice.setImageResource(RateUtils.redRate(currencyType));
                    ivPrice.setColorFilter(getResources().getColor(R.color.red_1));
                    tvPrice.setTextColor(getResources().getColor(R.color.red_1));
                    tvChange1d.setText(coin.getChange1d()+ "%");
                    tvChange1d.setTextColor(getResources().getColor(R.color.red_1));
                }
            }else{
                // A missing change is coloured like a fall and shown as --%.
                ivPrice.setImageResource(RateUtils.redRate(currencyType));
                ivPrice.setColorFilter(getResources().getColor(R.color.red_1));
                tvPrice.setTextColor(getResources().getColor(R.color.red_1));
                tvChange1d.setText("--%");
                tvChange1d.setTextColor(getResources().getColor(R.color.red_1));
            }
            if(!Utils.isNull(coin.getPrice())){
                // The price arrives in USD and is converted for display into the currency returned
                // by MainApplication.getGlobalRate(), the same setting that picks the arrow icon
                // above.
                tvPrice.setText(Utils.formatDoubleAutoForTarget(coin.getPrice(),"USD",currencyType));
            }else{
                tvPrice.setText("--");
            }
            // Market caps not above MainApplication.esp are treated as missing. Both the cap and
            // the volume below are formatted from USD to USD whatever the display currency is, and
            // the first two elements of the returned array are joined.
            if(!Utils.isNull(coin.getMarketCap()) && coin.getMarketCap() > MainApplication.esp){
                String [] str = Utils.formatUintAutoForTarget(String.valueOf(coin.getMarketCap()),"USD","USD");
                tvMarketprice.setText(getResources().getString(R.string.coin_market)+": "+str[0]+str[1]+getResources().getString(R.string.Dollar));
            }else{
                tvMarketprice.setText(getResources().getString(R.string.coin_market)+": - -");
            }
            if(!Utils.isNull(coin.getLevel())){
                // intValue drops any fraction, so a level of 3.7 prints as 3; the exchange count
                // below is handled the same way.
                tvLevel.setText(getResources().getString(R.string.level)+": "+ coin.getLevel().intValue());
            }else{
                tvLevel.setText(getResources().getString(R.string.level)+": - -");
            }
            if(!Utils.isNull(coin.getVolume_coin())){
                String [] str = Utils.formatUintAutoForTarget(coin.getVolume_coin(),"USD","USD");
                tvVolume.setText(getResources().getString(R.string.vol)+": "+str[0]+str[1]);
            }else{
                tvVolume.setText(getResources().getString(R.string.vol)+": - -");
            }
            if(!Utils.isNull(coin.getEx_num())){
                tvExNum.setText(getResources().getString(R.string.Online_Exchange)+": "+ coin.getEx_num().intValue());
            }else{
                tvExNum.setText(getResources().getString(R.string.Online_Exchange)+": - -");
            }
            if(!Utils.isNull(coin.getSuggest_ex())){
                // Only the first suggested exchange is named, even when the list holds several.
                tvSuggestEx.setText(getResources().getString(R.string.Main_Exchange)+": "+ coin.getSuggest_ex().get(0).getDisplay_name());
            }else{
                tvSuggestEx.setText(getResources().getString(R.string.Main_Exchange)+": - -");
            }
            if(!Utils.isNull(coin.getRise())){
                // The rise is scaled by 100 before formatting, so 0.25 becomes 25 before
                // formatDouble2 formats it and % is appended.
                tvRise.setText(getResources().getString(R.string.Rate_of_return)+": "+ Utils.formatDouble2(coin.getRise()*100)+"%");
            }else{
                tvRise.setText(getResources().getString(R.string.Rate_of_return)+": - -");
            }
            
        }
        //初始交易所
        if(!Utils.isNull(data.getIssue_exchange()) && !Utils.isNull(data.getIssue_exchange().getDisplay_name())){
            // Both the issue exchange and its display name must be present; otherwise the dash
            // placeholder is shown.
            tvDisplayName.setText(getResources().getString(R.string.InitialExchange)+": " + data.getIssue_exchange().getDisplay_name());
        }else{
            tvDisplayName.setText(getResources().getString(R.string.InitialExchange)+": - -");
        }
        //初始价格
        if(!Utils.isNull(data.getIssue_price())){
            // The issue price goes through toPrecision with 6 and is labelled in dollars, without
            // the currency conversion used for the current price.
            tvIssuePrice.setText(getResources().getString(R.string.Cost_price)+": "+ Utils.toPrecision(data.getIssue_price(),6)+getResources().getString(R.string.Dollar));
        }else{
            tvIssuePrice.setText(getResources().getString(R.string.Cost_price)+": - -");
        }
        //上线时间
        if(!Utils.isNull(data.getMarket_time())){
            tvMarketTime.setText(getResources().getString(R.string.First_date)+": "+ TimeUtils.timestampYMDDate(data.getMarket_time()));
        }else{
            tvMarketTime.setText(getResources().getString(R.string.First_date)+": - -");
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call nulls every bound field, so initView must not run
        // again until onCreateView binds a fresh layout.
        ButterKnife.unbind(this);
    }
}
