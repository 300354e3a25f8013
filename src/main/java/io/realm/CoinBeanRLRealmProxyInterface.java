/*
 * Declares get and set pairs for five String fields: listingTime, price, marketCap, ex_num and
 * volume_ex. No _id or id field is among them, and the numeric values are kept as text.
 */
package io.realm;

public interface CoinBeanRLRealmProxyInterface {
    public String realmGet$listingTime();
    public void realmSet$listingTime(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$marketCap();
    public void realmSet$marketCap(String value);
    public String realmGet$ex_num();
    public void realmSet$ex_num(String value);
    public String realmGet$volume_ex();
    public void realmSet$volume_ex(String value);
}
