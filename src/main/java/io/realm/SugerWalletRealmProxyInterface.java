/*
 * Declares eight accessor pairs: seven String fields plus isSave, a primitive boolean. The setters
 * follow the getters' order.
 */
package io.realm;

public interface SugerWalletRealmProxyInterface {
    /**
     * count, value, price and rate are String, so any arithmetic on them needs parsing first.
     */
    public String realmGet$count();
    public String realmGet$value();
    public String realmGet$price();
    public String realmGet$rate();
    public String realmGet$name();
    public String realmGet$zhName();
    public String realmGet$type();
    /**
     * isSave is primitive, so it cannot represent an absent value, unlike the String fields.
     */
    public boolean realmGet$isSave();
    public void realmSet$count(String value);
    public void realmSet$value(String value);
    public void realmSet$price(String value);
    public void realmSet$rate(String value);
    public void realmSet$name(String value);
    public void realmSet$zhName(String value);
    public void realmSet$type(String value);
    public void realmSet$isSave(boolean value);
}
