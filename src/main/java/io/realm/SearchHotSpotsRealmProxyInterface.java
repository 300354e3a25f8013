/*
 * Declares two accessor pairs: id is a single String, while name is a RealmList of RealmString
 * entries, so it holds several strings rather than one.
 */
package io.realm;

import cc.block.one.entity.RealmString;

public interface SearchHotSpotsRealmProxyInterface {
    public String realmGet$id();
    public RealmList<RealmString> realmGet$name();
    public void realmSet$id(String value);
    public void realmSet$name(RealmList<RealmString> value);
}
