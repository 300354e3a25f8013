/*
 * Get and set accessors for a stored record holding an int count and a RealmList of column
 * entries.
 */
package io.realm;

import cc.block.one.data.NewsFlashColumnListBeanData;

public interface NewsFlashColumnDataRealmProxyInterface {
    public int realmGet$count();
    public RealmList<NewsFlashColumnListBeanData> realmGet$list();
    public void realmSet$count(int value);
    public void realmSet$list(RealmList<NewsFlashColumnListBeanData> value);
}
