/*
 * Declares get/set pairs for a record's text fields and a single linked IFODesDB object, all
 * exposed through accessors.
 */
package io.realm;

import cc.block.one.entity.IFODesDB;

public interface IFODBRealmProxyInterface {
    /**
     * time and timestamp are two separate String fields, so setting one leaves the other
     * unchanged.
     */
    public String realmGet$time();
    public void realmSet$time(String value);
    /**
     * Status starts with a capital letter, unlike the other fields, so its accessors are
     * realmGet$Status and realmSet$Status.
     */
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    public String realmGet$forkHeight();
    public void realmSet$forkHeight(String value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * descriptions holds one IFODesDB object, not a list, so setting it replaces the single link.
     */
    public IFODesDB realmGet$descriptions();
    public void realmSet$descriptions(IFODesDB value);
}
