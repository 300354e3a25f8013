/*
 * Wraps one private preferences file named "blockcc" behind an eager singleton. The class name
 * hides Android's own SharedPreferences type, which is why that type is written fully qualified
 * here.
 */
package cc.block.one.tool;

import android.content.Context;

import cc.block.one.MainApplication;

/**
 * The app's settings store: one android SharedPreferences file opened on the application context.
 */
public class SharedPreferences {
    private static final String NAME = "blockcc";
    private static final SharedPreferences instance = new SharedPreferences();

    public static SharedPreferences getInstance() {
        return instance;
    }

    private android.content.SharedPreferences sp() {
        // Looked up on each call; Android returns the same cached instance for a given name.
        // MainApplication.context must be set before first use.
        return MainApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        sp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
