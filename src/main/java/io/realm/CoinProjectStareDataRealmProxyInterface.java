/*
 * Declares get and set pairs for _id and stare. stare is a boxed Boolean, so it can be null as
 * well as true or false.
 */
package io.realm;

public interface CoinProjectStareDataRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public Boolean realmGet$stare();
    public void realmSet$stare(Boolean value);
}
