/*
 * Declares accessors for four String fields, an Integer sort, an int type and a RealmList of
 * SymbolPair objects.
 */
package io.realm;

import cc.block.one.entity.SymbolPair;

public interface MarketSelectRealmProxyInterface {
    public String realmGet$currency_id();
    public String realmGet$dataCenterName();
    public String realmGet$displayName();
    public String realmGet$name();
    /**
     * sort is a boxed Integer that may be null, while type is a primitive int that cannot be null.
     */
    public Integer realmGet$sort();
    public RealmList<SymbolPair> realmGet$symbolPairRealmList();
    public int realmGet$type();
    public void realmSet$currency_id(String value);
    public void realmSet$dataCenterName(String value);
    public void realmSet$displayName(String value);
    public void realmSet$name(String value);
    public void realmSet$sort(Integer value);
    public void realmSet$symbolPairRealmList(RealmList<SymbolPair> value);
    public void realmSet$type(int value);
}
