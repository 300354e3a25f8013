/*
 * Lets the user add a portfolio record, or edit one: buy or sell, a coin, a count, a time and a
 * remark, then sends it to the server. A non-empty "_id" intent extra switches to edit mode, where
 * initData fills the fields from the extras before initView wires the listeners and shows the
 * time. Save checks the input, blocks repeat taps with isclick, and calls getPortifolioList, which
 * sends either a modify or an add request. Both requests report to one shared listener that closes
 * the screen on success. The coin is picked in SelectCoinExchangeActivity and comes back through
 * onActivityResult.
 */
package cc.block.one.activity.bookkeeping;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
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

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRecordActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_sell)
    TextView tv_sell;
    @Bind(R.id.rela_coin)
    RelativeLayout rela_coin;
    @Bind(R.id.tv_coin)
    TextView tv_coin;
    @Bind(R.id.edit_count)
    EditText edit_count;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.edit_remarks)
    EditText edit_remarks;
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.tv_hide_height)
    TextView tv_hide_height;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Name of the chosen coin. While it is empty, save refuses to send and asks for a coin.
     */
    private String baseSymbol = "";
    private String createTime = "";
    /**
     * Set when the activity is constructed, or to the record's own time in edit mode. It changes
     * only when the time dialog is confirmed, so an edited record keeps its time unless a new time
     * is picked.
     */
    private long timestamp = System.currentTimeMillis();;
    /**
     * "1" means buy and "0" means sell, as set by the two toggle labels. It is sent with the
     * request and also chooses the coin picker mode and the analytics event.
     */
    private String type = "1";
    /**
     * Read from edit_count and edit_remarks only when save is tapped, so text typed after a
     * request starts is not sent.
     */
    private String count = "";
    private String remark = "";
    /**
     * Read from the "portfolio" extra in initView. It goes with every request and, in sell mode,
     * to the coin picker.
     */
    private String portfolio = "";
    /**
     * Built in initView and shared by both request kinds. Each call wraps it in a new
     * BlockccSubscriber.
     */
    SubscriberOnNextListener getPortifolioRecordOnNext;

    /**
     * Server id of the coin. It comes from the intent in edit mode, or from the coin picker's
     * result.
     */
    private String coin_id = "";
    /**
     * Non-empty only in edit mode. It selects the modify request and the "modified" toast.
     */
    private String _id = "";
    /**
     * Passed to the picker, but onActivityResult checks only the result code, not this request
     * code.
     */
    private static final int REQUEST_COIN = 0x1bc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record);
        ButterKnife.bind(this);
        // Adds the status bar height above the top bar, using the immersion bar set up by the base
        // activity.
        mImmersionBar.setTitleBarMarginTop(this,llTop);
        // initData must run before initView. initView then shows timestamp in the time label and
        // createTime: the record's time in edit mode, else the current time.
        initData();
        initView();
    }

    /**
     * Guards against a second submit while a request is in flight. It is cleared on a non-zero
     * response code or a request error; a successful response finishes the activity instead.
     */
    private boolean isclick = false;

    /**
     * Runs only when Utils.isNull rejects the "_id" extra, so a new record keeps the field
     * defaults. The buy and sell styling mirrors the toggle branches in onClick: "1" highlights
     * buy, and any other value highlights sell.
     */
    private void initData() {
        Intent intent = getIntent();
        if (!Utils.isNull(getIntent().getStringExtra("_id"))){
            _id = intent.getStringExtra("_id");
            coin_id = intent.getStringExtra("coin_id");
            baseSymbol = intent.getStringExtra("coin");
            type = intent.getStringExtra("type");
            count = intent.getStringExtra("count");
            remark = intent.getStringExtra("remark");
            // The record's time arrives as a string. It is converted to a long here and formatted
            // back for the label in initView.
            timestamp = TimeUtils.toLong(intent.getStringExtra("createTime"));
            if (type.equals("1")){
                tv_buy.setBackgroundResource(R.drawable.combination_buy);
                tv_buy.setTextColor(getResources().getColor(R.color.green));
                tv_sell.setTextColor(getResources().getColor(R.color.global_text_low));
                tv_sell.setBackgroundResource(R.drawable.optional_coin_label_line);
            }else {
                tv_buy.setBackgroundResource(R.drawable.optional_coin_label_line);
                tv_sell.setBackgroundResource(R.drawable.combination_sell);
                tv_sell.setTextColor(getResources().getColor(R.color.red));
                tv_buy.setTextColor(getResources().getColor(R.color.global_text_low));
            }

            tv_coin.setText(intent.getStringExtra("coin"));
            edit_count.setText(count);
            edit_remarks.setText(remark);
        }
    }

    /**
     * Wires all clicks to onClick and shows timestamp in the time label. It also sets up the
     * response listener and the keyboard handling for the remarks field.
     */
    public void initView(){
        portfolio = getIntent().getStringExtra("portfolio");
        btn_head_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_sell.setOnClickListener(this);
        rela_coin.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_time.setText(TimeUtils.timestampALLDate(timestamp));
        createTime = TimeUtils.timestampALLDate(timestamp);
        getPortifolioRecordOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                // Code 0 is success: a toast (modified or added, chosen by _id) and finish. Any
                // other code clears isclick, so the user can fix the input and save again.
                if (response.getCode() == 0){
                    if (!Utils.isNull(_id)){
                        Toast.makeText(AddRecordActivity.this,"修改成功",Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(AddRecordActivity.this,"添加成功",Toast.LENGTH_LONG).show();
                    }
                    finish();
                }else {
                    isclick = false;
                    Toast.makeText(AddRecordActivity.this,response.getMsg(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                isclick = false;
                Toast.makeText(AddRecordActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        };
        // Runs on every layout pass. The root height minus the bottom of the visible frame gives
        // the keyboard height. For example, a 1920 px root with a visible bottom at 1200 gives
        // 720: the spacer tv_hide_height is shown and the scroll view moves 720 px, so remarks
        // stays above the keyboard. A difference of 0 hides the spacer. This only happens while
        // remarks was the last field focused.
        edit_remarks.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                AddRecordActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                Log.d("zza", "Size: "+heightDifference);
                if (selectKeyWord.equals("remarks")){
                    if (heightDifference == 0){
                        tv_hide_height.setVisibility(View.GONE);
                        scroll_view.smoothScrollBy(0,0);
                    }else {
                        tv_hide_height.setVisibility(View.VISIBLE);
                        scroll_view.smoothScrollBy(0,heightDifference);
                    }
                }
            }
        });
        // These focus listeners set selectKeyWord on gaining focus only. Losing focus leaves it
        // unchanged, so it names whichever of the two fields was focused last.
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
    }
    /**
     * Despite its name, this sends the record. In edit mode it calls modifyPortifolioRecord with
     * _id; otherwise updatePortifolioRecord adds a new record. Both send the login token,
     * portfolio, coin_id, type, count, the millisecond timestamp and the remark.
     */
    public void getPortifolioList(){
            if (!Utils.isNull(_id)){
                BlockccSubscriber subscriber = new BlockccSubscriber(getPortifolioRecordOnNext);
                HttpMethodsBlockCC.getInstance().modifyPortifolioRecord(
                        subscriber,
                        UserLoginData.getInstance().getToken(),
                        portfolio,
                        coin_id,
                        type,
                        count,
                        timestamp,
                        remark,
                        _id
                );
            }else {
                BlockccSubscriber subscriber = new BlockccSubscriber(getPortifolioRecordOnNext);
                HttpMethodsBlockCC.getInstance().updatePortifolioRecord(
                        subscriber,
                        UserLoginData.getInstance().getToken(),
                        portfolio,
                        coin_id,
                        type,
                        count,
                        timestamp,
                        remark
                );
            }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.tv_buy:
                type = "1";
                tv_buy.setBackgroundResource(R.drawable.combination_buy);
                tv_buy.setTextColor(getResources().getColor(R.color.green));
                tv_sell.setTextColor(getResources().getColor(R.color.global_text_low));
                tv_sell.setBackgroundResource(R.drawable.optional_coin_label_line);
                break;
            case R.id.tv_sell:
                type = "0";
                tv_buy.setBackgroundResource(R.drawable.optional_coin_label_line);
                tv_sell.setBackgroundResource(R.drawable.combination_sell);
                tv_sell.setTextColor(getResources().getColor(R.color.red));
                tv_buy.setTextColor(getResources().getColor(R.color.global_text_low));
                break;
            // Buy opens the picker in "coin" mode. Sell opens it in "withdraw" mode with the
            // portfolio, so it can offer that portfolio's coins.
            case R.id.rela_coin:
                if (type.equals("1")){
                    Intent intent1 = new Intent(this, SelectCoinExchangeActivity.class);
                    intent1.putExtra("type","coin");
                    startActivityForResult(intent1, REQUEST_COIN);
                }else {
                    Intent intent2 = new Intent(this, SelectCoinExchangeActivity.class);
                    intent2.putExtra("type","withdraw");
                    intent2.putExtra("portfolio",portfolio);
                    startActivityForResult(intent2, REQUEST_COIN);
                }

                break;
            case R.id.tv_time:
                onDoublePicker();
                break;
            case R.id.tv_save:
                // Checks run in order: coin first, then count. The count check compares strings,
                // so "" and "0" are rejected but "0.0" or "00" get through. isclick is set just
                // before the request and cleared only on failure.
                if (!isclick){
                    count = edit_count.getText().toString();
                    remark = edit_remarks.getText().toString();
                    if (baseSymbol.equals("")){
                        Toast.makeText(this,"请选择一个币",Toast.LENGTH_LONG).show();
                    }else if (count.equals("") || count.equals("0")) {
                        Toast.makeText(this,"请填写数量",Toast.LENGTH_LONG).show();
                    }else {
                        isclick = true;
                        getPortifolioList();
                    }
                }
                break;
        }
    }
    String selectData = "";
    String selectTime = "";
    /**
     * Seeds the date and time strings from the current clock, not from timestamp, so the pickers
     * open at now even when editing. createTime is overwritten even if the dialog is cancelled.
     */
    public void onDoublePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added for the label text and taken off again when
        // the DatePicker is initialised.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // These seed strings are not zero-padded (month 5 gives "5月"), while a date picked through
        // the listener uses MM and dd ("05月"). The label and the parsed string can therefore
        // differ in form depending on whether the date was changed. Minutes are unpadded in both,
        // so 9 minutes becomes "9分".
        selectData =year + "年" +  month + "月" +  day + "日";
        selectTime = hour + "时" +  minute + "分";
        createTime = selectData + selectTime;
        final View timePickerView = View.inflate(this, R.layout.dialog_time, null);
        final DatePicker datePicker = timePickerView.findViewById(R.id.new_act_date_picker);
        final TimePicker timePicker = timePickerView.findViewById(R.id.new_act_time_picker);
        hideDatePickerHeader(datePicker);
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The calendar keeps the current time of day, but only the date part is formatted
                // into selectData.
                calendar.set(year, monthOfYear, dayOfMonth);

                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                String time = format.format(calendar.getTime());
                selectData = time;
            }
        });
        // Only fires when the time is changed; otherwise the hour and minute seeded above are
        // kept.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                selectTime = hourOfDay  + "时" + minute + "分";
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(timePickerView);
        builder.setTitle("请选择时间");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_time.setText(selectData + " " + selectTime);
                // The timestamp is parsed from date and time joined without a space, while the
                // label shows them with a space. The parse gives seconds; timestamp is in
                // milliseconds.
                timestamp = TimeUtils.ConvertStringTimestamp(selectData + selectTime) * 1000;
                createTime = selectData + selectTime;
            }
        });
        builder.show();
    }

    /**
     * Looks inside the DatePicker's first child for one of two framework header ids. getIdentifier
     * returns 0 when a name is unknown, which does not match the header view's id. With the
     * calendar-style layout, the header is hidden and the root, its animator child and that
     * child's first view are set to wrap content so the picker narrows. With the other layout,
     * only the header is hidden.
     */
    private void hideDatePickerHeader(DatePicker mDatePicker) {
        ViewGroup rootView = (ViewGroup) mDatePicker.getChildAt(0);
        if (rootView == null) return;

        View headerView = rootView.getChildAt(0);
        if (headerView == null) return;

        int headerId = getResources().getIdentifier("day_picker_selector_layout", "id", "android");
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);

            ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
            rootParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(rootParams);
            ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
            ViewGroup.LayoutParams animatorParams = animator.getLayoutParams();
            animatorParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            animator.setLayoutParams(animatorParams);
            View slidingChild = animator.getChildAt(0);
            ViewGroup.LayoutParams slidingParams = slidingChild.getLayoutParams();
            slidingParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            slidingChild.setLayoutParams(slidingParams);
            return;
        }
        headerId = getResources().getIdentifier("date_picker_header", "id", "android");
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);
        }
    }
    /**
     * Shows a sheet of three fixed symbols. A pick sets the label and baseSymbol but leaves
     * coin_id as it was.
     */
    public void showRate(){
        final List<TieBean> data = new ArrayList<>();
        data.add(new TieBean("BTC"));
        data.add(new TieBean("ETH"));
        data.add(new TieBean("USDT"));
        DialogUIUtils.showSheet(this, data, getResources().getString(R.string.candle), Gravity.CENTER, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                tv_coin.setText(data.get(position).getTitle());
                baseSymbol = data.get(position).getTitle();
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }
    /**
     * Starts as "count", so the keyboard listener does nothing until remarks gains focus.
     */
    String selectKeyWord = "count";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x29a carries a pick. It supplies the coin name and id, plus an
        // optional count that goes into the count field as a hint rather than as text. It then
        // logs a withdraw event for sell, or a recharge event otherwise, each with the chosen
        // coin.
        if (resultCode == 0x29a){
            tv_coin.setText(data.getStringExtra("name"));
            baseSymbol = data.getStringExtra("name");
            coin_id = data.getStringExtra("id");
            if (data.getStringExtra("count") != null){
                edit_count.setHint(data.getStringExtra("count"));
            }
            if (type.equals("0")){
                Map<String,String> map = new HashMap<String,String>();
                map.put("type", "withdraw");
                map.put("withdraw_coin", baseSymbol);
                MobclickAgent.onEvent(AddRecordActivity.this, "assert_withdraw", map);
            }else {
                Map<String,String> map = new HashMap<String,String>();
                map.put("type", "recharge");
                map.put("recharge_coin", baseSymbol);
                MobclickAgent.onEvent(AddRecordActivity.this, "assert_recharge", map);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard from the focused view's window when leaving the screen. Both the
        // focus and its window token are checked first, since either can be missing.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()){
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
