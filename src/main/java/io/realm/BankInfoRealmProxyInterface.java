/*
 * Declares get and set pairs for four String fields: id, img, name and tag. It has no numeric or
 * linked fields.
 */
package io.realm;

public interface BankInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$img();
    public void realmSet$img(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
}
