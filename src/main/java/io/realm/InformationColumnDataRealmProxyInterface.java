/*
 * Declares accessors for an int count and a RealmList of InformationColumnListBeanData entries.
 */
package io.realm;

import cc.block.one.data.InformationColumnListBeanData;

public interface InformationColumnDataRealmProxyInterface {
    public int realmGet$count();
    /**
     * The list and count are separate fields, and nothing here keeps count equal to the list's
     * size.
     */
    public RealmList<InformationColumnListBeanData> realmGet$list();
    public void realmSet$count(int value);
    public void realmSet$list(RealmList<InformationColumnListBeanData> value);
}
