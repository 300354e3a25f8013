/*
 * Declares get and set pairs for nine String fields: _id, menu_type, Json, status, createdAt,
 * updatedAt, and a name in three forms (name, name_kr and name_en). Unlike the Columns and
 * Concepts variants in this package, it has no separate id field.
 */
package io.realm;

public interface BlockCCAllColumnCoinsBeanDataRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$menu_type();
    public void realmSet$menu_type(String value);
    public String realmGet$Json();
    public void realmSet$Json(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_kr();
    public void realmSet$name_kr(String value);
    public String realmGet$name_en();
    public void realmSet$name_en(String value);
}
