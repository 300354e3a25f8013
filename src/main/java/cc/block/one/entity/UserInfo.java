/*
 * Realm record for the signed-in user's profile and login details, keyed by userId, holding phone
 * and email data plus WeChat-login fields. The constructor fills every String with an empty string
 * and sets the password flag to no and both user-type flags to false, so a fresh object carries no
 * nulls. setToken also writes the token to the shared preference user_token, while the constructor
 * and copy assign the token field directly and leave that preference alone. copy overwrites every
 * field from another instance and falls back to the constructor defaults when given null.
 */
package cc.block.one.entity;

import cc.block.one.tool.SharedPreferences;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject {
    /**
     * getToken reads this field, not the preference.
     */
    private String token;
    private String is_online; /*在线或离线*/


    private String country;
    private String countryCode;
    //微信昵称
    private String wechatNickname;
    /**
     * showPnumber is a separate display value from pnumber, and no code here keeps the two in
     * step.
     */
    private String showPnumber;

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public String getShowPnumber() {
        return showPnumber;
    }

    public void setShowPnumber(String showPnumber) {
        this.showPnumber = showPnumber;
    }

    private String unionid; /*微信认证登录唯一id*/
    private String openid; /*微信认证登录provider */
    private String appid;
    /**
     * Location and WeChat profile fields are plain strings with no validation.
     */
    private String headimgurl;
    private String nickname;
    private String sex;
    private String language;
    private String province;
    private String city;
    /**
     * App-account and WeChat-account users each have their own flag, so both may be true, or both
     * false, at once.
     */
    private boolean isAppUser;
    private boolean isWechatUser;

    /**
     * The empty-string userId leaves a default instance with an empty primary key, so two default
     * records stored in Realm map to the same key.
     */
    public UserInfo(){
        // assigned directly so the stored token preference stays untouched
        token = "";
        setIs_online("");
        setUserId("");
        setUserName("");
        setPnumber("");
        setEmail("");
        setCountryCode("");
        // Unlike the other text fields, the password flag starts as no rather than empty.
        setIsSetPwd("no");
        setPhoto("");
        setInvitation_code("");
        setAppUser(false);
        setWechatUser(false);
        setUnionid("");
        setOpenid("");
        setAppid("");
        setHeadimgurl("");
        setNickname("");
        setWechatNickname("");
        setSex("");
        setLanguage("");
        setCountry("");
        setProvince("");
        setCity("");
        setShowPnumber("");
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isAppUser() {
        return isAppUser;
    }

    public void setAppUser(boolean appUser) {
        isAppUser = appUser;
    }

    public boolean isWechatUser() {
        return isWechatUser;
    }

    public void setWechatUser(boolean wechatUser) {
        isWechatUser = wechatUser;
    }

    @PrimaryKey
    private String userId;
    private String userName;
    private String pnumber; /*+ 手机号*/
    private String email;

    private String invitation_code;
    private String photo;
    /**
     * Holds the text no by default rather than a boolean, and this class defines no other allowed
     * values.
     */
    private String isSetPwd;

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIsSetPwd() {
        return isSetPwd;
    }

    public void setIsSetPwd(String isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Writes the preference first and then the field. Every call, including one passing an
        // empty string, overwrites the stored user_token.
        SharedPreferences.getInstance().putString("user_token", token);
        this.token = token;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPnumber() {
        return pnumber;
    }

    public void setPnumber(String pnumber) {
        this.pnumber = pnumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        // Only identity, token and contact fields appear, with WeChat and profile fields left out,
        // and the token is printed in full.
        return "userId=" + getUserId() +
                " token=" + getToken() +
                " is_online=" + getIs_online() +
                " userName=" + getUserName() +
                " countryCode=" + getCountryCode() +
                " pnumber=" + getPnumber() +
                " email=" + getEmail() + " | ";
    }

    public void copy(UserInfo userInfo) {
        // A null source is swapped for a new default instance, so copy(null) resets every field to
        // the constructor values, for example userId becomes empty and isSetPwd becomes no.
        if (userInfo == null) userInfo = new UserInfo();
        // Fields are set in place with no null check, so nulls held by the source carry over
        // unchanged.
        this.token = userInfo.getToken();
        is_online = userInfo.getIs_online();
        userId = userInfo.getUserId();
        userName = userInfo.getUserName();
        pnumber = userInfo.getPnumber();
        email = userInfo.getEmail();
        countryCode = userInfo.getCountryCode();
        isSetPwd = userInfo.getIsSetPwd();
        photo = userInfo.getPhoto();
        invitation_code = userInfo.getInvitation_code();
        isAppUser = userInfo.isAppUser();
        isWechatUser = userInfo.isWechatUser();
        unionid = userInfo.getUnionid();
        openid = userInfo.getOpenid();
        appid = userInfo.getAppid();
        headimgurl = userInfo.getHeadimgurl();
        wechatNickname = userInfo.getWechatNickname();
        nickname = userInfo.getNickname();
        sex = userInfo.getSex();
        language = userInfo.getLanguage();
        country = userInfo.getCountry();
        province = userInfo.getProvince();
        city = userInfo.getCity();
        showPnumber = userInfo.getShowPnumber();
    }
}
