/*
 * Declares get and set pairs for seven String fields: _id, src, url, title, description, lang and
 * timestamp. Because timestamp is kept as a String, ordering by it is textual unless the caller
 * parses it first.
 */
package io.realm;

public interface BannerDaoListRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$src();
    public void realmSet$src(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
}
