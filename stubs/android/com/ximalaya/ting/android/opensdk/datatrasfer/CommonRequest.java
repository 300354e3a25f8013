/*
 * Stand-in for the Ximalaya open SDK (not served): the request entry point; it keeps the app secret and
 * reaches no server. Not the real library.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class CommonRequest {

    private static final CommonRequest INSTANCE = new CommonRequest();
    private String appSecret;

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret) {
        this.appSecret = appSecret;
    }
}
