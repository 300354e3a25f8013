/*
 * Declares thirteen String accessor pairs, so every field is text, including high, low, rate,
 * rate_percent and both volumes.
 */
package io.realm;

public interface MarketData_StoreRealmProxyInterface {
    public String realmGet$curr_a();
    public String realmGet$curr_b();
    public String realmGet$exchangeType();
    /**
     * high and low are Strings, so text comparison orders "9" after "10"; they must be parsed
     * before they can be compared as numbers.
     */
    public String realmGet$high();
    public String realmGet$id();
    public String realmGet$low();
    public String realmGet$name_cn();
    public String realmGet$name_en();
    public String realmGet$rate();
    public String realmGet$rate_percent();
    /**
     * tline is held as one String value, not as a list.
     */
    public String realmGet$tline();
    public String realmGet$vol_a();
    public String realmGet$vol_b();
    public void realmSet$curr_a(String value);
    public void realmSet$curr_b(String value);
    public void realmSet$exchangeType(String value);
    public void realmSet$high(String value);
    public void realmSet$id(String value);
    public void realmSet$low(String value);
    public void realmSet$name_cn(String value);
    public void realmSet$name_en(String value);
    public void realmSet$rate(String value);
    public void realmSet$rate_percent(String value);
    public void realmSet$tline(String value);
    public void realmSet$vol_a(String value);
    public void realmSet$vol_b(String value);
}
