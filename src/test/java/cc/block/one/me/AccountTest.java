package cc.block.one.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.ChangeHeadActivity;
import cc.block.one.activity.ExitLoginActivity;
import cc.block.one.activity.me.MineChangeNicknameActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.activity.me.ResetPwdActivity;
import cc.block.one.adapter.mine.MineFragmentAdapter;
import cc.block.one.data.UserLoginData;
import cc.block.one.dev.Finger;
import cc.block.one.entity.UserInfo;
import cc.block.one.fragment.MineFragment;
import cc.block.one.tool.Utils;

/** The Me page, the account screen, profile edits, password and binding WeChat. */
public class AccountTest extends MeTestBase {

    static FragmentActivity meTab() {
        return mePage().get();
    }

    static ActivityController<FragmentActivity> mePage() {
        ActivityController<FragmentActivity> page = start(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        FragmentActivity host = page.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // rows change in place, so a row found on screen is the one the list holds
        ((android.support.v7.widget.RecyclerView) host.findViewById(R.id.recycler_view)).setItemAnimator(null);
        idle();
        return page;
    }

    static <T extends android.app.Activity> T open(Class<T> cls, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (type != null) {
            intent.putExtra("type", type);
        }
        return launch(cls, intent);
    }

    // logged out, the header asks to log in and opens the login screen
    @Test
    public void mePageLoggedOutOffersLogin() {
        FragmentActivity host = meTab();
        View root = root(host);
        assertTrue(shows(root, host.getString(R.string.login)));
        assertTrue(shows(root, host.getString(R.string.MyWarning)));
        tap(root.findViewById(R.id.view_login));
        assertEquals(MineLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    // logged in, the header shows the account and the asset card its first portfolio, also after another account
    // that had picked its second portfolio logged out on the same page
    @Test
    public void mePageShowsTheAccountAndItsPortfolio() throws Exception {
        call("POST", "/api/new/v1/portifolios/save", loginNewAccount(), "{\"name\":\"Savings\"}");
        ActivityController<FragmentActivity> page = mePage();
        FragmentActivity host = page.get();
        View root = root(host);
        View list = root.findViewById(R.id.recycler_view);
        waitUntil(() -> !Utils.isNull(MainApplication.getGlobalPortifolio()));
        answersArrive();   // the first account's page has loaded before it picks its second portfolio
        frames(2);
        tap(root.findViewById(R.id.tv_group));
        tap(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(1));
        answersArrive();
        idle();
        UserLoginData.getInstance().userExit();
        loginDemo();
        page.pause().resume();   // back on the page once the login screen has closed
        waitUntil(() -> {
            frames(2);
            // the asset card holds the figures of the account's own portfolio
            return shows(root, "demo") && shows(root, "Main") && ((MineFragmentAdapter) ((RecyclerView) list).getAdapter())
                    .getListData().stream().anyMatch(row -> row.getInfo() != null);
        });
        tap(root.findViewById(R.id.view_login));
        assertEquals(ExitLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountScreenShowsTheProfileAndLogsOut() throws Exception {
        loginNewAccount();
        String phone = UserLoginData.getInstance().getpNumber();
        ExitLoginActivity account = open(ExitLoginActivity.class, null);
        assertTrue(shows(root(account), phone));
        // the number, its row's arrow hidden, stands at the row's end, clear of its label
        frames(2);
        assertTrue(account.findViewById(R.id.tv_phone).getLeft() >= findText(root(account), account.getString(R.string.me_row_phone)).getRight());
        tap(account, R.id.tv_exit);
        assertFalse(UserLoginData.getInstance().isLogin());
        assertTrue(account.isFinishing());
    }

    // a user name is set once; the stand-in keeps it and refuses a taken one
    @Test
    public void userNameIsSavedAndATakenOneRefused() throws Exception {
        String token = loginNewAccount();
        ChangeHeadActivity edit = fromAccountRow(R.id.rela_username, ChangeHeadActivity.class);
        type(edit, R.id.edit_input, "demo");
        tap(edit, R.id.tv_save);
        waitUntil(() -> "This user name is taken".equals(ShadowToast.getTextOfLatestToast()));
        String name = "trader" + System.nanoTime() % 100000;
        type(edit, R.id.edit_input, name);
        tap(edit, R.id.tv_save);
        waitUntil(edit::isFinishing);
        assertEquals(name, me(token).get("userName").getAsString());
        assertEquals(me(token).get("nickName").getAsString(), UserDao.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        String token = loginNewAccount();
        MineChangeNicknameActivity edit = fromAccountRow(R.id.rlNickname, MineChangeNicknameActivity.class);
        type(edit, R.id.editText, "Night Owl");
        tap(edit, R.id.tvDone);
        waitUntil(edit::isFinishing);
        assertEquals("Night Owl", me(token).get("nickName").getAsString());
        assertEquals("Night Owl", UserLoginData.getInstance().getNickName());
    }

    /** A row of the account screen, touched: the screen it opens. */
    static <T extends android.app.Activity> T fromAccountRow(int row, Class<T> screen) {
        ExitLoginActivity account = open(ExitLoginActivity.class, null);
        tap(account, row);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    /** The account screen's password row, touched: the password screen it opens. */
    static ResetPwdActivity passwordScreen() {
        return fromAccountRow(R.id.rela_password, ResetPwdActivity.class);
    }

    // a first password is set, then logs in; a mismatch and a short one never leave the screen
    @Test
    public void passwordIsSetAndThenLogsIn() throws Exception {
        loginNewAccount();
        String phone = UserLoginData.getInstance().getpNumber();
        ResetPwdActivity reset = passwordScreen();
        // an account with no password yet is not asked for an old one
        assertEquals("not shown", Finger.cannotReach(reset.findViewById(R.id.ed_mobile)));
        type(reset, R.id.ed_code, "abc");
        type(reset, R.id.ed_password, "abc");
        tap(reset, R.id.btn_register);
        assertEquals(reset.getString(R.string.user_mmzslws), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.ed_code, "secret77");
        type(reset, R.id.ed_password, "secret78");
        tap(reset, R.id.btn_register);
        assertEquals(reset.getString(R.string.me_password_same), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.ed_password, "secret77");
        tap(reset, R.id.btn_register);
        waitUntil(reset::isFinishing);
        JsonObject body = new JsonObject();
        body.addProperty("userName", phone);
        body.addProperty("password", "secret77");
        assertEquals(0, call("POST", "/api/new/v1/login", null, body.toString()).get("code").getAsInt());
    }

    // changing a password needs the old one
    @Test
    public void passwordChangeWithAWrongOldOneIsRefused() throws Exception {
        String token = loginNewAccount();
        JsonObject first = new JsonObject();
        first.addProperty("password", "first123");
        call("POST", "/api/new/v1/changePwd", token, first.toString());
        UserInfo info = new UserInfo();
        info.copy(UserDao.getInstance().getIfon());
        info.setIsSetPwd("yes");
        UserDao.getInstance().login(info);
        ResetPwdActivity reset = passwordScreen();
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_old).getVisibility());
        type(reset, R.id.ed_mobile, "wrong-old");
        type(reset, R.id.ed_code, "second123");
        type(reset, R.id.ed_password, "second123");
        tap(reset, R.id.btn_register);
        waitUntil(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }

    // with an account open, the WeChat SDK's answer binds that WeChat account to it, also after another
    // WeChat user on this phone
    @Test
    public void weChatIsBoundToTheLoggedInAccount() throws Exception {
        LoginTest.anotherWeChatUserCameBefore();
        String token = loginNewAccount();
        LoginTest.weChatAnswers("wx-code-linker");
        waitUntil(() -> "Linker".equals(UserLoginData.getInstance().getWechatNickname()));
        assertEquals("wxu-link-03", me(token).getAsJsonObject("wechat").get("unionid").getAsString());
    }
}
