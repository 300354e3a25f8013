package cc.block.one.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.me.MineLoginActivity;

/**
 * A login made from the Me tab changes what the quotes tab shows. The Umeng and Baidu SDK classes
 * the main screen calls come without stack-map frames: Robolectric instruments them.
 */
@Config(instrumentedPackages = {"com.umeng", "com.baidu"})
public class LoginAcrossTabsTest extends MeTestBase {

    static void tapText(View root, String text) {
        settleUntil(() -> findText(root, text) != null);
        tap(findText(root, text));
    }

    // Me tab → header → password login; the watchlist page of the quotes tab then lists the account's coins
    @Test
    public void loginFromTheMeTabFillsTheWatchlist() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View screen = root(main);
        tapText(screen, "自选");
        View recommend = main.findViewById(R.id.cl_recommend);
        settleUntil(recommend::isShown);

        tap(main, R.id.foot_bar_me);
        settleUntil(() -> screen.findViewById(R.id.view_login) != null && screen.findViewById(R.id.view_login).isShown());
        tap(screen.findViewById(R.id.view_login));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MineLoginActivity.class.getName(), next.getComponent().getClassName());
        MineLoginActivity login = launch(MineLoginActivity.class, next);
        tap(login, R.id.tv_changeway);
        type(login, R.id.et_account, "demo");
        type(login, R.id.et_passwork, "demo1234");
        tap(login, R.id.tv_login);
        waitUntil(login::isFinishing);

        tap(main, R.id.foot_bar_market);
        settleUntil(() -> !recommend.isShown() && findText(screen, "TDL") != null);
    }
}
