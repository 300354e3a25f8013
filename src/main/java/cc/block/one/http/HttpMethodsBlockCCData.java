/*
 * Client for a separate data host, built on the shared OkHttpClient and exposed as one lazily
 * created instance. Each public method turns its arguments into a query map and builds a full URL
 * from SystemConfig.getDataApiUrl() plus a path. It then hands the Retrofit observable to
 * toSubscribe, which delivers the parsed HttpResponse to the caller's subscriber on the main
 * thread.
 */
package cc.block.one.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.block.one.common.SystemConfig;
import cc.block.one.entity.CurrencyRateAll;
import cc.block.one.entity.Ticker;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;

/**
 * Calls of the data host (SystemConfig.getDataApiUrl()): exchange rates, k-lines and a pair's ticker.
 */
public class HttpMethodsBlockCCData extends HttpMethodsBase {
    /**
     * Created once in the constructor and shared by every call.
     */
    private final DataApiService apiService;

    interface DataApiService {
        @GET
        Observable<HttpResponse<CurrencyRateAll>> getExRate(@Url String url);

        /**
         * Each candle arrives as a list of strings, so a caller must parse the numbers itself.
         */
        @GET
        Observable<HttpResponse<List<List<String>>>> getKline(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Observable<HttpResponse<Ticker>> getKlinePrice(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * the JVM's class initialisation guards it against being created twice.
     */
    private static class SingletonHolder {
        private static final HttpMethodsBlockCCData INSTANCE = new HttpMethodsBlockCCData();
    }

    private HttpMethodsBlockCCData() {
        // Uses the client cached in HttpMethodsBase, so this host shares its timeouts and
        // connection pool with the other API classes.
        Retrofit retrofit = new Retrofit.Builder().client(getBlockccUnsafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(SystemConfig.getDataApiUrl())
                .build();
        apiService = retrofit.create(DataApiService.class);
    }

    public static HttpMethodsBlockCCData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // Rates of the supported currencies against USD.
    public void getExRate(Subscriber<HttpResponse<CurrencyRateAll>> subscriber) {
        toSubscribe(apiService.getExRate(SystemConfig.getDataApiUrl() + "exchange_rate"), subscriber);
    }

    // Candles of a pair as rows [time, open, close, high, low, volume].
    public void getKline(Subscriber<HttpResponse<List<List<String>>>> subscriber, String market, String symbolPair, String type, String range) {
        // Retrofit rejects a null value in a @QueryMap, so a null market, pair, type or range
        // makes the request fail.
        Map<String, String> params = new HashMap<>();
        params.put("market", market);
        params.put("symbol_pair", symbolPair);
        params.put("type", type);
        params.put("range", range);
        toSubscribe(apiService.getKline(SystemConfig.getDataApiUrl() + "kline", params), subscriber);
    }

    /**
     * Returns the pair's ticker from the "ticker" path, not candles; the same null rule applies to
     * market and symbolPair.
     */
    public void getKlinePrice(Subscriber<HttpResponse<Ticker>> subscriber, String market, String symbolPair) {
        Map<String, String> params = new HashMap<>();
        params.put("market", market);
        params.put("symbol_pair", symbolPair);
        toSubscribe(apiService.getKlinePrice(SystemConfig.getDataApiUrl() + "ticker", params), subscriber);
    }
}
