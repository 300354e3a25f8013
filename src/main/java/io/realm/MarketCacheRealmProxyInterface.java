/*
 * Declares accessors for a String id and a RealmList of Ticker objects.
 */
package io.realm;

import cc.block.one.entity.Ticker;

public interface MarketCacheRealmProxyInterface {
    public String realmGet$id();
    public RealmList<Ticker> realmGet$list();
    public void realmSet$id(String value);
    public void realmSet$list(RealmList<Ticker> value);
}
