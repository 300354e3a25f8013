/*
 * Shows a single coin holding from a portfolio: price, amount held, value, daily change, invested
 * total, profit and a two-part ratio bar, above a list of trade records. onCreate binds the views,
 * then initView reads the coin name and id from the launching intent, wires the click handlers and
 * builds the two response handlers. onResume requests the holding each time the screen comes back,
 * and the success handler saves the portfolio id before passing the data to showData. The intent
 * id is the key for both the fetch and the delete, while the saved portfolio id is forwarded when
 * a record is added.
 */
package cc.block.one.activity.bookkeeping;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.DetailsAssertAdapter;
import cc.block.one.adapter.SelectCombinationAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.PortifolioTickerInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import com.dou361.dialogui.DialogUIUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

//资产详情
public class DetailsAssertActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;//返回按钮
    @Bind(R.id.image_detele)
    ImageView image_detele;//删除按钮
    @Bind(R.id.image_move)
    ImageView image_move;//选择组合按钮
    @Bind(R.id.ll_from)
    LinearLayout ll_from;//来源布局容器
    @Bind(R.id.recy_record)
    RecyclerView recy_record;//交易记录

    @Bind(R.id.tv_coin_name)
    TextView tv_coin_name;//币种名字
    @Bind(R.id.tv_number_from)
    TextView tv_number_from;

    @Bind(R.id.tv_number_price)
    TextView tv_number_price;//持有币的价格
    @Bind(R.id.tv_number_total_assert)
    TextView tv_number_total_assert;//持有资产
    @Bind(R.id.tv_number_benifit)
    TextView tv_number_benifit;//收益

    @Bind(R.id.tv_number_rate)
    TextView tv_number_rate;//涨跌

    @Bind(R.id.tv_number_total_input)
    TextView tv_number_total_input;//总投入
    @Bind(R.id.tv_number_total_profit)
    TextView tv_number_total_profit;//总收益


    @Bind(R.id.tv_aver_buy)
    TextView tv_aver_buy;
    @Bind(R.id.tv_aver_sell)
    TextView tv_aver_sell;

    @Bind(R.id.ll_add)
    RelativeLayout ll_add;//添加记录按钮
    @Bind(R.id.tv_deep_blue)
    TextView tv_deep_blue;
    @Bind(R.id.tv_blue)
    TextView tv_blue;
    /**
     * Feeds the trade record list; showData refills it on every successful fetch.
     */
    DetailsAssertAdapter detailsAssertAdapter;
    /**
     * Rows offered by the combination picker; initView empties it and selectCombination hands it
     * to the picker's adapter.
     */
    List<String> combinName = new ArrayList<>();
    String name = "";
    /**
     * Id taken from the "id" intent extra; it is sent with the fetch and delete requests and
     * passed as "coin_id" to the add screen.
     */
    String trade_id = "";
    /**
     * Stays empty until the first successful fetch, so tapping add before data arrives forwards an
     * empty "_id".
     */
    String portfolioID = "";
    SelectCombinationAdapter selectCombinationAdapter;
    /**
     * Static, so it is shared by every instance of this screen, and each showData call overwrites
     * it with the current global currency.
     */
    private static String NUMBER_RATE = "USD";
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    /**
     * The order matters: the layout must be set before ButterKnife.bind looks up the views, and
     * initView must come after binding because it uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_asset);
        ButterKnife.bind(this);
        // Shifts the top bar down by the status bar height so it is not drawn under the status
        // bar.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
    }

    /**
     * 商业逻辑初始化
     */
    public void initView() {
        // getStringExtra gives null when an extra is missing, and that value is then displayed and
        // sent with requests.
        Intent temp = getIntent();
        name = temp.getStringExtra("name");
        trade_id = temp.getStringExtra("id");
        tv_coin_name.setText(name);
        btn_head_back.setOnClickListener(this);
        image_detele.setOnClickListener(this);
        image_move.setOnClickListener(this);
        ll_add.setOnClickListener(this);

        // Starts each creation with no combination rows.
        combinName.clear();
        detailsAssertAdapter = new DetailsAssertAdapter(this);
        // Vertical scrolling is switched off in the layout manager, so the record list never
        // scrolls by itself; with nested scrolling off and a fixed size set below, it lays out as
        // a plain block of rows.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        recy_record.setLayoutManager(manager);
        recy_record.setAdapter(detailsAssertAdapter);
        recy_record.setNestedScrollingEnabled(false);
        recy_record.setHasFixedSize(true);
        // Keeps the list from taking focus, so focus does not move onto it and scroll the screen
        // when it fills.
        recy_record.setFocusable(false);
        detailsAssertAdapter.setmItemClickListener(new DetailsAssertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // Built here but used only by initPortifolioAloneCoin, which runs from onResume, so the
        // handler is always set before the first request. A code of 0 means success; any other
        // code leaves the screen unchanged.
        getPortifolioAloneCoinOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioTickerInfo>>() {
            @Override
            public void onNext(HttpResponse<PortifolioTickerInfo> response) {
                if (response.getCode() == 0) {

                    // Saved before showData so the add button can pass the portfolio id on to the
                    // next screen.
                    portfolioID = response.getData().getPortfolio().get_id();

                    showData(response.getData());

                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // Handles the delete request; on code 0 it shows the deleted message and closes the
        // screen.
        getPortifolioTradeDeleteOnNext = new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Toast.makeText(DetailsAssertActivity.this, getResources().getString(R.string.currency_assert_hint_delete), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        };

    }


    /**
     * 设置数据源
     *
     * @param data
     */
    public void showData(PortifolioTickerInfo data) {
        // Uses the app-wide currency and falls back to USD when Utils.checkRate rejects it.
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        // df shows grouped amounts with two decimals, for example 1234.5 becomes "1,234.50".
        // bigDecimal rounds to two decimals with no forced leading digit, so 0.5 becomes ".50",
        // which BigDecimal still reads as 0.50.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        java.text.DecimalFormat bigDecimal = new java.text.DecimalFormat("#.00");
        // Currency icons for the chosen code: a white one with 40-pixel bounds for the totals and
        // a black one with 50-pixel bounds for price and value. setBounds is required because
        // setCompoundDrawables draws nothing at the intrinsic size.
        Drawable white_rate = getResources().getDrawable(RateUtils.whiteRate(NUMBER_RATE));
        white_rate.setBounds(1, 1, 40, 40);
        Drawable black_rate = getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
        black_rate.setBounds(1, 1, 60, 60);
        Drawable blackRate = getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
        blackRate.setBounds(1, 1, 50, 50);
        // Prices arrive in USD and are converted to the chosen currency; a missing price shows
        // "0.0".
        if (data.getPrice() != null) {
            tv_number_price.setText(Utils.formatDoubleAutoForTarget(data.getPrice(), "USD", NUMBER_RATE));
        } else {
            tv_number_price.setText("0.0");
        }
        tv_number_price.setCompoundDrawables(blackRate, null, null, null);
        // Clears first so old records are not kept, sets the coin id and symbol before adding
        // rows, then redraws the whole list.
        detailsAssertAdapter.clearData();
        detailsAssertAdapter.setCoin_id(data.getCoin().get_id());
        detailsAssertAdapter.setSymbol(data.getCoin().getSymbol());
        detailsAssertAdapter.addAllData(data.getList());
        detailsAssertAdapter.notifyDataSetChanged();
        tv_number_total_assert.setText(data.getCount() + " " + data.getCoin().getSymbol());
        // Value held is amount times USD price, converted afterwards; for example 2 × 150 gives
        // "300.0", which is passed for conversion. If either input is missing the value shows
        // "--".
        if (data.getCount() != null && data.getPrice() != null) {
            Double numberDouble = Double.valueOf(data.getCount()) * Double.valueOf(data.getPrice());
            tv_number_benifit.setText(Utils.formatDoubleAutoForTarget(numberDouble + "", "USD", NUMBER_RATE));
        } else {
            tv_number_benifit.setText("--");
        }
        tv_number_benifit.setCompoundDrawables(blackRate, null, null, null);

        //涨跌
        if (data.getCoin().getChange1d() != null) {
            // A positive change gets a leading "+" and green, for example 3.2 becomes "+3.2%".
            // Zero or negative values are shown as they are in red, and a missing change leaves
            // the text empty and grey.
            if (Double.valueOf(data.getCoin().getChange1d()) > 0) {
                tv_number_rate.setText("+" + data.getCoin().getChange1d() + "%");
                tv_number_rate.setTextColor(Color.parseColor("#34ac52"));
            } else {

                tv_number_rate.setText(data.getCoin().getChange1d() + "%");
                tv_number_rate.setTextColor(Color.parseColor("#f14032"));
            }

        } else {
            tv_number_rate.setText("");
            tv_number_rate.setTextColor(Color.parseColor("#666666"));
        }

        // Each amount is converted from USD into the chosen currency as text, then parsed back
        // into a Double for the bar math and the totals.
        Double cost = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getNet() + "", "USD", NUMBER_RATE));
        Double net = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getCost() + "", "USD", NUMBER_RATE));
        Double profit = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getProfit() + "", "USD", NUMBER_RATE));
        // These become the layout weights of the two bar segments.
        int blue = 0;
        int deep_blue = 0;
        // Magnitudes are rounded to two decimals as BigDecimal so that the ratio below can be cut
        // to exactly eight places.
        BigDecimal benifit = new BigDecimal(bigDecimal.format(Math.abs(cost)));
        BigDecimal total = new BigDecimal(bigDecimal.format(Math.abs(net)));
        BigDecimal profit1 = new BigDecimal(bigDecimal.format(Math.abs(profit)));
        // 收益占投入的百分比决定两段进度条的权重
        if (net != 0) {
            // The sign of profit only selects the background of tv_blue. Both branches set blue to
            // abs(profit)/abs(net) as a truncated whole percent, for example -25 against 100 gives
            // 0.25, so blue is 25 and deep_blue is 75. Above 100 percent, for example 150 against
            // 100, blue is 150 and deep_blue is 0.
            if (profit < 0) {
                blue = (int) ((profit1.divide(total, 8, BigDecimal.ROUND_DOWN).doubleValue()) * 100);
                if (blue >= 100) {
                    deep_blue = 0;
                } else {
                    deep_blue = 100 - blue;
                }
                tv_blue.setBackgroundResource(R.drawable.optional_coin_label_grey_half);
            } else {
                tv_blue.setBackgroundResource(R.drawable.optional_coin_label_light_blue);
                blue = (int) ((profit1.divide(total, 8, BigDecimal.ROUND_DOWN).doubleValue()) * 100);
                if (blue >= 100) {
                    deep_blue = 0;
                } else {
                    deep_blue = 100 - blue;
                }
            }

        } else {
            // When net is 0 there is no ratio to compute, so equal weights split the bar in half.
            blue = 1;
            deep_blue = 1;
        }

        // A zero width with a weight makes the parent LinearLayout share its space by
        // blue:deep_blue, so 25:75 gives the first segment a quarter of the width, and a deep_blue
        // of 0 gives the whole bar to tv_blue.
        LinearLayout.LayoutParams paramsBlue = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, blue);
        tv_blue.setLayoutParams(paramsBlue);
        LinearLayout.LayoutParams paramsDeepBlue = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, deep_blue);
        tv_deep_blue.setLayoutParams(paramsDeepBlue);
        // Totals use the grouped two-decimal format, for example -25 becomes "-25.00".
        tv_number_total_profit.setText(df.format(profit));

        tv_number_total_input.setText(df.format(net));
        tv_number_total_input.setCompoundDrawables(white_rate, null, null, null);
        tv_number_total_profit.setCompoundDrawables(white_rate, null, null, null);

    }

    /**
     * One listener serves the four clickable views and tells them apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_back://返回按钮
                finish();
                break;
            case R.id.image_detele://删除按钮
                showDeleteDialog();
                break;
            case R.id.image_move://选择组合按钮
                selectCombination();
                break;
            case R.id.ll_add://添加记录按钮

                // Opens the add screen with the coin id and the portfolio id saved from the last
                // fetch; onResume reloads the data when this screen comes back.
                Intent intent = new Intent(this, AddCoinAssertActvity.class);
                intent.putExtra("coin_id", trade_id);
                intent.putExtra("_id", portfolioID);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 删除操作
     */
    public void showDeleteDialog() {
        // Asks for confirmation before deleting. The negative button only closes the dialog, and
        // the positive one sends the delete request.
        AlertDialog .Builder dialog = new AlertDialog.Builder(DetailsAssertActivity.this);
        dialog.setTitle(getResources().getString(R.string.currency_assert_sure_delete));
        dialog.setNegativeButton(
                getResources().getString(R.string.candle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog.setPositiveButton(getResources().getString(R.string.determine), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result reaches getPortifolioTradeDeleteOnNext, which closes this screen on
                // success.
                getPortifolioTradeDelete();
            }
        });
        dialog.show();
    }

    /**
     * 选择组合
     */
    public void selectCombination() {
        // Shows a bottom sheet that lists combinName, hides its edit action, and opens the naming
        // dialog when an item's add action is tapped.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.select_combination, null);
        TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);

        TextView tv_edit = (TextView) dialogView.findViewById(R.id.tv_edit);
        RecyclerView recy_combin = (RecyclerView) dialogView.findViewById(R.id.recy_combin);
        selectCombinationAdapter = new SelectCombinationAdapter(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        // Shown before the adapter is attached, so the list fills in as soon as it is set; the
        // dialog is final so the close listener can dismiss it.
        final Dialog dialog = DialogUIUtils.showCustomBottomAlert(this, dialogView).show();
        recy_combin.setLayoutManager(linearLayout);
        recy_combin.setAdapter(selectCombinationAdapter);
        selectCombinationAdapter.setAll(combinName);
        selectCombinationAdapter.notifyDataSetChanged();


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_edit.setVisibility(View.GONE);
        selectCombinationAdapter.setmItemsAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                reName(true);
            }

            @Override
            public void onItemSpecialClick(View v, int position, int type) {

            }
        });

    }

    /**
     * 组合命名对话框
     *
     * @param isInputName
     */
    public void reName(boolean isInputName) {
        // The flag only picks the title: true asks for a new name and false asks for a rename. The
        // cancel button dismisses the dialog.
        final View dialog_name = LayoutInflater.from(this).inflate(R.layout.rename_combination, null);
        TextView tv_name = (TextView) dialog_name.findViewById(R.id.tv_name);
        TextView tv_candle = (TextView) dialog_name.findViewById(R.id.tv_candle);
        TextView tv_confirm = (TextView) dialog_name.findViewById(R.id.tv_confirm);
        final EditText edit_name = (EditText) dialog_name.findViewById(R.id.edit_name);
        if(isInputName){
            tv_name.setText(getResources().getString(R.string.currency_combination_input_name));

        }else{
            tv_name.setText(getResources().getString(R.string.currency_combination_rename));
        }
        final Dialog dialog = DialogUIUtils.showCustomAlert(DetailsAssertActivity.this,dialog_name).show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_name.getText().toString();
            }
        });
    }

    /**
     * 获取PortifolioAloneCoin
     */
    SubscriberOnNextListener getPortifolioAloneCoinOnNext; //获取PortifolioAloneCoin

    /**
     * Turns off the progress indicator so the refresh on every resume happens without a spinner,
     * then requests the holding with the current login token and trade_id.
     */
    public void initPortifolioAloneCoin() {
        ProgressSubscriber<HttpResponse<PortifolioTickerInfo>> subscriber = new ProgressSubscriber<>(getPortifolioAloneCoinOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioAloneCoin(subscriber, UserLoginData.getInstance().getToken(), trade_id);
    }


    /**
     * 删除PortifolioTicker
     */
    Subscriber getPortifolioTradeDeleteOnNext; //删除PortifolioTicker

    /**
     * Reuses the subscriber built in initView, so it sends the delete for the same trade_id.
     */
    public void getPortifolioTradeDelete() {
        HttpMethodsBlockCC.getInstance().getPortifolioTickerDelete(getPortifolioTradeDeleteOnNext, UserLoginData.getInstance().getToken(), trade_id);
    }

    /**
     * Fetching here instead of in onCreate reloads the holding on first display and again whenever
     * the user comes back, for example from the add screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPortifolioAloneCoin();
    }
}
