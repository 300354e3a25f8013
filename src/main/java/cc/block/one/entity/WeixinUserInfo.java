/*
 * Realm model of a WeChat user profile, stored with openid as its primary key. Every profile field
 * has both a getter and a setter, so the object can be filled by hand before it is saved. errcode
 * and errmsg have getters only, so they stay null on an object built through the setters.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The WeChat user (WeChat userinfo answer), keyed by openid. errcode is set only on an error answer.
 */
public class WeixinUserInfo extends RealmObject {
    /**
     * Realm primary key: copyToRealmOrUpdate with an existing openid replaces that row, while
     * copyToRealm with a duplicate openid throws.
     */
    @PrimaryKey
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * sex is a primitive int, so a profile never given a value reads 0 rather than null.
     */
    private int sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    private String appid;
    /**
     * No setter exists for errcode or errmsg, so a non-null errcode can only come from the object
     * being filled without its setters.
     */
    private String errcode;
    private String errmsg;

    public String getAppid() {
        return appid;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getLanguage() {
        return language;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
