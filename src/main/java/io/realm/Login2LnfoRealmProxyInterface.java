/*
 * Declares String accessor pairs for show_email_code, show_sms, show_totp and userId. The three
 * show_ values are Strings, not booleans.
 */
package io.realm;

public interface Login2LnfoRealmProxyInterface {
    public String realmGet$show_email_code();
    public String realmGet$show_sms();
    public String realmGet$show_totp();
    public String realmGet$userId();
    public void realmSet$show_email_code(String value);
    public void realmSet$show_sms(String value);
    public void realmSet$show_totp(String value);
    public void realmSet$userId(String value);
}
