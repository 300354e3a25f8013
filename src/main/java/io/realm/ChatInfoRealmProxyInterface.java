/*
 * Declares get and set pairs for nine String fields: t, uid, status, is_manager, msg_color,
 * user_color, msg, username and tier. is_manager and tier are held as text rather than as boolean
 * or numeric values, so any check on them is a string comparison in the caller.
 */
package io.realm;

public interface ChatInfoRealmProxyInterface {
    public String realmGet$t();
    public void realmSet$t(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$is_manager();
    public void realmSet$is_manager(String value);
    public String realmGet$msg_color();
    public void realmSet$msg_color(String value);
    public String realmGet$user_color();
    public void realmSet$user_color(String value);
    public String realmGet$msg();
    public void realmSet$msg(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$tier();
    public void realmSet$tier(String value);
}
