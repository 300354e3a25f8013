package cc.block.one.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.Dao.CountryCodeDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.R;
import cc.block.one.activity.CountryCodeActivity;
import cc.block.one.activity.PhoneLoginActivty;
import cc.block.one.activity.me.MineBindPhoneActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CountryCode;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.wxapi.WXEntryActivity;

/** Logging in: SMS code, password, country code, WeChat (app absent) and binding a phone after it. */
public class LoginTest extends MeTestBase {
    /** The followed column of the demo account (users.json). */
    static final String DEMO_AUTHOR = "ba4f779043f6682826afb564";

    static MineLoginActivity loginScreen() {
        return launch(MineLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineLoginActivity.class));
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsCodeLogsInWithTheCodeTheStandInSent() throws Exception {
        SharedPreferences.getInstance().putString("Phone_code", "+86");
        MineLoginActivity login = loginScreen();
        String phone = newPhone();
        type(login, R.id.et_account, phone);
        tap(login, R.id.tv_logincode);
        waitUntil(() -> {
            try {
                return call("GET", "/stub/sms?phone=" + phone, null, null).has("phone");
            } catch (Exception e) {
                return false;
            }
        });
        type(login, R.id.et_passwork, smsCode(phone));
        tap(login, R.id.tv_login);
        waitUntil(() -> UserLoginData.getInstance().isLogin());
        assertEquals(phone, UserLoginData.getInstance().getpNumber());
        assertEquals(login.getString(R.string.login_succes), lastToast());
        assertTrue(login.isFinishing());
    }

    // the phone login screen's header sits below the status bar, as the other screens' headers do
    @Test
    public void phoneLoginHeaderIsBelowTheStatusBar() {
        PhoneLoginActivty screen = launch(PhoneLoginActivty.class, new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivty.class));
        int statusBar = ImmersionBar.getStatusBarHeight(screen);
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.layout_header).getLayoutParams()).topMargin);
    }

    // a login changes what other screens read: the followed columns and the watchlist are fetched with the new token
    @Test
    public void passwordLoginFetchesTheAccountsLists() {
        MineLoginActivity login = loginScreen();
        tap(login, R.id.tv_changeway);
        type(login, R.id.et_account, "demo");
        type(login, R.id.et_passwork, "demo1234");
        tap(login, R.id.tv_login);
        waitUntil(() -> UserLoginData.getInstance().isLogin() && BlockccAuthorDao.getInstance().haveAuthor(DEMO_AUTHOR)
                && LoginOptionalDao.getInstance().getSize() > 0);
        assertEquals(DEMO_ID, UserLoginData.getInstance().getUserId());
        assertEquals("demo", UserLoginData.getInstance().getUserName());
        // the success is told once
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(login.getString(R.string.login_succes), lastToast());
    }

    // a wrong password is refused with the stand-in's message; empty fields never reach it
    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        MineLoginActivity login = loginScreen();
        tap(login, R.id.tv_login);
        assertEquals(login.getString(R.string.login_phone_no), lastToast());
        tap(login, R.id.tv_changeway);
        type(login, R.id.et_account, "demo");
        tap(login, R.id.tv_login);
        assertEquals(login.getString(R.string.login_code_no), lastToast());
        type(login, R.id.et_passwork, "not-the-password");
        tap(login, R.id.tv_login);
        waitUntil(() -> "Wrong account or password".equals(lastToast()));
        assertFalse(UserLoginData.getInstance().isLogin());
        assertFalse(login.isFinishing());
        // a +86 number must have 11 digits before a code is asked for
        tap(login, R.id.tv_changeway);
        type(login, R.id.et_account, "1380000");
        tap(login, R.id.tv_logincode);
        assertEquals(login.getString(R.string.phone_11_hint), lastToast());
    }

    @Test
    public void countryCodePickedInTheListShowsOnTheLoginScreen() {
        // the country list the start fills from the stand-in
        java.util.List<CountryCode> codes = new java.util.ArrayList<>();
        codes.add(country("英国", "United Kingdom", "44"));
        codes.add(country("法国", "France", "33"));
        CountryCodeDao.getInstance().add(codes);
        MineLoginActivity login = loginScreen();
        tap(login, R.id.tv_account_head);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CountryCodeActivity.class.getName(), next.getComponent().getClassName());
        CountryCodeActivity list = launch(CountryCodeActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.city_list);
        // the list has the screen's room, the side bar over its right edge
        View side = list.findViewById(R.id.sideBar);
        assertTrue(rows.getHeight() > 0 && rows.getChildCount() > 0 && side.getRight() == rows.getRight());
        assertFalse(list.findViewById(R.id.currency_hint).isShown());   // the search hints wait for a query
        type(list.findViewById(R.id.ed_search), "Fra");
        idle();
        View hints = list.findViewById(R.id.currency_hint);
        assertTrue(hints.isShown() && hints.getBackground() != null);   // the hints cover the list under them
        type(list.findViewById(R.id.ed_search), "");
        idle();
        click(root(list), "44");
        assertTrue(list.isFinishing());
        assertTrue(shows(root(loginScreen()), "+44"));
        SharedPreferences.getInstance().putString("Phone_code", "+86");
    }

    static CountryCode country(String name, String enName, String code) {
        CountryCode c = new CountryCode();
        c.setName(name);
        c.setEn_name(enName);
        c.setPhone_code(code);
        return c;
    }

    // without the WeChat app the login screen says so and stays
    @Test
    public void weChatLoginWithoutTheAppSaysItIsMissing() {
        MineLoginActivity login = loginScreen();
        tap(login, R.id.iv_wechat);
        assertEquals(login.getString(R.string.login_weixin), lastToast());
        assertFalse(login.isFinishing());
    }

    static WXEntryActivity weChatAnswers(String code) {
        WXEntryActivity entry = launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    // the WeChat SDK's answer for an account bound to a phone logs it in
    @Test
    public void weChatAnswerForABoundAccountLogsIn() {
        weChatAnswers("wx-code-reed");
        waitUntil(() -> UserLoginData.getInstance().isLogin());
        assertEquals("Reed", UserLoginData.getInstance().getWechatNickname());
    }

    // logged in with WeChat bound, a second WeChat answer closes its empty screen
    @Test
    public void weChatAnswerWhileLoggedInCloses() {
        weChatAnswers("wx-code-reed");
        waitUntil(() -> "Reed".equals(UserLoginData.getInstance().getWechatNickname()));
        WXEntryActivity again = weChatAnswers("wx-code-reed");
        waitUntil(again::isFinishing);
    }

    /** A WeChat user with an account logs in on this phone and out again. */
    static void anotherWeChatUserCameBefore() throws Exception {
        weChatAnswers("wx-code-reed");
        waitUntil(() -> "Reed".equals(UserLoginData.getInstance().getWechatNickname()));
        answersArrive();   // Reed's WeChat profile is stored
        UserLoginData.getInstance().userExit();
    }

    // a first WeChat login binds a phone, also after another WeChat user on this phone
    @Test
    public void firstWeChatLoginBindsAPhone() throws Exception {
        anotherWeChatUserCameBefore();
        WXEntryActivity entry = weChatAnswers("wx-code-newcomer");
        waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MineBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        MineBindPhoneActivity bind = launch(MineBindPhoneActivity.class, next);
        String phone = newPhone();
        type(bind, R.id.et_account, phone);
        tap(bind, R.id.tv_logincode);
        waitUntil(() -> {
            try {
                return call("GET", "/stub/sms?phone=" + phone, null, null).has("phone");
            } catch (Exception e) {
                return false;
            }
        });
        type(bind, R.id.et_passwork, smsCode(phone));
        tap(bind, R.id.tv_login);
        waitUntil(() -> UserLoginData.getInstance().isLogin());
        String token = UserLoginData.getInstance().getToken();
        waitUntil(() -> {
            try {
                return me(token).has("wechat");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("Newcomer", me(token).getAsJsonObject("wechat").get("nickname").getAsString());
    }
}
