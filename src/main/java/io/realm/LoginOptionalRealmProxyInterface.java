/*
 * Declares accessor pairs for eighteen fields: fourteen Strings, the ints img, position and
 * rateImg, and the boolean isListing.
 */
package io.realm;

public interface LoginOptionalRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$color();
    /**
     * count, price, rate and volum are Strings, so numeric work on them needs parsing, which
     * throws on null or non-numeric text.
     */
    public String realmGet$count();
    public String realmGet$id();
    public int realmGet$img();
    /**
     * isAdd is a String while isListing is a boolean, so the two flags are read differently.
     */
    public String realmGet$isAdd();
    public boolean realmGet$isListing();
    public String realmGet$name();
    /**
     * position is a primitive int and cannot be null.
     */
    public int realmGet$position();
    public String realmGet$price();
    public String realmGet$rate();
    public int realmGet$rateImg();
    public String realmGet$rateprice();
    public String realmGet$status();
    public String realmGet$symbol();
    public String realmGet$type();
    public String realmGet$volum();
    public String realmGet$zhname();
    public void realmSet$_id(String value);
    public void realmSet$color(String value);
    public void realmSet$count(String value);
    public void realmSet$id(String value);
    public void realmSet$img(int value);
    public void realmSet$isAdd(String value);
    public void realmSet$isListing(boolean value);
    public void realmSet$name(String value);
    public void realmSet$position(int value);
    public void realmSet$price(String value);
    public void realmSet$rate(String value);
    public void realmSet$rateImg(int value);
    public void realmSet$rateprice(String value);
    public void realmSet$status(String value);
    public void realmSet$symbol(String value);
    public void realmSet$type(String value);
    public void realmSet$volum(String value);
    public void realmSet$zhname(String value);
}
