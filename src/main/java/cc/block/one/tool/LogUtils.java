/*
 * Static info, debug, warn, error and verbose calls, each with an empty body so it returns at
 * once; the private constructor throws, which prevents instances.
 */
package cc.block.one.tool;

/**
 * Logging entry points; all output is disabled in this build.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    private static final int LEVEL = android.util.Log.ERROR;

    private LogUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static void i(String msg) {
    }

    public static void d(String msg) {
    }

    public static void w(String msg) {
    }

    public static void e(Throwable e, Boolean isShowPopUpView) {
    }

    public static void e(String msg, Throwable e) {
    }

    public static void e(String msg) {
    }

    public static void v(String msg) {
    }

}
