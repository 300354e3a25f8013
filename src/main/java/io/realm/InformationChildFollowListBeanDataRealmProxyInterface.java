/*
 * Declares paired realmGet$ and realmSet$ accessors for sixteen fields, and each setter takes
 * exactly the type its getter returns. Most fields are Strings or ints, alongside a boolean, a
 * long and one linked object. Reads and writes always go field by field through these pairs, and
 * no accessor touches two fields at once.
 */
package io.realm;

import cc.block.one.data.InformationChildFollowListBeanAuthorData;

public interface InformationChildFollowListBeanDataRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$admin_flag();
    public int realmGet$articles_count();
    /**
     * The author accessor returns a linked InformationChildFollowListBeanAuthorData object rather
     * than a plain value, so its fields are reached through that object.
     */
    public InformationChildFollowListBeanAuthorData realmGet$author();
    public String realmGet$cover();
    public String realmGet$createdAt();
    public int realmGet$followers_count();
    public boolean realmGet$isDisplay();
    /**
     * isFollow is a String, unlike the boolean isDisplay, so it is compared as text rather than
     * tested as a flag.
     */
    public String realmGet$isFollow();
    /**
     * lastUpdateTime is a primitive long, so it can never be null.
     */
    public long realmGet$lastUpdateTime();
    public int realmGet$like_count();
    public String realmGet$name();
    public String realmGet$office();
    public int realmGet$popularity();
    public String realmGet$updatedAt();
    public int realmGet$view_count();
    public void realmSet$_id(String value);
    public void realmSet$admin_flag(String value);
    public void realmSet$articles_count(int value);
    public void realmSet$author(InformationChildFollowListBeanAuthorData value);
    public void realmSet$cover(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$followers_count(int value);
    public void realmSet$isDisplay(boolean value);
    public void realmSet$isFollow(String value);
    public void realmSet$lastUpdateTime(long value);
    public void realmSet$like_count(int value);
    public void realmSet$name(String value);
    public void realmSet$office(String value);
    public void realmSet$popularity(int value);
    public void realmSet$updatedAt(String value);
    public void realmSet$view_count(int value);
}
