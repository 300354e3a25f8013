/*
 * Stand-in for Zhuge analytics (com.zhuge.analysis.stat, not served): sends nothing. Not the real library.
 */
package com.zhuge.analysis.stat;

import android.content.Context;

import java.util.HashMap;

public class ZhugeSDK {

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void identify(Context context, String userId, HashMap<String, Object> properties) {
    }

    public void openDebug() {
    }
}
