/*
 * Declares four String accessor pairs (description, name, profile and type), each read through
 * realmGet$ and written through realmSet$ with the matching name.
 */
package io.realm;

public interface InformationChildFollowListBeanAuthorDataRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$name();
    public String realmGet$profile();
    public String realmGet$type();
    public void realmSet$description(String value);
    public void realmSet$name(String value);
    public void realmSet$profile(String value);
    public void realmSet$type(String value);
}
