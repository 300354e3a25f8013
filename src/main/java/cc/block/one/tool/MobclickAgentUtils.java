/*
 * Thin guard over Umeng's MobclickAgent. Each reporting method checks UMConfigure.getInitStatus
 * and silently drops the event until initUMConfigure has run; nothing is queued.
 */
package cc.block.one.tool;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng analytics. Nothing is reported until UMConfigure has been initialised, which happens only
 * after the privacy consent.
 */
public class MobclickAgentUtils {

    public static void initUMConfigure(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        // LEGACY_MANUAL leaves page tracking to the app, through the onResume and onPause wrappers
        // below.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void onEvent(Context context, String eventId, String key, String value) {
        // Wraps a single key/value pair into a map. For example, ("share", "channel", "wechat")
        // sends one event with channel=wechat.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        onEvent(context, eventId, map);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    public static void onResume(Context context) {
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context) {
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onPause(context);
        }
    }
}
