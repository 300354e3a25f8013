/*
 * Declares the currencyType accessor pair that StringDataRealmProxy implements.
 */
package io.realm;

public interface StringDataRealmProxyInterface {
    public String realmGet$currencyType();
    public void realmSet$currencyType(String value);
}
