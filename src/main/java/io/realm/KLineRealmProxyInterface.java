/*
 * Declares accessors for four String fields and a data field held as a RealmList of RealmString
 * entries, so each data item is a string object rather than a number.
 */
package io.realm;

import cc.block.one.entity.RealmString;

public interface KLineRealmProxyInterface {
    public String realmGet$contractUnit();
    public RealmList<RealmString> realmGet$data();
    public String realmGet$marketName();
    public String realmGet$moneyType();
    public String realmGet$symbol();
    public void realmSet$contractUnit(String value);
    public void realmSet$data(RealmList<RealmString> value);
    public void realmSet$marketName(String value);
    public void realmSet$moneyType(String value);
    public void realmSet$symbol(String value);
}
