/*
 * Holds a contact's phone and photo strings and two flags; the flags read false and the strings
 * read null until filled.
 */
package cc.block.one.entity;

public class PersonList {
    private String phone;
    private String photo;
    private boolean isAppUser;
    private boolean isWechatUser;

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isIsAppUser() {
        return isAppUser;
    }

    public boolean isIsWechatUser() {
        return isWechatUser;
    }
}
