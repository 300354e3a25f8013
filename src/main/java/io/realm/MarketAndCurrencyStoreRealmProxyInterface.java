/*
 * Declares accessors for an exchange, id and the pair_a/pair_b Strings, two linked objects (a
 * CurrencyData and a MarketData_Store) and an Integer sort.
 */
package io.realm;

import cc.block.one.entity.CurrencyData;
import cc.block.one.entity.MarketData_Store;

public interface MarketAndCurrencyStoreRealmProxyInterface {
    public CurrencyData realmGet$currencyData();
    public String realmGet$exchange();
    public String realmGet$id();
    /**
     * is_visible is a String rather than a boolean.
     */
    public String realmGet$is_visible();
    public MarketData_Store realmGet$marketDataStore();
    public String realmGet$pair_a();
    public String realmGet$pair_b();
    /**
     * sort is a boxed Integer and may be null, and unboxing a null sort throws
     * NullPointerException.
     */
    public Integer realmGet$sort();
    public void realmSet$currencyData(CurrencyData value);
    public void realmSet$exchange(String value);
    public void realmSet$id(String value);
    public void realmSet$is_visible(String value);
    public void realmSet$marketDataStore(MarketData_Store value);
    public void realmSet$pair_a(String value);
    public void realmSet$pair_b(String value);
    public void realmSet$sort(Integer value);
}
