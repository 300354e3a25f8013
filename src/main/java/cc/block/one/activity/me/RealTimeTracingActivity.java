/*
 * Shows the signed-in user's market alerts in three swipeable lists and lets the user pause,
 * resume, delete or edit them, and choose how alerts are delivered. onCreate binds the views, and
 * initData builds every response listener and adapter. onResume then requests the counts, the
 * alert list and the push ways, in that order. getStareListOnNext sorts each alert by its type
 * into trendTracing, priceTracing or vipTracing, while timeStateList, moveTargets and moveCoins
 * collect per-alert data that the swipe menus and the arbitrage dialog read later. Each edit
 * dialog writes its request body into the shared state field and calls saveStare, whose success
 * reloads the list. Push-way toggles stay in mapPushWay until onPause sends them.
 */
package cc.block.one.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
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

import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.ExchangeListFilterTypeAdapter;
import cc.block.one.adapter.SearchHintAdapter;
import cc.block.one.adapter.TrendTracingAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.NormalTracingConfig;
import cc.block.one.entity.PushWays;
import cc.block.one.entity.Search4Suggest;
import cc.block.one.entity.StareCount;
import cc.block.one.entity.StareList;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swipe menus, dialogs and response listeners are all inner classes that read and write this
 * activity's fields, so those fields carry state from a server response to a later tap. The
 * activity is its own click listener for the header back button, the add row, the remind row and
 * the notice text.
 */
public class RealTimeTracingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;

    @Bind(R.id.rela_remind)
    RelativeLayout rela_remind;

    @Bind(R.id.tv_reminders)
    TextView tv_reminders;
    @Bind(R.id.tv_stared)
    TextView tv_stared;
    @Bind(R.id.tv_staring)
    TextView tv_staring;
    @Bind(R.id.ll_exchange)
    LinearLayout ll_exchange;

    @Bind(R.id.rela_trend)
    RelativeLayout rela_trend;
    @Bind(R.id.tv_trend_count)
    TextView tv_trend_count;
    @Bind(R.id.recy_trendlook)
    SwipeMenuRecyclerView recy_trendlook;

    @Bind(R.id.rela_price)
    RelativeLayout rela_price;
    @Bind(R.id.tv_price_count)
    TextView tv_price_count;
    @Bind(R.id.recy_pricelook)
    SwipeMenuRecyclerView recy_pricelook;

    @Bind(R.id.rela_vip)
    RelativeLayout rela_vip;
    @Bind(R.id.tv_vip_count)
    TextView tv_vip_count;
    @Bind(R.id.recy_viplook)
    SwipeMenuRecyclerView recy_viplook;

    /**
     * Made visible when the loaded push ways include wechat, and hidden again when the user turns
     * wechat off in showReminder.
     */
    @Bind(R.id.image_app)
    ImageView image_weixin; //微信图标
    /**
     * Made visible when jpush is among the push ways, and toggled by the app checkbox in
     * showReminder.
     */
    @Bind(R.id.image_notice)
    ImageView image_app; //应用内提醒
    /**
     * Checkbox images inside the reminder sheet, looked up again each time showReminder inflates
     * it. These are separate views from the page icons above.
     */
    ImageView image_selectWeixin;
    ImageView image_selectApp;
    @Bind(R.id.tv_notice)
    TextView tv_notice;

    /**
     * Request body for saveStare. Each dialog's confirm button builds a fresh object here right
     * before calling saveStare, which reads this field, so the assignment must come first.
     */
    JsonObject state = null;

    /**
     * One adapter class serves all three lists. Each adapter holds the list last handed to it
     * through setmItems, and the tap and swipe handlers look items up through getmItems by adapter
     * position.
     */
    TrendTracingAdapter trendTracingAdapter;
    TrendTracingAdapter priceTracingAdapter;
    TrendTracingAdapter vipTracingAdapter;
    /**
     * Shared by every arbitrage dialog. getMovingBricksTickerOnNext replaces its data, and
     * showArbitrageRemind installs a new click listener on it each time the dialog opens.
     */
    SearchHintAdapter movingBricksAdapter;

    /**
     * Sent as the timestamp of a scheduled quote. Its starting value equals the first entry of
     * timeList in showOnTimeRemind, and that dialog overwrites it with the preselected entry every
     * time it opens.
     */
    int selectTime = 25200000;
    /**
     * Currency code sent with price-reach alerts. It is static, so all instances share one value.
     * onResume reloads it from MainApplication and falls back to USD when Utils.checkRate rejects
     * the stored code.
     */
    private static String NUMBER_RATE = "USD";

    /**
     * Rebuilt from scratch on each successful list response. trendTracing takes rise, decline,
     * coin-change and ticker-change alerts; priceTracing takes price-reach and compare alerts;
     * vipTracing takes scheduled quotes and exchange notices.
     */
    List<NormalTracingConfig> priceTracing = new ArrayList<>();
    List<NormalTracingConfig> trendTracing = new ArrayList<>();
    List<NormalTracingConfig> vipTracing = new ArrayList<>();

    /**
     * Query arguments for getMovingBricksTicker. showArbitrageRemind sets coinId from moveCoins
     * just before the request, and nothing here assigns base_coin, so it is always sent empty.
     */
    String coinId = "";
    String base_coin = "";

    /**
     * Bounds last read from the price-reach dialog's two inputs. They are kept as the typed
     * strings and sent that way, with an empty string meaning no bound.
     */
    String highPrice = "";
    String lowPrice = "";
    /**
     * Ticker id of the comparison target, set from the item when the arbitrage dialog opens or by
     * a pick in it.
     */
    String movingBricks = "";
    /**
     * Ticker id of the first comparison target of each compare alert, keyed by alert id. It is
     * cleared and refilled on every list response, so an id from a deleted alert does not survive
     * a reload.
     */
    Map<String, String> moveTargets = new HashMap<>();
    /**
     * Coin id (the coin's id, as the ticker query takes it) of each compare alert, by alert id.
     */
    Map<String, String> moveCoins = new HashMap<>();

    /**
     * Spread text read from the arbitrage dialog, passed through Double before it is sent.
     */
    String spreadPercent = "0";

    /**
     * Whether a price-reach alert repeats. The dialog presets it from the item, and the item is
     * true when the server's max push times is -1.
     */
    boolean continued = false;
    boolean isStop = false;

    /**
     * Mirror the two checkboxes of the reminder sheet. showReminder resets both from mapPushWay
     * whenever it opens, so these starting values are replaced before any click reads them.
     */
    boolean isclickApp = true;
    boolean isclickWecha = false;

    /**
     * Scratch list that SavPushWays fills from mapPushWay, jpush before wechat, to build the array
     * it sends.
     */
    List<String> push_way = new ArrayList<>();
    /**
     * Push ways currently chosen, used as a set in which each key maps to itself. It is loaded
     * from the server, changed by the reminder sheet's toggles, and read by SavPushWays and
     * showReminder.
     */
    Map<String, String> mapPushWay = new HashMap<>();
    /**
     * Stays false until the first successful push-way response. onPause saves only after that, so
     * a pause before loading never sends the empty starting map as the user's choice.
     */
    boolean pushWaysLoaded = false;

    /**
     * Status-and-days label of every recognised alert, in the order the server listed them across
     * all three categories. mSwipeMenuCreator takes its button texts from here.
     */
    List<String> timeStateList = new ArrayList<>();

    /**
     * Index of the last timeStateList entry used by mSwipeMenuCreator. It is reset to -1 on each
     * list response so the next menu built starts at entry 0.
     */
    int number = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_traing);
        ButterKnife.bind(this);
        // Adds the status-bar height as a top margin on llTop, using the ImmersionBar instance
        // this activity inherits.
        mImmersionBar.setTitleBarMarginTop(RealTimeTracingActivity.this, llTop);
        // Only listeners, adapters and list settings are prepared here. The first requests go out
        // in onResume, which runs after onCreate, so every listener and adapter exists before a
        // response can arrive.
        initData();
    }

    /**
     * Must run before any request is sent. The listener fields declared near the end of the class
     * are assigned here, and the three tracing adapters that the list response fills are created
     * at the end of this method.
     */
    public void initData() {
        // Turns the server's push-way list into mapPushWay. Each way is also stored in
        // SharedPreferences, as its own name when present or as an empty string when absent.
        getPushWaysOnNext = new SubscriberOnNextListener<PushWays>() {
            @Override
            public void onNext(PushWays response) {
                // A non-zero code leaves the map, the icons and pushWaysLoaded unchanged.
                if (response.getCode() == 0) {
                    mapPushWay.clear();
                    pushWaysLoaded = true;
                    Log.e("", "");
                    // jpush 为应用内消息, wechat 为微信消息
                    int size = response.getData().size();
                    // Each way is keyed by itself, so duplicates collapse: a response of jpush,
                    // jpush, wechat leaves two keys.
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            mapPushWay.put(response.getData().get(i), response.getData().get(i));
                        }
                    }
                    // Icons are only made visible here. A way missing from the response leaves its
                    // icon as it was, while its preference is set to an empty string.
                    if (mapPushWay.get("jpush") != null) {
                        image_app.setVisibility(View.VISIBLE);
                        SharedPreferences.getInstance().putString("pushways_jpush", "jpush");
                    } else {
                        SharedPreferences.getInstance().putString("pushways_jpush", "");
                    }
                    if (mapPushWay.get("wechat") != null) {
                        image_weixin.setVisibility(View.VISIBLE);
                        SharedPreferences.getInstance().putString("pushways_wechat", "wechat");
                    } else {
                        SharedPreferences.getInstance().putString("pushways_wechat", "");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        // A successful save changes nothing on screen, because the sheet's toggles have already
        // updated mapPushWay and the page icons.
        savPushWaysOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        // On success the list is reloaded so the edited alert shows its new text. The counts are
        // not requested again here; only a delete does that. On failure the server's message is
        // shown.
        getsaveStareOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("", "");
                    getStareList();
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RealTimeTracingActivity.this, response.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        // Stop and start both reload the list on success, so the row's status label and swipe text
        // are rebuilt from the server's new status. A non-zero code shows nothing.
        getStopStareOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("", "");
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_stop), Toast.LENGTH_SHORT).show();
                    getStareList();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        getStartStareOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("", "");
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_starting), Toast.LENGTH_SHORT).show();
                    getStareList();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        // Reloads the counts as well as the list, since removing an alert changes the totals.
        getDeleteStareOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("", "");
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_delete_secces), Toast.LENGTH_SHORT).show();
                    getStareList();
                    getStareCount();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        // Fills the three header totals. Appending an empty string turns each value into text
        // before it reaches setText.
        getStareCountOnNext = new SubscriberOnNextListener<HttpResponse<StareCount>>() {
            @Override
            public void onNext(HttpResponse<StareCount> response) {
                if (response.getCode() == 0) {
                    tv_reminders.setText(response.getData().getNotice() + "");
                    tv_stared.setText(response.getData().getStared() + "");
                    tv_staring.setText(response.getData().getStaring() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Converts every ticker into a suggestion row. The display pair name becomes the display
        // name, the exchange display name goes into zhName, and the symbol and ticker id are
        // copied. The row id is what the arbitrage dialog later sends as the comparison tickerId.
        getMovingBricksTickerOnNext = new SubscriberOnNextListener<HttpResponse<BlockccTicker>>() {
            @Override
            public void onNext(HttpResponse<BlockccTicker> response) {
                if (response.getCode() == 0) {
                    List<Search4Suggest.ListBean> list = new ArrayList<>();
                    for (BlockccTicker.TickersBean item : response.getData().getTickers()) {
                        Search4Suggest.ListBean coin = new Search4Suggest.ListBean();
                        coin.setIsCoin("pari");
                        coin.setDisplay_name(item.getDisplay_pair_name());
                        coin.setZhName(item.getExchange_display_name());
                        coin.setSymbol(item.getCoin_symbol());
                        coin.set_id(item.get_id());
                        list.add(coin);
                    }
                    // Replaces rather than appends, so tickers fetched for a previous dialog's
                    // coin do not linger in the grid.
                    movingBricksAdapter.clearData();
                    movingBricksAdapter.addAllData(list);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Rebuilds all three lists and every per-alert side table from one response. Alerts whose
        // type matches none of the branches are skipped entirely, and no status label is added for
        // them.
        getStareListOnNext = new SubscriberOnNextListener<HttpResponse<StareList>>() {
            @Override
            public void onNext(HttpResponse<StareList> response) {
                if (response.getCode() == 0) {
                    // Everything derived from the previous response is dropped first, and number
                    // goes back to -1, so labels, targets and coins from two responses cannot mix.
                    priceTracing.clear();
                    trendTracing.clear();
                    vipTracing.clear();
                    timeStateList.clear();
                    moveTargets.clear();
                    moveCoins.clear();
                    number = -1;
                    // Each branch copies id, type and status, builds a display text, and appends
                    // the status label to timeStateList in the same step. This keeps that list in
                    // server order across all categories.
                    for (int i = 0; i < response.getData().getLength(); i++) {
                        if (response.getData().getList().get(i).getPush_object_type().equals("COIN_PRICE_RISE")) {  // 币种价格走势
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            item.setSymbol(response.getData().getList().get(i).getPush_objectId().getCoin().getSymbol() + response.getData().getList().get(i).getPush_objectId().getCoin().getZhName());
                            item.setContent(getResources().getString(R.string.tradel_trend));
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            // A subscribed alert shows the stop label and any other status shows
                            // the start label. Both then add a newline, the remaining time and the
                            // day word: 12 remaining gives the label, a line break, "12 " and the
                            // day word.
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            trendTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("COIN_PRICE_DECLINE")) {  // 币种价格走势
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            item.setSymbol(response.getData().getList().get(i).getPush_objectId().getCoin().getSymbol() + response.getData().getList().get(i).getPush_objectId().getCoin().getZhName());
                            item.setContent(getResources().getString(R.string.tradel_trend_down));
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            trendTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("COIN_PRICE_ALERTS")) {  // 币种涨跌提醒
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            item.setSymbol(response.getData().getList().get(i).getPush_objectId().getCoin().getSymbol() + response.getData().getList().get(i).getPush_objectId().getCoin().getZhName());
                            // Reads as the coin label, then the first parameter followed by %/ and
                            // the second parameter followed by the minute word. For parameters 5
                            // and 30 the text is the coin label, " 5%/30 " and the minute word.
                            item.setContent(getResources().getString(R.string.tradel_coin) + " " + response.getData().getList().get(i).getPush_objectId().getParameter_number() + "%/" + response.getData().getList().get(i).getPush_objectId().getParameter_number1() + " " + getResources().getString(R.string.tradel_min));
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            trendTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("TICKER_PRICE_ALERTS")) {  // 涨跌提醒
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            item.setPari(response.getData().getList().get(i).getPush_objectId().getTicker().getDisplay_pair_name());
                            item.setExchange(response.getData().getList().get(i).getPush_objectId().getExchange().getDisplay_name());
                            item.setContent(response.getData().getList().get(i).getPush_objectId().getParameter_number() + "%/" + response.getData().getList().get(i).getPush_objectId().getParameter_number1() + " " + getResources().getString(R.string.tradel_min) + " " + getResources().getString(R.string.tradel_change_remind));
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            trendTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("COIN_PRICE_REACH")) {  // 到价提醒
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            // Ticker, exchange and coin may each be absent, so each is copied only
                            // when present. The dialogs send tickerId and exchangeId only when
                            // they are non-empty.
                            if (response.getData().getList().get(i).getPush_objectId().getTicker() != null) {
                                item.setPari(response.getData().getList().get(i).getPush_objectId().getTicker().getDisplay_pair_name());
                                item.setTicker_id(response.getData().getList().get(i).getPush_objectId().getTicker().get_id());
                            }
                            if (response.getData().getList().get(i).getPush_objectId().getExchange() != null) {
                                item.setExchange(response.getData().getList().get(i).getPush_objectId().getExchange().getDisplay_name());
                                item.setExchange_id(response.getData().getList().get(i).getPush_objectId().getExchange().get_id());
                            }

                            if (response.getData().getList().get(i).getPush_objectId().getCoin() != null) {
                                item.setSymbol(response.getData().getList().get(i).getPush_objectId().getCoin().getSymbol());
                                // Formatted with Utils.marketAutoForTarget for selectNumberRate.
                                // The trailing space separates the price from the rate code that
                                // showTimingRemind appends.
                                item.setPrcie(Utils.marketAutoForTarget("1", selectNumberRate, response.getData().getList().get(i).getPush_objectId().getCoin().getPrice()) + " ");
                                item.setCoin_id(response.getData().getList().get(i).getPush_objectId().getCoin().get_id());
                            }
                            String max = "";
                            String min = "";
                            String rate = "";
                            // parameter_number is stored as the high bound, parameter_number1 as
                            // the low bound, and parameter_str as the rate shown after each. Any
                            // of them that is null stays an empty string.
                            if (response.getData().getList().get(i).getPush_objectId().getParameter_number() != null) {
                                max = response.getData().getList().get(i).getPush_objectId().getParameter_number();
                            }
                            if (response.getData().getList().get(i).getPush_objectId().getParameter_number1() != null) {
                                min = response.getData().getList().get(i).getPush_objectId().getParameter_number1();
                            }
                            if (response.getData().getList().get(i).getPush_objectId().getParameter_str() != null) {
                                rate = response.getData().getList().get(i).getPush_objectId().getParameter_str();
                            }
                            // Both bounds give two lines, up then down. One bound gives a single
                            // line. Neither leaves the content unset. Only the Chinese wording
                            // adds the remind word after each bound.
                            if (!max.equals("") && !min.equals("")) {
                                item.setHighprice(max);
                                item.setLowprice(min);
                                if (MainApplication.getLanguage().equals("zh")) {
                                    item.setContent(getResources().getString(R.string.tradel_up) + " " + max + " " + rate + " " + getResources().getString(R.string.tradel_remind) + "\n" + getResources().getString(R.string.tradel_down) + " " + min + " " + rate + " " + getResources().getString(R.string.tradel_remind));
                                } else {
                                    item.setContent(getResources().getString(R.string.tradel_up) + " " + max + " " + rate + "\n" + getResources().getString(R.string.tradel_down) + " " + min + " " + rate);
                                }
                            } else {
                                if (!max.equals("")) {
                                    item.setHighprice(max);
                                    if (MainApplication.getLanguage().equals("zh")) {
                                        item.setContent(getResources().getString(R.string.tradel_up) + " " + max + " " + rate + " " + getResources().getString(R.string.tradel_remind));
                                    } else {
                                        item.setContent(getResources().getString(R.string.tradel_up) + " " + max + " " + rate);
                                    }
                                } else if (!min.equals("")) {
                                    item.setLowprice(min);
                                    if (MainApplication.getLanguage().equals("zh")) {
                                        item.setContent(getResources().getString(R.string.tradel_down) + " " + min + " " + rate + " " + getResources().getString(R.string.tradel_remind));
                                    } else {
                                        item.setContent(getResources().getString(R.string.tradel_down) + " " + min + " " + rate);
                                    }
                                }
                            }
                            // A value of -1 marks a repeating alert. Any other value turns the
                            // dialog's switch off.
                            if (response.getData().getList().get(i).getPush_objectId().getMax_push_times() == -1) {
                                item.setContinued(true);
                            } else {
                                item.setContinued(false);
                            }
                            item.setRate(rate);
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            priceTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("COIN_REGULAR_QUOTE")) {  // 币种定时行情
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            if (response.getData().getList().get(i).getPush_objectId().getTicker() != null) {
                                item.setPari(response.getData().getList().get(i).getPush_objectId().getTicker().getDisplay_pair_name());
                                item.setTicker_id(response.getData().getList().get(i).getPush_objectId().getTicker().get_id());
                            }

                            if (response.getData().getList().get(i).getPush_objectId().getExchange() != null) {
                                item.setExchange(response.getData().getList().get(i).getPush_objectId().getExchange().getDisplay_name());
                                item.setExchange_id(response.getData().getList().get(i).getPush_objectId().getExchange().get_id());
                            }

                            if (response.getData().getList().get(i).getPush_objectId().getCoin() != null) {
                                item.setSymbol(response.getData().getList().get(i).getPush_objectId().getCoin().getSymbol());
                                item.setCoin_id(response.getData().getList().get(i).getPush_objectId().getCoin().get_id());
                            }

                            // The time line is built only when parameter_number is present and
                            // non-empty. TimeUtils.getMM formats it for display, while the raw
                            // value is kept in time so showOnTimeRemind can match it against its
                            // list.
                            if (response.getData().getList().get(i).getPush_objectId().getParameter_number() != null && !response.getData().getList().get(i).getPush_objectId().getParameter_number().equals("")) {
                                if (MainApplication.getLanguage().equals("zh")) {
                                    item.setContent(getResources().getString(R.string.tradel_everyday) + " " + TimeUtils.getMM(response.getData().getList().get(i).getPush_objectId().getParameter_number()) + " " + getResources().getString(R.string.tradel_time) + " " + getResources().getString(R.string.tradel_remind));
                                } else {
                                    item.setContent(getResources().getString(R.string.tradel_everyday) + " " + TimeUtils.getMM(response.getData().getList().get(i).getPush_objectId().getParameter_number()) + " " + getResources().getString(R.string.tradel_time));
                                }
                                item.setTime(response.getData().getList().get(i).getPush_objectId().getParameter_number());
                            }
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            vipTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("EXCHANGE_NOTICE")) {  // 交易所公告
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            // Exchange notices put the exchange name where other rows show a
                            // symbol, and carry no parameters.
                            item.setSymbol(response.getData().getList().get(i).getPush_objectId().getExchange().getDisplay_name());
                            item.setContent(getResources().getString(R.string.tradel_notice));
                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            vipTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        } else if (response.getData().getList().get(i).getPush_object_type().equals("COIN_COMPARE_ALERTS")) {  // 搬砖价差提醒
                            NormalTracingConfig item = new NormalTracingConfig();
                            item.setStatus(response.getData().getList().get(i).getStatus());
                            item.set_id(response.getData().getList().get(i).get_id());
                            item.setType(response.getData().getList().get(i).getPush_object_type());
                            if (response.getData().getList().get(i).getPush_objectId().getTicker() != null) {
                                item.setPari(response.getData().getList().get(i).getPush_objectId().getTicker().getDisplay_pair_name());
                                item.setTicker_id(response.getData().getList().get(i).getPush_objectId().getTicker().get_id());
                            }
                            if (response.getData().getList().get(i).getPush_objectId().getExchange() != null) {
                                item.setExchange(response.getData().getList().get(i).getPush_objectId().getExchange().getDisplay_name());
                                item.setExchange_id(response.getData().getList().get(i).getPush_objectId().getExchange().get_id());
                            }
                            if (response.getData().getList().get(i).getPush_objectId().getCoin() != null) {
                                // Two coin ids are kept. getId goes into moveCoins for the ticker
                                // query, while get_id becomes coin_id and is sent as coinId when
                                // the alert is saved.
                                moveCoins.put(item.get_id(), response.getData().getList().get(i).getPush_objectId().getCoin().getId());
                                item.setCoin_id(response.getData().getList().get(i).getPush_objectId().getCoin().get_id());
                            }

                            // Only the first parameter object is read. Its ticker id is kept per
                            // alert id in moveTargets and becomes the preselected target in
                            // showArbitrageRemind until the user picks another.
                            if (response.getData().getList().get(i).getPush_objectId().getParameter_objectId() != null) {
                                if (response.getData().getList().get(i).getPush_objectId().getParameter_objectId().size() > 0) {
                                    moveTargets.put(item.get_id(), response.getData().getList().get(i).getPush_objectId().getParameter_objectId().get(0).get_id());
                                    item.setMoveEXchange(response.getData().getList().get(i).getPush_objectId().getParameter_objectId().get(0).getExchange_display_name());
                                }
                            }
                            String par = "";
                            // The spread is also stored on the item, which prefills the arbitrage
                            // dialog's input. A null spread leaves par empty in the text.
                            if (response.getData().getList().get(i).getPush_objectId().getParameter_number() != null) {
                                par = response.getData().getList().get(i).getPush_objectId().getParameter_number();
                                item.setSpreadPercent(response.getData().getList().get(i).getPush_objectId().getParameter_number());
                            }
                            item.setContent(getResources().getString(R.string.tradel_price_difience) + " " + par + " " + getResources().getString(R.string.tradel_move_remind));

                            if (response.getData().getList().get(i).getStatus().equals("subscribe")) {
                                item.setStatusDays(getResources().getString(R.string.tracing_stop) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            } else {
                                item.setStatusDays(getResources().getString(R.string.tracing_start1) + "\n" + response.getData().getList().get(i).getRemainingTime() + " " + getResources().getString(R.string.tracing_day));
                            }
                            item.setDays(response.getData().getList().get(i).getRemainingTime());
                            priceTracing.add(item);
                            timeStateList.add(item.getStatusDays());
                        }
                    }
                    // A category with no alerts hides its whole block. Otherwise its header shows
                    // the count between two labels: three trend alerts give the tracking label, "
                    // 3 " and the count word.
                    if (trendTracing.size() > 0) {
                        trendTracingAdapter.setmItems(trendTracing);
                        trendTracingAdapter.notifyDataSetChanged();
                        tv_trend_count.setText(getResources().getString(R.string.tradel_tradeling) + " " + trendTracing.size() + " " + getResources().getString(R.string.one));
                        rela_trend.setVisibility(View.VISIBLE);
                    } else {
                        rela_trend.setVisibility(View.GONE);
                    }

                    if (priceTracing.size() > 0) {
                        priceTracingAdapter.setmItems(priceTracing);
                        priceTracingAdapter.notifyDataSetChanged();
                        rela_price.setVisibility(View.VISIBLE);
                        tv_price_count.setText(getResources().getString(R.string.tradel_tradeling) + " " + priceTracing.size() + " " + getResources().getString(R.string.one));
                    } else {
                        rela_price.setVisibility(View.GONE);
                    }

                    if (vipTracing.size() > 0) {
                        vipTracingAdapter.setmItems(vipTracing);
                        vipTracingAdapter.notifyDataSetChanged();
                        rela_vip.setVisibility(View.VISIBLE);
                        tv_vip_count.setText(getResources().getString(R.string.tradel_tradeling) + " " + vipTracing.size() + " " + getResources().getString(R.string.one));
                    } else {
                        rela_vip.setVisibility(View.GONE);
                    }
                    // All three lists share one menu creator, so button texts follow the order in
                    // which menus are created, through the counter, rather than each list's own
                    // positions.
                    recy_trendlook.setSwipeMenuCreator(mSwipeMenuCreator);
                    recy_pricelook.setSwipeMenuCreator(mSwipeMenuCreator);
                    recy_viplook.setSwipeMenuCreator(mSwipeMenuCreator);
                    recy_trendlook.setSwipeItemClickListener(mTrendItemClickListener);
                    recy_trendlook.setSwipeMenuItemClickListener(mtrendMenuItemClickListener);
                    recy_trendlook.setOnItemStateChangedListener(mOnItemStateChangedListener);

                    recy_pricelook.setSwipeItemClickListener(mPriceItemClickListener);
                    recy_pricelook.setSwipeMenuItemClickListener(mpriceMenuItemClickListener);
                    recy_pricelook.setOnItemStateChangedListener(mOnItemStateChangedListener);

                    recy_viplook.setSwipeItemClickListener(mVipItemClickListener);
                    recy_viplook.setSwipeMenuItemClickListener(mvipMenuItemClickListener);
                    recy_viplook.setOnItemStateChangedListener(mOnItemStateChangedListener);

                    // The adapters are attached after the menu creator and listeners are in place,
                    // which binds the freshly filled lists to their views.
                    recy_pricelook.setAdapter(priceTracingAdapter);
                    priceTracingAdapter.setmItems(priceTracing);

                    recy_trendlook.setAdapter(trendTracingAdapter);
                    trendTracingAdapter.setmItems(trendTracing);
                    recy_viplook.setAdapter(vipTracingAdapter);
                    vipTracingAdapter.setmItems(vipTracing);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // All four views go to onClick.
        rela_remind.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        ll_exchange.setOnClickListener(this);
        tv_notice.setOnClickListener(this);
        trendTracingAdapter = new TrendTracingAdapter();
        priceTracingAdapter = new TrendTracingAdapter();
        vipTracingAdapter = new TrendTracingAdapter();
        movingBricksAdapter = new SearchHintAdapter(this);
        // Each list has nested scrolling off, long-press drag on and swipe-to-dismiss off, so a
        // swipe reveals the row's menu instead of removing the row.
        recy_trendlook.setNestedScrollingEnabled(false);
        recy_trendlook.setHasFixedSize(false);
        recy_trendlook.setLongPressDragEnabled(true);
        recy_trendlook.setItemViewSwipeEnabled(false);

        recy_pricelook.setNestedScrollingEnabled(false);
        recy_pricelook.setHasFixedSize(false);
        recy_pricelook.setLongPressDragEnabled(true);
        recy_pricelook.setItemViewSwipeEnabled(false);

        recy_viplook.setNestedScrollingEnabled(false);
        recy_viplook.setHasFixedSize(false);
        recy_viplook.setLongPressDragEnabled(true);
        recy_viplook.setItemViewSwipeEnabled(false);

        // Every list is a plain vertical list.
        recy_viplook.setLayoutManager(new LinearLayoutManager(this));
        recy_trendlook.setLayoutManager(new LinearLayoutManager(this));
        recy_pricelook.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        // The remind row and the notice text open the same push-way sheet.
        switch (v.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.ll_exchange:
                startActivity(new Intent(this, AddTradelActivity.class));//添加行情
                break;
            case R.id.rela_remind:   //查看提醒
                showReminder();
                break;
            case R.id.tv_notice:   //查看提醒
                showReminder();
                break;
        }
    }

    /**
     * Trend rows have no edit dialog, so a tap does nothing.
     */
    private SwipeItemClickListener mTrendItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 处理 RecyclerVieww 的 Item 的单击事件。
        }
    };
    private SwipeItemClickListener mPriceItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 处理 RecyclerVieww 的 Item 的单击事件。
            // priceTracing only ever receives price-reach and compare alerts, so every other row
            // here is a compare alert and opens the arbitrage dialog.
            if (priceTracingAdapter.getmItems().get(position).getType().equals("COIN_PRICE_REACH")) {
                showTimingRemind(position); // 到价提醒弹出层
            } else {
                showArbitrageRemind(position); // 套利提醒弹出层
            }

        }
    };
    private SwipeItemClickListener mVipItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 处理 RecyclerVieww 的 Item 的单击事件。
            // Only scheduled quotes open a dialog. Exchange-notice rows ignore taps.
            if (vipTracingAdapter.getmItems().get(position).getType().equals("COIN_REGULAR_QUOTE")) {
                showOnTimeRemind(position); // 定时提醒弹出层
            }
        }
    };


    private SwipeMenuItemClickListener mtrendMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = swipeMenuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only right-side menus exist, since mSwipeMenuCreator adds nothing to the left.
            // Button 0 flips the alert: a subscribed alert is stopped and any other is started.
            // The button text is swapped at once, before the reload rebuilds the menus. Button 1
            // deletes the alert.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (position == 0) {
                    // 暂停提醒
                    if (trendTracingAdapter.getmItems().get(adapterPosition).getStatus().equals("subscribe")) {
                        swipeMenuBridge.setText(getResources().getString(R.string.tracing_start) + "\n" + trendTracingAdapter.getmItems().get(adapterPosition).getDays());
                        getStopStare(trendTracingAdapter.getmItems().get(adapterPosition).get_id());
                    } else {
                        swipeMenuBridge.setText(getResources().getString(R.string.tracing_stop));
                        getStartStare(trendTracingAdapter.getmItems().get(adapterPosition).get_id());
                    }
                } else if (position == 1) {
                    getDeleteStare(trendTracingAdapter.getmItems().get(adapterPosition).get_id());
                }
            }
        }
    };
    private SwipeMenuItemClickListener mpriceMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = swipeMenuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Same handling as the trend menu, applied to price rows through priceTracingAdapter.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (position == 0) {
                    // 暂停提醒
                    if (priceTracingAdapter.getmItems().get(adapterPosition).getStatus().equals("subscribe")) {
                        swipeMenuBridge.setText(getResources().getString(R.string.tracing_start) + "\n" + priceTracingAdapter.getmItems().get(adapterPosition).getDays());

                        getStopStare(priceTracingAdapter.getmItems().get(adapterPosition).get_id());
                    } else {
                        swipeMenuBridge.setText(getResources().getString(R.string.tracing_stop));
                        getStartStare(priceTracingAdapter.getmItems().get(adapterPosition).get_id());
                    }
                } else if (position == 1) {
                    getDeleteStare(priceTracingAdapter.getmItems().get(adapterPosition).get_id());
                }
            }
        }
    };
    private SwipeMenuItemClickListener mvipMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = swipeMenuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Same handling as the trend menu, applied to vip rows through vipTracingAdapter.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (position == 0) {
                    // 暂停提醒
                    if (vipTracingAdapter.getmItems().get(adapterPosition).getStatus().equals("subscribe")) {

                        swipeMenuBridge.setText(getResources().getString(R.string.tracing_start) + "\n" + vipTracingAdapter.getmItems().get(adapterPosition).getDays());

                        getStopStare(vipTracingAdapter.getmItems().get(adapterPosition).get_id());
                    } else {
                        swipeMenuBridge.setText(getResources().getString(R.string.tracing_stop));
                        getStartStare(vipTracingAdapter.getmItems().get(adapterPosition).get_id());
                    }
                } else if (position == 1) {
                    getDeleteStare(vipTracingAdapter.getmItems().get(adapterPosition).get_id());
                }
            }
        }
    };

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both buttons take the pixel size of the pie_default_radius dimension as their width,
            // and the full row height.
            int width = getResources().getDimensionPixelSize(R.dimen.pie_default_radius);
            // The text comes from a running counter, not from the position argument. Each call
            // takes the next timeStateList entry and wraps to 0 at the end. With three entries,
            // four calls read indices 0, 1, 2, 0.
            number = number + 1;
            if (number >= timeStateList.size()) {
                number = 0;
            }
            SwipeMenuItem stateRemindItem = new SwipeMenuItem(RealTimeTracingActivity.this).
                    setBackground(R.color.yellow).
                    setText(timeStateList.get(number)).
                    setTextColor(getResources().getColor(R.color.background_color)).
                    setWidth(width).
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem deleteItem = new SwipeMenuItem(RealTimeTracingActivity.this).
                    setBackground(R.color.grey).
                    setText(getResources().getString(R.string.tradel_delete)).
                    setTextColor(getResources().getColor(R.color.background_color)).
                    setWidth(width).
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // Menu position 0 is the status button and position 1 is delete, which matches the
            // position checks in the three menu click handlers.
            rightMenu.addMenuItem(stateRemindItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) { // Item的拖拽/侧滑删除时，手指状态发生变化会回调这个方法。
        }
    };

    /**
     * 定时提醒
     *
     * @param position
     */
    public void showOnTimeRemind(int position) {

        // The sheet is expanded to two thirds of this height, with the integer division done
        // first: 1920 gives 640, then 1280.
        int height = DeviceUtil.getHeight(RealTimeTracingActivity.this);

        // list and timeList are parallel. Entry i of list labels entry i of timeList. The grid
        // shows the labels, and a click's index picks the value.
        List<String> list = new ArrayList<>();
        List<Integer> timeList = new ArrayList<>();
        list.add("7:00am");
        list.add("8:00am");
        list.add("9:00am");
        list.add("12:00am");
        list.add("14:00am");
        list.add("18:00am");
        list.add("20:00am");
        list.add("22:00am");
        list.add("24:00am");
        timeList.add(Integer.valueOf(25200000));
        timeList.add(Integer.valueOf(28800000));
        timeList.add(Integer.valueOf(32400000));
        timeList.add(Integer.valueOf(43200000));
        timeList.add(Integer.valueOf(50400000));
        timeList.add(Integer.valueOf(64800000));
        timeList.add(Integer.valueOf(72000000));
        timeList.add(Integer.valueOf(79200000));
        timeList.add(Integer.valueOf(86400000));

        // Picks the index whose value, as text, equals the item's stored time. With no match it
        // stays 0, the first entry. A stored time of "43200000" gives index 3, labelled 12:00am.
        int selectPosition = 0;
        for (int i = 0; i < timeList.size(); i++) {
            if (vipTracingAdapter.getmItems().get(position).getTime().equals(String.valueOf(timeList.get(i)))) {
                selectPosition = i;
            }
        }
        // Reset on every open, so a choice left over from an earlier dialog is not sent.
        selectTime = timeList.get(selectPosition);
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_ontime, null);
        TextView tv_pari = (TextView) view.findViewById(R.id.tv_pari);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_candle = (TextView) view.findViewById(R.id.tv_candle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // Shows the pair name when the item has one, otherwise the coin symbol.
        if (vipTracingAdapter.getmItems().get(position).getPari() != null && !vipTracingAdapter.getmItems().get(position).getPari().equals("")) {
            tv_pari.setText(vipTracingAdapter.getmItems().get(position).getPari());
        } else {
            tv_pari.setText(vipTracingAdapter.getmItems().get(position).getSymbol());
        }
        if (vipTracingAdapter.getmItems().get(position).getExchange() != null) {
            tv_name.setText(vipTracingAdapter.getmItems().get(position).getExchange());
        }
        RecyclerView recy_search_hint = (RecyclerView) view.findViewById(R.id.recy_search_hint);

        // Three columns. The preselected label is marked before the data is set and the grid is
        // refreshed.
        ExchangeListFilterTypeAdapter searchHintAdapter = new ExchangeListFilterTypeAdapter(RealTimeTracingActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(RealTimeTracingActivity.this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recy_search_hint.setLayoutManager(gridLayoutManager);
        recy_search_hint.setAdapter(searchHintAdapter);
        searchHintAdapter.setSelectPositon(selectPosition);
        searchHintAdapter.setDataList(list);
        searchHintAdapter.notifyDataSetChanged();

        searchHintAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only selectTime changes here, and nothing is sent until tv_sure. The field starts
                // at the preselected time.
                selectTime = timeList.get(position);
            }

            @Override
            public void onItemSpecialClick(View varView, int position, int viewType) {

            }
        });

        DialogPlus dialog = DialogPlus.newDialog(RealTimeTracingActivity.this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        dialog.show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the save body. coinId is always included; tickerId and exchangeId only
                // when the item holds non-empty values; pushWay is fixed to jpush; and there is
                // one stare with its type, selectTime as timestamp, and timezone "8".
                state = new JsonObject();
                state.addProperty("coinId", vipTracingAdapter.getmItems().get(position).getCoin_id());
                if (!vipTracingAdapter.getmItems().get(position).getTicker_id().equals("")) {
                    state.addProperty("tickerId", vipTracingAdapter.getmItems().get(position).getTicker_id());
                }
                if (!vipTracingAdapter.getmItems().get(position).getExchange_id().equals("")) {
                    state.addProperty("exchangeId", vipTracingAdapter.getmItems().get(position).getExchange_id());
                }
                JsonArray pushWay = new JsonArray();
                pushWay.add("jpush");
                state.add("pushWay", pushWay);
                JsonArray stares = new JsonArray();
                JsonObject stare = new JsonObject();
                stare.addProperty("type", "COIN_REGULAR_QUOTE");
                stare.addProperty("timestamp", selectTime);
                stare.addProperty("timezone", "8");
                stares.add(stare);
                state.add("stares", stares);
                // saveStare reads state, so it runs only after the body is complete. The sheet
                // closes without waiting for the reply.
                saveStare();
                dialog.dismiss();
            }
        });
    }

    /**
     * 到价提醒
     *
     * @param position
     */

    public void showTimingRemind(int position) {

        int height = DeviceUtil.getHeight(RealTimeTracingActivity.this);

        View view = LayoutInflater.from(this).inflate(R.layout.tracing_timing, null);
        TextView tv_pari = (TextView) view.findViewById(R.id.tv_pari);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_candle = (TextView) view.findViewById(R.id.tv_candle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        SwitchButton switch_count = (SwitchButton) view.findViewById(R.id.switch_count);
        TextView tv_max_rate = (TextView) view.findViewById(R.id.tv_max_rate);
        TextView tv_min_rate = (TextView) view.findViewById(R.id.tv_min_rate);
        EditText edit_price_low = (EditText) view.findViewById(R.id.edit_price_low);
        EditText edit_price_high = (EditText) view.findViewById(R.id.edit_price_high);
        TextView tv_last_price = (TextView) view.findViewById(R.id.tv_last_price);
        // Shows the pair name when the alert has a ticker, otherwise the coin symbol.
        if (priceTracingAdapter.getmItems().get(position).getPari() == null) {
            tv_pari.setText(priceTracingAdapter.getmItems().get(position).getSymbol());
        } else {
            tv_pari.setText(priceTracingAdapter.getmItems().get(position).getPari());
        }
        // Price followed by the rate code. The price already ends with a space, so "1.23 " and
        // "USD" show as "1.23 USD".
        tv_last_price.setText(priceTracingAdapter.getmItems().get(position).getPrcie() + priceTracingAdapter.getmItems().get(position).getRate());
        tv_name.setText(priceTracingAdapter.getmItems().get(position).getExchange());
        tv_max_rate.setText(priceTracingAdapter.getmItems().get(position).getRate());
        tv_min_rate.setText(priceTracingAdapter.getmItems().get(position).getRate());
        edit_price_low.setText(priceTracingAdapter.getmItems().get(position).getLowprice());
        edit_price_high.setText(priceTracingAdapter.getmItems().get(position).getHighprice());
        // The field is preset from the item so that confirming without touching the switch resends
        // the stored choice.
        continued = priceTracingAdapter.getmItems().get(position).isContinued();
        if (priceTracingAdapter.getmItems().get(position).isContinued()) {
            switch_count.setChecked(true);
        } else {
            switch_count.setChecked(false);
        }
        DialogPlus dialog = DialogPlus.newDialog(RealTimeTracingActivity.this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        dialog.show();
        // continued is a field, set from the item when the dialog opens and then by this listener.
        switch_count.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    continued = true;
                } else {
                    continued = false;
                }
            }
        });
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw input text is kept in the fields, so an untouched bound is sent exactly
                // as it was prefilled.
                lowPrice = edit_price_low.getText().toString();
                highPrice = edit_price_high.getText().toString();
                // At least one bound is required. When both are given, low may equal high but not
                // exceed it: low 5 with high 3 is rejected, low 3 with high 5 passes. A single
                // bound skips the comparison. Two bounds that are not both numbers are refused
                // with the same toast as empty ones.
                if (lowPrice.equals("") && highPrice.equals("")) {
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_input_price), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!lowPrice.equals("") && !highPrice.equals("")) {
                    if (!isNumber(lowPrice) || !isNumber(highPrice)) {
                        Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_input_price), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Double.valueOf(lowPrice) > Double.valueOf(highPrice)) {
                        Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.tradel_input_price1), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Same shape as the scheduled-quote body, plus NUMBER_RATE both at the top level
                // and inside the stare. low and high are sent as the typed strings, with an empty
                // one for a missing bound, and continued as a boolean.
                state = new JsonObject();
                state.addProperty("coinId", priceTracingAdapter.getmItems().get(position).getCoin_id());
                if (!priceTracingAdapter.getmItems().get(position).getTicker_id().equals("")) {
                    state.addProperty("tickerId", priceTracingAdapter.getmItems().get(position).getTicker_id());
                }
                if (!priceTracingAdapter.getmItems().get(position).getExchange_id().equals("")) {
                    state.addProperty("exchangeId", priceTracingAdapter.getmItems().get(position).getExchange_id());
                }
                JsonArray pushWay = new JsonArray();
                pushWay.add("jpush");
                state.add("pushWay", pushWay);
                state.addProperty("rate", NUMBER_RATE);
                JsonArray stares = new JsonArray();
                JsonObject stare = new JsonObject();
                stare.addProperty("type", "COIN_PRICE_REACH");
                stare.addProperty("low", lowPrice);
                stare.addProperty("high", highPrice);
                stare.addProperty("continued", continued);
                stare.addProperty("rate", NUMBER_RATE);
                stares.add(stare);
                state.add("stares", stares);
                saveStare();
                dialog.dismiss();
            }
        });
    }

    /**
     * 套利提醒
     *
     * @param position
     */

    public void showArbitrageRemind(int position) {

        int height = DeviceUtil.getHeight(RealTimeTracingActivity.this);

        // The ticker request is sent before the sheet is built. Its result fills
        // movingBricksAdapter whenever it arrives, and the grid appears when rela_exchange is
        // tapped. It asks for the tickers of this alert's coin; base_coin stays empty, as the alert
        // carries no base coin.
        String coin = moveCoins.get(priceTracingAdapter.getmItems().get(position).get_id());
        coinId = coin != null ? coin : "";
        getMovingBricksTicker();
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_arbitrage, null);
        TextView tv_pari = (TextView) view.findViewById(R.id.tv_pari);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_candle = (TextView) view.findViewById(R.id.tv_candle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_last_price = (TextView) view.findViewById(R.id.tv_last_price);
        EditText edit_price = (EditText) view.findViewById(R.id.edit_price);//涨跌幅百分比
        RelativeLayout rela_exchange = (RelativeLayout) view.findViewById(R.id.rela_exchange);
        TextView tv_select_ex = (TextView) view.findViewById(R.id.tv_select_ex);//交易所名字
        RecyclerView recy_search_hint = (RecyclerView) view.findViewById(R.id.recy_search_hint);

        // Two columns of target tickers. The grid is shown when rela_exchange is tapped and hidden
        // again after a pick.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(RealTimeTracingActivity.this, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recy_search_hint.setLayoutManager(gridLayoutManager);
        recy_search_hint.setAdapter(movingBricksAdapter);

        // Header shows this alert's own pair and exchange; the line below it shows the stored
        // comparison exchange until the user picks another.
        tv_pari.setText(priceTracingAdapter.getmItems().get(position).getPari());
        tv_name.setText(priceTracingAdapter.getmItems().get(position).getExchange());
        tv_select_ex.setText(priceTracingAdapter.getmItems().get(position).getMoveEXchange());
        String target = moveTargets.get(priceTracingAdapter.getmItems().get(position).get_id());
        movingBricks = target != null ? target : "";
        tv_last_price.setText(priceTracingAdapter.getmItems().get(position).getPrcie());

        // The stored spread prefills the input, so confirming without edits resends the same
        // percentage.
        edit_price.setText(priceTracingAdapter.getmItems().get(position).getSpreadPercent() + "");
        DialogPlus dialog = DialogPlus.newDialog(RealTimeTracingActivity.this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        dialog.show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spreadPercent = edit_price.getText().toString();

                // Checks run in order: empty spread, then no exchange chosen, then a number in the
                // range of 0 to 100 inclusive. movingBricks holds this item's stored target when
                // the dialog opens, so keeping the current selection passes.
                if (spreadPercent.equals("")) {
                    Toast.makeText(RealTimeTracingActivity.this, "请先填写价差", Toast.LENGTH_SHORT).show();
                } else if (movingBricks.equals("")) {
                    Toast.makeText(RealTimeTracingActivity.this, "请选择搬砖交易所", Toast.LENGTH_SHORT).show();
                } else if (!isNumber(spreadPercent)) {
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.trading_percent), Toast.LENGTH_SHORT).show();
                } else if (Double.valueOf(edit_price.getText().toString()) > 100 || Double.valueOf(edit_price.getText().toString()) < 0) {
                    Toast.makeText(RealTimeTracingActivity.this, getResources().getString(R.string.trading_percent), Toast.LENGTH_SHORT).show();
                } else {
                    state = new JsonObject();
                    state.addProperty("coinId", priceTracingAdapter.getmItems().get(position).getCoin_id());
                    if (!priceTracingAdapter.getmItems().get(position).getTicker_id().equals("")) {
                        state.addProperty("tickerId", priceTracingAdapter.getmItems().get(position).getTicker_id());
                    }
                    if (!priceTracingAdapter.getmItems().get(position).getExchange_id().equals("")) {
                        state.addProperty("exchangeId", priceTracingAdapter.getmItems().get(position).getExchange_id());
                    }
                    // Normalises the spread through Double: "5" becomes "5.0" and "05.50" becomes
                    // "5.5".
                    spreadPercent = Double.valueOf(spreadPercent) + "";
                    JsonArray pushWay = new JsonArray();
                    pushWay.add("jpush");
                    state.add("pushWay", pushWay);
                    JsonArray stares = new JsonArray();
                    JsonObject stare = new JsonObject();
                    // The compare stare carries the spread as percent and the chosen target as
                    // tickerId. No rate is sent for this type.
                    stare.addProperty("type", "COIN_COMPARE_ALERTS");
                    stare.addProperty("percent", spreadPercent);
                    stare.addProperty("tickerId", movingBricks);
                    stares.add(stare);
                    state.add("stares", stares);
                    saveStare();
                    dialog.dismiss();
                }
            }
        });
        // Tapping the exchange row only reveals the grid. Its contents come from the ticker
        // request sent when the dialog opened.
        rela_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recy_search_hint.setVisibility(View.VISIBLE);
            }
        });

        // The listener is replaced each time the dialog opens, so picks update this dialog's
        // views. Here position is the grid row, not the alert's row.
        movingBricksAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                movingBricks = movingBricksAdapter.getDataList().get(position).get_id();
                tv_select_ex.setText(movingBricksAdapter.getDataList().get(position).getDisplay_name() + " " + movingBricksAdapter.getDataList().get(position).getZhName());
                recy_search_hint.setVisibility(View.GONE);
            }

            @Override
            public void onItemSpecialClick(View varView, int position, int viewType) {

            }
        });
    }

    /**
     * Returns true for any string that Double.valueOf parses, such as "-2", "1e3" or " 5 " with
     * surrounding blanks. Returns false when it throws NumberFormatException, for example on
     * "abc".
     */
    private boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 获取当前用户关注的各种提醒数量
     */
    public void getStareCount() {
        // Each request method wraps its listener in a ProgressSubscriber with the progress display
        // off, and sends the login token. The listener fields must already be set by initData.
        ProgressSubscriber<HttpResponse<StareCount>> subscriber = new ProgressSubscriber<>(getStareCountOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getStareCount(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * 获取当前用户关注列表
     */
    public void getStareList() {
        ProgressSubscriber<HttpResponse<StareList>> subscriber = new ProgressSubscriber<>(getStareListOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getStareList(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * 移除某个提醒
     */
    public void getDeleteStare(String id) {
        // id is the alert's _id, as held by the tapped row.
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(getDeleteStareOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getDeleteStare(subscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * 暂停某个提醒
     */
    public void getStopStare(String id) {
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(getStopStareOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getStopStare(subscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * 开始某个提醒
     */
    public void getStartStare(String id) {
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(getStartStareOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getStartStare(subscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * 获取搬砖交易对列表
     */

    public void getMovingBricksTicker() {
        ProgressSubscriber<HttpResponse<BlockccTicker>> subscriber = new ProgressSubscriber<>(getMovingBricksTickerOnNext, this);
        subscriber.setIs_progress_show(false);
        // coinId and base_coin are read at call time, which is why showArbitrageRemind sets coinId
        // before calling this.
        HttpMethodsBlockCC.getInstance().getMovingBricksTicker(subscriber, coinId, base_coin);
    }


    /**
     * 保存提醒
     */
    public void saveStare() {
        // Sends whatever state holds at the moment of the call.
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(getsaveStareOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().saveStare(subscriber, UserLoginData.getInstance().getToken(), state);
    }

    /**
     * 保存推送方式
     */
    public void SavPushWays() {
        // Builds the array in a fixed order, jpush then wechat, from mapPushWay, and mirrors each
        // way into SharedPreferences. With both toggled off, an empty array is sent.
        push_way.clear();
        if (mapPushWay.get("jpush") != null) {
            push_way.add("jpush");
            SharedPreferences.getInstance().putString("pushways_jpush", "jpush");
        } else {
            SharedPreferences.getInstance().putString("pushways_jpush", "");
        }
        if (mapPushWay.get("wechat") != null) {
            push_way.add("wechat");
            SharedPreferences.getInstance().putString("pushways_wechat", "wechat");
        } else {
            SharedPreferences.getInstance().putString("pushways_wechat", "");
        }
        String[] array = push_way.toArray(new String[push_way.size()]);
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(savPushWaysOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().SavPushWays(subscriber, UserLoginData.getInstance().getToken(), array);
    }

    /**
     * 获取推送方式
     */
    public void getPushWays() {
        // Unlike the other listeners, this one receives PushWays directly rather than an
        // HttpResponse wrapper.
        ProgressSubscriber<PushWays> subscriber = new ProgressSubscriber<>(getPushWaysOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPushWays(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * Declared with the raw listener type. initData assigns each one a typed anonymous class, and
     * every request method builds its ProgressSubscriber from one of them.
     */
    private SubscriberOnNextListener getsaveStareOnNext;
    private SubscriberOnNextListener getStopStareOnNext;
    private SubscriberOnNextListener getStartStareOnNext;
    private SubscriberOnNextListener getStareCountOnNext;
    private SubscriberOnNextListener getDeleteStareOnNext;
    private SubscriberOnNextListener getStareListOnNext;
    private SubscriberOnNextListener getMovingBricksTickerOnNext;
    private SubscriberOnNextListener getPushWaysOnNext;
    private SubscriberOnNextListener savPushWaysOnNext;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so counts, the list and push ways are fetched again
        // each time. The rate is settled before the requests go out.
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        getTargetRate(NUMBER_RATE);
        getStareCount();
        getStareList();
        getPushWays();
    }

    public void showReminder() {
        // The user record is read from UserDao each time. The wechat line names the user's wechat
        // nickname only when the record says the user is a wechat user.
        UserInfo entity = UserDao.getInstance().getUserInfo();
        int height = DeviceUtil.getHeight(this);
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_reminder, null);
        image_selectApp = (ImageView) view.findViewById(R.id.image_app);
        image_selectWeixin = (ImageView) view.findViewById(R.id.image_weixin);
        TextView tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);

        if (!entity.isWechatUser()) {
            tv_weixin.setText(getResources().getString(R.string.app_weixin_jpush));
        } else {
            tv_weixin.setText(getResources().getString(R.string.send_to) + " " + entity.getWechatNickname() + "? " + getResources().getString(R.string.not_to_receive));
        }
        // The sheet is expanded to a third of the screen height; 1920 gives 640.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3)
                .create();
        dialog.show();
        // Checkbox images and flags start from mapPushWay, so reopening the sheet shows earlier
        // toggles even before they are saved.
        if (mapPushWay.get("jpush") != null) {
            image_selectApp.setImageResource(R.mipmap.rect_yes);
            isclickApp = true;
        } else {
            image_selectApp.setImageResource(R.mipmap.rect_no);
            isclickApp = false;
        }
        if (mapPushWay.get("wechat") != null) {
            isclickWecha = true;
            image_selectWeixin.setImageResource(R.mipmap.rect_yes);
        } else {
            isclickWecha = false;
            image_selectWeixin.setImageResource(R.mipmap.rect_no);
        }
        // Each tap flips the flag and the image, and adds or removes jpush in mapPushWay together
        // with the page icon. Nothing is sent until onPause.
        image_selectApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclickApp) {
                    isclickApp = false;
                    image_selectApp.setImageResource(R.mipmap.rect_no);
                    if (mapPushWay.get("jpush") != null) {
                        mapPushWay.remove("jpush");
                        image_app.setVisibility(View.GONE);
                    }
                } else {
                    isclickApp = true;
                    image_selectApp.setImageResource(R.mipmap.rect_yes);
                    if (mapPushWay.get("jpush") == null) {
                        mapPushWay.put("jpush", "jpush");
                        image_app.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Same toggle as the app checkbox, applied to wechat and its page icon.
        image_selectWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclickWecha) {
                    isclickWecha = false;
                    image_selectWeixin.setImageResource(R.mipmap.rect_no);
                    if (mapPushWay.get("wechat") != null) {
                        mapPushWay.remove("wechat");
                        image_weixin.setVisibility(View.GONE);
                    }
                } else {
                    isclickWecha = true;
                    image_selectWeixin.setImageResource(R.mipmap.rect_yes);
                    if (mapPushWay.get("wechat") == null) {
                        mapPushWay.put("wechat", "wechat");
                        image_weixin.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Toggles made in showReminder are held only in mapPushWay. They reach the server here,
        // on each pause once the push ways have loaded.
        if (pushWaysLoaded) {
            SavPushWays();
        }
    }
}
