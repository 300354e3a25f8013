/*
 * Get and set accessors for the single string field, text, of a stored record.
 */
package io.realm;

public interface SearchAllHistoryDataRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
}
