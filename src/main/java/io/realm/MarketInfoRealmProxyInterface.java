/*
 * Declares seven String accessor pairs, with the numeric-looking fields decimalPlaces, fee and
 * minAmount held as text.
 */
package io.realm;

public interface MarketInfoRealmProxyInterface {
    public String realmGet$currencyType();
    /**
     * decimalPlaces is a String, so using it as a scale means parsing, for example "8" to 8.
     * Integer.parseInt throws on a null or non-numeric value.
     */
    public String realmGet$decimalPlaces();
    public String realmGet$exchangeType();
    public String realmGet$fee();
    public String realmGet$id();
    public String realmGet$minAmount();
    public String realmGet$userId();
    public void realmSet$currencyType(String value);
    public void realmSet$decimalPlaces(String value);
    public void realmSet$exchangeType(String value);
    public void realmSet$fee(String value);
    public void realmSet$id(String value);
    public void realmSet$minAmount(String value);
    public void realmSet$userId(String value);
}
