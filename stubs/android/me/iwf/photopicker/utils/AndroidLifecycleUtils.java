/*
 * Stand-in for PhotoPicker (me.iwf.photopicker, not served): whether an image may still be loaded for a
 * context (not when it is an Activity that is finishing or destroyed). Not the real library.
 */
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;

public class AndroidLifecycleUtils {

    public static boolean canLoadImage(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return !activity.isDestroyed() && !activity.isFinishing();
    }
}
