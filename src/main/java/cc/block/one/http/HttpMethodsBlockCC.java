/*
 * Wraps the app's backend HTTP API in one shared client object, and each request method turns its
 * arguments into a query map, a JSON body or a URL path. The method then passes the
 * Retrofit/RxJava observable from BlockCCApiService, with the caller's subscriber, to toSubscribe
 * or toSubscribeNotUiThread from the base class. The private constructor builds the Retrofit
 * instance and the service once per object and captures the API key, platform and language at that
 * moment. getInstance replaces the held object whenever Utils.getApiKey() no longer matches the
 * captured key, so callers should fetch the instance per use rather than keep one. Most endpoints
 * are chosen by joining one of the versioned base URLs with a path string and handing the full URL
 * to the service. Recommendation actions collect in a static list and are sent in batches through
 * whichever object the holder currently holds.
 */
package cc.block.one.http;

import android.net.Uri;
import android.util.Log;

import cc.block.one.MainApplication;
import cc.block.one.common.AliOSSConfig;
import cc.block.one.common.SystemConfig;
import cc.block.one.data.ConceptualPlateData;
import cc.block.one.data.InformationChildCommonListData;
import cc.block.one.data.InformationColumnData;
import cc.block.one.data.NativeYouXunClassifyData;
import cc.block.one.data.NativeYouXunListData;
import cc.block.one.data.NewsFlashColumnData;
import cc.block.one.data.NewsFlashListData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.data.SpecialColumnListData;
import cc.block.one.data.UserFavoriteColumnData;
import cc.block.one.data.UserLoginData;
import cc.block.one.data.YouXunRecommendContentListData;
import cc.block.one.entity.AddGoodView;
import cc.block.one.entity.AddRetweet;
import cc.block.one.entity.AllInfomation;
import cc.block.one.entity.Appmenu;
import cc.block.one.entity.AssertBase;
import cc.block.one.entity.BannerList;
import cc.block.one.entity.BaseSymbols;
import cc.block.one.entity.BaseTotalInfo;
import cc.block.one.entity.BlockCCApiCoinyuqing;
import cc.block.one.entity.BlockCcUserInfo;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.CalenderCount;
import cc.block.one.entity.CandlyAddress;
import cc.block.one.entity.ChangePasswordWord;
import cc.block.one.entity.CoinList;
import cc.block.one.entity.CoinModuleList;
import cc.block.one.entity.CoinPairsOptional;
import cc.block.one.entity.CoinRelated;
import cc.block.one.entity.CoinTickers;
import cc.block.one.entity.CoinTrading;
import cc.block.one.entity.CountryCode;
import cc.block.one.entity.CreateCombination;
import cc.block.one.entity.DAppDetailInfo;
import cc.block.one.entity.DAppNewestList;
import cc.block.one.entity.DAppRecommend;
import cc.block.one.entity.DetailAlerts;
import cc.block.one.entity.Exchange;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.entity.ExchangeList;
import cc.block.one.entity.ExchangeMartetLimit;
import cc.block.one.entity.ExchangeOptionalList;
import cc.block.one.entity.ExchangeTicker;
import cc.block.one.entity.FavoriteCoin;
import cc.block.one.entity.HasRegister;
import cc.block.one.entity.HintCoin;
import cc.block.one.entity.Hot;
import cc.block.one.entity.ICOStateCount;
import cc.block.one.entity.ImageUpload;
import cc.block.one.entity.LanList;
import cc.block.one.entity.LastDetailedICO;
import cc.block.one.entity.LastICO;
import cc.block.one.entity.LoginUserInfo;
import cc.block.one.entity.MarketOptional;
import cc.block.one.entity.MessageRemind;
import cc.block.one.entity.MineInvite;
import cc.block.one.entity.NoticeFavorite;
import cc.block.one.entity.NoticeList;
import cc.block.one.entity.OptionalICO;
import cc.block.one.entity.OptionnalCoinList;
import cc.block.one.entity.PairExchange;
import cc.block.one.entity.PersonList;
import cc.block.one.entity.PortifolioAloneCoin;
import cc.block.one.entity.PortifolioDefault;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.entity.PortifolioList;
import cc.block.one.entity.PortifolioRecord;
import cc.block.one.entity.PortifolioTickerInfo;
import cc.block.one.entity.PortifoliosTrend;
import cc.block.one.entity.PushConfigLog;
import cc.block.one.entity.PushWays;
import cc.block.one.entity.Quotechange;
import cc.block.one.entity.RecordList;
import cc.block.one.entity.Search4Suggest;
import cc.block.one.entity.SearchICO;
import cc.block.one.entity.SearchResult;
import cc.block.one.entity.Social;
import cc.block.one.entity.StareCoinEx;
import cc.block.one.entity.StareCount;
import cc.block.one.entity.StareList;
import cc.block.one.entity.StartAccess;
import cc.block.one.entity.SubscriptionNotice;
import cc.block.one.entity.SuspiciousData;
import cc.block.one.entity.TracingStareConfig;
import cc.block.one.entity.Turnover;
import cc.block.one.entity.TwitterList;
import cc.block.one.entity.UpdateApp;
import cc.block.one.entity.UpdatePerson;
import cc.block.one.entity.UserFeedbackType;
import cc.block.one.entity.WaringList;
import cc.block.one.entity.YouXunBossInfo;
import cc.block.one.entity.YouXunColumns;
import cc.block.one.entity.YouXunDetail;
import cc.block.one.entity.YouXunHotSearch;
import cc.block.one.entity.YouXunList;
import cc.block.one.entity.YouxunActivity;
import cc.block.one.subscribers.BlockccOptimizeSubscriber;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;

/**
 * Request methods here return nothing and deliver results only through the Subscriber,
 * BlockccSubscriber or Retrofit Callback they receive. toSubscribe, toSubscribeNotUiThread,
 * DEFAULT_TIMEOUT and the OkHttp client factory come from HttpMethodsBase. Because every field
 * except DOMAIN and recommendActionList belongs to the instance, any value read at construction
 * stays fixed until getInstance builds a replacement.
 */
public class HttpMethodsBlockCC extends HttpMethodsBase {
    /**
     * Read once when the class loads. In the current configuration every versioned base URL below
     * starts with it, and getCoiSearch, getDetailCoinList and getSupportExchange also join it
     * directly to literal paths.
     */
    private final static String DOMAIN = SystemConfig.getDomain();
    private final String localUrl = "http://192.168.2.118:8080";
    /**
     * The field initializers below read this flag, and Java runs instance initializers in
     * declaration order, so it must stay declared above them. With the value false, each API_* URL
     * resolves to DOMAIN plus its suffix, for example DOMAIN + "/api/new/v2/" for the v2 base.
     */
    private boolean localMode = false;
    /**
     * Also the base URL given to Retrofit in the constructor. Methods append paths such as
     * "login", "push/save" or "favorite/column" to it and pass the full string to the service.
     */
    private final String API_NEW_V1_URL = localMode? localUrl+"/api/new/v1/":DOMAIN + "/api/new/v1/";
    private final String API_NEW_V2_URL = localMode? localUrl+"/api/new/v2/":DOMAIN + "/api/new/v2/";
    private final String API_NEW_V3_URL = localMode? localUrl+"/api/new/v3/":DOMAIN + "/api/new/v3/";
    private final String API_V1_URL = localMode? localUrl+"/api/v1/":DOMAIN + "/api/v1/";
    private final String API_V2_URL = localMode? localUrl+"/api/v2/":DOMAIN + "/api/v2/";
    private final String API_V3_URL = localMode? localUrl+"/api/v3/":DOMAIN + "/api/v3/";
    /**
     * These two are built from localUrl whatever localMode holds, unlike the API_* fields above.
     */
    private final String TEST_API_NEW_V1_URL = localUrl+"/api/new/v1/";
    private final String TEST_API_NEW_V2_URL = localUrl+"/api/new/v2/";
    /**
     * Separate hosts from SystemConfig: RECOMMEND_DOMAIN serves the recommendation recall and
     * action-log calls, BLOCKCC_DATACENTER_V1_URL serves order-book depth and trades, and
     * RECO_DOMAIN serves the start/end access recording.
     */
    private final String RECOMMEND_DOMAIN = SystemConfig.getRecommendDomain();
    private final String BLOCKCC_DATACENTER_V1_URL = SystemConfig.getDataApiUrl();
    private final String RECO_DOMAIN = SystemConfig.getRecoDomain();
    /**
     * Built in the constructor and kept for the life of this instance. apiService is the proxy
     * that every request method calls.
     */
    private Retrofit retrofit;
    private BlockCCApiService apiService;
    /**
     * Passed in the platform position by getCoinMarketFragmentBlockccTicker, the BlockccSubscriber
     * overload of getCoinFlow, getConceptualPlate and getExchangeMarketLimit. The other methods
     * pass platform there.
     */
    private String from = "android";
    /**
     * Captured once when the instance is built. The instance is rebuilt only when the API key
     * changes, so a later language switch does not reach the methods that read this field. Methods
     * that call MainApplication.getLanguage() themselves, such as the notice-list calls, pick up
     * the current value on each request.
     */
    private String language = MainApplication.getLanguage();
    private String platform = SystemConfig.getPlatform();
    /**
     * Filled in the constructor from Utils.getApiKey(). getInstance compares it with the current
     * key to decide whether to rebuild the instance.
     */
    private String BLOCK_CC_API_KEY = "";
    /**
     * Sent as the "version" query value by getOnlineQuotationColumn.
     */
    private String COLUMNVERSION = "4";
    /**
     * Static, so it survives when getInstance replaces the instance, and pending actions are not
     * lost. It stays null until the first addAction call and is replaced by a fresh list on each
     * flush.
     */
    static List<Map<String, Object>> recommendActionList;

    /**
     * Math.random() lies in [0,1), so the product lies in [1,10)·10^8 and the cast yields
     * 100000000 to 999999999. For example, 0.25 gives 3.25·10^8, which becomes "325000000". The
     * value is fixed per instance and is sent with both recommendation requests, so it changes
     * only when getInstance builds a new object.
     */
    String num = String.valueOf((int) ((Math.random() * 9 + 1)*100000000)) ;

    /**
     * Initialization-on-demand holder, so the first instance is created when the holder class is
     * first touched. INSTANCE is not final because getInstance and nothing else in this class may
     * replace it.
     */
    private static class SingletonHolder {
        private static HttpMethodsBlockCC INSTANCE = new HttpMethodsBlockCC();
    }

    /**
     * Exposes the key captured at construction, which getInstance compares against.
     */
    public String getBLOCK_CC_API_KEY() {
        return BLOCK_CC_API_KEY;
    }


    /**
     * The order matters. The API key is captured first so that getInstance has something to
     * compare, and Retrofit is then built with the base class's OkHttp client, Gson conversion of
     * response bodies, and RxJava call adaptation so the service methods can return observables.
     */
    private HttpMethodsBlockCC() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // This snapshot is the only place the key is stored. If Utils.getApiKey() later returns
        // something else, getInstance discards this object.
        BLOCK_CC_API_KEY = Utils.getApiKey();

        // The base URL is API_NEW_V1_URL, but most methods override it per call by passing an
        // absolute URL string to the service.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(getBlockccUnsafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(API_NEW_V1_URL);
        // Building Retrofit and creating the service proxy happen once per instance. Each request
        // method only creates a call on the existing proxy.
        retrofit = retrofitBuilder.build();
        apiService = retrofit.create(BlockCCApiService.class);

    }

    /**
     * Runs its check on every call. If the key captured at construction is "A" and
     * Utils.getApiKey() now returns "B", a new instance is built: new Retrofit, new service, and
     * platform, language and num are re-read. Later calls then get that instance. If the keys
     * match, the existing instance is returned unchanged.
     */
    public static HttpMethodsBlockCC getInstance() {
        if (!SingletonHolder.INSTANCE.getBLOCK_CC_API_KEY().equals(Utils.getApiKey())) {
            SingletonHolder.INSTANCE = new HttpMethodsBlockCC();
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the query from the fixed list arguments, then overlays the optional JSON string of
     * extra parameters, so a key in extraParmams replaces a fixed value of the same name. For
     * example, size "20" with extraParmams {"size":"50","tag":"defi"} sends size=50 and tag=defi.
     * menuType must be non-null because it is compared with "".
     */
    public void getMarketCoinList(Subscriber<HttpResponse<CoinList>> subscriber, String token,String menuType, String page, String size, String sortType, String orderby,String concept,String extraParmams) {
        String smartListUrl = API_NEW_V2_URL + "coin/smart_list";
        String typeListUrl = API_NEW_V2_URL + "coin/type_list";
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        params.put("concept", concept);
        // If extraParmams is malformed, JSONException is only printed, and the request still goes
        // out with the parameters added so far.
        if(extraParmams!=null&&!extraParmams.equals("")){
            try {
                JSONObject jsonObject = new JSONObject(extraParmams);
                Iterator<String> iterator = jsonObject.keys();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    params.put(key,value);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // An empty menuType selects the coin/smart_list endpoint with no menu_type. Any other
        // value selects coin/type_list and adds it as menu_type, after the extra-parameter
        // overlay, so a menu_type key in extraParmams is overwritten here.
        if (menuType.equals("")) {
            toSubscribe(apiService.getMarketCoinList(platform,language, token, smartListUrl, params), subscriber);
        } else {
            params.put("menu_type", menuType);
            toSubscribe(apiService.getMarketCoinList(platform,language, token, typeListUrl, params), subscriber);
        }
    }

    /**
     * The sort key is fixed to "change1d". Only page and size come from the caller.
     */
    public void getCoinModuleList(Subscriber<HttpResponse<CoinModuleList>> subscriber,String token,String page,String size){
        Map<String, String> params = new HashMap<>();
        params.put("sortType", "change1d");
        params.put("size", size);
        params.put("page", page);
        toSubscribe(apiService.getCoinModuleList(platform, language, token, params), subscriber);
    }

    /**
     * Takes no parameters besides the platform, which the service receives as an argument.
     */
    public void getBaseTotalInfo(Subscriber<HttpResponse<BaseTotalInfo>> subscriber) {
        toSubscribe(apiService.getBaseTotalInfo(platform), subscriber);
    }

    /**
     * The ids string is sent unchanged as the "coin" value, so any joining of several ids is up to
     * the caller.
     */
    public void getCoin(BlockccSubscriber subscriber,String ids,String token) {
        Map<String, String> params = new HashMap<>();

        params.put("coin", ids);
        toSubscribe(apiService.getCoin(platform,token, params), subscriber);
    }

    /**
     * The argument names do not match the keys: pagesize is sent as "page" and base_coin as
     * "exchange". The full v2 getExchangeTickers URL is passed to the service.
     */
    public void getExchangePair(Subscriber<HttpResponse<PairExchange>> subscriber, String token, String coin, String base_coin, String pagesize, String size) {
        String getExPagis = API_NEW_V2_URL + "coin/getExchangeTickers";
        Map<String, String> params = new HashMap<>();
        params.put("page", pagesize);
        params.put("size", size);
        params.put("exchange", base_coin);
        params.put("coin", coin);
        toSubscribe(apiService.getExchangePari(platform, token, getExPagis, params), subscriber);
    }

    /**
     * Same shape as getExchangePair but against getPairTickers, with base_coin sent as "pair"
     * instead of "exchange".
     */
    public void getPairExchange(Subscriber<HttpResponse<PairExchange>> subscriber, String token, String coin, String base_coin, String pagesize, String size) {
        String getExPagis = API_NEW_V2_URL + "coin/getPairTickers";
        Map<String, String> params = new HashMap<>();
        params.put("coin", coin);
        params.put("pair", base_coin);
        params.put("page", pagesize);
        params.put("size", size);
        toSubscribe(apiService.getPariExchange(platform, token, getExPagis, params), subscriber);
    }


    /**
     * The endpoint is API_NEW_V1_URL plus the trimmed name, so " exchange/list " becomes
     * ".../api/new/v1/exchange/list". orderby is sent as "sortType". Every filter argument must be
     * non-null, since each is compared with "", and only non-empty filters are added. Passing ""
     * therefore leaves that filter to the server.
     */
    public void getExchangeList(Subscriber<HttpResponse<ExchangeList>> subscriber, String token, String name, String orderby, String lan, String size, String page, String mineable, String isFutures, String isLeverage, String isSpot, String isC2C, String isFiat, String isDecentralized, String isFavorite, String min_level) {
        String exchange = API_NEW_V1_URL + name.trim();
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        params.put("sortType", orderby);
        if (!lan.equals("")) {
            params.put("lan", lan);
        }

        if (!mineable.equals("")) {
            params.put("mineable", mineable);
        }
        if (!isFutures.equals("")) {
            params.put("isFutures", isFutures);
        }
        if (!isLeverage.equals("")) {
            params.put("isLeverage", isLeverage);
        }
        if (!isSpot.equals("")) {
            params.put("isSpot", isSpot);
        }
        if (!isC2C.equals("")) {
            params.put("isC2C", isC2C);
        }
        if (!isFiat.equals("")) {
            params.put("isFiat", isFiat);
        }
        if (!isDecentralized.equals("")) {
            params.put("isDecentralized", isDecentralized);
        }
        if (!isFavorite.equals("")) {
            params.put("isFavorite", isFavorite);
        }
        if (!min_level.equals("")) {
            params.put("min_level", min_level);
        }

        toSubscribe(apiService.getExchangeList(platform, token, exchange, params), subscriber);
    }


    /**
     * No query parameters. The list of languages comes back as a list inside HttpResponse.
     */
    public void getLanList(Subscriber<HttpResponse<List<LanList>>> subscriber) {
        toSubscribe(apiService.getLanList(platform), subscriber);
    }

    /**
     * This overload sends the token. The two-argument getExchange further down calls a different
     * service method without one.
     */
    public void getExchange(Subscriber<HttpResponse<Exchange>> subscriber, String name, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        toSubscribe(apiService.getExchange(platform, token, params), subscriber);
    }

    /**
     * Optional arguments are skipped when null or empty, and several go under other keys: ticker
     * is sent as "exchange", exchange as "ex_coin" and baseSymbols as "base_coin". orderby is
     * always sent. sortType must be non-null.
     */
    public void getBlockccEXTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber, String ticker, String page, String size, String sortType, String orderby,String exchange,String coin_id,String baseSymbols) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        if(ticker!=null&&!ticker.equals("")){
            params.put("exchange",ticker);
        }
        if(exchange!=null&&!exchange.equals("")){
            params.put("ex_coin",exchange);
        }
        if(coin_id!=null&&!coin_id.equals("")){
            params.put("coin_id",coin_id);
        }
        if(baseSymbols!=null&&!baseSymbols.equals("")){
            params.put("base_coin",baseSymbols);
        }
        params.put("orderby", orderby);
        String url;
        // An empty sortType picks the "ticker/smart_list" path and sends no sortType. Otherwise
        // the path is "ticker/list" with sortType added. The paths are relative strings, so how
        // they resolve is left to the service and Retrofit's base URL.
        if (sortType.equals("")) {
            url = "ticker/smart_list";
        } else {
            params.put("sortType", sortType);
            url = "ticker/list";
        }
        toSubscribe(apiService.getBlockccExchangeTicker(platform, url, params), subscriber);
    }

    /**
     * No query parameters beyond the platform.
     */
    public void getTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber){
        toSubscribe(apiService.getTicker(platform), subscriber);
    }

    /**
     * key is sent as "coin_id", and each value only when non-empty. Both arguments must be
     * non-null. If both are empty the query carries no filters.
     */
    public void getTradelTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber, String key,String exchange) {
        Map<String, String> params = new HashMap<>();
        if(!exchange.equals("")){
            params.put("exchange",exchange);
        }
        if(!key.equals("")){
            params.put("coin_id",key);
        }
        toSubscribe(apiService.getBlockccEXTicker(platform, params), subscriber);
    }

    /**
     * exchange is sent under "exchange_id". Empty arguments are left out, and null ones would fail
     * on equals.
     */
    public void getBaseSymbols(Subscriber<HttpResponse<BaseSymbols>> subscriber, String coin, String exchange) {
        Map<String, String> params = new HashMap<>();
        if(!coin.equals("")){
            params.put("coin",coin);
        }
        if(!exchange.equals("")){
            params.put("exchange_id",exchange);
        }
        toSubscribe(apiService.getBaseSymbols(platform, params), subscriber);
    }
    /**
     * The arguments are renamed on the way out: coin goes as "base_coin" and exchange as
     * "coin_id". This uses the same service method as getTradelTicker, so only the keys differ.
     */
    public void getMovingBricksTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber,  String exchange,String coin){
        Map<String, String> params = new HashMap<>();
        if(!coin.equals("")){
            params.put("base_coin",coin);
        }
        if(!exchange.equals("")){
            params.put("coin_id",exchange);
        }
        toSubscribe(apiService.getBlockccEXTicker(platform, params), subscriber);

    }

    /**
     * This overload passes a fixed "0" as the third service argument and returns MarketOptional.
     * The page/size overload below returns CoinPairsOptional.
     */
    public void getLoginTickers(Subscriber<HttpResponse<MarketOptional>> subscriber, String token) {
        toSubscribe(apiService.getLoginTickers(platform, token,"0"), subscriber);
    }

    /**
     * Same method name, with paging: page and size go in a query map to a different service
     * overload.
     */
    public void getLoginTickers(Subscriber<HttpResponse<CoinPairsOptional>> subscriber, String token,String page,String size) {
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getLoginTickers(platform, token,params), subscriber);
    }


    /**
     * Needs only platform and token. The user is identified by the token.
     */
    public void getFavoriteCoin(Subscriber<HttpResponse<FavoriteCoin>> subscriber, String token) {
        toSubscribe(apiService.getFavoriteCoin(platform, token), subscriber);
    }

    /**
     * The search text is sent as "str". getExchangeSearch4Suggest and getHintTickers use the same
     * key against their own endpoints.
     */
    public void getCoinSearch4Suggest(Subscriber<HttpResponse<Search4Suggest>> subscriber, String token, String str) {
        Map<String, String> params = new HashMap<>();
        params.put("str", str);
        toSubscribe(apiService.getCoinSearch4Suggest(platform, token, params), subscriber);
    }

    public void getExchangeSearch4Suggest(Subscriber<HttpResponse<Search4Suggest>> subscriber, String token, String str) {
        Map<String, String> params = new HashMap<>();
        params.put("str", str);
        toSubscribe(apiService.getExchangeSearch4Suggest(platform, token, params), subscriber);
    }

    /**
     * Unlike the two suggestion calls above, this one sends no token.
     */
    public void getHintTickers(Subscriber<HttpResponse<Search4Suggest>> subscriber, String str) {
        Map<String, String> params = new HashMap<>();
        params.put("str", str);
        toSubscribe(apiService.getHintTickers(platform, params), subscriber);
    }

    /**
     * Removes one favourite coin by its "_id". The matching add is getLoginCoinSaveOne with the
     * same key.
     */
    public void getLoginCoinDelete(Subscriber<HttpResponse> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getLoginCoinDelete(platform, token, params), subscriber);
    }

    public void getLoginCoinSaveOne(Subscriber<HttpResponse> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getLoginCoinSaveOne(platform, token, params), subscriber);
    }

    /**
     * Exchange favourites are keyed by "exchange" rather than "_id". The delete/save pair mirrors
     * the coin pair above.
     */
    public void getLoginExchangeDelete(Subscriber<HttpResponse> subscriber, String token, String exchange) {
        Map<String, String> params = new HashMap<>();
        params.put("exchange", exchange);
        toSubscribe(apiService.getLoginExchangeDelete(platform, token, params), subscriber);
    }

    public void getLoginExchangeSaveOne(Subscriber<HttpResponse> subscriber, String token, String exchange) {
        Map<String, String> params = new HashMap<>();
        params.put("exchange", exchange);
        toSubscribe(apiService.getLoginExchangeSaveOne(platform, token, params), subscriber);
    }

    /**
     * Ticker favourites use the key "ticker". The tickers argument is sent as one string, so any
     * joining of several tickers is up to the caller.
     */
    public void getLoginTickersDelete(Subscriber<HttpResponse> subscriber, String token, String tickers) {
        Map<String, String> params = new HashMap<>();
        params.put("ticker", tickers);
        toSubscribe(apiService.getLoginTickersDelete(platform, token, params), subscriber);
    }

    public void getLoginTickersSaveOne(Subscriber<HttpResponse> subscriber, String token, String tickers) {
        Map<String, String> params = new HashMap<>();
        params.put("ticker", tickers);
        toSubscribe(apiService.getLoginTickersSaveOne(platform, token, params), subscriber);
    }

    /**
     * Plain paging with no token.
     */
    public void getSuspiciousData(Subscriber<HttpResponse<SuspiciousData>> subscriber, String page, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getSuspiciousData(platform, params), subscriber);
    }

    /**
     * Sends the language captured at construction along with the token.
     */
    public void getExchangeOptionalList(Subscriber<HttpResponse<ExchangeOptionalList>> subscriber, String token) {
        toSubscribe(apiService.getExchangeOptionalList(platform, language, token), subscriber);
    }

    public void getOptionnalCoinList(Subscriber<HttpResponse<OptionnalCoinList>> subscriber, String token) {
        toSubscribe(apiService.getOptionnalCoinList(platform, language, token), subscriber);
    }

    /**
     * The from parameter shadows the field of the same name, so the caller's value is sent rather
     * than "android".
     */
    public void getHotList(Subscriber<HttpResponse<List<Hot>>> subscriber, String token, String from) {
        toSubscribe(apiService.getHotList(platform, from, token), subscriber);
    }

    /**
     * Builds the v2 URL straight from DOMAIN instead of API_V2_URL. In the current configuration
     * both give the same prefix.
     */
    public void getCoiSearch(Subscriber<HttpResponse<SearchResult>> subscriber, String token, String str) {
        String url = DOMAIN + "/api/v2/coin/search";
        Map<String, String> params = new HashMap<>();
        params.put("str", str);
        toSubscribe(apiService.getCoiSearch(platform, token, url, params), subscriber);
    }

    /**
     * type is appended directly after DOMAIN, so it must begin with the path separator, for
     * example "/api/v2/coin/list".
     */
    public void getDetailCoinList(Subscriber<HttpResponse<CoinList>> subscriber, String token, String type) {
        String url = DOMAIN + type;
        toSubscribe(apiService.getDetailCoinList(platform, language, token, url), subscriber);
    }


    /**
     * The subscriber receives YouXunHotSearch directly rather than wrapped in HttpResponse.
     */
    public void getYouXunHotSearch(Subscriber<YouXunHotSearch> subscriber, String token) {
        toSubscribe(apiService.getYouXunHotSearch(platform, token), subscriber);
    }

    /**
     * keywords is sent under the singular key "keyword".
     */
    public void getYouXunList(Subscriber<HttpResponse<YouXunList>> subscriber, String token, String keywords, String page, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keywords);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getYouXunList(platform, token, params), subscriber);
    }

    /**
     * Builds the body from a TreeMap, so the JSON keys come out sorted: invited_code, password,
     * phone_code, userName. fastjson serialises the map to text, and Gson parses that text back
     * into the JsonObject the service takes as body. Null values are left out by fastjson's
     * default serialisation.
     */
    public void getLogin(Subscriber<HttpResponse<LoginUserInfo>> subscriber, String userName, String password, String phoneCode, String code) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userName", userName);
        map.put("password", password);
        map.put("phone_code", phoneCode);
        map.put("invited_code", code);
        String url = API_NEW_V1_URL + "login";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getLogin(platform, url, jsonObject, language), subscriber);
    }

    /**
     * lists must hold at least five entries, read by position as channel_id, appType, isOpen,
     * sound and lang. Fewer entries throw IndexOutOfBoundsException before any request is made.
     * tag goes in as a JSON array, and loginFrom is fixed to "android".
     */
    public void getPush(Subscriber<HttpResponse> subscriber, List<String> lists, String[] tag, String token) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("channel_id", lists.get(0));
        map.put("appType", lists.get(1));
        map.put("isOpen", lists.get(2));
        map.put("sound", lists.get(3));
        map.put("lang", lists.get(4));
        map.put("tag", tag);
        map.put("loginFrom", "android");
        String url = API_NEW_V1_URL + "push/save";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getPush(token, platform, url, jsonObject), subscriber);
    }

    /**
     * Asks the server to send a login code. phoneNumber goes as "phone" and phoneCode as
     * "phone_code", with the language field passed as well.
     */
    public void getFastPhoneCode(Subscriber<HttpResponse> subscriber, String phoneCode, String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("phone_code", phoneCode);
        toSubscribe(apiService.getFastPhoneCode(platform, language, params), subscriber);

    }

    /**
     * Check the mapping when calling: the phoneCode argument is sent as "code" and the code
     * argument as "phone_code". The content type "application/json" is passed explicitly to the
     * service alongside the URL.
     */
    public void getFastLogin(Subscriber<HttpResponse<LoginUserInfo>> subscriber, String phoneCode, String phone, String code) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("phone_code", code);
        map.put("code", phoneCode);
        String url = API_NEW_V1_URL + "loginByPhone ";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getFastLogin(platform, "application/json", url, jsonObject, language), subscriber);
    }

    /**
     * Returns the dialling-code list. No parameters.
     */
    public void getCountryCode(Subscriber<HttpResponse<List<CountryCode>>> subscriber) {
        toSubscribe(apiService.getCountryCode(platform), subscriber);
    }

    /**
     * The subscriber receives HasRegister directly, not wrapped in HttpResponse.
     */
    public void getHasRegister(Subscriber<HasRegister> subscriber, String userName) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        toSubscribe(apiService.getHasRegister(platform, params), subscriber);
    }

    /**
     * Nests the caller's map under "tickers". A LinkedHashMap is enough because there is only one
     * top-level key, and the inner map keeps whatever order it already had.
     */
    public void saveCoinAndTickers(Subscriber<HttpResponse<MarketOptional>> subscriber, String token, Map<String, Object> list) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("tickers", list);
        String url = API_NEW_V1_URL + "favorite/tickers/saveCoinAndTickers";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.saveCoinAndTickers(platform, token, url, jsonObject), subscriber);
    }


    /**
     * start is sent only when non-empty and must be non-null. The type argument is not put in this
     * query, unlike the five-argument overload. The request goes to the explicit "ico1" URL.
     */
    public void getSortICO(Subscriber<HttpResponse<LastICO>> subscriber, String type, String size, String page, String sortType, String orderby, String start, String sub_type) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        if (!start.equals("")) {
            params.put("start", start);
        }
        params.put("sub_type", sub_type);
        String url = API_NEW_V1_URL + "ico1";
        // The language header is reduced to one of three values: "zh" and "kr" pass through, and
        // anything else, for example "ja", is sent as "en". The ICO methods below repeat the same
        // three-way choice.
        if (language.equals("zh")) {
            toSubscribe(apiService.getLastICO(platform, "zh", url, params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getLastICO(platform, "kr", url, params), subscriber);
        } else {
            toSubscribe(apiService.getLastICO(platform, "en", url, params), subscriber);
        }
    }

    /**
     * This overload sends type and calls the service without a URL, so the endpoint is whatever
     * that service method declares.
     */
    public void getSortICO(Subscriber<HttpResponse<LastICO>> subscriber, String type, String size, String page, String sortType, String orderby) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        if (language.equals("zh")) {
            toSubscribe(apiService.getLastICO(platform, "zh", params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getLastICO(platform, "kr", params), subscriber);
        } else {
            toSubscribe(apiService.getLastICO(platform, "en", params), subscriber);
        }
    }


    /**
     * Same query keys and service call as the five-argument getSortICO, built in a different
     * order. HashMap order does not affect the request.
     */
    public void getLastICO(Subscriber<HttpResponse<LastICO>> subscriber, String type, String size, String page, String sortType, String orderby) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("orderby", orderby);
        params.put("sortType", sortType);
        params.put("size", size);
        if (language.equals("zh")) {
            toSubscribe(apiService.getLastICO(platform, "zh", params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getLastICO(platform, "kr", params), subscriber);
        } else {
            toSubscribe(apiService.getLastICO(platform, "en", params), subscriber);
        }
    }

    /**
     * Looks up one ICO by the id sent as "ico", with the same zh/kr/en reduction of the language.
     */
    public void getDetailedICO(Subscriber<HttpResponse<LastDetailedICO>> subscriber, String Idcode) {
        Map<String, String> params = new HashMap<>();
        params.put("ico", Idcode);
        if (language.equals("zh")) {
            toSubscribe(apiService.getDetailedICO(platform, "zh", params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getDetailedICO(platform, "kr", params), subscriber);
        } else {
            toSubscribe(apiService.getDetailedICO(platform, "en", params), subscriber);
        }
    }

    /**
     * Fixes type to "all" and reuses the getLastICO service call with the caller's sort and
     * paging.
     */
    public void getALLICOList(Subscriber<HttpResponse<LastICO>> subscriber, String sortType, String orderby, String size, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "all");
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        params.put("page", page);
        params.put("size", size);
        if (language.equals("zh")) {
            toSubscribe(apiService.getLastICO(platform, "zh", params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getLastICO(platform, "kr", params), subscriber);
        } else {
            toSubscribe(apiService.getLastICO(platform, "en", params), subscriber);
        }
    }

    /**
     * The token identifies the user. Only the language value differs between branches.
     */
    public void getLoginICOList(Subscriber<HttpResponse<OptionalICO>> subscriber, String token) {
        if (language.equals("zh")) {
            toSubscribe(apiService.getLoginICOList(platform, "zh", token), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getLoginICOList(platform, "kr", token), subscriber);
        } else {
            toSubscribe(apiService.getLoginICOList(platform, "en", token), subscriber);
        }
    }

    /**
     * Adds one ICO to the user's favourites by its "ico" id. getDeleteICOList below is the inverse
     * with the same key.
     */
    public void getSaveICOList(Subscriber<HttpResponse> subscriber, String ico, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("ico", ico);
        if (language.equals("zh")) {
            toSubscribe(apiService.getSaveICOList(platform, "zh", token, params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getSaveICOList(platform, "kr", token, params), subscriber);
        } else {
            toSubscribe(apiService.getSaveICOList(platform, "en", token, params), subscriber);
        }
    }

    public void getDeleteICOList(Subscriber<HttpResponse> subscriber, String ico, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("ico", ico);
        if (language.equals("zh")) {
            toSubscribe(apiService.getDeleteICOList(platform, "zh", token, params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getDeleteICOList(platform, "kr", token, params), subscriber);
        } else {
            toSubscribe(apiService.getDeleteICOList(platform, "en", token, params), subscriber);
        }
    }

    /**
     * Unlike the other ICO calls, this passes the language field through unchanged instead of
     * reducing it to zh/kr/en.
     */
    public void getOptionalICOList(Subscriber<HttpResponse<LastICO>> subscriber, String token, String size, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getOptionalICOList(platform, language, token, params), subscriber);
    }

    /**
     * Every argument is sent unconditionally, so an empty string reaches the server as an empty
     * value.
     */
    public void getSocial(Subscriber<HttpResponse<Social>> subscriber, String content_type, String content, String type, String page, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("content_type", content_type);
        params.put("content", content);
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getSocial(platform, params), subscriber);
    }


    /**
     * Same query as getCoinMarketFragmentBlockccTicker, but this one passes platform and returns
     * CoinTickers. The other passes the field from and returns BlockccTicker.
     */
    public void getBlockccTicker(Subscriber<HttpResponse<CoinTickers>> subscriber, String name, String page, String size, String orderby, String sortType) {
        Map<String, String> params = new HashMap<>();
        params.put("coin", name);
        params.put("page", page);
        params.put("size", size);
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        toSubscribe(apiService.getBlockccTicker(platform, params), subscriber);
    }

    public void getCoinMarketFragmentBlockccTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber, String name, String page, String size, String orderby, String sortType) {
        Map<String, String> params = new HashMap<>();
        params.put("coin", name);
        params.put("page", page);
        params.put("size", size);
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        toSubscribe(apiService.getCoinMarketFragmentBlockccTicker(from, params), subscriber);
    }

    /**
     * No parameters. Banner selection is up to the server.
     */
    public void getHomeBanner(Subscriber<HttpResponse<BannerList>> subscriber) {
        toSubscribe(apiService.getHomeBanner(platform), subscriber);
    }

    /**
     * Sends the language field so the server can localise the update information.
     */
    public void getUpdateVersion(Subscriber<HttpResponse<UpdateApp>> subscriber) {
        toSubscribe(apiService.getUpdateVersion(platform, language), subscriber);
    }


    /**
     * The query string "dirname=user" is embedded in the URL. The image is passed as a ready-made
     * multipart part, which the caller must build.
     */
    public void uploadImage(Subscriber<HttpResponse<ImageUpload>> subscriber, String token, MultipartBody.Part image) {
        String url = API_NEW_V1_URL + "upload?dirname=user";
        toSubscribe(apiService.uploadImage(platform, token, url, image), subscriber);
    }

    /**
     * Photo URLs are added only when non-empty. url and url2 must be non-null because they call
     * equals, while the reversed "".equals(url3) also tolerates null. Device brand, app version,
     * platform and language are added here, so callers only supply the user's input.
     */
    public void setFeedBack(Subscriber<HttpResponse> subscriber, String token, String text, String url, String url2, String url3, String phone, String type_id, String userName) {
        String device = DeviceUtil.getDeviceBrand();
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("text", text);
        if (!url.equals("")) {
            map.put("photo_1", url);
        }
        if (!url2.equals("")) {
            map.put("photo_2", url2);
        }
        if (!"".equals(url3)) {
            map.put("photo_3", url3);
        }
        map.put("platform", platform);
        map.put("language", language);
        map.put("device", device);
        map.put("app_version", MainApplication.getVersionName());
        map.put("phone", phone);
        map.put("userName", userName);
        map.put("type_id", type_id);
        String feedbackUrl = API_NEW_V1_URL + "userFeedback/create";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.setFeedBack(platform, token, feedbackUrl, jsonObject), subscriber);
    }

    /**
     * Sends language both as the service's language argument and as the "language" query value.
     */
    public void getUserFeedbackType(Subscriber<HttpResponse<UserFeedbackType>> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("language", language);
        toSubscribe(apiService.getUserFeedbackType(platform, language, params), subscriber);
    }

    public void getMineInvite(Subscriber<HttpResponse<MineInvite>> subscriber, String token) {
        toSubscribe(apiService.getMineInvite(platform, token), subscriber);
    }

    /**
     * phones becomes a JSON array under "phones" in the body.
     */
    public void findByPhone(Subscriber<HttpResponse<List<PersonList>>> subscriber, String token, String[] phones) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("phones", phones);
        Log.e("phones", phones.toString());
        String url = API_NEW_V1_URL + "user/findByPhone";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.findByPhone(platform, token, url, jsonObject), subscriber);
    }

    /**
     * The ids array becomes a JSON array in the body, and the usual zh/kr/en reduction picks the
     * language value.
     */
    public void getLoginOptionalICO(Subscriber<HttpResponse> subscriber, String[] ico, String token) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("ids", ico);
        String url = API_NEW_V1_URL + "favorite/ico/save";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        if (language.equals("zh")) {
            toSubscribe(apiService.getLoginOptionalICO(platform, "zh", token, url, jsonObject), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getLoginOptionalICO(platform, "kr", token, url, jsonObject), subscriber);
        } else {
            toSubscribe(apiService.getLoginOptionalICO(platform, "en", token, url, jsonObject), subscriber);
        }
    }

    /**
     * Sends size "0" with the caller's sort settings, under the usual zh/kr/en language choice.
     */
    public void getALLICO(Subscriber<HttpResponse<SearchICO>> subscriber, String sortType, String orderby) {
        Map<String, String> params = new HashMap<>();
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        params.put("size", "0");
        if (language.equals("zh")) {
            toSubscribe(apiService.getALLICO(platform, "zh", params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getALLICO(platform, "kr", params), subscriber);
        } else {
            toSubscribe(apiService.getALLICO(platform, "en", params), subscriber);
        }
    }


    /**
     * Creates a portfolio from the name alone. The response type CreateCombination carries the
     * result.
     */
    public void savePortifolio(Subscriber<HttpResponse<CreateCombination>> subscriber, String token, String name) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("name", name);
        String url = API_NEW_V1_URL + "portifolios/save";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.savePortifolio(platform, token, url, jsonObject), subscriber);
    }

    /**
     * exchange and address are added only when non-empty and must be non-null. time is sent as
     * "remark" and num as "count". timestamp stays a JSON number under "createTime", while the
     * other values stay strings. The TreeMap sorts the keys in the body.
     */
    public void savePortifolioTicker(Subscriber<HttpResponse> subscriber, String token, String portifolioList, String exchange, String key, String money, String num, String type, String time, long timestamp, String address, String model,String base_symbol,String useAsset) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("portfolio", portifolioList);
        if (!exchange.equals("")) {
            map.put("exchange", exchange);
        }
        map.put("model",model);
        map.put("coin", key);
        map.put("price", money);
        map.put("count", num);
        map.put("type", type);
        map.put("remark", time);
        map.put("createTime",timestamp);
        map.put("baseSymbol",base_symbol);
        map.put("useAsset",useAsset);
        if (!address.equals("")) {
            map.put("address", address);
        }
        String url = API_NEW_V1_URL + "portifolios/trade/save";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.savePortifolioTicker(platform, token, url, jsonObject), subscriber);
    }

    /**
     * Lists the user's portfolios. The token is the only input besides platform.
     */
    public void getPortifolioList(Subscriber<HttpResponse<PortifolioList>> subscriber, String token) {
        toSubscribe(apiService.getPortifolioList(platform, token), subscriber);
    }

    /**
     * Unlike the other portfolio calls, the query map is typed Map<String, Object>, though all
     * three values are strings.
     */
    public void getPortifolioInfo(Subscriber<HttpResponse<PortifolioInfo>> subscriber, String token, String id,String sortType,String hasAsset) {
        Map<String, Object> map = new HashMap<>();
        map.put("_id", id);
        map.put("sortType",sortType);
        map.put("hasAsset",hasAsset);
        toSubscribe(apiService.getPortifolioInfo(platform, token, map), subscriber);
    }

    /**
     * The sort key is fixed to "profit" for this per-coin view.
     */
    public void getPortifolioAloneCoin(Subscriber<HttpResponse<PortifolioTickerInfo>> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        params.put("sortType","profit");
        toSubscribe(apiService.getPortifolioAloneCoin(platform, token, params), subscriber);
    }

    /**
     * Deletes a whole portfolio by "_id". getPortifolioTradeDelete and getPortifolioTickerDelete
     * below use the same key against other service methods.
     */
    public void getPortifolioDelete(Subscriber<HttpResponse> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getPortifolioDelete(platform, token, params), subscriber);
    }

    /**
     * Renames a portfolio. Both the id and the new name go in the query rather than a body.
     */
    public void getPortifolioUpdate(Subscriber<HttpResponse> subscriber, String token, String id, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        params.put("name", name);
        toSubscribe(apiService.getPortifolioUpdate(platform, token, params), subscriber);
    }

    public void getPortifolioTrade(Subscriber<HttpResponse<PortifolioAloneCoin>> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getPortifolioTrade(platform, token, params), subscriber);
    }

    public void getPortifolioTradeDelete(Subscriber<HttpResponse> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getPortifolioTradeDelete(platform, token, params), subscriber);
    }

    public void getPortifolioTickerDelete(Subscriber<HttpResponse> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getPortifolioTickerDelete(platform, token, params), subscriber);
    }

    /**
     * Unlike savePortifolioTicker, exchange is always included, even when empty, and there is no
     * address, baseSymbol or useAsset. The record is identified by "_id".
     */
    public void updatePortifolio(Subscriber<HttpResponse> subscriber, String token, String id, String exchange, String key, String money, String num, String type, String time, long createTime,String model) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("_id", id);
        map.put("exchange", exchange);
        map.put("coin", key);
        map.put("price", money);
        map.put("count", num);
        map.put("model",model);
        map.put("type", type);
        map.put("remark", time);
        map.put("createTime",createTime);
        String url = API_NEW_V1_URL + "portifolios/trade/update";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.updatePortifolio(platform, token, url, jsonObject), subscriber);
    }

    /**
     * Trend data for one portfolio. The list type in the response means the server returns a
     * series.
     */
    public void getPortifolioTrend(Subscriber<HttpResponse<List<PortifoliosTrend>>> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getPortifolioTrend(platform, token, params), subscriber);
    }

    /**
     * The baseId argument is sent under "coin".
     */
    public void getPortifolioAssertBase(Subscriber<HttpResponse<List<AssertBase>>> subscriber, String token, String baseId) {
        Map<String, String> params = new HashMap<>();
        params.put("coin", baseId);
        toSubscribe(apiService.getPortifolioAssertBase(platform, token, params), subscriber);
    }

    /**
     * Fixes size to "0" while passing the portfolio id as "portfolio".
     */
    public void getRecordList(Subscriber<HttpResponse<RecordList>> subscriber, String token, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("portfolio", id);
        params.put("size", "0");
        toSubscribe(apiService.getRecordList(platform, token, params), subscriber);
    }

    /**
     * A LinkedHashMap keeps the body keys in insertion order: coin, createTime, type, count,
     * remark, portfolio. action is sent as "type", and currentTimeMillis stays a JSON number.
     */
    public void updatePortifolioRecord(Subscriber<HttpResponse> subscriber, String token, String id, String coin, String action, String num, long currentTimeMillis, String remark) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("coin", coin);
        map.put("createTime", currentTimeMillis);
        map.put("type", action);
        map.put("count", num);
        map.put("remark", remark);
        map.put("portfolio", id);
        String url = API_NEW_V1_URL + "portifolios/record/save";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.updatePortifolioRecord(platform, token, url, jsonObject), subscriber);
    }

    /**
     * Identical body to updatePortifolioRecord plus "_id" last, which names the record to change,
     * and it goes to the record/modify path.
     */
    public void modifyPortifolioRecord(Subscriber<HttpResponse> subscriber, String token, String id, String coin, String action, String num, long currentTimeMillis, String remark, String modifyRecordID) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("coin", coin);
        map.put("createTime", currentTimeMillis);
        map.put("type", action);
        map.put("count", num);
        map.put("remark", remark);
        map.put("portfolio", id);
        map.put("_id", modifyRecordID);
        String url = API_NEW_V1_URL + "portifolios/record/modify";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.modifyPortifolioRecord(platform, token, url, jsonObject), subscriber);
    }

    /**
     * Paged records for one portfolio. All three values are sent as given.
     */
    public void getPortifolioRecord(Subscriber<HttpResponse<PortifolioRecord>> subscriber, String token, String portifolio, String page, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("portfolio", portifolio);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getPortifolioRecord(platform, token, params), subscriber);
    }

    /**
     * Calls the service's getQuotechange with only a size, so the response type is Quotechange.
     */
    public void getSupportCoin(Subscriber<HttpResponse<Quotechange>> subscriber, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        toSubscribe(apiService.getQuotechange(platform, params), subscriber);
    }

    /**
     * Builds the list4content URL from DOMAIN and passes it to a getExchangeList service overload
     * that takes a URL.
     */
    public void getSupportExchange(Subscriber<HttpResponse<ExchangeList>> subscriber, String page, String size) {
        String url = DOMAIN + "/api/v2/exchange/list4content";
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        toSubscribe(apiService.getExchangeList(platform, url, params), subscriber);
    }

    /**
     * Fetches the default portfolio for the token's user.
     */
    public void getportifoliosDefault(Subscriber<HttpResponse<PortifolioDefault>> subscriber, String token) {
        toSubscribe(apiService.getportifoliosDefault(platform, token), subscriber);
    }

    public void getUser(Subscriber<HttpResponse<BlockCcUserInfo>> subscriber, String token) {
        toSubscribe(apiService.getUser(platform, token), subscriber);
    }

    public void getYouxunActivity(Subscriber<HttpResponse<List<YouxunActivity>>> subscriber, String token) {
        toSubscribe(apiService.getYouxunActivity(platform, token), subscriber);
    }

    /**
     * time is added only when non-empty and must be non-null. type is always sent.
     */
    public void getCalenderCount(Subscriber<HttpResponse<List<CalenderCount>>> subscriber, String type, String time) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (!time.equals("")) {
            params.put("time", time);
        }
        toSubscribe(apiService.getCalenderCount(platform, params), subscriber);
    }

    /**
     * Each argument is added only when non-empty, and each must be non-null. The type argument
     * goes out as "groupTime".
     */
    public void getYouXunCalenderCount(Subscriber<HttpResponse<List<CalenderCount>>> subscriber, String startTime, String endTime, String type, String time_zone) {
        Map<String, String> params = new HashMap<>();
        if (!startTime.equals("")) {
            params.put("startTime", startTime);
        }
        if (!endTime.equals("")) {
            params.put("endTime", endTime);
        }
        if (!type.equals("")) {
            params.put("groupTime", type);
        }
        if (!time_zone.equals("")) {
            params.put("time_zone", time_zone);
        }
        toSubscribe(apiService.getYouXunCalenderCount(platform, params), subscriber);
    }


    /**
     * Reads the watch-alert configuration from the v2 stare/config path.
     */
    public void getTracingStareConfig(Subscriber<HttpResponse<TracingStareConfig>> subscriber) {
        String url = API_NEW_V2_URL + "stare/config";
        toSubscribe(apiService.getTracingStareConfig(platform, url), subscriber);
    }

    /**
     * The caller builds the whole JSON body. This method only chooses the URL and passes the
     * token.
     */
    public void saveStare(Subscriber<HttpResponse> subscriber, String token, JsonObject jsonObject) {
        String url = API_NEW_V2_URL + "stare/save";
        toSubscribe(apiService.saveStare(platform, token, url, jsonObject), subscriber);
    }

    public void getStareCount(Subscriber<HttpResponse<StareCount>> subscriber, String token) {
        String url = API_NEW_V2_URL + "stare/count";
        toSubscribe(apiService.getStareCount(platform, token, url), subscriber);
    }

    public void getStareList(Subscriber<HttpResponse<StareList>> subscriber, String token) {
        String url = API_NEW_V2_URL + "stare/list";
        toSubscribe(apiService.getStareList(platform, token, url), subscriber);
    }

    /**
     * Although this is part of the stare group, deletion goes to the push_config/delete path with
     * the id as "_id".
     */
    public void getDeleteStare(Subscriber<HttpResponse> subscriber, String token, String id) {
        String url = API_NEW_V2_URL + "push_config/delete";
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getDeleteStare(platform, token, url, params), subscriber);
    }

    public void getStopStare(Subscriber<HttpResponse> subscriber, String token, String id) {
        String url = API_NEW_V2_URL + "push_config/stop";
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getStopStare(platform, token, url, params), subscriber);
    }

    /**
     * The full URL selects the action, so the service method named getStopStare is passed the
     * push_config/start path here.
     */
    public void getStartStare(Subscriber<HttpResponse> subscriber, String token, String id) {
        String url = API_NEW_V2_URL + "push_config/start";
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getStopStare(platform, token, url, params), subscriber);
    }

    /**
     * Paged push log. The language field is passed as an extra service argument.
     */
    public void getPushConfigLog(Subscriber<HttpResponse<PushConfigLog>> subscriber, String token, String page, String size) {
        String url = API_NEW_V2_URL + "push_config/log";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getPushConfigLog(platform, token, url, params, language), subscriber);
    }

    /**
     * Only non-empty fields are put in the body, so an update with all three empty sends {}. Each
     * argument must be non-null.
     */
    public void getUpdatePerson(Subscriber<HttpResponse<UpdatePerson>> subscriber, String token, String username, String photo, String phone) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (!username.equals("")) {
            map.put("userName", username);
        }
        if (!photo.equals("")) {
            map.put("photo", photo);
        }
        if (!phone.equals("")) {
            map.put("phone", phone);
        }
        String url = API_NEW_V1_URL + "updateUserInfo";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getUpdatePerson(platform, token, url, jsonObject), subscriber);
    }

    /**
     * Sends a single chosen field. The token comes from UserLoginData at call time rather than
     * from a parameter. An empty key sends an empty body.
     */
    public void postUpdatePerson(BlockccSubscriber subscriber, String key, String value) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (!key.equals("")) {
            map.put(key, value);
        }
        String url = API_NEW_V1_URL + "updateUserInfo";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.postUpdatePerson(platform, UserLoginData.getInstance().getToken(), url, jsonObject), subscriber);
    }

    public void getYouXunColumns(Subscriber<HttpResponse<YouXunColumns>> subscriber, String token) {
        toSubscribe(apiService.getYouXunColumns(platform, token), subscriber);
    }


    /**
     * Reads only the first list element as the new password. getchangePwd below reads the old
     * password first and the new one second.
     */
    public void getSetPwd(Subscriber<HttpResponse<ChangePasswordWord>> subscriber, String token, List<String> lists) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("password", lists.get(0));
        String url = API_NEW_V1_URL + "changePwd";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getchangePwd(platform, token, url, jsonObject), subscriber);
    }

    public void getchangePwd(Subscriber<HttpResponse<ChangePasswordWord>> subscriber, String token, List<String> lists) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("oldpassword", lists.get(0));
        map.put("password", lists.get(1));
        String url = API_NEW_V1_URL + "changePwd";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getchangePwd(platform, token, url, jsonObject), subscriber);
    }

    /**
     * The key argument is sent as "code" with the new password. No token is sent, since the user
     * is identified by the code.
     */
    public void getResetPwd(Subscriber<HttpResponse> subscriber, String key, String password) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("code", key);
        map.put("password", password);
        String url = API_NEW_V1_URL + "resetPwd";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getResetPwd(platform, url, jsonObject), subscriber);
    }

    public void getICOStateCount(Subscriber<HttpResponse<ICOStateCount>> subscriber, String token) {
        toSubscribe(apiService.getICOStateCount(platform, token), subscriber);
    }

    /**
     * startTime is left out when empty, and must be non-null.
     */
    public void getMessageRemind(Subscriber<HttpResponse<MessageRemind>> subscriber, String token, String startTime) {
        String url = API_NEW_V2_URL + "push_config/log/count";
        Map<String, String> params = new HashMap<>();
        if (!startTime.equals("")) {
            params.put("startTime", startTime);
        }
        toSubscribe(apiService.getMessageRemind(platform, token, url, params), subscriber);
    }

    /**
     * Logs in with the three identifiers as query parameters. No token is involved.
     */
    public void getLoginByOpenid(Subscriber<HttpResponse<LoginUserInfo>> subscriber, String openid, String appid, String unionid) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("appid", appid);
        params.put("unionid", unionid);
        toSubscribe(apiService.getLoginByOpenid(platform, params), subscriber);
    }

    /**
     * The language parameter shadows the field, so the caller's value goes into the body. sex
     * stays a JSON number. The TreeMap sorts the keys in the body.
     */
    public void bindWeChat(Subscriber<HttpResponse> subscriber, String token, String unionid, String openid, String appid, String headimgurl, String nickname, int sex, String language, String province, String city, String country) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("unionid", unionid);
        map.put("openid", openid);
        map.put("appid", appid);
        map.put("headimgurl", headimgurl);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("language", language);
        map.put("country", country);
        map.put("province", province);
        map.put("city", city);
        String url = API_NEW_V1_URL + "user/bindWeChat";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.bindWeChat(platform, token, url, jsonObject), subscriber);
    }

    /**
     * The subscriber receives PushWays directly, not wrapped in HttpResponse.
     */
    public void getPushWays(Subscriber<PushWays> subscriber, String token) {
        String url = API_NEW_V2_URL + "stare/push_ways";
        toSubscribe(apiService.getPushWays(platform, token, url), subscriber);
    }

    /**
     * The array becomes a JSON array under "pushWays".
     */
    public void SavPushWays(Subscriber<HttpResponse> subscriber, String token, String[] ways) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("pushWays", ways);
        String url = API_NEW_V2_URL + "stare/push_ways/save";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.SavPushWays(platform, token, url, jsonObject), subscriber);
    }

    /**
     * Queries the v2 sentiment/all path filtered by "coin". getExchangeyuqing below uses the same
     * path and service method with "exchange" as the filter.
     */
    public void getyuqing(Subscriber<NativeYouXunListData> subscriber, String coin, String page, String size) {
        String api = API_NEW_V2_URL + "sentiment/all";
        Map<String, String> params = new HashMap<>();
        params.put("coin", coin);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getyuqing(platform, api, params), subscriber);
    }

    public void getExchangeyuqing(Subscriber<HttpResponse<BlockCCApiCoinyuqing>> subscriber, String coin, String page, String size) {
        String api = API_NEW_V2_URL + "sentiment/all";
        Map<String, String> params = new HashMap<>();
        params.put("exchange", coin);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getyuqing(platform, api, params), subscriber);
    }

    /**
     * One content item by "_id". No token.
     */
    public void getYouXunDetail(Subscriber<HttpResponse<YouXunDetail>> subscriber, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getYouXunDetail(platform, params), subscriber);
    }

    /**
     * coin is the only query value. The URL and token are passed in that order to the service.
     */
    public void getCoinTrading(Subscriber<CoinTrading> subscriber, String token, String coin) {
        String url = API_NEW_V2_URL + "stare/hasSubscription";
        Map<String, String> params = new HashMap<>();
        params.put("coin", coin);
        toSubscribe(apiService.getCoinTrading(platform, url, token, params), subscriber);
    }


    /**
     * The service method here takes the URL before the token.
     */
    public void getStareCoin_ex(Subscriber<HttpResponse<StareCoinEx>> subscriber, String token) {
        String url = API_NEW_V2_URL + "stare/coin_ex";
        toSubscribe(apiService.getStareCoin_ex(platform, url, token), subscriber);
    }

    /**
     * Goes to the separate RECO_DOMAIN host. id is sent as "appid" and getCategoryName as
     * "contentId". userId is added only when userLoginId is non-empty, so an empty id gives an
     * anonymous record, and a null one throws.
     */
    public void startRecordingHabit(Subscriber<StartAccess> subscriber, final String contentType, final String id, final String getCategoryName, final String userLoginId) {
        String url = RECO_DOMAIN + "/api/v1/start_access";
        Map<String, String> params = new HashMap<>();
        params.put("contentType", contentType);
        params.put("appid", id);
        params.put("contentId", getCategoryName);
        if (!userLoginId.equals("")) {
            params.put("userId", userLoginId);
        }
        toSubscribe(apiService.startRecordingHabit(url, params), subscriber);
    }

    /**
     * Closes an access record on the same host. id and key are passed as separate service
     * arguments rather than in a map.
     */
    public void endRecordingHabit(Subscriber<StartAccess> subscriber, String id, String key) {
        String endAE =  RECO_DOMAIN + "/api/v1/end_access";
        toSubscribe(apiService.endRecordingHabit(endAE,id, key), subscriber);
    }

    /**
     * Needs no platform or token. Only the URL is sent.
     */
    public void getFirstChooseColumn(Subscriber<NativeYouXunClassifyData> subscriber) {
        String url = API_NEW_V1_URL + "content/columns";
        toSubscribe(apiService.getFirstChooseColumn(url), subscriber);
    }

    public void getDAppDetailInfo(Subscriber<DAppDetailInfo> subscriber, String token, String Id) {
        String url = API_NEW_V1_URL+ "page/detail";
        String deviceId = DeviceUtil.getUniquePsuedoID();
        Map<String, String> params = new HashMap<>();
        params.put("_id",Id);
        // Uses MainApplication.registrationId when it is non-empty, and the pseudo device id from
        // DeviceUtil otherwise, so some identifier is always passed.
        toSubscribe(apiService.getDAppDetailInfo(platform,token,("".equals(MainApplication.registrationId)? deviceId :MainApplication.registrationId),url,params), subscriber);
    }

    /**
     * Same query shape as getDAppHotList and getDAppRecommend. Only the path and the service
     * method differ.
     */
    public void getDAppNewestList(Subscriber<DAppNewestList> subscriber,String token,String Id,String page,String size) {
        String url = API_NEW_V1_URL + "page/new";
        Map<String, String> params = new HashMap<>();
        params.put("_id",Id);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getDAppNewestList(platform,token,url,params),subscriber);
    }

    public void getDAppHotList(Subscriber<DAppNewestList> subscriber,String token,String Id,String page,String size) {
        String url = API_NEW_V1_URL + "page/hot";
        Map<String, String> params = new HashMap<>();
        params.put("_id",Id);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getDAppHotList(platform,token,url,params),subscriber);
    }

    public void getDAppRecommend(Subscriber<DAppRecommend> subscriber,String token,String Id,String page,String size) {
        String url = API_NEW_V1_URL + "content/interest";
        Map<String, String> params = new HashMap<>();
        params.put("_id",Id);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getDAppRecommend(platform,token,url,params),subscriber);
    }

    public void getUserFavoriteColumn(Subscriber<UserFavoriteColumnData> subscriber, String token) {
        String url = API_NEW_V1_URL+ "favorite/column";
        toSubscribe(apiService.getUserFavoriteColumn(platform,token,url),subscriber);
    }

    /**
     * Joins ids with commas and no trailing separator: ["a","b","c"] gives "a,b,c", and an empty
     * array gives "". The joined string is passed to the service as a single value along with
     * registrationId.
     */
    public void getSaveUserFavoriteColumn(Subscriber<HttpResponse> subscriber,String token,String[] ids){
        String url = API_NEW_V1_URL + "favorite/column/save";

        String result = "";
        for (int i = 0; i<ids.length; i++){
            if (i>0){
                result = result + ",";
            }
            result = result + ids[i];
        }
        toSubscribe(apiService.getSaveUserFavoriteColumn(platform,token,MainApplication.registrationId,url,result),subscriber);
    }

    public void getNativeYouXunList(Subscriber<NativeYouXunListData> subscriber, String token, String languageText, String columnId, int page, String from) {
        String url = API_NEW_V2_URL + "content/list";
        // page is converted to text and the page size is fixed at "10". The column id and from go
        // to the service as separate arguments.
        toSubscribe(apiService.getNativeYouXunList(platform,token, MainApplication.registrationId, url,columnId,"10"
                ,String.valueOf(page),from), subscriber);
    }

    /**
     * attributes must hold at least five counts, read by position as cry, angry, surprised, laugh
     * and agree, and nested as an object under "attribute". A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void postAttributeOnNext(Subscriber<HttpResponse> subscriber,String token,
                                                                    String _id,int[] attributes) {
        String url = API_NEW_V1_URL + "content/attribute";
        Map<String,Object> params = new HashMap<>();
        Map<String ,Object> attributeMap = new HashMap<>();
        params.put("_id", _id);
        attributeMap.put("cry", attributes[0]);
        attributeMap.put("angry", attributes[1]);
        attributeMap.put("surprised", attributes[2]);
        attributeMap.put("laugh", attributes[3]);
        attributeMap.put("agree", attributes[4]);
        params.put("attribute",attributeMap);

        String jsonString = new com.alibaba.fastjson.JSONObject(params).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.postAttributeOnNext(platform,token,MainApplication.registrationId,url,jsonObject),subscriber);
    }

    /**
     * Passes the id straight through to the service together with registrationId.
     */
    public void getShareIdOnNext(Subscriber<HttpResponse> subscriber, String token, String id) {
        String url = API_NEW_V1_URL + "content/retweet";
        toSubscribe(apiService.getShareIdOnNext(platform,token, MainApplication.registrationId, url, id), subscriber);
    }

    /**
     * This overload sends type under the key "from" and uses the language field. The overload
     * below reads MainApplication.getLanguage() at call time.
     */
    public void getNoticeList(Subscriber<HttpResponse<NoticeList>> subscriber, String token, String type, String page, String size) {
        String eUrl = API_NEW_V2_URL + "notice/getNoticeList";
        Map<String, String> params = new HashMap<>();
        params.put("from", type);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getNoticeList(platform,language, token, eUrl, params), subscriber);
    }

    public void getNoticeList(Subscriber<HttpResponse<NoticeFavorite>> subscriber, String token,  String page, String size){
        String eUrl = API_NEW_V2_URL + "notice/list";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.noticeList(platform, token, MainApplication.getLanguage(), eUrl, params), subscriber);
    }
    /**
     * Same service method as the paged getNoticeList, but on notice/favoriteEs with a categories
     * filter that is always sent.
     */
    public void getNoticeListWithCategories(Subscriber<HttpResponse<NoticeFavorite>> subscriber, String token,  String categories, String page, String size){
        String eUrl = API_NEW_V2_URL + "notice/favoriteEs";
        Map<String, String> params = new HashMap<>();
        params.put("categories", categories);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.noticeList(platform, token, MainApplication.getLanguage(), eUrl, params), subscriber);
    }

    /**
     * No platform or token. The source id is sent as "source".
     */
    public void getNoticeListWithSourceId(BlockccSubscriber<? extends Object> subscriber, String sourceId, String page, String size){
        String eUrl = API_NEW_V2_URL + "notice/index";
        Map<String, String> params = new HashMap<>();
        params.put("source", sourceId);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getNoticeListWithSourceId(eUrl, MainApplication.getLanguage(), params), subscriber);
    }

    public void getAnnouncementTwitter(Subscriber<HttpResponse<TwitterList>> subscriber, String page, String size) {
        String eUrl = API_NEW_V2_URL + "notice/twitterByES";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getAnnouncementTwitter(eUrl, params), subscriber);
    }

    /**
     * exchange is always sent, and categories only when Utils.isNull does not reject it.
     */
    public void getSubscriptionNoticeList(Subscriber<HttpResponse<NoticeFavorite>> subscriber, String token, String exchange, String categories, String page, String size){
        String eUrl = API_NEW_V2_URL + "notice/favoriteEs";
        Map<String, Object> params = new HashMap<>();
        params.put("exchange", exchange);
        if(!Utils.isNull(categories)) params.put("categories", categories);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getSubscriptionNoticeList(platform, token, MainApplication.getLanguage(), eUrl, params), subscriber);
    }

    /**
     * The array becomes a JSON array under "ids" and goes to the "override" path, so the list sent
     * is passed as the whole set, not as an addition.
     */
    public void savaSubscriptionExchange(Subscriber<HttpResponse> subscriber, String token, String[] exchanges) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("ids", exchanges);

        String url = API_NEW_V2_URL + "stare/exchange/override";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.savaSubscriptionExchange(platform, token, url, jsonObject), subscriber);
    }

    public void getSubscriptionExchange(Subscriber<SubscriptionNotice> subscriber, String token) {
        String url = API_NEW_V2_URL + "stare/exchange/list";
        toSubscribe(apiService.getSubscriptionExchange(platform, token, url), subscriber);
    }

    /**
     * The page size is fixed at "4".
     */
    public void getYouXunBossInfo(Subscriber<HttpResponse<YouXunBossInfo>> subscriber, String token, String page) {
        String url = API_NEW_V1_URL + "page/hotpot";
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("size","4");
        toSubscribe(apiService.getYouXunBossInfo(platform, token, url,params), subscriber);
    }

    /**
     * Likes a page. deleteColunmDetailFavorite below is the inverse with the same key and
     * registrationId.
     */
    public void saveColunmDetailFavorite(Subscriber<AddGoodView> subscriber, String token, String id) {
        String url = API_NEW_V1_URL + "page/like";
        Map<String, Object> params = new HashMap<>();
        params.put("_id",id);
        toSubscribe(apiService.saveColunmDetailFavorite(platform, token, MainApplication.registrationId, url,params), subscriber);
    }

    public void deleteColunmDetailFavorite(Subscriber<HttpResponse> subscriber, String token, String id) {
        String url = API_NEW_V1_URL + "page/unlike";
        Map<String, Object> params = new HashMap<>();
        params.put("_id",id);
        toSubscribe(apiService.deleteColunmDetailFavorite(platform, token, MainApplication.registrationId, url,params), subscriber);
    }

    /**
     * Uses the same content/retweet path as getShareIdOnNext, but sends the id in a map and
     * returns AddRetweet.
     */
    public void addRetweet(Subscriber<AddRetweet> subscriber, String token, String id ) {
        String url = API_NEW_V1_URL + "content/retweet";
        Map<String, Object> params = new HashMap<>();
        params.put("_id",id);
        toSubscribe(apiService.addRetweet(platform, token, MainApplication.registrationId, url,params), subscriber);
    }

    /**
     * Asks the recommendation host for content. itemID and itemTitle are sent empty and page
     * carries the paging. The user id comes from the stored "_id" preference, falling back to
     * DeviceUtil.getUniqueNumID(). sceneId and this instance's random num go as separate
     * arguments.
     */
    public void getYouXunRecommendInfo(Subscriber<List<YouXunRecommendContentListData>> subscriber,
                                       String token ,String page) {
        String url = RECOMMEND_DOMAIN + "/api/v0/recom/recall";
        Map<String, Object> params = new HashMap<>();
        params.put("itemID","");
        params.put("itemTitle","");
        params.put("page",page);

        String jsonString = new com.alibaba.fastjson.JSONObject(params).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.postYouXunRecommendOnNext(url
                                                            ,MainApplication.sceneId
                                                            ,this.num
                                                            ,SharedPreferences.getInstance().getString("_id",DeviceUtil.getUniqueNumID())
                                                            ,jsonObject), subscriber);
    }

    /**
     * Sends the same body and identifiers as getYouXunRecommendInfo, but to the main API's
     * content/editor/recommend path.
     */
    public void getBlockccYouXunRecommendInfo(Subscriber<List<YouXunRecommendContentListData>> subscriber,
                                       String page) {
        String url = API_NEW_V1_URL +"content/editor/recommend";
        Map<String, Object> params = new HashMap<>();
        params.put("itemID","");
        params.put("itemTitle","");
        params.put("page",page);

        String jsonString = new com.alibaba.fastjson.JSONObject(params).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.postBlockccYouXunRecommendOnNext(url
                ,MainApplication.sceneId
                ,this.num
                ,SharedPreferences.getInstance().getString("_id",DeviceUtil.getUniqueNumID())
                ,jsonObject), subscriber);
    }



    /**
     * Builds its own BlockccSubscriber with the do-nothing listener, so the caller learns nothing
     * of the result. The body is authorised by MainApplication.clientToken rather than a user
     * token.
     */
    private void postRecommendAction(Map<String, Object> list) {
        String url = RECOMMEND_DOMAIN + "/action/api/log";
        BlockccSubscriber subscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());

        String jsonString = new com.alibaba.fastjson.JSONObject(list).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.postRecommendAction(url, MainApplication.clientToken, jsonObject), subscriber);
    }

    // 行为记录累计超过3条后批量上报
    public void addAction(Map<String, Object> list) {

        // The list is created on first use. Batches go out once it holds more than three entries:
        // adds one to three only store, and the fourth add makes the size 4, which triggers
        // postRecommendActionList. Nothing is sent until then unless postRecommendActionList is
        // called directly.
        if (recommendActionList == null) {
            recommendActionList = new ArrayList<>();
        }
        recommendActionList.add(list);
        if (recommendActionList.size() > 3) {
            postRecommendActionList();
        }
    }

    /**
     * Public, so it can also flush early. The shared list is swapped for a new one before the
     * post, so actions added while the request runs start a new batch. The post goes through
     * SingletonHolder.INSTANCE, meaning the current instance even when this method runs on a
     * replaced one.
     */
    public void postRecommendActionList() {
        Map<String, Object> params = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The date uses the device's default time zone and the pattern year-month-day
        // hours:minutes:seconds, for example "2000-01-02 03:04:05" for that moment.
        params.put("date", format.format(new Date(currentTimeMillis)));
        params.put("actions", recommendActionList);
        recommendActionList = new ArrayList<>();
        SingletonHolder.INSTANCE.postRecommendAction(params);
    }

    /**
     * Takes a raw Subscriber, so the response type is whatever the service method declares.
     */
    public void getAdvertisement(Subscriber subscriber) {
        String url = API_NEW_V1_URL +"banner/advert";
        toSubscribe(apiService.getAdvertisementOnNext(url), subscriber);
    }


    /**
     * size and type are both sent as given.
     */
    public void getAppmenu(Subscriber<HttpResponse<Appmenu>> subscriber, String size,String type) {
        Map<String, String> params = new HashMap<>();
        params.put("size",size);
        params.put("type",type);
        toSubscribe(apiService.getAppmenu(platform, params), subscriber);
    }


    /**
     * min_level is sent as "exchange_min_level", and both it and timestamp are added only when
     * non-null and non-empty.
     */
    public void getNewDaily(BlockccSubscriber subscriber, String page, String size,String min_level,String timestamp) {
        String url = API_NEW_V1_URL + "ticker/new_pair";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        if (min_level != null&&min_level.length()!=0) {
            params.put("exchange_min_level", min_level);
        }
        if (timestamp != null&&timestamp.length()!=0) {
            params.put("timestamp", timestamp);
        }
        toSubscribe(apiService.getNewDaily(platform, url, params), subscriber);
    }

    /**
     * Nests the caller's map under "tickers" and sends the content type "application/json"
     * explicitly. No token is passed.
     */
    public void getMarketOptional(Subscriber<HttpResponse<MarketOptional>> subscriber,Map<String, ?> list){

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("tickers",list);
        String url = API_NEW_V1_URL + "favorite/tickers/tickersByIds";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getMarketOptional(platform,"application/json", url,jsonObject), subscriber);
    }


    /**
     * The type argument is sent as "sortType" and flag as "type". limit_market is added only when
     * non-null and non-empty.
     */
    public void getATH(Subscriber<HttpResponse<Turnover>> subscriber, String type,String orderBy,String size,String page,String flag,String limit_market) {
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("orderBy", orderBy);
        params.put("sortType", type);
        params.put("page", page);
        params.put("type", flag);
        if(limit_market!=null&&limit_market.length()!=0){
            params.put("limit_market", limit_market);
        }

        toSubscribe(apiService.getATH(platform, params), subscriber);
    }

    /**
     * userId fills both "id" and "pid", type becomes the "title", and the "type" key is fixed to
     * "ANDROID_APP".
     */
    public void getFeedback(Subscriber<HttpResponse> subscriber, String token, String userId, String input, String type) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", userId);
        map.put("pid", userId);
        map.put("title", type);
        map.put("type", "ANDROID_APP");
        map.put("content", input);
        String url = API_NEW_V1_URL + "feedback/save";

        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.getFeedback(token,platform,url,jsonObject), subscriber);
    }

    /**
     * Posts a viewing record: beatId goes as "uuid", timer as "viewTime", current_times as
     * "timestamps" and contentId as "id". All are strings, and the TreeMap sorts the body keys.
     */
    public void TimeDifference(Subscriber<HttpResponse> subscriber, String token, String beatId, String type,
                               String timer, String current_times,String contentId) {

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("uuid", beatId);
        map.put("viewTime", timer);
        map.put("timestamps", current_times);
        map.put("id", contentId);
        String url = API_NEW_V1_URL+"access/save";

        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.TimeDifference(platform,token,url,jsonObject), subscriber);
    }


    /**
     * limit_market is always sent, under "type". The BlockccSubscriber overload below has separate
     * type and limit_market arguments, adds limit_market only when present, and passes the field
     * from instead of platform.
     */
    public void getCoinFlow(Subscriber<HttpResponse<ExchangeFlow>> subscriber,String page,String size
            ,String sortType,String orderBy,String limit_market) {
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("page",page);
        params.put("size",size);
        params.put("type",limit_market);
        toSubscribe(apiService.getCoinFlow(platform, params), subscriber);
    }

    public void getCoinFlow(BlockccSubscriber subscriber,String page,String size
            , String sortType, String orderBy, String type, String limit_market) {
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("page",page);
        params.put("size",size);
        params.put("type",type);
        if (limit_market!=null&&limit_market.length()!=0){
            params.put("limit_market",limit_market);
        }
        toSubscribe(apiService.getCoinFlow(from, params), subscriber);
    }




    /**
     * The mapping is crossed: the sortType argument is sent as "orderby" and orderBy as
     * "sortType". limit_market goes as "limitMarket" only when present.
     */
    public void getConceptCoins(Subscriber<HttpResponse<Quotechange>> subscriber,String id,String size,String page,String sortType
            ,String orderBy,String type,String limit_market) {
        Map<String, String> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        params.put("orderby",sortType);
        params.put("sortType",orderBy);
        if(limit_market!=null&&limit_market.length()!=0){
            params.put("limitMarket",limit_market);
        }
        params.put("id",id);
        params.put("type",type);
        toSubscribe(apiService.getConceptCoins(platform, params), subscriber);
    }


    /**
     * limit_market must be non-null. The value "0" leaves limitMarket out, and any other value is
     * sent. chart is fixed to "false".
     */
    public void getMarketPrice(Subscriber subscriber,String size,String page,String sortType,String orderBy,String limit_market) {
        String url = API_NEW_V1_URL+"coin/listWithStaticES";
        Map<String, String> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        params.put("orderby",orderBy);
        params.put("sortType",sortType);
        if(!limit_market.equals("0"))params.put("limitMarket",limit_market);
        params.put("chart","false");
        toSubscribe(apiService.getMarketPrice(url,params), subscriber);
    }



    /**
     * Same keys as getConceptCoins apart from id, but here sortType and orderby are sent under
     * their own names.
     */
    public void getTurnover(Subscriber<HttpResponse<Turnover>> subscriber,String sortType,String orderBy,String size,String page,String type,String limit_market) {
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        params.put("type", type);
        if(limit_market!=null&&limit_market.length()!=0){
            params.put("limitMarket", limit_market);
        }
        params.put("sortType", sortType);
        params.put("orderby", orderBy);
        toSubscribe(apiService.getTurnover(platform, params), subscriber);
    }


    /**
     * ticker is sent as "name". base_coin is optional. The five-argument overload below is the
     * same without base_coin.
     */
    public void getBlockccEXTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber, String ticker, String page, String size, String orderby, String sortType,String base_coin) {
        Map<String, String> params = new HashMap<>();
        params.put("name", ticker);
        params.put("page", page);
        params.put("size", size);
        if(base_coin!=null&&base_coin.length()!=0){
            params.put("base_coin", base_coin);
        }
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        toSubscribe(apiService.getBlockccEXTicker(platform, params), subscriber);
    }

    public void getBlockccEXTicker(Subscriber<HttpResponse<BlockccTicker>> subscriber, String ticker, String page, String size, String orderby, String sortType) {
        Map<String, String> params = new HashMap<>();
        params.put("name", ticker);
        params.put("page", page);
        params.put("size", size);
        params.put("sortType", sortType);
        params.put("orderby", orderby);
        toSubscribe(apiService.getBlockccEXTicker(platform, params), subscriber);
    }


    /**
     * The token-less form of getExchange, calling a service overload without a token.
     */
    public void getExchange(Subscriber<HttpResponse<Exchange>> subscriber, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        toSubscribe(apiService.getExchange(platform, params), subscriber);
    }
    /**
     * The name argument is sent as "str".
     */
    public void getHintCoin(Subscriber<HttpResponse<HintCoin>> subscriber, String name,String token) {
        Map<String, String> params = new HashMap<>();
        params.put("str", name);
        toSubscribe(apiService.getHintCoin(platform, params), subscriber);
    }

    /**
     * Reuses the service's addWaring method with the unsubscribe URL, so the URL decides whether
     * an alert is added or removed. user_type is fixed to "JPush".
     */
    public void closeWaring(Subscriber<HttpResponse> subscriber, String token, String id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id",id);
        map.put("user_type","JPush");
        String url = API_NEW_V1_URL + "subscription/unsubscribe";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.addWaring(platform,token,url,jsonObject), subscriber);
    }

    /**
     * Several arguments change names: id becomes "chanel_id", url becomes "type", type becomes
     * "sub_type", volume becomes "max_count" and market_price1 becomes "parameter_number".
     * parameter_str comes from the app's global rate. The overload below takes it from the caller
     * instead.
     */
    public void addWaring(Subscriber<HttpResponse> subscriber, String token, String id, String url, String type, String market_price1, String volume) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("chanel_id",id);
        map.put("user_type","JPush");
        map.put("type",url);
        map.put("lang",language);
        map.put("sub_type",type);
        map.put("max_count",volume);
        map.put("parameter_number",market_price1);
        map.put("parameter_str",MainApplication.getGlobalRate());

        String eUrl = API_NEW_V1_URL + "subscription/subscribe";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.addWaring(platform,token,eUrl,jsonObject), subscriber);
    }

    public void addWaring(Subscriber<HttpResponse> subscriber, String token, String id, String url, String type, String market_price1, String volume,String parameter_str) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("chanel_id",id);
        map.put("user_type","JPush");
        map.put("type",url);
        map.put("lang",language);
        map.put("sub_type",type);
        map.put("max_count",volume);
        map.put("parameter_number",market_price1);
        map.put("parameter_str",parameter_str);

        String eUrl = API_NEW_V1_URL + "subscription/subscribe";
        String jsonString = new com.alibaba.fastjson.JSONObject(map).toJSONString();
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.addWaring(platform,token,eUrl,jsonObject), subscriber);
    }

    /**
     * user_type is fixed to "JPush", and the type argument is sent as "sub_type".
     */
    public void getWaringList(Subscriber<HttpResponse<WaringList>> subscriber, String token, String type) {
        String url = API_NEW_V2_URL + "subscription/list";
        Map<String, String> params = new HashMap<>();
        params.put("user_type","JPush");
        params.put("sub_type",type);
        toSubscribe(apiService.getWaringList(platform,token ,params), subscriber);
    }

    /**
     * The id argument is sent as "coin".
     */
    public void getCoinRelated(Subscriber<HttpResponse<CoinRelated>> subscriber, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("coin", id);
        toSubscribe(apiService.getCoinRelated(platform, params), subscriber);
    }
    /**
     * Sends the language field along with the alert id under "_id".
     */
    public void getDetailAlerts(Subscriber<HttpResponse<DetailAlerts>> subscriber, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("_id", id);
        toSubscribe(apiService.getDetailAlerts(platform,language, params), subscriber);
    }

    /**
     * orderBy is sent under lower-case "orderby".
     */
    public void getExchangeFlow(Subscriber<HttpResponse<ExchangeFlow>> subscriber,String page,String size,String sortType,String orderBy) {
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getExchangeFlow(platform, params), subscriber);
    }
    //挖矿交易所
    public void getMineableExchangeList(Subscriber<HttpResponse<ExchangeList>> subscriber, String size, String page, String sortType, String proportion, String orderby,String min_level) {
        // The arguments do not match the keys: orderby goes as "sortValue", the argument named
        // proportion goes as "mineable", and the "proportion" key is fixed to "1". min_level is
        // added only when present.
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        params.put("sortType", sortType);
        params.put("sortValue", orderby);
        params.put("proportion", "1");
        params.put("mineable",proportion);
        if(min_level!=null&&min_level.length()!=0){
            params.put("min_level", min_level);
        }
        toSubscribe(apiService.getExchangeList(platform, params), subscriber);
    }

    /**
     * The lang argument is sent as "min_level". mineable, isSpot and isFutures are each added only
     * when non-null and non-empty. "proportion" is fixed to "1" as in getMineableExchangeList.
     */
    public void getExchangeList(Subscriber<HttpResponse<ExchangeList>> subscriber, String size, String page, String sortType, String orderby, String lang,String mineable, String isSpot, String isFutures) {
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        params.put("sortType", sortType);
        params.put("sortValue", orderby);
        params.put("proportion", "1");
        if(lang!=null&&lang.length()!=0){
            params.put("min_level", lang);
        }
        if(mineable!=null&&mineable.length()!=0){
            params.put("mineable", mineable);
        }
        if(isSpot!=null&&isSpot.length()!=0){
            params.put("isSpot", isSpot);
        }

        if(isFutures!=null&&isFutures.length()!=0){
            params.put("isFutures", isFutures);
        }
        toSubscribe(apiService.getExchangeList(platform, params), subscriber);
    }

    /**
     * Sends the unreduced language as "lang" in the query, while the header value is reduced to
     * zh, kr or en as in the ICO calls.
     */
    public void getCoinAllNews(Subscriber<HttpResponse<InformationChildCommonListData>> subscriber, String page, String size,String coin) {
        String url = API_NEW_V2_URL + "coin/allNews";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("coin", coin);
        params.put("lang", language);
        if (language.equals("zh")) {
            toSubscribe(apiService.getCoinAllNews(url, platform, "zh", params), subscriber);
        } else if (language.equals("kr")) {
            toSubscribe(apiService.getCoinAllNews(url, platform, "kr", params), subscriber);
        } else {
            toSubscribe(apiService.getCoinAllNews(url, platform, "en", params), subscriber);
        }
    }

    /**
     * Passes the field from instead of platform. orderBy is sent as lower-case "orderby".
     */
    public void getConceptualPlate(Subscriber<ConceptualPlateData> subscriber, String sortType, String orderBy, String size, String page) {
        String url = API_NEW_V1_URL + "concept/list";
        Map<String, String> params = new HashMap<>();
        params.put("sortType", sortType);
        params.put("orderby", orderBy);
        params.put("page", page);
        params.put("size", size);
        toSubscribe(apiService.getConceptualPlate(from, url, params), subscriber);
    }

    /**
     * The exchange name goes as "exchange_name" to ticker/baseSymbols, again with from in the
     * platform position.
     */
    public void getExchangeMarketLimit(Subscriber<HttpResponse<ExchangeMartetLimit>> subscriber, String exchangeName) {
        String url = API_NEW_V1_URL + "ticker/baseSymbols";
        Map<String, String> params = new HashMap<>();
        params.put("exchange_name", exchangeName);
        toSubscribe(apiService.getExchangeMarketLimit(from, url, params), subscriber);
    }

    /**
     * All six values are sent as given, with base_coin always included.
     */
    public void getExchangeMarket(Subscriber<HttpResponse<ExchangeTicker>> subscriber,String token, String exchangeName,String base_coin, String page, String size, String orderBy, String sortType) {
        String url = API_NEW_V1_URL + "exchange/tickers";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("name", exchangeName);
        params.put("base_coin", base_coin);
        params.put("sortType", sortType);
        params.put("orderby", orderBy);
        toSubscribe(apiService.getExchangeMarket(platform, token, url, params), subscriber);
    }

    /**
     * Reads the v2 content/column list with key "alert". getInformationColumn uses the same path
     * with key "news".
     */
    public void getNewsFlashColumn(Subscriber<HttpResponse<NewsFlashColumnData>> subscriber) {
        String url = API_NEW_V2_URL + "content/column";
        Map<String, String> params = new HashMap<>();
        params.put("key", "alert");
        toSubscribe(apiService.getNewsFlashColumn(url, params), subscriber);

    }

    /**
     * categories, importance and all are optional. size and timestamp are always sent, so a null
     * timestamp is passed through as is.
     */
    public void getNewsFlashList(Subscriber<HttpResponse<NewsFlashListData>> subscriber, String categories, String importance, String size, String timestamp, String all) {
        String url = API_NEW_V2_URL + "content/lives";
        Map<String, String> params = new HashMap<>();
        if (!Utils.isNull(categories)) params.put("categories", categories);
        if (!Utils.isNull(importance)) params.put("importance", importance);
        if (!Utils.isNull(all)) params.put("all", all);
        params.put("size", size);
        params.put("timestamp", timestamp);
        toSubscribe(apiService.getNewsFlashList(url, params), subscriber);
    }

    /**
     * The categories argument is sent under "columns", not "categories" as in
     * getInformationChildCommonList, which shares the content/news path.
     */
    public void getSpecialColumnList(final BlockccSubscriber<HttpResponse<SpecialColumnListData>> subscriber,
                                     String categories,String page,String size) {
        String url = API_NEW_V2_URL + "content/news";
        Map<String, String> params = new HashMap<>();
        if (!Utils.isNull(categories)) params.put("columns", categories);
        params.put("size", size);
        params.put("page", page);
        toSubscribe(apiService.getSpecialColumnList(url, params), subscriber);
    }

    public void getInformationColumn(final BlockccSubscriber<HttpResponse<InformationColumnData>> subscriber) {
        String url = API_NEW_V2_URL + "content/column";
        Map<String, String> params = new HashMap<>();
        params.put("key", "news");
        toSubscribe(apiService.getInformationColumn(url, params), subscriber);
    }

    /**
     * Same path as getSpecialColumnList but with the key "categories", and lang goes to the
     * service as a separate argument.
     */
    public void getInformationChildCommonList(final BlockccSubscriber<HttpResponse<InformationChildCommonListData>>
                                                      subscriber, String categories, String size, String page,String lang) {
        String url = API_NEW_V2_URL + "content/news";
        Map<String, String> params = new HashMap<>();
        if (!Utils.isNull(categories)) params.put("categories", categories);
        params.put("size", size);
        params.put("page", page);
        toSubscribe(apiService.getInformationChildCommonList(url, params,lang), subscriber);
    }

    /**
     * Plain paged list with no token.
     */
    public void getBlockccAuthor(final BlockccSubscriber subscriber, String page, String size) {
        String url = API_NEW_V1_URL + "page/list";
        Map<String, String> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        toSubscribe(apiService.getBlockccAuthor(url,params), subscriber);
    }

    public void getFavoriteBlockccAuthor(final BlockccSubscriber subscriber,String token) {
        String url = API_NEW_V1_URL + "favorite/page";
        toSubscribe(apiService.getFavoriteBlockccAuthor(url,token), subscriber);
    }

    /**
     * Each key is followed by a comma, so ["a","b"] gives "a,b," with a trailing separator, and an
     * empty list gives "". The whole string is sent as "pages".
     */
    public void getSaveFollowAuthor(final BlockccSubscriber subscriber,String token,List<String> keys) {
        String url = API_NEW_V1_URL + "favorite/page/save";
        Map<String, String> params = new HashMap<>();
        String authorKeys = "";
        for (String key:keys) {
            authorKeys = authorKeys + key + ",";
        }
        params.put("pages",authorKeys);
        toSubscribe(apiService.getSaveFollowAuthor(url,token,params), subscriber);
    }

    public void getBlockccAllColumn(final BlockccSubscriber subscriber) {
        String url = API_NEW_V2_URL + "menu/list";
        toSubscribe(apiService.getBlockccAllColumn(url), subscriber);
    }

    public void getBlockccAllSelectedColumn(final BlockccSubscriber subscriber,String token) {
        String url = API_NEW_V2_URL + "userFavorite/menu";
        toSubscribe(apiService.getBlockccAllSelectedColumn(url,token), subscriber);
    }

    /**
     * Uses the data-centre host. market, symbolPair as "symbol_pair" and limit are all sent as
     * given. getTickerTrade below differs only in the "trade" path.
     */
    public void getTickerDepth(final BlockccSubscriber subscriber,String market,String symbolPair,String limit) {
        String url = BLOCKCC_DATACENTER_V1_URL + "depth";
        Map<String, String> params = new HashMap<>();
        params.put("market", market);
        params.put("symbol_pair", symbolPair);
        params.put("limit", limit);
        toSubscribe(apiService.getTickerDepth(url,params), subscriber);
    }

    public void getTickerTrade(final BlockccSubscriber subscriber, String market, String symbolPair, String limit) {
        String url = BLOCKCC_DATACENTER_V1_URL + "trade";
        Map<String, String> params = new HashMap<>();
        params.put("market", market);
        params.put("symbol_pair", symbolPair);
        params.put("limit", limit);
        toSubscribe(apiService.getTickerTrade(url,params), subscriber);
    }

    /**
     * The market argument is sent as "_id".
     */
    public void getTickerDetail(final BlockccSubscriber subscriber,String market) {
        String url = API_NEW_V1_URL + "ticker/detail";
        Map<String, String> params = new HashMap<>();
        params.put("_id",market);
        toSubscribe(apiService.getTickerDetail(url,params), subscriber);
    }

    /**
     * Paged fundraising projects, with the token.
     */
    public void getCoinProjectFundraising(final BlockccSubscriber subscriber, String token,String page, String size) {
        String url = API_NEW_V1_URL + "project/listByPubinfo";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getCoinProjectFundraising(url,token,params), subscriber);
    }

    /**
     * The favourite save/delete pair uses "id", not "_id" as most other calls do.
     */
    public void getCoinProjectFundraisingSaveOne(final BlockccSubscriber subscriber, String token,String id) {
        String url = API_NEW_V1_URL + "favorite/project/saveOne";
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        toSubscribe(apiService.getCoinProjectFundraisingSaveOne(url,token,params), subscriber);
    }

    public void getCoinProjectFundraisingDeleteOne(final BlockccSubscriber subscriber, String token, String id) {
        String url = API_NEW_V1_URL + "favorite/project/deleteOne";
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        toSubscribe(apiService.getCoinProjectFundraisingDeleteOne(url,token,params), subscriber);
    }

    /**
     * Without format. The overload below adds the language argument as "format".
     */
    public void getCoinProjectTrack(final BlockccSubscriber subscriber, String token, String page, String size) {
        String url = API_NEW_V1_URL + "project/lives";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getCoinProjectTrack(url, token, params), subscriber);
    }

    public void getCoinProjectTrack(final BlockccSubscriber subscriber, String token, String page, String size,String language) {
        String url = API_NEW_V1_URL + "project/lives";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("format",language);
        toSubscribe(apiService.getCoinProjectTrack(url, token, params), subscriber);
    }

    /**
     * Hits livesForAll but still calls the service's getCoinProjectTrack, since the URL alone
     * chooses the endpoint.
     */
    public void getCoinProjectAllTrack(final BlockccSubscriber subscriber, String token, String page, String size) {
        String url = API_NEW_V1_URL + "project/livesForAll";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getCoinProjectTrack(url, token, params), subscriber);
    }
    public void getCoinProjectAllTrack(final BlockccSubscriber subscriber, String token, String page, String size,String language) {
        String url = API_NEW_V1_URL + "project/livesForAll";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("format",language);
        toSubscribe(apiService.getCoinProjectTrack(url, token, params), subscriber);
    }

    public void getCoinProjectToBeListed(final BlockccSubscriber subscriber, String token, String page, String size) {
        String url = API_NEW_V1_URL + "project/toBeListed";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getCoinProjectToBeListed(url, token, params), subscriber);
    }

    /**
     * Sends "orderBy" with a capital B, unlike the lower-case "orderby" used by several other
     * endpoints.
     */
    public void getCoinProjectListingPerformance(final BlockccSubscriber subscriber, String page, String size, String sortType, String orderBy) {
        String url = API_NEW_V1_URL + "coin/listingShow";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("sortType",sortType);
        params.put("orderBy",orderBy);
        toSubscribe(apiService.getCoinProjectListingPerformance(url, params), subscriber);
    }

    public void getGetCoinProjectDetails(final BlockccSubscriber subscriber, String project, String token) {
        String url = API_NEW_V1_URL + "project/detail";
        Map<String, String> params = new HashMap<>();
        params.put("_id",project);
        toSubscribe(apiService.getGetCoinProjectDetails(url, token, params), subscriber);
    }

    /**
     * todayZero is sent as "timestamp" and sortType as "category" to calendar/listForApp.
     */
    public void getCoinProjectNewCurrencyCalendar(final BlockccSubscriber subscriber, String todayZero, String page, String size, String sortType) {
        String url = API_NEW_V1_URL + "calendar/listForApp";
        Map<String, String> params = new HashMap<>();
        params.put("timestamp",todayZero);
        params.put("category",sortType);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getCoinProjectNewCurrencyCalendar(url, params), subscriber);
    }

    /**
     * Same path and service method as getCoinProjectNewCurrencyCalendar, filtered by isChance
     * instead of timestamp and category.
     */
    public void getOpportunity(final BlockccSubscriber subscriber, String isChance, String size, String page) {
        String url = API_NEW_V1_URL + "calendar/listForApp";
        Map<String, String> params = new HashMap<>();
        params.put("isChance",isChance);
        params.put("size",size);
        params.put("page",page);
        toSubscribe(apiService.getCoinProjectNewCurrencyCalendar(url, params), subscriber);
    }

    /**
     * Date-range query on calendar/list. The six-argument overload below adds sortType as
     * "category".
     */
    public void getCalendar(final BlockccSubscriber subscriber, String startTime, String endTime, String page, String size) {
        String url = API_NEW_V1_URL + "calendar/list";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        toSubscribe(apiService.getCoinProjectNewCurrencyCalendar(url, params), subscriber);
    }

    public void getCalendar(final BlockccSubscriber subscriber, String startTime, String endTime, String page, String size, String sortType) {
        String url = API_NEW_V1_URL + "calendar/list";
        Map<String, String> params = new HashMap<>();
        params.put("category",sortType);
        params.put("page",page);
        params.put("size",size);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        toSubscribe(apiService.getCoinProjectNewCurrencyCalendar(url, params), subscriber);
    }

    /**
     * The all-users count needs no token. getCoinProjecLivesCount below sends the token for the
     * user's own count.
     */
    public void getCoinProjectLivesCountForAll(final BlockccSubscriber subscriber) {
        String url = API_NEW_V1_URL + "project/livesCountForAll";
        toSubscribe(apiService.getCoinProjectLivesCountForAll(url), subscriber);
    }

    public void getCoinProjecLivesCount(final BlockccSubscriber subscriber, String token) {
        String url = API_NEW_V1_URL + "project/livesCount";
        toSubscribe(apiService.getCoinProjecLivesCount(url, token), subscriber);
    }

    /**
     * Paged favourite projects for the token's user.
     */
    public void getFavoriteProject(final BlockccSubscriber subscriber, String token,
                                   String page, String size) {
        String url = API_NEW_V1_URL + "favorite/project";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getFavoriteProject(url, token, params), subscriber);
    }

    /**
     * Uses the same push_config/log path as getPushConfigLog, without paging, platform or
     * language.
     */
    public void getHistoryList(final BlockccSubscriber subscriber,String token) {
        String url = API_NEW_V2_URL + "push_config/log";
        toSubscribe(apiService.getHistoryList(url,token), subscriber);
    }

    /**
     * Deletes one portfolio record by "_id".
     */
    public void deletePortifolioRecord(BlockccSubscriber subscriber,String token,String id) {
        String url = API_NEW_V1_URL + "portifolios/record/delete";
        Map<String, String> params = new HashMap<>();
        params.put("_id",id);
        toSubscribe(apiService.deletePortifolioRecord(url, token, params), subscriber);
    }

    /**
     * Reuses the coin/type_list endpoint of getMarketCoinList with the page size fixed at "10".
     */
    public void getHotSearch(BlockccSubscriber subscriber,String type) {
        String url = API_NEW_V2_URL + "coin/type_list";
        Map<String, String> params = new HashMap<>();
        params.put("menu_type",type);
        params.put("size","10");
        toSubscribe(apiService.getHotSearch(url, params), subscriber);
    }

    /**
     * The search methods down to getSearchResultCalendarList all send the same four keys to
     * query/search and differ only in the service method, and so in the response type the
     * subscriber receives.
     */
    public void getSearchResultCoinList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultCoinList(url, params), subscriber);
    }

    public void getSearchResultExchangeList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultExchangeList(url, params), subscriber);
    }

    public void getSearchResultProjectList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultProjectList(url, params), subscriber);
    }

    public void getSearchResultCalendarList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultCalendarList(url, params), subscriber);
    }

    /**
     * The three searchByES methods share this query shape on a separate path. As above, only the
     * service method differs.
     */
    public void getSearchResultNewsFlashList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/searchByES";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultNewsFlashList(url, params), subscriber);
    }

    public void getSearchResultAnnouncementList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/searchByES";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultAnnouncementList(url, params), subscriber);
    }

    public void getSearchResultInformationList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/searchByES";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultInformationList(url, params), subscriber);
    }

    /**
     * getOptionalAssetFlow below calls the same service method with a v1 URL, so the URL alone
     * separates the two.
     */
    public void getOptionalFlow(BlockccSubscriber subscriber,
                                String page, String size, String sortType, String orderby,  String token) {
        String url = API_NEW_V2_URL + "userFavorite/trade";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderBy",orderby);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalFlow(url, params, token), subscriber);
    }

    public void getOptionalAssetFlow(BlockccSubscriber subscriber,
                                     String page, String size, String sortType, String orderby,  String token) {
        String url = API_NEW_V1_URL + "favorite/portfolioCoins/flow";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderBy",orderby);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalFlow(url, params, token), subscriber);
    }

    /**
     * Without type. The overload below adds "type" to the same favourite/notices query.
     */
    public void getOptionalAnnouncement(BlockccSubscriber subscriber,
                                        String page, String size, String token) {
        String url = API_NEW_V1_URL + "favorite/notices";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalAnnouncement(url, params, token), subscriber);
    }

    public void getOptionalAnnouncement(BlockccSubscriber subscriber,
                                        String page, String size, String token,String type) {
        String url = API_NEW_V1_URL + "favorite/notices";
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalAnnouncement(url, params, token), subscriber);
    }

    /**
     * Paged favourite news flashes. The overload below adds a "type" filter.
     */
    public void getOptionalNewsFlash(BlockccSubscriber subscriber,
                                     String page, String size, String token) {
        String url = API_NEW_V1_URL + "favorite/lives";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalNewsFlash(url, params, token), subscriber);
    }

    public void getOptionalNewsFlash(BlockccSubscriber subscriber,
                                     String page, String size, String token,String type) {
        String url = API_NEW_V1_URL + "favorite/lives";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("type",type);
        toSubscribe(apiService.getOptionalNewsFlash(url, params, token), subscriber);
    }

    /**
     * Only page is sent. The server chooses the page size.
     */
    public void getOptionalRecommend(BlockccSubscriber subscriber,
                                     String page) {
        String url = API_NEW_V1_URL + "favorite/listUnselected";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        toSubscribe(apiService.getOptionalRecommend(url, params), subscriber);
    }

    public void getOptionalChangesCondition(BlockccSubscriber subscriber) {
        String url = API_NEW_V2_URL + "userFavorite/alert_type";
        toSubscribe(apiService.getOptionalChangesCondition(url), subscriber);
    }

    /**
     * getOptionalAssetChanges below uses the same service method on the portfolio-coins alert
     * path.
     */
    public void getOptionalChanges(BlockccSubscriber subscriber,
                                   String type, String page, String size, String token) {
        String url = API_NEW_V2_URL + "userFavorite/alert";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalChanges(url, params, token), subscriber);
    }

    /**
     * Uses a plain Retrofit Call instead of an observable: the request is queued at once and the
     * callback's methods run when it finishes or fails. language is passed explicitly instead of
     * the field.
     */
    public void getCallOptionalChanges(Callback callback,
                                   String type, String page, String size, String token ,String language) {
        String url = API_NEW_V2_URL + "userFavorite/alert";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        params.put("size",size);
        apiService.getCallOptionalChanges(url, params, token,language).enqueue(callback);
    }

    public void getOptionalAssetChanges(BlockccSubscriber subscriber,
                                        String type, String page, String size, String token) {
        String url = API_NEW_V2_URL + "userFavorite/portfolioCoins/alert";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalChanges(url, params, token), subscriber);
    }

    /**
     * Futures list sorted with the capital-B "orderBy" key.
     */
    public void getMarketContract(BlockccSubscriber subscriber,
                                  String page, String size, String sortType, String orderBy) {
        String url = API_NEW_V1_URL + "ticker/futuresList";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderBy",orderBy);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getMarketContract(url, params), subscriber);
    }

    public void getMarketPlatform(BlockccSubscriber subscriber,
                                  String page, String size, String sortType, String orderBy) {
        String url = API_NEW_V1_URL + "coin/conceptList";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderBy",orderBy);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getMarketPlatform(url, params), subscriber);
    }

    /**
     * Only the URL is sent.
     */
    public void getCalendarAllTab(BlockccSubscriber subscriber) {
        String url =  API_NEW_V1_URL+ "calendar/columns";
        toSubscribe(apiService.getCalendarAllTab( url), subscriber);
    }

    /**
     * Only the URL reaches the service. The token argument is not passed.
     */
    public void getAllExchange(BlockccSubscriber subscriber,String token) {
        String url = API_NEW_V1_URL + "quick_search/exchange";
        toSubscribe(apiService.getAllExchange(url), subscriber);
    }

    /**
     * Same query/search shape as the search methods above, with its own service method and
     * response type.
     */
    public void getExchangeTradableList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getExchangeTradableList(url, params), subscriber);
    }

    public void getSearchResultTickerList(BlockccSubscriber subscriber,String type,String key,String page,String size) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getSearchResultTickerList(url, params), subscriber);
    }

    /**
     * Extends the four-key search with optional exchanges, baseSymbols and categories filters,
     * each added only when Utils.isNull does not reject it.
     */
    public void getSearchResultTickerList(BlockccSubscriber subscriber,String type,String key,String page,String size,
                                          String exchanges,String baseSymbols,String categories) {
        String url = API_NEW_V2_URL + "query/search";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("str",key);
        params.put("page",page);
        params.put("size",size);
        if (!Utils.isNull(exchanges)) params.put("exchanges",exchanges);
        if (!Utils.isNull(baseSymbols)) params.put("baseSymbols",baseSymbols);
        if (!Utils.isNull(categories)) params.put("categories",categories);
        toSubscribe(apiService.getSearchResultTickerList(url, params), subscriber);
    }

    /**
     * Coins offered at first run. Only the URL is sent.
     */
    public void getGuideFollowCoin(BlockccSubscriber subscriber) {
        String url = API_NEW_V1_URL + "favorite/listInit";
        toSubscribe(apiService.getGuideFollowCoin(url), subscriber);
    }

    public void getHomePageCoinUpDownCount(BlockccSubscriber subscriber) {
        String url = API_NEW_V1_URL + "coin/totalMarketCap";
        toSubscribe(apiService.getHomePageCoinUpDownCount(url), subscriber);
    }

    /**
     * orderBy is sent as lower-case "orderby".
     */
    public void getHomePageDealCharts(BlockccSubscriber subscriber,String page,String size,String sortType,String  orderBy) {
        String url = API_NEW_V1_URL + "coin/volumeList";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("size",size);
        params.put("page",page);
        toSubscribe(apiService.getHomePageDealCharts(url, params), subscriber);
    }

    /**
     * Same alertHistory/list path as getHomePageChanges, but with only a size.
     */
    public void getFluctuation(BlockccSubscriber subscriber,String size) {
        String url = API_NEW_V1_URL + "alertHistory/list";
        Map<String, String> params = new HashMap<>();
        params.put("size",size);
        toSubscribe(apiService.getFluctuation(url, params), subscriber);
    }

    /**
     * Without paging. The overload below adds page and size.
     */
    public void getHomePageFmData(BlockccSubscriber subscriber) {
        String url = API_NEW_V2_URL + "content/audioList";
        toSubscribe(apiService.getHomePageFmData(url), subscriber);
    }

    public void getHomePageFmData(BlockccSubscriber subscriber,String page,String size) {
        String url = API_NEW_V2_URL + "content/audioList";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getHomePageFmData(url,params), subscriber);
    }

    /**
     * Same alert_type path as getOptionalChangesCondition, plus "noUser"="true" and no token.
     */
    public void getHomePageChangesCondition(BlockccSubscriber subscriber) {
        String url = API_NEW_V2_URL + "userFavorite/alert_type";
        Map<String, String> params = new HashMap<>();
        params.put("noUser","true");
        toSubscribe(apiService.getHomePageChangesCondition(url,params), subscriber);
    }

    public void getHomePageChanges(BlockccSubscriber subscriber,
                                   String type, String page, String size) {
        String url = API_NEW_V1_URL + "alertHistory/list";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getHomePageChanges(url, params), subscriber);
    }

    /**
     * getHomePageNewCoinComingSoon below uses the same service method on symbolPairSchedule/list
     * instead of /listing.
     */
    public void getHomePageNewCoin(BlockccSubscriber subscriber,
                                   String type,String sortType,String orderBy, String page, String size) {
        String url = API_NEW_V2_URL + "symbolPairSchedule/listing";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getHomePageNewCoin(url, params), subscriber);
    }

    public void getHomePageNewCoinComingSoon(BlockccSubscriber subscriber,
                                             String type,String sortType,String orderBy, String page, String size) {
        String url = API_NEW_V2_URL + "symbolPairSchedule/list";
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getHomePageNewCoin(url, params), subscriber);
    }

    /**
     * The key selects which child list of the column to return.
     */
    public void getHomePageNoviceCourse(BlockccSubscriber subscriber,String key){
        String url = API_NEW_V1_URL + "column/childList";
        Map<String, String> params = new HashMap<>();
        params.put("key",key);
        toSubscribe(apiService.getHomePageNoviceCourse(url, params), subscriber);
    }

    /**
     * The id argument is sent as "key".
     */
    public void setGetHomePageNoviceCourseDetailsList(BlockccSubscriber subscriber,String id,String page, String size) {
        String url = API_NEW_V2_URL + "news/listByKey";
        Map<String, String> params = new HashMap<>();
        params.put("key",id);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.setGetHomePageNoviceCourseDetailsList(url, params), subscriber);
    }

    /**
     * Only page is sent.
     */
    public void getExchangeRecommend(BlockccSubscriber subscriber,String page) {
        String url = API_NEW_V1_URL + "favorite/exInit";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        toSubscribe(apiService.getExchangeRecommend(url, params), subscriber);
    }

    public void getOptionalExchange(BlockccSubscriber subscriber, String token) {
        String url = API_NEW_V1_URL + "favorite/exchange/names";
        toSubscribe(apiService.getOptionalExchange(url, token), subscriber);
    }

    /**
     * Serialises with Gson on both steps. The list already holds Gson JsonObjects, which Gson
     * writes as nested objects under "data".
     */
    public void saveLoginExchange(BlockccSubscriber subscriber,String token,List<JsonObject> array) {
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("data",array);
        String url = API_NEW_V2_URL + "userFavorite/saveCoinAndTickers";
        String jsonString = new Gson().toJson(map);
        JsonObject jsonObject = new Gson().fromJson(jsonString, JsonObject.class);
        toSubscribe(apiService.saveLoginExchange(platform,token,url,jsonObject), subscriber);
    }

    /**
     * orderBy is sent as lower-case "orderby" to favourite/flowEx.
     */
    public void getOptionalExchangeFlow(Subscriber<HttpResponse<ExchangeFlow>> subscriber, String token, String page, String size, String sortType, String orderBy) {
        String url = API_NEW_V1_URL + "favorite/flowEx";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getOptionalExchangeFlow(url, token, params), subscriber);
    }

    /**
     * startTime and endTime are added only when both beg and end are non-null. Either one null
     * leaves out both. The longs become decimal strings, for example 1000 becomes "1000".
     */
    public void getOptionalExchangeCalendar(BlockccSubscriber subscriber, String token,String timestamps,String page,String size,String category,Long beg,Long end) {
        String url = API_NEW_V1_URL + "favorite/calendar";
        Map<String, String> params = new HashMap<>();
        params.put("timestamp",timestamps);
        params.put("category",category);
        params.put("page",page);
        params.put("size",size);
        if (beg != null && end != null) {
            params.put("startTime",beg + "");
            params.put("endTime",end + "");
        }
        toSubscribe(apiService.getOptionalExchangeCalendar(url, token, params), subscriber);
    }

    /**
     * The language argument is sent as "format".
     */
    public void getOptionalTwitter(BlockccSubscriber subscriber, String token,String page,String size, String language) {
        String url = API_NEW_V1_URL + "favorite/twitter";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("format",language);
        toSubscribe(apiService.getOptionalTwitter(url, token, params), subscriber);
    }

    /**
     * targetLanguage is sent as "lan".
     */
    public void getTranslation(BlockccSubscriber subscriber,String targetLanguage,String type,String id) {
        String url = API_NEW_V2_URL + "social/translate";
        Map<String, String> params = new HashMap<>();
        params.put("lan",targetLanguage);
        params.put("type",type);
        params.put("_id",id);
        toSubscribe(apiService.getTranslation(url, params), subscriber);
    }
    public void getLoginAsset(BlockccSubscriber subscriber,String token) {
        String url = API_NEW_V1_URL + "favorite/portfolioCoins";
        toSubscribe(apiService.getLoginAsset(url, token), subscriber);
    }

    /**
     * ids is sent as one string to the override path, so it names the whole set of selected
     * assets.
     */
    public void saveLoginAssetOptional(BlockccSubscriber subscriber, String token, String ids) {
        String url = API_NEW_V1_URL + "favorite/portfolioCoins/override";
        Map<String, String> params = new HashMap<>();
        params.put("ids",ids);
        toSubscribe(apiService.saveLoginAssetOptional(url, token, params), subscriber);
    }

    /**
     * Removes one asset coin by "_id".
     */
    public void getLoginAssetDelete(BlockccSubscriber subscriber, String token, String id) {
        String url = API_NEW_V1_URL + "favorite/portfolioCoins/deleteOne";
        Map<String, String> params = new HashMap<>();
        params.put("_id",id);
        toSubscribe(apiService.getLoginAssetDelete(url, token, params), subscriber);
    }

    /**
     * famous and screen_name are optional. page, size, type and format are always sent.
     */
    public void getSocialMedia(BlockccSubscriber subscriber,String page,String size, String type,String format,String famous,String screen_name) {
        String url = API_NEW_V2_URL + "social/media";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("type",type);
        params.put("format",format);
        if (!Utils.isNull(famous)) {
            params.put("famous",famous);
        }
        if (!Utils.isNull(screen_name)) {
            params.put("screen_name",screen_name);
        }
        toSubscribe(apiService.getSocialMedia(url, params), subscriber);
    }

    /**
     * Same path and service method as getSocialMedia, with an exchange filter in place of the
     * optional person filters.
     */
    public void getSocialMediaExchange(BlockccSubscriber subscriber,String page,String size, String type,String format,String exchange) {
        String url = API_NEW_V2_URL + "social/media";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("type",type);
        params.put("format",format);
        params.put("exchange",exchange);
        toSubscribe(apiService.getSocialMedia(url, params), subscriber);
    }

    /**
     * market identifies the ticker, and orderBy is sent as "orderby".
     */
    public void getExchangeCoinHistory(BlockccSubscriber subscriber,String market,String page,String size, String sortType,String orderBy) {
        String url = API_NEW_V1_URL + "ticker/coinHistory";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("market",market);
        params.put("sortType",sortType);
        params.put("orderby",orderBy);
        toSubscribe(apiService.getExchangeCoinHistory(url, params), subscriber);
    }

    /**
     * Same social/media path as getSocialMediaExchange, but without format and through the
     * service's getExchangeTwitter.
     */
    public void getExchangeTwitter(BlockccSubscriber subscriber,String page,String size, String type, String exchange) {
        String url = API_NEW_V2_URL + "social/media";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("type",type);
        params.put("exchange",exchange);
        toSubscribe(apiService.getExchangeTwitter(url, params), subscriber);
    }

    /**
     * Reads the token from UserLoginData at call time and sends the column version COLUMNVERSION.
     */
    public void getOnlineQuotationColumn(BlockccSubscriber subscriber) {
        String url = API_NEW_V1_URL + "dynamic_tab/list";
        Map<String, String> params = new HashMap<>();
        params.put("version",COLUMNVERSION);
        toSubscribe(apiService.getOnlineQuotationColumn(url,UserLoginData.getInstance().getToken(), params), subscriber);
    }

    /**
     * isAll is sent as "type".
     */
    public void getSearchColumn(BlockccSubscriber subscriber, String keyword,String isAll) {
        String url = API_NEW_V1_URL + "dynamic_tab/search";
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type",isAll);
        toSubscribe(apiService.getSearchColumn(url,params), subscriber);
    }

    /**
     * Saves the column order for one group. For from "exchange", the entry with id
     * "FixedExchangeAll" is skipped, and index advances only for kept entries, so the numbering
     * has no gaps. [A, FixedExchangeAll, B] becomes A at 0 and B at 1. The group name goes in the
     * body.
     */
    public void saveQuotationColumn(BlockccSubscriber subscriber,List<QuotationColumnData> data,String from) {
        String url = API_NEW_V1_URL + "favorite/dynamic_tab/override";
        JsonArray value = new JsonArray();
        int index = 0;
        for (QuotationColumnData columnData:data) {
            if("exchange".equals(from)){
                if(columnData.getColumnId().equals("FixedExchangeAll")){
                    continue;
                }
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id",columnData.getColumnId());
            jsonObject.addProperty("index",index);
            value.add(jsonObject);
            index ++;
        }
        JsonObject body = new JsonObject();
        body.add("tabs",value);
        body.addProperty("group",from);

        toSubscribe(apiService.saveQuotationColumn(url,UserLoginData.getInstance().getToken(),body), subscriber);
    }



    /**
     * Only the URL is sent.
     */
    public void getAllCoin(BlockccSubscriber subscriber) {
        String url =  API_NEW_V1_URL+ "quick_search/coin";
        toSubscribe(apiService.getAllCoin(url), subscriber);
    }

    /**
     * The three futuresGroup calls share the path and differ in filters and service method. This
     * one groups by "coinId".
     */
    public void getMarketCoinContract(BlockccSubscriber subscriber,
                                      String page, String size, String sortType, String orderBy,String coinId) {
        String url = API_NEW_V1_URL + "ticker/futuresGroup";
        Map<String, String> params = new HashMap<>();
        params.put("sortType",sortType);
        params.put("orderBy",orderBy);
        params.put("page",page);
        params.put("size",size);
        params.put("coinId",coinId);
        toSubscribe(apiService.getMarketCoinContract(url, params), subscriber);
    }

    /**
     * Filters by "exchangeId". The next method adds "type" on top.
     */
    public void getMarketExchangeContract(BlockccSubscriber subscriber,
                                          String page, String size,String exchange) {
        String url = API_NEW_V1_URL + "ticker/futuresGroup";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("exchangeId",exchange);
        toSubscribe(apiService.getMarketExchangeContract(url, params), subscriber);
    }

    public void getMarketExchangeContractWithType(BlockccSubscriber subscriber,
                                          String page, String size,String exchange,String type) {
        String url = API_NEW_V1_URL + "ticker/futuresGroup";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("exchangeId",exchange);
        params.put("type",type);
        toSubscribe(apiService.getMarketExchangeContractWithType(url, params), subscriber);
    }

    /**
     * Fixes size to "0".
     */
    public void getMarketHotSearch(@NotNull BlockccSubscriber subscriber) {
        String url = API_NEW_V1_URL + "coin/hotList";
        Map<String, String> params = new HashMap<>();
        params.put("size","0");
        toSubscribe(apiService.getMarketHotSearch(url, params), subscriber);
    }

    /**
     * Converts the int paging to text by concatenation, for example page 2 becomes "2". exchange
     * is added only when Utils.isNull does not reject it.
     */
    public void getIEOProfitExchange(@NotNull BlockccSubscriber<? extends Object> subscriber,
                                     @NotNull String exchange, int page, int size,
                                     String sortType, String orderBy) {
        String url = API_NEW_V1_URL + "project/riseList";
        Map<String, String> params = new HashMap<>();
        params.put("size",""+size);
        params.put("page",""+page);
        if (!Utils.isNull(exchange)) params.put("exchange",exchange);
        params.put("sortType",sortType);
        params.put("orderBy",orderBy);
        toSubscribe(apiService.getIEOProfitExchange(url, params), subscriber);
    }

    public void getAnnouncementCondition(BlockccSubscriber subscriber) {
        String url =  API_NEW_V2_URL+ "notice/columns";
        toSubscribe(apiService.getAnnouncementCondition(url), subscriber);
    }

    /**
     * The coin id is sent as "str", and only when present.
     */
    public void getSearchTickerOption(@NotNull BlockccSubscriber<? extends Object> subscriber,String coinId) {
        String url =  API_NEW_V2_URL+ "query/tickerOptions";
        Map<String, String> params = new HashMap<>();
        if(!Utils.isNull(coinId)) params.put("str",coinId);
        toSubscribe(apiService.getSearchTickerOption(url, params), subscriber);
    }

    /**
     * key names a flag rather than a value: "isSpot" adds isSpot=1. An absent key adds no flag.
     */
    public void getQuotesExchangeAll(@NotNull BlockccSubscriber<? extends Object> subscriber,
                                     String key,int page,int size,String sortType,String orderBy) {
        String url = API_NEW_V2_URL + "exchange/list";
        Map<String, String> params = new HashMap<>();
        params.put("size",""+size);
        params.put("page",""+page);
        params.put("sortType",sortType);
        params.put("orderBy",orderBy);
        if (!Utils.isNull(key)) params.put(key,"1");
        toSubscribe(apiService.getQuotesExchangeAll(url, params), subscriber);
    }

    /**
     * Both values go straight into the query map. A null exchangeId is not filtered out here.
     */
    public void getExchangeSocialAccount(@NotNull BlockccSubscriber<? extends Object> subscriber,
                                         @Nullable String exchangeId, @NotNull String socialType) {
        String url =  API_NEW_V2_URL+ "social/account";
        Map<String, String> params = new HashMap<>();
        params.put("type",socialType);
        params.put("exchange",exchangeId);
        toSubscribe(apiService.getExchangeSocialAccount(url, params), subscriber);
    }

    /**
     * Does nothing when Utils.isNull rejects MainApplication.globalSearchStr. Otherwise it reports
     * which result (type and _id) was picked for that global search string.
     */
    public void saveHotSearchStr(BlockccSubscriber subscriber,
                                 String typeStr,String id) {
        if(Utils.isNull(MainApplication.globalSearchStr)) return;
        String url = API_NEW_V2_URL + "query/result";
        Map<String,String> params = new HashMap<>();
        params.put("type",typeStr);
        params.put("_id",id);
        params.put("str",MainApplication.globalSearchStr);
        toSubscribe(apiService.saveHotSearchStr(url, params), subscriber);
    }

    /**
     * The contractId argument is sent as "exchangeId".
     */
    public void getContractType(BlockccSubscriber subscriber,String contractId) {
        String url = API_NEW_V1_URL + "ticker/futuresColumn";
        Map<String, String> params = new HashMap<>();
        params.put("exchangeId",contractId);
        toSubscribe(apiService.getContractType(url, params), subscriber);
    }

    /**
     * Uses the API_V3_URL base, like the live-stream and question calls below.
     */
    public void getHomePageChance(BlockccSubscriber subscriber,String page,String size) {
        String url = API_V3_URL + "calendars/chance";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getHomePageChance(url, params), subscriber);
    }

    /**
     * bannerType is fixed to "2".
     */
    public void getHomePageAdvertisement(BlockccSubscriber subscriber){
        String url = API_NEW_V1_URL +  "banner/list";
        Map<String, String> params = new HashMap<>();
        params.put("bannerType","2");
        toSubscribe(apiService.getHomePageAdvertisement(url, params), subscriber);
    }

    /**
     * status is added only when Utils.isNull does not reject it.
     */
    public void getLiveBroadcast(@NotNull BlockccSubscriber<? extends Object> subscriber,
                                 @NotNull String page,@NotNull String size,@NotNull String status){
        String url = API_V3_URL + "live-stream";
        Map<String, String> params = new HashMap<>();
        if (!Utils.isNull(status)) params.put("status",status);
        params.put("page",page);
        params.put("size",size);
        toSubscribe(apiService.getLiveBroadcast(url, params), subscriber);
    }

    /**
     * The id is joined into the URL itself. No query parameters are sent.
     */
    public void getLiveBroadcastDetail(BlockccSubscriber subscriber,String id){
        String url = API_V3_URL + "live-stream\\"+id;
        Map<String, String> params = new HashMap<>();
        toSubscribe(apiService.getLiveBroadcastDetail(url), subscriber);
    }

    /**
     * The group id is URI-decoded before being sent. Messages are sorted by timestamp descending,
     * 30 at a time, and message_id, when present, carries on from a given message.
     */
    public void getliveBroadcastChatroom(BlockccSubscriber subscriber,String groupId,String messageId){
        String url = API_V3_URL + "barrages";
        Map<String, String> params = new HashMap<>();
        params.put("group_id",Uri.decode(groupId));
        params.put("sort","timestamp,DESC");
        if (!Utils.isNull(messageId)) params.put("message_id",messageId);
        params.put("size","30");
        toSubscribe(apiService.getliveBroadcastChatroom(url, params), subscriber);
    }

    /**
     * Builds the body by hand with the decoded group id and the text. The avatar and token come
     * from UserLoginData at call time.
     */
    public void postliveBroadcastChatroomText(BlockccSubscriber subscriber,String groupId,String text){
        String url = API_NEW_V1_URL + "barrage/sendMsg";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("group_id",Uri.decode(groupId));
        jsonObject.addProperty("text",text);
        jsonObject.addProperty("avatar",UserLoginData.getInstance().getPhoto());
        toSubscribe(apiService.postliveBroadcastChatroomText(url,UserLoginData.getInstance().getToken(), jsonObject), subscriber);
    }

    /**
     * Optional fields are left out: eventId and objectId when Utils.isNull rejects them, and
     * startTime or endTime when zero. A click with times 0 and 0 therefore sends only the event,
     * plus any ids.
     */
    public void postLiveBroadcastClick(BlockccSubscriber subscriber,String event,String eventId,String objectId, long startTime, long endTime){
        String url = API_NEW_V1_URL + "click-statistics";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("event",event);
        if (!Utils.isNull(eventId)) jsonObject.addProperty("event_id",Uri.decode(eventId));
        if (!Utils.isNull(objectId)) jsonObject.addProperty("_id",objectId);
        if (startTime != 0) jsonObject.addProperty("start_time",startTime);
        if (endTime != 0) jsonObject.addProperty("end_time",endTime);
        toSubscribe(apiService.postLiveBroadcastClick(url, jsonObject), subscriber);
    }

    // infoFlag 按位选择需要返回的字段
    public void getPlaybackLiveBroadcast(@NotNull BlockccSubscriber<? extends Object> subscriber,@NotNull String page,@NotNull String size,int infoFlag){
        String url = API_V3_URL + "live-stream/playback";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        // Each set bit asks for one field: 1 streamer_id, 2 live_stream_id, 4 b_url, 8 oss_url.
        // For example, 5 = 1 + 4 adds streamer_id and b_url. Zero or a negative flag adds nothing.
        if (infoFlag>0){
            if ((infoFlag&1)>0) params.put("streamer_id","true");
            if ((infoFlag&2)>0) params.put("live_stream_id","true");
            if ((infoFlag&4)>0) params.put("b_url","true");
            if ((infoFlag&8)>0) params.put("oss_url","true");
        }
        toSubscribe(apiService.getPlaybackLiveBroadcast(url, params), subscriber);
    }

    public void getPlaybackLiveBroadcast(@NotNull BlockccSubscriber<? extends Object> subscriber,@NotNull String page,@NotNull String size,int infoFlag,String liveStreamId){
        String url = API_V3_URL + "live-stream/playback";
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        if (infoFlag>0){
            if ((infoFlag&1)>0) params.put("streamer_id","true");
            // In this overload bit 2 sends the given liveStreamId as the value instead of "true".
            // The other bits behave as in the overload above.
            if ((infoFlag&2)>0) params.put("live_stream_id",liveStreamId);
            if ((infoFlag&4)>0) params.put("b_url","true");
            if ((infoFlag&8)>0) params.put("oss_url","true");
        }
        toSubscribe(apiService.getPlaybackLiveBroadcast(url, params), subscriber);
    }

    /**
     * The playback id is the final URL segment.
     */
    public void getLivePlayBackDetail(BlockccSubscriber subscriber,String Id){
        String url = API_V3_URL + "live-playback/"+Id;
        toSubscribe(apiService.getLivePlayBackDetail(url), subscriber);
    }

    /**
     * The group id is URI-decoded. start and end bound the time range of the chat messages.
     */
    public void getPlaybackChatroom(BlockccSubscriber subscriber,String groupId,String start, String end){
        String url = API_V3_URL + "barrages/range";
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Uri.decode(groupId));
        params.put("start",start);
        params.put("end",end);
        toSubscribe(apiService.getPlaybackChatroom(url, params), subscriber);
    }
    // 问答
    public void getQuestionsAndAnswersList(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String isAnswer,@NotNull String sort,@NotNull String page,@NotNull String size){
        // The question methods pass their calls to toSubscribeNotUiThread rather than toSubscribe.
        // sort and the answer filter are optional here.
        String url = API_V3_URL + "questions";
        Map<String, String> params = new HashMap<>();
        if (!Utils.isNull(sort)) params.put("sort",sort);
        if (!Utils.isNull(isAnswer)) params.put("answer",isAnswer);
        params.put("page",page);
        params.put("size",size);
        toSubscribeNotUiThread(apiService.getQuestionsAndAnswersList(url, params), subscriber);
    }

    /**
     * The URL becomes questions/{id}/answer. Each picture path is prefixed with the OSS base URL
     * and "/", so "a.png" becomes OSS_URL + "/a.png". The images go in a JSON array beside the
     * answer text, with the token read at call time.
     */
    public void postAnswerToQuestion(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String idStr,@NotNull String answer,@NotNull List<String> pictureList){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions").append("/").append(idStr).append("/").append("answer");
        JsonArray array = new JsonArray();
        for (String str:pictureList) {
            array.add(AliOSSConfig.Companion.getInstance().getOSS_URL()+"/"+str);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("answer",answer);
        jsonObject.add("images",array);
        toSubscribeNotUiThread(apiService.postAnswerToQuestion(urlBuffer.toString(),
                UserLoginData.getInstance().getToken(), jsonObject), subscriber);
    }

    /**
     * Builds the body with question, description and the same OSS-prefixed images array as
     * postAnswerToQuestion.
     */
    public void postQuestion(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String title
                                    ,@NotNull String explain,@NotNull List<String> pictureList){
        String url = API_V3_URL + "questions";
        JsonArray array = new JsonArray();
        for (String str:pictureList) {
            array.add(AliOSSConfig.Companion.getInstance().getOSS_URL()+"/"+str);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("question",title);
        jsonObject.addProperty("description",explain);
        jsonObject.add("images",array);
        toSubscribeNotUiThread(apiService.postQuestion(url,UserLoginData.getInstance().getToken(),jsonObject), subscriber);
    }

    /**
     * The question id is the path segment before "/answer". sort, page and size are always sent.
     */
    public void getAnswerList(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String id,
                                     @NotNull String page,@NotNull String size,@NotNull String sort){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions/").append(id).append("/answer");
        Map<String, String> params = new HashMap<>();
        params.put("sort",sort);
        params.put("page",page);
        params.put("size",size);
        toSubscribeNotUiThread(apiService.getAnswerList(urlBuffer.toString(),
                UserLoginData.getInstance().getToken(), params), subscriber);
    }

    /**
     * No token. The question id alone, in the path, selects the record.
     */
    public void getQuestionDetail(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String id){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions/").append(id);
        toSubscribeNotUiThread(apiService.getQuestionDetail(urlBuffer.toString()), subscriber);
    }

    /**
     * Unlike getQuestionDetail, this sends the stored token with the answer id.
     */
    public void getAnswerDetail(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String id){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions/answer/").append(id);
        toSubscribeNotUiThread(apiService.getAnswerDetail(urlBuffer.toString(),
                UserLoginData.getInstance().getToken()), subscriber);
    }

    /**
     * The user's own questions, resolved from the token. getMineAnswer below does the same for
     * answers.
     */
    public void getMineAsk(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String page,@NotNull String size){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions/mine");
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribeNotUiThread(apiService.getMineAsk(urlBuffer.toString(), UserLoginData.getInstance().getToken(),params), subscriber);
    }

    public void getMineAnswer(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String page,@NotNull String size){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions/answer/mine");
        Map<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        toSubscribeNotUiThread(apiService.getMineAnswer(urlBuffer.toString(), UserLoginData.getInstance().getToken(),params), subscriber);
    }

    /**
     * The URL carries the state: id "x" with isLike 1 gives questions/answer/x/like/1. Nothing is
     * sent in the body or query.
     */
    public void postAnswerLikeStatus(@NotNull BlockccOptimizeSubscriber<HttpResponse<Object>> subscriber, @Nullable String id, int isLike){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("questions/answer/").append(id).append("/like/")
                .append(isLike);
        toSubscribeNotUiThread(apiService.postAnswerLikeStatus(urlBuffer.toString(),
                UserLoginData.getInstance().getToken()), subscriber);
    }

    /**
     * answerId goes in the query rather than the path, with paging.
     */
    public void getAnswerComment(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String answerId,
                                        @NotNull String page,@NotNull String size){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("answer-comment/query");
        Map<String, String> params = new HashMap<>();
        params.put("answerId",answerId);
        params.put("page",page);
        params.put("size",size);
        toSubscribeNotUiThread(apiService.getAnswerComment(urlBuffer.toString(), params), subscriber);
    }

    /**
     * Posts the comment text under "comment" with the target answerId and the token.
     */
    public void postCommentToAnswer(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String answerId
                                            ,@NotNull String text){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("answer-comment");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("answerId",answerId);
        jsonObject.addProperty("comment",text);
        toSubscribeNotUiThread(apiService.postCommentToAnswer(urlBuffer.toString(), UserLoginData.getInstance().getToken(),jsonObject), subscriber);
    }

    /**
     * Only the v3 banner/popup URL is sent.
     */
    public void getMainActivityPopupBanner(BlockccSubscriber subscriber){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("banner/popup");
        toSubscribe(apiService.getMainActivityPopupBanner(urlBuffer.toString()), subscriber);
    }

    /**
     * Although it takes a BlockccOptimizeSubscriber like the question calls, this one and
     * getQuestionTopic use toSubscribe instead of toSubscribeNotUiThread.
     */
    public void getQuestionBannerList(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("topics");
        toSubscribe(apiService.getQuestionBannerList(urlBuffer.toString()), subscriber);
    }

    /**
     * The banner id is the path segment, and size is fixed to "0".
     */
    public void getQuestionTopic(@NotNull BlockccOptimizeSubscriber<? extends Object> subscriber,@NotNull String bannerId){
        StringBuffer urlBuffer = new StringBuffer(API_V3_URL).append("topics/").append(bannerId);
        Map<String,String> params = new HashMap<>();
        params.put("size","0");
        toSubscribe(apiService.getQuestionTopic(urlBuffer.toString(), params), subscriber);
    }

}
