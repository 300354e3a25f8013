/*
 * Get and set accessors for a stored entry's two string fields, _id and col.
 */
package io.realm;

public interface NewsFlashColumnListBeanDataRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$col();
    public void realmSet$_id(String value);
    public void realmSet$col(String value);
}
