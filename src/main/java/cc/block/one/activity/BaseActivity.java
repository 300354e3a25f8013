/*
 * Base class for the app's activities; it applies the user's day or night theme with green-up or
 * red-up colours, the system bar styling, portrait orientation and the chosen locale. Every
 * instance registers with AppManager on create. While resumed, it watches for screenshots and
 * opens ShareActivity with the captured path. It also holds the share-board click listener, which
 * shares the image path stored under "share_iamge_path", and a platform result listener that
 * closes the share screens whether the share completes, fails or is cancelled.
 */
package cc.block.one.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.youxun.CalendarShareActivity;
import cc.block.one.activity.youxun.YouXunShareActivity;
import cc.block.one.common.AppManager;
import cc.block.one.common.MyContextWrapper;
import cc.block.one.common.ScreenShotListenManager;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThemeUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.gyf.immersionbar.ImmersionBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.HashMap;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate and not used elsewhere in this class.
     */
    protected SystemBarTintManager tintManager;

    /**
     * startTime is set in onCreate and endTime in onStop.
     */
    public long startTime = 0;
    public long endTime = 0;
    public String uuid = "";
    public long TimeDifference = 0;

    /**
     * Static, so the rate chosen by getTargetRate is shared by every activity; it starts at 1.
     */
    public static Double selectNumberRate = 1d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the theme branch because both branches configure it.
        mImmersionBar = ImmersionBar.with(this);
        // setTheme runs here, after super.onCreate but before any subclass calls setContentView,
        // so the views are inflated with the chosen style.
        if (ThemeUtils.isThemeLight()) {
            if (ThemeUtils.isGreenUp()) {
                setTheme(R.style.DayGreenUpTheme);
            } else {
                setTheme(R.style.DayRedUpTheme);
            }

            // The light theme uses dark status-bar font and dark navigation icons at 0.5 alpha on
            // a white navigation bar.
            mImmersionBar.statusBarDarkFont(true).
                    navigationBarColor(R.color.white_1).
                    navigationBarDarkIcon(true, 0.5f).
                    init();


        } else {
            if (ThemeUtils.isGreenUp()) {
                setTheme(R.style.NightGreenUpTheme);
            } else {
                setTheme(R.style.NightRedUpTheme);
            }

            mImmersionBar.navigationBarColor(
                    R.color.black_2).
                    init();
        }

        // Clearing the window background leaves the theme's content layout to draw the screen.
        getWindow().setBackgroundDrawable(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registering with AppManager lets other code, such as mPlatActionListener, finish
        // activities by class.
        AppManager.getAppManager().addActivity(this);
        tintManager = new SystemBarTintManager(this);
        startTime = System.currentTimeMillis();
        uuid = SharedPreferences.getInstance().getString("android_alone_id", "");

        // The listener is created here and started only between onResume and onPause, so a
        // subclass that skips super.onCreate would leave manager null in onResume.
        manager = ScreenShotListenManager.newInstance(this);
        manager.setListener(
                new ScreenShotListenManager.OnScreenShotListener() {
                    public void onShot(String imagePath) {
                        Log.e("from", "BaseActivity");
                        // Storing the screenshot path under the same key that the share listener
                        // reads lets ShareActivity share this capture.
                        SharedPreferences.getInstance().putString("share_iamge_path", imagePath);
                        Intent intent = new Intent(BaseActivity.this, ShareActivity.class);
                        BaseActivity.this.startActivity(intent);
                    }
                }
        );
    }

    public ImmersionBar mImmersionBar;

    /**
     * Subclasses call this to also set the status bar colour, white for the light theme and black
     * for the dark one.
     */
    protected void initstatusBarColor() {
        if (ThemeUtils.isThemeLight()) {
            mImmersionBar.statusBarColor(R.color.white_1).
                    statusBarDarkFont(true).
                    navigationBarColor(R.color.white_1).
                    navigationBarDarkIcon(true).
                    init();
        } else {
            mImmersionBar.statusBarColor(R.color.black_2).
                    navigationBarColor(R.color.black_2).
                    init();
        }
    }

    public BaseActivity() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the locale is applied before any resources
        // are loaded.
        String language = MainApplication.getLanguage();
        Locale locale = Locale.getDefault();
        // Each stored code maps to one locale, so "kr" gives Korean; an unknown code keeps the
        // device default.
        if (language.equals("en")) {
            locale = Locale.ENGLISH;
        } else if (language.equals("zh")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("trad_zh")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (language.equals("jap")) {
            locale = Locale.JAPANESE;
        } else if (language.equals("fren")) {
            locale = Locale.FRENCH;
        } else if (language.equals("kr")) {
            locale = Locale.KOREAN;
        }
        super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //finish当前activity
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgentUtils.onResume(this);
        // Screenshot watching runs only while this activity is in the foreground.
        manager.startListen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.stopListen();

        MobclickAgentUtils.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        endTime = System.currentTimeMillis();

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    /**
     * Both overloads return the view's text with surrounding whitespace removed, so "  abc " gives
     * "abc".
     */
    protected String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected String getText(TextView tv) {
        return tv.getText().toString().trim();
    }


    public void getTargetRate(String target) {
        // With a null or empty rate map, selectNumberRate keeps its previous value.
        if (MainApplication.getMapRateList() == null || MainApplication.getMapRateList().size() <= 0) {

        } else {
            // The rate is looked up by the target key and stored in the shared static field.
            selectNumberRate = (Double) MainApplication.getMapRateList().get(target);
        }
    }

    ScreenShotListenManager manager;


    /**
     * Turns a share SDK platform name into a board entry with its label and icon names. WeChat
     * favourites, Weibo message and QZone return null. Any other unlisted name uses the raw name
     * as its label with empty icon names. The index is always 0.
     */
    public static SnsPlatform createSnsPlatform(String platform) {
        int index = 0;
        String usName = "", iconName = "", iconNameSelected = "";
        if (Wechat.Name.equals(platform)) {
            // The label is passed as a resource reference string rather than as resolved text.
            usName = "@string/me_weinxin";
            iconName = "jiguang_socialize_wechat";
            iconNameSelected = "jiguang_socialize_wechat";
        } else if (WechatMoments.Name.equals(platform)) {
            usName = "@string/circle_of_friends";
            iconName = "jiguang_socialize_wxcircle";
            iconNameSelected = "jiguang_socialize_wxcircle";
        } else if (WechatFavorite.Name.equals(platform)) {
            return null;
        } else if (SinaWeibo.Name.equals(platform)) {
            usName = "@string/weibo";
            iconName = "jiguang_socialize_sina";
            iconNameSelected = "jiguang_socialize_sina";
        } else if (SinaWeiboMessage.Name.equals(platform)) {
            return null;
        } else if (QQ.Name.equals(platform)) {
            usName = "@string/qq";
            iconName = "jiguang_socialize_qq";
            iconNameSelected = "jiguang_socialize_qq";
        } else if (QZone.Name.equals(platform)) {
            return null;
        } else {
            usName = platform;
        }
        return ShareBoard.createSnsPlatform(usName, platform, iconName, iconNameSelected, index);
    }

    private String imageUrl = "";

    /**
     * Reads the image path at click time, so the most recent snapshot or screenshot is the one
     * that gets shared.
     */
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {
            // mAction starts at 9, and only that value leads to a share.
            if (mAction == 9) {
                imageUrl = SharedPreferences.getInstance().getString("share_iamge_path", "");
                ShareParams shareParams = new ShareParams();
                // Share type 2 is sent with only an image path set.
                shareParams.setShareType(2);
                shareParams.setImagePath(imageUrl);
                JShareInterface.share(platform_name, shareParams, mPlatActionListener);
            }

        }
    };
    private int mAction = 9;


    /**
     * Share Status Callback
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // Complete, error and cancel all finish the same three share activity classes, so the
            // share screens close whatever the outcome.
            Log.d("jshare", "onComplete");
            AppManager.getAppManager().finishActivity(ShareActivity.class);
            AppManager.getAppManager().finishActivity(YouXunShareActivity.class);
            AppManager.getAppManager().finishActivity(CalendarShareActivity.class);

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Log.d("jshare", "onError");
            AppManager.getAppManager().finishActivity(ShareActivity.class);
            AppManager.getAppManager().finishActivity(YouXunShareActivity.class);
            AppManager.getAppManager().finishActivity(CalendarShareActivity.class);


        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.d("jshare", "onCancel");
            AppManager.getAppManager().finishActivity(ShareActivity.class);
            AppManager.getAppManager().finishActivity(YouXunShareActivity.class);
            AppManager.getAppManager().finishActivity(CalendarShareActivity.class);
        }

    };
}
