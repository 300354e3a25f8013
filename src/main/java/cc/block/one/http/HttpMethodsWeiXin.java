/*
 * Builds one Retrofit service for two WeChat OAuth GET requests and hands it out through a lazily
 * created singleton. Each public method packs its arguments into a query map, pairs the resulting
 * observable with the caller's subscriber, and passes both to the base class's toSubscribe.
 * Results therefore reach the caller only through that subscriber.
 */
package cc.block.one.http;

import java.util.HashMap;
import java.util.Map;

import cc.block.one.common.SystemConfig;
import cc.block.one.entity.WeixinAccessToken;
import cc.block.one.entity.WeixinUserInfo;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;

/**
 * WeChat OAuth calls (sns/oauth2/access_token, sns/userinfo) on the host of the app's API domain.
 */
public class HttpMethodsWeiXin extends HttpMethodsBase {
    private final WeiXinApiService apiService;

    interface WeiXinApiService {
        @GET
        Observable<WeixinAccessToken> getWeixinAccessToken(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Observable<WeixinUserInfo> getWeixinUserInfo(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, under
     * class-initialisation locking.
     */
    private static class SingletonHolder {
        private static final HttpMethodsWeiXin INSTANCE = new HttpMethodsWeiXin();
    }

    private HttpMethodsWeiXin() {
        // Retrofit rejects a base URL whose path does not end in "/", hence the appended slash.
        // Each call below passes an absolute @Url, which replaces this base.
        Retrofit retrofit = new Retrofit.Builder().client(getBlockccUnsafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(SystemConfig.getDomain() + "/")
                .build();
        apiService = retrofit.create(WeiXinApiService.class);
    }

    public static HttpMethodsWeiXin getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void getWeixinAccessToken(Subscriber<WeixinAccessToken> subscriber, String appid, String secret, String code, String grant_type) {
        // Retrofit refuses a null value in a @QueryMap, so every argument must be non-null.
        Map<String, String> params = new HashMap<>();
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", grant_type);
        toSubscribe(apiService.getWeixinAccessToken(SystemConfig.getDomain() + "/sns/oauth2/access_token", params), subscriber);
    }

    public void getWeixinUserInfo(Subscriber<WeixinUserInfo> subscriber, String access_token, String openid) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("openid", openid);
        toSubscribe(apiService.getWeixinUserInfo(SystemConfig.getDomain() + "/sns/userinfo", params), subscriber);
    }
}
