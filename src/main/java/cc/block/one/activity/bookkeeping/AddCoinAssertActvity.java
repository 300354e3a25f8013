/*
 * Records one buy or sell of a coin into a portfolio by sending the user's choices to the server.
 * onCreate binds the views, builds the response listeners and reads the intent extras, then asks
 * the server for the coin tied to portfolio_id; that reply replaces the coin shown. Exchange,
 * wallet and coin come back from child screens through onActivityResult, the price unit comes from
 * a popup grid, and the date from a picker dialog. Each choice is written into string fields that
 * the save path later reads. Saving validates the edit texts and sends everything in
 * initsavePortifolio; on success it posts an event and closes, while isclick blocks repeat
 * submits.
 */
package cc.block.one.activity.bookkeeping;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.PortifolioTickerInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.CommonPopupWindow;

import com.dou361.dialogui.bean.TieBean;
import com.gyf.immersionbar.ImmersionBar;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick serves every view registered in initView and branches on the view id. Most state
 * lives in the string fields below rather than being read back from views; the exceptions are
 * price, count and remark, which are read from the edit texts only when save is tapped.
 */
public class AddCoinAssertActvity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult. Only REQUEST_WALLET is checked again in
     * onActivityResult; the coin and exchange branches there are chosen by result code alone.
     */
    private final static int REQUEST_EXCHANGE = 1304;
    private final static int REQUEST_COIN = 1310;
    private final static int REQUEST_WALLET = 1314;

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_sell)
    TextView tv_sell;
    @Bind(R.id.tv_coin)
    TextView tv_coin;
    @Bind(R.id.edit_count)
    EditText edit_count;
    @Bind(R.id.edit_price)
    EditText edit_price;
    @Bind(R.id.tv_select_price)
    TextView tv_select_price;
    @Bind(R.id.tv_select_rate)
    TextView tv_select_rate;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.image_exchange)
    ImageView image_exchange;
    @Bind(R.id.imgae_wallet)
    ImageView imgae_wallet;
    @Bind(R.id.tv_exchange)
    TextView tv_exchange;
    @Bind(R.id.edit_remarks)
    EditText edit_remarks;
    @Bind(R.id.rela_exchange)
    RelativeLayout rela_exchange;
    @Bind(R.id.rela_coin)
    RelativeLayout rela_coin;
    @Bind(R.id.ll_exchange)
    LinearLayout ll_exchange;
    @Bind(R.id.ll_wallet)
    LinearLayout ll_wallet;
    /**
     * baseCoin is the coin's symbol and baseTicker is the unit the price is given in. Both start
     * as USDT, but initView replaces baseCoin with the intent's name, and initsavePortifolio
     * refuses to send while the two are equal.
     */
    String baseCoin = "USDT";
    String baseTicker = "USDT";
    @Bind(R.id.tv_tv_price)
    TextView tv_tv_price;
    @Bind(R.id.tv_tv_from)
    TextView tv_tv_from;
    @Bind(R.id.tv_tv_exchange)
    TextView tv_tv_exchange;
    @Bind(R.id.ll_useAssert)
    LinearLayout ll_useAssert;
    @Bind(R.id.select_userAssert)
    SwitchButton select_userAssert;
    @Bind(R.id.tv_userAssert_hint)
    TextView tv_userAssert_hint;
    /**
     * Date and time parts picked in onDoublePicker. Joined without a space, they form creattime
     * and the string that is parsed into timestamp.
     */
    String selectData = "";
    String selectTime = "";
    /**
     * isWallte, "yes" or "no", decides which picker rela_exchange opens. ll_exchange and ll_wallet
     * set it together with model, "EXCHANGE" or "WALLET", which is sent on save.
     */
    String isWallte = "no";
    /**
     * buyOrsell is "1" for buy and "0" for sell; it is sent as is and decides which hint text
     * showRate writes.
     */
    String buyOrsell = "1";
    /**
     * coinID comes from the intent, the server reply or the coin picker; an empty coinID stops
     * save.
     */
    String coinID = "";
    String exchangeID = "";
    String portfolio = "";
    String price = "";
    String count = "";
    String remark = "";
    String creattime = "";
    String portfolio_id = "";
    /**
     * address is filled only from the wallet picker and stays empty in exchange mode.
     */
    String address = "";
    String model = "EXCHANGE";
    String selectprice = "USD";
    /**
     * useAsset is the string form of isuseAsset ("1" or "0"), kept in step by the switch listener
     * and the ll_useAssert click.
     */
    String useAsset = "1";
    /**
     * Names the edit text that last gained focus: "count", "price" or "remarks". The layout
     * listener in initView reads it to decide how far to scroll when the keyboard shows.
     */
    String selectKeyWord = "count";
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.tv_hide_height)
    TextView tv_hide_height;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;

    /**
     * 汇率选择
     */
    List<TieBean> dataRate = new ArrayList<>();
    /**
     * Listeners built in initOnNext; they must exist before initsavePortifolio or
     * initPortifolioAloneCoin wraps them in a ProgressSubscriber.
     */
    private SubscriberOnNextListener getCreatCombinTickerOnNext, getPortifolioAloneCoinOnNext, getPortifolioAssertBaseOnNext;

    private boolean isuseAsset = true;
    /**
     * Milliseconds since the epoch; it defaults to the moment the activity is created and changes
     * only when the date dialog is confirmed.
     */
    private long timestamp = System.currentTimeMillis();
    /**
     * True while a save request is out. It is set in initsavePortifolio just before the call,
     * cleared on a non-zero code or an error, and left set on success because the activity
     * finishes.
     */
    private boolean isclick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_currency_asset);
        // Binding must come before setTitleBarMarginTop, which uses layoutHeader, and before
        // initView, which uses every bound view.
        ButterKnife.bind(this);
        mImmersionBar.setTitleBarMarginTop(this, layoutHeader);
        // initOnNext runs before initPortifolioAloneCoin so its listener exists when the request
        // starts. initView runs before it too, so portfolio_id already holds the intent's coin_id.
        initOnNext();
        initView();
        initPortifolioAloneCoin();
    }

    private void initOnNext() {
        getCreatCombinTickerOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // Code 0 means the entry was saved: a toast appears, an OptionalAssetMessageEvent
                // with an empty string goes to EventBus subscribers, and the activity finishes.
                // isclick stays true, so no second save can start before the screen closes.
                if (httpResponse.getCode() == 0) {
                    Toast.makeText(AddCoinAssertActvity.this, getResources().getString(R.string.currency_assert_hint_add), Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new OptionalAssetMessageEvent(""));
                    finish();
                } else {
                    Toast.makeText(AddCoinAssertActvity.this, httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                    isclick = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request clears isclick so save can be tapped again.
                isclick = false;
            }
        };
        getPortifolioAloneCoinOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioTickerInfo>>() {

            @Override
            public void onNext(HttpResponse<PortifolioTickerInfo> portifolioTickerInfoHttpResponse) {
                // On a non-zero code or an error, the coin taken from the intent stays as shown.
                if (portifolioTickerInfoHttpResponse.getCode() == 0) {
                    showData(portifolioTickerInfoHttpResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public void initView() {
        // showRate's item click reads dataRate by position, so its order must match the rateList
        // built there from the same Utils.getRateArray call.
        for (String item : Utils.getRateArray()) {
            TieBean tieBean = new TieBean(item);
            dataRate.add(tieBean);
        }
        baseTicker = "USDT";
        tv_select_rate.setText("USDT");
        Intent it = getIntent();
        coinID = it.getStringExtra("id");
        tv_coin.setText(it.getStringExtra("name"));
        baseCoin = it.getStringExtra("name");
        portfolio = it.getStringExtra("_id");
        // coin_id is optional. When it is absent, portfolio_id stays empty and the coin row stays
        // clickable; when it is present, rela_coin clicks do nothing and the coin comes from the
        // server reply.
        if (it.getStringExtra("coin_id") != null) {
            portfolio_id = it.getStringExtra("coin_id");
        }
        tv_userAssert_hint.setText(getResources().getString(R.string.currency_assert_hint) + getResources().getString(R.string.currency_assert_hint1) + baseTicker);

        btn_head_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_sell.setOnClickListener(this);
        rela_exchange.setOnClickListener(this);
        rela_coin.setOnClickListener(this);
        tv_select_price.setOnClickListener(this);
        tv_select_rate.setOnClickListener(this);
        ll_exchange.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        ll_useAssert.setOnClickListener(this);
        // The switch is checked before its listener is attached, which matches the defaults
        // useAsset "1" and isuseAsset true without firing the callback.
        select_userAssert.setChecked(true);
        select_userAssert.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    useAsset = "1";
                    isuseAsset = true;
                } else {
                    useAsset = "0";
                    isuseAsset = false;
                }
            }
        });
        // The label and creattime come from TimeUtils.getNowTime, while timestamp keeps its own
        // value taken from the system clock when the field was created.
        tv_time.setText(
                TimeUtils.getNowTime()
        );
        creattime = TimeUtils.getNowTime();
        edit_remarks.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard height is estimated as the root view height minus the bottom of the
                // visible frame. Example: a root of 1920 and a visible bottom of 1100 give 820;
                // with "remarks" focused the spacer is shown and the view scrolls by 820, and with
                // "price" by 410. A difference of 144 or less hides the spacer and scrolls by 0,
                // and with "count" focused nothing changes.
                Rect r = new Rect();
                //获取屏幕的可见区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                final int heightDifference = screenHeight - r.bottom;
                Log.d("zza", "Size: " + heightDifference);
                if (selectKeyWord.equals("remarks")) {
                    if (heightDifference <= 144) {
                        tv_hide_height.setVisibility(View.GONE);
                        scroll_view.smoothScrollBy(0, 0);
                    } else {
                        tv_hide_height.setVisibility(View.VISIBLE);
                        scroll_view.smoothScrollBy(0, heightDifference);
                    }
                } else if (selectKeyWord.equals("price")) {
                    if (heightDifference <= 144) {
                        tv_hide_height.setVisibility(View.GONE);
                        scroll_view.smoothScrollBy(0, 0);
                    } else {
                        tv_hide_height.setVisibility(View.VISIBLE);
                        scroll_view.smoothScrollBy(0, heightDifference / 2);
                    }
                }
            }
        });
        // The three focus listeners only record which field gained focus; losing focus leaves
        // selectKeyWord unchanged.
        edit_remarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectKeyWord = "remarks";
                }
            }
        });
        edit_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectKeyWord = "count";
                }
            }
        });
        edit_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectKeyWord = "price";
                }
            }
        });
    }

    public void showData(PortifolioTickerInfo data) {
        // Overwrites the intent's coin with the server's symbol and id, so tv_coin, coinID and
        // baseCoin agree.
        tv_coin.setText(data.getCoin().getSymbol());
        coinID = data.getCoin().get_id();
        baseCoin = data.getCoin().getSymbol();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.rela_exchange:
                // Opens the wallet picker or the exchange picker, depending on the mode last
                // chosen with ll_wallet or ll_exchange. The exchange picker is the same
                // SelectCoinExchangeActivity as the coin picker, told apart by the type extra.
                if (isWallte.equals("yes")) {
                    Intent intent = new Intent(AddCoinAssertActvity.this, SelectWalletActivity.class);
                    startActivityForResult(intent, REQUEST_WALLET);
                } else {
                    Intent intent = new Intent(AddCoinAssertActvity.this, SelectCoinExchangeActivity.class);
                    intent.putExtra("type", "exchange");
                    startActivityForResult(intent, REQUEST_EXCHANGE);
                }
                break;
            case R.id.rela_coin:
                // The coin can be changed only when no coin_id extra was given.
                if (portfolio_id.equals("")) {
                    Intent intent1 = new Intent(AddCoinAssertActvity.this, SelectCoinExchangeActivity.class);
                    intent1.putExtra("type", "coin");
                    startActivityForResult(intent1, REQUEST_COIN);
                }

                break;
            case R.id.tv_buy:
                // Buy and sell each restyle both labels, swap the price caption and hint, and
                // rewrite the asset hint with the current baseTicker. The sell branch places
                // baseTicker between two strings; the buy branch places it after them.
                buyOrsell = "1";
                tv_buy.setBackgroundResource(R.drawable.combination_buy);
                tv_buy.setTextColor(getResources().getColor(R.color.green));
                tv_sell.setTextColor(getResources().getColor(R.color.global_text_low));
                tv_sell.setBackgroundResource(R.drawable.optional_coin_label_line);
                tv_tv_price.setText(getResources().getString(R.string.currency_combination_buyprice));
                edit_price.setHint(getResources().getString(R.string.currency_combination_buyprice));

                tv_tv_from.setText(getResources().getString(R.string.currency_combination_save));
                tv_userAssert_hint.setText(getString(R.string.currency_assert_hint) + getResources().getString(R.string.currency_assert_hint1) + baseTicker);
                break;
            case R.id.tv_sell:
                buyOrsell = "0";
                tv_buy.setBackgroundResource(R.drawable.optional_coin_label_line);
                tv_sell.setBackgroundResource(R.drawable.combination_sell);
                tv_sell.setTextColor(getResources().getColor(R.color.red));
                tv_buy.setTextColor(getResources().getColor(R.color.global_text_low));
                tv_tv_price.setText(getResources().getString(R.string.currency_combination_sellprice));
                edit_price.setHint(getResources().getString(R.string.currency_combination_sellprice));

                tv_tv_from.setText(getResources().getString(R.string.currency_combination_from));
                tv_userAssert_hint.setText(getResources().getString(R.string.currency_assert_add_total) + baseTicker + getResources().getString(R.string.currency_assert_add));


                break;
            case R.id.tv_save:
                // No check runs while isclick is true. Otherwise the checks run in order and stop
                // at the first failure: a coin is required, count must be non-empty and not the
                // literal "0" (so "0.0" passes), and price must be non-empty.
                if (!isclick) {
                    price = edit_price.getText().toString();
                    count = edit_count.getText().toString();
                    remark = edit_remarks.getText().toString();
                    if (Utils.isNull(coinID)) {
                        Toast.makeText(this, getResources().getString(R.string.currency_combination_select_one), Toast.LENGTH_LONG).show();
                    } else if (Utils.isNull(count) || count.equals("0")) {
                        Toast.makeText(this, getResources().getString(R.string.currency_assert_hint_7), Toast.LENGTH_LONG).show();
                    } else if (Utils.isNull(price)) {
                        Toast.makeText(this, getResources().getString(R.string.Please_enter_the_purchase_price), Toast.LENGTH_LONG).show();
                    } else {
                        initsavePortifolio();
                    }
                }
                break;
            case R.id.tv_select_rate:
                showRate();
                break;
            case R.id.ll_exchange:
                isWallte = "no";
                image_exchange.setImageResource(R.mipmap.rightyellowicon);
                imgae_wallet.setImageResource(R.mipmap.rightgreyicon);
                tv_tv_exchange.setText(getResources().getString(R.string.currency_combination_select_exchange));
                model = "EXCHANGE";
                break;
            case R.id.ll_wallet:
                isWallte = "yes";
                image_exchange.setImageResource(R.mipmap.rightgreyicon);
                imgae_wallet.setImageResource(R.mipmap.rightyellowicon);
                tv_tv_exchange.setText(getResources().getString(R.string.currency_combination_wallet_hint));
                model = "WALLET";
                break;
            case R.id.tv_time:
                onDoublePicker();
                break;
            case R.id.ll_useAssert:
                // Flips the switch and also sets useAsset and isuseAsset here, so both stay
                // correct whether or not setChecked triggers the switch listener.
                if (isuseAsset) {
                    select_userAssert.setChecked(false);
                    useAsset = "0";
                    isuseAsset = false;
                } else {
                    select_userAssert.setChecked(true);
                    useAsset = "1";
                    isuseAsset = true;
                }
                break;
            default:
                break;
        }
    }

    public void showRate() {
        // initView fills dataRate, so the toast branch runs only if Utils.getRateArray returned
        // nothing.
        if (dataRate.size() > 0) {
            CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.app_view_ratesetting, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    view.findViewById(R.id.layout_cancel_alert).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPopupWindow().dismiss();
                        }
                    });
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                    // The grid has four columns, and setIndex(baseTicker) gives the adapter the
                    // unit currently chosen.
                    recyclerView.setLayoutManager(new GridLayoutManager(AddCoinAssertActvity.this, 4));
                    RateAdapter adapter = new RateAdapter(AddCoinAssertActvity.this);
                    adapter.setIndex(baseTicker);
                    List<String> rateList = new ArrayList<>();
                    for (String item : Utils.getRateArray()) {
                        rateList.add(item);
                    }
                    adapter.setLayoutType(1);
                    adapter.setDataList(rateList);
                    adapter.notifyDataSetChanged();
                    adapter.setmItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            // A pick updates the label, baseTicker (sent on save and compared with
                            // baseCoin) and selectprice, then rewrites the hint for the current
                            // buy or sell state and closes the popup.
                            tv_select_rate.setText(dataRate.get(position).getTitle());
                            baseTicker = dataRate.get(position).getTitle();
                            selectprice = dataRate.get(position).getTitle();
                            if (buyOrsell.equals("1")) {
                                tv_userAssert_hint.setText(getResources().getString(R.string.currency_assert_hint) + dataRate.get(position).getTitle() + getResources().getString(R.string.currency_assert_hint1));
                            } else {
                                tv_userAssert_hint.setText(getResources().getString(R.string.currency_assert_add_total) + dataRate.get(position).getTitle() + getResources().getString(R.string.currency_assert_add));

                            }
                            getPopupWindow().dismiss();
                        }

                        @Override
                        public void onItemSpecialClick(View itemView, int position, int viewType) {

                        }
                    });
                    recyclerView.setAdapter(adapter);

                }

                @Override
                protected void initEvent() {
                }
            };
            CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(129);
            layoutGravity.setHoriGravity(256);
            layoutGravity.setVertGravity(128);
            popupWindow.showBashOfAnchor(tv_select_rate, layoutGravity, 0, 0);
        } else {
            Toast.makeText(this, getResources().getString(R.string.currency_assert_before_coin), Toast.LENGTH_SHORT).show();
        }
    }

    public void onDoublePicker() {
        // Opening the dialog resets selectData, selectTime and creattime to now, so they hold that
        // moment even if the dialog is dismissed. tv_time and timestamp change only on OK.
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The initial parts are built without zero padding: month 3 and day 5 stay "3" and "5",
        // whereas a picked date uses the two-digit format. Minutes are never padded, so 9:05
        // becomes 9 and 5.
        selectData = startYear + "年" + startMonth + "月" + startDay + "日";
        selectTime = hour + "时" + minute + "分";
        creattime = selectData + selectTime;
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dataAndTime = inflater.inflate(R.layout.dialog_time, null);
        DatePicker datePick = (DatePicker) dataAndTime.findViewById(R.id.new_act_date_picker);
        TimePicker timePick = (TimePicker) dataAndTime.findViewById(R.id.new_act_time_picker);
        hideDatePickerHeader(datePick);
        // Calendar months are zero-based, so startMonth was incremented for the label and is
        // decremented back here. For March, Calendar.MONTH gives 2, the label shows 3 and the
        // picker gets 2.
        datePick.init(startYear, startMonth - 1, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                // The picker's month is zero-based as well and goes straight into Calendar.set, so
                // it needs no adjustment.
                calendar.set(year, month, day);
                SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
                selectData = sf.format(calendar.getTime());
            }
        });
        timePick.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                selectTime = hour + "时" + minute + "分";
            }
        });
        // The dialog has only a positive button; dismissing it any other way leaves tv_time and
        // timestamp unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        builder.setView(dataAndTime);
        builder.setTitle("请选择时间");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                tv_time.setText(selectData + " " + selectTime);
                // The timestamp is parsed from the joined string without the space that the label
                // uses. The parse gives seconds; timestamp is in milliseconds.
                timestamp = TimeUtils.ConvertStringTimestamp(selectData + selectTime) * 1000;
                creattime = selectData + selectTime;
            }
        });
        builder.show();
    }

    private void hideDatePickerHeader(DatePicker datePicker) {
        // Looks into the platform date picker's own view tree and compares the root's first child
        // with framework ids looked up by name. If neither name matches that child's id, nothing
        // is hidden.
        ViewGroup rootView = (ViewGroup) datePicker.getChildAt(0);
        if (rootView == null) {
            return;
        }
        View headerView = rootView.getChildAt(0);
        if (headerView == null) {
            return;
        }

        int headerId = getResources().getIdentifier("day_picker_selector_layout", "id", "android");
        // For the day_picker_selector_layout form, the header is hidden, and the root, its second
        // child and that child's first child are all set to WRAP_CONTENT width.
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(layoutParams);
            ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
            ViewGroup.LayoutParams animatorParams = animator.getLayoutParams();
            animatorParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            animator.setLayoutParams(animatorParams);
            View child = animator.getChildAt(0);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            child.setLayoutParams(childParams);
            return;
        }
        // For the date_picker_header form, only the header is hidden.
        headerId = getResources().getIdentifier("date_picker_header", "id", "android");
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HashMap<String, String> map = new HashMap<>();
        if (resultCode == 888) {
            if (requestCode == REQUEST_WALLET) {
                String wallet = data.getStringExtra("address");
                tv_exchange.setText(wallet);
                address = wallet;
                map.put("type", "address");
                MobclickAgent.onEvent(this, "assert_save_type", map);
            }
        } else if (resultCode == 666) {
            // A coin pick replaces coinID, the label and baseCoin, then logs two events; the
            // second uses a fresh map, so it carries only the exchange type.
            coinID = data.getStringExtra("id");
            tv_coin.setText(data.getStringExtra("name"));
            baseCoin = data.getStringExtra("name");
            map.put("type", data.getStringExtra("name"));
            MobclickAgent.onEvent(this, "assert_coin", map);
            map = new HashMap<>();
            map.put("type", "exchange");
            MobclickAgent.onEvent(this, "assert_save_type", map);

        } else if (resultCode == 777) {
            // An exchange pick sets exchangeID and shows its name in tv_exchange, the same label a
            // wallet address uses.
            exchangeID = data.getStringExtra("id");
            tv_exchange.setText(data.getStringExtra("name"));
            map.put("type", data.getStringExtra("name"));
            MobclickAgent.onEvent(this, "assert_exchange", map);
        }

    }


    public void initsavePortifolio() {
        ProgressSubscriber subscriber = new ProgressSubscriber(getCreatCombinTickerOnNext, this);
        subscriber.setIs_progress_show(false);
        // The coin symbol and the price unit must both be set and must differ. With baseCoin "BTC"
        // and baseTicker "USDT" the request goes out; with both "USDT" only a toast appears and
        // isclick stays false.
        if (!Utils.isNull(baseCoin) && !Utils.isNull(baseTicker) && !baseCoin.equals(baseTicker)) {
            isclick = true;
            // The arguments are positional: the token, portfolio, exchangeID, coinID, price and
            // count as typed, buyOrsell, remark, timestamp in milliseconds, address, model,
            // baseTicker and useAsset.
            HttpMethodsBlockCC.getInstance().savePortifolioTicker(subscriber,
                    UserLoginData.getInstance().getToken(),
                    portfolio,
                    exchangeID,
                    coinID,
                    price,
                    count,
                    buyOrsell,
                    remark,
                    timestamp,
                    address,
                    model,
                    baseTicker,
                    useAsset
            );
        } else {
            Toast.makeText(this, "币种和买入价格单位不能相同", Toast.LENGTH_SHORT).show();
        }
    }

    public void initPortifolioAloneCoin() {
        // Called once from onCreate with portfolio_id, which is empty when no coin_id extra was
        // given; the reply reaches showData only on code 0.
        ProgressSubscriber subscriber = new ProgressSubscriber(getPortifolioAloneCoinOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioAloneCoin(
                subscriber,
                UserLoginData.getInstance().getToken(),
                portfolio_id
        );
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard for the focused view's window as the screen pauses. It is
        // skipped when the input method is not active, when nothing has focus, or when the focused
        // view has no window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

}
