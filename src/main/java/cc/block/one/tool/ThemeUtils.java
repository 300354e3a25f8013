package cc.block.one.tool;

import cc.block.one.R;

/**
 * Theme choice from the settings: "ThemeMode" (true = day) and "GreenUp" (true = green marks a
 * rise), both true by default.
 */
public class ThemeUtils {

    public static boolean isThemeLight() {
        return SharedPreferences.getInstance().getBoolean("ThemeMode", true);
    }

    public static boolean isGreenUp() {
        return SharedPreferences.getInstance().getBoolean("GreenUp", true);
    }

    public static Integer getKlineRateUpImgId() {
        return isGreenUp() ? R.drawable.kline_rate_green_label : R.drawable.kline_rate_red_label;
    }

    public static Integer getKlineRateDownImgId() {
        return isGreenUp() ? R.drawable.kline_rate_red_label : R.drawable.kline_rate_green_label;
    }
}
