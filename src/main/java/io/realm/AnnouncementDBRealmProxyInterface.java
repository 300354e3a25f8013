/*
 * Declares get and set pairs for eight String fields. They cover an identifier (_id), source
 * details (originUrl and from), text (title and description) and three time values (timestamp,
 * createdAt and updatedAt). Every field is a String, including the times.
 */
package io.realm;

public interface AnnouncementDBRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$originUrl();
    public void realmSet$originUrl(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
