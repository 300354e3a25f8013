/*
 * Holds a user profile: ids, names, photo, invitation code, a password flag, and nested phone,
 * email and wechat objects, each of which is null when never set.
 */
package cc.block.one.entity;

public class BlockCcUserInfo {
    private String _id;
    private String userName;
    private String nickName;
    private String photo;
    private String invitation_code;
    private PhoneBean phone;
    private EmailBean email;
    private WechatBean wechat;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean hasPassword;

    public String get_id() {
        return _id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public PhoneBean getPhone() {
        return phone;
    }

    public EmailBean getEmail() {
        return email;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public static class PhoneBean {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class EmailBean {
        /**
         * check is a string, not a boolean, and its values aren't interpreted here.
         */
        private String check;
        private String value;

        public String getCheck() {
            return check;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Only the wechat nickname is kept.
     */
    public static class WechatBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
