package cc.block.one.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethodsBase {
    public static final int DEFAULT_TIMEOUT = 15;

    private static OkHttpClient okHttpClient;

    // One client for every API class, so they share its connection pool.
    protected OkHttpClient getBlockccUnsafeOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    // The request runs on the io pool; the subscriber hears of it on the main thread.
    @SuppressWarnings("unchecked")
    protected void toSubscribe(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // The subscriber hears of it on the io thread and moves to the main thread itself.
    @SuppressWarnings("unchecked")
    protected void toSubscribeNotUiThread(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
