/*
 * Lets the user set a price-rise and a price-drop alert for one coin, in a fiat currency picked
 * from a popup grid. The coin's id arrives as the "_id" intent extra. onCreate wires listeners and
 * callbacks, then starts two requests, one for coin details and one for the user's existing alerts
 * on that coin. Either reply may come first, so both end in showData once NUMBER_RATE and
 * detailCoin are set. Saving posts one addWaring request per filled price field, and a success
 * callback closes the screen. Turning the subscribe switch off asks for confirmation and closes
 * each loaded alert by its id, while save and back return result code 1 with both prices converted
 * to USD.
 */
package cc.block.one.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cc.block.one.adapter.RateAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.DetailCoin;
import cc.block.one.entity.WaringList;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;
import cc.block.one.view.CommomDialog;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.HelpHintDialogView;

import com.dou361.dialogui.DialogUIUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public  class WarningTwoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_symbol)
    TextView tv_symbol;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.native_price)
    TextView native_price;
    @Bind(R.id.tv_change_1d)
    TextView tv_rate;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.edit_high)
    EditText edit_high;
    @Bind(R.id.edit_low)
    EditText edit_low;
    @Bind(R.id.switch_button)
    SwitchButton switch_button;

    @Bind(R.id.image_question)
    ImageView image_question;

    @Bind(R.id.tv_high_change)
    TextView tv_high_change;
    @Bind(R.id.tv_low_change)
    TextView tv_low_change;

    @Bind(R.id.switch_button_close)
    SwitchButton switch_button_close;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;

    /**
     * Kept in a field so the dialog's own OnCloseListener can dismiss it after either button.
     */
    CommomDialog closeWaring;

    /**
     * Coin details from the last successful getCoin reply; the alert-list callback redraws from
     * this cache once a currency is known.
     */
    DetailCoin detailCoin;
    /**
     * Holds the raw typed price while the alert request is built, then is overwritten with the
     * USD-converted value for the result intent.
     */
    String high_price = "";
    String low_price = "";

    /**
     * Each listener below is created in initData and must exist before its request is sent, since
     * the subscribers capture the reference at call time.
     */
    private SubscriberOnNextListener getCoinOnNext;
    private SubscriberOnNextListener getWaringHighOnNext;
    private SubscriberOnNextListener getWarinLowgOnNext;
    private SubscriberOnNextListener getWaringOnNext;
    private SubscriberOnNextListener getCloseWaringlowOnNext;
    private SubscriberOnNextListener getCloseWaringHighOnNext;

    /**
     * Coin id from the "_id" extra, used both to fetch the coin and to scope the alert list and
     * new alerts.
     */
    private String getId = "";
    /**
     * Repeat flag sent with new alerts: "-1" while the repeat switch is on, "1" while it is off.
     */
    String max_count = "1";
    String lan = MainApplication.getLanguage();
    /**
     * Currency code in which prices are typed and shown. Empty until the alert list or the popup
     * sets it, and showData draws nothing while it stays empty.
     */
    private String NUMBER_RATE= "";
    Drawable volumLeft;
    Drawable priceLeft;
    /**
     * Server ids of the existing rise and drop alerts; an empty string means none was loaded, and
     * the close dialog then skips that request.
     */
    private String highId = "";
    private String lowId = "";
    private String priceType = "";
    String TAG = "WarningActivity: ";
    Boolean commit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warinng);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this,layoutHeader);
        getId = getIntent().getStringExtra("_id");
        // initData must run before the requests so the callbacks and switch listeners are in place
        // when replies or user input arrive.
        initData();
        initInternet();
        initGetwaring();
    }

    public void initData() {
        tv_high_change.setOnClickListener(this);
        tv_low_change.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        image_question.setOnClickListener(this);
        // Only a code-0 reply is shown. If NUMBER_RATE is still empty at that point, showData
        // returns early, and the alert-list callback later redraws from detailCoin.
        getCoinOnNext = new SubscriberOnNextListener<HttpResponse<DetailCoin>>() {
            @Override
            public void onNext(HttpResponse<DetailCoin> stringHttpResponse) {
                if (stringHttpResponse.getCode() == 0) {
                    detailCoin = stringHttpResponse.getData();
                    showData(stringHttpResponse.getData());
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };

        // A successful rise-alert save finishes the activity. When both fields are filled, the
        // rise and drop requests race, and whichever succeeds first closes the screen. A failure
        // shows the server's message and keeps the screen open.
        getWaringHighOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse s) {
                Log.i("", "");
                if (s.getCode() == 0) {
                    Toast.makeText(getApplicationContext(),"价格涨到保存成功",Toast.LENGTH_SHORT).show();
                    finish();
                    //保存成功
                } else {
                    Toast.makeText(getApplicationContext(),s.getMsg(),Toast.LENGTH_SHORT).show();
                    //保存失败
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getWarinLowgOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse s) {
                Log.i("", "");
                if (s.getCode() == 0) {
                    Toast.makeText(getApplicationContext(),"价格降到保存成功",Toast.LENGTH_SHORT).show();

                    finish();
                } else {
                    Toast.makeText(getApplicationContext(),s.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // Only confirms success with a toast; the screen stays open and the stored ids are left
        // unchanged.
        getCloseWaringlowOnNext = new SubscriberOnNextListener<HttpResponse>() {

            @Override
            public void onNext(HttpResponse s) {
                if (s.getCode() == 0) {
                    //关闭成功
                    UIHelper.ToastMessage(WarningTwoActivity.this,R.string.coin_waring_close_low_hint);

                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getCloseWaringHighOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse s) {
                if (s.getCode() == 0) {
                    UIHelper.ToastMessage(WarningTwoActivity.this,R.string.coin_waring_close_high_hint);

                    //关闭成功
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // Fills the form from the user's existing alerts on this coin. Each COIN_PRICE_HIGH or
        // COIN_PRICE_LOW entry sets its id, its edit field and both currency labels. A later entry
        // overwrites the currency of an earlier one, so the last matching alert decides
        // NUMBER_RATE. Other types are ignored.
        getWaringOnNext = new SubscriberOnNextListener<HttpResponse<WaringList>>() {
            @Override
            public void onNext(HttpResponse<WaringList> stringHttpResponse) {
                if (stringHttpResponse.getCode() == 0 && stringHttpResponse.getData().getList().size() > 0) {
                    int subscribe = 0;
                    int max_push_count = 0;

                    for (int i = 0; i < stringHttpResponse.getData().getList().size(); i++) {
                        if (stringHttpResponse.getData().getList().get(i).getType().equals("COIN_PRICE_HIGH")) {
                            highId = stringHttpResponse.getData().getList().get(i).get_id();
                            NUMBER_RATE = stringHttpResponse.getData().getList().get(i).getParameter_str();
                            tv_high_change.setText(NUMBER_RATE);
                            tv_low_change.setText(NUMBER_RATE);
                            // The stored trigger price is formatted from the alert's own currency
                            // into NUMBER_RATE, which was set to that same currency just above.
                            edit_high.setText(Utils.formatDoubleAutoForTarget(stringHttpResponse.getData().getList().get(i).getParameter_number(), stringHttpResponse.getData().getList().get(i).getParameter_str(),NUMBER_RATE));
                            if (stringHttpResponse.getData().getList().get(i).getMax_push_times().equals("-1")) {
                                max_push_count++;
                            }
                            if (stringHttpResponse.getData().getList().get(i).getStatus().equals("subscribe")) {
                                subscribe++;
                            }
                        } else if (stringHttpResponse.getData().getList().get(i).getType().equals("COIN_PRICE_LOW")) {
                            lowId = stringHttpResponse.getData().getList().get(i).get_id();
                            NUMBER_RATE = stringHttpResponse.getData().getList().get(i).getParameter_str();
                            tv_high_change.setText(NUMBER_RATE);
                            tv_low_change.setText(NUMBER_RATE);
                            edit_low.setText(Utils.formatDoubleAutoForTarget(stringHttpResponse.getData().getList().get(i).getParameter_number(), stringHttpResponse.getData().getList().get(i).getParameter_str(), NUMBER_RATE));
                            if (stringHttpResponse.getData().getList().get(i).getMax_push_times().equals("-1")) {
                                max_push_count++;
                            }
                            if (stringHttpResponse.getData().getList().get(i).getStatus().equals("subscribe")) {
                                subscribe++;
                            }
                        }
                    }

                    // Happens when the list holds only other alert types, so no currency was taken
                    // from an alert and the app-wide default is used.
                    if(Utils.isNull(NUMBER_RATE)){
                        NUMBER_RATE = MainApplication.getGlobalRate();
                    }
                    if(!Utils.isNull(detailCoin)){
                        showData(detailCoin);
                    }

                    // Example: rise alert with max push times "-1" and drop alert with "1" gives
                    // max_push_count 1, so repeat turns on and later saves send "-1" for both.
                    if (max_push_count > 0) {

                        switch_button.setChecked(true);
                        max_count = "-1";
                    } else {
                        switch_button.setChecked(false);
                        max_count = "1";
                    }

                    // The subscribe switch stays on if at least one matched alert has status
                    // "subscribe".
                    if (subscribe > 0) {//有订阅
                        switch_button_close.setChecked(true);
                    } else {
                        switch_button_close.setChecked(false);
                    }
                } else {
                    switch_button_close.setChecked(true);
                    switch_button.setChecked(true);
                    max_count = "-1";
                    NUMBER_RATE = MainApplication.getGlobalRate();
                    tv_high_change.setText(NUMBER_RATE);
                    tv_low_change.setText(NUMBER_RATE);
                    if(!Utils.isNull(detailCoin)){
                        showData(detailCoin);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: getWaringOnNext");
            }
        };

        // Keeps max_count in step with the repeat switch; the value is read only when a save
        // builds its requests.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    max_count = "-1";
                } else {
                    max_count = "1";
                }
            }
        });

        // Set off before its listener is attached, so this initial state does not open the close
        // confirmation.
        switch_button_close.setChecked(false);
        switch_button_close.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    showCloseWaring();
                }
            }
        });
    }

    /**
     * Redraws the coin header in NUMBER_RATE. An unsupported code falls back to "USD". The
     * converted price goes in tv_price and the raw USD price in native_price, each with a currency
     * icon.
     */
    public void showData(DetailCoin stringHttpResponse) {
        if(Utils.isNull(NUMBER_RATE)){
            return;
        }
        if(!Utils.checkRate(NUMBER_RATE)){
            NUMBER_RATE = "USD";
        }
        tv_high_change.setText(NUMBER_RATE);
        tv_low_change.setText(NUMBER_RATE);
        tv_symbol.setText(stringHttpResponse.getSymbol());
        if (lan.equals("zh") && !Utils.isNull(stringHttpResponse.getZhName())) {
            tv_name.setText(stringHttpResponse.getZhName());
        } else {
            tv_name.setText(stringHttpResponse.getName());
        }
        // The icons are sized by setBounds because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws nothing without bounds.
        volumLeft = getResources().getDrawable(RateUtils.greyRate("USD"));
        volumLeft.setBounds(1,1,30,30);
        priceLeft = getResources().getDrawable(RateUtils.blueRate(NUMBER_RATE));
        priceLeft.setBounds(1,1,50,50);
        if (stringHttpResponse.getPrice() != null && !stringHttpResponse.getPrice().equals("")) {
            tv_price.setText(Utils.formatDoubleAutoForTarget(stringHttpResponse.getPrice(),"USD",NUMBER_RATE));
            native_price.setText(stringHttpResponse.getPrice());
            native_price.setCompoundDrawables(volumLeft, null, null, null);
            tv_price.setCompoundDrawables(priceLeft, null, null, null);
        } else {
            tv_price.setText("--");
            native_price.setText("--");
        }
        if (stringHttpResponse.getChange1d() != null && !stringHttpResponse.getChange1d().equals("")) {
            // Positive changes get a leading "+" and green text. Zero and negative values are red
            // with no added sign, so "0" shows red, and "-1.5" shows the minus from formatting.
            if (Double.valueOf(stringHttpResponse.getChange1d()) > 0) {
                tv_rate.setText("+" + Utils.formatDouble2(Double.valueOf(stringHttpResponse.getChange1d())) + "%");
                tv_rate.setTextColor(Color.parseColor("#34ac52"));
            } else {
                tv_rate.setText(Utils.formatDouble2(Double.valueOf(stringHttpResponse.getChange1d())) + "%");
                tv_rate.setTextColor(Color.parseColor("#ea4336"));
            }
        } else {
            tv_rate.setText("--");
        }
    }

    /**
     * Also called after a currency is picked from the popup, so the reply re-runs showData and
     * converts the price into the new currency.
     */
    public void initInternet() {
        HttpMethodsBlockCC.getInstance().getCoin(new BlockccSubscriber<HttpResponse<DetailCoin>>(getCoinOnNext), getId,
                UserLoginData.getInstance().getToken());

    }

    public void initcloseHighwaring() {
        HttpMethodsBlockCC.getInstance().closeWaring(new ProgressSubscriber<HttpResponse>(getCloseWaringHighOnNext, this),
                UserLoginData.getInstance().getToken(), highId);
    }

    public void initcloseLowwaring() {
        HttpMethodsBlockCC.getInstance().closeWaring(new ProgressSubscriber<HttpResponse>(getCloseWaringlowOnNext, this),
                UserLoginData.getInstance().getToken(), lowId);
    }

    /**
     * A ProgressSubscriber, unlike the plain BlockccSubscriber used for the coin fetch, is built
     * with this activity; the close and add requests use it as well.
     */
    public void initGetwaring() {
        HttpMethodsBlockCC.getInstance().getWaringList(new ProgressSubscriber<HttpResponse<WaringList>>(getWaringOnNext, this),
                UserLoginData.getInstance().getToken(), getId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.image_question:
                new HelpHintDialogView(WarningTwoActivity.this,"重复提醒说明",
                        getResources().getString(R.string.coin_waring_open_hint1)).show();
                break;
            case R.id.tv_high_change:
                showPopupWindow(view);
                break;
            case R.id.tv_low_change:
                showPopupWindow(view);
                break;
            case R.id.tv_save:
                // With the subscribe switch off, save sends nothing: the close requests were
                // already made when the switch was confirmed off, and the screen returns an empty
                // result.
                if(!switch_button_close.isChecked()){//关闭
                    setResult(1,new Intent());

                    finish();
                }else {
                    // At least one price is needed. When both are empty only the toast is shown,
                    // yet the result intent below is still set with two empty extras.
                    if (edit_high.getText().toString().equals("") && edit_low.getText().toString().equals("")) {
                        UIHelper.ToastMessage(this, "其中一个值不能为空");

                    } else {
                        // The alert requests read high_price and low_price as typed, in
                        // NUMBER_RATE, before the block below overwrites them with USD values.
                        if (!edit_high.getText().toString().equals("")) {
                            high_price = edit_high.getText().toString();
                            initHighWaring();
                        }
                        if (!edit_low.getText().toString().equals("")) {
                            low_price = edit_low.getText().toString();
                            initLowWaring();
                        }
                        commit = true;
                    }

                    // Example: typing 100 with NUMBER_RATE "CNY" sends "100" and "CNY" to the
                    // server, while "upprice" carries 100 converted from CNY to USD. The screen
                    // itself closes only from an add-alert success callback.
                    Intent intent = new Intent();
                    if (!edit_high.getText().toString().equals("")) {
                        high_price = Utils.formatDoubleAutoForTarget(edit_high.getText().toString(),NUMBER_RATE,"USD");
                        intent.putExtra("upprice", high_price);
                    }else {
                        intent.putExtra("upprice", "");
                    }
                    if (!edit_low.getText().toString().equals("")) {
                        low_price = Utils.formatDoubleAutoForTarget(edit_low.getText().toString(),NUMBER_RATE,"USD");
                        intent.putExtra("downprice", low_price);
                    }else {
                        intent.putExtra("downprice", "");
                    }
                    setResult(1, intent);
                }
                break;
        }
    }

    /**
     * Back returns the same USD-converted "upprice" and "downprice" extras as save, so the caller
     * gets the typed prices even when nothing was saved.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (!edit_high.getText().toString().equals("")) {
            high_price = Utils.formatDoubleAutoForTarget(edit_high.getText().toString(),NUMBER_RATE,"USD");
            intent.putExtra("upprice", high_price);
        }else {
            intent.putExtra("upprice", "");
        }
        if (!edit_low.getText().toString().equals("")) {
            low_price = Utils.formatDoubleAutoForTarget(edit_low.getText().toString(),NUMBER_RATE,"USD");
            intent.putExtra("downprice", low_price);
        }else {
            intent.putExtra("downprice", "");
        }
        setResult(1, intent);
        super.onBackPressed();
    }

    /**
     * registrationId is read from SharedPreferences, with MainApplication.registrationId as the
     * default when that key is absent. It is sent along with the alert type, coin id, price,
     * repeat flag and currency.
     */
    public void initHighWaring() {
        String registrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
        HttpMethodsBlockCC.getInstance().addWaring(new ProgressSubscriber<HttpResponse>(getWaringHighOnNext, this),
                UserLoginData.getInstance().getToken(), registrationId, "COIN_PRICE_HIGH", getId, high_price, max_count,NUMBER_RATE);
    }

    public void initLowWaring() {
        String registrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
        HttpMethodsBlockCC.getInstance().addWaring(new ProgressSubscriber<HttpResponse>(getWarinLowgOnNext, this),
                UserLoginData.getInstance().getToken(), registrationId, "COIN_PRICE_LOW", getId, low_price, max_count,NUMBER_RATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard while the screen is paused, but only if an input method is
        // active and a focused view has a window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void showTop() {
        View view = LayoutInflater.from(WarningTwoActivity.this).inflate(R.layout.waring_dialog, null);
        Dialog dialog = DialogUIUtils.showCustomAlert(WarningTwoActivity.this, view, Gravity.CENTER).show();
        dialog.show();
    }

    /**
     * Shown when the subscribe switch is turned off; each tap builds a new dialog and replaces
     * closeWaring.
     */
    public void showCloseWaring() {
        closeWaring = new CommomDialog(this, R.style.dialog,
                getResources().getString(R.string.coin_waring_close_hint), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Only alerts loaded from the server have ids, and each one present is closed
                    // by its own request. Cancel dismisses the dialog and turns the switch back
                    // on.
                    if (!lowId.equals("")) {
                        initcloseLowwaring();
                    }
                    if (!highId.equals("")) {
                        initcloseHighwaring();
                    }
                    closeWaring.dismiss();
                } else {
                    switch_button_close.setChecked(true);
                    closeWaring.dismiss();
                }
            }
        }).setPositiveButton(getResources().getString(R.string.me_confirm)).setNegativeButton(getResources().getString(R.string.search_cancel));
        closeWaring.setTitle(MainApplication.context.getResources().getString(R.string.coin_waring_open_hint));
        closeWaring.show();

    }

    /**
     * 弹窗选择法币
     */
    private void showPopupWindow(View anchorView) {

        // Full-screen popup with a 0.5 value passed to CommonPopupWindow. It lists every code from
        // Utils.getRateArray in a four-column grid, with the current NUMBER_RATE marked.
        CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.app_view_ratesetting, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT, 0.5f) {
            @Override
            protected void initView() {

                View anchorView = getContentView();
                anchorView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                RecyclerView recyclerView = (RecyclerView) anchorView.findViewById(R.id.recycler_view);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(WarningTwoActivity.this, 4);
                recyclerView.setLayoutManager(linearLayoutManager);
                RateAdapter rateAdapter = new RateAdapter(WarningTwoActivity.this);
                rateAdapter.setIndex(NUMBER_RATE);
                List<String> dataList = new ArrayList<>();
                String[] rateAll = Utils.getRateArray();
                for (String rate: rateAll)
                {
                    dataList.add(rate);
                }
                rateAdapter.setLayoutType(1);
                rateAdapter.setDataList(dataList);
                rateAdapter.notifyDataSetChanged();
                rateAdapter.setmItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int layoutPosition) {
                        // Picking a currency only changes the display and future saves; existing
                        // alerts keep the currency they were stored with until saved again.
                        NUMBER_RATE = rateAdapter.getDataList().get(layoutPosition);
                        initInternet();
                        tv_high_change.setText(NUMBER_RATE);
                        tv_low_change.setText(NUMBER_RATE);
                        getPopupWindow().dismiss();

                    }

                    @Override
                    public void onItemSpecialClick(View view, int layoutPosition, int position) {

                    }
                });
                recyclerView.setAdapter(rateAdapter);
            }

            @Override
            protected void initEvent() {

            }

        };
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(129);
        layoutGravity.setHoriGravity(256);
        layoutGravity.setVertGravity(8);
        popupWindow.showBashOfAnchor(anchorView, layoutGravity, 0, 0);

    }


    /**
     * Shows a fixed success toast; the save callbacks above use their own toasts instead.
     */
    public void showSucceedToast() {
        Toast.makeText(getApplicationContext(),"保存成功",Toast.LENGTH_SHORT).show();
    }

    public void showFailToast(){
    }
}
