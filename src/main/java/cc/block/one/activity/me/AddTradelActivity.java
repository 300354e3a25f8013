/*
 * Builds and sends a tracking request for a coin, an exchange or a trading pair chosen by the
 * user. onCreate binds the views, and initData picks the push way and wires the listeners.
 * initAdapter and responseInternet then assign every response handler, and only after that does
 * getTracingStareConfig fetch the eight template rows kept in totalConfig. Selector dialogs write
 * the shared selection fields, and update rebuilds the trend, price and vip row lists from those
 * fields and the templates. Detail dialogs store thresholds and rewrite row text. tv_ok turns
 * every have_optional row into a JSON stare and posts it through saveStare; on success it records
 * a habit entry and shows a closing dialog.
 */
package cc.block.one.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.AddTracingAdapter;
import cc.block.one.adapter.OnTimeAdapter;
import cc.block.one.adapter.SearchHintAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.CustomerHabbit;
import cc.block.one.entity.NormalTracingConfig;
import cc.block.one.entity.Search4Suggest;
import cc.block.one.entity.TracingStareConfig;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddTradelActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;

    @Bind(R.id.rela_exchange)
    RelativeLayout rela_exchange;

    @Bind(R.id.rela_pari)
    RelativeLayout rela_pari;

    @Bind(R.id.tv_select_exchange)
    TextView tv_select_exchange;

    @Bind(R.id.tv_select_pari)
    TextView tv_select_pari;

    @Bind(R.id.rela_coin)
    RelativeLayout rela_coin;

    @Bind(R.id.tv_select_coin)
    TextView tv_select_coin;

    @Bind(R.id.recy_trendlook)
    RecyclerView recy_trendlook;

    @Bind(R.id.recy_pricelook)
    RecyclerView recy_pricelook;

    @Bind(R.id.recy_viplook)
    RecyclerView recy_viplook;

    @Bind(R.id.tv_ok)
    TextView tv_ok;

    @Bind(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Three separate lists of the same adapter type. Once filled by the config response or update,
     * trend holds four rows, price holds two (COIN_PRICE_REACH at index 0, COIN_COMPARE_ALERTS at
     * index 1 after update) and vip holds two (COIN_REGULAR_QUOTE at 0, EXCHANGE_NOTICE at 1).
     * Several handlers reach rows by these fixed indices, so the row order built in update must
     * not change.
     */
    AddTracingAdapter trendTracingAdapter,priceTracingAdapter,vipTracingAdapter;
    /**
     * searchHintAdapter is shared by the coin, exchange and pair selector dialogs and is cleared
     * each time one of them opens. movingBricksAdapter only feeds the counterpart list inside the
     * spread dialog, so the two result sets never mix.
     */
    SearchHintAdapter  searchHintAdapter,movingBricksAdapter;
    // 用户选择通知的方式，获取其中一种显示就行了
    JsonArray pushWayArray = new JsonArray();
    /**
     * The coin search handler is built in initAdapter and all the others in responseInternet. The
     * request wrappers pass these fields to ProgressSubscriber, so they must be assigned before
     * any request goes out; onCreate ensures this by calling initData before
     * getTracingStareConfig.
     */
    private SubscriberOnNextListener getsaveStareOnNext,getExchangeSearch4SuggestOnNext,getBaseSymbolsOnNext,
        getCoinSearch4SuggestOnNext,getMovingBricksTickerOnNext,getTracingStareConfigOnNext;
    /**
     * selectType is "default" until a selector dialog is opened or the intent carries coin_id, and
     * tv_ok refuses to send while it is still "default". It is set when a dialog opens, so
     * cancelling that dialog still moves it off "default". coinPrice is copied from the tapped
     * coin suggestion and is displayed as that text followed by NUMBER_RATE.
     */
    private String coinPrice="",selectType="default";//用来标识价格,选择哪个
    /**
     * totalConfig keeps the eight templates in the order the config response adds them. update
     * reads titles and default texts by index: 0 rise, 1 decline, 2 coin alerts, 3 ticker alerts,
     * 4 price reach, 5 compare, 6 timed quote, 7 exchange notice. The other three lists back the
     * three adapters and are cleared and refilled by update.
     */
    List<NormalTracingConfig> totalConfig =new ArrayList<>(),trendConfig = new ArrayList<>(),priceConfig=new ArrayList<>(),vipConfig=new ArrayList<>();
    /**
     * These three lists are filled by the config response. They hold coin symbols from
     * COIN_PRICE_ALERTS, exchange _ids from EXCHANGE_NOTICE, and exchange-name and pair-name
     * entries from the first TICKER_PRICE_ALERTS group. update checks the last two to decide
     * whether the exchange-notice and ticker rows can be selected.
     */
    List<String> trendConfigSymbol = new ArrayList<>();
    List<String> trendConfigExchange = new ArrayList<>();
    List<Search4Suggest.ListBean>  trendConfigPari= new ArrayList<>();
    /**
     * isClickSearchHint is set by tapping a suggestion and gates the selector's confirm button.
     * isHasCoinExchange gates opening the pair selector. isHasmovingBricks becomes true only when
     * the spread dialog accepts a percent, and tv_ok checks it before sending a selected compare
     * row.
     */
    boolean isClickSearchHint=false,isHasCoinExchange = false,isHasmovingBricks=false;
    /**
     * Default timed-quote slot. 25200000 equals timestamps[0] in showOnTimeRemind (7 × 3,600,000),
     * which matches postionSelect's default of 0. Confirming the picker without tapping a slot
     * therefore keeps the shown label and the sent value consistent.
     */
    int  selectTime = 25200000;
    /**
     * highPrice and lowPrice are the raw texts from the price-level dialog. spreadPercent and
     * movingBricksId come from the spread dialog. base_coin comes from a chosen pair and feeds the
     * counterpart query. exchangeId is the exchange _id, sent as exchangeId and matched against
     * the notice list.
     */
    String highPrice = "",lowPrice="",movingBricksId="",spreadPercent="",base_coin="",exchangeId="";
    /**
     * Mirrors the price-level dialog's switch and is sent inside the COIN_PRICE_REACH stare.
     */
    boolean continued = false;
    /**
     * coin_id holds the coin suggestion's _id and is sent as coinId, while coinId holds its id and
     * drives the ticker queries. exchange_id holds the exchange suggestion's id slot, which the
     * exchange handler fills from the name. Every call to update passes symbol,
     * exchange_displayname and displayPari.
     */
    String symbol="",exchange_displayname ="",displayPari ="",coinId="",coin_id = "",exchange_id="",tickerId ="";
    /**
     * Static, so every instance shares one value. onResume replaces it with the global rate, or
     * "USD" as a fallback. It is appended to the price texts and sent as rate in both the body and
     * the price-reach stare.
     */
    private static  String  NUMBER_RATE = "USD";
    /**
     * Request body built by tv_ok just before saveStare reads it; null until the first successful
     * confirm.
     */
    JsonObject state =null;
    /**
     * Launching intent, read by the config handler for an optional preselected coin.
     */
    Intent intent =null;
    /**
     * Slot index last tapped in the timed-quote picker. It persists across openings of that picker
     * and selects the label text written on confirm.
     */
    int postionSelect = 0;
    /**
     * Counterpart label shown in the spread dialog, made of the exchange name, a space and the
     * pair name. An empty value means none was chosen and blocks that dialog's confirm.
     */
    private String selectMoveExchange = "";

    /**
     * Order matters here. Views are bound first because initData attaches listeners to them.
     * initData assigns the handlers that getTracingStareConfig's subscriber needs, and the config
     * request then supplies the templates that update depends on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_traing);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        intent =getIntent();
        initData();
        getTracingStareConfig();

    }

    /**
     * Picks exactly one push way per call. A non-empty wechat preference wins; otherwise "jpush"
     * is added whether or not its own preference is set. The method then attaches the activity as
     * click handler for the three selector rows, back and confirm, and builds the adapters and
     * response handlers.
     */
    public void initData() {
        // 判断用户选择了哪种推送方式
        String  tempwechat = SharedPreferences.getInstance().getString("pushways_wechat", "");
        String tempjpush = SharedPreferences.getInstance().getString("pushways_jpush", "");
        if (!tempwechat.equals("")){
            pushWayArray.add("wechat");
        }else if(!tempjpush.equals("")){
            pushWayArray.add("jpush");
        }else{
            pushWayArray.add("jpush");
        }
        rela_exchange.setOnClickListener(this);
        rela_pari.setOnClickListener(this);
        rela_coin.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        initAdapter();
        responseInternet();
    }

    /**
     * Creates the three row adapters and hands each its backing list. Each adapter gets two
     * listeners: an item click that may open a detail dialog, and a state click that toggles
     * whether the row is included. The coin search handler is also assigned here rather than in
     * responseInternet.
     */
    public void initAdapter() {
        trendTracingAdapter =new AddTracingAdapter(this);
        priceTracingAdapter =new AddTracingAdapter(this);
        vipTracingAdapter =new AddTracingAdapter(this);
        recy_trendlook.setNestedScrollingEnabled(false);
        recy_trendlook.setHasFixedSize(false);
        recy_trendlook.setLayoutManager(new LinearLayoutManager(this));
        recy_trendlook.setAdapter(trendTracingAdapter);
        trendTracingAdapter.setNameList(trendConfig);
        trendTracingAdapter.notifyDataSetChanged();

        recy_pricelook.setNestedScrollingEnabled(false);
        recy_pricelook.setHasFixedSize(false);
        recy_pricelook.setLayoutManager(new LinearLayoutManager(this));
        recy_pricelook.setAdapter(priceTracingAdapter);
        priceTracingAdapter.setNameList(priceConfig);
        priceTracingAdapter.notifyDataSetChanged();

        recy_viplook.setNestedScrollingEnabled(false);
        recy_viplook.setHasFixedSize(false);
        recy_viplook.setLayoutManager(new LinearLayoutManager(this));
        recy_viplook.setAdapter(vipTracingAdapter);
        vipTracingAdapter.setNameList(vipConfig);
        vipTracingAdapter.notifyDataSetChanged();

        searchHintAdapter =new SearchHintAdapter(this);
        movingBricksAdapter =new SearchHintAdapter(this);
        // Trend rows open no detail dialog; only their state click below has an effect.
        trendTracingAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {

            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });
        // The state click toggles a row between have_optional and optional. It builds a copy
        // carrying every field with the other type and puts it back at the same index. Rows of any
        // other type, such as no_optional, are left untouched. tv_ok only sends have_optional
        // rows, so this toggle decides what is included.
        trendTracingAdapter.setMstateClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                NormalTracingConfig normalTracingConfig = trendTracingAdapter.getNameList().get(postionSelect);
                NormalTracingConfig  newnormalTracingConfig= new NormalTracingConfig();
                if (normalTracingConfig.getType().equals("have_optional")){
                    newnormalTracingConfig.setPari(normalTracingConfig.getPari());
                    newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
                    newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
                    newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
                    newnormalTracingConfig.setContent(normalTracingConfig.getContent());
                    newnormalTracingConfig.set_id(normalTracingConfig.get_id());
                    newnormalTracingConfig.setType("optional");
                    trendTracingAdapter.getNameList().remove(postionSelect);
                    trendTracingAdapter.getNameList().add(postionSelect,newnormalTracingConfig);
                    trendTracingAdapter.notifyDataSetChanged();
                }else if (normalTracingConfig.getType().equals("optional")){
                    newnormalTracingConfig.setType("have_optional");
                    newnormalTracingConfig.setPari(normalTracingConfig.getPari());
                    newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
                    newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
                    newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
                    newnormalTracingConfig.setContent(normalTracingConfig.getContent());
                    newnormalTracingConfig.set_id(normalTracingConfig.get_id());
                    trendTracingAdapter.getNameList().remove(postionSelect);
                    trendTracingAdapter.getNameList().add(postionSelect,newnormalTracingConfig);
                    trendTracingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });

        // Price rows open a dialog only while they are selected: row 0 opens the price-level
        // dialog and row 1 the spread dialog. Both types are read before the position test, which
        // relies on the list holding two rows. The config response and each branch of update add
        // exactly two.
        priceTracingAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                String normalTracingConfig0 = priceTracingAdapter.getNameList().get(0).getType();
                String normalTracingConfig1 = priceTracingAdapter.getNameList().get(1).getType();
                if (postionSelect==0&&"have_optional".equals(normalTracingConfig0)){

                    showTimingRemind();
                }else if (1==postionSelect&&"have_optional".equals(normalTracingConfig1)){

                    showArbitrageRemind();
                }

            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });

        // Same copy-and-replace toggle as for the trend rows, applied to the price list.
        priceTracingAdapter.setMstateClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                NormalTracingConfig normalTracingConfig = priceTracingAdapter.getNameList().get(postionSelect);
                NormalTracingConfig  newnormalTracingConfig= new NormalTracingConfig();
                if (normalTracingConfig.getType().equals("have_optional")){
                    newnormalTracingConfig.setPari(normalTracingConfig.getPari());
                    newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
                    newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
                    newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
                    newnormalTracingConfig.setContent(normalTracingConfig.getContent());
                    newnormalTracingConfig.set_id(normalTracingConfig.get_id());
                    newnormalTracingConfig.setType("optional");
                    priceTracingAdapter.getNameList().remove(postionSelect);
                    priceTracingAdapter.getNameList().add(postionSelect,newnormalTracingConfig);
                    priceTracingAdapter.notifyDataSetChanged();
                }else if (normalTracingConfig.getType().equals("optional")){
                    newnormalTracingConfig.setType("have_optional");
                    newnormalTracingConfig.setPari(normalTracingConfig.getPari());
                    newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
                    newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
                    newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
                    newnormalTracingConfig.setContent(normalTracingConfig.getContent());
                    newnormalTracingConfig.set_id(normalTracingConfig.get_id());
                    priceTracingAdapter.getNameList().remove(postionSelect);
                    priceTracingAdapter.getNameList().add(postionSelect,newnormalTracingConfig);
                    priceTracingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });


        // Only vip row 0 opens a dialog, the timed-quote picker. Unlike the price list, this does
        // not check the row's type first.
        vipTracingAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                if (postionSelect==0){
                            showOnTimeRemind();
                        }
            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });

        // Same copy-and-replace toggle applied to the vip list.
        vipTracingAdapter.setMstateClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                NormalTracingConfig normalTracingConfig = vipTracingAdapter.getNameList().get(postionSelect);
                NormalTracingConfig  newnormalTracingConfig= new NormalTracingConfig();
                if (normalTracingConfig.getType().equals("have_optional")){
                    newnormalTracingConfig.setPari(normalTracingConfig.getPari());
                    newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
                    newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
                    newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
                    newnormalTracingConfig.setContent(normalTracingConfig.getContent());
                    newnormalTracingConfig.set_id(normalTracingConfig.get_id());
                    newnormalTracingConfig.setType("optional");
                    vipTracingAdapter.getNameList().remove(postionSelect);
                    vipTracingAdapter.getNameList().add(postionSelect,newnormalTracingConfig);
                    vipTracingAdapter.notifyDataSetChanged();
                }else if (normalTracingConfig.getType().equals("optional")){
                    newnormalTracingConfig.setType("have_optional");
                    newnormalTracingConfig.setPari(normalTracingConfig.getPari());
                    newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
                    newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
                    newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
                    newnormalTracingConfig.setContent(normalTracingConfig.getContent());
                    newnormalTracingConfig.set_id(normalTracingConfig.get_id());
                    vipTracingAdapter.getNameList().remove(postionSelect);
                    vipTracingAdapter.getNameList().add(postionSelect,newnormalTracingConfig);
                    vipTracingAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });
        // Coin search handler. It turns each hit into a COIN suggestion whose price passes through
        // Utils.marketAutoForTarget with selectNumberRate, then replaces the shared suggestion
        // list. A non-zero code or an error leaves the list unchanged.
        getCoinSearch4SuggestOnNext =new SubscriberOnNextListener<HttpResponse<Search4Suggest>>() {
            @Override
            public void onNext(HttpResponse<Search4Suggest> search4SuggestHttpResponse) {
                if (search4SuggestHttpResponse.getCode()==0){
                    List<Search4Suggest.ListBean> totalList =new ArrayList<>();
                    List<Search4Suggest.ListBean> listBeanList =search4SuggestHttpResponse.getData().getList();
                    for (Search4Suggest.ListBean listBean:listBeanList){
                        Search4Suggest.ListBean totalbean = new Search4Suggest.ListBean();
                        totalbean.setIsCoin("COIN");
                        totalbean.setSymbol(listBean.getSymbol());
                        totalbean.setName(listBean.getName());
                        totalbean.set_id(listBean.get_id());
                        totalbean.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, listBean.getPrice()));
                        totalbean.setId(listBean.getId());
                        totalList.add(totalbean);
                    }
                    searchHintAdapter.clearData();
                    searchHintAdapter.addAllData(totalList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

    }

    /**
     * Assigns the remaining response handlers. Each one checks for code 0 before reading data;
     * only the save handler reacts to failure, with a toast or a log line.
     */
    public void responseInternet() {
        // Save handler. On code 0 it stores a habit entry, but only when an exchange _id was
        // chosen, and then shows the closing dialog. Any other code shows the server message as a
        // short toast and keeps the screen open.
        getsaveStareOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode()==0){
                    Log.e("","");
                        if (!exchangeId.equals("")){
                            // 添加关注
                            CustomerHabbit  customerHabbitLast= new CustomerHabbit();
                            customerHabbitLast.setExchange_id(exchangeId);
                            customerHabbitLast.setCoin_id(coin_id);
                            customerHabbitLast.setTicker_id(tickerId);
                            customerHabbitLast.setShowType("\u76ef\u76d8");
                            customerHabbitLast.setType("STEAL");
                            customerHabbitLast.setTime(TimeUtils.getNowTime());
                            // The entry id is "STEAL_" plus the exchange _id, so exchangeId "ab12"
                            // gives "STEAL_ab12". The name joins pair and exchange name with a
                            // space, for example "ETH/USDT ExA".
                            customerHabbitLast.set_id("STEAL_" + exchangeId);
                            customerHabbitLast.setName(displayPari + " " + exchange_displayname);
                           CustomerHabbitDao.getInstance().add(customerHabbitLast);
                        }
                    show30Sever();
                      }else {
                    Toast.makeText(AddTradelActivity.this,httpResponse.getMsg().toString(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("","");
            }
        };
            // Exchange search handler that builds EXCHANGE suggestions. The id slot is filled from
            // the name, so picking an exchange later puts its name into exchange_id, used by the
            // ticker query, and its _id into exchangeId.
            getExchangeSearch4SuggestOnNext =new SubscriberOnNextListener<HttpResponse<Search4Suggest>>() {
            @Override
            public void onNext(HttpResponse<Search4Suggest> search4SuggestHttpResponse) {
                if (search4SuggestHttpResponse.getCode()==0){
                    List<Search4Suggest.ListBean> totalList =new ArrayList<>();
                    List<Search4Suggest.ListBean> listBeanList =search4SuggestHttpResponse.getData().getList();
                    for (Search4Suggest.ListBean listBean:listBeanList){
                        Search4Suggest.ListBean totalbean = new Search4Suggest.ListBean();
                        totalbean.setIsCoin("EXCHANGE");
                        totalbean.setDisplay_name(listBean.getDisplay_name());
                        totalbean.setZhName(listBean.getZhName());
                        totalbean.setName(listBean.getName());
                        totalbean.setId(listBean.getName());
                        totalbean.set_id(listBean.get_id());
                        totalList.add(totalbean);
                    }
                    searchHintAdapter.clearData();
                    searchHintAdapter.addAllData(totalList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Ticker handler for both the pair selector and the follow-up request after a coin and an
        // exchange are confirmed. Each ticker becomes a PARI suggestion carrying the pair name,
        // the exchange display name (in the zhName slot), the coin symbol, the base symbol, the
        // ticker _id, the coin id and the exchange id.
        getBaseSymbolsOnNext=new SubscriberOnNextListener<HttpResponse<BlockccTicker>>() {

            @Override
            public void onNext(HttpResponse<BlockccTicker> baseSymbolsHttpResponse) {

                if (baseSymbolsHttpResponse.getCode()==0){
                    int length =baseSymbolsHttpResponse.getData().getLength();
                    List<Search4Suggest.ListBean> totalList =new ArrayList<>();
                    List<BlockccTicker.TickersBean> listBeanList =baseSymbolsHttpResponse.getData().getTickers();
                    for (BlockccTicker.TickersBean listBean:listBeanList){
                        Search4Suggest.ListBean totalbean = new Search4Suggest.ListBean();
                        totalbean.setIsCoin("PARI");
                        totalbean.setDisplay_name(listBean.getDisplay_pair_name());
                        totalbean.setZhName(listBean.getExchange_display_name());
                        totalbean.setSymbol(listBean.getCoin_symbol());
                        totalbean.setBase_coin(listBean.getBase_symbol());
                        totalbean.set_id(listBean.get_id());
                        totalbean.setId(listBean.getCoin_id());
                        totalbean.setExchange_id(listBean.getExchange_id());
                        totalList.add(totalbean);
                    }
                    searchHintAdapter.clearData();
                    searchHintAdapter.addAllData(totalList);
                    // When the server reports a length of exactly 1, that ticker is selected
                    // without a tap. The labels, symbol, pair, tickerId and base_coin are set and
                    // the rows are rebuilt. length is taken from the response, not the list size.
                    // Unlike a tapped pair, this path leaves exchangeId as it was.
                    if (length==1){
                        tv_select_exchange.setText(totalList.get(0).getZhName());
                        tv_select_pari.setText(totalList.get(0).getDisplay_name());
                        tv_select_coin.setText(totalList.get(0).getSymbol());
                        isHasCoinExchange =true;
                        exchange_displayname=totalList.get(0).getZhName();
                        symbol=totalList.get(0).getSymbol();
                        displayPari=totalList.get(0).getDisplay_name();
                        tickerId=searchHintAdapter.getDataList().get(0).get_id();
                        base_coin=searchHintAdapter.getDataList().get(0).getBase_coin();
                        update(symbol,exchange_displayname,displayPari);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Fills the spread dialog's counterpart list with pair name, exchange name, symbol and
        // _id. The _id later becomes movingBricksId.
        getMovingBricksTickerOnNext=new SubscriberOnNextListener<HttpResponse<BlockccTicker>>() {

            @Override
            public void onNext(HttpResponse<BlockccTicker> baseSymbolsHttpResponse) {

                if (baseSymbolsHttpResponse.getCode()==0){
                    List<Search4Suggest.ListBean> totalList =new ArrayList<>();
                    List<BlockccTicker.TickersBean> listBeanList =baseSymbolsHttpResponse.getData().getTickers();
                    for (BlockccTicker.TickersBean listBean:listBeanList){
                        Search4Suggest.ListBean totalbean = new Search4Suggest.ListBean();
                        totalbean.setIsCoin("pari");
                        totalbean.setDisplay_name(listBean.getDisplay_pair_name());
                        totalbean.setZhName(listBean.getExchange_display_name());
                        totalbean.setSymbol(listBean.getCoin_symbol());
                        totalbean.set_id(listBean.get_id());
                        totalList.add(totalbean);
                    }
                    movingBricksAdapter.clearData();
                    movingBricksAdapter.addAllData(totalList);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Config handler. On code 0 it clears every list and rebuilds the eight templates in the
        // fixed order that update's totalConfig indices assume. It sorts them four into trend, two
        // into price and two into vip. These template rows carry no _id; ids are assigned only in
        // update.
        getTracingStareConfigOnNext =new SubscriberOnNextListener<HttpResponse<TracingStareConfig>>() {

            @Override
            public void onNext(HttpResponse<TracingStareConfig> tracingStareConfigHttpResponse) {

                if (tracingStareConfigHttpResponse.getCode()==0){
                    trendConfig.clear();
                    priceConfig.clear();
                    vipConfig.clear();
                    totalConfig.clear();
                    trendConfigSymbol.clear();
                    trendConfigPari.clear();
                    trendConfigExchange.clear();
                    //涨
                    NormalTracingConfig normalTracingConfig1 = new NormalTracingConfig();
                    normalTracingConfig1.setType("have_optional");
                    normalTracingConfig1.setTitle(getResources().getString(R.string.tradel_trend));
                    normalTracingConfig1.setContent(getResources().getString(R.string.tradel_trend1));
                    trendConfig.add(normalTracingConfig1);
                    totalConfig.add(normalTracingConfig1);

                    //跌
                    NormalTracingConfig normalTracingConfig2 = new NormalTracingConfig();
                    normalTracingConfig2.setType("have_optional");
                    normalTracingConfig2.setTitle(getResources().getString(R.string.tradel_trend_down));
                    normalTracingConfig2.setContent(getResources().getString(R.string.tradel_trend_down1));
                    trendConfig.add(normalTracingConfig2);
                    totalConfig.add(normalTracingConfig2);

                    //btc
                    NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                    normalTracingConfig3.setType("have_optional");
                    normalTracingConfig3.setTitle(getResources().getString(R.string.tradel_coin));
                    normalTracingConfig3.setContent(getResources().getString(R.string.tradel_coin1));
                    // Collects the coin symbols listed under COIN_PRICE_ALERTS.
                    for (int i =0; i<tracingStareConfigHttpResponse.getData().getCOIN_PRICE_ALERTS().getCoin().getList().size();i++){
                        trendConfigSymbol.add(tracingStareConfigHttpResponse.getData().getCOIN_PRICE_ALERTS().getCoin().getList().get(i).getCoin().getSymbol());
                    }
                    trendConfig.add(normalTracingConfig3);
                    totalConfig.add(normalTracingConfig3);

                    //ticker
                    NormalTracingConfig normalTracingConfig4 = new NormalTracingConfig();
                    normalTracingConfig4.setType("have_optional");
                    normalTracingConfig4.setTitle(getResources().getString(R.string.tradel_ticker));
                    // The ticker template text is a format string filled with the first group's
                    // timestamp and change. The response must therefore contain at least one
                    // ticker group, or get(0) throws.
                    String  commnet = String.format(getResources().getString(R.string.tradel_tickre1), tracingStareConfigHttpResponse.getData().getTICKER_PRICE_ALERTS().getTicker().getList().get(0).getTimestamp(),tracingStareConfigHttpResponse.getData().getTICKER_PRICE_ALERTS().getTicker().getList().get(0).getChange());
                    normalTracingConfig4.setContent(commnet);
                    // Each ticker in that first group becomes an entry of exchange display name
                    // and pair name. update makes the ticker row selectable only when the chosen
                    // exchange and pair match one of these entries.
                    for (int i =0; i<tracingStareConfigHttpResponse.getData().getTICKER_PRICE_ALERTS().getTicker().getList().get(0).getTickers().size();i++){
                        Search4Suggest.ListBean listBean4 =new Search4Suggest.ListBean();
                        listBean4.setDisplay_pair_name(tracingStareConfigHttpResponse.getData().getTICKER_PRICE_ALERTS().getTicker().getList().get(0).getTickers().get(i).getDisplay_pair_name());
                        listBean4.setExchange_display_name(tracingStareConfigHttpResponse.getData().getTICKER_PRICE_ALERTS().getTicker().getList().get(0).getTickers().get(i).getExchange_id().getDisplay_name());
                        trendConfigPari.add(listBean4);
                    }
                    trendConfig.add(normalTracingConfig4);
                    totalConfig.add(normalTracingConfig4);

                    //定价
                    NormalTracingConfig normalTracingConfig5 = new NormalTracingConfig();
                    normalTracingConfig5.setType("have_optional");
                    normalTracingConfig5.setTitle(getResources().getString(R.string.tradel_on_price));
                    normalTracingConfig5.setContent(getResources().getString(R.string.tradel_on_price1));
                    priceConfig.add(normalTracingConfig5);
                    totalConfig.add(normalTracingConfig5);

                    //搬砖
                    NormalTracingConfig normalTracingConfig6 = new NormalTracingConfig();
                    normalTracingConfig6.setType("have_optional");
                    normalTracingConfig6.setTitle(getResources().getString(R.string.tradel_move_ex));
                    normalTracingConfig6.setContent(getResources().getString(R.string.tradel_move_ex1));
                    priceConfig.add(normalTracingConfig6);
                    totalConfig.add(normalTracingConfig6);


                    //定时
                    NormalTracingConfig normalTracingConfig7 = new NormalTracingConfig();
                    normalTracingConfig7.setType("have_optional");
                    normalTracingConfig7.setTitle(getResources().getString(R.string.tradel_ontime));
                    normalTracingConfig7.setContent(getResources().getString(R.string.tradel_ontime1));
                    vipConfig.add(normalTracingConfig7);
                    totalConfig.add(normalTracingConfig7);


                    //交易所
                    for (int i =0; i<tracingStareConfigHttpResponse.getData().getEXCHANGE_NOTICE().getExchange().getList().size();i++){
                        trendConfigExchange.add(tracingStareConfigHttpResponse.getData().getEXCHANGE_NOTICE().getExchange().getList().get(i).get_id());
                    }
                    NormalTracingConfig normalTracingConfig8= new NormalTracingConfig();
                    normalTracingConfig8.setType("have_optional");
                    normalTracingConfig8.setTitle(getResources().getString(R.string.tradel_exchange));
                    normalTracingConfig8.setContent(getResources().getString(R.string.tradel_exchange1));
                    vipConfig.add(normalTracingConfig8);
                    totalConfig.add(normalTracingConfig8);

                    trendTracingAdapter.notifyDataSetChanged();
                    priceTracingAdapter.notifyDataSetChanged();
                    vipTracingAdapter.notifyDataSetChanged();
                    //自选
                    if (intent.getStringExtra("coin_id")!=null){
                        selectType="coin";
                        isHasCoinExchange =true;
                        coin_id=intent.getStringExtra("coin_id");
                        coinId=intent.getStringExtra("coinId");
                        symbol=intent.getStringExtra("symbol");
                        tv_select_coin.setText(symbol);
                        update(symbol,exchange_displayname,displayPari);

                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back://返回
                finish();
                break;
            // Each selector sets selectType before its dialog opens, so tv_ok's "default" check
            // passes even if the user cancels the dialog.
            case R.id.rela_coin://选择币
                selectType="coin";
                showSelectCoin("coin",getResources().getString(R.string.tradel_select_coin));
                break;
            case R.id.rela_exchange://选择交易所
                selectType="exchange";
                showSelectCoin("exchange",getResources().getString(R.string.market_select_ex));
                break;
            // The pair list needs a coin or a pair first. isHasCoinExchange is set by picking a
            // coin, picking a pair, the one-ticker auto-selection or the intent preselect. It is
            // cleared only by cancelling a selector while both symbol and exchange name are empty.
            case R.id.rela_pari://选择交易对
                selectType="pari";
                if (isHasCoinExchange){
                    showSelectCoin("pari",getResources().getString(R.string.market_select_ticker));

                }else{
                    Toast.makeText(AddTradelActivity.this, getResources().getString(R.string.tradel_select_coin_ex),Toast.LENGTH_SHORT).show();

                }
                break;
            // Confirm. Two guards stop the send and reopen a dialog when a selected price row
            // lacks its parameters.
            case R.id.tv_ok://确定
                if (selectType.equals("default")){
                    Toast.makeText(AddTradelActivity.this, getResources().getString(R.string.tradel_select_coin_ex_ticker),Toast.LENGTH_SHORT).show();

                }else{
                    // A selected row 1 needs a percent accepted in the spread dialog.
                    if ("have_optional".equals(priceTracingAdapter.getNameList().get(1).getType())&&!isHasmovingBricks){
                        showArbitrageRemind();
                        return;
                    }
                    // A selected row 0 needs at least one price level.
                    if ("have_optional".equals(priceTracingAdapter.getNameList().get(0).getType())&&highPrice.equals("")&&lowPrice.equals("")){
                        showTimingRemind();
                        return;
                    }
                    // Builds a body such as
                    // {"coinId":"…","tickerId":"…","rate":"USD","pushWay":["jpush"],"stares":[…]}.
                    // coinId is always added, even as an empty string. tickerId and exchangeId are
                    // added only when they are non-empty.
                    state=new JsonObject();
                    state.addProperty("coinId",coin_id);

                    if (!tickerId.equals("")){
                        state.addProperty("tickerId",tickerId);
                    }
                    if (!exchangeId.equals("")){
                        state.addProperty("exchangeId",exchangeId);
                    }
                    state.addProperty("rate",NUMBER_RATE);
                    state.add("pushWay",pushWayArray);
                    JsonArray jsonArray =new JsonArray();
                    // Each selected trend row whose _id is one of the four known types becomes
                    // {"type": id}. Rows whose _id matches none of them, such as untouched config
                    // templates, add nothing.
                    for (int i =0; i< trendTracingAdapter.getItemCount();i++){
                        NormalTracingConfig normalTracingConfig = trendTracingAdapter.getNameList().get(i);
                        if (normalTracingConfig.getType().equals("have_optional")){
                         if ("COIN_PRICE_RISE".equals(trendTracingAdapter.getNameList().get(i).get_id())){
                             JsonObject jsonObject = new JsonObject();
                             jsonObject.addProperty("type","COIN_PRICE_RISE");
                            jsonArray.add(jsonObject);
                         }else if ("COIN_PRICE_DECLINE".equals(trendTracingAdapter.getNameList().get(i).get_id())){
                             JsonObject jsonObject = new JsonObject();
                             jsonObject.addProperty("type","COIN_PRICE_DECLINE");
                             jsonArray.add(jsonObject);
                         }else if ("COIN_PRICE_ALERTS".equals(trendTracingAdapter.getNameList().get(i).get_id())){
                             JsonObject jsonObject = new JsonObject();
                             jsonObject.addProperty("type","COIN_PRICE_ALERTS");
                             jsonArray.add(jsonObject);
                         }else if ("TICKER_PRICE_ALERTS".equals(trendTracingAdapter.getNameList().get(i).get_id())){
                             JsonObject jsonObject = new JsonObject();
                             jsonObject.addProperty("type","TICKER_PRICE_ALERTS");
                             jsonArray.add(jsonObject);
                         }
                           }

                    }
                    // A selected COIN_PRICE_REACH row carries low, high, continued and rate; the
                    // prices are sent as typed, so an unset level goes out as an empty string. Any
                    // other selected price row is sent as COIN_COMPARE_ALERTS with percent and the
                    // counterpart tickerId.
                    for (int i =0; i< priceTracingAdapter.getItemCount();i++){
                        NormalTracingConfig normalTracingConfig = priceTracingAdapter.getNameList().get(i);
                        if (normalTracingConfig.getType().equals("have_optional")){
                            if (priceTracingAdapter.getNameList().get(i).get_id().equals("COIN_PRICE_REACH")){
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("type","COIN_PRICE_REACH");
                                jsonObject.addProperty("low",lowPrice);
                                jsonObject.addProperty("high",highPrice);
                                jsonObject.addProperty("continued",continued);
                                jsonObject.addProperty("rate",NUMBER_RATE);
                                jsonArray.add(jsonObject);
                            }else{
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("type","COIN_COMPARE_ALERTS");
                                jsonObject.addProperty("percent",spreadPercent);
                                jsonObject.addProperty("tickerId",movingBricksId);
                                jsonArray.add(jsonObject);
                            }
                        }
                    }
                    // The selected timed-quote row sends selectTime as timestamp along with a
                    // fixed timezone string. The selected exchange-notice row sends only its type.
                    for (int i =0; i< vipTracingAdapter.getItemCount();i++){
                        NormalTracingConfig normalTracingConfig = vipTracingAdapter.getNameList().get(i);
                        if (normalTracingConfig.getType().equals("have_optional")){
                            if ("COIN_REGULAR_QUOTE".equals(vipTracingAdapter.getNameList().get(i).get_id())){
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("type","COIN_REGULAR_QUOTE");
                                jsonObject.addProperty("timestamp",selectTime);
                                jsonObject.addProperty("timezone","8");
                                jsonArray.add(jsonObject);
                            }else if ("EXCHANGE_NOTICE".equals(vipTracingAdapter.getNameList().get(i).get_id())){
                                //交易所 "exchange_notice"
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("type","EXCHANGE_NOTICE");
                                jsonArray.add(jsonObject);
                            }
                        }
                    }
                    // state must be complete before saveStare runs, because saveStare posts the
                    // field as it stands. The save handler then decides between closing the screen
                    // and showing a toast.
                    state.add("stares",jsonArray);
                    saveStare();
                }

                break;
            default:
                break;
        }
    }

    /**
     * One bottom dialog serves three selectors, chosen by type: "coin", "exchange" or "pari". All
     * three share searchHintAdapter, which is cleared first so suggestions from the previous
     * selector don't linger. The pair selector hides the search box and loads tickers for the
     * current coinId and exchange_id. The other two prefill the box with the current choice and
     * search for it.
     */
    public void showSelectCoin(String  type ,String  title) {
        int height = DeviceUtil.getHeight(this);
        searchHintAdapter.clearData();
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_select, null);
        TextView tv_search_hint = view.findViewById(R.id.tv_search_hint);
        TextView tv_candle = view.findViewById(R.id.tv_candle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        EditText edit_search = view.findViewById(R.id.edit_search);
        RecyclerView recy_search_hint = view.findViewById(R.id.recy_search_hint);
        LinearLayout  ll_edit = view.findViewById(R.id.ll_edit);
        if (type.equals("pari")){
            ll_edit.setVisibility(View.GONE);
            getBaseSymbols();
        }else{
            ll_edit.setVisibility(View.VISIBLE);
            // The text is set before the watcher below is attached, so this prefill does not
            // trigger a search by itself; the explicit call on the next line does.
            if (type.equals("coin")){
                edit_search.setText(symbol);
                getCoinSearch4Suggest(symbol);
            }else{
                edit_search.setText(exchange_displayname);
                getExchangeSearch4Suggest(exchange_displayname);
            }
        }
        tv_search_hint.setText(title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_search_hint.setLayoutManager(gridLayoutManager);
        recy_search_hint.setAdapter(searchHintAdapter);
        // The height is two thirds of the screen in integer maths; for example a height of 1920
        // gives 1920 / 3 * 2 = 1280 pixels.
        DialogPlus plus = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)// or any custom width ie: 300
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        plus.show();
        // Cancel clears the tap flag and disables confirm. Selection fields written by an earlier
        // tap keep their values, but labels and rows are not refreshed. The pair selector is
        // locked again only when both symbol and exchange name are empty.
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closekeywordboard();
                isClickSearchHint=false;
                if (symbol.equals("")&&exchange_displayname.equals("")){
                    isHasCoinExchange =false;
                }
                tv_sure.setBackgroundResource(R.drawable.market_shallow_yellow);
                tv_sure.setEnabled(false);
                plus.dismiss();
                closekeywordboard();
            }
        });

        // Confirm acts only after a suggestion was tapped in this dialog. It copies the chosen
        // values into the labels for this selector type and rebuilds the rows. When both a coin
        // symbol and an exchange name exist, it requests tickers, and that response may
        // auto-select a lone ticker.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickSearchHint){
                    isClickSearchHint=false;
                    tv_sure.setBackgroundResource(R.drawable.market_shallow_yellow);
                    tv_sure.setEnabled(false);
                    if (type.equals("coin")){
                        isHasCoinExchange=true;
                        tv_select_coin.setText(symbol);
                    }else if (type.equals("pari")){
                        tv_select_pari.setText(displayPari);
                        tv_select_coin.setText(symbol);
                        tv_select_exchange.setText(exchange_displayname);
                    }else{
                        tv_select_exchange.setText(exchange_displayname);
                    }
                    update(symbol,exchange_displayname,displayPari);
                    if (!symbol.equals("")&&!exchange_displayname.equals("")){
                        getBaseSymbols();
                    }
                }
                plus.dismiss();
                closekeywordboard();
            }
        });

        // Typing re-queries coin or exchange suggestions, and an empty box clears the list. The
        // type "pari" has no branch here.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()==0){
                    searchHintAdapter.clearData();
                }else{
                    if (type.equals("coin")){
                        getCoinSearch4Suggest(s.toString());
                    }else if (type.equals("exchange")){
                        getExchangeSearch4Suggest(s.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Tapping a hint writes the selection into the activity fields at once and enables
        // confirm; the labels and rows change only on confirm. The tapped index is saved under a
        // per-type preference key, which onDestroy resets to -1.
        searchHintAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                isClickSearchHint=true;
                tv_sure.setBackgroundResource(R.drawable.coin_sort_yellow_rect);
                tv_sure.setEnabled(true);
                if (type.equals("coin")){
                    SharedPreferences.getInstance().putInt("traing_coin_index", postionSelect);
                   coinPrice=searchHintAdapter.getDataList().get(postionSelect).getPrice();
                   // Setting the box text fires the watcher, so the coin list is queried again
                   // with the chosen symbol.
                   edit_search.setText(searchHintAdapter.getDataList().get(postionSelect).getSymbol());
                   coin_id=searchHintAdapter.getDataList().get(postionSelect).get_id();
                    coinId=searchHintAdapter.getDataList().get(postionSelect).getId();
                   symbol=searchHintAdapter.getDataList().get(postionSelect).getSymbol();
                }else if (type.equals("exchange")){
                    SharedPreferences.getInstance().putInt("traing_exchange_index", postionSelect);
                    edit_search.setText(searchHintAdapter.getDataList().get(postionSelect).getDisplay_name());
                    // exchange_id receives the id slot, which holds the name, and exchangeId
                    // receives the _id. They feed different requests, so they must not be swapped.
                    exchange_id=searchHintAdapter.getDataList().get(postionSelect).getId();
                    exchange_displayname=searchHintAdapter.getDataList().get(postionSelect).getDisplay_name();
                    exchangeId=searchHintAdapter.getDataList().get(postionSelect).get_id();
                }else{
                    // A pair sets the symbol, exchange name, pair name, ticker, base coin and
                    // exchange _id in one tap and unlocks the pair selector. coin_id and coinId
                    // keep their previous values.
                    SharedPreferences.getInstance().putInt("traing_pari_index", postionSelect);
                    isHasCoinExchange =true;
                    exchange_displayname=searchHintAdapter.getDataList().get(postionSelect).getZhName();
                    symbol=searchHintAdapter.getDataList().get(postionSelect).getSymbol();
                    displayPari=searchHintAdapter.getDataList().get(postionSelect).getDisplay_name();
                    tickerId=searchHintAdapter.getDataList().get(postionSelect).get_id();
                    edit_search.setText(searchHintAdapter.getDataList().get(postionSelect).getSymbol());
                    base_coin=searchHintAdapter.getDataList().get(postionSelect).getBase_coin();
                    exchangeId=searchHintAdapter.getDataList().get(postionSelect).getExchange_id();
                    }

                searchHintAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });
    }


    /**
     * Each request wrapper wraps the matching handler in a ProgressSubscriber with the progress
     * indicator turned off and calls HttpMethodsBlockCC; results arrive in the handler fields.
     * Coin and exchange searches also send the login token with the key.
     */
    public void getCoinSearch4Suggest(String key) {
        ProgressSubscriber<HttpResponse<Search4Suggest>> subscriber = new ProgressSubscriber<HttpResponse<Search4Suggest>>(getCoinSearch4SuggestOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getCoinSearch4Suggest(subscriber, UserLoginData.getInstance().getToken(),key);
    }


    public void getExchangeSearch4Suggest(String key) {
        ProgressSubscriber<HttpResponse<Search4Suggest>> subscriber = new ProgressSubscriber<HttpResponse<Search4Suggest>>(getExchangeSearch4SuggestOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getExchangeSearch4Suggest(subscriber, UserLoginData.getInstance().getToken(),key);
    }

    /**
     * Ticker query by coinId and exchange_id. Either may be empty, for example after choosing only
     * a coin.
     */
    public void getBaseSymbols() {
        ProgressSubscriber<HttpResponse<BlockccTicker>> subscriber = new ProgressSubscriber<HttpResponse<BlockccTicker>>(getBaseSymbolsOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getTradelTicker(subscriber,coinId,exchange_id);
    }

    public void getTracingStareConfig() {
        ProgressSubscriber<HttpResponse<TracingStareConfig>> subscriber = new ProgressSubscriber<HttpResponse<TracingStareConfig>>(getTracingStareConfigOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getTracingStareConfig(subscriber);
    }

    /**
     * Posts the body built by tv_ok together with the login token.
     */
    public void saveStare() {
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<HttpResponse>(getsaveStareOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().saveStare(subscriber,UserLoginData.getInstance().getToken(),state);
    }

    /**
     * Counterparts are looked up by coinId and base_coin. base_coin stays empty unless a pair was
     * tapped or auto-selected.
     */
    public  void getMovingBricksTicker(){
        ProgressSubscriber<HttpResponse<BlockccTicker>> subscriber = new ProgressSubscriber<HttpResponse<BlockccTicker>>(getMovingBricksTickerOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getMovingBricksTicker(subscriber,coinId,base_coin);
    }


    /**
     * Rebuilds the three visible lists from the current selection, taking titles and default texts
     * from totalConfig indices 0–7. It must therefore run after the config response, or get throws
     * IndexOutOfBoundsException. The branches are tested in order: all three set; coin and
     * exchange; exchange without coin; coin without exchange. If none applies, the lists stay
     * empty.
     */
    public void update(String coin,String exchange,String displayPari){
        trendConfig.clear();
        priceConfig.clear();
        vipConfig.clear();
        // Example for this branch: coin "BTC", exchange "ExA", pair "BTC/USDT". Rise and decline
        // show tradel_listen + "BTC", the coin-alert row is selectable because the coin equals
        // "BTC", and the price row shows coinPrice + NUMBER_RATE, such as "1.5USD".
        if (!coin.equals("")&&!exchange.equals("")&&!displayPari.equals("")){
            //涨
            NormalTracingConfig normalTracingConfig1 = new NormalTracingConfig();
            normalTracingConfig1.set_id("COIN_PRICE_RISE");
            normalTracingConfig1.setType("have_optional");
            normalTracingConfig1.setTitle(getResources().getString(R.string.tradel_trend));
            normalTracingConfig1.setContent(getResources().getString(R.string.tradel_listen)+coin);
            trendConfig.add(normalTracingConfig1);
            //跌
            NormalTracingConfig normalTracingConfig2 = new NormalTracingConfig();
            normalTracingConfig2.setType("have_optional");
            normalTracingConfig2.set_id("COIN_PRICE_DECLINE");
            normalTracingConfig2.setTitle(getResources().getString(R.string.tradel_trend_down));
            normalTracingConfig2.setContent(getResources().getString(R.string.tradel_listen)+coin);
            trendConfig.add(normalTracingConfig2);

            //btc

            if (coin.equals("BTC")){
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("have_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(coin+ totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }else{
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("no_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }


            //ticker
            boolean isHaveTicker = true;
            // isHaveTicker starts true and turns false when the exchange and pair match an entry
            // from the config's ticker list. False gives a selectable row with pair and exchange
            // attached; true gives an unselectable row.
            for (int i=0;i<trendConfigPari.size();i++){
                if (exchange.equals(trendConfigPari.get(i).getExchange_display_name())&&displayPari.equals(trendConfigPari.get(i).getDisplay_pair_name())){
                    isHaveTicker=false;
                }
            }
            NormalTracingConfig normalTracingConfig4 = new NormalTracingConfig();
            if (isHaveTicker){
                normalTracingConfig4.set_id("TICKER_PRICE_ALERTS");
                normalTracingConfig4.setType("no_optional");
                normalTracingConfig4.setTitle(totalConfig.get(3).getTitle());
                normalTracingConfig4.setContent(totalConfig.get(3).getContent());
            }else{
                normalTracingConfig4.set_id("TICKER_PRICE_ALERTS");
                normalTracingConfig4.setType("have_optional");
                normalTracingConfig4.setTitle(totalConfig.get(3).getTitle());
                normalTracingConfig4.setPari(displayPari);
                normalTracingConfig4.setExchange(exchange);
                normalTracingConfig4.setContent(totalConfig.get(3).getContent());
            }
            trendConfig.add(normalTracingConfig4);


            //定价
            NormalTracingConfig normalTracingConfig5 = new NormalTracingConfig();
            normalTracingConfig5.setType("have_optional");
            normalTracingConfig5.setTitle(totalConfig.get(4).getTitle());
            normalTracingConfig5.setContent(coinPrice+NUMBER_RATE);
            normalTracingConfig5.setExchange(exchange);
            normalTracingConfig5.setPari(displayPari);
             normalTracingConfig5.set_id("COIN_PRICE_REACH");
            priceConfig.add(normalTracingConfig5);


            //搬砖
            NormalTracingConfig normalTracingConfig6 = new NormalTracingConfig();
            normalTracingConfig6.setType("have_optional");
            normalTracingConfig6.set_id("COIN_COMPARE_ALERTS");
            normalTracingConfig6.setExchange(exchange);
            normalTracingConfig6.setPari(displayPari);
            normalTracingConfig6.setTitle(totalConfig.get(5).getTitle());
            normalTracingConfig6.setContent(totalConfig.get(5).getContent());
            priceConfig.add(normalTracingConfig6);


            //定时
            NormalTracingConfig normalTracingConfig7 = new NormalTracingConfig();
            normalTracingConfig7.setType("have_optional");
            normalTracingConfig7.setTitle(totalConfig.get(6).getTitle());
            normalTracingConfig7.setExchange(exchange);
            normalTracingConfig7.set_id("COIN_REGULAR_QUOTE");
            normalTracingConfig7.setPari(displayPari);
            normalTracingConfig7.setContent(getResources().getString(R.string.tradel_ontime_7));
            vipConfig.add(normalTracingConfig7);

            //交易所
            NormalTracingConfig normalTracingConfig8= new NormalTracingConfig();
            // The exchange-notice row is selectable only when exchangeId equals one of the _ids
            // from the config's EXCHANGE_NOTICE list. The same test appears in the next two
            // branches.
            boolean isHaveExchangeId =false;
            for (int i=0;i<trendConfigExchange.size();i++){
                if (exchangeId.equals(trendConfigExchange.get(i))){
                    isHaveExchangeId=true;
                }
            }
            if (isHaveExchangeId){
                normalTracingConfig8.setType("have_optional");
            }else{
                normalTracingConfig8.setType("no_optional");
            }
            normalTracingConfig8.set_id("EXCHANGE_NOTICE");
            normalTracingConfig8.setTitle(totalConfig.get(7).getTitle());
            normalTracingConfig8.setContent(totalConfig.get(7).getContent());
            vipConfig.add(normalTracingConfig8);

        }else if (!coin.equals("")&&!exchange.equals("")){
            //涨
            NormalTracingConfig normalTracingConfig1 = new NormalTracingConfig();
            normalTracingConfig1.setType("have_optional");
            normalTracingConfig1.setTitle(getResources().getString(R.string.tradel_trend));
            normalTracingConfig1.set_id("COIN_PRICE_RISE");
            normalTracingConfig1.setContent(getResources().getString(R.string.tradel_listen)+coin);
            trendConfig.add(normalTracingConfig1);
            //跌
            NormalTracingConfig normalTracingConfig2 = new NormalTracingConfig();
            normalTracingConfig2.setType("have_optional");
            normalTracingConfig2.setTitle(getResources().getString(R.string.tradel_trend_down));
            normalTracingConfig2.set_id("COIN_PRICE_DECLINE");
            normalTracingConfig2.setContent(getResources().getString(R.string.tradel_listen)+coin);
            trendConfig.add(normalTracingConfig2);

            //btc

            if (coin.equals("BTC")){
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("have_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(coin+ totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }else{
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("no_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }


            //ticker
            NormalTracingConfig normalTracingConfig4 = new NormalTracingConfig();
            normalTracingConfig4.setType("no_optional");
            normalTracingConfig4.set_id("TICKER_PRICE_ALERTS");
            normalTracingConfig4.setTitle(totalConfig.get(3).getTitle());
            normalTracingConfig4.setContent(totalConfig.get(3).getContent());
            trendConfig.add(normalTracingConfig4);


            //定价
            NormalTracingConfig normalTracingConfig5 = new NormalTracingConfig();
            normalTracingConfig5.setType("have_optional");
            normalTracingConfig5.setTitle(totalConfig.get(4).getTitle());
            normalTracingConfig5.setSymbol(coin);
            normalTracingConfig5.set_id("COIN_PRICE_REACH");
            normalTracingConfig5.setExchange(exchange);
            normalTracingConfig5.setContent(coinPrice+NUMBER_RATE);
            priceConfig.add(normalTracingConfig5);


            //搬砖
            NormalTracingConfig normalTracingConfig6 = new NormalTracingConfig();
            normalTracingConfig6.setType("no_optional");
            normalTracingConfig6.set_id("COIN_COMPARE_ALERTS");
            normalTracingConfig6.setTitle(totalConfig.get(5).getTitle());
            normalTracingConfig6.setContent(totalConfig.get(5).getContent());
            priceConfig.add(normalTracingConfig6);


            //定时
            NormalTracingConfig normalTracingConfig7 = new NormalTracingConfig();
            normalTracingConfig7.setType("have_optional");
            normalTracingConfig7.setTitle(totalConfig.get(6).getTitle());
            normalTracingConfig7.setSymbol(coin);
            normalTracingConfig7.set_id("COIN_REGULAR_QUOTE");
            normalTracingConfig7.setExchange(exchange);
            normalTracingConfig7.setContent(getResources().getString(R.string.tradel_ontime_7));
            vipConfig.add(normalTracingConfig7);

            //交易所
            NormalTracingConfig normalTracingConfig8= new NormalTracingConfig();
            boolean isHaveExchangeId =false;
            for (int i=0;i<trendConfigExchange.size();i++){
                if (exchangeId.equals(trendConfigExchange.get(i))){
                    isHaveExchangeId=true;
                }
            }
            if (isHaveExchangeId){
                normalTracingConfig8.setType("have_optional");
            }else{
                normalTracingConfig8.setType("no_optional");
            }
            normalTracingConfig8.set_id("EXCHANGE_NOTICE");
            normalTracingConfig8.setTitle(totalConfig.get(7).getTitle());
            normalTracingConfig8.setContent(exchange);
            vipConfig.add(normalTracingConfig8);
        }else if (!exchange.equals("")){
            //涨
            NormalTracingConfig normalTracingConfig1 = new NormalTracingConfig();
            normalTracingConfig1.setType("no_optional");
            normalTracingConfig1.setTitle(getResources().getString(R.string.tradel_trend));
            normalTracingConfig1.set_id("COIN_PRICE_RISE");
            normalTracingConfig1.setContent(totalConfig.get(0).getContent());
            trendConfig.add(normalTracingConfig1);
            //跌
            NormalTracingConfig normalTracingConfig2 = new NormalTracingConfig();
            normalTracingConfig2.setType("no_optional");
            normalTracingConfig2.setTitle(getResources().getString(R.string.tradel_trend_down));
            normalTracingConfig2.set_id("COIN_PRICE_DECLINE");
            normalTracingConfig2.setContent( totalConfig.get(1).getContent());
            trendConfig.add(normalTracingConfig2);

            //btc

            if (coin.equals("BTC")){
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("no_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(coin+ totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }else{
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("no_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }


            //ticker
            NormalTracingConfig normalTracingConfig4 = new NormalTracingConfig();
            normalTracingConfig4.setType("no_optional");
            normalTracingConfig4.set_id("TICKER_PRICE_ALERTS");
            normalTracingConfig4.setTitle(totalConfig.get(3).getTitle());
            normalTracingConfig4.setContent(totalConfig.get(3).getContent());
            trendConfig.add(normalTracingConfig4);

            //定价
            NormalTracingConfig normalTracingConfig5 = new NormalTracingConfig();
            normalTracingConfig5.setType("no_optional");
            normalTracingConfig5.set_id("COIN_PRICE_REACH");
            normalTracingConfig5.setTitle(totalConfig.get(4).getTitle());
            normalTracingConfig5.setContent(totalConfig.get(4).getContent());
            priceConfig.add(normalTracingConfig5);


            //搬砖
            NormalTracingConfig normalTracingConfig6 = new NormalTracingConfig();
            normalTracingConfig6.setType("no_optional");
            normalTracingConfig6.set_id("COIN_COMPARE_ALERTS");
            normalTracingConfig6.setTitle(totalConfig.get(5).getTitle());
            normalTracingConfig6.setContent(totalConfig.get(5).getContent());
            priceConfig.add(normalTracingConfig6);


            //定时
            NormalTracingConfig normalTracingConfig7 = new NormalTracingConfig();
            normalTracingConfig7.setType("no_optional");
            normalTracingConfig7.set_id("COIN_REGULAR_QUOTE");
            normalTracingConfig7.setTitle(totalConfig.get(6).getTitle());
            normalTracingConfig7.setContent(totalConfig.get(6).getContent());
            vipConfig.add(normalTracingConfig7);




            //交易所
            NormalTracingConfig normalTracingConfig8= new NormalTracingConfig();
            boolean isHaveExchangeId =false;
            for (int i=0;i<trendConfigExchange.size();i++){
                if (exchangeId.equals(trendConfigExchange.get(i))){
                    isHaveExchangeId=true;
                }
            }
            if (isHaveExchangeId){
                normalTracingConfig8.setType("have_optional");
            }else{
                normalTracingConfig8.setType("no_optional");
            }
            normalTracingConfig8.set_id("EXCHANGE_NOTICE");
            normalTracingConfig8.setTitle(totalConfig.get(7).getTitle());
            normalTracingConfig8.setContent(exchange);
            vipConfig.add(normalTracingConfig8);
        }else if (!coin.equals("")){
            //涨
            NormalTracingConfig normalTracingConfig1 = new NormalTracingConfig();
            normalTracingConfig1.setType("have_optional");
            normalTracingConfig1.setTitle(getResources().getString(R.string.tradel_trend));
            normalTracingConfig1.set_id("COIN_PRICE_RISE");
            normalTracingConfig1.setContent(getResources().getString(R.string.tradel_listen)+coin);
            trendConfig.add(normalTracingConfig1);
            //跌
            NormalTracingConfig normalTracingConfig2 = new NormalTracingConfig();
            normalTracingConfig2.setType("have_optional");
            normalTracingConfig2.setTitle(getResources().getString(R.string.tradel_trend_down));
            normalTracingConfig2.set_id("COIN_PRICE_DECLINE");
            normalTracingConfig2.setContent(getResources().getString(R.string.tradel_listen)+coin);
            trendConfig.add(normalTracingConfig2);

            //btc

            if (coin.equals("BTC")){
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("have_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(coin+ totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }else{
                NormalTracingConfig normalTracingConfig3 = new NormalTracingConfig();
                normalTracingConfig3.setType("no_optional");
                normalTracingConfig3.set_id("COIN_PRICE_ALERTS");
                normalTracingConfig3.setTitle(totalConfig.get(2).getTitle());
                normalTracingConfig3.setContent(totalConfig.get(2).getContent());
                trendConfig.add(normalTracingConfig3);
            }


            //ticker
            NormalTracingConfig normalTracingConfig4 = new NormalTracingConfig();
            normalTracingConfig4.setType("no_optional");
            normalTracingConfig4.set_id("TICKER_PRICE_ALERTS");
            normalTracingConfig4.setTitle(totalConfig.get(3).getTitle());
            normalTracingConfig4.setContent(totalConfig.get(3).getContent());
            trendConfig.add(normalTracingConfig4);


            //定价
            NormalTracingConfig normalTracingConfig5 = new NormalTracingConfig();
            normalTracingConfig5.setType("have_optional");
            normalTracingConfig5.setTitle(totalConfig.get(4).getTitle());
            normalTracingConfig5.setSymbol(coin);
            normalTracingConfig5.set_id("COIN_PRICE_REACH");
            normalTracingConfig5.setContent(coinPrice+NUMBER_RATE);
            priceConfig.add(normalTracingConfig5);


            //搬砖
            NormalTracingConfig normalTracingConfig6 = new NormalTracingConfig();
            normalTracingConfig6.setType("no_optional");
            normalTracingConfig6.set_id("COIN_COMPARE_ALERTS");
            normalTracingConfig6.setTitle(totalConfig.get(5).getTitle());
            normalTracingConfig6.setContent(totalConfig.get(5).getContent());
            priceConfig.add(normalTracingConfig6);


            //定时
            NormalTracingConfig normalTracingConfig7 = new NormalTracingConfig();
            normalTracingConfig7.setType("have_optional");
            normalTracingConfig7.setTitle(totalConfig.get(6).getTitle());
            normalTracingConfig7.setSymbol(coin);
            normalTracingConfig7.set_id("COIN_REGULAR_QUOTE");
            normalTracingConfig7.setContent(getResources().getString(R.string.tradel_ontime_7));
            vipConfig.add(normalTracingConfig7);

            //交易所
            NormalTracingConfig normalTracingConfig8= new NormalTracingConfig();
            normalTracingConfig8.setType("no_optional");
            normalTracingConfig8.set_id("EXCHANGE_NOTICE");
            normalTracingConfig8.setTitle(totalConfig.get(7).getTitle());
            normalTracingConfig8.setContent(totalConfig.get(7).getContent());
            vipConfig.add(normalTracingConfig8);
        }

        trendTracingAdapter.notifyDataSetChanged();
        priceTracingAdapter.notifyDataSetChanged();
        vipTracingAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every return to the screen. It refreshes the shared NUMBER_RATE from the
     * application's global rate, falls back to "USD" when Utils.checkRate rejects it, and passes
     * the result to getTargetRate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)){
            NUMBER_RATE="USD";
        }
        getTargetRate(NUMBER_RATE);
    }

    /**
     * Timed-quote picker. time and timestamps are parallel lists of nine entries. Tapping slot i
     * sets selectTime to timestamps[i] and postionSelect to i, and confirm writes the everyday
     * text with time[postionSelect] into vip row 0. Each value equals its label's hour times
     * 3,600,000, the number of milliseconds in an hour; for example 14 gives 50400000.
     */
    public void showOnTimeRemind() {
        int height = DeviceUtil.getHeight(this);
       final List<String> time =new ArrayList<>();
       final  List<Integer> timestamps =new ArrayList<>();
        time.add("7:00am");
        time.add("8:00am");
        time.add("9:00am");
        time.add("12:00am");
        time.add("14:00am");
        time.add("18:00am");
        time.add("20:00am");
        time.add("22:00am");
        time.add("24:00am");
        timestamps.add( 25200000);
        timestamps.add( 28800000);
        timestamps.add( 32400000);
        timestamps.add( 43200000);
        timestamps.add( 50400000);
        timestamps.add( 64800000);
        timestamps.add( 72000000);
        timestamps.add( 79200000);
        timestamps.add( 86400000);
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_ontime, null);
        TextView tv_pari = view.findViewById(R.id.tv_pari);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_candle = view.findViewById(R.id.tv_candle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        // The header shows the pair when one is chosen and the coin symbol otherwise; the same
        // rule appears in the other two detail dialogs.
        if (displayPari.equals("")){
            tv_pari.setText(symbol);
        }else{
            tv_pari.setText(displayPari);
        }
        tv_name.setText(exchange_displayname);
        RecyclerView recy_search_hint = view.findViewById(R.id.recy_search_hint);
        OnTimeAdapter typeAdapter = new OnTimeAdapter(this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_search_hint.setLayoutManager(linearLayoutManager);
        recy_search_hint.setAdapter(typeAdapter);
        typeAdapter.setDataList(time);
        typeAdapter.notifyDataSetChanged();
        // The tapped index is also stored under "ontime_index", which onDestroy resets to 0.
        typeAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                SharedPreferences.getInstance().putInt("ontime_index", postionSelect);
                typeAdapter.setIsClicks();
                selectTime =timestamps.get(postionSelect);
                AddTradelActivity.this.postionSelect=postionSelect;
            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });
        DialogPlus plus = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)// or any custom width ie: 300
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        plus.show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.dismiss();
                closekeywordboard();
            }
        });
        // Confirm uses the activity's postionSelect, not a per-dialog value. Without a tap it
        // reuses the last slot chosen on this screen, or the first slot at start. selectTime is
        // not touched here because the tap already set it.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTime( getResources().getString(R.string.tradel_everyday)+time.get(postionSelect)+getResources().getString(R.string.tradel_remind));
                plus.dismiss();
                closekeywordboard();
            }
        });
    }


    /**
     * Price-level dialog for price row 0. The fields are prefilled from lowPrice, highPrice and
     * continued, so reopening shows the last values. The switch writes continued immediately, even
     * if the dialog is then cancelled.
     */
    public void showTimingRemind() {
        int height = DeviceUtil.getHeight(this);
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_timing, null);
        TextView tv_pari = view.findViewById(R.id.tv_pari);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_candle = view.findViewById(R.id.tv_candle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        SwitchButton  switch_count = view.findViewById(R.id.switch_count);
        TextView tv_max_rate = view.findViewById(R.id.tv_max_rate);
        TextView tv_min_rate = view.findViewById(R.id.tv_min_rate);
        EditText  edit_price_low= view.findViewById(R.id.edit_price_low);
        EditText  edit_price_high= view.findViewById(R.id.edit_price_high);
        TextView tv_last_price = view.findViewById(R.id.tv_last_price);
        tv_max_rate.setText(NUMBER_RATE);
        tv_min_rate.setText(NUMBER_RATE);
        edit_price_low.setText(lowPrice);
        edit_price_high.setText(highPrice);
        if (continued){
            switch_count.setChecked(true);
        }else{
            switch_count.setChecked(false);
        }
        if (displayPari.equals("")){
            tv_pari.setText(symbol);
        }else{
            tv_pari.setText(displayPari);
        }
        tv_name.setText(exchange_displayname);
        tv_last_price.setText(coinPrice+NUMBER_RATE);
        DialogPlus plus = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)// or any custom width ie: 300
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        plus.show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sure.setBackgroundResource(R.drawable.market_shallow_yellow);
                tv_sure.setEnabled(false);
                plus.dismiss();
                closekeywordboard();
            }
        });
        // Both fields are copied into lowPrice and highPrice before validation, so rejected input
        // stays in them. Both empty shows a toast. Both set requires low not above high: 10 and 20
        // pass, while 30 and 20 show a toast. With only one set, just that level's text goes into
        // the row. Text that Double.valueOf cannot parse raises NumberFormatException, which this
        // handler does not catch.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 lowPrice=edit_price_low.getText().toString();
                highPrice=edit_price_high.getText().toString();
                if (lowPrice.equals("")&&highPrice.equals("")){
                    Toast.makeText(AddTradelActivity.this,getResources().getString(R.string.tradel_input_price),Toast.LENGTH_SHORT).show();
                }else if (!lowPrice.equals("")&&!highPrice.equals("")){
                    if (Double.valueOf(lowPrice)>Double.valueOf(highPrice)){
                        Toast.makeText(AddTradelActivity.this,getResources().getString(R.string.tradel_input_price1),Toast.LENGTH_SHORT).show();
                    }else{
                        // The combined text runs: up-label, high, rate, remind, down-label, low,
                        // rate, remind. updatePrice applies it only while row 0 is selected.
                        updatePrice( getResources().getString(R.string.tradel_up)+edit_price_high.getText().toString()+NUMBER_RATE+getResources().getString(R.string.tradel_remind)+getResources().getString(R.string.tradel_down)+edit_price_low.getText().toString()+NUMBER_RATE+getResources().getString(R.string.tradel_remind));
                        tv_sure.setBackgroundResource(R.drawable.market_shallow_yellow);
                        tv_sure.setEnabled(false);
                        plus.dismiss();
                        closekeywordboard();
                    }
                }else{
                    if (!lowPrice.equals("")){
                        updatePrice( getResources().getString(R.string.tradel_down)+lowPrice+NUMBER_RATE+getResources().getString(R.string.tradel_remind));
                    }
                    if (!highPrice.equals("")){
                        updatePrice( getResources().getString(R.string.tradel_up)+highPrice+NUMBER_RATE+getResources().getString(R.string.tradel_remind));
                    }
                    tv_sure.setBackgroundResource(R.drawable.market_shallow_yellow);
                    tv_sure.setEnabled(false);
                    plus.dismiss();
                    closekeywordboard();
                }

            }
        });
        switch_count.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                     if (isChecked){
                         continued=true;
                     }else {
                         continued=false;
                     }
            }
        });
    }

    /**
     * Spread dialog for price row 1. It first requests counterpart tickers by coinId and
     * base_coin; their handler fills movingBricksAdapter while the dialog is showing. The local
     * rela_exchange is the dialog's own row and hides the activity field of the same name inside
     * this method.
     */
    public void showArbitrageRemind() {
        int height = DeviceUtil.getHeight(this);
        getMovingBricksTicker();
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_arbitrage, null);
        TextView tv_pari = view.findViewById(R.id.tv_pari);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_candle = view.findViewById(R.id.tv_candle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_last_price = view.findViewById(R.id.tv_last_price);
        EditText edit_price = view.findViewById(R.id.edit_price);
        RelativeLayout rela_exchange = view.findViewById(R.id.rela_exchange);
        TextView tv_select_ex = view.findViewById(R.id.tv_select_ex);
        RecyclerView recy_search_hint = view.findViewById(R.id.recy_search_hint);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_search_hint.setLayoutManager(gridLayoutManager);
        recy_search_hint.setAdapter(movingBricksAdapter);
        if (displayPari.equals("")){
            tv_pari.setText(symbol);
        }else{
            tv_pari.setText(displayPari);
        }
        edit_price.setText(spreadPercent);
        tv_name.setText(exchange_displayname);
        tv_select_ex.setText(selectMoveExchange);
        tv_last_price.setText(coinPrice+NUMBER_RATE);
        DialogPlus plus = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)// or any custom width ie: 300
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true, height / 3 * 2)
                .create();
        plus.show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.dismiss();
                closekeywordboard();
            }
        });

        // Confirm checks, in order, that a percent was entered, a counterpart was chosen, and the
        // percent lies in 0–100 inclusive. For example "5" passes, while "-1" and "150" show a
        // toast. Only then are spreadPercent and isHasmovingBricks set and row 1's text rewritten.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_price.getText().toString().equals("")){
                    Toast.makeText(AddTradelActivity.this,getResources().getString(R.string.tradel_input_price2),Toast.LENGTH_SHORT).show();
               }else{
                    if (selectMoveExchange.equals("")){
                        Toast.makeText(AddTradelActivity.this,getResources().getString(R.string.market_select_ex),Toast.LENGTH_SHORT).show();

                    }else{
                        if (Double.valueOf(edit_price.getText().toString())>100||Double.valueOf(edit_price.getText().toString())<0){
                            Toast.makeText(AddTradelActivity.this,getResources().getString(R.string.trading_percent),Toast.LENGTH_SHORT).show();

                        }else{
                            spreadPercent=edit_price.getText().toString();
                            plus.dismiss();
                            closekeywordboard();
                            isHasmovingBricks=true;
                            updateMoveExchange(  getResources().getString(R.string.tradel_price_difience)+spreadPercent+getResources().getString(R.string.tradel_move_remind));
                        }
                    }

                }
            }
        });
        rela_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counterpart list appears only after the exchange row is tapped, and picking
                // an entry hides it again.
                recy_search_hint.setVisibility(View.VISIBLE);
            }
        });

        // Picking a counterpart stores its _id as movingBricksId and its exchange name plus pair
        // name as selectMoveExchange. The dialog's confirm tests that label.
        movingBricksAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int postionSelect) {
                movingBricksId= movingBricksAdapter.getDataList().get(postionSelect).get_id();
                tv_select_ex.setText(movingBricksAdapter.getDataList().get(postionSelect).getZhName()+" "+movingBricksAdapter.getDataList().get(postionSelect).getDisplay_name());
                recy_search_hint.setVisibility(View.GONE);
                selectMoveExchange=movingBricksAdapter.getDataList().get(postionSelect).getZhName()+" "+movingBricksAdapter.getDataList().get(postionSelect).getDisplay_name();
            }

            @Override
            public void onItemSpecialClick(View clickedView, int itemSelectType, int postionSelect) {

            }
        });

    }

    /**
     * Closing dialog shown after a successful save. It cannot be cancelled, so its OK button is
     * the way out. OK reports a tracking event built from four extras of the launching intent, not
     * from the current selection, and then finishes the activity.
     */
    public void show30Sever() {
        int height = DeviceUtil.getHeight(this);
        View view = LayoutInflater.from(this).inflate(R.layout.tracing_30_sever, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        DialogPlus plus = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(920)// or any custom width ie: 300
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setExpanded(true, height / 3)
                .create();
        plus.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> att = new HashMap<String, Object>();
                att.put("全称",getIntent().getStringExtra("name"));
                att.put("简称", getIntent().getStringExtra("symbol"));
                att.put("ID",  getIntent().getStringExtra("coinId"));
                att.put("价格", getIntent().getStringExtra("prise"));
                UserDataUtils.track(UserDataUtils.Event.COINSUCCESSOFSTARING,att);
                finish();
            }
        });
    }


    /**
     * updateTime, updatePrice and updateMoveExchange each rewrite the text of one fixed row: vip
     * 0, price 0 and price 1. The row is replaced with a copy that keeps every other field and its
     * type. A row that is not have_optional is left alone, so text confirmed while a row is
     * deselected is not shown.
     */
    public void updateTime(String content) {

        NormalTracingConfig  normalTracingConfig = vipTracingAdapter.getNameList().get(0);
        NormalTracingConfig  newnormalTracingConfig= new NormalTracingConfig();
        if (normalTracingConfig.getType().equals("have_optional")){
            newnormalTracingConfig.setPari(normalTracingConfig.getPari());
            newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
            newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
            newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
            newnormalTracingConfig.setContent(content);
            newnormalTracingConfig.set_id(normalTracingConfig.get_id());
            newnormalTracingConfig.setType(normalTracingConfig.getType());
            vipTracingAdapter.getNameList().remove(0);
            vipTracingAdapter.getNameList().add(0,newnormalTracingConfig);
            vipTracingAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Price row 0, which every branch of update builds as COIN_PRICE_REACH.
     */
    public void updatePrice(String content) {

        NormalTracingConfig  normalTracingConfig = priceTracingAdapter.getNameList().get(0);
        NormalTracingConfig  newnormalTracingConfig= new NormalTracingConfig();
        if (normalTracingConfig.getType().equals("have_optional")){
            newnormalTracingConfig.setPari(normalTracingConfig.getPari());
            newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
            newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
            newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
            newnormalTracingConfig.setContent(content);
            newnormalTracingConfig.set_id(normalTracingConfig.get_id());
            newnormalTracingConfig.setType(normalTracingConfig.getType());
            priceTracingAdapter.getNameList().remove(0);
            priceTracingAdapter.getNameList().add(0,newnormalTracingConfig);
            priceTracingAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Price row 1, which every branch of update builds as COIN_COMPARE_ALERTS.
     */
    public void updateMoveExchange(String content) {

        NormalTracingConfig  normalTracingConfig = priceTracingAdapter.getNameList().get(1);
        NormalTracingConfig  newnormalTracingConfig= new NormalTracingConfig();
        if (normalTracingConfig.getType().equals("have_optional")){
            newnormalTracingConfig.setPari(normalTracingConfig.getPari());
            newnormalTracingConfig.setSymbol(normalTracingConfig.getSymbol());
            newnormalTracingConfig.setExchange(normalTracingConfig.getExchange());
            newnormalTracingConfig.setTitle(normalTracingConfig.getTitle());
            newnormalTracingConfig.setContent(content);
            newnormalTracingConfig.set_id(normalTracingConfig.get_id());
            newnormalTracingConfig.setType(normalTracingConfig.getType());
            priceTracingAdapter.getNameList().remove(1);
            priceTracingAdapter.getNameList().add(1,newnormalTracingConfig);
            priceTracingAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Resets the selector indices written by the hint taps to -1 and the timed slot index to 0.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.getInstance().putInt("traing_coin_index", -1);
        SharedPreferences.getInstance().putInt("traing_exchange_index", -1);
        SharedPreferences.getInstance().putInt("traing_pari_index", -1);
        SharedPreferences.getInstance().putInt("ontime_index", 0);
    }

    /**
     * Hides the soft keyboard for the focused view. It does nothing when the input method is
     * inactive, no view has focus, or the focused view has no window token.
     */
    public void closekeywordboard(){
        InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()&& getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
