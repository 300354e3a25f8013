/*
 * Stand-in for JShare (cn.jiguang.share, not served): the share entry point. No client app can be reached
 * here, so every share reports through the app's own PlatActionListener.onError that no client is
 * installed (JShare's error code 40009). Not the real library.
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

public class JShareInterface {

    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void init(Context context) {
        AbsPlatform.context = context.getApplicationContext();
    }

    /** The platforms configured for this app. */
    public static List<String> getPlatformList() {
        List<String> list = new ArrayList<>();
        list.add(Wechat.Name);
        list.add(WechatMoments.Name);
        list.add(SinaWeibo.Name);
        list.add(QQ.Name);
        return list;
    }

    public static void share(String platform, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                        new Throwable("The " + platform + " client is not installed"));
            }
        });
    }
}
