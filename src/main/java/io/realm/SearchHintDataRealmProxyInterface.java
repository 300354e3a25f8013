/*
 * Declares eighteen realmGet$/realmSet$ accessor pairs, one per stored field, with the setters
 * repeating the getters' order. Fourteen fields are String, isListing is a primitive boolean, and
 * img, position and rateImg are primitive int.
 */
package io.realm;

public interface SearchHintDataRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$name();
    public String realmGet$id();
    public String realmGet$status();
    /**
     * isAdd and type are String here, so flag-like values are held as text and can be null.
     */
    public String realmGet$isAdd();
    public String realmGet$type();
    public String realmGet$zhname();
    public String realmGet$rate();
    public String realmGet$symbol();
    public String realmGet$color();
    public String realmGet$count();
    /**
     * isListing is the only boolean, and being primitive it cannot represent an absent value.
     */
    public boolean realmGet$isListing();
    /**
     * img, position and rateImg are primitive int, while count, rate and price stay String and
     * need parsing before any arithmetic.
     */
    public int realmGet$img();
    public int realmGet$position();
    public String realmGet$rateprice();
    public int realmGet$rateImg();
    public String realmGet$volum();
    public String realmGet$price();
    /**
     * Each setter takes exactly the type its getter returns, so a value read can be written back
     * unchanged.
     */
    public void realmSet$_id(String value);
    public void realmSet$name(String value);
    public void realmSet$id(String value);
    public void realmSet$status(String value);
    public void realmSet$isAdd(String value);
    public void realmSet$type(String value);
    public void realmSet$zhname(String value);
    public void realmSet$rate(String value);
    public void realmSet$symbol(String value);
    public void realmSet$color(String value);
    public void realmSet$count(String value);
    public void realmSet$isListing(boolean value);
    public void realmSet$img(int value);
    public void realmSet$position(int value);
    public void realmSet$rateprice(String value);
    public void realmSet$rateImg(int value);
    public void realmSet$volum(String value);
    public void realmSet$price(String value);
}
