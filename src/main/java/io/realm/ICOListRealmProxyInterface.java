/*
 * Declares matching get/set pairs for the stored fields of a list entry, so callers reach each
 * value through an accessor rather than a field.
 */
package io.realm;

public interface ICOListRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$img();
    public void realmSet$img(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$isOptional();
    public void realmSet$isOptional(String value);
    public String realmGet$letter();
    public void realmSet$letter(String value);
    /**
     * postion is the only pair typed int; every other accessor here takes and returns String.
     */
    public int realmGet$postion();
    public void realmSet$postion(int value);
}
