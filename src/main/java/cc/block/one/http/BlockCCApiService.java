/*
 * Declares the Retrofit contract for the app's remote calls: market tickers, exchanges and coins,
 * favorites and groups, portfolios, alerts and pushes, news and columns, coin projects, home-page
 * blocks, Q&A, live broadcasts, search, login and account. Retrofit builds the implementation, and
 * each method maps to one HTTP request. Fixed-path methods resolve against the instance's base
 * URL, while @Url methods take the full or relative address from the caller. Most calls return an
 * rx Observable that sends nothing until subscribed and usually wraps the model in HttpResponse; a
 * few return the model bare or a Call. Headers such as from, lan and Authorization are passed on
 * each call, so the interface keeps no state of its own.
 */
package cc.block.one.http;

import cc.block.one.AnswerDetailCommentData;
import cc.block.one.data.AnnouncementConditionData;
import cc.block.one.data.AnnouncementExchangeDetailData;
import cc.block.one.data.AnswerListData;
import cc.block.one.data.BlockCCAllColumnData;
import cc.block.one.data.BlockCCAllSelectedColumnData;
import cc.block.one.data.CalendarAllTabData;
import cc.block.one.data.CoinProjectDetailsData;
import cc.block.one.data.CoinProjectFundraisingData;
import cc.block.one.data.CoinProjectListingPerformanceData;
import cc.block.one.data.CoinProjectNewCurrencyCalendarData;
import cc.block.one.data.CoinProjectToBeListedData;
import cc.block.one.data.CoinProjectTrackData;
import cc.block.one.data.ConceptualPlateData;
import cc.block.one.data.ContractTypeData;
import cc.block.one.data.ExchangeCoinHistoryData;
import cc.block.one.data.ExchangeSocialAccountData;
import cc.block.one.data.FavoriteProjectData;
import cc.block.one.data.GuideFollowCoinData;
import cc.block.one.data.HomePageAdvertisementData;
import cc.block.one.data.HomePageChanceData;
import cc.block.one.data.HomePageDealChartsData;
import cc.block.one.data.HomePageFmData;
import cc.block.one.data.HomePageNewCoinData;
import cc.block.one.data.HomePageNoviceCourseData;
import cc.block.one.data.HomePageNoviceCourseDetailListData;
import cc.block.one.data.HomgPageCoinUpDownCountData;
import cc.block.one.data.IEOProfitExchangeData;
import cc.block.one.data.InformationChildCommonListData;
import cc.block.one.data.InformationChildFollowData;
import cc.block.one.data.InformationColumnData;
import cc.block.one.data.LiveBroadcastActivityData;
import cc.block.one.data.LiveBroadcastChatroomData;
import cc.block.one.data.LiveBroadcastData;
import cc.block.one.data.LivePlayBackData;
import cc.block.one.data.MainActivityPopupBannerData;
import cc.block.one.data.MarketContractData;
import cc.block.one.data.MarketExchangeContractData;
import cc.block.one.data.MarketExchangeContractWithTypeData;
import cc.block.one.data.MarketHotSearchData;
import cc.block.one.data.MineAnswerData;
import cc.block.one.data.MineAskData;
import cc.block.one.data.MineWarningHistoryData;
import cc.block.one.data.NativeYouXunClassifyData;
import cc.block.one.data.NativeYouXunListData;
import cc.block.one.data.NewsFlashColumnData;
import cc.block.one.data.NewsFlashListData;
import cc.block.one.data.OnlineQuotationColumnData;
import cc.block.one.data.OptionalAnnouncementData;
import cc.block.one.data.OptionalChangesConditionData;
import cc.block.one.data.OptionalChangesData;
import cc.block.one.data.OptionalRecommendData;
import cc.block.one.data.OptionalRecommendExchangeData;
import cc.block.one.data.QuestionBannerData;
import cc.block.one.data.QuestionDetailData;
import cc.block.one.data.QuestionTopicData;
import cc.block.one.data.QuestionsAndAnswersData;
import cc.block.one.data.QuickSearchData;
import cc.block.one.data.QuotesExchangeAllData;
import cc.block.one.data.SearchAllAnnouncementData;
import cc.block.one.data.SearchAllExchangeData;
import cc.block.one.data.SearchAllHotSearchData;
import cc.block.one.data.SearchAllQuotationData;
import cc.block.one.data.SearchAllQuotationTickerData;
import cc.block.one.data.SearchAllTradableExchangeData;
import cc.block.one.data.SearchColumnData;
import cc.block.one.data.SearchTickerOptionData;
import cc.block.one.data.SpecialColumnListData;
import cc.block.one.data.TickerDepthData;
import cc.block.one.data.TickerTradeData;
import cc.block.one.data.TwitterData;
import cc.block.one.data.TwitterTranslationData;
import cc.block.one.data.UserFavoriteColumnData;
import cc.block.one.data.YouXunRecommendAdvertisementData;
import cc.block.one.data.YouXunRecommendContentListData;
import cc.block.one.entity.AddGoodView;
import cc.block.one.entity.AddRetweet;
import cc.block.one.entity.Appmenu;
import cc.block.one.entity.AssertBase;
import cc.block.one.entity.BannerList;
import cc.block.one.entity.BaseSymbols;
import cc.block.one.entity.BaseTotalInfo;
import cc.block.one.entity.BlockCcUserInfo;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.CalenderCount;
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
import cc.block.one.entity.DetailCoin;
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
import cc.block.one.entity.OnlineFragmentData;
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
import cc.block.one.entity.Subscription;
import cc.block.one.entity.SubscriptionNotice;
import cc.block.one.entity.SuspiciousData;
import cc.block.one.entity.TracingStareConfig;
import cc.block.one.entity.Turnover;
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

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * blockcc API接口
 */

public interface BlockCCApiService {

    /**
     * 获取交易对列表
     *
     * @param from
     * @return
     */
    @GET("ticker/baseSymbols")
    Observable<HttpResponse<BaseSymbols>> getBaseSymbols(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 获取基础统计信息
     */
    @GET("getBaseTotalInfo")
    Observable<HttpResponse<BaseTotalInfo>> getBaseTotalInfo(@Header("from") String from);

    /**
     * 根据交易所 交易对获取实时行情
     *
     * @return
     */
    @GET("ticker/list")
    Observable<HttpResponse<BlockccTicker>> getTicker(@Header("from") String from);

    /**
     * 获取可疑交易对列表
     */
    @GET("ticker/ban_list")
    Observable<HttpResponse<SuspiciousData>> getSuspiciousData(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 根据交易所 交易对获取实时行情
     *
     * @return
     */
    @GET("coin/tickers")
    Observable<HttpResponse<CoinTickers>> getBlockccTicker(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取交易所列表
     *
     * @param from
     * @return
     */
    @GET("exchange/list")
    Observable<HttpResponse<ExchangeList>> getExchangeList(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取交易所详情
     *
     * @param from
     * @return
     */
    @GET("exchange/get")
    Observable<HttpResponse<Exchange>> getExchange(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取 交易所流量
     *
     * @return
     */
    @GET("exchange/flow")
    Observable<HttpResponse<ExchangeFlow>> getExchangeFlow(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 交易所的社交数据
     *
     * @param from
     * @return
     */
    @GET("social/list")
    Observable<HttpResponse<Social>> getSocial(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 获取单个交易所根据交易对的行情
     */
    @GET
    Observable<HttpResponse<ExchangeTicker>> getExchangeMarket(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);


    /**
     * Overloads the earlier getExchange on the same path and differs only by an extra
     * Authorization header. Java picks the overload by argument count, three strings-and-map
     * against two. Retrofit leaves out a header whose value is null, so passing a null token gives
     * the same request as the two-argument form.
     */
    @GET("exchange/get")
    Observable<HttpResponse<Exchange>> getExchange(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 交易所搜索联想
     */
    @GET("exchange/search4Suggest")
    Observable<HttpResponse<Search4Suggest>> getExchangeSearch4Suggest(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取单个交易所 所有交易对
     */
    @GET
    Observable<HttpResponse<ExchangeList>> getExchangeList(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取单个交易所 所有交易对
     */
    @GET
    Observable<CoinTrading> getCoinTrading(@Header("from") String from, @Url String url, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取单个交易所 所有交易对 (未登录)
     */
    @GET
    Observable<HttpResponse<ExchangeList>> getExchangeList(@Header("from") String from, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取单个交易所 交易对现价
     */
    @GET
    Observable<HttpResponse<PairExchange>> getPariExchange(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);


    /**
     * 获取单个交易所 交易对现价
     */
    @GET
    Observable<HttpResponse<PairExchange>> getExchangePari(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取单个交易所 保证金多空比
     */
    @GET
    Observable<HttpResponse<ExchangeMartetLimit>> getExchangeMarketLimit(@Header("from") String from, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取币种详情 -简介
     *
     * @param from
     * @return
     */
    @GET("coin/get")
    Observable<HttpResponse<DetailCoin>> getCoin(@Header("from") String from, @Header("Authorization") String Token, @QueryMap Map<String, String> map);

    /**
     * 获取币种列表
     *
     * @return
     */
    @GET
    Observable<HttpResponse<CoinList>> getDetailCoinList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String Token, @Url String url);

    /**
     * 获取提醒详情
     */
    @GET("alerts/get")
    Observable<HttpResponse<DetailAlerts>> getDetailAlerts(@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 获取公告详情
     *
     * @return
     */
    @GET
    Observable<HttpResponse<NoticeList>> getNoticeList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String Token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 根据sourceId获取公告
     *
     * @return
     */
    @GET
    Observable<HttpResponse<AnnouncementExchangeDetailData>> getNoticeListWithSourceId(@Url String Url, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 获取订阅的公告
     *
     * @return
     */
    @GET
    Observable<HttpResponse<NoticeFavorite>> getSubscriptionNoticeList(@Header("from") String from, @Header("Authorization") String Token, @Header("lan") String lan, @Url String url, @QueryMap Map<String, Object> map);

    /**
     * 获取订阅的公告
     */
    @GET
    Observable<HttpResponse<NoticeFavorite>> noticeList(@Header("from") String from, @Header("Authorization") String Token, @Header("lan") String lan, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取热门信息列表
     *
     * @param from
     * @return
     */
    @GET("hot")
    Observable<HttpResponse<List<Hot>>> getHotList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token);

    /**
     * 获取币种流通等数据信息
     *
     * @return
     */
    @GET
    Observable<HttpResponse<ExchangeCoinHistoryData>> getExchangeCoinHistory(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取自定义的提醒条件
     *
     * @return
     */
    @GET
    Observable<HttpResponse<AnnouncementConditionData>> getAnnouncementCondition(@Url String url);

    /**
     * 获取流动排行信息列表
     * @return
     */
    @GET
    Observable<HttpResponse<QuotesExchangeAllData>> getQuotesExchangeAll(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取币种ATH
     *
     * @param from
     * @return
     */
    @GET("coin/histHighList")
    Observable<HttpResponse<Turnover>> getATH(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取币种换手率
     *
     * @param from
     * @return
     */
    @GET("coin/turnoverList")
    Observable<HttpResponse<Turnover>> getTurnover(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 获取币种流量
     *
     * @param from
     * @return
     */
    @GET("flow/coin")
    Observable<HttpResponse<ExchangeFlow>> getCoinFlow(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取热门搜索
     *
     * @return
     */
    @GET("search4Favorite")
    Observable<HttpResponse<HintCoin>> getHintCoin(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取热门搜索
     *
     * @return
     */
    @GET("coin/tickers/search4Suggest")
    Observable<HttpResponse<Search4Suggest>> getHintTickers(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 币种搜索联想
     */
    @GET("coin/search4Suggest")
    Observable<HttpResponse<Search4Suggest>> getCoinSearch4Suggest(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 获取热门搜索
     *
     * @return
     */
    @GET
    Observable<HttpResponse<SearchResult>> getCoiSearch(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取币种信息列表
     *
     * @param from
     * @return
     */
    @GET("ico1")
    Observable<HttpResponse<LastICO>> getLastICO(@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 搜索ico列表
     */
    @GET("ico1")
    Observable<HttpResponse<SearchICO>> getALLICO(@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 获取币种ico列表
     *
     * @param from
     * @return
     */
    @GET
    Observable<HttpResponse<LastICO>> getLastICO(@Header("from") String from, @Header("lan") String lan, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取我的 ico列表
     *
     * @param from
     * @return
     */
    @GET("favorite/ico")
    Observable<HttpResponse<OptionalICO>> getLoginICOList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token);

    /**
     * Posts the JsonObject as the request body through the configured converter, to whatever
     * endpoint the caller passes in url. It returns a raw HttpResponse with no type argument, so
     * callers get no typed payload and should read only the status fields of the wrapper.
     */
    @POST
    Observable<HttpResponse> getLoginOptionalICO(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);


    /**
     * 获取ico详情
     *
     * @param from
     * @return
     */
    @GET("ico1/get")
    Observable<HttpResponse<LastDetailedICO>> getDetailedICO(@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 现货 合约的热门搜索
     *
     * @return
     */
    @GET
    Observable<HttpResponse<MarketHotSearchData>> getMarketHotSearch(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取版本更新
     *
     * @param from
     * @return
     */
    @GET("version/android")
    Observable<HttpResponse<UpdateApp>> getUpdateVersion(@Header("from") String from, @Header("lan") String lan);

    /**
     * 获取语言列表
     */
    @GET("exchange/getLanList")
    Observable<HttpResponse<List<LanList>>> getLanList(@Header("from") String from);

    /**
     * Fetches the concept list from the fixed path concept/list, sending from, lan and the user
     * token as headers and every map entry as a query parameter. A null value in the map makes
     * Retrofit throw while building the request, before anything goes out.
     */
    @GET("concept/list")
    Observable<HttpResponse<CoinModuleList>> getCoinModuleList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取相关币种
     *
     * @param from
     * @return
     */
    @GET("coin/related")
    Observable<HttpResponse<CoinRelated>> getCoinRelated(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 获取角标
     *
     * @param from
     * @return
     */
    @GET("concept/appmenu")
    Observable<HttpResponse<Appmenu>> getAppmenu(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 获取ICO状态数量
     *
     * @param from , -必要
     * @return
     */
    @GET("ico1/getCount")
    Observable<HttpResponse<ICOStateCount>> getICOStateCount(@Header("from") String from, @Header("Authorization") String user_token);

    /**
     * 获取分组所有已定义的币种列表
     *
     * @param from
     * @return
     */
    @GET("favorite/menu")
    Observable<HttpResponse<OptionnalCoinList>> getOptionnalCoinList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token);


    /**
     * 获取已选币种(保存)
     *
     * @param from
     * @return
     */
    @GET("favorite/coin/saveOne")
    Observable<HttpResponse> getLoginCoinSaveOne(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取已选币种(删除)
     *
     * @param from
     * @return
     */
    @GET("favorite/coin/delete")
    Observable<HttpResponse> getLoginCoinDelete(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取已选币种 --基本数据
     *
     * @param from
     * @return
     */
    @GET("favorite/coin")
    Observable<HttpResponse<FavoriteCoin>> getFavoriteCoin(@Header("from") String from, @Header("Authorization") String user_token);

    /**
     * 获取行情详情 -最新一条数据(选填)
     *
     * @param from
     * @return
     */
    @GET("coin/listWithStaticES")
    Observable<HttpResponse<Quotechange>> getQuotechange(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * Has the same signature and result type, Quotechange, as getMarketPrice just below. The two
     * differ only by method name, so the url the caller passes decides which server data comes
     * back. No from or Authorization header is attached.
     */
    @GET
    Observable<HttpResponse<Quotechange>> getMarketPlatform(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Mirrors getMarketPlatform exactly; both parse into Quotechange, the same model as
     * getQuotechange on the fixed coin/listWithStaticES path. Changing Quotechange therefore
     * affects all three calls.
     */
    @GET
    Observable<HttpResponse<Quotechange>> getMarketPrice(@Url String url, @QueryMap Map<String, String> map);


    /**
     * 获取已选交易对(保存)
     *
     * @param from
     * @return
     */
    @GET("favorite/tickers/saveOne")
    Observable<HttpResponse> getLoginTickersSaveOne(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 获取已选交易对(删除)
     *
     * @param from
     * @return
     */
    @GET("favorite/tickers/delete")
    Observable<HttpResponse> getLoginTickersDelete(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取已选交易所(保存)
     */
    @GET("favorite/exchange/saveOne")
    Observable<HttpResponse> getLoginExchangeSaveOne(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取已选交易所(删除)
     */
    @GET("favorite/exchange/delete")
    Observable<HttpResponse> getLoginExchangeDelete(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取我的交易对
     *
     * @param from
     * @return
     */
    @GET("favorite/tickers")
    Observable<HttpResponse<MarketOptional>> getLoginTickers(@Header("from") String from, @Header("Authorization") String user_token, @Query("size") String size);

    /**
     * 获取分组下面的币种数据以及币种的价格等详情
     *
     * @param from
     * @return
     */
    @GET("favorite")
    Observable<HttpResponse<CoinPairsOptional>> getLoginTickers(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> params);

    /**
     * 新增分组
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse<MarketOptional>> getMarketOptional(@Header("from") String from, @Header("Content-Type") String contentType, @Url String url, @Body JsonObject map);

    /**
     * Posts a JsonObject body with from and user token headers to a caller-chosen url and parses
     * the reply as an untyped HttpResponse. saveCoinAndTickers below has the same shape, so only
     * the url and the body fields the caller builds tell the two apart.
     */
    @POST
    Observable<HttpResponse> saveLoginExchange(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * Shares its exact signature with saveLoginExchange; the url and the JsonObject contents
     * passed in decide what is saved. The raw HttpResponse result carries no typed data for
     * callers to read.
     */
    @POST
    Observable<HttpResponse> saveCoinAndTickers(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);


    /**
     * 新增asset分组
     *
     * @return
     */
    @GET
    Observable<HttpResponse> saveLoginAssetOptional(@Url String url, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 删除asset分组
     *
     * @return
     */
    @GET
    Observable<HttpResponse> getLoginAssetDelete(@Url String url, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取asset 分组
     *
     * @return
     */
    @GET
    Observable<HttpResponse<MarketOptional>> getLoginAsset(@Url String url, @Header("Authorization") String user_token);


    /**
     * 获取asset 的 ticker 分组
     *
     * @return
     */
    @GET
    Observable<HttpResponse<MarketOptional>> getOptionalExchange(@Url String url, @Header("Authorization") String user_token);


    /**
     * 获取ico资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/baselist")
    Observable<HttpResponse<List<AssertBase>>> getPortifolioAssertBase(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 保存资产
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse<CreateCombination>> savePortifolio(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 保存资产对
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse> savePortifolioTicker(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 获取默认 资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/default")
    Observable<HttpResponse<PortifolioDefault>> getportifoliosDefault(@Header("from") String from, @Header("Authorization") String user_token);


    /**
     * 修改资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/updateName")
    Observable<HttpResponse> getPortifolioUpdate(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 获取单个币种投资组合详情
     *
     * @param from
     * @return
     */
    @GET("portifolios/trade/get")
    Observable<HttpResponse<PortifolioAloneCoin>> getPortifolioTrade(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 删除投资组合详情
     *
     * @param from
     * @return
     */
    @GET("portifolios/trade/delete")
    Observable<HttpResponse> getPortifolioTradeDelete(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 删除资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/ticker/delete")
    Observable<HttpResponse> getPortifolioTickerDelete(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 删除资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/delete")
    Observable<HttpResponse> getPortifolioDelete(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取ico资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/trend/get")
    Observable<HttpResponse<List<PortifoliosTrend>>> getPortifolioTrend(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 获取ico资产
     *
     * @param from
     * @return
     */
    @GET("portifolios/get")
    Observable<HttpResponse<PortifolioInfo>> getPortifolioInfo(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, Object> map);


    /**
     * 获取投资组合列表
     *
     * @param from
     * @return
     */
    @GET("portifolios/list")
    Observable<HttpResponse<PortifolioList>> getPortifolioList(@Header("from") String from, @Header("Authorization") String user_token);


    /**
     * 获取投资组合记录
     *
     * @param from
     * @return
     */
    @GET("portifolios/record/list")
    Observable<HttpResponse<PortifolioRecord>> getPortifolioRecord(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 获取投资组合记录行情
     *
     * @param from
     * @return
     */
    @GET("portifolios/ticker/list")
    Observable<HttpResponse<RecordList>> getRecordList(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 保存组合记录
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse> updatePortifolioRecord(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 删除组合记录
     *
     * @return
     */
    @GET
    Observable<HttpResponse> deletePortifolioRecord(@Url String url, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 修改组合记录
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse> modifyPortifolioRecord(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);


    /**
     * 获取投资组合单个币种详情
     *
     * @param from
     * @return
     */
    @GET("portifolios/ticker/get")
    Observable<HttpResponse<PortifolioTickerInfo>> getPortifolioAloneCoin(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取推送配置设置币种
     *
     * @return
     */
    @GET
    Observable<HttpResponse<OptionalChangesData>> getHomePageChanges(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Returns a Retrofit Call instead of an Observable, so the caller runs it directly with
     * execute() or enqueue() and can cancel it. It is the only Call-returning method here. It adds
     * a Request-UUID header beside Authorization; either one is left out if its value is null. The
     * reply uses the same OptionalChangesData model as getHomePageChanges.
     */
    @GET
    Call<HttpResponse<OptionalChangesData>> getCallOptionalChanges(@Url String url, @QueryMap Map<String, String> map,
                                                                   @Header("Authorization") String token,
                                                                   @Header("Request-UUID") String request_uuid);

    /**
     * 删除推送配置设置币种
     *
     * @return
     */
    @GET
    Observable<HttpResponse> getDeleteStare(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取登录用户账号信息
     *
     * @param from
     * @param user_token
     * @return
     */
    @GET("getUser")
    Observable<HttpResponse<BlockCcUserInfo>> getUser(@Header("from") String from, @Header("Authorization") String user_token);

    /**
     * 获取分组下是否包含该币种
     *
     * @return
     */
    @GET
    Observable<HttpResponse<StareCoinEx>> getStareCoin_ex(@Header("from") String from, @Url String url, @Header("Authorization") String user_token);

    /**
     * 获取我的已设置的计数
     *
     * @param from , -必要
     * @return
     */
    @GET
    Observable<HttpResponse<TracingStareConfig>> getTracingStareConfig(@Header("from") String from, @Url String url);

    /**
     * 获取我的已设置的计数
     *
     * @param from , -必要
     * @return
     */
    @GET
    Observable<HttpResponse<StareCount>> getStareCount(@Header("from") String from, @Header("Authorization") String user_token, @Url String url);

    /**
     * 获取我的设置列表
     *
     * @param from , -必要
     * @return
     */
    @GET
    Observable<HttpResponse<StareList>> getStareList(@Header("from") String from, @Header("Authorization") String user_token, @Url String url);

    /**
     * 获取我的 询价提醒列表
     *
     * @param from , -必要
     * @return
     */
    @GET("subscription/list")
    Observable<HttpResponse<WaringList>> getWaringList(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取提醒历史
     */
    @GET
    Observable<HttpResponse<MineWarningHistoryData>> getHistoryList(@Url String url, @Header("Authorization") String user_token);

    /**
     * 返回对交易所支持的渠道
     *
     * @param from
     * @param user_token
     * @return
     */
    @GET
    Observable<SubscriptionNotice> getSubscriptionExchange(@Header("from") String from, @Header("Authorization") String user_token, @Url String url);

    /**
     * Posts a JsonObject body to the caller's url with from and Authorization headers. The untyped
     * HttpResponse means the caller can only check the generic wrapper, not a typed reply.
     */
    @POST
    Observable<HttpResponse> setFeedBack(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 对交易所启用推送
     *
     * @param from
     * @param user_token
     * @return
     */
    @POST
    Observable<HttpResponse> saveStare(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * Uses the same POST shape as the other untyped JsonObject senders: from and token headers, a
     * caller-supplied url, and a body serialized by the converter. Only the url and the fields the
     * caller puts in map decide the server action.
     */
    @POST
    Observable<HttpResponse> bindWeChat(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);


    /**
     * Keeps the capitalized name TimeDifference as declared, and callers must use it as written.
     * Like the neighbouring posts, it sends the JsonObject body to a caller-chosen url and gets
     * back an untyped HttpResponse.
     */
    @POST
    Observable<HttpResponse> TimeDifference(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * @param from
     * @param user_token
     * @param map        sourceId- 必要
     * @return
     */
    @POST
    Observable<HttpResponse> savaSubscriptionExchange(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 添加询价
     *
     * @return
     */
    @POST
    Observable<HttpResponse> addWaring(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 获取单个用户的推送配置日志
     *
     * @param from
     * @param user_token
     * @param map        sourceId- 必要
     * @return
     */
    @GET
    Observable<HttpResponse<PushConfigLog>> getPushConfigLog(@Header("from") String from, @Header("Authorization") String user_token,
                                                             @Url String url, @QueryMap Map<String, String> map, @Header("lan") String lan);

    /**
     * Gets the live broadcast list from a caller-supplied url, with map entries as query
     * parameters and no from or Authorization header. The LiveBroadcastData model is reused by
     * getPlaybackLiveBroadcast, so a change to it affects both the live and playback lists.
     */
    @GET
    Observable<HttpResponse<LiveBroadcastData>> getLiveBroadcast(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Loads one broadcast's activity details. The whole address, including any id, must already be
     * in url, since no query map or path parameter is taken.
     */
    @GET
    Observable<HttpResponse<LiveBroadcastActivityData>> getLiveBroadcastDetail(@Url String url);

    /**
     * 直播讨论区
     *
     * @return
     */
    @GET
    Observable<HttpResponse<LiveBroadcastChatroomData>> getliveBroadcastChatroom(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 推送方式
     *
     * @param from
     * @param user_token
     * @return
     */
    @GET
    Observable<PushWays> getPushWays(@Header("from") String from, @Header("Authorization") String user_token, @Url String url);

    /**
     * 推送方式
     *
     * @param from
     * @param user_token
     * @param map        sourceId- 必要
     * @return
     */
    @POST
    Observable<HttpResponse> SavPushWays(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 获取自定义日历数据
     *
     * @return
     */
    @GET("ico1/calenderCount")
    Observable<HttpResponse<List<CalenderCount>>> getCalenderCount(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 根据账号密码登录
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse<LoginUserInfo>> getLogin(@Header("from") String from, @Url String url, @Body JsonObject map, @Header("lan") String lan);

    /**
     * 根据账号密码登录
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse<LoginUserInfo>> getFastLogin(@Header("from") String from, @Header("Content-Type") String Content_Type, @Url String url, @Body JsonObject map, @Header("lan") String lan);

    /**
     * Returns HasRegister bare, not wrapped in HttpResponse, so the reply is parsed directly into
     * that model and callers read its fields without unwrapping. It queries the fixed
     * user/hasRegister path with the map entries as query parameters.
     */
    @GET("user/hasRegister")
    Observable<HasRegister> getHasRegister(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * 获取用户反馈类型列表
     *
     * @param from
     * @return
     */
    @GET("userFeedbackType/list")
    Observable<HttpResponse<UserFeedbackType>> getUserFeedbackType(@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 获取验证码
     *
     * @param from
     * @return
     */
    @GET("sendSMS4Login")
    Observable<HttpResponse> getFastPhoneCode(@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * 用户反馈
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse> getFeedback(@Header("Authorization") String Token, @Header("from") String from, @Url String url, @Body JsonObject map);


    /**
     * Performs a GET on user/loginByOpenid, so every map entry becomes part of the request URL
     * rather than a body. The reply shares the LoginUserInfo model with getLogin and getFastLogin,
     * so all three login paths give callers the same shape.
     */
    @GET("user/loginByOpenid")
    Observable<HttpResponse<LoginUserInfo>> getLoginByOpenid(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * Takes the token first and from second, the reverse of most methods here. Retrofit binds each
     * value by its annotation, but Java callers must pass the arguments in the declared order, or
     * the token ends up in the from header.
     */
    @POST
    Observable<HttpResponse> getPush(@Header("Authorization") String Token, @Header("from") String from, @Url String url, @Body JsonObject map);

    /**
     * 获取更新后的用户Token
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse<UpdatePerson>> getUpdatePerson(@Header("from") String from, @Header("Authorization") String Token, @Url String url, @Body JsonObject map);


    /**
     * Sends the reset body without an Authorization header, unlike getchangePwd, which posts with
     * a token. Only from, the caller's url and the JsonObject go out, and the result is an untyped
     * HttpResponse.
     */
    @POST
    Observable<HttpResponse> getResetPwd(@Header("from") String from, @Url String url, @Body JsonObject map);


    /**
     * @param from
     * @return
     */
    @Multipart
    @POST
    Observable<HttpResponse<ImageUpload>> uploadImage(@Header("from") String from, @Header("Authorization") String token, @Url String url, @Part MultipartBody.Part image);


    /**
     * 修改密码
     *
     * @param from
     * @param map
     * @return
     */
    @POST
    Observable<HttpResponse<ChangePasswordWord>> getchangePwd(@Header("from") String from, @Header("Authorization") String token, @Url String url, @Body JsonObject map);


    /**
     * 获取邀请信息
     *
     * @param from
     * @return
     */
    @GET("invitationInfo")
    Observable<HttpResponse<MineInvite>> getMineInvite(@Header("from") String from, @Header("Authorization") String user_token);


    /**
     * 根据手机号找到 好友
     *
     * @param from
     * @return
     */
    @POST
    Observable<HttpResponse<List<PersonList>>> findByPhone(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * 获取国家码
     *
     * @param from
     * @return
     */
    @GET("country")
    Observable<HttpResponse<List<CountryCode>>> getCountryCode(@Header("from") String from);

    /**
     * 获取未读消息数量
     *
     * @param from
     * @return
     */
    @GET
    Observable<HttpResponse<MessageRemind>> getMessageRemind(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取分析师观点 列表
     *
     * @return
     */
    @GET
    Observable<NativeYouXunListData> getNativeYouXunList(@Url String url, @Query("size") String size);

    /**
     * 获取 分析师观点 专栏
     *
     * @return
     */
    @GET
    Observable<NativeYouXunClassifyData> getFirstChooseColumn(@Url String url);

    /**
     * 获取Boss 币
     *
     * @param from
     * @return
     */
    @GET
    Observable<HttpResponse<YouXunBossInfo>> getYouXunBossInfo(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, Object> map);


    /**
     * 获取 分析师观点 专栏
     *
     * @return
     */
    @GET
    Observable<NativeYouXunListData> getNativeYouXunList(@Header("from") String from, @Header("app_uuid") String app_uuid, @Url String url, @Query("endTime") String endTime,
                                                         @Query("size") String size, @Query("page") String page, @Query("column") String column);

    /**
     * 获取 文章分享ID
     *
     * @return
     */
    @GET
    Observable<HttpResponse> getShareIdOnNext(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @Query("_id") String _id);


    /**
     * 获取 分析师观点点赞 专栏
     *
     * @return
     */
    @GET
    Observable<NativeYouXunListData> getyuqing(@Header("from") String from, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取 分析师观点 专栏
     *
     * @return
     */
    @GET
    Observable<AddGoodView> saveColunmDetailFavorite(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @QueryMap Map<String, Object> map);


    /**
     * 获取 分析师观点 专栏
     *
     * @return
     */
    @GET
    Observable<HttpResponse> deleteColunmDetailFavorite(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @QueryMap Map<String, Object> map);

    /**
     * 获取 分析师观点 专栏
     *
     * @return
     */
    @GET
    Observable<AddRetweet> addRetweet(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @QueryMap Map<String, Object> map);


    /**
     * 获取 分析师观点 直播
     *
     * @return
     */
    @GET
    Observable<NativeYouXunListData> getNativeYouXunList(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @Query("timestamp") String timestamp,
                                                         @Query("size") String size, @Query("page") String page, @Query("column") String column);


    /**
     * Lists DApps from a caller-chosen url. It shares its signature and DAppNewestList result with
     * getDAppHotList, so the url alone separates the newest list from the hot list.
     */
    @GET
    Observable<HttpResponse<DAppNewestList>> getDAppNewestList(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 分析师观点 去文章分享
     *
     * @return
     */
    @GET
    Observable<OnlineFragmentData> getNewDaily(@Header("from") String from, @Url String url, @QueryMap Map<String, String> map);


    /**
     * Has the same parameters and result model as getDAppNewestList. Both parse into
     * DAppNewestList, so a field change there affects the newest and the hot lists alike.
     */
    @GET
    Observable<HttpResponse<DAppNewestList>> getDAppHotList(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * Matches the DApp list calls in headers and parameters but parses into DAppRecommend. A null
     * user token drops the Authorization header instead of sending an empty one.
     */
    @GET
    Observable<HttpResponse<DAppRecommend>> getDAppRecommend(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取 dapp 详情
     *
     * @return
     */
    @GET
    Observable<HttpResponse<DAppDetailInfo>> getDAppDetailInfo(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @QueryMap Map<String, String> map);

    /**
     * Posts portfolio changes as a JsonObject to the caller's url and returns an untyped
     * HttpResponse. savePortifolio, by contrast, parses into CreateCombination, so only that call
     * gives callers a typed result.
     */
    @POST
    Observable<HttpResponse> updatePortifolio(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);



    /**
     * 添加收藏
     * @param from id
     * @return
     */
    @GET("favorite/ico/saveOne")
    Observable<HttpResponse> getSaveICOList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);


    /**
     * 删除收藏
     * @param from id
     * @return
     */
    @GET("favorite/ico/delete")
    Observable<HttpResponse> getDeleteICOList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);
    /**
     * 添加收藏
     */
    @GET
    Observable<HttpResponse> getSaveUserFavoriteColumn(@Header("from") String from, @Header("Authorization") String user_token,
                                                               @Header("app_uuid") String app_uuid, @Url String url, @Query("columns") String ids);

    /**
     * Reuses the List<CalenderCount> model from getCalenderCount but reads the fixed
     * content/calendarCount path instead of ico1/calenderCount. Both lists therefore parse through
     * the same class.
     */
    @GET("content/calendarCount")
    Observable<HttpResponse<List<CalenderCount>>> getYouXunCalenderCount(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取专栏信息
     *
     * @param from
     * @return
     */
    @GET("content/columns")
    Observable<HttpResponse<YouXunColumns>> getYouXunColumns(@Header("from") String from, @Header("Authorization") String user_token);

    /**
     * 获取热门搜索
     *
     * @param from
     * @return
     */
    @GET("content/hot")
    Observable<YouXunHotSearch> getYouXunHotSearch(@Header("from") String from, @Header("Authorization") String user_token);

    /**
     * 根据条件获取 24小时直播相关信息
     *
     * @param from
     * @return
     */
    @GET("content/search")
    Observable<HttpResponse<YouXunList>> getYouXunList(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 根据ID获取 24小时直播相关信息
     *
     * @param from
     * @return
     */
    @GET("content/get")
    Observable<HttpResponse<YouXunDetail>> getYouXunDetail(@Header("from") String from, @QueryMap Map<String, String> map);


    /**
     * 获取直播活动接口
     *
     * @param from
     * @return
     */
    @GET("content/activity")
    Observable<HttpResponse<List<YouxunActivity>>> getYouxunActivity(@Header("from") String from, @Header("Authorization") String user_token);


    /**
     * Puts the Authorization header after the url and query map. Retrofit binds by annotation, not
     * by position, but Java callers must follow this order: url, map, token.
     */
    @GET
    Observable<HttpResponse<OptionalAnnouncementData>> getOptionalAnnouncement(@Url String url, @QueryMap Map<String, String> map, @Header("Authorization") String user_token);

    /**
     * Follows the same url, map, token order as getOptionalAnnouncement. The
     * InformationChildCommonListData model is shared with getSearchResultInformationList and
     * getCoinAllNews, so all three parse the same structure.
     */
    @GET
    Observable<HttpResponse<InformationChildCommonListData>> getInformationChildCommonList(@Url String url, @QueryMap Map<String, String> map, @Header("Authorization") String user_token);

    /**
     * 获取专栏
     *
     * @return
     */
    @GET
    Observable<HttpResponse<InformationColumnData>> getInformationColumn(@Url String url, @QueryMap Map<String, String> map);


    /**
     * 获取快讯
     *
     * @return
     */
    @GET
    Observable<HttpResponse<NewsFlashListData>> getNewsFlashList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取设置快讯
     *
     * @return
     */
    @GET
    Observable<HttpResponse<NewsFlashListData>> getOptionalNewsFlash(@Url String url, @QueryMap Map<String, String> map, @Header("Authorization") String user_token);

    /**
     * 获取快讯 专栏
     *
     * @return
     */
    @GET
    Observable<HttpResponse<NewsFlashColumnData>> getNewsFlashColumn(@Url String url, @QueryMap Map<String, String> map);


    /**
     * Orders its arguments url, token, map, which differs from getOptionalAnnouncement's url, map,
     * token. The TwitterData model is shared with getSocialMedia, getAnnouncementTwitter and
     * getExchangeTwitter.
     */
    @GET
    Observable<HttpResponse<TwitterData>> getOptionalTwitter(@Url String url, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 获取helpcenter 社交媒体
     *
     * @return
     */
    @GET
    Observable<HttpResponse<TwitterData>> getSocialMedia(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取helpcenter 广告
     *
     * @return
     */
    @GET
    Observable<YouXunRecommendAdvertisementData> getAdvertisementOnNext(@Url String url);

    /**
     * 获取专栏
     *
     * @return
     */
    @GET
    Observable<HttpResponse<OnlineQuotationColumnData>> getOnlineQuotationColumn(@Url String url, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * 保存专栏
     */
    @POST
    Observable<HttpResponse> saveQuotationColumn(@Url String url, @Header("Authorization") String token, @Body JsonObject map);


    /**
     * 获取项目跟踪列表
     *
     * @param url    interfaces
     * @param header token
     * @param params columnId
     * @return
     */
    @GET
    Observable<HttpResponse<CoinProjectTrackData>> getCoinProjectTrack(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * 获取项目跟踪列表
     *
     * @param url    interfaces
     * @param header token
     * @return
     */
    @GET
    Observable<HttpResponse<Integer>> getCoinProjecLivesCount(@Url String url, @Header("Authorization") String header);


    /**
     * Returns a bare Integer count inside HttpResponse from a caller-supplied url, with no
     * Authorization header. getCoinProjecLivesCount above is its counterpart that takes a token.
     */
    @GET
    Observable<HttpResponse<Integer>> getCoinProjectLivesCountForAll(@Url String url);


    /**
     * 获取项目即将上线列表
     *
     * @param url    interfaces
     * @param header token
     * @return
     */
    @GET
    Observable<HttpResponse<CoinProjectToBeListedData>> getCoinProjectToBeListed(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * 获取项目融资列表
     *
     * @param url    interfaces
     * @param header token
     * @return
     */
    @GET
    Observable<HttpResponse<CoinProjectFundraisingData>> getCoinProjectFundraising(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);


    /**
     * Declares Observable<Object>, so no model class is given and the converter decides the parsed
     * shape. Callers must cast or inspect the result themselves. The save target is carried in
     * params as query parameters on a GET.
     */
    @GET
    Observable<Object> getCoinProjectFundraisingSaveOne(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * Pairs with getCoinProjectFundraisingSaveOne and has the same parameters and the untyped
     * Object result. The url and params the caller passes decide which entry is removed.
     */
    @GET
    Observable<Object> getCoinProjectFundraisingDeleteOne(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);


    /**
     * 获取项目收藏列表
     *
     * @param url    interfaces
     * @param header token
     * @return
     */
    @GET
    Observable<HttpResponse<FavoriteProjectData>> getFavoriteProject(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * Fetches project details from the caller's url with the token header and params as query
     * parameters. Both words in the name getGetCoinProjectDetails begin with Get, and callers must
     * use it as spelled.
     */
    @GET
    Observable<HttpResponse<CoinProjectDetailsData>> getGetCoinProjectDetails(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * Loads the new-currency calendar without an Authorization header. The
     * CoinProjectNewCurrencyCalendarData model is also used by getSearchResultCalendarList and
     * getOptionalExchangeCalendar.
     */
    @GET
    Observable<HttpResponse<CoinProjectNewCurrencyCalendarData>> getCoinProjectNewCurrencyCalendar(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 获取项目列上线表现列表
     *
     * @param url    interfaces
     * @return
     */
    @GET
    Observable<HttpResponse<CoinProjectListingPerformanceData>> getCoinProjectListingPerformance(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Takes only a url, so any filter must already be in that address. getHomePageChangesCondition
     * returns the same OptionalChangesConditionData model but also accepts a query map.
     */
    @GET
    Observable<HttpResponse<OptionalChangesConditionData>> getOptionalChangesCondition(@Url String url);

    /**
     * Reads the home-page new-coin block from the caller's url, turning params into query
     * parameters. No from, lan or token header is attached.
     */
    @GET
    Observable<HttpResponse<HomePageNewCoinData>> getHomePageNewCoin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Matches getDetailCoinList in headers and CoinList result but also takes a query map. That
     * lets callers add filters as query parameters instead of building them into url.
     */
    @GET
    Observable<HttpResponse<CoinList>> getMarketCoinList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String Token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * Fetches home-page advertisement data from a caller-supplied url, with params sent as query
     * parameters and no headers.
     */
    @GET
    Observable<HttpResponse<HomePageAdvertisementData>> getHomePageAdvertisement(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Uses the fixed banner/list path, so it always resolves against the Retrofit base URL. Only
     * the from header is sent.
     */
    @GET("banner/list")
    Observable<HttpResponse<BannerList>> getHomeBanner(@Header("from") String from);

    /**
     * Loads deal chart data for the home page. Params become query parameters, and a null value in
     * them makes Retrofit throw before sending.
     */
    @GET
    Observable<HttpResponse<HomePageDealChartsData>> getHomePageDealCharts(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Takes no query map, so counts are fetched from exactly the address in url, with nothing
     * appended.
     */
    @GET
    Observable<HttpResponse<HomgPageCoinUpDownCountData>> getHomePageCoinUpDownCount(@Url String url);

    /**
     * Reads the home-page chance block from the caller's url with params as query parameters. No
     * authentication header is sent.
     */
    @GET
    Observable<HttpResponse<HomePageChanceData>> getHomePageChance(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches the novice course block, parsing it into HomePageNoviceCourseData; the detail list
     * below uses a separate model.
     */
    @GET
    Observable<HttpResponse<HomePageNoviceCourseData>> getHomePageNoviceCourse(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Issues an HTTP GET despite its set prefix. It loads the course detail list into
     * HomePageNoviceCourseDetailListData from the caller's url and params.
     */
    @GET
    Observable<HttpResponse<HomePageNoviceCourseDetailListData>> setGetHomePageNoviceCourseDetailsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Is one of two getHomePageFmData overloads. Java picks this one when a params map is passed,
     * and each entry becomes a query parameter.
     */
    @GET
    Observable<HttpResponse<HomePageFmData>> getHomePageFmData(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Is the no-map overload of getHomePageFmData. It parses into the same HomePageFmData model,
     * so the only difference on the wire is the absence of extra query parameters.
     */
    @GET
    Observable<HttpResponse<HomePageFmData>> getHomePageFmData(@Url String url);

    /**
     * Fetches recommended optional items into OptionalRecommendData. The exchange recommendations
     * come from getExchangeRecommend as a list of a separate model.
     */
    @GET
    Observable<HttpResponse<OptionalRecommendData>> getOptionalRecommend(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Parses into OptionalChangesData, the model also used by getHomePageChanges,
     * getCallOptionalChanges and getOptionalChanges. A change to that class affects all four.
     */
    @GET
    Observable<HttpResponse<OptionalChangesData>> getFluctuation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a whole list of QuickSearchData from a url with no parameters. getAllExchange below
     * uses the same element type.
     */
    @GET
    Observable<HttpResponse<List<QuickSearchData>>> getAllCoin(@Url String url);

    /**
     * Shares the List<QuickSearchData> result with getAllCoin, so coin and exchange quick-search
     * entries are parsed by one class.
     */
    @GET
    Observable<HttpResponse<List<QuickSearchData>>> getAllExchange(@Url String url);

    /**
     * Returns a list of OptionalRecommendExchangeData, with params as query parameters and no
     * authentication header.
     */
    @GET
    Observable<HttpResponse<List<OptionalRecommendExchangeData>>> getExchangeRecommend(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches the coins offered to follow as a plain list from the given url, with no query map or
     * headers.
     */
    @GET
    Observable<HttpResponse<List<GuideFollowCoinData>>> getGuideFollowCoin(@Url String url);


    /**
     * Loads a special column list from the caller's url; params become query parameters.
     */
    @GET
    Observable<HttpResponse<SpecialColumnListData>> getSpecialColumnList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a list of ContractTypeData, one entry per contract type the server sends, built from
     * the url and params.
     */
    @GET
    Observable<HttpResponse<List<ContractTypeData>>> getContractType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses into MarketContractData, the same model as getMarketCoinContract below. The url and
     * params decide which contract set comes back.
     */
    @GET
    Observable<HttpResponse<MarketContractData>> getMarketContract(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Shares signature and result type with getMarketContract; only the method name and the url
     * the caller passes differ.
     */
    @GET
    Observable<HttpResponse<MarketContractData>> getMarketCoinContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches exchange contracts into MarketExchangeContractData. The variant below parses a
     * different model, MarketExchangeContractWithTypeData.
     */
    @GET
    Observable<HttpResponse<MarketExchangeContractData>> getMarketExchangeContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Takes the same url and params as getMarketExchangeContract but parses into the with-type
     * model.
     */
    @GET
    Observable<HttpResponse<MarketExchangeContractWithTypeData>> getMarketExchangeContractWithType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads order-book depth for a ticker into TickerDepthData from the caller's url and params.
     */
    @GET
    Observable<HttpResponse<TickerDepthData>> getTickerDepth(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses the payload directly into the nested BlockccTicker.TickersBean class rather than a
     * full BlockccTicker. Changes to that inner class therefore affect this call.
     */
    @GET
    Observable<HttpResponse<BlockccTicker.TickersBean>> getTickerDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns trades as a list of TickerTradeData, with params sent as query parameters.
     */
    @GET
    Observable<HttpResponse<List<TickerTradeData>>> getTickerTrade(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches question topics from the given url with params as query parameters and no
     * authentication header.
     */
    @GET
    Observable<HttpResponse<QuestionTopicData>> getQuestionTopic(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Takes only a url, so banner filters, if any, must already be part of that address.
     */
    @GET
    Observable<HttpResponse<QuestionBannerData>> getQuestionBannerList(@Url String url);

    /**
     * Loads the question-and-answer list from the url with params appended as query parameters.
     */
    @GET
    Observable<HttpResponse<QuestionsAndAnswersData>> getQuestionsAndAnswersList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches one question's details. The id or path must already be in url, since no query map is
     * taken.
     */
    @GET
    Observable<HttpResponse<QuestionDetailData>> getQuestionDetail(@Url String url);


    /**
     * Reads comments on an answer into AnswerDetailCommentData, with params as query parameters.
     */
    @GET
    Observable<HttpResponse<AnswerDetailCommentData>> getAnswerComment(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Hits the same fixed coin/tickers path as getBlockccTicker but parses into BlockccTicker
     * instead of CoinTickers. The two methods read the same endpoint through different models.
     */
    @GET("coin/tickers")
    Observable<HttpResponse<BlockccTicker>> getCoinMarketFragmentBlockccTicker(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * Uses the fixed ticker/list path like getTicker, but also sends a query map. Both parse into
     * BlockccTicker.
     */
    @GET("ticker/list")
    Observable<HttpResponse<BlockccTicker>> getBlockccEXTicker(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * Is the caller-chosen url form of the BlockccTicker fetch, with the from header and map
     * entries as query parameters.
     */
    @GET
    Observable<HttpResponse<BlockccTicker>> getBlockccExchangeTicker(@Header("from") String from, @Url String url, @QueryMap Map<String, String> map);

    /**
     * Returns a bare list of YouXunRecommendContentListData, not wrapped in HttpResponse. sceneID,
     * requestID and userID go out as query parameters, and any null value among them is left out.
     * The filter JsonObject is the POST body.
     */
    @POST
    Observable<List<YouXunRecommendContentListData>> postBlockccYouXunRecommendOnNext(@Url String url, @Query("sceneID") String sceneID,
                                           @Query("requestID") String requestID, @Query("userID") String userID, @Body JsonObject filter);

    /**
     * Has exactly the same signature and result type as postBlockccYouXunRecommendOnNext, so only
     * the url the caller passes separates the two recommendation requests.
     */
    @POST
    Observable<List<YouXunRecommendContentListData>> postYouXunRecommendOnNext(@Url String url, @Query("sceneID") String sceneID,
                                                                               @Query("requestID") String requestID, @Query("userID") String userID, @Body JsonObject filter);
    /**
     * Sends clientToken as a query parameter and the JsonObject as the POST body. The Object
     * result has no model class, so the converter decides what shape the reply is parsed into.
     */
    @POST
    Observable<Object> postRecommendAction(@Url String url, @Query("clientToken") String clientToken, @Body JsonObject filter);

    /**
     * Fetches answers with the token header and params as query parameters into AnswerListData.
     * getAnswerDetail uses that model's nested ListBean for a single item.
     */
    @GET
    Observable<HttpResponse<AnswerListData>> getAnswerList(@Url String url,@Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * Parses one answer into AnswerListData.ListBean, the same element class the list call uses.
     * List items and detail therefore share one model.
     */
    @GET
    Observable<HttpResponse<AnswerListData.ListBean>> getAnswerDetail(@Url String url,@Header("Authorization") String header);

    /**
     * Posts a question body and reads back a String payload inside HttpResponse.
     */
    @POST
    Observable<HttpResponse<String>> postQuestion(@Url String url,@Header("Authorization") String headers,@Body JsonObject filter);

    /**
     * Mirrors postQuestion: token header, JsonObject body, and a String result in the wrapper.
     */
    @POST
    Observable<HttpResponse<String>> postAnswerToQuestion(@Url String url,@Header("Authorization") String headers,@Body JsonObject filter);
    /**
     * Posts a click record with no Authorization or from header; only the url and the JsonObject
     * body are sent.
     */
    @POST
    Observable<HttpResponse<String>> postLiveBroadcastClick(@Url String url,@Body JsonObject filter);

    /**
     * Returns a Boolean inside HttpResponse, which callers can use to confirm whether the comment
     * was accepted.
     */
    @POST
    Observable<HttpResponse<Boolean>> postCommentToAnswer(@Url String url, @Header("Authorization") String headers, @Body JsonObject filter);

    @POST
    Observable<HttpResponse> postAnswerLikeStatus(@Url String url,@Header("Authorization") String header);

    /**
     * Fetches the user's own questions, with token header and params as query parameters.
     */
    @GET
    Observable<HttpResponse<MineAskData>> getMineAsk(@Url String url,@Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * Mirrors getMineAsk but parses into MineAnswerData for the user's own answers.
     */
    @GET
    Observable<HttpResponse<MineAnswerData>> getMineAnswer(@Url String url,@Header("Authorization") String header, @QueryMap Map<String, String> params);

    /**
     * Loads all columns from the url alone, with no query map or token.
     */
    @GET
    Observable<HttpResponse<BlockCCAllColumnData>> getBlockccAllColumn(@Url String url);

    /**
     * Fetches authors without authentication, with map entries as query parameters.
     * getFavoriteBlockccAuthor below uses the same InformationChildFollowData model.
     */
    @GET
    Observable<HttpResponse<InformationChildFollowData>> getBlockccAuthor(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Reads the followed authors using only the token header. It parses into the same model as
     * getBlockccAuthor.
     */
    @GET
    Observable<HttpResponse<InformationChildFollowData>> getFavoriteBlockccAuthor(@Url String url, @Header("Authorization") String header);

    /**
     * Returns Observable<Object>, so the follow reply has no model and callers must inspect it as
     * the converter parsed it. The target goes in the query map of a GET.
     */
    @GET
    Observable<Object> getSaveFollowAuthor(@Url String url, @Header("Authorization") String header, @QueryMap Map<String, String> map);

    /**
     * Posts chat text as a JsonObject body with the token header and returns an untyped
     * HttpResponse.
     */
    @POST
    Observable<HttpResponse> postliveBroadcastChatroomText(@Url String url,@Header("Authorization") String header,@Body JsonObject filter);

    /**
     * Returns playback chat as a list of LiveBroadcastChatroomData.ListBean, the same item class
     * the live chatroom model holds.
     */
    @GET
    Observable<HttpResponse<List<LiveBroadcastChatroomData.ListBean>>> getPlaybackChatroom(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Loads playback details from the url alone into LivePlayBackData.
     */
    @GET
    Observable<HttpResponse<LivePlayBackData>> getLivePlayBackDetail(@Url String url);

    /**
     * Reuses LiveBroadcastData, the model of getLiveBroadcast, for the playback list; only the url
     * and params differ.
     */
    @GET
    Observable<HttpResponse<LiveBroadcastData>> getPlaybackLiveBroadcast(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns UserFavoriteColumnData bare, without the HttpResponse wrapper, so the reply parses
     * straight into that model.
     */
    @GET
    Observable<UserFavoriteColumnData> getUserFavoriteColumn(@Header("from") String from, @Header("Authorization") String user_token, @Url String url);

    /**
     * Posts profile changes and parses the reply into BlockCcUserInfo, the same model getUser
     * returns. getUpdatePerson, by contrast, parses into UpdatePerson.
     */
    @POST
    Observable<HttpResponse<BlockCcUserInfo>> postUpdatePerson(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * Searches columns from the url with params as query parameters and no authentication header.
     */
    @GET
    Observable<HttpResponse<SearchColumnData>> getSearchColumn(@Url String url, @QueryMap Map<String,String> params);

    /**
     * Reads the user's selected columns, with the token as the only header.
     */
    @GET
    Observable<HttpResponse<BlockCCAllSelectedColumnData>> getBlockccAllSelectedColumn(@Url String url, @Header("Authorization") String Token);

    /**
     * Is the variant that sends both the Authorization and app_uuid headers.
     * postAttributeOneOnNext sends only app_uuid, and postAttributeTwoOnNext only the token.
     */
    @POST
    Observable<HttpResponse> postAttributeOnNext(@Header("from") String from, @Header("Authorization") String user_token, @Header("app_uuid") String app_uuid, @Url String url, @Body JsonObject map);

    /**
     * Leaves out Authorization and sends from and app_uuid with the JsonObject body.
     */
    @POST
    Observable<HttpResponse> postAttributeOneOnNext(@Header("from") String from, @Header("app_uuid") String app_uuid, @Url String url, @Body JsonObject map);

    /**
     * Sends from and the token with the body, but no app_uuid header.
     */
    @POST
    Observable<HttpResponse> postAttributeTwoOnNext(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @Body JsonObject map);

    /**
     * Each getSearchResult method below takes a url and a query map and differs only in its result
     * model. This one parses announcements into SearchAllAnnouncementData.
     */
    @GET
    Observable<HttpResponse<SearchAllAnnouncementData>> getSearchResultAnnouncementList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reuses NewsFlashListData, the model of getNewsFlashList and getOptionalNewsFlash, for
     * news-flash search results.
     */
    @GET
    Observable<HttpResponse<NewsFlashListData>> getSearchResultNewsFlashList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reuses InformationChildCommonListData for information search results, the same model as the
     * information list calls.
     */
    @GET
    Observable<HttpResponse<InformationChildCommonListData>> getSearchResultInformationList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses calendar search results with the new-currency calendar model,
     * CoinProjectNewCurrencyCalendarData.
     */
    @GET
    Observable<HttpResponse<CoinProjectNewCurrencyCalendarData>> getSearchResultCalendarList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses project search results into CoinProjectFundraisingData, the model of the fundraising
     * list.
     */
    @GET
    Observable<HttpResponse<CoinProjectFundraisingData>> getSearchResultProjectList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses coin search results into SearchAllQuotationData.
     */
    @GET
    Observable<HttpResponse<SearchAllQuotationData>> getSearchResultCoinList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses exchange search results into SearchAllExchangeData.
     */
    @GET
    Observable<HttpResponse<SearchAllExchangeData>> getSearchResultExchangeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses ticker search results into SearchAllQuotationTickerData.
     */
    @GET
    Observable<HttpResponse<SearchAllQuotationTickerData>> getSearchResultTickerList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches hot search terms from the url with params as query parameters.
     */
    @GET
    Observable<HttpResponse<SearchAllHotSearchData>> getHotSearch(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Is a GET that returns an untyped HttpResponse; the search string to record must travel in
     * params.
     */
    @GET
    Observable<HttpResponse> saveHotSearchStr(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ticker search options into SearchTickerOptionData from the url and params.
     */
    @GET
    Observable<HttpResponse<SearchTickerOptionData>> getSearchTickerOption(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches IEO profit by exchange into IEOProfitExchangeData, with no authentication header.
     */
    @GET
    Observable<HttpResponse<IEOProfitExchangeData>> getIEOProfitExchange(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Puts the token last, after url and map. Java callers must keep this order, even though
     * getOptionalExchangeFlow just below places the token second.
     */
    @GET
    Observable<HttpResponse<OptionalChangesData>> getOptionalChanges(@Url String url, @QueryMap Map<String, String> map, @Header("Authorization") String Token);

    /**
     * Orders its arguments url, token, map. getOptionalFlow below takes the same three values as
     * url, map, token, so a swapped call would still compile only if the types lined up, which
     * here they do not.
     */
    @GET
    Observable<HttpResponse<ExchangeFlow>> getOptionalExchangeFlow(@Url String url, @Header("Authorization") String Token,@QueryMap Map<String, String> map);

    /**
     * Shares the ExchangeFlow model with getExchangeFlow, getCoinFlow and getOptionalExchangeFlow,
     * with the token supplied last.
     */
    @GET
    Observable<HttpResponse<ExchangeFlow>> getOptionalFlow(@Url String url, @QueryMap Map<String, String> map, @Header("Authorization") String Token);


    /**
     * Parses announcement tweets with the shared TwitterData model.
     */
    @GET
    Observable<HttpResponse<TwitterData>> getAnnouncementTwitter(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches a translation into TwitterTranslationData, with params as query parameters.
     */
    @GET
    Observable<HttpResponse<TwitterTranslationData>> getTranslation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reuses the new-currency calendar model for the exchange calendar and adds the token header.
     */
    @GET
    Observable<HttpResponse<CoinProjectNewCurrencyCalendarData>> getOptionalExchangeCalendar(@Url String url,@Header("Authorization") String Token, @QueryMap Map<String, String> params);

    /**
     * Loads the popup banner from the url alone, with no parameters or headers.
     */
    @GET
    Observable<HttpResponse<MainActivityPopupBannerData>> getMainActivityPopupBanner(@Url String url);

    /**
     * Returns the same OptionalChangesConditionData model as getOptionalChangesCondition but also
     * takes a query map.
     */
    @GET
    Observable<HttpResponse<OptionalChangesConditionData>> getHomePageChangesCondition(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns ConceptualPlateData bare, without the HttpResponse wrapper, from a caller-chosen url
     * with from and query parameters.
     */
    @GET
    Observable<ConceptualPlateData> getConceptualPlate(@Header("from") String from, @Url String url, @QueryMap Map<String, String> map);

    /**
     * Reads the fixed concept/coins path into Quotechange, the model shared with getQuotechange
     * and the market price calls.
     */
    @GET("concept/coins")
    Observable<HttpResponse<Quotechange>> getConceptCoins(@Header("from") String from, @QueryMap Map<String, String> map);

    /**
     * Puts url first and then the from and lan headers, so callers must follow this order. Results
     * parse into the shared information list model.
     */
    @GET
    Observable<HttpResponse<InformationChildCommonListData>> getCoinAllNews(@Url String url,@Header("from") String from, @Header("lan") String lan, @QueryMap Map<String, String> map);

    /**
     * Returns a list of CalendarAllTabData, one per tab the server sends, from the url alone.
     */
    @GET
    Observable<HttpResponse<List<CalendarAllTabData>>> getCalendarAllTab(@Url String url);

    /**
     * Fetches the names of favorite exchanges from the fixed favorite/exchange/names path, with
     * from, lan and token headers.
     */
    @GET("favorite/exchange/names")
    Observable<HttpResponse<ExchangeOptionalList>> getExchangeOptionalList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token);

    /**
     * Reads an exchange's social accounts into ExchangeSocialAccountData, with map entries as
     * query parameters.
     */
    @GET
    Observable<HttpResponse<ExchangeSocialAccountData>> getExchangeSocialAccount(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Parses tradable exchanges into SearchAllTradableExchangeData, the same model the search
     * feature would use.
     */
    @GET
    Observable<HttpResponse<SearchAllTradableExchangeData>> getExchangeTradableList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Parses exchange tweets with the shared TwitterData model.
     */
    @GET
    Observable<HttpResponse<TwitterData>> getExchangeTwitter(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Hits the same favorite/ico path as getLoginICOList but sends a query map and parses into
     * LastICO instead of OptionalICO.
     */
    @GET("favorite/ico")
    Observable<HttpResponse<LastICO>> getOptionalICOList(@Header("from") String from, @Header("lan") String lan, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * Reads the push log from the fixed subscription/push_log path with token and query
     * parameters.
     */
    @GET("subscription/push_log")
    Observable<HttpResponse<Subscription>> getSubscription(@Header("from") String from, @Header("Authorization") String user_token, @QueryMap Map<String, String> map);

    /**
     * Mirrors getDeleteStare in signature and untyped result; only the url the caller passes
     * separates stopping a watch from deleting one.
     */
    @GET
    Observable<HttpResponse> getStopStare(@Header("from") String from, @Header("Authorization") String user_token, @Url String url, @QueryMap Map<String, String> map);

    /**
     * 开始记录用户行为
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<StartAccess> startRecordingHabit(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 结束记录用户行为
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<StartAccess> endRecordingHabit(@Url String url, @Field("accessId") String accessId, @Field("userId") String userId);

}
