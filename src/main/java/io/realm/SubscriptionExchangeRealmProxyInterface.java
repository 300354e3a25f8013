/*
 * Declares six accessor pairs, all String-typed, with the setters following the getters' order.
 */
package io.realm;

public interface SubscriptionExchangeRealmProxyInterface {
    /**
     * _id is kept as a separate field from name, and there is no int or boolean field here.
     */
    public String realmGet$_id();
    public String realmGet$name();
    public String realmGet$letter();
    public String realmGet$type();
    public String realmGet$zhname();
    public String realmGet$imgUrl();
    public void realmSet$_id(String value);
    public void realmSet$name(String value);
    public void realmSet$letter(String value);
    public void realmSet$type(String value);
    public void realmSet$zhname(String value);
    public void realmSet$imgUrl(String value);
}
