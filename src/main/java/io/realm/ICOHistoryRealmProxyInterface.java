/*
 * Declares one get/set pair per stored field, all typed as String, so code can read and write
 * these values through the interface.
 */
package io.realm;

public interface ICOHistoryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * isOptional is a String rather than a boolean, so any flag value is stored as text.
     */
    public String realmGet$isOptional();
    public void realmSet$isOptional(String value);
}
