/*
 * Declares get and set pairs for fourteen fields of one record, mixing String, primitive boolean,
 * and boxed Long and Integer types. Because each setter replaces a single field, related values
 * are written by separate calls.
 */
package io.realm;

public interface BitMarketAccountRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$secretKey();
    public void realmSet$secretKey(String value);
    public String realmGet$accessKey();
    public void realmSet$accessKey(String value);
    /**
     * enable, isDefault, pushEnable and isSelected are primitive boolean, so none of these flags
     * can be null.
     */
    public boolean realmGet$enable();
    public void realmSet$enable(boolean value);
    /**
     * createTime and updateTime use a boxed Long, so unlike the boolean flags they can be null.
     * Unboxing a null value into a long throws a NullPointerException.
     */
    public Long realmGet$createTime();
    public void realmSet$createTime(Long value);
    public Long realmGet$updateTime();
    public void realmSet$updateTime(Long value);
    public String realmGet$info();
    public void realmSet$info(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public String realmGet$market();
    public void realmSet$market(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public boolean realmGet$pushEnable();
    public void realmSet$pushEnable(boolean value);
    /**
     * exchangeSort is a boxed Integer and may be null, so check it for null before comparing or
     * unboxing it.
     */
    public Integer realmGet$exchangeSort();
    public void realmSet$exchangeSort(Integer value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
