/*
 * Declares thirteen accessor pairs, all String-typed, with the setters repeating the getters'
 * order.
 */
package io.realm;

public interface SymbolPairRealmProxyInterface {
    /**
     * _id and id are distinct fields that exist side by side.
     */
    public String realmGet$_id();
    public String realmGet$id();
    public String realmGet$exchangeSymbol();
    public String realmGet$exchangeName();
    public String realmGet$status();
    public String realmGet$currency();
    public String realmGet$symbol();
    public String realmGet$currencySymbol();
    public String realmGet$letter();
    /**
     * isSelect and isbalance are flag-like but typed String, so they hold text and can be null
     * rather than true or false.
     */
    public String realmGet$isSelect();
    public String realmGet$symbol_pair();
    public String realmGet$diaplayexchangeName();
    public String realmGet$isbalance();
    /**
     * Each setter takes a String, matching its getter, so any value read can be written back
     * unchanged.
     */
    public void realmSet$_id(String value);
    public void realmSet$id(String value);
    public void realmSet$exchangeSymbol(String value);
    public void realmSet$exchangeName(String value);
    public void realmSet$status(String value);
    public void realmSet$currency(String value);
    public void realmSet$symbol(String value);
    public void realmSet$currencySymbol(String value);
    public void realmSet$letter(String value);
    public void realmSet$isSelect(String value);
    public void realmSet$symbol_pair(String value);
    public void realmSet$diaplayexchangeName(String value);
    public void realmSet$isbalance(String value);
}
