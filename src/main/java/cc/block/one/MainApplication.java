/*
 * Holds process-wide state as statics on the Application object. onCreate runs first: it publishes
 * the instance and application context, initialises Realm with a default configuration, loads the
 * saved registration id, creates and registers the IWXAPI handle, then resolves the API domain so
 * that webUrl is set before any screen reads it. Language and display currency live in
 * SharedPreferences and are read fresh on each call. The rate table, the portfolio and the flags
 * live only in memory and start over with the process. Two clipboard helpers round it out: copy
 * confirms with a toast, and paste reads the first clip item as text.
 */
package cc.block.one;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import cc.block.one.Dao.DomainUrlDao;
import cc.block.one.common.APKVersionCodeUtils;
import cc.block.one.entity.DomainUrl;
import cc.block.one.entity.PortifolioList;
import cc.block.one.tool.SharedPreferences;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application state shared by every screen: settings read from SharedPreferences, the API and data
 * domains, the display currency and its rate table.
 */
public class MainApplication extends Application {
    /**
     * Application context, set in onCreate and null before that, so static helpers such as
     * getVersionName depend on onCreate having run.
     */
    public static Context context;
    private static MainApplication instance;

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String app_secret = "YOUR_XIMALAYA_APP_SECRET";
    // Recommendation service identifiers
    public static String sceneId = "YOUR_SCENE_ID";
    public static String itemSetId = "YOUR_ITEM_SET_ID";
    public static String clientToken = "YOUR_CLIENT_TOKEN";

    /**
     * Created and registered with the app id in onCreate; null until then.
     */
    public static IWXAPI mWxApi;
    /**
     * Loaded from the "registrationId" preference in onCreate; an empty string when nothing is
     * stored.
     */
    public static String registrationId = "";
    public static int globalVolumeTpye = 0;
    public static String globalSearchStr = "";
    public static double esp = 0.00000001;
    // News article base; follows the API domain (see getDomainName)
    public static String webUrl = "";

    private static boolean deBugMode = false;
    private static String icoStatue = "";
    private static String remmendBeforeLogin = "";
    private static boolean isUpdateLogin = false;
    private static boolean isUpdateSubscriptionExchange = false;
    /**
     * Replaced as a whole by setMapRateList; getMapRateList hands out this same map, so changes a
     * caller makes are seen by every screen.
     */
    private static Map<String, Double> mapRateList = new HashMap<>();
    private static List<PortifolioList.ListBean> globalPortifolio = new ArrayList<>();
    private int updateCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Realm.init has to run before setDefaultConfiguration and before any Realm instance is
        // opened.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        registrationId = SharedPreferences.getInstance().getString("registrationId", "");
        mWxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
        mWxApi.registerApp(WEIXIN_APP_ID);
        // Called only for its side effect of filling webUrl; the returned domain is dropped.
        getDomainName();
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static String getLanguage() {
        // Read on every call, so a newly saved language applies at once; "zh" when none has been
        // saved.
        return SharedPreferences.getInstance().getString("Language_setting", "zh");
    }

    /**
     * The API domain: the first DomainUrl row of type "api" by sort order, else the string
     * resource default.
     */
    public String getDomainName() {
        List<DomainUrl> list = DomainUrlDao.getInstance().getIfonByType("api");
        // A null or empty list falls back to the string resource. For a domain D, webUrl becomes
        // D/news/ on each call, so a new "api" row takes effect the next time this runs.
        String domain = list != null && list.size() > 0 ? list.get(0).getUrl() : getString(R.string.default_domain_name);
        webUrl = domain + "/news/";
        return domain;
    }

    /**
     * The data domain: a DomainUrl row of type "data", else the API domain.
     */
    public String getDataDomainName() {
        List<DomainUrl> list = DomainUrlDao.getInstance().getIfonByType("data");
        // With no "data" row this delegates to getDomainName, which also rewrites webUrl as a side
        // effect.
        return list != null && list.size() > 0 ? list.get(0).getUrl() : getDomainName();
    }

    public static boolean getDeBugMode() {
        return deBugMode;
    }

    public static String getVersionName() {
        return APKVersionCodeUtils.getVerName(context);
    }

    /**
     * The display currency, kept under "rate_setting".
     */
    public static String getGlobalRate() {
        // Read from preferences each time, so a value stored by setGlobalRate is seen immediately;
        // "CNY" until one is stored.
        return SharedPreferences.getInstance().getString("rate_setting", "CNY");
    }

    public static void setGlobalRate(String rate) {
        SharedPreferences.getInstance().putString("rate_setting", rate);
    }

    /**
     * USD-based rates by currency code, filled from the exchange-rate request.
     */
    public static Map<String, Double> getMapRateList() {
        return mapRateList;
    }

    public static void setMapRateList(Map<String, Double> map) {
        // Keeps the caller's map itself, not a copy; passing null makes getMapRateList return
        // null.
        mapRateList = map;
    }

    public static List<PortifolioList.ListBean> getGlobalPortifolio() {
        return globalPortifolio;
    }

    public static void setGlobalPortifolio(List<PortifolioList.ListBean> list) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getGlobalPortifolio.
        globalPortifolio = list;
    }

    public static String getIcoStatue() {
        return icoStatue;
    }

    public static String getRemmendBeforeLogin() {
        return remmendBeforeLogin;
    }

    public static void setRemmendBeforeLogin(String value) {
        remmendBeforeLogin = value;
    }

    public static void setIsUpdateLogin(boolean value) {
        isUpdateLogin = value;
    }

    public static boolean isUpdateSubscriptionExchange() {
        return isUpdateSubscriptionExchange;
    }

    public static void setIsUpdateSubscriptionExchange(boolean value) {
        isUpdateSubscriptionExchange = value;
    }

    public void updateUpdateCount() {
        updateCount++;
    }

    public void copy(String text, Context context) {
        // Replaces the current clip with a plain-text clip labelled "text", then shows a short
        // toast through the given context.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    public String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when there is no clip, the clip has no items, or item 0 cannot
        // be turned into text; only the first item is read.
        if (cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
