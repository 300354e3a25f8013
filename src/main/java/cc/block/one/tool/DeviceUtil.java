package cc.block.one.tool;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class DeviceUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * An id made once per install and kept under "android_alone_id".
     */
    public static String getUniqueNumID() {
        String id = SharedPreferences.getInstance().getString("android_alone_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPreferences.getInstance().putString("android_alone_id", id);
        }
        return id;
    }

    /**
     * An id derived from the device's build fields, the same for every install on one model.
     */
    public static String getUniquePsuedoID() {
        String dev = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(dev.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
