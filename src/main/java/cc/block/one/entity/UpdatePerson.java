/*
 * Plain mutable holder for a user profile, with four nested static beans grouping phone, email,
 * coin display and WeChat details. Each field is reached only through its getter and setter, and
 * no method validates, converts or derives values, so callers get back exactly what was last
 * stored. Unset references stay null, while unset booleans and longs stay false and zero.
 */
package cc.block.one.entity;

public class UpdatePerson {

    private PhoneBean phone;
    private EmailBean email;
    private String invitation_code;
    private CoinWayBean coinWay;
    private WechatBean wechat;
    /**
     * Underscore spellings such as _id and invitation_code carry into the accessor names get_id
     * and getInvitation_code, so any code matching properties by name must use these exact forms.
     */
    private String _id;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;
    private String nickName;

    /**
     * Only a getter exists for nickName, and nothing in this class assigns it, so through these
     * accessors it reads null.
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * The boolean follows the isHasPassword and setHasPassword naming pair rather than
     * getHasPassword.
     */
    private boolean hasPassword;
    /**
     * Timestamps stay as raw strings, and no parsing or format check happens here.
     */
    private String createdAt;
    private String updatedAt;
    private String photo;

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public PhoneBean getPhone() {
        return phone;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    public EmailBean getEmail() {
        return email;
    }

    public void setEmail(EmailBean email) {
        this.email = email;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public CoinWayBean getCoinWay() {
        return coinWay;
    }

    public void setCoinWay(CoinWayBean coinWay) {
        this.coinWay = coinWay;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public static class PhoneBean {

        /**
         * check holds text rather than a boolean, and this class gives it no meaning or allowed
         * values.
         */
        private String check;
        private String phone_code;
        private String value;

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public void setPhone_code(String phone_code) {
            this.phone_code = phone_code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class EmailBean {

        private String check;

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }
    }

    public static class CoinWayBean {

        /**
         * Both flags default to false until set.
         */
        private boolean changeWay;
        private boolean coinSize;

        public boolean isCoinSize() {
            return coinSize;
        }

        public void setCoinSize(boolean coinSize) {
            this.coinSize = coinSize;
        }

        public boolean isChangeWay() {
            return changeWay;
        }

        public void setChangeWay(boolean changeWay) {
            this.changeWay = changeWay;
        }
    }

    public static class WechatBean {

        private String openid;
        /**
         * This is a primitive long, so an unset time reads as 0 rather than null, and this class
         * fixes no unit for it.
         */
        private long update_wechat_time;
        private String nickname;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public long getUpdate_wechat_time() {
            return update_wechat_time;
        }

        public void setUpdate_wechat_time(long update_wechat_time) {
            this.update_wechat_time = update_wechat_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }


}
