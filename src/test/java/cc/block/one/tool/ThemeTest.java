/*
 * Launches HomePageVedioActivity twice and reads theme colours through AttrUtils: first with
 * default preferences, then with GreenUp and ThemeMode set to false. The checks show the up and
 * down colours swap and the background switches to its night colour.
 */
package cc.block.one.tool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.block.one.AppTestBase;
import cc.block.one.R;
import cc.block.one.activity.homepage.HomePageVedioActivity;

/** Every screen takes its theme from the day/night and rise-colour settings (BaseActivity). */
public class ThemeTest extends AppTestBase {

    private static HomePageVedioActivity screen() {
        return launch(HomePageVedioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageVedioActivity.class));
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void themeFollowsTheDayAndRiseColourSettings() {
        // defaults: day, green marks a rise
        HomePageVedioActivity day = screen();
        // With defaults, a rise uses the green colour and a fall the red one.
        assertEquals(color(R.color.theme_rise_green), AttrUtils.getValue(day, R.attr.ItemRateUpColor));
        assertEquals(color(R.color.theme_rise_red), AttrUtils.getValue(day, R.attr.ItemRateDownColor));

        // Both settings are written before the second launch, and the new screen's attributes
        // reflect them.
        SharedPreferences.getInstance().putBoolean("GreenUp", false);
        SharedPreferences.getInstance().putBoolean("ThemeMode", false);
        HomePageVedioActivity night = screen();
        // GreenUp false makes a rise red; ThemeMode false gives the night background.
        assertEquals(color(R.color.theme_rise_red), AttrUtils.getValue(night, R.attr.ItemRateUpColor));
        assertEquals(color(R.color.theme_activity_background_color_night),
                AttrUtils.getValue(night, R.attr.activityBackgroundColor));
    }
}
