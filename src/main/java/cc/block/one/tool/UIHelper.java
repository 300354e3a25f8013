/*
 * Static helpers that show short toast messages and open the app's screens. Each show method
 * builds an explicit Intent for one activity class, puts its arguments in as extras under fixed
 * string keys, and starts it from the Activity or Context it was given. The class keeps no state;
 * its only fields are public constants.
 */
package cc.block.one.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cc.block.one.activity.KLineActivity;
import cc.block.one.activity.ShareActivity;
import cc.block.one.activity.market.ExchangeActivity;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.activity.market.UpcomingNewsCoinActivity;
import cc.block.one.activity.me.MineLoginActivity;

public class UIHelper {
    public static final int REQUEST_CODE = 0x01;
    public static final int RESULT_OK = 0x00;
    public static final String TAG = "UIHelper";

    /**
     * 普通信息提示
     *
     * @param context
     * @param msg
     */
    public static void ToastMessage(Context context, String msg) {
        // A null context or message returns quietly with nothing shown, so callers can pass either
        // without checking it first.
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, int strResId) {
        // An id of zero or below is taken as no message and skipped; only a positive id reaches
        // Toast.
        if (context == null || strResId <= 0) {
            return;
        }
        Toast.makeText(context, strResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 指定显示时长的信息提示
     *
     * @param context
     * @param msg
     * @param duration
     */
    public static void ToastMessage(Context context, String msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        // The duration goes to Toast unchanged, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(context, msg, duration).show();
    }


    /**
     * 显示登录页面
     *
     * @param fragment Activity前台
     */
    public static void showLogin(Activity fragment) {
        // Unlike the toast helpers, the launch methods do no null check on the caller they start
        // from.
        Intent intent = new Intent(fragment, MineLoginActivity.class);
        fragment.startActivity(intent);
    }

    public static void showKLineActivity(Activity fragment, String coinSymbol
            , String symbolPairName, int exchangetype, String id) {
        Intent intent = new Intent(fragment, KLineActivity.class);
        // Keys and parameters do not line up by name: coinSymbol is stored as "exchangeName" and
        // exchangetype as "postion". The opened screen is handed these exact key strings, spelling
        // included, so keep them as they stand.
        intent.putExtra("exchangeName", coinSymbol);
        intent.putExtra("postion", exchangetype);
        intent.putExtra("_id", id);
        intent.putExtra("symbolPairName", symbolPairName);
        fragment.startActivity(intent);
    }

    public static void showExchangegActivity(Activity fragment, String exchangeName
            , String exchangeId) {
        Intent intent = new Intent();
        // This overload stores exchangeName under "symbol" and exchangeId under "name".
        intent.putExtra("symbol", exchangeName);
        intent.putExtra("name", exchangeId);
        intent.setClass(fragment, ExchangeActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Same target as the Activity overload but with another key set. A call with a Context and
     * three strings lands here; one with an Activity and two strings lands above.
     */
    public static void showExchangegActivity(Context context, String name
            , String dataCentername, String id) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("dataCenter_name", dataCentername);
        intent.putExtra("_id", id);
        intent.setClass(context, ExchangeActivity.class);
        context.startActivity(intent);
    }

    public static void showNewsCoinActivity(Context context, String id, String symbol) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("symbol", symbol);
        intent.setClass(context, NewsCoinActivity.class);
        context.startActivity(intent);
    }

    public static void showNewsCoinActivityNewTask(Context context, String id, String symbol) {
        Intent intent = new Intent();
        // Android requires this flag when an activity is started from a Context that is not an
        // Activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("symbol", symbol);
        intent.setClass(context, NewsCoinActivity.class);
        context.startActivity(intent);
    }

    public static void showUpcomingNewsCoinActivity(Activity activty, String id, String symbol) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("symbol", symbol);
        intent.setClass(activty, UpcomingNewsCoinActivity.class);
        activty.startActivity(intent);
    }

    public static void showShareActivity(Activity fragment) {
        Intent intent = new Intent();
        intent.setClass(fragment, ShareActivity.class);
        fragment.startActivity(intent);
    }


}
