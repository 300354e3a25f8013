/*
 * Declares get and set pairs for sixteen fields, all String except level, which is a primitive
 * int. Prices, percent, the changes over 1h, 1d and 7d, volume_ex and marketCap are all text, so
 * sorting or summing them needs parsing first.
 */
package io.realm;

public interface BlockCurrencyRealmProxyInterface {
    public String realmGet$count();
    public void realmSet$count(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$letter();
    public void realmSet$letter(String value);
    /**
     * isAdd is a String, not a boolean, so callers test it by comparing text.
     */
    public String realmGet$isAdd();
    public void realmSet$isAdd(String value);
    /**
     * id is a second String identifier, declared separately from _id above.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * level is the only int field here, so it cannot be null, unlike the String fields.
     */
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$change1h();
    public void realmSet$change1h(String value);
    public String realmGet$change1d();
    public void realmSet$change1d(String value);
    public String realmGet$change7d();
    public void realmSet$change7d(String value);
    public String realmGet$volume_ex();
    public void realmSet$volume_ex(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$marketCap();
    public void realmSet$marketCap(String value);
    public String realmGet$percent();
    public void realmSet$percent(String value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
}
