/*
 * Declares String accessor pairs for _id, col and colEn, read with realmGet$ and written with
 * realmSet$.
 */
package io.realm;

public interface InformationColumnListBeanDataRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$col();
    public String realmGet$colEn();
    public void realmSet$_id(String value);
    public void realmSet$col(String value);
    public void realmSet$colEn(String value);
}
