/*
 * Keeps the app-wide login state as a lazily created singleton, loaded at creation from the user
 * stored by UserDao. The userLogin method saves a user, reloads it and mirrors its fields. The
 * userExit method clears them along with the related stored data. Both post EventBus events, so
 * the screens that show optional exchanges, assets and quotation columns refresh.
 */
package cc.block.one.data;

import android.content.Context;
import android.content.Intent;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.LoginQuotationColumnDao;
import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.MessageEvent.QuotationColumnMessageEvent;
import cc.block.one.MessageEvent.SubscriptionExchangeMessageEvent;
import cc.block.one.MessageEvent.UserStatusMessageEvent;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.entity.UserInfo;
import cc.block.one.tool.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class UserLoginData {
    String userName;
    String pNumber;
    String photo;
    String token;
    String wechatNickname;
    String userId;
    String nickName;
    /**
     * Boxed Boolean; every path shown sets it to true or false before it is read.
     */
    Boolean isLogin;


    /**
     * Returns true when logged in. Otherwise it opens MineLoginActivity from the given context and
     * returns false, so callers can stop their action.
     */
    public static boolean loginCheck(Context context) {
        if (UserLoginData.getInstance().isLogin()) {
            return true;
        } else {
            Intent loginIntent = new Intent(context, MineLoginActivity.class);
            context.startActivity(loginIntent);
            return false;
        }
    }

    /**
     * Runs once, through the holder. The user counts as logged in only when a stored UserInfo
     * exists and its token passes Utils.isNull; otherwise every string field becomes "".
     */
    public UserLoginData() {
        UserInfo userInfo = UserDao.getInstance().getIfon();
        if (!Utils.isNull(userInfo) && !Utils.isNull(userInfo.getToken())) {
            token = userInfo.getToken();
            isLogin = true;
            userId = userInfo.getUserId();
            userName = userInfo.getUserName();
            pNumber = userInfo.getPnumber();
            photo = userInfo.getPhoto();
            wechatNickname = userInfo.getWechatNickname();
            nickName = userInfo.getNickname();
        } else {
            token = "";
            isLogin = false;
            userId = "";
            userName = "";
            pNumber = "";
            photo = "";
            wechatNickname = "";
            nickName = "";
        }

    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs that
     * initialization once, so the stored user is read from UserDao then.
     */
    private static class UserLoginDataHolder {
        private final static UserLoginData sInstance = new UserLoginData();
    }

    public static UserLoginData getInstance() {
        return UserLoginDataHolder.sInstance;
    }

    /**
     * Stores the user, then reloads it from UserDao so the fields match what was saved. A null
     * argument, or a saved token that Utils.isNull rejects, returns false with the fields cleared
     * and no events posted.
     */
    public Boolean userLogin(UserInfo info) {
        if (Utils.isNull(info)) {
            return false;
        }
        UserDao.getInstance().login(info);
        UserInfo userInfo = UserDao.getInstance().getIfon();
        if (!Utils.isNull(userInfo.getToken())) {
            token = userInfo.getToken();
            isLogin = true;
            userId = userInfo.getUserId();
            userName = userInfo.getUserName();
            pNumber = userInfo.getPnumber();
            photo = userInfo.getPhoto();
            wechatNickname = userInfo.getWechatNickname();
            nickName = userInfo.getNickname();
        } else {
            token = "";
            isLogin = false;
            userId = "";
            userName = "";
            pNumber = "";
            photo = "";
            wechatNickname = "";
            nickName = "";
            return false;
        }

        // Posted only after a successful login, so listeners reload their lists under the new
        // user.
        EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
        EventBus.getDefault().post(new OptionalAssetMessageEvent(""));
        EventBus.getDefault().post(new QuotationColumnMessageEvent(""));
        EventBus.getDefault().post(new UserStatusMessageEvent("Login"));
        return true;
    }

    /**
     * Clears the stored user and the fields in memory, resets the subscription and portfolio data,
     * and posts refresh events. It deletes the logged-in quotation columns last, and it always
     * returns true.
     */
    public Boolean userExit() {
        UserDao.getInstance().exit();

        token = "";
        isLogin = false;
        userId = "";
        userName = "";
        pNumber = "";
        photo = "";
        wechatNickname = "";
        nickName = "";
        updateDataWhenExit();

        EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
        EventBus.getDefault().post(new OptionalAssetMessageEvent(""));
        EventBus.getDefault().post(SubscriptionExchangeMessageEvent.getInstance(SubscriptionExchangeMessageEvent.MessageType.onRefresh));
        EventBus.getDefault().post(new QuotationColumnMessageEvent(""));
        deleteLoginDaoData();
        return true;
    }

    private void deleteLoginDaoData() {
        LoginQuotationColumnDao.getInstance().deleteAll();
    }

    /**
     * Public, so it can also run apart from userExit. It marks the stored exchanges as
     * unsubscribed and swaps the global portfolio for an empty list.
     */
    public void updateDataWhenExit() {
        BlockccExchangeDao.getInstance().resetUnSubscribe();
        MainApplication.setGlobalPortifolio(new ArrayList<>());
    }

    public Boolean isLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getpNumber() {
        return pNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

}
