/*
 * Declares get and set pairs for nine String fields: _id, display_name, name, timestamp, zhname,
 * type, imgUrl, dataCenter_name and letter. The several name fields are stored independently, so
 * setting one leaves the others as they were.
 */
package io.realm;

public interface BlockccExchangeRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$display_name();
    public void realmSet$display_name(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$zhname();
    public void realmSet$zhname(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    public String realmGet$dataCenter_name();
    public void realmSet$dataCenter_name(String value);
    public String realmGet$letter();
    public void realmSet$letter(String value);
}
