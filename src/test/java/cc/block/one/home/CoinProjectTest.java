package cc.block.one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cc.block.one.AppTestBase;
import cc.block.one.R;
import cc.block.one.activity.coinproject.CoinProjectDetailsActivity;
import cc.block.one.activity.homepage.HomePageIEOActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.UserInfo;
import cc.block.one.fragment.coinproject.CoinProjectTrackFragment;

/** The coin-project section with its pages and a project's detail with tracking. */
public class CoinProjectTest extends AppTestBase {
    static final String DELTA_HARBOR = "a86f5b8ef8b366ceacc0223c";

    /** Each test starts as a guest, whatever an earlier test class left, and leaves as one. */
    @Before
    @After
    public void logOut() {
        UserLoginData.getInstance().userExit();
    }

    /** Logs a new account in by phone and code, as the login screen does, and returns its token. */
    static String logInNewUser() throws IOException {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        call("GET", "/api/new/v1/sendSMS4Login?phone=" + phone + "&phone_code=86", null, null);
        String code = call("GET", "/stub/sms?phone=" + phone, null, null).get("code").getAsString();
        JsonObject data = call("POST", "/api/new/v1/loginByPhone", null,
                "{\"phone\":\"" + phone + "\",\"phone_code\":\"86\",\"code\":\"" + code + "\"}").getAsJsonObject("data");
        UserInfo info = new UserInfo();
        info.setToken(data.get("token").getAsString());
        info.setUserId(data.getAsJsonObject("user").get("_id").getAsString());
        info.setIs_online("1");
        UserLoginData.getInstance().userLogin(info);
        return info.getToken();
    }

    /** True when the whole height of the view is on the screen. */
    static boolean inSight(View v) {
        Rect seen = new Rect();
        return v != null && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
    }

    @Test
    public void ieoSectionOpensOnTheFundraisingPageWithItsProjects() {
        // as the tracked-projects screen's empty state opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageIEOActivity.class);
        intent.putExtra("Current", 1);
        HomePageIEOActivity activity = launch(HomePageIEOActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        // the sale ending first heads the fundraising list; the tracking feed of page 0 is there too
        waitUntil(() -> findText(root, "Sales platform: northgate") != null
                && findText(root, "Aurora Grid opens its testnet to the first 500 homes. https://auroragrid.example/blog/testnet") != null);
        // a sale under way (the third row) shows its completion rate, a fraction in the data, as a percent
        View list = findText(root, "Aurora Grid");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // the fundraising page, which shares the tracked page's layout, shows its rows without that page's empty state
        View page = list;
        while (page.findViewById(R.id.iv_no_track) == null) {
            page = (View) page.getParent();
        }
        assertFalse(page.findViewById(R.id.iv_no_track).isShown());
        ((RecyclerView) list).scrollToPosition(2);
        waitUntil(() -> findText(root, activity.getString(R.string.CompletionRate) + ": 76%") != null);
        ((RecyclerView) list).scrollToPosition(0);
        idle();
        // a row opens the project's detail
        HomeTabTest.click(root, "Sales platform: northgate");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoinProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d3dd35844149cda1f889b625", next.getStringExtra("id"));
    }

    // text measured as on a phone, so the last tabs lie past the strip's edge until it scrolls to them
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void projectPagesListUpcomingListingsPerformanceIeoReturnsAndNewCoins() {
        // as the home shortcut 'IEO' opens it
        HomePageIEOActivity activity = launch(HomePageIEOActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageIEOActivity.class));
        View root = activity.getWindow().getDecorView();
        HomeTabTest.click(root, activity.getString(R.string.ToBeListed));
        waitUntil(() -> findText(root, "BCP") != null && findText(root, "Bluefin") != null);
        // listing performance: the coins listed after an IEO, the latest listing first
        HomeTabTest.click(root, activity.getString(R.string.home_listing_performance));
        waitUntil(() -> findText(root, "SLT") != null && findText(root, "Solstice") != null);
        // IEO returns: a tab per exchange, projects with their return now and at the high, the gain
        // over the issue price: Delta Harbor's 6.48 over 0.3, Nimbus Name Service's 0.0871 under 0.9
        HomeTabTest.click(root, activity.getString(R.string.home_ieo_returns));
        waitUntil(() -> findText(root, "Kiwi Markets") != null && findText(root, "+2060%") != null
                && findText(root, "Nimbus Name Service") != null && findText(root, "-90.32%") != null);
        // the sort words above the list re-sort it in sight: the current return rising, then the highest falling
        View page = findText(root, activity.getString(R.string.label_tvnowreturnsort));
        while (page.findViewById(R.id.rvCoin) == null) {
            page = (View) page.getParent();
        }
        RecyclerView rows = page.findViewById(R.id.rvCoin);
        HomeTabTest.click(page, activity.getString(R.string.label_tvnowreturnsort));
        settleUntil(() -> inSight(findText(rows.getChildAt(0), "Nimbus Name Service")));
        HomeTabTest.click(page, activity.getString(R.string.label_tvhighestreturnsort));
        settleUntil(() -> inSight(findText(rows.getChildAt(0), "Delta Harbor")));
        // new-coin calendar: the coming listings of the calendar's new-coin category (one three days after
        // the stand-in's start: its first day's listing is before the page's "today" once a midnight has passed)
        HomeTabTest.click(root, activity.getString(R.string.home_new_coin_calendar));
        waitUntil(() -> findText(root, "Ember listing on Northgate") != null);
    }

    @Test
    public void trackingAProjectNeedsLoginAndIsStored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinProjectDetailsActivity.class);
        intent.putExtra("id", DELTA_HARBOR);
        intent.putExtra("type", 1);
        CoinProjectDetailsActivity guest = launch(CoinProjectDetailsActivity.class, intent);
        View guestRoot = guest.getWindow().getDecorView();
        waitUntil(() -> findText(guestRoot, "Cross-chain bridge for the Harbor network.") != null);
        // the sale's completion and the average price of the exchanges that list the coin
        waitUntil(() -> findText(guestRoot, guest.getString(R.string.Fundraising_completed) + ": 76.0%") != null);
        TextView average = guest.findViewById(R.id.tv_average_price);
        assertTrue(average.getText().toString().startsWith("DLH" + guest.getString(R.string.on) + "Northgate"));
        // a listed project's return since its issue price (a fraction in the answer) as a percent
        Intent listed = new Intent(intent).putExtra("id", "d60124b698f0150ecc3e6f91");
        CoinProjectDetailsActivity nns = launch(CoinProjectDetailsActivity.class, listed);
        waitUntil(() -> nns.findViewById(R.id.tv_rise) != null
                && ((TextView) nns.findViewById(R.id.tv_rise)).getText().toString().matches(".*: -\\d\\d\\.\\d\\d%"));
        touch(guest.findViewById(R.id.tv_follow));
        assertEquals(MineLoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String token = logInNewUser();
        CoinProjectDetailsActivity activity = launch(CoinProjectDetailsActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        String track = activity.getString(R.string.Track);
        waitUntil(() -> findText(root, track) != null);
        answersArrive();   // the page has taken both of its answers before the user taps
        idle();
        touch(activity.findViewById(R.id.tv_follow));
        assertNotNull(findText(root, activity.getString(R.string.Tracked)));
        waitUntil(() -> {
            try {
                return call("GET", "/api/new/v1/project/detail?_id=" + DELTA_HARBOR, token, null)
                        .getAsJsonObject("data").get("stare").getAsBoolean();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        waitUntil(() -> activity.findViewById(R.id.iv_add).getVisibility() != View.VISIBLE);
        // the IEO section's tracking page holds the user's projects, without the empty state
        HomePageIEOActivity ieo = launch(HomePageIEOActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageIEOActivity.class));
        waitUntil(() -> trackPage(ieo.getSupportFragmentManager()) != null);
        assertFalse(trackPage(ieo.getSupportFragmentManager()).findViewById(R.id.iv_no_track).isShown());
    }

    /** The tracking page's view, among the fragments (and their children) of the manager. */
    static View trackPage(android.support.v4.app.FragmentManager fm) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f instanceof CoinProjectTrackFragment && f.getView() != null) {
                return f.getView();
            }
            View inner = f.getView() == null ? null : trackPage(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
