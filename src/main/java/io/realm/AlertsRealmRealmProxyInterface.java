/*
 * Declares matching get and set pairs for four String fields: _id, up_counts, status and
 * down_counts. The counts are held as text, not numbers.
 */
package io.realm;

public interface AlertsRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$up_counts();
    public void realmSet$up_counts(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$down_counts();
    public void realmSet$down_counts(String value);
}
