/*
 * Realm model holding one currency string. When the object is managed, a Realm-generated proxy
 * subclass overrides the realmGet$/realmSet$ pair, so reads and writes reach the stored row; an
 * unmanaged object just uses the field.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.StringDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One currency name of a PairsData list (Realm lists hold objects, not strings).
 */
public class StringData extends RealmObject implements StringDataRealmProxyInterface {
    private String currencyType;

    public StringData() {
        // Only a proxy instance has an object context to inject, so a plain new StringData skips
        // this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StringData(String currencyType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Setting through realmSet$ rather than the field lets a managed proxy's override store
        // the value in Realm.
        realmSet$currencyType(currencyType);
    }

    @Override
    public String realmGet$currencyType() {
        return currencyType;
    }

    @Override
    public void realmSet$currencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
