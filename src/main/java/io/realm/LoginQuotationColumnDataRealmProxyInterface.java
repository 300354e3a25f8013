/*
 * Declares accessor pairs for twelve fields: nine Strings, the int index and two Boolean flags. It
 * matches LocalQuotationColumnDataRealmProxyInterface member for member.
 */
package io.realm;

public interface LoginQuotationColumnDataRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$columnId();
    public String realmGet$columnName();
    public String realmGet$display_name();
    public String realmGet$group();
    public String realmGet$id();
    public String realmGet$img();
    /**
     * index is a primitive int, so unlike isDefault and isDisplay it can never be null.
     */
    public int realmGet$index();
    /**
     * Boxed Boolean that may return null, and auto-unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean realmGet$isDefault();
    public Boolean realmGet$isDisplay();
    public String realmGet$model();
    public String realmGet$name();
    public void realmSet$_id(String value);
    public void realmSet$columnId(String value);
    public void realmSet$columnName(String value);
    public void realmSet$display_name(String value);
    public void realmSet$group(String value);
    public void realmSet$id(String value);
    public void realmSet$img(String value);
    public void realmSet$index(int value);
    public void realmSet$isDefault(Boolean value);
    public void realmSet$isDisplay(Boolean value);
    public void realmSet$model(String value);
    public void realmSet$name(String value);
}
