/*
 * Splash screen that starts app-wide setup once and then routes to the next screen. The first
 * onResume posts init to the decor view. init runs the push/share, analytics and X5 setup on a
 * pool thread. On the main thread it wraps the main looper in a crash-catching loop and installs a
 * default uncaught-exception handler. It then either shows the privacy dialog or moves on. The
 * "FirstTimeShowPrivacyPolicy" preference gates both the dialog and the SDK setup.
 * startNextActivity opens GuideActivity once, guarded by "FirstGuide", and MainActivity on every
 * later launch.
 */
package cc.block.one.activity;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThreadPoolExecutorUtils;
import cc.block.one.view.PrivacyPolicyDialogView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class SplashActivity extends BaseActivity {

    public static boolean isFirstLoad = false;
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    public ImmersionBar mImmersionBar;
    /**
     * Null until initWeiXin runs.
     */
    public static IWXAPI mWxApi;/** 微信api */
    /**
     * An instance field, so a recreated activity starts at false and posts init again.
     */
    private boolean mInitPosted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first onResume only, so coming back to this screen does not repeat the init.
        if (mInitPosted) {
            return;
        }
        mInitPosted = true;
        // Runs init later on the main thread instead of inside onResume itself.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d(Calendar.getInstance().getTimeInMillis() + getClass().getName() + "onDestroy");
    }

    /**
     * 初始化操作
     */
    private void init() {
        // The three setups run in this order on a pool thread, alongside the main-thread block
        // below.
        ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                initJPush();
                initUMConfigure();
                initQbSdk();
            }
        });

        // init runs on the main thread, so this Handler posts to the main looper too.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                // The application context is used because the guard and the crash reporter keep it
                // after this activity finishes.
                final Context appContext = getApplicationContext();
                //通过Handler post 后在主线程Looper中捕获异常，捕获后不会中断主线程
                new Handler(Looper.getMainLooper()).post(newLoopGuard(appContext));

                //其余未捕获的异常统一上报
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                // Uncaught throwables from any thread now go to newCrashReporter.
                Thread.setDefaultUncaughtExceptionHandler(newCrashReporter(appContext));

                // Defaults to true, so a fresh install shows the dialog.
                boolean isFirst = SharedPreferences.getInstance().getBoolean("FirstTimeShowPrivacyPolicy", true);
                if (isFirst) {
                    PrivacyPolicyDialogView privacyPolicyDialogView = new PrivacyPolicyDialogView(SplashActivity.this);
                    privacyPolicyDialogView.setOnKnowClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startNextActivity();
                        }
                    });
                    privacyPolicyDialogView.setOnCancleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling closes the splash without starting any other screen.
                            finish();
                        }
                    });

                    privacyPolicyDialogView.show();
                } else {
                    startNextActivity();
                }
            }
        });


    }

    private void startNextActivity() {
        // The flag is cleared right after GuideActivity starts. The first launch goes to the guide
        // and every later launch goes to MainActivity.
        if (SharedPreferences.getInstance().getBoolean("FirstGuide", true)) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
            SharedPreferences.getInstance().putBoolean("FirstGuide", false);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // Forwards the launch data, such as a link URI, to MainActivity, then clears it from
            // this activity's intent so a later read finds none.
            intent.setData(getIntent().getData());
            // Falls back to 1 when no index was ever saved.
            intent.putExtra("currIndex", SharedPreferences.getInstance().getInt("currIndex", 1));
            getIntent().setData(null);
            startActivity(intent);
            finish();
        }
    }


    public void initWeiXin() {
        mWxApi = WXAPIFactory.createWXAPI(this, MainApplication.WEIXIN_APP_ID, false);
        // 将appId 注册到微信
        mWxApi.registerApp(MainApplication.WEIXIN_APP_ID);
    }

    /**
     * 初始化极光推送与分享
     */
    public void initJPush() {
        // While the privacy flag is still true, no push or share setup happens on this launch.
        boolean isFirst = SharedPreferences.getInstance().getBoolean("FirstTimeShowPrivacyPolicy", true);
        if (isFirst) {
            return;
        }
        // Any exception ends setup and is logged, so the steps after the failing call, including
        // JShareInterface.init, do not run.
        try {
            //极光推送初始化
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            // The registration id is kept both in MainApplication and in preferences under
            // "registrationId".
            MainApplication.registrationId = JPushInterface.getRegistrationID(this);
            SharedPreferences.getInstance().putString("registrationId", MainApplication.registrationId);
            //设置默认提示音  震动
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplicationContext());
            builder.statusBarDrawable = R.drawable.app_logo_radius;
            // Bit flags are combined with OR, and the same holds for notificationDefaults on the
            // next line.
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
            // Registers the builder under id 1.
            JPushInterface.setPushNotificationBuilder(1, builder);
            JPushInterface.setAlias(this, "blockcc", new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String s, Set<String> set) {
                    Log.d("alias", "set alias result is" + responseCode);
                }
            });
            // The only tag set is the current app language, so tagging replaces earlier tags with
            // that single value.
            String language = MainApplication.getLanguage();
            Set<String> set = new HashSet<>();
            set.add(language);
            JPushInterface.setTags(getApplicationContext(), 0, set);

            //分享
            JShareInterface.init(this);
        } catch (Exception e) {
            LogUtils.e(e, false);
        }
    }


    public void initUMConfigure() {
        // Same gate as initJPush: analytics is not set up until the privacy flag is false.
        boolean isFirst = SharedPreferences.getInstance().getBoolean("FirstTimeShowPrivacyPolicy", true);
        if (isFirst) {
            return;
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , null, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }



    private static Runnable newLoopGuard(final Context appContext) {
        return new Runnable() {
            @Override
            public void run() {
                // Looper.loop() keeps handling main-thread messages inside this runnable. When a
                // message throws, the catch reports and logs it, and the while loop re-enters
                // Looper.loop() so message handling goes on.
                while (true) {
                    try {
                        //死循环，保证捕获以后不会退出线程
                        Looper.loop();
                    } catch (Throwable throwable) {
                        MobclickAgent.reportError(appContext, throwable);
                        LogUtils.e(throwable, false);
                    }

                }
            }
        };
    }

    private static Thread.UncaughtExceptionHandler newCrashReporter(final Context appContext) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Reports the throwable to analytics and logs the thread name with it.
                MobclickAgent.reportError(appContext, throwable);
                LogUtils.e(thread.getName() + throwable.toString());
            }
        };
    }

    private void initQbSdk() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Starts X5 setup with a callback. onViewInitFinished logs whether view init succeeded,
        // and onCoreInitFinished does nothing.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
