/*
 * Declares eight realmGet$/realmSet$ accessor pairs through which each stored field is read and
 * written. isAdd is a boxed Boolean, so it can hold null. type is a primitive int, and the other
 * six fields are String.
 */
package io.realm;

public interface SearchAssociationDataRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$name();
    public String realmGet$id();
    public String realmGet$displayName();
    public String realmGet$columnId();
    /**
     * isAdd is a boxed Boolean, unlike the primitive boolean flags used elsewhere, so null is a
     * possible value.
     */
    public Boolean realmGet$isAdd();
    public void realmSet$_id(String value);
    public void realmSet$name(String value);
    public void realmSet$id(String value);
    public void realmSet$displayName(String value);
    public void realmSet$columnId(String value);
    public void realmSet$isAdd(Boolean value);
    /**
     * The imgUrl and type pairs sit together here, after the other setters, instead of being split
     * into a getter block and a setter block.
     */
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
