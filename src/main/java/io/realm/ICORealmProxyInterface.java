/*
 * Declares get/set pairs for a record's fields: strings for identity, status, image and timing,
 * plus a list linking to EnICO objects.
 */
package io.realm;

import cc.block.one.entity.EnICO;

public interface ICORealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$img();
    public void realmSet$img(String value);
    /**
     * startTime and endTime are kept as Strings, not date types, so any parsing or ordering is
     * left to the caller.
     */
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * enList is a RealmList of EnICO, so one record can link to many EnICO objects.
     */
    public RealmList<EnICO> realmGet$enList();
    public void realmSet$enList(RealmList<EnICO> value);
}
