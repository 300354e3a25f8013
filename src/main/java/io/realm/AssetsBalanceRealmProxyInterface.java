/*
 * Declares get and set pairs for eight String fields. The amounts available, total and frozen are
 * held as text, so any arithmetic on them needs parsing by the caller. The currencyId,
 * exchangeName, authName and currencyType fields sit beside a separate id field.
 */
package io.realm;

public interface AssetsBalanceRealmProxyInterface {
    public String realmGet$currencyId();
    public void realmSet$currencyId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$exchangeName();
    public void realmSet$exchangeName(String value);
    public String realmGet$available();
    public void realmSet$available(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$authName();
    public void realmSet$authName(String value);
    public String realmGet$currencyType();
    public void realmSet$currencyType(String value);
    public String realmGet$frozen();
    public void realmSet$frozen(String value);
}
