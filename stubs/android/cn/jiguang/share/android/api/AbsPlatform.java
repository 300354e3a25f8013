/*
 * Stand-in for JShare (cn.jiguang.share, not served): holds the application context that
 * JShareInterface.init was given (null before). Not the real library.
 */
package cn.jiguang.share.android.api;

import android.content.Context;

public abstract class AbsPlatform {

    static Context context;

    public static Context getApplicationContext() {
        return context;
    }
}
