/*
 * Declares a getter and setter pair for each of two String fields, _id and type.
 */
package io.realm;

public interface AlertsGoodViewRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
